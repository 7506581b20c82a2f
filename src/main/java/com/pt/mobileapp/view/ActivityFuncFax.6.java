package com.pt.mobileapp.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.faxbean.FaxVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.ActivityUtils;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;

/**
 * Fax screen: an action bar with a printer selector and QR entry, printer status layouts,
 * resolution and paper popups, the fax number book, a preview, and a right-hand drawer for the
 * page range. One click listener serves all views and dispatches by view identity.
 */
public class ActivityFuncFax extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
    public static String TAG = "ActivityFuncFax";
    private ConstraintLayout mPrinterViewLayout;
    private TextView mPrinterViewTextView;
    private TextView mQRTip;
    private ConstraintLayout mPrinterStatusLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout2;
    private ConstraintLayout mPrinterStatusNotConnectedLayout;
    private ConstraintLayout mPrinterStatusSearchingLayout;
    private ImageView mPrinterStatusImageView;
    private TextView mSearchingTv;
    private LinearLayout mQRScanLayout;
    private LinearLayout mIxteMexLayout;
    private LinearLayout mConnectingPirnterLayout;
    private ImageButton mQRButton;
    private Button mFaxResolutionBtn;
    private Button mFaxAreaBtn;
    private Button mFaxNumberBtn;
    private ImageView mPrewview;
    private ImageButton mMoreSettingBtn;
    private DrawerLayout dl_layout;
    RadioGroup mRg1, mRg2;
    RadioButton mRbAll, mRbThis, mRbUserDef;
    private Button mFinishSelected;
    private Button mReset;

    LinearLayout mSettingFaxRegionLayout;
    EditText mStartFaxPage, mEndFaxPage;
    int mStartPage, mEndPage;
    TextWatcher mTextWatcher1, mTextWatcher2;

    /**
     * One-based page shown in the preview; it is sent zero-based.
     */
    private int mCurrentFaxPreviewPage = 1;

    private int btnh;
    private FaxPopupWindow mFaxPaperPopupWindow;
    private FaxPopupWindow mFaxResolutionPopupWindow;
    private View.OnClickListener mOnClickLisnter;
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;
    private boolean mSaveFlag = false;
    /**
     * Local mirror of whether a printer search is running, taken from gSearchingPrintDevicesCount
     * on each selector click.
     */
    private boolean mSearchingPrintDevicesBooleaan = false;

    private void _onCreateInitActionBar() {
        mPrinterViewLayout = (ConstraintLayout)findViewById(R.id.printer_view_layout);
        mPrinterViewTextView = (TextView)findViewById(R.id.printer_view_tv);
        mQRButton = (ImageButton)findViewById(R.id.actionbar_help_btn);
        mQRTip = (TextView)findViewById(R.id.actionbar_qr_tip);
        mPrinterStatusImageView = (ImageView)findViewById(R.id.printer_view_iv);
        mPrinterViewLayout.setOnClickListener(mOnClickLisnter);
        mQRButton.setOnClickListener(mOnClickLisnter);
        mQRTip.setOnClickListener(mOnClickLisnter);
    }

    private void _onCreateInitPrinterStatus() {
        mPrinterStatusLayout = (ConstraintLayout)findViewById(R.id.printer_status_layout);
        mPrinterStatusNotConnectedLayout = (ConstraintLayout)findViewById(R.id.printer_status_not_connected_layout);
        mPrinterStatusSearchingLayout = (ConstraintLayout)findViewById(R.id.printer_status_searching_layout);
        mPrinterStatusConnectedLayout = (ConstraintLayout)findViewById(R.id.printer_status_connected_layout);
        mPrinterStatusConnectedLayout2 = (ConstraintLayout)findViewById(R.id.printer_status_connected_layout2);
        mQRScanLayout = (LinearLayout)findViewById(R.id.scan_qrcode_layout);
        mIxteMexLayout = (LinearLayout)findViewById(R.id.add_printer_layout);
        mConnectingPirnterLayout = (LinearLayout) findViewById(R.id.app_function_layout);
        mSearchingTv = (TextView)findViewById(R.id.printer_status_searching_tv);
        mPrinterStatusNotConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusSearchingLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout2.setOnClickListener(mOnClickLisnter);
        mIxteMexLayout.setOnClickListener(mOnClickLisnter);
        mQRScanLayout.setOnClickListener(mOnClickLisnter);
    }

    /**
     * Builds every listener. It must run before _onCreateInitActionBar and
     * _onCreateInitPrinterStatus, because those register mOnClickLisnter by value; called later,
     * they would register null and those views would ignore clicks.
     */
    private void _onCreateInitOnClickLisnter() {
        mOnClickLisnter = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mPrinterViewLayout == v) {
                    Log.v(TAG, "mPrinterViewLayout click");
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterViewLayout click.");
                    CommonVariables.mPrinterViewLayoutBoolean = true;
                    CommonFunction.queryWifiStateThread(ActivityFuncFax.this);
                    //如果手机wifi开着判断网络状态
                    if (CommonVariables.gCurrentSystemWiFiState) {
                        // A positive global search count means a search is already counted, so
                        // this click starts nothing new.
                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                            mSearchingPrintDevicesBooleaan = true;
                        }
                        else
                        {
                            mSearchingPrintDevicesBooleaan = false;
                        }
                        //如果重复启动打印机搜索功能则不启动
                        if (!mSearchingPrintDevicesBooleaan) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动搜索打印机功能.");
                            // On API 23 and above, the location service must be on and
                            // ACCESS_COARSE_LOCATION granted before a search. Below 23, the same
                            // connection logic runs without those checks.
                            if(Build.VERSION.SDK_INT>=23)
                            {
                                boolean flag = isOPen(ActivityFuncFax.this);
                                //判断GPS是否开启
                                if (!flag) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启");
                                    showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), 0);
                                }else{
                                    int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(ActivityFuncFax.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                                    System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                                    if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                        //没有权限允许，发起请求
                                        ActivityCompat.requestPermissions(ActivityFuncFax.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},0);
                                    }else{
                                        // The flag set at the start of the click is cleared only
                                        // once the GPS and permission checks have passed.
                                        CommonVariables.mPrinterViewLayoutBoolean = false;
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                            // In connect mode 1, a reconnect dialog naming the
                                            // current SSID is offered. Other modes, or no
                                            // connected printer, go to the printer-list refresh
                                            // below.
                                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                                if (!CommonVariables.gCurrentSSID.equals("<unknown ssid>") || !CommonVariables.gCurrentSSID.equals("") || !CommonVariables.gCurrentSSID.toLowerCase().contains("0x") || CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                                    showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gCurrentSSID + getString(R.string.reconnect_2), 1);
                                                }
                                            } else {
                                                // The global search count and gIsRefresh change only
                                                // when this check returns true. The local flag is
                                                // false again on exit either way.
                                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                                    mSearchingPrintDevicesBooleaan = true;
                                                    CommonVariables.gSearchingPrintDevicesCount++;
                                                    CommonVariables.gIsRefresh = true;
                                                    mSearchingPrintDevicesBooleaan = false;
                                                }
                                            }
                                        } else {
                                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                                mSearchingPrintDevicesBooleaan = true;
                                                CommonVariables.gSearchingPrintDevicesCount++;
                                                CommonVariables.gIsRefresh = true;
                                                mSearchingPrintDevicesBooleaan = false;
                                            }
                                        }

                                    }
                                }

                            }
                            else
                            {
                                // Keep this branch in step with the API 23 branch above; it is the
                                // same logic without the GPS and permission gates.
                                CommonVariables.mPrinterViewLayoutBoolean = false;
                                if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                        if (!CommonVariables.gCurrentSSID.equals("<unknown ssid>") || !CommonVariables.gCurrentSSID.equals("") || !CommonVariables.gCurrentSSID.toLowerCase().contains("0x") || CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                            showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gCurrentSSID + getString(R.string.reconnect_2), 1);
                                        }
                                    } else {
                                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                            mSearchingPrintDevicesBooleaan = true;
                                            CommonVariables.gSearchingPrintDevicesCount++;
                                            CommonVariables.gIsRefresh = true;
                                            mSearchingPrintDevicesBooleaan = false;
                                        }
                                    }
                                } else {
                                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                        mSearchingPrintDevicesBooleaan = true;
                                        CommonVariables.gSearchingPrintDevicesCount++;
                                        CommonVariables.gIsRefresh = true;
                                        mSearchingPrintDevicesBooleaan = false;
                                    }
                                }

                            }

                        }
                    }
                    else //显示请打开手机WIFI功能
                    {
                        CommonFunction.showSystemWifiSettingDia(ActivityFuncFax.this);
                    }

                } else if (mQRButton == v) {
                    Log.v(TAG, "mQRButton click");
                    CommonVariables.mQRButtonBoolean = true;
                    CommonVariables.gIsAPPCallSystemActivity = false;
                    // While gIsShowQRActivityBoolean is set, this click only sets the two flags
                    // above and does nothing else.
                    if (!CommonVariables.gIsShowQRActivityBoolean) {
                        CommonFunction.queryWifiStateThread(ActivityFuncFax.this);
                        //如果手机wifi开着判断网络状态
                        if (CommonVariables.gCurrentSystemWiFiState) {
                            CommonVariables.gSettingWifiDialogShowing = false;
                            CommonFunction.scanFitPermission(ActivityFuncFax.this);

                        } else //显示请打开手机WIFI功能
                        {
                            CommonFunction.showSystemWifiSettingDia(ActivityFuncFax.this);
                        }
                    }
                } else if (mQRTip == v) {
                    // The tip and the QR scan layout forward to mQRButton, so the same Wi-Fi and
                    // permission checks run.
                    mQRButton.performClick();
                }else if (mPrinterStatusNotConnectedLayout == v) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterStatusNotConnectedLayout click.");
                } else if (mPrinterStatusSearchingLayout == v || mPrinterStatusConnectedLayout == v) {
                    // no action for these layouts
                } else if (mPrinterStatusConnectedLayout2 == v) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterStatusConnectedLayout2 click.");
                } else if (mFaxResolutionBtn == v) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mFaxResolutionBtn click.");
                    // The popup type is written before show, so anything reading
                    // FaxVariables.FaxPopupWindowType during show sees 2 for resolution and 1 for
                    // paper area.
                    FaxVariables.FaxPopupWindowType = 2;
                    btnh = v.getHeight();
                    mFaxResolutionPopupWindow.show(v, btnh);
                }else if (mFaxAreaBtn == v) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mFaxResolutionBtn click.");
                    FaxVariables.FaxPopupWindowType = 1;
                    btnh = v.getHeight();
                    mFaxPaperPopupWindow.show(v, btnh);
                }
                else if (mFaxNumberBtn == v) {

                    Intent intent = new Intent(ActivityFuncFax.this, ActivityFaxBookList.class);
                    startActivity(intent);
                }else if (mPrewview == v) {
                    Intent intent = new Intent();
                    intent.setClass(ActivityFuncFax.this, ActivityPrintJobPreview.class);
                    // The preview takes a zero-based position: page 1 is sent as 0.
                    intent.putExtra("curPos", mCurrentFaxPreviewPage-1);
                    startActivity(intent);
                }
                else if (mMoreSettingBtn == v) {
                    // The page watchers are attached only while the drawer is open and removed
                    // when Finish completes.
                    mStartFaxPage.addTextChangedListener(mTextWatcher1);
                    mEndFaxPage.addTextChangedListener(mTextWatcher2);
                    dl_layout.openDrawer(Gravity.RIGHT);
                }
                else if(mFinishSelected == v)
                {
                    ActivityUtils.hideSoftKeyboard(ActivityFuncFax.this);
                    // The variables are saved and mSaveFlag is set before the range check. An
                    // empty start or end field still saves, but the return below leaves the drawer
                    // open and both watchers attached.
                    saveFaxVariables();
                    mSaveFlag = true;
                    if (mRbUserDef.isChecked()) {
                        // Leaving the drawer open here keeps the user on the range fields until
                        // both hold a value.
                        if (mStartFaxPage.getText().toString().equals("") || mEndFaxPage.getText().toString().equals("")) {
                            return;
                        }
                        // The comparison uses the mStartPage and mEndPage fields, not the field
                        // text. When end is below start, the end text is set to the start text,
                        // for example start 5 and end 3 gives end "5". That setText also passes
                        // through mTextWatcher2.
                        if (mEndPage - mStartPage < 0) {
                            mEndFaxPage.setText(mStartFaxPage.getText().toString());
                        }
                    }
                    dl_layout.closeDrawer(Gravity.RIGHT);
                    mStartFaxPage.removeTextChangedListener(mTextWatcher1);
                    mEndFaxPage.removeTextChangedListener(mTextWatcher2);
                }
                else if(mReset == v) {
                    resetFaxVariables();
                }
                else if(mQRScanLayout==v){
                    mQRButton.performClick();
                }
                else if(mIxteMexLayout==v){
                    // Forwards to the printer selector so the same Wi-Fi, GPS and permission
                    // checks apply.
                    mPrinterViewLayout.performClick();
                }

            }
        };

        mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The two radio groups act as one choice: All and This sit in mRg1, user-defined
                // in mRg2, so checking one side clears the other group. clearCheck re-enters this
                // listener with -1, which matches no case, and check re-enters with the same id,
                // which only repeats the visibility change.
                switch (checkedId) {
                    case R.id.setting_fax_region_all:
                        if (mRbUserDef.isChecked()) {
                            mRg2.clearCheck();
                            mRg1.check(R.id.setting_fax_region_all);
                        }
                        // All and This hide the range fields and close the keyboard; only
                        // user-defined shows the fields.
                        mSettingFaxRegionLayout.setVisibility(View.GONE);
                        ActivityUtils.hideSoftKeyboard(ActivityFuncFax.this);
                        break;
                    case R.id.setting_fax_region_this:
                        if (mRbUserDef.isChecked()) {
                            mRg2.clearCheck();
                            mRg1.check(R.id.setting_fax_region_this);
                        }
                        mSettingFaxRegionLayout.setVisibility(View.GONE);
                        ActivityUtils.hideSoftKeyboard(ActivityFuncFax.this);
                        break;
                    case R.id.setting_fax_region_userdefined:
                        if (mRbAll.isChecked() || mRbThis.isChecked()) {
                            mRg1.clearCheck();
                            mRg2.check(R.id.setting_fax_region_userdefined);
                        }
                        mSettingFaxRegionLayout.setVisibility(View.VISIBLE);
                        break;
                }

            }
        };

        mTextWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before each edit, the cursor moves to the end of non-empty text, so typed digits
                // append.
                if(!mStartFaxPage.getText().toString().equals(""))
                mStartFaxPage.setSelection(mStartFaxPage.getText().toString().length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is left alone and text containing "." is cleared; any other value is
                // clamped to 1..gPrintFaxPreviewJobPath.size(). With 3 preview pages, "7" becomes
                // "3" and "0" becomes "1". The setText call re-enters this watcher, but the
                // clamped value is then in range, so the second pass changes nothing.
                if (!mStartFaxPage.getText().toString().equals("")) {
                    if (mStartFaxPage.getText().toString().contains(".")) {
                        mStartFaxPage.setText("");
                    } else {
                        if (Integer.parseInt(mStartFaxPage.getText().toString()) < 1
                                ||Integer.parseInt(mStartFaxPage.getText().toString()) > CommonVariables.gPrintFaxPreviewJobPath.size()) {
                            if (Integer.parseInt(mStartFaxPage.getText().toString()) < 1) {
                                mStartFaxPage.setText(Integer.toString(1));
                            }
                            else
                            {
                                mStartFaxPage.setText(Integer.toString(CommonVariables.gPrintFaxPreviewJobPath.size()));
                            }
                            mStartFaxPage.setSelection(mStartFaxPage.getText().toString().length());
                        }
                    }
                }
            }
        };

        mTextWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(!mEndFaxPage.getText().toString().equals(""))
                mEndFaxPage.setSelection(mEndFaxPage.getText().toString().length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rules as the start-page watcher. With 3 preview pages, "9" becomes "3" and
                // "0" becomes "1".
                if (!mEndFaxPage.getText().toString().equals("")) {
                    if (mEndFaxPage.getText().toString().contains(".")) {
                        mEndFaxPage.setText("");
                    } else {
                        // The error colour, if any, returns to black on every non-empty edit
                        // without a dot.
                        mEndFaxPage.setTextColor(getResources().getColor(R.color.black));
                        if (Integer.parseInt(mEndFaxPage.getText().toString()) < 1
                                ||Integer.parseInt(mEndFaxPage.getText().toString()) > CommonVariables.gPrintFaxPreviewJobPath.size()) {
                            if (Integer.parseInt(mEndFaxPage.getText().toString()) < 1) {
                                mEndFaxPage.setText(Integer.toString(1));
                            }
                            else
                            {
                                mEndFaxPage.setText(Integer.toString(CommonVariables.gPrintFaxPreviewJobPath.size()));
                            }
                            mEndFaxPage.setSelection(mEndFaxPage.getText().toString().length());
                        }
                    }
                }
            }
        };
    }

    public void setPrinterText(String ip){
        // Shows the current printer name above its IP or MAC, both read from the shared
        // CommonVariables.
        mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName+"\n"+CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
    }

}
