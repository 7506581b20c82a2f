/*
 * View callback for device details, given nullable remote details and the unbound state.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.view

import com.zaltalor.cloud.api.bean.RemoteDevice

interface IDeviceDetailsView : IDeviceCommonView {

    fun getRemotePrintDeviceDetails(remoteDevice: RemoteDevice?, isUnboundDevice: Boolean)

}
