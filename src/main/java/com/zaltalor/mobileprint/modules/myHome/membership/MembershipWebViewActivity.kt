/*
 * Hosts a membership order web page in an embedded web view fragment and bridges it to native
 * code. initView sets the title, adds the fragment with a JavaScript bridge and a title listener,
 * registers the payment result launcher and forwards network changes to the page. The page calls
 * back through the bridge to start order payment, post a logout event, close the screen or record
 * tracking events. The result code from the last payment screen is kept in payResult and passed on
 * when the web view goes back or the activity finishes, and a result of 200 reloads the page.
 */
package com.zaltalor.mobileprint.modules.myHome.membership

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import bean.WebPayInfo
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zaltalor.api.entity.BuryingPointBean
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiConfig
import com.zaltalor.entity.Sku
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityMembershipWebViewBinding
import com.zaltalor.mobileprint.utils.SoftKeyBoardUtil
import com.zaltalor.mvp.interfaces.WebViewEventListener
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import lanviRex.TAG
import mvp.CommonBaseWebViewFragment
import network.ConnectType
import network.NetConnectManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class MembershipWebViewActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityMembershipWebViewBinding>() {

    private var membershipOrderPayActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var webViewFragment: CommonBaseWebViewFragment? = null
    /**
     * Holds 203 until the payment screen returns, then the latest result code received; it is the
     * value handed to doGoBackWebView and finish.
     */
    private var payResult = 203

    companion object {
        const val KEY_RECEIPT = "KEY_RECEIPT"
        const val KEY_ORDER = "KEY_ORDER"
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun doOnToolbarBackClick(v: View?) {
        //先交给网页处理返回，网页返回"null"时再由WebView回退
        try {
            // Only the exact string "null" triggers the native go-back, so any other return value
            // leaves navigation to the page. If calling the script throws, the catch falls back to
            // going back with payResult.
            webViewFragment?.callJsMethod({
                if (it == "null") {
                    webViewFragment?.doGoBackWebView(payResult)
                }
            }, "callJsNavBack", null)
        } catch (e: Exception) {
            webViewFragment?.doGoBackWebView(payResult)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        //先交给网页处理返回，网页返回"null"时再由WebView回退
        try {
            webViewFragment?.callJsMethod({
                Log.d(TAG, "callJsNavBack $it")
                if (it == "null") {
                    webViewFragment?.doGoBackWebView(payResult)
                }
            }, "callJsNavBack", null)
        } catch (e: Exception) {
            webViewFragment?.doGoBackWebView(payResult)
        }
        // While a fragment exists, super is never called, so leaving the screen depends on the
        // page or on doGoBackWebView; default back handling runs only when there is no fragment.
        if (webViewFragment == null) super.onBackPressed()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMembershipWebViewBinding {
        return ActivityMembershipWebViewBinding.inflate(layoutInflater)
    }

    override fun getIntentExtras(intent: Intent?) {}

    override fun getNavigationBarColorRes(): Int {
        return R.color.main_bg
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding comes from getTitleBarLayoutPaddingTop; the side and bottom
        // paddings are set to zero.
        binding.includeTitle.titleLayout.setPadding(
            0,
            getTitleBarLayoutPaddingTop(),
            0,
            0
        )
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.member_mine_order))
        initFragment()

        // Registration has to happen here, because goToOrderPayActivity does nothing while the
        // launcher is still null.
        initMembershipOrderPayActivityResultLauncher()

        SoftKeyBoardUtil.getInstance().assistActivitySize(this)
        NetConnectManager.init(this)
        // Each connection type is passed to callJsReachabilityChanged as a number: none is 0,
        // mobile is 1 and Wi-Fi is 2. The status argument is not used.
        NetConnectManager.addNetStatusChangeListener { connectType, status ->
            when (connectType) {
                ConnectType.None -> {
                    webViewFragment?.callJsMethod({}, "callJsReachabilityChanged", 0)
                }
                ConnectType.Mobile -> {
                    webViewFragment?.callJsMethod({}, "callJsReachabilityChanged", 1)
                }
                ConnectType.Wifi -> {
                    webViewFragment?.callJsMethod({}, "callJsReachabilityChanged", 2)
                }
            }
        }
    }

    /**
     * 初始化订单支付 ActivityResultLauncher
     */
    private fun initMembershipOrderPayActivityResultLauncher() {
        membershipOrderPayActivityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { observeTaskResult ->
                payResult = observeTaskResult.resultCode
                if (observeTaskResult.resultCode == 200) {
                    webViewFragment?.doRefreshWebView()
                }
            }
    }

    /**
     * 在订单列表跳转订单支付Activity
     */
    fun goToOrderPayActivity(sku: Sku, orderId: String) {
        // The order id and sku are sent as extras under keyOrderId and keyOrderSku.
        membershipOrderPayActivityResultLauncher?.let {
            val intent = Intent(this@MembershipWebViewActivity, MembershipOrderPayActivity::class.java)
            intent.putExtra("keyOrderId", orderId)
            intent.putExtra("keyOrderSku", sku)
            it.launch(intent)
        }
    }

    private val webViewEventListener = object : WebViewEventListener {
        override fun onReceivedTitle(title: String?) {
            //网络没有连接时，不修改title
            if (NetworkUtils.isConnected()) {
                initTitle(title)
            }
        }

        override fun onInterceptRequest(request: WebResourceRequest?) {}
    }

    private fun initFragment() {
        // The URL is set before the fragment is added, and the bridge map exposes
        // AndroidJsInterface to the page under the name JsInterface.
        webViewFragment = CommonBaseWebViewFragment().apply {
            initWebUrl(ZaltalorCloudApiConfig.ZALTALOR_MY_ORDER_URL)
        }
        //添加js交互接口
        webViewFragment?.setJsInterfaceMap(mapOf("JsInterface" to AndroidJsInterface()))

        webViewFragment?.setUseNativeError(true)
        webViewFragment?.setWebViewEventListener(webViewEventListener)

        //添加fragment
        webViewFragment?.let {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_membership_content_layout, it)
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes NetConnectManager.init(this) from initView.
        NetConnectManager.unRegister(this)
    }

    /**
     * js交互接口
     */
    private inner class AndroidJsInterface {
        @JavascriptInterface
        fun jsMethodOfPay(webPayInfoStr: String) {
            try {
                // Malformed JSON throws JsonSyntaxException, which is dropped without a log. A
                // null parse result, as Gson gives for empty input, skips the launch.
                val webPayInfo = Gson().fromJson(webPayInfoStr, WebPayInfo::class.java)
                webPayInfo?.let {
                    goToOrderPayActivity(webPayInfo.skuInfo, webPayInfo.orderId)
                }
            } catch (e: JsonSyntaxException) {
            }
        }

        @JavascriptInterface
        fun jsMethodOfOnKickOut() {
            // This only posts a logout event with false on the default bus; the screen does not
            // finish itself here.
            EventBus.getDefault().post(BusEvent("event_logout", false))
        }

        @JavascriptInterface
        fun jsMethodOfPop() {
            // Closes with the last stored payment result, or with 203 if no payment screen has
            // returned yet.
            finish(payResult)
        }

        @JavascriptInterface
        @Throws(JSONException::class)
        fun jsMethodOfEventTrack(source: String) {
            try {
                // A null parse result returns early. The extra is serialised back to JSON text and
                // reparsed as a JSONObject; a JSONException from that step is not caught here and
                // is declared by the method instead.
                val buryingPointBean: BuryingPointBean = Gson().fromJson(source, BuryingPointBean::class.java) ?: return
                val extra: JSONObject? =
                    buryingPointBean.extra?.let { JSONObject(it.toJson()) }
                // A missing source or subSource becomes an empty string, and the second argument
                // is always empty.
                BuryingPointBusiness.webViewTrack(
                    buryingPointBean.source ?: "", "", buryingPointBean.subSource ?: "",
                    extra
                )
            } catch (e: JsonSyntaxException) {
                PtLogUtils.i(this.TAG, "jsMethodOfEventTrack " + e.message)
            }
        }
    }
}
