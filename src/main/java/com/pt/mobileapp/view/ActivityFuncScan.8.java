package com.pt.mobileapp.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.dialogbean.DialogBean;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.utility.Util;

import java.io.File;
import java.lang.reflect.Field;

public class ActivityFuncScan extends AppCompatActivity implements IMainActivity {
    private Dialog dialog;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] filters;
    private String[][] techLists;
    private int mClickCount;
    private DrawerLayout dl_layout;
    private SQLiteDatabase db;
    private CustomDatabaseHelper dbHelper;
    private boolean mSearchingPrintDevicesBooleaan;

    /**
     * Only 0 shows the "not set" dialog and resets mClickCount. Any other value only logs.
     */
    private void ShowProgressDialog(int FailOrSuccess) {
        try {
            //开始
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

            if (FailOrSuccess == 0) {
                AlertDialog.Builder msgDia = new AlertDialog.Builder(this);
                msgDia.setTitle(this.getString(R.string.tips_msg).toString());
                msgDia.setMessage(this.getString(R.string.notset_msg).toString());
                msgDia.create().show();
                mClickCount = 0;
            }

            //结束
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
            //结束
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
    }

    /**
     * Returns true if either the GPS or the network location provider is enabled. The context must
     * supply LOCATION_SERVICE.
     */
    public boolean isOPen(final Context context) {
        //开始
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gps:" + gps);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "network:" + network);
        if (gps || network) {
            //结束
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return true)Exit...");
            return true;
        }

        //结束
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return false)Exit...");
        return false;
    }

    public void openGPS() {
        //开始
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        LocationManager locationManager
                = (LocationManager) this.getSystemService(this.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS已启动");
        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS未启动, 请启动GPS");
            Intent GPSIntent = new Intent();
            GPSIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Request code 0. The settings screen is opened only when GPS itself is off, even if
            // network location is on.
            startActivityForResult(GPSIntent, 0);
        }
        //结束
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These globals record this activity as the current one, and later calls such as
        // checkAllowAccessExpectUI(gAPPCurrentActivity, ...) read them.
        CommonVariables.gIsActivityScanner = false;
        CommonVariables.activity = this;
        CommonVariables.gAPPCurrentActivity = this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this);
        if (CommonVariables.mPrinterViewLayoutBoolean == true) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.mPrinterViewLayoutBoolean " + CommonVariables.mPrinterViewLayoutBoolean + " enter");
            // States 2 and 3 are WIFI_STATE_ENABLING and WIFI_STATE_ENABLED. Any other state
            // leaves mPrinterViewLayoutBoolean set, so the wifi settings dialog is shown again on
            // every resume until wifi is on.
            if (CommonVariables.gWifiManager.getWifiState() == 2 || CommonVariables.gWifiManager.getWifiState() == 3) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                PermissionManager permissions = new PermissionManager(this);
                if (Util.isOPen(this) == true) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务已打开");
                    if (permissions.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        //检测APP权限是否都开启
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                            CommonVariables.gIsAlreadyInApp = true;
                            mSearchingPrintDevicesBooleaan = true;
                            CommonVariables.gSearchingPrintDevicesCount++;
                            CommonVariables.gIsRefresh = true;
                            mSearchingPrintDevicesBooleaan = false;
                            // The request flag is cleared only after the access check passes. If a
                            // permission is missing, the printer list is tried again on the next
                            // resume.
                            CommonVariables.mPrinterViewLayoutBoolean = false;
                        }
                    }
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务未打开");
                    CommonVariables.mPrinterViewLayoutBoolean = false;
                }
            } else {
                CommonFunction.showSystemWifiSettingDia(this);
            }
        }
        if (CommonVariables.mQRButtonBoolean == true) {
            if (CommonVariables.gWifiManager.getWifiState() == 2 || CommonVariables.gWifiManager.getWifiState() == 3) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                PermissionManager permissions = new PermissionManager(this);
                // From Android 8.0 the scanner needs both camera and coarse location and the
                // location service on. Below that, only the camera permission is checked. When
                // location is off, the request is dropped instead of retried.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Util.isOPen(this) == true) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务已打开");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Android 系统版本大于等于8.0，进入扫码界面需同时检测拍照、扫码权限");
                        if (permissions.checkPermissionIsOpen(Manifest.permission.CAMERA) && permissions.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            //检测APP权限是否都开启
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务未打开");
                        CommonVariables.mQRButtonBoolean = false;
                    }
                } else {
                    if (permissions.checkPermissionIsOpen(Manifest.permission.CAMERA)) {
                        //检测APP权限是否都开启
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                            CommonVariables.mQRButtonBoolean = false;
                        }
                    }
                }
            }
        } else {
            // gIsActivityScanner was set to false at the top of onResume, so that term passes
            // here. gIsAlreadyInApp is set right away, so the access-point prompt below is offered
            // at most once until something else clears the flag.
            if ((CommonVariables.gIsActivityScanner == false) && (CommonVariables.gSettingWifiDialogShowing == false) && (CommonVariables.gIsSettingPrinterWifi == false) && (CommonVariables.gIsAlreadyInApp == false)) {
                CommonVariables.gIsAlreadyInApp = true;
                SharedPreferences printer_Info_sharedPreferences = this.getSharedPreferences("PrinterConnectInfo", Context.MODE_PRIVATE);
                String printerSSID = printer_Info_sharedPreferences.getString("PrinterSSid", "");
                String printerPass = printer_Info_sharedPreferences.getString("PrinterPass", "");
                if (!printerSSID.equals("")) {
                    // Wifi state 1 is WIFI_STATE_DISABLED. The nested check lets only state 3
                    // (WIFI_STATE_ENABLED) through.
                    if (CommonVariables.gWifiManager.getWifiState() != 1) {
                        if (CommonVariables.gWifiManager.getWifiState() == 3) {
                            if (CommonVariables.gSystemCurrentSSID != null) {
                                // A null, empty, "unknown ssid" or hex-looking SSID is treated as
                                // no usable network name. In that case the prompt appears only
                                // when the connection is not COMPLETED.
                                if ((CommonVariables.gSystemCurrentSSID != "") && (!CommonVariables.gSystemCurrentSSID.equals("")) && (!CommonVariables.gSystemCurrentSSID.contains("unknown ssid")) && (!CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x"))) {
                                    if (printerSSID.equals(CommonFunction.filterString(CommonVariables.gSystemCurrentSSID))) {
                                        // Both sides are lowercased, so the state match ignores
                                        // case. gSystemCurrentSSIDConnectState must not be null
                                        // here. Mode 1 is used when not fully connected. Mode 2 is
                                        // used when fully connected to a network other than the
                                        // stored printer SSID. No prompt is shown when already
                                        // connected to the printer.
                                        if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                            CommonFunction.showExchangeToAPDialog(this, printerSSID, printerPass, 1);
                                        }
                                    } else {
                                        if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                            CommonFunction.showExchangeToAPDialog(this, printerSSID, printerPass, 1);
                                        } else {
                                            CommonFunction.showExchangeToAPDialog(this, printerSSID, printerPass, 2);
                                        }
                                    }
                                } else {
                                    if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                        CommonFunction.showExchangeToAPDialog(this, printerSSID, printerPass, 1);
                                    }
                                }
                            } else {
                                CommonFunction.showExchangeToAPDialog(this, printerSSID, printerPass, 1);
                            }
                        }
                    }
                }
            }
        }

        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            // nfcAdapter, pendingIntent, filters and techLists must already be set whenever both
            // NFC flags are true. A null adapter throws here, outside any catch.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);//1,启动前台获取NFC标签
        }

        try {
            // Widen the drawer by changing DrawerLayout's private minimum margin
            WindowManager wm = this.getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            // DrawerLayout has no public setter for this margin, so the private field is reached
            // by reflection. If the support library renames or drops mMinDrawerMargin,
            // getDeclaredField throws, the catch below logs it and the drawer keeps its default
            // margin.
            Field field = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            field.setAccessible(true);
            int iDrawerMargin = 0;
            if (CommonFunction.isTablet(this)) {
                // COMPLEX_UNIT_PX returns the value unchanged, so this is just a fraction of the
                // screen width. On a 2000 px wide tablet this gives 0.6 × 2000 = 1200 px.
                iDrawerMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, outMetrics.widthPixels * 0.6f, getResources().getDisplayMetrics());
            } else {
                // On a 1080 px wide phone this gives 0.25 × 1080 = 270 px.
                iDrawerMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, outMetrics.widthPixels * 0.25f, getResources().getDisplayMetrics());
            }
            field.set(dl_layout, iDrawerMargin);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void renameFile(String fileOldName, String fileNewName) {
        File file = new File(fileOldName);
        // 重命名
        File newFile = new File(fileNewName);
        file.renameTo(newFile);
    }

    /**
     * A fresh helper is opened for every call and both the database and the helper are closed and
     * nulled before returning, so no connection outlives the call.
     */
    public int searchScanFileCount(String _InputValue) {
        int iTotalCount = 0;
        dbHelper = new CustomDatabaseHelper(this);
        db = dbHelper.getReadableDatabase();
        iTotalCount = dbHelper.selectTableData_ScanFile(db, 1, _InputValue);
        if (db != null) {
            db.close();
            db = null;
        }
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }

        return iTotalCount;
    }

    /**
     * Type 0 sends the user to the location settings. Type 1 marks the printer as searching, bumps
     * the global search count and starts a search thread. Any other type makes OK just close the
     * dialog.
     */
    public void showDialog(int titleId, String message, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(titleId);//设置提示框的标题
        builder.setMessage(message);//设置提示框的显示内容

        //设置positive按钮属性
        builder.setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener() {
            @Override
            //点击事件
            public void onClick(DialogInterface dialog, int which) {
                switch (type) {
                    case 0:
                        openGPS();
                        break;
                    case 1:
                        setPrinterStatus(1);
                        mSearchingPrintDevicesBooleaan = true;
                        CommonVariables.gSearchingPrintDevicesCount++;
                        try {
                            new ixteMexDevicesThread().start();
                        } catch (Exception e) {
                            //结束
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }

        });

        //设置negative按钮属性
        builder.setNegativeButton(R.string.scan_Cancel_Title_Btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();//显示提示框
    }

    /**
     * The listener reads the field dialog when it is clicked, not when it is created, so it always
     * acts on whichever dialog is current.
     */
    public void showDialog1(int titleId, String message, final int type) {
        DialogBean.DialogClickListener listener =
                new DialogBean.DialogClickListener() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 0:
                                switch (type) {
                                    case 0:
                                        dialog.cancel();
                                        CommonVariables.mPrinterViewLayoutBoolean = false;
                                        break;
                                    case 1:
                                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                            dialog.dismiss();
                                            mSearchingPrintDevicesBooleaan = true;
                                            CommonVariables.gSearchingPrintDevicesCount++;
                                            CommonVariables.gIsRefresh = true;
                                            mSearchingPrintDevicesBooleaan = false;
                                        }
                                        break;
                                    default:
                                        dialog.cancel();
                                        break;
                                }
                                break;
                            case 2:
                                dialog.dismiss();
                                switch (type) {
                                    case 0:
                                        openGPS();
                                        break;
                                    case 1:
                                        dialog.cancel();
                                        break;
                                    case 2:
                                        // Opens this app's system details page through a
                                        // "package:" URI. Control then falls into default, which
                                        // does nothing.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                };

        DialogBean myDia = new DialogBean();
        // The back key closes the dialog but a touch outside it does not.
        myDia.setCancelable(true);
        myDia.setOutCancelable(false);

        myDia.setTitle(this.getString(titleId));
        myDia.setContent(message);
        switch (type) {
            case 0:
                myDia.setRightButtonText(this.getString(R.string.scan_OK_Title_Btn));
                break;
            case 1:
                myDia.setRightButtonText(this.getString(R.string.scan_Cancel_Title_Btn));
                break;
            case 2:
                myDia.setRightButtonText(this.getString(R.string.setting));
                break;
            default:
                break;
        }
        // Type 1 puts OK on the left and Cancel on the right. Other types put Cancel on the left
        // and OK or Settings on the right, which matches the which/type branches in the listener.
        if (type == 1) {
            myDia.setLeftButtonText(this.getString(R.string.scan_OK_Title_Btn));
        } else {
            myDia.setLeftButtonText(this.getString(R.string.scan_Cancel_Title_Btn));
        }
        myDia.setButtonType(DialogBean.DialogButtonType.TwoButton);
        myDia.setLayoutResID(R.layout.my_dialog);
        myDia.setListener(listener);

        // Any earlier dialog is cancelled before being replaced, so at most one is on screen and
        // the field never points at a stale one.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        dialog = new GlobleDialog(this, R.style.theme_dialog_alert, myDia);
        dialog.show();
    }
}
