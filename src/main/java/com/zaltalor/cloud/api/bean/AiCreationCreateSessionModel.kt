/*
 * Every field has a default except parentId, which each constructor call must supply; round starts
 * at 1.
 */
package com.zaltalor.cloud.api.bean

data class AiCreationCreateSessionModel(
    val id: String = "",
    val sessionId: String = "",
    val pageId: String = "",
    val round: Int = 1,
    val model: String = "",
    val parentId: String,
)
