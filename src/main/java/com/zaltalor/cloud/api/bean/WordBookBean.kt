package com.zaltalor.cloud.api.bean

/**
 * A word book and its tags.
 */
data class WordBookBean(
    var id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var tags: List<Tag> = emptyList(),
    var menus: List<WordBookMenu>? = null
) {
    /** A menu of the book: its lessons. */
    class WordBookMenu(var name: String? = null, var resources: List<WordBookResource> = emptyList()) {
        /** A lesson the user can tick; position orders the list. */
        class WordBookResource(
            var resource_id: String? = null,
            var name: String? = null,
            var icon: String? = null,
            var position: Int = 0,
            var isSelected: Boolean = false
        )
    }
}
