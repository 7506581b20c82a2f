package com.zaltalor.cloud.api.bean.aiDocument

/**
 * An AI tool shown on the home page.
 */
data class AIToolsBean(
    var name: String? = null,
    var icon: String? = null,
    var type: String? = null
)
