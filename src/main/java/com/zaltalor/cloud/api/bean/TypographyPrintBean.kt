/*
 * Pairs the PDF and PNG URLs of one typography print result.
 */
package com.zaltalor.cloud.api.bean

data class TypographyPrintBean(
    val pdfUrl: String,
    val pngUrl: String
)
