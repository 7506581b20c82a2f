/*
 * Drives the two server calls of QR-code login for the UI: each public method gets a Flowable from
 * ScanCodeLoginModel, runs it on the IO scheduler and receives on the main thread. Each method
 * reduces the reply to one Boolean, posted to its own LiveData. Screens observe those through the
 * two getters. A reply that reports failure, or an error, posts false.
 */
package com.zaltalor.mobileprint.modules.homePage.scancodelogin.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.mobileprint.modules.homePage.scancodelogin.model.ScanCodeLoginModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ScanCodeLoginViewModel : ViewModel() {

    companion object {
        const val TAG = "ScanCodeLoginViewModel"
    }

    // 扫码登录model
    private val mScanCodeLoginModel = ScanCodeLoginModel()

    // 更新扫码登录二维码状态
    private var mUpdateLoginQrCodeStateLiveData = MutableLiveData<Boolean>()

    // 扫码登录确认登录
    private val mScanQrCodeConfirmLogin = MutableLiveData<Boolean>()


    /**
     * 更新扫码登录二维码状态，结果通过 LiveData 发布
     */
    fun updateLoginQrCodeState(uuid: String, state: String, isShowToast: Boolean) {
        // isShowToast goes to the base subscriber. onError calls super before posting false, so
        // the base handling of the error still runs.
        mScanCodeLoginModel.updateLoginQrCodeState(uuid, state)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<Any?>(isShowToast) {
                override fun onSuccess(t: ResultBean<Any?>) {
                    mUpdateLoginQrCodeStateLiveData.postValue(t.isSuccess)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mUpdateLoginQrCodeStateLiveData.postValue(false)
                }
            })
    }

    /**
     * 扫码登录确认登录，结果通过 LiveData 发布 true：成功，false：失败
     */
    fun scanQrCodeConfirmLogin(uuid: String) {
        // Uses the base subscriber's no-argument constructor, so this call cannot choose whether
        // to show a toast as the state update can.
        mScanCodeLoginModel.scanQrCodeConfirmLogin(uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<Any?>(){
                override fun onSuccess(t: ResultBean<Any?>) {
                    // Like the state update, posts the server's isSuccess flag, so a reply that
                    // reports failure yields false.
                    mScanQrCodeConfirmLogin.postValue(t.isSuccess)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mScanQrCodeConfirmLogin.postValue(false)
                }
            })
    }


    /**
     * Returns the mutable holder itself, so callers observe it directly and could also set values
     * on it.
     */
    fun getUpdateLoginQrCodeStateLiveData(): MutableLiveData<Boolean> {
        return mUpdateLoginQrCodeStateLiveData
    }

    fun getScanQrCodeConfirmLoginLiveData(): MutableLiveData<Boolean> {
        return mScanQrCodeConfirmLogin
    }

}
