/*
 * Keeps a process-wide cache of device capabilities, keyed by normalized model name.
 * getCapabilityList fills the cache from a cloud call whose result it waits for, and the query
 * methods answer model questions (MFP, BLE, 5 GHz Wi-Fi, same capability) from it. Every lookup
 * first runs the name through processModelName, so Series and Plus spelling differences reach the
 * same key. getCapabilityList must run before the queries; until the cache holds an entry, they
 * return null or false.
 */
package com.zaltalor.lldHttp.utils

import android.text.TextUtils
import android.util.Log
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.LLDHttpCloudApi
import com.zaltalor.lldHttp.constant.PrinterCapabilityConstants
import com.zaltalor.lldHttp.entity.base.LLDRequestResult
import com.zaltalor.lldHttp.entity.devices.DeviceCapability
import java.util.concurrent.ConcurrentHashMap

/**
 * @Description: 获取机型能力
 */
object PrinterCapabilityQueryUtil {
    const val TAG = "PrinterCapabilityQueryUtil"

    /**
     * key:机型，val：能力
     */
    @Volatile
    var capabilityMap: MutableMap<String, DeviceCapability> = ConcurrentHashMap()

    /**
     * 刷新能力列表
     */
    fun getCapabilityList(originalModelName: String, finalInvoke: ((String) -> Unit)? = null) {
        // The literal "UNKNOW" model is skipped with no request and no finalInvoke call.
        if ("UNKNOW" == originalModelName) return
        val processModelName = processModelName(originalModelName)

        try {
            val deviceCapabilityList: LLDRequestResult<out List<DeviceCapability>> =
                LLDHttpCloudApi.getDevicesSupportSync(processModelName, "")
            if (deviceCapabilityList.isSuccess) {
                val list = deviceCapabilityList.data
                if (list != null && list.isNotEmpty()) {
                    // The response may hold several models, and each one is cached under its own
                    // normalized model_name rather than under the requested name.
                    list.forEach {
                        val key = processModelName(it.device_info.model_name!!)
                        // 规范后的机型名为空时不缓存
                        if (!TextUtils.isEmpty(key)) {
                            // Entries are only added or replaced here and never removed, so
                            // repeated refreshes keep earlier models.
                            capabilityMap[key] = it
                        }
                    }
                }
                // Logs the whole cache, not only the entries from this response.
                capabilityMap.forEach { (model_name, device) ->
                    val sourceFeeder= device.print_capability.media_source
                    val model_series= device.device_info.model_series
                    Log.d(TAG, "feeder = $sourceFeeder || model series = $model_series "  )

                }
            } else {
                // finalInvoke runs only on failure or exception; a successful refresh never calls
                // it, even when the list is empty.
                if (null != finalInvoke) {
                    finalInvoke("getDevicesSupportSync接口返回失败 ${deviceCapabilityList.errorData?.toJson()}")
                }
            }
        } catch (e: Exception) {
            if (null != finalInvoke) {
                finalInvoke("getDevicesSupportSync接口catch异常，原因是 ${e.message}")
            }
            PtLogUtils.i(TAG, "getCapabilityList: Exception = ${e.message}", true)
        }
    }

    /**
     * 首字母大写，特殊情况处理
     */
    private fun capitalizeSeries(input: String): String {
        if (input.isEmpty()) return input
        // Only the all-caps and all-lowercase spellings change: "PRO SERIES" becomes "PRO Series",
        // while "SeRiEs" stays as it is.
        return input.replace("SERIES", "Series").replace("series", "Series")
    }
    /**
     * 首字母大写，特殊情况处理
     */
    private fun processPlus(input: String): String {
        if (input.isEmpty()) return input
        // The match ignores case, so "plus", "PLUS" and "pLuS" all become "Plus". For example, "X1
        // PLUS SERIES" becomes "X1 PLUS Series" in the first step and "X1 Plus Series" here.
        return input.replace("PLUS", "Plus", true)
    }

    /**
     * 规范名称：统一 Series、Plus 的大小写
     */
    fun processModelName(input: String): String {
        if (input.isEmpty()) return input
        return processPlus(capitalizeSeries(input))
    }

    /**
     * 获取 model能力描述
     * 注意，调用前需先通过 getCapabilityList 获取列表
     */
    fun getCapability(modelName: String?): DeviceCapability? {
        if (!modelName.isNullOrEmpty() && !capabilityMap.isNullOrEmpty()) {
            // The caller's name is normalized the same way as the keys, so "A Series" and "A
            // SERIES" reach the same entry.
            return capabilityMap[processModelName(modelName)]
        }
        return null
    }


    /**
     * 判断是否为 MFP
     */
    fun isMFPByModelName(modelName: String?): Boolean {
        if (modelName.isNullOrEmpty() || capabilityMap.isNullOrEmpty()) return false
        val deviceCapability = capabilityMap[processModelName(modelName)]
        val scanSupportProtocol = deviceCapability?.device_info?.e_scan
        // A model with no cached entry, or with a null or empty e_scan, counts as not MFP.
        return if (scanSupportProtocol.isNullOrEmpty()) false else isMFP(scanSupportProtocol)
    }


    /**
     * 判断是否为 ble设备（需要走ble配网的）
     */
    fun isSupportBle(modelName: String?): Boolean {
        if (modelName.isNullOrEmpty() || capabilityMap.isNullOrEmpty()) return false
        val deviceCapability = capabilityMap[processModelName(modelName)]
        return deviceCapability?.device_info?.is_ble ?: false
    }

    /**
     *判断是否支持5G
     */
    fun isSupport5GWiFi(modelName: String?): Boolean {
        if (modelName.isNullOrEmpty() || capabilityMap.isNullOrEmpty()) return false
        val deviceCapability = capabilityMap[processModelName(modelName)]
        return deviceCapability?.device_info?.is_wifi_5GHz ?: false
    }

    /**
     * 是否是Mfp设备根据扫描协议判断
     */
    fun isMFP(eScan: String): Boolean {
        // Any scan protocol other than the NONE constant counts as MFP, including an unrecognized
        // value.
        return eScan != PrinterCapabilityConstants.SCAN_PROTOCOL_TYPE_NONE
    }

    /**
     * 比较两个 model name能力是否相同
     */
    fun isSameCapability(oldModelName: String, newModelName: String): Boolean {
        if (oldModelName.isEmpty() || newModelName.isEmpty()) return false
        val processOldName = processModelName(oldModelName)
        val processNewName = processModelName(newModelName)
        // Two names that normalize to the same string count as equal even when neither model is
        // cached.
        if (processOldName == processNewName) return true
        if (capabilityMap.isNullOrEmpty()) return false
        val oldCapability = capabilityMap[processOldName]
        val newCapability = capabilityMap[processNewName]
        // Otherwise both models must be cached; a missing entry on either side returns false.
        if (null != oldCapability && null != newCapability) {

            val oldDeviceInfo = oldCapability.device_info
            val newDeviceInfo = newCapability.device_info

            val oldPrintInfo = oldCapability.print_capability
            val newPrintInfo = newCapability.print_capability

            val oldScanInfo = oldCapability.scan_capability
            val newScanInfo = newCapability.scan_capability


            // The first differing field returns false. Series and protocols are compared directly,
            // while the option lists go through areListsEqual.
            return when {
                oldDeviceInfo.model_series != newDeviceInfo.model_series -> false
                oldDeviceInfo.e_print != newDeviceInfo.e_print -> false
                oldDeviceInfo.e_scan != newDeviceInfo.e_scan -> false

                !areListsEqual(oldPrintInfo.sides, newPrintInfo.sides) -> false
                !areListsEqual(oldPrintInfo.media_source, newPrintInfo.media_source) -> false
                !areListsEqual(oldPrintInfo.color_mode, newPrintInfo.color_mode) -> false
                !areListsEqual(oldPrintInfo.media_size, newPrintInfo.media_size) -> false
                !areListsEqual(oldPrintInfo.media_type, newPrintInfo.media_type) -> false

                // Scan sections may be absent. A missing fb, adf or adf_duplex gives a null list,
                // which counts as equal to an empty or missing list on the other model.
                !areListsEqual(oldScanInfo?.fb?.color_mode, newScanInfo?.fb?.color_mode) -> false
                !areListsEqual(oldScanInfo?.fb?.media_size, newScanInfo?.fb?.media_size) -> false
                !areListsEqual(oldScanInfo?.fb?.resolution, newScanInfo?.fb?.resolution) -> false

                !areListsEqual(oldScanInfo?.adf?.color_mode, newScanInfo?.adf?.color_mode) -> false
                !areListsEqual(oldScanInfo?.adf?.media_size, newScanInfo?.adf?.media_size) -> false
                !areListsEqual(oldScanInfo?.adf?.resolution, newScanInfo?.adf?.resolution) -> false

                !areListsEqual(
                    oldScanInfo?.adf_duplex?.color_mode,
                    newScanInfo?.adf_duplex?.color_mode
                ) -> false

                !areListsEqual(
                    oldScanInfo?.adf_duplex?.media_size,
                    newScanInfo?.adf_duplex?.media_size
                ) -> false

                !areListsEqual(
                    oldScanInfo?.adf_duplex?.resolution,
                    newScanInfo?.adf_duplex?.resolution
                ) -> false

                else -> true
            }
        } else {
            return false
        }
    }

    fun areListsEqual(list1: List<String>?, list2: List<String>?): Boolean {
        // Null and empty are treated alike: two null-or-empty lists are equal, and exactly one of
        // them is not.
        if (list1.isNullOrEmpty() && list2.isNullOrEmpty()) return true
        if (list1.isNullOrEmpty() || list2.isNullOrEmpty()) return false
        // Order is ignored but duplicates count: ["a","b"] equals ["b","a"], while ["a","a"]
        // differs from ["a"].
        return list1.sorted() == list2.sorted()
    }





}
