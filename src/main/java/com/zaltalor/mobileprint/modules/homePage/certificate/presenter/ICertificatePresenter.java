/*
 * Presenter contract for the certificate module, adding nothing beyond IBasePresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface ICertificatePresenter extends IBasePresenter {
}
