package com.zaltalor.weixin.api.entity

/**
 * WeChat's answer to an access-token request.
 */
data class WXAccessToken(
    var access_token: String? = null,
    var expires_in: Int = 0,
    var refresh_token: String? = null,
    var openid: String? = null,
    var scope: String? = null,
    var unionid: String? = null
)
