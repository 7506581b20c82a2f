/*
 * Shows a web page in a WebView so the user can pick it as print or fax input, with an address
 * field and a search button that loads a typed address and records it in the HistoryUrlInfo table
 * under the mode passed in the intent. onCreate reads the "url" and "PrintOrFax" extras, wires the
 * edit text first, then sets up the WebView, its clients and the buttons. Once page progress
 * passes 80 the page is shown and the preview button is enabled. The preview button hands the
 * WebView to WebSitePresenter and opens the print or fax screen chosen by
 * CommonVariables.gCurrentMainMenu. When CommonVariables.isStartNFC is set, nfcInit builds the
 * foreground dispatch data that onResume enables and onPause disables.
 */
package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.ActivityUtils;
import com.pt.mobileapp.presenter.websitepresenter.WebSitePresenter;
import com.pt.mobileapp.view.widget.ClearEditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ActivityWebview extends AppCompatActivity {
    ImageButton mBackButton;
    private ClearEditText mEditText;
    private WebView mWebView;
    Button mPreviewButton;
    private ProgressBar mProgressBar;

    private WebSitePresenter mWebSitePresenter = null;
    private ImageButton mSearchUrlBtn;
    private String url;
    private boolean mWebSiteConvertIntoPicture_Boolean = false;
    private ProgressDialog dial;
    private int dialog = 1;
    private int progressmark = 1; // progressmark 进度条更新标记
    private int firstenter = 1;
    private int count = 0;
    private long firClick = 0;
    private long secClick = 0;
    private Drawable[] drawables = null;// EditText的Drawable数组
    /**
     * The clear icon, saved once so afterTextChanged can put it back after it has been removed for
     * empty text.
     */
    private Drawable drawableRight = null;

    private CustomDatabaseHelper myCustomDBHelp = null;
    private SQLiteDatabase mySQL = null;

    private FrameLayout mDeleteFrameLayout;

    /**
     * Set by the search button just before the history row is written.
     */
    String mUrl = null;
    String mLatestTime = null;
    /**
     * Timestamp format for history rows, using the device's default locale.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Mode string from the intent, compared with column 0 of each history row and stored with each
     * new row; it must be non-null by the time a search runs, since equals is called on it.
     */
    private String PrintOrFax;
    /**
     * Set true when a search finds a matching history row; nothing shown resets it.
     */
    private boolean isSame = false;

    /**
     * Message 0 is posted by the search button when the address field is empty and pops up a
     * search tip dialog.
     */
    Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityWebview.this);
                    builder.setMessage(R.string.serach_tip);
                    builder.show();
                    break;
            }
        }
    };

    private ProgressBar progressBarweb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later this must run before any WebView is created, so the whole page and
        // not only its visible part can be drawn when it is turned into a picture.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_webview);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        PrintOrFax = intent.getStringExtra("PrintOrFax");
        mWebSitePresenter = new WebSitePresenter(this);

        // Must precede _onCreateInitOthers, which writes the intent url into mEditText.
        _onCreateViewInitEditText();
        _onCreateInitOthers();
        // onResume and onPause test the same flag plus isDeviceSupportNFC, which nfcInit sets, so
        // the adapter is only touched after a successful init.
        if (CommonVariables.isStartNFC) {
            nfcInit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (CommonVariables.isStartNFC) {
            if (CommonVariables.isDeviceSupportNFC) {
                // Foreground dispatch enabled in onResume has to be switched off whenever the
                // activity leaves the foreground.
                nfcAdapter.disableForegroundDispatch(this);
            }
        }
    }

    @Override
    protected void onResume() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        super.onResume();
        // Clearing focus on each resume keeps the address field from grabbing input when the
        // screen returns.
        mEditText.setFocusable(true);
        mEditText.clearFocus();

        CommonVariables.activity = this;

        if (CommonVariables.isStartNFC) {
            if (CommonVariables.isDeviceSupportNFC) {
                nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
            }
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    @SuppressWarnings("deprecation")
    private void _onCreateInitOthers() {
        mSearchUrlBtn = (ImageButton) findViewById(R.id.actionbar_search_btn);
        mWebView = (WebView) findViewById(R.id.content_wv);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);

        WebSettings webSettings = mWebView.getSettings();
        mWebView.requestFocus();
        webSettings.setJavaScriptEnabled(true);//是否允许执行js
        // Wide viewport with overview mode fits the page to the view width; zoom is turned off.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        mPreviewButton = (Button) findViewById(R.id.preview_btn);
        mPreviewButton.setVisibility(View.VISIBLE);

        mEditText.setText(url);
        mWebView.loadUrl(url);

        mPreviewButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Converts the current WebView content into a picture, then menu 0 opens the print
                // screen and menu 2 the fax screen; any other value opens nothing.
                mWebSiteConvertIntoPicture_Boolean = mWebSitePresenter.webSiteConvertIntoPicture(mWebView);
                if (CommonVariables.gCurrentMainMenu == 0) {
                    Intent intent = new Intent(ActivityWebview.this, ActivityFuncPrint.class);
                    startActivity(intent);

                } else if (CommonVariables.gCurrentMainMenu == 2) {
                    Intent intent = new Intent(ActivityWebview.this, ActivityFuncFax.class);
                    startActivity(intent);
                }

            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressmark = newProgress;//更新进度条
                mProgressBar.setProgress(progressmark);
                // For example, progress 85 shows the page and enables the preview button in link
                // blue, while progress 40 hides the page and disables the button with the fixed
                // disabled color.
                if (progressmark > 80) {
                    firstenter++;
                    //在此进行网页加载完毕后的操作

                    mWebView.setVisibility(View.VISIBLE);
                    mPreviewButton.setEnabled(true);
                    mPreviewButton.setBackgroundColor(getResources().getColor(R.color.linkBlueColor));

                } else {
                    mWebView.setVisibility(View.INVISIBLE);
                    mPreviewButton.setEnabled(false);
                    mPreviewButton.setBackgroundColor(Color.parseColor("#330099FF"));
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // The progress bar stays visible from page start until onPageFinished hides it.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.INVISIBLE);
                mPreviewButton.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String keyUrl) {
                // Links load inside this WebView and returning true marks them handled; the
                // address field shows the link in lower case, so a later search uses that text.
                mWebView.loadUrl(keyUrl);
                mEditText.setText(keyUrl.toLowerCase());
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

            }
        });
        mSearchUrlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = mEditText.getText().toString();
                // An empty field only posts message 0; nothing is loaded or stored.
                if (!url.equals("")) {
                    if (true != url.toLowerCase().startsWith("http://") && true != url.toLowerCase().startsWith("https://")) {
                        url = "http://" + url;
                    }

                    // A writable database is opened on every search and closed after the insert.
                    myCustomDBHelp = new CustomDatabaseHelper(ActivityWebview.this);
                    mySQL = myCustomDBHelp.getWritableDatabase();
                    mUrl = url;
                    mLatestTime = formatter.format(new Date(System.currentTimeMillis()));
                    // Scans every history row, reading the mode from column 0 and the URL from
                    // column 1; rows matching both are deleted before the insert, so a repeated
                    // address is stored again with the new time.
                    Cursor cursor = mySQL.rawQuery("select * from HistoryUrlInfo", null);
                    String mHistoryMode;
                    String mHistoryUrl;
                    while (cursor.moveToNext()) {
                        mHistoryMode = cursor.getString(0);
                        mHistoryUrl = cursor.getString(1);
                        if (PrintOrFax.equals(mHistoryMode)) {
                            if (mUrl.equals(mHistoryUrl)) {
                                isSame = true;
                                // This delete matches on both the mode and the URL.
                                mySQL.delete("HistoryUrlInfo", "FileFromPrintOrFax=? AND HistoryUrl=?", new String[]{PrintOrFax, mUrl});
                            }
                        }
                    }
                    cursor.close();
                    myCustomDBHelp.insertTableData_HistoryUrlInfo(mySQL, PrintOrFax, mUrl, mLatestTime);
                    mySQL.close();
                    mWebView.loadUrl(url);
                } else {
                    mUIHandler.obtainMessage(0).sendToTarget();
                }
                // The keyboard is hidden in both branches.
                ActivityUtils.hideSoftKeyboard(ActivityWebview.this);
            }
        });

        int selectedMenuIndex = CommonVariables.gCurrentSubMenu;
        int selectedMainMenuIndex = CommonVariables.gCurrentMainMenu;
        // The preview label follows the main menu: 0 for print, 2 for fax, and any other value
        // keeps the layout's text.
        switch (selectedMainMenuIndex) {
            case 0:
                mPreviewButton.setText(R.string.tabbar_print_preview);
                break;
            case 2:
                mPreviewButton.setText(R.string.tabbar_fax_preview);
                break;
            default:
                break;
        }

    }

    private void _onCreateViewInitEditText() {
        mBackButton = (ImageButton) findViewById(R.id.actionbar_back_btn);
        mEditText = (ClearEditText) findViewById(R.id.website_et);

        // ClearEditText控件
        drawables = mEditText.getCompoundDrawables();// 获取EditText的Drawable数组
        // Index 2 is the right drawable in left, top, right, bottom order; the layout must set
        // one, or getBounds fails on null.
        drawableRight = drawables[2];// 获取EditText的DrawableRight
        Rect boundsR = drawableRight.getBounds();
        // Bounds are moved to start at the origin while keeping their right and bottom, because
        // setCompoundDrawables draws with the bounds as set.
        Rect boundsTem = new Rect(0, 0, boundsR.right, boundsR.bottom);
        drawableRight.setBounds(boundsTem);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text.
                if (mEditText.getText().toString().length() != 0)
                    mEditText.setCompoundDrawables(null, null, drawableRight,
                            null);
                else
                    mEditText.setCompoundDrawables(null, null, null, null);
            }
        });

        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWebview.this.finish();
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    //NFC初始化部分
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter filters[];
    private String[][] techLists;
    private IntentFilter filter;

    private void nfcInit() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // A null adapter means the device has no NFC; the global flag is cleared and the other NFC
        // fields stay null.
        if (nfcAdapter == null) {
            CommonVariables.isDeviceSupportNFC = false;
            return;
        } else {
            CommonVariables.isDeviceSupportNFC = true;
        }
        // Targets this same activity with FLAG_ACTIVITY_SINGLE_TOP, so a scanned tag goes to the
        // running instance rather than a new one.
        pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        filters = new IntentFilter[]{
                filter,
        };
        // Each inner array is one tech list, and a tag matches when it has every tech in any one
        // list, so any NfcA, NfcF, NfcB or NfcV tag qualifies.
        techLists = new String[][]{
                new String[]{NfcA.class.getName()},     //支持Mifare标签的NFC-A (ISO 14443-3A)
                new String[]{NfcF.class.getName()},     //支持FeliCa标签 (JIS 6319-4)
                new String[]{NfcB.class.getName()},     //支持ISO-DEP标签的NFC-B (ISO 14443-3B) ，如护照或其他ID卡
                new String[]{NfcV.class.getName()},     //支持ISO 15693标签
        };
    }

}
