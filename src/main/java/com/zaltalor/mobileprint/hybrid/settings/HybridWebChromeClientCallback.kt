/*
 * Declares the hooks a hybrid page screen implements to receive loading progress, page title and
 * full-screen enter and exit events from the WebView.
 */
package com.zaltalor.mobileprint.hybrid.settings

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

interface HybridWebChromeClientCallback {
    /**
     * 更新进度条
     */
    fun onProgressChanged(view: WebView?, newProgress: Int)

    /**
     * 设置标题
     */
    fun onReceivedTitle(view: WebView?, title: String?)

    /**
     * 全屏播放
     */
    fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?)

    /**
     * 退出全屏
     */
    fun onHideCustomView()
}
