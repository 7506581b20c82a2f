/*
 * A plain holder of eight string fields, with only data-class equality, copying and toString.
 */
package com.zaltalor.cloud.api.bean

data class DetailsPrompt(
    val code: String,
    val confirmBw: String,
    val statusTitle: String,
    val statusType: String,
    val statusValue: String,
    val title: String,
    val url: String,
    val value: String
)
