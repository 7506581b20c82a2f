/*
 * One page of messages with its paging counters; records is an empty list when omitted.
 */
package com.zaltalor.cloud.api.bean

data class MessageWrapperBean(
    val current: Int,
    val pages: Int,
    val records: List<Message> = emptyList(),
    val size: Int,
    val total: Int
)
