/*
 * Dialog callback: confirming closes the distribution screen, then opens the connect-printer
 * screen; cancelling does nothing.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution

import com.zaltalor.mobileprint.base.StartJumpActivity
import dialog.DialogData

class ConnectPrinterDialogClick(private val activity: DistributionActivity) :
    DialogData.DialogClick {
    override fun successful() {
        activity.finish()
        StartJumpActivity.ConnectPrinterActivity(activity)
    }

    override fun cancel() {
    }
}
