/*
 * Immutable value combining an id, nickname, avatar string, pid and sn.
 */
package com.zaltalor.cloud.api.bean

data class Record(
    val avatar: String,
    val id: String,
    val nickname: String,
    val pid: Int,
    val sn: String
)
