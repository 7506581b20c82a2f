/*
 * Runs the launch splash screen. onCreate records device, locale, screen and Wi-Fi facts in the
 * shared CommonVariables and picks a background image. It also starts a background thread that
 * creates the app's storage directories and scan/fax config files. After 1000 ms a posted runnable
 * requests external-storage write permission and, depending on the result code and the stored
 * first-run flag, moves to the privacy screen or the main screen; both of these finish this
 * activity. When the permission has to be granted first, routing happens instead in
 * onRequestPermissionsResult or, after a visit to the settings page, in onRestart, while the
 * lifecycle callbacks keep CommonVariables.isRunningApp in step with visibility.
 */
package com.pt.mobileapp.view;

import dialogbean.GlobleDialog;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import dialogbean.DialogBean;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.LogcatRender;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.utility.ActivityUtils;
import com.pt.mobileapp.presenter.utility.SharedPreferencesUtils;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The NewApi lint suppression covers the whole class, so calls such as getRunningTasks and the
 * permission result callback get no API-level warnings anywhere in this activity.
 */
@SuppressLint("NewApi")
public class ActivityWelcome extends Activity {
    /**
     * Delay in milliseconds before the routing runnable posted on mHandler in onCreate runs; the
     * 2000 ms delays used in onRestart are separate literals and do not follow this value.
     */
    private final int SPLASH_DISPLAY_LENGHT = 1000;
    SharedPreferences sf;
    SharedPreferences.Editor editor;
    /**
     * First-run flag, read from the "AppStartInfo" preferences (key "isFirstIn", default true)
     * inside the delayed runnable. Until that runnable runs it holds the field default false, so
     * the readWriteSDCardThread started at the top of onCreate, and any onRestart or permission
     * result that arrives earlier, see false.
     */
    boolean isFirstIn;
    /**
     * Config writers shared by the routing code on the UI thread and by readWriteSDCardThread, so
     * the scan and fax files can be written from either thread.
     */
    private ConfigFileReadWrite.FaxConfigFileReadWrite faxCRW = new ConfigFileReadWrite.FaxConfigFileReadWrite();
    private ConfigFileReadWrite.ScanConfigFileReadWrite scanCRW = new ConfigFileReadWrite.ScanConfigFileReadWrite();
    private ConfigFileReadWrite.PrintConfigFileReadWrite printCRW = new ConfigFileReadWrite.PrintConfigFileReadWrite();
    private Context mAppContext = null;
    private SharedPreferences mPrefs = null;
    private LogcatRender logcatRender = null;
    private LinearLayout welcomeLinearLayout = null;
    List<String> mPermissionList = new ArrayList<String>();
    /**
     * Built in onCreate and used only by onRestart to recheck the storage permission; the delayed
     * runnable and readWriteSDCardThread each create their own PermissionManager.
     */
    private PermissionManager permissionManager;
    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();
    /**
     * Latest permission-denied dialog, built in onRequestPermissionsResult. onRestart reads it to
     * tell whether the user left through the dialog: a dialog that exists but is no longer showing
     * leads to exit when permission is still missing.
     */
    private Dialog dialog;
    /**
     * The three handlers are created with the activity on the UI thread, so their runnables run
     * there. mHandler carries the initial splash delay, mHandler1 and mHandler2 carry the 2000 ms
     * routes from onRestart, and onDestroy clears all three.
     */
    private Handler mHandler = new Handler();
    private Handler mHandler1 = new Handler();
    private Handler mHandler2 = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the task root and was started by a launcher MAIN/LAUNCHER
        // intent, the app already has a running task. Finishing here brings that task forward
        // instead of running the splash flow a second time on top of it, and none of the setup
        // below runs.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        PrintLogCat.setPrintLogCatMode(0);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "savedInstanceState-->" + savedInstanceState);
        // Counts splash creations for the life of the process; the counter is static in
        // CommonVariables, so it survives activity recreation and only resets when the process
        // dies.
        CommonVariables.ActivityLogoRestartCount++;
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...[ActivityLogoRestartCount:" + CommonVariables.ActivityLogoRestartCount + "]");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "isRunningForeground()启动");
        // The boolean result is discarded here. The call blocks the UI thread for 1000 ms (see
        // isRunningForeground) before the layout is set, which lengthens the time before anything
        // is drawn.
        isRunningForeground(ActivityWelcome.this);
        //去掉标题栏,必须放在setContentView前面
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);
        // Resets shared session state for a new launch: no printer connection type is chosen yet,
        // and the next screen is flagged as entered for the first time.
        CommonVariables.isRunningApp = true;
        CommonVariables.printerConnectType = null;
        CommonVariables.isFirstTimeEnterCurrentUI = true;
        // Device facts are cached in CommonVariables for the rest of the app and logged together
        // below; each local getter returns null if it throws.
        CommonVariables.currentSystemAvailableMemory = getAvailableMemory();
        CommonVariables.currentSystemLanguage = getLocaleLanguage();
        CommonVariables.currentSystemLanguageCountry = getLocaleLanguageCountry();
        CommonVariables.currentSystemSDKVersion = CommonFunction.getAndroidSDKVersion();
        CommonVariables.currentAPPName = CommonFunction.getApplicationName(ActivityWelcome.this);
        CommonVariables.currentAPPVersion = CommonFunction.getApplicationVersion(ActivityWelcome.this);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                + "设备品牌:" + Build.MANUFACTURER
                + ", 设备型号:" + Build.MODEL
                + ", 当前系统版本:" + Build.VERSION.RELEASE
                + ", 当前系统可用内存:" + CommonVariables.currentSystemAvailableMemory
                + ", 当前系统语言:" + CommonVariables.currentSystemLanguage
                + " ,语言区域:" + CommonVariables.currentSystemLanguageCountry
                + ", 当前系统SDK版本:" + CommonVariables.currentSystemSDKVersion
                + ", 当前APP名称:" + CommonVariables.currentAPPName
                + ", 当前APP版本:" + CommonVariables.currentAPPVersion);
        // Fills CommonVariables.currentScreenSizeWidth and currentScreenSizeHeight in pixels
        // before any later screen reads them.
        getScreenWidthAndHeight();
        welcomeLinearLayout = findViewById(R.id.welcomeLinearLayout);
        // Background choice: language "zh" with country "cn" gets img_welcome, and because
        // getLocaleLanguageCountry lowercases the country, zh_CN matches. zh_TW, zh_HK and every
        // other language get img_welcome_2.
        if (CommonVariables.currentSystemLanguage.equals("zh")) {
            //中文简体
            if (CommonVariables.currentSystemLanguageCountry.equals("cn")) {
                welcomeLinearLayout.setBackgroundResource(R.drawable.img_welcome);
            } else {
                welcomeLinearLayout.setBackgroundResource(R.drawable.img_welcome_2);
            }
        } else {
            welcomeLinearLayout.setBackgroundResource(R.drawable.img_welcome_2);
        }
        permissionManager = new PermissionManager(ActivityWelcome.this);
        mDeviceInfo.readInfoConfigFile(ActivityWelcome.this);
        mAppContext = getApplicationContext();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        // The Wi-Fi scan list and the configured-network list are loaded inside PTWifiManager
        // before the SSID is read; their return values are not kept here.
        PTWifiManager ptWifiManager = new PTWifiManager(ActivityWelcome.this);
        ptWifiManager.getWifiList();
        ptWifiManager.getConfigurationWifiList();
        //获取当前无线连接的SSID
        try {
            CommonVariables.gCurrentSSID = ptWifiManager.getSSID();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                    + "(过滤前)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID);
            // An SSID whose first character is a double quote (0x22) has its first and last
            // characters dropped. For example "\"Office\"" (eight characters) becomes substring(1,
            // 7) = Office. A value without a leading quote is stored unchanged, and any exception
            // here is only printed.
            if (CommonVariables.gCurrentSSID != null && CommonVariables.gCurrentSSID != "" && CommonVariables.gCurrentSSID.indexOf(0x22) == 0) {
                CommonVariables.gCurrentSSID = CommonVariables.gCurrentSSID.substring(1, CommonVariables.gCurrentSSID.length() - 1);
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                    + "(过滤后)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getSSID is called again for this log line, so the logged SSID can differ from the stored
        // one if the connection changed in between.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                + "当前连接的SSID:" + ptWifiManager.getSSID()
                + ", SSIDNetWorkId:" + ptWifiManager.getSSIDNetworkId());
        // First run of the storage thread. If write permission is already granted, it creates the
        // directories and config files at once, in parallel with the splash delay; otherwise it
        // only logs.
        new readWriteSDCardThread().start();
        // Routing runs once, SPLASH_DISPLAY_LENGHT ms after onCreate, on the UI thread; onDestroy
        // removes it if the activity is destroyed first.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                // Both flags come from the "AppStartInfo" preference file. isFirstIn defaults to
                // true when the key is absent, so a fresh install goes to the privacy screen. A
                // failure here leaves isFirstIn at its previous value, and the second try block
                // still runs.
                try {
                    //判断程序是否第一次运行
                    isFirstIn = SharedPreferencesUtils.getBoolean(ActivityWelcome.this, "AppStartInfo"
                            , "isFirstIn", true);
                    //读取配置文件中的 installDirectResult
                    CommonVariables.installDirectResult = SharedPreferencesUtils.getBoolean(ActivityWelcome.this, "AppStartInfo"
                            , "installDirectResult", false);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dev_installDirectResult:" + CommonVariables.installDirectResult);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "读取配置文件，APP是否为首次安装或启动(true:首次安装或启动; false:非首次安装或启动):" + isFirstIn);
                } catch (Exception e) {
                    e.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                }
                try {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "加载并显示包含Print、Scan、Fax主菜单 Begin...");
                    // Stored in CommonVariables before any route is taken, so it is set on every
                    // path through this runnable, including the ones that wait for a permission
                    // result.
                    CommonVariables.printScanFaxPrimaryMenuType = "PrintScanFax";
                    //读写SD卡权限申请
                    List<String> permissionList = new ArrayList<String>();
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    PermissionManager permissionManagerForSDCard = new PermissionManager(ActivityWelcome.this);
                    // The result code picks the route. -1 and 0 route at once by isFirstIn. -2
                    // only logs, leaving the splash on screen. Any other value starts the storage
                    // thread again and leaves routing to onRequestPermissionsResult or onRestart.
                    int requestPermissionResult = permissionManagerForSDCard.requestPermission(permissionList);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "requestPermissionResult:" + requestPermissionResult);
                    switch (requestPermissionResult) {
                        case -2:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch(requestPermissionResult)case:-2");
                            break;
                        case -1:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch(requestPermissionResult)case:-1，Android系统版本<6.0 不需要打开权限");
                            if (isFirstIn) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP为true:首次安装或启动, 写配置文件，记录APP为false:非首次安装或启动 并 进入APP引导界面:");
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP为true:首次安装或启动,进入APP引导界面");
                                goPrivacy();
                            } else {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP为true:非首次安装或启动,进入APP主界面");
                                // Non-first run: goMain starts MainActivity and finishes this
                                // activity, then the scan and fax config files are written
                                // synchronously on the UI thread before the runnable returns.
                                goMain();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call writeScanConfigFile()/writeFaxConfigFile() Begin...");
                                scanCRW.writeScanConfigFile(ActivityWelcome.this, true);
                                faxCRW.writeFaxConfigFile(ActivityWelcome.this, true);
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call writeScanConfigFile()/writeFaxConfigFile() End...");
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "加载并显示包含Print、Scan、Fax主菜单 End...");
                            }
                            break;
                        case 0:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch(requestPermissionResult)case:0，不需要申请打开权限");
                            if (isFirstIn) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP为true:首次安装或启动, 写配置文件，记录APP为false:非首次安装或启动 并 进入APP引导界面:");
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP为true:首次安装或启动,进入APP引导界面");
                                goPrivacy();
                            } else {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP为true:非首次安装或启动,进入APP主界面");
                                // Same routing and config writes as the -1 branch; only the logged
                                // reason differs.
                                goMain();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call writeScanConfigFile()/writeFaxConfigFile() Begin...");
                                scanCRW.writeScanConfigFile(ActivityWelcome.this, true);
                                faxCRW.writeFaxConfigFile(ActivityWelcome.this, true);
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call writeScanConfigFile()/writeFaxConfigFile() End...");
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "加载并显示包含Print、Scan、Fax主菜单 End...");
                            }
                            break;
                        default:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch(requestPermissionResult)default, Android系统版本>=6.0 需要打开权限");
                            // The thread rechecks the permission itself and does nothing unless it
                            // is already granted, so the screen stays up waiting for the
                            // permission callback.
                            new readWriteSDCardThread().start();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, SPLASH_DISPLAY_LENGHT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isRunningApp is true between onStart or onRestart and the next onPause or onStop, and is
        // cleared again in onDestroy.
        CommonVariables.isRunningApp = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CommonVariables.isRunningApp = true;
        // onRestart runs when the user comes back to this screen, for example from the app
        // settings page opened by the permission dialog. With storage granted it routes after 2000
        // ms. Without it, once the permission dialog was dismissed to open settings, the app
        // finishes and the process exits; otherwise the pending request continues.
        boolean checkPermissionIsOpenResult = permissionManager.checkPermissionIsOpen(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The storage thread starts before the 2000 ms delay. The two routes use separate handlers
        // so that onDestroy can cancel whichever one is pending.
        if (checkPermissionIsOpenResult) {
            new readWriteSDCardThread().start();
            if (isFirstIn) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP为true:首次安装或启动,进入APP引导界面");
                mHandler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goPrivacy();
                    }
                }, 2000);
            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP为true:非首次安装或启动,进入APP主界面");
                mHandler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goMain();
                    }
                }, 2000);
            }
        } else if (dialog != null && !dialog.isShowing()) {
            // System.exit(0) after finish ends the whole process, so no other activity of the app
            // stays alive behind the splash.
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on both onPause and onStop, so the flag is false whenever this screen is even
        // partly hidden.
        CommonVariables.isRunningApp = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        CommonVariables.isRunningApp = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on the handler, so none of the
        // delayed goPrivacy or goMain routes can start an activity after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mHandler1.removeCallbacksAndMessages(null);
        mHandler2.removeCallbacksAndMessages(null);
        CommonVariables.isRunningApp = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int keyAction = event.getAction();
        // Back is consumed on key-down, so the splash cannot be left with Back while routing is
        // pending; all other keys, and Back key-up, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyAction == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        // Only request code 0 is handled here; any other code is passed to Activity's default
        // handling.
        switch (requestCode) {
            case 0:
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch(requestCode)case:0");
                // An empty grantResults array, as for an interrupted request, counts as a denial.
                // Only the first entry is checked, so a request for several permissions would be
                // judged by the first one alone.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Granted: the storage thread now finds the permission open and builds the
                    // directories, while routing by isFirstIn happens right away on the UI thread.
                    new readWriteSDCardThread().start();
                    if (isFirstIn) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP为true:首次安装或启动,进入APP引导界面");
                        goPrivacy();
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP为true:非首次安装或启动,进入APP主界面");
                        goMain();
                    }
                } else {
                    // Denied: build a two-button dialog that explains the storage permission, with
                    // texts taken from string resources, the layout my_dialog and the listener
                    // below.
                    DialogBean commDialogBean = new DialogBean();
                    commDialogBean.setCancelable(true);
                    commDialogBean.setOutCancelable(false);
                    commDialogBean.setTitle(getString(R.string.permission_title));
                    commDialogBean.setContent(getString(R.string.permission_normal) + getString(R.string.permission_storage));
                    commDialogBean.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
                    commDialogBean.setRightButtonText(getString(R.string.setting));
                    commDialogBean.setButtonType(DialogBean.DialogButtonType.TwoButton);
                    commDialogBean.setLayoutResID(R.layout.my_dialog);
                    commDialogBean.setListener(new DialogBean.DialogClickListener() {
                        @Override
                        public void onClick(int btnId) {
                            // Id 0 cancels the dialog, finishes and ends the process. Id 1 does
                            // nothing. Id 2 dismisses the dialog and opens this app's system
                            // settings page, and the return from there is handled in onRestart.
                            switch (btnId) {
                                case 0:
                                    dialog.cancel();
                                    finish();
                                    System.exit(0);
                                    break;
                                case 1:
                                    break;
                                case 2:
                                    dialog.dismiss();
                                    // ACTION_APPLICATION_DETAILS_SETTINGS needs a package URI
                                    // naming the app; Uri.fromParts builds it as package:<own
                                    // package name>.
                                    Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package",
                                            getApplicationContext().getPackageName(), null));
                                    startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });

                    // An earlier dialog is cancelled first so that repeated denials do not stack
                    // dialogs; the field always points to the newest one, which onRestart
                    // inspects.
                    if (dialog != null) {
                        dialog.cancel();
                        dialog = null;
                    }
                    dialog = new GlobleDialog(ActivityWelcome.this, R.style.theme_dialog_alert, commDialogBean);
                    dialog.show();
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP是否为首次安装或启动(true:首次安装或启动; false:非首次安装或启动):" + isFirstIn);
                break;
            default:
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch(requestCode)default");
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    /**
     * Shows a plain message with an OK button wired to okListener and a Cancel button that only
     * closes the dialog; errors while building or showing it are logged.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        try {
            new AlertDialog.Builder(ActivityWelcome.this)
                    .setMessage(message)
                    .setPositiveButton("OK", okListener)
                    .setNegativeButton("Cancel", null)
                    .create()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * 是否在后台运行
     */
    public boolean isApplicationBroughtToBackground(Context context) {
        // Returns true only when the first entry of getRunningTasks(1) has a top activity from
        // another package. An empty or null list, or any exception, yields false.
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
        return false;
    }

    public void getScreenWidthAndHeight() {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            // Values are in pixels; if this throws, the CommonVariables sizes keep whatever values
            // they had before.
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            CommonVariables.currentScreenSizeWidth = dm.widthPixels;
            CommonVariables.currentScreenSizeHeight = dm.heightPixels;
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                    + "设备屏幕尺寸, 宽:"
                    + CommonVariables.currentScreenSizeWidth
                    + ", 高:"
                    + CommonVariables.currentScreenSizeHeight);
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    // 程序是否在前台运行
    private boolean isRunningForeground(Context context) {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            ActivityManager am = (ActivityManager) context
                    .getSystemService(ACTIVITY_SERVICE);
            // Waits a second before sampling the task list. onCreate calls this on the UI thread,
            // so the splash is blocked for that time. getRunningTasks(1).get(0) throws on an empty
            // list, and the catch turns that into false.
            Thread.sleep(1000);
            // 获取当前实例
            ActivityManager.RunningTaskInfo cinfo = am.getRunningTasks(1).get(0);
            // The package of the top activity in the first task is compared with this app's
            // package; a match returns true.
            String currentActivityName = cinfo.topActivity.getPackageName();
            // 判断是否处于栈顶
            if (currentActivityName != null
                    && currentActivityName.equals(getPackageName())) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...[return ture]");
                return true;
            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...[return false]");
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
        return false;
    }

    /**
     * 获取当前系统的语言
     **/
    public String getLocaleLanguage() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // String.format with "%s" returns the language code unchanged, for example "zh" for a
            // zh_CN locale or "en" for en_US; onCreate compares it with "zh".
            Locale locale = Locale.getDefault();
            return String.format("%s", locale.getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            return null;
        }
    }

    /**
     * 获取当前系统的语言区域
     **/
    public String getLocaleLanguageCountry() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            Locale locale = Locale.getDefault();
            // The country is lowercased so that onCreate can compare it with "cn": en_US gives
            // "us", and a locale with no country gives an empty string, which falls to
            // img_welcome_2.
            return String.format("%s", locale.getCountry().toLowerCase());
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            return null;
        }
    }

    /**
     * 获取当前可用内存大小
     **/
    private String getAvailableMemory() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            // availMem is a byte count filled in by getMemoryInfo; Formatter.formatFileSize turns
            // it into a short readable string with a size unit, which is stored as text, not as a
            // number.
            am.getMemoryInfo(mi);
            return Formatter.formatFileSize(getBaseContext(), mi.availMem);// 将获取的内存大小规格化
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            return null;
        }
    }

    /**
     * 启动引导界面
     **/
    private void goGuide() {
        // Starts ActivityGuide and finishes the splash, so Back from the guide does not return
        // here.
        Intent intent = new Intent(ActivityWelcome.this, ActivityGuide.class);
        startActivity(intent);
        finish();
    }

    /**
     * 启动隐私协议界面
     **/
    private void goPrivacy() {
        Intent intent = new Intent(ActivityWelcome.this, ActivityPrivacyMain.class);
        // When the app was opened from outside (CommonVariables.gIsJumpFromOutsideApp), data from
        // the incoming intent is copied onto the new intent through ActivityUtils.sendIntentData
        // before it is started.
        if (CommonVariables.gIsJumpFromOutsideApp) {
            ActivityUtils.sendIntentData(intent, getIntent());
        }
        startActivity(intent);
        finish();
    }

    /**
     * 启动主界面
     **/
    private void goMain() {
        // Same forwarding rule as goPrivacy; finish removes the splash from the back stack once
        // MainActivity is started.
        Intent intent = new Intent(ActivityWelcome.this, com.pt.mobileapp.view.MainActivity.class);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gIsJumpFromOutsideApp-->" + CommonVariables.gIsJumpFromOutsideApp);
        if (CommonVariables.gIsJumpFromOutsideApp) {
            ActivityUtils.sendIntentData(intent, getIntent());
        }
        startActivity(intent);
        finish();
    }

    /**
     * 读写SD卡Thread
     * 有读写权限时在SD卡上创建AURORA下的各目录，并写入Scan、Fax配置文件
     */
    private class readWriteSDCardThread extends Thread {

        @Override
        public void run() {
            super.run();
            try {
                // Each run builds its own PermissionManager and rechecks the permission, so a run
                // without permission only logs. The thread is started from onCreate, from the
                // default branch of the permission switch, from onRestart and from
                // onRequestPermissionsResult.
                PermissionManager permissionManager = new PermissionManager(ActivityWelcome.this);
                boolean checkPermissionIsOpenResult = permissionManager.checkPermissionIsOpen(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "checkPermissionIsOpenResult:" + checkPermissionIsOpenResult);
                // isFirstIn only adds a log line here; nothing in this thread writes the first-run
                // preference.
                if (isFirstIn) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "写配置文件，记录APP为false:非首次安装或启动");
                }
                if (checkPermissionIsOpenResult) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "读写SD存储空间 权限已打开");
                    //[1]、Create directory for AURORA/Config/
                    File destDir1 = new File(CommonVariables.gSystemPath + "/AURORA/Config/");
                    // mkdirs creates any missing parent folders, so each path can be created even
                    // when nothing exists yet under CommonVariables.gSystemPath; the exists checks
                    // make later runs skip directories that are already there.
                    if (!destDir1.exists()) {
                        destDir1.mkdirs();
                    }

                    //[2]、Create directory for AURORA/Office
                    File destDir2 = new File(CommonVariables.gSystemPath + "/AURORA/Office/");
                    if (!destDir2.exists()) {
                        destDir2.mkdirs();
                    }

                    //[3]、Create directory for AURORA/PrintFaxJobFile/
                    File destDir3 = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/");
                    if (!destDir3.exists()) {
                        destDir3.mkdirs();
                    }

                    //[4]、Create directory for AURORA/Temp
                    File destDir4 = new File(CommonVariables.gSystemPath + "/AURORA/Temp");
                    if (!destDir4.exists()) {
                        destDir4.mkdirs();
                    }

                    //[5]、Create directory for AURORA/photo/
                    File destDir5 = new File(CommonVariables.gSystemPath + "/AURORA/photo/");
                    if (!destDir5.exists()) {
                        destDir5.mkdirs();
                    }

                    //[6]、Create directory for AURORA/Scan/
                    File destDir6 = new File(CommonVariables.gSystemPath + "/AURORA/Scan/");
                    if (!destDir6.exists()) {
                        destDir6.mkdirs();
                    }

                    //[7]、Create directory for AURORA/Pdf/PrintPDF/
                    File destDir7 = new File(CommonVariables.gSystemPath + "/AURORA/Pdf/PrintPDF/");
                    if (!destDir7.exists()) {
                        destDir7.mkdirs();
                    }
                    //[8]、Create ScanConfig File And FaxConfig File
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call writeScanConfigFile()/writeFaxConfigFile() Begin...");
                    // Config files are written only after all seven directories have been handled;
                    // both writers get true as their second argument, as in the routing code.
                    scanCRW.writeScanConfigFile(ActivityWelcome.this, true);
                    faxCRW.writeFaxConfigFile(ActivityWelcome.this, true);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call writeScanConfigFile()/writeFaxConfigFile() End...");
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "读写SD存储空间 权限未打开");
                }
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }
    }

    /**
     * 循环获取系统当前连接的SSID，并判断是否属于打印机SoftAP的Thread
     */
    private class getCurrentSSIDThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // Loops with no pause and no exit condition: each pass creates a PTWifiManager,
                // reads the SSID, strips surrounding quotes as onCreate does and updates
                // gSystemCurrentSSIDisPrinterSoftAP. Only an exception ends the loop.
                while (true) {
                    PTWifiManager ptWifiManager = new PTWifiManager(ActivityWelcome.this);
                    CommonVariables.gSystemCurrentSSID = ptWifiManager.getSSID();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "(过滤前)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID);
                    if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gSystemCurrentSSID != "" && CommonVariables.gSystemCurrentSSID.indexOf(0x22) == 0) {
                        CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.substring(1, CommonVariables.gSystemCurrentSSID.length() - 1);
                    }
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "(过滤后)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID
                            + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID
                            + ", "
                            + CommonVariables.gCurrentSSID
                            + ", SSIDNetWorkId:" + ptWifiManager.getSSIDNetworkId());
                    // Sets the soft-AP flag true when the SSID is empty, contains "unknown ssid"
                    // (case-sensitive) or contains either prefix below (case-insensitive):
                    // "direct-xy" becomes "DIRECT-XY" and matches, while "HomeNet" gives false. A
                    // null SSID passes the != test, throws on equals and ends the loop.
                    if (CommonVariables.gSystemCurrentSSID != ""
                            && !CommonVariables.gSystemCurrentSSID.equals("")
                            && !CommonVariables.gSystemCurrentSSID.contains("unknown ssid")
                            && !CommonVariables.gSystemCurrentSSID.toUpperCase().contains("AURORA-AP-")
                            && !CommonVariables.gSystemCurrentSSID.toUpperCase().contains("DIRECT-")) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前连接的SSID 不属于打印机SoftAP...");
                        CommonVariables.gSystemCurrentSSIDisPrinterSoftAP = false;
                        continue;
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前连接的SSID 属于打印机SoftAP...");
                        CommonVariables.gSystemCurrentSSIDisPrinterSoftAP = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
        }
    }


}
