/*
 * Handles each reply to a parse-queue progress query for one preview id, posting a waiting dialog
 * with the reported percent. At 100% it switches the dialog to parsing and asks for preview URLs.
 * Below that, it waits one second and queries again through the view model, so polling repeats
 * until it finishes, is cancelled or fails. The shared view model holds the cancel flag, retry
 * count and negative callback, and errors go to its request error handler.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.wps

import com.zaltalor.api.download.DownloadUtils
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.entity.documentParse.CloudParseProgressEntity
import lanviRex.TAG

/**
 * 查询解析进度订阅器
 */
class WpsParseWaitSubscriber(
    private val previewId: String?,
    private val model: WpsParseViewModel,
    private val tittle: String,
    private val fileUrl: String
) : BaseFlowableSubscriber<CloudParseProgressEntity>() {


    override fun onSuccess(t: ResultBean<CloudParseProgressEntity>) {
        // Replies for another preview id are only logged, so they never change this dialog.
        if (previewId == t.data?.key) {

            // A missing progress counts as 0, so polling continues.
            val percent = t.data?.progress ?: 0

            model.mWaitingParseProgress = percent

            model.mNegativeCallback = {
                model.mUserCancel = true
            }

            model.mDialogStatusData.postValue(
                Triple(
                    WpsDialogTypeEnum.WAITING_PARSING.ordinal, null,
                    model.mNegativeCallback
                )
            )

            // Example: progress 100 with no cancel moves on to conversion; progress 60 falls to
            // the retry branch.
            if (percent >= 100 && !model.mUserCancel) {
                //解析排队结束，正在转换
                model.recordTimeStatistical(tittle, true)
                PtLogUtils.i(TAG, "getWait, 解析排队结束，正在转换", true)
                // Replaced so that cancelling during conversion also calls DownloadUtils cancel.
                model.mNegativeCallback = {
                    model.mUserCancel = true
                    DownloadUtils.get().cancel()
                }

                model.mDialogStatusData.postValue(
                    Triple(
                        WpsDialogTypeEnum.PARSING.ordinal, null,
                        model.mNegativeCallback
                    )
                )
                model.getPreviewUrls2(fileUrl, previewId, true)

                model.mRetryGetWaitCount = 0
            } else {
                model.mRetryGetWaitCount++
                PtLogUtils.i(
                    TAG,
                    "getWait, 解析排队中，当前进度：${percent}%， 第${model.mRetryGetWaitCount}次获取",
                    true
                )
                // Cancel is checked after the progress post, so a cancelled poll reports failure
                // and schedules no further query.
                if (model.mUserCancel) {
                    model.postUploadFileResultLiveDataFailure(tittle, "解析排队, 用户取消")
                    return
                }

                try {
                    // Blocks the thread running onSuccess for one second between queries.
                    Thread.sleep(1000)
                    model.getWait(fileUrl, previewId, false)
                } catch (e: InterruptedException) {
                    PtLogUtils.e(TAG, "getWait $e")
                }
            }
        } else {
            PtLogUtils.i(
                TAG,
                "local key:${previewId}, net key:${t.data?.key}",
                true
            )
        }
    }

    override fun onError(t: Throwable) {
        model.dealFileTransformRequestError(tittle, t)
    }
}
