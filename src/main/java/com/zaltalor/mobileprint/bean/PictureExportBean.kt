/*
 * Pairs an exported picture path with a selection flag that starts checked.
 */
package com.zaltalor.mobileprint.bean

data class PictureExportBean(
        val path: String,
        var checked: Boolean = true
)
