/*
 * Tests HybridWebViewClient by calling its WebViewClient methods directly with hand-built
 * requests, responses and errors, as the WebView would. The callback given to the client records
 * what it is handed into events, so an error test asserts which failures were passed on. The link
 * test instead checks the value shouldOverrideUrlLoading returns and the screen the client starts
 * from the bare activity built in setUp. The view loads the toolbox address first, so that is its
 * current page when errors arrive.
 */
package com.zaltalor.mobileprint.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.zaltalor.mobileprint.hybrid.settings.HybridWebViewClient;
import com.zaltalor.mobileprint.hybrid.settings.HybridWebViewClientCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The rules by which the hybrid (toolbox) pages' client hands page failures and links on. */
@RunWith(RobolectricTestRunner.class)
public class HybridWebViewClientTest {

    /**
     * Each callback appends one tag and address here in call order, so comparing the whole list
     * checks both what got through and in what order.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private WebView webView;
    private HybridWebViewClient client;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        client = new HybridWebViewClient(activity, new HybridWebViewClientCallback() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) { events.add("started " + url); }
            @Override public void onPageFinished(WebView view, String url) { events.add("finished " + url); }
            @Override public void onReceivedError(WebView view, WebResourceRequest r, WebResourceError e) { events.add("error " + r.getUrl()); }
            @Override public void onReceivedHttpError(WebView view, WebResourceRequest r, WebResourceResponse e) { events.add("http " + e.getStatusCode() + " " + r.getUrl()); }
            // Request interception is not recorded, so it never shows in the list.
            @Override public void shouldInterceptRequest(WebView view, WebResourceRequest r) { }
        });
    }

    /**
     * A minimal request: only the address and the main-frame flag vary. It is never a redirect or
     * a gesture, and it is always GET with no headers.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static WebResourceResponse response(int code) {
        // Only the status code varies; the body stream is null.
        return new WebResourceResponse("text/html", "utf-8", code, "x", Collections.emptyMap(), null);
    }

    private static WebResourceError error(int code) {
        return new WebResourceError() {
            @Override public int getErrorCode() { return code; }
            @Override public CharSequence getDescription() { return "x"; }
        };
    }

    @Test
    public void onlyNotFoundAndServerErrorsOfThePageReachThePage() {
        // Of five errors, only the main-frame 404 and 500 on the loaded page get through. The
        // main-frame 403 is dropped, as are the 404s of a same-host icon and of an image from
        // another host.
        webView.loadUrl("https://h5.example.test/toolbox");
        client.onReceivedHttpError(webView, request("https://h5.example.test/toolbox", true), response(404));
        client.onReceivedHttpError(webView, request("https://h5.example.test/toolbox", true), response(500));
        client.onReceivedHttpError(webView, request("https://h5.example.test/toolbox", true), response(403));
        client.onReceivedHttpError(webView, request("https://h5.example.test/favicon.ico", false), response(404));
        client.onReceivedHttpError(webView, request("https://oss-cn.example.test/a.png", false), response(404));
        assertEquals(List.of("http 404 https://h5.example.test/toolbox", "http 500 https://h5.example.test/toolbox"), events);
    }

    @Test
    public void loadFailuresReachThePageOnlyForTheUrlItStarted() {
        webView.loadUrl("https://h5.example.test/toolbox");
        client.onPageStarted(webView, "https://h5.example.test/toolbox", null);
        // A failed script of the page is dropped, as it is not the main frame; the same failure on
        // the started address itself is passed on.
        client.onReceivedError(webView, request("https://h5.example.test/script.js", false), error(-2));
        client.onReceivedError(webView, request("https://h5.example.test/toolbox", true), error(-2));
        assertEquals(List.of("started https://h5.example.test/toolbox", "error https://h5.example.test/toolbox"), events);
    }

    @Test
    public void webLinksStayInThePageAndOtherSchemesOpenAnApp() {
        // A web link returns false, so the WebView loads it itself, and no screen is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://h5.example.test/next", true)));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        // No app handles the scheme: the WebView keeps it.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("weixin://dl/business", true)));

        android.content.ComponentName dialer = new android.content.ComponentName("dialer", "dialer.Dialer");
        // A fake dialer is registered with a VIEW filter for tel, plus the default category an
        // implicit start needs to resolve, so a tel link now has an app to open.
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        Shadows.shadowOf(activity.getPackageManager()).addActivityIfNotPresent(dialer);
        Shadows.shadowOf(activity.getPackageManager()).addIntentFilterForActivity(dialer, filter);
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:10086", true)));
        // The client started a view of exactly the link it was given.
        assertEquals(Uri.parse("tel:10086"), Shadows.shadowOf(activity).getNextStartedActivity().getData());
    }
}
