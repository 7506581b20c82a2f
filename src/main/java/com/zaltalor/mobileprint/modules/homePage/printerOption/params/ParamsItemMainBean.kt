/*
 * Row model shared by the parameter dialogs; all fields except leaderIcon are mutable, and rows
 * default to unchecked.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

open class ParamsItemMainBean(
    var sdkValue : String = "",
    val leaderIcon : Int = 0,
    var disabled : Boolean = false,
    var mainText : String = "",
    var subText : String = "",
    var status: PrinterParamsItemStatusEnum = PrinterParamsItemStatusEnum.UNCHECK,

)
