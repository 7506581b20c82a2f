/*
 * Presenter that reads and writes a single on/off notification switch and fetches a list of
 * province strings, publishing each result through its own LiveData. Every request shows a loading
 * dialog, runs the model call on the io scheduler, delivers on the main thread, and hides the
 * dialog in both the success and the failure path. Observers get read-only LiveData views, while
 * the presenter keeps the mutable backing fields private. Only getUserSetting publishes a value on
 * failure. The other two requests leave their LiveData unchanged when a call fails.
 */
package com.zaltalor.mobileprint.modules.myHome.message.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.MaterialRemindSwitchData
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.myHome.message.model.NotificationSettingModel
import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import utils.ResString

class NotificationSettingPresenter(lifeCycle: LifecycleOwner?) : MvpBasePresenter<EmptyInterface>(lifeCycle) {
    private val _mNotificationInfoLiveData = MutableLiveData<Boolean>()
    /**
     * The lazy delegate only defers the upcast: it returns the same MutableLiveData instance, so
     * values set on the private field reach observers of this property.
     */
    val mNotificationInfoLiveData: LiveData<Boolean> by lazy { _mNotificationInfoLiveData }

    private val _mSetNotificationLiveData = MutableLiveData<Boolean>()
    val mSetNotificationLiveData: LiveData<Boolean> by lazy { _mSetNotificationLiveData }

    private val _mSupportProvinceLiveData = MutableLiveData<ArrayList<String>>()
    val mSupportProvinceLiveData: LiveData<ArrayList<String>> by lazy { _mSupportProvinceLiveData }

    /**
     * The model is created on the first request, not when the presenter is built.
     */
    private val mNotificationSettingModel by lazy {
        NotificationSettingModel()
    }

    fun getUserSetting() {
        mView.showLoadingDialog(false, false, ResString.getString(R.string.PT_JumpToJD_Loading_Tips))
        mNotificationSettingModel.getUserSetting()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<MaterialRemindSwitchData>() {
                override fun onSuccess(t: ResultBean<MaterialRemindSwitchData>) {
                    view.hideLoadingDialog(false)
                    // If isSuccess is false, the result is false whatever the data holds. If
                    // isSuccess is true but data or materialRemindSwitch is null, the result is
                    // also false.
                    val isOpen = if (t.isSuccess)
                        t.data?.materialRemindSwitch ?: false else false
                    _mNotificationInfoLiveData.value = isOpen
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    view.hideLoadingDialog(false)
                    // A failed read is published as false, so observers show the switch as off
                    // rather than waiting.
                    _mNotificationInfoLiveData.value = false
                }
            })
    }

    fun setUserSetting(task: Boolean) {
        mView.showLoadingDialog(false, false, ResString.getString(R.string.PT_JumpToJD_Loading_Tips))
        mNotificationSettingModel.setUserSetting(task)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<String>() {
                override fun onSuccess(t: ResultBean<String>) {
                    view.hideLoadingDialog(false)
                    // The server's success flag is what gets published, not the value of task. A
                    // failure in onFailed posts nothing.
                    _mSetNotificationLiveData.value = t.isSuccess
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    view.hideLoadingDialog(false)
                }
            })
    }

    fun getSupportProvince() {
        mView.showLoadingDialog(false, false, ResString.getString(R.string.PT_JumpToJD_Loading_Tips))
        mNotificationSettingModel.getSupportProvince()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<ArrayList<String>>() {
                override fun onSuccess(t: ResultBean<ArrayList<String>>) {
                    view.hideLoadingDialog(false)

                    // An unsuccessful result leaves the earlier list in place. A successful one
                    // posts t.data as it is, which can be null.
                    if (t.isSuccess) {
                        _mSupportProvinceLiveData.value = t.data
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    view.hideLoadingDialog(false)
                }
            })
    }
}
