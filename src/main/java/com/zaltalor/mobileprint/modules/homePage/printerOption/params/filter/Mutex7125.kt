/*
 * Defines fixed conflict tables, stored as the toString() text of PrinterSettings constants, for
 * two-sided modes, paper types and paper sizes. It only supplies shared arrays and applies none of
 * them. Unlike the other tables of this kind, it has no size-versus-duplex list; sizes are tied to
 * label paper instead.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter

import com.zaltalor.lldHttp.constant.PrinterSettings

/**
 * The duplex-blocking type list has nine entries and the feeder-blocking list has seven. The
 * feeder list leaves out PAPER_LIGHTWEIGHT and PAPER_HEAVYWEIGHT_1, so those types block duplex
 * but still allow the extra trays. The labels size list adds A3 and B5 JIS landscape to A5, A5
 * landscape and B5 JIS.
 */
object Mutex7125 {

    /**
     * 无法双面打印
     */
    val listDuplexNotSupport = arrayOf(
        PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE.toString(),
        PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE.toString()
    )

    /**
     * 选择下列纸张类型时，无法双面打印
     */
    val listPaperTypeWithDuplexNotSupport = arrayOf(
        PrinterSettings.MediaType.PAPER_LIGHTWEIGHT.toString(),
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_1.toString(),
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_2.toString(),
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_3.toString(),
        PrinterSettings.MediaType.LABELS_GLOSSY.toString(),//单面
        PrinterSettings.MediaType.LABELS_MATTE.toString(),//单面
        PrinterSettings.MediaType.LABELS.toString(),//单面
        PrinterSettings.MediaType.ENVELOPE.toString(),//单面
        PrinterSettings.MediaType.CARD_STOCK.toString()//单面
    )

    /**
     * 选择下列纸张类型时，无法使用FeederA 或 Optional Cassettes
     */
    val listPaperTypeWithFeederNotSupport = arrayOf(
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_2.toString(),
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_3.toString(),
        PrinterSettings.MediaType.ENVELOPE.toString(),//单面
        PrinterSettings.MediaType.CARD_STOCK.toString(),//单面
        PrinterSettings.MediaType.LABELS_GLOSSY.toString(),//单面
        PrinterSettings.MediaType.LABELS_MATTE.toString(),//单面
        PrinterSettings.MediaType.LABELS.toString()//单面
    )

    /**
     * 选择标签纸时，下列纸张尺寸无法使用
     */
    val listPaperSizeWithLabelsNoSupport = arrayOf(
        PrinterSettings.MediaSize.A3_297_420.toString(),
        PrinterSettings.MediaSize.A5_148_210.toString(),
        PrinterSettings.MediaSize.A5_148_210_LEF.toString(),
        PrinterSettings.MediaSize.B5_182_257_JIS.toString(),
        PrinterSettings.MediaSize.B5_182_257_JIS_LEF.toString()
    )


}
