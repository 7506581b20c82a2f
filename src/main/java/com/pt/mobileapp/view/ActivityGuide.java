/*
 * Shows a four-page swipeable introduction, with images picked by the system language and a row of
 * dots marking the current page, and then opens MainActivity. onCreate builds the pages and their
 * adapter first, because the dot row is sized from the page list, and sets up NFC afterwards only
 * when it is enabled. Building the guide stores isFirstIn as false in the AppStartInfo
 * preferences. While NFC is enabled and supported, the activity claims tag intents in the
 * foreground between onResume and onPause, using the pending intent, filters and tech lists made
 * in nfcInit.
 */
package com.pt.mobileapp.view;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.utility.ActivityUtils;
import com.pt.mobileapp.presenter.utility.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导界面
 */
public class ActivityGuide extends AppCompatActivity {
    private ViewPager viewPager;
    private PagerAdapter mAdapter;
    /**
     * Holds the page views in display order; the adapter count and the dot row both take their
     * size from this list.
     */
    private List<View> mViews = new ArrayList<View>();

    private Button bt_home, bt_skip;//跳转至首页，快速跳过引导页至首页
    /**
     * Updated only by onPageSelected.
     */
    private int currentPage;
    /**
     * One dot per page, index-aligned with mViews.
     */
    private ImageView[] dotViews;

    //以下为关于NFC的相关变量
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter filter;
    private IntentFilter[] filters;
    private String[][] techLists;
    //引导页的图片显示，根据不同语言显示不同图片
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;

    SharedPreferences sf;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
        initDots();//轮播点的初始化
        if (CommonVariables.isStartNFC) {
            nfcInit();//初始化NFC
        }
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        LayoutInflater inflater = LayoutInflater.from(this);
        // All four pages come from the same layout and differ only in the image set on each one
        // below.
        View view1 = inflater.inflate(R.layout.guidance01, null);
        View view2 = inflater.inflate(R.layout.guidance01, null);
        View view3 = inflater.inflate(R.layout.guidance01, null);
        View view4 = inflater.inflate(R.layout.guidance01, null);

        bt_home = (Button) findViewById(R.id.to_Main);
        bt_skip = (Button) findViewById(R.id.to_skip);

        imageView1 = (ImageView) view1.findViewById(R.id.guidence1);
        imageView2 = (ImageView) view2.findViewById(R.id.guidence1);
        imageView3 = (ImageView) view3.findViewById(R.id.guidence1);
        imageView4 = (ImageView) view4.findViewById(R.id.guidence1);
        // An unmatched language falls through to the same images as Chinese, while English gets
        // the _2 and _en variants.
        if (CommonVariables.currentSystemLanguage.equals("zh"))//中文
        {
            if (CommonVariables.currentSystemLanguageCountry.equals("cn"))//简体中文
            {
                imageView1.setImageResource(R.mipmap.guidence1);
                imageView2.setImageResource(R.mipmap.guidence2);
                imageView3.setImageResource(R.mipmap.guidence3);
                imageView4.setImageResource(R.mipmap.guide_for_two_way_share);
            } else//繁体中文
            {
                imageView1.setImageResource(R.mipmap.guidence1);
                imageView2.setImageResource(R.mipmap.guidence2);
                imageView3.setImageResource(R.mipmap.guidence3);
                imageView4.setImageResource(R.mipmap.guide_for_two_way_share);
            }
        } else if (CommonVariables.currentSystemLanguage.equals("en"))//英文
        {
            imageView1.setImageResource(R.mipmap.guidence1_2);
            imageView2.setImageResource(R.mipmap.guidence2_2);
            imageView3.setImageResource(R.mipmap.guidence3_2);
            imageView4.setImageResource(R.mipmap.guide_for_two_way_share_en);
        } else//其他语言
        {
            imageView1.setImageResource(R.mipmap.guidence1);
            imageView2.setImageResource(R.mipmap.guidence2);
            imageView3.setImageResource(R.mipmap.guidence3);
            imageView4.setImageResource(R.mipmap.guide_for_two_way_share);
        }

        mViews.add(view1);
        mViews.add(view2);
        mViews.add(view3);
        mViews.add(view4);
        // Written as soon as the guide is built, before the user reaches the last page, so the
        // guide counts as seen however the user leaves it.
        SharedPreferencesUtils.putBoolean(ActivityGuide.this, "AppStartInfo", "isFirstIn", false); // 为了判断用户是否第一次使用引导
        mAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Views are only detached, not discarded, so mViews can hand the same view back
                // when the page is instantiated again.
                container.removeView(mViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mViews.get(position);
                container.addView(view);
                return view;
            }
        };
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
                // With four pages the last index is 3; there only the home button is visible, and
                // on pages 0 to 2 only the skip button is.
                if (currentPage == mViews.size() - 1) {
                    bt_skip.setVisibility(View.INVISIBLE);
                    bt_home.setVisibility(View.VISIBLE);
                } else {
                    bt_home.setVisibility(View.INVISIBLE);
                    bt_skip.setVisibility(View.VISIBLE);
                }
                // Highlights the dot whose index equals the selected page and resets all the
                // others.
                for (int position = 0; position < dotViews.length; position++) {
                    if (i == position) {
                        dotViews[position].setImageResource(R.drawable.dot_select);
                    } else {
                        dotViews[position].setImageResource(R.drawable.dot);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        bt_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityGuide.this, MainActivity.class);
                // When launched from outside the app, the incoming intent data is copied onto the
                // MainActivity intent so that it reaches the main screen.
                if (CommonVariables.gIsJumpFromOutsideApp) {
                    ActivityUtils.sendIntentData(intent, getIntent());
                }
                startActivity(intent);
                // Finishing removes the guide from the back stack, so Back does not return to it.
                finish();
            }
        });
        // Skip acts exactly like home; it is only shown on the earlier pages.
        bt_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityGuide.this, MainActivity.class);
                if (CommonVariables.gIsJumpFromOutsideApp) {
                    ActivityUtils.sendIntentData(intent, getIntent());
                }
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 导航轮播点
     */
    private void initDots() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dot_layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 10 pixels on each side separate the dots.
        params.setMargins(10, 0, 10, 0);
        // Sized from mViews, so initView must already have filled the list.
        dotViews = new ImageView[mViews.size()];
        for (int i = 0; i < dotViews.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            // Page 0 is shown first, so its dot starts out selected to match.
            if (i == 0) {//默认启动时，选中第一个dot
                imageView.setImageResource(R.drawable.dot_select);
            } else {
                imageView.setImageResource(R.drawable.dot);
            }
            dotViews[i] = imageView;
            dotViews[i].setLayoutParams(params);
            linearLayout.addView(dotViews[i]);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The support flag is set true by nfcInit only after an adapter is found.
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            // Foreground dispatch must be turned off before the activity leaves the foreground,
            // mirroring the enable call in onResume.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this activity as the current one in the shared CommonVariables each time it
        // returns to the foreground.
        CommonVariables.activity = this;
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void nfcInit() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Devices without NFC hardware get a null adapter; the flag is cleared so that onResume
        // and onPause skip dispatch.
        if (nfcAdapter == null) {
            CommonVariables.isDeviceSupportNFC = false;
            return;
        }
        CommonVariables.isDeviceSupportNFC = true;

        // SINGLE_TOP delivers a scanned tag to this running instance through onNewIntent instead
        // of starting a new one.
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);

        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException(e);
        }
        filters = new IntentFilter[]{filter};
        // Each inner array is one alternative, and a tag matches if it supports every tech in any
        // one of them, so any tag with NfcA, NfcF, NfcB or NfcV qualifies.
        techLists = new String[][]{new String[]{NfcA.class.getName()}, new String[]{NfcF.class.getName()},
                new String[]{NfcB.class.getName()}, new String[]{NfcV.class.getName()}};
    }
}
