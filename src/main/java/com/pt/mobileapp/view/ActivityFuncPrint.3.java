package com.pt.mobileapp.view;

import android.Manifest;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.ImageView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.sharebean.ShareVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.sharepresenter.FilePreviewManager;
import com.pt.mobileapp.presenter.sharepresenter.HandlerThreadManager;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.utility.Util;
import java.lang.reflect.Field;

/**
 * Print function screen. Most of its state is in CommonVariables statics shared with other
 * screens, so each lifecycle method reads and resets flags that other screens set.
 */
public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {

    private boolean mSearchingPrintDevicesBooleaan = false;
    public boolean StartPrintButtonClick = false;

    private PrinterChangedReceiver printerChangedReceiver = new PrinterChangedReceiver();

    private CountDownTimer timer;

    private DrawerLayout dl_layout;
    private IntentFilter[] filters;
    ImageAdapter ia;
    Boolean isDoc;
    private ImageView mPrewview;
    private ImageView mPrinterStatusImageView;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private String[][] techLists;

    private StatusMonitorReceiver statusMonitorReceiver;
    private Intent mIntent;
    /**
     * 判断Service是否正在运行
     */
    public static boolean ServiceisRunning = false;
    /**
     * Service连接
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (FloatWindowService.MyBinder) service;
        }

    };

    FilePreviewManager filePreviewManager;

    HandlerThreadManager handlerThreadManager;


    /**
     * UpdateUI Handler
     */
    public UpdateUIHandler updateUIHandler = new UpdateUIHandler();

    @Override
    protected void onPause() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
        super.onPause();


        // The timer is nulled as well as cancelled so that onRestart treats it as already stopped.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // 关闭前台调度系统
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            // This pairs with enableForegroundDispatch in onResume under the same condition, so
            // dispatch is only active while this screen is resumed.
            nfcAdapter.disableForegroundDispatch(this);
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
    }




    @Override
    protected void onDestroy() {

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
        // Every teardown step shares one try, so an exception in one step skips the rest,
        // including super.onDestroy(), and is only printed.
        try {
            if (CommonVariables.gIsJumpFromOutsideApp) {
                CommonVariables.gIsJumpFromOutsideApp = false;
                if (handlerThreadManager.getHandlerThread() != null) {
                    handlerThreadManager.getHandlerThread().quit();
                    if (filePreviewManager != null) {
                        if (filePreviewManager.getStartAppSituation() == ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI) {
                            // This closes the whole app only when it was opened from another app
                            // straight into a single screen.
                            AppContext.finishAllActivity();
                        }
                    }
                }
            }
            super.onDestroy();

            CommonVariables.ActivitySetPrintRunning = false;
            CommonVariables.gIsDocumentLoadingDone = false;

            // The service is unbound and stopped only when the status receiver exists and
            // ServiceisRunning is set.
            if (statusMonitorReceiver != null && ServiceisRunning) {
                if (conn != null) {
                    getApplicationContext().unbindService(conn);
                }
                if (mIntent != null) {
                    getApplicationContext().stopService(mIntent);
                }
            }

            // The field is nulled after unregistering so the receiver is never unregistered twice.
            if (printerChangedReceiver != null) {
                getApplicationContext().unregisterReceiver(printerChangedReceiver);
                printerChangedReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
    }


    @Override
    protected void onRestart() {

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
        super.onRestart();
        StartPrintButtonClick = false;
        CommonVariables.gIsBackGroundRunning = false;
        CommonVariables.gAPPCurrentRunningUI = "ActivityFuncPrint";

        new updateAPPCurrentUsePrinterConnectStatus().start();
        // A positive count means a printer search started in onResume is still counted as running,
        // so the searching status is shown.
        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
            setPrinterStatus(1);
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
                // The search time is reset to 11000 ms (11 s) only when a leftover timer was
                // actually cancelled.
                CommonVariables.gSearchingPrintTime = 11000L;
            }
            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                setPrinterStatus(2);
                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                setPrinterName();
                if (CommonVariables.gConnectedToast) {
                    CommonVariables.gAlreadyConnected = true;
                    CommonVariables.gConnectedToast = false;
                }
            } else {
                updateUIHandler.sendEmptyMessage(0);
            }
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
    }

    @Override
    protected void onResume() {

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
        super.onResume();
        // ia must already be set when the screen first resumes, or this call throws.
        ia.notifyDataSetChanged();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "isdoc " + isDoc);

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "isStartUpDocumentPrint " + CommonVariables.isStartUpDocumentPrint);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "isStartUpAlbumPrint " + CommonVariables.isStartUpAlbumPrint);

        if (CommonVariables.isStartUpDocumentPrint) {
            mPrewview.setImageResource(R.mipmap.preview);            // Document Print
        } else {
            mPrewview.setImageResource(R.mipmap.edit_b1_300px);         //Photo Document Print
        }

        CommonVariables.gIsActivityScanner = false;
        CommonVariables.gAPPCurrentActivity = this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this);
        // The printer series check starts only when an IP or MAC is known. A null or empty address
        // skips it.
        if (CommonVariables.gAPPCurrentUsePrinterIPOrMAC != null && CommonVariables.gAPPCurrentUsePrinterIPOrMAC.length() > 0) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gAPPCurrentUsePrinterIPOrMAC !=null && >0, 开始打印机型号检测 打印机未连接或打印机信息为空时不启动");
            new checkPrinterSeriesThread().start();
        }

        CommonVariables.activity = this;
        if (CommonVariables.mPrinterViewLayoutBoolean) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.mPrinterViewLayoutBoolean " + CommonVariables.mPrinterViewLayoutBoolean + " enter");
            // With Wi-Fi off, the settings dialog is shown and the flag stays set, so the
            // printer-list check runs again on the next resume.
            if (CommonVariables.gWifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLING && CommonVariables.gWifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                CommonFunction.showSystemWifiSettingDia(this);
            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                PermissionManager permissionManager = new PermissionManager(this);
                if (Util.isOPen(ActivityFuncPrint.this)) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务已打开");

                    if (permissionManager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {   //判断定位权限是否打开
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                            CommonVariables.gIsAlreadyInApp = true;
                            mSearchingPrintDevicesBooleaan = true;
                            // This increments the count that onRestart reads to decide whether a
                            // search is still shown as running.
                            CommonVariables.gSearchingPrintDevicesCount++;
                            SMControlManage(2);

                            CommonVariables.gIsRefresh = true;
                            mSearchingPrintDevicesBooleaan = false;
                            CommonVariables.mPrinterViewLayoutBoolean = false;
                        }
                    }


                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务未打开");
                    // With location off the request is dropped. If only the permission is missing,
                    // the flag stays set and the check repeats on the next resume.
                    CommonVariables.mPrinterViewLayoutBoolean = false;
                }
            }

        }

        if (CommonVariables.mQRButtonBoolean) {
            if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING || CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");

                PermissionManager permissionManager = new PermissionManager(this);
                // From API 26 the scanner needs the location service on plus camera and
                // coarse-location permission. Below that, only the camera permission is checked.
                if (Build.VERSION.SDK_INT >= 26) {  //Android 8.0
                    if (Util.isOPen(ActivityFuncPrint.this)) {  //定位服务开关处于打开状态
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务已打开");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "Android 系统版本大于等于8.0，进入扫码界面需同时检测拍照、扫码权限");
                        if (permissionManager.checkPermissionIsOpen(Manifest.permission.CAMERA)
                                && permissionManager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {

                                SMControlManage(2);

                                CommonVariables.mQRButtonBoolean = false;
                            }


                        }
                    } else {    //定位服务开关处于关闭状态
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务未打开");
                        // With location off, the scan request is dropped instead of retried.
                        CommonVariables.mQRButtonBoolean = false;

                    }
                } else {  //Android 8.0 以下只检测拍照权限
                    if (permissionManager.checkPermissionIsOpen(Manifest.permission.CAMERA)) {
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {


                            SMControlManage(2);


                            CommonVariables.mQRButtonBoolean = false;
                        }

                    }
                }
            }

        } else {
            // After returning from a system screen the app itself opened, the hotspot prompt is
            // skipped once, and gIsNeedDisconnectAP is set instead.
            if (!CommonVariables.gIsAPPCallSystemActivity) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前为非通过APP调用系统界面(true->是, false->否),CommonVariables.gIsAPPCallSystemActivity");
                if ((!CommonVariables.gIsActivityScanner) && (!CommonVariables.gIsJumpFromOutsideApp)) {
                    CommonFunction.networkHandle(ActivityFuncPrint.this);    //切换AP热点
                }
            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前为通过APP调用系统界面(true->是, false->否),CommonVariables.gIsAPPCallSystemActivity, 因此不需要弹出'AP切换提示框'");
                CommonVariables.gIsAPPCallSystemActivity = false;


                CommonVariables.gIsNeedDisconnectAP = true;

            }
        }


        // 开启前台调度系统(当程序在前台时，这具备读取nfc的优先级，并可以获取系统信息。)
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            // Foreground dispatch gives this screen priority for NFC tags while it is in front. It
            // is turned off again in onPause.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
        }

        // 设置侧滑菜单边距
        try {
            WindowManager windowManager = getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // DrawerLayout keeps at least mMinDrawerMargin pixels of the screen uncovered beside
            // an open drawer, so a larger value gives a narrower drawer. The field is private, so
            // it is set by reflection, and any failure is caught below so the screen still opens
            // with the default margin.
            Field mDragger = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");//通过反射获取私有化变量
            mDragger.setAccessible(true);
            // COMPLEX_UNIT_PX returns its input unchanged, so the margin is simply a share of the
            // screen width: 60% on a tablet, 25% otherwise. On a 1080 px wide phone that is 270
            // px; on a 1600 px tablet it is 960 px.
            int whith = CommonFunction.isTablet(this) ?
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels * 0.6f, getResources().getDisplayMetrics())
                    : (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels * 0.25f, getResources().getDisplayMetrics());
            mDragger.set(dl_layout, whith);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
    }

    @Override
    protected void onStop() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");

        // When gIsBack is set, or the network-setup dialog is open, stopping this screen leaves
        // the Wi-Fi state untouched.
        if (!CommonVariables.gIsBack) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未触发返回键#");
            if (!CommonVariables.gSettingWifiDialogShowing) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网提示框 未打开#");
                CommonVariables.gIsBackGroundRunning = true;
                //检测app是否在后台运行
                boolean isBackground = CommonFunction.isBackground(getApplicationContext());
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP在系統中的运行状态(true->前台运行，false->后台运行)："
                        + isBackground + ",  APP是否退出(true->已退出，false->未退出)：" + CommonVariables.gIsExit + "#");

                // The else branch runs when isBackground is true or gIsExit is set. Only then is
                // the printer hotspot considered for disconnecting.
                if ((!isBackground) && (!CommonVariables.gIsExit)) {      //APP前台运行状态
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP未进入后台运行 且 未退出#");
                } else {        //APP后台运行状态  或 APP退出
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP已进入后台运行 或 已退出#");
                    // Only a real SSID counts as connected. Null, empty, "unknown ssid" and values
                    // containing "0x" are treated as not connected. While the printer's Wi-Fi is
                    // being configured, the phone's network is left alone.
                    if ((CommonVariables.gSystemCurrentSSID != null) && (CommonVariables.gSystemCurrentSSID != "")
                            && (!CommonVariables.gSystemCurrentSSID.equals(""))
                            && (!CommonVariables.gSystemCurrentSSID.contains("unknown ssid"))&&!CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")
                            && (!CommonVariables.gIsSettingPrinterWifi)) {      //系统当前已连接WiFi(排除WIFI列表中的未连接状态与未知状态)
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "系统当前已连接WiFi('"
                                + CommonVariables.gSystemCurrentSSID + ")' 或  未在配网状态 或 未在WiFi直连状态，APP需要断开打印机热点#");
                        // Only "AURORA-AP-" is matched case-insensitively; "DIRECT-" must match
                        // exactly. Only these hotspots make the app switch back to the Wi-Fi used
                        // before it started.
                        if (CommonVariables.gSystemCurrentSSID.startsWith("DIRECT-")
                                || CommonVariables.gSystemCurrentSSID.toLowerCase().startsWith("AURORA-AP-".toLowerCase())) {//判断当前连接Wifi是否属于热点
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "系统当前已连接WiFi(属于打印机热点)，APP需要断开打印机热点，并尝试 连接到 之前的WiFi#");
                            CommonVariables.gIsAlreadyInApp = false;
                            CommonVariables.gIsBackGroundRunning = false;
                            CommonFunction.exchangeWifiBeforeStartApp();
                        }else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "系统当前已连接WiFi(不属于打印机热点)，APP不需要断开打印机热点#");
                            CommonVariables.gIsAlreadyInApp = false;
                            CommonVariables.gIsBackGroundRunning = false;
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "系统当前未连接WiFi 或 已在配网状态 或 已在WiFi直连状态，APP不需要断开打印机热点#");
                        CommonVariables.gIsAlreadyInApp = false;
                    }
                }

            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网提示框 已打开#");
            }

        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已触发返回键#");
        }
        // super.onStop() runs after the Wi-Fi handling, so the shared flags are already updated
        // when the base class stops.
        super.onStop();

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
    }
}
