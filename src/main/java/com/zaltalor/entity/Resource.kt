package com.zaltalor.entity

/**
 * 会员权益：名称与图标地址
 */
data class Resource(
    val name: String? = null,
    val icon: String? = null
)
