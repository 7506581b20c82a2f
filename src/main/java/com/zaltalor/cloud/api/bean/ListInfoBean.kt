package com.zaltalor.cloud.api.bean

/**
 * One page of a list: its items and how many there are in all.
 */
data class ListInfoBean<T>(
    var list: List<T>? = null,
    var total: Int = 0
)
