/*
 * Declares the callbacks a print screen implements: parsing files into print data, choosing LAN or
 * remote printing, and reacting to success, error, cancellation, an offline printer and screen
 * sleep.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.helper

import com.qualcomm.directoffice.render.file.HttpFileBean

interface IPrinterPrint {
    fun goLanOrRemotePrint()

    fun startDoParse(
        fileList: ArrayList<String>? = null, sourceList: ArrayList<String>? = null,
        pwd: String = "", httpFileBean: HttpFileBean? = null
    )

    fun printSuccess(taskId: Long)
    fun printError()
    fun sleepDownScreen()
    fun wakeUpScreen()
    fun lanPrinterOffline()
    fun printCancelled()

    fun realLanOrRemotePrint(isLanPrint: Boolean)
    fun startPrintButton()


}
