/*
 * Holds eight string fields as a value type; Serializable lets instances pass through Java
 * serialization.
 */
package com.zaltalor.cloud.api.bean

import java.io.Serializable

data class Prompts(
    val code: String,
    val confirmBw: String,
    val statusTitle: String,
    val statusType: String,
    val statusValue: String,
    val title: String,
    val url: String,
    val value: String
) : Serializable
