/*
 * View callbacks for the device list: nullable remote bound-device data, a refreshed local printer
 * list, and non-null details for one remote device.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.view

import bean.PrintBonjour
import com.zaltalor.cloud.api.bean.BindDeviceListBean
import com.zaltalor.cloud.api.bean.RemoteDevice

interface IDeviceManageView : IDeviceCommonView {

    fun getRemoteDeviceData(bindDeviceListBean: BindDeviceListBean?)
    fun refreshBindDeviceList(bindPrinterList: MutableList<PrintBonjour>)

    fun getRemotePrintDeviceDetails(remoteDevice: RemoteDevice)

}
