package com.zaltalor.cloud.api.bean

/**
 * A tag of a word book.
 */
data class Tag(
    var id: String? = null,
    var name: String? = null
)
