/*
 * Presenter contract for picture selection, adding nothing to the base presenter interface.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface ISeletePicturePresenter extends IBasePresenter {
}
