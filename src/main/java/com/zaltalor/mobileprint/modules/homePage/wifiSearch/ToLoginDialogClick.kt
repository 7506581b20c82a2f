/*
 * Confirm handler that clears loginSuccessToMain and then starts login; cancel does nothing.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import com.example.model_common.GlobalSource

import dialog.DialogData

class ToLoginDialogClick() : DialogData.DialogClick {
    override fun successful() {
        GlobalSource.loginSuccessToMain = false
        GlobalSource.toLogin()
    }

    override fun cancel() {

    }
}
