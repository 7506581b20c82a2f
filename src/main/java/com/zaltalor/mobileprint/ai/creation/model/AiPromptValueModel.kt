/*
 * Pairs one prompt value string with a mutable checked flag.
 */
package com.zaltalor.mobileprint.ai.creation.model

data class AiPromptValueModel (
    val value: String = "",
    var checked: Boolean = false
)
