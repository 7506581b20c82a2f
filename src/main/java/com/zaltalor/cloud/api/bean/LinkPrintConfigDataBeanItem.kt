/*
 * One guide list entry: id, title, icon, guide content and per-platform skip values.
 */
package com.zaltalor.cloud.api.bean

data class LinkPrintConfigDataBeanItem(
    val content: LinkGuideContentBean,
    val icon: String,
    val iconResId: Int,
    val id: Int,
    val title: String,
    val androidSkip: String,
    val iosSkip: String
)
