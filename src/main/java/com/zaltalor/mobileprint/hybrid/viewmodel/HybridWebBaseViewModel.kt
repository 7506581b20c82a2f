/*
 * Reports the printer currently online, as found by BonjourUtils, together with the cloud user
 * agent for the current user, as one JSON string. When no device is online, every printer field is
 * an empty string, so callers always get the same JSON shape.
 */
package com.zaltalor.mobileprint.hybrid.viewmodel

import android.util.Log
import com.example.model_common.GlobalSource
import com.example.model_common.vm.PtBaseVm
import com.google.gson.Gson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiUtil
import com.zaltalor.mobileprint.modules.myHome.message.entity.PrinterInfo
import com.zaltalor.mobileprint.modules.myHome.message.entity.UserInfoWrapper
import lanviRex.TAG
import lld.BonjourUtils

open class HybridWebBaseViewModel : PtBaseVm() {


    fun getOnLineDeviceInfo(): String {
        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        val printerInfo: PrinterInfo
        // A missing device gives blank fields rather than null, so the JSON never lacks a printer.
        if (onLineDevice == null) {
            printerInfo = PrinterInfo(
                deviceName = "",
                deviceSn = "",
                devicePid = "",
                hostName = "",
                firmwareVersion = ""
            )
        } else {
            // The serial number falls back to the status serial number when printerSN is empty.
            val tempDeviceSN =
                onLineDevice.printerSN.ifEmpty { onLineDevice.statusStatic.serialNumber }
            val tempServerName =
                onLineDevice.serverName
            val tempDeviceSN2 =
                onLineDevice.printerSN.ifEmpty { onLineDevice.statusStatic.serialNumber }
            printerInfo = PrinterInfo(
                deviceName = onLineDevice.printName,
                deviceSn = tempDeviceSN2,
                devicePid = onLineDevice.pidptValue.toString(),
                hostName = onLineDevice.serverName,
                firmwareVersion =
                if (tempDeviceSN.isNotEmpty() && (tempDeviceSN == tempDeviceSN2)) onLineDevice.statusStatic.firmewareVersion
                else if (tempServerName.isNotEmpty() && (onLineDevice.serverName == tempServerName)) onLineDevice.statusStatic.firmewareVersion
                else ""
            )
        }
        val userAgent: String = ZaltalorCloudApiUtil.getUserAgent(GlobalSource.userInfo)
        // If Log.i fails, the error message goes to PtLogUtils, so the JSON is still returned.
        try {
            Log.i(TAG, "getOnLineDeviceInfo: $printerInfo $userAgent")
        } catch (e: Exception) {
            PtLogUtils.i(TAG, "getOnLineDeviceInfo ${e.message}")
        }
        return Gson().toJson(UserInfoWrapper(userAgent, printerInfo))
    }
}
