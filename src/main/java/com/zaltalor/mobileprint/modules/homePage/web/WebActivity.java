/*
 * Shows a web page whose address arrives as the "url" intent extra, in a WebView with JavaScript
 * on, caching off and zoom controls shown. initView loads the page and wires two clients: the
 * chrome client copies each page title into the title bar and answers JavaScript alerts without a
 * dialog, while the view client keeps links in this WebView. The page can call getClient through
 * the object named "android". The back key steps back through page history before leaving the
 * screen, and onDestroy releases the WebView.
 */
package com.zaltalor.mobileprint.modules.homePage.web;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.databinding.ActivityWebBinding;
import com.zaltalor.mobileprint.modules.homePage.web.presenter.WebPresenter;
import com.zaltalor.mobileprint.modules.homePage.web.view.IWebView;

@Deprecated(since = "未在项目中发现使用的地方，后续或可删除")
public class WebActivity extends BaseMvpActivity<WebPresenter, ActivityWebBinding> implements IWebView {

    /**
     * Set in initView and cleared in onDestroy; onKeyDown reads it, so it must be non-null between
     * those two calls.
     */
    WebView webView;

    @Override
    protected ActivityWebBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityWebBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // Starts with an empty title; onReceivedTitle replaces it once the page reports its own.
        initTitle("");
        String url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webView);
        webView.loadUrl(url); //设置需要加载的URL地址
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);  // 使用当前的webView加载新的url
                return true;
            }
        });

        // Exposes this activity to page scripts as window.android, so only methods marked
        // @JavascriptInterface, here getClient, are callable from the page.
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(webChromeClient);//辅助 WebView 处理 JavaScript的对话框，网站图标，网站title，加载进度等
        // A WebView holds one WebViewClient, so this replaces the one set just above; link clicks
        // now go through webViewClient, whose shouldOverrideUrlLoading defers to the default
        // behaviour.
        webView.setWebViewClient(webViewClient);    //处理各种通知 & 请求事件

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //页面不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);

        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
    }


    @Override
    public void initData() {

    }




    //使网页在当前WebView中打开
    private WebViewClient webViewClient = new WebViewClient() {
        //用webView打开链接
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return super.shouldOverrideUrlLoading(view, url);
        }

        //网页加载结束时调用
        @Override
        public void onPageFinished(WebView view, String url) {

        }

        //网页加载开始时调用
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

    };


    //辅助WebView处理JavaScript的对话框
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // 动态获取传递过来的标题文字
            super.onReceivedTitle(view, title);
            initTitle(title);
            Log.i("ansen","网页标题:"+title);

        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming at once and returning true means no dialog appears and the page's alert()
            // returns immediately.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    };



    //监听手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("ansen","是否有上一个页面:"+webView.canGoBack());
        //这是WebView提供的方法,有的时候我们的应用只需要显示一个网页,当网页上面还有网页时,
        // 如果按返回键,我们只想回到上一步,而不退出我们的应用,或者可以说我们上一项,而不是退出我们,那么这个时候
        //就需要使用WebView的canGoBack判断是否有上一项,并使用goBack退回上一项.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @JavascriptInterface
    public void getClient(String str) {
        //这里就是接收h5发来的数据的地方
        Log.i("ansen","html调用客户端:"+str);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroyed after super.onDestroy, then nulled so the activity no longer holds the
        // WebView.
        webView.destroy();
        webView=null;
    }
}
