/*
 * Applies a fixed WebView configuration when constructed. The init block does all the work, so
 * building a WebViewSetting is enough and the object need not be kept. The debugging switch at the
 * end is static and affects every WebView in the process.
 */
package com.zaltalor.mobileprint.modules.myHome.setting.webview

import android.content.Context
import android.content.pm.ApplicationInfo
import android.webkit.WebSettings
import android.webkit.WebView

//设置WebView
class WebViewSetting(
    val ctx: Context,
    private val webview: WebView,
    private val isLoadWithOverviewMode: Boolean
) {

    init {
        webview.settings.apply {
            //支持js
            javaScriptEnabled = true
            //将图片调整到适合webview的大小
            if (isLoadWithOverviewMode) {//是否加载页面概览模式
                // Both switches are set together: the page's viewport width is honored and the
                // page is zoomed out to fit the screen. With the flag off, both are cleared.
                useWideViewPort = true
                loadWithOverviewMode = true
            } else {
                useWideViewPort = false
                loadWithOverviewMode = false
            }
            //是否允许WebView使用File协议
            allowFileAccess = true
            //是否允许在File URL中使用脚本
            @Suppress("DEPRECATION")
            allowFileAccessFromFileURLs = false
            // File URLs may be read, but scripts in them may not reach other file or web origins.
            @Suppress("DEPRECATION")
            allowUniversalAccessFromFileURLs = false
            //允许JavaScript打开窗口
            javaScriptCanOpenWindowsAutomatically = true
            //是否从网络加载图片资源
            loadsImagesAutomatically = true
            //设置默认编码格式
            defaultTextEncodingName = "utf-8"
            //是否支持缓存
            cacheMode = WebSettings.LOAD_DEFAULT
            //本地DOM存储
            domStorageEnabled = true
            //数据库存储
            databaseEnabled = true
            // Points the database path at an app-private directory named "database", which getDir
            // creates if it does not exist.
            databasePath = ctx.getDir("database", Context.MODE_PRIVATE).path
            // 自动加载图片
            loadsImagesAutomatically = true
        }
        //可调试版本中开启WebView远程调试
        WebView.setWebContentsDebuggingEnabled(
            (ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
    }
}
