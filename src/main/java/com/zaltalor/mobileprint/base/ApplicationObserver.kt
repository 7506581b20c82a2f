/*
 * Turns clipboard share codes into bound remote printers, and reacts to login and logout events
 * while the app is in the foreground. onStart and onStop register and unregister this observer
 * with EventBus, so bus events only arrive between those two callbacks. Each resume, and each
 * login-success event, reads the clipboard. If it holds a marked code and the user is logged in,
 * the code goes through a chain of calls: fetch the share info, confirm in a dialog, bind, fetch
 * the device detail, then insert or update the local bind-printer row. A logout event shows one
 * re-login dialog at a time, guarded by an AtomicBoolean.
 */
package com.zaltalor.mobileprint.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import bean.PrintBonjour
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.example.model_common.AppToast
import com.example.model_common.GlobalSource
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.BatchReleaseManager
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.BindDeviceBean
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.cloud.api.bean.ShareDeviceBean
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.login.R
import com.zaltalor.mobileprint.main.MainActivity
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationDeviceInfoSingleton
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.model.AllDeviceManager
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.model.LocalLanAndRemoteConvertTool
import db.PtDatabase
import dialog.DialogData
import dialog.ExtendCustomDialog
import dialog.OnExtendDialogClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lld.BonjourUtils
import model.RemotePrintModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.ClipBoardUtil
import utils.ResString

/**
 * @Description 监听整个app前后台的状态
 **/
class ApplicationObserver : DefaultLifecycleObserver {

    /**
     * PASSWORD_MARK is the prefix clipboard text must start with before showCodeBindingDevice
     * treats it as a share code; any other text is only logged and ignored.
     */
    companion object {
        private val TAG = ApplicationObserver::class.simpleName

        /**
         * 口令拷贝的口令
         */
        private const val PASSWORD_MARK = "复制口令"
    }

    /**
     * Serves all three network steps of the binding chain: share info, bind, and device detail.
     */
    private val mRemotePrintModel = RemotePrintModel()

    /**
     * True while no logout dialog is open. showLoginCancelOrKickOutLoginDialog sets it false
     * before showing the dialog, and either dialog button sets it back to true.
     */
    private val isLogoutDialogHasNotBeenDisplayed =
        AtomicBoolean(true)

    /**
     * Holds the last clipboard text between reads. A null clipboard leaves the earlier value in
     * place, and getShareDeviceInfo resets it to "" once a code is sent.
     */
    private var paste: String? = null
    /**
     * Lets callers outside this class check whether the logout dialog is currently showing.
     */
    fun isNotLogoutDialogDisplaying(): Boolean {
        return isLogoutDialogHasNotBeenDisplayed.get()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        PtLogUtils.log(TAG, "APP进入前台")
        // EventBus throws when an already registered subscriber registers again, so repeated
        // onStart calls are guarded by isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Every return to the foreground checks the clipboard again, so a code copied in another
        // app is picked up on return.
        showCodeBindingDevice()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        PtLogUtils.log(TAG, "APP进入后台")
        // After this, logout and login events posted while in the background are not delivered to
        // this observer.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        PtLogUtils.i(TAG, "APP被销毁了")
    }

    private fun logout() {
        // Each call makes a new IO scope that nothing cancels, so the cleanup runs to completion
        // even after the dialog is closed.
        CoroutineScope(Dispatchers.IO).launch {
            GlobalSource.clearUserCache()
            AllDeviceManager.logoutClosePrinterSwitch()
            BatchReleaseManager.instance.forceGetFunctionModuleList(false)
        }
    }

    /**
     * 显示退出登录/登录取消弹窗
     */
    private fun showLoginCancelOrKickOutLoginDialog() {
        // Stops a second logout event from stacking another dialog while one is already open.
        if (this.isLogoutDialogHasNotBeenDisplayed.get()) {
            this.isLogoutDialogHasNotBeenDisplayed.set(false)
            val activity = ActivityUtils.getTopActivity()
            // The user cache is cleared before the dialog appears, so the logout happens whichever
            // button is pressed.
            logout()
            DialogData.alertDialog(activity,
                activity.getString(R.string.account_logout),
                activity.getString(R.string.account_login_device_too_many),
                activity.getString(R.string.login_cancle),
                activity.getString(R.string.login_now),
                false,
                object : DialogData.DialogClick {
                    override fun successful() {
                        GlobalSource.toLogin()
                        // The flag stays false for 1000 ms after choosing to log in, so a logout
                        // event arriving in that window shows no dialog.
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(1000)
                            isLogoutDialogHasNotBeenDisplayed.set(true)
                        }

                    }

                    override fun cancel() {
                        isLogoutDialogHasNotBeenDisplayed.set(true)
                        // If MainActivity is already on top, it only switches to the logged-out
                        // view when it reports itself as top. Otherwise every activity above
                        // MainActivity is finished, keeping MainActivity, and the new top activity
                        // is updated.
                        if (activity is MainActivity) {
                            if (activity.isIsTopActivity) {
                                activity.showUnLogInView()
                            }
                        } else {
                            ActivityUtils.finishToActivity(MainActivity::class.java, false);
                            val topActivity = ActivityUtils.getTopActivity()
                            if (topActivity is MainActivity) {
                                topActivity.showUnLogInView()
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * 登录成功、退出登录等事件的处理和监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(result: BusEvent<Boolean>) {
        // Only two event type strings are acted on; any other type is just logged.
        val eventType = result.eventType
        PtLogUtils.i(TAG, "eventType:$eventType")
        if ("event_login_success" == eventType) {
            // The material-remind setting is enabled only when the smart-recommend privacy value
            // is exactly 2.
            if (SmartRecommendationDeviceInfoSingleton.instance()
                    .getSmartRecommendPrivacy() == 2
            ) {
                setSmartRecommendNotificationSetting()
            }

            //登录成功弹出绑定设备弹窗
            showCodeBindingDevice()
        }

        // A logout event is ignored when GlobalSource already reports the user as logged out.
        if ("event_logout" == eventType) {
            if (GlobalSource.isLogin()) {
                showLoginCancelOrKickOutLoginDialog()
            }
        }
    }

    private fun setSmartRecommendNotificationSetting() {
        val map: HashMap<String, Any> = HashMap()
        map["materialRemindSwitch"] = true

        // After the first failure the request is resubscribed up to 3 more times, then the error
        // is only logged. Success is ignored, and with no observeOn both callbacks run on the IO
        // scheduler.
        ZaltalorCloudApi.getApiService()
            .setUserSetting(map)
            .subscribeOn(Schedulers.io())
            .retry(3)
            .subscribe({ }, { e ->
                PtLogUtils.e(TAG, "setUserSetting onError, message =${e.message}")
            })
    }

    /**
     * 展示口令远程绑定弹窗
     */
    private fun showCodeBindingDevice() {
        PtLogUtils.i(TAG, "showCodeBindingDevice")
        //若存在剪切板内容，则读取剪切板里的内容
        Handler(Looper.getMainLooper()).postDelayed({
            if (ClipBoardUtil.getInstance().clipText != null) {
                paste = ClipBoardUtil.getInstance().clipText
            }
            if (StringUtils.isEmpty(paste)) {
                PtLogUtils.i(TAG, "paste is empty")
                return@postDelayed
            }
            // The !! cannot fail here, because the isEmpty check above has already returned for
            // null.
            if (!paste!!.startsWith(PASSWORD_MARK)) {
                PtLogUtils.i(TAG, "paste is not password")
                return@postDelayed
            }

            // When the user is logged out, the clipboard is left as is, so the code is found again
            // on the login-success event or on the next resume.
            if (!GlobalSource.isLogin()) {
                PtLogUtils.i(TAG, "is not login")
                showToLoginDialog()
                return@postDelayed
            }
            paste?.let {
                getShareDeviceInfo(it)
            }
        }, 500)
    }

    private fun showToLoginDialog() {
        DialogData.showDialogWithTwoButton2(
            ActivityUtils.getTopActivity(),
            ResString.getString(com.zaltalor.mobileprint.R.string.PT_Login_Alert_Title),
            ResString.getString(com.zaltalor.mobileprint.R.string.remote_print_please_login_to_bind_device),
            ResString.getString(com.zaltalor.mobileprint.R.string.login_cancle),
            ResString.getString(com.zaltalor.mobileprint.R.string.to_login),
            false,
            object : DialogData.DialogClick {
                override fun successful() {
                    GlobalSource.loginSuccessToMain = false
                    GlobalSource.toLogin()
                }

                override fun cancel() {}
            })
    }

    /**
     * 获取分享设备详情，由口令、分享形式
     * @param shareTicket
     */
    private fun getShareDeviceInfo(shareTicket: String) {
        PtLogUtils.i(TAG, "getShareDeviceInfo")
        // Both the stored text and the clipboard are cleared before the request, so a failed or
        // expired code is not sent again on the next resume.
        paste = ""
        ClipBoardUtil.getInstance().clearClip()
        mRemotePrintModel.getShareDeviceInfo(shareTicket, "CODE")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<ShareDeviceBean>(false) {
                override fun onSuccess(t: ResultBean<ShareDeviceBean>) {
                    PtLogUtils.i(TAG, "getShareDeviceInfo, ShareDeviceBean :${t.data}")
                    // A response with null data stops the chain silently, with only a log line and
                    // no toast.
                    if (t.data == null) {
                        PtLogUtils.e(TAG, "getShareDeviceInfo, response code = 200, but data is null!")
                        return
                    }
                    val shareDeviceBean = t.data
                    showBindingPrinterDialog(shareDeviceBean!!)
                }

                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.e(TAG, "getShareDeviceInfo, onFailed")
                    // Every failure, whatever its code, is shown to the user as an expired code.
                    AppToast.showToastNew(ResString.getString(com.zaltalor.mobileprint.R.string.remote_print_password_has_expired))
                }
            })
    }

    /**
     * 显示是否绑定口令对应打印机弹窗
     * @param shareDeviceBean
     */
    private fun showBindingPrinterDialog(shareDeviceBean: ShareDeviceBean) {
        ExtendCustomDialog.showBindingPrinterDialog(ActivityUtils.getTopActivity(),
            shareDeviceBean,
            object : OnExtendDialogClickListener {
                override fun onClick() {
                    // The bind request uses the ticket from the server response, not the raw
                    // clipboard text, and the same "CODE" share type.
                    bindShareDevice(shareDeviceBean.shareTicket, "CODE")
                }
            })
    }

    private fun showLoadingDialog() {
        val topActivity = ActivityUtils.getTopActivity()
        val string = ResString.getString(com.zaltalor.mobileprint.R.string.remote_print_binding_wait)
        ExtendCustomDialog.showLoadingDialog(topActivity, string)
    }

    private fun hideLoadDialog() {
        ExtendCustomDialog.dismissLoadingDialog()
    }

    /**
     * 绑定口令对应打印机
     * @param shareTicket
     * @param shareType 分享形式
     */
    private fun bindShareDevice(shareTicket: String, shareType: String) {
        PtLogUtils.i(TAG, "bindShareDevice")
        // The loading dialog is dismissed on both success and failure, including success with null
        // data.
        showLoadingDialog()
        mRemotePrintModel.bindShareDevice(shareTicket, shareType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<BindDeviceBean>(false) {
                override fun onSuccess(t: ResultBean<BindDeviceBean>) {
                    hideLoadDialog()
                    val bindDeviceBean = t.data
                    PtLogUtils.i(TAG, "bindShareDevice, ShareDeviceBean :$bindDeviceBean")
                    if (bindDeviceBean == null) {
                        PtLogUtils.e(TAG, "bindShareDevice, response code = 200, but data is null!")
                        return
                    }
                    AppToast.showToastNew(ResString.getString(com.zaltalor.mobileprint.R.string.remote_print_password_binding_success))
                    // The detail fetch, and so the local database write, only happen when
                    // BonjourUtils reports no current device. Otherwise the bind succeeds on the
                    // server but this code stores nothing locally.
                    if (!BonjourUtils.getInstance().isHasDevice) {
                        getBindDeviceDetail(bindDeviceBean)
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.e(TAG, "bindShareDevice, onFailed code: $code message:$message")
                    // For example, code 1203 shows the already-bound message, 1206 the offline
                    // message, and any other code such as 500 the expired-code message.
                    when (code) {
                        1203 -> AppToast.showToastNew(ResString.getString(com.zaltalor.mobileprint.R.string.remote_print_device_already_bound))
                        1206 -> AppToast.showToastNew(ResString.getString(com.zaltalor.mobileprint.R.string.remote_print_device_already_offline))
                        else -> AppToast.showToastNew(ResString.getString(com.zaltalor.mobileprint.R.string.remote_print_password_has_expired))
                    }
                    hideLoadDialog()
                }
            })
    }

    /**
     * 查询绑定设备详情
     * @param bindDeviceBean
     */
    private fun getBindDeviceDetail(bindDeviceBean: BindDeviceBean) {
        PtLogUtils.i(TAG, "getBindDeviceDetail")
        // The sn and pid come from the bind response and also serve later as the database lookup
        // key.
        mRemotePrintModel.bindDeviceDetail(bindDeviceBean.sn, bindDeviceBean.pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<RemoteDevice>(false) {
                override fun onSuccess(t: ResultBean<RemoteDevice>) {
                    if (t.data == null) {
                        PtLogUtils.e(TAG,
                            "bindDeviceDetail， response code = 200, but data is null!")
                        return
                    }
                    val remoteDevice = t.data
                    insertRemoteBindPrinter(bindDeviceBean, remoteDevice!!)
                }

                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.e(TAG, "bindDeviceDetail onFailed, message =$message")
                }
            })
    }

    /**
     * 插入绑定远程打印机
     * @param remoteDevice
     */
    private fun insertRemoteBindPrinter(
        bindDeviceBean: BindDeviceBean,
        remoteDevice: RemoteDevice,
    ) {
        PtLogUtils.e(TAG, "insertRemoteBindPrinter")
        val pid = bindDeviceBean.pid
        val sn = bindDeviceBean.sn
        // Database reads and writes run off the main thread.
        runOnIoThread {
            val bindPrinter = PtDatabase.getInstance().bindPrinterDao()
                .getBindPrinterByPidAndSN(pid, sn)
            // With no row for this pid and sn, a new record is built from an empty PrintBonjour
            // merged with the remote data. It is marked remote-capable and open, inserted, and, if
            // there is still no current device, made the online device and posted on EventBus.
            if (bindPrinter == null) {
                val convertBonjour = LocalLanAndRemoteConvertTool.convertLocalLanAndRemoteDevice(
                    PrintBonjour(),
                    remoteDevice)
                convertBonjour.isSupportRemotePrint = true
                convertBonjour.isRemotePrintOpen = true
                convertBonjour.updateTime = System.currentTimeMillis()

                PtDatabase.getInstance().bindPrinterDao().insert(convertBonjour)
                if (!BonjourUtils.getInstance().isHasDevice) {
                    BonjourUtils.getInstance().setOnLineDevice(convertBonjour)
                    EventBus.getDefault().post(convertBonjour)
                }
            } else {
                // An existing row is flagged remote-capable and open, merged with the remote data,
                // and given the old row id so the update overwrites that same row.
                bindPrinter.setSupportRemotePrint(true)
                bindPrinter.setRemotePrintOpen(true)
                val bonjour =
                    LocalLanAndRemoteConvertTool.convertLocalLanAndRemoteDevice(bindPrinter,
                        remoteDevice)
                bonjour.setId(bindPrinter.id)
                PtDatabase.getInstance().bindPrinterDao().update(bonjour)
            }
        }
    }

}
