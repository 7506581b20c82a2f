package com.zaltalor.mobileprint.ai.mistakesCollection.bean

// 筛选条件项
data class FilterConditionBean(
    var content: String,
    val requestCode: String = "",
    var isSelect: Boolean = false
)
