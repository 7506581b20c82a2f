/*
 * Holds the optional scene data and feedback report info for a view.
 */
package com.zaltalor.mobileprint.modules.myHome.message.entity

import com.zaltalor.mobileprint.ai.common.bean.FeedbackReportInfo

data class InitViewData(
    val feedback: InitData? = null,
    val feedbackReportInfo: FeedbackReportInfo?= null
)
