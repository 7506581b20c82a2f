/*
 * Hosts a WebView page and bridges it to the app. Intent extras go into SimpleWebViewViewModel
 * through getIntentExtras, and initView reads them back to configure the WebView, set cookies,
 * register the JS bridge and load the start URL. During loading, the WebViewClient and
 * WebChromeClient callbacks land on this activity. They share mIsNetError and mIsTimeoutError to
 * decide whether the web view or the native error panel stays visible. Through AndroidJsInterface,
 * the page can close the activity, restyle the title bar, ask the app to build a PDF and print it,
 * and read version, user and printer data. Subclasses hook in through initCookie, initJSInterfaces
 * and the open bridge methods.
 */
package com.zaltalor.mobileprint.modules.myHome.setting.webview

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.example.model_common.AppToast
import com.example.model_common.GlobalSource
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiUtil
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.common.viewmodel.AiCommonViewModel
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivitySimpleWebViewBinding
import com.zaltalor.mobileprint.modules.myHome.message.entity.PrinterInfo
import com.zaltalor.mobileprint.modules.myHome.message.entity.UserInfoWrapper
import com.zaltalor.mobileprint.utils.SoftKeyBoardUtil
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

import db.aiDocument.AiDocumentBean
import db.aiDocument.AiNavStyleBean
import db.aiDocument.TextAlignment

import java.net.URL

import lanviRex.TAG

import lld.BonjourUtils

import utils.GlideUtils
import utils.IntentUtils
import utils.ResString

/**
 * Implements both client callback interfaces, so SimpleWebViewClient and SimpleWebChromeClient
 * report page start, progress, title and error events back to this activity.
 */
open class SimpleWebViewActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivitySimpleWebViewBinding>(),
    WebViewClientCallback, WebChromeClientCallback {

    /**
     * 是否是请求网页过程中出现错误：404，500，400 的错误,注意不是网络异常错误
     */
    private var mIsNetError = false

    /**
     * 是否是请求网页过程中出现网络超时等连接错误，注意不是错误状态码
     */
    private var mIsTimeoutError = false

    /**
     * viewModel
     */
    private val mWebViewVM: SimpleWebViewViewModel by lazy {
        // Created on first access and scoped to this activity. It carries the start URL and the
        // overview, system-browser and go-back flags from getIntentExtras into initWebView,
        // loadUrl and backDelegate.
        ViewModelProvider(this)[SimpleWebViewViewModel::class.java]
    }

    /**
     * 公共类相关的ViewModel
     */
    val mAiCommonViewModel: AiCommonViewModel by lazy {
        // Not private, so the inner bridge class and subclasses can reach it;
        // createPdfFileAndPrint uses it to build the PDF.
        ViewModelProvider(this)[AiCommonViewModel::class.java]
    }

    /**
     * 标题
     */
    private var mTitleString: String = ""

    /**
     * 是否使用原生的错误页面
     */
    private var mUseNativeError = true

    /**
     * The extras keys "url" and "actionBarTitle" appear only as literals, so newBundle and
     * getIntentExtras must keep them identical.
     */
    companion object {
        const val PLATFORM_ANDROID = "Android"
        const val IS_OVERVIEW_MODE = "is_overview_mode"
        const val IS_TO_SYSTEM_BROWSER = "is_to_system_browser"
        const val IS_CAN_GO_BACK = "is_can_go_back"
        private const val DEFAULT_NAV_STYLE = "0"

        /**
         * @param url                 加载的网页地址
         * @param title               标题
         * @param isOverViewMode      是否支持缩放
         * @param isToSystemBrowser   是否重定向到系统浏览器，true:打开系统自带的浏览器
         * @param isCanGoBack         是否支持网页返回上一个页面；true : 支持，点击返回时调用网页的返回功能
         */
        fun newBundle(
            url: String,
            title: String? = "",
            isOverViewMode: Boolean = true,
            isToSystemBrowser: Boolean = true,
            isCanGoBack: Boolean = false
        ): Bundle {
            // These defaults match the fallbacks in getIntentExtras: overview true, system browser
            // true, go back false. A null title is stored as null and later read back as an empty
            // string.
            return Bundle().apply {
                putString("url", url)
                putString("actionBarTitle", title)
                putBoolean(IS_OVERVIEW_MODE, isOverViewMode)
                putBoolean(IS_TO_SYSTEM_BROWSER, isToSystemBrowser)
                putBoolean(IS_CAN_GO_BACK, isCanGoBack)
            }
        }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivitySimpleWebViewBinding {
        return ActivitySimpleWebViewBinding.inflate(layoutInflater)
    }

    /**
     * A null intent writes nothing, so the view model keeps its own initial values and the title
     * stays empty.
     */
    override fun getIntentExtras(intent: Intent?) {
        intent?.let {
            mWebViewVM.mStartUrl = it.getStringExtra("url") ?: ""
            mTitleString = it.getStringExtra("actionBarTitle") ?: ""
            // These fallbacks mirror newBundle's defaults, so an intent built without newBundle
            // behaves the same as one that omits the arguments.
            mWebViewVM.isLoadWithOverviewMode = it.getBooleanExtra(IS_OVERVIEW_MODE, true)
            mWebViewVM.isToSystemBrowser = it.getBooleanExtra(IS_TO_SYSTEM_BROWSER, true)
            mWebViewVM.isCanToBack = it.getBooleanExtra(IS_CAN_GO_BACK, false)
        }

    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    /**
     * initWebView, initCookie and initJSInterfaces run before loadUrl. This order lets the
     * clients, the cookie and the bridge apply to the first request, because a JavaScript
     * interface added later only becomes visible to the page after the next load.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //初始化标题
        initTitle(mTitleString)

        //初始化WebView
        initWebView()
        //初始化Cookie
        initCookie()
        //初始化交互
        initJSInterfaces()
        loadUrl()
        //初始化监听和点击
        addObserverAndClick()
    }

    override fun initData() {
        // The JS-supplied title is only a fallback: if a title came with the intent, values from
        // mTitleData are ignored.
        mWebViewVM.mTitleData.observe(this, Observer {
            //如果在启动的时候,没有设置标题，使用js返回的标题
            if (mTitleString.isEmpty()) {
                initTitle(it)
            }
        })
    }

    /**
     * 初始化WebView
     */
    private fun initWebView() {
        //初始化WebSetting
        WebViewSetting(this, binding.baseWebView, mWebViewVM.isLoadWithOverviewMode)
        //非系统，底层设置WebView
        if (!mWebViewVM.isToSystemBrowser) {
            // Without this client, WebView hands link navigation to the system's default handler.
            // In that mode, this activity's WebViewClientCallback methods are not registered
            // through SimpleWebViewClient.
            binding.baseWebView.webViewClient = SimpleWebViewClient(this, this)
        }
        //设置WebChromeClient
        binding.baseWebView.webChromeClient = SimpleWebChromeClient(this)
    }

    /**
     * 添加按钮的点击
     */
    private fun addObserverAndClick() {
        // The error panel's button is the only path in this class that retries a failed load.
        binding.includeError.tvDo.setOnClickListener { doRefreshWebView() }
    }

    /**
     * loadUrl
     */
    private fun loadUrl() {
        // An empty start URL loads nothing, and the WebView stays blank with no error shown.
        if (!TextUtils.isEmpty(mWebViewVM.mStartUrl)) {
            Log.e(TAG, "initWebView: 执行加载的网址url为： " + mWebViewVM.mStartUrl)
            binding.baseWebView.loadUrl(mWebViewVM.mStartUrl)
        }
    }

    override fun doOnToolbarBackClick(v: View?) {
        backDelegate {
            super.doOnToolbarBackClick(v)
        }
    }

    override fun onBackPressed() {
        backDelegate {
            super.onBackPressed()
        }
    }

    /**
     * Goes back one step in page history only when isCanToBack is set and the WebView has history.
     * Otherwise it runs the given super call. Example: after navigating A to B with isCanToBack
     * true, back shows A, and a second back leaves the screen.
     */
    private fun backDelegate(superMethod: () -> Unit) {
        if (mWebViewVM.isCanToBack && binding.baseWebView.canGoBack()) {
            binding.baseWebView.goBack()
        } else {
            superMethod()
        }
    }


    /**
     * 刷新当前网页,
     */
    private fun doRefreshWebView() {
        // The flags are cleared before reload so that onProgressChanged at 100 shows the web view
        // again. They are only touched when the native error panel is in use, because only then do
        // the error callbacks set them.
        if (mUseNativeError) {
            mIsNetError = false
            mIsTimeoutError = false
            binding.includeError.root.setVisibility(View.GONE)
        }
        binding.webProgress.setVisibility(View.VISIBLE)
        binding.baseWebView.setVisibility(View.VISIBLE)
        binding.baseWebView.reload()
    }

    /**
     * Stops loading, detaches the view from its parent, clears disk and memory cache plus history,
     * and then destroys it. Once destroyed, the WebView must not be used again.
     */
    private fun destroyWebView() {
        val webView = binding.baseWebView
        webView.stopLoading()
        val parent = webView.parent as ViewGroup
        parent.removeView(webView)
        webView.removeAllViews()
        webView.clearCache(true)
        webView.clearHistory()
        webView.destroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and still reaches the view through binding, which this code
        // expects to be available at this point.
        destroyWebView()
    }

    /**
     * Below 100 the bar only shows progress. At 100 the bar hides, but the web view is revealed
     * only if no error flag is set. Example: a 404 sets mIsNetError, so when progress reaches 100
     * the error panel stays up.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        Log.e(TAG, "加载网页 onProgressChanged：  $newProgress")
        if (newProgress == 100) {
            binding.webProgress.setVisibility(View.GONE)
            //说明有错误，不显示webView
            if (mIsTimeoutError || mIsNetError) {
                return
            }
            binding.baseWebView.setVisibility(View.VISIBLE)
            binding.includeError.root.setVisibility(View.GONE)
        } else {
            binding.webProgress.setProgress(newProgress)
        }


    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        Log.e(TAG, "加载到的页面标题为：  $title")

    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        Log.e(TAG, "网页开始加载onPageStarted：  $url")
        // Shows the bar again for each new page but leaves the error flags alone; only
        // doRefreshWebView clears them.
        binding.webProgress.setVisibility(View.VISIBLE)
    }

    override fun onPageFinished(view: WebView, url: String) {
        Log.e(TAG, "网页加载完成onPageFinished：  $url")
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest) {

    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        Log.e(TAG, "加载网页错误 onReceivedError=  ${error.toString()}")
        // The request is not inspected, so any reported load error sets mIsTimeoutError and shows
        // the error panel. The flag then keeps onProgressChanged from revealing the page until a
        // refresh.
        if (mUseNativeError) {
            mIsTimeoutError = true
            binding.includeError.root.setVisibility(View.VISIBLE)
            binding.baseWebView.setVisibility(View.GONE)
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        Log.e(TAG, "加载网页错误 onReceivedHttpError：  $errorResponse")
        // Same switch as onReceivedError, but for HTTP status errors, using mIsNetError so
        // onProgressChanged keeps the page hidden.
        if (mUseNativeError) {

            //请求网页过程中出现错误：404，500，400 的错误
            mIsNetError = true
            binding.includeError.root.setVisibility(View.VISIBLE)
            binding.baseWebView.setVisibility(View.GONE)
        }
    }

    /**
     * Empty by default. Subclasses override it to set cookies before the first load, for example
     * by calling setUpCookie.
     */
    open fun initCookie() {
    }

    fun setUpCookie() {
        val url = URL(mWebViewVM.mStartUrl)
        val origin = url.protocol + "://" + url.host
        //获取到CookieManager实例
        val cookieManager = CookieManager.getInstance()
        //设置允许Cookie被存储
        cookieManager.setAcceptCookie(true)
        //accessToken写入cookie
        val userToken = GlobalSource.userToken
        // Sends the user's access token as a token cookie for that origin; with no logged-in token
        // the value is empty.
        cookieManager.setCookie(origin, "token=" + (userToken?.access_token ?: ""))
        //允许第三方Cookie
        cookieManager.setAcceptThirdPartyCookies(binding.baseWebView, true)
        //强制流到持久性存储
        cookieManager.flush()
    }

    /**
     * 开启js并注册交互接口
     */
    open fun initJSInterfaces() {
        // JavaScript must be on for the page to call the bridge. The page reaches it as the global
        // object JsInterface.
        binding.baseWebView.settings.javaScriptEnabled = true
        binding.baseWebView.addJavascriptInterface(AndroidJsInterface(), "JsInterface")
    }


    /**
     * A missing textAlignment falls back to centred text, and a null icon becomes empty, which
     * hides the left icon.
     */
    private fun setTitleAndNavStyle(aiNavStyleBean: AiNavStyleBean) {
        val title: String = aiNavStyleBean.title
        val styleType: String = aiNavStyleBean.styleType
        val textAlignment: String = aiNavStyleBean.textAlignment ?: TextAlignment.CENTER.type
        val icon: String? = aiNavStyleBean.icon ?: ""

        //渐变色的颜色，parseColor
        val horizontalColors: List<String> = aiNavStyleBean.horizontalColors

        binding.includeTitle.titleName.text = title
        if (textAlignment == TextAlignment.CENTER.type) {
            binding.includeTitle.llTitle.gravity = Gravity.CENTER
        } else {
            binding.includeTitle.llTitle.gravity = Gravity.NO_GRAVITY
        }
        if (icon.isNullOrEmpty()) {
            binding.includeTitle.aivIconLeftTitle.visibility = View.GONE
        } else {
            binding.includeTitle.aivIconLeftTitle.visibility = View.VISIBLE
            //加载图标
            GlideUtils.loadRoundImageView(
                this,
                binding.includeTitle.aivIconLeftTitle,
                icon,
                SizeUtils.dp2px(4f),
                0
            )
        }
        setNavStyle(styleType, horizontalColors)
    }

    /**
     * GradientDrawable needs at least two colours, so style "0" or fewer than two colours gives a
     * plain white background instead.
     */
    private fun setNavStyle(styleType: String?, horizontalColors: List<String>) {
        //如果styleType为0或，horizontalColors大小不足2，那么背景设置白色，
        if (DEFAULT_NAV_STYLE == styleType || horizontalColors.size < 2) {
            binding.llWebGroup.background = ContextCompat.getDrawable(this, R.color.white)
            return
        }
        // Removes the title bar's own background so it does not cover the gradient applied to
        // llWebGroup below.
        binding.includeTitle.titleLayout.background = null
        //需要渐变色的时候，添加
        SoftKeyBoardUtil.getInstance().assistActivitySize(this)
        // Color.parseColor throws IllegalArgumentException for any unparsable entry, so one bad
        // colour makes the whole background fall back to white.
        val gradientColors = try {
            horizontalColors.stream().mapToInt(Color::parseColor).toArray()
        } catch (e: IllegalArgumentException) {
            PtLogUtils.i(TAG, "setNavStyle: ${e.message}")
            binding.llWebGroup.background = ContextCompat.getDrawable(this, R.color.white)
            return
        }
        // Example: ["#FF0000", "#0000FF"] fades from red on the left to blue on the right across
        // llWebGroup.
        val drawable =
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
        binding.llWebGroup.background = drawable
    }

    private fun createPdfFileAndPrint(aiDocumentBean: AiDocumentBean) {
        val title = aiDocumentBean.title
        val content = aiDocumentBean.content
        val enableSave = aiDocumentBean.enableSave
        // The callback receives the created file and forwards it to the print screen as a
        // one-element list. The toast only appears when the page set enableSave.
        mAiCommonViewModel.createPdfFile(this, title, content, aiDocumentBean) {
            if (enableSave) {
                AppToast.showToastNew(ResString.getString(R.string.pt_ai_save_add_document))
            }
            IntentUtils.printActivityForward(this, arrayListOf(it))
        }
    }

    open inner class AndroidJsInterface {

        @JavascriptInterface
        fun jsMethodOfPop() {
            finish()
        }

        /**
         * js调用APP去打印
         */
        @JavascriptInterface
        open fun jsMethodOfGoPrint(json: String) {
        }

        /**
         * js调用APP去绑定设备
         */
        @JavascriptInterface
        open fun jsMethodOfBindDevice() {
        }

        /**
         * 跳转京东
         */
        @JavascriptInterface
        open fun jsMethodOfGoJD() {
        }

        /**
         * 编辑文档
         */
        @JavascriptInterface
        open fun jsMethodOfAiEditDocument(json: String) {
        }

        /**
         *返回APP的版本信息
         */
        @JavascriptInterface
        fun nativeClientVersion() {
            // evaluateJavascript has to run on the UI thread, so the reply is posted there from
            // the bridge thread.
            runOnUiThread {
                try {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("version", "1.1.61")
                    jsonObject.addProperty("platform", PLATFORM_ANDROID)
                    // Replies asynchronously by calling the page's jsClientVersionCallback with a
                    // JSON object holding a fixed version string and the platform name; the
                    // script's return value is ignored.
                    binding.baseWebView.evaluateJavascript("javascript:jsClientVersionCallback($jsonObject)") { s -> }
                } catch (e: Exception) {
                    PtLogUtils.i(TAG, "nativeClientVersion: ${e.message}")
                }
            }
        }

        /**
         * 路由跳转
         *
         * @param json json
         */
        @JavascriptInterface
        open fun jsMethodOfRouter(json: String) {
        }

        /**
         * 设置标题和导航栏样式
         */
        @JavascriptInterface
        open fun jsMethodOfSetNavStyle(json: String) {
            PtLogUtils.i(TAG, "jsMethodOfSetNavStyle: json: $json")
            // The JSON is parsed on the bridge thread, and only the view changes in
            // setTitleAndNavStyle are moved to the UI thread.
            val bean = gson.fromJson(json, AiNavStyleBean::class.java)
            ThreadUtils.runOnUiThread {
                setTitleAndNavStyle(bean)
            }
        }

        /**
         * 生成PDF并跳转打印
         */
        @JavascriptInterface
        open fun jsMethodOfAiGoPrint(json: String) {
            PtLogUtils.i(TAG, "jsMethodOfAiGoPrint: json: $json")
            val type = object : TypeToken<AiDocumentBean>() {}.type
            // Gson returns null for empty input, so an empty string from the page is ignored
            // instead of starting PDF creation.
            val bean = gson.fromJson<AiDocumentBean>(json, type)
            if (bean != null) {
                createPdfFileAndPrint(bean)
            }
        }

        /**
         *获取app和当前设备的信息
         */
        @JavascriptInterface
        fun jsMethodOfGetUserCurrentInfo(): String {
            // Returns its result to the page synchronously as a JSON string, holding the user
            // agent and the online printer if there is one.
            val onlineDevice = BonjourUtils.getInstance().onLineDevice
            var mPrinterInfo: PrinterInfo? = null
            if (onlineDevice != null) {
                // The serial falls back to statusStatic.serialNumber when printerSN is empty.
                // Example: printerSN "" and serialNumber "S1" give "S1".
                val sn: String = onlineDevice.printerSN.ifEmpty {
                    onlineDevice.statusStatic.serialNumber
                }
                val name: String = onlineDevice.serverName
                val nowPrinterSN = onlineDevice.printerSN
                val nowSN = nowPrinterSN.ifEmpty {
                    onlineDevice.statusStatic.serialNumber
                }
                // sn and nowSN come from the same source, so a non-empty serial always reports the
                // firmware. With no serial, a non-empty server name reports it. Only when both are
                // empty is the firmware blank.
                val firmwareVersion = if (sn.isNotEmpty() && sn == nowSN) {
                    onlineDevice.statusStatic.firmewareVersion
                } else if (name.isNotEmpty() && onlineDevice.serverName == name) {
                    onlineDevice.statusStatic.firmewareVersion
                } else {
                    ""
                }
                mPrinterInfo = PrinterInfo(
                    onlineDevice.printName,
                    nowSN, onlineDevice.pidptValue.toString(), onlineDevice.serverName, firmwareVersion
                )
            }
            // Without an online printer, an all-empty PrinterInfo is sent, so the JSON always
            // contains a device object.
            if (mPrinterInfo == null) {
                mPrinterInfo = PrinterInfo("", "", "", "", "")
            }
            val userInfo = GlobalSource.userInfo
            // The user agent is built from the current global user info, whether or not a printer
            // is connected.
            val userAgent = ZaltalorCloudApiUtil.getUserAgent(userInfo)
            Log.i(TAG, "jsMethodOfGetAppAndCurrentDeviceInfo: $mPrinterInfo       $userAgent")
            return Gson().toJson(UserInfoWrapper(userAgent = userAgent, device = mPrinterInfo))
        }


    }
}
