/*
 * Lists the page-load, error and request events of a WebView that the hosting page is told about,
 * one method per event.
 */
package com.zaltalor.mobileprint.hybrid.settings;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Receives the page events that HybridWebViewClient passes on to the hosting page.
 */
public interface HybridWebViewClientCallback {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

    /**
     * Returns nothing, so an implementer is only told of each request and cannot supply a response
     * for it.
     */
    void shouldInterceptRequest(WebView view, WebResourceRequest request);
}
