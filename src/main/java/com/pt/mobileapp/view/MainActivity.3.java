package com.pt.mobileapp.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.appupgrade.UpdateManager;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.utility.SharedPreferencesUtils;
import com.pt.mobileapp.presenter.utility.Util;
import java.net.InetAddress;

//*************************************************************************
//   [函数说明]  主APP主界面/主要业务代码类/MainActivity
//*************************************************************************
public class MainActivity extends AppCompatActivity implements TabbarFragmentPrint.OnFragmentInteractionListener,
    TabbarFragmentScan.OnFragmentInteractionListener, TabbarFragmentFax.OnFragmentInteractionListener,TabbarFragmentMore.OnFragmentInteractionListener,
    TabbarFragmentPrintDocument.OnFragmentInteractionListener,TabbarFragmentPrintAlbum.OnFragmentInteractionListener,TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener,
    TabbarFragmentPrintWebsite.OnFragmentInteractionListener, TabbarFragmentPrintCamera.OnFragmentInteractionListener, OnTabSelectListener , IMainActivity,
    WifiP2pManager.PeerListListener, WifiP2pManager.ConnectionInfoListener{
    public static String TAG = "MainActivity";//调试用

    public HanderNew handler;//Handler对象UI更新定义
    public UpdateUIHandler updateUIHandler;

    private UpdateManager mUpdateManager;//升级管理定义
    private CountDownTimer timer;//定时器定义
    private ImageView mPrinterStatusImageView;

    private boolean isRemind;
    SharedPreferences sf1;//定义轻量存储对象
    SharedPreferences.Editor editor1;//定义轻量存储对象-编辑使用
    private EditText mWifiSSID1;
    private EditText mWifiPass1;
    boolean isFirstIntoGuide;

    private Dialog mQRscanTipDialog;
    AlertDialog mQRWifidirectDialog;
    private String mGetWifiSSIDName = "";
    private boolean updateIsActive;

    private boolean mSearchingPrintDevicesBooleaan = false;//标志记录搜索打印设备线程是否已经开启过

    private NfcAdapter nfcAdapter;
    private Intent nfcIntent;
    private PendingIntent pendingIntent;
    private IntentFilter[] filters;
    private String[][] techLists;

    //-----------------------------------------------------------------------------
    //      Activity生命周期之onResume函数	(Activity正式运行或恢复运行前由Android系统主动调用该函数)
    //      (1) 不要执行非常横的耗时操作,从而避免降低应用的性能
    //      (2) 可以执行耗时长的操作,如连接其他设备,此时Activity正处于前台准备运行,这时候不要处于等待该操作的完成
    //-----------------------------------------------------------------------------
    @SuppressLint("LongLogTag")
    @Override
    protected void onResume() {
        super.onResume();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "onResume() 进入");
        CommonVariables.gIsActivityScanner = false;
        // These must be set before the checkAllowAccessExpectUI calls below, which receive
        // gAPPCurrentActivity and would otherwise act on whichever activity was registered last.
        CommonVariables.activity = MainActivity.this;
        CommonVariables.gAPPCurrentActivity = MainActivity.this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(MainActivity.this);
        if(CommonVariables.gIsCancelQRScan == true){
            if(CommonVariables.gIsMoreSetting  == true){

            }
        }
        // handler must be assigned before the first onResume, or sendEmptyMessage throws a
        // NullPointerException.
        if (CommonVariables.gIsAlreadyComplete== false){
            CommonVariables.gSelectAPPFunctionType = "GENERAL";//设置为常规功能选择
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "Call handler.sendEmptyMessage(15)，开始");
            handler.sendEmptyMessage(15);
        }
        //UI需要更改的地方
        if(CommonVariables.mPrinterViewLayoutBoolean)
        {
            //如果Wifi没有开启,则弹出框提示开启
            if ((CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) || (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED))
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                PermissionManager mPermissionManager = new PermissionManager(MainActivity.this);//创建'需要定位权限类型'的权限管理对象
                if(Util.isOPen(MainActivity.this))
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "定位服务已打开");
                    // The location permission and the page check must both pass before
                    // mPrinterViewLayoutBoolean is cleared. If either fails, the flag stays true
                    // and the next onResume tries again.
                    if(mPermissionManager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION))//检查定位权限是否已经打开
                    {
                        if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList",null) == true)//扫描设备需要定位权限
                        {
                            //扫描设备
                            CommonVariables.gIsAlreadyInApp = true;//此应用程序已经第一次在手机运行
                            CommonVariables.gIsRefresh = true;//（gIsRefresh）按钮刷新标志
                            CommonVariables.mPrinterViewLayoutBoolean = false;
                            mSearchingPrintDevicesBooleaan = true;
                            mSearchingPrintDevicesBooleaan  = false;
                            // onRestart treats any count above 0 as a search in progress and shows
                            // status 1.
                            CommonVariables.gSearchingPrintDevicesCount++;
                        }
                    }
                }
                else
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "定位服务未打开");//高版本Android这里可能会无效
                    CommonVariables.mPrinterViewLayoutBoolean = false;//可以通过点击其他的Tab来使父类(父Activity, 即MainActivity类)中的myOnResume()被调用
                }
            }
            else//Wifi没开启,弹出系统的Wifi开关窗口,可让用户选择
            {
                CommonFunction.showSystemWifiSettingDia(MainActivity.this);
            }
        }

        //UI需要更改的地方
        if(CommonVariables.mQRButtonBoolean)
        {
            //如果Wifi没有开启,则弹出框提示开启
            if ((CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) || (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED))
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                PermissionManager mPermissionManager = new PermissionManager(MainActivity.this);//创建'需要定位权限类型'的权限管理对象
                // On API 26 and above, opening the scanner needs the location service plus camera
                // and coarse location permission. Below 26, only the camera permission is checked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) //>=26
                {

                    if (Util.isOPen(MainActivity.this)) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "定位服务已打开");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "Android 系统版本大于等于8.0，进入扫码界面需同时检测拍照、扫码权限");
                        if (mPermissionManager.checkPermissionIsOpen(Manifest.permission.CAMERA))//检查拍照权限是否已经打开
                        {
                            if(mPermissionManager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION))//检查定位权限是否已经打开
                            {
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")==true) {
                                    //进入扫码界面
                                    CommonVariables.mQRButtonBoolean = false;
                                }
                            }
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "定位服务未打开");//高版本Android这里可能会无效
                        // Clearing the flag here stops retries on later resumes while the location
                        // service is off.
                        CommonVariables.mQRButtonBoolean = false;//可以通过点击其他的Tab来使父类(父Activity, 即MainActivity类)中的myOnResume()被调用
                    }
                }else {

                    if(mPermissionManager.checkPermissionIsOpen(Manifest.permission.CAMERA))//检查拍照权限是否已经打开
                    {
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")==true) {
                            //进入扫码界面
                            CommonVariables.mQRButtonBoolean = false;
                        }
                    }
                }
            }
            else//Wifi没开启,弹出系统的Wifi开关窗口,可让用户选择
            {
                CommonFunction.showSystemWifiSettingDia(MainActivity.this);
            }
        }
        else// 该分支用于当手机Home键返回时(CommonVariables.gIsAPPCallSystemActivity == false)，则弹出“切换AP”提示框
        {
            // This branch is reached only when mQRButtonBoolean is false.
            if((CommonVariables.gIsAPPCallSystemActivity == false) && (CommonVariables.gIsNeedChangeWiFiConnect == true))
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "当前为非通过APP调用系统界面(true->是, false->否),CommonVariables.gIsAPPCallSystemActivity");
                if(CommonVariables.gIsActivityScanner == false)
                {
                    // On this pass the persisted flag is only loaded. The update check and the AP
                    // prompt below wait until a later onResume finds installDirectResult true.
                    if(CommonVariables.installDirectResult == false)
                    {
                        CommonVariables.installDirectResult = SharedPreferencesUtils.getBoolean(this, "AppStartInfo", "installDirectResult", false);
                    }
                    else
                    {
                        if(CommonVariables.gIsJumpFromOutsideApp == false)
                        {
                            // When updateIsActive is false, networkHandle runs only after
                            // mUpdateManager reports the update finished, so the AP prompt never
                            // covers a running upgrade. mUpdateManager must be non-null here.
                            if(updateIsActive) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "checkUpdate() call");
                                checkUpdate();
                            }
                            else {
                                if (!mUpdateManager.getUpdateFlag()) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "app updating ");
                                } else {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "app update is finished ");
                                    CommonFunction.networkHandle(MainActivity.this);//这里判断当前手机品牌, 并显示输入框供用户填入AP的SSID和密码
                                }
                            }
                        }
                    }
                }
            }
            else//该分支用于通过APP调用系统界面后返回APP时，不需要弹出“切换AP”提示框
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "当前为通过APP调用系统界面(true->是, false->否),CommonVariables.gIsAPPCallSystemActivity, 因此不需要弹出'AP切换提示框'");
                // Returning from a system screen resets the caller flag and sets
                // gIsNeedChangeWiFiConnect, so the next plain resume (for example after the Home
                // key) goes into the prompt branch above.
                CommonVariables.gIsAPPCallSystemActivity = false;
                CommonVariables.gIsNeedDisconnectAP = true;//关闭AP
                CommonVariables.gIsAlreadyInApp = true;//此应用程序已经第一次在手机运行
                CommonVariables.gIsNeedChangeWiFiConnect = true;
            }
        }
        PermissionManager mPermissionManager = new PermissionManager(MainActivity.this);//创建'需要定位权限类型'的权限管理对象
        //UI需要更改的地方
        if(CommonVariables.gIsSettingWifiClick)//显示开启Wifi提示
        {
            //如果Wifi没有开启,则弹出框提示开启
            if ((CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) || (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED))
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                if(mPermissionManager.checkPermissionIsOpen(Manifest.permission.CAMERA))//检查拍照权限是否已经打开
                {
                    if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "2") == true)
                    {
                        //进入扫码界面
                        CommonVariables.gIsMoreSetting = false;
                        // Both flags are cleared only once the scanner page is allowed. A missing
                        // camera permission leaves them set, so the next onResume retries. This
                        // path passes "2" where the QR button path passes "3".
                        CommonVariables.gIsSettingWifiClick = false;//'设置Wifi类型'的标志立刻置否,即恢复初始值
                    }
                }
            }
            else//Wifi没开启,弹出系统的Wifi开关窗口,可让用户选择
            {
                CommonFunction.showSystemWifiSettingDia(MainActivity.this);
            }
        }

        //根据当前Wifi的SSID设置“ActivityNetAddress”界面WiFi账号
        if(CommonVariables.gSystemCurrentSSID != null)
        {
            // Only the filtered name is compared with qRCodeWifiSSID. The other checks below use
            // the raw gSystemCurrentSSID.
            mGetWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
        }
        // The SSID is prefilled only when all five conditions hold. Otherwise the field is cleared
        // and focused. For example, "<unknown ssid>", an empty SSID, or one containing "0x" or
        // "0X" (the value is lowercased) all clear it. gSystemCurrentSSIDConnectState must be
        // non-null.
        if(mWifiSSID1 != null)
        {
            //仅当APP当前连接的Wifi的SSID不是事先定义的，即为用户连到别的AP时就赋值
            //因为APP刚启动时可能会连一些配置过密码的Wifi，而且这时候来不及完成输入密码而直接跳转到扫码界面
            if (   (mGetWifiSSIDName.equals(CommonVariables.qRCodeWifiSSID)== false) &&        //不是打印机的SSID
                    (CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>") == false) &&    //连接Wifi成功
                    (CommonVariables.gSystemCurrentSSID.equals("") == false) &&                  //当前Wifi的SSID不为空
                    (CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")== false) &&   //为华为手机时如果当前Wifi的SSID为“0x”，则说明该Wifi为乱码公开网络
                    (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase()) == true)           //当前Wifi已完成连接
                    )
            {
                mWifiSSID1.setText(mGetWifiSSIDName);
                mWifiPass1.requestFocus();
            }
            else
            {
                mWifiSSID1.setText("");
                mWifiSSID1.requestFocus();
            }
        }

        // Foreground dispatch is turned on under the same two flags that onPause checks before
        // turning it off, so the pair stays matched. The platform requires
        // enableForegroundDispatch while the activity is resumed and disableForegroundDispatch
        // before onPause returns.
        if(CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC)
        {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {
        // Peers are handled only while NFC is started. The shared list is cleared and refilled on
        // every callback, so it always mirrors the latest peer set. Exceptions are logged and
        // swallowed.
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "(正常)Enter...");
            if (CommonVariables.isStartNFC)//NFC已启动
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "NFC已启动...");
                CommonVariables.myWifiDirect.dLists.clear();//清除Wifi设备列表数据
                CommonVariables.myWifiDirect.dLists.addAll(peers.getDeviceList());
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "Wifi-Direct设备有: " + CommonVariables.myWifiDirect.dLists.size() + " 个");
                // i runs one ahead of j, so devices are numbered from 1 in the log.
                int i = 0;
                CommonVariables.isStartWifiDirect = false;
                for(int j = 0; j < CommonVariables.myWifiDirect.dLists.size(); j++)
                {
                    i++;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "设备(" + i + ")名称: " + CommonVariables.myWifiDirect.dLists.get(j).deviceName + ", MAC地址: " + CommonVariables.myWifiDirect.dLists.get(j).deviceAddress + ", Status:" + CommonVariables.myWifiDirect.dLists.get(j).status);
                    // Status 0 is WifiP2pDevice.CONNECTED. The first connected peer sets
                    // isStartWifiDirect and ends the scan, so later peers are neither logged nor
                    // checked. With no connected peer, the flag stays false.
                    if(CommonVariables.myWifiDirect.dLists.get(j).status == 0)
                    {
                        CommonVariables.isStartWifiDirect = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "设备名称为:" + CommonVariables.myWifiDirect.dLists.get(j).deviceName);
                        return;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "(catch)End...");
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
        //当前连接Wifi-Direct成功
        CommonVariables.isStartWifiDirect = true;
        InetAddress groupOwnerAddress = info.groupOwnerAddress;
    }

    //-----------------------------------------------------------------------------
    //      Activity生命周期之onPause函数  	(Activity静止前调用该函数)
    //      必须要将CPU密集的任务转移到该方法中
    //-----------------------------------------------------------------------------
    @Override
    protected void onPause() {
        super.onPause();
        // The timer is cancelled and dropped so that no countdown keeps running while paused.
        // onRestart does the same before resetting the search time.
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        // The condition must stay the same as the one guarding enableForegroundDispatch in
        // onResume.
        if(CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC){
            nfcAdapter.disableForegroundDispatch(MainActivity.this);
        }
    }

    //-----------------------------------------------------------------------------
    //      Activity生命周期之onRestart函数 (Activity静止后恢复运行时调用该函数)
    //      该函数包含当前Activity从后台恢复到前台运行时需要加载的代码
    //-----------------------------------------------------------------------------
    @Override
    protected void onRestart() {
        super.onRestart();
        CommonVariables.gAPPCurrentRunningUI = "MainActivity";
        CommonVariables.activity = this;//当前Activity界面，即MainActivity
        CommonVariables.activityName = CommonFunction.getCurrentActivityName(MainActivity.this);
        // The connection-state thread is started on every restart, before the status below is
        // read. gAPPCurrentUsePrinterConnectStatus may therefore still hold the earlier value at
        // this point.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+
                "gAPPCurrentUsePrinterConnectMode(0->WIFI_MODE/1->SOFT_AP_MODE):" + CommonVariables.gAPPCurrentUsePrinterConnectMode +
                ", gAPPCurrentPrinterUseWiFiSSID:" + CommonVariables.gAPPCurrentPrinterUseWiFiSSID + ", CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName +
                ", CommonVariables.gAPPCurrentUsePrinterIPOrMAC:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC
        );
        //启动线程：用于每个Activity重返回前台时，检测APP当前外设工作模式，0->WIFI_MODE(连WIFI的工作模式), 1->SOFT_AP_MODE(软AP的工作模式)，通过动态检测端口是否存在，判断外设工作模式
        new updateAPPCurrentUsePrinterConnectStatus().start();			//实例化的执行run方法

        //正在搜索打印设备
        if(CommonVariables.gSearchingPrintDevicesCount > 0)
        {
            // While a search is running, the timer is left as is and the connection state is not
            // read.
            setPrinterStatus(1);
        }
        else
        {
            if(timer!=null){
                timer.cancel();
                timer = null;
            }
            // 1000*11 = 11000 ms, an 11 second search time.
            CommonVariables.gSearchingPrintTime = 1000*11;
            if(CommonVariables.gAPPCurrentUsePrinterConnectStatus == true)//当前已经连上打印机
            {
                setPrinterStatus(2);

                // mPrinterStatusImageView must already be bound, or this throws a
                // NullPointerException.
                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+
                        "gAPPCurrentUsePrinterConnectMode(0->WIFI_MODE/1->SOFT_AP_MODE):" + CommonVariables.gAPPCurrentUsePrinterConnectMode +
                        ", gAPPCurrentPrinterUseWiFiSSID:" + CommonVariables.gAPPCurrentPrinterUseWiFiSSID + ", CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName +
                        ", CommonVariables.gAPPCurrentUsePrinterIPOrMAC:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC
                );
                setPrinterName();
                //首次连接成功后检查是否需要提醒修改默认密码
                if (CommonVariables.gConnectedToast) {
                    sf1 = getSharedPreferences("ChangeDefaultPassword", Context.MODE_PRIVATE);
                    isRemind = sf1.getBoolean("isRemind", true);
                    editor1=sf1.edit();

                    if (isRemind){
                        new CheckDefaultPassword().start();
                    }

                    CommonVariables.gAlreadyConnected = true;
                    CommonVariables.gConnectedToast = false;
                }
            }
            else //当前未连上打印机
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "Call updateUIHandler.sendEmptyMessage(0)，开始");
                updateUIHandler.sendEmptyMessage(0);
            }
        }
    }

    //-----------------------------------------------------------------------------
    //      Activity生命周期之onKeyDown函数
    //      两秒内连按两次返回键退出主界面
    //-----------------------------------------------------------------------------
    private long exitTime = 0;
    @SuppressLint("LongLogTag")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first Back press always shows the toast. Presses at t=0
            // and t=1500 ms exit. Presses at t=0 and t=2500 ms show the toast again and restart
            // the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.press_exit), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // The dialogs are dismissed and their global flags cleared before finish, so the
                // shared state does not report a dialog as showing after exit.
                if(mQRscanTipDialog != null)
                {
                    CommonVariables.gSettingWifiDialogShowing = false;
                    mQRscanTipDialog.dismiss();
                }

                if(mQRWifidirectDialog != null)
                {
                    mQRWifidirectDialog.dismiss();
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                }

                CommonVariables.gIsExit = true;
                finish();
            }
            // Every Back ACTION_DOWN is consumed, whether it shows the toast or exits.
            return true;
        }
        // Other keys, and Back events that are not ACTION_DOWN, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    //定义Fragment回调语义
    @Override
    public void onFragmentInteraction(Uri uri) {
        // uri must be non-null, or toString throws a NullPointerException.
        Log.e(TAG, "******" + uri.toString());
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // The latest intent is kept even when no NFC connect is started below.
        nfcIntent = intent;

        //onResume中使用的类变量必须重新赋值
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "Begin...");
            isFirstIntoGuide = SharedPreferencesUtils.getBoolean(this, "AppStartInfo", "isFirstIntoGuide", true);

            // The persisted value replaces the in-memory flag on every new intent. A missing key
            // reads as false, which leads to the install path.
            CommonVariables.installDirectResult = SharedPreferencesUtils.getBoolean(this, "AppStartInfo", "installDirectResult", false);
            if(CommonVariables.installDirectResult == false) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)//API-SDK >= 23
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "API-SDK >= 23(既Android >= 6.0)");
                    int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "permissionReadExternalStorage：" + permissionReadExternalStorage);
                    if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {//判断是否有读的权限
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED(无权限)");
                        //请求权限
                        String[] strings = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
                        // Request code 0 is for storage and 101 is for location. The grant results
                        // come back through onRequestPermissionsResult under these codes.
                        ActivityCompat.requestPermissions(this, strings, 0);
                    } else {
                        //有权限
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "permissionReadExternalStorage == PackageManager.PERMISSION_GRANTED(有权限)");
                        Thread.sleep(2000);//延时2秒后再安装资源文件
                        installResourcesFiles();
                    }
                }
                else//API-SDK < 23
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "API-SDK < 23(既Android < 6.0)");
                    //API-SDK < 23,直接复制文件，APP运行时需要做的文件Copy工作
                    try {
                        // Below API 23, permissions are granted at install time, so the files are
                        // installed without a runtime check.
                        installResourcesFiles();
                    } catch (Exception e) {
                        e.printStackTrace();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "(catch)End...");
                    }
                }
            }
            else {
                if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M))//API-SDK >= 23
                {
                    // With the location service off, only the dialog is shown and nfcConnect is
                    // not called. The intent is still kept in nfcIntent.
                    if(Util.isOPen(MainActivity.this) == false)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "GPS定位服务未开启");//高版本Android这里可能会无效
                        showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), 0);
                    }
                    else {
                        int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                        System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                        // Without coarse location, permission is requested and nfcConnect is not
                        // called in this pass.
                        if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {//判断是否有定位权限
                            //请求权限
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
                        } else {
                            //有权限
                            nfcConnect(intent);
                        }
                    }
                }
                else
                {
                    nfcConnect(intent);
                }
            }
        }catch (Exception e){
            // Any exception, including an InterruptedException from the sleep, is printed and not
            // rethrown.
            e.printStackTrace();
        }

    }
}
