package com.pt.mobileapp.view;
import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.nfc.ReadNFC;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.utility.Util;
import java.util.Locale;

/**
 * Screen whose onResume acts on pending navigation flags: it opens the printer list or the scanner
 * once Wi-Fi and permissions allow, or else offers to switch to the saved printer network.
 */
public class ActivityScanImageFileListView extends AppCompatActivity implements IMainActivity {
    private boolean mSearchingPrintDevicesBooleaan = false;

    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] filters;
    private String[][] techLists;

    @Override
    protected void onResume() {
        super.onResume();

        // These globals must be set before checkAllowAccessExpectUI below, which is passed
        // gAPPCurrentActivity.
        CommonVariables.gIsActivityScanner=false;
        CommonVariables.activity=this;
        CommonVariables.gAPPCurrentActivity=this;
        CommonVariables.gAPPCurrentActivityName=CommonFunction.getCurrentActivityName(ActivityScanImageFileListView.this);
        // If Printer button been clicked and Wifi button is Open ,turn to the printer list UI. This is used in onResume every time when device return to this UI.
        if(CommonVariables.mPrinterViewLayoutBoolean) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.mPrinterViewLayoutBoolean " + CommonVariables.mPrinterViewLayoutBoolean + " enter");
            // A state of enabling counts as on, so navigation goes ahead while Wi-Fi is still
            // coming up.
            if ((CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING)||(CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                //定位服务开启
                PermissionManager mPermissionManager = new PermissionManager(ActivityScanImageFileListView.this);
                // Opening the printer list needs location services on and coarse location granted.
                // If the permission is missing, the flag stays set and the check runs again on the
                // next resume.
                if (Util.isOPen(ActivityScanImageFileListView.this)) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"定位服务已打开");
                    if (mPermissionManager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityPrinterList",null)){
                            CommonVariables.gIsAlreadyInApp = true;
                            mSearchingPrintDevicesBooleaan =true;
                        CommonVariables.gSearchingPrintDevicesCount++;
                        CommonVariables.gIsRefresh=true;
                        mSearchingPrintDevicesBooleaan =false;
                            // The request is cleared only once navigation is accepted.
                            CommonVariables.mPrinterViewLayoutBoolean=false;
                        }
                    }
                } else {
                    // With location services off the request is dropped rather than retried.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"定位服务未打开");
                    // 定位服务未打开
                        CommonVariables.mPrinterViewLayoutBoolean=false;
                }
            } else {
                // The flag stays set here, so returning from the Wi-Fi settings dialog retries the
                // navigation.
                CommonFunction.showSystemWifiSettingDia(ActivityScanImageFileListView.this);
            }
        }
        // If QR code button been clicked and Wifi button is Open ,turn to the QR code scanner UI. This is used in onResume every time when device return to this UI.
        if(CommonVariables.mQRButtonBoolean) {
            if ((CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING)||(CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                PermissionManager mPermissionManager = new PermissionManager(ActivityScanImageFileListView.this);
                // 安卓8.0版本（含）
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Android 系统版本大于等于8.0，进入扫码界面需同时检测拍照、扫码权限");
                    // 定位服务开启
                    if (Util.isOPen(ActivityScanImageFileListView.this)) {

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"定位服务已打开");
                        // 当系统权限开启时
                        if ((mPermissionManager.checkPermissionIsOpen(Manifest.permission.CAMERA)) && (mPermissionManager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                            if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityScanner","3")){
                                CommonVariables.mQRButtonBoolean=false;
                            }
                        }
                    } else {
                        // 定位服务未打开
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"定位服务未打开");
                        CommonVariables.mQRButtonBoolean=false;
                    }
                } else {
                    // 当系统权限开启时
                    if ((mPermissionManager.checkPermissionIsOpen(Manifest.permission.CAMERA))) {
                        if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityScanner","3")){
                            CommonVariables.mQRButtonBoolean=false;
                        }
                    }
                }
            }
        } else if(!CommonVariables.gIsActivityScanner && !CommonVariables.gSettingWifiDialogShowing && !CommonVariables.gIsSettingPrinterWifi && !CommonVariables.gIsAlreadyInApp) {
                // Reached only when no scanner request is pending and none of the guard flags is
                // set. Setting gIsAlreadyInApp first stops the prompt below from appearing again
                // on later resumes while it stays true.
                CommonVariables.gIsAlreadyInApp=true;
                SharedPreferences preferences = getSharedPreferences("PrinterConnectInfo", MODE_PRIVATE);
                // An empty value means no saved printer, and nothing is offered.
                String mPrinterSSid = preferences.getString("PrinterSSid", "");
            String mPrinterPass = preferences.getString("PrinterPass", "");
            if(!mPrinterSSid.equals("")){
                // While Wi-Fi is off or still enabling, no dialog is shown.
                if(CommonVariables.gWifiManager.getWifiState()==WifiManager.WIFI_STATE_DISABLED){
                }
                else if(CommonVariables.gWifiManager.getWifiState()==WifiManager.WIFI_STATE_ENABLED){
                        // The current SSID is treated as known only if it is non-empty, is not
                        // "unknown ssid" and contains no "0x" in any letter case.
                        if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gSystemCurrentSSID != "" && !CommonVariables.gSystemCurrentSSID.equals("") && !CommonVariables.gSystemCurrentSSID.contains("unknown ssid") && !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")) {
                            // The SSID is passed through filterString before it is compared with
                            // the saved one.
                            if (mPrinterSSid.equals(CommonFunction.filterString(CommonVariables.gSystemCurrentSSID))) {
                                // Already on the printer network and fully connected means no
                                // dialog. Otherwise mode 1 is used.
                                if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(SupplicantState.COMPLETED.toString().toLowerCase())) {
                                    CommonFunction.showExchangeToAPDialog(ActivityScanImageFileListView.this,mPrinterSSid, mPrinterPass, 1);
                                }
                            } else {
                                if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(SupplicantState.COMPLETED.toString().toLowerCase())) {
                                    CommonFunction.showExchangeToAPDialog(ActivityScanImageFileListView.this,mPrinterSSid, mPrinterPass, 1);
                                } else {
                                    // Mode 2 is used when the device is fully connected to some
                                    // other network.
                                    CommonFunction.showExchangeToAPDialog(ActivityScanImageFileListView.this,mPrinterSSid, mPrinterPass, 2);
                                }
                            }
                        } else {
                            // Without a known current SSID the dialog is always shown
                            if (CommonVariables.gSystemCurrentSSID == null || !CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(SupplicantState.COMPLETED.toString().toLowerCase())) {
                                CommonFunction.showExchangeToAPDialog(ActivityScanImageFileListView.this,mPrinterSSid, mPrinterPass, 1);
                            }
                        }
                }
                else if(CommonVariables.gWifiManager.getWifiState()==WifiManager.WIFI_STATE_ENABLING){
                }
            }
        }



        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            // Foreground dispatch sends NFC tag intents to onNewIntent while this screen is in
            // front.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String[] serialNumber = null;

        if (CommonVariables.isStartNFC) {
            ReadNFC readNFC = new ReadNFC();
            serialNumber = readNFC.readNFCTag(intent);
            if (null != serialNumber) {
                // The first tag string must hold "series/MAC". For example, "X1/AA:BB:CC:DD:EE:FF"
                // gives series "X1" and MAC "aa:bb:cc:dd:ee:ff". With no '/', indexOf returns -1
                // and substring(0, -1) throws.
                CommonVariables.printerSeriesType = serialNumber[0].substring(0, serialNumber[0].indexOf("/"));
                CommonVariables.printerMACAddress = serialNumber[0].substring(serialNumber[0].indexOf("/") + 1).toLowerCase(Locale.getDefault());
                CommonVariables.printerNetWorkType = "NFC-WiFi-Direct";
                CommonVariables.printerSeriesModelNumber = serialNumber[0].substring(0, serialNumber[0].indexOf("/"));
                CommonVariables.printerIPAddressORMACAddress = serialNumber[0].substring(serialNumber[0].indexOf("/") + 1).toLowerCase(Locale.getDefault());

                // The list is rebuilt on each tag read, so it holds exactly Print, Scan and Fax.
                if (CommonVariables.printerList.size() != 0) {
                    CommonVariables.printerList.clear();
                }
                // Add the printer function list
                CommonVariables.printerList.add("Print");
                CommonVariables.printerList.add("Scan");
                CommonVariables.printerList.add("Fax");

                // The NFC-WiFi-Direct network type relies on Wi-Fi, so Wi-Fi is switched on if it
                // is off.
                WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                if (!wm.isWifiEnabled()) {
                    wm.setWifiEnabled(true);
                }
            }
        }
    }

}
