package com.zaltalor.mobileprint.ai.common.dialog.model

/**
 * ai反馈弹框选择的反馈内容
 */
data class AiFeedbackOption (
    var index: Int = 0,
    val content: String,
    var checked: Boolean = false
)
