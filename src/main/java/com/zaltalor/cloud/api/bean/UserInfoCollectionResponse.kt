/*
 * Groups one UserInfoCollectionBean for each named user field, and each of the eight entries may
 * be null.
 */
package com.zaltalor.cloud.api.bean

data class UserInfoCollectionResponse(
    val nickname: UserInfoCollectionBean?,
    val avatar: UserInfoCollectionBean?,
    val mobile: UserInfoCollectionBean?,
    val openid: UserInfoCollectionBean?,
    val iosUserID: UserInfoCollectionBean?,
    val order: UserInfoCollectionBean?,
    val region: UserInfoCollectionBean?,
    val device: UserInfoCollectionBean?,
)
