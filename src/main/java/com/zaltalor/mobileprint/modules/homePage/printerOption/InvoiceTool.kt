package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean

/**
 * Back from the image preview to the print preview: every page gets the given check state.
 */
object InvoiceTool {

    fun fromInvoiceToBack(list: List<PrintImageBean>, selected: Boolean) {
        list.forEach { it.isSelected = selected }
    }
}
