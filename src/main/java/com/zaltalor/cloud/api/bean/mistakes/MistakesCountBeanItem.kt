package com.zaltalor.cloud.api.bean.mistakes

/**
 * How many mistakes one subject holds.
 */
data class MistakesCountBeanItem(
    var code: String? = null,
    var desc: String? = null,
    var num: Int = 0
)
