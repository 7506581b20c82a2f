/*
 * Defines two item states, CHECK and UNCHECK, for printer parameter items.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

enum class PrinterParamsItemStatusEnum {
    CHECK,
    UNCHECK
}
