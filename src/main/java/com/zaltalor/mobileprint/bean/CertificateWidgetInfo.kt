/*
 * Holds the icon resource, label resource and type code for one entry.
 */
package com.zaltalor.mobileprint.bean

data class CertificateWidgetInfo(
    val iconRes: Int,
    val labelRes: Int,
    val type: Int //证件类型
)
