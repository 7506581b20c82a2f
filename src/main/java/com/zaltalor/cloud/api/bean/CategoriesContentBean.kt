package com.zaltalor.cloud.api.bean

/**
 * A content sub-category.
 */
data class CategoriesContentBean(
    var id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var beanList: List<ResourceBean>? = ArrayList()
)
