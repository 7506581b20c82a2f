package com.zaltalor.cloud.api.bean

/**
 * 订单Id
 */
data class OrderBean(
    val orderId:String
)
