/*
 * Callback contract for the picture-selection screen: the view receives the loaded image list,
 * then the file paths produced once the chosen photos are converted.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.view;

import com.zaltalor.mobileprint.base.IBaseView;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel;

import java.util.ArrayList;

public interface ISeletePictureView extends IBaseView {
    void getPictureList(ArrayList<SingleImageModel> list);

    void conversionPhotoFileFinish(String[] paths);
}
