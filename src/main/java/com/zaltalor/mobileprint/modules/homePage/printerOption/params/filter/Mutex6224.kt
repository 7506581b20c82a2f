/*
 * Lists, as the toString() text of PrinterSettings constants, the two-sided modes, paper sizes and
 * paper types that conflict with one another or with extra feeders, as plain shared arrays with no
 * logic.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter

import com.zaltalor.lldHttp.constant.PrinterSettings

/**
 * Its A5, A5 landscape and B5 JIS size list matches Mutex2142A's; the two-sided list covers only
 * the automatic short- and long-edge modes.
 */
object Mutex6224 {
    /**
     * print sides 无法双面打印
     */
    val listDuplexNotSupport = arrayOf(
        PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE.toString(),
        PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE.toString()
    )

    //A5（A5/A5横向）、B5JIS 无法使用
    val listPaperSizeNoWithDuplexSupport = arrayOf(
        PrinterSettings.MediaSize.A5_148_210.toString(),
        PrinterSettings.MediaSize.A5_148_210_LEF.toString(),
        PrinterSettings.MediaSize.B5_182_257_JIS.toString()
    )

    /**
     * Nine paper types that rule out two-sided printing: the feeder table below plus
     * PAPER_LIGHTWEIGHT, so lightweight paper blocks duplex but not the extra feeders.
     */
    val listPaperTypeWithDuplexNotSupport = arrayOf(
        PrinterSettings.MediaType.PAPER_LIGHTWEIGHT.toString(),
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_1.toString(),
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_2.toString(),
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_3.toString(),
        PrinterSettings.MediaType.LABELS_GLOSSY.toString(),//单面
        PrinterSettings.MediaType.LABELS_MATTE.toString(),//单面
        PrinterSettings.MediaType.ENVELOPE.toString(),//单面
        PrinterSettings.MediaType.CARD_STOCK.toString(),//单面
        PrinterSettings.MediaType.TRANSPARENCY.toString()//单面
    )

    /**
     *无法使用Feeder2、Feeder3
     */
    val listPaperTypeWithFeederNotSupport = arrayOf(
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_1.toString(),
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_2.toString(),
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_3.toString(),
        PrinterSettings.MediaType.LABELS_GLOSSY.toString(),//单面
        PrinterSettings.MediaType.LABELS_MATTE.toString(),//单面
        PrinterSettings.MediaType.ENVELOPE.toString(),//单面
        PrinterSettings.MediaType.CARD_STOCK.toString(),//单面
        PrinterSettings.MediaType.TRANSPARENCY.toString()//单面
    )
}
