/*
 * Runs the two network calls of the old-number check for IOldMobileVerifyView: requesting an SMS
 * code and validating the typed code, both through ContentModel. Each call first shows a loading
 * dialog. It then runs the request on the io scheduler and handles the result on the main thread.
 * Finally it hides the dialog and reports to the view. mView is read with ?. on every use, so a
 * null view just skips the callback.
 */
package com.zaltalor.mobileprint.modules.myHome.rebind

import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.toastShort
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.login.R
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mvp.base.MvpBasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import utils.ResString

class OldMobileVerifyPresenter(lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<IOldMobileVerifyView>(lifecycleOwner) {

    private var mContentModel: ContentModel = ContentModel()

    fun getMobileVerifyCode(mobile: String) {
        mView?.showLoadingDialog(
            false,
            false,
            ResString.getString(R.string.obtaining_verification_code)
        )
        // The dialog is hidden in onComplete, not in onSuccess, so it closes only when the stream
        // completes, after the toast and the view callback have run.
        mContentModel.getMobileVerifyCode(mobile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<JsonObject>() {
                override fun onSuccess(t: ResultBean<JsonObject>) {
                    ResString.getString(com.zaltalor.mobileprint.R.string.verification_code_sent).toastShort()
                    mView?.getMobileVerifyCodeSuccess()
                }

                override fun onComplete() {
                    super.onComplete()
                    mView?.hideLoadingDialog(false)
                }
            })
    }

    fun checkMobileCode(mobile: String, verifyCode: String) {
        mView?.showLoadingDialog(
            false,
            false,
            ResString.getString(com.zaltalor.mobileprint.R.string.PT_Loading_Tips)
        )
        mContentModel.checkMobileCode(mobile, verifyCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<Boolean>() {
                // The dialog is hidden before the result is passed on, so it is already closed
                // when a true result opens the next screen.
                override fun onSuccess(t: ResultBean<Boolean>) {
                    mView?.hideLoadingDialog(false)
                    mView?.checkMobileCodeCallback(t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    // The base handling runs first and then the dialog closes;
                    // checkMobileCodeCallback is not called on this path, so the view never
                    // receives false from a failure.
                    super.onFailed(code, message)
                    mView?.hideLoadingDialog(false)
                }
            })
    }

}
