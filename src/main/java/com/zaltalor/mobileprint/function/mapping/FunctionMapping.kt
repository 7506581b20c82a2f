package com.zaltalor.mobileprint.function.mapping

object FunctionMapping {
    /**
     * Keys must match exactly, including case. Calling get with any unlisted URI returns null, and
     * mapOf keeps the listed order when the map is iterated.
     */
    val filesFromMap = mapOf(
        "pt://com.zaltalor.mobile/linkPrint" to "WEBPAGE_PRINT",
        "pt://com.zaltalor.mobile/printerScan" to "PRINTER_SCAN",
        "pt://com.zaltalor.mobile/phoneScan" to "PICTURE_SCAN",
        "pt://com.zaltalor.mobile/copyBook" to "COPYBOOK_EXERCISE",
        "pt://com.zaltalor.mobile/dictation" to "SPELLING_EXERCISE",
        "pt://com.zaltalor.mobile/oralMath" to "ORAL_EXERCISE",
        "pt://com.zaltalor.mobile/paperRefurbish" to "EXAMPAPER_REFURBISH",
        "pt://com.zaltalor.mobile/picturePrintPreview" to "PICTURE_PRINT"
    )

}
