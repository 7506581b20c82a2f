package com.zaltalor.weixin.api.entity

/**
 * WeChat's answer to a user-info request.
 */
data class WXUserInfo(
    var openid: String? = null,
    var nickname: String? = null,
    var headimgurl: String? = null,
    var unionid: String? = null
)
