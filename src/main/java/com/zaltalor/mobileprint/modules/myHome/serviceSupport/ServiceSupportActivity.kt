/*
 * Shows the service and support screen and turns each of its three rows into an action: one shows
 * a WXDialog, one hands the support web string to an external viewer, and one opens
 * CustomerServiceDialog with two hotline numbers. The base activity drives setup through the
 * overridden hooks, taking the binding from onCreateViewBinding and the presenter from
 * createPresenter, then running title, view and click-listener setup. The presenter carries no
 * logic here, so all behaviour lives in the click handlers.
 */
package com.zaltalor.mobileprint.modules.myHome.serviceSupport

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import evsazo.BuryingPointBusiness
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityServicesupportBinding
import com.zaltalor.mobileprint.modules.myHome.serviceSupport.presenter.ServiceSupportPresenter
import com.zaltalor.mobileprint.modules.myHome.serviceSupport.view.IServiceSupportView
import torvaRen.TorvaRen
import utils.ResString

class ServiceSupportActivity : AppBaseActivity<IServiceSupportView, ServiceSupportPresenter, ActivityServicesupportBinding>(),
    IServiceSupportView {
    override fun createPresenter(): ServiceSupportPresenter {
        return ServiceSupportPresenter(this)
    }


    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityServicesupportBinding {
        return ActivityServicesupportBinding.inflate(layoutInflater)
    }

    override fun getIntentExtras(intent: Intent?) {
    }

    override fun getStatusBarColorRes() = R.color.transparent

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Pads only the top of the title layout by the base class's title-bar offset, paired with
        // the transparent status bar colour returned above.
        binding.titleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.PT_PersonalCenter_ServiceSupport_Title))
        BuryingPointBusiness.commonPageVisit("SERVICE_AND_SUPPORT",
            "USER_CENTER",null)
        // The subtitle shows the same web string the click handler opens, with httpsPrefix
        // stripped for display; removePrefix leaves the text unchanged if it does not start with
        // that prefix.
        binding.atvOfficialWebsiteSecondaryTitle.text = getText(R.string.PT_ServiceSupport_Web).removePrefix(TorvaRen.instance.httpsPrefix)
    }

    override fun initData() {
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // Captured so the lambdas below can name the activity's fragment manager explicitly.
        val activity = this
        binding?.clWechatPublicAccountLayout?.setOnClickListener {
            val wxDialog = WXDialog()
            wxDialog.show(supportFragmentManager, "")
        }

        binding?.clOfficialWebsiteLayout?.setOnClickListener {
            // ACTION_VIEW lets the system pick an app for the parsed string; startActivity throws
            // ActivityNotFoundException if none can handle it.
            val uri = Uri.parse(ResString.getString(R.string.PT_ServiceSupport_Web))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        binding?.clCustomerSupportLayout?.setOnClickListener {
            // Both hotline strings go in as one array, and the hotline label string doubles as the
            // fragment tag.
            CustomerServiceDialog.newInstance(
                arrayOf(getString(R.string.customer_hot_phone_number_1), getString(R.string.customer_hot_phone_number_2)))
                .show(activity.supportFragmentManager,
                    getString(R.string.customer_hot_phone_number))
        }
    }
}
