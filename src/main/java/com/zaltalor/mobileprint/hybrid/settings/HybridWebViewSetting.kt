package com.zaltalor.mobileprint.hybrid.settings

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Settings of the hybrid pages' WebView, applied once at construction: scripts and DOM storage on,
 * overview mode and zoom as the page asks, remote debugging only when enableDebug is set.
 */
class HybridWebViewSetting(
    val ctx: Context,
    private val webview: WebView,
    private val isLoadWithOverviewMode: Boolean,
    private val enableZoom: Boolean,
    private val enableDebug: Boolean
) {
    init {
        webview.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = isLoadWithOverviewMode
            loadWithOverviewMode = isLoadWithOverviewMode
            setSupportZoom(enableZoom)
            builtInZoomControls = enableZoom
            displayZoomControls = false
            allowFileAccess = true
            @Suppress("DEPRECATION")
            allowFileAccessFromFileURLs = false
            @Suppress("DEPRECATION")
            allowUniversalAccessFromFileURLs = false
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true
        }
        WebView.setWebContentsDebuggingEnabled(enableDebug)
    }
}
