package com.zaltalor.mobileprint.utils

/**
 * The two typewriters of an AI answer: one for the thinking text and one for the answer text.
 * Each poll of an answer brings the next piece of text, and each piece is typed after the ones
 * given before.
 */
class TypeWriterManager private constructor() {

    private val thinkingContentTypeWriter = TypeWriter(THINKING_CONTENT_ID)
    private val contentTypeWriter = TypeWriter(CONTENT_ID)

    /** A new listener is a new answer's screen: it starts with nothing typed or cancelled. */
    fun setUpThinkingContentTypeWriter(listener: TypeWriter.OnTypewriterListener) {
        thinkingContentTypeWriter.reset()
        thinkingContentTypeWriter.onTypewriterListener = listener
    }

    fun setUpContentTypeWriter(listener: TypeWriter.OnTypewriterListener) {
        contentTypeWriter.reset()
        contentTypeWriter.onTypewriterListener = listener
    }

    fun typeThinkingContentText(thinkingContent: String, endAdding: Boolean) {
        thinkingContentTypeWriter.type(thinkingContent, endAdding)
    }

    fun typeContentText(content: String, endAdding: Boolean) {
        contentTypeWriter.type(content, endAdding)
    }

    /** Pieces of the answer that arrived while the thinking text was still being typed. */
    fun typeContentText(contents: List<String>, endAdding: Boolean) {
        contentTypeWriter.type(contents, endAdding)
    }

    fun endThinkingContentTypewriter() {
        thinkingContentTypeWriter.endTypewriter()
    }

    fun endContentTypewriter() {
        contentTypeWriter.endTypewriter()
    }

    fun cancelTypewriter() {
        thinkingContentTypeWriter.cancelTypewriter()
        contentTypeWriter.cancelTypewriter()
    }

    /** Ready for a new answer. */
    fun resetTypewriter() {
        thinkingContentTypeWriter.reset()
        contentTypeWriter.reset()
    }

    companion object {
        private const val THINKING_CONTENT_ID = "thinking_content"
        private const val CONTENT_ID = "content"

        val instance: TypeWriterManager by lazy { TypeWriterManager() }
    }
}
