/*
 * Defines four integer message-type constants and a wrapper pairing a mutable type with any
 * payload.
 */
package com.zaltalor.mobileprint.ai.creation.model

const val SENDER_SESSION_MSG = 1
const val RECEIVER_SESSION_MSG = 2
const val NEW_SESSION_HINT_MSG = 3
const val RECEIVER_SESSION_MSG_ACTIVE = 4

data class AiSessionModel (
    var type: Int,
    var model: Any
)
