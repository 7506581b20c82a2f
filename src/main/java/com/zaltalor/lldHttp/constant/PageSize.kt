/*
 * Maps paper-size identifiers to fixed width and height pairs in pixels. Lookups can start from a
 * PrinterSettings.MediaSize value, which is turned into its description string, or from a string
 * compared against each MediaSize constant's toString(). Text that matches nothing falls back to
 * the A4 pair. A deprecated helper turns an integer index into one of those toString() strings, in
 * the same order as the lookup's branches, so its output can be passed straight back into the
 * string lookup.
 */
package com.zaltalor.lldHttp.constant

/**
 * Both dimensions are mutable, but every lookup builds a new instance, so changing one returned
 * PageSize does not affect later lookups. Being a data class, two instances are equal when their
 * width and height match.
 */
data class PageSize(
    var width: Int,
    var height: Int
) {
    companion object {
        /**
         * Delegates to the string overload with the enum's description, so the match depends on
         * that description equalling some constant's toString() text; if nothing matches, the
         * result is the A4 fallback.
         */
        fun getPageSize(type: PrinterSettings.MediaSize): PageSize {
            return getPageSize(type.description)
        }

        // Pixel dimensions of the supported paper sizes; unknown sizes fall back to A4
        fun getPageSize(type: String): PageSize {
            // Matching is exact, case-sensitive string equality, tested in order until one branch
            // returns. Each LEF variant returns its base size with width and height swapped, e.g.
            // A5 gives 3496 x 4960 while A5 LEF gives 4960 x 3496.
            if (type == PrinterSettings.MediaSize.A4_210_297.toString()) {
                return PageSize(
                    4960,
                    7016
                )
            } else if (type == PrinterSettings.MediaSize.A5_148_210.toString()) {
                return PageSize(
                    3496,
                    4960
                )
            } else if (type == PrinterSettings.MediaSize.A5_148_210_LEF.toString()) {
                return PageSize(
                    4960,
                    3496
                )
            } else if (type == PrinterSettings.MediaSize.Letter_85_11.toString()) {
                return PageSize(
                    5100,
                    6600
                )
            } else if (type == PrinterSettings.MediaSize.A3_297_420.toString()) {
                return PageSize(
                    7016,
                    9921
                )
            } else if (type == PrinterSettings.MediaSize.B4_257_364_JIS.toString()) {
                return PageSize(
                    6070,
                    8598
                )
            } else if (type == PrinterSettings.MediaSize.B5_182_257_JIS.toString()) {
                return PageSize(
                    4299,
                    6070
                )
            } else if (type == PrinterSettings.MediaSize.B5_182_257_JIS_LEF.toString()) {
                return PageSize(
                    6070,
                    4299
                )
            } else if (type == PrinterSettings.MediaSize.Letter_85_11_LEF.toString()) {
                return PageSize(
                    6600,
                    5100
                )
            } else if (type == PrinterSettings.MediaSize.A6_105_148.toString()) {
                return PageSize(
                    2480,
                    3496
                )
            } else if (type == PrinterSettings.MediaSize.Statement_55_85.toString()) {
                return PageSize(
                    3307,
                    5102
                )
            } else if (type == PrinterSettings.MediaSize.Statement_55_85_LEF.toString()) {
                return PageSize(
                    5102,
                    3307
                )
            } else if (type == PrinterSettings.MediaSize.K8_279_390.toString()) {
                return PageSize(
                    6378,
                    9212
                )
            } else if (type == PrinterSettings.MediaSize.K16_185_260.toString()) {
                return PageSize(
                    4370,
                    6141
                )
            } else if (type == PrinterSettings.MediaSize.K16_185_260_LEF.toString()) {
                return PageSize(
                    6141,
                    4370
                )
            } else if (type == PrinterSettings.MediaSize.Paper_11_17.toString()) {
                return PageSize(
                    6590,
                    10200
                )
            } else if (type == PrinterSettings.MediaSize.A4_210_297_LEF.toString()) {
                return PageSize(
                    7016,
                    4960
                )
            } else if (type == PrinterSettings.MediaSize.Legal_85_14.toString()) {
                return PageSize(
                    5100,
                    8400
                )
            } else if (type == PrinterSettings.MediaSize.Folio_85_13.toString()) {
                return PageSize(
                    5102,
                    7795
                )
            } else if (type == PrinterSettings.MediaSize.Oficio_85_134.toString()) {
                return PageSize(
                    5102,
                    8102
                )
            }
            // Reached for any string that matched no branch, including an empty string, and
            // returns the same pair as the A4 branch.
            return PageSize(
                4960,
                7016
            )
        }

        /**
         * 后续会废弃，暂时供打印设置页面兼容处理
         */
        @Deprecated("后续会废弃，暂时供打印设置页面兼容处理")
        fun getHttpSDKPaperStr(paper: Int): String {
            // The array is rebuilt on every call and indexed directly, so index 0 gives the A4
            // string and index 19 the Oficio one. An index below 0 or above 19 throws
            // ArrayIndexOutOfBoundsException rather than falling back to a default.
            return arrayOf(
                PrinterSettings.MediaSize.A4_210_297.toString(),
                PrinterSettings.MediaSize.A5_148_210.toString(),
                PrinterSettings.MediaSize.A5_148_210_LEF.toString(),
                PrinterSettings.MediaSize.Letter_85_11.toString(),
                PrinterSettings.MediaSize.A3_297_420.toString(),
                PrinterSettings.MediaSize.B4_257_364_JIS.toString(),
                PrinterSettings.MediaSize.B5_182_257_JIS.toString(),
                PrinterSettings.MediaSize.B5_182_257_JIS_LEF.toString(),
                PrinterSettings.MediaSize.Letter_85_11_LEF.toString(),
                PrinterSettings.MediaSize.A6_105_148.toString(),
                PrinterSettings.MediaSize.Statement_55_85.toString(),
                PrinterSettings.MediaSize.Statement_55_85_LEF.toString(),
                PrinterSettings.MediaSize.K8_279_390.toString(),
                PrinterSettings.MediaSize.K16_185_260.toString(),
                PrinterSettings.MediaSize.K16_185_260_LEF.toString(),
                PrinterSettings.MediaSize.Paper_11_17.toString(),
                PrinterSettings.MediaSize.A4_210_297_LEF.toString(),
                PrinterSettings.MediaSize.Legal_85_14.toString(),
                PrinterSettings.MediaSize.Folio_85_13.toString(),
                PrinterSettings.MediaSize.Oficio_85_134.toString()
            )[paper]
        }
    }
}
