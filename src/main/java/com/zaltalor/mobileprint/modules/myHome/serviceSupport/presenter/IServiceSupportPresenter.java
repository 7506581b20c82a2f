/*
 * Presenter contract that adds nothing to IBasePresenter.
 */
package com.zaltalor.mobileprint.modules.myHome.serviceSupport.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface IServiceSupportPresenter extends IBasePresenter {
}
