/*
 * Presenter for the add-device screen that adds nothing to BasePresenter beyond tying it to
 * IAddDeviceView.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.addDevice.presenter;

import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.addDevice.view.IAddDeviceView;

public class AddDevicePresenter extends BasePresenter<IAddDeviceView> implements IAddDevicePresenter {
}
