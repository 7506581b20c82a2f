/*
 * Holds two independent boolean flags; the data class compares and copies them by value.
 */
package com.zaltalor.cloud.api.bean

data class SendMessageResponseData(
    val recommendFlag:Boolean,
    val integratedFlag:Boolean,
)
