/*
 * Decides whether a print option, named by attributesKey, is forbidden for the printer that is
 * currently online, given the rest of the current PrintSettingUIBean. Each public check logs the
 * key and reads the online device's model series from BonjourUtils. It then passes the question to
 * one series-specific IDisabledFilter, or to DefaultFilter when no series predicate matches. The
 * series is read again on every call, so a different online device changes the routing without
 * building a new manager. The feeder check also consults the tray map the device reports before
 * any series filter runs.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean

import lanviRex.TAG

import lld.BonjourUtils
import lld.StatusHelper

class PrinterParamsManager {

    /**
     * Each filter is created on first use and then kept for the life of this manager, so a filter
     * for a series that never comes online is never built.
     */
    private val mSerialKanasFilter by lazy {
        SerialKanasFilter()
    }

    private val mSerial6224Filter by lazy {
        Serial6224Filter()
    }
    private val mSerial2142AFilter by lazy {
        Serial2142AFilter()
    }
    private val mSerial7125Filter by lazy {
        Serial7125Filter()
    }

    private val mSerial2621Filter by lazy {
        Serial2621Filter()
    }

    private val mDefaultFilter by lazy {
        DefaultFilter()
    }

    /**
     * Series predicates are tried in a fixed order and the first match decides, so a model series
     * that satisfies several predicates goes to the earliest of them.
     */
    fun forbiddenCheckPaperSize(attributesKey: String, setting: PrintSettingUIBean): Boolean {
        PtLogUtils.i(TAG, "isSupportPaperSize: key = $attributesKey")
        if (isKanas()) {
            return mSerialKanasFilter.forbiddenCheckPaperSize(attributesKey, setting)
        }
        if (is6224()) {
            return mSerial6224Filter.forbiddenCheckPaperSize(attributesKey, setting)
        }
        if (is2142a()) {
            return mSerial2142AFilter.forbiddenCheckPaperSize(attributesKey, setting)
        }
        if (is7125()) {
            return mSerial7125Filter.forbiddenCheckPaperSize(attributesKey, setting)
        }
        if (is2621()) {
            return mSerial2621Filter.forbiddenCheckPaperSize(attributesKey, setting)
        }
        return mDefaultFilter.forbiddenCheckPaperSize(attributesKey, setting)
    }

    fun forbiddenCheckFeederType(
        attributesKey: String,
        setting: PrintSettingUIBean,
        isAllDisable: Boolean,
        isSelect: Boolean
    ): Boolean {
        PtLogUtils.i(TAG, "isSupportFeederType: key = $attributesKey")
        // The tray availability the device reports takes priority over every series rule. When it
        // flags the key, true is returned and no filter is consulted; otherwise the series filter
        // decides.
        if (getFeederTypeIsSupport(attributesKey)) return true
        if (isKanas()) {
            return mSerialKanasFilter.forbiddenCheckFeederType(
                attributesKey,
                setting,
                isAllDisable,
                isSelect
            )
        }
        if (is6224()) {
            return mSerial6224Filter.forbiddenCheckFeederType(
                attributesKey,
                setting,
                isAllDisable,
                isSelect
            )
        }
        if (is2142a()) {
            return mSerial2142AFilter.forbiddenCheckFeederType(
                attributesKey,
                setting,
                isAllDisable,
                isSelect
            )
        }
        if (is7125()) {
            return mSerial7125Filter.forbiddenCheckFeederType(
                attributesKey,
                setting,
                isAllDisable,
                isSelect
            )
        }
        if (is2621()) {
            return mSerial2621Filter.forbiddenCheckFeederType(
                attributesKey,
                setting,
                isAllDisable,
                isSelect
            )
        }
        return mDefaultFilter.forbiddenCheckFeederType(attributesKey, setting, isAllDisable, isSelect)
    }

    fun forbiddenCheckDuplex(attributesKey: String, setting: PrintSettingUIBean): Boolean {
        PtLogUtils.i(TAG, "isSupportDuplex: key = $attributesKey")

        if (isKanas()) {
            return mSerialKanasFilter.forbiddenCheckDuplex(attributesKey, setting)
        }
        if (is6224()) {
            return mSerial6224Filter.forbiddenCheckDuplex(attributesKey, setting)
        }
        if (is2142a()) {
            return mSerial2142AFilter.forbiddenCheckDuplex(attributesKey, setting)
        }
        if (is7125()) {
            return mSerial7125Filter.forbiddenCheckDuplex(attributesKey, setting)
        }
        if (is2621()) {
            return mSerial2621Filter.forbiddenCheckDuplex(attributesKey, setting)
        }
        return mDefaultFilter.forbiddenCheckDuplex(attributesKey, setting)
    }

    /**
     * Unlike the other checks, this one tests 2142A last, after 7125 and 2621, so the routing
     * depends on order if a series matched more than one predicate.
     */
    fun forbiddenCheckPaperType(attributesKey: String, setting: PrintSettingUIBean): Boolean {
        PtLogUtils.i(TAG, "isSupportPaperType: key = $attributesKey")

        if (isKanas()) {
            return mSerialKanasFilter.forbiddenCheckPaperType(attributesKey, setting)
        }
        if (is6224()) {
            return mSerial6224Filter.forbiddenCheckPaperType(attributesKey, setting)
        }
        if (is7125()) {
            return mSerial7125Filter.forbiddenCheckPaperType(attributesKey, setting)
        }
        if (is2621()) {
            return mSerial2621Filter.forbiddenCheckPaperType(attributesKey, setting)
        }
        if (is2142a()) {
            return mSerial2142AFilter.forbiddenCheckPaperType(attributesKey, setting)
        }

        return mDefaultFilter.forbiddenCheckPaperType(attributesKey, setting)
    }

    /**
     * Returns true when the tray named by attributesKey is unusable according to BonjourUtils'
     * tray map. With an empty map, any key containing "tray_" is flagged and every other key
     * passes. With a populated map, "auto" is never flagged, and any other key is flagged if it is
     * missing from the map or mapped to false. For example, with {tray_1=true}, "tray_1" gives
     * false, "tray_2" gives true and "auto" gives false.
     */
    private fun getFeederTypeIsSupport(attributesKey: String): Boolean {
        val trayMap = BonjourUtils.getInstance().trayMap
        PtLogUtils.i(TAG, "getFeederTypeIsSupport: key = $attributesKey    trayMap = $trayMap")
        if (trayMap.isEmpty()) {
            return attributesKey.contains("tray_")
        }
        val b = trayMap[attributesKey]
        return attributesKey != "auto" && (b == null || !(b))
    }


    /**
     * 是否为Kanas系列
     */
    private fun isKanas(): Boolean {
        // The model series object runs this test itself, whereas the 6224, 7125 and 2621 checks
        // below test membership in StatusHelper series lists.
        return BonjourUtils.getInstance().onLineDevice.modelSeries.isKanasPrinter()
    }

    /**
     * 是否为6224系列
     */
    private fun is6224(): Boolean {
        return (StatusHelper.ModelSeries_6224.contains(BonjourUtils.getInstance().onLineDevice.modelSeries))
    }

    /**
     * 是否为7125系列
     */
    private fun is7125(): Boolean {
        return (StatusHelper.ModelSeries_7125.contains(BonjourUtils.getInstance().onLineDevice.modelSeries))
    }

    /**
     * 是否为2621系列
     */
    private fun is2621(): Boolean {
        return (StatusHelper.ModelSeries_2621.contains(BonjourUtils.getInstance().onLineDevice.modelSeries))
    }

    private fun is2142a(): Boolean {
        return BonjourUtils.getInstance().onLineDevice.modelSeries.is2142APrinter()
    }

    private fun is2023(): Boolean {
        return BonjourUtils.getInstance().onLineDevice.modelSeries.is2023Printer()
    }

    private fun isA3(): Boolean {
        return BonjourUtils.getInstance().onLineDevice.modelSeries.isA3Printer()
    }
}
