/*
 * Shows the answer to one common printing problem, chosen by the int extra "pos" of the launching
 * intent. initView caches the title and tip TextViews, and the answer methods called from initData
 * write into them, so initView has to have run first. Each answer method fills the same shared
 * layout with localized text and switches sections such as linear1, linear2, linear3, ll_third,
 * ll_fourth, the picture and the extra tip on or off. The final screen therefore depends on both
 * the layout's defaults and the answer chosen. Some answers build styled text with Html.fromHtml
 * or spans, and one adds a tappable link that opens the supported-devices screen.
 */
package com.zaltalor.mobileprint.modules.myHome.commonProblem.activity;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.EmptyBasePresenter;
import com.zaltalor.mobileprint.base.IBaseView;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.databinding.ActivityCommonproblemanswerBinding;
import com.zaltalor.mobileprint.utils.HtmlUtils;

import utils.ResString;

public class CommonProblemAnswerActivity extends BaseMvpActivity<EmptyBasePresenter<IBaseView>, ActivityCommonproblemanswerBinding> {

    /**
     * Cached by initView from the layout; every answer method dereferences these without a null
     * check.
     */
    private TextView titleBig;
    private TextView titleSmall;
    private TextView title1;
    private TextView title2;
    private TextView title3;
    /**
     * Extra attention line; each answer that uses it sets it VISIBLE itself rather than relying on
     * the layout's default visibility.
     */
    private TextView tip2_2 = null;

    @Override
    protected ActivityCommonproblemanswerBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityCommonproblemanswerBinding.inflate(inflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        // setPadding replaces all four sides, so only the top offset from
        // getTitleBarLayoutPaddingTop() is kept.
        binding.includeTitle.titleLayout.setPadding(0,getTitleBarLayoutPaddingTop(),0,0);
    }

    @Override
    public void initView() {
        initTitle(ResString.getString( R.string.PT_CommonProblem_Title ));
        titleBig = (TextView) findViewById(R.id.tv_title1);
        titleSmall = (TextView) findViewById(R.id.tv_title2);
        title1 = (TextView) findViewById(R.id.tv_first);
        title2 = (TextView) findViewById(R.id.tv_second);
        title3 = (TextView) findViewById(R.id.tv_third);
        tip2_2 = (TextView) findViewById(R.id.tv_tip_2_2);
    }

    @Override
    public void initData() {
        // A missing extra yields 0, which shows the add-printer-failure answer. Any value outside
        // 0 to 6 falls to default, leaving the inflated layout with only the title bar text set.
        int pos = getIntent().getIntExtra("pos",0);
        switch (pos){
            case 0:
                addPrinterFail();
                break;
            case 1:
                ixteMexNull();
                break;
            case 2:
                distinguishPrinter();
                break;
            case 3:
                printerOutLine();
                break;
            case 4:
                tipSwitchWifi();
                break;
            case 5:
                usePrinterWifiConnect();
                break;
            case 6:
                configNetByApFailed();
                break;
            default:
                break;
        }
    }

    /**
     * Sets only the two titles and the second tip, so title1 and all section visibility stay as
     * the layout defines them.
     */
    private void ixteMexNull(){
        titleBig.setText(ResString.getString( R.string.PT_CommonProblem_NoFound_Title ));
        titleSmall.setText(ResString.getString( R.string.PT_CommonProblem_NoFound_Tip ));
        // The second tip is one HTML string: a base tip, then two bold headings in
        // main_text_color, each followed by plain text and separated by <br />. Each heading ends
        // with </font></b> to close the element opened by HtmlUtils.getFrontColorHead. Translated
        // strings are inserted into the markup unescaped, so a '<' or '&' in them is read as HTML.
        title2.setText(Html.fromHtml(ResString.getString(R.string.PT_CommonProblem_NoFound_Tips_2_7125) +
                "<br />" +
                "<b>" +
                HtmlUtils.getFrontColorHead(this,R.color.main_text_color) +
                ResString.getString(R.string.PT_Add_Printer_Help_Page_Tips_0) +
                "</font></b>"
                + ResString.getString(R.string.PT_ShortTouchDeviceWiFiKey_Comfirm_BLE_WiFi_Open) +
                ResString.getString(R.string.PT_Config_AP_StpTwo_Tips_Detail)+
                "<br />" +
                "<b>" +
                HtmlUtils.getFrontColorHead(this,R.color.main_text_color) +
                ResString.getString(R.string.PT_DirectPrinter_Tips_1_Touch_Title) +
                "</font></b>"
                + ResString.getString(R.string.PT_Add_Printer_Help_Page_Tips_5))
        );
    }

    /**
     * Uses the first two tip rows plus the attention line and hides the picture. It leaves
     * ll_third and ll_fourth as the layout defines them.
     */
    private void addPrinterFail() {
        titleBig.setText(ResString.getString( R.string.PT_CommonProblem_FailToAdd_Title ));
        titleSmall.setText(ResString.getString( R.string.PT_CommonProblem_FailToAdd_Tip ));
        title1.setText(ResString.getString( R.string.PT_CommonProblem_FailToAdd_Tips_1 ));
        title2.setText(ResString.getString( R.string.PT_CommonProblem_FailToAdd_Tips_2 ));
        tip2_2.setVisibility(View.VISIBLE);
        // The setText(int) overload resolves the string through the activity's resources, not
        // through ResString as the lines above do.
        tip2_2.setText(R.string.PT_CommonProblem_FailToAdd_Attention);
        findViewById(R.id.iv_picture).setVisibility(View.GONE);
    }

    /**
     * Uses three tip rows, the fourth section and the attention line, and hides the picture.
     */
    private void printerOutLine() {
        titleBig.setText(ResString.getString( R.string.PT_CommonProblem_Offline_Title ));
        titleSmall.setText(ResString.getString( R.string.PT_CommonProblem_Offline_Tip ));
        title1.setText(ResString.getString( R.string.PT_CommonProblem_Offline_Tips_1 ));
        title2.setText(ResString.getString( R.string.PT_CommonProblem_Offline_Tips_2));

        findViewById(R.id.ll_third).setVisibility(View.VISIBLE);
        title3.setText(R.string.PT_CommonProblem_Offline_Tips_3);
        // ll_fourth is made visible but given no text here, so its content comes entirely from the
        // layout.
        findViewById(R.id.ll_fourth).setVisibility(View.VISIBLE);
        tip2_2.setVisibility(View.VISIBLE);
        tip2_2.setText(R.string.PT_CommonProblem_Offline_Attention);
        findViewById(R.id.iv_picture).setVisibility(View.GONE);
    }

    /**
     * Only the two titles are set; the answer relies on whatever linear3 already holds in the
     * layout once the other two sections are hidden.
     */
    private void tipSwitchWifi() {
        titleBig.setText(ResString.getString( R.string.PT_CommonProblem_SwitchNet_Title ));
        titleSmall.setText( ResString.getString( R.string.PT_CommonProblem_SwitchNet_Tip ));
        findViewById(R.id.linear2).setVisibility(View.GONE);
        findViewById(R.id.linear1).setVisibility(View.GONE);
        findViewById(R.id.linear3).setVisibility(View.VISIBLE);
    }

    private void distinguishPrinter() {
        titleBig.setText(ResString.getString(R.string.PT_CommonProblem_Discriminate_Title_2));

            // 可点击的链接文字
            String discriminate_tips_2 = ResString.getString( R.string.PT_CommonProblem_Discriminate_Tips_2 );
            // Tips_1 is a format string whose %s receives Tips_2, so the link text sits inside the
            // sentence.
            String discriminate_tips_1 = String.format(ResString.getString( R.string.PT_CommonProblem_Discriminate_Tips_1 ), discriminate_tips_2);

            SpannableString spannableString = new SpannableString(discriminate_tips_1);

            // The link span covers the first occurrence of Tips_2 in the formatted text. With
            // Tips_1 "See %s for details" and Tips_2 "the device list", the result is "See the
            // device list for details", so the span runs from 4 to 4 + 15 = 19. If a translation
            // of Tips_1 has no %s, indexOf returns -1 and setSpan throws
            // IndexOutOfBoundsException.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    StartJumpActivity.SupportBTDevices(CommonProblemAnswerActivity.this);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The base styling is applied first, then overridden, so the link always draws
                    // in linkBlueColor with an underline whatever the theme's link colour is.
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.linkBlueColor));
                    ds.setUnderlineText(true); //显示下划线

                }
            }, discriminate_tips_1.indexOf(discriminate_tips_2),
                    discriminate_tips_1.indexOf(discriminate_tips_2) + discriminate_tips_2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleSmall.setText(spannableString);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and
            // the link would do nothing.
            titleSmall.setMovementMethod(LinkMovementMethod.getInstance());
            titleSmall.setHighlightColor(getResources().getColor(android.R.color.transparent));// 设置高亮颜色为透明，不然点击事件会变色

            //支持蓝牙配网
            String format_1_1 = ResString.getString( R.string.PT_Discriminate_Bluetooth_Tips_1 );
            String str_format_1_1_b = ResString.getString( R.string.PT_Discriminate_Bluetooth_Tips_2 );


            SpannableString strColor_1;
            // String.replace substitutes every literal "%s" instead of formatting, so a template
            // with two placeholders gets the text twice. indexOf then colours only the first copy.
            // A template without "%s" makes indexOf return -1 and setSpan throw.
            strColor_1 = new SpannableString(format_1_1.replace("%s", str_format_1_1_b));
            strColor_1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.linkBlueColor))
                    , strColor_1.toString().indexOf(str_format_1_1_b), strColor_1.toString().indexOf(str_format_1_1_b) + str_format_1_1_b.length(), 0);
            TextView tv_tip_1_1 = findViewById(R.id.tv_tip_1_1);
            tv_tip_1_1.setText(strColor_1);
            //不支持蓝牙配网
            String format_2_1 = ResString.getString( R.string.PT_Discriminate_Nobluetooth_Tips_1 );
            String str_format_2_1_b = ResString.getString( R.string.PT_Discriminate_Nobluetooth_Tips_2 );

            SpannableString strColor_2;
            strColor_2 = new SpannableString(format_2_1.replace("%s", str_format_2_1_b));
            // lastIndexOf is used here, so the colour lands on the last occurrence of the inserted
            // text. If that text also appears later in the template itself, the coloured run is
            // that later copy.
            strColor_2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.linkBlueColor))
                    , strColor_2.toString().lastIndexOf(str_format_2_1_b), strColor_2.toString().lastIndexOf(str_format_2_1_b) + str_format_2_1_b.length(), 0);
            TextView tv_tip_2_1 = findViewById(R.id.tv_tip_2_1);
            tv_tip_2_1.setText(strColor_2);

            // Shows the two-option section (with and without Bluetooth) in place of the numbered
            // tips in linear1.
            findViewById(R.id.linear2).setVisibility(View.VISIBLE);
            findViewById(R.id.linear1).setVisibility(View.GONE);
    }

    /**
     * Reuses the linear2 section, but swaps its content for a QR image and three headed paragraphs
     * instead of the Bluetooth comparison.
     */
    private void usePrinterWifiConnect() {
        titleBig.setText(ResString.getString( R.string.PT_CommonProblem_APConnect_Title ));
        titleSmall.setVisibility(View.GONE);
        findViewById(R.id.linear1).setVisibility(View.GONE);

        // These two rows hold the Bluetooth comparison text that distinguishPrinter fills; they
        // are hidden because this answer writes its own text into tv_tip_1.
        findViewById(R.id.tv_tip_1_1).setVisibility(View.GONE);
        findViewById(R.id.tv_tip_2_1).setVisibility(View.GONE);
        // Next, iv_1 gets the QR image and tv_tip_1 gets three bold headings, each followed by a
        // detail string. Each detail string has its "%s" placeholders stripped with replace(""),
        // because nothing is substituted into them here.
        findViewById(R.id.iv_2).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.iv_1)).setImageResource(R.mipmap.commonproblemqr);
        ((TextView) findViewById(R.id.tv_tip_1)).setText(
                Html.fromHtml("<b>"
                        + HtmlUtils.getFrontColorHead(this,R.color.main_text_color) +
                        ResString.getString(R.string.PT_DirectPrinter_Tips_1_Touch_Title)+"</font></b>"
                        + ResString.getString(R.string.PT_DirectPrinter_Tips_1_Touch_Detail).replace("%s", "")
                        +"<br />"+

                        "<br /><b>"
                        + HtmlUtils.getFrontColorHead(this,R.color.main_text_color) +
                        ResString.getString(R.string.PT_Discriminate_Bluetooth_Title)+ "</font></b>"
                        + ResString.getString(R.string.PT_DirectPrinter_Tips_1_BLE_Detail).replace("%s", "")
                        +"<br />"+

                        "<br /><b>"
                        + HtmlUtils.getFrontColorHead(this,R.color.main_text_color) +
                        ResString.getString(R.string.PT_Discriminate_Nobluetooth_Title)+"</font></b>"
                        + ResString.getString(R.string.PT_DirectPrinter_Tips_1_NoBLE_Detail).replace("%s","")
        ));

        ((TextView) findViewById(R.id.tv_tip_2)).setText(ResString.getString( R.string.PT_CommonProblem_APConnect_Tips_2));
        ((TextView) findViewById(R.id.tv_tip_3)).setText(ResString.getString( R.string.PT_CommonProblem_APConnect_Tips_3));
        ((TextView) findViewById(R.id.tv_tip_3_1)).setText(ResString.getString( R.string.PT_CommonProblem_APConnect_Attention));
        // The sub-section and the tv_tip_3_1 attention line are switched on explicitly, so this
        // answer does not depend on their default visibility.
        findViewById(R.id.linear2_subLinear).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_tip_3_1).setVisibility(View.VISIBLE);

        findViewById(R.id.linear2).setVisibility(View.VISIBLE);
    }
    /**
     * 配网错误原因分析
     */
    private void configNetByApFailed(){
        // Unlike the offline answer, this one shows ll_third but leaves ll_fourth as the layout
        // defines it, and it hides titleSmall entirely.
        titleBig.setText(ResString.getString( R.string.PT_CommonProblem_FailedToConfig_Title ));
        titleSmall.setVisibility(View.GONE);
        title1.setText(R.string.PT_CommonProblem_FailedToConfig_Tips_1);
        title2.setText(R.string.PT_CommonProblem_FailedToConfig_Tips_2);
        findViewById(R.id.ll_third).setVisibility(View.VISIBLE);
        title3.setText(R.string.PT_CommonProblem_FailedToConfig_Tips_3);
        tip2_2.setVisibility(View.VISIBLE);
        tip2_2.setText(R.string.PT_CommonProblem_FailedToConfig_Attention);
        findViewById(R.id.iv_picture).setVisibility(View.GONE);
    }
}
