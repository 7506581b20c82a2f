/*
 * Integer status codes for a print's outcome or progress.
 */
package com.zaltalor.entity.printJob

object ShowPrintResult {
    const val PRINT_FINISH = 0x01

    const val PRINT_CANCEL =0x00

    const val PRINTING = 0x02

    const val PRINT_FAIL = 0x03

}
