/*
 * Receives the progress and title events that SimpleWebChromeClient passes on to it.
 */
package com.zaltalor.mobileprint.modules.myHome.setting.webview

import android.webkit.WebView

/**
 *    desc   : WebChromeClientCallback
 */
interface WebChromeClientCallback {
    fun onProgressChanged(view: WebView?, newProgress: Int)
    fun onReceivedTitle(view: WebView?, title: String?)
}
