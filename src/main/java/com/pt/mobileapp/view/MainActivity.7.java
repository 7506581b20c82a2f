package com.pt.mobileapp.view;

import android.content.Intent;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import com.pt.mobileapp.presenter.utility.OnCenterBottomPosCallback;
import com.pt.mobileapp.presenter.utility.SharedPreferencesUtils;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.RectLightShape;

/**
 * 主界面
 *
 */

public class MainActivity extends AppCompatActivity
        implements TabbarFragmentPrint.OnFragmentInteractionListener,
        TabbarFragmentScan.OnFragmentInteractionListener,
        TabbarFragmentFax.OnFragmentInteractionListener,
        TabbarFragmentMore.OnFragmentInteractionListener,
        TabbarFragmentPrintDocument.OnFragmentInteractionListener,
        TabbarFragmentPrintAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintWebsite.OnFragmentInteractionListener,
        TabbarFragmentPrintCamera.OnFragmentInteractionListener,
        OnTabSelectListener,
        IMainActivity, WifiP2pManager.PeerListListener, WifiP2pManager.ConnectionInfoListener {
    FragmentManager fragmentManager;


    /**
     * Stays -1 until the first RESULT_OK.
     */
    private int mRequestCode = -1;                                  /********************打开二维码的requestCode*******************/
    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter;
    private Intent mData;
    private int mResultCode;
    private String mWifiSSIDName = "";

    /**
     * Recomputed from the current SSID on every successful scan result.
     */
    private boolean mConnectedWifiHasPassword;                      /****************app连接的上的Wifi是否带密码***************/

    public boolean isUpdatePrinterStatusThreadOpen;
    public HanderNew handler;
    public UpdateUIHandler updateUIHandler;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获得扫描二维码的结果
        if (resultCode == -1) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "requestCode: " + requestCode);
            this.mRequestCode = requestCode;
            mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, this);
            // Code 3 is handled as code 0. gQRScanRequestCode is reset to 0 and passed on, so
            // receiveQRInfoAndHandle takes the main-screen connect path rather than the dialog
            // path used for code 2.
            if(requestCode == 3){
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
                mData = data;
                mResultCode = resultCode;
                CommonVariables.gQRScanRequestCode = 0;
                mRequestCode = CommonVariables.gQRScanRequestCode;
                receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动解析二维码线程");
            }else{
                switch (requestCode) {/********************打开二维码的requestCode*******************/
                    case 0:
                        receiveQRInfoAndHandle(resultCode, data, requestCode);
                        break;
                    case 1:
                        receiveQRInfoAndHandle(resultCode, data, requestCode);
                        break;
                    case 2:
                        receiveQRInfoAndHandle(resultCode, data, requestCode);
                        break;
                }
            }
        }
    }

    public void receiveQRInfoAndHandle(int resultCode, Intent data, int requestCode) {
        if (resultCode == -1) { //由于是从二维码扫描结果回到Activity，因此一般resultCode是-1
            mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, this);
            // Precondition: data must carry extras holding "QRCodeResult" and "QRCodeMode". A null
            // bundle or a null or non-numeric mode throws here or at parseInt below.
            Bundle bundle = data.getExtras();
            //获取存放在数据包中的扫描结果
            String result = bundle.getString("QRCodeResult");
            //扫描结果的格式是哪种
            String mode = bundle.getString("QRCodeMode");

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "QRCodeResult--->" + result);
            // 清空数据
            CommonVariables.qRCodeModel = null;
            CommonVariables.qRCodeAut = null;
            CommonVariables.qRCodeWifiSSID = null;
            CommonVariables.qRCodeWifiPassword = null;

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + result);

            CommonFunction.decodeQRcode(this, result, mode);

            // Only modes above 2 start the printer-hotspot flow. Modes 0 to 2 stop after decoding.
            if (Integer.parseInt(mode) > 2) { //如果是需要手机连接打印机热点的二维码类型
                CommonVariables.gIsSettingPrinterWifi = true;
                // Both connect flags are reset before a new attempt so a result left by the
                // previous attempt is not read as this one's.
                setConnectWIFIClose(false);
                setConnectWIFIResult(false);
                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                // Request code 2 updates the open dialog through message 10. Every other code
                // posts message 3, starts wifiConnect and then starts connectWIFIThread, in that
                // order.
                if (requestCode == 2) {
                    //准备启动设置线程更新dialog的提示框
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(10)，开始");
                    CommonVariables.gIsShowDialog = false;
                    handler.sendEmptyMessage(10);
                } else {
                    //主界面开启设置打印机线程
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(3)，开始");
                    handler.sendEmptyMessage(3);  //准备启动设置线程更新UI

                    CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gCurrentSSID :" + CommonVariables.gCurrentSSID);
                    mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                    new connectWIFIThread().start();
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接打印机线程结束？ ");
            }
        }
    }


    /********************
     * Function:获取连接打印机热点的结果
     *******************/
    private boolean m_connectWIFIResult = false, m_connectWIFIClose = false;

    //更新连接打印机热点的结果
    @Override
    public void updateConnectWIFIResult(boolean ConnectWIFIClose, boolean ConnectWIFIResult) {
        // Called through IMainActivity. It sets both flags together, while the private setters
        // change one at a time.
        m_connectWIFIClose = ConnectWIFIClose;
        m_connectWIFIResult = ConnectWIFIResult;
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:" + m_connectWIFIClose + ", ConnectWIFIResult:" + m_connectWIFIResult);
    }

    private void setConnectWIFIClose(boolean ConnectWIFIClose) {
        m_connectWIFIClose = ConnectWIFIClose;
    }

    private boolean getConnectWIFIClose() {
        return m_connectWIFIClose;
    }

    private void setConnectWIFIResult(boolean ConnectWIFIResult) {
        m_connectWIFIResult = ConnectWIFIResult;
    }

    private boolean getConnectWIFIResult() {
        return m_connectWIFIResult;
    }




    private boolean mSearchingPrintDevicesBooleaan = false;
    private boolean ixteMexDevicesBoolean = true;
    //搜索打印机设备线程

    private void ixteMexDevicesThread1() {
        //启动WIFI
        try {
            PTWifiManager pTWifiManager = new PTWifiManager(getApplicationContext());
            pTWifiManager.openDeviceWIFI(); //开启wifi

            ixteMexDevicesBoolean = true;
            //等到WIFI待打开
            while (true) {
                try {
                    Thread.sleep(1000);
                    pTWifiManager.getWifiState();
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
                } catch (Exception e) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    e.printStackTrace();
                }
            }
            //需要时启动Bonjour搜索打印机设备
            IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());
            if (IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前SSID:" + CommonVariables.gSystemCurrentSSID + ", 需要启动搜索Bonjour打印机设备");
                mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
            }
            //获取搜索到的打印机设备信息
            mIxteMexDevicesPresenter.getIxteMexDeviceInfo();

            ixteMexDevicesBoolean = false;
            while (ixteMexDevicesBoolean) {

            }

            //根据当前SSID的连接状态设置打印机连接状态
            if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) { //已连接
                CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
            } else {//未连接
                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
            }
            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
            // The printer name, the printer SSID and gAPPCurrentSSID all come from the scanned
            // SSID, keeping name and SSID identical.
            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
            CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.qRCodeWifiSSID;
            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
            CommonVariables.gAPPCurrentSSID = CommonVariables.gAPPCurrentUsePrinterName;    //保持与打印机名称一致
            // The UI message is posted before the config file is written, so the handler may read
            // the globals before they are saved.
            handler.obtainMessage(1).sendToTarget();  //准备启动设置线程更新UI
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "PrinterName:" + CommonVariables.gAPPCurrentUsePrinterName);
            mDeviceInfo.writeInfoConfigFile(this);
            CommonVariables.gConnectedToast = true;
            // Cleared only when the search reaches the end. An exception leaves the flag as it
            // was.
            mSearchingPrintDevicesBooleaan = false;

            mDeviceInfo.writeInfoConfigFile(this);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        //app进到后台
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Acitivity onStop 执行");
        /*************判断配网提示框是否显示,未显示则可以根据退出配置断开网络************/
        if (CommonVariables.gSettingWifiDialogShowing == false)  //配网提示框未显示
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网提示框消失");

            /*************app进到后台************/
            if (CommonFunction.isBackground(getApplicationContext()) == true || CommonVariables.gIsExit == true) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "app进入后台");
                /*********判断是否已连接位无线打印机AP，如果开启则需要断开**********/
                if ((CommonVariables.gSystemCurrentSSID != null) && CommonVariables.gSystemCurrentSSID != "" && !CommonVariables.gSystemCurrentSSID.equals("") &&
                        !CommonVariables.gSystemCurrentSSID.contains("unknown ssid") && CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x") == false && CommonVariables.gIsSettingPrinterWifi == false) {
                    // Only these two prefixes count as a printer AP. "DIRECT-" is matched with
                    // case, and "AURORA-AP-" without case.
                    if ((CommonVariables.gSystemCurrentSSID.startsWith("DIRECT-") == true)
                            || (CommonVariables.gSystemCurrentSSID.toLowerCase().startsWith("AURORA-AP-".toLowerCase()) == true)) {
                        // Every branch clears gIsAlreadyInApp when the app is backgrounded or
                        // exiting, whether or not it disconnects.
                        CommonVariables.gIsAlreadyInApp = false;
                        CommonFunction.exchangeWifiBeforeStartApp();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已连接打印机ap,app断开ap");
                    } else {
                        CommonVariables.gIsAlreadyInApp = false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已连接的位无线网络,app不断开网络");
                    }
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi未开启或未连接WiFi,或在配网或直连ap,app不断开打印机ap");
                    CommonVariables.gIsAlreadyInApp = false;
                }
            }
        }
        // The base onStop runs last, after the Wi-Fi decision.
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // System.exit(0) ends the whole process right after the normal teardown, so every thread
        // started from this activity stops with it.
        super.onDestroy();
        /*************销毁******/
        System.exit(0);
    }

    /********************
     * Function: 首次使用提示
     *******************/
    private HighLight mHighLight;

    public void showKnownTipView() {
        // autoRemove(false) keeps the tip on screen until clickKnown or clinkScan removes it.
        mHighLight = new HighLight(MainActivity.this)
                .autoRemove(false)
                .maskColor(0xcc000000)
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        mHighLight.addHighLight(R.id.actionbar_help_btn, R.layout.info_known, new OnCenterBottomPosCallback(45), new RectLightShape());
                        mHighLight.show();
                        // isFirstIntoGuide is stored as false only once the tip has actually been
                        // laid out and shown.
                        SharedPreferencesUtils.putBoolean(
                                MainActivity.this, "AppStartInfo", "isFirstIntoGuide",
                                false);
                    }
                });
    }

    /**
     * Precondition: showKnownTipView must have run, or mHighLight is null. If remove throws,
     * checkUpdate is skipped and the exception is only printed.
     */
    public void clickKnown(View view) {
        if (mHighLight.isShowing()) {
            try {
                mHighLight.remove();
                checkUpdate();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private ImageButton mQRButton;

    /**
     * Scan permission is requested only when the tip was showing. Otherwise the call does nothing.
     */
    public void clinkScan(View view) {
        if (mHighLight.isShowing()) {
            try {
                mHighLight.remove();
                CommonFunction.scanFitPermission(MainActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /********************
     * Function: 用户点击EditText之外的地方让软键盘自动收起
     *******************/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. The event is always passed on, so hiding the keyboard never
        // swallows a touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (CommonFunction.isShouldHideInput(v, ev)) {
                CommonFunction.hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /********************
     * Function: 更新UI线程使用
     *******************/
    private ConstraintLayout mPrinterViewLayout;
    private TextView mQRTip;

    @Override
    public void updateUSBModeUI() {
        // In USB print mode the QR entry is hidden and the printer area cannot be tapped.
        if (CommonVariables.gUSBPrintUsingStates) {
            mQRButton.setVisibility(View.INVISIBLE);
            mQRTip.setVisibility(View.INVISIBLE);
            updateUIHandler.sendEmptyMessage(2);
            mPrinterViewLayout.setEnabled(false);
        } else {
            mQRButton.setVisibility(View.VISIBLE);
            mQRTip.setVisibility(View.VISIBLE);
            mPrinterViewLayout.setEnabled(true);
            updateMoreFragment();
            setPrinterName();
            //开启检测连接状态的线程
            if (isUpdatePrinterStatusThreadOpen == false) {
                new updateAPPCurrentUsePrinterConnectStatus().start();
            }
        }
    }

    public void updateMoreFragment() {

        // Only main menus 2 and 3 refresh the More fragment.
        if (CommonVariables.gCurrentMainMenu == 2 || CommonVariables.gCurrentMainMenu == 3) {
            Fragment ff = null;

            int fragmentListSize = fragmentManager.getFragments().size();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "fragmentListSize.  " + fragmentListSize);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFragmentTAG.  " + CommonVariables.gPrintFragmentTAG);

            for (int i = 0; i < fragmentListSize; i++) {
                String FragmentTAG = fragmentManager.getFragments().get(i).getTag();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "FragmentTAG.  " + FragmentTAG);
                // The tab id is the text after the last ':'. For "a:b:3" this gives "3", and a tag
                // with no ':' is used whole. A fragment with a null tag throws here.
                String tabbarID = FragmentTAG.substring(FragmentTAG.lastIndexOf(":") + 1);

                //仅更新更多里面的fragment
                if ("3".equals(tabbarID)) {
                    ff = fragmentManager.getFragments().get(i);
                    break;
                }
            }

            // If no tag ends in "3", targetFragment stays null and the cast call fails inside the
            // runnable on the UI thread.
            Fragment targetFragment = ff;
            // runOnUiThread lets callers on background threads use this method. On the UI thread
            // it runs at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((TabbarFragmentMore) targetFragment).updateUI();
                }
            });
        }
    }

}
