/*
 * On confirm, clears GlobalSource.loginSuccessToMain, then opens login through
 * GlobalSource.toLogin; cancel does nothing.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import com.example.model_common.GlobalSource
import dialog.DialogData

class LoginDialogClick : DialogData.DialogClick{
    override fun successful() {
        GlobalSource.loginSuccessToMain = false
        GlobalSource.toLogin()
    }
    override fun cancel() {
    }

}
