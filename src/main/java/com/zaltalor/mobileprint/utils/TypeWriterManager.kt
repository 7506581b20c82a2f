package com.zaltalor.mobileprint.utils

/**
 * The two typewriters of an AI answer: one for the thinking text and one for the answer text.
 * The String forms take the whole text received so far and type only what was not given yet.
 */
class TypeWriterManager private constructor() {

    private val thinkingContentTypeWriter = TypeWriter(THINKING_CONTENT_ID)
    private val contentTypeWriter = TypeWriter(CONTENT_ID)

    /** How much of the thinking text and of the answer text has been handed to the typewriters. */
    private var thinkingContentGivenLength = 0
    private var contentGivenLength = 0

    fun setUpThinkingContentTypeWriter(listener: TypeWriter.OnTypewriterListener) {
        thinkingContentTypeWriter.onTypewriterListener = listener
    }

    fun setUpContentTypeWriter(listener: TypeWriter.OnTypewriterListener) {
        contentTypeWriter.onTypewriterListener = listener
    }

    fun typeThinkingContentText(thinkingContent: String, endAdding: Boolean) {
        thinkingContentTypeWriter.type(newPart(thinkingContent, thinkingContentGivenLength), endAdding)
        thinkingContentGivenLength = maxOf(thinkingContentGivenLength, thinkingContent.length)
    }

    fun typeContentText(content: String, endAdding: Boolean) {
        contentTypeWriter.type(newPart(content, contentGivenLength), endAdding)
        contentGivenLength = maxOf(contentGivenLength, content.length)
    }

    /** Pieces of the answer that follow what was given before. */
    fun typeContentText(contents: List<String>, endAdding: Boolean) {
        contentTypeWriter.type(contents, endAdding)
        contentGivenLength += contents.sumOf { it.length }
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
        thinkingContentGivenLength = 0
        contentGivenLength = 0
    }

    private fun newPart(text: String, givenLength: Int): String =
        if (text.length > givenLength) text.substring(givenLength) else ""

    companion object {
        private const val THINKING_CONTENT_ID = "thinking_content"
        private const val CONTENT_ID = "content"

        val instance: TypeWriterManager by lazy { TypeWriterManager() }
    }
}
