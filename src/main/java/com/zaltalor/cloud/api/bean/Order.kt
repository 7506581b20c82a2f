/*
 * Describes one sort rule: the column to sort by, ascending when asc is true.
 */
package com.zaltalor.cloud.api.bean

data class Order(
    val asc: Boolean,
    val column: String
)
