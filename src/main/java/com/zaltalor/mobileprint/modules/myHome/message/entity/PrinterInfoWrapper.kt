/*
 * Pairs a user agent with the printers listed for feedback.
 */
package com.zaltalor.mobileprint.modules.myHome.message.entity

data class PrinterInfoWrapper(
    val userAgent: String?,
    val devices: List<PrinterInfo>
)
