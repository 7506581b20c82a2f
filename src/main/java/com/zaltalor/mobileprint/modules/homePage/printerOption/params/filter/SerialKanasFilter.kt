/*
 * Decides which print-setting options are disabled on printers using this filter, with its
 * conflict tables kept in the companion object. Each check compares a candidate key against the
 * current feeder, size, duplex or paper type in PrintSettingUIBean and returns true on conflict.
 * Feeder and size restrictions are tested both ways, as are paper type against trays and paper
 * type against duplex. Some tests use String.contains, which matches substrings, while the array
 * lookups need an exact match.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter

import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean

//6224使用
class SerialKanasFilter:IDisabledFilter {
    companion object{
        /**
         * These paper types conflict with duplex values in Mutex6224.listDuplexNotSupport and with
         * the trays in listNotFeederTypeSupportAndPaperType.
         */
        val listPaperTypeNotSupport: Array<String> = arrayOf(
            PrinterSettings.MediaType.TRANSPARENCY.toString(),
            PrinterSettings.MediaType.ENVELOPE.toString(),
            PrinterSettings.MediaType.LABELS.toString(),
            PrinterSettings.MediaType.POST_CARD.toString(),
            PrinterSettings.MediaType.CARD_STOCK.toString()
        )

        val listNotFeederTypeSupportAndPaperType: Array<String> = arrayOf(
            PrinterSettings.MediaSource.TRAY_1.toString(),
            PrinterSettings.MediaSource.TRAY_2.toString(),
            PrinterSettings.MediaSource.TRAY_3.toString(),
            PrinterSettings.MediaSource.TRAY_4.toString(),
            PrinterSettings.MediaSource.INTERNAL_HIGH_CAPACITY.toString(),
            PrinterSettings.MediaSource.EXTERNAL_HIGH_CAPACITY.toString()
        )

        /**
         * These are the high-capacity feeders that cannot take the sizes in
         * listNotPaperSizeSupportAndFeeder.
         */
        val listNotFeederTypeSupportAndPaperSize: Array<String> =
            arrayOf<String>(
                PrinterSettings.MediaSource.INTERNAL_HIGH_CAPACITY.toString(),
                PrinterSettings.MediaSource.EXTERNAL_HIGH_CAPACITY.toString()
            )

        val listNotPaperSizeSupportAndFeeder: Array<String> =
            arrayOf<String>(
                PrinterSettings.MediaSize.A3_297_420.toString(),
                PrinterSettings.MediaSize.A5_148_210.toString(),
                PrinterSettings.MediaSize.A5_148_210_LEF.toString(),
                PrinterSettings.MediaSize.B5_182_257_JIS.toString(),
                PrinterSettings.MediaSize.Letter_85_11.toString()
            )
    }

    override fun forbiddenCheckPaperSize(
        attributesKey: String,
        setting: PrintSettingUIBean
    ): Boolean {
        var notSupport = false
        //设备
        val oriFeeder = setting.feeder
        // Size limits apply only when the current feeder string does not contain the multipurpose
        // tray key.
        if (!oriFeeder.contains(PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString())) {
            // Any size key containing the A4 value is never blocked.
            if (!attributesKey.contains(PrinterSettings.MediaSize.A4_210_297.toString())) {
                if (attributesKey.contains(PrinterSettings.MediaSize.A5_148_210_LEF.toString())) {
                    // Inside this branch the feeder is already known not to be multipurpose, so A5
                    // LEF is always blocked here.
                    notSupport =
                        !oriFeeder.contains(PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString())
                } else {
                    // For other sizes only the high-capacity feeders restrict; for example, an
                    // INTERNAL_HIGH_CAPACITY feeder with the A3 key returns true.
                    if (listNotFeederTypeSupportAndPaperSize.contains(
                            oriFeeder
                        )
                    ) {
                        notSupport = listNotPaperSizeSupportAndFeeder.contains(attributesKey)
                    }
                }
            }
        }
        return notSupport
    }

    override fun forbiddenCheckFeederType(
        attributesKey: String,
        setting: PrintSettingUIBean,
        isAllDisable: Boolean,
        isSelect: Boolean
    ): Boolean {
        var notSupport = false
        //纸张
        val oriPaperType = setting.paperType

        //尺寸
        val oriPaperSize = setting.paperSize

        if (!attributesKey.contains(PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString())
            && !attributesKey.contains(PrinterSettings.MediaSource.AUTOMATIC_TRAY.toString())
        ) {
            if (oriPaperSize.contains(PrinterSettings.MediaSize.A4_210_297.toString())) {
            }
        }

        // When the current size contains A5 LEF, every feeder key without the multipurpose tray
        // value is blocked.
        if (oriPaperSize.contains(PrinterSettings.MediaSize.A5_148_210_LEF.toString())) {
            notSupport =
                !attributesKey.contains(PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString())
        }
        //当前使用的设备与被判定的设备一致，并且当前使用的尺寸与被判定尺寸一致时 不支持
        if (listNotFeederTypeSupportAndPaperSize.contains(
                attributesKey
            ) && listNotPaperSizeSupportAndFeeder.contains(oriPaperSize)
        ) {
            notSupport = true
        }

        // The paper-type and ParamsUtil checks run only if no size conflict was found. For
        // example, TRAY_1 with an ENVELOPE paper type returns true.
        if (!notSupport) {
            if (listNotFeederTypeSupportAndPaperType.contains(
                    attributesKey
                ) && listPaperTypeNotSupport.contains(oriPaperType)) {
                notSupport = true
            }
            if(!notSupport){
                // The last fallback passes both flags unchanged to
                // ParamsUtil.isFeederMultipurposeTray.
                notSupport = ParamsUtil.isFeederMultipurposeTray(attributesKey, isAllDisable, isSelect)
            }
        }
        return notSupport
    }

    override fun forbiddenCheckDuplex(
        attributesKey: String,
        setting: PrintSettingUIBean
    ): Boolean {
        //纸张
        val oriPaperType = setting.paperType
        // A duplex key is blocked only when it is in Mutex6224.listDuplexNotSupport and the
        // current paper type is also in listPaperTypeNotSupport.
        return if (Mutex6224.listDuplexNotSupport.contains(attributesKey) && listPaperTypeNotSupport.contains(
                oriPaperType
            )
        ) {
            true
        } else false
    }

    override fun forbiddenCheckPaperType(
        attributesKey: String,
        setting: PrintSettingUIBean
    ): Boolean {
        var notSupport = false
        val oriDuplex = setting.duplex
        val oriFeeder = setting.feeder

        // Only types in listPaperTypeNotSupport can be blocked here, and only when the current
        // duplex value or the current feeder conflicts.
        if (listPaperTypeNotSupport.contains(attributesKey)) {
            if (Mutex6224.listDuplexNotSupport.contains(
                    oriDuplex
                )
            ) {
                notSupport = true
            }
            if(!notSupport){
                // A current feeder of TRAY_2, for example, blocks all five restricted types even
                // with no duplex conflict.
                if (listNotFeederTypeSupportAndPaperType.contains(
                        oriFeeder
                    )
                ) {
                    notSupport = true
                }
            }
        }
        return notSupport
    }

}
