/*
 * Holds the state of the print-parameter screen: the chosen device and LAN flag, the main settings
 * bean and a separate "more settings" bean, the page-range fields, and UnPeekLiveData events for
 * the UI. initParamsData must come first, because the getter and the clone both read the bean it
 * stores. The companion object gives media-type lists, and one of them depends on whether the
 * current online device is an A3 printer.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import bean.PrintBonjour
import com.example.model_common.vm.PtBaseVm
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.lldHttp.constant.PrinterSettings.MediaType
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintRangeTypeEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import lld.BonjourUtils

class PrinterParamsViewModel : PtBaseVm() {

    /**
     * The three device fields can only be changed through insertBonjourValue, so they are always
     * set together.
     */
    var mOnlineBonjour: PrintBonjour? = null
        private set
    var mRemoteDevice: RemoteDevice? = null
        private set

    var mIsLanPrint: Boolean = true
        private set
    lateinit var mPrintMoreSettingBean: PrintSettingUIBean
    private lateinit var mPrintMoreSettingUIBean: PrintSettingUIBean
    /**
     * Starts as (0, "", null) until a caller assigns it.
     */
    var mPrinterParamsItems: Triple<Int, String, List<String>?> =
        Triple(0, "", null)

    /**
     * Must run before printMainSettingUIBean or cloneMainToMoreSettingBean, which throw
     * otherwise.
     */
    fun initParamsData(settingUIBean: PrintSettingUIBean) {
        mPrintMoreSettingUIBean = settingUIBean
    }

    /**
     * Throws an exception instead of returning null when initParamsData has not run.
     */
    val printMainSettingUIBean: PrintSettingUIBean get() {
        if (::mPrintMoreSettingUIBean.isInitialized) {
            return mPrintMoreSettingUIBean
        }
        throw Exception("need init mPrintSettingUIBean")
    }

    var mPrintBtnActive: UnPeekLiveData<Boolean> = UnPeekLiveData()
    var mCheckValue: UnPeekLiveData<Pair<Int, String>> = UnPeekLiveData()
    var mRangeCheckEventData: UnPeekLiveData<Int> = UnPeekLiveData()
    /**
     * The range type is kept as an ordinal of PrintRangeTypeEnum and starts as ALL.
     */
    var mRangeCheckType: Int = PrintRangeTypeEnum.ALL.ordinal
    var mSaveMoreParamsChange: UnPeekLiveData<Pair<Boolean, Boolean>> = UnPeekLiveData()
    var mRangeStartIndex: Int = 0
    var mRangeEndIndex: Int = 0
    var mRangeCurrentIndex: Int = 0
    var mRangeTotalCount: Int = 0

    /**
     * Replaces mPrintMoreSettingBean with clone() of the main bean. It throws through the getter
     * if initParamsData has not run.
     */
    fun cloneMainToMoreSettingBean() {
        mPrintMoreSettingBean = printMainSettingUIBean.clone()
    }

    fun insertBonjourValue(
        onlineBonjour: PrintBonjour?,
        remoteDevice: RemoteDevice?,
        lanPrint: Boolean
    ) {
        mOnlineBonjour = onlineBonjour
        mRemoteDevice = remoteDevice
        mIsLanPrint = lanPrint
    }

    companion object {

        /**
         * The list is rebuilt on every read from the current online device. A null device counts
         * as not A3 and gets the eight-item list. An A3 device gets seven items, without
         * PAPER_HEAVYWEIGHT_1.
         */
        val dealPaperTypeCheckList: ArrayList<String> get() {
            val onlineBonjour = BonjourUtils.getInstance().onLineDevice
            if (onlineBonjour?.isA3Printer == true) {
                return arrayListOf(
                    MediaType.PAPER_HEAVYWEIGHT_2.toString(),
                    MediaType.PAPER_HEAVYWEIGHT_3.toString(),
                    MediaType.ENVELOPE.toString(),
                    MediaType.CARD_STOCK.toString(),
                    MediaType.LABELS.toString(),
                    MediaType.LABELS_MATTE.toString(),
                    MediaType.TRANSPARENCY.toString(),
                )
            } else {
                return arrayListOf(
                    MediaType.PAPER_HEAVYWEIGHT_1.toString(),
                    MediaType.PAPER_HEAVYWEIGHT_2.toString(),
                    MediaType.PAPER_HEAVYWEIGHT_3.toString(),
                    MediaType.ENVELOPE.toString(),
                    MediaType.CARD_STOCK.toString(),
                    MediaType.LABELS.toString(),
                    MediaType.LABELS_MATTE.toString(),
                    MediaType.TRANSPARENCY.toString(),
                )
            }
        }

        /**
         * Unlike dealPaperTypeCheckList, this list is built once and does not depend on the
         * device.
         */
        private val checkList2 = arrayListOf(
            MediaType.ENVELOPE.toString(),
            MediaType.CARD_STOCK.toString(),
            MediaType.POST_CARD.toString(),
            MediaType.LABELS.toString(),
            MediaType.LABELS_MATTE.toString(),
            MediaType.TRANSPARENCY.toString(),
        )

        /**
         * Returns the same shared ArrayList on every call, so a change made by one caller is seen
         * by all later callers.
         */
        fun getCheckList2(): ArrayList<String> {
            return checkList2
        }

    }
}
