/*
 * Holds one reply's state in two parallel parts, thinking and answer, each keeping a chunk list,
 * full text, typed-so-far text and a typing status string, plus model, status, timing and dislike
 * fields.
 */
package com.zaltalor.mobileprint.ai.creation.model

data class AiSessionReceiverMsg (
    var modelType: String = "DEEP_SEEK_V3",
    var status: String = "completed",
    var thinkingCompleted: Boolean = false,
    var thinkingTakesTime: Long = 0,
    var thinkingContent: String = "",
    // chunk list
    val thinkingContentList: MutableList<Content> = mutableListOf(),
    // typed/displayed content
    var typedThinkContent: String = "",
    // typewriter status
    var thinkingTypingStatus: String = TYPING,
    // AI response
    var content: String = "",
    val contentList: MutableList<Content> = mutableListOf(),
    var typedContent: String = "",
    var typingStatus: String = TYPING,
    var dislike: Boolean = false,
) {
    /**
     * Typing status values; both parts of a new instance start as TYPING.
     */
    companion object {
        const val TYPING = "typing"
        const val TYPING_COMPLETED = "typing_completed"
        const val TYPING_PAUSED = "typing_paused"
    }
}
