/*
 * Carries payment data for one order: its ids, ticket, pay type and a signature for each pay
 * channel.
 */
package com.zaltalor.cloud.api.bean

data class OrderPayInfo(
    val orderId: Long,
    val payId: Long,
    val payTicket: String,
    val payType: String,
    val wechatPaySign: WechatPaySign,
    val aliPaySign: String
)
