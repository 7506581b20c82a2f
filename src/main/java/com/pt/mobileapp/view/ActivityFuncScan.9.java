package com.pt.mobileapp.view;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;

import java.io.File;

public class ActivityFuncScan extends AppCompatActivity implements IMainActivity {

    public static String TAG = "ActivityFuncScan";
    private ConstraintLayout mPrinterViewLayout;
    private RadioGroup mFormatchoose;
    private ImageButton mQRButton;
    private TextView mQRTip;
    private Dialog mQRscanTipDialog;

    private Intent mData;
    private int mResultCode;
    private String mWifiSSIDName;
    private boolean mConnectedWifiHasPassword;
    private int mRequestCode;

    private ConstraintLayout mDrawerLayout;
    private DrawerLayout dl_layout;
    RadioGroup mRg1, mRg2, mRg3, mRg4, mRg5, mRg6;
    private Button mStartScanButton;
    private String formatMode;
    // 刷新UI
    public UpdateUIHandler updateUIHandler;

    private IxteMexDevicesPresenter mIxteMexDevicesPresenter;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter filter;
    private IntentFilter[] filters;
    private String[][] techLists;

    //主线程中处理UI的handler
    public ShowAlertDialogHandler showAlertDialogHandler;
    public HanderNew handler;
    // 权限
    private boolean mSearchingPrintDevicesBooleaan;
    private boolean mSaveFlag;

    private void setConnectWIFIClose(boolean m_connectWIFIClose) {
        this.m_connectWIFIClose = m_connectWIFIClose;
    }

    private boolean getConnectWIFIClose() {
        return this.m_connectWIFIClose;
    }

    private void setConnectWIFIResult(boolean m_connectWIFIResult) {
        this.m_connectWIFIResult = m_connectWIFIResult;
    }

    private boolean getConnectWIFIResult() {
        return this.m_connectWIFIResult;
    }

    private boolean m_connectWIFIResult;
    private boolean m_connectWIFIClose;

    @Override
    public void updateConnectWIFIResult(boolean ConnectWIFIOpenOrClose, boolean ConnectWIFIResult) {
        this.m_connectWIFIClose = ConnectWIFIOpenOrClose;

        this.m_connectWIFIResult = ConnectWIFIResult;
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:" + this.m_connectWIFIClose + ", ConnectWIFIResult:" + this.m_connectWIFIResult);

    }

    @Override
    public void updateUSBModeUI() {
        // In USB mode the QR entry is hidden and the scan button is disabled and drawn in the
        // inactive style.
        if (CommonVariables.gUSBPrintUsingStates) {
            mQRButton.setVisibility(View.INVISIBLE);
            mQRTip.setVisibility(View.INVISIBLE);
            updateUIHandler.sendEmptyMessage(2);
            mPrinterViewLayout.setEnabled(false);
            mStartScanButton.setEnabled(false);
            mStartScanButton.setBackground(getResources().getDrawable(R.drawable.common_white_radius6dp_stroke_background));
            mStartScanButton.setTextColor(getResources().getColor(R.color.black));
        } else {
            mQRButton.setVisibility(View.VISIBLE);
            mQRTip.setVisibility(View.VISIBLE);

            mPrinterViewLayout.setEnabled(true);
            mStartScanButton.setEnabled(true);
            mStartScanButton.setBackground(getResources().getDrawable(R.drawable.common_dark_radius6dp_background));
            mStartScanButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
            setPrinterName();
            // The flag keeps a second status thread from starting when this branch runs more than
            // once.
            if (!this.isUpdatePrinterStatusThreadOpen) {
                updateAPPCurrentUsePrinterConnectStatus uaucThread = new updateAPPCurrentUsePrinterConnectStatus();
                uaucThread.start();
            }
        }
    }

    @Override
    public void updatePrinterStatus() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            // Only posts message 0, so it can be called off the main thread while the handler does
            // the UI work.
            updateUIHandler.sendEmptyMessage(0);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
    }

    // 更新打印机连接状态的线程是否已开启
    public boolean isUpdatePrinterStatusThreadOpen;

    public void queryWifiStateThread() {
        try {
            PTWifiManager mWifiManager = new PTWifiManager(getApplicationContext());
            try {
                // 查询Wifi状态
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "查询Wifi状态次数:1, 休眠1秒后开始查询");
                // Blocks for one second, so this must run on a background thread. Values 0 to 3
                // are read as disabling, disabled, enabling and enabled. Enabling already counts
                // as on, and any other value leaves gCurrentSystemWiFiState unchanged.
                Thread.sleep(1000);
                int mWifiState = mWifiManager.getWifiState();
                if (mWifiState == 0) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                    CommonVariables.gCurrentSystemWiFiState = false;
                } else if (mWifiState == 1) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                    CommonVariables.gCurrentSystemWiFiState = false;
                } else if (mWifiState == 2) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                    CommonVariables.gCurrentSystemWiFiState = true;
                } else if (mWifiState == 3) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                    CommonVariables.gCurrentSystemWiFiState = true;
                }
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            e.printStackTrace();
        }
    }


    /**
     * 通过重写onRequestPermissionResult方法，获取申请权限的回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int permissionType = 0;
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // Only the first entry of permissions and grantResults decides these two branches. An
            // interrupted request delivers empty arrays, so the index throws and the outer catch
            // ends the method without any dialog.
            if (permissions[0].toString().equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                //有权限处理(申请位置权限处理结果)
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // When location is granted while the Wi-Fi settings dialog is up, the QR
                    // result saved in onActivityResult is replayed with request code 1. That is
                    // the only code that also starts checkPrinterConnectedThread. If no result was
                    // saved, mResultCode is still 0, which differs from RESULT_OK (-1), so the
                    // replay does nothing.
                    if (CommonVariables.gSettingWifiDialogShowing) {
                        CommonVariables.gSettingWifiDialogShowing = false;
                        mQRscanTipDialog.dismiss();
                        CommonVariables.gQRScanRequestCode = 1;
                        mRequestCode = CommonVariables.gQRScanRequestCode;
                        receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                    } else {
                        if (requestCode == 201) {
                            try {
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                    CommonVariables.mQRButtonBoolean = false;
                                }
                            } catch (Exception e) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                e.printStackTrace();
                            }
                        } else {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                CommonVariables.gIsRefresh = true;
                                mSearchingPrintDevicesBooleaan = false;
                            }
                        }
                    }
                } else {
                    // 权限拒绝，协商
                    try {
                        mSearchingPrintDevicesBooleaan = false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无权限");
                        showAlertDialogHandler.sendEmptyMessage(11);
                    } catch (Exception e) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                        e.printStackTrace();
                    }
                }
            }

            if (permissions[0].toString().equals(Manifest.permission.CAMERA)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                //有权限处理(申请相机权限处理结果)
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // From API 26, ActivityScanner is requested only when location is also already
                    // granted. Below 26, camera alone is enough.
                    if (Build.VERSION.SDK_INT >= 26) {
                        PermissionManager m = new PermissionManager(this);
                        // 判断位置权限
                        if (m.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            try {
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                    CommonVariables.mQRButtonBoolean = false;
                                }
                            } catch (Exception e) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                    }

                }
            }


            // Stops at the first denied permission. The explanation dialog appears only when
            // shouldShowRequestPermissionRationale is false, which after a denial means the user
            // chose not to be asked again. Other denials return silently.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        String mPermission = permissions[i].toString();
                        switch (mPermission) {
                            case Manifest.permission.READ_EXTERNAL_STORAGE:
                                permissionType = 2;
                                break;
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                permissionType = 1;
                                break;
                            case Manifest.permission.ACCESS_COARSE_LOCATION:
                                permissionType = 0;
                                break;
                            case Manifest.permission.CAMERA:
                                permissionType = 3;
                                break;
                            default:
                                permissionType = -1;
                                break;
                        }
                        // Read and write storage share one message. Any permission outside the
                        // four listed maps to -1 and shows nothing.
                        switch (permissionType) {
                            case 0:
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_gps), 2);
                                break;
                            case 1:
                            case 2:
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_storage), 2);
                                break;
                            case 3:
                                showDialog1(R.string.permission_title, getString(R.string.permission_camera_to_scan), 2);
                                break;
                            default:
                                break;
                        }
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    // 判断文件是否存在
    public boolean scanFileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            // A null path and a check that throws both yield false.
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent keeps returning the launch intent, since setIntent is not called here.
        super.onNewIntent(intent);
    }

    // 初始化NFC
    private void nfcInit() {
        // getDefaultAdapter is static, so calling it through the still-null field works. A null
        // result means the device has no NFC, and the intent and filters are then never built.
        nfcAdapter = nfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            CommonVariables.isDeviceSupportNFC = false;
            return;
        }
        CommonVariables.isDeviceSupportNFC = true;

        // SINGLE_TOP lets a discovered tag return to this instance through onNewIntent instead of
        // opening a new one.
        this.pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        //NFC received data
        filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        filter.addCategory("*/*");
        filters = new IntentFilter[]{filter};
        // Each inner array lists one technology, so a tag matches if it supports any one of them.
        techLists = new String[][]{new String[]{NfcA.class.getName()}, new String[]{NfcF.class.getName()}, new String[]{NfcB.class.getName()}, new String[]{NfcV.class.getName()}};
    }

    private void saveFormatChecked(){
        // Anything but the JPG and PDF buttons leaves formatMode unchanged.
        switch (mFormatchoose.getCheckedRadioButtonId()){
            case R.id.jpg_format:
                formatMode="jpg";
                break;
            case R.id.pdf_format:
                formatMode="pdf";
                break;
            default:
        }
    }
    //按返回键

    @Override
    public void onBackPressed() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+
                "onBackPressed "+" clicked");
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (dl_layout.isDrawerOpen(mDrawerLayout)) {
            dl_layout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Paper code 0 is A4, matching the value saveScanVariables writes for the A4 buttons. Source
     * 0x01 uses the mRg1 group; any other source uses mRg3.
     */
    private void resetScanVariables(){
        mSaveFlag=false;
        ScanVariables.scanParamValue.scanPaperValue=0;
        if(ScanVariables.scanParamValue.scanSourceValue==0x01){
            mRg1.check(R.id.setting_scan_paper_size_A4);
        }else{
            mRg3.check(R.id.setting_scan_e_adf_paper_size_A4);
        }
        mRg6.check(R.id.setting_scan_file_format_JPEG);
        formatMode="jpg";
    }

    private void saveScanVariables(){
        // Paper sizes are split over several radio groups per source: mRg1 and mRg2 for source
        // 0x01, mRg3 to mRg5 otherwise. The first group with a match wins. A size keeps the same
        // code on both sources, for example A4 0, A5 1, B5 3 and letter 6. If no listed button is
        // checked, scanPaperValue keeps its previous value.
        if(ScanVariables.scanParamValue.scanSourceValue==0x01){
            if(mRg1.getCheckedRadioButtonId()==R.id.setting_scan_paper_size_A4){
                ScanVariables.scanParamValue.scanPaperValue=0;
            }else if(mRg1.getCheckedRadioButtonId()==R.id.setting_scan_paper_size_A5){
                ScanVariables.scanParamValue.scanPaperValue=1;
            }else if(mRg1.getCheckedRadioButtonId()==R.id.setting_scan_paper_size_B5){
                ScanVariables.scanParamValue.scanPaperValue=3;
            }else if(mRg2.getCheckedRadioButtonId()==R.id.setting_scan_paper_size_FullFlabted){
                ScanVariables.scanParamValue.scanPaperValue=5;
            }else if(mRg2.getCheckedRadioButtonId()==R.id.setting_scan_paper_size_letter){
                ScanVariables.scanParamValue.scanPaperValue=6;
            }
        }else{
            if(mRg3.getCheckedRadioButtonId()==R.id.setting_scan_e_adf_paper_size_A4){
                ScanVariables.scanParamValue.scanPaperValue=0;
            }else if(mRg3.getCheckedRadioButtonId()==R.id.setting_scan_e_adf_paper_size_A5){
                ScanVariables.scanParamValue.scanPaperValue=1;
            }else if(mRg3.getCheckedRadioButtonId()==R.id.setting_scan_e_adf_paper_size_A6){
                ScanVariables.scanParamValue.scanPaperValue=10;
            }else if(mRg4.getCheckedRadioButtonId()==R.id.setting_scan_e_adf_paper_size_B5){
                ScanVariables.scanParamValue.scanPaperValue=3;
            }else if(mRg4.getCheckedRadioButtonId()==R.id.setting_scan_e_adf_paper_size_letter){
                ScanVariables.scanParamValue.scanPaperValue=6;
            }

            else if(mRg5.getCheckedRadioButtonId()==R.id.setting_scan_e_adf_paper_size_Legal){
                ScanVariables.scanParamValue.scanPaperValue=8;
            } else if(mRg5.getCheckedRadioButtonId()==R.id.setting_scan_e_adf_paper_size_Folio){
                ScanVariables.scanParamValue.scanPaperValue=9;
            }
        }


        // An unknown choice or no selection leaves formatMode as it was.
        switch (mRg6.getCheckedRadioButtonId()){
            case R.id.setting_scan_file_format_JPEG:
                formatMode="jpg";
                break;
            case R.id.setting_scan_file_format_PDF:
                formatMode="pdf";
                break;
            default:
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码返回的结果
        if (resultCode == RESULT_OK) {
            Log.i("QRCodeResult", "requestCode: " + requestCode);
            // With RESULT_OK the returned data must carry extras. This SSID is replaced by
            // gSystemCurrentSSID inside receiveQRInfoAndHandle.
            mWifiSSIDName = CommonFunction.filterString(data.getExtras().getString("SystemCurrentSSID"));
            mRequestCode = requestCode;
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, ActivityFuncScan.this);
            Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
            // Only request code 3 is handled. It forwards with request code 0, so this path never
            // starts checkPrinterConnectedThread; that happens only on the replay after location
            // is granted.
            if (requestCode == 3) {
                Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
                mData = data;
                mResultCode = resultCode;
                CommonVariables.gSettingWifiDialogShowing = false;
                CommonVariables.gQRScanRequestCode = 0;
                mRequestCode = CommonVariables.gQRScanRequestCode;
                receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                Log.i("HttpUtil", "启动解析二维码线程");
            }
        }
    }


    // 通过二维码获取wifi信息，若是添加wifi打印机则连接打印机的wifi
    public void receiveQRInfoAndHandle(int resultCode, Intent data, int requestCode) {
        if (resultCode == RESULT_OK) {
            // 获取APP当前连接的wifi的SSID
            mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, ActivityFuncScan.this);
            // 获取扫一扫buttonClick的request即mode
            String mQRCodeResult_Mode = data.getExtras().getString("QRCodeMode");
            // 获取扫一扫得到的结果QRCodeResult
            String mQRCodeResult = data.getExtras().getString("QRCodeResult");
            Log.i("QRCodeResult    ", mQRCodeResult);
            // 重置值
            CommonVariables.qRCodeModel = null;
            CommonVariables.qRCodeAut = null;
            CommonVariables.qRCodeWifiSSID = null;
            CommonVariables.qRCodeWifiPassword = null;
            // 扫描到结果
            Log.i(TAG, mQRCodeResult);
            // 解析二维码
            CommonFunction.decodeQRcode(ActivityFuncScan.this, mQRCodeResult, mQRCodeResult_Mode);
            // 获取扫描到的信息
            int mMode = Integer.parseInt(mQRCodeResult_Mode);
            if (mMode > 2) {  // 判断是添加wifi打印机
                // 将要设置模式改为true
                CommonVariables.gIsSettingPrinterWifi = true;
                // Both flags are reset before the connection starts, so a result left from an
                // earlier attempt is not read as this one's. updateConnectWIFIResult sets them
                // again.
                setConnectWIFIClose(false); //将屏幕中的上传loading图标隐藏 false
                setConnectWIFIResult(false);//连接WIFI的结果 false
                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                handler.sendEmptyMessage(3);
                //设置连接的打印机Wifi
                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                Log.i("HttpUtil", "gCurrentSSID :"+CommonVariables.gCurrentSSID);
                // 进入wifi连接
                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                connectWIFIThread tt = new connectWIFIThread();
                tt.start();
                Log.i("HttpUtil", "连接打印机线程结束？ ");
                if (requestCode == 1) {
                    Log.i("HttpUtil", "进入判断打印机是否连接成功 ");
                    checkPrinterConnectedThread t = new checkPrinterConnectedThread();
                    t.start();
                }
            }

        }
    }


}
