package com.zaltalor.cloud.api.entity.documentParse

/**
 * The converted pages of a document and the converter that made them; code tells whether the
 * conversion is done (2) or still running (1), message why it failed.
 */
data class PreviewUrlEntity(
    var transLib: String? = null,
    var urls: List<String>? = null,
    var code: Int = 0,
    var message: String? = null
)
