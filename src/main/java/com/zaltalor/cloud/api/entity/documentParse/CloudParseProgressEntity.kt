/*
 * Carries a parse progress value together with the key it belongs to.
 */
package com.zaltalor.cloud.api.entity.documentParse

data class CloudParseProgressEntity(
    val progress: Int,

    val key: String
)
