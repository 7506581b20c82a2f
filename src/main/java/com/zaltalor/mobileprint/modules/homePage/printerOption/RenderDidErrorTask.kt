package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.example.model_common.GlobalSource
import com.qualcomm.directoffice.render.ParseErrorEnum
import com.qualcomm.directoffice.render.file.FileTypeEnum

class RenderDidErrorTask(
  private val activity: PrintActivity,
  private val error: ParseErrorEnum?
) {

    suspend operator fun invoke() {
        // While render callbacks are ignored, the error is dropped and the failed flag stays
        // unchanged.
        if (activity.isIgnoreRenderCallbackMethod()) {
            return
        }
        activity.mRenderParamsVM.mIsFileParseFailed = true
        // startWpsAction starts WPS at once. loginAction sends the user to login and queues the same
        // WPS start, and that queued action clears itself after one run.
        activity.mParserErrorDialogWrap.parseError(
            error = error,
            sourceFileIsOfficeType = activity.mPrintIntentParams.sourceFileType == FileTypeEnum.OFFICE,
            fileFix = true,
            startWpsAction = {
                activity.mDoParserErrorToWps = true
                activity.getStartWpsWithPermission()
            },
            loginAction = {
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
