/*
 * Pairs one category string with a list of string values.
 */
package com.zaltalor.cloud.api.bean

data class Prompt(
    val category: String,
    val values: List<String>
)
