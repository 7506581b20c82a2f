/*
 * Shows a banner link in a WebView. The URL and title come from intent extras, and a
 * CommonBaseWebViewFragment is added into fl_web with the URL in its arguments. A
 * BannerJsInterface is registered under "JsInterface". That bridge extends AndroidJsInterface with
 * one call that returns the user agent and the current online printer's details as JSON.
 */
package com.zaltalor.mobileprint.modules.homePage.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import com.example.model_common.GlobalSource
import com.google.gson.Gson
import com.zaltalor.cloud.api.ZaltalorCloudApiUtil
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityBannerWebviewBinding
import com.zaltalor.mobileprint.modules.myHome.message.entity.PrinterInfo
import com.zaltalor.mobileprint.modules.myHome.message.entity.UserInfoWrapper
import com.zaltalor.mobileprint.utils.SoftKeyBoardUtil
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import lld.BonjourUtils
import mvp.CommonBaseWebViewFragment

/**
 * Banner的WebView
 */

class BannerWebViewActivity : AppBaseActivity<EmptyInterface, EmptyPresenter,ActivityBannerWebviewBinding>() {
    private var mLoadUrl: String = ""
    private var mBannerName: String = ""

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityBannerWebviewBinding =
        ActivityBannerWebviewBinding.inflate(layoutInflater)

    override fun getIntentExtras(intent: Intent?) {

        // Missing extras or a null intent leave both fields empty, so the fragment receives "" as
        // its URL and the title is blank.
        mLoadUrl = intent?.getStringExtra("banner_web_url") ?:""
        mBannerName = intent?.getStringExtra("banner_web_name") ?:""

    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only top padding is set; left, right and bottom padding are reset to zero.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)

    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mBannerName)
        initFragment()

        //安卓软键盘会遮挡输入框，这里不好改，所以这样的写法，让页面不被压缩
        SoftKeyBoardUtil.getInstance().assistActivitySize(this)
    }

    private fun initFragment(){
        var commonBaseWebViewFragment = CommonBaseWebViewFragment().apply {
            // The activity is passed as ctx, so the inherited pop call finishes this banner page.
            setJsInterfaceMap(mapOf("JsInterface" to BannerJsInterface(this@BannerWebViewActivity)))
            val bundle = Bundle().apply {
                putString("key_webView_utl",mLoadUrl)
            }
            arguments = bundle
        }
        supportFragmentManager.beginTransaction().apply {
            // commit() only schedules the add, so the fragment is not yet attached when initView
            // returns.
            add(R.id.fl_web,commonBaseWebViewFragment)
            commit()
        }

    }

    override fun initData() {
    }

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)


    /**
     * Adds a synchronous bridge call; the String it returns is handed back to the calling
     * JavaScript.
     */
    inner class BannerJsInterface(ctx: Activity) : AndroidJsInterface(ctx){
        //获取app和当前打印机信息
        @JavascriptInterface
        fun jsMethodOfGetUserCurrentInfo(): String {

            var printerInfo : PrinterInfo?=null
            var userAgent = ""
            var device = BonjourUtils.getInstance().getOnLineDevice()

            if(device!=null) {
                // The serial number is printerSN, falling back to statusStatic.serialNumber when
                // printerSN is empty.
                val sn1 = device.printerSN.takeIf { it.isNotEmpty() } ?: device.statusStatic.serialNumber
                val serverName = device.serverName

                val sn2 = device.printerSN.takeIf { it.isNotEmpty() } ?: device.statusStatic.serialNumber
                // sn2 is read from the same fields as sn1, so any non-empty sn1 takes the
                // statusStatic firmware. With an empty serial, the server-name test compares
                // serverName with itself. So a non-empty name still yields the firmware, and only
                // an empty name gives "".
                val firmewareVersion = if (sn1.isNotEmpty() && sn1 == sn2) {
                    device.statusStatic.firmewareVersion
                } else {
                    if (serverName.isNotEmpty() && device.serverName == serverName) {
                        device.statusStatic.firmewareVersion
                    } else {
                        ""
                    }
                }

                printerInfo = PrinterInfo(
                    device.printName,
                    sn2,
                    device.pidptValue.toString(),
                    device.serverName,
                    firmewareVersion
                )
            }else{
                // With no online device every field is an empty string rather than null, so the
                // JSON still carries every printer field.
                printerInfo = PrinterInfo(
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            }
            // The user agent is built from GlobalSource.userInfo whether or not a printer is
            // online.
            userAgent = ZaltalorCloudApiUtil.getUserAgent(GlobalSource.userInfo)
            Log.i(TAG, "jsMethodOfGetAppAndCurrentDeviceInfo: "+printerInfo.toString()+"       "+userAgent)
            val wrapper = UserInfoWrapper(userAgent,printerInfo)
            // The JSON keys follow the property names of UserInfoWrapper and PrinterInfo.
            return Gson().toJson(wrapper)
        }
    }
}
