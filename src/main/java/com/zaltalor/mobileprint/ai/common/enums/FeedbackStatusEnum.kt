/*
 * Pairs each feedback state with its dislike icon: filled once feedback is given, outline once it
 * is cancelled. desc is not kept.
 */
package com.zaltalor.mobileprint.ai.common.enums

import com.zaltalor.mobileprint.R

/**
 * description  反馈状态枚举
 *
 * @param imageResourceId  图标资源ID
 */
enum class FeedbackStatusEnum(val imageResourceId: Int,desc:String) {
    FEEDBACK_HAS_BEEN_GIVEN(R.drawable.svg_ic_dislike_fill,"已反馈"),
    CANCEL_FEEDBACK(R.drawable.svg_ic_dislike_line,"取消反馈")
}
