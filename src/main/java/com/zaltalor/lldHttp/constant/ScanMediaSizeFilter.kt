/*
 * Lists, as MediaSize description strings, which paper sizes each scan source offers: fb, ADF and
 * ADF duplex. Membership is tested by string, so a MediaSize must first be turned into text
 * through toString() or description. adfFilter and adfDuplexFilter hold the same 12 sizes in the
 * same order. fbFilter is those 12 preceded by the three Flatbed sizes, 15 in total.
 */
package com.zaltalor.lldHttp.constant

/**
 * The lists are built once, on first access to the object. They are mutable ArrayLists behind val,
 * so adding or removing an entry through any reference changes that list for every caller. Each
 * list is a separate instance, so editing one leaves the others unchanged. The Flatbed sizes have
 * no branch in PageSize.getPageSize and so get the A4 pixel size there.
 */
object ScanMediaSizeFilter {

    /** 用于筛选出平板上支持的纸张类型 */
    val fbFilter = arrayListOf(
        PrinterSettings.MediaSize.Flatbed_216_297.toString(),
        PrinterSettings.MediaSize.Flatbed_216_3556.toString(),
        PrinterSettings.MediaSize.Flatbed_297_4318.toString(),
        PrinterSettings.MediaSize.A3_297_420.toString(),
        PrinterSettings.MediaSize.A4_210_297.toString(),
        PrinterSettings.MediaSize.A4_210_297_LEF.toString(),
        PrinterSettings.MediaSize.A5_148_210.toString(),
        PrinterSettings.MediaSize.A5_148_210_LEF.toString(),
        PrinterSettings.MediaSize.A6_105_148.toString(),
        PrinterSettings.MediaSize.B5_182_257_JIS.toString(),
        PrinterSettings.MediaSize.B5_182_257_JIS_LEF.toString(),
        PrinterSettings.MediaSize.Letter_85_11.toString(),
        PrinterSettings.MediaSize.Letter_85_11_LEF.toString(),
        PrinterSettings.MediaSize.Legal_85_14.toString(),
        PrinterSettings.MediaSize.Folio_85_13.toString(),
    )

    /** 用于筛选出ADF上支持的纸张类型 */
    val adfFilter = arrayListOf(
        PrinterSettings.MediaSize.A3_297_420.toString(),
        PrinterSettings.MediaSize.A4_210_297.toString(),
        PrinterSettings.MediaSize.A4_210_297_LEF.toString(),
        PrinterSettings.MediaSize.A5_148_210.toString(),
        PrinterSettings.MediaSize.A5_148_210_LEF.toString(),
        PrinterSettings.MediaSize.A6_105_148.toString(),
        PrinterSettings.MediaSize.B5_182_257_JIS.toString(),
        PrinterSettings.MediaSize.B5_182_257_JIS_LEF.toString(),
        PrinterSettings.MediaSize.Letter_85_11.toString(),
        PrinterSettings.MediaSize.Letter_85_11_LEF.toString(),
        PrinterSettings.MediaSize.Legal_85_14.toString(),
        PrinterSettings.MediaSize.Folio_85_13.toString(),
    )

    /** 用于筛选出ADF_DUPLEX上支持的纸张类型 */
    val adfDuplexFilter = arrayListOf(
        PrinterSettings.MediaSize.A3_297_420.toString(),
        PrinterSettings.MediaSize.A4_210_297.toString(),
        PrinterSettings.MediaSize.A4_210_297_LEF.toString(),
        PrinterSettings.MediaSize.A5_148_210.toString(),
        PrinterSettings.MediaSize.A5_148_210_LEF.toString(),
        PrinterSettings.MediaSize.A6_105_148.toString(),
        PrinterSettings.MediaSize.B5_182_257_JIS.toString(),
        PrinterSettings.MediaSize.B5_182_257_JIS_LEF.toString(),
        PrinterSettings.MediaSize.Letter_85_11.toString(),
        PrinterSettings.MediaSize.Letter_85_11_LEF.toString(),
        PrinterSettings.MediaSize.Legal_85_14.toString(),
        PrinterSettings.MediaSize.Folio_85_13.toString(),
    )
}
