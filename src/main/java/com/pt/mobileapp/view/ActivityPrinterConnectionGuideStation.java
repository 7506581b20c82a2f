/*
 * Shows the Wi-Fi connection guide steps for one printer series and optionally registers this
 * screen for NFC tag discovery while it is in the foreground. onCreate builds the click listener
 * first, then attaches it to the back and refresh buttons, then fills the step texts and images by
 * matching the series name passed in the launching intent, and then sets up NFC. onResume and
 * onPause turn NFC foreground dispatch on and off using the objects nfcInit prepared, and both
 * read flags held in CommonVariables. An animated image can be loaded through Fresco, and a play
 * button and a translucent overlay track whether the animation is running.
 */
package com.pt.mobileapp.view;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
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

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;

public class ActivityPrinterConnectionGuideStation extends AppCompatActivity {
    /**
     * Log tag for this screen; Play is a separate log tag used only when the play button is
     * tapped.
     */
    public static String TAG = "ActivityPrinterConnectionGuideStation";
    public static String Play = "play";
    SimpleDraweeView mSimpleDraweeView;
    private ImageButton mBackButton;
    private View.OnClickListener mOnClickLisnter;
    private ImageButton mGifPlayButton;
    private CheckBox mCheckBox;
    private ImageView mStep1Iv;
    private ImageView mStep1FirstIv;
    private TextView mStep1TitleTv;
    private TextView mStep1FirstTv;
    private TextView mStep1SecTv;
    private ImageView mStep1SecIv;
    private TextView mStep1ThirdTv;
    private ImageView mStep1ThirdIv;
    private ImageView mStep2Iv;
    private TextView mStep2TitleTv;
    private TextView mStep2Tv;
    private TextView mStep2SecTv;
    private TextView mStepTipTextView;
    private LinearLayout mStepWordLayout;
    private ScrollView mScrollView;
    private TextView mPrinterSeriesTv;
    private String mText;
    private ImageView mMoreImgIv;
    private TextView mMoreInfoTv;
    private View mStepLine1;
    private View mStepLine2;
    private Button mReSearch;
    /**
     * Position taken from the launching intent's "pos" extra (0 if absent) and passed back to the
     * guide screen under the key "mPos".
     */
    private int mPos;

    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private String[][] techLists;
    private IntentFilter[] filters;
    private IntentFilter filter;
    /**
     * Bound to the looper of the thread that constructs the activity, so messages run on the UI
     * thread; message 0 restarts the animation.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                //restart gif: stop and start again
                Animatable animatable = mSimpleDraweeView.getController().getAnimatable();
                // The controller may not have produced an animatable yet, for example before the
                // image finishes loading, so the restart is skipped then.
                if(null!=animatable)
                {
                    // Stopping before starting makes start() begin the animation again from the
                    // start rather than being ignored while it is already running.
                    animatable.stop();
                    animatable.start();
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_connection_guide_station);

        // Must run before the two init calls below, because they pass mOnClickLisnter to
        // setOnClickListener and would otherwise attach null.
        _onCreateInitOnClickLisnter();
        _onCreateInitActionBar();
        _onCreateInitStepComponents();

        //开启NFC
        if (CommonVariables.isStartNFC) {
            // Only builds the adapter, pending intent and filters; dispatch itself is switched on
            // in onResume.
            nfcInit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停应用时停止前台调度
        if (CommonVariables.isStartNFC) {
            // The device flag is set by nfcInit; when it is false nfcAdapter is null here, so the
            // check keeps disableForegroundDispatch from being called on null.
            if (CommonVariables.isDeviceSupportNFC) {
                // Android requires foreground dispatch to be disabled before the activity leaves
                // the foreground, which is why this sits in onPause.
                nfcAdapter.disableForegroundDispatch(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishes this screen as the current activity in shared state that other code can read.
        CommonVariables.activity = this;
        //启动应用时建议在onResum()的方法中开启前台调度系统
        if (CommonVariables.isStartNFC) {
            if (CommonVariables.isDeviceSupportNFC) {
                // Android only allows enabling foreground dispatch while the activity is resumed;
                // matching tags are then sent to pendingIntent instead of other apps.
                nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.v(TAG, "onBackPressed onClick()");
        // Back navigation explicitly reopens the guide list with the saved position and then
        // finishes this screen, rather than relying only on the back stack.
        Intent success = new Intent(ActivityPrinterConnectionGuideStation.this, ActivityPrinterConnectionGuide.class);
        success.putExtra("mPos", mPos);
        startActivity(success);
        finish();
    }

    /** 捕获新的Intent,NFC Tag可用时调用
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Because the pending intent targets this class with FLAG_ACTIVITY_SINGLE_TOP, a
        // discovered tag arrives here on the existing instance instead of creating a new one; the
        // intent is passed to super and not otherwise handled.
        super.onNewIntent(intent);
    }

    private void _onCreateInitActionBar() {
        mBackButton = (ImageButton) findViewById(R.id.actionbar_back_button_in_printer_connection_guide_ap);

        mBackButton.setOnClickListener(mOnClickLisnter);
    }

    private void _onCreateInitOnClickLisnter() {
        mOnClickLisnter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all buttons and tells them apart by comparing the clicked
                // view by reference.
                if (mBackButton == v) {
                    Log.v(TAG, "mBackButton onClick()");
                    Intent success = new Intent(ActivityPrinterConnectionGuideStation.this, ActivityPrinterConnectionGuide.class);
                    success.putExtra("mPos", mPos);
                    startActivity(success);
                    finish();
                } else if (mGifPlayButton == v) {
                    Log.v(Play, "点击了播放按钮");
                    // Sends message 0 to the handler, which stops and restarts the animation.
                    handler.obtainMessage(0).sendToTarget();
                } else if (mReSearch == v) {
                    Log.v(TAG, "mReSearch onClick()");
                    // Sets a shared refresh flag and only finishes this screen, unlike the back
                    // button, which starts the guide screen again.
                    CommonVariables.gIsRefresh = true;
                    ActivityPrinterConnectionGuideStation.this.finish();
                }
            }
        };
    }

    private void _onCreateInitStepComponents() {
        mPrinterSeriesTv = (TextView) findViewById(R.id.textView8);
        mStep1TitleTv = (TextView) findViewById(R.id.first_step_title);
        mStep1FirstTv = (TextView) findViewById(R.id.first_step_first);
        mStep1SecTv = (TextView) findViewById(R.id.first_step_sec);
        mStep1ThirdTv = (TextView) findViewById(R.id.first_step_third);
        mStep2TitleTv = (TextView) findViewById(R.id.sec_step_title);
        mStep2Tv = (TextView) findViewById(R.id.sec_step);
        mStep1FirstIv = (ImageView) findViewById(R.id.first_step_first_img);
        mStep1SecIv = (ImageView) findViewById(R.id.first_step_sec_img);
        mStep1ThirdIv = (ImageView) findViewById(R.id.first_step_third_img);
        mStepWordLayout = (LinearLayout) findViewById(R.id.step_word_layout);
        mScrollView = (ScrollView) findViewById(R.id.step_layout);
        mCheckBox = (CheckBox) findViewById(R.id.ConnectedCheckbox);
        mReSearch = (Button) findViewById(R.id.button2);

        // The series name chooses which guide layout is shown below; if the extra is missing,
        // getStringExtra returns null and no case matches.
        Intent intent = getIntent();
        mText = intent.getStringExtra("printerSeries");
        mPos = intent.getIntExtra("pos", 0);
        mPrinterSeriesTv.setText(mText);

        //刷新按钮
        mReSearch.setOnClickListener(mOnClickLisnter);
        // The refresh button starts disabled and is only enabled after the user ticks the
        // connected checkbox.
        mReSearch.setEnabled(false);

        //checkbox 监听
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mReSearch.setTextColor(getResources().getColor(R.color.commonWhiteColor));
                    mReSearch.setBackgroundResource(R.drawable.common_dark_radius6dp_background);
                    mReSearch.setEnabled(true);
                } else if (!isChecked) {
                    mReSearch.setTextColor(getResources().getColor(R.color.black));
                    mReSearch.setBackgroundResource(R.drawable.common_white_radius6dp_stroke_background);
                    mReSearch.setEnabled(false);
                }
            }
        });

        // Switches on the text just set on the label, so the cases must match the passed series
        // string exactly, including case and the trailing " Series".
        switch (mPrinterSeriesTv.getText().toString()) {
            case "229PNW Series":
            case "209PW Series":
            case "229MWC Series":
            case "220MNW Series":
            case "229MNA Series":
            case "220MNF Series":
            case "330MWC Series":
            case "336MWA Series":
            case "316MWA Series":
                // This first group shows an image for the first sub-step and hides the third
                // sub-step entirely, giving a two-part step 1.
                mStep1FirstIv.setVisibility(View.VISIBLE);
                mStep1ThirdTv.setVisibility(View.GONE);
                mStep1ThirdIv.setVisibility(View.GONE);
                mStep1TitleTv.setText(getString(R.string.station_NoScreen_step1_title));
                mStep1FirstTv.setText(getString(R.string.station_NoScreen_step1_first));
                mStep1SecTv.setText(getString(R.string.station_NoScreen_step1_sec));
                mStep2TitleTv.setText(getString(R.string.station_NoScreen_step2_title));
                mStep2Tv.setText(getString(R.string.station_NoScreen_step2_first));
                // Only a zh language with a cn country selects the first image set; any other
                // combination uses the "_2" images. For this group the first image is the same
                // either way, and only the second image changes.
                if(CommonFunction.getLocaleLanguage().equals("zh"))
                {
                    if (CommonFunction.getLocaleLanguageCountry().equals("cn")) {
                        mStep1FirstIv.setImageResource(R.mipmap.station_noscreen_img_first);
                        mStep1SecIv.setImageResource(R.mipmap.station_noscreen_img_sec);
                    }else{
                        mStep1FirstIv.setImageResource(R.mipmap.station_noscreen_img_first);
                        mStep1SecIv.setImageResource(R.mipmap.station_noscreen_img_sec_2);
                    }
                }else{
                    mStep1FirstIv.setImageResource(R.mipmap.station_noscreen_img_first);
                    mStep1SecIv.setImageResource(R.mipmap.station_noscreen_img_sec_2);
                }
                break;
            case "M6800 Series":
            case "M6860 Series":
            case "M7200 Series":
            case "M6600 Series":
            case "MS6600 Series":
            case "M6602 Series":
            case "BM2200F Series":
                // This group hides the first image and shows the third text and image, so its step
                // 1 has three texts with images under the second and third.
                mStep1FirstIv.setVisibility(View.GONE);
                mStep1ThirdTv.setVisibility(View.VISIBLE);
                mStep1ThirdIv.setVisibility(View.VISIBLE);
                mStep1TitleTv.setText(getString(R.string.station_NoNum_step1_title));
                mStep1FirstTv.setText(getString(R.string.station_NoNum_step1_first));
                mStep1SecTv.setText(getString(R.string.station_NoNum_step1_sec));
                mStep1ThirdTv.setText(getString(R.string.station_NoNum_step1_third));
                mStep2TitleTv.setText(getString(R.string.station_NoNum_step2_title));
                mStep2Tv.setText(getString(R.string.station_NoNum_step2_first));
                if(CommonFunction.getLocaleLanguage().equals("zh"))
                {
                    // As in the group above, zh with cn gets the unsuffixed images; for example zh
                    // with a tw country falls to the else branch and gets the "_2" pair, the same
                    // pair as a non-zh language.
                    if (CommonFunction.getLocaleLanguageCountry().equals("cn")) {
                        mStep1SecIv.setImageResource(R.mipmap.station_nonum_img_first);
                        mStep1ThirdIv.setImageResource(R.mipmap.station_nonum_img_sec);
                    }else{
                        mStep1SecIv.setImageResource(R.mipmap.station_nonum_img_first_2);
                        mStep1ThirdIv.setImageResource(R.mipmap.station_nonum_img_sec_2);
                    }
                }else{
                    mStep1SecIv.setImageResource(R.mipmap.station_nonum_img_first_2);
                    mStep1ThirdIv.setImageResource(R.mipmap.station_nonum_img_sec_2);
                }
                break;
            case "M7300 Series":
                // The single series in this case uses the same visibility as the group above but
                // its own strings and images; the title strings are shared resources whose names
                // also cover other numbered models.
                mStep1FirstIv.setVisibility(View.GONE);
                mStep1ThirdTv.setVisibility(View.VISIBLE);
                mStep1ThirdIv.setVisibility(View.VISIBLE);
                mStep1TitleTv.setText(getString(R.string.station_M7300orHasNum_step1_title));
                mStep1FirstTv.setText(getString(R.string.station_M7300_step1_first));
                mStep1SecTv.setText(getString(R.string.station_M7300_step1_sec));
                mStep1ThirdTv.setText(getString(R.string.station_M7300_step1_third));
                mStep2TitleTv.setText(getString(R.string.station_M7300orHasNum_step2_title));
                mStep2Tv.setText(getString(R.string.station_M7300_step2_first));
                if(CommonFunction.getLocaleLanguage().equals("zh"))
                {
                    if (CommonFunction.getLocaleLanguageCountry().equals("cn")) {
                        mStep1SecIv.setImageResource(R.mipmap.station_m7300_first);
                        mStep1ThirdIv.setImageResource(R.mipmap.station_m7300_sec);
                    }else{
                        mStep1SecIv.setImageResource(R.mipmap.station_m7300_first_2);
                        mStep1ThirdIv.setImageResource(R.mipmap.station_m7300_sec_2);
                    }
                }else{
                    mStep1SecIv.setImageResource(R.mipmap.station_m7300_first_2);
                    mStep1ThirdIv.setImageResource(R.mipmap.station_m7300_sec_2);
                }
                break;
            default:
                // An unmatched or missing series name leaves every view as inflated from the
                // layout, and the series label keeps whatever text was set.
                break;
        }
    }

    /**
     * Loads an animated image from a resource id into mSimpleDraweeView through a Fresco
     * controller and wires the play button and overlay to the animation's state.
     */
    private void loadGifFile(int resId) {

        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable animatable) {
                // animatable is null for still images, so the play button and overlay are only set
                // up for animated content.
                if (animatable != null) {
                    // app-specific logic to enable animation starting
                    Log.v(TAG, "gif loaded.");
                    // The frame count and loop calls, and the listener below, exist on
                    // AnimatedDrawable2, so other Animatable types get no play button or overlay.
                    if (animatable instanceof AnimatedDrawable2) {
                        AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) animatable;
                        Log.v(TAG, "Frame count:" + animatedDrawable2.getFrameCount());
                        Log.v(TAG, "Duration:" + animatedDrawable2.getLoopDurationMs());
                        Log.v(TAG, "LoopCount:" + animatedDrawable2.getLoopCount());

                        //显示播放按钮
                        mGifPlayButton.setVisibility(View.VISIBLE);
                        //加半透明background
                        Drawable maskDrawable = getResources().getDrawable(R.color.gifMaskColor);
                        // The overlay draws the mask colour over the image, dimming it until
                        // playback starts.
                        mSimpleDraweeView.getHierarchy().setOverlayImage(maskDrawable);

                        //设置动画listener
                        animatedDrawable2.setAnimationListener(new AnimationListener() {
                            @Override
                            public void onAnimationStart(AnimatedDrawable2 drawable) {
                                Log.v(TAG, "onAnimationStart");
                                //run时去除播放按钮
                                mGifPlayButton.setVisibility(View.INVISIBLE);
                                //去除半透明背景
                                mSimpleDraweeView.getHierarchy().setOverlayImage(null);
                            }

                            @Override
                            public void onAnimationStop(final AnimatedDrawable2 drawable) {
                                Log.v(TAG, "onAnimationStop, isRunning=" + drawable.isRunning());

                                // A delay of 0 still defers the runnable to a later pass of the
                                // main looper, so it runs after this stop callback has returned.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Re-reads the animatable from the view's current
                                        // controller rather than using the drawable passed to the
                                        // callback.
                                        AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) mSimpleDraweeView.getController().getAnimatable();
                                        mGifPlayButton.setVisibility(View.VISIBLE);
                                        Drawable maskDrawable = getResources().getDrawable(R.color.gifMaskColor);
                                        //停在最后一帧,加半透明background
                                        mSimpleDraweeView.getHierarchy().setOverlayImage(maskDrawable);
                                        // Frame indexes start at 0, so for a 30-frame animation
                                        // this jumps to frame 29, leaving the final frame visible
                                        // under the mask.
                                        animatedDrawable2.jumpToFrame(animatedDrawable2.getFrameCount() - 1);
                                    }
                                }, 0);
                            }

                            @Override
                            public void onAnimationReset(AnimatedDrawable2 drawable) {
                                Log.v(TAG, "onAnimationReset");
                            }

                            @Override
                            public void onAnimationRepeat(AnimatedDrawable2 drawable) {

                            }

                            @Override
                            public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
                                Log.v(TAG, "onAnimationFrame " + frameNumber + ", isRunning=" + drawable.isRunning());
                            }
                        });

                    }
                }
            }
        };
        // Fresco takes a URI rather than a resource id, so the id is turned into an
        // android.resource URI first.
        Uri uri = getUriFromDrawableRes(this, resId);
        Log.v(TAG, uri.toString());
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setControllerListener(controllerListener)
                .build();
        mSimpleDraweeView.setController(controller);
    }

    public Uri getUriFromDrawableRes(Context context, int id) {
        Resources resources = context.getResources();
        // getResourcePackageName, getResourceTypeName and getResourceEntryName throw
        // Resources.NotFoundException for an id that does not exist.
        String path = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id)
                + '/' + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id);
        return Uri.parse(path);
    }

    /**
     * Sets the view's text to first, then an inline image decoded from the resource id, then sec.
     */
    public void addOneImgToTextView(TextView mView, int resource, String first, String sec) {
        //在两段文字之间插入图片
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);
        ImageSpan span = new ImageSpan(ActivityPrinterConnectionGuideStation.this, bmp);
        // The four placeholder characters exist only to carry the span; the ImageSpan over indexes
        // 0 to 4 draws the bitmap in their place.
        SpannableString spanString = new SpannableString("icon");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted right before or after the placeholder from
        // being absorbed into the image span.
        spanString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final TextView textView = mView;
        textView.setText(first);
        // append adds to the text already set, so the order of setText then two appends decides
        // the layout: first, image, sec.
        textView.append(spanString);
        textView.append(sec);
    }

    private void nfcInit() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // A null default adapter means the device has no NFC hardware; the shared flag records
        // this so onResume and onPause skip dispatch, and the other NFC fields stay null.
        if (nfcAdapter == null) {
            CommonVariables.isDeviceSupportNFC = false;
            return;
        }
        CommonVariables.isDeviceSupportNFC = true;

        //注册一个pendingIntent实例来处理接收到的NFC数据
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 and flags 0 are passed, and the intent targets this same class as
        // single-top, so tag intents reuse the running instance.
        pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        //注册一个IntentFilter对象，用来过滤你感兴趣的NFC动作
        filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException(e);
        }

        //注册一个IntentFilter数组
        filters = new IntentFilter[]{filter,};

        //首先创建一个二维数组techLists
        techLists = new String[][]{new String[]{NfcA.class.getName()},
                new String[]{NfcF.class.getName()}, new String[]{NfcB.class.getName()},
                new String[]{NfcV.class.getName()}};
    }

}
