/*
 * Dialog click handler: confirm runs the caller-supplied retry action, while cancel finishes the
 * preview activity and leaves the screen.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import dialog.DialogData

class NetworkErrorDialogClick(private val retryAction: () -> Unit,
                              private val activity: A3PaperCuttingPreviewActivity): DialogData.DialogClick {

    override fun successful() {
        retryAction()
    }

    override fun cancel() {
        activity.finish()
    }
}
