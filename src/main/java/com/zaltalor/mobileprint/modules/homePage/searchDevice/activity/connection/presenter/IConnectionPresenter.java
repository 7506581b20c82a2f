/*
 * Presenter contract for the connection screen with no members beyond IBasePresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.connection.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface IConnectionPresenter extends IBasePresenter {
}
