/*
 * Pairs a list of exam IDs with one question ID.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.bean

data class MistakesPayloadBean(
    // 试卷id
    val examIds: List<String>,
    // 试题id
    val textId: String,
)
