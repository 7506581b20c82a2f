/*
 * Marker presenter interface for this screen, adding nothing to IBasePresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.supportBTDevices.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface ISupportBTDevicesPresenter extends IBasePresenter {
}
