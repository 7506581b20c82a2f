/*
 * Drives the membership payment screen. The two order requests show a loading dialog, call the
 * model on the io scheduler and deliver the result on the main thread. On success they pass the
 * data to the view; on failure they hide the dialog and show the server message. The profile
 * refresh works differently: it never touches the view, stays on io threads and merges the fetched
 * profile into the locally stored user before publishing it to GlobalSource.
 */
package com.zaltalor.mobileprint.modules.myHome.membership.presenter

import android.util.Log
import androidx.lifecycle.LifecycleOwner

import com.example.model_common.GlobalSource
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.OrderPayInfo
import com.zaltalor.cloud.api.bean.UserInfoBean
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mobileprint.modules.myHome.membership.model.MembershipOrderPayModel
import com.zaltalor.mobileprint.modules.myHome.membership.view.IMembershipOrderPayView
import com.zaltalor.mvp.base.MvpBasePresenter

import db.PtDatabase
import db.UserInfoDao

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import utils.DateUtils
import utils.ResString

class MembershipOrderPayPresenter (lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<IMembershipOrderPayView?>(lifecycleOwner) {

    /**
     * Both order requests share this model instance, while requestUserInfo creates its own
     * ContentModel for each call.
     */
    private val mModel = MembershipOrderPayModel()

    /**
     * <pre>
     *     desc   : 开通会员支持的支付方式
     * </pre>
     */
   @Deprecated("接口暂时不要了")
    fun requestPayOptionsConfig() {
        // The onSuccess and onFailed callbacks below both hide this dialog again.
        mView?.showLoadingDialog(false, false, ResString.getString(com.zaltalor.login.R.string.loading))
        mModel.paymentMethods()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<MutableList<String>>() {
                override fun onSuccess(resultBean: ResultBean<MutableList<String>>) {
                    mView?.hideLoadingDialog(false)
                    mView?.showPayOptions(resultBean.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mView?.hideLoadingDialog(false)
                    mView?.showMsg(message)
                }
            })
    }

    /**
     * <pre>
     *     desc   : 支付订单
     * </pre>
     */
    fun payOrder(orderId:String, payType:String) {
        mView?.showLoadingDialog(false, false, ResString.getString(com.zaltalor.login.R.string.loading))
        // orderId and payType reach the model unchanged, and the returned OrderPayInfo goes
        // straight to the view's goToPayOrder.
        mModel.payOrder(orderId,payType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<OrderPayInfo>() {
                override fun onSuccess(resultBean: ResultBean<OrderPayInfo>) {
                    mView?.hideLoadingDialog(false)

                    val orderPayInfo = resultBean.data

                    mView?.goToPayOrder(orderPayInfo)
                }

                override fun onFailed(code: Int, message: String?) {
                    // super.onFailed runs first, so the base subscriber's failure handling happens
                    // before the view is updated.
                    super.onFailed(code, message)
                    mView?.hideLoadingDialog(false)
                    mView?.showMsg(message)
                }
            })
    }

    /**
     * <pre>
     *     desc   : 获取用户信息，更新本地保存的用户信息
     * </pre>
     */
    fun requestUserInfo(){
        ContentModel().getUserProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : BaseFlowableSubscriber<UserInfoBean?>() {
                override fun onSuccess(resultBean: ResultBean<UserInfoBean?>) {
                    val userInfoBean = resultBean.data
                    // 更新 UserInfo 和数据库
                    if (null != userInfoBean) {
                        // The stored row is overwritten field by field, so any field not copied
                        // below keeps its local value.
                        val userInfo= PtDatabase.getInstance().userInfoDao().userInfo
                        userInfo.id = userInfoBean.id
                        userInfo.username = userInfoBean.username
                        userInfo.nickname = userInfoBean.nickname
                        userInfo.avatar = userInfoBean.avatar
                        userInfo.mobile = userInfoBean.mobile
                        userInfo.email = userInfoBean.email
                        userInfo.endTime = userInfoBean.endTime
                        // createTime arrives as a string and is stored in milliseconds, while
                        // updateTime records the time of this refresh rather than a server value.
                        userInfo.createTime = DateUtils.stringToTimeInMillis(userInfoBean.createTime)
                        userInfo.updateTime = System.currentTimeMillis()
                        userInfo.userRank = userInfoBean.userRank
                        //返回的在线打印数量是0时保留原有数量
                        userInfo.onlineNum = if (userInfoBean.onlineNum==0) userInfo.onlineNum else userInfoBean.onlineNum
                        // The row returned from the save becomes the global user, so memory and
                        // database hold the same values.
                        GlobalSource.userInfo = UserInfoDao.insertOrUpdateUserInfo(userInfo)
                    }
                }
                override fun onError(t: Throwable) {
                    super.onError(t)
                    // Errors are only logged, and the stored user stays as it was.
                    PtLogUtils.d(TAG, "requestUserInfo " + Log.getStackTraceString(t))
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    PtLogUtils.d(TAG, "requestUserInfo onFailed message: $message")
                }
            })

    }
}
