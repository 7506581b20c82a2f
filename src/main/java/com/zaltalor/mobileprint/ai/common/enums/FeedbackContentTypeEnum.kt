/*
 * Maps each feedback kind to its type string; desc is not kept.
 */
package com.zaltalor.mobileprint.ai.common.enums

/**
 * description  反馈内容类型枚举
 */
enum class FeedbackContentTypeEnum(val type: String,desc: String) {
    TYPE_FEEDBACK("feedback", "意见反馈"),
    TYPE_REPORT("report", "内容举报")
}
