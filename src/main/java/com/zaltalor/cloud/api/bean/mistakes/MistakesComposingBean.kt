package com.zaltalor.cloud.api.bean.mistakes

/**
 * The document composed from chosen mistakes.
 */
data class MistakesComposingBean(
    var textId: String = "",
    var textName: String = "",
    var textUrl: String = ""
)
