package com.zaltalor.cloud.api.bean

/**
 * State of a link-print request.
 */
data class DataBean(
    var status: String? = null,
    var url: String? = null,
    var message: String? = null
)
