package com.zaltalor.cloud.api.bean

import java.io.Serializable

/**
 * Description: 产品类别
 */
data class Category(
        val categoryCode: String,
        val categoryName: String
):Serializable
