/*
 * Builds the About screen: it fills static texts from string resources, shows identifiers for
 * support, and wires underlined links to the license, privacy and record-information pages. All of
 * the work happens in initView, while initTitleBarLayout adds top padding so the title bar extends
 * under the status bar. The bug-report user ID is always shown. The cloud account ID appears only
 * under a Simplified Chinese locale when the stored user info has an ID. Link taps go to
 * StartJumpActivity helpers or, for the record page, to a router page route carrying a URL and a
 * title.
 */
package com.zaltalor.mobileprint.modules.myHome.aboutZaltalor;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.model_common.GlobalSource;
import com.zaltalor.cloud.api.bean.UserInfo;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.databinding.ActivityAboutpantumBinding;
import com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.presenter.AboutZaltalorPresenter;
import com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.view.IAboutZaltalorView;
import com.zaltalor.router.PTRouter;

import utils.BuglyUtils;
import utils.ResString;
import utils.SysLocaleUtils;

//关于界面的Activity
public class AboutZaltalorActivity extends BaseMvpActivity<AboutZaltalorPresenter, ActivityAboutpantumBinding> implements IAboutZaltalorView {


    /**
     * Holds the bug-report ID view; the local of the same name declared below shadows it for the
     * rest of initView.
     */
    private TextView userIdTv;

    @Override
    protected void initTitleBarLayout() {
        //关于界面，顶栏需要占满顶部状态栏部分，所以需要特殊处理
        super.initTitleBarLayout();
        // Only the top padding is set, to getTitleBarLayoutPaddingTop(); left, right and bottom
        // padding become zero.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    protected ActivityAboutpantumBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityAboutpantumBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        userIdTv = findViewById(R.id.bugly_user_id_tv);
        userIdTv.setText(BuglyUtils.getUserId(this));

        //简体中文环境下，填入会员中心的ID（该控件默认隐藏）
        TextView userIdTv = findViewById(R.id.zaltalor_cloud_user_id_tv);
        // Hidden first so it stays gone unless both the locale check and the non-null ID check
        // pass.
        userIdTv.setVisibility(View.GONE);
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
            UserInfo userInfo = GlobalSource.getUserInfo();
            if (userInfo != null && userInfo.getId()!=null){
                userIdTv.setText(String.format("%s", userInfo.getId()));
                userIdTv.setVisibility(View.VISIBLE);
            }
        }

        TextView tvTitle = findViewById(R.id.titleName);
        // Lets the title wrap to a second line instead of being cut to one.
        tvTitle.setMaxLines(2);

        //设置title
        initTitle(ResString.getString(R.string.PT_PersonalCenter_AboutZaltalor_Title));
        //使用于
        TextView tvUseFor = findViewById(R.id.tv_useFor);
        // String.replace swaps every literal "%s" rather than applying a format; with a minimum
        // version V the text reads "Android V-16.0", the upper bound being fixed.
        tvUseFor.setText(ResString.getString(R.string.PT_AboutZaltalor_SystemVersion_Tips)
                .replace("%s", "Android " +AboutInfoUtil.INSTANCE.getMinSdkAndroidVersion()+"-16.0")
        );

        TextView tvCheckUpdate = findViewById(R.id.tv_checkUpdate);
        String mElement = "<u>" + ResString.getString(R.string.PT_CheckUpdate_Btn) + "</u>";
        // Html.fromHtml renders the <u> tag as an underline; the resource text is not escaped, so
        // any markup characters in it are parsed too.
        tvCheckUpdate.setText(Html.fromHtml(mElement));

        //版本号
        TextView tvVersion = findViewById(R.id.tv_version);
        // The version is a fixed literal here, not read from the installed package, so changing
        // the shown version means editing this string.
        tvVersion.setText(ResString.getString(R.string.PT_AboutZaltalor_APPVersion_Tips).replace("%s", "1.1.61"));

        //用户许可协议
        tvU = findViewById(R.id.tv_UserLicenseAgreement);
        String mElement2 = "《" + ResString.getString(R.string.PT_UserLicenseAgreement_Title) + "》";
        tvU.setText(Html.fromHtml("<u>" + mElement2 + "</u>"));
        // The listener is attached by looking the same view up again by ID, so tvU and this lookup
        // refer to one view.
        findViewById(R.id.tv_UserLicenseAgreement).setOnClickListener(v -> {
            //用户许可协议
            StartJumpActivity.UserLicenseAgreementActivity(this);
        });
        //隐私协议
        tvP = findViewById(R.id.tv_PrivacyAgreement);
        String mElement3 = "《" + ResString.getString(R.string.PT_Content_Login_Protocol_PrivacyPolicy) + "》";
        tvP.setText(Html.fromHtml("<u>" + mElement3 + "</u>"));
        findViewById(R.id.tv_PrivacyAgreement).setOnClickListener(v -> {
            //用户隐私协议
            StartJumpActivity.PrivacyAgreementActivity(this);
        });


        AppCompatTextView tv_icp = findViewById(R.id.tv_icp);
        // The record-information text is passed as the format argument of
        // zaltalor_icp_info_formatter.
        String mIcp = getString(R.string.zaltalor_icp_info_formatter, getString(R.string.PT_ICP_Record_Information));
        tv_icp.setText(Html.fromHtml("<u>" + mIcp + "</u>"));
        findViewById(R.id.tv_icp).setOnClickListener(v -> {
            String icpUrl = "https://beian.miit.gov.cn/#/home";
            // Opens the record site inside the app's page route, titled with zaltalor_icp_title.
            PTRouter.build("pt://com.zaltalor.mobile/page").withString("url", icpUrl)
                    .withString("actionBarTitle", ResString.getString(R.string.zaltalor_icp_title))
                    .navigation();
        });
    }

    TextView tvU;
    TextView tvP;

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
