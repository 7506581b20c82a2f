package com.zaltalor.cloud.api.bean

/**
 * The pages generated for a word book.
 */
data class WordBookGenResource(
    var name: String? = null,
    var previewImages: List<String> = emptyList(),
    var uploadFiles: List<String> = emptyList()
)
