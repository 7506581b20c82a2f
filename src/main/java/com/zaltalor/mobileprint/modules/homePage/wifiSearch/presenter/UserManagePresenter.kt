/*
 * Unbinds a device through the remote-print model off the main thread and reports the outcome to
 * the view by list position. A blocking loading dialog is shown before the request and hidden on
 * either outcome, and then unBindShareDevice receives a success flag together with the position
 * that was passed in. mView and mRemotePrintModel are inherited rather than declared here.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.presenter

import androidx.lifecycle.LifecycleOwner
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.UnbindDeviceBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.view.IUserManageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import utils.ResString

class UserManagePresenter(lifecycleOwner: LifecycleOwner) : DeviceCommonPresenter<IUserManageView>(lifecycleOwner) {

    /**
     * position plays no part in the request; it is only handed back to the view so it can update
     * the matching row.
     */
    fun unbindShareDevice(id: String, share: Boolean, position: Int) {
        PtLogUtils.i(TAG, "unbindShareDevice")
        mView.showLoadingDialog(false, true, ResString.getString(R.string.remote_print_Processing_wait))
        // The request runs on an IO thread, and both callbacks are delivered on the main thread so
        // they can touch the view.
        mRemotePrintModel.unbindDevice(id, share)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<UnbindDeviceBean>() {
                    override fun onSuccess(t: ResultBean<UnbindDeviceBean>) {
                        mView.hideLoadingDialog(true)
                        // A success callback can still carry null data; that case is reported to
                        // the view as a failure, so the view sees success only when data is
                        // present.
                        if (t.data == null) {
                            PtLogUtils.e(TAG,"unbindShareDevice, response code = 200, but data is null!")
                            mView.unBindShareDevice(false, position)
                        } else {
                            mView.unBindShareDevice(true, position)
                        }
                    }

                    override fun onFailed(code: Int, message: String?) {
                        PtLogUtils.e(TAG,"unbindShareDevice onFailed, message =$message")
                        mView.hideLoadingDialog(true)
                        mView.unBindShareDevice(false, position)
                    }
                })
    }
}
