package com.zaltalor.cloud.api.bean.aiDocument

/**
 * An AI tool shown on the home page.
 */
data class AIToolsBean(
    var name: String? = null,
    var iconUrl: String? = null,
    var iconRes: Int = 0,
    var type: String? = null
)
