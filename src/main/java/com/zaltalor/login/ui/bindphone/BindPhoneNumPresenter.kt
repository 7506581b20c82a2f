/*
 * Drives phone-number binding for a WeChat login: it requests an SMS verification code, then
 * submits the WeChat code with the phone number and verification code. A successful login result
 * goes to checkLoginDevicesCount, which either completes the login directly or, when the account
 * is over its device limit, first asks the user whether to kick out other devices. completeLogin
 * writes the token and user info through the DAOs into GlobalSource on an IO thread. Back on the
 * main thread it notifies the view, posts a login event and may open the main screen. Network and
 * database work runs on Schedulers.io, and callbacks run on the main thread.
 */
package com.zaltalor.login.ui.bindphone

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.example.model_common.GlobalSource
import com.google.gson.JsonObject
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.BatchReleaseManager
import com.zaltalor.cloud.api.bean.ZaltalorUser
import com.zaltalor.cloud.api.bean.UserInfo
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.login.R
import com.zaltalor.login.model.LoginModel
import com.zaltalor.mvp.base.MvpBasePresenter
import db.UserInfoDao
import db.UserTokenDao
import dialog.DialogData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lanviRex.toDbUserInfo
import org.greenrobot.eventbus.EventBus
import ixteMex.subscriber.SimpleSubscriber
import utils.IntentUtils
import utils.ResString

class BindPhoneNumPresenter(
    val activity: Activity,
    lifecycleOwner: LifecycleOwner,
) : MvpBasePresenter<IBindPhoneNumView?>(lifecycleOwner) {

    /**
     * One model instance, created in init, serves every network call this presenter makes.
     */
    private var mLoginModel: LoginModel

    init {
        mLoginModel = LoginModel()
    }

    /**
     * The loading dialog opened here is hidden only in onComplete, not in onSuccess or onFailed,
     * so closing it depends on the subscriber reaching onComplete.
     */
    fun getMobileVerifyCode(mobile: String) {
        mView?.showLoadingDialog(
            false,
            false,
            ResString.getString(R.string.obtaining_verification_code)
        )
        mLoginModel.getMobileVerifyCode(mobile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<JsonObject>() {
                override fun onSuccess(t: ResultBean<JsonObject>) {
                    ResString.getString(R.string.verification_code_sent).toastShort()
                    mView?.getMobileVerifyCodeSuccess()
                }

                override fun onFailed(code: Int, message: String?) {
                    handleMessageError(
                        message,
                        ResString.getString(R.string.enter_the_correct_phone_number)
                    )
                }

                override fun onComplete() {
                    super.onComplete()
                    mView?.hideLoadingDialog(false)
                }
            })
    }

    fun completeLogin(zaltalorUser: ZaltalorUser) {
        // Persist token and user info off the main thread before finishing login
        Flowable.create<UserInfo>({ emitter ->
            val userToken = zaltalorUser.userToken
            val userInfo = zaltalorUser.userInfo
            // Gives the token the user's id so the stored token row lines up with the stored user
            // info.
            userToken.id = userInfo.id
            // GlobalSource keeps the objects the DAOs return, not the ones passed in.
            GlobalSource.userToken = UserTokenDao.insertOrUpdateUserToken(userToken)
            GlobalSource.userInfo = UserInfoDao.insertOrUpdateUserInfo(userInfo.toDbUserInfo())
            // Only onComplete is signalled, never onNext, so all follow-up work lives in
            // onComplete below; an exception thrown by a DAO call above ends the stream with an
            // error instead and skips that work.
            emitter.onComplete()
        }, BackpressureStrategy.ERROR)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<UserInfo>() {
                override fun onComplete() {
                    super.onComplete()
                    mView?.showMsg(ResString.getString(R.string.login_in_success))
                    BatchReleaseManager.instance.forceGetFunctionModuleList(false);
                    EventBus.getDefault().post(BusEvent("event_login_success", null))
                    // The flag acts once: when it is false, this login skips opening MainActivity
                    // and the flag is reset, so the next login opens it again.
                    if (GlobalSource.loginSuccessToMain) {
                        IntentUtils.launchActivityByAction(
                            activity,
                            "com.oem.mobileprint.MainActivity"
                        )
                    } else {
                        GlobalSource.loginSuccessToMain = true
                    }
                    mView?.loginFinish()
                }

                override fun onNext(t: UserInfo?) {
                }
            })
    }

    /**
     * A null user does nothing; with overLimit set, completing the login waits for the user's
     * choice in the dialog.
     */
    private fun checkLoginDevicesCount(zaltalorUser: ZaltalorUser?) {
        zaltalorUser?.let {
            if (it.userInfo.overLimit) {
                showAccountExceptionAlertDialog(it)
            } else {
                completeLogin(it)
            }
        }
    }

    private fun requestLoginCancelOrKickOutOtherDevice(
        login: Boolean,
        zaltalorUser: ZaltalorUser
    ) {
        // The new token goes into GlobalSource before the request; on the confirm path
        // completeLogin later replaces it with the token returned by UserTokenDao.
        GlobalSource.userToken = zaltalorUser.userToken
        mLoginModel.loginCancelOrKickOutOtherDevice(login).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<Int>() {
                override fun onSuccess(t: ResultBean<Int>) {
                    // When login is false the result is ignored, because the dialog's cancel path
                    // has already finished the activity.
                    if (login) {
                        completeLogin(zaltalorUser)
                    }
                }
            })
    }

    private fun showAccountExceptionAlertDialog(zaltalorUser: ZaltalorUser) {
        DialogData.alertDialog(
            activity,
            activity.getString(R.string.account_exception_alert),
            activity.getString(R.string.account_exception_alert_content),
            activity.getString(R.string.account_label_no),
            activity.getString(R.string.account_label_yes),
            false,
            object : DialogData.DialogClick {
                override fun successful() {
                    PtLogUtils.i(BindPhoneNumPresenter::class.java.simpleName, "successful")
                    // Confirming sends true, and the login completes only after that request
                    // succeeds.
                    requestLoginCancelOrKickOutOtherDevice(true, zaltalorUser)
                }

                override fun cancel() {
                    PtLogUtils.i(BindPhoneNumPresenter::class.java.simpleName, "cancel")
                    requestLoginCancelOrKickOutOtherDevice(false, zaltalorUser)
                    // The activity finishes right after the request starts, without waiting for
                    // its result.
                    activity.finish()
                }
            }
        )
    }

    fun loginByWechatApp(code: String, mobile: String, verifyCode: String) {
        mView?.showLoadingDialog(false, false, ResString.getString(R.string.loading))
        mLoginModel.loginByWechatApp(code, mobile, verifyCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<ZaltalorUser>() {
                override fun onSuccess(t: ResultBean<ZaltalorUser>) {
                    // Unlike getMobileVerifyCode, the dialog is hidden in both onSuccess and
                    // onFailed, and here it closes before the device-limit check may open the
                    // alert dialog.
                    mView?.hideLoadingDialog(false)
                    checkLoginDevicesCount(t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mView?.hideLoadingDialog(false)
                    mView?.showMsg(message)
                }
            })
    }
}
