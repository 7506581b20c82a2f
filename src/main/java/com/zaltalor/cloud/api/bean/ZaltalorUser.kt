package com.zaltalor.cloud.api.bean

/**
 * What a login answers: the user's profile and the token that signs the next requests.
 */
data class ZaltalorUser(
    val userInfo: UserInfoBean,
    val userToken: UserToken
)
