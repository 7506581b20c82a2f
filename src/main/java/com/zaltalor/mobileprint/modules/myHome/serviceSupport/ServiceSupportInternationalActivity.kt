/*
 * International variant of the service and support screen, sharing ServiceSupportPresenter and the
 * same setup hooks as ServiceSupportActivity but offering only two actions. One button opens the
 * support web string in an external viewer, and the other copies a customer email string to the
 * clipboard and confirms with a short toast. Unlike the other variant, initView records no
 * page-visit event.
 */
package com.zaltalor.mobileprint.modules.myHome.serviceSupport

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import com.zaltalor.baselib.toastShort
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityServiceSupportInternationalBinding
import com.zaltalor.mobileprint.modules.myHome.serviceSupport.presenter.ServiceSupportPresenter
import com.zaltalor.mobileprint.modules.myHome.serviceSupport.view.IServiceSupportView
import torvaRen.TorvaRen
import utils.ClipBoardUtil
import utils.ResString

class ServiceSupportInternationalActivity :
    AppBaseActivity<IServiceSupportView, ServiceSupportPresenter, ActivityServiceSupportInternationalBinding>(), IServiceSupportView {
    override fun createPresenter(): ServiceSupportPresenter {
        return ServiceSupportPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityServiceSupportInternationalBinding {
        return ActivityServiceSupportInternationalBinding.inflate(layoutInflater)
    }

    override fun getIntentExtras(intent: Intent?) {
    }

    override fun getStatusBarColorRes() = R.color.transparent

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only top padding is added, by the base class's title-bar offset, to match the
        // transparent status bar.
        binding.titleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.PT_PersonalCenter_ServiceSupport_Title))
        // Displays the web string without httpsPrefix; the untrimmed string is what the website
        // button opens.
        binding.atvOfficialWebsiteSecondaryTitle.text =
            getText(R.string.PT_ServiceSupport_Web).removePrefix(TorvaRen.instance.httpsPrefix)
    }

    override fun initData() {
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        /**
         * 官网
         * */
        binding?.atvOfficialWebsiteButton?.setOnClickListener {
            val uri = Uri.parse(ResString.getString(R.string.PT_ServiceSupport_Web))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Throws ActivityNotFoundException if no installed app handles the view intent.
            startActivity(intent)
        }

        /**
         * 客服邮箱
         * */
        binding?.atvCustomerEmailButton?.setOnClickListener {
            // The first argument is the mail label string and the second the text that is copied;
            // the toast follows as soon as copyText returns.
            ClipBoardUtil.getInstance().copyText(
                getString(R.string.PT_PersonalCenter_Support_CustomerMail),
                getString(R.string.customer_email_one)
            )
            getString(R.string.PT_PersonalCenter_Support_CopyTip).toastShort()
        }
    }
}
