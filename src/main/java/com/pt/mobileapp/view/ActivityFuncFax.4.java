package com.pt.mobileapp.view;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.faxbean.FaxVariables;
import com.pt.mobileapp.bean.sharebean.ShareVariables;
import com.pt.mobileapp.jnilib.LoadFaxLLD;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonLoadLLD;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.sharepresenter.FilePreviewManager;
import com.pt.mobileapp.presenter.sharepresenter.HandlerThreadManager;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.utility.Util;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ActivityFuncFax extends AppCompatActivity implements
        IMainActivity, IPreviewDataUpdate {

    public static boolean phoneNumEditTextReadOnly = false;
    // ====================================================================================
    // 发送传真Activity默认初始化页面参数赋值/初始化
    private EditText phone_num_edit;
    private CountDownTimer timer;
    ImageAdapter ia;
    private boolean mSearchingPrintDevicesBooleaan = false;// 打印设备扫描状态Flag(false->未进行扫描，true->扫描中)
    private DrawerLayout dl_layout;
    // 从外部APP进入的Handle,Presenter
    HandlerThreadManager handlerThreadManager;
    FilePreviewManager filePreviewManager;

    private LoadFaxLLD mLoadFaxLLD = CommonLoadLLD.loadFaxLLD();
    private ImageView mPrinterStatusImageView;

    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] filters;
    private String[][] techLists;

    public UpdateUIHandler updateUIHandler = new UpdateUIHandler();

    private ConcurrentLinkedQueue<Runnable> TaskQueen;
    private ExecutorService cachExecutorService;
    private ConcurrentMap<Future, Runnable> taskMap;
    /**
     * Cancels every tracked task with interruption, then stops the pool. Every field is set back
     * to null, so the next SubmitRunnableToThreadPool call builds a fresh pool, queue and map.
     */
    private void ReleaseThreadPool() {
        if (taskMap != null) {
            Iterator<ConcurrentMap.Entry<Future, Runnable>> iter = taskMap
                    .entrySet().iterator();
            // ConcurrentHashMap iterators are weakly consistent, so removing entries while walking
            // the map does not throw ConcurrentModificationException.
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Future future = (Future) entry.getKey();
                if (null == future)
                    continue;
                future.cancel(true);
                taskMap.remove(future);
            }
        }

        if (cachExecutorService != null) {
            // shutdownNow also interrupts running workers whose Future was never put in taskMap.
            cachExecutorService.shutdownNow();
        }
        taskMap = null;
        cachExecutorService = null;
        TaskQueen = null;
    }

    /**
     * Creates the pool, queue and map on first use, or again after ReleaseThreadPool has cleared
     * them.
     */
    private void SubmitRunnableToThreadPool(Runnable runnable) {
        if (cachExecutorService == null) {
            cachExecutorService = Executors.newCachedThreadPool();
        }
        if (TaskQueen == null) {
            TaskQueen = new ConcurrentLinkedQueue<>();
        }
        if (taskMap == null) {
            taskMap = new ConcurrentHashMap<>();
        }
        // Nothing else takes from TaskQueen, so it is empty before each offer. The poll then
        // returns this same runnable, and it is always submitted. A null runnable makes offer
        // throw NullPointerException.
        TaskQueen.offer(runnable);
        if (TaskQueen.poll() != null) {
            // The Future is the key so that ReleaseThreadPool can cancel each submitted task.
            taskMap.put(cachExecutorService.submit(runnable), runnable);
        }
    }

    private ProgressDialog cancelingFaxJobProgressDialog;
    /**
     * The spinner cannot be dismissed by touch or the back key, and nothing in this method
     * dismisses it. It is shown before closeConnect so the user sees it while the connection
     * closes.
     */
    private void CancelFaxJobInProgressDlg()
    {
        cancelingFaxJobProgressDialog = new ProgressDialog(this);
        cancelingFaxJobProgressDialog.setCanceledOnTouchOutside(false);
        cancelingFaxJobProgressDialog.setCancelable(false);
        cancelingFaxJobProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        cancelingFaxJobProgressDialog.setMessage(getString(R.string.fax_tips_canceling_work));
        cancelingFaxJobProgressDialog.show();

        mLoadFaxLLD.closeConnect();
    }

    /**
     * Clears the cached preview bitmaps, then empties the four work folders by deleting and
     * recreating them. Only folders that already exist are recreated; a missing folder stays
     * missing.
     */
    private void resetTempFolder() {
        try {
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
            File task_officefile = new File(CommonVariables.gSystemPath + "/AURORA/Office/" + "");
            File task_file = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/" + "");
            File task_faxfile = new File(CommonVariables.gSystemPath + "/AURORA/Fax/" + "");
            File task_websitefile = new File(CommonVariables.gSystemPath + "/AURORA/WebSite/" + "");

            if (task_officefile.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除Office文件夹");
                deleteFile(task_officefile);// 删除文件夹

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建Office文件夹");
                // mkdir creates only the last path level, so this works only while
                // gSystemPath/AURORA still exists.
                task_officefile.mkdir();// 创建文件夹

                if (task_officefile.exists())
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建Office文件夹成功");
                else
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建Office文件夹失败");
            }

            if (task_file.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除PrintFaxJobFile文件夹");
                deleteFile(task_file);// 删除文件夹

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹");
                task_file.mkdir();// 创建文件夹

                if (task_file.exists())
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹成功");
                else
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹失败");
            }

            if (task_faxfile.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除Fax文件夹");
                deleteFile(task_faxfile);// 删除文件夹

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建Fax文件夹");
                task_faxfile.mkdir();// 创建文件夹

                if (task_faxfile.exists())
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建Fax文件夹成功");
                else
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建Fax文件夹失败");
            }

            if (task_websitefile.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除WebSite文件夹");
                deleteFile(task_websitefile);// 删除文件夹

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建WebSite文件夹");
                task_websitefile.mkdir();// 创建文件夹

                if (task_websitefile.exists())
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建WebSite文件夹成功");
                else
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建WebSite文件夹失败");
            }

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
        } catch (Exception e) {
            e.printStackTrace();

            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        CommonVariables.gAPPCurrentRunningUI = "ActivityFuncFax";
        // 更新APP使用的打印机连接状态(开线程去更新)
        new updateAPPCurrentUsePrinterConnectStatus().start();
        faxPopupWindowInit();

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter");

        // 本页面返回再显示的处理
        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
            setPrinterStatus(1);
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
                // The search time goes back to 11000 ms only when a timer was actually running.
                CommonVariables.gSearchingPrintTime = 11000L;
            }

            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {// 需要刷新-判断网络是否连接
                // 处理已连接UI
                setPrinterStatus(2);
                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                setPrinterName();
                // gConnectedToast is a one-shot flag: it is turned into gAlreadyConnected and
                // cleared, so this happens once per connection.
                if (CommonVariables.gConnectedToast) {
                    CommonVariables.gAlreadyConnected = true;
                    CommonVariables.gConnectedToast = false;
                }
            } else {
                updateUIHandler.sendEmptyMessage(0);
            }
        }

        // ======================================================
        // START,初始化控件值/属性值/变量值/按钮点击事件
        // 写入号码至"最近"表和显示到"手机号码编辑栏"
        PrintLogCat.printLogCat(
                CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "FaxVariables.GetPhoneLatelyList().size():"
                        + FaxVariables.GetPhoneLatelyList().size());
        // Builds a comma-separated recipient string from the recent list. Item_Name is used, and
        // Item_Phone only when the name is empty. For example, entries {Item_Name "Office"} and
        // {Item_Name "", Item_Phone "123"} give "Office, 123". An empty list leaves faxPhone_Str
        // null. A missing Item_Name key throws NullPointerException.
        String faxPhone_Str = null;
        String[] faxPhoneShowName = new String[FaxVariables.GetPhoneLatelyList().size()];
        for (int i = 0; i < FaxVariables.GetPhoneLatelyList().size(); i++) {
            faxPhoneShowName[i] =
                    ((Map) FaxVariables.GetPhoneLatelyList().get(i)).get("Item_Name").toString();
            if (faxPhone_Str == null) {
                faxPhone_Str =
                        (((Map) FaxVariables.GetPhoneLatelyList().get(i)).get("Item_Name").toString());
                if (faxPhone_Str.equals("")) {
                    faxPhone_Str =
                            (((Map) FaxVariables.GetPhoneLatelyList().get(i)).get("Item_Phone").toString());
                }
            } else {
                String nameORphone =
                        ((Map) FaxVariables.GetPhoneLatelyList().get(i)).get("Item_Name").toString();
                if (nameORphone.equals("")) {
                    faxPhone_Str = faxPhone_Str + ", "
                            + ((Map) FaxVariables.GetPhoneLatelyList().get(i)).get("Item_Phone").toString();
                } else {
                    faxPhone_Str =
                            faxPhone_Str + ", " + nameORphone;
                }
            }
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "faxPhone_Str:"
                            + faxPhone_Str);
        }

        PrintLogCat.printLogCat(
                CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "faxPhone_Str:"
                        + faxPhone_Str);
        phone_num_edit.setText(faxPhone_Str);
        // Read-only mode locks the field only while it holds text. An empty field is re-enabled
        // and the static flag is cleared, so the lock is not carried into later visits.
        if(phoneNumEditTextReadOnly){
            if(phone_num_edit.getText().length() != 0){
                phone_num_edit.setEnabled(false);
            }else{
                phone_num_edit.setEnabled(true);
                phoneNumEditTextReadOnly=false;
            }
        }else{
            phone_num_edit.setEnabled(true);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // This must use the same two flags as the enableForegroundDispatch call in onResume, so
        // dispatch is disabled exactly when it was enabled.
        if(CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC){
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            PrintLogCat.printLogCat(CommonFunction
                    .getClassNameAndMethodNameAndLineNumberInfo() + "Begin..");
            // Cleanup for a launch from another app runs once, because the flag is cleared first.
            if (CommonVariables.gIsJumpFromOutsideApp) {
                CommonVariables.gIsJumpFromOutsideApp = false;
                if (handlerThreadManager.getHandlerThread() != null) {
                    handlerThreadManager.getHandlerThread().quit();
                    if (filePreviewManager != null) {
                        if (filePreviewManager.getStartAppSituation() ==
                                ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI) {
                            finish();
                        }
                    }
                }
            }
            // Shared flags are reset even when the outside-app branch is skipped.
            CommonVariables.ActivitySetPrintRunning = false;
            CommonVariables.gIsDocumentLoadingDone = false;
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ia.notifyDataSetChanged();
        CommonVariables.gIsActivityScanner = false;
        CommonVariables.activity = ActivityFuncFax.this;
        CommonVariables.gAPPCurrentActivity = ActivityFuncFax.this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(ActivityFuncFax.this);
        if (CommonVariables.mPrinterViewLayoutBoolean) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.mPrinterViewLayoutBoolean " + CommonVariables.mPrinterViewLayoutBoolean + " enter");
            // 2 and 3 are WifiManager.WIFI_STATE_ENABLING and WIFI_STATE_ENABLED, so a Wi-Fi radio
            // that is still turning on already counts as on.
            if (CommonVariables.gWifiManager.getWifiState() == 2 || CommonVariables.gWifiManager.getWifiState() == 3) {//如果Wifi正在开启或已经开启
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");

                //请求权限
                PermissionManager pm = new PermissionManager(ActivityFuncFax.this);

                if (Util.isOPen(this)) {//开启了定位服务
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务已打开");
                    if (pm.checkPermissionIsOpen("android.permission.ACCESS_COARSE_LOCATION")) {
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                            CommonVariables.gIsAlreadyInApp = true;
                            //新增扫描状态变量，先更新状态再更新Flag，即先+1再赋值
                            mSearchingPrintDevicesBooleaan = true;//正在進行掃描
                            CommonVariables.gSearchingPrintDevicesCount++; // 增加扫描次数
                            CommonVariables.gIsRefresh = true;
                            mSearchingPrintDevicesBooleaan = false;//扫描结束
                            // The request flag is cleared only when navigation is allowed or
                            // location is off. Otherwise it stays set, and the next onResume tries
                            // again.
                            CommonVariables.mPrinterViewLayoutBoolean = false;//供从其他界面返回时使用
                        }
                    }
                } else {//未开启定位服务
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务未打开");
                    CommonVariables.mPrinterViewLayoutBoolean = false;
                }
            } else {
                CommonFunction.showSystemWifiSettingDia(this);
            }
        }


        if (CommonVariables.mQRButtonBoolean) {
            if (CommonVariables.gWifiManager.getWifiState() == 2 || CommonVariables.gWifiManager.getWifiState() == 3) {//如果Wifi正在开启或已经开启
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");

                //请求权限
                PermissionManager pm = new PermissionManager(ActivityFuncFax.this);

                //如果Android系统版本大于等于8.0，进入二维码界面需同时检测拍照、二维码权限
                if (Build.VERSION.SDK_INT >= 26) {
                    if (Util.isOPen(this)) {//开启了定位服务
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务已打开");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Android 系统版本大于等于8.0，进入扫码界面需同时检测拍照、扫码权限");
                        if (pm.checkPermissionIsOpen("android.permission.CAMERA") &&
                                pm.checkPermissionIsOpen("android.permission.ACCESS_COARSE_LOCATION")) {
                            // As with the printer list, mQRButtonBoolean stays set until the
                            // scanner screen may be opened, so a denied permission is retried on
                            // the next resume.
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3"))
                                CommonVariables.mQRButtonBoolean = false;//供从其他界面返回时使用
                        }
                    } else {//未开启定位服务
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务未打开");
                        CommonVariables.mQRButtonBoolean = false;
                    }
                } else {
                    if (pm.checkPermissionIsOpen("android.permission.CAMERA")) {
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3"))
                            CommonVariables.mQRButtonBoolean = false;//供从其他界面返回时使用
                    }
                }
            }
        } else {
            // 切换Wifi到需要连接的Wifi提示框
            if (!CommonVariables.gIsAPPCallSystemActivity) {
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "当前为非通过APP调用系统界面(true->是, false->否),CommonVariables.gIsAPPCallSystemActivity");
                // gIsAlreadyInApp is set at once, so the AP-switch prompt is checked at most once
                // until something clears it.
                if (!CommonVariables.gIsActivityScanner
                        && !CommonVariables.gSettingWifiDialogShowing
                        && !CommonVariables.gIsSettingPrinterWifi
                        && !CommonVariables.gIsAlreadyInApp) {

                    CommonVariables.gIsAlreadyInApp = true;

                    SharedPreferences preferences =
                            getSharedPreferences("PrinterConnectInfo", Context.MODE_PRIVATE);

                    String printerSSid = preferences.getString("PrinterSSid", "");
                    String printerPass = preferences.getString("PrinterPass", "");

                    if (!printerSSid.equals("")) {
                        if (CommonVariables.gWifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED) {
                            if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {//Wifi已经开启

                                if (CommonVariables.gSystemCurrentSSID != null) {
                                    // SSIDs that are empty, contain "unknown ssid" or contain "0x"
                                    // are treated as unreadable. The prompt then depends only on
                                    // the connection state.
                                    if ((CommonVariables.gSystemCurrentSSID != "")
                                            && (!CommonVariables.gSystemCurrentSSID.equals(""))
                                            && (!CommonVariables.gSystemCurrentSSID.contains("unknown ssid"))
                                            && (!CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x"))) {
                                        if (printerSSid.equals(CommonFunction.filterString(CommonVariables.gSystemCurrentSSID))) {
                                            if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                                // Mode 1 is used whenever the supplicant state is
                                                // not COMPLETED. Mode 2 is used only when a
                                                // different network is fully connected. Being fully
                                                // connected to the printer's own SSID shows no
                                                // prompt.
                                                CommonFunction.showExchangeToAPDialog(this, printerSSid, printerPass, 1);
                                            }
                                        } else {
                                            if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                                CommonFunction.showExchangeToAPDialog(this, printerSSid, printerPass, 1);
                                            } else {
                                                CommonFunction.showExchangeToAPDialog(this, printerSSid, printerPass, 2);
                                            }
                                        }
                                    } else {
                                        if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                            CommonFunction.showExchangeToAPDialog(this, printerSSid, printerPass, 1);
                                        }
                                    }
                                } else {
                                    // A null SSID always gets mode 1, whatever the connection
                                    // state.
                                    CommonFunction.showExchangeToAPDialog(this, printerSSid, printerPass, 1);// 当前系统连接的Wifi,获取到的SSID为Null
                                }

                            }
                        }
                    }

                }
            } else {
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "当前为通过APP调用系统界面(true->是, false->否),CommonVariables.gIsAPPCallSystemActivity, 因此不需要弹出'AP切换提示框'");
                // 此处恢复默认值，不影响APP外切换AP弹窗显示功能
                CommonVariables.gIsAPPCallSystemActivity = false;
                CommonVariables.gIsNeedDisconnectAP = true;
            }
        }

        if(CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC){
            nfcAdapter.enableForegroundDispatch(this,pendingIntent,filters,techLists);
        }

        try {
            WindowManager wm = (WindowManager) getWindowManager();
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            // mMinDrawerMargin is a private DrawerLayout field read through reflection. If the
            // field is missing, the exception is caught and the drawer keeps its default margin.
            Field mDragger = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            mDragger.setAccessible(true);
            int DrawEableEdgeWidth = 0;
            if (CommonFunction.isTablet(this)) {
                // COMPLEX_UNIT_PX returns the value unchanged, so this is just a share of the
                // screen width: 60% on tablets and 25% otherwise. For example, a 1080 px wide
                // phone gives 270.
                DrawEableEdgeWidth=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, metrics.widthPixels*0.6F,getResources().getDisplayMetrics());
            }else {
                DrawEableEdgeWidth=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, metrics.widthPixels*0.25F,getResources().getDisplayMetrics());
            }
            mDragger.set(dl_layout, (int) DrawEableEdgeWidth);//设置可触发DrawerLayout的滑动距离
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
