/*
 * Decides whether one feeder value is disabled, from the online device and two caller flags.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter

import com.zaltalor.lldHttp.constant.PrinterSettings
import lld.BonjourUtils

object ParamsUtil {

    fun isFeederMultipurposeTray(
        attributesKey: String,
        isAllDisable: Boolean,
        isSelect: Boolean
    ):Boolean {
        // Without isDealPaperType, nothing is disabled. With it, the multipurpose tray (exact
        // match) stays enabled, and any other tray is disabled when all are disabled and it is
        // unselected.
        if (BonjourUtils.getInstance().onLineDevice.isDealPaperType) {
            if (attributesKey == PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString()){
                return false
            }
            if (isAllDisable && !isSelect){
                return true
            }
        }
        return false
    }
}
