package com.zaltalor.cloud.api.entity.documentParse

/**
 * A file the cloud stored.
 */
data class UploadFileResult2(
    var fileName: String? = null,
    var url: String? = null
)
