/*
 * Switches a web screen between page, loading and network-error states by setting visibility on a
 * web view and three optional views. Each state shows exactly one of the web view, the progress
 * view or the error view. The extra view ll_account_cancellation is visible only with the page.
 * Any optional view passed as null is skipped.
 */
package com.zaltalor.mobileprint.modules.myHome.accountcancellation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView

/**
 * The activity is kept only so that showNetErrorView can post its work to the UI thread.
 */
class WebAuxiliaryToolsImpl(private val activity: Activity,
                            private val webView: WebView,
                            private val webProgressView: View?,
                            private val webNetErrorView: View?,
                            private val ll_account_cancellation: View?
) :
    IWebAuxiliaryTools {
    override fun showWebViewPage() {
        webView.visibility = View.VISIBLE
        webProgressView?.visibility = View.GONE
        webNetErrorView?.visibility = View.GONE
        ll_account_cancellation?.visibility = View.VISIBLE

    }

    override fun showLoadingView() {
        webView.visibility = View.GONE
        webProgressView?.visibility = View.VISIBLE
        webNetErrorView?.visibility = View.GONE
        ll_account_cancellation?.visibility = View.GONE

    }

    override fun showNetErrorView() {
        // Views may only be changed on the main thread, so calls from other threads post the same
        // updates through the activity. The other two methods change views on the caller's thread.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            webView.visibility = View.GONE
            webProgressView?.visibility = View.GONE
            webNetErrorView?.visibility = View.VISIBLE
            ll_account_cancellation?.visibility = View.GONE
        } else {
            activity.runOnUiThread {
                webView.visibility = View.GONE
                webProgressView?.visibility = View.GONE
                webNetErrorView?.visibility = View.VISIBLE
                ll_account_cancellation?.visibility = View.GONE
            }
        }
    }
}
