package com.zaltalor.cloud.api.bean

/**
 * 子订单
 */
data class SubOrder(
    val businessId: Long,
    val businessName: String,
    val businessType: String,
    val deleted: Int,
    val discountFee: String,
    val id: Int,
    val num: String,
    val orderId: String,
    val orderInfo: String,
    val orderStatus: String,
    val payment: String,
    val salePrice: String,
    val userId: String
)
