package com.zaltalor.cloud.api.bean

/**
 * A content type at one depth of the content tree.
 */
data class DepthBean(
    var id: String? = null,
    var code: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var iconRes: Int = 0,
    var type: String? = null,
    var describe: String? = null,
    var isFreeFlag: Boolean = false
)
