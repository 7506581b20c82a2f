/*
 * Presenter contract for the add-device screen with no members beyond IBasePresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.addDevice.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface IAddDevicePresenter extends IBasePresenter {
}
