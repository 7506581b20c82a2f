/*
 * View contract for the picture screen: it receives the loaded picture list, hides the progress
 * display, and receives the image paths once photo conversion finishes.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.view;

import com.zaltalor.mobileprint.base.IBaseView;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel;

import java.util.ArrayList;

public interface IPictureView extends IBaseView {

    void getPictureList(ArrayList<SingleImageModel> imageStringLists);

    /**
     * 关闭加载中界面
     */
    void hideProgress();

    /**
     * @param imagePath 展示的图片路径
     */
    void conversionPhotoFileFinish(String[] imagePath);
}
