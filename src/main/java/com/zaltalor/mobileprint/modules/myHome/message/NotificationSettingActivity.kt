/*
 * Notification settings screen. A switch reflects and changes the user's setting through the
 * presenter, and a help icon lists the supported provinces. initData loads the stored
 * smart-recommendation privacy value and requests the current setting. The presenter answers
 * through three LiveData fields, which initView observes. Each successful change flips the switch
 * and stores the matching privacy value, 1 for off and 2 for on. Province names are fetched on the
 * first tap and cached as a joined string for later taps.
 */
package com.zaltalor.mobileprint.modules.myHome.message

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import evsazo.BuryingPointBusiness
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityNotificationSettingBinding
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationDeviceInfoSingleton
import com.zaltalor.mobileprint.modules.myHome.message.presenter.NotificationSettingPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import dialog.CustomDialog
import dialog.DialogType

class NotificationSettingActivity :
    AppBaseActivity<EmptyInterface, NotificationSettingPresenter, ActivityNotificationSettingBinding>(),
    EmptyInterface {

    /**
     * Privacy value loaded in initData; the switch can appear checked only when this is 2.
     */
    private var mIsAgree = 0
    /**
     * Null until the presenter first delivers the provinces, then reused on every later tap.
     */
    private var mSupportProvince: String? = null

    override fun createPresenter(): NotificationSettingPresenter {
        // No view is passed; results come back only through the presenter's LiveData fields
        // observed in initView.
        return NotificationSettingPresenter(null)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityNotificationSettingBinding {
        return ActivityNotificationSettingBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.run {
            includeTitle.back.setOnClickListener {
                finish()
            }
            includeTitle.titleLayout.setBackgroundResource(R.color.white)
            includeTitle.titleName.text = getString(R.string.user_center_notification_setting)

            ctvSwitch.setOnClickListener {
                // Requests the opposite of the current checked state; this handler does not flip
                // the switch, the mSetNotificationLiveData observer does.
                mPresenter.setUserSetting(!ctvSwitch.isChecked)
            }

            ivQuest.setOnClickListener {
                // Show the cached province list, or load it first
                if (mSupportProvince != null) {
                    initSupportProvinceDialog()
                } else {
                    mPresenter.getSupportProvince()
                }
            }
        }

        mPresenter.mNotificationInfoLiveData.observe(this) { isOpen ->
            binding?.let {
                // Example: the setting is open but mIsAgree is 1, so the switch stays unchecked.
                it.ctvSwitch.isChecked = isOpen && (mIsAgree == 2)
            }
        }

        mPresenter.mSetNotificationLiveData.observe(this) {
            binding?.let {
                // Any emission toggles the switch whatever value it carries, and the resulting
                // state decides which privacy value is saved.
                it.ctvSwitch.isChecked = !it.ctvSwitch.isChecked
                // Privacy value: 1 when switched off, 2 when switched on
                if (!it.ctvSwitch.isChecked) {
                    SmartRecommendationDeviceInfoSingleton.instance().saveSmartRecommendPrivacy(1)
                    BuryingPointBusiness.commonClickVisit(
                            "NOTIFICATION_SETTINGS", "MATERIAL_SWITCH_OFF")
                } else {
                    SmartRecommendationDeviceInfoSingleton.instance().saveSmartRecommendPrivacy(2)
                }
            }
        }

        mPresenter.mSupportProvinceLiveData.observe(this) {
            // For example, names A and B become "A、B"; an empty list gives an empty string, and no
            // dialog is shown.
            mSupportProvince = it.joinToString("、")
            if (mSupportProvince.isNullOrEmpty().not()) {
                initSupportProvinceDialog()
            }
        }
    }

    override fun initData() {
        // Read before the setting request so the observer compares against the stored value.
        mIsAgree = SmartRecommendationDeviceInfoSingleton.instance().getSmartRecommendPrivacy()
        mPresenter.getUserSetting()
    }

    private fun initSupportProvinceDialog() {
        CustomDialog.Builder(
            this, DialogType.COMMON_ONE_BUTTON_TIP_STYLE, R.style.custom_dialog_style
        )
            .setTitle(getString(R.string.smart_recommend_dialog_position_title))
            .setMessage(mSupportProvince!!).setCancelable(true).setGravity(Gravity.CENTER).show()
    }

    override fun getIntentExtras(intent: Intent?) {
    }
}
