package com.pt.mobileapp.view;

import dialogbean.GlobleDialog;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTabHost;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.jptabbar.DensityUtils;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import dialogbean.DialogBean;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import com.pt.mobileapp.presenter.utility.HttpUtil;
import com.pt.mobileapp.presenter.utility.Util;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;

/**
 * Screen that lists documents in tabs and shows the current printer's status bar. It also runs the
 * QR-code flow that joins a printer hotspot and sends it the phone's Wi-Fi details. Nearly all
 * state is shared through CommonVariables, so other screens see what this one writes. Background
 * threads here reach the views only through the Handler fields, which run on the main thread.
 */
public class ActivityPrintDocumentList extends AppCompatActivity
        implements IMainActivity,
        DocumentTabbarFragmentALL.OnFragmentInteractionListener,
        DocumentTabbarFragmentHistory.OnFragmentInteractionListener,
        DocumentTabbarFragmentWord.OnFragmentInteractionListener,
        DocumentTabbarFragmentPdf.OnFragmentInteractionListener,
        DocumentTabbarFragmentPPT.OnFragmentInteractionListener,
        DocumentTabbarFragmentXls.OnFragmentInteractionListener,
        DocumentTabbarFragmentOthers.OnFragmentInteractionListener {
    public static String TAG = "ActivityPrintDocumentList";
    
    private ListView documentListView;
    private Button mWifiDirect;
    private Button mWifiSetting;
    private ImageView mActionbarBackBtn;

    private FragmentTabHost mTabBar;
    private HorizontalScrollView mScrollView;
    private View mTabBarIndicator;
    private TabWidget mTabWidget;

    private static final String[] mTitles = {"微信", "通讯录", "发现", "我"};
    private static final int[] mSelectIcons = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private static final int[] mNormalIcon = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};

    /**
     * Parallel to mTextArray1: entry i of both arrays makes tab i. _onCreateInitTabBar loops over
     * this array's length and indexes mTextArray1 with the same i, so the two lengths must match.
     */
    private Class[] mFragmentArray = {DocumentTabbarFragmentHistory.class, DocumentTabbarFragmentWord.class,
            DocumentTabbarFragmentPPT.class, DocumentTabbarFragmentXls.class, DocumentTabbarFragmentPdf.class,
            DocumentTabbarFragmentOthers.class};
    private String mTextArray[] = {"最近", "Word", "PPT", "Xls", "Pdf", "其他"};
    private int mTextArray1[] = {R.string.latest, R.string.word, R.string.ppt, R.string.xls, R.string.pdf,
            R.string.others};

    private int[] location = new int[2];

    private boolean mSearchingPrintDevicesBooleaan = false;
    private EditText mEditText;
    private ImageButton mQRButton;
    private TextView mQRTip;

    private CountDownTimer timer;
    /**
     * Codes accepted by setPrinterStatus. NOT_CONNECTED2 shows the second connected layout at the
     * tall height, which updateUIHandler uses when a known printer is unreachable.
     */
    public static final int PRINTER_STATUS_NOT_CONNECTED = 0;
    public static final int PRINTER_STATUS_SEARCHING = 1;
    public static final int PRINTER_STATUS_CONNECTED = 2;
    public static final int PRINTER_STATUS_NOT_CONNECTED2 = 3;
    
    private ImageView mPrinterStatusImageView;

    private View.OnClickListener mOnClickLisnter;


    private ConstraintLayout mPrinterStatusLayout;
    private ConstraintLayout mPrinterStatusNotConnectedLayout;
    private ConstraintLayout mPrinterStatusSearchingLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout2;

    private LinearLayout mConnectingPirnterLayout;
    private LinearLayout mQRScanLayout;
    private LinearLayout mIxteMexLayout;
    private TextView mSearchingTv;

    private ConstraintLayout mPrinterViewLayout;
    private TextView mPrinterViewTextView;

    private boolean ixteMexDevicesBoolean = true;
    
    private IntentFilter filter;
    private NfcAdapter nfcAdapter;
    private IntentFilter[] filters;
    private String[][] techLists;
    private PendingIntent pendingIntent;
    private IxteMexDevicesPresenter mIxteMexDevicesPresenterQR = null;
    AlertDialog mQRWifidirectDialog;
    private boolean mIsWifi = false;
    private CheckBox mWifiCheck;
    private EditText mWifiSSID;
    private Dialog mQRscanTipDialog;
    private EditText mWifiPass;
    private String mWifiSSIDName = "";
    private boolean mConnectedWifiHasPassword;
    private String passStr = "";

    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();
    private int mRequestCode = -1;
    private int mResultCode;

    private Intent mData;
    private LayoutInflater mLayoutInflater;

    /**
     * Dialog kinds for showDialog and showDialog1. They choose the button labels and what each
     * button does.
     */
    public static final int GPS_DIALOG = 0;
    public static final int RECONNECT_DIALOG = 1;
    public static final int PERMISSION_DIALOG = 2;

    private Dialog dialog;
    
    private int tabWidth;
    private int scroll;
    TextView mGoOn;

    /**
     * Both flags are written by updateConnectWIFIResult and polled by connectWIFIThread. Close
     * turning true means the join attempt has ended, and Result then says whether it succeeded.
     * Each retry sets both back to false before it reconnects.
     */
    private boolean m_connectWIFIResult = false;
    private boolean m_connectWIFIClose = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Must be set before the status thread starts at the end of onCreate, because that
            // thread exits as soon as gAPPCurrentRunningUI names another screen.
            CommonVariables.gAPPCurrentRunningUI = "ActivityPrintDocumentList";
            // The first updateUIHandler pass reads this and shows a disconnected printer at once.
            // Later passes wait for repeated misses instead.
            CommonVariables.isFirstTimeEnterCurrentUI = true;

            setContentView(R.layout.activity_print_document_list);

            CommonVariables.gAPPCurrentActivity = this;
            CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this);

            mIxteMexDevicesPresenterQR = new IxteMexDevicesPresenter(getApplicationContext(), this);

            // Order matters: the click listener must exist before _onCreateInitPrinterStatus hands
            // it to the layouts. setPrinterStatus, called just below, needs the views bound by
            // both the action bar and printer status init.
            _onCreateInitOnClickLisnter();
            _onCreateInitTabBar();
            _onCreateInitActionBar();
            _onCreateInitPrinterStatus();
            _onCreateInitOthers();

            // The handler runs this message only after onCreate returns, so it refines the status
            // set directly below rather than being overwritten by it.
            updateUIHandler.sendEmptyMessage(0);

            mActionbarBackBtn = (ImageView) findViewById(R.id.actionbar_back_btn);
            mActionbarBackBtn.setVisibility(View.VISIBLE);
            mActionbarBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                setPrinterStatus(PRINTER_STATUS_SEARCHING);
            }
            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                setPrinterName();
                setPrinterStatus(PRINTER_STATUS_CONNECTED);
                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
            } else {
                if (CommonVariables.gAPPCurrentUsePrinterName != null) {
                    setPrinterName();
                }
                setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
            }

            // Polls the connection state until another screen becomes current or USB printing
            // starts.
            new updateAPPCurrentUsePrinterConnectStatus().start();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept outside the try so NFC setup still runs if the UI setup above threw.
        if (CommonVariables.isStartNFC) {
            nfcInit();
        }
    }

    /**
     * Scan row and add-printer row forward to mQRButton and mPrinterViewLayout, so each action has
     * a single code path. The searching and connected layouts also get this listener but match
     * neither branch, so their taps do nothing here.
     */
    private void _onCreateInitOnClickLisnter() {
        mOnClickLisnter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQRScanLayout == v){
                    mQRButton.performClick();
                } else if (mIxteMexLayout == v) {
                    mPrinterViewLayout.performClick();
                }

            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Pairs with enableForegroundDispatch in onResume; Android requires foreground dispatch to
        // be disabled before the activity leaves the foreground. nfcAdapter is non-null whenever
        // isDeviceSupportNFC is true, since nfcInit sets both.
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Marks this screen current again so the new status thread below keeps looping. A thread
        // from the earlier visit exits once another screen changed this value.
        CommonVariables.gAPPCurrentRunningUI = "ActivityPrintDocumentList";

        new updateAPPCurrentUsePrinterConnectStatus().start();

        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
            setPrinterStatus(PRINTER_STATUS_SEARCHING);
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
                // Restores 11000, the same value the search thread writes back when Wi-Fi stays
                // off.
                CommonVariables.gSearchingPrintTime = 11000;
            }

            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                setPrinterStatus(PRINTER_STATUS_CONNECTED);
                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                setPrinterName();

                // gConnectedToast is raised after a QR hotspot connection. It is turned into
                // gAlreadyConnected here once and then cleared, so it is consumed only on the
                // first restart after connecting.
                if (CommonVariables.gConnectedToast) {
                    CommonVariables.gAlreadyConnected = true;
                    CommonVariables.gConnectedToast = false;
                }
            } else {
                updateUIHandler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        Log.e(TAG, "******" + uri.toString());
    }

    /**
     * Builds the two-line label "name or SSID" + newline + IP or MAC. Modes 0 and 2 show the
     * printer name; any other mode shows the Wi-Fi SSID. gAPPCurrentPrinterUseWiFiSSID must be
     * non-null whenever a printer name is set, because its length is read first.
     */
    public void setPrinterName() {
        if (CommonVariables.gAPPCurrentUsePrinterName != null) {

            if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.length() <= 16) {
                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }

            } else {
                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else {
                    // Only SSIDs longer than 16 characters lose their first 10 characters. For
                    // example, "DIRECT-ab-Printer01" (19 chars) shows as "Printer01". A DIRECT-
                    // SSID of 16 characters or fewer is shown whole by the branch above.
                    if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.toLowerCase().startsWith("DIRECT-".toLowerCase())) {
                        mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID.substring(10) + "\n" +CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                    } else {
                        mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                    }
                }
            }
        }
    }

    private void _onCreateInitTabBar() {

        mTabBar = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mScrollView = (HorizontalScrollView) findViewById(R.id.mScrollView);

        // Tab tag and tab label are both the localized string, so two tabs with the same text
        // would share a tag.
        mTabBar.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        int count = mFragmentArray.length;
        for (int i = 0; i < count; i++) {

            TabHost.TabSpec tabSpec = mTabBar.newTabSpec(getString(mTextArray1[i])).setIndicator(getString(mTextArray1[i]));
            mTabBar.addTab(tabSpec, mFragmentArray[i], null);
        }
        mTabWidget = mTabBar.getTabWidget();
        
        // A quarter of the screen width per tab, so four tabs are visible and the six-tab strip is
        // 1.5 screens wide inside the HorizontalScrollView. On a 1080 px screen each tab is 270 px
        // and the strip is 1620 px.
        tabWidth = getWindowManager().getDefaultDisplay().getWidth() / 4;
        
        // Indexes 0 to 5 are written out by hand and assume exactly six tabs; changing
        // mFragmentArray means changing these lines and the multiplier of 6 below.
        mTabWidget.getChildAt(0).setLayoutParams(new LinearLayout.LayoutParams(tabWidth * 1, LinearLayout.LayoutParams.MATCH_PARENT));
        mTabWidget.getChildAt(1).setLayoutParams(new LinearLayout.LayoutParams(tabWidth * 1, LinearLayout.LayoutParams.MATCH_PARENT));
        mTabWidget.getChildAt(2).setLayoutParams(new LinearLayout.LayoutParams(tabWidth * 1, LinearLayout.LayoutParams.MATCH_PARENT));
        mTabWidget.getChildAt(3).setLayoutParams(new LinearLayout.LayoutParams(tabWidth * 1, LinearLayout.LayoutParams.MATCH_PARENT));
        mTabWidget.getChildAt(4).setLayoutParams(new LinearLayout.LayoutParams(tabWidth * 1, LinearLayout.LayoutParams.MATCH_PARENT));
        mTabWidget.getChildAt(5).setLayoutParams(new LinearLayout.LayoutParams(tabWidth * 1, LinearLayout.LayoutParams.MATCH_PARENT));
        mTabWidget.setMinimumWidth(tabWidth * 6);
        for (int i = 0; i < mTabWidget.getChildCount(); i++) {
            mTabWidget.getChildAt(i).setScrollbarFadingEnabled(true);
            TextView textView = (TextView) mTabWidget.getChildAt(i).findViewById(android.R.id.title);
            // TextView.setTextSize(float) is in sp, so the labels follow the user's font scale.
            textView.setTextSize(10);
            
        }
        // The caller picks the opening tab with the "TabPosition" extra; without it the first tab
        // opens.
        int defIndex = getIntent().getIntExtra("TabPosition", 0);
        mTabBar.setCurrentTab(defIndex);
        scroll = defIndex;
        
        // Posted instead of run inline so the scroll happens after onCreate, once the tab strip
        // has a width.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The furthest scroll is 2 × tabWidth, because the strip is 6 tabs wide and the
                // view shows 4. Tabs 1 and 2 scroll by their own index; tabs 3 to 5 use that
                // maximum. With 270 px tabs, tab 4 scrolls to 540 px and tabs 2 to 5 are visible.
                if (scroll > 0 && scroll <3) {
                    mScrollView.scrollTo(scroll * tabWidth,0);
                } else {
                    if (scroll != 0) {
                        mScrollView.scrollTo(tabWidth * 2, 0);
                    }
                }
            }
        }, 10);
    }

    private void _onCreateInitActionBar() {
        //init
        mPrinterViewLayout = (ConstraintLayout) findViewById(R.id.printer_view_layout);
        mPrinterViewTextView = (TextView) findViewById(R.id.printer_view_tv);
        mQRButton = (ImageButton) findViewById(R.id.actionbar_help_btn);
        mQRTip = (TextView) findViewById(R.id.actionbar_qr_tip);
        mPrinterStatusImageView = (ImageView) findViewById(R.id.printer_view_iv);
        mTabBarIndicator = findViewById(R.id.indicator_for_fragment_tabbar_print);

        //scan
        mQRButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'扫一扫'按钮功能，mQRButton click.");
                // Left true so onResume carries the scan on after the user returns from Wi-Fi
                // settings or a permission prompt. It is cleared only once the scanner screen is
                // opened or location is found switched off.
                CommonVariables.mQRButtonBoolean = true;
                CommonVariables.gIsAPPCallSystemActivity = false;

                // Prevents a second tap from opening the scanner while it is already marked open.
                if (!CommonVariables.gIsShowQRActivityBoolean) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫一扫界面未标记为打开.");
                    CommonFunction.queryWifiStateThread(ActivityPrintDocumentList.this);
                    if (CommonVariables.gCurrentSystemWiFiState) {
                        CommonVariables.gSettingWifiDialogShowing = false;
                        CommonFunction.scanFitPermission(ActivityPrintDocumentList.this);
                    } else {
                        CommonFunction.showSystemWifiSettingDia(ActivityPrintDocumentList.this);
                    }
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫一扫界面已标记为打开");
                }
            }
        });
        mQRTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQRButton.performClick();
            }
        });
        mPrinterViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterViewLayout click.");
                // Left true so onResume retries the search after Wi-Fi settings or the location
                // prompt. Every branch that starts the search clears it.
                CommonVariables.mPrinterViewLayoutBoolean = true;

                CommonFunction.queryWifiStateThread(ActivityPrintDocumentList.this);
                if (CommonVariables.gCurrentSystemWiFiState) {

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                            "是否正在搜索打印机功能(true:正在搜索, false:未搜索), mSearchingPrintDevicesBooleaan:" + mSearchingPrintDevicesBooleaan);

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                            "是否正在搜索打印机功能(true:正在搜索, false:未搜索), mSearchingPrintDevicesBooleaan:" + mSearchingPrintDevicesBooleaan);

                    // Taken from the shared counter each tap, so a search started from another
                    // screen also blocks a second one here.
                    if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                        mSearchingPrintDevicesBooleaan = true;
                    } else {
                        mSearchingPrintDevicesBooleaan = false;
                    }

                    if (!mSearchingPrintDevicesBooleaan) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动搜索打印机功能.");
                        // From API 23, scanning for Wi-Fi printers needs location services on and
                        // ACCESS_COARSE_LOCATION granted, so both are checked before searching.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            if (!Util.isOPen(ActivityPrintDocumentList.this)) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启");
                                showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), GPS_DIALOG);
                            } else {
                                //只有ACCESS_COARSE_LOCATION同意之后，才去搜索打印机
                                int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(ActivityPrintDocumentList.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                                if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                    // Request code 0 reaches the final else of
                                    // onRequestPermissionsResult, which opens the printer list
                                    // once location is granted.
                                    ActivityCompat.requestPermissions(ActivityPrintDocumentList.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                                } else {
                                    CommonVariables.mPrinterViewLayoutBoolean = false;
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                        // Mode 1, the mode the QR hotspot flow stores, gets a
                                        // reconnect prompt instead of going straight to the
                                        // printer list.
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                            if (!CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>") &&
                                                    !CommonVariables.gSystemCurrentSSID.equals("") &&
                                                    !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x") &&
                                                    CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                                //弹出'是否重新连接到打印机曾经连接的Wi-Fi'提示框
                                                showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gSystemCurrentSSID + getString(R.string.reconnect_2), RECONNECT_DIALOG);
                                            }
                                        } else {
                                            // Searching means opening ActivityPrinterList with
                                            // gIsRefresh set. The counter increment makes the
                                            // status bar show searching until a search ends it.
                                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                                CommonVariables.gIsRefresh = true;

                                                mSearchingPrintDevicesBooleaan = false;
                                                mSearchingPrintDevicesBooleaan = true;
                                                CommonVariables.gSearchingPrintDevicesCount = CommonVariables.gSearchingPrintDevicesCount + 1;
                                            }
                                        }
                                    } else {

                                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                            CommonVariables.gIsRefresh = true;
                                            mSearchingPrintDevicesBooleaan = false;
                                            mSearchingPrintDevicesBooleaan = true;
                                            CommonVariables.gSearchingPrintDevicesCount = CommonVariables.gSearchingPrintDevicesCount + 1;
                                        }
                                    }
                                }
                            }
                        } else {
                            CommonVariables.mPrinterViewLayoutBoolean = false;
                            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                    if (!CommonVariables.gCurrentSSID.equals("<unknown ssid>") &&
                                            !CommonVariables.gCurrentSSID.equals("") &&
                                            !CommonVariables.gCurrentSSID.toLowerCase().contains("0x") &&
                                            CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                        //弹出'是否重新连接到打印机曾经连接的Wi-Fi'提示框
                                        showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gCurrentSSID + getString(R.string.reconnect_2), RECONNECT_DIALOG);
                                    }
                                } else {

                                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                        CommonVariables.gIsRefresh = true;
                                        mSearchingPrintDevicesBooleaan = false;
                                        mSearchingPrintDevicesBooleaan = true;
                                        CommonVariables.gSearchingPrintDevicesCount = CommonVariables.gSearchingPrintDevicesCount + 1;
                                    }
                                }
                            } else {

                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                    CommonVariables.gIsRefresh = true;
                                    mSearchingPrintDevicesBooleaan = false;
                                    mSearchingPrintDevicesBooleaan = true;
                                    CommonVariables.gSearchingPrintDevicesCount = CommonVariables.gSearchingPrintDevicesCount + 1;
                                }
                            }
                        }
                    }
                } else {
                    CommonFunction.showSystemWifiSettingDia(ActivityPrintDocumentList.this);
                }

            }
        });
    }

    //set status visibility
    public void setPrinterStatus(int status) {

        // All four status layouts are hidden first, then one is shown. The searching layout is
        // GONE while the others stay INVISIBLE and keep their space. Touches views, so this must
        // run on the main thread.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mPrinterStatusLayout.getLayoutParams();
        mPrinterStatusNotConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusSearchingLayout.setVisibility(View.GONE);
        mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);
        SimpleDraweeView draweeView = (SimpleDraweeView) findViewById(R.id.printer_status_searching_iv);
        // The controller is rebuilt on every call so the searching animation auto-plays whenever
        // the status changes.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://" + getPackageName() + "/2131230896"))
                .build();
        draweeView.setController(controller);
        switch (status) {
            case PRINTER_STATUS_NOT_CONNECTED:
                // 144 dp is the tall bar with the function row; at density 3.0 that is 432 px.
                layoutParams.height = DensityUtils.dp2px(this, 144);
                mPrinterStatusLayout.setLayoutParams(layoutParams);

                mPrinterStatusNotConnectedLayout.setVisibility(View.VISIBLE);
                mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                mPrinterStatusLayout.setVisibility(View.VISIBLE);
                break;
            // Leaves every status layout hidden and the bar height unchanged from the previous
            // state.
            case PRINTER_STATUS_SEARCHING:
                break;
            case PRINTER_STATUS_CONNECTED:
                mPrinterStatusConnectedLayout.setVisibility(View.VISIBLE);
                mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);
                mConnectingPirnterLayout.setVisibility(View.GONE);
                // Collapses to a single 54 dp row once connected, because the function row is
                // GONE.
                layoutParams.height = DensityUtils.dp2px(this, 54);
                mPrinterStatusLayout.setLayoutParams(layoutParams);
                break;
            case PRINTER_STATUS_NOT_CONNECTED2:
                mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
                mPrinterStatusConnectedLayout2.setVisibility(View.VISIBLE);
                layoutParams.height = DensityUtils.dp2px(this, 144);
                mPrinterStatusLayout.setLayoutParams(layoutParams);

                mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                break;
        }

    }

    //周期性检测当前打印机的连接状态，离开当前界面后退出
    public class updateAPPCurrentUsePrinterConnectStatus extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
                // updateUSBModeUI reads this flag so it does not start a second poller.
                isUpdatePrinterStatusThreadOpen = true;
                boolean isFinish = true;
                while (isFinish) {
                    if (CommonVariables.gAPPCurrentRunningUI != "ActivityPrintDocumentList") {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "退出来自->MainActivity 的'更新打印机连接状态(updateAPPCurrentUsePrinterConnectStatus)'线程");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
                        isUpdatePrinterStatusThreadOpen = false;
                        isFinish = false;
                    } else {
                        if (!CommonVariables.gUSBPrintUsingStates) {
                            if (!CommonVariables.gUSBPrintUsingStates) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤前)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + "(size:" + CommonVariables.gSystemCurrentSSID.length() + ")");
                                // Android reports SSIDs wrapped in double quotes. Swapping them
                                // for spaces and trimming turns "\"Office\"" into "Office", so the
                                // comparisons below use the bare name.
                                CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.replace('"', ' ').trim();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤后)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + "(size:" + CommonVariables.gSystemCurrentSSID.length() + ")");
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {

                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                            "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");

                                    Thread.sleep(30000); //30s
                                    continue;
                                }

                                //判断gSystemCurrentSSID与gAPPCurrentSSID是否一致
                                if (CommonVariables.gAPPCurrentSSID != null && CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)) {
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                        if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                        } else {
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                        }
                                        // UI refresh is skipped during a search so the searching
                                        // state is not overwritten.
                                        if (!mSearchingPrintDevicesBooleaan) {
                                            updateUIHandler.sendEmptyMessage(0);
                                        }
                                        Thread.sleep(5000); //5s
                                    } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                                        IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", mIxteMexDevicesPresenter:" + mIxteMexDevicesPresenter);

                                        // With no stored IP the probe is skipped, the status keeps
                                        // its last value, and the bar is still refreshed.
                                        if (CommonVariables.gAPPCurrentUsePrinterIPOrMAC != null && CommonVariables.gAPPCurrentUsePrinterIPOrMAC.length() > 0) {
                                            if (mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC)) {
                                                if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                                } else {
                                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                                }

                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功(gAPPCurrentUsePrinterConnectStatus:true");
                                            } else {
                                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功(gAPPCurrentUsePrinterConnectStatus:false");
                                            }
                                        }

                                        if (!mSearchingPrintDevicesBooleaan) {
                                            updateUIHandler.sendEmptyMessage(0);
                                        }
                                        Thread.sleep(3000); //3s
                                        continue;
                                    } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");
                                        Thread.sleep(30000); //30s
                                        continue;
                                    }
                                } else {

                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(APP与System连接的SSID不同, 来自->" + CommonVariables.gAPPCurrentRunningUI + ")System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {

                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");
                                        Thread.sleep(30000); //30s
                                        continue;
                                    } else {
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                        if (!mSearchingPrintDevicesBooleaan) {
                                            updateUIHandler.sendEmptyMessage(0);
                                        }
                                        Thread.sleep(2000); //2s
                                        continue;
                                    }
                                }

                            }
                            continue;
                        }
                        isUpdatePrinterStatusThreadOpen = false;
                        isFinish = false;
                    }
                }
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                e.printStackTrace();
            }
        }
    }

    /**
     * Set and cleared by updateAPPCurrentUsePrinterConnectStatus; updateUSBModeUI checks it before
     * starting another poller.
     */
    public boolean isUpdatePrinterStatusThreadOpen = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            // Runs after super.onBackPressed, which has already started finishing the screen.
            // Failures while clearing are logged and do not block leaving.
            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
            CommonVariables.gPrintFaxPreviewJobPath.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Three stages. First it resumes a search started from the printer bar, then a scan started
     * from the QR button. Only if neither was pending does it offer, once per entry into the app,
     * to switch back to the printer hotspot stored in preferences.
     */
    @Override
    protected void onResume() {
        super.onResume();

        CommonVariables.gIsActivityScanner = false;
        CommonVariables.activity = this;
        CommonVariables.gAPPCurrentActivity = this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this);

        if (CommonVariables.mPrinterViewLayoutBoolean) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                    "CommonVariables.mPrinterViewLayoutBoolean " + CommonVariables.mPrinterViewLayoutBoolean + " enter");

            // Any state other than enabling or enabled sends the user to the Wi-Fi settings
            // dialog.
            if (CommonVariables.gWifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLING &&
                    CommonVariables.gWifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                CommonFunction.showSystemWifiSettingDia(ActivityPrintDocumentList.this);
            } else {

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                PermissionManager manager = new PermissionManager(ActivityPrintDocumentList.this);
                if (Util.isOPen(ActivityPrintDocumentList.this)) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务已打开");
                    //只有ACCESS_COARSE_LOCATION同意之后，才去搜索打印机

                    if (manager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                            CommonVariables.gIsAlreadyInApp = true;

                            CommonVariables.gIsRefresh = true;
                            CommonVariables.mPrinterViewLayoutBoolean = false;
                            mSearchingPrintDevicesBooleaan = false;
                            mSearchingPrintDevicesBooleaan = true;
                            CommonVariables.gSearchingPrintDevicesCount = CommonVariables.gSearchingPrintDevicesCount + 1;
                        }
                    }
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务未打开");
                    CommonVariables.mPrinterViewLayoutBoolean = false;
                }
            }
        }

        if (CommonVariables.mQRButtonBoolean) {

            if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING || CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                PermissionManager manager = new PermissionManager(ActivityPrintDocumentList.this);
                // From API 26 the scanner needs both camera and location. Below that, camera alone
                // is enough.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Android 系统版本大于等于8.0，进入扫码界面需同时检测拍照、扫码权限");
                    if (Util.isOPen(ActivityPrintDocumentList.this)) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务已打开");
                        if (manager.checkPermissionIsOpen(Manifest.permission.CAMERA) && manager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                // Cleared only when the scanner actually opens, so a missing
                                // permission leaves the scan pending for the next resume.
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务未打开");
                        CommonVariables.mQRButtonBoolean = false;
                    }
                } else {
                    if (manager.checkPermissionIsOpen(Manifest.permission.CAMERA)) {
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                            CommonVariables.mQRButtonBoolean = false;
                        }
                    }
                }
            }

        } else if (!CommonVariables.gIsActivityScanner && !CommonVariables.gSettingWifiDialogShowing
                && !CommonVariables.gIsSettingPrinterWifi && !CommonVariables.gIsAlreadyInApp) {
            CommonVariables.gIsAlreadyInApp = true;

            // SSID and password of the printer hotspot are saved under "PrinterSSid" and
            // "PrinterPass". An empty SSID means none is stored, and nothing is offered.
            SharedPreferences sharedPreferences = getSharedPreferences("PrinterConnectInfo", Context.MODE_PRIVATE);
            String SSID = sharedPreferences.getString("PrinterSSid", "");
            String password = sharedPreferences.getString("PrinterPass", "");

            if (!SSID.equals("")) {
                if (CommonVariables.gWifiManager != null) {
                    if (CommonVariables.gWifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED) {
                        if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                            if (CommonVariables.gSystemCurrentSSID != null) {
                                // A system SSID that is empty, contains "unknown ssid" or contains
                                // "0x" counts as no usable network. Then the dialog appears only
                                // if the Wi-Fi state is not COMPLETED.
                                if (CommonVariables.gSystemCurrentSSID != "" && !CommonVariables.gSystemCurrentSSID.equals("") && !CommonVariables.gSystemCurrentSSID.contains("unknown ssid") && !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")) {
                                    // The last argument to showExchangeToAPDialog is 1 when the
                                    // phone is not fully connected and 2 when it is fully
                                    // connected to some other network. Already sitting on the
                                    // stored hotspot and connected shows nothing.
                                    if (SSID.equals(CommonFunction.filterString(CommonVariables.gSystemCurrentSSID))) {
                                        if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                            CommonFunction.showExchangeToAPDialog(this, SSID, password, 1);
                                        }

                                    } else {

                                        if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                            CommonFunction.showExchangeToAPDialog(this, SSID, password, 1);
                                        } else {
                                            CommonFunction.showExchangeToAPDialog(this, SSID, password, 2);
                                        }
                                    }

                                } else {
                                    if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                        CommonFunction.showExchangeToAPDialog(this, SSID, password, 1);
                                    }
                                }
                            } else {
                                CommonFunction.showExchangeToAPDialog(this, SSID, password, 1);
                            }
                        }
                    }
                }
            }
        }

        // Pairs with disableForegroundDispatch in onPause.
        if (CommonVariables.isStartNFC) {
            if (CommonVariables.isDeviceSupportNFC) {
                nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
            }
        }
    }

    private void _onCreateInitPrinterStatus() {
        mPrinterStatusLayout = (ConstraintLayout) findViewById(R.id.printer_status_layout);
        mPrinterStatusNotConnectedLayout = (ConstraintLayout) findViewById(R.id.printer_status_not_connected_layout);
        mPrinterStatusSearchingLayout = (ConstraintLayout) findViewById(R.id.printer_status_searching_layout);
        mPrinterStatusConnectedLayout = (ConstraintLayout) findViewById(R.id.printer_status_connected_layout);
        mPrinterStatusConnectedLayout2 = (ConstraintLayout) findViewById(R.id.printer_status_connected_layout2);
        mQRScanLayout = (LinearLayout) findViewById(R.id.scan_qrcode_layout);
        mIxteMexLayout = (LinearLayout) findViewById(R.id.add_printer_layout);
        mConnectingPirnterLayout = (LinearLayout) findViewById(R.id.app_function_layout);
        mSearchingTv = (TextView) findViewById(R.id.printer_status_searching_tv);

        // Search, scan, searching and both connected layouts share mOnClickLisnter; only the scan
        // and search rows react to it.
        mIxteMexLayout.setOnClickListener(mOnClickLisnter);
        mQRScanLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusSearchingLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout2.setOnClickListener(mOnClickLisnter);
        // An empty listener still makes the view clickable, so taps on the not-connected area stop
        // here.
        mPrinterStatusNotConnectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Replaces the shared listener set a few lines above, so taps on this layout only log.
        mPrinterStatusConnectedLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterStatusNotConnectedLayout click.");
            }
        });
    }

    private void _onCreateInitOthers() {

    }

    /**
     * When the GPS provider is off, opens the system location settings with request code 0; when
     * it is on, only logs.
     */
    public void openGPS() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS已启动");
        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS未启动, 请启动GPS");
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0);
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    /**
     * Plain AlertDialog version of the GPS and reconnect prompts. Unlike showDialog1, confirming a
     * reconnect here starts ixteMexDevicesThread directly.
     */
    public void showDialog(int titleId, String message, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(titleId);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == GPS_DIALOG) {
                    openGPS();
                } else if (type == RECONNECT_DIALOG) {
                    setPrinterStatus(PRINTER_STATUS_SEARCHING);
                    mSearchingPrintDevicesBooleaan = true;
                    CommonVariables.gSearchingPrintDevicesCount = CommonVariables.gSearchingPrintDevicesCount + 1;
                    try {
                        new ixteMexDevicesThread().start();
                    } catch (Exception ex) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        ex.printStackTrace();
                    }
                }
            }
        });
        builder.setNegativeButton(R.string.scan_Cancel_Title_Btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Custom-layout prompt shared by the GPS, reconnect and permission cases. The reconnect dialog
     * puts confirm on the left button (which 0) and cancel on the right (which 2). The other two
     * kinds put cancel on the left and their action on the right.
     */
    public void showDialog1(int titleId, String content, final int type) {
        DialogBean bean = new DialogBean();
        bean.setCancelable(true);
        bean.setOutCancelable(false);
        bean.setTitle(getString(titleId));
        bean.setContent(content);
        if (type == GPS_DIALOG) {
            bean.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
        } else if (type == RECONNECT_DIALOG) {
            bean.setRightButtonText(getString(R.string.scan_Cancel_Title_Btn));
        } else if (type == PERMISSION_DIALOG) {
            bean.setRightButtonText(getString(R.string.setting));
        }
        if (type == RECONNECT_DIALOG) {
            bean.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
        } else {
            bean.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
        }
        bean.setButtonType(DialogBean.DialogButtonType.TwoButton);
        bean.setLayoutResID(R.layout.my_dialog);
        bean.setListener(new DialogBean.DialogClickListener() {
            @Override
            public void onClick(int which) {
                if (which == 0) {
                    if (type == GPS_DIALOG) {
                        // Uses the activity field, not a listener argument, so it always acts on
                        // the dialog created at the end of this method.
                        ActivityPrintDocumentList.this.dialog.cancel();
                        CommonVariables.mPrinterViewLayoutBoolean = false;
                    } else if (type == RECONNECT_DIALOG) {
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                            CommonVariables.gIsRefresh = true;
                            mSearchingPrintDevicesBooleaan = false;
                            mSearchingPrintDevicesBooleaan = true;
                            CommonVariables.gSearchingPrintDevicesCount = CommonVariables.gSearchingPrintDevicesCount + 1;
                            ActivityPrintDocumentList.this.dialog.dismiss();
                        }
                    } else {
                        ActivityPrintDocumentList.this.dialog.cancel();
                    }
                } else if (which == 2) {
                    ActivityPrintDocumentList.this.dialog.dismiss();
                    if (type == GPS_DIALOG) {
                        openGPS();
                    } else if (type == RECONNECT_DIALOG) {
                        ActivityPrintDocumentList.this.dialog.cancel();
                    } else if (type == PERMISSION_DIALOG) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Builds a "package:<name>" URI so the settings screen opens on this app's
                        // details, where the user can grant denied permissions.
                        intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                        startActivity(intent);
                    }
                }
            }
        });
        // Only one such dialog is kept. The previous one is cancelled before the field is
        // replaced, so the listener above always closes the current dialog.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        dialog = new GlobleDialog(this, R.style.theme_dialog_alert, bean);
        dialog.show();
    }

    //搜索打印机
    public class ixteMexDevicesThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                PTWifiManager mWifiAdmin = new PTWifiManager(getApplicationContext());
                mWifiAdmin.openDeviceWIFI();

                try {
                    int x = 0;
                    while (true) {

                        Thread.sleep(1000);
                        mWifiAdmin.getWifiState();
                        x = x + 1;
                        if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_DISABLING) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                        } else if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_DISABLED) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                        } else if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_ENABLING) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                        } else if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_ENABLED) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                            break;
                        }

                        if (x >= 8) {
                            mSearchingPrintDevicesBooleaan = false;
                            // Goes through the handler because the alert and status change touch
                            // views, which this thread cannot do.
                            showAlertDialogHandler.sendEmptyMessage(0);
                            // The search counter and timer are reset only when Wi-Fi ended fully
                            // disabled. A Wi-Fi still enabling keeps them.
                            if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_DISABLED) {
                                CommonVariables.gSearchingPrintDevicesCount = 0;
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                CommonVariables.gSearchingPrintTime = 11000;
                            }

                            return;
                        }
                    }
                } catch (Exception ex) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    ex.printStackTrace();
                    return;
                }

                IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());
                if (IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "System当前SSID:" + CommonVariables.gSystemCurrentSSID + ", 需要启动搜索Bonjour打印机设备");
                    mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
                }
                mIxteMexDevicesPresenter.searchSoftAPPrinterDevices();
                ixteMexDevicesBoolean = false;
                // Loops until checkAllowAccessExpectUI returns true for the printer list, calling
                // it again on every pass.
                while (ixteMexDevicesBoolean || !CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {

                }

                // Clearing both the local flag and the shared counter lets the next
                // updateUIHandler pass leave the searching state.
                mSearchingPrintDevicesBooleaan = false;
                CommonVariables.gSearchingPrintDevicesCount = 0;
                updateUIHandler.sendEmptyMessage(0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Main-thread alerts for worker threads: what 0 means Wi-Fi could not be turned on, what 11
     * means location permission was denied. Both first reset the bar to not connected.
     */
    public Handler showAlertDialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {//接收到信息
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                    AlertDialog.Builder mPrinterWifiConnectStatusDialog = new AlertDialog.Builder(ActivityPrintDocumentList.this);
                    mPrinterWifiConnectStatusDialog.setTitle(getString(R.string.tips_msg).toString());
                    mPrinterWifiConnectStatusDialog.setMessage(getString(R.string.nonetwork_msg).toString());
                    AlertDialog mAlertDia = mPrinterWifiConnectStatusDialog.create();
                    mAlertDia.setCanceledOnTouchOutside(true);
                    mAlertDia.show();
                    break;
                case 11:
                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                    AlertDialog.Builder mPrinterPermissionDialog = new AlertDialog.Builder(ActivityPrintDocumentList.this);
                    mPrinterPermissionDialog.setTitle(getString(R.string.tips_msg).toString());
                    mPrinterPermissionDialog.setMessage(getString(R.string.permissions_notAccessCoarseLocation).toString());
                    AlertDialog mPermissionAlertDia = mPrinterPermissionDialog.create();
                    mPermissionAlertDia.setCanceledOnTouchOutside(true);
                    mPermissionAlertDia.show();
                    break;
            }
        }
    };

    //根据当前连接状态刷新打印机状态栏
    public Handler updateUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                        // Any confirmed connection resets the miss counter used below.
                        CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                            setPrinterStatus(PRINTER_STATUS_SEARCHING);
                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                            setPrinterName();
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, if(true)， else(<=0), 不在搜索打印机, 打印机状态栏 不显示搜索打印机图标，并设置 显示连接成功，setPrinterStatus(PRINTER_STATUS_CONNECTED)");
                            setPrinterStatus(PRINTER_STATUS_CONNECTED);
                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                            setPrinterName();
                        }
                    } else if (CommonVariables.gAPPCurrentUsePrinterName != null) {
                        // SSID comparison runs only when both SSIDs are present. With one missing,
                        // only mode 2 changes the bar, from its connect flag alone; other modes
                        // keep the current display.
                        if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gAPPCurrentSSID != null
                                && !CommonVariables.gSystemCurrentSSID.equals("") && !CommonVariables.gAPPCurrentSSID.equals("")) {
                            // Equal SSIDs in modes 1 and 2 take the connect flag at face value.
                            // Mode 0 with equal SSIDs falls through to the miss counter below.
                            if (CommonVariables.gSystemCurrentSSID.equals(CommonVariables.gAPPCurrentSSID)
                                    && CommonVariables.gAPPCurrentUsePrinterConnectMode != 0) {
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                    if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        setPrinterName();
                                    } else {
                                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                        setPrinterName();
                                    }
                                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                    if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        setPrinterName();
                                    } else {
                                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                        setPrinterName();
                                    }
                                }
                            } else if (!CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)
                                    && !CommonVariables.gAPPCurrentSSID.contains(CommonVariables.gSystemCurrentSSID)) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "系统当前连接的SSID(gSystemCurrentSSID:" + CommonVariables.gSystemCurrentSSID + ") != APP当前连接的SSID(gAPPCurrentSSID:" + CommonVariables.gAPPCurrentSSID + "), 打印机状态栏 显示 打印机已断开连接");
                                setPrinterName();
                                setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                            } else if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                                setPrinterName();
                                setPrinterStatus(PRINTER_STATUS_SEARCHING);
                                CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
                            } else {
                                // Reached when one SSID contains the other but the printer is not
                                // confirmed connected. The counter is reset by any confirmed
                                // connection or active search.
                                CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency++;
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, else(false)，if(!=null), if(!=null), 不在搜索打印机，断连频率为(gAPPCurrentUsePrinterDisconnectFrequency):" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency);
                                // On the first pass after onCreate the disconnected state shows at
                                // once; isFirstTimeEnterCurrentUI is cleared at the end of this
                                // case.
                                if (CommonVariables.isFirstTimeEnterCurrentUI) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, else(false)，if(!=null), if(!=null), 属于从欢迎界面进入主界面, 打印机状态栏 显示 打印机已断开连接");
                                    setPrinterName();
                                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                } else if (CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency > 16) {
                                    //连续多次检测不到连接后才显示为断开
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, else(false)，if(!=null), if(!=null), 不属于从欢迎界面进入主界面，断连频率为(gAPPCurrentUsePrinterDisconnectFrequency >10), 打印机状态栏 显示 打印机已断开连接");
                                    setPrinterName();
                                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                }
                            }
                        } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                            if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                setPrinterName();
                            } else {
                                setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                setPrinterName();
                            }
                        }
                    } else if (mSearchingPrintDevicesBooleaan) {
                        setPrinterStatus(PRINTER_STATUS_SEARCHING);
                    } else if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                        setPrinterStatus(PRINTER_STATUS_SEARCHING);
                    } else {
                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                        mPrinterViewTextView.setText(getString(R.string.actionbar_add_printer));
                    }
                    // Cleared after every message-0 pass, so only the first pass after onCreate
                    // skips the miss threshold.
                    CommonVariables.isFirstTimeEnterCurrentUI = false;
                    break;
                case 2:
                    setPrinterStatus(PRINTER_STATUS_CONNECTED);
                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                    mPrinterViewTextView.setText(CommonVariables.gUSBPrinterName);
                    break;
            }
        }
    };

    /**
     * Started after provisioning once the phone rejoins mWifiSSIDName. It looks for the
     * provisioned printer by Bonjour, waiting 2 s before starting and 2 s after each search. When
     * gBonjourName matches an identifier it stores that printer as mode 0 with its IP, saves the
     * config and restarts the status poller. At most two search rounds are counted.
     */
    public class updateBonjourStatusThread extends Thread {
        @Override
        public void run() {
            super.run();

            try {
                sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int i = 0;
            while (true) {
                // Rounds are run and counted only while the phone's current SSID equals
                // mWifiSSIDName.
                if (mWifiSSIDName.equals(CommonFunction.filterString(CommonVariables.gWifiManager.getConnectionInfo().getSSID()))) {
                    Log.i("HttpUtil", "开始搜索bonjour打印机");
                    CommonVariables.gBonjourSearchFinished = false;
                    i++;
                    mIxteMexDevicesPresenterQR.searchBonjourPrinterDevices();
                    try {
                        sleep(2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // gBonjourSearchFinished is cleared before each search, so only a search that
                    // finished within the 2 s wait is read.
                    if (CommonVariables.gBonjourSearchFinished) {
                        Log.i("HttpUtil", "开始获取搜索到bonjour打印机");
                        mIxteMexDevicesPresenterQR.getSearchBonjourPrinterDevice();
                        Log.i("HttpUtil", "mBonjourPrinterList: " + CommonVariables.gBonjourPrinterName + "gPrinterBonjourIdentifier: " + CommonVariables.gPrinterBonjourIdentifier);
                        if (CommonVariables.gBonjourPrinterName.size() != 0 && CommonVariables.gPrinterBonjourIdentifier.size() != 0) {
                            // gBonjourPrinterName, gPrinterBonjourIdentifier and gBonjourPrinterIp
                            // are parallel lists indexed by k.
                            for (int k = 0; k < CommonVariables.gBonjourPrinterName.size(); k++) {
                                Log.i("HttpUtil", "mBonjourPrinterList" + k + ": " + CommonVariables.gBonjourPrinterName.get(k));
                                Log.i("HttpUtil", "gPrinterBonjourIdentifier" + k + ": " + CommonVariables.gPrinterBonjourIdentifier.get(k));
                                if (CommonVariables.gBonjourName.equals(CommonVariables.gPrinterBonjourIdentifier.get(k))) {
                                    CommonVariables.gCurrentSSID = CommonVariables.gBonjourPrinterName.get(k);
                                    CommonVariables.gAPPCurrentSSID = CommonVariables.gSystemCurrentSSID;
                                    if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                    } else {
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                    }
                                    // Once found by Bonjour the printer is reached over the shared
                                    // network, so it is stored as mode 0 and the status poller
                                    // probes its IP.
                                    CommonVariables.gAPPCurrentUsePrinterConnectMode = 0;
                                    CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;
                                    CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.gBonjourPrinterName.get(k);
                                    CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.gBonjourPrinterIp.get(k);
                                    mDeviceInfo.writeInfoConfigFile(ActivityPrintDocumentList.this);
                                    Log.i("HttpUtil", "gAPPCurrentUsePrinterIPOrMAC: " + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                                    new updateAPPCurrentUsePrinterConnectStatus().start();
                                    return;
                                }
                            }
                            // A non-empty result with no matching identifier ends the thread
                            // without a second round.
                            return;
                        }
                    }
                    if (i > 1) {
                        Log.i("HttpUtil", "第" + i + "次搜索bonjour结束，停止搜索到bonjour打印机");
                        return;
                    }
                }
            }

        }
    }

    /**
     * NFC intents delivered through the single-top pendingIntent arrive here and are passed only
     * to super.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Sets isDeviceSupportNFC, which onPause and onResume check before calling foreground
     * dispatch. A device with no adapter leaves pendingIntent, filters and techLists null.
     */
    private void nfcInit() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            CommonVariables.isDeviceSupportNFC = false;
            return;
        } else {
            CommonVariables.isDeviceSupportNFC = true;
            // FLAG_ACTIVITY_SINGLE_TOP delivers a tag to this instance through onNewIntent instead
            // of starting a new copy of the screen.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);

            try {
                filter.addDataType("*/*");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                e.printStackTrace();
            }

            filters = new IntentFilter[]{filter};

            // Each technology is its own inner array, and foreground dispatch matches a tag that
            // fits any one inner array, so a tag with any of NfcA, NfcF, NfcB or NfcV is
            // dispatched.
            techLists = new String[][]{new String[]{NfcA.class.getName()}, new String[]{NfcF.class.getName()}, new String[]{NfcB.class.getName()}, new String[]{NfcV.class.getName()}};
        }

    }

    /**
     * Only RESULT_OK is handled, and the result must carry extras with "SystemCurrentSSID".
     * Request code 3 is the QR result; it is handled here with mRequestCode 0, which skips
     * checkPrinterConnectedThread.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Log.i("QRCodeResult", "requestCode: " + requestCode);
            mWifiSSIDName = CommonFunction.filterString(data.getExtras().getString("SystemCurrentSSID"));
            mRequestCode = requestCode;
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, this);
            Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
            if (requestCode == 3) {
                Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
                // Result code and data are kept so onRequestPermissionsResult can replay the same
                // scan with mRequestCode 1 after location is granted.
                mData=data;
                mResultCode=resultCode;
                CommonVariables.gSettingWifiDialogShowing = false;
                CommonVariables.gQRScanRequestCode = 0;
                mRequestCode = CommonVariables.gQRScanRequestCode;
                receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                Log.i("HttpUtil", "启动解析二维码线程");
            }
        }
    }

    /**
     * Waits for the hotspot join started by wifiConnect, checking every 500 ms up to 100 times, so
     * about 50 s. On success it runs the printer search on this thread. On failure or timeout it
     * shows the failure dialog and stores the QR hotspot as a mode-1 printer marked not connected.
     */
    private class connectWIFIThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                int ConnectWIFICloseStatus_Count = 0;
                while (true) {
                    Thread.sleep(500);
                    ConnectWIFICloseStatus_Count = ConnectWIFICloseStatus_Count + 1;
                    if (getConnectWIFIClose()) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:" + ("true") + ", getConnectWIFICloseStatus_Count:" + ConnectWIFICloseStatus_Count);
                        if (getConnectWIFIResult()) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接成功...ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult());
                            mSearchingPrintDevicesBooleaan = true;
                            ixteMexDevicesThread1();
                            break;
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败...ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult());
                            wifiSettingHandler.obtainMessage(2).sendToTarget();

                            //connect wifi fail and try connect other wifi
                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                            // Saved even though the join failed, so the hotspot details are in the
                            // config file for a later reconnect.
                            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                            mDeviceInfo.writeInfoConfigFile(ActivityPrintDocumentList.this);
                            break;
                        }
                    }
                    if (ConnectWIFICloseStatus_Count >= 100) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败...ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult() + ", getConnectWIFICloseStatus_Count:" + ConnectWIFICloseStatus_Count);
                        wifiSettingHandler.obtainMessage(2).sendToTarget();
                        //connect wifi fail and try connect other wifi
                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                        CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                        CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                        CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                        mDeviceInfo.writeInfoConfigFile(ActivityPrintDocumentList.this);
                        break;
                    }
                }
            }  //end try
            catch (Exception ex) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                ex.printStackTrace();
            }
        }
    }

    public HanderNew wifiSettingHandler = new HanderNew();
    //处理扫码配网流程中的各个提示框
    public class HanderNew extends Handler {
        AlertDialog.Builder builder4;
        AlertDialog dialog4;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1: {//连接成功
                    // Message 3 must have run before this, since it creates mQRWifidirectDialog;
                    // every join path sends 3 before calling wifiConnect.
                    mQRWifidirectDialog.dismiss();

                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    if (mRequestCode == 0) {
                        CommonVariables.gIsSettingPrinterWifi = false;
                    }
                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                        setPrinterName();
                    } else {
                        updateUIHandler.sendEmptyMessage(0);
                    }
                    break;
                }
                case 2: {//连接失败
                    // Status 2 is what checkPrinterConnectedThread waits for to stop.
                    CommonVariables.qRCodeWifiSSIDSuccess = 2;
                    mQRWifidirectDialog.dismiss();
                    CommonVariables.gIsShowQRWifidirectDialog = false;

                    CommonVariables.gConnectedToast = false;

                    final View layout_ap = LayoutInflater.from(ActivityPrintDocumentList.this).inflate(R.layout.connect_ap_fail_dialog, null);
                    Button cancle = (Button) layout_ap.findViewById(R.id.popup_window_cancel_btn);
                    TextView textView = (TextView) layout_ap.findViewById(R.id.textView0);
                    TextView textView0 = (TextView) layout_ap.findViewById(R.id.textView00);
                    Button sure = (Button) layout_ap.findViewById(R.id.popup_window_connect_btn);
                    textView.setText(getString(R.string.setting_wifi_connect_ap_fail) + "\n(" + CommonVariables.qRCodeWifiSSID + ")");
                    CommonVariables.gConnectedToast = false;
                    final Dialog dialog_pwd = new AlertDialog.Builder(ActivityPrintDocumentList.this).setView(layout_ap).setCancelable(false).create();
                    dialog_pwd.show();
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog_pwd.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });
                    textView0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent wifiSetting = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(wifiSetting);
                        }
                    });
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog_pwd.cancel();

                            // Both flags and the success status are reset before reconnecting, so
                            // the new connectWIFIThread cannot read the result of the failed
                            // attempt.
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            wifiSettingHandler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);

                            mIxteMexDevicesPresenterQR.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                            new connectWIFIThread().start();
                        }
                    });
                    break;
                }
                case 3: {//正在连接打印机热点
                    final View connect = LayoutInflater.from(ActivityPrintDocumentList.this).inflate(R.layout.connect_ap_dialog, null);
                    TextView connect_ap_content = (TextView) connect.findViewById(R.id.connect_ap_content);
                    connect_ap_content.setText(getString(R.string.activity_printer_list_popup_connecting) + "...\n" + CommonVariables.qRCodeWifiSSID);
                    SimpleDraweeView apNameGIF = (SimpleDraweeView) connect.findViewById(R.id.connect_ap_waiting);
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setAutoPlayAnimations(true)
                            .setUri(Uri.parse("res://" + getPackageName() + "/2131230896"))
                            .build();
                    apNameGIF.setController(controller);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPrintDocumentList.this);
                    builder.setView(connect);
                    builder.setCancelable(false);
                    mQRWifidirectDialog = builder.create();
                    mQRWifidirectDialog.show();
                    break;
                }
                case 4: {//配网成功
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }
                    if (mQRWifidirectDialog!=null){
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    CommonVariables.gIsSettingPrinterWifi = false;
                    // In mode 1 the phone rejoins the user's network with the password just sent
                    // to the printer, then looks for the printer by Bonjour. Without gBonjourName
                    // the user is told to confirm the connection and search manually.
                    if (mRequestCode == 1) {

                        CommonFunction.exchangeWifiBeforeStartApp();
                        mIxteMexDevicesPresenterQR.wifiConnect(mWifiSSIDName, passStr);
                        if (CommonVariables.gBonjourName!=null){
                            new updateBonjourStatusThread().start();
                        }else {
                                final AlertDialog.Builder builder_bonjour = new AlertDialog.Builder(ActivityPrintDocumentList.this);
                                builder_bonjour.setMessage("您的固件版本不支持自动连接station，请升级固件，点击确定后，需要确认手机连接到之前配网的路由器，然后手动进行搜索打印机操作");
                                builder_bonjour.setCancelable(false).setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                        }
                    }
                    final View layout5 = LayoutInflater.from(ActivityPrintDocumentList.this).inflate(R.layout.seting_printer_to_wifi_success_dia, null);
                    final TextView printer_to_wifi_success_dia_timer = (TextView) layout5.findViewById(R.id.printer_to_wifi_success_dia_timer);
                    final TextView printer_to_wifi_success_dia_title = (TextView) layout5.findViewById(R.id.printer_to_wifi_success_dia_title);
                    final TextView printer_to_wifi_success_dia_content = (TextView) layout5.findViewById(R.id.printer_to_wifi_success_dia_content);
                    final Button printer_to_wifi_success_dia_sure = (Button) layout5.findViewById(R.id.printer_to_wifi_success_dia_sure);
                    printer_to_wifi_success_dia_content.setText(getString(R.string.msg_setting_case4_content_1) + mWifiSSIDName + getString(R.string.msg_setting_case4_content_2));
                    CommonFunction.showTimeCounterDia(new AlertDialog.Builder(ActivityPrintDocumentList.this), printer_to_wifi_success_dia_timer, layout5);

                    break;
                }
                case 5: {//打印机正在连接ap
                    View layout6 = LayoutInflater.from(ActivityPrintDocumentList.this).inflate(R.layout.connect_ap_dialog, null);
                    TextView connect_ap_content6 = (TextView) layout6.findViewById(R.id.connect_ap_content);
                    connect_ap_content6.setText(getString(R.string.msg_setting_case5_content_1) +
                            "\n" + getString(R.string.setting_wifi_tip_content1)
                            + mWifiSSIDName + getString(R.string.setting_wifi_tip_content2));
                    builder4 = new AlertDialog.Builder(ActivityPrintDocumentList.this);
                    builder4.setView(layout6);
                    builder4.setCancelable(false);

                    dialog4 = builder4.create();
                    dialog4.show();
                    break;
                }
                case 6: {
                    // gIsShowDialog stops a second password dialog from stacking on top of the
                    // first.
                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");

                        if (dialog4 != null) {
                            dialog4.dismiss();
                        }
                        final View layout = LayoutInflater.from(ActivityPrintDocumentList.this).inflate(R.layout.setting_wifi_dialog, null);

                        mWifiSSID = (EditText) layout.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) layout.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) layout.findViewById(R.id.wifi_checkbox);
                        // mGoOn must be bound before the text watchers are attached, because
                        // afterTextChanged sets its color and enabled state.
                        mGoOn = (TextView) layout.findViewById(R.id.go_on);
                        final TextView cancle = (TextView) layout.findViewById(R.id.cancle_tv);
                        mWifiSSID.addTextChangedListener(new mPassTextTextChange());
                        mWifiPass.addTextChangedListener(new mPassTextTextChange());
                        mWifiPass.requestFocus();
                        //显示或隐藏密码
                        mWifiCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    // Moves the cursor back to the end after the input type
                                    // change.
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    // 隐藏密码
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });

                        // setText triggers the text watcher, so the Continue button state is
                        // worked out for the pre-filled SSID before the dialog shows.
                        mWifiSSID.setText(mWifiSSIDName);
                        final Dialog dialog_pwd = new AlertDialog.Builder(ActivityPrintDocumentList.this).setView(layout).setCancelable(false).create();
                        dialog_pwd.show();

                        mGoOn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog_pwd.dismiss();
                                // The edited SSID is stored before httpPostThread starts, since
                                // that thread reads mWifiSSIDName.
                                mWifiSSIDName = mWifiSSID.getText().toString();

                                new httpPostThread().start();
                                //开启一个线程进入配网成功与失败判断
                                //线程提示配网成功与失败
                                wifiSettingHandler.sendEmptyMessage(5);
                            }
                        });
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog_pwd.dismiss();
                                CommonVariables.gIsSettingPrinterWifi = false;
                            }
                        });
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;
                }
                case 7: {//打印机与手机连接过的Wi-Fi不一致
                    new AlertDialog.Builder(ActivityPrintDocumentList.this)
                            .setMessage(getString(R.string.msg_setting_case4_content_1) + CommonVariables.gPrinterConnectedSSID
                                    + getString(R.string.msg_setting_case4_content_2) + getString(R.string.msg_setting_case7_content_1)
                                    + mWifiSSIDName + getString(R.string.msg_setting_case4_content_2)
                                    + getString(R.string.msg_setting_case7_content_2))
                            .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            }).setPositiveButton(getString(R.string.msg_sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // A network with a password needs the password dialog; an open
                                    // network is provisioned at once.
                                    if (mConnectedWifiHasPassword) {
                                        wifiSettingHandler.sendEmptyMessage(6);
                                    } else {
                                        new httpPostThread().start();
                                        wifiSettingHandler.sendEmptyMessage(5);
                                    }
                                }
                            }).setCancelable(false).create().show();
                    break;
                }
                case 8: {
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }

                    View layout1 = LayoutInflater.from(ActivityPrintDocumentList.this).inflate(R.layout.seting_printer_to_wifi_fail_dia, null);
                    final TextView mTips1 = (TextView) layout1.findViewById(R.id.printer_to_wifi_fail_dia_tips1);
                    final TextView mTips2 = (TextView) layout1.findViewById(R.id.printer_to_wifi_fail_dia_tips2);
                    final Button mCancleBtn1 = (Button) layout1.findViewById(R.id.printer_to_wifi_fail_dia_cancle_btn);
                    final Button mRedoBtn1 = (Button) layout1.findViewById(R.id.printer_to_wifi_fail_dia_redo_btn);

                    final AlertDialog dialog61 = new AlertDialog.Builder(ActivityPrintDocumentList.this).setCancelable(false).setView(layout1).create();
                    dialog61.show();
                    mTips1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    mTips2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    mCancleBtn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog61.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });
                    mRedoBtn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog61.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            wifiSettingHandler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);

                            mIxteMexDevicesPresenterQR.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                            new connectWIFIThread().start();

                            //连接WiFi之后开启线程，判断
                            new checkPrinterConnectedThread().start();
                        }
                    });
                    break;
                }
                case 9: {
                    if (mRequestCode == 1) {
                        if (mQRWifidirectDialog != null) {
                            mQRWifidirectDialog.cancel();
                            CommonVariables.gIsShowQRWifidirectDialog = false;
                        }
                    }

                    final AlertDialog.Builder builder_6 = new AlertDialog.Builder(ActivityPrintDocumentList.this);
                    final View printer_to_wifi_same_fail_dia = LayoutInflater.from(ActivityPrintDocumentList.this).inflate(R.layout.setting_printer_to_wifi_same_fail_dia, null);
                    TextView go_to_setting = (TextView) printer_to_wifi_same_fail_dia.findViewById(R.id.go_to_setting);
                    ImageView go_to_setting_1 = (ImageView) printer_to_wifi_same_fail_dia.findViewById(R.id.tip_arrow);
                    builder_6.setView(printer_to_wifi_same_fail_dia).setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    }).setCancelable(false).setPositiveButton(R.string.msg_redo, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Only mode 1 can retry from here; in other modes the button just
                            // closes the dialog.
                            if (mRequestCode == 1) {

                                setConnectWIFIClose(false);
                                setConnectWIFIResult(false);
                                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                wifiSettingHandler.sendEmptyMessage(3);
                                mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
                                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);

                                mIxteMexDevicesPresenterQR.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                new connectWIFIThread().start();

                                Log.i("HttpUtil", "进入判断打印机是否连接成功 ");
                                new checkPrinterConnectedThread().start();
                            }
                        }
                    }).create().show();
                    go_to_setting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    go_to_setting.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent wifi_intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(wifi_intent);

                        }
                    });
                    go_to_setting_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent wifi_intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(wifi_intent);
                        }
                    });
                    break;
                }
                case 13: {
                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");

                        if (dialog4 != null) {
                            dialog4.dismiss();
                        }
                        final View passLayout = LayoutInflater.from(ActivityPrintDocumentList.this).inflate(R.layout.setting_wifi_dialog, null);

                        mWifiSSID = (EditText) passLayout.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) passLayout.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) passLayout.findViewById(R.id.wifi_checkbox);
                        mWifiPass.requestFocus();
                        //显示或隐藏密码
                        mWifiCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    // 隐藏密码
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });

                        mWifiSSID.setText(mWifiSSIDName);
                        new AlertDialog.Builder(ActivityPrintDocumentList.this).setView(passLayout).setCancelable(false)
                                .setPositiveButton(getString(R.string.msg_go_on), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // With an unchanged SSID the printer is not sent anything
                                        // again: SleepThread reports success after 3 s. A changed
                                        // SSID is posted to the printer again.
                                        if (mWifiSSIDName.equals(mWifiSSID.getText().toString())) {
                                            wifiSettingHandler.sendEmptyMessage(5);
                                            new SleepThread().start();
                                        } else {
                                            mWifiSSIDName = mWifiSSID.getText().toString();
                                            new httpPostThread().start();
                                            wifiSettingHandler.sendEmptyMessage(5);
                                        }
                                    }
                                }).setNegativeButton(getString(R.string.cancelScan_Title_Btn), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        CommonVariables.gIsSettingPrinterWifi = false;
                                    }
                                }).create().show();
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    //根据输入的SSID和密码长度控制"继续"按钮是否可用
    class mPassTextTextChange implements TextWatcher {
        private boolean isChanged = false;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (mWifiPass != null && mWifiSSID != null) {
                if (mWifiPass.length() != 0 && mWifiPass.length() < 8) {
                    mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));
                    mGoOn.setEnabled(false);
                } else if (mWifiSSID.length() > 0) {
                    mGoOn.setEnabled(true);
                    mGoOn.setTextColor(getResources().getColor(R.color.linkBlueColor));
                } else {
                    mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));
                    mGoOn.setEnabled(false);
                }
            }
        }
    }

    //向打印机发送配网信息
    public class httpPostThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                PTWifiManager mWifiAdmin = new PTWifiManager(getApplicationContext());
                String mSecMode = mWifiAdmin.getCipherType(ActivityPrintDocumentList.this, mWifiSSIDName);
                Log.i("HttpUtil", "mSecMode :" + mSecMode);
                HttpUtil httpUtil = new HttpUtil();
                Log.i("HttpUtil", "进入发送配网密码线程 ");
                String password = "";
                if (mConnectedWifiHasPassword) {
                    // passStr is kept so message 4 can rejoin the same network with the same
                    // password.
                    passStr = mWifiPass.getText().toString();
                    // Base64.DEFAULT adds a trailing newline: "12345678" becomes "MTIzNDU2Nzg=\n".
                    password = new String(Base64.encode(passStr.getBytes(), Base64.DEFAULT));
                } else {
                    password = new String(Base64.encode("".getBytes(), Base64.DEFAULT));
                    // An open network sends an empty password and security type "0", whatever
                    // getCipherType reported.
                    mSecMode = "0";
                }

                int postResult = httpUtil.httpPostRequest("abcde", "link", mWifiSSIDName, mSecMode, password, "yes", "0");
                if (postResult == 200) {
                    Log.i("HttpUtil", "开始get请求 ");
                    sleep(1000);
                    new httpGetThread().start();
                } else {
                    Log.i("HttpUtil", "postResult :" + postResult);
                    wifiSettingHandler.sendEmptyMessage(8);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Polls the printer for the provisioning result: 1.5 s first, then every 3 s. Result 1 means
     * success (message 4). -2, or a seventh try without success, means failure (message 8). So at
     * most 7 requests, about 22.5 s plus request time.
     */
    public class httpGetThread extends Thread {
        @Override
        public void run() {
            try {
                super.run();
                sleep(1500);
                HttpUtil httpUtil = new HttpUtil();
                int getResult = -2;
                int i = 0;
                while (getResult != 1) {
                    sleep(3000);
                    i++;
                    Log.i("HttpUtil", "第" + i + "次get请求");
                    getResult = httpUtil.httpGetrRequest(mWifiSSIDName);
                    // From the second try on, the phone rejoins the printer hotspot if it has left
                    // it, because polling goes through the hotspot.
                    if (!CommonVariables.gSystemCurrentSSID.equals(CommonVariables.qRCodeWifiSSID)&&i>1){
                        Log.i("HttpUtil", "配网失败,未能成功切换会打印机热点");
                        mIxteMexDevicesPresenterQR.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                    }
                    if (getResult == 1) {
                        Log.i("HttpUtil", "配网成功");
                        wifiSettingHandler.sendEmptyMessage(4);
                        sleep(2000);
                        break;
                    } else if (i > 6 || getResult == -2) {
                        Log.i("HttpUtil", "配网失败");
                        wifiSettingHandler.sendEmptyMessage(8);
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stands in for httpGetThread when nothing new was sent: reports provisioning success after 3
     * s.
     */
    public class SleepThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                sleep(3000);
                wifiSettingHandler.sendEmptyMessage(4);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void setConnectWIFIClose(boolean connectWIFIClose) {
        m_connectWIFIClose = connectWIFIClose;
    }

    private boolean getConnectWIFIClose() {
        return m_connectWIFIClose;
    }

    private void setConnectWIFIResult(boolean connectWIFIResult) {
        m_connectWIFIResult = connectWIFIResult;
    }

    private boolean getConnectWIFIResult() {
        return m_connectWIFIResult;
    }

    /**
     * Runs on the calling thread; its only caller is connectWIFIThread. Unlike
     * ixteMexDevicesThread it waits without limit for Wi-Fi to be enabled. Afterwards it
     * records the QR hotspot as the current mode-1 printer.
     */
    private void ixteMexDevicesThread1() {
        try {
            PTWifiManager mWifiAdmin = new PTWifiManager(getApplicationContext());
            mWifiAdmin.openDeviceWIFI();
            ixteMexDevicesBoolean = true;
            while (true) {
                try {
                    Thread.sleep(1000);
                    mWifiAdmin.getWifiState();
                    if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_DISABLING) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                    } else if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_DISABLED) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                    } else if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_ENABLING) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                    } else if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_ENABLED) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                        break;
                    }
                } catch (Exception ex) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    ex.printStackTrace();
                }
            }

            IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());
            if (IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "System当前SSID:" + CommonVariables.gSystemCurrentSSID + ", 需要启动搜索Bonjour打印机设备");
                mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
            }
            mIxteMexDevicesPresenter.searchSoftAPPrinterDevices();
            ixteMexDevicesBoolean = false;
            while (ixteMexDevicesBoolean) {

            }

            if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
            } else {
                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;

            }
            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;


            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
            CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.qRCodeWifiSSID;
            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;


            // The app SSID is set to the hotspot name so the status poller's SSID match finds the
            // hotspot.
            CommonVariables.gAPPCurrentSSID = CommonVariables.gAPPCurrentUsePrinterName;
            // Sent before the config is written, so the bar updates while the file is still being
            // saved.
            wifiSettingHandler.obtainMessage(1).sendToTarget();

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "PrinterName:" + CommonVariables.gAPPCurrentUsePrinterName);
            mDeviceInfo.writeInfoConfigFile(ActivityPrintDocumentList.this);


            // Read once by onRestart.
            CommonVariables.gConnectedToast = true;
            mSearchingPrintDevicesBooleaan = false;
            mDeviceInfo.writeInfoConfigFile(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Waits until the hotspot join succeeds (status 1 or the result flag) or fails (status 2, set
     * by message 2). After a further 5 s it asks the printer which network it last joined. A GET
     * result of 0 shows the mismatch dialog. A result of 1 or any negative value goes on to
     * provisioning. Other positive values do nothing.
     */
    public class checkPrinterConnectedThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (true) {
                if (CommonVariables.qRCodeWifiSSIDSuccess == 1 || getConnectWIFIResult() == true) {
                    break;
                } else if (CommonVariables.qRCodeWifiSSIDSuccess == 2) {
                    Log.i("HttpUtil", "打印机热点連接失敗 ");
                    return;
                }
            }
            try {
                Thread.sleep(5000);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Log.i("HttpUtil", "打印机热点连接成功 " + CommonVariables.qRCodeWifiSSIDSuccess);
            // The phone's previous network is the printer's own hotspot, so there is no other
            // network to provision.
            if (mWifiSSIDName.equals(CommonVariables.qRCodeWifiSSID)) {
                wifiSettingHandler.sendEmptyMessage(9);
            } else {
                HttpUtil httpUtil = new HttpUtil();
                Log.i("HttpUtil", "发送get请求");
                int postResult = httpUtil.httpGetrRequest(mWifiSSIDName);
                if (postResult >= 0) {
                    if (postResult == 0) {
                        Log.i("HttpUtil", "打印机与手机连接过的WiFi不一致");
                        wifiSettingHandler.sendEmptyMessage(7);
                    } else if (postResult == 1) {
                        Log.i("HttpUtil", "启动发送配网密码线程 ");
                        // A network with a password opens the password dialog; an open network
                        // starts provisioning at once.
                        if (mConnectedWifiHasPassword) {
                            wifiSettingHandler.sendEmptyMessage(6);
                        } else {
                            new httpPostThread().start();  //开启配网线程
                            //开启一个线程进入配网成功与失败判断
                            //线程提示配网成功与失败
                            wifiSettingHandler.sendEmptyMessage(5);
                        }
                    }
                } else {
                    Log.i("HttpUtil", "启动发送配网密码线程 ");
                    if (mConnectedWifiHasPassword) {
                        wifiSettingHandler.sendEmptyMessage(6);
                    } else {
                        new httpPostThread().start();  //开启配网线程

                        //开启一个线程进入配网成功与失败判断
                        //线程提示配网成功与失败
                        wifiSettingHandler.sendEmptyMessage(5);
                    }
                }
            }
        }
    }

    //获取二维码信息中的参数和wifi名称及密码
    public void receiveQRInfoAndHandle(int mResultCode, Intent mData, int mRequestCode) {
        if (mResultCode == RESULT_OK) {
            // Taken before joining the hotspot, so mWifiSSIDName holds the network the printer
            // should be provisioned onto.
            mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, this);
            Bundle bundle = mData.getExtras();
            String QRCodeResult = bundle.getString("QRCodeResult");
            String QRCodeMode = bundle.getString("QRCodeMode");
            Log.i("QRCodeResult    ", QRCodeResult);
            // Cleared before decoding so values from an earlier scan cannot survive a scan that
            // fails to decode.
            CommonVariables.qRCodeModel = null;
            CommonVariables.qRCodeAut = null;
            CommonVariables.qRCodeWifiSSID = null;
            CommonVariables.qRCodeWifiPassword = null;
            Log.i(TAG, QRCodeResult);
            CommonFunction.decodeQRcode(this, QRCodeResult, QRCodeMode);
            if (Integer.parseInt(QRCodeMode) > 2) {
                CommonVariables.gIsSettingPrinterWifi = true;
                setConnectWIFIClose(false);
                setConnectWIFIResult(false);
                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                // The connecting dialog is shown before wifiConnect, because messages 1 and 2
                // dismiss it without a null check.
                wifiSettingHandler.sendEmptyMessage(3);
                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                Log.i("HttpUtil", "gCurrentSSID :" + CommonVariables.gCurrentSSID);
                mIxteMexDevicesPresenterQR.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                new connectWIFIThread().start();
                Log.i("HttpUtil", "连接打印机线程结束？ ");
                // Only mode 1 goes on to provision the printer once the hotspot is joined.
                if (mRequestCode == 1) {
                    Log.i("HttpUtil", "进入判断打印机是否连接成功 ");
                    new checkPrinterConnectedThread().start();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        // Runs only when the app is going to the background or exiting and the Wi-Fi settings
        // dialog is not open. gIsAlreadyInApp is always cleared so the next onResume may offer the
        // hotspot again.
        if (!CommonVariables.gSettingWifiDialogShowing
                && (CommonFunction.isBackground(getApplicationContext()) || CommonVariables.gIsExit)) {
            if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gSystemCurrentSSID != ""
                    && !CommonVariables.gSystemCurrentSSID.equals("")
                    && !CommonVariables.gSystemCurrentSSID.contains("unknown ssid")
                    && !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")
                    && !CommonVariables.gIsSettingPrinterWifi) {
                // A phone left on a printer hotspot, recognized by either name prefix, is switched
                // back to its earlier Wi-Fi. "DIRECT-" is matched case-sensitively, the other
                // prefix case-insensitively. This is skipped while printer Wi-Fi setup is running.
                if (!CommonVariables.gSystemCurrentSSID.startsWith("DIRECT-")
                        && !CommonVariables.gSystemCurrentSSID.toLowerCase().startsWith("AURORA-AP-".toLowerCase())) {
                    CommonVariables.gIsAlreadyInApp = false;
                } else {
                    //当前连接的是打印机热点，退到后台时切回之前的Wi-Fi
                    CommonVariables.gIsAlreadyInApp = false;
                    CommonFunction.exchangeWifiBeforeStartApp();
                }
            } else {
                CommonVariables.gIsAlreadyInApp = false;
            }
        }
        super.onStop();
    }

    /**
     * Only permissions[0] decides the action. An interrupted request delivers empty arrays, and
     * reading index 0 then throws into the outer catch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            int deniedType = 0;
            if (permissions[0].toString().equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A pending QR setup dialog wins. The saved scan is replayed as mRequestCode
                    // 1, so the printer is also checked and provisioned after joining its hotspot.
                    if (CommonVariables.gSettingWifiDialogShowing) {
                        CommonVariables.gSettingWifiDialogShowing = false;
                        if (mQRscanTipDialog != null) {
                            mQRscanTipDialog.dismiss();
                        }
                        CommonVariables.gQRScanRequestCode = 1;
                        mRequestCode = CommonVariables.gQRScanRequestCode;
                        receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                    } else if (requestCode == 201) {
                        try {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception ex) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                CommonVariables.gIsRefresh = true;
                                mSearchingPrintDevicesBooleaan = false;
                                mSearchingPrintDevicesBooleaan = true;
                                CommonVariables.gSearchingPrintDevicesCount = CommonVariables.gSearchingPrintDevicesCount + 1;
                            }
                        } catch (Exception ex) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            ex.printStackTrace();
                        }
                    }
                } else {
                    try {
                        mSearchingPrintDevicesBooleaan = false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无权限");
                        showAlertDialogHandler.sendEmptyMessage(11);
                    } catch (Exception ex) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                        ex.printStackTrace();
                    }
                }
            }
            if (permissions[0].toString().equals(Manifest.permission.CAMERA)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // From API 26 the scanner opens only if location is granted as well.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (new PermissionManager(this).checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            try {
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                    CommonVariables.mQRButtonBoolean = false;
                                }
                            } catch (Exception ex) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception ex) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            ex.printStackTrace();
                        }
                    }
                }
            }
            //权限被拒绝且不再询问时，提示用户去设置中打开
            for (int k = 0; k < grantResults.length; k++) {
                if (grantResults[k] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[k])) {
                        String permission = permissions[k].toString();
                        switch (permission) {
                            case Manifest.permission.READ_EXTERNAL_STORAGE:
                                deniedType = 2;
                                break;
                            case Manifest.permission.ACCESS_COARSE_LOCATION:
                                break;
                            case Manifest.permission.CAMERA:
                                deniedType = 3;
                                break;
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                deniedType = 1;
                                break;
                            default:
                                deniedType = -1;
                                break;
                        }
                        if (deniedType == 0) {
                            showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_gps), PERMISSION_DIALOG);
                        } else if (deniedType == 1 || deniedType == 2) {
                            showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_storage), PERMISSION_DIALOG);
                        } else if (deniedType == 3) {
                            showDialog1(R.string.permission_title, getString(R.string.permission_camera_to_scan), PERMISSION_DIALOG);
                        }
                    }
                    return;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Callable from any thread, since the work is posted to the main-thread handler.
     */
    @Override
    public void updatePrinterStatus() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            updateUIHandler.sendEmptyMessage(0);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception ex) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            ex.printStackTrace();
        }
    }

    @Override
    public void updateUSBModeUI() {


        // USB printing hides the scan controls, locks the printer bar and shows the USB printer as
        // connected. Leaving it restarts the status poller, which exits while USB printing is on.
        if (CommonVariables.gUSBPrintUsingStates) {
            mQRButton.setVisibility(View.INVISIBLE);
            mQRTip.setVisibility(View.INVISIBLE);
            updateUIHandler.sendEmptyMessage(2);
            mPrinterViewLayout.setEnabled(false);

        } else {
            mQRButton.setVisibility(View.VISIBLE);
            mQRTip.setVisibility(View.VISIBLE);
            mPrinterViewLayout.setEnabled(true);
            setPrinterName();
            if (!isUpdatePrinterStatusThreadOpen) {
                new updateAPPCurrentUsePrinterConnectStatus().start();
            }
        }
    }

    /**
     * Callback that ends or reports a join attempt. connectWIFIThread polls these two fields, so
     * Close should become true only once Result is final.
     */
    @Override
    public void updateConnectWIFIResult(boolean ConnectWIFIOpenOrClose, boolean ConnectWIFIResult) {

        m_connectWIFIClose = ConnectWIFIOpenOrClose;
        m_connectWIFIResult = ConnectWIFIResult;
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:" + m_connectWIFIClose + ", ConnectWIFIResult:" + m_connectWIFIResult);
    }
}
