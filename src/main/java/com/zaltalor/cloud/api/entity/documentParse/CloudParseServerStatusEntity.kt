/*
 * Carries a server status code and a queue count for cloud parsing.
 */
package com.zaltalor.cloud.api.entity.documentParse

data class CloudParseServerStatusEntity(
    val queueUpNum: Int,

    val status: Int
)
