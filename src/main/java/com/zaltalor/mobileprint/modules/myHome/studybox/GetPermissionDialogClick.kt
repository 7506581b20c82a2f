/*
 * Routes a permission dialog's buttons into StudyBoxActivity: success asks its view model for the
 * manager permission, and cancel shows the manage-storage dialog.
 */
package com.zaltalor.mobileprint.modules.myHome.studybox

import dialog.DialogData

class GetPermissionDialogClick(private val activity: StudyBoxActivity) : DialogData.DialogClick {

    override fun successful() {
        activity.viewModel.toSetManagerPermission(activity)
    }

    override fun cancel() {
        activity.showJumpingToManageStorageDialog()
    }
}
