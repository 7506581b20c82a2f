/*
 * View contract for the add-device screen with no members beyond IBaseView.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.addDevice.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface IAddDeviceView extends IBaseView {
}
