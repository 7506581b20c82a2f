/*
 * Hosts a minimal BaseWebViewFragment subclass inside CountActivity from MvpBaseActivityTest and
 * checks what the base does with its inputs. The URL under KEY_WEB_URL is loaded, a token cookie
 * is set for the page's host, and the JS interface map is installed on the WebView. callJsMethod
 * then turns its arguments into a javascript: URL, with object arguments written as JSON.
 */
package com.zaltalor.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zaltalor.mvp.fragment.BaseWebViewFragment;
import com.zaltalor.mvp.presenter.EmptyPresenter;
import com.zaltalor.mvp.viewinterface.EmptyInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The web container loads its page with the user's token and calls the page's js functions. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebViewFragmentTest {

    /**
     * Supplies only a view: a FrameLayout holding one WebView, returned through a lambda
     * ViewBinding whose root is that layout.
     */
    public static class WebFragment extends BaseWebViewFragment<EmptyInterface, EmptyPresenter, ViewBinding> implements EmptyInterface {
        @Override
        protected ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            root.addView(new WebView(inflater.getContext()));
            return () -> root;
        }

        /**
         * The base's webView field is set from the first child of the binding root, and setToken
         * gives the value later seen as token=abc in the cookie.
         */
        @Override
        protected void initViewsFindViewByIdAndOnClick() {
            webView = (WebView) ((ViewGroup) getBinding().getRoot()).getChildAt(0);
            setToken("abc");
        }

        @Override
        protected void initJSInterfaces() {
        }

        @Override
        protected EmptyPresenter createPresenter() {
            return new EmptyPresenter(this);
        }
    }

    /**
     * Its single field becomes {"type":"log"} in the evaluated script, so the expected string
     * depends on this field's name and value.
     */
    public static class Payload {
        final String type = "log";
    }

    @Test
    public void pageLoadsWithTokenCookieAndJsCallsPassJsonArguments() {
        MvpBaseActivityTest.CountActivity activity =
                Robolectric.buildActivity(MvpBaseActivityTest.CountActivity.class).setup().get();
        WebFragment fragment = new WebFragment();
        Bundle arguments = new Bundle();
        arguments.putString(BaseWebViewFragment.KEY_WEB_URL, "https://example.com/orders");
        fragment.setArguments(arguments);
        fragment.setJsInterfaceMap(Collections.singletonMap("JsInterface", new Object()));
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // Idling the main looper runs any work posted while the fragment was added, before the
        // shadows are read.
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = (WebView) ((ViewGroup) fragment.getBinding().getRoot()).getChildAt(0);
        assertEquals("https://example.com/orders", shadowOf(webView).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie("https://example.com").contains("token=abc"));
        assertTrue(shadowOf(webView).getJavascriptInterface("JsInterface") != null);

        // The (Object) cast passes one null element rather than a null array; the expected script
        // shows that this gives empty parentheses.
        fragment.callJsMethod(value -> { }, "callJsNavBack", (Object) null);
        assertEquals("javascript:callJsNavBack()", shadowOf(webView).getLastEvaluatedJavascript());
        // Arguments are joined with commas in order: the Payload as JSON, then 2 as written.
        fragment.callJsMethod(value -> { }, "callJsUploadFile", new Payload(), 2);
        assertEquals("javascript:callJsUploadFile({\"type\":\"log\"},2)", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
