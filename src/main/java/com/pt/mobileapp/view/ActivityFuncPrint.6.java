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
import com.pt.mobileapp.bean.printbean.PrintVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.utility.ActivityUtils;
import com.pt.mobileapp.presenter.utility.FileUtils;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.utility.Printer;
import com.pt.mobileapp.presenter.utility.StatusDialogUtil;
import com.pt.mobileapp.presenter.utility.Util;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the print screen. One click listener handles every button by comparing views, one
 * listener keeps the split radio groups consistent, and two watchers clamp the page range.
 */
public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity,
        IPreviewDataUpdate {


    /**
     * 控件
     */
    private TextView mConnectedTv;
    private ConstraintLayout mPrinterStatusConnectedLayout;//已经连接打印机
    private ConstraintLayout mPrinterStatusConnectedLayout2;//已经连接打印机，但是断开了连接，需要重新搜索打印机
    private ConstraintLayout mPrinterStatusNotConnectedLayout;//未连接打印机
    private ConstraintLayout mPrinterStatusSearchingLayout;//正在搜索打印机
    private ConstraintLayout mPrinterViewLayout;//打印机状态栏
    private LinearLayout mQRScanLayout;  // 扫码连接
    private LinearLayout mIxteMexLayout; // 搜索打印机
    private ImageButton mQRButton;
    private TextView mQRTip;
    private Button mReset;
    private Button mRotation;
    /**
     * This flag is set from CommonVariables.gSearchingPrintDevicesCount each time the status bar
     * is tapped.
     */
    private boolean mSearchingPrintDevicesBooleaan = false;


    /**
     * -101 means no status code has been received.
     */
    public int SmCode = -101;
    private ImageButton mMoreSettingBtn;

    private int btnh;
    private EditText mPrintCopiesEt;
    private Button mPrintPaperBtn;
    private Button mPrintDuplexBtn;

    private ImageButton mPrintMinusBtn;
    private ImageButton mPrintPlusBtn;

    private PrintPopupWindow mPrintPaperPopupWindow;
    private PrintPopupWindow mPrintDuplexPopupWindow;

    private ImageView mPrintAreaTip;

    private ImageView mPrevBtn;
    private ImageView mNextBtn;
    private ImageView mPrewview;
    private String strCopy = "1";
    private View.OnClickListener mOnClickLisnter;
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;
    private int actionDownUpCount = 0;
    /**
     * This page number counts from 1.
     */
    private int mCurrentPreviewPage = 1;

    private DrawerLayout dl_layout;
    Boolean isDoc;
    EditText mStartPrintPage;
    EditText mEndPrintPage;
    RadioButton mRbAll;
    RadioButton mRbDuplexShort;
    RadioButton mRbHigh;
    RadioButton mRbThis;
    RadioButton mRbUserDef;
    RadioGroup mRg2;
    RadioGroup mRg2a;
    RadioGroup mRg6;
    RadioGroup mRg7;
    LinearLayout mSettingPrintRegionLayout;
    TextWatcher mTextWatcher1;
    TextWatcher mTextWatcher2;

    /**
     * These listener and watcher fields stay null until this method runs, so registering them with
     * views must come after it. The callbacks also read the widget fields directly.
     */
    private void _onCreateInitOnClickLisnter(){
        mOnClickLisnter=new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "单击事件被触发#");

                // Clicks are dispatched by view identity. A view that matches no branch only
                // produces the first log line.
                if (mPrinterViewLayout == view){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机状态栏'按钮功能，mPrinterViewLayout click#");

                    // This flag is set before any gate and is cleared only once the
                    // location-service and permission checks pass. It stays true when a GPS dialog
                    // or a permission request ends the click.
                    CommonVariables.mPrinterViewLayoutBoolean = true;
                    CommonFunction.queryWifiStateThread(ActivityFuncPrint.this);
                    if (CommonVariables.gCurrentSystemWiFiState) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否正在搜索打印机功能(true:正在搜索, false:未搜索), mSearchingPrintDevicesBooleaan:"+mSearchingPrintDevicesBooleaan);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务已开启");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否正在搜索打印机功能(true:正在搜索, false:未搜索), mSearchingPrintDevicesBooleaan:" + mSearchingPrintDevicesBooleaan);

                        // The local flag is taken from the shared search counter, not from its own
                        // earlier value. While the counter is above zero, this click does nothing
                        // beyond logging.
                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                            mSearchingPrintDevicesBooleaan = true;
                        } else {
                            mSearchingPrintDevicesBooleaan = false;
                        }

                        if (!mSearchingPrintDevicesBooleaan) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动搜索打印机功能.");
                            // From API 23 the search needs location services on and
                            // ACCESS_COARSE_LOCATION granted at runtime. Below that, the same
                            // connect logic runs with no checks.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (isOPen(ActivityFuncPrint.this) == false) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启");
                                    showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), 0);
                                } else {
                                    int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(ActivityFuncPrint.this,
                                            Manifest.permission.ACCESS_COARSE_LOCATION);
                                    System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                                    if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                        // The permission request uses request code 0, which the
                                        // camera request on API 23 to 25 also uses. This click
                                        // ends here and the search is not started.
                                        ActivityCompat.requestPermissions(ActivityFuncPrint.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                                    } else {
                                        CommonVariables.mPrinterViewLayoutBoolean = false;
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) { //当前是否已经连接打印机
                                            // Connect mode 1 shows a reconnect dialog naming the
                                            // SSID instead of opening the printer list.
                                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                                // The reconnect dialog shows gSystemCurrentSSID
                                                // here, while the pre-M branch shows gCurrentSSID.
                                                if (!CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>")
                                                        || !CommonVariables.gSystemCurrentSSID.equals("")
                                                        || !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")
                                                        || CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(("COMPLETED").toLowerCase())) { //判断当前连接打印机SSID地址是否正确
                                                    showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gSystemCurrentSSID + getString(R.string.reconnect_2), 1);
                                                }
                                            } else {
                                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                                    mSearchingPrintDevicesBooleaan = true;
                                                    // Raising gSearchingPrintDevicesCount makes later
                                                    // clicks take the count > 0 path until the count is
                                                    // lowered again. The local flag is set and cleared
                                                    // within this block.
                                                    CommonVariables.gSearchingPrintDevicesCount++;
                                                    SMControlManage(2);
                                                    CommonVariables.gIsRefresh = true;
                                                    mSearchingPrintDevicesBooleaan = false;
                                                }
                                            }
                                        } else {
                                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                                mSearchingPrintDevicesBooleaan = true;
                                                CommonVariables.gSearchingPrintDevicesCount++;
                                                SMControlManage(2);
                                                CommonVariables.gIsRefresh = true;
                                                mSearchingPrintDevicesBooleaan = false;
                                            }
                                        }

                                    }

                                }
                            } else {
                                CommonVariables.mPrinterViewLayoutBoolean = false;
                                if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) { //当前是否已经连接打印机
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                        if (!CommonVariables.gCurrentSSID.equals("<unknown ssid>")
                                                || !CommonVariables.gCurrentSSID.equals("")
                                                || !CommonVariables.gCurrentSSID.toLowerCase().contains("0x")
                                                || CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(("COMPLETED").toLowerCase())) { //判断当前连接打印机SSID地址是否正确
                                            showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gCurrentSSID + getString(R.string.reconnect_2), 1);
                                        }
                                    } else {
                                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                            mSearchingPrintDevicesBooleaan = true;
                                            CommonVariables.gSearchingPrintDevicesCount++;
                                            SMControlManage(2);
                                            CommonVariables.gIsRefresh = true;
                                            mSearchingPrintDevicesBooleaan = false;
                                        }
                                    }
                                } else {
                                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                        mSearchingPrintDevicesBooleaan = true;
                                        CommonVariables.gSearchingPrintDevicesCount++;
                                        SMControlManage(2);
                                        CommonVariables.gIsRefresh = true;
                                        mSearchingPrintDevicesBooleaan = false;
                                    }
                                }
                            }
                        }
                    } else {
                        CommonFunction.showSystemWifiSettingDia(ActivityFuncPrint.this);
                    }
                } else if (mQRButton == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'扫一扫(图标)'按钮功能，mQRButton click#");

                    CommonVariables.mQRButtonBoolean = true;
                    CommonVariables.gIsAPPCallSystemActivity = false;
                    // Both flags above are already set when this early return skips everything
                    // else.
                    if (CommonVariables.gIsShowQRActivityBoolean) {
                        return;
                    }
                    CommonFunction.queryWifiStateThread(ActivityFuncPrint.this);
                    if (CommonVariables.gCurrentSystemWiFiState) {
                        CommonVariables.gSettingWifiDialogShowing = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // From API 26 the scanner needs location services and both CAMERA and
                            // ACCESS_COARSE_LOCATION, requested with code 201. The scanner opens
                            // only when both checks pass right after the request.
                            if (Build.VERSION.SDK_INT >= 26) {
                                if (Util.isOPen(ActivityFuncPrint.this)) {
                                    PermissionManager permissionManager = new PermissionManager(ActivityFuncPrint.this);
                                    List<String> permissions = new ArrayList<>();
                                    permissions.add(Manifest.permission.CAMERA);
                                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                                    permissionManager.requestPermission(permissions, 201);
                                    if (permissionManager.checkPermissionIsOpen(Manifest.permission.CAMERA) && permissionManager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                            SMControlManage(2);
                                            CommonVariables.mQRButtonBoolean = false;
                                        }
                                    }
                                } else {
                                    CommonFunction.showDialog(R.string.gps_tip_title, getString(R.string.gps_tip), ActivityFuncPrint.this);
                                }
                            } else {
                                // On API 23 to 25 only the CAMERA permission is checked before the
                                // scanner opens.
                                int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(ActivityFuncPrint.this,
                                        Manifest.permission.CAMERA);
                                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                                if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(ActivityFuncPrint.this, new String[]{Manifest.permission.CAMERA}, 0);
                                } else {
                                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                        SMControlManage(2);
                                        CommonVariables.mQRButtonBoolean = false;
                                    }
                                }
                            }
                        } else {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                SMControlManage(2);
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        }
                    } else {
                        CommonFunction.showSystemWifiSettingDia(ActivityFuncPrint.this);
                    }
                } else if (mQRTip == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'扫一扫(文字)'按钮功能，mQRTip click#");
                    // The text label and the two layout tiles forward through performClick, so
                    // they share one path, including its logging and flag setting.
                    mQRButton.performClick();
                }  else if (mPrinterStatusNotConnectedLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机连接状态栏(未连接打印机)'按钮功能，mPrinterStatusNotConnectedLayout click#");
                } else if (mPrinterStatusSearchingLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'正在搜索打印机'按钮功能，mPrinterStatusSearchingLayout click.");

                } else if (mPrinterStatusConnectedLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机连接状态栏(连接成功)'按钮功能，mPrinterStatusConnectedLayout click.");
                    // 有状态码时弹出打印机状态提示框
                    if (SmCode != -101) {
                        // The new instance is not kept. The constructor runs for this activity
                        // just before the static showDlg call.
                        new StatusDialogUtil(ActivityFuncPrint.this);
                        StatusDialogUtil.showDlg(SmCode);
                    }
                } else if (mConnectedTv == view) {
                    if (SmCode != -101) {
                        new StatusDialogUtil(ActivityFuncPrint.this);
                        StatusDialogUtil.showDlg(SmCode);
                    }
                } else if (mPrinterStatusConnectedLayout2 == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机连接状态栏(连接已断开，请重新搜索打印机)'按钮功能，" +
                            "mPrinterStatusConnectedLayout2 click.");

                }  else if(mPrintPaperBtn==view){

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mPrintPaperBtn click.");

                    // The button height is read at click time so the popup is placed from the
                    // laid-out size.
                    btnh = view.getHeight();
                    mPrintPaperPopupWindow.show(view, btnh);
                    // The arrow icon changes to setting_down, with 5dp padding on every side, only
                    // when the popup actually opened.
                    if (mPrintPaperPopupWindow.isShowing()) {
                        mPrintAreaTip.setPadding(Util.dip2px(ActivityFuncPrint.this,5), Util.dip2px(ActivityFuncPrint.this,5),
                                Util.dip2px(ActivityFuncPrint.this,5), Util.dip2px(ActivityFuncPrint.this,5));
                        mPrintAreaTip.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        mPrintAreaTip.setImageResource(R.mipmap.setting_down);
                    }
                    // 0 marks the paper popup as the open one, and 1 below marks the duplex popup.
                    // The value is written after show.
                    PrintVariables.gPrintPopupWindowType= 0;
                }else if(mPrintAreaTip==view){

                    // Tapping the area tip opens the same paper popup as the paper button.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mPrintPaperBtn click.");

                    btnh = view.getHeight();
                    mPrintPaperPopupWindow.show(view, btnh);
                    if (mPrintPaperPopupWindow.isShowing()) {
                        mPrintAreaTip.setPadding(Util.dip2px(ActivityFuncPrint.this,5), Util.dip2px(ActivityFuncPrint.this,5),
                                Util.dip2px(ActivityFuncPrint.this,5), Util.dip2px(ActivityFuncPrint.this,5));
                        mPrintAreaTip.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        mPrintAreaTip.setImageResource(R.mipmap.setting_down);
                    }
                    PrintVariables.gPrintPopupWindowType= 0;
                }

                else if(mPrintDuplexBtn==view){

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mPrintSourceBtn click.");
                    btnh = view.getHeight();
                    mPrintDuplexPopupWindow.show(view, btnh);
                    PrintVariables.gPrintPopupWindowType = 1;
                } else if (mPrintMinusBtn == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mPrintMinusBtn click.");
                    strCopy = mPrintCopiesEt.getText().toString();
                    actionDownUpCount = 0;
                    if (!strCopy.equals("")) {
                        // Values above 99 or at or below 1 end the tap with nothing changed.
                        // Neither the field nor the printer setting is updated. "5" becomes "4",
                        // and "1" stays "1".
                        if (Integer.parseInt(strCopy) > 99 || Integer.parseInt(strCopy) <= 1) {
                            strCopy = "1";
                            return;
                        }
                    } else {
                        strCopy = "1";
                    }
                    strCopy = Integer.parseInt(strCopy) - 1 + "";
                    // The copies are stored in the Printer singleton as a string and persisted
                    // before the field shows them. setSelection keeps the cursor after the last
                    // digit.
                    Printer.getInstance().setCopies(strCopy);
                    Printer.getInstance().store();
                    mPrintCopiesEt.setText(strCopy);
                    mPrintCopiesEt.setSelection(mPrintCopiesEt.getText().length());
                }
                else if (mPrintPlusBtn == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mPrintPlusBtn click.");
                    strCopy = mPrintCopiesEt.getText().toString();
                    actionDownUpCount = 0;
                    if (!strCopy.equals("")) {
                        // The count is kept within 1 to 99. "98" becomes "99", "99" is left
                        // unchanged, and an empty field becomes "2".
                        if (Integer.parseInt(strCopy) >= 99 || Integer.parseInt(strCopy) < 1) {
                            return;
                        }
                    } else {
                        strCopy = "1";
                    }
                    strCopy = Integer.parseInt(strCopy) + 1 + "";
                    Printer.getInstance().setCopies(strCopy);
                    Printer.getInstance().store();
                    mPrintCopiesEt.setText(strCopy);
                    mPrintCopiesEt.setSelection(mPrintCopiesEt.getText().length());
                }
                else if (mPrevBtn == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mPrevBtn click.");

                } else if (mNextBtn == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mNextBtn click.");

                } else if(mPrewview== view){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mPrewview click.");
                        if(CommonVariables.isStartUpDocumentPrint){
                            Intent intent=new Intent();
                            intent.setClass(ActivityFuncPrint.this, ActivityPrintJobPreview.class);
                            // mCurrentPreviewPage counts from 1 but curPos and the path list index
                            // count from 0. Preview page 1 becomes index 0.
                            intent.putExtra("curPos", mCurrentPreviewPage-1);
                            startActivity(intent);
                        }else{
                            final File file = FileUtils.genEditFile();
                            // The edited image is written to a newly generated file, and the
                            // result comes back under request code 111.
                            EditImageActivity.start(ActivityFuncPrint.this,CommonVariables.gPrintFaxPreviewJobPath.get(mCurrentPreviewPage-1),file.getAbsolutePath(), mCurrentPreviewPage-1,null, 111);
                        }
                }else if (mMoreSettingBtn == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mMoreSettingBtn click.");

                    checkPrinterStatustoSetting();

                    // isDoc is a Boolean that is unboxed here, so it must be assigned before the
                    // more-settings button is tapped. High quality is enabled only for documents
                    // on a printer that supports it.
                    if (isDoc) {
                        if (CommonVariables.gIsSupportHighQuality) {
                            mRbHigh.setEnabled(true);
                            mRbHigh.setTextColor(getResources().getColor(R.color.text_default));
                        } else {
                            mRbHigh.setEnabled(false);
                            mRbHigh.setTextColor(getResources().getColor(R.color.linkGrayColor));
                        }
                    } else {
                        mRbHigh.setEnabled(false);
                        mRbHigh.setTextColor(getResources().getColor(R.color.linkGrayColor));
                    }

                    // The page-range watchers are attached when the settings drawer opens, not
                    // when the fields are created.
                    mStartPrintPage.addTextChangedListener(mTextWatcher1);
                    mEndPrintPage.addTextChangedListener(mTextWatcher2);

                    dl_layout.openDrawer(Gravity.RIGHT);

                } else if (mReset==view) {

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'重置'按钮功能，mFinishSelected click.");

                    resetPrintVariables();

                }else if(mQRScanLayout==view){

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'扫码连接(图标/文字) '按钮功能，mFinishSelected click.");
                    mQRButton.performClick();
                }else if(mIxteMexLayout==view){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'手动连接(图标/文字) '按钮功能，mFinishSelected click.");

                    mPrinterViewLayout.performClick();
                }
                else if(mRotation==view){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'重置 '按钮功能，mFinishSelected click.");

                }


            }
        };

        // Duplex choices are split across mRg2 and mRg2a, and region choices across mRg6 and mRg7,
        // so this listener keeps only one option checked across each pair. Checking an option in
        // one group clears the other group and checks the option again. Both clearCheck and check
        // call back into this listener. The isChecked guards stop that second pass from repeating
        // the swap, and the -1 sent by clearCheck falls through to default.
        mOnCheckedChangeListener=new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.setting_print_duplex_double:
                        if (mRbDuplexShort.isChecked()) {
                            mRg2a.clearCheck();
                            mRg2.check(R.id.setting_print_duplex_double);
                        }
                        break;
                    case R.id.setting_print_duplex_double_s:
                        // This branch is guarded by mRg2 still having a selection rather than by a
                        // button state. After mRg2.clearCheck() the id is -1, so the callback
                        // raised by mRg2a.check does not swap again.
                        if (mRg2.getCheckedRadioButtonId() != -1) {
                            mRg2.clearCheck();
                            mRg2a.check(R.id.setting_print_duplex_double_s);
                        }
                        break;
                    case R.id.setting_print_duplex_single:
                        if (mRbDuplexShort.isChecked()) {
                            mRg2a.clearCheck();
                            mRg2.check(R.id.setting_print_duplex_single);
                        }
                        break;
                    case R.id.setting_print_region_all:
                        if (mRbUserDef.isChecked()) {
                            mRg7.clearCheck();
                            mRg6.check(R.id.setting_print_region_all);
                        }
                        // Choosing all pages or this page hides the custom range fields and the
                        // keyboard. Only the user-defined option shows them.
                        mSettingPrintRegionLayout.setVisibility(View.GONE);
                        ActivityUtils.hideSoftKeyboard(ActivityFuncPrint.this);
                        break;
                    case R.id.setting_print_region_this:
                        if (mRbUserDef.isChecked()) {
                            mRg7.clearCheck();
                            mRg6.check(R.id.setting_print_region_this);
                        }
                        mSettingPrintRegionLayout.setVisibility(View.GONE);
                        ActivityUtils.hideSoftKeyboard(ActivityFuncPrint.this);
                        break;
                    case R.id.setting_print_region_userdefined:
                        if (mRbAll.isChecked() || mRbThis.isChecked()) {
                            mRg6.clearCheck();
                            mRg7.check(R.id.setting_print_region_userdefined);
                        }
                        mSettingPrintRegionLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;

                }
            }
        };

        mTextWatcher1=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // When the field is not empty, the cursor is moved to the end before each edit.
                if (mStartPrintPage.getText().toString().equals("")) {
                } else {
                    mStartPrintPage.setSelection(mStartPrintPage.getText().toString().length());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mStartPrintPage.getText().toString().equals("")) {
                    // Text containing a dot is cleared instead of parsed.
                    if (mStartPrintPage.getText().toString().contains(".")) {
                        mStartPrintPage.setText("");
                        return;
                    }
                    // The start page is clamped to 1 through the number of preview pages. With 5
                    // pages, "0" becomes "1" and "9" becomes "5". The setText call runs this
                    // watcher again, but the new value is in range, so nothing changes on the
                    // second pass.
                    if (Integer.parseInt(mStartPrintPage.getText().toString()) < 1 || Integer.parseInt(mStartPrintPage.getText().toString()) > CommonVariables.gPrintFaxPreviewJobPath.size()) {
                        if (Integer.parseInt(mStartPrintPage.getText().toString()) < 1) {
                            mStartPrintPage.setText("1");
                        } else {
                            mStartPrintPage.setText(Integer.toString(CommonVariables.gPrintFaxPreviewJobPath.size()));
                        }
                        mStartPrintPage.setSelection(mStartPrintPage.getText().toString().length());
                    }
                }

            }
        };

        mTextWatcher2=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mEndPrintPage.getText().toString().equals("")) {

                } else {
                    mEndPrintPage.setSelection(mEndPrintPage.getText().toString().length());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mEndPrintPage.getText().toString().equals("")) {
                    if (mEndPrintPage.getText().toString().contains(".")) {
                        mEndPrintPage.setText("");
                        return;
                    }
                    // A valid, non-empty end page resets the text colour to black. The start-page
                    // watcher does not touch the colour.
                    mEndPrintPage.setTextColor(getResources().getColor(R.color.black));
                    // The end page uses the same clamp as the start page. With 5 pages, "7"
                    // becomes "5".
                    if (Integer.parseInt(mEndPrintPage.getText().toString()) < 1 || Integer.parseInt(mEndPrintPage.getText().toString()) > CommonVariables.gPrintFaxPreviewJobPath.size()) {
                        if (Integer.parseInt(mEndPrintPage.getText().toString()) < 1) {
                            mEndPrintPage.setText("1");
                        } else {
                            mEndPrintPage.setText(Integer.toString(CommonVariables.gPrintFaxPreviewJobPath.size()));
                        }
                        mEndPrintPage.setSelection(mEndPrintPage.getText().toString().length());
                    }
                }
            }
        };


    }





}
