/*
 * Orientation row data whose mainText also serves as sdkValue and whose firstIcon becomes
 * leaderIcon.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

class OrientationItemBean(
    val firstIcon: Int = 0,
    val firstText: String = "",
    subText: String,
    mainText: String,
    disabled: Boolean,
    status: PrinterParamsItemStatusEnum
) : ParamsItemMainBean(mainText, firstIcon, disabled, mainText, subText, status)
