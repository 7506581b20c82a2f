package com.zaltalor.mvp.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.zaltalor.mvp.base.MvpBaseInterface;
import com.zaltalor.mvp.base.MvpBasePresenter;
import com.zaltalor.mvp.interfaces.WebViewEventListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * WebView 容器 Fragment 基类：加载 url（initWebUrl 或参数 {@link #KEY_WEB_URL}），
 * 以 cookie "token=..." 传递用户凭证，注册 js 接口，调用页面的 js 方法，
 * 加载失败时可显示原生错误页。子类在 initViewsFindViewByIdAndOnClick 中给各视图字段赋值。
 */
public abstract class BaseWebViewFragment<V extends MvpBaseInterface, P extends MvpBasePresenter<V>, VB extends ViewBinding>
        extends BaseFragment<V, P, VB> {

    /**
     * 通过 arguments 传入的 url 的键
     */
    public static final String KEY_WEB_URL = "key_webView_utl";

    protected WebView webView;
    protected FrameLayout mFrameLayout;
    protected ProgressBar progressBar;
    protected View errorLayout;
    protected View refreshBtn;

    private final Gson mGson = new Gson();
    private String mWebUrl;
    private String mToken;
    private Map<String, ?> mJsInterfaceMap;
    private boolean mUseNativeError = false;
    private WebViewEventListener mWebViewEventListener;
    private boolean mLoadError = false;

    /**
     * 给 webView、mFrameLayout、progressBar、errorLayout、refreshBtn 赋值
     */
    protected abstract void initViewsFindViewByIdAndOnClick();

    /**
     * 子类注册自己的 js 接口
     */
    protected abstract void initJSInterfaces();

    public void initWebUrl(String url) {
        mWebUrl = url;
        if (webView != null) {
            loadWebUrl();
        }
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setJsInterfaceMap(Map<String, ?> jsInterfaceMap) {
        mJsInterfaceMap = jsInterfaceMap;
    }

    /**
     * true：加载失败时显示原生错误页；false：由网页自己显示错误信息
     */
    public void setUseNativeError(boolean useNativeError) {
        mUseNativeError = useNativeError;
    }

    public void setWebViewEventListener(WebViewEventListener webViewEventListener) {
        mWebViewEventListener = webViewEventListener;
    }

    @Override
    protected void getBundleValues(@NonNull Bundle bundle) {
        String url = bundle.getString(KEY_WEB_URL);
        if (!TextUtils.isEmpty(url)) {
            mWebUrl = url;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initViewsFindViewByIdAndOnClick();
        initWebView();
        initJSInterfaces();
        if (mJsInterfaceMap != null) {
            for (Map.Entry<String, ?> entry : mJsInterfaceMap.entrySet()) {
                webView.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
        }
        if (refreshBtn != null) {
            refreshBtn.setOnClickListener(v -> doRefreshWebView());
        }
        loadWebUrl();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mLoadError = false;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (!mLoadError) {
                    showErrorPage(false);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed page load counts; failed sub-resources leave the page shown.
                if (request.isForMainFrame()) {
                    mLoadError = true;
                    if (mUseNativeError) {
                        showErrorPage(true);
                    }
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (mWebViewEventListener != null) {
                    mWebViewEventListener.onInterceptRequest(request);
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mWebViewEventListener != null) {
                    mWebViewEventListener.onReceivedTitle(title);
                }
            }
        });
    }

    private void loadWebUrl() {
        if (TextUtils.isEmpty(mWebUrl)) {
            Log.w(TAG, "loadWebUrl: url is empty");
            return;
        }
        setUpTokenCookie(mWebUrl);
        webView.loadUrl(mWebUrl);
    }

    /**
     * 以 cookie "token=..." 把用户凭证带给 url 所在域名
     */
    private void setUpTokenCookie(String url) {
        if (TextUtils.isEmpty(mToken)) {
            return;
        }
        try {
            URL mURL = new URL(url);
            String domain = mURL.getProtocol() + "://" + mURL.getHost();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(domain, "token=" + mToken);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            cookieManager.flush();
        } catch (MalformedURLException e) {
            Log.w(TAG, "setUpTokenCookie: " + e.getMessage());
        }
    }

    private void showErrorPage(boolean show) {
        if (errorLayout != null) {
            errorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (webView != null) {
            webView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * 调用页面的 js 方法 methodName(参数...)，参数以 json 传入；没有参数（或只有一个 null）时以无参调用。
     * 页面的返回值交给 callback，方法没有返回值时为 "null"。
     *
     * @throws IllegalStateException WebView 尚未创建
     */
    public void callJsMethod(ValueCallback<String> callback, String methodName, Object... params) {
        if (webView == null) {
            throw new IllegalStateException("WebView is not created, cannot call " + methodName);
        }
        webView.evaluateJavascript("javascript:" + buildJsCall(methodName, params), callback);
    }

    private String buildJsCall(String methodName, Object... params) {
        StringBuilder js = new StringBuilder(methodName).append('(');
        if (params != null && !(params.length == 1 && params[0] == null)) {
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                js.append(mGson.toJson(params[i]));
            }
        }
        return js.append(')').toString();
    }

    /**
     * 网页可以后退时后退一页，否则关闭页面
     */
    public void doGoBackWebView() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 同 {@link #doGoBackWebView()}，关闭页面时带回 resultCode
     */
    public void doGoBackWebView(int resultCode) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    /**
     * 重新加载当前页面；还没有加载成功过时重新加载 url
     */
    public void doRefreshWebView() {
        if (webView == null) {
            return;
        }
        showErrorPage(false);
        if (TextUtils.isEmpty(webView.getUrl())) {
            loadWebUrl();
        } else {
            webView.reload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
