/*
 * Presenter contract for the crop screen, adding nothing to IBasePresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.crop.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface ICropPresenter extends IBasePresenter {
}
