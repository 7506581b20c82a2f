/*
 * Holds one page of results: paging position, page size, counts and the MistakesRecord rows of
 * that page.
 */
package com.zaltalor.cloud.api.bean.mistakes

data class MistakesListDataBean(
    val current: Int,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<MistakesRecord>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
