/*
 * Filters WebView load and navigation events before passing them to a HybridWebViewClientCallback.
 * onPageStarted records the URL being loaded, so that load errors are forwarded only for that URL.
 * HTTP errors are forwarded only for 404 and 500. Both kinds of error are skipped when the page or
 * resource URL contains "oss-cn". Links that are not http are handed to any installed app that can
 * view them.
 */
package com.zaltalor.mobileprint.hybrid.settings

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
 * @description: 单页面的全局WebView视图
 */
class HybridWebViewClient(private val context: Context, val clientCallback: HybridWebViewClientCallback) :
    WebViewClient() {

    /**
     * Last URL reported by onPageStarted; onReceivedError compares the failing request with it.
     */
    private var mShouldLoadUrl: String? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        mShouldLoadUrl = url
        clientCallback.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        clientCallback.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        val loadUrl = request!!.url
        val itemLoadUrl = loadUrl.toString().trim()
        val errorCode = error?.errorCode

        val currentUrl = view?.url
        // Only negative error codes get past this check, and a null code counts as -1; a missing
        // current URL, or one containing "oss-cn", also stops here.
        if (currentUrl == null || currentUrl.contains("oss-cn") || (errorCode
                ?: -1) >= 0
        ) return
        // Forwards only when the failing request is the page started last, comparing both URLs
        // trimmed.
        if (mShouldLoadUrl?.trim() == itemLoadUrl)
            clientCallback.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        val errorCode = errorResponse!!.statusCode
        // 单页面出现错误，请求是否是主域 如果是加载自定义错误页面如果是子域名忽略
        if (request?.isForMainFrame == false) {
            if (request.url?.path?.endsWith("/favicon.ico") == true) return
            val single = request.url.toString()
            if (single.contains("oss-cn")) return
        }

        val currentUrl = view!!.url
        if (currentUrl == null || currentUrl.contains("oss-cn")) return
        when (errorCode) {
            404, 500 -> {
                clientCallback.onReceivedHttpError(view, request, errorResponse)
            }
            else -> {
            }
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // The callback only observes the request; its result is unused and the default response is
        // returned.
        clientCallback.shouldInterceptRequest(view, request)
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        // Covers both http and https; other schemes such as tel: go to an external app when one
        // resolves, and returning true keeps the WebView from loading them.
        return if (url.startsWith("http")) {
            super.shouldOverrideUrlLoading(view, request)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
}
