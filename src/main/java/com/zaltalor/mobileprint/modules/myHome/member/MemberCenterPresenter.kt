/*
 * Drives the membership-center screen's two network calls and reports the results to the attached
 * view. createOrder shows a loading dialog and asks the payment model for an order on an IO
 * thread. Back on the main thread it hides the dialog and either hands the order id to the view or
 * passes on the failure code. requestUserInfo fetches the profile and merges it into the stored
 * user row and the shared GlobalSource.userInfo off the main thread, then calls the given callback
 * on the main thread with that shared value.
 */
package com.zaltalor.mobileprint.modules.myHome.member

import android.app.Activity
import android.util.Log

import androidx.lifecycle.LifecycleOwner

import com.example.model_common.GlobalSource
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.OrderBean
import com.zaltalor.cloud.api.bean.UserInfo
import com.zaltalor.cloud.api.bean.UserInfoBean
import com.zaltalor.entity.Sku
import com.zaltalor.login.R
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mobileprint.modules.myHome.membership.model.MembershipOrderPayModel
import com.zaltalor.mvp.base.MvpBasePresenter

import db.PtDatabase
import db.UserInfoDao

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import utils.DateUtils
import utils.ResString

class MemberCenterPresenter(lifecycleOwner: LifecycleOwner, activity: Activity) :
    MvpBasePresenter<IMemberCenterView>(lifecycleOwner) {

    private val mModel: MembershipOrderPayModel = MembershipOrderPayModel()

    fun createOrder(
        sku: Sku,
        seriesName: String,
        pid:String,
        sn:String,
        page: String,
        pageCode: String

    ) {
        mView?.showLoadingDialog(false, false, ResString.getString(R.string.loading))
        // A null Sku id is sent as an empty string instead of stopping the request.
        mModel.createOrder(sku.id ?: "", seriesName, pid, sn,"",page, pageCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<OrderBean>(false) {
                override fun onSuccess(t: ResultBean<OrderBean>) {
                    mView?.hideLoadingDialog(false)
                    val orderBean = t.data
                    // A successful response without data hides the dialog but never starts
                    // payment, and the view gets no failure call either.
                    if (orderBean != null) {
                        mView.prepareGoToPay(sku, orderBean.orderId)
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    // The dialog is hidden on failure too, so the view is not left blocked; the
                    // code and message reach the view unchanged.
                    mView?.hideLoadingDialog(false)
                    mView.createOrderFailed(code, message)
                }
            })
    }

    fun requestUserInfo(doOnUerInfoUpdate: (UserInfo?) -> Unit) {
        val userProfileFlowable = ContentModel().userProfile
        userProfileFlowable
            .subscribeOn(Schedulers.io())
            .doOnNext { result ->
                val data = result.data
                // This block runs on the IO thread because it comes before observeOn, so the
                // database read and write stay off the main thread. Fields are copied onto the
                // existing stored row rather than a new object, so columns the response does not
                // carry are kept.
                if (data != null) {
                    val userInfo = PtDatabase.getInstance().userInfoDao().userInfo
                    userInfo.id = data.id
                    userInfo.username = data.username
                    userInfo.nickname = data.nickname
                    userInfo.avatar = data.avatar
                    userInfo.mobile = data.mobile
                    userInfo.email = data.email
                    userInfo.endTime = data.endTime
                    // The server's creation time arrives as a string and is stored as
                    // milliseconds; updateTime records when this sync ran.
                    userInfo.createTime = DateUtils.stringToTimeInMillis(data.createTime)
                    userInfo.updateTime = System.currentTimeMillis()
                    userInfo.userRank = data.userRank
                    // A zero onlineNum from the server keeps the stored value: if 3 is stored and
                    // the server sends 0, it stays 3; if the server sends 5, it becomes 5.
                    userInfo.onlineNum = if (data.onlineNum == 0) {
                        userInfo.onlineNum
                    } else {
                        data.onlineNum
                    }

                    // The row returned by the DAO becomes the app-wide user, which the success
                    // callback below reads.
                    GlobalSource.userInfo = UserInfoDao.insertOrUpdateUserInfo(userInfo)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<UserInfoBean>() {
                override fun onSuccess(t: ResultBean<UserInfoBean>) {
                    // Runs after the merge above; if the response had no data, the callback still
                    // fires with the previous shared user.
                    doOnUerInfoUpdate.invoke(GlobalSource.userInfo)
                }

                override fun onFailed(code: Int, message: String?) {
                    // Failures and errors are only logged, and the callback is not invoked, so
                    // callers get no signal in these cases.
                    super.onFailed(code, message)
                    PtLogUtils.d(TAG, "requestUserInfo onFailed message: $message")
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    PtLogUtils.d(TAG, "requestUserInfo " + Log.getStackTraceString(t))
                }
            })
    }
}
