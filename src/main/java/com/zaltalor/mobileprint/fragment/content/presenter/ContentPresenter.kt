/*
 * Presenter that notices when the login token has changed and fetches data through ContentModel.
 * userLoginStatusChanged compares GlobalSource's current access token with the one it last
 * recorded and keeps that record up to date. requestSupportCanPointDevices hands the printer list
 * to caller callbacks on the main thread. requestUserInfo merges the fetched profile into the
 * stored user record and publishes the result to GlobalSource.
 */
package com.zaltalor.mobileprint.fragment.content.presenter

import androidx.lifecycle.LifecycleOwner

import com.example.model_common.GlobalSource
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.UserInfoBean
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

import db.UserInfoDao

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import utils.DateUtils

class ContentPresenter(lifecycleOwner: LifecycleOwner) : MvpBasePresenter<EmptyInterface>(lifecycleOwner) {
    /**
     * Access token seen at the last check; init seeds it so the first check reports a change only
     * if the token moved after construction.
     */
    var mLastToken: String? = null

    init {
        mLastToken = if (GlobalSource.userToken == null) null else GlobalSource.userToken?.access_token
    }

    /**
     * 判断登录态是否发生变化
     */
    fun userLoginStatusChanged(): Boolean {
        val token = GlobalSource.userToken
        if (token != null) {
            // Example: recorded null, current "a" gives true and records "a"; a second call with
            // "a" gives false.
            if (mLastToken == null || mLastToken != token.access_token) {
                mLastToken = token.access_token
                return true
            }
        } else if (mLastToken != null) {
            mLastToken = null
            return true
        }
        return false
    }

    /**
     * 请求支持的打印机列表
     */
    fun requestSupportCanPointDevices(doOnSuccess: (List<String>) -> Unit,
                                      doOnFailed: () -> Unit) {
        // Work runs on the io scheduler and results arrive on the main thread, so the callbacks
        // may touch UI.
        ContentModel().printerList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<List<String>>() {
                override fun onSuccess(t: ResultBean<List<String>>) {
                    // When data is null the failure callback runs, so the caller always gets a
                    // result.
                    t.data?.apply(doOnSuccess) ?: doOnFailed()
                }

                override fun onFailed(code: Int, message: String?) {
                    // The base handling runs before the caller's failure callback.
                    super.onFailed(code, message)
                    doOnFailed()
                }
            })
    }

    /**
     * 请求用户信息
     */
    fun requestUserInfo() {
        ContentModel().getUserProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : BaseFlowableSubscriber<UserInfoBean>() {
                override fun onSuccess(t: ResultBean<UserInfoBean>) {
                    t.data?.let { userInfoBean ->
                        val userInfo =
                            db.PtDatabase
                                .getInstance()
                                .userInfoDao()
                                .userInfo
                        userInfo.id = userInfoBean.id
                        userInfo.username = userInfoBean.username
                        userInfo.nickname = userInfoBean.nickname
                        userInfo.avatar = userInfoBean.avatar
                        userInfo.mobile = userInfoBean.mobile
                        userInfo.email = userInfoBean.email
                        userInfo.endTime = userInfoBean.endTime
                        userInfo.createTime = DateUtils
                            .stringToTimeInMillis(userInfoBean.createTime)
                        // Local save time, not a server value.
                        userInfo.updateTime = System.currentTimeMillis()
                        userInfo.userRank = userInfoBean.userRank
                        // Zero is treated as no value: stored 3 with server 0 keeps 3; server 5
                        // stores 5.
                        userInfo.onlineNum = if (userInfoBean.onlineNum == 0) userInfo.onlineNum else userInfoBean.onlineNum
                        GlobalSource.userInfo = UserInfoDao.insertOrUpdateUserInfo(userInfo)
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    PtLogUtils.d(TAG, "requestUserInfo code: $code message: $message")
                }
            })
    }
}
