/*
 * Sends the user's notification on/off choice through NotificationSettingModel and reports the
 * outcome as a Boolean LiveData. The request runs on the IO scheduler and its callbacks come back
 * on the main thread. The view shows a loading dialog while it runs, and both callbacks hide it
 * before publishing a value. Observers therefore get true only when a response arrives and its
 * result reports success.
 */
package com.zaltalor.mobileprint.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.myHome.message.model.NotificationSettingModel
import com.zaltalor.mvp.base.MvpBasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import utils.ResString

class WelComeConfirmPresenter(lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<IWelComeConfirmView>(lifecycleOwner) {

    private val mNotificationSettingModel by lazy { NotificationSettingModel() }

    private val _mSetNotificationLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Observers get this read-only view; only the presenter writes the backing MutableLiveData,
     * and every write happens on the main thread because of observeOn.
     */
    val mSetNotificationLiveData: LiveData<Boolean> by lazy { _mSetNotificationLiveData }

    /**
     *  设置用户通知
     */
    fun setUserSetting(enable: Boolean) {
        mView.showLoadingDialog(false, false, ResString.getString(R.string.PT_JumpToJD_Loading_Tips))
        // observeOn(mainThread) is what allows the dialog calls and the direct value setter inside
        // the callbacks.
        mNotificationSettingModel.setUserSetting(enable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<String>() {
                    override fun onSuccess(data: ResultBean<String>) {
                        getView().hideLoadingDialog(false)
                        // A response whose result is not successful is published as false, just
                        // like onFailed.
                        _mSetNotificationLiveData.value = data.isSuccess
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        getView().hideLoadingDialog(false)
                        _mSetNotificationLiveData.value = false
                    }
                })
    }
}
