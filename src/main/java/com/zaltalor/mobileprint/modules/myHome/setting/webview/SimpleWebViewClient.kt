/*
 * Forwards page lifecycle events and load errors from a WebView to a WebViewClientCallback, and
 * hands non-http links to other apps. Errors that do not concern the page itself are filtered out.
 * onPageStarted records the URL being loaded, and onReceivedError later compares each failing
 * request against it, so only a failure of that page URL reaches the callback.
 */
package com.zaltalor.mobileprint.modules.myHome.setting.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 *    desc   : webViewClient
 */
class SimpleWebViewClient(private val context: Context, val callback: WebViewClientCallback) : WebViewClient() {

    /**
     * Holds the last URL passed to onPageStarted; it is null until the first page starts.
     */
    private var mShouldLoadUrl: String?= null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        mShouldLoadUrl = url
        callback.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        callback.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // 去空格，判断链接是否相同
        val reqUrl = request!!.url.toString().trim { it <= ' ' }
        // If no page has started yet, loadUrl stays null, no request URL can match it, and nothing
        // is reported.
        var loadUrl: String? = null
        val errorCode = error?.errorCode
        // An error is only reported when the WebView has a current URL without "oss-cn" and the
        // code is negative, as WebViewClient's ERROR_ constants are. A missing error counts as -1
        // and passes.
        if (view?.url != null && !view.url!!.contains("oss-cn") && (errorCode ?: -1) < 0) {
            if (mShouldLoadUrl != null) {
                loadUrl = mShouldLoadUrl!!.trim { it <= ' ' }
            }
            if (loadUrl == reqUrl) {//判断是否为当前页面的请求
                callback.onReceivedError(view, request, error)
            }
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        val errcode = errorResponse!!.statusCode
        // 非主框架的favicon请求失败不处理
        if (request != null && !request.isForMainFrame && request.url?.path?.endsWith("/favicon.ico") == true) {
            return
        }
        // 仅对404和500错误回调
        if (view!!.url != null && !view.url!!.contains("oss-cn") && (errcode == 404 || errcode == 500)) {
            // Other statuses, such as 403 or 502, are dropped silently, as is any error on a page
            // whose URL contains "oss-cn".
            callback.onReceivedHttpError(view, request, errorResponse)
        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // The callback's result is not used; the default superclass response is always returned,
        // so the callback only observes requests.
        callback.shouldInterceptRequest(view, request)
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        // Both http and https pass this prefix check and load in the WebView; any other scheme
        // goes to an ACTION_VIEW intent.
        if (url.startsWith("http")) {
            return super.shouldOverrideUrlLoading(view, request)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                // Returning true cancels the WebView's own load because another app took the URL.
                // If no app resolves it, the default handling runs.
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
