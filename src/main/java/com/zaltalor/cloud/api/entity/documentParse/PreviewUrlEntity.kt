package com.zaltalor.cloud.api.entity.documentParse

/**
 * The converted pages of a document and the converter that made them.
 */
data class PreviewUrlEntity(
    var transLib: String? = null,
    var urls: List<String>? = null
)
