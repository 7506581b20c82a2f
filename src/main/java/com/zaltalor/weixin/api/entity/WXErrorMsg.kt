package com.zaltalor.weixin.api.entity

/**
 * WeChat's answer when a request fails.
 */
data class WXErrorMsg(var errcode: Int = 0, var errmsg: String? = null)
