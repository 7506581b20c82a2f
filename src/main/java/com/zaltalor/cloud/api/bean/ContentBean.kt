package com.zaltalor.cloud.api.bean

/**
 * One content resource in detail.
 */
data class ContentBean(
    var id: String? = null,
    var name: String? = null,
    var previewImages: List<String>? = null,
    var uploadFiles: List<String>? = null
)
