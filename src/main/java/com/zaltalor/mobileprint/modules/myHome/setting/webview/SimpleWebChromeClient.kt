/*
 * Passes WebView progress and title updates to a WebChromeClientCallback, always after the default
 * WebChromeClient handling has run.
 */
package com.zaltalor.mobileprint.modules.myHome.setting.webview

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The callback is held for the client's lifetime, and both events are forwarded with their
 * arguments unchanged.
 */
class SimpleWebChromeClient(val callback: WebChromeClientCallback) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        callback.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        callback.onReceivedTitle(view, title)
    }
}
