package com.zaltalor.lldHttp.entity.print.sendFile

/**
 * One page of a PDF to print (1-based) and the rotation it is printed with.
 */
data class PdfPageInfo(
    val pageIndex: Int,
    val rotateDegree: Int
)
