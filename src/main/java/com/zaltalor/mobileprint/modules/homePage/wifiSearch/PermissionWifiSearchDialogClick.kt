/*
 * Confirm handler that opens the Wi-Fi search screen, using the class-name variant when the
 * activity came from print settings; cancelling does nothing.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import com.zaltalor.mobileprint.base.StartJumpActivity

import dialog.DialogData

class PermissionWifiSearchDialogClick(val activity: DeviceManageActivity) : DialogData.DialogClick {
    override fun successful() {
        if (activity.mIsFromPrintSetting) {
            StartJumpActivity.WifiSearchActivityWithClassName(activity)
        } else {
            StartJumpActivity.WifiSearchActivity(activity)
        }
    }

    override fun cancel() {

    }
}
