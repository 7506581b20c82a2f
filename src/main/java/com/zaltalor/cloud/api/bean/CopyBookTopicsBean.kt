package com.zaltalor.cloud.api.bean

/**
 * The topics of a copybook category.
 */
data class CopyBookTopicsBean(
    var topics: MutableList<Topic> = mutableListOf()
) {
    data class Topic(
        var id: String? = null,
        var name: String? = null,
        var icon: String? = null
    )
}
