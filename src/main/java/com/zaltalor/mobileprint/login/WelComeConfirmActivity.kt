/*
 * Runs the first-launch consent flow, starting by showing PrivacyConfirmDF. When agreeClick is
 * called, it records the version name, initialises third-party SDKs and binds an earlier
 * discovered printer. In the simplified-Chinese locale it then asks for smart recommendation
 * consent through SmartRecommendDf, unless a stored choice of 2 exists, and reads the answer from
 * the shared SmartRecommendVm. Each path ends in jumpNextPage, which opens login or the main
 * screen and finishes this activity.
 */
package com.zaltalor.mobileprint.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import bean.PrintBonjour


import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.example.model_common.GlobalSource
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.App
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityWelcomeConfirmBinding
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationDeviceInfoSingleton

import lld.BonjourUtils

import model.PrinterBindManager

import sharepresenter.SharedPreferencesUtils

import utils.SysLocaleUtils

class WelComeConfirmActivity :
    AppBaseActivity<IWelComeConfirmView, WelComeConfirmPresenter, ActivityWelcomeConfirmBinding>(),
    IWelComeConfirmView {

    /**
     * This is the same instance the dialog obtains with activityViewModels, which is what links
     * the dialog's buttons to the observers below.
     */
    private val mSmartRecommendVm by lazy {
        ViewModelProvider(this)[SmartRecommendVm::class.java]
    }
    private var mIsAgree = 0 //"1" 不同意， "2" 同意

    private var mGuideUserToLogin = false

    override fun createPresenter(): WelComeConfirmPresenter {
        return WelComeConfirmPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityWelcomeConfirmBinding {
        return ActivityWelcomeConfirmBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.transparent
    }

    override fun initView(savedInstanceState: Bundle?) {
        newProtocolUI()
    }

    private fun newProtocolUI() {
        PrivacyConfirmDF().show(supportFragmentManager)
    }

    override fun initViewClickListener() {
        super.initViewClickListener()

        mSmartRecommendVm.positiveClick.observe(this) {
            mIsAgree = 2
            SmartRecommendationDeviceInfoSingleton.instance().saveSmartRecommendPrivacy(mIsAgree)
            if (GlobalSource.isLogin()) {
                // The jump for this branch comes from the mSetNotificationLiveData observer
                // registered in initSmartRecommendPrivacy, not from here.
                mPresenter.setUserSetting(true)
            } else {
                jumpNextPage()
            }
        }

        mSmartRecommendVm.negativeClick.observe(this) {
            mIsAgree = 1
            SmartRecommendationDeviceInfoSingleton.instance().saveSmartRecommendPrivacy(mIsAgree)
            jumpNextPage()
        }
    }

    fun agreeClick() {

        SharedPreferencesUtils.putBean(this, "VERSION_NAME", "1.1.61")
        initThirdSDKAfterUserAgree()
        bindOldPrinter()

        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
            // A stored 2 means consent was already given, so the dialog is skipped; any lower
            // value, such as an earlier refusal stored as 1, shows it again.
            if (mIsAgree < 2) {
                SmartRecommendDf().show(supportFragmentManager)
            } else {
                jumpNextPage()
            }
        } else {
            jumpNextPage()
        }
    }

    private fun jumpNextPage() {
        // Both conditions are needed, so outside the simplified-Chinese locale the main screen
        // opens even when the launching intent asked for login.
        if (mGuideUserToLogin && SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
            GlobalSource.toLogin(true)
        } else {
            StartJumpActivity.MainActivity(this)
        }
        finish()
    }

    private fun bindOldPrinter() {
        PtLogUtils.i(TAG, "bindOldPrinter")
        val bonjourInfo: String = SPUtils.getInstance().getString("BonjourData")
        PtLogUtils.i(TAG, "bindOldPrinter bonjourInfo: $bonjourInfo")
        // A printer is bound only when saved Bonjour data exists and BonjourUtils currently
        // reports a device; that online device becomes the LAN and remote bound printer.
        if (!StringUtils.isEmpty(bonjourInfo)) {
            if (BonjourUtils.getInstance().isHasDevice) {
                val setDefaultPrinter: PrintBonjour = BonjourUtils.getInstance().onLineDevice
                PrinterBindManager.insertLanAndRemoteBindPrinter(setDefaultPrinter)
            }
        }
    }

    /************ 第三方SDK添加 ****************/
    private fun initThirdSDKAfterUserAgree() {
        App.initThirdSDKAfterUserAgree(this)
    }

    override fun initData() {
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
            initSmartRecommendPrivacy()
        }
    }

    private fun initSmartRecommendPrivacy() {
        mPresenter.mSetNotificationLiveData.observe(this) {
            jumpNextPage()
        }

        // Loads the earlier stored choice so that agreeClick can skip the dialog once consent has
        // been given; outside this locale, mIsAgree stays at 0.
        mIsAgree = SmartRecommendationDeviceInfoSingleton.instance().getSmartRecommendPrivacy()
    }

    override fun getIntentExtras(intent: Intent?) {
        // This is false when the intent or the extra is missing.
        mGuideUserToLogin = intent?.getBooleanExtra("guideUserToLogin", false) ?: false
    }
}
