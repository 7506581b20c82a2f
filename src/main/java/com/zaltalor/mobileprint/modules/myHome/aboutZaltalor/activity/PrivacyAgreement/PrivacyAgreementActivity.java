/*
 * Shows the privacy policy page by loading a locale-specific HTML asset into a WebView inside the
 * shared agreement layout. The activity inflates ActivityAgreementBinding, pushes its title bar
 * down by the base class's top padding, sets a localized title and then loads the page in
 * initView. It borrows the user-license presenter and view types, and initData does nothing.
 */
package com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.activity.PrivacyAgreement;

import android.view.LayoutInflater;
import android.webkit.WebView;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.databinding.ActivityAgreementBinding;
import com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.activity.UserLicenseAgreement.presenter.UserLicenseAgreementPresenter;
import com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.activity.UserLicenseAgreement.view.IUserLicenseAgreementView;

import utils.ResString;
import utils.SysLocaleUtils;

public class PrivacyAgreementActivity extends BaseMvpActivity<UserLicenseAgreementPresenter, ActivityAgreementBinding> implements IUserLicenseAgreementView {


    private WebView wv_content;

    @Override
    protected ActivityAgreementBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityAgreementBinding.inflate(inflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        // setPadding replaces all four sides, so any left, right or bottom padding the layout gave
        // the title row becomes zero.
        binding.includeTitle.titleLayout.setPadding(0,getTitleBarLayoutPaddingTop(),0,0);
    }

    @Override
    public void initView() {
        initTitle(ResString.getString(R.string.PT_Content_Login_Protocol_PrivacyPolicy));
        wv_content = (WebView) findViewById(R.id.content);
        String url="file:///android_asset/" + SysLocaleUtils.getLanguage(this)+"/Privacy.htm";
        wv_content.loadUrl(url);
    }

    @Override
    public void initData() {

    }

}
