/*
 * Drives the account cancellation confirmation screen. It first requests an SMS code for the
 * unregister purpose, then submits the phone number and code to cancel the account. Each call
 * shows a blocking loading dialog, runs the request on the IO scheduler and handles results on the
 * main thread. Every view call goes through mView?, so it is skipped once the view is detached.
 */
package com.zaltalor.mobileprint.modules.myHome.accountcancellation.presenter

import android.content.Intent
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.example.model_common.GlobalSource
import com.google.gson.JsonObject
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.login.R
import com.zaltalor.login.model.LoginModel
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.model.AllDeviceManager
import com.zaltalor.mobileprint.modules.myHome.accountcancellation.view.IAccountCancellationConfirmView
import com.zaltalor.mvp.base.MvpBasePresenter
import db.PtDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import utils.ResString

class AccountCancellationConfirmPresenter(lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<IAccountCancellationConfirmView>(lifecycleOwner) {
    /**
     * 获取手机验证码
     * */
    fun getMobileVerifyCode(mobile: String) {
        mView?.showLoadingDialog(false, false, ResString.getString(R.string.obtaining_verification_code))
        // "UNREGISTER" tells the backend what the code is for. A new LoginModel is created for
        // each call.
        LoginModel().getMobileVerifyCode(mobile, "UNREGISTER")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<JsonObject?>() {
                override fun onSuccess(t: ResultBean<JsonObject?>) {
                    ResString.getString(R.string.verification_code_sent).toastShort()
                    // The resend countdown starts only after the server accepts the request.
                    mView?.startCountdown()
                }

                // The server message and a correct-number hint are both passed to
                // handleMessageError.
                override fun onFailed(code: Int, message: String?) {
                    handleMessageError(
                        message,
                        ResString.getString(R.string.enter_the_correct_phone_number)
                    )
                }

                // Here the dialog is closed in onComplete, after the stream finishes, rather than
                // in the result callbacks.
                override fun onComplete() {
                    super.onComplete()
                    mView?.hideLoadingDialog(false)
                }
            })
    }

    /**
     * 注销账户
     * */
    fun unregister(mobile: String, code: String) {
        mView?.showLoadingDialog(
            false,
            false,
            ResString.getString(com.zaltalor.mobileprint.R.string.account_cancellation_in_progress)
        )
        LoginModel().unregister(mobile, code).subscribeOn(Schedulers.io())
            .doOnNext { t ->
                if (t.data) {
                    // Runs only when the server returns true. Because doOnNext comes before
                    // observeOn, this runs on the IO thread. The transaction groups the cache
                    // clearing and the printer switch update into one database unit.
                    PtDatabase.getInstance().runInTransaction {
                        GlobalSource.clearUserCache()
                        AllDeviceManager.logoutClosePrinterSwitch()
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<Boolean>() {
                override fun onSuccess(t: ResultBean<Boolean>) {
                    Log.i(TAG, "====> onSuccess ${t.data}")
                    // The dialog is closed on both paths. A false result leaves the user on this
                    // screen with no message.
                    mView?.hideLoadingDialog(false)
                    if (t.data) {
                        PtToastUtils.showShort(ResString.getString(com.zaltalor.mobileprint.R.string.account_cancellation_success))
                        // The intent uses an action string, so the activity that declares this
                        // action opens after cancellation.
                        ActivityUtils.startActivity(Intent("com.oem.mobileprint.MainActivity"))
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    // The base class's failure handling runs before the dialog closes.
                    super.onFailed(code, message)
                    mView?.hideLoadingDialog(false)
                }
            })
    }
}
