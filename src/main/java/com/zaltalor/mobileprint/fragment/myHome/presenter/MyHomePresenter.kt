/*
 * Home-screen presenter that runs two network requests on io threads and hands the results back on
 * the main thread. requestUserInfo merges the server profile into the stored user row, saves it,
 * publishes it in GlobalSource.userInfo and asks the attached IMyHomeView to redraw.
 * getJDMallSkipUrl tags the fetched skip data with its caller's arguments and posts it to a
 * LiveData. For jump requests, it also wraps the request in a loading dialog.
 */
package com.zaltalor.mobileprint.fragment.myHome.presenter

import android.annotation.SuppressLint

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.model_common.GlobalSource
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.JDSkipData
import com.zaltalor.cloud.api.bean.UserInfoBean
import com.zaltalor.mobileprint.fragment.myHome.view.IMyHomeView
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.model.SmartRecommendationListModel
import com.zaltalor.mvp.base.MvpBasePresenter

import db.PtDatabase
import db.UserInfoDao

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import utils.DateUtils
import utils.OtherWise
import utils.Success

class MyHomePresenter(lifecycleOwner: LifecycleOwner) : MvpBasePresenter<IMyHomeView>(lifecycleOwner) {

    /**
     * Read-only view of the private mutable holder, so only this presenter can post skip data.
     */
    val mJDMallUrlLiveData: LiveData<JDSkipData?>
        get() = _mJDMallUrlLiveData
    private val _mJDMallUrlLiveData = MutableLiveData<JDSkipData?>()

    @SuppressLint("CheckResult")
    fun requestUserInfo() {
        // doOnNext sits before observeOn, so the database read and write run on the io thread, and
        // GlobalSource.userInfo is already updated when onSuccess reads it on the main thread.
        ContentModel().getUserProfile()
            .subscribeOn(Schedulers.io())
            .doOnNext { result ->
                result.data?.let { apiUserInfoData ->
                    val userInfoBean = PtDatabase.getInstance().userInfoDao().userInfo
                    // Server fields overwrite the stored row in place; a response without data
                    // leaves the row unchanged.
                    userInfoBean.apply {
                        id = apiUserInfoData.id
                        username = apiUserInfoData.username
                        nickname = apiUserInfoData.nickname
                        avatar = apiUserInfoData.avatar
                        mobile = apiUserInfoData.mobile
                        email = apiUserInfoData.email
                        endTime = apiUserInfoData.endTime
                        // createTime arrives as a string and is converted to epoch millis;
                        // updateTime uses the local clock, not a server value.
                        createTime = DateUtils.stringToTimeInMillis(apiUserInfoData.createTime)
                        updateTime = System.currentTimeMillis()
                        userRank = apiUserInfoData.userRank
                        // A zero from the server keeps the stored count: stored 3 with server 0
                        // stays 3, while server 5 replaces it.
                        onlineNum = if (0 == apiUserInfoData.onlineNum) {
                            onlineNum
                        } else {
                            apiUserInfoData.onlineNum
                        }
                        GlobalSource.userInfo =
                            UserInfoDao.insertOrUpdateUserInfo(this)
                    }

                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<UserInfoBean>(false) {
                override fun onSuccess(t: ResultBean<UserInfoBean>) {
                    mView?.refreshUserInfoView(GlobalSource.userInfo)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    PtLogUtils.d(
                        TAG,
                        "requestUserInfo onFailed code: $code message $message"
                    )
                }
            })
    }

    /**
     * 获取京东首页上的入口、跳转Url
     *
     * @param requestSource int 请求来源
     * @param isJumpJd      boolean 是否需要跳转
     */
    fun getJDMallSkipUrl(requestSource: Int, isJumpJd: Boolean = false) {
        // Only jump requests show the loading dialog, and onComplete hides it under the same flag.
        if (isJumpJd) {
            mView.showLoadingDialog(false, false, "")
            Success(Unit)
        } else {
            OtherWise
        }
        SmartRecommendationListModel().getJDMallSkipUrl("")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<JDSkipData>() {
                override fun onSuccess(t: ResultBean<JDSkipData>) {
                    // Data is posted only for a successful result with a body. The flag and
                    // requestSource are copied onto it so observers can tell which caller it
                    // answers. Setting value directly works because results arrive on the main
                    // thread.
                    if (t.isSuccess) {
                        t.data?.apply {
                            this.isJumpJd = isJumpJd
                            cusRequestSource = requestSource
                            _mJDMallUrlLiveData.value = this
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    // Errors reach the base handler only for jump requests; background fetches
                    // fail quietly.
                    if (isJumpJd) {
                        super.onError(t)
                        Success(Unit)
                    } else {
                        OtherWise
                    }
                }

                override fun onComplete() {
                    if (isJumpJd) {
                        mView.hideLoadingDialog(false)
                        Success(Unit)
                    } else {
                        OtherWise
                    }
                }
            })
    }

}
