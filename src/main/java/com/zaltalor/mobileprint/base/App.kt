/*
 * Sets up the process when it starts: onCreate stores the application in app and CommonApp.app,
 * then starts the utilities, the cloud settings and listener, toasts, the router, a lifecycle
 * observer, Bonjour discovery and USB handling. Third-party SDKs start only through
 * initThirdSDKAfterUserAgree, which onCreate calls when isInitThirdSDK allows it. The SDK inits
 * read CommonApp.app, so they must run after onCreate has set it. The companion flags are shared
 * state: the office SDK callback sets isWpsInitSuccess, and the Bugly coroutine reads mMsg.
 */
package com.zaltalor.mobileprint.base

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import cn.norvavio.moffice.sdk.SelteMex
import cn.norvavio.moffice.sdk.api.bean.Result
import cn.norvavio.moffice.sdk.bean.SdkConfig
import com.blankj.utilcode.util.Utils
import com.example.model_common.AppToast
import com.example.model_common.GlobalSource
import com.kepler.jd.Listener.AsyncInitListener
import com.kepler.jd.login.KeplerApiManager
import com.zaltalor.baselib.PtApp
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BatchReleaseManager
import com.zaltalor.cloud.listener.ZaltalorCloudEventListener
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.entity.eventbus.BusEventType
import com.zaltalor.mobileprint.service.LogUploadService
import com.zaltalor.mobileprint.usb.UsbDeviceUtils
import com.zaltalor.mobileprint.utils.WWXUtils
import com.zaltalor.mobileprint.utils.isInitThirdSDK
import com.zaltalor.router.PTRouter
import evsazo.BuryingPointHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lld.BonjourUtils
import log.PrintLogCat
import org.greenrobot.eventbus.EventBus
import utils.BuglyUtils
import utils.CommonApp
import utils.SysLocaleUtils

/**
 * The application: holds the process-wide state the screens read and sets going what they rely on.
 */
open class App : PtApp() {

    companion object {
        private const val TAG = "App"

        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var app: Application

        /** True until the first-use guide has been shown in this process. */
        @JvmField
        var isFirstActive = true

        /** Last error message of the printer capability fetch, reported to Bugly. */
        @JvmField
        var mMsg = ""

        /** Set by the office SDK's init callback. */
        @JvmField
        var isWpsInitSuccess = false

        /************ 第三方SDK添加 ****************/
        /** Started on first consent (WelComeConfirmActivity) and, once consent is stored, at every launch. */
        fun initThirdSDKAfterUserAgree(context: Context) {
            // Every SDK below is given CommonApp.app rather than context, so this works only after
            // App.onCreate has run.
            BuryingPointHelper.init(CommonApp.app)

            WWXUtils.get().init(CommonApp.app)
            // Adds a second process observer; OldApplicationObserver from onCreate stays
            // registered too.
            ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
            initSelteMex()
            initJDUnionSdk()
            initBugLy(context)
            // Started with the caller's context, which is the application itself at launch or the
            // consent screen on first agreement.
            context.startService(Intent(context, LogUploadService::class.java))
        }

        /**
         * isWpsInitSuccess becomes true only when the init callback reports code 0.
         */
        private fun initSelteMex() {
            //WPS SDK:参数说明
            val config: SdkConfig = SdkConfig.Builder()
                //是否开启SDK内部日志
                .setEnableDebug(true)
                .build()


            //WPS SDK:注册
            SelteMex.getInstance()
                .init(
                    CommonApp.app, "WPS_SDK_APP_KEY_PLACEHOLDER",
                    "WPS_SDK_LICENSE_PLACEHOLDER",
                    config
                ) { callResult: Result<*> -> isWpsInitSuccess = callResult.code == 0 }


        }

        /**KeplerSdk初始化 */
        private fun initJDUnionSdk () {
            // Runs asynchronously. Success and failure are only logged, and nothing waits for the
            // result.
            KeplerApiManager.asyncInitSdk(CommonApp.app, "JD_KEPLER_APP_KEY_PLACEHOLDER", "JD_KEPLER_APP_SECRET_PLACEHOLDER", " ", object :AsyncInitListener{
                override fun onSuccess() {
                    PtLogUtils.i(TAG, "KeplerApiManager  Success")
                }

                override fun onFailure(errorMsg: String?) {
                    PtLogUtils.i(TAG, "KeplerApiManager  Failure：$errorMsg")
                }

            } )

        }

        /** 是中文简体版Bugly初始化 */
        private fun initBugLy(context: Context) {
            // Outside Simplified Chinese, Bugly is never set up and mMsg is never posted.
            if (SysLocaleUtils.isLocaleCNSimplifiedChinese(context)) {
                BuglyUtils.setUserId(context)
                BuglyUtils.init(context, "1.1.61")
                PrintLogCat.setLogLevelBugly(true)
                // After one second, mMsg is checked once. It is posted only if non-empty, so an
                // error set after that moment is not reported here.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                    val length = mMsg.length
                    if (length > 0) {
                        BuglyUtils.postCustomException(context, 262415, mMsg)
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        // Must come before any SDK init, because those inits read CommonApp.app.
        CommonApp.app = this
        Utils.init(this)
        ZaltalorCloudSPUtils.init(this)
        // On a successful module list fetch, the listener broadcasts a bus event for the screens.
        BatchReleaseManager.instance.setCloudEventListener(object : ZaltalorCloudEventListener {
            override fun onGetFunctionModuleListByHttpSuccess() {
                EventBus.getDefault().post(BusEvent(BusEventType.EVENT_GET_FUNCTION_MODULE_LIST_BY_HTTP_SUCCESS, null))
            }

            // Gives -1 when no user is signed in or the user has no id.
            override fun getUserId(): Long = GlobalSource.userInfo?.id?.toLong() ?: -1L
        })
        AppToast.init(this)
        PTRouter.init(this)
        // Registered at every start, with or without consent.
        ProcessLifecycleOwner.get().lifecycle.addObserver(OldApplicationObserver())
        BonjourUtils.getInstance().init()
        UsbDeviceUtils.getInstance().init()
        // Once consent is stored, the SDKs start at every launch; before that, only the consent
        // screen starts them.
        if (isInitThirdSDK(this, TAG)) {
            initThirdSDKAfterUserAgree(this)
        }
    }
}
