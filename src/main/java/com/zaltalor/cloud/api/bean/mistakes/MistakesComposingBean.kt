package com.zaltalor.cloud.api.bean.mistakes

/**
 * The document composed from chosen mistakes.
 */
data class MistakesComposingBean(
    var textId: String? = null,
    var textName: String? = null,
    var textUrl: String? = null
)
