/*
 * Holds the string fields of a signed WeChat Pay app payment request.
 */
package com.zaltalor.cloud.api.bean

data class WechatPaySign(
    val appid: String,
    val noncestr: String,
    val partnerid: String,
    val prepayid: String,
    val signType: String,
    val timestamp: String,
    val sign: String
)
