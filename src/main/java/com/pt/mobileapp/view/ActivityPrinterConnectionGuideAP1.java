/*
 * Shows a four-step guide for connecting the printer series named in the launching Intent, filling
 * the step texts and images from that series name and the device locale. Ticking the "connected"
 * checkbox enables a re-search button, which sets a shared refresh flag and closes the screen.
 * Both back paths instead reopen the guide list activity, passing back the received position. When
 * the shared NFC flag is on, onCreate prepares foreground-dispatch data that onResume and onPause
 * then switch on and off.
 */
package com.pt.mobileapp.view;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;

public class ActivityPrinterConnectionGuideAP1 extends AppCompatActivity {
    public static String TAG = "ActivityPrinterConnectionGuideAP1";

    public static String Play = "play";

    /**
     * These NFC fields are assigned only by nfcInit, and only when an adapter exists. Otherwise
     * they stay null, and the isDeviceSupportNFC guards in onPause and onResume keep them from
     * being used.
     */
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter filter;
    private IntentFilter[] filters;
    private String[][] techLists;

    /*** Action Bar Layout ***/
    private ImageButton mBackButton;
    /*** Shared click listener ***/
    private View.OnClickListener mOnClickLisnter;

    private TextView mPrinterSeriesTv;
    private TextView mStepTipTextView;
    private CheckBox mCheckBox;
    /**
     * mText holds the "printerSeries" extra. mPos holds the "pos" extra and is handed back as
     * "mPos" when returning to the guide list.
     */
    private String mText;
    private int mPos;
    private Button mReSearch;

    private TextView mStep1Tv;
    private TextView mStep2Tv;
    private TextView mStep3Tv;
    private TextView mStep4Tv;

    private ImageView mStep1Iv;
    private ImageView mStep4Iv;

    private View mStepLine1;
    private View mStepLine2;

    private LinearLayout mStepWordLayout;
    private ScrollView mScrollView;

    SimpleDraweeView mSimpleDraweeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_connection_guide_ap1);
        // The listener must be built before the action bar and step views are set up, because both
        // pass mOnClickLisnter to setOnClickListener. Built later, they would register null, and
        // the back and re-search buttons would do nothing.
        _onCreateInitOnClickLisnter();

        /** Action Bar Layout init **/
        _onCreateInitActionBar();
        /** Step Layout Init **/
        _onCreateInitStepComponents();

        /** NFC function init  **/
        if(CommonVariables.isStartNFC)
            nfcInit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dispatch is disabled only under the same two-flag condition that enabled it in onResume,
        // so enable and disable calls stay paired.
        if(CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC){
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Points the shared static activity reference at this screen every time it comes to the
        // foreground.
        CommonVariables.activity = this;
        if(CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC){
            // Foreground dispatch sends matching tags to pendingIntent. Because that intent
            // targets this class with FLAG_ACTIVITY_SINGLE_TOP, tag intents arrive at onNewIntent
            // instead of creating a new instance.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key mirrors the action bar back button: it opens the guide list with the same
        // mPos and then finishes.
        super.onBackPressed();
        Log.v(TAG, "onBackPressed onClick()");
        Intent intent = new Intent(ActivityPrinterConnectionGuideAP1.this, ActivityPrinterConnectionGuide.class);
        intent.putExtra("mPos", mPos);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the superclass is called, so delivered NFC intents are accepted but not acted on
        // here.
        super.onNewIntent(intent);
    }

    /**
     * Action Bar Init
     */
    private void _onCreateInitActionBar(){
        mBackButton = (ImageButton) findViewById(R.id.actionbar_back_button_in_printer_connection_guide_ap);
        mBackButton.setOnClickListener(mOnClickLisnter);
    }

    /**
     * all OnClickLisnter Init
     */
    private void _onCreateInitOnClickLisnter(){
        mOnClickLisnter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views are compared by identity against the two buttons this listener was
                // registered on. Any other view is ignored.
                if(mBackButton == v){
                    Log.v(TAG, "mBackButton onClick()");
                    Intent intent = new Intent(ActivityPrinterConnectionGuideAP1.this, ActivityPrinterConnectionGuide.class);
                    intent.putExtra("mPos", mPos);
                    startActivity(intent);
                    finish();
                } else if(mReSearch == v){
                    Log.v(TAG, "mReSearch onClick()");

                    // Unlike the back path, no activity is started here. The flag is set and this
                    // screen finishes, revealing whatever activity lies beneath it on the stack.
                    CommonVariables.gIsRefresh = true;
                    finish();
                }
            }
        };
    }

    private void _onCreateInitStepComponents() {
        mPrinterSeriesTv = (TextView) findViewById(R.id.textView8);
        mStep1Tv = (TextView) findViewById(R.id.first_step_content);
        mStep2Tv = (TextView) findViewById(R.id.sec_step_content);
        mStep3Tv = (TextView) findViewById(R.id.third_step_content);
        mStep4Tv = (TextView) findViewById(R.id.forth_step_content);

        mStep1Iv = (ImageView) findViewById(R.id.first_step_img);
        mStep4Iv = (ImageView) findViewById(R.id.forth_step_img);

        mStepWordLayout = (LinearLayout) findViewById(R.id.step_word_layout);
        mScrollView = (ScrollView) findViewById(R.id.step_layout);

        mCheckBox = (CheckBox) findViewById(R.id.ConnectedCheckbox);
        mReSearch = (Button) findViewById(R.id.button2);

        Intent intent = getIntent();
        mText = intent.getStringExtra("printerSeries");
        // Falls back to 0 when the "pos" extra is absent.
        mPos = intent.getIntExtra("pos", 0);
        mPrinterSeriesTv.setText(mText);
        mReSearch.setOnClickListener(mOnClickLisnter);
        // The button starts disabled and becomes usable only after the checkbox is ticked.
        mReSearch.setEnabled(false);


        mCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked gives white text on a dark background and an enabled button. Unchecked
                // restores black text on a white stroked background and disables the button.
                if (isChecked) {
                    mReSearch.setTextColor(getResources().getColor(R.color.commonWhiteColor));

                    mReSearch.setBackgroundResource(R.drawable.common_dark_radius6dp_background);
                    mReSearch.setEnabled(true);
                } else if(!isChecked){
                    mReSearch.setTextColor(getResources().getColor(R.color.black));
                    mReSearch.setBackgroundResource(R.drawable.common_white_radius6dp_stroke_background);
                    mReSearch.setEnabled(false);
                }
            }
        });

        // The switch reads the text shown on screen, which is the "printerSeries" extra. A series
        // not listed below, or a missing extra, matches no case and leaves the layout's default
        // step texts and images.
        String seriesName = mPrinterSeriesTv.getText().toString();

        switch (seriesName) {
            case "209PW Series":
            case "229PNW Series":
                /**
                 * P2&P25 Series
                 */
                mStep1Tv.setText(getString(R.string.station_P2P25_Series_step1_first));
                mStep2Tv.setText(getString(R.string.station_P2P25_Series_step2_first));
                mStep3Tv.setText(getString(R.string.station_P2P25_Series_step3_first));
                mStep4Tv.setText(getString(R.string.station_P2P25_Series_step4_first));
                /**
                 * 判斷手機的語系區域，選擇圖片
                 */
                if (CommonFunction.getLocaleLanguage().equals("zh")) {
                    // This matches only if the helper returns exactly the lowercase string "cn".
                    if (CommonFunction.getLocaleLanguageCountry().equals("cn")) {
                        mStep1Iv.setImageResource(R.mipmap.printer2013_1);

                        mStep4Iv.setImageResource(R.mipmap.printer2013_2);
                    } else {

                        mStep1Iv.setImageResource(R.mipmap.printer2013_1);
                        mStep4Iv.setImageResource(R.mipmap.printer2013_2worldwide);
                    }
                }
                else {

                    mStep1Iv.setImageResource(R.mipmap.printer2013_1);
                    mStep4Iv.setImageResource(R.mipmap.printer2013_2worldwide);

                }
                break;

            // This second group uses its own step strings but the same locale rule and images as
            // the first group.
            case "220MNW Series":
            case "229MNA Series":
            case "229MWC Series":
                /**
                 * MS60,M62,M65,MS65 Series
                 */
                mStep1Tv.setText(getString(R.string.station_MS60M62M65MS65_Series_step1_first));
                mStep2Tv.setText(getString(R.string.station_MS60M62M65MS65_Series_step2_first));
                mStep3Tv.setText(getString(R.string.station_MS60M62M65MS65_Series_step3_first));
                mStep4Tv.setText(getString(R.string.station_MS60M62M65MS65_Series_step4_first));
                /**
                 * 判斷手機的語系區域，選擇圖片
                 */
                if (CommonFunction.getLocaleLanguage().equals("zh")) {
                    if (CommonFunction.getLocaleLanguageCountry().equals("cn")) {

                        mStep1Iv.setImageResource(R.mipmap.printer2013_1);
                        mStep4Iv.setImageResource(R.mipmap.printer2013_2);
                    } else {

                        mStep1Iv.setImageResource(R.mipmap.printer2013_1);
                        mStep4Iv.setImageResource(R.mipmap.printer2013_2worldwide);
                    }
                }
                else {

                    mStep1Iv.setImageResource(R.mipmap.printer2013_1);
                    mStep4Iv.setImageResource(R.mipmap.printer2013_2worldwide);
                }

                break;
        }
    }

    private void nfcInit(){

        // A null adapter means the device has no NFC. The shared flag is cleared and the remaining
        // fields stay null.
        nfcAdapter = NfcAdapter.getDefaultAdapter(ActivityPrinterConnectionGuideAP1.this);
        if(nfcAdapter == null) {
            CommonVariables.isDeviceSupportNFC = false;
            return;
        }

        CommonVariables.isDeviceSupportNFC = true;
        // The request code and PendingIntent flags are both 0. The Intent reopens this same class
        // in single-top mode, so a tag does not stack a second copy of the screen.
        pendingIntent =
                PendingIntent.getActivity(ActivityPrinterConnectionGuideAP1.this, 0,
                        new Intent(ActivityPrinterConnectionGuideAP1.this, getClass())
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

        filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            Log.e(TAG, "addDataType failed", e);
        }
        filters = new IntentFilter[] { filter };

        // Each inner array lists the technologies a tag must all support. With one technology per
        // array, a tag matches if it supports any of NfcA, NfcF, NfcB or NfcV.
        techLists = new String[][] {
                new String[] {NfcA.class.getName() },
                new String[] { NfcF.class.getName() },
                new String[] { NfcB.class.getName() },
                new String[] { NfcV.class.getName() }
        };

    }


}
