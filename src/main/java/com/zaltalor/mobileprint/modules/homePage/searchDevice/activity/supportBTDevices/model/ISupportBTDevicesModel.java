/*
 * Empty model interface for the Bluetooth device list; declares no methods.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.supportBTDevices.model;

public interface ISupportBTDevicesModel {
}
