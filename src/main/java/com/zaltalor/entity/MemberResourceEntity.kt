package com.zaltalor.entity

/**
 * What membership offers: the packages on sale and the rights a member gets.
 */
data class MemberResourceEntity(
    var skuList: List<Sku>? = null,
    var resourceList: List<Resource>? = null
)
