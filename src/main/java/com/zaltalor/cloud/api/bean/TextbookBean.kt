package com.zaltalor.cloud.api.bean

/**
 * A textbook (or textbook version).
 */
data class TextbookBean(
    var id: String? = null,
    var name: String? = null
)
