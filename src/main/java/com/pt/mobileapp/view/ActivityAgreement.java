/*
 * Shows the license agreement in a WebView, choosing a bundled HTML asset by the shared system
 * language and country, with a back button that closes the screen. onCreate inflates the layout,
 * binds the views in initView, then loads the page in initData. initData depends on mWebview
 * already having been found.
 */
package com.pt.mobileapp.view;

import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

public class ActivityAgreement extends AppCompatActivity implements View.OnClickListener {
    private TextView mTitle;
    private ImageButton mBack ;
    private WebView mWebview ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        initView();
        initData();
    }

    private void initView() {
        mTitle = (TextView) findViewById(R.id.actionbar_title_tv);
        mTitle.setText(R.string.guide_permission);
        mBack = (ImageButton) findViewById(R.id.actionbar_back_btn);
        mWebview = (WebView) findViewById(R.id.privacy_content);
        mBack.setOnClickListener(this);
    }

    private void initData() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "initData() 进入");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(获取前)设备品牌:" + Build.MANUFACTURER + ", 设备型号:" + Build.MODEL + ", 当前系统版本:" + Build.VERSION.RELEASE + ", 当前系统可用内存:"
                + CommonVariables.currentSystemAvailableMemory + ", 当前系统语言:" + CommonVariables.currentSystemLanguage + " ,语言区域:" + CommonVariables.currentSystemLanguageCountry + ", 当前系统SDK版本:"
                + CommonVariables.currentSystemSDKVersion + ", 当前APP名称:" + CommonVariables.currentAPPName + ", 当前APP版本:" + CommonVariables.currentAPPVersion);
        // If either locale value in the shared CommonVariables is null or empty, both are refilled
        // from CommonFunction, so the equals checks below have values to compare.
        if(CommonVariables.currentSystemLanguage == null ||  CommonVariables.currentSystemLanguage.length()<=0 ||CommonVariables.currentSystemLanguageCountry == null ||  CommonVariables.currentSystemLanguageCountry.length()<=0)
        {
            CommonVariables.currentSystemLanguage = CommonFunction.getLocaleLanguage();
            CommonVariables.currentSystemLanguageCountry =  CommonFunction.getLocaleLanguageCountry();
        }
        // Logged again after the possible refill, so the two entries show whether the locale was
        // replaced.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(获取后)设备品牌:" + Build.MANUFACTURER + ", 设备型号:" + Build.MODEL + ", 当前系统版本:" + Build.VERSION.RELEASE + ", 当前系统可用内存:"
                + CommonVariables.currentSystemAvailableMemory + ", 当前系统语言:" + CommonVariables.currentSystemLanguage + " ,语言区域:" + CommonVariables.currentSystemLanguageCountry + ", 当前系统SDK版本:"
                + CommonVariables.currentSystemSDKVersion + ", 当前APP名称:" + CommonVariables.currentAPPName + ", 当前APP版本:" + CommonVariables.currentAPPVersion);
        // Language zh with country cn loads the Simplified Chinese page, en loads the English
        // page, and any other language loads the generic page. zh with any other country matches
        // no branch, so the WebView gets no page.
        if(CommonVariables.currentSystemLanguage.equals("zh"))//中文
        {
            if(CommonVariables.currentSystemLanguageCountry.equals("cn"))//简体中文
            {
                mWebview.loadUrl("file:///android_asset/license_cn.htm");
            }
        }
        else if(CommonVariables.currentSystemLanguage.equals("en"))//英文
        {
            mWebview.loadUrl("file:///android_asset/license_en.htm");
        }
        else//其他语言
        {
            mWebview.loadUrl("file:///android_asset/license.htm");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, and a click on it just finishes the
        // activity.
        if(mBack == v) {
            finish();
        }
    }
}
