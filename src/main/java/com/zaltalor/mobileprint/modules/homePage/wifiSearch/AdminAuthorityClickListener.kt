/*
 * Dismisses the admin-rights dialog. When the details activity's mIsNeedShowSwitchGuideDialog flag
 * is set, it then shows that activity's remote print guide.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import dialog.CustomDialog
import dialog.OnDialogClickListener

/**
 * 设备详情页面管理员权限弹窗点击监听器：关闭弹窗，需要时出现远程打印弹窗
 */
class AdminAuthorityClickListener(private val activity: DeviceDetailsActivity) : OnDialogClickListener {
    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
        dialog.dismiss()
        if(activity.mIsNeedShowSwitchGuideDialog){
            activity.showRemotePrintGuidePage()
        }
    }
}
