/*
 * Contract for a param row to show checked state and disabled look.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

interface IParamsItemView {

    fun updateStatus(status: PrinterParamsItemStatusEnum, disabled: Boolean = false)

}
