/*
 * Drives a debug panel inside a print bottom sheet that lets a tester show printer error dialogs
 * for chosen status codes. httpSdkDebugMode sets up the panel only when status-monitor debugging
 * is on. It picks a default printer series from the online device, lists that series' codes, and
 * wires buttons to cycle series, switch between list and hex entry, and open dialogs. The fields
 * index, defaultSeries, isDefaultSelect and dataList are shared between the setup code and the
 * click listeners, and a list item click also reports the chosen status as a tracking event.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.debug

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import bean.PrintBonjour
import evsazo.BuryingPointBusiness
import com.example.model_common.util.DebugModelTools
import com.example.model_common.vm.PtBaseVm
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus
import com.zaltalor.mobileprint.databinding.DialogPrintDebugBottomSheetBinding
import com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog.PrinterErrorDialogWrap
import java.lang.ref.WeakReference
import lld.BonjourUtils
import lld.StatusMonitorManagerNew
import lld.StatusMonitorMappingDebug
import lld.bean.PrintSetting
import org.json.JSONObject

class DebugViewModel : PtBaseVm() {
    private var allNull = false
    private var listMap = HashMap<String, HashMap<Int, IntArray>>()
    /**
     * Passed through to every status lookup; nothing in this class assigns it, so it stays null
     * unless a caller sets it before the listeners fire.
     */
    var mPrintSetting: PrintSetting? = null
    private var warningCodeList = ArrayList<Int>()

    private val tempList = ArrayList<String>(
        listOf(
            "点击更换打印机系列",
            "statusStrings",
            "statusStrings_3020_4020_sfp",
            "statusStrings_3020_4020_mfp",
            "statusStrings_1820_sfp",
            "statusStrings_1820_ADF",
            "statusStrings_2013_2700_sfp",
            "statusStrings_2013_2700_mfp",
            "statusStrings_7125",
        )
    )
    private val printerStatusList = ArrayList<String>(listOf("在线", "故障", "离线"))
    private val array1820 = ArrayList<Int>(
        listOf(
            -0x01, 0x20, 0x40, 0x60, 0x80, 0xA0, 0xC0, 0xE0
        )
    )
    /**
     * Position in StatusMonitorMappingDebug.mapNameList of the series shown on btChange; it is -1
     * when the device series has no entry in that list.
     */
    var index = 0
    private var is1820 = false
    /**
     * Series name derived from the online device when the panel is set up; debugPrintStatusBp
     * compares it with the series selected now.
     */
    private var defaultSeries = ""
    /**
     * True until the user cycles series with btChange; while true, item clicks search both debug
     * exception series instead of only the one on the button.
     */
    private var isDefaultSelect = true
    /**
     * Replaced whenever a series is loaded, and the same list is handed to the adapter, so the
     * position given by an item click indexes the rows on screen.
     */
    private var dataList= ArrayList<String> ()

    /**
     * 将调试选中的状态作为打印异常埋点上报
     */
    private fun debugPrintStatusBp(bonjour: PrintBonjour?, dynamicStatus: DeviceDynamicStatus) {
        // Series currently selected by index; device names are reported only when it matches
        // defaultSeries.
        val s = StatusMonitorMappingDebug.mapNameList[index]
        // A null series becomes an empty string, so the JSON always holds a string for these keys.
        val firstExceptionSeries = StatusMonitorManagerNew.debugFirstExceptionSeries?.lowercase() ?: ""
        val exceptionSeries = StatusMonitorManagerNew.debugExceptionSeries?.lowercase() ?: ""
        var deviceName = ""
        var actualDeviceName = ""    //实际设备的名字

        if (defaultSeries.equals(s, ignoreCase = true)) {
            // For example, a printName of "ABC Series" becomes "ABC". Both names stay empty once
            // the user has moved to a series other than the default one.
            actualDeviceName = bonjour?.printName?.replace("Series", "")?.trim() ?: ""
            deviceName = bonjour?.printName ?: ""
        }

        val extParams = JSONObject().apply {
            put("exceptionStatus", dynamicStatus.status)
            put("exceptionCode", dynamicStatus.statusName)
            put("exceptionSeries", exceptionSeries)
            put("firstExceptionSeries", firstExceptionSeries)
            put("actualDeviceName", actualDeviceName)
            put("deviceName", deviceName)
        }

        BuryingPointBusiness.printStatusBp(
            "DEVICE_EXCEPTION",
            "PRINT_EXCEPTION",
            extParams
        )
    }



    /**
     * Sdk报错弹窗，调试点击
     * @param binding DialogPrintDebugBottomSheetBinding
     * @param contextWeakR WeakReference<FragmentActivity>
     */
    fun httpSdkDebugMode(binding: DialogPrintDebugBottomSheetBinding, contextWeakR: WeakReference<FragmentActivity>) {
        // May be null if the activity has already been collected; it is still passed on to the
        // error dialog calls below.
        val context = contextWeakR.get()
        if (DebugModelTools.isDebugStatusMonitor()) {
            binding.debugView.visibility = View.VISIBLE

            //调试工具
            StatusMonitorMappingDebug.initMap()//初始化map
            val statusCodeMappingAdapter = StatusMonitorMappingDebug.StatusMonitorMappingAdapter(dataList)
            val bonjour = BonjourUtils.getInstance().onLineDevice
            val series = bonjour.modelSeries.toString()//打印机型号系列
            binding.etStatusList.layoutManager = LinearLayoutManager(context)
            binding.etStatusList.adapter = statusCodeMappingAdapter
            // Reset on each setup, so a new panel starts in default-series mode even if the
            // previous one was cycled.
            isDefaultSelect = true
            if (series.isNotEmpty()) {
                // The next line reads debugFirstExceptionSeries after this call, so the default
                // label comes from the state this call leaves.
                StatusMonitorMappingDebug.getDebugExceptionSeries(series)
                defaultSeries = StatusMonitorManagerNew.debugFirstExceptionSeries ?: ""
                index = StatusMonitorMappingDebug.mapNameList.indexOfFirst { it == defaultSeries }
                // With no match, the label stays as the placeholder and no codes are loaded. The
                // item and Go handlers check for this placeholder text and show a toast instead of
                // a dialog.
                if (index == -1) {
                    //列表中无对应项，则点击
                    binding.btChange.setText("点击更换打印机系列")
                } else {
                    binding.btChange.setText(defaultSeries)
                    binding.etStatusCode.text.clear()
                    dataList = StatusMonitorMappingDebug.getExceptionCodes()
                    statusCodeMappingAdapter.setDataList(dataList)
                    statusCodeMappingAdapter.notifyDataSetChanged()
                }
            }

            //状态码/状态宏名切换
            binding.btChangeCode.setOnClickListener {
                // Toggles between picking a named code from the list and typing a hex code,
                // flipping which views are shown and the label of this button.
                if (binding.btChangeCode.text.equals("使用状态码")) {
                    binding.tvStatusCode.text = "状态码：   0x"
                    binding.btChangeCode.text = "使用状态宏名"
                    binding.etStatusList.visibility = View.GONE
                    binding.etStatusCode.visibility = View.VISIBLE
                    binding.btGo.visibility = View.VISIBLE
                } else {
                    binding.tvStatusCode.text = "状态码："
                    binding.btChangeCode.text = "使用状态码"
                    binding.etStatusList.visibility = View.VISIBLE
                    binding.etStatusCode.visibility = View.GONE
                    binding.btGo.visibility = View.GONE
                }
            }

            //更换文件名
            binding.btChange.setOnClickListener {
                isDefaultSelect = false
                // Wraps to the first series after the last one. From index -1 (no match at setup),
                // the first click lands on 0. For an empty list, size - 1 is -1, so index becomes
                // 0 and the bounds check below sends it to the else branch.
                index = if (index == StatusMonitorMappingDebug.mapNameList.size - 1) 0 else index + 1
                if (index >= 0 && index < StatusMonitorMappingDebug.mapNameList.size) {
                    binding.btChange.text = StatusMonitorMappingDebug.mapNameList[index]
                    // The label is lowercased before being used as the series key, matching the
                    // lowercase key passed in the other lookups.
                    StatusMonitorMappingDebug.getDebugExceptionSeries(binding.btChange.text.toString().lowercase())
                    dataList = StatusMonitorMappingDebug.getExceptionCodes()
                    statusCodeMappingAdapter.setDataList(dataList)
                    binding.etStatusCode.text.clear()
                    statusCodeMappingAdapter.notifyDataSetChanged()
                } else {
                    index = 0
                }
            }


            //点击狀態碼item
            statusCodeMappingAdapter.setOnItemClickListener { _, position ->
                Log.w("status_debug", "点击了" + position)
                val statusCode = dataList[position]
                if (binding.btChange.text.equals("点击更换打印机系列")) {
                    PtToastUtils.showLong("点击按钮更换打印机系列")
                } else {
                    // 第一步：遍历 FirstException、Exception，查找可用的状态码
                    var status: DeviceDynamicStatus? = null
                    // Default mode asks both the first-exception series and the exception series,
                    // and keeps the first-exception result if it is non-null. The second lookup
                    // runs either way.
                    if (isDefaultSelect) {
                        status = StatusMonitorMappingDebug.getStatusMonitorDialogTips(
                            statusCode,
                            StatusMonitorManagerNew.debugFirstExceptionSeries,
                            mPrintSetting
                        )
                        val exceptionStatus = StatusMonitorMappingDebug.getStatusMonitorDialogTips(
                            statusCode,
                            StatusMonitorManagerNew.debugExceptionSeries,
                            mPrintSetting
                        )
                        if (status == null) {
                            status = exceptionStatus
                        }
                    } else {
                        status = StatusMonitorMappingDebug.getStatusMonitorDialogTips(
                            statusCode,
                            binding.btChange.text.toString().lowercase(),
                            mPrintSetting
                        )
                    }
                    // Only a found status is reported and shown; a null status from every lookup
                    // ends in the "not present in this series" toast.
                    status?.let {
                        //上报埋点
                        debugPrintStatusBp(bonjour, it)
                        Log.w(
                            "status_debug",
                            it.status.toString() + "------" + it.resume
                        )
                        PrinterErrorDialogWrap.showCustomerErrorDialog(
                            context,
                            it
                        )
                    } ?: PtToastUtils.showLong("该系列不存在该状态键值")
                }

            }

            //点击go按钮后弹升对应的错误弹窗
            binding.btGo.setOnClickListener {
                if (binding.btChange.text.equals("点击更换打印机系列")) {
                    PtToastUtils.showLong("点击按钮更换打印机系列")
                } else {

                    // An empty field does nothing, without a toast.
                    if (binding.etStatusCode.text.toString().isEmpty()) {
                        return@setOnClickListener
                    }
                    try {
                        // The label already shows "0x", so the user types only the digits: "1A"
                        // parses to 26, while "0x1A" or any non-hex text throws and ends in the
                        // catch toast.
                        val statusCode = binding.etStatusCode.text.toString().toInt(16)
                        val status =
                            StatusMonitorMappingDebug.getStatusMonitorDialogTips(
                                statusCode,
                                binding.btChange.text.toString().lowercase(),
                                mPrintSetting
                            )
                        // Unlike an item click, this path shows the dialog without sending the
                        // tracking event.
                        status?.let {
                            PrinterErrorDialogWrap.showCustomerErrorDialog(
                                context,
                                it
                            )
                        } ?: PtToastUtils.showLong("该系列不存在该状态键值")
                    } catch (e: Exception) {
                        PtToastUtils.showLong("该系列不存在该状态键值")
                    }
                }
            }

        }

    }

}
