package com.zaltalor.mobileprint.modules.homePage.searchDevice.view

import android.bluetooth.le.ScanResult

import com.zaltalor.mobileprint.base.IBaseView

/**
 * The Bluetooth printer search screen: gets the devices found so far and shows or hides the
 * connecting progress.
 */
interface ISearchDeviceView : IBaseView {

    fun dataList(list: MutableList<ScanResult>)

    fun show()

    fun hide()
}
