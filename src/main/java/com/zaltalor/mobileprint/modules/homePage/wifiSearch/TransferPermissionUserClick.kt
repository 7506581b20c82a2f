/*
 * Dialog list handler that asks the presenter to make the chosen user admin of the activity's
 * current printer.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import com.example.model_common.GlobalSource
import com.zaltalor.cloud.api.bean.UserBeanList
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.presenter.DeviceCommonPresenter

import dialog.CustomDialog
import dialog.OnDialogClickListener

class TransferPermissionUserClick(
    private val userBeanList: UserBeanList, val activity: DeviceManageActivity
) : OnDialogClickListener {
    override fun onClick(builder: CustomDialog.Builder, o: Any) {
        builder.dismiss()
        // o must be an Int index into userBeanList, and a negative value makes the handler do
        // nothing after dismissing.
        val which = o as Int
        if (which >= 0) {
            val userBeanItem = userBeanList[which]
            (activity.mPresenter as DeviceCommonPresenter<*>).specifyNewAdmin(
                activity.mCurrentPrinterSn,
                activity.mCurrentPrinterPid,
                GlobalSource.userInfo?.id.orEmpty(),
                userBeanItem.userId
            )
        }
    }

}
