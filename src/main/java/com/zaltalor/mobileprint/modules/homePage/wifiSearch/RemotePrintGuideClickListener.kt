/*
 * Click handler for the remote print guide dialog; it only dismisses the dialog and ignores the
 * passed value.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import dialog.CustomDialog
import dialog.OnDialogClickListener

/**
 * 设备详情页面远程打印弹窗点击监听器：关闭弹窗
 */
class RemotePrintGuideClickListener : OnDialogClickListener {
    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
        dialog.dismiss()
    }
}
