package com.pt.mobileapp.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.dialogbean.DialogBean;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;

public class ActivityFuncScan extends AppCompatActivity implements IMainActivity {
    private int mRequestCode;
    private int mResultCode;
    private Intent mData;

    private EditText mWifiPass,mWifiSSID;
    TextView mGoOn;

    private String mWifiSSIDName;
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter;

    private boolean mSearchingPrintDevicesBooleaan,ixteMexDevicesBoolean;
    ConfigFileReadWrite mDeviceInfo;

    /**
     * ixteMexDevicesThread1 sends message 1 on this handler after the current-printer
     * globals are filled in.
     */
    public HanderNew handler;

    //搜索可用打印设备
    private void ixteMexDevicesThread1(){
        try{
            //判断本地wifi状态，如果没开启，就打开
            PTWifiManager ptWifiManager = new PTWifiManager(getApplicationContext());
            ptWifiManager.openDeviceWIFI();
            ixteMexDevicesBoolean = true;
            //等待wifi开启
            while(true){
                try{
                    // Polls once a second, and the loop is left only when the state reads
                    // WIFI_STATE_ENABLED. The other states are only logged, and exceptions are
                    // logged before the next poll.
                    Thread.sleep(1000);
                    ptWifiManager.getWifiState();
                    if(CommonVariables.gWifiManager.getWifiState()==CommonVariables.gWifiManager.WIFI_STATE_DISABLING){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==0，Wifi正在关闭");
                    }
                    else if(CommonVariables.gWifiManager.getWifiState()==CommonVariables.gWifiManager.WIFI_STATE_DISABLED){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==1，Wifi已经关闭");
                    }
                    else if(CommonVariables.gWifiManager.getWifiState()==CommonVariables.gWifiManager.WIFI_STATE_ENABLING){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==2，Wifi正在开启");
                    }
                    else if(CommonVariables.gWifiManager.getWifiState()==CommonVariables.gWifiManager.WIFI_STATE_ENABLED){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==3，Wifi已经开启");
                        break;
                    }
                }catch (Exception e){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
                    e.printStackTrace();
                }
            }

            // SoftAP search always runs, but Bonjour search only when the utility check says the
            // current network needs it.
            IxteMexDevicesPresenter ixteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());
            //判断是否需要启动bonjour搜索
            if(IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()==true)  {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"System当前SSID:"+CommonVariables.gSystemCurrentSSID+", 需要启动搜索Bonjour打印机设备");
                //启动bonjour搜索打印机设备
                ixteMexDevicesPresenter.searchBonjourPrinterDevices();
            }
            //启动搜索SoftAP打印机设备
            ixteMexDevicesPresenter.searchSoftAPPrinterDevices();

            ixteMexDevicesBoolean = false;
            // Any exception from here on skips the remaining steps, including the handler message,
            // so the main thread is not notified.
            while(ixteMexDevicesBoolean) {
            }
            //根据手机当前wifi连接状态设置打印机连接状态
            if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(("COMPLETED").toLowerCase())){
                // The printer counts as connected only when the phone's connection state equals
                // "COMPLETED", ignoring case.
                CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
            }
            else{
                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
            }

            // In SoftAP mode the printer name and its Wi-Fi SSID both come from the SSID read from
            // the QR code, and the address from the SoftAP search.
            CommonVariables.gAPPCurrentUsePrinterConnectMode=1;
            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
            CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.qRCodeWifiSSID;
            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;

            CommonVariables.gAPPCurrentSSID =  CommonVariables.gAPPCurrentUsePrinterName;

            //发起一个Handler消息，通知主线程
            handler.obtainMessage(1).sendToTarget();

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "PrinterName:" + CommonVariables.gAPPCurrentUsePrinterName);
            //将SSID存入文件
            mDeviceInfo.writeInfoConfigFile(ActivityFuncScan.this);

            //给一个boolean值，判断查找的连接打印机的提示框
            CommonVariables.gConnectedToast = true;
            mSearchingPrintDevicesBooleaan = false;

            mDeviceInfo.writeInfoConfigFile(ActivityFuncScan.this);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        // Nothing is reset while the Wi-Fi settings dialog is open, because leaving for the system
        // settings also stops this activity.
        if(!CommonVariables.gSettingWifiDialogShowing){

            if(CommonFunction.isBackground(getApplicationContext()) || CommonVariables.gIsExit){

                // Only a real SSID is checked: not null, not empty, not an unknown-SSID marker and
                // without "0x", and only when the printer's Wi-Fi is not being set up.
                if(CommonVariables.gSystemCurrentSSID != null && CommonVariables.gSystemCurrentSSID != "" && CommonVariables.gSystemCurrentSSID.equals("") == false && CommonVariables.gSystemCurrentSSID.contains("unknown ssid") == false && CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x") == false
                        && CommonVariables.gIsSettingPrinterWifi == false){

                    //Use direct-  && aurora-ap to filter the system wifi connect status is not the printer wifi status
                    if(CommonVariables.gSystemCurrentSSID.startsWith("DIRECT-") || CommonVariables.gSystemCurrentSSID.toLowerCase().startsWith(("AURORA-AP-").toLowerCase())){
                        // "DIRECT-" is matched case-sensitively and "AURORA-AP-" in any case. Only
                        // these printer networks cause a switch back to the Wi-Fi in use before
                        // the app started.
                        CommonVariables.gIsAlreadyInApp = false;
                        CommonFunction.exchangeWifiBeforeStartApp();
                    }
                    else{
                        CommonVariables.gIsAlreadyInApp = false;
                    }
                }
                else{
                    CommonVariables.gIsAlreadyInApp = false;
                }
            }
        }

        // The flags are updated before the superclass stop runs.
        super.onStop();
    }

    //初始化并显示QRScan提示框
    public Dialog initAndshowQRscanDialog(final Context context, Button wifiCode, Button wifiDirect, final String UIInit, Dialog mQRscanDialog1) {

        // context must be an Activity, because "Other printers" looks up a view in it.
        final Activity mActivity =(Activity)context;
        new DialogBean();
        View view = LayoutInflater.from(context).inflate(R.layout.qr_scan_tip_window1, null);
        TextView mTitle = view.findViewById(R.id.qrscan_tip1_title1);
        TextView mSetOtherPrinter = view.findViewById(R.id.qrscan_tip1_goto_serach_printer);
        ImageButton mClose = view.findViewById(R.id.close);
        Button mWifiDirect = view.findViewById(R.id.qrscan_tip2_wifi_direct_btn);
        Button mWifiCode = view.findViewById(R.id.qrscan_tip2_wifi_setting_btn);

        mSetOtherPrinter.setTextColor(context.getResources().getColor(R.color.linkBlueColor));
        mSetOtherPrinter.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        CommonFunction.addOneImgToTextView(mTitle,R.mipmap.change_pass_wifi,context.getString(R.string.qrscan_tip1_title1_start),context.getString(R.string.qrscan_tip1_title1_end),context);
        // Any earlier dialog is cancelled and its flag cleared first, so only one scan dialog is
        // open at a time.
        if(mQRscanDialog1 != null){
            CommonVariables.gSettingWifiDialogShowing = false;
            mQRscanDialog1.cancel();
        }
        //创建dialog
        final Dialog mQRscanDialog = new Dialog(context,R.style.theme_dialog_alert);
        // Touching outside does not close the dialog; the close button clears
        // gSettingWifiDialogShowing as it dismisses.
        mQRscanDialog.setCanceledOnTouchOutside(false);
        mQRscanDialog.setContentView(view);

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonVariables.gSettingWifiDialogShowing = false;
                mQRscanDialog.dismiss();
            }
        };
        // Process the 1st button for wifi direct
        View.OnClickListener setupWiFiDirect = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is read from gCurrentSystemWiFiState right after this call.
                CommonFunction.queryWifiStateThread(context);

                if(CommonVariables.gCurrentSystemWiFiState == true) {
                    CommonVariables.gSettingWifiDialogShowing = false;
                    mQRscanDialog.dismiss();
                    // Request code 0 selects the Wi-Fi Direct path, and 1 the Wi-Fi setting path.
                    CommonVariables.gQRScanRequestCode=0;
                    mRequestCode = CommonVariables.gQRScanRequestCode;
                    receiveQRInfoAndHandle(mResultCode, mData,mRequestCode);
                } else {
                    //show setting Wifi SSID dialog
                    CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg), context.getString(R.string.tips_to_setting_page), 0);
                }
            }
        };
        // Process the 2nd button for wifi setting
        View.OnClickListener setupWiFiCode = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取当前wifi状态false/true
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "click");
                CommonFunction.queryWifiStateThread(context);
                if(CommonVariables.gCurrentSystemWiFiState == true) {
                    //利用wifimanager获取wifi
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gCurrentSystemWiFiState  : " + CommonVariables.gCurrentSystemWiFiState );
                    PTWifiManager ptWifiManager = new PTWifiManager(context.getApplicationContext());
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ptWifiManager.getSSID()  ："+ptWifiManager.getSSID());
                    // The filtered SSID is stored globally. It is "<unknown ssid>" or "" when the
                    // phone has no Wi-Fi connection.
                    CommonVariables.gSystemCurrentSSID = CommonFunction.filterString(ptWifiManager.getSSID());
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.gSystemCurrentSSID ："+CommonVariables.gSystemCurrentSSID);
                    //没有wifi连接时，获取到的ssid为"<unknown ssid>"或""
                    if(!CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>") && !CommonVariables.gSystemCurrentSSID.equals("") && CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(("COMPLETED").toLowerCase())){
                        int permissionReadLocation;
                        // From Android 6.0 (API 23), location services must be on and coarse
                        // location granted before continuing. If either is missing, the GPS tip is
                        // shown or permission is requested, and the scan dialog stays open.
                        if(Build.VERSION.SDK_INT >= 23){//android6.0
                            //检查GPS有没有打开
                            if (isOPen(ActivityFuncScan.this) == false) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"GPS定位服务未开启");
                                showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), 0);
                            } else {
                                //校验定位权限
                                permissionReadLocation = ActivityCompat.checkSelfPermission(ActivityFuncScan.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"permissionReadExternalStorage："+permissionReadLocation);
                                if(permissionReadLocation != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(ActivityFuncScan.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},0);
                                } else {
                                    CommonVariables.gSettingWifiDialogShowing = false;
                                    mQRscanDialog.dismiss();
                                    CommonVariables.gQRScanRequestCode=1;
                                    mRequestCode = CommonVariables.gQRScanRequestCode;
                                    receiveQRInfoAndHandle(mResultCode,mData,mRequestCode);
                                }
                            }
                        } else {
                            //非6.0以上版本
                            CommonVariables.gSettingWifiDialogShowing = false;
                            mQRscanDialog.dismiss();
                            CommonVariables.gQRScanRequestCode=1;
                            mRequestCode = CommonVariables.gQRScanRequestCode;
                            receiveQRInfoAndHandle(mResultCode,mData,mRequestCode);
                        }
                    } else {
                        //show setting Wifi SSID dialog
                        CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg), context.getString(R.string.tips_to_setting_page), 0);
                    }

                } else {
                    //show setting Wifi SSID dialog

                    CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg), context.getString(R.string.tips_to_setting_page), 0);
                }
            }
        };
        //【Other printers】点击，关闭二维码提示框回到主界面
        View.OnClickListener goToSearchOtherPrintersPage1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQRscanDialog.dismiss();
                // The layout may lack this view; performClick runs its listener as a tap would.
                if(mActivity.findViewById(R.id.printer_view_layout) != null){
                    mActivity.findViewById(R.id.printer_view_layout).performClick();
                }

            }
        };
        //为关闭、wifi直连、wifi设置、【Other printers】按钮注册监听
        mClose.setOnClickListener(close);
        mWifiDirect.setOnClickListener(setupWiFiDirect);
        mWifiCode.setOnClickListener(setupWiFiCode);
        mSetOtherPrinter.setOnClickListener(goToSearchOtherPrintersPage1);
        //判断UIInit代表的UI是否在最前端，是则显示提示框
        if(CommonVariables.gAPPCurrentRunningUI == UIInit) {

            // The dialog is shown, and the flag set, only when the screen named by UIInit is the
            // current one. Otherwise it is returned without being shown.
            CommonVariables.gSettingWifiDialogShowing = true;
            mQRscanDialog.show();
        }
        // Callers pass this back as mQRscanDialog1 so the next call can cancel it.
        return mQRscanDialog;
    }

    class mPassTextTextChange implements TextWatcher{

        private  boolean isChanged = false;//输入框改变标志
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if(mWifiPass!=null&&mWifiSSID!=null){
                // An empty password is accepted, but 1 to 7 characters disables Go on, matching
                // the 8-character minimum of a WPA passphrase. For example, a password of "abc"
                // disables it, while an empty password with SSID "x" enables it.
                if(mWifiPass.length()!=0 && mWifiPass.length()<8){
                    mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));
                    mGoOn.setEnabled(false);
                }
                else if(mWifiSSID.length()>0){
                    mGoOn.setEnabled(true);
                    mGoOn.setTextColor(getResources().getColor(R.color.linkBlueColor));
                }else {
                    mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));
                    mGoOn.setEnabled(false);
                }
            }

        }
    }

    /**
     * Runs at most two Bonjour searches, and only while the phone is on the network named
     * mWifiSSIDName. It stops at the first printer whose identifier equals gBonjourName, or when a
     * finished search has no match.
     */
    public class updateBonjourStatusThread extends Thread {
        public void run() {
            super.run();
            try {
                // Waits 2 s before the first SSID check.
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int j=0;
            while (true) {
                // When the phone's SSID does not match, the loop goes round again without
                // searching and without counting.
                if(mWifiSSIDName.equals(CommonFunction.filterString(CommonVariables.gWifiManager.getConnectionInfo().getSSID()))){
                    Log.i("HttpUtil","开始搜索bonjour打印机");
                    // The flag is cleared before each search so that a true value comes from this
                    // search, not an earlier one.
                    CommonVariables.gBonjourSearchFinished = false;
                    mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    j++;
                }else{
                    continue;
                }
                // Results are read only if the search reported completion within the 2 s wait
                // after it started.
                if (CommonVariables.gBonjourSearchFinished) {

                    Log.i("HttpUtil","开始获取搜索到bonjour打印机");
                    mIxteMexDevicesPresenter.getSearchBonjourPrinterDevice();
                    Log.i("HttpUtil","mBonjourPrinterList: "+CommonVariables.gBonjourPrinterName+"gPrinterBonjourIdentifier: "+CommonVariables.gPrinterBonjourIdentifier);
                    if (CommonVariables.gBonjourPrinterName.size()!=0&&CommonVariables.gPrinterBonjourIdentifier.size()!=0) {
                        for (int i=0;i<CommonVariables.gBonjourPrinterName.size();i++){
                            Log.i("HttpUtil","mBonjourPrinterList"+i+": "+CommonVariables.gBonjourPrinterName.get(i));
                            Log.i("HttpUtil","gPrinterBonjourIdentifier"+i+": "+CommonVariables.gPrinterBonjourIdentifier.get(i));
                            // gBonjourPrinterName, gPrinterBonjourIdentifier and gBonjourPrinterIp
                            // are read at the same index i, so their entries must stay aligned.
                            if(CommonVariables.gBonjourName.equals(CommonVariables.gPrinterBonjourIdentifier.get(i))){
                                //手机当前wifi名称；选中（连接）的打印机名称
                                CommonVariables.gCurrentSSID = CommonVariables.gBonjourPrinterName.get(i);
                                CommonVariables.gAPPCurrentSSID = CommonVariables.gSystemCurrentSSID;
                                //根据手机当前wifi连接状态设置打印机连接状态
                                if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(("COMPLETED").toLowerCase())){
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                }
                                else{
                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                }

                                // Mode 0 marks a printer found by Bonjour on the phone's own
                                // network; the SoftAP path uses mode 1.
                                CommonVariables.gAPPCurrentUsePrinterConnectMode=0;
                                CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;
                                CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.gBonjourPrinterName.get(i);
                                CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.gBonjourPrinterIp.get(i);

                                mDeviceInfo.writeInfoConfigFile(ActivityFuncScan.this);
                                Log.i("HttpUtil","gAPPCurrentUsePrinterIPOrMAC: "+CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                                // Started only after the chosen printer has been written to the
                                // config file.
                                new updateAPPCurrentUsePrinterConnectStatus().start();
                                return;
                            }
                        }
                        //没有匹配的打印机，停止搜索
                        return;
                    }
                }
                // j counts the searches run: the first sets j=1 and the second j=2, so without a
                // finished result the thread gives up after two searches of about 2 s each.
                if (j>1) {
                    Log.i("HttpUtil","第"+j+"次搜索bonjour结束，停止搜索到bonjour打印机");
                    return;
                }

            }

        }

    }
}
