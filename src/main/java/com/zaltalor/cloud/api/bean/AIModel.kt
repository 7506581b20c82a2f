/*
 * Immutable pair of strings, a title and a value, with data-class equality and copy.
 */
package com.zaltalor.cloud.api.bean

data class AIModel(
    val title: String,
    val value: String,
)
