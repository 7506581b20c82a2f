/*
 * Presenter contract for the welcome screen, adding nothing beyond IBasePresenter.
 */
package com.zaltalor.mobileprint.login.activity.welcome.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface IWelcomePresenter extends IBasePresenter {
}
