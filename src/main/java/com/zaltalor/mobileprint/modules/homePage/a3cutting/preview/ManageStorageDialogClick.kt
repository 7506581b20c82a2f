/*
 * Routes the two buttons of a dialog on the A3 paper cutting preview. Confirming asks the document
 * print view model to set manager permission for the activity. Cancelling shows the
 * jump-to-manage-storage dialog through the upload helper.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import android.app.Activity

import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.mobileprint.modules.homePage.a3cutting.main.A3CuttingUploadDFHelper

import dialog.DialogData

class ManageStorageDialogClick(private val activity: A3PaperCuttingPreviewActivity): DialogData.DialogClick {
    override fun successful() {
        activity.mDocumentPrintMainVm.toSetManagerPermission(activity)
    }

    override fun cancel() {
        activity.mA3CuttingUploadDFHelper.showJumpingToManageStorageDialog(AppPageInfo.A3_PAPER_CUTTING_PREVIEW)
    }
}
