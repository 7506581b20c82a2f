/*
 * Groups three required lists: common strings, Prompt labels and AIModel entries.
 */
package com.zaltalor.cloud.api.bean

data class AiCreationDataModel(
    val common: List<String>,
    val labels: List<Prompt>,
    val models: List<AIModel>,
)
