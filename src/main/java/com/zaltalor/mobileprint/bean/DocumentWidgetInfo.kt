/*
 * Entry data with text, background resource and sort key; only newTag can change.
 */
package com.zaltalor.mobileprint.bean

data class DocumentWidgetInfo (
    val label:String,
    val secondaryLabel:String,
    val backgroundRes:Int,
    val sort:Int,
    var newTag:Boolean = false
)
