/*
 * Holds fixed conflict tables, stored as the toString() text of PrinterSettings constants, for
 * two-sided modes, paper sizes, paper types and trays. Each table is a shared array on a singleton
 * object. Nothing here applies the tables; this object only declares them.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter

import com.zaltalor.lldHttp.constant.PrinterSettings

/**
 * Unlike the other tables of this kind, the two-sided list here has four entries, covering both
 * the manual and the automatic short- and long-edge modes.
 */
object Mutex2142A {


    /**
     * 无法使用的双面打印选项（自动 / 手动）
     */
    val listDuplexNotSupport = arrayOf(
        PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE_MANUAL.toString(),
        PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE_MANUAL.toString(),
        PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE.toString(),
        PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE.toString()
    )

    //A5、B5JIS 纸张尺寸
    val listPaperSizeNoWithDuplexSupport = arrayOf(
        PrinterSettings.MediaSize.A5_148_210.toString(),
        PrinterSettings.MediaSize.A5_148_210_LEF.toString(),
        PrinterSettings.MediaSize.B5_182_257_JIS.toString()
    )

    //选择下列纸张类型时，无法双面打印 checkPaperType
    val listPaperTypeWithDuplexNotSupport = arrayOf(
        PrinterSettings.MediaType.PAPER_LIGHTWEIGHT.toString(),
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_1.toString(),
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_EXTRA.toString(),
        PrinterSettings.MediaType.ENVELOPE.toString(),
        PrinterSettings.MediaType.CARD_STOCK.toString(),
        PrinterSettings.MediaType.LABELS.toString(),//单面
        PrinterSettings.MediaType.TRANSPARENCY.toString()
    )

    /**
     * 选择下列纸张类型时，无法使用Feeder2、Feeder3或Optional Cassettes
     */
    val listPaperTypeWithFeederNotSupport = arrayOf(
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_EXTRA.toString(),
        PrinterSettings.MediaType.ENVELOPE.toString(),
        PrinterSettings.MediaType.CARD_STOCK.toString(),
        PrinterSettings.MediaType.LABELS.toString()//单面
    )

    // Multi Purpose Tray
    val multiFunctionalPaperTypeWithFeederNotSupport = arrayOf(
        PrinterSettings.MediaType.PAPER_RECYCLED.toString(),
        PrinterSettings.MediaType.TRANSPARENCY.toString()

    )
    /**
     * Equals listPaperTypeWithFeederNotSupport plus TRANSPARENCY, five entries in all; the
     * multipurpose tray table above holds only recycled paper and transparency.
     */
    val optionalPaperTypeWithFeederNotSupport = arrayOf(
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_EXTRA.toString(),
        PrinterSettings.MediaType.ENVELOPE.toString(),
        PrinterSettings.MediaType.CARD_STOCK.toString(),
        PrinterSettings.MediaType.LABELS.toString(),//单面
        PrinterSettings.MediaType.TRANSPARENCY.toString()
    )
}
