/*
 * Serializable member account record; timestamps stay as strings, and the locked and source fields
 * stay as raw integers.
 */
package com.zaltalor.entity

import java.io.Serializable

data class MemberEntity(
    val createTime: String,

    val endTime: String,

    val id: String,

    val locked: Int,

    val mobile: String,

    val nickname: String,

    val source: Int,

    val startTime: String,

    val updateTime: String,

    val username: String,

    val vip: Boolean
): Serializable
