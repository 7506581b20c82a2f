/*
 * Abstract base presenter that sends device-related cloud requests through a shared
 * RemotePrintModel: listing a device's users, handing over the admin role, sharing, renaming,
 * binding, unbinding, and saving a device record locally. Most request methods run on the io
 * scheduler and switch to the main thread for results. They then pass each outcome to the view
 * through IDeviceCommonView callbacks, casting the generic view. Wherever a loading dialog is
 * shown, both the success and failure branches hide it again. Subclasses fix the concrete view
 * type and call these methods; the presenter keeps no request state besides the model.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.presenter

import androidx.lifecycle.LifecycleOwner

import bean.PrintBonjour

import evsazo.BuryingPointBusiness

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.cloud.api.bean.ShareDeviceBean
import com.zaltalor.cloud.api.bean.UnbindDeviceBean
import com.zaltalor.cloud.api.bean.UpdateBindDeviceNameBean
import com.zaltalor.cloud.api.bean.UserBeanList
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.view.IDeviceCommonView
import com.zaltalor.mvp.base.MvpBasePresenter

import db.PtDatabase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import model.PrinterBindManager
import model.RemotePrintModel

import utils.ResString

/**
 * description:封装设备相关的请求model
 */
abstract class DeviceCommonPresenter<iDeviceCommonView : IDeviceCommonView>(lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<iDeviceCommonView>(lifecycleOwner) {

    /**
     * One model instance serves every request below; because it is a var, reassigning it changes
     * where all later requests go.
     */
    var mRemotePrintModel = RemotePrintModel()

    /**
     * 获取设备用户列表
     * @param pid Int
     * @param permissionTransferType String
     */
    fun getAllUsersList(
        sn: String?,
        pid: Int,
        permissionTransferType: String = "",
        showLoading: Boolean = false
    ) {

        // The same showLoading flag guards the hide calls in both callbacks, so the dialog is only
        // hidden when this call showed it.
        if (showLoading) {
            mView.showLoadingDialog(false, true, "")
        }

        // The analytics event is recorded before the request starts, so it is logged whether the
        // request later succeeds or fails.
        BuryingPointBusiness.clickDeviceDetailBp(
            "CHANGE_ADMIN", permissionTransferType
        )
        // A null sn is not rejected; it is sent to the model as an empty string.
        mRemotePrintModel.getListUser(sn ?: "", pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<UserBeanList>() {
                // On success the view always gets a callback, even when data is null; in that case
                // it receives null, just as on failure.
                override fun onSuccess(t: ResultBean<UserBeanList>) {
                    PtLogUtils.i(TAG, "getAllUsersList onSuccess")

                    if (showLoading) {
                        mView.hideLoadingDialog(true)
                    }
                    //返回的用户列表 需要过滤掉管理员
                    val userBeanList = t.data
                    if (userBeanList != null) {
                        // Filtering changes the returned list in place before the view sees it,
                        // e.g. users [manager A, B, C] reach the view as [B, C].
                        filterAdmin(userBeanList)
                    }
                    (mView as IDeviceCommonView).onObtainAllUsersListResult(
                        userBeanList,
                        permissionTransferType
                    )
                }

                // Failure reports a null list but keeps the caller's permissionTransferType, so
                // the view cannot tell a failed request from a successful one without data.
                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.e(TAG, "getAllUsersList onFailed, message =$message")

                    if (showLoading) {
                        mView.hideLoadingDialog(true)
                    }

                    (mView as IDeviceCommonView).onObtainAllUsersListResult(
                        null,
                        permissionTransferType
                    )
                }
            })
    }

    /**
     * 过滤管理员
     * @param userBeanList UserBeanList
     */
    private fun filterAdmin(userBeanList: UserBeanList) {
        // Removing through the iterator keeps the walk valid while entries are dropped from the
        // list being scanned.
        val iterator = userBeanList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().isManager) {
                iterator.remove()
            }
        }
    }

    /**
     * 指定新管理员人选
     * @param pid Int
     * @param setUserId String
     */
    fun specifyNewAdmin(
        sn: String?,
        pid: Int,
        userId: String,
        setUserId: String,
        permissionTransferType: String = ""
    ) {
        // Unlike the other loading dialogs, this one carries a visible processing message.
        mView.showLoadingDialog(
            false,
            false,
            ResString.getString(R.string.remote_print_Processing_wait)
        )
        mRemotePrintModel.setAdmin(sn ?: "", pid, userId, setUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<String>() {
                override fun onSuccess(t: ResultBean<String>) {
                    PtLogUtils.i(TAG, "specifyNewAdmin onSuccess")
                    mView.hideLoadingDialog(false)
                    mView.showMsg(ResString.getString(R.string.study_box_operation_success))
                    (mView as IDeviceCommonView).onSpecifyNewAdminResult(
                        true,
                        permissionTransferType
                    )
                }

                // On failure the view gets an empty permissionTransferType instead of the value
                // passed in, while success echoes the caller's value.
                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.e(TAG, "specifyNewAdmin onFailed, message =$message")
                    mView.hideLoadingDialog(false)
                    mView.showMsg(ResString.getString(R.string.study_box_operation_fail))
                    (mView as IDeviceCommonView).onSpecifyNewAdminResult(false, "")
                }
            })
    }

    /**
     * 设备共享请求
     * @param pid Int
     * @param shareType String
     */
    fun shareDevice(sn: String?, pid: Int, shareType: String) {
        // This request shows no loading dialog, so there is nothing to hide in either callback.
        PtLogUtils.i(TAG, "shareDevice")

        mRemotePrintModel.shareDevice(sn ?: "", pid, shareType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<ShareDeviceBean>() {
                override fun onSuccess(t: ResultBean<ShareDeviceBean>) {
                    // When data is null the method only logs and returns; together with the
                    // failure branch, which also only logs, the view receives no callback unless
                    // share data is present.
                    if (t.data == null) {
                        PtLogUtils.e(
                            TAG,
                            "shareDevice， response code = 200, but data is null!"
                        )
                        return
                    }
                    (mView as IDeviceCommonView).showDiffShareDialog(t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.e(TAG, "shareDevice onFailed, message =$message")
                }
            })
    }

    /**
     * Renaming always ends in exactly one view callback, echoing the requested productName so the
     * view can apply or roll back the name.
     */
    fun updateBindDeviceName(bingingId: String, productName: String) {
        PtLogUtils.i(TAG, "updateBindDeviceName")

        mRemotePrintModel.updateBindDeviceName(bingingId, productName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<UpdateBindDeviceNameBean>() {
                override fun onSuccess(t: ResultBean<UpdateBindDeviceNameBean>) {
                    // A successful response without data is reported to the view as a failed
                    // rename.
                    if (t.data == null) {
                        PtLogUtils.e(
                            TAG,
                            "updateBindDeviceName， response code = 200, but data is null!"
                        )
                        (mView as IDeviceCommonView).updateBindDeviceNameResult(
                            false,
                            productName
                        )
                        return
                    }

                    (mView as IDeviceCommonView).updateBindDeviceNameResult(true, productName)
                }

                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.e(TAG, "updateBindDeviceName onFailed, message =$message")
                    (mView as IDeviceCommonView).updateBindDeviceNameResult(false, productName)
                }
            })
    }

    /**
     * Binding goes through PrinterBindManager instead of the model, with the first lambda as the
     * success path and the second as the failure path.
     */
    fun bindCloudDevice(sn: String?, pid: Int) {
        PtLogUtils.i(TAG, "bindDevice")
        mView.showLoadingDialog(false, true, "")
        PrinterBindManager.bindCloudDevice(null, sn ?: "", pid, {
            mView.hideLoadingDialog(true)
            (mView as IDeviceCommonView).deviceBindResult(
                true,
                true
            )
        }, {
            // The failure lambda forwards the value it receives to the view as the third argument
            // of deviceBindResult.
            mView.hideLoadingDialog(true)
            (mView as IDeviceCommonView).deviceBindResult(false, false, it)

        })
    }


    /**
     * 删除设备绑定关系
     * @param bingingId String
     */
    fun unbindDevice(bingingId: String, showLoading: Boolean = false) {
        PtLogUtils.i(TAG, "unbindDevice")
        if (showLoading) {
            mView.showLoadingDialog(false, true, "")
        }

        // The subscriber is built with 1204 and 1205, the same codes that onFailed below turns
        // into a successful unbind.
        mRemotePrintModel.unbindDevice(bingingId, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<UnbindDeviceBean>(
                1204,
                1205
            ) {
                override fun onSuccess(t: ResultBean<UnbindDeviceBean>) {
                    if (showLoading) {
                        mView.hideLoadingDialog(true)
                    }

                    // The dialog has already been hidden, but a null payload ends the call without
                    // any unbind result reaching the view.
                    if (t.data == null) {
                        PtLogUtils.e(
                            TAG,
                            "unbindDevice， response code = 200, but data is null!"
                        )
                        return
                    }

                    (getView() as IDeviceCommonView).deviceUnBindResult(true, false)
                }

                // The dialog is hidden before any branch, so every failure path, including the
                // ones treated as success, clears it.
                override fun onFailed(code: Int, message: String?) {
                    if (showLoading) {
                        mView.hideLoadingDialog(true)
                    }

                    PtLogUtils.e(TAG, "unbindDevice onFailed, code =$code message =$message")


                    // 1204 / 1205 are treated as an already-completed unbind
                    if (1204 == code ||
                        1205 == code
                    ) {
                        (getView() as IDeviceCommonView).deviceUnBindResult(true, false)
                    } else {
                        (getView() as IDeviceCommonView).deviceUnBindResult(false, true)
                        // Only unexpected codes reach the base class failure handling, and only
                        // after the view has been told the unbind failed.
                        super.onFailed(code, message)
                    }
                }
            })
    }

    /**
     * 保存设备信息到数据库
     * @param onlineDevice PrintBonjour?
     * @param remoteDevice RemoteDevice
     */
    fun saveDeviceDetailToDb(
        onlineDevice: PrintBonjour?,
        remoteDevice: RemoteDevice
    ) {
        // The caller gets no result from this method; it changes the given object and queues a
        // database write.
        PtLogUtils.i(TAG, "saveDeviceDetailToDb")
        // Without a scanned device there is no record to update, so nothing is written.
        if (onlineDevice == null) {
            PtLogUtils.e(TAG, "saveDeviceDetailToDb onlineDevice is null")
            return
        }

        //更新online设备绑定信息
        onlineDevice.setSupportRemotePrint(true)
        // These fields are set on the caller's thread, so the object already holds the new values
        // before the background write runs.
        onlineDevice.setRemotePrintOpen(true)
        // The whole remote device is stored as JSON on the local record, and its nickname is
        // copied across as well.
        onlineDevice.setRemoteDeviceData(remoteDevice.toJson())
        onlineDevice.setNickName(remoteDevice.nickName)

        //将设备信息保存来更新之前的设备信息，操作数据库操作
        runOnIoThread {
            // The update runs in the background and nothing reports back, so a failed write is not
            // visible to the view.
            PtDatabase.getInstance().bindPrinterDao().update(onlineDevice)
        }
    }
}
