package com.zaltalor.mobileprint.modules.homePage.searchDevice.presenter

/**
 * The Bluetooth printer search presenter (SearchDevicePresenterNew).
 */
interface ISearchDevicePresenter
