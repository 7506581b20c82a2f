/*
 * Decides which print-setting options are disabled on printers using this filter, based on the
 * settings already chosen. Each check takes a candidate option key and the current
 * PrintSettingUIBean, and returns true when that option conflicts with the current choices. The
 * conflict lists come from Mutex7125. The checks mirror each other: size against labels, feeder
 * against paper type, and duplex against paper type. The paper-type check tests feeder, duplex and
 * labels size in turn and stops at the first conflict.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter

import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean

/**
7125 使用
 */
class Serial7125Filter: IDisabledFilter  {
    override fun forbiddenCheckPaperSize(
        attributesKey: String,
        setting: PrintSettingUIBean
    ): Boolean {
        val paperType = setting.paperType
        var forbidden = false
        // Only the labels paper type restricts sizes, so with any other type every size key
        // returns false.
        forbidden = if (paperType == PrinterSettings.MediaType.LABELS.toString()) {
            Mutex7125.listPaperSizeWithLabelsNoSupport.contains(attributesKey)
        } else {
            false
        }
        return forbidden
    }

    override fun forbiddenCheckFeederType(
        attributesKey: String,
        setting: PrintSettingUIBean,
        isAllDisable: Boolean,
        isSelect: Boolean
    ): Boolean {
        //支持设备和纸张
        val oriPaperType = setting.paperType
        // When the current paper type is feeder-restricted, every feeder except the multipurpose
        // tray returns true.
        var forbidden = if (Mutex7125.listPaperTypeWithFeederNotSupport.contains(
                oriPaperType
            )
        ) {
            attributesKey != PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString()
        } else false
        if (!forbidden) {
            // If the paper type allows this feeder, ParamsUtil.isFeederMultipurposeTray decides
            // the result, getting both flags unchanged.
            forbidden = ParamsUtil.isFeederMultipurposeTray(
                attributesKey,
                isAllDisable,
                isSelect
            )
        }
      return forbidden
    }

    override fun forbiddenCheckDuplex(
        attributesKey: String,
        setting: PrintSettingUIBean
    ): Boolean {
        //支持设备和纸张
        val oriPaperType = setting.paperType
        // A duplex key is blocked only when both the current paper type is duplex-restricted and
        // the key itself is in listDuplexNotSupport.
        return if (Mutex7125.listPaperTypeWithDuplexNotSupport.contains(
                oriPaperType
            )
        ) {
            Mutex7125.listDuplexNotSupport.contains(attributesKey)

        } else false
    }

    override fun forbiddenCheckPaperType(
        attributesKey: String,
        setting: PrintSettingUIBean
    ): Boolean {
        val feeder = setting.feeder
        val duplex = setting.duplex
        val paperSize = setting.paperSize
        //使用设备
        var forbidden: Boolean = if (feeder == PrinterSettings.MediaSource.STANDARD_TRAY.toString() || feeder == PrinterSettings.MediaSource.OPTIONAL_TRAY_1.toString() || feeder == PrinterSettings.MediaSource.OPTIONAL_TRAY_2.toString()) {
            // Only the standard tray and the two optional trays restrict paper type; with any
            // other feeder this first check passes.
            Mutex7125.listPaperTypeWithFeederNotSupport.contains(
                attributesKey
            )
        } else false
        //使用双面
        if (!forbidden) {
            // Each later check runs only while forbidden is still false, so the first conflict
            // found decides the result.
            if (Mutex7125.listDuplexNotSupport.contains(
                    duplex
                )
            ) {
                forbidden =
                    Mutex7125.listPaperTypeWithDuplexNotSupport.contains(attributesKey)
            }
        }
        //使用标签尺寸
        if (!forbidden) {
            // This mirrors forbiddenCheckPaperSize: labels is blocked when the current size is one
            // that labels do not support.
            forbidden = if (attributesKey == PrinterSettings.MediaType.LABELS.toString()) {
                Mutex7125.listPaperSizeWithLabelsNoSupport.contains(paperSize)
            } else {
                false
            }
        }
        return forbidden
    }

}
