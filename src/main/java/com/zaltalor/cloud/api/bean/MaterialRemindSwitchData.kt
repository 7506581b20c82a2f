/*
 * A user's material reminder switch with its expiry times.
 */
package com.zaltalor.cloud.api.bean

data class MaterialRemindSwitchData(
    val expireTime: Int,
    val materialRemindSwitch: Boolean,
    // 试卷库提醒试卷过期提醒过期时间/天
    val testPaperExpireTime: Int,
    val userId: Long
)
