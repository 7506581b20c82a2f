/*
 * A dialog click listener whose only action is to dismiss the dialog it came from.
 */
package com.zaltalor.mobileprint.modules.myHome.studybox

import dialog.CustomDialog
import dialog.OnDialogClickListener

class JumpingToManageStorageClick : OnDialogClickListener {
    override fun onClick(dialog: CustomDialog.Builder, id: Any) {
        dialog.dismiss()
    }
}
