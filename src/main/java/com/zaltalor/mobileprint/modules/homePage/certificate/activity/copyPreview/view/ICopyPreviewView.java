/*
 * View contract for the copy preview screen, built on the shared base view interface.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface ICopyPreviewView extends IBaseView {
    void getImgPath(String imgPath);
    void copy();
}
