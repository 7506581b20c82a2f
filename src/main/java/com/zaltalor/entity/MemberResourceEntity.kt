package com.zaltalor.entity

/**
 * 会员资源信息：可购买的套餐列表与会员权益列表
 */
data class MemberResourceEntity(
    val skuList: List<Sku>? = null,
    val resourceList: List<Resource>? = null
)
