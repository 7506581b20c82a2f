/*
 * Holds a download URL and the target file path and name, each defaulting to empty.
 */
package com.zaltalor.entity.eventbus

data class ContentTemplateDownloadEvent(
    val url: String = "",
    val filePath: String = "",
    val fileName: String = "",
)
