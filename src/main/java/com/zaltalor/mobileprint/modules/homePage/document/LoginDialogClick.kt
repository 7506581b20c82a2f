/*
 * Dialog click handler: confirming runs an optional caller action and then opens the login page.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import com.example.model_common.GlobalSource

import dialog.DialogData

class LoginDialogClick(
    private val loginAction: (() -> Unit)?
) : DialogData.DialogClick {
    override fun successful() {
        // 1. 执行传入的登录动作
        loginAction?.invoke()

        // 2. 跳转登录页
        GlobalSource.toLogin()
    }

    override fun cancel() {
        // 取消不做任何事
    }
}
