package com.zaltalor.entity

/**
 * 会员权益：名称、图标地址，以及当前用户能否使用（userDisplay）、是否会员专属且已选（select，null 表示不可使用）
 */
data class Resource(
    val name: String? = null,
    val icon: String? = null,
    val introduce: String? = null,
    var userDisplay: Boolean? = null,
    val select: Boolean? = null
)
