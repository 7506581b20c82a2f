/*
 * Extends the base contract with the actions specific to this app that a hybrid page may request.
 * These include launching camera, payment and picture-selection screens, and page navigation with
 * or without a result or toast. They also cover uploads, building a PDF from an AI document and
 * printing it, feedback, and opening shop, printer and print screens.
 */
package com.zaltalor.mobileprint.hybrid.contract

import com.google.gson.JsonElement
import com.zaltalor.entity.Sku
import com.zaltalor.mobileprint.ai.common.bean.FeedbackReportInfo
import com.zaltalor.weixin.api.entity.HttpDocumentDataBean
import db.aiDocument.AiDocumentBean

interface HybridWebContract : HybridWebBaseContract {

    /**
     * Overload taking the raw JSON for the action menu, alongside the base setActionMenu(text,
     * id).
     */
    fun setActionMenu(actionMenuData: JsonElement)

    fun launchMultiTakeCameraActivityResultLauncher()

    fun launchOrderPayActivityResultLauncher(sku: Sku, orderId: String)

    fun launchPictureSelector(maxSelectorCount: Int)

    fun navigateTo(path: String)

    fun navigateRedirectTo(path: String)

    fun navigateBack()

    fun navigateBackWithResult(param: String)

    fun navigateBackWithToast(msg: String, duration: Int)

    fun uploadFilesByWechat()

    fun createPdfFileAndPrint(aiDocumentBean: AiDocumentBean)

    fun showAiCreationSessionFeedbackDialog(feedbackReportInfo: FeedbackReportInfo)
    fun uploadLocalLogFiles()
    fun jumpToJDShop()
    fun jumpToAddPrinter()
    fun postUploadException(reason: String?)
    fun navigateToPrintActivity(bean: HttpDocumentDataBean)

    fun showDocumentPrintBottomChooseDialog()
}
