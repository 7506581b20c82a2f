/*
 * Shows the first-run privacy consent screen. It builds one tip line whose privacy and permission
 * phrases are tappable links to the declaration and agreement screens, and hides the other text
 * views. The start button's enabled state and colours follow the confirmation checkbox. Pressing
 * start opens the guide screen and closes this one, forwarding the launching intent's data when
 * the app was entered from outside.
 */
package com.pt.mobileapp.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.utility.ActivityUtils;

public class ActivityPrivacyMain extends AppCompatActivity implements View.OnClickListener{

    /**
     * Only mTip1 stays visible after initView; the other TextViews are hidden but still get click
     * listeners.
     */
    private TextView mDataSetting,mPrivacyDeclare,mAgreement,mTip1,mTip2,mTip3;
    private CheckBox mCheckBox;
    private Button mStartButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_main);
        initView();
    }

    private void initView() {
        mCheckBox = (CheckBox) findViewById(R.id.guide_comfirm);
        mDataSetting = (TextView) findViewById(R.id.guide_user_privacy_data_setting);
        mPrivacyDeclare = (TextView) findViewById(R.id.guide_user_privacy);
        mAgreement = (TextView) findViewById(R.id.guide_user_permission);
        mTip1 = (TextView) findViewById(R.id.guide_user_privacy_tip1);
        mTip2 = (TextView) findViewById(R.id.guide_user_privacy_tip2);
        mTip3 = (TextView) findViewById(R.id.guide_user_permission_tip);
        mStartButton = (Button) findViewById(R.id.guide_start_btn);
        // All three language branches build the same link text and hide the same five views; only
        // zh with country hk and non-zh languages put a space between the joined strings, other zh
        // locales join them directly.
        if(CommonVariables.currentSystemLanguage.equals("zh")){
            if(CommonVariables.currentSystemLanguageCountry.equals("hk")){
                setTwoClickText(mTip1,getString(R.string.guide_permission_tip)+" "+getString(R.string.guide_privacy)+" "+getString(R.string.guide_privacy_tip2)+" "+getString(R.string.guide_permission),getString(R.string.guide_privacy),getString(R.string.guide_permission));
                mDataSetting.setVisibility(View.GONE);
                mTip2.setVisibility(View.GONE);
                mPrivacyDeclare.setVisibility(View.GONE);
                mAgreement.setVisibility(View.GONE);
                mTip3.setVisibility(View.GONE);
            }else {
                setTwoClickText(mTip1,getString(R.string.guide_permission_tip)+getString(R.string.guide_privacy)+getString(R.string.guide_privacy_tip2)+getString(R.string.guide_permission),getString(R.string.guide_privacy),getString(R.string.guide_permission));
                mDataSetting.setVisibility(View.GONE);
                mTip2.setVisibility(View.GONE);
                mPrivacyDeclare.setVisibility(View.GONE);
                mAgreement.setVisibility(View.GONE);
                mTip3.setVisibility(View.GONE);
            }
        }else {
            setTwoClickText(mTip1,getString(R.string.guide_permission_tip)+" "+getString(R.string.guide_privacy)+" "+getString(R.string.guide_privacy_tip2)+" "+getString(R.string.guide_permission),getString(R.string.guide_privacy),getString(R.string.guide_permission));
            mDataSetting.setVisibility(View.GONE);
            mTip2.setVisibility(View.GONE);
            mPrivacyDeclare.setVisibility(View.GONE);
            mAgreement.setVisibility(View.GONE);
            mTip3.setVisibility(View.GONE);
        }

        // Fires only on a change of checked state, so the button's first look comes from the
        // layout until the box is toggled.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!b) {
                    mStartButton.setEnabled(false);
                    mStartButton.setBackgroundColor(getResources().getColor(R.color.pop_bg));
                    mStartButton.setTextColor(getResources().getColor(R.color.button_press));
                } else {
                    mStartButton.setEnabled(true);
                    mStartButton.setBackgroundColor(getResources().getColor(R.color.linkBlueColor));
                    mStartButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
                }
            }
        });

        mDataSetting.setOnClickListener(this);
        mPrivacyDeclare.setOnClickListener(this);
        mAgreement.setOnClickListener(this);
        mStartButton.setOnClickListener(this);
    }

    /**
     * mPrivacyDeclare and mAgreement both open ActivityAgreement; mDataSetting opens
     * ActivityPrivacyDeclare.
     */
    @Override
    public void onClick(View view) {
        if(view == mDataSetting){
            Intent intent = new Intent(this, ActivityPrivacyDeclare.class);
            startActivity(intent);
        }else if(view == mPrivacyDeclare){
            Intent intent = new Intent(this, ActivityAgreement.class);
            startActivity(intent);
        }else if(view == mAgreement){
            Intent intent = new Intent(this, ActivityAgreement.class);
            startActivity(intent);
        }else if(view == mStartButton){
            goGuide();
        }
    }

    /**
     * A link span whose target depends on the view tapped and on index: on mTip1, 0 opens the
     * privacy declaration and 1 the agreement; on mTip3 any span opens the agreement.
     */
    private class TextClick extends ClickableSpan{

        int index;

        public TextClick(int i){
            this.index=i;
        }

        /**
         * Leaves index at 0, so such a span on mTip1 acts like the privacy link.
         */
        public TextClick(){

        }
        @Override
        public void onClick(View v) {
            if (v == mTip3) {
                startActivity(new Intent(ActivityPrivacyMain.this, ActivityAgreement.class));
            } else if(v == mTip1){
                if(index == 0){
                    startActivity(new Intent(ActivityPrivacyMain.this, ActivityPrivacyDeclare.class));
                } else if(index == 1){
                    startActivity(new Intent(ActivityPrivacyMain.this, ActivityAgreement.class));
                }
            }
        }

        /**
         * Draws every link in linkBlueColor with an underline, replacing the default link styling.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.linkBlueColor));
            ds.setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * Links only the first occurrence of clickString; it must occur in text, because indexOf's -1
     * would give setSpan a negative start.
     */
    private void setOneClickText(TextView textView, String text, String clickString) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        int start = text.indexOf(clickString);
        int end = start + clickString.length();
        spannableString.setSpan(new TextClick(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    /**
     * Turns the first occurrences of two phrases into links 0 and 1 on the same view. For example,
     * in "See Privacy and Terms", "Privacy" spans 4 to 11 and "Terms" spans 16 to 21.
     */
    private void setTwoClickText(TextView textView, String text, String clickString,String clickString1) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        int start = text.indexOf(clickString);
        int end = start + clickString.length();
        int start1 = text.indexOf(clickString1);
        int end1 = start1 + clickString1.length();
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a phrase out of its link.
        spannableString.setSpan(new TextClick(0), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextClick(1), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    /**
     * Opens the guide screen after consent, copying the original intent's data when the app was
     * launched from outside.
     */
    private void goGuide() {
        Intent intent = new Intent(ActivityPrivacyMain.this, ActivityGuide.class);
        if(CommonVariables.gIsJumpFromOutsideApp) {// 从外部跳转进入APP时，传递原Intent数据
            ActivityUtils.sendIntentData(intent, getIntent());
        }
        startActivity(intent);
        // Finishing removes the consent screen from the back stack, so Back from the guide does
        // not return here.
        finish();
    }
}
