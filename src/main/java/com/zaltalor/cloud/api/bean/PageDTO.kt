/*
 * Holds one page of query results: paging counters, sort orders, the records on this page and the
 * total count.
 */
package com.zaltalor.cloud.api.bean

data class PageDTO(
    val countId: String,
    val current: Int,
    val maxLimit: Int,
    val optimizeCountSql: Boolean,
    val optimizeJoinOfCountSql: Boolean,
    val orders: List<Order>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
