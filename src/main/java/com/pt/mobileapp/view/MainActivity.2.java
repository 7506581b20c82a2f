package com.pt.mobileapp.view;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.nfc.ReadNFC;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.utility.SharedPreferencesUtils;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import com.pt.mobileapp.presenter.wifidirect.ConnectWifiDirectDialog;
import com.pt.mobileapp.presenter.wifidirect.MyWifiP2p;
import com.pt.mobileapp.presenter.wifidirect.WiFiDirect;
import com.pt.mobileapp.presenter.wifidirect.WiFiDirectBroadCastReceiver;
import java.util.Locale;

/**
 * This is the home screen that hosts the tab fragments. It also receives Wi-Fi P2P peer-list and
 * connection-info callbacks.
 */
public class MainActivity extends AppCompatActivity implements
        TabbarFragmentPrint.OnFragmentInteractionListener,
        TabbarFragmentScan.OnFragmentInteractionListener,
        TabbarFragmentFax.OnFragmentInteractionListener,
        TabbarFragmentMore.OnFragmentInteractionListener,
        TabbarFragmentPrintDocument.OnFragmentInteractionListener,
        TabbarFragmentPrintAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintWebsite.OnFragmentInteractionListener,
        TabbarFragmentPrintCamera.OnFragmentInteractionListener,
        OnTabSelectListener, IMainActivity,
        WifiP2pManager.PeerListListener, WifiP2pManager.ConnectionInfoListener {

    private ImageView mActionbarBackBtn;
    boolean PrinterConnectStatus = false;
    int PrinterConnectMode = 0;
    String PrinterName = null;
    String PrinterIP = null;
    private Context mAppContext = null;

    // Handler:跨线程调用UI线程
    public UpdateUIHandler updateUIHandler;
    // 是否启动更新UI线程的标志
    private boolean updateIsActive;

    // 保存NFC信息 产品型号/MAC地址
    private String[] nfcContent;

    /* app第一次启动 新手指南*/
    boolean isFirstIntoGuide;

    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // An exception anywhere in this block skips all of its remaining steps. The code after the
        // catch still runs: the activity globals, the Wi-Fi P2P setup, NFC and receiver
        // registration.
        try {

            super.onCreate(savedInstanceState);

            //1.正常日志打印
            PrintLogCat.setPrintLogCatMode(0);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");


            //**********************************************************************************
            //当前运行页面
            CommonVariables.gAPPCurrentRunningUI = "MainActivity";
            // 此时Home界面属于第一次进入
            CommonVariables.gConnectedToast = false;
            CommonVariables.isFirstTimeEnterCurrentUI = true;
            updateIsActive = true;
            // With ADJUST_PAN, the soft keyboard pans the window instead of resizing the layout.
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            setContentView(R.layout.activity_main);
            setTitle(R.string.empty_space);
            _onCreateInitOnClickLisnter();

            //1.标签栏
            _onCreateInitTabBar();

            //2.标题栏
            _onCreateInitActionBar();

            //3.显示打印机状态信息
            _onCreateInitPrinterStatus();

            // 读取配置文件信息
            mDeviceInfo.readInfoConfigFile(MainActivity.this);

            new getCurrentSSIDThread().start();

            // onCreate()中,会读取手机wifi 当前连接ssid
            PTWifiManager ptWifiManager = new PTWifiManager(MainActivity.this);
            ptWifiManager.getWifiList();

            try {
                CommonVariables.gCurrentSSID = ptWifiManager.getSSID();                //1.获取当前连接的SSID
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤前)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID);
                // 去掉SSID两端的引号
                if (CommonVariables.gCurrentSSID != null && CommonVariables.gCurrentSSID != "") {
                    // Only the first character is checked, but both the first and last characters
                    // are dropped: "\"Office\"" becomes "Office". A lone quote makes substring(1,
                    // 0) throw, and the catch below absorbs that, leaving gCurrentSSID unchanged.
                    if (CommonVariables.gCurrentSSID.indexOf('\"') == 0) {
                        CommonVariables.gCurrentSSID = CommonVariables.gCurrentSSID.substring(1, CommonVariables.gCurrentSSID.length() - 1);
                    }
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤后)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // 读取打印机设备信息 从 配置文件中
            new updateAPPCurrentUsePrinterConnectStatus().start();

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(读取打印机设备信息 从 配置文件中) gAPPCurrentUsePrinterConnectMode:" + CommonVariables.gAPPCurrentUsePrinterConnectMode
                    + ", APP当前打印机名称(APPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName
                    + ", APP当前打印机IPorMAC(gAPPCurrentUsePrinterIPorMAC):" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC
                    + ", APP当前打印机连接的SSID(gAPPCurrentPrinterUseWiFiSSID):" + CommonVariables.gAPPCurrentPrinterUseWiFiSSID
                    + ", 当前系统连接的SSID(gSystemCurrentSSID):" + CommonVariables.gSystemCurrentSSID);

            // 0 程序第一次进入
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始");
            // Message 0 marks the first entry into this screen for the handler.
            updateUIHandler.sendEmptyMessage(0);

            // This must follow setContentView, because findViewById returns null until the layout
            // is inflated.
            mActionbarBackBtn = (ImageView) findViewById(R.id.actionbar_back_btn);
            mActionbarBackBtn.setVisibility(View.INVISIBLE);


            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "getScreenWidthAndHeight()启动");
            getScreenWidthAndHeight();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "getScreenWidthAndHeight()结束");

            // 保存从其他Activity传递过来的初始化值
            mAppContext = getApplicationContext();
            // The application context outlives this activity, so it is the one stored globally.
            CommonVariables.appCurrentContext = getApplicationContext();//context信息
            Intent intent = getIntent();
            // These fall back to false, 0, null and null when the starting intent carries no such
            // extras.
            PrinterConnectStatus = intent.getBooleanExtra("PrinterConnectStatus", false);
            PrinterConnectMode = intent.getIntExtra("PrinterConnectMode", 0);
            PrinterName = intent.getStringExtra("PrinterName");
            PrinterIP = intent.getStringExtra("PrinterIP");

            mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(MainActivity.this.getApplicationContext(), MainActivity.this);

            new searchSoftAPPrinterDevicesThread().start();

            //*******************************************INSTALL START*********************************************************************
            //当前的api版本Android 6.0
            if (Build.VERSION.SDK_INT >= 23) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "API-SDK >= 23(既Android >= 6.0)");
                int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(MainActivity.this, "android.permission.READ_EXTERNAL_STORAGE");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                    // We don't have permission so prompt the user
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED(无权限)");
                    final String[] PERMISSIONS_STORAGE = {
                            "android.permission.READ_EXTERNAL_STORAGE"
                    };
                    ActivityCompat.requestPermissions(
                            MainActivity.this,
                            PERMISSIONS_STORAGE,
                            0
                    );
                } else {// 该APP有读取外部存储的权限
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage == PackageManager.PERMISSION_GRANTED(有权限)");
                    Thread.sleep(2000L);
                    installResourcesFiles();//安装资源文件
                }
            } else {
                // API级别< 23,Android版本< 6.0
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "API-SDK < 23(既Android < 6.0)");
                try {
                    // Below API 23, permissions are granted at install time, so resources are
                    // installed directly. A failure here is caught locally so the remaining setup
                    // still runs.
                    installResourcesFiles();//安装资源文件
                } catch (Exception e) {
                    e.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                }
            }
            //*******************************************INSTALL END*********************************************************************
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }

        // These globals are set after the big try block, so they point at this activity even if
        // setup threw. The dialog at 285 depends on CommonVariables.activity being set here first.
        CommonVariables.gAPPCurrentActivity = this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this);

        CommonVariables.activity = this;
        CommonVariables.activityName = CommonFunction.getCurrentActivityName(this);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "activityName:" + CommonVariables.activityName + ", lastTimeActivityName:" + CommonVariables.lastTimeActivityName);

        try {
            if (CommonVariables.isStartNFC) {
                // mIntentFilter is shared through CommonVariables, so every onCreate adds these
                // actions to the same filter instance.
                CommonVariables.mIntentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
                CommonVariables.mIntentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
                CommonVariables.mIntentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
                CommonVariables.mIntentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
                CommonVariables.mWifiP2pManager = (WifiP2pManager) this.getSystemService(this.WIFI_P2P_SERVICE);
                if (null != CommonVariables.mWifiP2pManager) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "null != CommonVariables.mWifiP2pManager");
                    // The channel is bound to the main looper, so Wi-Fi P2P callbacks arrive on
                    // the UI thread. No channel-lost listener is passed.
                    CommonVariables.mChannel = CommonVariables.mWifiP2pManager.initialize(this, getMainLooper(), null);// 通道
                    CommonVariables.mReceiver = new WiFiDirectBroadCastReceiver(CommonVariables.mWifiP2pManager, CommonVariables.mChannel, this);
                    CommonVariables.myWifiDirect = new WiFiDirect(CommonVariables.mWifiP2pManager, CommonVariables.mChannel, CommonVariables.mReceiver);// 创建WifiP2pManager通道
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
        try {
            MyWifiP2p.getInstance().init(MainActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
        try {
            // If reading the tag throws, nfcContent keeps its initial null, and the NFC branch
            // below is skipped.
            nfcContent = new ReadNFC().readNFCTag(getIntent());
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }

        if (nfcContent != null) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "nfcContent != null");
            try {
                if (CommonVariables.isStartNFC) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已启动NFC功能");
                    CommonVariables.gWifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    CommonVariables.mReceiver = new WiFiDirectBroadCastReceiver(CommonVariables.mWifiP2pManager, CommonVariables.mChannel, this);
                    CommonVariables.myWifiDirect = new WiFiDirect(CommonVariables.mWifiP2pManager, CommonVariables.mChannel, CommonVariables.mReceiver);// 创建WifiP2pManager通道
                    // nfcContent[0] is read as "model/MAC". For example, "X100/AA:BB:CC:DD:EE:FF"
                    // gives the model "X100" and the MAC "aa:bb:cc:dd:ee:ff". The model gets the
                    // prefix plus a space added unless its lowercase form already contains the
                    // prefix. If there is no "/", indexOf returns -1 and substring throws. The
                    // catch at 288 then skips the rest of the NFC setup.
                    if (nfcContent[0].substring(0, nfcContent[0].indexOf("/")).toLowerCase().contains("Acme".toLowerCase())) {
                        CommonVariables.printerSeriesType = nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                    } else {
                        CommonVariables.printerSeriesType = "Acme " + nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                    }
                    CommonVariables.printerMACAddress = (nfcContent[0].substring(nfcContent[0].indexOf("/") + 1)).toLowerCase(Locale.getDefault());
                    CommonVariables.printerNetWorkType = "NFC-WiFi-Direct";
                    if (nfcContent[0].substring(0, nfcContent[0].indexOf("/")).toLowerCase().contains("Acme".toLowerCase())) {
                        CommonVariables.printerSeriesModelNumber = nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                    } else {
                        CommonVariables.printerSeriesModelNumber = "Acme " + nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                    }
                    CommonVariables.printerIPAddressORMACAddress = (nfcContent[0].substring(nfcContent[0].indexOf("/") + 1)).toLowerCase(Locale.getDefault());
                    //如果已经设置某项值，保存前要清空以前的值，以达到覆盖的效果
                    if (CommonVariables.printerList.size() != 0) {
                        CommonVariables.printerList.clear();    //清除以前的值
                    }
                    CommonVariables.printerList.add("Print");
                    CommonVariables.printerList.add("Scan");
                    CommonVariables.printerList.add("Fax");
                }
                // This is set whenever tag content exists, whether or not NFC is enabled.
                CommonVariables.isRunningApp = true;

                // 设置信息
                try {
                    nfcInit();
                } catch (Exception e) {
                    e.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                }
                // This overwrites the series type set above with the bare model text, without the
                // prefix. nfcInit at 266 saw the prefixed value. Anything that reads
                // printerSeriesType from here on, including the dialog at 284, gets the bare
                // model. This line runs even when NFC is off.
                CommonVariables.printerSeriesType = nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                CommonVariables.printerMACAddress = (nfcContent[0].substring(nfcContent[0].indexOf("/") + 1)).toLowerCase(Locale.getDefault());
                CommonVariables.wifiDirectBoolean = false;

                // 如果APP从未启动过或第一次启动，返回true
                isFirstIntoGuide = SharedPreferencesUtils.getBoolean(MainActivity.this, "AppStartInfo", "isFirstIntoGuide", true);
                // A missing key counts as not installed, so no dialog is shown.
                CommonVariables.installDirectResult = SharedPreferencesUtils.getBoolean(MainActivity.this, "AppStartInfo", "installDirectResult", false);

                WifiManager sysWifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // If Wi-Fi is off, this pass only switches it on and never shows the connect
                // dialog. The dialog appears only when Wi-Fi is already on and installDirectResult
                // is true. On Android 10 and later, setWifiEnabled returns false for ordinary apps
                // and Wi-Fi stays off.
                if (!sysWifiManager.isWifiEnabled()) {
                    sysWifiManager.setWifiEnabled(true);
                } else {
                    if (CommonVariables.installDirectResult) {
                        ConnectWifiDirectDialog connectWifiDirectDialog = new ConnectWifiDirectDialog(CommonVariables.printerMACAddress, CommonVariables.printerSeriesType);
                        connectWifiDirectDialog.show(CommonVariables.activity, MainActivity.this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
        }

        // 注册广播接收器
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "注册广播接收器registerReceiver()");
        // This must come after the receiver is built at 212 or 239, so that the latest instance is
        // the one registered. The filter only holds the Wi-Fi P2P actions when isStartNFC is true.
        registerReceiver(CommonVariables.mReceiver, CommonVariables.mIntentFilter);

        // NFC对接
        if (CommonVariables.isStartNFC) {
            // When a tag was read and NFC is enabled, nfcInit has already run at 266, so in that
            // case it runs a second time here.
            nfcInit();
        }
    }
}
