/*
 * Callbacks that device screens receive from their presenter: bind and unbind results with switch
 * state, a share dialog, the user list and new-admin result for a permission transfer, and rename
 * results.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.view

import com.zaltalor.cloud.api.bean.ShareDeviceBean
import com.zaltalor.cloud.api.bean.UserBeanList
import com.zaltalor.mvp.base.MvpBaseInterface

interface IDeviceCommonView : MvpBaseInterface {

    /**
     * The throwable defaults to null, so callers can report a result without an error.
     */
    fun deviceBindResult(result: Boolean, switchStatus: Boolean, throwable: Throwable? = null)
    fun deviceUnBindResult(result: Boolean, switchStatus: Boolean)

    fun showDiffShareDialog(shareDeviceBean: ShareDeviceBean)
    fun onObtainAllUsersListResult(userBeanList: UserBeanList?, permissionTransferType: String)

    fun onSpecifyNewAdminResult(isSuccess: Boolean, permissionTransferType: String)

    /**
     * 修改云绑定设备名称
     */
    fun updateBindDeviceNameResult(isSuccess: Boolean, productName: String)
}
