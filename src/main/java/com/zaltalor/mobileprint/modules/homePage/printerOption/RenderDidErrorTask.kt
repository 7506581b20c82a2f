package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.example.model_common.GlobalSource
import com.qualcomm.directoffice.render.ParseErrorEnum
import com.qualcomm.directoffice.render.file.FileTypeEnum

class RenderDidErrorTask(
  private val activity: PrintActivity,
  private val error: ParseErrorEnum
) {

    suspend operator fun invoke() {
        // While render callbacks are ignored, the error is dropped and the failed flag stays
        // unchanged.
        if (activity.isIgnoreRenderCallbackMethod) {
            return
        }
        activity.mRenderParamsVM.mIsFileParseFailed = true
        // Re-upload starts WPS at once. adjustParams sends the user to login and queues the same
        // WPS start, and that queued action clears itself after one run.
        activity.mParserErrorDialogWrap.parseError(
            pee = error,
            isOfficeFile = activity.mPrintIntentParams.sourceFileType == FileTypeEnum.OFFICE,
            isFinish = true,
            doReUpload = {
                activity.mDoParserErrorToWps = true
                activity.getStartWpsWithPermission()
            },
            adjustParams = {
                GlobalSource.loginSuccessToMain = false
                GlobalSource.toLogin()
                activity.mDoTaskAfterLoginSuccess = {
                    activity.mDoParserErrorToWps = true
                    activity.getStartWpsWithPermission()
                    activity.mDoTaskAfterLoginSuccess = null
                }
            }
        )
        activity.resultFilePreParse() // 解析结果预处理
    }
}
