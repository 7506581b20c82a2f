/*
 * Settings screen that records a page visit on start and sends each row tap to another screen, a
 * web page or notification settings. It follows the AppBaseActivity pattern: a presenter built
 * from this activity as its ISettingView, plus a view binding. Sign out first shows a confirm
 * dialog. Confirming asks the presenter for a server logout, then for local logout. logoutSuccess
 * closes the screen.
 */
package com.zaltalor.mobileprint.modules.myHome.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import evsazo.BuryingPointBusiness
import com.zaltalor.baselib.toastShort
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivitySettingBinding
import com.zaltalor.mobileprint.modules.myHome.message.NotificationSettingActivity
import com.zaltalor.mobileprint.modules.myHome.setting.infoCollection.PersonInfoCollectionListActivity
import com.zaltalor.mobileprint.modules.myHome.setting.webview.SimpleWebViewActivity
import dialog.DialogData
import utils.IntentUtils
import utils.ResString

/**
 * 设置页面
 */
class SettingActivity : AppBaseActivity<ISettingView, SettingPresenter, ActivitySettingBinding>(), ISettingView {
    override fun createPresenter(): SettingPresenter {
        // The activity is handed over as the ISettingView, which gives the presenter a route back
        // to callbacks such as logoutSuccess.
        return SettingPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun getIntentExtras(intent: Intent?) {
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only top padding is set, so the title row starts below the height from
        // getTitleBarLayoutPaddingTop while keeping no side or bottom inset.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.settings))
        // Logs a visit to the settings page under the user-center key, with no extra data.
        BuryingPointBusiness.commonPageVisit("SETTINGS",
            "USER_CENTER",null)
    }

    override fun initData() {
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // Inside the anonymous DialogClick object below, this would mean that object, so the
        // listeners use this captured activity reference instead.
        val activity = this
        binding.llAccountAndSecurity.setOnClickListener {
            StartJumpActivity.AccountSecurityActivity(activity)
        }

        binding.llPermissionSettings.setOnClickListener {
            StartJumpActivity.PermissionSettingActivity(activity)
        }

        binding.llPersonalInfoList.setOnClickListener {
            val intent = Intent(activity, PersonInfoCollectionListActivity::class.java)
            activity.startActivity(intent)
        }
        binding.llThirdPartyInfoList.setOnClickListener {
            // Opens the web view at the share-list address from SettingApiConfig with a localized
            // title; the three flags go to newBundle unchanged.
            IntentUtils.launchTargetActivityWithBundle(activity,
                SimpleWebViewActivity::class.java,
                SimpleWebViewActivity.newBundle(
                    SettingApiConfig.THIRD_SHARE_LIST, getString(R.string.person_info_collect_share_list),false,true,false
                )
            )
        }

        /**
         * 退出登录
         * */
        binding.tvSignOut.setOnClickListener {
            // Logged on tap, before the dialog, so it counts even when the user then cancels.
            BuryingPointBusiness.commonPageVisit("EXIT_ACCOUNT",
                "SETTINGS",null)
            // The cancel label is passed before the logout label; picking logout runs successful,
            // and picking cancel runs the empty cancel.
            DialogData.showDialogWithTwoButton(activity,
                getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.confirm_to_exit_the_current_account),
                ResString.getString(R.string.PT_Cancel_Btn),
                ResString.getString(R.string.PT_PersonCenter_LogOut_Btn_Title),
                object : DialogData.DialogClick {
                    override fun successful() {
                        // Local data is cleared only after the server confirms the logout. A false
                        // result or a failed request runs the error callback, which leaves
                        // the user signed in and shows a short message.
                        mPresenter.requestLogout({
                            mPresenter.logout()
                        },{
                            R.string.failed_msg.toastShort()
                        })
                    }

                    override fun cancel() {
                    }
                })
        }

        binding?.let {
            it.clMessageNotification.setOnClickListener {
                IntentUtils.launchTargetActivity(activity, NotificationSettingActivity::class.java)
            }
        }
    }

    override fun logoutSuccess() {
        // Finishing closes only this settings screen.
        finish()
    }
}
