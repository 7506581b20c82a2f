/*
 * Presenter contract for this screen that adds no methods to IBasePresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.certificateFunc.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface ICertificateFuncPresenter extends IBasePresenter {


}
