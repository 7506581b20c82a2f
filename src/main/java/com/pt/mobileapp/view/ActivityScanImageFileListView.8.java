package com.pt.mobileapp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.dialogbean.DialogBean;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.utility.Util;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;

import java.io.File;
import java.util.ArrayList;

/*
 * Activity that shows a list of scanned image files.
 */
public class ActivityScanImageFileListView extends AppCompatActivity implements IMainActivity {

    private ScanImageFileListviewAdapter siFileListViewAdapter = null;
    private boolean mSearchingPrintDevicesBooleaan = false; // true:在操作中;false:不在操作中
    private ArrayList<ScanImageFileItem> scanImageFileArrayList;
    /**
     * This stays -1 until a flow sets it to 0 (direct) or 1 (Wi-Fi setting), copied from
     * gQRScanRequestCode.
     */
    private int mRequestCode = -1;
    private int mResultCode;
    private Intent mData;
    TextView mGoOn;//确定加入
    private Dialog mQRscanTipDialog;
    private EditText mWifiSSID;
    private EditText mWifiPass;
    private ListView scanImageListView;
    private TextView mNoFile;
    public boolean isUpdatePrinterStatusThreadOpen = false; // 是否开启了【获取当前连接打印机状态位】标记线程
    // 在线打印机名称
    private  ConstraintLayout mPrinterViewLayout;
    // 二维码扫描按钮
    private ImageButton mQRButton;

    // ”二维码配网“tip
    private TextView mQRTip;

    /**
     * A new adapter is built on each call and also takes over as the scroll listener. Loading is
     * switched on only after both are attached.
     */
    public void refreshAdapter(){
        siFileListViewAdapter = new ScanImageFileListviewAdapter(this, this.scanImageFileArrayList, scanImageListView,mNoFile);
        scanImageListView.setAdapter(siFileListViewAdapter);
        scanImageListView.setOnScrollListener(siFileListViewAdapter);
        siFileListViewAdapter.setLoadAccess(true);

    }

    @Override
    protected void onStop() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "onStop()进入");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gSettingWifiDialogShowing : " + CommonVariables.gSettingWifiDialogShowing);
        // All Wi-Fi handling is skipped while the QR Wi-Fi dialog is showing, so the app keeps its
        // current network while that flow runs.
        if(CommonVariables.gSettingWifiDialogShowing == false)
        {
            //是否在后台。true进入后台，false界面显示

            Boolean isBackground = CommonFunction.isBackground(getApplicationContext());
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "isBackground : " + isBackground);

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gIsExit : " + CommonVariables.gIsExit);
            // Only when the app has gone to the background or is exiting. A plain switch between
            // activities leaves the network alone.
            if(isBackground || CommonVariables.gIsExit)
            {
                //配网、直连自身app时除外【一个业务流程】
                if(CommonVariables.gSystemCurrentSSID == null
                        || CommonVariables.gSystemCurrentSSID == ""
                        || CommonVariables.gSystemCurrentSSID.equals("")
                        || CommonVariables.gSystemCurrentSSID.contains("unknown ssid")
                        || CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")
                        || CommonVariables.gIsSettingPrinterWifi)
                {
                    // All three branches clear gIsAlreadyInApp. They differ only in whether the
                    // access point is left.
                    CommonVariables.gIsAlreadyInApp = false;

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "WiFi未开启或未连接WiFi,或在配网或直连ap,app不断开打印机ap");
                }
                else if (CommonVariables.gSystemCurrentSSID.startsWith("DIRECT-")
                        || CommonVariables.gSystemCurrentSSID.toLowerCase().startsWith("AURORA-AP-".toLowerCase())) {
                    CommonVariables.gIsAlreadyInApp = false;
                    CommonFunction.exchangeWifiBeforeStartApp();//回到重连之前的外部AP
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "已连接打印机ap,app断开ap");
                } else {
                    CommonVariables.gIsAlreadyInApp = false;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "已连接的位无线网络,app不断开网络");
                }
            }
        }
        super.onStop();
    }

    /**
     * Returns whether the path exists, whether as a file or a directory.
     */
    private boolean isFileExists(String strFile) {
        //1.定义一个个技术文件的路径
        File file = new File(strFile);
        //2.判定文件是否存在
        if (!file.exists()) {
            return false;
        } else {
            return true;
        }
    }
    /**
     *
     * 6.0之后动态授权回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // An empty permissions array, as from an interrupted request, throws on
            // permissions[0], and the outer catch only logs it.
            if (permissions[0].toString().equals("android.permission.ACCESS_COARSE_LOCATION")) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //配网tip弹框存在的场合
                    if (CommonVariables.gSettingWifiDialogShowing) {
                        CommonVariables.gSettingWifiDialogShowing = false;
                        mQRscanTipDialog.dismiss();
                        CommonVariables.gQRScanRequestCode = 1;
                        mRequestCode = CommonVariables.gQRScanRequestCode;
                        receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                    } else {
                        // Request code 201 goes to the scanner. Any other code goes to the printer
                        // list and counts a search.
                        if (requestCode == 201) {
                            try {
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3") == true) {
                                    CommonVariables.mQRButtonBoolean = false;
                                }
                            } catch (Exception ex) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                ex.printStackTrace();
                            }
                        }
                        //从打印机列表页跳进来的场合
                        else {
                            try {
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null) == true) {
                                    // The flag goes back to false in the same block, so it reads
                                    // false after this branch.
                                    mSearchingPrintDevicesBooleaan = true;
                                    CommonVariables.gSearchingPrintDevicesCount++;
                                    CommonVariables.gIsRefresh = true;
                                    mSearchingPrintDevicesBooleaan = false;
                                }
                            } catch (Exception ex) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                ex.printStackTrace();
                            }
                        }
                    }
                } else {
                    try {
                        mSearchingPrintDevicesBooleaan = false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无权限");
                        // A denied coarse location grant clears the searching flag and posts
                        // message 11 to the alert handler.
                        showAlertDialogHandler.sendEmptyMessage(11);
                    } catch (Exception ex) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                        ex.printStackTrace();
                    }
                }
            }
            if (permissions[0].toString().equals("android.permission.CAMERA")) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // From Android O on, the scanner opens after a camera grant only if coarse
                    // location is also granted. Otherwise nothing happens here.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        PermissionManager mPermissionManager = new PermissionManager(this);
                        boolean permission = mPermissionManager.checkPermissionIsOpen("android.permission.ACCESS_COARSE_LOCATION");

                        if (permission) {
                            try {
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3") == true) {
                                    CommonVariables.mQRButtonBoolean = false;
                                }
                            } catch (Exception ex) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3") == true) {
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception ex) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            ex.printStackTrace();
                        }
                    }
                }
            }
            // Only the first denied permission is handled. The method returns after it whether or
            // not a dialog was shown, so later denials in the same result are ignored.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // A false rationale after a denial means the user picked "don't ask again".
                    // Only then is the settings dialog offered, and only for the four permissions
                    // listed below.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(ActivityScanImageFileListView.this, permissions[i])) {//只有用户选择了“拒绝”并且“不再提示”才会返回false
                        switch (permissions[i].toString()) {
                            case "android.permission.WRITE_EXTERNAL_STORAGE":
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_storage), 2);
                                break;
                            case "android.permission.ACCESS_COARSE_LOCATION":
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_gps), 2);
                                break;
                            case "android.permission.CAMERA":
                                showDialog1(R.string.permission_title, getString(R.string.permission_camera_to_scan), 2);
                                break;
                            case "android.permission.READ_EXTERNAL_STORAGE":
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_storage), 2);
                                break;

                        }
                    }
                    // 只处理第一个被拒绝的权限
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Builds a new QR Wi-Fi tip dialog and returns it. It is shown only when the running UI is
     * activityName, and otherwise it is returned unshown and gSettingWifiDialogShowing stays as it
     * was.
     */
    public Dialog initAndshowQRscanDialog(final Context context, Button cancelMyButton, Button applyMyButton, final String activityName, final Dialog dialog) {

        final Activity mActivity = (Activity) context;
        DialogBean tempDialogBean = new DialogBean();

        // 3.绑定布局文件
        View mDialogView = (View) LayoutInflater.from(context).inflate(R.layout.qr_scan_tip_window1, null);

        TextView qrscan_tip1_title1 = (TextView) mDialogView.findViewById(R.id.qrscan_tip1_title1);
        TextView qrscan_tip1_goto_serach_printer = (TextView) mDialogView.findViewById(R.id.qrscan_tip1_goto_serach_printer);
        ImageButton close = (ImageButton) mDialogView.findViewById(R.id.close);
        Button qrscan_tip2_wifi_direct_btn = (Button) mDialogView.findViewById(R.id.qrscan_tip2_wifi_direct_btn);
        Button qrscan_tip2_wifi_setting_btn = (Button) mDialogView.findViewById(R.id.qrscan_tip2_wifi_setting_btn);
        qrscan_tip1_goto_serach_printer.setTextColor(context.getResources().getColor(R.color.linkBlueColor));
        //设置TextView文字为下划线
        qrscan_tip1_goto_serach_printer.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //在textView的指定文字内容添加图片
        CommonFunction.addOneImgToTextView(
                qrscan_tip1_title1,
                R.mipmap.change_pass_wifi,
                context.getString(R.string.qrscan_tip1_title1_start),
                context.getString(R.string.qrscan_tip1_title1_end),
                context);


        // Any earlier dialog passed in is cancelled and the flag cleared first, so only the new
        // one is on screen.
        if (dialog != null) {
            CommonVariables.gSettingWifiDialogShowing = false;
            dialog.cancel();
        }

        final Dialog mDialog = new Dialog(context, R.style.theme_dialog_alert);
        // Outside taps don't close it, so the close and flow buttons are the paths that clear
        // gSettingWifiDialogShowing.
        mDialog.setCanceledOnTouchOutside(false);//点击dialog外部区域不关闭dialog
        mDialog.setContentView(mDialogView);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonVariables.gSettingWifiDialogShowing = false;
                mDialog.dismiss();
            }
        });

        qrscan_tip2_wifi_direct_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查系统wifi开关
                CommonFunction.queryWifiStateThread(context);
                // The direct-connect button needs only Wi-Fi on and uses request code 0, with no
                // SSID or location checks.
                if (CommonVariables.gCurrentSystemWiFiState) {
                    CommonVariables.gSettingWifiDialogShowing = false;
                    mDialog.dismiss();
                    CommonVariables.gQRScanRequestCode = 0;
                    mRequestCode = CommonVariables.gQRScanRequestCode;
                    receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                } else {
                    //提示去开启系统wifi的开关
                    CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg),
                            context.getString(R.string.tips_to_setting_page), 0);
                }
            }
        });
        qrscan_tip2_wifi_setting_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查系统wifi开关
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"click");
                CommonFunction.queryWifiStateThread(context);
                if (CommonVariables.gCurrentSystemWiFiState) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gCurrentSystemWiFiState  : " + CommonVariables.gCurrentSystemWiFiState );
                    PTWifiManager   ptWifiManager = new PTWifiManager(context.getApplicationContext());
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ptWifiManager.getSSID()  ：" + ptWifiManager.getSSID() );
                    // The SSID is refreshed and stored globally here, and onStop reads it later to
                    // decide whether to leave a printer access point.
                    CommonVariables.gSystemCurrentSSID = CommonFunction.filterString(ptWifiManager.getSSID());
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gSystemCurrentSSID ：" + CommonVariables.gSystemCurrentSSID);
                    // Wi-Fi must be on, the SSID known and non-empty, and the supplicant state
                    // COMPLETED, compared without regard to case. Otherwise the user is sent to
                    // the system Wi-Fi settings.
                    if (CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>")
                            || CommonVariables.gSystemCurrentSSID.equals("")
                            || (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase()))) {
                        //提示去开启系统wifi的开关
                        CommonFunction.showSystemWifiSettingDia(
                                context,
                                context.getString(R.string.tips_msg),
                                context.getString(R.string.tips_to_setting_page),
                                0
                        );
                    } else {
                        // 判断是否>=6.0
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            boolean isOpen = Util.isOPen(ActivityScanImageFileListView.this);
                            if (!isOpen) {
                                //gps定位服务未开启
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启");
                                showDialog1(R.string.gps_tip_title, ActivityScanImageFileListView.this.getString(R.string.gps_tip), 0);
                            } else {
                                //GPS定位服务已开启

                                // 判断是否已授予定位权限
                                int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(ActivityScanImageFileListView.this, "android.permission.ACCESS_COARSE_LOCATION");


                                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);

                                if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                    // The request code here is 0. Its result arrives in
                                    // onRequestPermissionsResult, whose dialog-showing branch
                                    // continues the flow.
                                    ActivityCompat.requestPermissions(ActivityScanImageFileListView.this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"},
                                            0);
                                } else {
                                    CommonVariables.gSettingWifiDialogShowing = false;
                                    mDialog.dismiss();
                                    CommonVariables.gQRScanRequestCode = 1;
                                    mRequestCode = CommonVariables.gQRScanRequestCode;
                                    receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                                }
                            }
                        }//android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M
                        else {
                            CommonVariables.gSettingWifiDialogShowing = false;
                            mDialog.dismiss();
                            CommonVariables.gQRScanRequestCode = 1;
                            mRequestCode = CommonVariables.gQRScanRequestCode;
                            receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                        }
                    }
                } else {
                    //提示去开启系统wifi的开关
                    CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg),
                            context.getString(R.string.tips_to_setting_page), 0);
                }
            }
        });
        qrscan_tip1_goto_serach_printer.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // Only hosts whose layout has printer_view_layout get the click forwarded.
                // Elsewhere the link just closes the dialog.
                if (mActivity.findViewById(R.id.printer_view_layout) != null) {

                    mActivity.findViewById(R.id.printer_view_layout).performClick();
                }
            }
        });

        // The flag is set just before show(), so onStop sees it for as long as this dialog is up.
        if (CommonVariables.gAPPCurrentRunningUI == activityName) {
            CommonVariables.gSettingWifiDialogShowing = true;
            mDialog.show();
        }
        return mDialog;

    }
    /**
     * While USB printing is in use, the QR controls are hidden and the printer area is disabled.
     * Otherwise they come back and a status thread is started, but only if the flag says none is
     * open.
     */
    @Override
    public void updateUSBModeUI() {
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
     * Confirm is enabled when the password is empty or at least 8 characters and the SSID is
     * non-empty. For example, SSID "abc" with an empty password is enabled, 5 characters is
     * disabled and 8 is enabled. Nothing changes until both fields exist.
     */
    class mPassTextTextChange implements TextWatcher {
        private boolean isChanged = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(mWifiPass != null && mWifiSSID != null) {
                //pass
                if (mWifiPass.length() != 0 && mWifiPass.length() < 8) {
                    mGoOn.setTextColor(getResources()
                            .getColor(R.color.pop_selected));
                    mGoOn.setEnabled(false);
                } else {

                    if (mWifiSSID.length() > 0 ) {
                        mGoOn.setEnabled(true);
                        mGoOn.setTextColor(getResources()
                                .getColor(R.color.linkBlueColor));
                    } else {
                        mGoOn.setTextColor(getResources()
                                .getColor(R.color.pop_selected));
                        mGoOn.setEnabled(false);
                    }
                }
            }
        }
    }

}
