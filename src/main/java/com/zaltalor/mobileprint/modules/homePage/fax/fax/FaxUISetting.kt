/*
 * Holds the fax options picked on screen, defaulting to A4 paper, fine resolution, and empty phone
 * and checked-id lists.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import com.zaltalor.lldHttp.constant.PrinterSettings

class FaxUISetting(
    var paper: String = PrinterSettings.MediaSize.A4_210_297.description,
    var resolution:String = PrinterSettings.FaxDpi.DPI_FINE.description,
    var phones: ArrayList<String> = arrayListOf(),
    var checkIds: ArrayList<Int> = arrayListOf()
)
