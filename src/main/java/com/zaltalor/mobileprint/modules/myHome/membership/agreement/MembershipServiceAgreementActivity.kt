/*
 * Shows the membership service agreement as an HTML page bundled in the app's assets, inside a
 * WebView, and lets that page open the privacy agreement and user license screens through a
 * JavaScript bridge. initView enables script and registers the bridge before loadUrl, so the
 * page's script can reach the bridge from its first run. Nothing is read from the intent, and
 * initData loads nothing.
 */
package com.zaltalor.mobileprint.modules.myHome.membership.agreement

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.JavascriptInterface

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityMembershipServiceAgreementBinding
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

class MembershipServiceAgreementActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityMembershipServiceAgreementBinding>() {
    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMembershipServiceAgreementBinding  {
        return ActivityMembershipServiceAgreementBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, from getTitleBarLayoutPaddingTop; left, right and bottom
        // are zero.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun getIntentExtras(intent: Intent?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.member_service_agreement))
        // Lets page script open windows without a user gesture.
        binding.content.settings.javaScriptCanOpenWindowsAutomatically = true

        binding.content.settings.setJavaScriptEnabled(true)

        // The page reaches this object as window.JsInterface. Only methods marked
        // @JavascriptInterface are visible to it.
        binding.content.addJavascriptInterface(AndroidJsInterface(), "JsInterface")

        binding.content.loadUrl("file:///android_asset/membership_service_agreement.htm")

    }

    override fun initData() {

    }

    /**
     * It is inner so its methods can pass the enclosing activity as the context for navigation.
     * WebView calls these methods on its own background thread, not the main thread, so each one
     * posts the screen change with runOnUiThread.
     */
    private inner class AndroidJsInterface {
        /**
         * 供 html 页面调用的方法
         */
        @JavascriptInterface
        fun nativeNavToPrivacyAgreement(){
            // 在主线程中跳转
            runOnUiThread { StartJumpActivity.PrivacyAgreementActivity(this@MembershipServiceAgreementActivity) }
        }
        /**
         * Same pattern as nativeNavToPrivacyAgreement, but opens the user license agreement
         * screen.
         */
        @JavascriptInterface
        fun nativeNavToUserLicenseAgreement() {
            // 在主线程中跳转
            runOnUiThread { StartJumpActivity.UserLicenseAgreementActivity(this@MembershipServiceAgreementActivity) }
        }
    }
}
