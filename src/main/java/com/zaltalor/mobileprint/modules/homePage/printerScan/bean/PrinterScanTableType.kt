/*
 * Scan source: flatbed (TYPE_FB) or document feeder (TYPE_ADF).
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.bean

enum class PrinterScanTableType {
    TYPE_FB, //平板
    TYPE_ADF //送稿机
}
