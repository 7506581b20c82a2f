/*
 * Service-and-support screen with rows for the official website, a customer hotline and a WeChat
 * entry. initView sets the title, records a page visit and shows the website address without its
 * https prefix. initViewClickListener wires each row. The website row opens the full address in an
 * external viewer, and the hotline row shows CustomerServiceDialog with one number.
 */
package com.zaltalor.mobileprint.modules.myHome.serviceSupport

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import evsazo.BuryingPointBusiness
import com.zaltalor.baselib.gone
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityServicesupportBinding
import com.zaltalor.mobileprint.modules.myHome.serviceSupport.presenter.ServiceSupportPresenter
import com.zaltalor.mobileprint.modules.myHome.serviceSupport.view.IServiceSupportView
import torvaRen.TorvaRen
import utils.ResString

class OemServiceSupportActivity :
    AppBaseActivity<IServiceSupportView, ServiceSupportPresenter, ActivityServicesupportBinding>(),
    IServiceSupportView {
    override fun createPresenter(): ServiceSupportPresenter {
        return ServiceSupportPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityServicesupportBinding {
        return ActivityServicesupportBinding.inflate(layoutInflater)
    }

    override fun getIntentExtras(intent: Intent?) {

    }

    override fun getStatusBarColorRes(): Int = R.color.transparent

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // The status bar is transparent, so the title layout is padded by
        // getTitleBarLayoutPaddingTop to keep it below the bar drawn over it.
        binding.titleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.PT_PersonalCenter_ServiceSupport_Title))
        BuryingPointBusiness.commonPageVisit("SERVICE_AND_SUPPORT",
            "USER_CENTER",null)
        binding.atvOfficialWebsiteSecondaryTitle.text =
            getText(R.string.PT_ServiceSupport_Web).removePrefix(TorvaRen.instance.httpsPrefix)
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        //隐藏微信公众号
        binding?.clWechatPublicAccountLayout?.gone()
        // The row is gone, so this listener fires only if the row is made visible again.
        binding?.clWechatPublicAccountLayout?.setOnClickListener {
            val wx = WXDialog()
            wx.show(supportFragmentManager,"")
        }
        binding?.clOfficialWebsiteLayout?.setOnClickListener {
            // Opens the same string as the subtitle but with its prefix kept, so the intent gets a
            // full https URI; the !! throws if getString returns null.
            val url = ResString.getString(R.string.PT_ServiceSupport_Web)
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(url!!)
            intent.data = uri
            startActivity(intent)
        }
        binding?.clCustomerSupportLayout?.setOnClickListener {
            // Only one number is passed, so the dialog hides its second row; the hotline string
            // resource is used as the fragment tag.
            CustomerServiceDialog.newInstance(
                arrayOf(
                    getString(R.string.customer_hot_phone_number_1)
                )
            ).show(supportFragmentManager, getString(R.string.customer_hot_phone_number))
        }
    }

}
