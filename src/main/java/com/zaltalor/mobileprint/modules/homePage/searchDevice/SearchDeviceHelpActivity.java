/*
 * Shows a help screen for telling printer types apart, made of three tip texts. Each tip is built
 * by inserting a phrase into a format string and then styling that phrase. initData builds and
 * fills all three tips. Only the first tip's phrase is a tappable link, which calls
 * StartJumpActivity.SupportBTDevices. The other two tips only color their phrase.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.EmptyBasePresenter;
import com.zaltalor.mobileprint.base.IBaseView;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.databinding.ActivitySearchDeviceHelpBinding;

import utils.ResString;

public class SearchDeviceHelpActivity extends BaseMvpActivity<EmptyBasePresenter<IBaseView>,ActivitySearchDeviceHelpBinding> {

    /**
     * Inflates the generated binding; initTitleBarLayout reads binding.titleBar from it.
     */
    @Override
    protected ActivitySearchDeviceHelpBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySearchDeviceHelpBinding.inflate(layoutInflater);
    }

    /**
     * Pushes the title row down by getTitleBarLayoutPaddingTop pixels. setPadding replaces all
     * four sides, so any left, right or bottom padding from the layout is reset to zero.
     */
    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        // 给标题栏设置 padding top
        binding.titleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    /**
     * Left empty; every view on this screen is filled in initData.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // 界面设置值
        initTitle(ResString.getString(R.string.PT_Main_DeterminePrinter_Title));
        findViewById(R.id.head_title).setVisibility(View.GONE);
        String tips2 = ResString.getString(R.string.PT_CommonProblem_Discriminate_Tips_2);
        // The template's placeholder receives tips2, so that phrase appears word for word inside
        // tips1 and indexOf in getSpannableString can find it.
        String tips1 = String.format(ResString.getString(R.string.PT_CommonProblem_Discriminate_Tips_1), tips2);
        SpannableString spannableString = getSpannableString(tips1,tips2);
        TextView tv_tip = findViewById(R.id.tv_tip);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; without
        // this the link is drawn but does nothing.
        tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
        tv_tip.setText(spannableString);

        String tips_bluetooth_2 = ResString.getString(R.string.PT_Discriminate_Bluetooth_Tips_2);
        String tips_bluetooth_1 =String.format(ResString.getString(R.string.PT_Discriminate_Bluetooth_Tips_1),tips_bluetooth_2);
        // isLast false colors the first occurrence of the inserted phrase.
        setText(tips_bluetooth_1,getString(R.string.PT_Discriminate_Bluetooth_Tips_2),findViewById(R.id.tv_tip_1),false);

        String tips_nobluetooth_2 = ResString.getString(R.string.PT_Discriminate_Nobluetooth_Tips_2);
        String tips_nobluetooth_1 =String.format(ResString.getString(R.string.PT_Discriminate_Nobluetooth_Tips_1),tips_nobluetooth_2);
        // isLast true colors the last occurrence of the phrase instead of the first, which only
        // matters if it appears more than once.
        setText(tips_nobluetooth_1,getString(R.string.PT_Discriminate_Nobluetooth_Tips_2),findViewById(R.id.tv_tip_2),true);

    }


    /**
     * Marks the first occurrence of encryptionKey inside information as a blue, underlined,
     * tappable link. encryptionKey must occur in information, since a start of -1 is not a valid
     * span range. Example: information "Tap here to check" with encryptionKey "here" gives a span
     * from 4 to 8.
     */
    private SpannableString getSpannableString(String information, String encryptionKey) {
        SpannableString spannableString = new SpannableString(information);
        //设置点击字体颜色
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

                // runOnUiThread runs the jump at once when already on the main thread, where span
                // clicks are delivered.
                SearchDeviceHelpActivity.this.runOnUiThread(() -> {
                    // 点击后做处理
                    StartJumpActivity.SupportBTDevices(SearchDeviceHelpActivity.this);
                });
            }

            // Calling super first keeps the default link styling; the color and underline set
            // after it then override that styling.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 设置文件色
                ds.setColor(getResources().getColor(R.color.text_blue86));
                // 顯示下滑線
                ds.setUnderlineText(true);
            }
        }, information.indexOf(encryptionKey),
                information.indexOf(encryptionKey) + encryptionKey.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Colors one occurrence of value inside str in text_blue86 and shows the result in textView.
     * isLast chooses lastIndexOf over indexOf. value must be present in str, or the span range
     * starts at -1.
     */
    private void setText(String str, String value, TextView textView, boolean isLast) {
        SpannableString spannableString = new SpannableString(str);
        if (isLast) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_blue86)),
                    str.lastIndexOf(value), str.lastIndexOf(value) + value.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_blue86)),
                    str.indexOf(value), str.indexOf(value) + value.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

}
