/*
 * Shows the privacy statement in a WebView, loading a bundled HTML asset chosen by the shared
 * system language and country values. onCreate binds views and then runs initData. initData logs
 * device and app info, refetches both locale values if either is null or empty, logs again, and
 * then loads the asset. The back button finishes the activity.
 */
package com.pt.mobileapp.view;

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

public class ActivityPrivacyDeclare extends AppCompatActivity implements View.OnClickListener{
    private ImageButton mBack;
    private TextView mTitle;
    private WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_declare);
        // initView must run first because initData loads into mWebview, which initView looks up.
        initView();
        initData();
    }

    private void initView()
    {
        mTitle = (TextView) findViewById(R.id.actionbar_title_tv);
        mBack = (ImageButton) findViewById(R.id.actionbar_back_btn);
        mWebview = (WebView) findViewById(R.id.privacy_content);
        mBack.setOnClickListener(this);
        mTitle.setText(R.string.more_about_main_privacy);

    }

    private void initData()
    {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"initData() 进入");

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"(获取前)设备品牌:" + android.os.Build.MANUFACTURER
                + ", 设备型号:" + android.os.Build.MODEL
                + ", 当前系统版本:" + android.os.Build.VERSION.RELEASE
                + ", 当前系统可用内存:" + CommonVariables.currentSystemAvailableMemory
                + ", 当前系统语言:" + CommonVariables.currentSystemLanguage
                + " ,语言区域:"+CommonVariables.currentSystemLanguageCountry
                + ", 当前系统SDK版本:" + CommonVariables.currentSystemSDKVersion
                + ", 当前APP名称:" + CommonVariables.currentAPPName
                + ", 当前APP版本:" + CommonVariables.currentAPPVersion);

        //系统语言标志为空时，这里再手动获取一次
        if (CommonVariables.currentSystemLanguage == null || CommonVariables.currentSystemLanguage.length() <=0 || CommonVariables.currentSystemLanguageCountry == null || CommonVariables.currentSystemLanguageCountry.length() <=0) {
            CommonVariables.currentSystemLanguage = CommonFunction.getLocaleLanguage();
            CommonVariables.currentSystemLanguageCountry = CommonFunction.getLocaleLanguageCountry();
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"(获取后)设备品牌:" + android.os.Build.MANUFACTURER
                + ", 设备型号:" + android.os.Build.MODEL
                + ", 当前系统版本:" + android.os.Build.VERSION.RELEASE
                + ", 当前系统可用内存:" + CommonVariables.currentSystemAvailableMemory
                + ", 当前系统语言:" + CommonVariables.currentSystemLanguage
                + " ,语言区域:"+CommonVariables.currentSystemLanguageCountry
                + ", 当前系统SDK版本:" + CommonVariables.currentSystemSDKVersion
                + ", 当前APP名称:" + CommonVariables.currentAPPName
                + ", 当前APP版本:" + CommonVariables.currentAPPVersion);

        //加载隐私声明内容
        //根据语言区域显示此内容
        if (CommonVariables.currentSystemLanguage.equals("zh")) {
            //语言是中文的
            if (CommonVariables.currentSystemLanguageCountry.equals("cn")) {
                //CN
                mWebview.loadUrl("file:///android_asset/AppPrivacy_cn.htm");

            } else {
                //如果中文在其它国家时,显示默认语言
                mWebview.loadUrl("file:///android_asset/AppPrivacy.htm");
            }

        } else if (CommonVariables.currentSystemLanguage.equals("en")) {
            //显示的语言为英语
            mWebview.loadUrl("file:///android_asset/AppPrivacy_en.htm");

        } else {
            //其他语言显示默认语言
            mWebview.loadUrl("file:///android_asset/AppPrivacy.htm");
        }


    }


    @Override
    public void onClick(View v) {
        // Only mBack is registered with this listener, so other clicks are ignored.
        if (mBack == v) {
            finish();
        }

    }

}
