/*
 * Hosts a web page in a WebView under a native title bar, and connects the page's script to native
 * toolbar, dialog, storage and navigation actions through the HybridWebBaseContract methods that a
 * concrete subclass supplies. onCreate wires everything in a fixed order: the back callback, the
 * system bar, the WebView settings and clients, any subclass script interfaces, and then the first
 * load. Page events come back through the client callbacks, which sync the token cookie, run a 20
 * second load timeout and swap between the page and a native error view. Native events go to the
 * page through jsMethod, which evaluates a named script function with JSON arguments. The back key
 * asks the page first and only falls back to WebView history or closing the activity when the page
 * returns nothing.
 */
package com.zaltalor.mobileprint.hybrid

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.AppToast
import com.example.model_common.GlobalSource
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.baselib.GsonTools
import com.zaltalor.baselib.hiExtSystemBarHeight
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ActivityHybridBaseBinding
import com.zaltalor.mobileprint.hybrid.contract.HybridWebBaseContract
import com.zaltalor.mobileprint.hybrid.settings.HybridWebChromeClient
import com.zaltalor.mobileprint.hybrid.settings.HybridWebChromeClientCallback
import com.zaltalor.mobileprint.hybrid.settings.HybridWebViewClient
import com.zaltalor.mobileprint.hybrid.settings.HybridWebViewClientCallback
import com.zaltalor.mobileprint.hybrid.settings.HybridWebViewSetting
import com.zaltalor.mobileprint.hybrid.viewmodel.HybridWebBaseViewModel
import com.zaltalor.router.PTUrl
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import dialog.LoadingDialog
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lanviRex.getTAG
import network.ConnectType
import network.NetConnectManager
import utils.GlideUtils

/**
 * T is the contract type that a subclass assigns to mContract in initContract; the activity itself
 * also implements the contract and both client callback interfaces, so it is passed as the
 * callback to the WebView clients.
 */
abstract class HybridWebBaseActivity<T : HybridWebBaseContract> : AppCompatActivity(), HybridWebBaseContract,
    HybridWebViewClientCallback,
    HybridWebChromeClientCallback {

    companion object {
        const val DEFAULT_TOOL_BAR_STYLE = "0"
        /**
         * 20 000 ms between a page starting to load and the native error view being shown if the
         * page has not finished by then.
         */
        const val LOADING_TIMEOUT_DURATION = 1000L * 20
        /**
         * Equals the progress value WebChromeClient reports for a fully loaded page;
         * onProgressChanged hides the progress bar only at this exact value.
         */
        const val LOADING_COMPLETE = 100
        /**
         * Message what for the timeout message; it is posted and removed by this code and handled
         * by mHandler.
         */
        const val LOADING_TIMEOUT = 101
        /**
         * Values accepted by setToolBarTitleGravity: only CENTER (0) centres the title, and any
         * other number, START included, aligns it to the start.
         */
        const val CENTER = 0
        const val START = 1

        // jsbridge
        const val CORE_JS_INTERFACE_NAME = "JsInterface"
    }

    private lateinit var mBinding: ActivityHybridBaseBinding
    lateinit var mContract: T
    private var mCustomView: View? = null
    private var mTitle: String? = null
    internal var mWebUrl: String? = null
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Not read or written by any method shown here.
     */
    private var mIsNetError = false
    private var mIsTimeoutError = false
    internal lateinit var mWvHybridWebBaseContainerView: WebView
    private var mLoadWithOverviewMode = true
    private var mEnableZoom = false
    private var mEnableDebug = false
    /**
     * Gates the progress bar shown on refresh, the load timeout and the native error view; nothing
     * here assigns it, so it stays true.
     */
    private var mUseNativeError = true
    /**
     * Held so the callback can be removed and replaced on every back press, which lets the
     * dispatcher reach the default handler when the page and the WebView history have nothing to
     * go back to.
     */
    private var mBackPressedCallback: OnBackPressedCallback? = null
    /**
     * The pending delayed loading dialog; it is kept so a later show or dismiss can cancel a
     * dialog that has not appeared yet.
     */
    private var mLoadingJob: Job? = null
    /**
     * Lazily created through ViewModelProvider, so the same instance is kept for this activity
     * across configuration changes.
     */
    val mCoreVM: HybridWebBaseViewModel by lazy {
        ViewModelProvider(this)[HybridWebBaseViewModel::class.java]
    }

    val webUrl: String?
        get() = mWebUrl

    /**
     * Bound to the main looper so the timeout runs on the UI thread, where WebView calls must be
     * made.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only the timeout message is handled; a page that has not finished within
            // LOADING_TIMEOUT_DURATION is stopped and replaced by the error view.
            if (msg.what == LOADING_TIMEOUT) {
                mWvHybridWebBaseContainerView.stopLoading()
                showLoadingErrorView()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityHybridBaseBinding.inflate(layoutInflater).also {
            // Registered before any other setup, so a back press during startup already goes
            // through handleBaseBackPressed.
            registerBackPressedCallback()
            setContentView(it.root)
        }
        initSystemBar()
        // Assigned before initContract and the later steps so that subclass hooks can use the
        // WebView property without hitting an uninitialised lateinit.
        mWvHybridWebBaseContainerView = mBinding.wvHybridWebBaseContainer
        initContract()

        // Must run before initContainerView, because the overview, zoom and debug flags it reads
        // are passed to HybridWebViewSetting there.
        initIntentExtras()
        bindViewModelData()
        setTitle()
        initContainerView()
        addWebViewJSInterface()
        setViewOnClickListener()
        // init = true makes prepareBeforeLoadUrl clear the cache and history before the first
        // load.
        loadUrl(true)
        addNetStatusChangeListener()
    }


    /**
     * 保存 WebView 实例状态
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the WebView's back/forward list in the same bundle as the activity state, so
        // onRestoreInstanceState can restore the WebView's history from it.
        mWvHybridWebBaseContainerView.saveState(outState)
    }

    /**
     * 恢复 WebView 实例状态
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mWvHybridWebBaseContainerView.restoreState(savedInstanceState)
    }

    /**
     * Reads the title, the URL and two WebView flags from the intent extras. Missing booleans
     * default to overview mode on and zoom off, and debug is always forced off. An override must
     * still set these fields, because they are read right after it returns.
     */
    open fun initIntentExtras() {
        mTitle = intent.getStringExtra("actionBarTitle")
        mWebUrl = intent.getStringExtra("url")
        mLoadWithOverviewMode = intent.getBooleanExtra("loadWithOverviewMode", true)
        mEnableZoom = intent.getBooleanExtra("enableZoom", false)
        mEnableDebug = false
    }

    private fun initSystemBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
        // The padding view is resized to the status bar height so that, with the transparent bar,
        // the title bar content starts below the status bar instead of under it.
        mBinding.icHybridWebBaseTitleBar.vHybridWebBaseStatusBarPadding.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = ImmersionBar.getStatusBarHeight(this@HybridWebBaseActivity)
            setLayoutParams(this.layoutParams)
        }
    }

    /**
     * 设置工具栏背景
     *
     */
    fun setToolBarBackground(background: Drawable?) {
        // A null drawable is ignored, so the current background stays.
        background?.let { mBinding.icHybridWebBaseTitleBar.root.background = it }
    }

    /**
     * 设置工具栏背景
     *
     */
    fun setToolBarBackground(orientation: GradientDrawable.Orientation, colors: IntArray) {
        setToolBarBackground(GradientDrawable(orientation, colors))
    }

    /**
     * jsbridge 设置工具栏背景
     *
     * @param style "0": 白色背景，其他样式在颜色不少于 2 个时使用渐变色背景
     */
    override fun setToolBarBackground(style: String, colorList: List<String>) {
        // Style "0", or fewer than two colours, gives a plain white bar, because a gradient needs
        // at least two colours.
        if (style == DEFAULT_TOOL_BAR_STYLE || colorList.size < 2) {
            val textColor = ContextCompat.getColor(this, R.color.white)
            setToolBarBackground(ColorDrawable(textColor))
            return
        }
        // Any colour string that Color.parseColor rejects aborts the whole change and leaves the
        // previous background in place. For example, ["#FF0000", "#0000FF"] gives a left-to-right
        // red-to-blue gradient, but ["#FF0000", "red-ish"] changes nothing.
        val colorValue = try {
            colorList.stream().mapToInt { Color.parseColor(it) }.toArray()
        } catch (e: IllegalArgumentException) {
            PtLogUtils.i(getTAG(), "setToolBarBackground ${e.message}")
            return
        }
        setToolBarBackground(GradientDrawable.Orientation.LEFT_RIGHT, colorValue)
    }

    /**
     * 设置工具栏标题左边图片
     *
     */
    override fun setToolBarTitleIcon(url: String?) {
        // A null or empty URL hides the icon; any other string shows it and loads it with a corner
        // radius of dp_4.
        if (url?.isNotEmpty() == true) {
            mBinding.icHybridWebBaseTitleBar.aivHybridWebBaseTitleIcon.apply {
                visible(true)
                GlideUtils.loadRoundImageView(
                    this@HybridWebBaseActivity,
                    this,
                    url,
                    this@HybridWebBaseActivity.resources.getDimensionPixelSize(R.dimen.dp_4),
                    0
                )
            }
        } else {
            mBinding.icHybridWebBaseTitleBar.aivHybridWebBaseTitleIcon.visible(false)
        }
    }

    /**
     * 设置标题的方向 默认是居中
     *
     * @param gravity 标题方向的 gravity，1 表示居左，0 表示居中
     *
     */
    override fun setToolBarTitleGravity(gravity: Int) {
        // Sets the text alignment and the width together: CENTER wraps the content, while any
        // other value uses the dp_0 dimension as the width and aligns the text to the view start.
        mBinding.icHybridWebBaseTitleBar.atvHybridWebBaseTitle.textAlignment =
            if (gravity == CENTER) View.TEXT_ALIGNMENT_CENTER else View.TEXT_ALIGNMENT_VIEW_START
        val layoutParams: ConstraintLayout.LayoutParams =
            mBinding.icHybridWebBaseTitleBar.atvHybridWebBaseTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width =
            if (gravity == CENTER) ConstraintLayout.LayoutParams.WRAP_CONTENT else resources.getDimensionPixelSize(R.dimen.dp_0)
        mBinding.icHybridWebBaseTitleBar.atvHybridWebBaseTitle.layoutParams = layoutParams
    }

    override fun showToolBar() {
        mBinding.icHybridWebBaseTitleBar.root.visibility = View.VISIBLE
    }

    override fun hideToolBar() {
        mBinding.icHybridWebBaseTitleBar.root.visibility = View.GONE
    }

    private fun setTitle() {
        // Also used by onReceivedTitle as the fallback, so whatever is stored in mTitle is what
        // reappears when the page title is rejected.
        mBinding.icHybridWebBaseTitleBar.atvHybridWebBaseTitle.text = mTitle
    }

    /**
     * jsbridge 设置工具栏标题
     */
    override fun setTitle(title: String?) {
        // Updates the fallback title as well as the visible text, so later page titles that fail
        // the onReceivedTitle checks show this one.
        mTitle = title
        setTitle()
    }

    override fun setNavigationBackEnabled(enabled: Boolean) {
        mBinding.icHybridWebBaseTitleBar.aivHybridWebBaseNavigationBack.isEnabled = enabled
    }

    override fun setActionMenu(text: CharSequence, @ColorRes id: Int) {
        mBinding.icHybridWebBaseTitleBar.atvHybridWebBaseEndAction.text = text
        mBinding.icHybridWebBaseTitleBar.atvHybridWebBaseEndAction.setTextColor(
            ContextCompat.getColor(
                this,
                id
            )
        )
    }

    override fun hideActionMenu() {
        // INVISIBLE keeps the action's space in the title bar, so the title layout does not shift;
        // the whole toolbar, by contrast, is hidden with GONE.
        mBinding.icHybridWebBaseTitleBar.atvHybridWebBaseEndAction.visibility = View.INVISIBLE
    }

    override fun showActionMenu() {
        mBinding.icHybridWebBaseTitleBar.atvHybridWebBaseEndAction.visibility = View.VISIBLE
    }

    fun setActionMenuClickListener(clickListener: View.OnClickListener) {
        mBinding.icHybridWebBaseTitleBar.atvHybridWebBaseEndAction.setOnClickListener(clickListener)
    }

    fun setResultCode(resultCode: Int) {
        // Only stored here; onBeforeDestroy passes it to setResult, and it defaults to RESULT_OK.
        mResultCode = resultCode
    }

    /**
     * Called early in onCreate; the subclass must assign mContract here.
     */
    abstract fun initContract()

    /**
     * Called after the WebView settings and clients are installed and before the first load, so
     * interfaces added here are present for the initial page.
     */
    open fun addWebViewJSInterface() {

    }

    open fun bindViewModelData() {

    }

    private fun initContainerView() {
        // Applies the overview, zoom and debug flags read by initIntentExtras to the WebView.
        HybridWebViewSetting(
            this@HybridWebBaseActivity,
            mWvHybridWebBaseContainerView,
            mLoadWithOverviewMode,
            mEnableZoom,
            mEnableDebug
        )
        mWvHybridWebBaseContainerView.webViewClient = HybridWebViewClient(this@HybridWebBaseActivity, this)
        mWvHybridWebBaseContainerView.webChromeClient = HybridWebChromeClient(this)
    }

    /**
     * WebView 已初始化时对其执行 block
     */
    fun withContainerView(block: WebView.() -> Unit) {
        // isInitialized guards the lateinit property, so lifecycle calls made before onCreate
        // assigns it, or a destroy call, skip the WebView instead of throwing.
        if (::mWvHybridWebBaseContainerView.isInitialized) {
            mWvHybridWebBaseContainerView.block()
        }
    }

    /**
     * 注册返回键回调
     */
    private fun registerBackPressedCallback() {
        // Removes any previous instance first, so at most one copy of this callback is registered
        // with the dispatcher at a time.
        mBackPressedCallback?.remove()
        mBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //   移除监听
                handleBaseBackPressed(this)
            }
        }.also { onBackPressedDispatcher.addCallback(this, it) }
    }

    /**
     * 处理返回键回调
     */
    private fun handleBaseBackPressed(onBackPressedCallback: OnBackPressedCallback) {
        // The callback removes itself before anything else, so that if onBaseBack hands the press
        // back to the dispatcher, the press goes past this callback rather than back into it.
        onBackPressedCallback.remove()
        onBaseBackPressed()
    }

    /**
     * Returns true when the press was handed to the dispatcher, meaning the callback must stay
     * removed, and false when WebView history absorbed it, meaning the callback must be registered
     * again.
     */
    private fun onBaseBack(): Boolean {
        // 返回值表示是否走系统后退流程
        // 判断 WebView 是否可以返回
        return if (mWvHybridWebBaseContainerView.canGoBack()) {

            goBack()
            false
        } else {
            // 如果 WebView 内部没有路由可以返回，执行系统 Activity 返回流程
            onBackPressedDispatcher.onBackPressed()
            true
        }
    }


    private fun onBaseBackPressed() {
        try {
            // Asks the page first. evaluateJavascript reports a function with no return value as
            // the string "null", which is the only result that leads to native back handling. Any
            // other result, such as "true", means the page handled the press, so the callback is
            // only registered again.
            jsMethod("callJsNavBack", null, false) { res ->
                if (res == "null") {
                    val isTrue = onBaseBack()
                    if (isTrue) {
                        return@jsMethod
                    }
                }
                // Reached when the page handled the press or WebView history absorbed it; both
                // cases keep the activity open, so back must be intercepted again.
                registerBackPressedCallback()
            }
        } catch (e: Exception) {
            // If the evaluation throws, the same native fallback runs without asking the page.
            val isTrue = onBaseBack()
            if (isTrue) {
                return
            }
            registerBackPressedCallback()
        }

    }

    override fun goBack() {
        mWvHybridWebBaseContainerView.goBack()
    }

    override fun goForward() {
        mWvHybridWebBaseContainerView.goForward()
    }

    private fun setViewOnClickListener() {
        mBinding.icHybridWebBaseTitleBar.aivHybridWebBaseNavigationBack.setOnClickListener {
            // The title bar back button follows the same path as the system back key, including
            // removing the callback, so both behave the same.
            mBackPressedCallback?.remove()
            onBaseBackPressed()
        }

        // The retry button on the error view reloads the current page rather than calling loadUrl
        // again.
        mBinding.icHybridWebBaseNetWorkError.tvDo.setOnClickListener {
            refresh()
        }
    }

    override fun <T> jsMethod(
        methodName: String,
        args: T?,
        escapedJson: Boolean,
        valueCallback: ValueCallback<String?>
    ) {
        super.jsMethod(
            methodName,
            args,
            escapedJson,
            valueCallback
        )
        // Chooses how the argument is serialised. escapedJson wins even when args is null;
        // otherwise a non-null value is turned into plain JSON, and null gives no argument at all.
        val jsonObject = when {
            // 是否返回转义的 json
            escapedJson -> {
                GsonTools.toEscapedJson(args)
            }

            // 正常返回 json
            args != null -> {
                args.toJson()
            }

            else -> {
                null
            }
        }
        if (jsonObject == null) {
            // With no argument the call becomes, for example, "javascript:callJsNavBack()".
            mWvHybridWebBaseContainerView.evaluateJavascript("javascript:${methodName}()", valueCallback)
            return
        }

        // The JSON text is placed as the call's argument, so args = 1 gives
        // "javascript:callJsReachabilityChanged(1)", and an object becomes an object literal.
        mWvHybridWebBaseContainerView.evaluateJavascript("javascript:$methodName($jsonObject)", valueCallback)

    }

    private fun cleanCache() {
        // Passing true also deletes the disk cache files, not only the in-memory cache.
        mWvHybridWebBaseContainerView.clearCache(true)
        mWvHybridWebBaseContainerView.clearHistory()
        mWvHybridWebBaseContainerView.clearMatches()
    }

    override suspend fun prepareBeforeLoadUrl(init: Boolean) {
        super.prepareBeforeLoadUrl(init)
        // Only the first load clears state; later loads keep the cache and history.
        if (init) {
            cleanCache()
        }
    }

    /**
     * Only stores the URL; nothing is loaded until loadUrl(init) runs.
     */
    fun setUrl(url: String?) {
        mWebUrl = url
    }

    override fun loadUrl(init: Boolean) {
        // Runs in lifecycleScope so the suspend preparation can run and the load is dropped if the
        // activity is destroyed first; a null mWebUrl loads nothing.
        lifecycleScope.launch(Dispatchers.Main) {
            if (init) {
                prepareBeforeLoadUrl(init)
            }
            mWebUrl?.let {
                mWvHybridWebBaseContainerView.loadUrl(it)
            }
        }
    }

    /**
     * Loads the given address without updating mWebUrl, so syncCookie and any later loadUrl(init)
     * still use the stored URL; null is ignored.
     */
    override fun loadUrl(url: String?) {
        url?.let {
            mWvHybridWebBaseContainerView.loadUrl(url)
        }
    }

    private fun addNetStatusChangeListener() {
        // The same lambda instance is passed when adding and when removing, which the listener
        // manager needs in order to find and drop it in onDestroy.
        NetConnectManager.addNetStatusChangeListener(mNetStatusChangeListener)
    }

    private fun removeNetStatusChangeListener() {
        NetConnectManager.removeNetStatusChangeListener(mNetStatusChangeListener)
    }


    /**
     * Property initialisers run when the object is constructed, so this lambda exists before
     * onCreate registers it even though it is declared lower down.
     */
    private val mNetStatusChangeListener = { connectType: ConnectType, isAvailable: Boolean ->
        when (connectType) {
            ConnectType.None -> {
                jsMethod("callJsReachabilityChanged", 0, false) { }
            }

            ConnectType.Mobile -> {
                jsMethod("callJsReachabilityChanged", 1, false) { }
            }

            ConnectType.Wifi -> {
                jsMethod("callJsReachabilityChanged", 2, false) { }
            }
        }
    }


    /**
     * Posted on every onPageStarted and cleared in onPageFinished, so the error view appears only
     * if a page takes longer than LOADING_TIMEOUT_DURATION to finish.
     */
    private fun sendTimeOutMsgDelayed() {
        // 延迟发送加载超时消息 [20s后发送，但是展示的时候 web 页面已经拿到了结果，会在 web 页面完成时删除消息]
        mHandler.sendEmptyMessageDelayed(LOADING_TIMEOUT, LOADING_TIMEOUT_DURATION)
    }

    private fun removeTimeOutMsg() {
        // Removes every pending timeout message, including extra ones queued by redirects that
        // start more than one page.
        mHandler.removeMessages(LOADING_TIMEOUT)
    }

    fun refresh() {
        if (mUseNativeError) {
            // Shows the progress bar straight away, before the first progress callback arrives.
            mBinding.lPIHybridWebBaseProgressIndicator.visibility = View.VISIBLE
        }
        try {
            // Stops any load in progress before reloading; a failure is only logged.
            mWvHybridWebBaseContainerView.stopLoading()
            mWvHybridWebBaseContainerView.reload()
        } catch (e: Exception) {
            PtLogUtils.i(getTAG(), "reload ${e.message}")
        }
    }

    override fun showToast(text: String) {

        AppToast.showToastNew(text)
    }

    override fun showLongToast(text: String) {
        AppToast.showToastNewLong(text)
    }

    override fun finishActivity() {
        finish()
    }

    override fun runOnUIThread(block: () -> Unit) {
        super.runOnUIThread(block)
        runOnUiThread {
            block()
        }
    }

    override fun hostActivity(): Activity {

        return this
    }

    private fun showLoadingErrorView() {
        // Hides the WebView rather than leaving it behind the error view; showCoreContainerView
        // reverses this when the next page starts.
        mBinding.icHybridWebBaseNetWorkError.root.visibility = View.VISIBLE
        mBinding.wvHybridWebBaseContainer.visibility = View.GONE
    }

    private fun showCoreContainerView() {
        mBinding.wvHybridWebBaseContainer.visibility = View.VISIBLE
        mBinding.icHybridWebBaseNetWorkError.root.visibility = View.GONE
    }

    override fun spPut(key: String, value: String) {
        SPUtils.getInstance().put(key, value)
    }


    override fun spGet(key: String): String {

        // The elvis operator keeps the contract's non-null return type, so a missing key reads as
        // an empty string.
        return SPUtils.getInstance().getString(key) ?: ""
    }

    override fun spRemove(key: String) {
        SPUtils.getInstance().remove(key)
    }

    /**
     * Turns cookie acceptance on, writes each "name=value" entry for the domain, allows
     * third-party cookies for this WebView, and then flushes so the cookies are stored before
     * requests use them.
     */
    private fun setUpCookie(domain: String, keyValues: ArrayList<String>) {
        PtLogUtils.i(getTAG(), "setUpCookie: keyValue count = ${keyValues.size}")
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        for (keyValue in keyValues) {
            cookieManager.setCookie(domain, keyValue)
        }
        cookieManager.setAcceptThirdPartyCookies(mWvHybridWebBaseContainerView, true)
        cookieManager.flush()
    }

    private fun setUpCookieByUrl(url: String, token: String) {
        try {
            val mURL = URL(url)
            val domain = mURL.protocol + "://" + mURL.host
            val keyValues = ArrayList<String>()
            keyValues.add("token=$token")
            setUpCookie(domain, keyValues)
        } catch (e: MalformedURLException) {
            // A URL that cannot be parsed only logs the stack trace, and no cookie is set.
            PtLogUtils.i(Arrays.toString(e.stackTrace))
        }
    }

    //同步cookie
    private fun syncCookie() {
        // Without a signed-in token, no cookie is written at all.
        val token = GlobalSource.userToken?.access_token ?: return
        val currentUrl = mWvHybridWebBaseContainerView.url
        if (currentUrl != null && currentUrl.isNotEmpty() &&
            Uri.parse(currentUrl).host == mWebUrl?.let { Uri.parse(it).host }
        ) {
            setUpCookieByUrl(mWvHybridWebBaseContainerView.url ?: "", token)
        } else {
            mWebUrl?.let {
                if (it.isNotEmpty()) {
                    setUpCookieByUrl(it, token)
                }
            }
        }
    }


    override fun onH5ViewCreated() {
    }

    override fun onWebPageOnLifecycleEvent(lifecycleEvent: String) {

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The cookie is synced at the start of every page load, before its requests go out, so a
        // token that has changed since the last load is applied.
        syncCookie()
        // Swaps the error view back out, so a retry or a new navigation shows the page again.
        showCoreContainerView()
        // 发送超时消息
        if (mUseNativeError) {
            sendTimeOutMsgDelayed()
        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?) {

    }

    override fun onPageFinished(view: WebView?, url: String?) {
        PtLogUtils.i(getTAG(), "onPageFinished url $url")
        // web页面加载完成，删除超时消息
        if (mUseNativeError) {
            removeTimeOutMsg()
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        PtLogUtils.i(getTAG(), " onReceivedError ${request?.url.toString()}")
        // web 页面加载出错
        if (mUseNativeError && request?.isForMainFrame != false) {
            view?.stopLoading()
            showLoadingErrorView()
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        PtLogUtils.i(getTAG(), " onReceivedHttpError ${request?.url.toString()}")
        // web 页面加载 http 出错
        if (mUseNativeError && request?.isForMainFrame != false) {
            view?.stopLoading()
            showLoadingErrorView()
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        mBinding.lPIHybridWebBaseProgressIndicator.progress = newProgress
        // The bar stays visible for every value below LOADING_COMPLETE and hides at exactly 100.
        mBinding.lPIHybridWebBaseProgressIndicator.visibility =
            if (newProgress == LOADING_COMPLETE) View.GONE else View.VISIBLE
    }

    /**
     * web 页面标题非空、不是网址且网络已连接时使用 web 页面标题，否则使用传入的标题
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        // The page title is rejected when it is null or empty, when PTUrl.isWebUrl treats it as an
        // address, or when the device is offline; in those cases the stored mTitle is shown.
        if (title == null || title.isEmpty() || title.length <= 0 || PTUrl.isWebUrl(title) || !NetworkUtils.isConnected()) {
            mBinding.icHybridWebBaseTitleBar.atvHybridWebBaseTitle.text = mTitle
        } else {

            mBinding.icHybridWebBaseTitleBar.atvHybridWebBaseTitle.text = title
        }
    }

    private fun addCustomView(customView: View?) {
        customView?.let {
            // Full-screen mode: the root turns black and takes the system bar insets as vertical
            // padding, so the custom view fills the space between the bars.
            hiExtSystemBarHeight { topInsetWithSystemBar: Int, bottomInsetWithSystemBar: Int ->
                mBinding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                mBinding.root.setPadding(
                    mBinding.root.paddingStart,
                    topInsetWithSystemBar,
                    mBinding.root.paddingEnd,
                    bottomInsetWithSystemBar
                )
            }

            // 允许横竖屏切换
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            // 隐藏 toolBar 和 WebView
            mBinding.icHybridWebBaseTitleBar.root.visible(false)
            mBinding.wvHybridWebBaseContainer.visible(false)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The view is sized to fill the container before it is added.
            it.layoutParams = layoutParams

            mBinding.flHybridWebBaseContainer.addView(it)
        }
    }

    private fun removeCustomView() {
        // 动态添加的视图
        mCustomView?.let {
            // Undoes addCustomView: white background, zero vertical padding, portrait orientation,
            // and the toolbar and WebView visible again.
            hiExtSystemBarHeight { topInsetWithSystemBar: Int, bottomInsetWithSystemBar: Int ->
                mBinding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                mBinding.root.setPadding(
                    mBinding.root.paddingStart,
                    0,
                    mBinding.root.paddingEnd,
                    0
                )
            }
            // 固定竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // 显示 toolBar 和 WebView
            mBinding.icHybridWebBaseTitleBar.root.visible(true)
            mBinding.wvHybridWebBaseContainer.visible(true)
            mBinding.flHybridWebBaseContainer.removeView(it)
        }


    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        // Stored so that removeCustomView can find the same view to take out of the container
        // later.
        mCustomView = view
        addCustomView(mCustomView)
    }

    override fun onHideCustomView() {
        removeCustomView()
    }

    /**
     * jsbridge showLoading
     */
    override fun showLoadingDialog(message: String, delay: Boolean) {
        // Cancelling the pending job means a burst of calls shows only the last message, and a
        // load that finishes within 200 ms never shows a dialog.
        mLoadingJob?.cancel()
        mLoadingJob = lifecycleScope.launch {
            delay(200)
            // Any dialog already on screen is dismissed before the new one is shown, so at most
            // one loading dialog is visible; the message doubles as the fragment tag.
            mLoadingDialog?.dismiss()
            mLoadingDialog = LoadingDialog(message)
            mLoadingDialog?.show(supportFragmentManager, message)
        }
    }

    /**
     * jsbridge showTips
     */
    override fun showTipsDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        doOnPositiveClickListener: () -> Unit
    ) {
        // Null title, message or button text are shown as empty strings; the click runs the page's
        // callback and then closes the dialog.
        lifecycleScope.launch {
            CustomDialog.Builder(
                this@HybridWebBaseActivity,
                dialogType = DialogType.COMMON_ONE_BUTTON_TIP_STYLE,
                dialogStyle = R.style.custom_dialog_style
            )
                .setTitle(title ?: "")
                .setMessage(message ?: "")
                .setPositiveButtonText(positiveButtonText ?: "")
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, which: Any) {
                        doOnPositiveClickListener()
                        dialog.dismiss()
                    }
                })
                .show()
        }
    }

    /**
     * jsbridge 确认对话框
     */
    override fun showConfirmDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        doOnPositiveClickListener: () -> Unit,
        doOnNegativeClickListener: () -> Unit
    ) {
        // Each button runs its own callback and then dismisses the dialog; null texts become empty
        // strings.
        lifecycleScope.launch {
            CustomDialog.Builder(
                this@HybridWebBaseActivity,
                dialogType = DialogType.COMMON_TIP_STYLE,
                dialogStyle = R.style.custom_dialog_style
            )
                .setTitle(title ?: "")
                .setMessage(message ?: "")
                .setPositiveButtonText(positiveButtonText ?: "")
                .setNegativeButtonText(negativeButtonText ?: "")
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, which: Any) {
                        doOnPositiveClickListener()
                        dialog.dismiss()
                    }
                }).setOnNegativeButtonListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, which: Any) {
                        doOnNegativeClickListener()
                        dialog.dismiss()
                    }
                })
                .show()
        }
    }

    /**
     * jsbridge hiddenLoading
     */
    override fun dismissLoadingDialog() {
        // Cancels a dialog that is still inside its 200 ms delay as well as dismissing one that is
        // already showing.
        mLoadingJob?.cancel()
        mLoadingJob = null
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
    }

    override fun startActivity(bundle: Bundle) {
    }

    private var mResultCode = Activity.RESULT_OK
    fun onBeforeDestroy() {
        // The stored code is applied here, which onDestroy calls before the WebView is destroyed.
        setResult(mResultCode)
    }

    fun destroyContainerView() {
        // Runs destroy only if the WebView was initialised.
        withContainerView { destroy() }
    }

    /**
     * WebView 生命周期实现
     */
    override fun onResume() {
        super.onResume()
        // Forwards the activity's resume and pause to the WebView, resuming or pausing its page
        // processing with the activity.
        withContainerView { onResume() }
    }

    override fun onPause() {
        super.onPause()
        withContainerView { onPause() }
    }

    override fun onDestroy() {
        // Timeout messages and network callbacks are removed first so that neither can reach the
        // WebView after destroy() has run below.
        removeTimeOutMsg()
        removeNetStatusChangeListener()
        onBeforeDestroy()
        destroyContainerView()
        super.onDestroy()
    }


}
