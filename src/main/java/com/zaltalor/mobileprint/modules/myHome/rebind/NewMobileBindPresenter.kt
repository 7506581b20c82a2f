/*
 * Runs the two requests behind the new-number screen through ContentModel: asking for a
 * verification code, and submitting the number together with that code. Each request shows a
 * loading dialog on the view, runs on the IO scheduler and delivers its result on the main thread
 * to a BaseFlowableSubscriber. A bind that the server accepts also writes the new number into the
 * stored user record and GlobalSource.userInfo before the UI reacts. It then shows a toast and
 * calls AtyManager.popTopAty with AccountSecurityActivity.
 */
package com.zaltalor.mobileprint.modules.myHome.rebind

import androidx.lifecycle.LifecycleOwner
import com.example.model_common.GlobalSource
import com.google.gson.JsonObject
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.UserInfo
import com.zaltalor.login.R
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mobileprint.modules.myHome.accountsecurity.AccountSecurityActivity
import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.mvp.utils.AtyManager
import db.PtDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import utils.ResString

/**
 * @description 绑定新手机号控制类
 */
class NewMobileBindPresenter(lifecycleOwner: LifecycleOwner) : MvpBasePresenter<INewMobileBindView>(lifecycleOwner) {

    /**
     * A single model instance, reused by every request from this presenter.
     */
    private val mContentModel: ContentModel = ContentModel()

    fun getMobileVerifyCode(mobile: String) {

        mView?.showLoadingDialog(
            false,
            false,
            ResString.getString(R.string.obtaining_verification_code)
        )

        // The network call runs on the IO thread and the callbacks on the main thread, because
        // they touch the view.
        mContentModel.getMobileVerifyCode(mobile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<JsonObject>() {
                override fun onSuccess(t: ResultBean<JsonObject>) {
                    ResString.getString(com.zaltalor.mobileprint.R.string.verification_code_sent).toastShort()
                    // The activity starts its countdown only after the server has confirmed the
                    // send.
                    mView?.getMobileVerifyCodeSuccess()
                }

                override fun onFailed(code: Int, message: String?) {
                    // The invalid-number string is passed to handleMessageError together with the
                    // server message.
                    handleMessageError(message, ResString.getString(R.string.enter_the_correct_phone_number))
                }

                override fun onComplete() {
                    super.onComplete()
                    // The dialog is hidden in onComplete, after the base handling, rather than in
                    // onSuccess.
                    mView?.hideLoadingDialog(false)
                }
            })
    }

    fun bindMobile(mobile: String, verifyCode: String) {
        mView?.showLoadingDialog(
            false,
            false,
            ResString.getString(com.zaltalor.mobileprint.R.string.PT_Loading_Tips)
        )
        mContentModel.updateUserMobile(mobile, verifyCode)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                    // doOnNext sits before observeOn, so the database read and write run on the IO
                    // thread; they happen only when data is true, and the stored record stays
                    // unchanged otherwise.
                    if (it?.data == true) {
                        // 更新用户信息
                        val userInfoDao = PtDatabase.getInstance().userInfoDao()
                        val userInfo = userInfoDao.getUserInfo()
                        userInfo.mobile = mobile
                        userInfoDao.update(userInfo)

                        // Keeps the in-memory user copy matching the row just saved.
                        GlobalSource.userInfo = userInfo
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<Boolean>() {

                override fun onSuccess(t: ResultBean<Boolean>) {
                    // The dialog is hidden before branching, so both outcomes dismiss it.
                    mView?.hideLoadingDialog(false)

                    if (t.data) {
                        PtToastUtils.showShort(ResString.getString(com.zaltalor.mobileprint.R.string.change_success))
                        // 关闭绑定页面
                        AtyManager.getInstance().popTopAty(AccountSecurityActivity::class.java)
                    } else {
                        // When data is false, no screen is popped, so the user stays on the
                        // binding page to try again.
                        PtToastUtils.showShort(ResString.getString(com.zaltalor.mobileprint.R.string.change_fail))
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    // The base failure handling runs first, then the message is logged and the
                    // dialog dismissed.
                    super.onFailed(code, message)
                    PtLogUtils.e(TAG, "bindMobile, message: $message")
                    mView?.hideLoadingDialog(false)
                }
            })
    }

    /**
     * Updates the number through the profile endpoint instead. The map copies the server's mobile
     * into the stored record and replaces the response data with that record, so onSuccess
     * receives the locally stored UserInfo.
     */
    private fun updateUserProfile(mobile: String) {
        mContentModel
            .updateUserProfile(null, null, mobile)
            .map {
                // 更新用户信息
                val userInfoDao = PtDatabase.getInstance().userInfoDao()
                val userInfo = userInfoDao.getUserInfo()
                userInfo.mobile = it.data.mobile
                userInfoDao.update(userInfo)

                GlobalSource.userInfo = userInfo
                it.data = userInfo

                it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<UserInfo>() {

                override fun onSuccess(t: ResultBean<UserInfo>) {
                    // Hides the dialog, shows the success toast and pops screens in the same way
                    // as the success branch of bindMobile.
                    mView.hideLoadingDialog(false)
                    PtToastUtils.showShort(ResString.getString(com.zaltalor.mobileprint.R.string.change_success))

                    AtyManager.getInstance().popTopAty(AccountSecurityActivity::class.java)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mView.hideLoadingDialog(false)
                    // Shows the failure message directly as the toast text.
                    PtToastUtils.showShort(message.toString())
                }
            })
    }
}
