/*
 * Reacts to a choice made in the AI feedback bottom sheet for one mistakes record. It gathers the
 * record's similar exam ids and the user's chosen options into a FeedbackReportInfo. It then
 * either submits that info through the fragment's view model as feedback and logs a tracking
 * event, or opens the feedback web page carrying it as a report. In both branches the dialog is
 * closed and the fragment's reference to it is cleared.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.fragment

import evsazo.BuryingPointBusiness
import com.example.model_common.GlobalSource
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiConfig
import com.zaltalor.cloud.api.bean.mistakes.MistakesRecord
import com.zaltalor.mobileprint.ai.common.bean.FeedbackReportInfo
import com.zaltalor.mobileprint.ai.common.dialog.AiFeedbackBottomSheetDialog
import com.zaltalor.router.PTRouter

class AiFeedbackClickListener(
    private val mistakesRecord: MistakesRecord,
    private val fragment: MistakesCollectionFragment
) : AiFeedbackBottomSheetDialog.OnClickListener {

    override fun onClick(
        dialog: AiFeedbackBottomSheetDialog,
        submit: Boolean,
        feedbackOptionContents: String,
        detailedReason: String
    ) {
        // AI生成的内容为多个相似题id，用","分隔
        val content =
            mistakesRecord.mistakesSimilarList?.joinToString(",") { it.similarExamId }
        PtLogUtils.i(
            fragment.TAG,
            "onClick: aiContent ==${content}"
        )

        val reportData = FeedbackReportInfo(
            contentId = "",
            aiCode = "AI_ERROR_EXAMPLE",
            contentType = "",
            aiContent = content,
            feedbackContent = feedbackOptionContents,
            feedbackDetailedReason = detailedReason,
            mobile = GlobalSource.userInfo?.mobile ?: ""
        )
        if (submit) {
            reportData.apply {
                contentType = "feedback"
            }
            fragment.mAiCommonViewModel.requestAiFeedbackOrReport(reportData)
            BuryingPointBusiness.clickAiFeedbackReport("AI_ERROR_EXAMPLE", feedbackOptionContents, detailedReason)
        } else {
            reportData.apply {
                reportData.contentType = "report"
            }
            PTRouter.build("pt://com.zaltalor.mobile/page")
                .withUrl(ZaltalorCloudApiConfig.AI_FEEDBACK_URL)
                .withParcelable("FeedbackReportInfo", reportData)
                .navigation()
        }
        dialog.dismiss()
        // Cleared after dismissing so the fragment does not keep holding the closed dialog.
        fragment.mAiFeedbackBottomSheetDialog = null
    }
}
