/*
 * Applies the 2621 series rules using the Mutex7125 tables, so any edit to those tables also
 * changes how 2621 behaves. Besides the feeder and duplex pairings, it adds a labels rule. That
 * rule ties the LABELS paper type to the sizes in listPaperSizeWithLabelsNoSupport and is checked
 * from both the paper-type side and the paper-size side.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter

import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean

class Serial2621Filter : IDisabledFilter {

    override fun forbiddenCheckDuplex(attributesKey: String, setting: PrintSettingUIBean): Boolean {
        val paperType = setting.paperType
        return if (Mutex7125.listPaperTypeWithDuplexNotSupport.contains(paperType)) {
            Mutex7125.listDuplexNotSupport.contains(attributesKey)
        } else false
    }

    override fun forbiddenCheckPaperType(attributesKey: String, setting: PrintSettingUIBean): Boolean {
        val feeder = setting.feeder
        // The standard tray and both optional trays share one paper-type table; with the
        // multipurpose tray or any other feeder, this rule flags nothing.
        val isPaperTypeFormbidden = if (feeder == PrinterSettings.MediaSource.STANDARD_TRAY.toString() ||
            feeder == PrinterSettings.MediaSource.OPTIONAL_TRAY_1.toString()||
            feeder == PrinterSettings.MediaSource.OPTIONAL_TRAY_2.toString()
        ) {
            Mutex7125.listPaperTypeWithFeederNotSupport.contains(attributesKey)
        } else false
        if (isPaperTypeFormbidden) return true

        val duplex = setting.duplex
        val isDuplexFormbidden = if (Mutex7125.listDuplexNotSupport.contains(duplex)) {
            Mutex7125.listPaperTypeWithDuplexNotSupport.contains(attributesKey)
        } else false
        if (isDuplexFormbidden) return true

        val paperSize = setting.paperSize
        // Only the LABELS candidate is subject to the size rule. For example, if the current size
        // is in listPaperSizeWithLabelsNoSupport, LABELS is flagged and every other type passes
        // this step.
        return if (attributesKey == PrinterSettings.MediaType.LABELS.toString()) {
            Mutex7125.listPaperSizeWithLabelsNoSupport.contains(paperSize)
        } else false
    }

    override fun forbiddenCheckPaperSize(attributesKey: String, setting: PrintSettingUIBean): Boolean {
        val paperType = setting.paperType
        return if (paperType == PrinterSettings.MediaType.LABELS.toString()) {
            Mutex7125.listPaperSizeWithLabelsNoSupport.contains(attributesKey)
        } else false
    }

    override fun forbiddenCheckFeederType(
        attributesKey: String,
        setting: PrintSettingUIBean,
        isAllDisable: Boolean,
        isSelect: Boolean
    ): Boolean {
        val paperType = setting.paperType
        // A paper type found in the feeder table leaves only the multipurpose tray allowed, and
        // every other key is flagged. Otherwise ParamsUtil.isFeederMultipurposeTray decides, using
        // the two selection flags.
        val isFeederFormbidden = if (Mutex7125.listPaperTypeWithFeederNotSupport.contains(paperType)) {
            attributesKey != PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString()
        } else false
        if (isFeederFormbidden) return true
        return ParamsUtil.isFeederMultipurposeTray(attributesKey, isAllDisable, isSelect)
    }
}
