/*
 * Wraps one text chunk with a mutable enqueued flag, initially false.
 */
package com.zaltalor.mobileprint.ai.creation.model

data class Content (
    val content: String,
    var enqueued: Boolean = false
)
