/*
 * Declares the two callbacks a picture-selector view receives: one with a list of SingleImageModel
 * images, one with an array of photo file paths.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureSelector.viewInterface;

import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel;
import com.zaltalor.mvp.base.MvpBaseInterface;

import java.util.ArrayList;

public interface PictureSelectorViewInterface extends MvpBaseInterface {
    //图片获取结果
    void getAllImageResult(ArrayList<SingleImageModel> imageList);

    void conversionPhotoFileFinish(String[] printPhotoFiles);



}
