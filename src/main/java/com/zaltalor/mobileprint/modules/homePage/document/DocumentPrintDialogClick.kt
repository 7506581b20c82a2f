/*
 * Handles the dialog shown from DocumentPrintMainActivity: confirming asks the activity's view
 * model to set manager permission, while cancelling passes the prompt to the activity's upload
 * helper.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.mobileprint.modules.homePage.a3cutting.main.A3CuttingUploadDFHelper

import dialog.DialogData

class DocumentPrintDialogClick(
    private val activity: DocumentPrintMainActivity
) : DialogData.DialogClick {
    // 成功
    override fun successful() {
        activity.viewModel.toSetManagerPermission(activity)
    }

    // 取消
    override fun cancel() {
        // 取消时由上传助手弹出跳转存储管理的提示
        val helper: A3CuttingUploadDFHelper? = activity.mA3CuttingUploadDFHelper
        // When the activity has no helper, the safe call skips the prompt, so cancel does nothing.
        helper?.showJumpingToManageStorageDialog(AppPageInfo.A3_PAPER_CUTTING_PREVIEW)
    }
}
