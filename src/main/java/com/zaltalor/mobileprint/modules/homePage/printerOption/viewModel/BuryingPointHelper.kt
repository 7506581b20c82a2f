/*
 * Builds analytics events for the printer options screen and hands them to BuryingPointBusiness.
 * One event records a print: its source, file names, selected-page count, print settings and
 * whether the online device supports network printing. The other records toner and drum levels.
 * For a LAN printer these come from the online device's current supply. For a remote printer they
 * are parsed from cached JSON and mapped into the same Supply shape by genRemoteToneDrumDataObj.
 * Both events read AppPersistent, BonjourUtils and StatusMonitorManager at call time, so they
 * reflect whatever device and state are current then.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel

import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import lanviRex.getTAG
import lld.BonjourUtils
import lld.StatusMonitorManager
import org.json.JSONArray
import org.json.JSONObject
import persistent.AppPersistent

class BuryingPointHelper {
    /**
     * 打印按钮埋点
     * @param fileLists 打印的文件路径列表
     */
    fun setPrintButtonBuriedPoint(
        fileLists: ArrayList<String>?,
        beanList: List<PrintImageBean>,
        setting: PrintSettingUIBean,
    ) {
        // No event is sent when there are no files.
        if (fileLists.isNullOrEmpty()) return
        PtLogUtils.i(getTAG(this), "setPrintBuriedPoint")
        val from = AppPersistent.get().printFilesFrom ?: "UNKNOWN"
        val jo = JSONObject()
        jo.put("from", from)
        jo.put("printType", "LOCAL")
        // Grade and subject are attached only for these two sources.
        if (arrayOf("SYNC_PRACTICE", "EXAM_PAPER").contains(from)) {
            val grade = AppPersistent.get().grade
            val subjectName = AppPersistent.get().subjectName
            jo.put("grade", grade)
            jo.put("subjectName", subjectName)
        }

        val docux = JSONArray()
        for (item in fileLists) {
            val fileName = FileUtils.getFileName(item)
            docux.put(fileName)
        }
        jo.put("fileName", docux)

        // 实际打印的文件名（过滤未选中的文件）
        if (fileLists.size > 1) {
            val actualFileArray = JSONArray()
            for (item in beanList) {
                if (item.isSelected) {
                    val fileName = FileUtils.getFileName(item.imagePath)
                    actualFileArray.put(fileName)
                }
            }
            jo.put("actualFileName", actualFileArray)
        } else {
            // 单独一张的时候文件名和实际打印的文件名一样
            jo.put("actualFileName", docux)
        }

        // 页数（整个打印设置选中页数）
        val pageCount = getSelectPageCount(beanList)
        jo.put("pageCount", pageCount)

        jo.put("numOfCopies", setting.numOfCopies)
        jo.put("mode", setting.colorMode)
        jo.put("duplex", setting.duplex)
        jo.put("collate", setting.collate)
        jo.put("paperSize", setting.paperSize)
        jo.put("feeder", setting.feeder)
        // 设备是否支持网络打印 1支持/0不支持
        val currentDevice = BonjourUtils.getInstance().onLineDevice
        // deviceCap is 0 both when no device is online and when the device lacks network printing.
        if (currentDevice != null && currentDevice.isSupportNetPrint) {
            jo.put("deviceCap", 1)
        } else {
            jo.put("deviceCap", 0)
        }

        BuryingPointBusiness.printerOptionsBp("PRINT", jo)
    }

    private fun getSelectPageCount(beanList: List<PrintImageBean>): Int {
        if (CollectionUtils.isEmpty(beanList)) {
            PtLogUtils.i(getTAG(this), "beanList is Empty")
            return 0
        }
        var count = 0
        for (item in beanList) {
            if (item.isSelected) {
                count += 1
            }
        }
        return count
    }

    fun compactAndDrumNumBp(isLanPrinter: Boolean) {
        val onLineDevice = BonjourUtils.getInstance().onLineDevice

        // oTR stays null for a LAN printer with no online device, and every level below then falls
        // back to 0.
        val oTR: UtilDeviceStatusResult.Supply?
        var remoteDevice: RemoteDevice? = null
        // 局域网打印机直接取当前耗材数据，远程打印机从缓存的设备数据转换
        if (isLanPrinter) {
            oTR = onLineDevice?.currentSupply
        } else {
            if (onLineDevice?.remoteDeviceData != null) {
                // A remote printer's supply data is stored as a JSON string, which is parsed into
                // RemoteDevice before conversion.
                remoteDevice = gson.fromJson(onLineDevice.remoteDeviceData, object : TypeToken<RemoteDevice>() {}.type)
            }
            oTR = genRemoteToneDrumDataObj(remoteDevice)
        }

        var isColor = 0
        var isRemain: Int
        //碳粉余量
        var KR = 0
        var YR = 0
        var MR = 0
        var CR = 0
        //硒鼓余量
        var KT = 0
        var YT = 0
        var MT = 0
        var CT = 0

        // Levels stay 0 unless the matching StatusMonitorManager check reports a remaining amount.
        // A non-color printer fills only the K channel and keeps color at 0.
        if (StatusMonitorManager.isColorPrinter()) {
            //设备目前实际余量
            isRemain = if (StatusMonitorManager.isHasTonerRemain()) 1 else 0
            if (isRemain > 0) {
                KR = oTR?.cartridge?.k ?: 0
                YR = oTR?.cartridge?.y ?: 0
                MR = oTR?.cartridge?.m ?: 0
                CR = oTR?.cartridge?.c ?: 0
            }
            isRemain = if (StatusMonitorManager.isHasDrumRemain()) 1 else 0
            if (isRemain > 0) {
                KT = oTR?.drum?.k ?: 0
                YT = oTR?.drum?.y ?: 0
                MT = oTR?.drum?.m ?: 0
                CT = oTR?.drum?.c ?: 0
            }
            isColor = 1
        } else {
            isRemain = if (StatusMonitorManager.isHasTonerRemain()) 1 else 0
            if (isRemain > 0) {
                KR = oTR?.cartridge?.k ?: 0
            }
            isRemain = if (StatusMonitorManager.isHasDrumRemain()) 1 else 0
            if (isRemain > 0) {
                KT = oTR?.drum?.k ?: 0
            }
        }
        val jo = JSONObject()
        jo.put("KR", KR)
        jo.put("YR", YR)
        jo.put("CR", CR)
        jo.put("MR", MR)
        jo.put("KT", KT)
        jo.put("YT", YT)
        jo.put("CT", CT)
        jo.put("MT", MT)
        jo.put("color", isColor)
        // together is 0 when a drum level is reported and 1 otherwise. For example, a mono printer
        // with toner but no drum level sends KR set, KT 0 and together 1.
        val isEnoughDrum = StatusMonitorManager.isHasDrumRemain()
        if (isEnoughDrum) {
            // 非合封
            jo.put("together", 0)
        } else {
            // 合封
            jo.put("together", 1)
        }
        BuryingPointBusiness.compactAndDrumNumBp("MATERIAL_INFO", "MATERIAL_SURPLUS", jo)
    }

    /**
     * 将远程打印机的碳粉鼓信息缓存转换为局域网状态负载类
     * @param remoteDevice RemoteDevice?
     * @return Supply
     */
    private fun genRemoteToneDrumDataObj(remoteDevice: RemoteDevice?): UtilDeviceStatusResult.Supply {
        // All three parts are created up front, so cartridge and drum can be dereferenced even
        // when remoteDevice is null or lists neither color mode.
        val result = UtilDeviceStatusResult.Supply()
        result.cartridge = UtilDeviceStatusResult.Cartridge()
        result.drum = UtilDeviceStatusResult.Drum()
        result.ink = UtilDeviceStatusResult.Ink()
        if (remoteDevice != null) {
            // trValue and drValue are used only for black-and-white devices. A positive
            // baseInfo.KR replaces TR, and a positive baseInfo.KT replaces DR in the same way, so
            // TR 40 with KR 0 gives 40, while KR 55 gives 55.
            var trValue = remoteDevice.baseInfo.TR
            val crValue = remoteDevice.baseInfo.KR
            if (crValue > 0) {
                //kr值大于0时优先使用kr作为碳粉余量
                trValue = crValue
            }
            var drValue = remoteDevice.baseInfo.DR
            val krValue = remoteDevice.baseInfo.KT
            if (krValue > 0) {
                //kt值大于0时优先使用kt作为硒鼓余量
                drValue = krValue
            }
            // Color devices copy each channel as-is, and a device listing both modes takes this
            // branch.
            if (remoteDevice.colorModes.contains("color")) {
                result.cartridge.c = remoteDevice.baseInfo.CR
                result.cartridge.k = remoteDevice.baseInfo.KR
                result.cartridge.m = remoteDevice.baseInfo.MR
                result.cartridge.y = remoteDevice.baseInfo.YR
                result.drum.c = remoteDevice.baseInfo.CT
                result.drum.k = remoteDevice.baseInfo.KT
                result.drum.m = remoteDevice.baseInfo.MT
                result.drum.y = remoteDevice.baseInfo.YT
            } else if (remoteDevice.colorModes.contains("bw")) {
                result.cartridge.k = trValue
                result.drum.k = drValue
            }
        }
        return result
    }
}
