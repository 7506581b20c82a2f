/*
 * The three styles PrinterScanButton.setScanStatus can apply to the scan button.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.view

enum class PrinterScanButtonStatus {
    START_SCAN,
    CANCEL_SCAN,
    CONTINUE_SCAN
}
