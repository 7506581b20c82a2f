/*
 * Applies the 6224 series rules from the Mutex6224 tables. It pairs paper size and paper type with
 * duplex, and paper type with feeder, and checks each pairing from both sides.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter

import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean

class Serial6224Filter : IDisabledFilter {

    override fun forbiddenCheckPaperSize(attributesKey: String, setting: PrintSettingUIBean): Boolean {
        val duplex = setting.duplex
        return if (Mutex6224.listDuplexNotSupport.contains(duplex)) {
           Mutex6224.listPaperSizeNoWithDuplexSupport.contains(attributesKey)
        } else false
    }

    override fun forbiddenCheckFeederType(
        attributesKey: String,
        setting: PrintSettingUIBean,
        isAllDisable: Boolean,
        isSelect: Boolean
    ): Boolean {
        val paperType = setting.paperType
        // When the current paper type is in the feeder table, only the multipurpose tray stays
        // allowed; otherwise ParamsUtil.isFeederMultipurposeTray decides, using isAllDisable and
        // isSelect.
        val isFeederFormbidden = if (Mutex6224.listPaperTypeWithFeederNotSupport.contains(paperType)) {
            attributesKey != PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString()
        } else false
        if (isFeederFormbidden) return true
        return ParamsUtil.isFeederMultipurposeTray(attributesKey, isAllDisable, isSelect)
    }

    override fun forbiddenCheckDuplex(attributesKey: String, setting: PrintSettingUIBean): Boolean {
        val paperType = setting.paperType
        return if (Mutex6224.listPaperTypeWithDuplexNotSupport.contains(paperType)) {
            Mutex6224.listDuplexNotSupport.contains(attributesKey)
        } else false
    }

    override fun forbiddenCheckPaperType(attributesKey: String, setting: PrintSettingUIBean): Boolean {
        val feeder = setting.feeder
        // Only the standard tray restricts paper types here, and the feeder is compared with the
        // description of STANDARD_TRAY rather than its toString(). With any other feeder, the
        // check goes straight to the duplex rule.
        val isPaperTypeFormbidden = if (feeder == PrinterSettings.MediaSource.STANDARD_TRAY.description) {
            Mutex6224.listPaperTypeWithFeederNotSupport.contains(attributesKey)
        } else false
        if (isPaperTypeFormbidden) return true
        val duplex = setting.duplex
        return if (Mutex6224.listDuplexNotSupport.contains(duplex)) {
            Mutex6224.listPaperTypeWithDuplexNotSupport.contains(attributesKey)
        } else false
    }

    companion object {

    }
}
