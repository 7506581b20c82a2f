/*
 * Drives login by phone number and SMS verification code: it requests a code, submits the mobile
 * number and code, and then checks whether the account is over its device limit. Each request runs
 * on the io scheduler and reports back to the view on the Android main thread. A successful login
 * goes from loginByPhone to checkLoginDevicesCount, then either straight to completeLogin or to an
 * alert dialog. The dialog's choice calls requestLoginCancelOrKickOutOtherDevice, which goes on to
 * completeLogin only when the user confirms. completeLogin saves the token and user info to the
 * database and to GlobalSource before it notifies other modules and finishes the view.
 */
package com.zaltalor.login.ui.phoneverificationlogin

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.example.model_common.GlobalSource
import com.google.gson.JsonObject
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.toastShort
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
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lanviRex.toDbUserInfo
import org.greenrobot.eventbus.EventBus
import ixteMex.subscriber.SimpleSubscriber
import utils.IntentUtils
import utils.ResString

class PhoneVerificationLoginPresenter(
    val activity: Activity,
    lifecycleOwner: LifecycleOwner
) :
    MvpBasePresenter<IPhoneVerificationLoginView>(lifecycleOwner) {
    private var mLoginModel: LoginModel = LoginModel()

    /**
     * 获取手机号验证码
     * @param mobile String
     */
    fun getMobileVerifyCode(mobile: String) {
        // The dialog opened here is closed only in onComplete below, not in onSuccess or onFailed.
        mView?.showLoadingDialog(
            false,
            false,
            ResString.getString(R.string.obtaining_verification_code)
        )
        this.mLoginModel.getMobileVerifyCode(mobile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<JsonObject>() {
                override fun onSuccess(t: ResultBean<JsonObject>) {
                    ResString.getString(R.string.verification_code_sent).toastShort()
                    mView?.getMobileVerifyCodeSuccess()
                }

                // The server message and a localized fallback asking for a correct phone number
                // are both passed on, so handleMessageError can choose what to show.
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

    /**
     * 登录成功后相关信息保存
     * @param zaltalorUser ZaltalorUser
     */
    internal fun completeLogin(zaltalorUser: ZaltalorUser) {
        // This Flowable emits no items and only completes, which is why onNext below is empty. The
        // token's id is set to the user's id before saving, so the stored token carries that user
        // id. The database writes run on the io thread.
        Flowable.create<UserInfo>(FlowableOnSubscribe {
            zaltalorUser.userToken.id = zaltalorUser.userInfo.id
            //写入数据库并保存到全局
            GlobalSource.userToken = UserTokenDao.insertOrUpdateUserToken(zaltalorUser.userToken)
            // GlobalSource keeps the values returned by the DAO insert calls, not the objects
            // passed in.
            GlobalSource.userInfo =
                UserInfoDao.insertOrUpdateUserInfo(zaltalorUser.userInfo.toDbUserInfo())
            it.onComplete()
        }, BackpressureStrategy.ERROR)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<UserInfo>() {
                // This runs on the main thread only after both database writes have finished.
                override fun onComplete() {
                    super.onComplete()
                    mView?.showMsg(ResString.getString(R.string.login_in_success))
                    //刷新功能模块列表
                    BatchReleaseManager.instance.forceGetFunctionModuleList(false)
                    //发送登录成功事件
                    EventBus.getDefault().post(BusEvent("event_login_success", null))
                    // When loginSuccessToMain is true, the main screen is started by its action
                    // string. When it is false, the launch is skipped for this one login and the
                    // flag is set back to true, so the next login navigates again.
                    if (GlobalSource.loginSuccessToMain) {
                        IntentUtils.launchActivityByAction(
                            activity,
                            "com.oem.mobileprint.MainActivity"
                        )
                    } else {
                        GlobalSource.loginSuccessToMain = true
                    }
                    // The view is finished in both branches, whether or not the main screen was
                    // launched.
                    mView?.loginFinish()
                }

                override fun onNext(t: UserInfo) {
                }
            })
    }

    /**
     * 登录设备数是否超限
     * @param zaltalorUser ZaltalorUser
     */
    private fun checkLoginDevicesCount(zaltalorUser: ZaltalorUser?) {
        // If the login result has no user data, nothing happens after the loading dialog closes.
        zaltalorUser?.let {
            if (it.userInfo.overLimit) {
                showAccountExceptionAlertDialog(it)
            } else {
                completeLogin(it)
            }
        }

    }

    /**
     * 取消登录/踢出其他设备
     * @param login Boolean
     * @param zaltalorUser ZaltalorUser
     */
    private fun requestLoginCancelOrKickOutOtherDevice(login: Boolean, zaltalorUser: ZaltalorUser) {
        // The new token becomes global before the request, so it stays in GlobalSource even when
        // the user cancels and completeLogin never runs.
        GlobalSource.userToken = zaltalorUser.userToken
        mLoginModel.loginCancelOrKickOutOtherDevice(login)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<Int>() {
                // With login false, a successful reply does nothing more, and completeLogin is
                // skipped.
                override fun onSuccess(t: ResultBean<Int>) {
                    if (login) {
                        completeLogin(zaltalorUser)
                    }
                }
            })
    }

    /**
     * 显示账号异常提示弹框
     * @param zaltalorUser ZaltalorUser            用户信息
     */
    private fun showAccountExceptionAlertDialog(zaltalorUser: ZaltalorUser) {
        // "Yes" means kicking out the other device and logging in. "No" means cancelling this
        // login.
        DialogData.alertDialog(
            activity,
            activity.getString(R.string.account_exception_alert),
            activity.getString(R.string.account_exception_alert_content),
            activity.getString(R.string.account_label_no),
            activity.getString(R.string.account_label_yes),
            false,
            object : DialogData.DialogClick {
                override fun successful() {
                    //确认
                    requestLoginCancelOrKickOutOtherDevice(
                        true,
                        zaltalorUser
                    )
                }

                override fun cancel() {
                    //取消
                    requestLoginCancelOrKickOutOtherDevice(
                        false,
                        zaltalorUser
                    )
                    // The countdown is cancelled right away, without waiting for the cancel
                    // request to return.
                    mView?.cancelCountDown()
                }
            })
    }

    /**
     * 手机号验证码登录
     * @param mobile String
     * @param verifyCode String
     */
    fun loginByPhone(mobile: String, verifyCode: String) {
        // Unlike getMobileVerifyCode, this dialog is closed in onSuccess and onFailed rather than
        // in onComplete.
        mView?.showLoadingDialog(false, false, ResString.getString(R.string.loading))
        this.mLoginModel.loginByPhone(mobile, verifyCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<ZaltalorUser>() {
                override fun onSuccess(t: ResultBean<ZaltalorUser>) {
                    mView?.hideLoadingDialog(false)
                    // t.data may be null, and checkLoginDevicesCount then does nothing.
                    checkLoginDevicesCount(t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    // The server's message, which may be null, is shown to the user as it is,
                    // after the base handling runs.
                    super.onFailed(code, message)
                    mView?.hideLoadingDialog(false)
                    mView?.showMsg(message)
                }

            })
    }

}
