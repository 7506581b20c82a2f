/*
 * Shows the account cancellation web page in a WebView, sending the user's bearer token, and opens
 * a confirmation screen from a button. initView wraps the web view, progress, error and content
 * layouts in a WebAuxiliaryToolsImpl, hands that to a WebTimeOutManager, and loads the page only
 * when the network is connected. The WebViewClient starts the timeout timer when a page starts and
 * stops it when the page finishes. It shows the page only if neither the timeout page nor a
 * main-frame error has been shown. The isShowErrorPage flag is shared between the client and the
 * refresh button, which clears it before reloading.
 */
package com.zaltalor.mobileprint.modules.myHome.accountcancellation

import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.NetworkUtils
import com.example.model_common.GlobalSource
import com.zaltalor.cloud.api.ZaltalorCloudApiCloud
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityAccountCancellationBinding

class AccountCancellationActivity :
    AppBaseActivity<IAccountCancellationView, AccountCancellationPresenter, ActivityAccountCancellationBinding>(),
    IAccountCancellationView {

    /**
     * Assigned in initView, so it stays null until then and every use goes through a safe call.
     */
    var webAuxiliaryToolsImpl: WebAuxiliaryToolsImpl? = null

    var webTimeOutManager: WebTimeOutManager? = null

    /**
     * Set by a main-frame load error and cleared only by the refresh button. While it is true,
     * onPageFinished leaves the error state in place.
     */
    private var isShowErrorPage: Boolean = false

    companion object {
        /**
         * Matched in onReceivedError together with WebViewClient.ERROR_TIMEOUT; either one brings
         * up the network error view.
         */
        const val CODE_TIME_OUT = -2
        /**
         * Built once, when the companion object is first initialised, from apiBaseUrl as it is at
         * that moment.
         */
        private val CONTENT_URL =
            ZaltalorCloudApiCloud.get().apiBaseUrl + "api/app/user/unregister.html"
    }

    private val mWebViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?,
        ): WebResourceResponse? {
            Log.i(TAG, "shouldInterceptRequest")
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.i(TAG, "onPageStarted")
            webTimeOutManager?.startTimer()

        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.i(TAG, "onPageFinished timeOutPage =${webTimeOutManager?.getTimeOutPageShown()} isShowErrorPage =${isShowErrorPage}")
            // WebView still calls onPageFinished after a failed load. For example, a main-frame
            // error sets isShowErrorPage to true, this check is then false, and the page stays
            // hidden.
            if (webTimeOutManager?.getTimeOutPageShown() == false && !isShowErrorPage) {
                webAuxiliaryToolsImpl?.showWebViewPage()
            }
            // Runs on every finish, whether the load succeeded or failed, so a page that failed
            // fast doesn't also raise the timeout later.
            webTimeOutManager?.stopTimer()
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            Log.i(TAG, "onReceivedSslError")
            // Cancelling the handler stops the load when the certificate check fails, so the
            // request is never sent over that connection.
            handler?.cancel()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            Log.i(TAG, "onReceivedError error:$error")
            // Errors for subresources are ignored. A null request gives null == false, which is
            // false, so it is still handled as a main-frame error.
            if (request?.isForMainFrame == false) return
            isShowErrorPage = true
            error?.run {
                Log.i(TAG, "errorCode:${error.errorCode} errorDescription:${error.description}")
                // Only CODE_TIME_OUT and ERROR_TIMEOUT switch to the network error view; other codes
                // just set the error flag.
                when (error.errorCode) {
                    CODE_TIME_OUT, WebViewClient.ERROR_TIMEOUT -> {
                        webAuxiliaryToolsImpl?.showNetErrorView()
                    }
                }
            }
        }
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityAccountCancellationBinding {
        return ActivityAccountCancellationBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AccountCancellationPresenter {
        return AccountCancellationPresenter(this)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.title.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.account_cancellation))
        webAuxiliaryToolsImpl = WebAuxiliaryToolsImpl(
            this, binding.webView, binding.custom.webProgressLayout, binding.custom.webErrorLayout,
            binding.llAccountCancellation
        )
        // The non-null assertion holds because the field was assigned on the line above.
        webTimeOutManager = WebTimeOutManager(webAuxiliaryToolsImpl!!)
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            webViewClient = mWebViewClient
        }
        // Returning here means loadUrl is never called, so onPageStarted doesn't run and the
        // timeout timer never starts.
        if (!NetworkUtils.isConnected()) {
            Log.i(TAG, "network is not available return")
            webAuxiliaryToolsImpl?.showNetErrorView()
            return
        }
        binding.webView.loadUrl(
            CONTENT_URL,
            getHttpMap()
        )
    }

    private fun getHttpMap(): Map<String, String> {
        val userToken = GlobalSource.userToken
        // Used as the extra headers for both loadUrl calls, the first load and the refresh, so
        // each request carries the current token.
        return mapOf("Authorization" to "Bearer ${userToken?.access_token}")
    }

    override fun getIntentExtras(intent: Intent?) {

    }

    override fun initData() {

    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.tvAccountCancellation.setOnClickListener {
            startActivity(Intent(this, AccountCancellationConfirmActivity::class.java))
        }
        binding.custom.webRefreshButton.setOnClickListener {
            Log.i(TAG, "reload")
            if (!NetworkUtils.isConnected()) {
                Log.i(TAG, "network is not available return")
                webAuxiliaryToolsImpl?.showNetErrorView()
                return@setOnClickListener
            }
            // Cleared before reloading so the next successful onPageFinished can show the page
            // again.
            isShowErrorPage = false
            webAuxiliaryToolsImpl?.showLoadingView()
            binding.webView.loadUrl(
                CONTENT_URL,
                getHttpMap()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the destroy event on to the timeout manager. The safe call covers the case where
        // initView never created it.
        webTimeOutManager?.onDestroy()
    }
}
