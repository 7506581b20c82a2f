/*
 * Three scan states: not yet started, scanning and finished.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.bean

enum class PrinterScanStatus {
    PRINTER_SCAN_NOT_YET_STARTED,
    PRINTER_SCAN_SCANNING,
    PRINTER_SCAN_FINISH
}
