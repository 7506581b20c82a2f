/*
 * Groups a category label with its list of selectable prompt values.
 */
package com.zaltalor.mobileprint.ai.creation.model

data class AiPromptModel (
    val category: String = "",
    val values: List<AiPromptValueModel>
)
