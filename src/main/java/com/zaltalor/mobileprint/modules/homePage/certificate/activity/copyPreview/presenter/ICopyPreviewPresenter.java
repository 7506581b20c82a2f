/*
 * Presenter contract for the copy preview screen that adds no methods to IBasePresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface ICopyPreviewPresenter extends IBasePresenter {
}
