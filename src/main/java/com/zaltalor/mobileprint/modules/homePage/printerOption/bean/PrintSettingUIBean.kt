/*
 * Holds the values behind the print settings screen, each with a starting default: one copy, ALL
 * range with empty text, portrait, ONE_TO_ONE layout, NONE_PREVIEW status, A4, one-sided,
 * monochrome, collated, plain paper and feeder "auto". Most printer options are kept as the
 * description strings of the PrinterSettings constants rather than as the constants. clone gives a
 * screen a separate object to edit.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.bean

import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PrinterSettings

/**
 *  Description: 打印设置界面参数
 */
class PrintSettingUIBean(
    var numOfCopies: Int = 1,
    var range: Pair<PrintRangeTypeEnum, String> = Pair(PrintRangeTypeEnum.ALL, ""),
    var isPortrait: Boolean = true,
    var multiType: MultiToOneType = MultiToOneType.ONE_TO_ONE,
    var currentPreviewStatusType: PreviewStatusType = PreviewStatusType.NONE_PREVIEW,

    var paperSize : String = PrinterSettings.MediaSize.A4_210_297.description,
    var duplex : String = PrinterSettings.PrintSides.ONE_SIDED.description,
    var colorMode : String = PrinterSettings.PrintColorMode.MONOCHROME.description,
    var density : String = PrinterSettings.PrintDensity.DEFAULT.description,
    var collate : String = PrinterSettings.PrinterCollate.COLLATE.description,
    var feeder : String = "auto",
    var paperType : String = PrinterSettings.MediaType.PAPER_PLAIN_1.description,
    var gammaIndex : Int = 0,
    var halftoneIndex: Int = 0,
    var cropPrintMargins: Boolean = false,
    var docName: String = "",
    var printingFunctionType: String = "1",
    var enableTextEnhancement: Boolean = false,
) {
    /**
     * Passes every constructor field into a new instance, so reassigning a property on the copy
     * leaves the original unchanged. A field added to the constructor but not passed here gets its
     * default in the copy.
     */
    fun clone(): PrintSettingUIBean {
        return PrintSettingUIBean(
            numOfCopies = numOfCopies,
            range = range,
            isPortrait = isPortrait,
            multiType = this.multiType,
            currentPreviewStatusType = this.currentPreviewStatusType,

            paperSize = paperSize,
            duplex = duplex,
            colorMode = colorMode,
            density = density,
            collate = collate,
            feeder = feeder,
            paperType = paperType,
            gammaIndex = gammaIndex,
            halftoneIndex = halftoneIndex,
            cropPrintMargins = cropPrintMargins,
            docName = docName,
            printingFunctionType = printingFunctionType,
            enableTextEnhancement = enableTextEnhancement
        )
    }
}
