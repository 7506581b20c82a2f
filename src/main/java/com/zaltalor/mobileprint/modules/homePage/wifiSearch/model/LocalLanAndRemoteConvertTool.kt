/*
 * Merges cloud data for a printer into a printer object found on the local network. When remote
 * data is given, it copies the nickname and the serialized remote record and overwrites the pid
 * and serial number. It fills the IP, host, series and name fields only where the local values are
 * empty. It then builds status and supply JSON from the remote base info. The same object is
 * changed in place and returned.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.model

import bean.DeviceStatusStatic
import bean.PrintBonjour
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.zaltalor.baselib.toJson
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult

class LocalLanAndRemoteConvertTool {
    companion object{

        /**
         * A null remoteDeviceData returns lanDevice unchanged. A null baseInfo stops after the
         * nickname, pid, serial and name fields.
         */
        fun convertLocalLanAndRemoteDevice(lanDevice: PrintBonjour, remoteDeviceData: RemoteDevice?): PrintBonjour {

            if (remoteDeviceData != null) {
                // 替换nickName、remoteDeviceData
                lanDevice.nickName = remoteDeviceData.nickName
                lanDevice.remoteDeviceData = remoteDeviceData.toJson()
                //修正本地为null的数据
                lanDevice.pidptValue = remoteDeviceData.pid
                lanDevice.printerSN = remoteDeviceData.sn
                // Gives lowercase hex without padding; for example, pid 255 gives "0xff" and pid
                // 16 gives "0x10".
                lanDevice.pidpt = "0x" + Integer.toHexString(remoteDeviceData.pid)
                lanDevice.printName = if (StringUtils.isEmpty(lanDevice.printName)) remoteDeviceData.productNameNew else lanDevice.printName
                val baseInfo = remoteDeviceData.baseInfo
                if (baseInfo != null) {
                    val ip = baseInfo.IP
                    val ip_eth = baseInfo.IP_ETH
                    val ip_wi_fi = baseInfo.IP_WI_FI
                    // An existing local IP is kept. Otherwise the first non-empty value among IP,
                    // IP_ETH and IP_WI_FI is used, and if all three are empty, printIp stays
                    // empty.
                    if (StringUtils.isEmpty(lanDevice.printIp)) {
                        if (!StringUtils.isEmpty(ip)) {
                            lanDevice.printIp = ip
                        } else if (!StringUtils.isEmpty(ip_eth)) {
                            lanDevice.printIp = ip_eth
                        } else if (!StringUtils.isEmpty(ip_wi_fi)) {
                            lanDevice.printIp = ip_wi_fi
                        }
                    }

                    if (StringUtils.isEmpty(lanDevice.printIpForIpV4)) {
                        lanDevice.printIpForIpV4 = lanDevice.printIp
                    }

                    // Runs after the IP fields above are set, so the refresh sees the merged
                    // addresses. The stored mode defaults to 0 when it was never saved.
                    val ipConnectMode = SPUtils.getInstance().getInt("PRINTER_IP_CONNECT_MODE", 0)
                    lanDevice.refreshPrintIpConfigByIpConnectMode(ipConnectMode)
                    // host name
                    val hn = baseInfo.HN
                    lanDevice.serverName = if (!StringUtils.isEmpty(lanDevice.serverName)) lanDevice.serverName else hn
                    val serverSeries = baseInfo.PM
                    lanDevice.printSeriesName = if (!StringUtils.isEmpty(lanDevice.printSeriesName)) lanDevice.printSeriesName else serverSeries
                    val deviceStatusStatic = DeviceStatusStatic()
                    deviceStatusStatic.firmewareVersion = baseInfo.FV
                    deviceStatusStatic.serialNumber = baseInfo.SN
                    deviceStatusStatic.productionDate = baseInfo.PD
                    // Status JSON from the remote base info is written only when the device has no
                    // status object; otherwise the JSON field is cleared to an empty string.
                    if (lanDevice.statusStatic == null) {
                        lanDevice.statusStaticJson = deviceStatusStatic.toJson()
                    } else {
                        lanDevice.statusStaticJson = ""
                    }

                    val supplyResult = UtilDeviceStatusResult.Supply()
                    supplyResult.cartridge = UtilDeviceStatusResult.Cartridge()
                    supplyResult.drum = UtilDeviceStatusResult.Drum()
                    supplyResult.ink = UtilDeviceStatusResult.Ink()

                    //墨粉,没有墨粉剩余量时，使用tr字段
                    val tr = baseInfo.TR
                    val kt = baseInfo.KT
                    val em = baseInfo.KR
                    val dr = baseInfo.DR
                    val mr = baseInfo.MR
                    val cr = baseInfo.CR
                    val yr = baseInfo.YR

                    // A positive value wins; otherwise the fallback is used. For example, em (read
                    // from KR) of 0 with TR of 40 gives cartridge k 40, while em of 65 gives 65.
                    // The drum uses KT and falls back to DR the same way. Magenta, cyan and yellow
                    // are copied without a fallback, and the ink object is created but left unset
                    // here.
                    val cartridgeK = if (em > 0) em else tr
                    val drumK = if (kt > 0) kt else dr
                    supplyResult.drum.k = drumK
                    supplyResult.cartridge.k = cartridgeK
                    supplyResult.cartridge.m = mr
                    supplyResult.cartridge.c = cr
                    supplyResult.cartridge.y = yr
                    lanDevice.supplyJson = supplyResult.toJson()

                }
            }
            return lanDevice
        }
    }
}
