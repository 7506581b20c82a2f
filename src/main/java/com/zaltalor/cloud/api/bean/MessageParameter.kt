/*
 * Built by coverMessageParameter, which assigns expandText after construction, so the field is a
 * var.
 */
package com.zaltalor.cloud.api.bean

data class MessageParameter(
    var expandText: String = ""
)
