/*
 * Callback contract for a web view to report a page title and each intercepted resource request.
 */
package com.zaltalor.mvp.interfaces;

import android.webkit.WebResourceRequest;

public interface WebViewEventListener {

    void onReceivedTitle(String title);

    void onInterceptRequest(WebResourceRequest url);
}
