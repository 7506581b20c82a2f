/*
 * View contract for the Bluetooth device list: it turns the scanning indicator on and off, on top
 * of IBaseView.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.supportBTDevices.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface ISupportBTDeviceslView extends IBaseView {
    // 打开蓝牙设备扫描指示器
    void show();
    // 关闭蓝牙设备扫描指示器
    void hide();

}
