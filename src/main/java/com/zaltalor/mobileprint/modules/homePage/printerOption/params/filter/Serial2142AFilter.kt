/*
 * Applies the 2142A series rules, checking one candidate option against the other current
 * selections with the Mutex2142A tables. Paper size and paper type are each tested against the
 * chosen duplex value. Duplex is tested against both paper type and paper size, and feeder and
 * paper type are tested against each other. The same table pairs are therefore consulted from both
 * sides of each pairing.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter

import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean

class Serial2142AFilter : IDisabledFilter {

    override fun forbiddenCheckPaperSize(attributesKey: String, setting: PrintSettingUIBean): Boolean {
        val duplex = setting.duplex
        // Sizes in listPaperSizeNoWithDuplexSupport are flagged only when the selected duplex
        // value is in listDuplexNotSupport; with any other duplex value, every size is allowed.
        return if (Mutex2142A.listDuplexNotSupport.contains(duplex)) {
            Mutex2142A.listPaperSizeNoWithDuplexSupport.contains(attributesKey)
        } else false
    }

    override fun forbiddenCheckFeederType(
        attributesKey: String,
        setting: PrintSettingUIBean,
        isAllDisable: Boolean,
        isSelect: Boolean
    ): Boolean {
        val paperType = setting.paperType
        // Each tray has its own paper-type table and the two optional trays share one. Any key
        // that is not one of these four trays is never flagged.
        if (attributesKey == PrinterSettings.MediaSource.STANDARD_TRAY.toString()) {
            return Mutex2142A.listPaperTypeWithFeederNotSupport.contains(paperType)
        }
        if (attributesKey == PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString()) {
            return Mutex2142A.multiFunctionalPaperTypeWithFeederNotSupport.contains(paperType)
        }
        return if (attributesKey == PrinterSettings.MediaSource.OPTIONAL_TRAY_1.toString() || attributesKey == (PrinterSettings.MediaSource.OPTIONAL_TRAY_2.toString())) {
            return Mutex2142A.optionalPaperTypeWithFeederNotSupport.contains(paperType)
        } else false
    }

    override fun forbiddenCheckDuplex(attributesKey: String, setting: PrintSettingUIBean): Boolean {
        val paperType = setting.paperType
        // The candidate duplex value is flagged when either the current paper type or the current
        // paper size rules it out; either condition alone is enough.
        val isPaperTypeFormbidden = if (Mutex2142A.listPaperTypeWithDuplexNotSupport.contains(paperType)) {
            Mutex2142A.listDuplexNotSupport.contains(attributesKey)
        } else false
        if (isPaperTypeFormbidden) {
            return true
        }
        val paperSize = setting.paperSize
        if (Mutex2142A.listPaperSizeNoWithDuplexSupport.contains(paperSize)
            && Mutex2142A.listDuplexNotSupport.contains(attributesKey)) {
            return true
        }
        return false
    }

    override fun forbiddenCheckPaperType(attributesKey: String, setting: PrintSettingUIBean): Boolean {
        val feeder = setting.feeder
        // Works the other way round from forbiddenCheckFeederType: the current feeder chooses the
        // table and the candidate paper type is looked up in it. An unrecognised feeder flags
        // nothing here, but the duplex rule below still applies.
        val isPaperTypeFormbidden = when {
            feeder == PrinterSettings.MediaSource.STANDARD_TRAY.toString() -> {
                Mutex2142A.listPaperTypeWithFeederNotSupport.contains(attributesKey)
            }
            feeder == PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString() -> {
                Mutex2142A.multiFunctionalPaperTypeWithFeederNotSupport.contains(attributesKey)
            }
            feeder == PrinterSettings.MediaSource.OPTIONAL_TRAY_1.toString() || feeder == PrinterSettings.MediaSource.OPTIONAL_TRAY_2.toString() -> {
                Mutex2142A.optionalPaperTypeWithFeederNotSupport.contains(attributesKey)
            }
            else -> false
        }
        if(isPaperTypeFormbidden){
            return true
        }
        val duplex = setting.duplex
        return if (Mutex2142A.listDuplexNotSupport.contains(duplex)) {
            Mutex2142A.listPaperTypeWithDuplexNotSupport.contains(attributesKey)
        } else false
    }
}
