/*
 * Declares the actions a fax screen implements: screen wake and sleep, the three job outcomes,
 * starting the fax, and parsing its input.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import com.qualcomm.directoffice.render.file.HttpFileBean

interface IPrinterFax {

    fun sleepDownScreen()
    fun wakeUpScreen()
    fun faxCancelled()
    fun faxSuccess()
    fun faxError()
    fun startFaxButton()
    fun realPrinterFax()
    /**
     * Every input is optional: file paths, sources, a password defaulting to empty, or an HTTP
     * file.
     */
    fun startDoParse(
        fileList: ArrayList<String>? = null,
        sourceList: ArrayList<String>? = null,
        pwd: String = "",
        httpFileBean: HttpFileBean? = null,
    )
}
