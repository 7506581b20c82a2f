/*
 * Routes the user into the smart recommendation flow according to how many bound printers can be
 * reached by IP. jumpSmartRecommendList reads the bound printers on an IO thread and passes them
 * through removeEmptyIpDevice. That step fills missing IPs from the LAN discovery map and drops
 * printers that still have none. The survivors are ordered with the given printer first, the head
 * entry is flagged, and the UI thread picks an add-printer dialog, the single-printer list, or the
 * multi-printer chooser.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils

import android.app.Activity
import bean.PrintBonjour
import com.blankj.utilcode.util.GsonUtils
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.MultiPrinterSmartRecommendListActivity
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationListActivity
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum
import com.zaltalor.mobileprint.utils.isSamePrinter
import com.zaltalor.mobileprint.utils.showNoPrinterAddDialog
import com.zaltalor.mobileprint.utils.StringUtils
import db.PtDatabase
import lld.BonjourUtils
import utils.IntentUtils

/**
 * 智能推荐工具类
 */
object SmartRecommendUtils {
    private val TAG: String = SmartRecommendUtils::class.java.name

    /**
     * skipSource defaults to the homepage value and is forwarded unchanged to whichever activity
     * opens.
     */
    fun jumpSmartRecommendList(printBonjour: PrintBonjour?, skipSource: String = SkipSourceEnum.HOMEPAGE.value, activity: Activity) {

        runOnIoThread {
            val bindPrinterDao = PtDatabase.getInstance().bindPrinterDao()
            val allBindPrinterList = bindPrinterDao.getBindPrinterList()
            // toMutableList makes a new list, so removals happen on a copy and not on the list
            // returned by the DAO.
            val bindPrinterList = removeEmptyIpDevice(allBindPrinterList.toMutableList())
            val bindPrinterListWithState = ArrayList<Pair<PrintBonjour, Boolean>>()
            var currentPrinterChecked = false
            for (bindPrinter in bindPrinterList) {
                val printerPair = Pair(bindPrinter, false)
                // Only the first match moves to index 0, and later matches keep their order.
                // Example: bound [A, B, C] with B current gives [B, A, C].
                if (!currentPrinterChecked && isSamePrinter(bindPrinter, printBonjour)) {
                    bindPrinterListWithState.add(0, printerPair)
                    currentPrinterChecked = true
                    continue
                }

                bindPrinterListWithState.add(printerPair)
            }
            if (bindPrinterListWithState.size > 0) {
                // The head entry gets true and all others stay false. If nothing matched, the
                // first printer in DB order is the one flagged.
                bindPrinterListWithState[0] = Pair(bindPrinterListWithState[0].first,true)
            }
            // The list is fully built before this posts, so the UI branches only read it.
            activity.runOnUiThread {
                // 无可连接的打印机，提示添加打印机
                if (bindPrinterListWithState.size == 0) {
                    PtLogUtils.i(TAG, "当前无打印机")
                    showNoPrinterAddDialog(activity)
                    return@runOnUiThread
                }
                // 仅有 1 台可连接设备，跳转智能推荐起始页
                if (bindPrinterListWithState.size == 1) {
                    // The single-printer page gets an empty Parcelable list, pidpt or an empty
                    // string, the serial number and the printer as JSON.
                    val bundle = SmartRecommendationListActivity.setBundleValue(
                        ArrayList<android.os.Parcelable>(),
                        bindPrinterListWithState[0].first.pidpt ?: "",
                        bindPrinterListWithState[0].first.printerSNOrSerialNumber,
                        GsonUtils.toJson(bindPrinterListWithState[0].first),
                        skipSource
                    )
                    IntentUtils.launchTargetActivityWithBundle(
                        activity,
                        SmartRecommendationListActivity::class.java,
                        bundle
                    )
                    return@runOnUiThread
                }
                // 已绑定 N(大于1) 台设备，跳转选择打印机界面
                if (bindPrinterListWithState.size > 1) {
                    // The whole pair list, flags included, is serialized as JSON for the chooser.
                    val bundle = MultiPrinterSmartRecommendListActivity.setBundleValue(
                        GsonUtils.toJson(bindPrinterListWithState),
                        skipSource
                    )
                    IntentUtils.launchTargetActivityWithBundle(
                        activity,
                        MultiPrinterSmartRecommendListActivity::class.java,
                        bundle
                    )
                    return@runOnUiThread
                }
            }
        }
    }

    /**
     * 校验是否存在 IP 地址异常的字段如：("printIp"："")
     * @param bindPrinterList 客户已经绑定的打印机
     */
    private fun removeEmptyIpDevice(bindPrinterList: MutableList<PrintBonjour>): MutableList<PrintBonjour> {
        PtLogUtils.i(TAG, "removeEmptyIpDevice")
        // An explicit iterator lets entries be removed while looping without a concurrent
        // modification error.
        val iter: MutableIterator<PrintBonjour> = bindPrinterList.iterator()
        // The discovery map is read once per call and used for every printer missing an IP.
        val bonjourMap = BonjourUtils.getInstance().bonjourMap
        while (iter.hasNext()) {
            val printBonjour = iter.next()
            if (StringUtils.isEmpty(printBonjour.printIp)) {
                // 作为非空判断
                if (!bonjourMap.isNullOrEmpty()) {
                    for (bonjour in bonjourMap) {
                        // Matching needs both pidptValue and printerSN. The loop does not break,
                        // so if several entries match, the last one's IP wins and each match
                        // queues its own DB update.
                        if (bonjour.value?.pidptValue == printBonjour.pidptValue && bonjour.value?.printerSN == printBonjour.printerSN) {
                            PtLogUtils.i(TAG, "removeEmptyIpDevice 局域网发现设备")
                            printBonjour.printIp = bonjour.value?.printIp
                            // 更新Ip地址
                            runOnIoThread {
                                val bindPrinterDao = PtDatabase.getInstance().bindPrinterDao()
                                bindPrinterDao.updatePrintIp(printBonjour.pidptValue, printBonjour.printerSN, printBonjour.printIp)
                            }
                        }
                    }
                }
            }
            // 没有设备可连接情况下，移除掉该数据
            if (StringUtils.isEmpty(printBonjour.printIp)) {
                iter.remove()
            }
        }
        // Returns the same list it was given, now shortened, with filled IPs written into its
        // PrintBonjour objects.
        return bindPrinterList
    }
}
