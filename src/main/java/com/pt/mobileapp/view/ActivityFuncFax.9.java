package com.pt.mobileapp.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.dialogbean.DialogBean;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import com.pt.mobileapp.presenter.sharepresenter.HandlerThreadManager;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import java.util.ArrayList;

/**
 * Fax screen. Page lists, QR-scan results and printer connection state are shared with other
 * screens through the static fields of CommonVariables, so changes made here are visible app-wide.
 */
public class ActivityFuncFax extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
    public static String TAG = "ActivityFuncFax";
    HandlerThreadManager handlerThreadManager;
    ImageAdapter ia;
    int mEndPage;
    RadioGroup mRg1;
    RadioGroup mRg2;
    int mStartPage;
    private MyGallery printPreviewGallery = null;
    private ConstraintLayout mPrinterViewLayout;
    private Button mStartFaxButton;
    private ImageButton mQRButton;
    private TextView mQRTip;
    private boolean mSearchingPrintDevicesBooleaan = false;
    private boolean ixteMexDevicesBoolean = true;
    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();
    private boolean mConnectedWifiHasPassword;
    private String mWifiSSIDName = "";
    private int mResultCode;
    private Intent mData;
    private int mRequestCode = -1;
    private boolean m_connectWIFIResult = false;
    private boolean m_connectWIFIClose = false;
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter = null;
    private int mFaxPages = 0;


    public boolean isUpdatePrinterStatusThreadOpen = false;





    ArrayList<Integer>degreeInfo= new ArrayList<>();

    public HanderNew wifiSettingHandler = new HanderNew();
    public UpdateUIHandler updateUIHandler = new UpdateUIHandler();




    /**
     * Applies the image editor's result. The image_postion index addresses both
     * gPrintFaxPreviewJobPath and gPrintFaxJobPath, so it must be valid in both lists.
     */
    private void handleEditorImage(Intent data) {
        String outPath = data.getStringExtra("extra_output");
        boolean isEdit = data.getBooleanExtra("image_is_edit", false);
        int i = data.getIntExtra("image_postion", 0);

        printPreviewGallery.setSelection(i);
        // Replaced on every return, edited or not. If rotation_angle_out is absent,
        // getIntegerArrayListExtra yields null.
        degreeInfo = data.getIntegerArrayListExtra("rotation_angle_out");
        if (isEdit) {
            // Runs before the two set calls, so index i here still holds the pre-edit path.
            addNoEditImagePathToArrayList(i);
            CommonVariables.gPrintFaxPreviewJobPath.set(i, outPath);
            CommonVariables.gPrintFaxJobPath.set(i, outPath);
            ia.notifyDataSetChanged();
        }

        Log.d("image is edit?", "" + isEdit);
    }


    /**
     * Acts only on RESULT_OK. Modes above 2 start Wi-Fi setup toward the scanned network.
     * requestCode 1 also starts the printer-connected check; requestCode 0 does not.
     */
    public void receiveQRInfoAndHandle(int resultCode, Intent data, int requestCode) {
        if (resultCode == RESULT_OK) {
            mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, this);
            Bundle bundle = data.getExtras();
            String result = bundle.getString("QRCodeResult");
            String mode = bundle.getString("QRCodeMode");
            Log.i("QRCodeResult    ", result);
            // The QR globals are cleared before decoding, so fields a new code does not set cannot
            // carry over from an earlier scan.
            CommonVariables.qRCodeModel = null;
            CommonVariables.qRCodeAut = null;
            CommonVariables.qRCodeWifiSSID = null;
            CommonVariables.qRCodeWifiPassword = null;
            Log.i(TAG, result);
            CommonFunction.decodeQRcode(this, result, mode);
            // Integer.parseInt throws NumberFormatException for a null or non-numeric mode, and
            // nothing here catches it.
            if (Integer.parseInt(mode) > 2) {
                CommonVariables.gIsSettingPrinterWifi = true;
                // Both flags are reset before the connect thread starts, so the thread cannot read
                // a result left from an earlier attempt.
                setConnectWIFIClose(false);
                setConnectWIFIResult(false);

                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                wifiSettingHandler.sendEmptyMessage(3);
                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                Log.i("HttpUtil", "gCurrentSSID :" + CommonVariables.gCurrentSSID);
                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                // Both threads are started and not joined, so the log line below runs right away,
                // not after the connection finishes.
                new connectWIFIThread().start();

                Log.i("HttpUtil", "连接打印机线程结束？ ");
                if (requestCode == 1) {
                    Log.i("HttpUtil", "进入判断打印机是否连接成功 ");
                    new checkPrinterConnectedThread().start();
                }
            }

        }

    }

    @Override
    public void updateConnectWIFIResult(boolean ConnectWIFIClose, boolean ConnectWIFIResult) {
        m_connectWIFIClose = ConnectWIFIClose;
        m_connectWIFIResult = ConnectWIFIResult;
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:" + m_connectWIFIClose + ", ConnectWIFIResult:" + m_connectWIFIResult);
    }

    @Override
    public void updateUSBModeUI() {
        if (CommonVariables.gUSBPrintUsingStates) {
            mQRButton.setVisibility(View.INVISIBLE);
            mQRTip.setVisibility(View.INVISIBLE);
            updateUIHandler.sendEmptyMessage(2);
            mPrinterViewLayout.setEnabled(false);
            mStartFaxButton.setEnabled(false);
            mStartFaxButton.setBackground(getResources().getDrawable(R.drawable.common_white_radius6dp_stroke_background));
            mStartFaxButton.setTextColor(getResources().getColor(R.color.black));
        } else {
            mQRButton.setVisibility(View.VISIBLE);
            mQRTip.setVisibility(View.VISIBLE);
            mPrinterViewLayout.setEnabled(true);
            mStartFaxButton.setEnabled(true);
            mStartFaxButton.setBackground(getResources().getDrawable(R.drawable.common_dark_radius6dp_background));
            mStartFaxButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
            setPrinterName();

            if (!isUpdatePrinterStatusThreadOpen) {
                new updateAPPCurrentUsePrinterConnectStatus().start();
            }
        }
    }

    @Override
    public void updatePrinterStatus() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "Enter...");
            updateUIHandler.sendEmptyMessage(0);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "Exit...");
        } catch (Exception ex) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "Exit...");
            ex.printStackTrace();
        }
    }

    private void setConnectWIFIClose(boolean status) {
        m_connectWIFIClose = status;
    }

    private boolean getConnectWIFIClose() {
        return m_connectWIFIClose;
    }

    private void setConnectWIFIResult(boolean status) {
        m_connectWIFIResult = status;
    }

    private boolean getConnectWIFIResult() {
        return m_connectWIFIResult;
    }

    /**
     * Blocking: it sleeps between polls, so it must run off the main thread. It waits until Wi-Fi
     * reports WIFI_STATE_ENABLED, searches for printers, then records the scanned QR network as
     * the current printer.
     */
    private void ixteMexDevicesThread1() {
        try {
            PTWifiManager ptWifiManager = new PTWifiManager(ActivityFuncFax.this.getApplicationContext());
            ptWifiManager.openDeviceWIFI();
            ixteMexDevicesBoolean = true;
            while (true) {
                try {
                    // wait until Wi-Fi is enabled
                    while (true) {
                        // Polls once a second. The disabling, disabled and enabling states are
                        // only logged, and polling continues.
                        Thread.sleep(1000);
                        ptWifiManager.getWifiState();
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
                    }

                } catch (Exception e) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    e.printStackTrace();
                    // An exception while polling restarts the wait instead of ending the method.
                    continue;
                }
                IxteMexDevicesPresenter ixteMexDevicesPresenter = new IxteMexDevicesPresenter(ActivityFuncFax.this.getApplicationContext());
                // Bonjour search is conditional. The soft-AP search always runs.
                if (IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前SSID:" + CommonVariables.gSystemCurrentSSID + ", 需要启动搜索Bonjour打印机设备");
                    ixteMexDevicesPresenter.searchBonjourPrinterDevices();
                }
                ixteMexDevicesPresenter.searchSoftAPPrinterDevices();
                ixteMexDevicesBoolean = false;
                while (ixteMexDevicesBoolean == true) {
                    //Do nothing here!
                }
                // The printer's name and SSID both come from the scanned QR SSID, its address from
                // softAPPrinterDeviceIP, and connect mode is 1.
                CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.qRCodeWifiSSID;
                CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                CommonVariables.gAPPCurrentSSID = CommonVariables.gAPPCurrentUsePrinterName;
                wifiSettingHandler.obtainMessage(1).sendToTarget();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "PrinterName:" + CommonVariables.gAPPCurrentUsePrinterName);
                mDeviceInfo.writeInfoConfigFile(this);
                CommonVariables.gConnectedToast = true;
                mSearchingPrintDevicesBooleaan = false;
                mDeviceInfo.writeInfoConfigFile(this);

                // The outer loop makes one pass; only the continue above repeats it.
                return;

            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only when not backing out and no Wi-Fi setting dialog is showing, and only if the app went
     * to the background or is exiting. On a real SSID that is not being set up for a printer, and
     * whose name begins with DIRECT- or AURORA-AP-, the phone is switched back to the Wi-Fi it
     * used before the app started. Every branch clears gIsAlreadyInApp.
     */
    @Override
    protected void onStop() {
        // 未退出app时或非设置热点时
        if (!CommonVariables.gIsBack && !CommonVariables.gSettingWifiDialogShowing) {
            if (CommonFunction.isBackground(getApplicationContext()) || CommonVariables.gIsExit) {
                if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gSystemCurrentSSID != ""
                        && !CommonVariables.gSystemCurrentSSID.equals("")
                        && !CommonVariables.gSystemCurrentSSID.contains("unknown ssid")
                        && !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")
                        && !CommonVariables.gIsSettingPrinterWifi) {
                    // DIRECT- is matched case-sensitively. AURORA-AP- is matched without regard to
                    // case.
                    if (CommonVariables.gSystemCurrentSSID.startsWith("DIRECT-")
                            || CommonVariables.gSystemCurrentSSID.toLowerCase().startsWith("AURORA-AP-".toLowerCase())) {
                        CommonVariables.gIsAlreadyInApp = false;
                        CommonFunction.exchangeWifiBeforeStartApp();
                    } else {
                        CommonVariables.gIsAlreadyInApp = false;
                    }
                } else {
                    CommonVariables.gIsAlreadyInApp = false;
                }
            }
        }
        // Runs in every case, after the flag updates.
        super.onStop();
    }

    /**
     * Rebuilds gPrintFaxJobPath from the preview list using the region radio buttons, then stores
     * the page count in mFaxPages. mRg2 is read only when mRg1 has neither of its two choices
     * checked. If nothing matches, the job list is left unchanged.
     */
    private void saveFaxResion(){

        if (mRg1.getCheckedRadioButtonId()==R.id.setting_fax_region_this){
            CommonVariables.gPrintFaxJobPath.clear();
            CommonVariables.gPrintFaxJobPath.add(CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPrivewFilePosition));
        }else if (mRg1.getCheckedRadioButtonId()==R.id.setting_fax_region_all) {
            CommonVariables.gPrintFaxJobPath.clear();
            // The field now points to a shallow copy. Any holder of the previous list object sees
            // that list emptied by the clear above.
            CommonVariables.gPrintFaxJobPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath.clone();

        }else if (mRg2.getCheckedRadioButtonId()==R.id.setting_fax_region_userdefined){
            CommonVariables.gPrintFaxJobPath.clear();
            // Both ends are inclusive and zero-based. For example, mStartPage 2 and mEndPage 4
            // give 3 pages. An mEndPage at or past the preview size throws
            // IndexOutOfBoundsException.
            for (int i=mStartPage;i<=mEndPage;i++){
                CommonVariables.gPrintFaxJobPath.add(CommonVariables.gPrintFaxPreviewJobPath.get(i));
            }

        }
        mFaxPages = CommonVariables.gPrintFaxJobPath.size();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mFaxPages:" + mFaxPages);

    }

    //轻触qr_scan弹窗
    public Dialog initAndshowQRscanDialog(Context context, Button mLoginAndRegistBtn, Button mThreeActionLogin, String whichUI, Dialog myQRCodeDialogShow) {

        // Throws ClassCastException if context is not an Activity.
        Activity mActivity = (Activity) context;
        DialogBean qrDialogGo = new DialogBean();

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.qr_scan_tip_window1, null);
        TextView tv_title1 = (TextView) layout.findViewById(R.id.qrscan_tip1_title1);
        TextView tv_setting = (TextView) layout.findViewById(R.id.qrscan_tip1_goto_serach_printer);
        ImageButton ib_close = (ImageButton) layout.findViewById(R.id.close);
        //直接连接wifi
        Button bt_wifidirect = (Button) layout.findViewById(R.id.qrscan_tip2_wifi_direct_btn);
        //扫码连接wifi
        Button bt_wifi_setting = (Button) layout.findViewById(R.id.qrscan_tip2_wifi_setting_btn);
        tv_setting.setTextColor(context.getResources().getColor(R.color.linkBlueColor));
        tv_setting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        CommonFunction.addOneImgToTextView(tv_title1, R.mipmap.change_pass_wifi, context.getString(R.string.qrscan_tip1_title1_start), context.getString(R.string.qrscan_tip1_title1_end), context);

        if (myQRCodeDialogShow != null) {
            CommonVariables.gSettingWifiDialogShowing = false;
            myQRCodeDialogShow.cancel();
        }
        final Dialog myQRCodeDialog = new Dialog(context, R.style.theme_dialog_alert);
        // Outside touches are ignored, so the dialog closes only through its own controls.
        myQRCodeDialog.setCanceledOnTouchOutside(false);
        myQRCodeDialog.setContentView(layout);

        //给弹窗X图片按钮，直接连接按钮，扫码连接按钮设置点击时间
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonVariables.gSettingWifiDialogShowing = false;
                myQRCodeDialog.dismiss();
            }
        });

        bt_wifidirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.queryWifiStateThread(context);
                if (CommonVariables.gCurrentSystemWiFiState == true) {
                    CommonVariables.gSettingWifiDialogShowing = false;
                    myQRCodeDialog.dismiss();
                    // Request code 0 skips the printer-connected check that code 1 triggers.
                    CommonVariables.gQRScanRequestCode = 0;
                    mRequestCode = CommonVariables.gQRScanRequestCode;
                    //收到扫描返回结果
                    receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                } else {
                    CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg), context.getString(R.string.tips_to_setting_page), 0);
                }
            }
        });

        bt_wifi_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置WiFi
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "click");
                CommonFunction.queryWifiStateThread(context);

                if (CommonVariables.gCurrentSystemWiFiState == true) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gCurrentSystemWiFiState  : " + CommonVariables.gCurrentSystemWiFiState);
                    PTWifiManager ptWifiManager = new PTWifiManager(context.getApplicationContext());
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ptWifiManager.getSSID()  ：" + ptWifiManager.getSSID());
                    CommonVariables.gSystemCurrentSSID = CommonFunction.filterString(ptWifiManager.getSSID());
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gSystemCurrentSSID ：" + CommonVariables.gSystemCurrentSSID);


                    // Requires a known, non-empty SSID and a supplicant state equal to COMPLETED,
                    // compared without regard to case.
                    if (!CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>") && !CommonVariables.gSystemCurrentSSID.equals("") &&
                            CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                        // From Android 6.0, reading Wi-Fi details needs location services on and
                        // location permission granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!isOPen(ActivityFuncFax.this)) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启");

                                showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), 0);
                            } else {
                                // 在6.0以上检查定位权限
                                int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(ActivityFuncFax.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                                if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                    // 没有定位权限定义一个数组
                                    String[] perInitStorge = {Manifest.permission.ACCESS_COARSE_LOCATION};
                                    //请求的结果，通过onRequestPermissionsResult()方法的返回
                                    ActivityCompat.requestPermissions(ActivityFuncFax.this, perInitStorge, 0);

                                } else {
                                    CommonVariables.gSettingWifiDialogShowing = false;
                                    myQRCodeDialog.dismiss();
                                    CommonVariables.gQRScanRequestCode = 1;
                                    mRequestCode = CommonVariables.gQRScanRequestCode;
                                    //收到扫描返回结果
                                    receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                                }
                            }
                        } else {
                            CommonVariables.gSettingWifiDialogShowing = false;
                            myQRCodeDialog.dismiss();
                            CommonVariables.gQRScanRequestCode = 1;
                            mRequestCode = CommonVariables.gQRScanRequestCode;
                            //收到扫描返回结果
                            receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                        }
                    } else {
                        CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg), context.getString(R.string.tips_to_setting_page), 0);
                    }
                } else {
                    CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg), context.getString(R.string.tips_to_setting_page), 0);
                }

            }
        });

        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myQRCodeDialog.dismiss();
                // Closes the dialog and simulates a tap on the printer row, if this activity has
                // one.
                if (mActivity.findViewById(R.id.printer_view_layout) != null) {
                    mActivity.findViewById(R.id.printer_view_layout).performClick();

                }
            }
        });
        if (CommonVariables.gAPPCurrentRunningUI == whichUI) {
            CommonVariables.gSettingWifiDialogShowing = true;
            myQRCodeDialog.show();
        }
        return myQRCodeDialog;
    }

    @Override
    public void updatePreviewData() {
        try {
            handlerThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ia.notifyDataSetChanged();
                    if (CommonVariables.gIsDocumentLoadingDone) {
                        handlerThreadManager.getLoadingDialog().dismiss();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
