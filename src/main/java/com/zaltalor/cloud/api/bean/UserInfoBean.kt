/*
 * Holds a user's profile, membership and timestamp fields as one record that Gson maps to and from
 * JSON.
 */
package com.zaltalor.cloud.api.bean

import com.google.gson.annotations.SerializedName

/**
 * The JSON key isOverLimit fills overLimit, which defaults to false when constructed in Kotlin.
 */
data class UserInfoBean(
    var id: String,
    val username: String,
    val nickname: String,
    val avatar: String,
    val mobile: String,
    val email: String,
    val endTime: String?,
    val createTime: String?,
    val updateTime: String?,
    val membershipStartTime: Long,
    val membershipEndTime: Long,
    val userRank: Int,
    val onlineNum: Int,
    @SerializedName("isOverLimit")
    var overLimit: Boolean =false
)
