package com.zaltalor.cloud.api.entity.documentParse

/**
 * The queue key of a document conversion.
 */
data class PreviewId(
    var key: String? = null
)
