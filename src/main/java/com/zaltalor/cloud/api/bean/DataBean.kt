package com.zaltalor.cloud.api.bean

/**
 * State of a link-print request.
 */
data class DataBean(
    var status: Int = 0
)
