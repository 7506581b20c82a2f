/*
 * Account and security screen that shows the signed-in user's masked mobile number and opens the
 * old-mobile verification or account cancellation screens. Each tap first logs a page-visit event
 * tagged with the ACCOUNT_SAFE source, then starts the target screen through StartJumpActivity.
 * The presenter has no logic, so all behaviour lives in the lifecycle hooks inherited from
 * AppBaseActivity.
 */
package com.zaltalor.mobileprint.modules.myHome.accountsecurity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import evsazo.BuryingPointBusiness
import com.example.model_common.GlobalSource
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityAccountSecurityBinding
import lanviRex.maskPhoneNumber

class AccountSecurityActivity : AppBaseActivity<IAccountSecurityView, AccountSecurityPresenter, ActivityAccountSecurityBinding>(),
    IAccountSecurityView {
    override fun createPresenter(): AccountSecurityPresenter {
        return AccountSecurityPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityAccountSecurityBinding {
        return ActivityAccountSecurityBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // The top padding comes from the base class's getTitleBarLayoutPaddingTop, and the left,
        // right and bottom padding are reset to zero.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.account_and_security))
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // The analytics call runs before navigation, so the event is logged even if the next
        // screen fails to start.
        binding.llChangeTheBindingPhoneNumber.setOnClickListener {
            BuryingPointBusiness.commonPageVisit(
                "EXCHANGE_PHONENUM",
                "ACCOUNT_SAFE",
                null
            )
            StartJumpActivity.OldMobileVerifyActivity(this@AccountSecurityActivity)
        }

        binding.llAccountCancellation.setOnClickListener {
            BuryingPointBusiness.commonPageVisit(
                "SIGN_OUT",
                "ACCOUNT_SAFE",
                null
            )
            StartJumpActivity.AccountCancellationActivity(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The number is re-read on every resume rather than once in initView, so a number changed
        // while another screen was on top shows on return. If the user info or its mobile is null,
        // the text is set to null.
        binding.tvMobile.text = GlobalSource.userInfo?.mobile?.maskPhoneNumber()
    }

    override fun getIntentExtras(intent: Intent?) {

    }

    override fun initData() {

    }
}
