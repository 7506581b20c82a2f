/*
 * Immutable code, description and count triple for one statistics entry.
 */
package com.zaltalor.cloud.api.bean.mistakes

data class MistakesStatisticsBeanItem(
    val code: String,
    val desc: String,
    val num: Int
)
