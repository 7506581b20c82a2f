/*
 * Shows a two-step Wi-Fi setup guide for one printer series. The series name comes from the
 * launching intent and is mapped to a model index, which picks the step text, icons and images,
 * with a further choice by locale. Ticking the confirmation checkbox enables a button that sets
 * the shared refresh flag and closes the screen. The back key and the back button both reopen
 * ActivityPrinterConnectionGuide, passing the list position back. When the shared NFC flag is on,
 * NFC foreground dispatch is set up in onCreate, turned on in onResume and turned off in onPause.
 */
package com.pt.mobileapp.view;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;

/*
连接引导，WIFI 配置方式
 */
public class ActivityPrinterConnectionGuideAP extends AppCompatActivity
{
    /**
     * Tag used for every Log.v call in this activity.
     */
    public static String TAG = "ActivityPrinterConnectionGuideAP";

    private ScrollView mScrollView;
    /**
     * A single listener shared by the back button and mReSearch; onClick tells them apart by
     * comparing the clicked view's identity.
     */
    private View.OnClickListener mOnClickLisnter;
    private ImageButton mBackButton;
    private Button mStep1;
    private TextView mStep1Tv;
    private ImageView mStep1Iv;
    private Button mStep2;
    private TextView mStep2Tv;
    private ImageView mStep2Iv;

    private Button mReSearch;
    private Button mStep3;
    private TextView mPrinterSeriesTv;
    private String mText;
    private CheckBox mCheckBox;
    private TextView mStepTipTextView;
    private int printer_models;
    private View mStepLine1;
    private View mStepLine2;
    private ImageButton mGifPlayButton;
    /**
     * Used only by loadGifFile, together with mGifPlayButton; both must be assigned before that
     * method runs.
     */
    SimpleDraweeView mSimpleDraweeView;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter filter;
    private IntentFilter[] filters;
    private String[][] techLists;
    /**
     * Position read from the "pos" extra (default 0) and sent back under the key "mPos" when
     * returning to the guide list.
     */
    private int mPos;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_printer_connection_guide_ap);

        /* init OnClickLisnter variable */
        _onCreateInitOnClickLisnter();

        /* init component */
        _onCreateInitActionBar();
        // Must run after _onCreateInitOnClickLisnter, because it attaches mOnClickLisnter to
        // mReSearch; called earlier, it would attach null and the button would do nothing.
        _onCreateInitStepComponents();

        // nfcInit sets CommonVariables.isDeviceSupportNFC, which onPause and onResume check before
        // they touch nfcAdapter.
        if (CommonVariables.isStartNFC == true)
        {
            /*init NFC*/
            nfcInit();
        }
    }

    protected void onPause()
    {
        super.onPause();

        // Both flags must be true, so dispatch is only turned off when nfcInit found an adapter;
        // this pairs with the enable call in onResume.
        if (CommonVariables.isStartNFC == true && CommonVariables.isDeviceSupportNFC == true)
        {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    protected void onResume()
    {
        super.onResume();

        // Records this instance as the current activity in shared state each time it comes to the
        // front.
        CommonVariables.activity = this;

        if (CommonVariables.isStartNFC == true && CommonVariables.isDeviceSupportNFC == true)
        {
            // While in the foreground, NFC intents that match filters or techLists are sent
            // through pendingIntent. Its SINGLE_TOP flag delivers them to this instance through
            // onNewIntent instead of starting a new copy.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
        }
    }

    /*
     * Purpose: When Back Key Clicked
     */
    @Override
    public void onBackPressed()
    {
        // The back key takes the same path as the back button: it reopens the guide list with mPos
        // and finishes this activity.
        super.onBackPressed();

        Log.v(TAG, "onBackPressed onClick()");

        /* go back to ActivityPrinterConnectionGuide */
        Intent intent = new Intent(ActivityPrinterConnectionGuideAP.this, ActivityPrinterConnectionGuide.class);
        // The outgoing key is "mPos", while this activity reads its own position from "pos".
        intent.putExtra("mPos", mPos);
        startActivity(intent);

        /* destroy the current activity */
        finish();
    }

    /*
     * Purpose: init actionbar component
     */
    private void _onCreateInitActionBar()
    {
        mBackButton = (ImageButton)findViewById(R.id.actionbar_back_button_in_printer_connection_guide_ap);
        // mOnClickLisnter already exists here because onCreate builds it first.
        mBackButton.setOnClickListener(mOnClickLisnter);
    }

    /*
     * Purpose: init eventlistener
     */
    private void _onCreateInitOnClickLisnter()
    {
        mOnClickLisnter = new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                /* init eventlistener for backbutton */
                if (mBackButton == v)
                {
                    // Back button: start the guide list again with the saved position, then close
                    // this screen.
                    Log.v(TAG, "mBackButton onClick()");

                    /* go back to ActivityPrinterConnectionGuide activity */
                    Intent intent = new Intent(ActivityPrinterConnectionGuideAP.this, ActivityPrinterConnectionGuide.class);
                    intent.putExtra("mPos", mPos);
                    startActivity(intent);

                    /* 停止当前 Activity */
                    finish();
                }
                else if (mReSearch == v)
                {
                    // Only reachable once the checkbox is ticked, since mReSearch starts disabled.
                    Log.v(TAG, "mReSearch onClick()");

                    /* 设置页面刷新标记 */
                    CommonVariables.gIsRefresh = true;

                    // Unlike the back paths, this finishes without starting any activity; the
                    // refresh flag is left in shared state for other code to read.
                    finish();
                }
            }
        };
    }

    private void _onCreateInitStepComponents()
    {
        mScrollView = (ScrollView) findViewById(R.id.step_layout);
        mPrinterSeriesTv = (TextView)findViewById(R.id.textView8);
        mStep1Tv = (TextView)findViewById(R.id.first_step_first);
        mStep1Iv = (ImageView)findViewById(R.id.first_step_img);
        mStep2Tv = (TextView)findViewById(R.id.sec_step_first);
        mStep2Iv = (ImageView)findViewById(R.id.sec_step_img);
        mCheckBox = (CheckBox)findViewById(R.id.ConnectedCheckbox);
        mReSearch = (Button)findViewById(R.id.button2);
        // Starts the guide scrolled to the top.
        mScrollView.smoothScrollTo(0,0);
        // These LayoutParams objects are edited in place by case 3 below. The view reads them at
        // its first layout, which comes after onCreate, so setLayoutParams is not needed.
        ViewGroup.LayoutParams step1ImgLP = mStep1Iv.getLayoutParams();
        ViewGroup.LayoutParams step2ImgLP = mStep2Iv.getLayoutParams();

        Intent intent;
        intent = getIntent();
        // A missing extra gives null, and setText(null) shows empty text. That empty string then
        // falls to the default branch of the series switch.
        mText = intent.getStringExtra("printerSeries");
        mPos = intent.getIntExtra("pos",0);
        mPrinterSeriesTv.setText(mText);

        mReSearch.setOnClickListener(mOnClickLisnter);
        // Stays disabled until the checkbox is ticked; the listener below keeps the enabled state
        // and the look in step.
        mReSearch.setEnabled(false);

        /* checkbox onclick listener */
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checked gives white text on a dark background and an enabled button; unchecked
                // restores black text, the outlined white background and a disabled button.
                if (isChecked)
                {
                    /* update user interface */
                    mReSearch.setTextColor(getResources().getColor(R.color.commonWhiteColor));
                    mReSearch.setBackgroundResource(R.drawable.common_dark_radius6dp_background);
                    mReSearch.setEnabled(true);
                }
                else if (!isChecked)
                {
                    /* update user interface */
                    mReSearch.setTextColor(getResources().getColor(R.color.black));
                    mReSearch.setBackgroundResource(R.drawable.common_white_radius6dp_stroke_background);
                    mReSearch.setEnabled(false);
                }
            }
        });

        // The series is read back from the text view, so it matches mText exactly; for example,
        // "M7300 Series" gives printerModel 3.
        String connectSeries = mPrinterSeriesTv.getText().toString();
        /* update user interface */
        int printerModel = -1;

        // Matching is exact and case-sensitive. Any other text gives -1, and the default case
        // leaves the layout's own text and images unchanged.
        switch(connectSeries)
        {
            case "336MWA Series":
                printerModel = 1;
                break;
            case "316MWA Series":
                printerModel = 2;
                break;
            case "330MWC Series":
                printerModel =0;
                break;
            case "M7300 Series":
                printerModel = 3;
                break;
            case "220MNF Series":
                printerModel = 4;
                break;
            default:
                printerModel = -1;
                break;
        }
        switch (printerModel)
        {

            // Models 0, 1 and 2 share the same M7200 step strings and images.
            case 0:
            case 1:
            case 2:
            {
                // Step 1 text is built from two strings with the menu icon placed between them.
                CommonFunction.addOneImgToTextView(mStep1Tv, R.mipmap.menu,
                        getString(R.string.printer_connect_M7200_step1_first), getString(R.string.printer_connect_M7200_step1_sec),this);
                // Chinese with country "cn" gets the first image. Chinese with any other country,
                // and every other language, gets m2013_step_1_img2, so for example a zh-TW locale
                // shows m2013_step_1_img2.
                if (CommonFunction.getLocaleLanguage().equals("zh"))
                {
                    if (CommonFunction.getLocaleLanguageCountry().equals("cn"))
                    {
                        mStep1Iv.setImageResource(R.mipmap.m7200_step_1_img);
                    }
                    else
                    {
                        mStep1Iv.setImageResource(R.mipmap.m2013_step_1_img2);
                    }
                }
                else
                {
                    mStep1Iv.setImageResource(R.mipmap.m2013_step_1_img2);
                }
                mStep1Iv.setScaleType(ImageView.ScaleType.FIT_START);


                // Step 2 text is built from three strings with the up and down icons placed
                // between them.
                CommonFunction.addTwoImgToTextView(mStep2Tv, R.mipmap.go_up, R.mipmap.go_down,
                        getString(R.string.printer_connect_M7200_step2_first), getString(R.string.printer_connect_M7200_step2_sec), getString(R.string.printer_connect_M7200_step2_third), this);
                // Same locale rule as step 1: only zh plus "cn" uses m7200_step_2_img; every other
                // locale uses m7200_step_2_img2.
                if (CommonFunction.getLocaleLanguage().equals("zh"))
                {
                    if (CommonFunction.getLocaleLanguageCountry().equals("cn"))
                    {
                        mStep2Iv.setImageResource(R.mipmap.m7200_step_2_img);
                    }
                    else
                    {
                        mStep2Iv.setImageResource(R.mipmap.m7200_step_2_img2);
                    }
                }
                else
                {
                    mStep2Iv.setImageResource(R.mipmap.m7200_step_2_img2);
                }
                mStep2Iv.setScaleType(ImageView.ScaleType.FIT_START);

            }
            break;
            // Model 3 uses drawable resources instead of mipmaps, a set icon in step 1 and plain
            // text in step 2.
            case 3:
                CommonFunction.addOneImgToTextView(mStep1Tv, R.mipmap.set,
                        getString(R.string.printer_connect_M7300_step1_first), getString(R.string.printer_connect_M7300_step1_sec),this);
                if (CommonFunction.getLocaleLanguage().equals("zh"))
                {
                    if (CommonFunction.getLocaleLanguageCountry().equals("cn"))
                    {
                        mStep1Iv.setImageResource(R.drawable.m7300_step_1_img);
                    }
                    else
                    {
                        mStep1Iv.setImageResource(R.drawable.m7300_step_1_img2);
                    }
                }
                else
                {
                    mStep1Iv.setImageResource(R.drawable.m7300_step_1_img2);
                }
                mStep1Iv.setScaleType(ImageView.ScaleType.FIT_START);
                // LayoutParams sizes are in pixels, so both step images are fixed at 480 by 320 px
                // whatever the screen density.
                step1ImgLP.width = 480;
                step1ImgLP.height = 320;

                // getText keeps any styling spans in the string resource, which getString would
                // drop.
                mStep2Tv.setText(getText( R.string.printer_connect_M7300_step2_first));
                if (CommonFunction.getLocaleLanguage().equals("zh"))
                {
                    if (CommonFunction.getLocaleLanguageCountry().equals("cn"))
                    {
                        mStep2Iv.setImageResource(R.drawable.m7300_step_2_img);
                    }
                    else
                    {
                        mStep2Iv.setImageResource(R.drawable.m7300_step_2_img2);
                    }
                }
                else
                {
                    mStep2Iv.setImageResource(R.drawable.m7300_step_2_img2);
                }
                step2ImgLP.width = 480;
                step2ImgLP.height = 320;
                mStep2Iv.setScaleType(ImageView.ScaleType.FIT_START);
                break;
            // Model 4 follows the same pattern as models 0 to 2, with its own step strings and
            // images.
            case 4:
                CommonFunction.addOneImgToTextView(mStep1Tv, R.mipmap.menu,
                        getString(R.string.printer_connect_2013_step1_first), getString(R.string.printer_connect_2013_step1_sec),this);
                if (CommonFunction.getLocaleLanguage().equals("zh"))
                {
                    if (CommonFunction.getLocaleLanguageCountry().equals("cn"))
                    {
                        mStep1Iv.setImageResource(R.mipmap.m2013_step_1_img);
                    }
                    else
                    {
                        mStep1Iv.setImageResource(R.mipmap.m2013_step_1_img2);
                    }
                }
                else
                {
                    mStep1Iv.setImageResource(R.mipmap.m2013_step_1_img2);
                }
                mStep1Iv.setScaleType(ImageView.ScaleType.FIT_START);


                CommonFunction.addTwoImgToTextView(mStep2Tv, R.mipmap.go_up, R.mipmap.go_down,
                        getString(R.string.printer_connect_2013_step2_first), getString(R.string.printer_connect_2013_step2_sec), getString(R.string.printer_connect_2013_step2_third), this);
                if (CommonFunction.getLocaleLanguage().equals("zh"))
                {
                    if (CommonFunction.getLocaleLanguageCountry().equals("cn"))
                    {
                        mStep2Iv.setImageResource(R.mipmap.m2013_step_2_img);
                    }
                    else
                    {
                        mStep2Iv.setImageResource(R.mipmap.m2013_step_2_img2);
                    }
                }
                else
                {
                    mStep2Iv.setImageResource(R.mipmap.m2013_step_2_img2);
                }
                mStep2Iv.setScaleType(ImageView.ScaleType.FIT_START);
                break;
            default:
                break;
        }
    }

    /**
     * Only calls super. Tag intents delivered by foreground dispatch arrive here, and no tag data
     * is read from them.
     */
    @Override protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    /**
     * Loads an animated image resource into mSimpleDraweeView through a Fresco controller. When
     * the final image is set, the play button and a mask overlay are shown. Starting the animation
     * hides both; stopping it shows them again and holds the last frame.
     */
    private void loadGifFile(int fileId)
    {
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>()
        {
            @Override public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable)
            {
                // A still image gives a null animatable, so none of the play-button handling is
                // applied to it.
                if (animatable != null)
                {
                    Log.v(TAG, "gif loaded.");
                    // The listener can only be attached to Fresco's AnimatedDrawable2; other
                    // Animatable types are logged as loaded and left alone.
                    if (animatable instanceof AnimatedDrawable2)
                    {
                        AnimatedDrawable2 animatedDrawable = (AnimatedDrawable2)animatable;
                        {
                            Log.v(TAG, "Frame count:" + animatedDrawable.getFrameCount());
                            Log.v(TAG, "Duration:" + animatedDrawable.getLoopDurationMs());
                            Log.v(TAG, "LoopCount:" + animatedDrawable.getLoopCount());

                            mGifPlayButton.setVisibility(View.VISIBLE);
                            mSimpleDraweeView.getHierarchy().setOverlayImage(getResources().getDrawable(R.color.gifMaskColor));

                            animatedDrawable.setAnimationListener(new AnimationListener()
                            {
                                @Override public void onAnimationStart(AnimatedDrawable2 drawable)
                                {
                                    Log.v(TAG, "onAnimationStart");
                                    mGifPlayButton.setVisibility(View.INVISIBLE);
                                    mSimpleDraweeView.getHierarchy().setOverlayImage(null);
                                }

                                @Override public void onAnimationStop(AnimatedDrawable2 drawable)
                                {
                                    Log.v(TAG, "onAnimationStop, isRunning=" + drawable.isRunning());
                                    // The Handler binds to the calling thread's looper, so the
                                    // zero delay runs this after onAnimationStop returns and not
                                    // during it.
                                    new Handler().postDelayed(new Runnable()
                                    {
                                        public void run()
                                        {
                                            // Fetches the animatable again from the current
                                            // controller instead of using the callback's drawable;
                                            // the cast assumes it is still an AnimatedDrawable2.
                                            AnimatedDrawable2 animationDrawable = (AnimatedDrawable2)mSimpleDraweeView.getController().getAnimatable();
                                            mGifPlayButton.setVisibility(View.VISIBLE);
                                            mSimpleDraweeView.getHierarchy().setOverlayImage(getResources().getDrawable(R.color.gifMaskColor));
                                            // Frames are zero-based, so a 24-frame animation jumps
                                            // to frame 23 and stays on its final picture.
                                            animationDrawable.jumpToFrame(animationDrawable.getFrameCount() - 1);
                                        }
                                    }, 0);
                                }

                                @Override public void onAnimationReset(AnimatedDrawable2 drawable)
                                {
                                    Log.v(TAG, "onAnimationReset");
                                }

                                @Override public void onAnimationRepeat(AnimatedDrawable2 drawable)
                                {
                                }

                                @Override public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber)
                                {
                                    Log.v(TAG, "onAnimationFrame " + frameNumber + ", isRunning=" + drawable.isRunning());
                                }
                            });
                        }
                    }
                }
            }
        };
        // Fresco loads the resource through an android.resource URI built from the resource id.
        Uri gifFileUri = getUriFromDrawableRes(this,fileId);
        Log.v(TAG,gifFileUri.toString());
        AbstractDraweeController draweeController =
                Fresco.newDraweeControllerBuilder()
                        .setUri(gifFileUri)
                        .setControllerListener(listener)
                        .build();
        mSimpleDraweeView.setController(draweeController);
    }

    public Uri getUriFromDrawableRes(Context context, int id) {
        Resources resources = context.getResources();

        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id) + '/' + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
    }
    private void nfcInit()
    {
        /* 获取NFC设配器 */
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // A null adapter means the device has no NFC hardware; the shared flag then keeps onPause
        // and onResume away from nfcAdapter.
        if (nfcAdapter == null)
        {
            CommonVariables.isDeviceSupportNFC = false;
        }
        else
        {
            CommonVariables.isDeviceSupportNFC = true;
            // The intent targets this same class with SINGLE_TOP, so a tag seen while this screen
            // is on top is delivered to the running instance.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

            /* 配置过滤器 */
            filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
            try {
                // The wildcard MIME type lets NDEF messages of any data type match; it is a valid
                // type string, so the catch only logs.
                filter.addDataType("*/*");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                e.printStackTrace();
            }
            // Each inner tech array holds one class name, and Android matches a tag if all entries
            // of any one inner array match, so a tag with any one of NfcA, NfcF, NfcB or NfcV
            // qualifies.
            filters = new IntentFilter[]{filter};
            /* 处理 NfcA、NfcF、NfcB、NfcV 类型的标签信息 */
            techLists = new String[][]{ new String[]{ NfcA.class.getName() }, new String[]{ NfcF.class.getName() }, new String[]{ NfcB.class.getName() }, new String[]{ NfcV.class.getName() } };
        }
    }
}
