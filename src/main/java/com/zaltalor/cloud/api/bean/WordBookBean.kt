package com.zaltalor.cloud.api.bean

/**
 * A word book and its tags.
 */
data class WordBookBean(
    var id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var tags: List<Tag> = emptyList()
)
