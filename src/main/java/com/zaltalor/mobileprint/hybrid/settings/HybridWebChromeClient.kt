/*
 * Forwards the WebView's progress, title and full-screen video events to a
 * HybridWebChromeClientCallback given at construction.
 */
package com.zaltalor.mobileprint.hybrid.settings

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Passes progress, title and full-screen video events on to the hosting page.
 */
class HybridWebChromeClient(val callback: HybridWebChromeClientCallback) : WebChromeClient() {

    /**
     * The default handling runs first, then the page hears of it.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        callback.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        callback.onReceivedTitle(view, title)
    }

    /**
     * The parameter shadows the property, hence this.callback. Super is not called, so showing the
     * view and later calling its callback are left to the page.
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        this.callback.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        callback.onHideCustomView()
    }
}
