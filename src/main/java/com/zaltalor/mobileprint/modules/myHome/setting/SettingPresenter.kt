/*
 * Runs settings logout in two stages: requestLogout calls LoginModel.logout on an io thread and
 * reports through two callbacks on the main thread, and logout performs the local cleanup.
 * SettingActivity chains them so cleanup only follows a true server result.
 */
package com.zaltalor.mobileprint.modules.myHome.setting

import androidx.lifecycle.LifecycleOwner
import com.example.model_common.GlobalSource
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.BatchReleaseManager
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.login.model.LoginModel
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.model.AllDeviceManager
import com.zaltalor.mvp.base.MvpBasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SettingPresenter(lifecycleOwner: LifecycleOwner) : MvpBasePresenter<ISettingView>(lifecycleOwner) {
    /**
     * One LoginModel per presenter, used only by requestLogout.
     */
    private val mLoginModel = LoginModel()

    /**
     * 清除本地用户信息并通知退出登录
     */
    fun logout() {
        // Launched in GlobalScope, so the cleanup is not tied to the presenter's lifecycle; the
        // user cache is cleared before the view is told, then devices, the function module list
        // and event subscribers are updated in that order.
        GlobalScope.launch {
            GlobalSource.clearUserCache()
            (mView as ISettingView?)?.logoutSuccess()
            AllDeviceManager.logoutClosePrinterSwitch()
            BatchReleaseManager.instance.forceGetFunctionModuleList(false)
            // Subscribers to event_logout receive it only after every other cleanup step has run.
            EventBus.getDefault().post(BusEvent("event_logout",false))
        }
    }

    fun requestLogout(doOnSuccess: () -> Unit, doOnError: () -> Unit) {
        mLoginModel
            .logout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseFlowableSubscriber<Boolean>() {
                override fun onSuccess(t: ResultBean<Boolean>) {
                    //然后清理本地相关账号信息
                    if (t.data) {
                        doOnSuccess.invoke()
                    } else {
                        doOnError.invoke()
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    // Base failure handling runs first, then the caller's error callback.
                    super.onFailed(code, message)
                    doOnError.invoke()
                }
            })
    }

}
