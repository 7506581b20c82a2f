/*
 * Holds a duplex row's two icons and labels on top of the shared item fields. The leader icon
 * passed to the parent is always 0.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

class DuplexItemBean(
    sdkValue: String = "",
    val firstIcon: Int = 0,
    val firstText: String = "",
    val secondIcon: Int = 0,
    val secondText: String = "",
    subText: String = "",
    mainText: String = "",
    disabled: Boolean = false,
    status: PrinterParamsItemStatusEnum = PrinterParamsItemStatusEnum.UNCHECK
) : ParamsItemMainBean(sdkValue, 0, disabled, mainText, subText, status)
