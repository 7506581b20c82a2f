/*
 * Presenter contract with no members of its own beyond IBasePresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.web.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface IWebPresenter extends IBasePresenter {
}
