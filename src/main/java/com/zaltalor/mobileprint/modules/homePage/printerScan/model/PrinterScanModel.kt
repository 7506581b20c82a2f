/*
 * Process-wide singleton holding the scan option labels and keys. It also holds per-session state:
 * scanned picture paths and a resolution map taken from ScanFileUtil. reset clears both
 * collections in place, so code that captured these references keeps the same, now empty, objects.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.model

import com.zaltalor.mobileprint.R
import utils.ResourceUtils
import utils.ScanFileUtil

/**
 * PrinterScan的数据模型类
 *
 *  @property   scanNames            可配置选项名称
 *  @property   scanKeys             可配置选项key
 *  @property   resolutionMap        记录每张图片对应的resolutionKey
 *  @property   mPictureList         已扫描图片路径列表
 */
object PrinterScanModel {

    /**
     * scanNames and scanKeys are parallel arrays, so index 4 pairs the DPI label with the key
     * resolution.
     */
    val scanNames: Array<String> = arrayOf(
        ResourceUtils.getString(R.string.PT_PrinterOption_ScanScope),
        ResourceUtils.getString(R.string.PT_PrinterOption_ScanerType),
        ResourceUtils.getString(R.string.PT_PrinterOption_FileType),
        ResourceUtils.getString(R.string.PT_PrinterOption_Colour),
        ResourceUtils.getString(R.string.PT_PrinterOption_DPI)
    )
    val scanKeys: Array<String> = arrayOf(
        "paper",
        "source",
        "fileType",
        "mode",
        "resolution"
    )

    val resolutionMap = ScanFileUtil.resolutionMap

    val mPictureList: ArrayList<String> = ArrayList()

    /**
     * 重置model内变量，每次进入普通扫描页需重置
     */
    fun reset() {
        mPictureList.clear()
        resolutionMap.clear()
    }
}
