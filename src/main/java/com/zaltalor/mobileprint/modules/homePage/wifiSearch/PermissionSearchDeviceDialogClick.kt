/*
 * Confirm handler that opens the device search screen, picking the class-name variant when the
 * activity came from print settings; cancel does nothing.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import com.zaltalor.mobileprint.base.StartJumpActivity

import dialog.DialogData

import lld.SearchDeviceUtils

class PermissionSearchDeviceDialogClick(val activity: DeviceManageActivity) : DialogData.DialogClick {

    override fun successful() {
        // Clears earlier search state before the search screen starts.
        SearchDeviceUtils.getInstance().clean()
        if (activity.mIsFromPrintSetting) {
            StartJumpActivity.BAPSearchDeviceActivityWithClassName(activity, false)
        } else {
            StartJumpActivity.BAPSearchDeviceActivity(activity, false)
        }
    }

    override fun cancel() {
    }
}
