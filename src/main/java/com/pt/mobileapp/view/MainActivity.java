/*
 * Runs the app's main screen: a four-tab pager, a title bar with a printer-status strip, and the
 * flows that find and join a printer through a router, a printer hotspot or Wi-Fi Direct. Shared
 * state sits in static CommonVariables fields, which background threads here write and four
 * Handler subclasses read on the main thread to redraw the strip or open dialogs. onCreate starts
 * the SSID poller and status-polling threads, installs bundled resources and sets up NFC; onResume
 * and permission callbacks resume actions left pending by flags. QR results from onActivityResult
 * drive a chain of setup threads, each posting a numbered message to HanderNew.
 */
package com.pt.mobileapp.view;

import dialogbean.GlobleDialog;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.p2p.WifiP2pManager;
import android.nfc.NfcAdapter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.appupgrade.UpdateManager;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.net.DownloadDialogModel;
import com.pt.mobileapp.presenter.net.UpdateDialogModel;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.wifidirect.ConnectWifiDirectDialog;
import com.pt.mobileapp.presenter.wifidirect.WiFiDirect;
import zhy.com.highlight.HighLight;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.WindowManager;
import com.zaltalor.mobileprint.modules.homePage.nfc.ReadNFC;
import com.pt.mobileapp.presenter.utility.SharedPreferencesUtils;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import com.pt.mobileapp.presenter.wifidirect.MyWifiP2p;
import com.pt.mobileapp.presenter.wifidirect.WiFiDirectBroadCastReceiver;
import java.util.Locale;
import android.Manifest;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.utility.Util;
import java.net.InetAddress;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.jptabbar.DensityUtils;
import dialogbean.DialogBean;
import com.pt.mobileapp.presenter.utility.ActivityUtils;
import com.pt.mobileapp.presenter.utility.IUpdateWebUrlHistory;
import java.io.File;
import java.util.Arrays;
import org.apache.commons.io.FileUtils;
import android.view.MotionEvent;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import com.pt.mobileapp.presenter.utility.OnCenterBottomPosCallback;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.RectLightShape;
import android.text.Editable;
import android.text.TextWatcher;
import com.pt.mobileapp.bean.netbean.AppVersionInfo;
import com.pt.mobileapp.presenter.appupgrade.OnCheckUpdateListener;
import android.util.Base64;
import com.pt.mobileapp.presenter.utility.HttpUtil;
import com.pt.mobileapp.presenter.utility.PrinterSeries;
import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.os.AsyncTask;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import com.pt.mobileapp.presenter.utility.Contacts;
import android.graphics.Paint;
import android.text.InputType;

/**
 * One instance receives the callbacks of every tab fragment's listener interface, of the tab bar,
 * of IMainActivity and of the Wi-Fi P2P peer and connection listeners. onCreate and onResume also
 * store it in CommonVariables.activity and gAPPCurrentActivity, which other code uses to reach the
 * screen in front.
 */
public class MainActivity extends AppCompatActivity implements TabbarFragmentPrint.OnFragmentInteractionListener, TabbarFragmentScan.OnFragmentInteractionListener, TabbarFragmentFax.OnFragmentInteractionListener, TabbarFragmentMore.OnFragmentInteractionListener, TabbarFragmentPrintDocument.OnFragmentInteractionListener, TabbarFragmentPrintAlbum.OnFragmentInteractionListener, TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener, TabbarFragmentPrintWebsite.OnFragmentInteractionListener, TabbarFragmentPrintCamera.OnFragmentInteractionListener, OnTabSelectListener, IMainActivity, WifiP2pManager.PeerListListener, WifiP2pManager.ConnectionInfoListener {

    /**
     * Log tag used by onFragmentInteraction; it is public and not final, so any code can read or
     * replace it.
     */
    public static String TAG = "MainActivity";

    SharedPreferences.Editor editor;
    SharedPreferences sf;
    /**
     * sf1 and editor1 point at the "ChangeDefaultPassword" preferences file, whose isRemind flag
     * decides whether onRestart starts CheckDefaultPassword; onRestart and the ignore button
     * reopen them each time they are used.
     */
    SharedPreferences.Editor editor1;
    SharedPreferences sf1;
    SharedPreferences.Editor editor2;
    SharedPreferences sf2;

    /**
     * True until the first-run guide has been shown; read from the AppStartInfo preferences with
     * default true, in onCreate's NFC path, onNewIntent and InstallResourcesTask, and checked when
     * the resource-install dialog closes.
     */
    boolean isFirstIntoGuide;
    FragmentManager fragmentManager;
    private View.OnClickListener mOnClickLisnter;
    private static final int[] mSelectIcons = new int[]{
            R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher
    };
    private static final int[] mNormalIcon = new int[]{
            R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher
    };

    private static final String[] mTitles = {
            "微信",
            "通讯录",
            "发现",
            "我"
    };
    private JPTabBar mMainMenuTabBar;
    private TextView mSearchingTv;
    private LinearLayout mIxteMexLayout;

    /**
     * NFC foreground-dispatch data built by nfcInit and handed to enableForegroundDispatch in
     * onResume. nfcIntent keeps the last intent delivered to onNewIntent, because the
     * location-permission callback for request code 101 has no intent of its own and retries
     * nfcConnect with this one.
     */
    private IntentFilter filter;
    private IntentFilter[] filters;
    private String[][] techLists;
    private Intent nfcIntent;
    private PendingIntent pendingIntent;


    /**
     * Type codes for showDialog1; each one picks the right-hand button label and what the two
     * buttons do when pressed.
     */
    public static final int GPS_DIALOG = 0;
    public static final int RECONNECT_DIALOG = 1;
    public static final int PERMISSION_DIALOG = 2;
    /**
     * The four status-strip rows and their container; setPrinterStatus hides every row first and
     * then shows the one matching the state, changing the container's height.
     */
    private ConstraintLayout mPrinterStatusNotConnectedLayout;
    private ConstraintLayout mPrinterStatusSearchingLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    private ConstraintLayout mPrinterViewLayout;
    private ConstraintLayout mPrinterStatusLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout2;
    private ImageButton mQRButton;
    private TextView mPrinterViewTextView;
    private ImageView mPrinterStatusImageView;
    private LinearLayout mConnectingPirnterLayout;
    private LinearLayout mQRScanLayout;
    private TextView mQRTip;
    private Dialog mQRscanTipDialog;

    private HighLight mHighLight;

    /**
     * The single GlobleDialog shared by showDialog1 and HanderNew message 18; both cancel the
     * dialog held here before creating a new one, so those two paths never leave two copies open.
     */
    private Dialog dialog;
    /**
     * Result code and data of a request-code-3 scan, kept so receiveQRInfoAndHandle can be called
     * with them after the request code is remapped to 0.
     */
    private int mResultCode;
    private Intent mData;
    private UpdateManager mUpdateManager;
    private ImageButton mClose;
    private Button mIgnore;
    private EditText mWifiPass;
    private EditText mWifiSSID;
    private CheckBox mWifiCheck;
    private EditText mWifiSSID1;
    private EditText mWifiPass1;
    private CheckBox mWifiCheck1;
    private Button mWifiSetting;
    private Button mWifiDirect;
    private Dialog mSettingDialog;
    boolean mConnectWifiThreadWorking = false;
    private boolean mIsWifi = false;
    /**
     * Name of the router network to hand to the printer. It starts as the phone's current SSID
     * when a scan result arrives and is overwritten from the dialogs' SSID fields before
     * credentials are posted; httpPostThread, httpGetThread, the check threads and several dialogs
     * read it.
     */
    private String mWifiSSIDName = "";
    private DownloadDialogModel mDownloadDialogModel;
    private UpdateDialogModel mUpdateDialogModel;
    /**
     * Absolute path of the resource directory, set by installResourcesFiles and passed to
     * InstallResourcesTask as the unzip target; static, so other classes can read it without this
     * instance.
     */
    public static String mResourcesDir = null;
    private boolean isRemind;
    /**
     * Password typed into the scan-flow or More-flow dialog; httpPostThread fills it and sends it
     * base64-encoded, and message 4 reuses it to rejoin the router network after setup.
     */
    private String passStr = "";
    /**
     * Which setup flow the latest scan belongs to, -1 until one returns. The handlers log 2 as
     * network setup started from the More screen and the other values as the scan path; a
     * request-code-3 scan is stored as 0, and the threads and handler cases branch on this value
     * to choose dialogs and next steps.
     */
    private int mRequestCode = -1;
    /**
     * Strings read from an NFC tag. Element 0 is parsed as model text and address separated by the
     * first slash; a tag without a slash makes substring throw, which the surrounding try blocks
     * log.
     */
    private String[] nfcContent;
    private ImageView mActionbarBackBtn;
    /**
     * The "creating connection" dialog opened by message 15; messages 14, 16 and 17 close it when
     * the router search ends.
     */
    private Dialog SearchBonPrintDialog;
    private Button mTipCancel;
    private Dialog TipDialog;
    private TextView mTipGuide;
    /**
     * Continue buttons of the scan-flow (message 6) and More-flow (message 10) network dialogs;
     * mPassTextTextChange enables or greys them as the fields change.
     */
    TextView mGoOn;
    TextView mGotoNext;
    private NfcAdapter nfcAdapter;
    private String mGetWifiSSIDName = "";
    /**
     * Whether the network being handed to the printer needs a password. It decides between asking
     * for one first (message 6) and posting at once with an encoded empty password and security
     * mode "0".
     */
    private boolean mConnectedWifiHasPassword;

    /**
     * The "connecting to printer hotspot" dialog shown by message 3 and closed by messages 1, 2,
     * 4, 9 and 14 and by a second back press; gIsShowQRWifidirectDialog mirrors whether it is
     * open.
     */
    AlertDialog mQRWifidirectDialog;
    /**
     * Outcome pair reported by updateConnectWIFIResult: close turns true when a hotspot join
     * attempt has ended and result tells whether it succeeded. connectWIFIThread and
     * checkPrinterConnectedThread read them, and every new attempt first sets both to false so an
     * old outcome is not read.
     */
    private boolean m_connectWIFIResult = false;
    private boolean m_connectWIFIClose = false;

    /**
     * Marks a printer search as running. The status-polling thread skips its redraw messages while
     * it is true, and the status-area click recomputes it from gSearchingPrintDevicesCount before
     * deciding whether to start a search.
     */
    private boolean mSearchingPrintDevicesBooleaan = false;

    private boolean ixteMexDevicesBoolean = true;

    /**
     * Cancelled and cleared when the screen pauses, on restart when no search is running, and when
     * Wi-Fi fails to come up for a search.
     */
    private CountDownTimer timer;

    /**
     * Status-strip states passed to setPrinterStatus; UpdateUIHandler picks among them from the
     * shared connection flag, the connection mode and the two SSIDs.
     */
    public static final int PRINTER_STATUS_NOT_CONNECTED = 0;
    public static final int PRINTER_STATUS_SEARCHING = 1;
    public static final int PRINTER_STATUS_CONNECTED = 2;
    public static final int PRINTER_STATUS_NOT_CONNECTED2 = 3;
    /**
     * Values supplied by the launching activity as extras; when an extra is absent they default to
     * false, 0 and null.
     */
    boolean PrinterConnectStatus = false;
    int PrinterConnectMode = 0;
    String PrinterName = null;
    String PrinterIP = null;

    private Context mAppContext = null;
    /**
     * Time of the last back press for the two-press exit; starting at 0 makes the first press
     * always show the toast instead of exiting.
     */
    private long exitTime = 0;
    /**
     * Reads and writes the saved current-printer fields; onCreate loads them, and every place that
     * changes the current printer calls writeInfoConfigFile afterwards.
     */
    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();

    /**
     * Assigned only by CheckDefaultPassword, which closes the helper in its finally block;
     * ReadWriteContactsThread passes whatever these hold at that moment to Contacts.
     */
    private CustomDatabaseHelper myCustomDBHelp = null;
    private SQLiteDatabase mySQL = null;
    String mDocumentName = null;
    String mDocumentPath = null;
    String mLatestTime = null;

    /**
     * True while the "printer not found" dialog of message 16 is open, so repeated search failures
     * from updateBonjourStatusThread do not stack copies; each of that dialog's buttons clears it.
     */
    private boolean showBuilder16 = false;

    /**
     * True until checkUpdate has run once. onResume uses it to run the update check on the first
     * eligible resume and, afterwards, to wait for mUpdateManager's finished flag before prompting
     * for a network.
     */
    private boolean updateIsActive;
    private final int SPLASH_DISPLAY_LENGHT = 4000;
    /**
     * Presenter created in onCreate with this activity; used for status probes, the soft-AP search
     * and joining the printer hotspot. The first status thread starts before it is assigned, and
     * its router-mode branch checks it for null.
     */
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter = null;
    private boolean isJump = false;

    private ConfigFileReadWrite.FaxConfigFileReadWrite faxCRW = new ConfigFileReadWrite.FaxConfigFileReadWrite();
    private ConfigFileReadWrite.ScanConfigFileReadWrite scanCRW = new ConfigFileReadWrite.ScanConfigFileReadWrite();
    private ConfigFileReadWrite.PrintConfigFileReadWrite printCRW = new ConfigFileReadWrite.PrintConfigFileReadWrite();
    /**
     * Presenter created afresh by each updateBonjourStatusThread for its repeated Bonjour
     * searches.
     */
    IxteMexDevicesPresenter mSearchBonjourPrinterDevices = null;

    /**
     * Set by the status-polling thread while it loops and cleared when it exits, so
     * updateUSBModeUI starts a new one only when none is flagged; onCreate, onRestart and
     * updateBonjourStatusThread start one without checking it.
     */
    public boolean isUpdatePrinterStatusThreadOpen = false;
    /**
     * These handlers are created while the activity is constructed on the main thread, so they run
     * on the main looper; background threads send them message codes whenever views or dialogs
     * must change.
     */
    public ShowAlertDialogHandler showAlertDialogHandler = new ShowAlertDialogHandler();
    public HanderNew handler = new HanderNew();
    public UpdateUIHandler updateUIHandler = new UpdateUIHandler();
    public ConnectShowHandler connectShowHandler = new ConnectShowHandler();


    // Message 1 opens the Wi-Fi Direct connection dialog; message 0 only logs while not connected.
    public class ConnectShowHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (!WiFiDirect.connectDirectStatus) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 0)End...");
                    }
                    break;
                case 1:
                    try {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 1)End...");
                        // The dialog is shown on CommonVariables.activity, the activity most
                        // recently registered, for the MAC address and series parsed from the NFC
                        // tag.
                        connectWifiDirectDialog();
                    } catch (Exception e) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Opens the Wi-Fi Direct connect dialog for the printer MAC and series currently stored in
     * CommonVariables, on the registered current activity and with this instance as the second
     * argument; ConnectShowHandler message 1 calls it.
     */
    public void connectWifiDirectDialog() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

        // Built fresh on each call from whatever the NFC parsing last stored, so the values must
        // be set before this runs.
        ConnectWifiDirectDialog mConnectWifiDirectDialog = new ConnectWifiDirectDialog(CommonVariables.printerMACAddress, CommonVariables.printerSeriesType);
        mConnectWifiDirectDialog.show(CommonVariables.activity, this);

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    /**
     * Builds the screen and starts background work in a fixed order: the click listener first,
     * then the tab bar, title bar and status strip, then the saved printer config, then the SSID
     * poller, status thread and soft-AP search. Afterwards it installs resources when storage read
     * permission is held, registers this activity globally, prepares Wi-Fi Direct and, when the
     * launching intent carries an NFC tag, takes the printer from it. Most steps sit in try blocks
     * that only log failures, so one failing step does not stop the rest.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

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
            // ADJUST_PAN keeps the window size when the soft keyboard opens and pans the content
            // so the focused field stays visible.
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            setContentView(R.layout.activity_main);
            setTitle(R.string.empty_space);
            // Must run before the three setup calls below, because they pass mOnClickLisnter to
            // setOnClickListener; called after them, every view would get a null listener.
            _onCreateInitOnClickLisnter();

            //1.标签栏
            _onCreateInitTabBar();

            //2.标题栏
            _onCreateInitActionBar();

            //3.显示打印机状态信息
            _onCreateInitPrinterStatus();

            // 读取配置文件信息
            mDeviceInfo.readInfoConfigFile(MainActivity.this);

            // Starts the endless poller that keeps gSystemCurrentSSID and its supplicant state
            // current; nearly every later check in this class reads those two fields.
            new getCurrentSSIDThread().start();

            // onCreate()中,会读取手机wifi 当前连接ssid
            PTWifiManager ptWifiManager = new PTWifiManager(MainActivity.this);
            // The wrapper reads the system Wi-Fi state here; its SSID is used just below to seed
            // gCurrentSSID.
            ptWifiManager.getWifiList();

            try {
                CommonVariables.gCurrentSSID = ptWifiManager.getSSID();                //1.获取当前连接的SSID
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤前)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID);
                // 去掉SSID两端的引号
                if (CommonVariables.gCurrentSSID != null && CommonVariables.gCurrentSSID != "") {
                    // Strips the surrounding quotes only when the first character is a quote: for
                    // the text "Office" in quotes the result is Office, while an unquoted name is
                    // kept as it is. An empty or null name skips the strip.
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
            // First redraw of the strip. isFirstTimeEnterCurrentUI is still true, so a router-mode
            // printer whose network matches but that is not flagged connected shows as
            // disconnected at once instead of only after more than 10 misses; the handler then
            // clears the flag.
            updateUIHandler.sendEmptyMessage(0);

            mActionbarBackBtn = (ImageView) findViewById(R.id.actionbar_back_btn);
            // INVISIBLE rather than GONE, so the hidden back button still takes its space in the
            // shared title layout.
            mActionbarBackBtn.setVisibility(View.INVISIBLE);


            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "getScreenWidthAndHeight()启动");
            getScreenWidthAndHeight();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "getScreenWidthAndHeight()结束");

            // 保存从其他Activity传递过来的初始化值
            mAppContext = getApplicationContext();
            // The application context is stored globally so code without an activity can still
            // reach resources and system services.
            CommonVariables.appCurrentContext = getApplicationContext();//context信息
            Intent intent = getIntent();
            // Extras from the launching screen; each falls back to its default when the intent
            // does not carry it.
            PrinterConnectStatus = intent.getBooleanExtra("PrinterConnectStatus", false);
            PrinterConnectMode = intent.getIntExtra("PrinterConnectMode", 0);
            PrinterName = intent.getStringExtra("PrinterName");
            PrinterIP = intent.getStringExtra("PrinterIP");

            // Created with both contexts; the status thread started above may already be running,
            // which is why its router-mode probe checks this field for null.
            mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(MainActivity.this.getApplicationContext(), MainActivity.this);

            // Opens Wi-Fi, waits up to about ten seconds for it, then queries the saved soft-AP
            // printer and searches router printers through mIxteMexDevicesPresenter, so it has to
            // start after the presenter is assigned.
            new searchSoftAPPrinterDevicesThread().start();

            //*******************************************INSTALL START*********************************************************************
            //当前的api版本Android 6.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
                    // Waits two seconds on the calling thread, which here is the main thread,
                    // before starting the install.
                    Thread.sleep(2000L);
                    installResourcesFiles();//安装资源文件
                }
            } else {
                // API级别< 23,Android版本< 6.0
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "API-SDK < 23(既Android < 6.0)");
                try {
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

        // Registers this instance in both pairs of global slots; checkAllowAccessExpectUI and the
        // dialog helpers elsewhere use gAPPCurrentActivity to reach the screen in front.
        CommonVariables.gAPPCurrentActivity = this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this);

        CommonVariables.activity = this;
        CommonVariables.activityName = CommonFunction.getCurrentActivityName(this);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "activityName:" + CommonVariables.activityName + ", lastTimeActivityName:" + CommonVariables.lastTimeActivityName);

        try {
            // Only with NFC enabled: the shared filter gains the four P2P actions, and a channel
            // on the main looper, a receiver bound to this activity and a WiFiDirect wrapper are
            // created. Without a P2P service these stay as they were, and registerReceiver below
            // uses whatever CommonVariables holds.
            if (CommonVariables.isStartNFC) {
                CommonVariables.mIntentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
                CommonVariables.mIntentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
                CommonVariables.mIntentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
                CommonVariables.mIntentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
                CommonVariables.mWifiP2pManager = (WifiP2pManager) this.getSystemService(this.WIFI_P2P_SERVICE);
                if (null != CommonVariables.mWifiP2pManager) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "null != CommonVariables.mWifiP2pManager");
                    // Initialising on the main looper delivers the P2P callbacks on the main
                    // thread; the null argument means no channel-lost listener is registered.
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
            // Reads a tag from the launching intent; a null result skips the whole tag block
            // below.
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
                    // Element 0 is split at the first slash: the text before it is the model and,
                    // when it lacks a fixed brand word (compared case-insensitively), that word
                    // and a space are put in front; the text after it, lower-cased, is the MAC.
                    // Example: "X200/AA:BB:CC:DD:EE:FF" gives the MAC "aa:bb:cc:dd:ee:ff".
                    if (nfcContent[0].substring(0, nfcContent[0].indexOf("/")).toLowerCase().contains("Acme".toLowerCase())) {
                        CommonVariables.printerSeriesType = nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                    } else {
                        CommonVariables.printerSeriesType = "Acme " + nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                    }
                    // Locale.getDefault() lower-cases the hex letters; hex digits and colons are
                    // not affected by the locale.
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
                CommonVariables.isRunningApp = true;

                // 设置信息
                try {
                    nfcInit();
                } catch (Exception e) {
                    e.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                }
                // These two lines run whether or not NFC is enabled and store the model text
                // without any brand prefix, overwriting the prefixed series set above; the MAC is
                // recomputed the same way.
                CommonVariables.printerSeriesType = nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                CommonVariables.printerMACAddress = (nfcContent[0].substring(nfcContent[0].indexOf("/") + 1)).toLowerCase(Locale.getDefault());
                CommonVariables.wifiDirectBoolean = false;

                // 如果APP从未启动过或第一次启动，返回true
                isFirstIntoGuide = SharedPreferencesUtils.getBoolean(MainActivity.this, "AppStartInfo", "isFirstIntoGuide", true);
                CommonVariables.installDirectResult = SharedPreferencesUtils.getBoolean(MainActivity.this, "AppStartInfo", "installDirectResult", false);

                // Turns Wi-Fi on when it is off; only when it is already on and the resources were
                // installed earlier does the Wi-Fi Direct dialog open straight away, otherwise the
                // tag only records the printer.
                WifiManager sysWifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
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
        // Registers whatever receiver and filter CommonVariables holds; they receive their P2P
        // contents only on the NFC path above.
        registerReceiver(CommonVariables.mReceiver, CommonVariables.mIntentFilter);

        // NFC对接
        if (CommonVariables.isStartNFC) {
            // Builds the foreground-dispatch data that onResume passes to the adapter; onResume
            // enables dispatch only when NFC is enabled and nfcInit found an adapter.
            nfcInit();
        }
    }

    //-----------------------------------------------------------------------------
    //      Activity生命周期之onResume函数	(Activity正式运行或恢复运行前由Android系统主动调用该函数)
    //      (1) 不要执行非常横的耗时操作,从而避免降低应用的性能
    //      (2) 可以执行耗时长的操作,如连接其他设备,此时Activity正处于前台准备运行,这时候不要处于等待该操作的完成
    //-----------------------------------------------------------------------------
    @SuppressLint("LongLogTag")
    @Override
    protected void onResume() {
        // Re-registers this activity, then resumes whichever user action was waiting on Wi-Fi,
        // location or camera. A click sets a flag (status tap, scan button, Wi-Fi setup), and the
        // flag is cleared here once the target screen opens, so coming back from a settings screen
        // retries the action. Otherwise it may run the one-time update check or network prompt; it
        // also refills the More dialog's SSID field and enables NFC foreground dispatch.
        super.onResume();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "onResume() 进入");
        // Reset on every resume; the network-prompt branch below runs only while this is false.
        CommonVariables.gIsActivityScanner = false;
        CommonVariables.activity = MainActivity.this;
        CommonVariables.gAPPCurrentActivity = MainActivity.this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(MainActivity.this);
        if(CommonVariables.gIsCancelQRScan == true){
            if(CommonVariables.gIsMoreSetting  == true){

            }
        }
        // Until setup completes, each resume switches to the general function set and posts
        // message 15, which opens the "creating connection" dialog only when no dialog is open and
        // the user has not cancelled it.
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
                // Resuming a status-area tap with Wi-Fi on or turning on: with location services
                // on and coarse location granted the printer list opens and one more running
                // search is counted; with location services off the flag is dropped, so the user
                // must tap again. With Wi-Fi off the system Wi-Fi panel is offered and the flag
                // stays for the next resume.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                PermissionManager mPermissionManager = new PermissionManager(MainActivity.this);//创建'需要定位权限类型'的权限管理对象
                if(Util.isOPen(MainActivity.this))
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "定位服务已打开");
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
                            // gSearchingPrintDevicesCount counts searches in progress; the strip
                            // shows "searching" while it is above 0.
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
                // Resuming a scan-button tap: on Android 8.0 and above the scanner needs location
                // services, camera and coarse location, below 8.0 only camera. Opening the scanner
                // with argument "3" clears the flag; with location services off the flag is
                // dropped, and a missing grant leaves it for the next resume.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                PermissionManager mPermissionManager = new PermissionManager(MainActivity.this);//创建'需要定位权限类型'的权限管理对象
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
            // No scan is pending. A resume that is not a return from a system screen the app
            // opened, while a Wi-Fi change is still needed and the scanner is not in front, runs
            // the update check once resources are installed and the app was not opened from
            // another app; after the update manager reports finished, networkHandle asks for the
            // network to use.
            if((CommonVariables.gIsAPPCallSystemActivity == false) && (CommonVariables.gIsNeedChangeWiFiConnect == true))
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "当前为非通过APP调用系统界面(true->是, false->否),CommonVariables.gIsAPPCallSystemActivity");
                if(CommonVariables.gIsActivityScanner == false)
                {
                    if(CommonVariables.installDirectResult == false)
                    {
                        // Only refreshes the cached install flag from preferences; the prompt
                        // waits for a later resume that sees it true.
                        CommonVariables.installDirectResult = SharedPreferencesUtils.getBoolean(this, "AppStartInfo", "installDirectResult", false);
                    }
                    else
                    {
                        if(CommonVariables.gIsJumpFromOutsideApp == false)
                        {
                            if(updateIsActive) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "checkUpdate() call");
                                checkUpdate();
                            }
                            else {
                                // mUpdateManager is set by checkUpdate, which has run whenever
                                // updateIsActive is false.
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
                // Returning from a system screen the app itself opened: the prompt is skipped this
                // once and the flags are set so the next plain resume can show it again.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "当前为通过APP调用系统界面(true->是, false->否),CommonVariables.gIsAPPCallSystemActivity, 因此不需要弹出'AP切换提示框'");
                CommonVariables.gIsAPPCallSystemActivity = false;
                CommonVariables.gIsNeedDisconnectAP = true;//关闭AP
                CommonVariables.gIsAlreadyInApp = true;//此应用程序已经第一次在手机运行
                CommonVariables.gIsNeedChangeWiFiConnect = true;
            }
        }
        // Resuming a Wi-Fi setup tap: with Wi-Fi on or turning on and camera granted, the scanner
        // opens with argument "2" and both setup flags clear; with Wi-Fi off the system Wi-Fi
        // panel is offered and the flag stays.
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
            // filterString normalises the system SSID before it is compared with the QR hotspot
            // name below.
            mGetWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
        }
        // mWifiSSID1 exists only once the More-flow dialog (message 10) has been built. Its SSID
        // field gets the phone's network only when that network is real, fully connected and not
        // the printer hotspot; an unknown name, an empty one or one containing "0x" leaves it
        // blank and focused for typing.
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

        // Foreground dispatch sends tags to this activity's onNewIntent while it is in front;
        // nfcInit sets isDeviceSupportNFC true only after finding an adapter, and onPause disables
        // dispatch under the same condition.
        if(CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC)
        {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
        }
    }

    /**
     * Called by the P2P framework with the current peers. When NFC is enabled it replaces
     * myWifiDirect.dLists with the new peers and recomputes isStartWifiDirect from their status;
     * any exception, such as a missing WiFiDirect wrapper, is only logged.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "(正常)Enter...");
            if (CommonVariables.isStartNFC)//NFC已启动
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "NFC已启动...");
                // Clearing before addAll leaves only the latest peers in the shared list, so no
                // peer from an earlier scan remains.
                CommonVariables.myWifiDirect.dLists.clear();//清除Wifi设备列表数据
                CommonVariables.myWifiDirect.dLists.addAll(peers.getDeviceList());
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "Wifi-Direct设备有: " + CommonVariables.myWifiDirect.dLists.size() + " 个");
                int i = 0;
                CommonVariables.isStartWifiDirect = false;
                for(int j = 0; j < CommonVariables.myWifiDirect.dLists.size(); j++)
                {
                    i++;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "设备(" + i + ")名称: " + CommonVariables.myWifiDirect.dLists.get(j).deviceName + ", MAC地址: " + CommonVariables.myWifiDirect.dLists.get(j).deviceAddress + ", Status:" + CommonVariables.myWifiDirect.dLists.get(j).status);
                    // The first connected peer sets isStartWifiDirect and ends the scan, so later
                    // peers are neither logged nor checked. With no connected peer, the flag stays
                    // false.
                    if(CommonVariables.myWifiDirect.dLists.get(j).status == WifiP2pDevice.CONNECTED)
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

    /**
     * Any connection-info callback is taken as a live Wi-Fi Direct link and sets
     * isStartWifiDirect; the group owner address is read into a local only.
     */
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
        // Cancels the timer and stops NFC foreground dispatch under the same condition onResume
        // used to enable it; the platform requires dispatch to be disabled before the activity
        // leaves the foreground.
        super.onPause();
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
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
        // Runs when the screen returns from another activity: it records itself as the running
        // screen (the status thread quits when another screen is recorded), starts a fresh status
        // thread and redraws the strip directly. When connected and gConnectedToast marks a new
        // connection, it may start the default-password check once.
        super.onRestart();
        // The status threads compare this field with the same literal by reference; string
        // literals are interned, so storing the literal here makes that comparison hold.
        CommonVariables.gAPPCurrentRunningUI = "MainActivity";
        CommonVariables.activity = this;//当前Activity界面，即MainActivity
        CommonVariables.activityName = CommonFunction.getCurrentActivityName(MainActivity.this);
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
            // While any search is counted as running the strip only switches to searching;
            // otherwise the timer is dropped, the search time is reset to 11 seconds and the strip
            // is drawn from the connection flag.
            setPrinterStatus(PRINTER_STATUS_SEARCHING);
        }
        else
        {
            if(timer!=null){
                timer.cancel();
                timer = null;
            }
            // 1000*11 ms, the same 11-second value ixteMexDevicesThread stores when Wi-Fi is off.
            CommonVariables.gSearchingPrintTime = 1000*11;
            if(CommonVariables.gAPPCurrentUsePrinterConnectStatus == true)//当前已经连上打印机
            {
                setPrinterStatus(PRINTER_STATUS_CONNECTED);

                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+
                        "gAPPCurrentUsePrinterConnectMode(0->WIFI_MODE/1->SOFT_AP_MODE):" + CommonVariables.gAPPCurrentUsePrinterConnectMode +
                        ", gAPPCurrentPrinterUseWiFiSSID:" + CommonVariables.gAPPCurrentPrinterUseWiFiSSID + ", CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName +
                        ", CommonVariables.gAPPCurrentUsePrinterIPOrMAC:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC
                );
                setPrinterName();
                //首次连接成功后检查是否需要提醒修改默认密码
                if (CommonVariables.gConnectedToast) {
                    // gConnectedToast is raised right after a hotspot connection is recorded; this
                    // check runs once and then clears it. The isRemind preference, which the tip's
                    // ignore button sets false, switches the password check off for good.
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
    /**
     * Two-press exit: a back press more than 2000 ms after the previous one shows a toast and
     * records the time, a second within 2000 ms closes the scan dialogs, sets gIsExit so onStop
     * treats it as leaving, and finishes. Presses at t=0 and t=1500 exit; at t=0 and t=2500 both
     * only toast. Back is always consumed.
     */
    @SuppressLint("LongLogTag")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.press_exit), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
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

                // onStop checks gIsExit, so the hotspot may be left even when the app is not
                // detected as backgrounded.
                CommonVariables.gIsExit = true;
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //定义Fragment回调语义
    @Override
    public void onFragmentInteraction(Uri uri) {
        // Shared callback of all tab-fragment listener interfaces; it only logs the URI at error
        // level under TAG.
        Log.e(TAG, "******" + uri.toString());
    }

    /**
     * Receives NFC tags while this activity is on top; the dispatch intent uses SINGLE_TOP, so the
     * existing instance gets them. If resources were never installed it installs them (or asks for
     * storage) first; otherwise, on Android 6.0 and above, location services and coarse location
     * must be on before nfcConnect, and a missing grant is requested with code 101 so the
     * permission callback can retry with nfcIntent.
     */
    @SuppressLint("LongLogTag")
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Saved before anything else, because the code-101 permission callback has only this field
        // to retry with.
        nfcIntent = intent;

        //onResume中使用的类变量必须重新赋值
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "Begin...");
            // onResume reads these flags after this method returns, so they are reloaded from
            // preferences here.
            isFirstIntoGuide = SharedPreferencesUtils.getBoolean(this, "AppStartInfo", "isFirstIntoGuide", true);

            CommonVariables.installDirectResult = SharedPreferencesUtils.getBoolean(this, "AppStartInfo", "installDirectResult", false);
            // Resources not yet installed: the tag is not processed this time, only the install is
            // attempted.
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
                    if(Util.isOPen(MainActivity.this) == false)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "GPS定位服务未开启");//高版本Android这里可能会无效
                        // Location services off: the GPS dialog offers the location settings and
                        // the tag is dropped; the user must tap it again afterwards.
                        showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), GPS_DIALOG);
                    }
                    else {
                        // Despite the variable name this checks coarse location, which the NFC
                        // connection needs on Android 6.0 and above.
                        int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                        System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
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
            e.printStackTrace();
        }

    }
    /**
     * Dispatches on the first requested permission's name, not on the request code alone: location
     * grants resume the More setup dialog, the NFC connect (101), the scanner (201) or the printer
     * list; camera grants resume the scanner; storage grants install resources. Then the first
     * denied permission, if the system will not ask again, gets a dialog leading to app settings.
     * An empty result (a cancelled request) throws on permissions[0] and is only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            if (permissions[0].toString().equals("android.permission.ACCESS_COARSE_LOCATION")) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // gIsMoreSetting is checked before the request code, so during More setup any
                    // location grant, even for 101 or 201, opens the setup dialog with request
                    // code 2.
                    if (CommonVariables.gIsMoreSetting) {
                        CommonVariables.gQRScanRequestCode = 2;
                        mRequestCode = CommonVariables.gQRScanRequestCode;
                        mSettingDialog= CommonFunction.initAndshowPrinterSettingDialog(MainActivity.this, mSettingDialog);
                    } else if (requestCode == 101) {
                        // NFC connect
                        nfcConnect(nfcIntent);
                    } else if (requestCode == 201) {
                        try {
                            // Scan QR
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                    } else {
                        // Search print device
                        try {
                            // 选择打印机
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                CommonVariables.gIsRefresh = true;
                                mSearchingPrintDevicesBooleaan = true;
                                mSearchingPrintDevicesBooleaan = false;
                                CommonVariables.gSearchingPrintDevicesCount++;
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                    }
                } else {// 无权限
                    // Location denied: the searching flag is cleared and message 1 resets the
                    // strip to not connected and shows the location-permission alert.
                    try {
                        mSearchingPrintDevicesBooleaan = false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无权限");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(1)，开始");
                        showAlertDialogHandler.sendEmptyMessage(1);
                    } catch (Exception e) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                        e.printStackTrace();
                    }
                }
            }
            if (permissions[0].toString().equals("android.permission.CAMERA")) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // gIsMoreSettingToRequestPermission marks a camera request raised from the
                    // More setup dialog: that dialog closes and the scanner opens with argument
                    // "2". Otherwise the scanner opens with argument "3", on Android 8.0 and above
                    // only if coarse location is also granted.
                    if (CommonVariables.gIsMoreSettingToRequestPermission) {
                        CommonVariables.gIsMoreSettingToRequestPermission = false;
                        if (mSettingDialog != null)
                            mSettingDialog.dismiss();
                        // Scan QR
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "2")) {
                            CommonVariables.mQRButtonBoolean = false;
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (new PermissionManager(this).checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {// check location permission
                                try {
                                    // Scan QR
                                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                        CommonVariables.mQRButtonBoolean = false;
                                    }
                                } catch (Exception e) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                    e.printStackTrace();
                                }
                            }
                   } else {
                            try {
                                // Scan QR
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3") ) {
                                CommonVariables.mQRButtonBoolean = false;
                               }
                            } catch (Exception e) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                e.printStackTrace();
                            }
                        }
                    }
                }
            if (permissions[0].toString().equals("android.permission.READ_EXTERNAL_STORAGE")) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Storage granted: the install that onCreate or onNewIntent could not start
                    // now runs.
                    installResourcesFiles();
                }
            }

            // Only the first denied permission is reported, and only when no rationale is to be shown
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // shouldShowRequestPermissionRationale is false once the user has chosen not
                    // to be asked again, which is when only the app settings page can grant the
                    // permission.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        String strPermissionInfo = permissions[i].toString();
                        switch (strPermissionInfo) {
                            case "android.permission.ACCESS_COARSE_LOCATION":
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_gps), PERMISSION_DIALOG);
                                break;
                            case "android.permission.WRITE_EXTERNAL_STORAGE":
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_storage), PERMISSION_DIALOG);
                                break;
                            case "android.permission.READ_EXTERNAL_STORAGE":
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_storage), PERMISSION_DIALOG);
                                break;
                            case "android.permission.CAMERA":
                                showDialog1(R.string.permission_title, getString(R.string.permission_camera_to_scan), PERMISSION_DIALOG);
                                break;
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Lets other components request a strip redraw from any thread; it posts message 0 instead of
     * touching views directly.
     */
    @Override
    public void updatePrinterStatus() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始");
            updateUIHandler.sendEmptyMessage(0);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
    }

    /**
     * Builds the four tabs from string and icon resources, backs them with fragments in a pager,
     * and selects tab 0. The fragment order must match the tab order, because onTabSelect and
     * updateMoreFragment identify tab fragments by the text after the last colon of their tags,
     * and updateMoreFragment expects "3" for the More tab.
     */
    private void _onCreateInitTabBar() {
        try {
            mMainMenuTabBar = (JPTabBar) findViewById(R.id.tabbar);
            mMainMenuTabBar.setTitles(R.string.tabbar_print, R.string.tabbar_scan, R.string.tabbar_fax, R.string.tabbar_more)
                    .setNormalIcons(R.mipmap.tabbar_print, R.mipmap.tabbar_scan, R.mipmap.tabbar_fax, R.mipmap.tabbar_more)
                    .setSelectedIcons(R.mipmap.tabbar_print_selected, R.mipmap.tabbar_scan_selected, R.mipmap.tabbar_fax_selected, R.mipmap.tabbar_more_selected)
                    .generate();
            List<Fragment> fragments = new ArrayList<>();
            TabbarFragmentPrint fragmentPrint = new TabbarFragmentPrint();
            TabbarFragmentScan fragmentScan = new TabbarFragmentScan();
            // The fax tab is backed by a print fragment
            TabbarFragmentPrint fragmentFax = new TabbarFragmentPrint();
            TabbarFragmentMore fragmentMore = new TabbarFragmentMore();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "fragments.add(fragmentPrint)...");
            fragments.add(fragmentPrint);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "fragments.add(fragmentScan)...");
            fragments.add(fragmentScan);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "fragments.add(fragmentFax)...");
            fragments.add(fragmentFax);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "fragments.add(fragmentMore)...");
            fragments.add(fragmentMore);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "fragments.add(fragmentPrint) End...");
            fragmentManager = getSupportFragmentManager();
            // The adapter keeps the list order: print, scan, fax slot, more.
            TabbarFragmentPagerAdaptor adapter = new TabbarFragmentPagerAdaptor(fragmentManager, fragments);
            try {
                TabbarViewPager viewPager = (TabbarViewPager) findViewById(R.id.tabbarViewPager);
                viewPager.setAdapter(adapter);
                viewPager.setNoScroll(true);
                mMainMenuTabBar.setTabListener(this);
                mMainMenuTabBar.setContainer(viewPager);
                mMainMenuTabBar.setSelectTab(0);
                // Called directly so gCurrentMainMenu is recorded at start-up without waiting for
                // a tap.
                onTabSelect(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the title-bar views and gives the status area, scan icon and scan text the shared
     * click listener, which therefore has to exist already.
     */
    private void _onCreateInitActionBar() {
        mPrinterViewLayout = (ConstraintLayout) findViewById(R.id.printer_view_layout);
        mPrinterViewTextView = (TextView) findViewById(R.id.printer_view_tv);
        mQRButton = (ImageButton) findViewById(R.id.actionbar_help_btn);
        mQRTip = (TextView) findViewById(R.id.actionbar_qr_tip);
        mPrinterStatusImageView = (ImageView) findViewById(R.id.printer_view_iv);

        mPrinterViewLayout.setOnClickListener(mOnClickLisnter);
        mQRButton.setOnClickListener(mOnClickLisnter);
        mQRTip.setOnClickListener(mOnClickLisnter);
    }

    /**
     * Looks up the strip rows and the two shortcut rows, draws the not-connected state and
     * attaches the shared listener; the scan-QR row and the add-printer row forward their taps to
     * the scan button and the status area.
     */
    private void _onCreateInitPrinterStatus() {

        mPrinterStatusLayout = (ConstraintLayout) findViewById(R.id.printer_status_layout);
        mPrinterStatusNotConnectedLayout = (ConstraintLayout) findViewById(R.id.printer_status_not_connected_layout);
        mPrinterStatusSearchingLayout = (ConstraintLayout) findViewById(R.id.printer_status_searching_layout);
        mPrinterStatusConnectedLayout = (ConstraintLayout) findViewById(R.id.printer_status_connected_layout);
        mPrinterStatusConnectedLayout2 = (ConstraintLayout) findViewById(R.id.printer_status_connected_layout2);

        mConnectingPirnterLayout = (LinearLayout) findViewById(R.id.app_function_layout);
        mSearchingTv = (TextView) findViewById(R.id.printer_status_searching_tv);

        mQRScanLayout = (LinearLayout) findViewById(R.id.scan_qrcode_layout);
        mIxteMexLayout = (LinearLayout) findViewById(R.id.add_printer_layout);


        // 初始化
        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
        mPrinterStatusNotConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusSearchingLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout2.setOnClickListener(mOnClickLisnter);
        mIxteMexLayout.setOnClickListener(mOnClickLisnter);
        mQRScanLayout.setOnClickListener(mOnClickLisnter);
    }

    /**
     * One listener serves every clickable view and tells them apart by identity, so a view must be
     * stored in its field before a click on it can be matched. The status area starts a printer
     * search, the scan icon or text starts a scan, and the password-tip buttons dismiss the tip,
     * silence it or explain how to change the password.
     */
    private void _onCreateInitOnClickLisnter() {
        mOnClickLisnter = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "单击事件被触发#");
                if (mPrinterViewLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机状态栏'按钮功能，mPrinterViewLayout click#");

                    // Recorded first so onResume can repeat this tap after the user returns from
                    // Wi-Fi or location settings.
                    CommonVariables.mPrinterViewLayoutBoolean = true;

                    CommonFunction.queryWifiStateThread(MainActivity.this);
                    if (CommonVariables.gCurrentSystemWiFiState) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterViewLayout click#");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务已开启#");

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否正在搜索打印机功能(true:正在搜索, false:未搜索), mSearchingPrintDevicesBooleaan:" + mSearchingPrintDevicesBooleaan);
                        // A running search (count above 0) makes this tap do nothing more than set
                        // the flag.
                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                            mSearchingPrintDevicesBooleaan = true;
                        } else {
                            mSearchingPrintDevicesBooleaan = false;
                        }

                        if (!mSearchingPrintDevicesBooleaan) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动搜索打印机功能#");

                            // On Android 6.0 and above a Wi-Fi search needs location services and
                            // coarse location: missing services show the GPS dialog, and a missing
                            // grant is requested with code 0, whose grant path opens the printer
                            // list.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!Util.isOPen(MainActivity.this)) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启#");
                                    showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), GPS_DIALOG);
                                } else {
                                    int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                                    System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                                    if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                                    } else {
                                        CommonVariables.mPrinterViewLayoutBoolean = false;
                                        // A printer already connected through its hotspot (mode 1)
                                        // while the phone is on a real, fully connected network
                                        // gets a reconnect prompt naming that network; any other
                                        // mode, or no connected printer, opens the printer list
                                        // and counts one running search.
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                            //当点击打印机时，如果已经连接到打印机，需验证是否连上。
                                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                                if (!CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>") &&
                                                        !CommonVariables.gSystemCurrentSSID.equals("") &&
                                                        !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x") &&
                                                        CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                                    showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gSystemCurrentSSID + getString(R.string.reconnect_2), RECONNECT_DIALOG);
                                                }
                                            } else {
                                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                                    CommonVariables.gIsRefresh = true;
                                                    mSearchingPrintDevicesBooleaan = false;

                                                    mSearchingPrintDevicesBooleaan = true;
                                                    CommonVariables.gSearchingPrintDevicesCount += 1;
                                                }
                                            }
                                        } else {
                                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                                CommonVariables.gIsRefresh = true;
                                                mSearchingPrintDevicesBooleaan = false;

                                                mSearchingPrintDevicesBooleaan = true;
                                                CommonVariables.gSearchingPrintDevicesCount += 1;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Below Android 6.0 no location checks run; the branches match
                                // those above, except that the reconnect prompt checks and names
                                // gCurrentSSID instead of gSystemCurrentSSID.
                                CommonVariables.mPrinterViewLayoutBoolean = false;
                                if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                    //当点击打印机时，如果已经连接到打印机，需验证是否连上。
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                        if (!CommonVariables.gCurrentSSID.equals("<unknown ssid>") &&
                                                !CommonVariables.gCurrentSSID.equals("") &&
                                                !CommonVariables.gCurrentSSID.toLowerCase().contains("0x") &&
                                                CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                            showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gCurrentSSID + getString(R.string.reconnect_2), RECONNECT_DIALOG);
                                        }
                                    } else {
                                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                            CommonVariables.gIsRefresh = true;
                                            mSearchingPrintDevicesBooleaan = false;

                                            mSearchingPrintDevicesBooleaan = true;
                                            CommonVariables.gSearchingPrintDevicesCount += 1;
                                        }
                                    }
                                } else {
                                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                        CommonVariables.gIsRefresh = true;
                                        mSearchingPrintDevicesBooleaan = false;

                                        mSearchingPrintDevicesBooleaan = true;
                                        CommonVariables.gSearchingPrintDevicesCount += 1;
                                    }
                                }
                            }
                        }
                    } else {
                        CommonFunction.showSystemWifiSettingDia(MainActivity.this);
                    }
                } else if (mQRButton == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'扫一扫(图标)'按钮功能，mQRButton click#");

                    // Read by onResume so the scan can resume after Wi-Fi or permission screens;
                    // cleared once the scanner opens.
                    CommonVariables.mQRButtonBoolean = true;

                    CommonVariables.gIsAPPCallSystemActivity = false;

                    // gIsShowQRActivityBoolean stops a second scanner from opening while one is
                    // marked open.
                    if (!CommonVariables.gIsShowQRActivityBoolean) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫一扫界面未标记为打开#");
                        CommonFunction.queryWifiStateThread(MainActivity.this);
                        if (CommonVariables.gCurrentSystemWiFiState) {
                            CommonFunction.scanFitPermission(MainActivity.this);
                        } else {
                            CommonFunction.showSystemWifiSettingDia(MainActivity.this);
                        }

                        // mIsWifi becomes false when the poller classed the current network as a
                        // printer hotspot or no usable network, and true for an ordinary network.
                        if (CommonVariables.gSystemCurrentSSIDisPrinterSoftAP) {
                            mIsWifi = false;
                        } else {
                            mIsWifi = true;
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫一扫界面已标记为打开#");
                    }
                } else if (mQRTip == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'扫一扫(文字)'按钮功能，mQRTip click#");
                    // The text label replays the icon's click, so both follow one code path.
                    mQRButton.performClick();
                } else if (mPrinterStatusNotConnectedLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机连接状态栏(未连接打印机)'按钮功能，mPrinterStatusNotConnectedLayout click#");
                } else if (mPrinterStatusSearchingLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'正在搜索打印机'按钮功能，mPrinterStatusSearchingLayout click.");
                } else if (mPrinterStatusConnectedLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机连接状态栏(连接成功)'按钮功能，mPrinterStatusConnectedLayout click.");
                } else if (mPrinterStatusConnectedLayout2 == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机连接状态栏(连接已断开，请重新搜索打印机)'按钮功能，mPrinterStatusConnectedLayout2 click.");
                } else if (mIgnore == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'提示框中不再提醒'按钮功能，mIgnore click.");
                    // Ignore: closes the tip and stores isRemind false with a synchronous commit,
                    // so later onRestart calls never start CheckDefaultPassword again.
                    TipDialog.dismiss();
                        /* 获取SharedPreferences对象 */
                    sf1 = getSharedPreferences("ChangeDefaultPassword", Context.MODE_PRIVATE);
                    editor1 = sf1.edit();
                        /* 存入数据 */
                    editor1.putBoolean("isRemind", false);
                        /* 提交修改 */
                    editor1.commit();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mIgnore click");
                } else if (mTipCancel == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'提示框中取消'按钮功能，mPrinterStatusConnectedLayout2 click.");
                    TipDialog.dismiss();
                } else if (mTipGuide == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'提示框中如何修改密码'按钮功能，mPrinterStatusConnectedLayout2 click.");
                    // Opens the password guide over the tip; the tip stays open behind it.
                    Intent intent = new Intent(MainActivity.this, ActivityChangePassword.class);
                    startActivity(intent);
                } else if (mQRScanLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'扫码连接(图标/文字)'按钮功能，mPrinterStatusConnectedLayout2 click.");

                    mQRButton.performClick();
                } else if (mIxteMexLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'手动连接(图标/文字)  按钮'按钮功能，mPrinterStatusConnectedLayout2 click.");

                    mPrinterViewLayout.performClick();
                }
            }
        };
    }

    /**
     * Writes a two-line label, a name then the IP or MAC, for the current printer, and does
     * nothing when no printer name is set. Router (0) and Wi-Fi Direct (2) modes show the printer
     * name; other modes show the hotspot SSID.
     */
    public void setPrinterName() {
        //打印机网络SSID转换，对某些打印机ssid兼容处理
        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
            // The hotspot SSID must be non-null here whenever a printer name is set; short names
            // up to 16 characters are shown whole.
            if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.length() <= 16) {
                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterName: " + CommonVariables.gAPPCurrentUsePrinterName + "gAPPCurrentUsePrinterIPOrMAC" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
            } else {
                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterName: " + CommonVariables.gAPPCurrentUsePrinterName + "gAPPCurrentUsePrinterIPOrMAC" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.toLowerCase().startsWith("DIRECT-".toLowerCase())) {
                    // Long "DIRECT-" names lose their first 10 characters: "DIRECT-xy-Printer5000"
                    // (21 characters) is shown as "Printer5000".
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID.substring(10) + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
            }
        }
    }

    /**
     * 更新打印机状态
     *
     * @param printerStatus 打印机连接状态：0：未连接打印机(即 未添加打印机) 1:正在搜索打印机 2：打印机连接成功 3：打印机断开 */
    public void setPrinterStatus(int printerStatus) {
        // Hides all four rows, restarts the animated searching image, then shows the row for the
        // state and sets the strip height: 144 dp for not connected and disconnected, 54 dp for
        // connected. The searching state only hides the rows and keeps the previous height; an
        // unknown value only logs.
        try {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mPrinterStatusLayout.getLayoutParams();
            //将所有子项目设置为不显示，后面再根据受影响状态来设置
            //未连接打印机(即 未添加打印机)
            mPrinterStatusNotConnectedLayout.setVisibility(View.INVISIBLE);
            //正在搜索打印机
            mPrinterStatusSearchingLayout.setVisibility(View.GONE);
            //打印机连接成功
            mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
            //打印机断开
            mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);

            SimpleDraweeView draweeView = (SimpleDraweeView) findViewById(R.id.printer_status_searching_iv);
            DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true) //设置加载图片完成后播放动画
                    .setUri(Uri.parse("res://" + getPackageName() + "/2131230896"))
                    .build();
            draweeView.setController(mDraweeController);

            switch (printerStatus) {
                case PRINTER_STATUS_NOT_CONNECTED:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机状态:case->PRINTER_STATUS_NOT_CONNECTED，打印机状态栏 显示 未连接打印机(即 未添加打印机)", "log_print_ui_printermanager");
                    //未连接打印机(即 未添加打印机) 显示时候设置状态栏高度
                    layoutParams.height = DensityUtils.dp2px(this, 144F);
                    // The height is set in dp and converted to pixels, so the strip has the same
                    // physical size on every screen density.
                    mPrinterStatusLayout.setLayoutParams(layoutParams);
                    mPrinterStatusNotConnectedLayout.setVisibility(View.VISIBLE);
                    // The scan and add-printer shortcut rows are visible whenever no printer is
                    // connected and hidden once one is.
                    mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                    mPrinterStatusLayout.setVisibility(View.VISIBLE);
                    break;
                case PRINTER_STATUS_SEARCHING:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机状态:case->PRINTER_STATUS_SEARCHING，打印机状态栏 显示 正在搜索打印机", "log_print_ui_printermanager");
                    break;
                case PRINTER_STATUS_CONNECTED:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机状态:case->PRINTER_STATUS_CONNECTED，打印机状态栏 显示 打印机连接成功", "log_print_ui_printermanager");
                    mPrinterStatusConnectedLayout.setVisibility(View.VISIBLE);
                    mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);
                    mConnectingPirnterLayout.setVisibility(View.GONE);
                    // Connected: the strip shrinks to one line and the shortcut rows disappear.
                    layoutParams.height = DensityUtils.dp2px(this, 54F);
                    mPrinterStatusLayout.setLayoutParams(layoutParams);
                    break;
                case PRINTER_STATUS_NOT_CONNECTED2:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机状态:case->PRINTER_STATUS_NOT_CONNECTED2, 打印机状态栏 显示 打印机已断开", "log_print_ui_printermanager");

                    //打印机断开
                    //显示时候设置状态栏高度
                    layoutParams.height = DensityUtils.dp2px(this, 144F);
                    mPrinterStatusLayout.setLayoutParams(layoutParams);
                    mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
                    mPrinterStatusConnectedLayout2.setVisibility(View.VISIBLE);
                    mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机状态:case->default", "log_print_ui_printermanager");
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Unpacks the bundled Resources.zip when the directory from getResourceDir is missing: it
     * deletes any resources_26 down to resources_1 folders in internal storage and starts
     * InstallResourcesTask if the asset exists. When the directory already exists and the app was
     * opened from another app, it forwards the incoming extras to the print or fax screen chosen
     * by file_preview_mode.
     */
    private void installResourcesFiles()
    {
        try
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

            // The absolute path is stored statically before the existence check, so other code can
            // read it even when no install runs.
            File resourcesDir = CommonFunction.getResourceDir(this);

            mResourcesDir = resourcesDir.getAbsolutePath();

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "resourcesDir:" + mResourcesDir);

            if (!resourcesDir.exists())
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "!resourcesDir.exists(), BuildConfig.VERSION_CODE:27");

                // 删除旧版本留下的资源目录
                for (int i = 26; i > 0; --i)
                {
                    // Each old folder is deleted separately; a failed delete is logged and the
                    // loop continues with the next number.
                    File dir = new File(getFilesDir(), "resources" + "_" + i);

                    if (dir.exists())
                    {
                        try
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "resourcesDir:" + dir + ", resourcesDir.exists(), Call FileUtils.deleteDirectory()");

                            FileUtils.deleteDirectory(dir);
                        } catch (Exception ex) {
                            ex.printStackTrace();

                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        }
                    }
                }

                try
                {
                    // Lists the asset root; without Resources.zip nothing is installed and the
                    // stored install flag keeps its value.
                    boolean isFileExists = Arrays.asList(getAssets().list("")).contains("Resources.zip");

                    if (isFileExists)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动安装DirectOffice任务线程");

                        new InstallResourcesTask().execute(mResourcesDir);
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                }
            }
            else
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "resourcesDir.exists(), BuildConfig.VERSION_CODE:27");

                // 是否从外部第三方APP跳转过来的
                if (CommonVariables.gIsJumpFromOutsideApp)
                {
                    // Opened from another app: the incoming intent's extras are copied to the
                    // chosen screen, which is started on top of this one.
                    Intent intent = null;

                    String type = getIntent().getStringExtra("file_preview_mode");

                    // Only "print" and "fax" pick a target; a null mode makes the string switch
                    // throw, and the outer catch logs it.
                    switch (type)
                    {
                        case "print"://打印文件
                            intent = new Intent(MainActivity.this, ActivityFuncPrint.class);
                            break;

                        case "fax":
                            intent = new Intent(MainActivity.this, ActivityFuncFax.class);
                            break;
                    }

                    //case "print"-》如果是打印:跳转到打印功能
                    //case "fax"-》如果是传真:跳转到传真功能
                    //遍历Intent中所传递的值并发送到第三方跳转的Activity中
                    ActivityUtils.sendIntentData(intent,getIntent());

                    //启动第三方跳转的Activity
                    this.startActivity(intent);
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    // 获取屏幕的宽度和高度
    public void getScreenWidthAndHeight()
    {
        // Stores the default display's pixel width and height in CommonVariables for other
        // screens; onCreate is the only caller here, so the values reflect the orientation at
        // start-up.
        try
        {
            DisplayMetrics outMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

            CommonVariables.currentScreenSizeWidth = outMetrics.widthPixels;
            CommonVariables.currentScreenSizeHeight = outMetrics.heightPixels;


            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "设备屏幕尺寸, 宽:" + CommonVariables.currentScreenSizeWidth + ", 高:" + CommonVariables.currentScreenSizeHeight);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
}

    @Override
    public void onTabSelect(int index) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        //获取选中的tab的索引值，保存至静态配置变量中方便其他界面UI使用
        CommonVariables.gCurrentMainMenu = mMainMenuTabBar.getSelectPosition();
        // Refreshing the website page's history needs the print fragments to be set up;
        // gIsPrintFragmentInitFinished must exceed 2 before the lookups below run.
        if(CommonVariables.gIsPrintFragmentInitFinished>2){
            //如果是打印或者传真
            if (CommonVariables.gCurrentMainMenu == 0||CommonVariables.gCurrentMainMenu == 2){
                // The loops below must find a tab fragment; with no match fragment stays null and
                // the getChildFragmentManager call that follows throws.
                Fragment fragment = null;
                int fragmentListSize=fragmentManager.getFragments().size();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "fragmentListSize.  " +fragmentListSize);
                //如果启动打印功能进入
                if (CommonVariables.gCurrentMainMenu == 0)
                {
                    //寻找打印界面
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFragmentTAG.  " +CommonVariables.gPrintFragmentTAG);
                    for (int i=0;i<fragmentListSize;i++) {
                        String FragmentTAG = fragmentManager.getFragments().get(i).getTag();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "FragmentTAG.  " +FragmentTAG);
                        // Tags are compared by their text after the last colon; a tag ending ":0"
                        // compares as "0".
                        if (CommonVariables.gPrintFragmentTAG.equals(FragmentTAG.substring(FragmentTAG.lastIndexOf(":") + 1))){
                            //找到打印界面
                            fragment = fragmentManager.getFragments().get(i);
                            break;
                        }
                    }

                }
                //如果启动传真功能进入
                else if (CommonVariables.gCurrentMainMenu == 2)
                {
                    //寻找传真界面
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gFaxFragmentTAG.  " +CommonVariables.gFaxFragmentTAG);
                    for (int i=0;i<fragmentListSize;i++) {
                        String FragmentTAG = fragmentManager.getFragments().get(i).getTag();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"FragmentTAG.  " +FragmentTAG);
                        if (CommonVariables.gFaxFragmentTAG.equals(FragmentTAG.substring(FragmentTAG.lastIndexOf(":") + 1))){
                            //找到传真界面
                            fragment = fragmentManager.getFragments().get(i);
                            break;
                        }
                    }
                }
                //寻找Fragment内包含的网页界面
                int subFragmentListSize = fragment.getChildFragmentManager().getFragments().size();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "subFragmentListSize.  " +subFragmentListSize);
                for (int i = 0; i < subFragmentListSize; i++)
                {
                    Fragment tmpFragment = fragment.getChildFragmentManager().getFragments().get(i);
                    //如果找到网页Fragment
                    if (tmpFragment instanceof TabbarFragmentPrintWebsite){
                        // Only the first child that is a website page is refreshed: its URL
                        // history reloads and its views update.
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"找到网页fragment.  " );
                        IUpdateWebUrlHistory tmpPrintFragment = (TabbarFragmentPrintWebsite) tmpFragment;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWebsiteFragment.  " +tmpPrintFragment);
                        //刷新网页历史记录列表
                        tmpPrintFragment.updateUrlData();
                        tmpPrintFragment.updateUI();
                        break;
                    }
                }
            }
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "index:" + index + ", gCurrentMainMenu:" + CommonVariables.gCurrentMainMenu + ", gCurrentSubMenu:" + CommonVariables.gCurrentSubMenu);

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    //打开GPS界面
    public void openGPS(){
        // Opens the location-settings screen only when the GPS provider is off.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

        //判断GPS当前是否是启动状态
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS已启动");
        }
        else
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS未启动, 请启动GPS");

            // Request code 0 is also used by scan results; onActivityResult acts only when the
            // result is RESULT_OK.
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    /**
     * Platform AlertDialog version of the GPS and reconnect prompts: OK on type 0 opens location
     * settings, on type 1 shows the searching state, counts a search and starts
     * ixteMexDevicesThread; Cancel closes the dialog.
     */
    public void showDialog(final int recid,String text,final int type) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(recid);
        builder.setMessage(text);
        builder.setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (type){
                    case 0:
                        //打开GPS设置
                        openGPS();
                        break;
                    case 1:
                        setPrinterStatus(PRINTER_STATUS_SEARCHING);
                        mSearchingPrintDevicesBooleaan = true;
                        //后台搜索打印机次数加1
                        CommonVariables.gSearchingPrintDevicesCount = CommonVariables.gSearchingPrintDevicesCount + 1;
                        //启动搜索打印机线程
                        try {
                            // The search thread turns Wi-Fi on and waits for it, so it runs off
                            // the main thread.
                            ixteMexDevicesThread printerThread = new ixteMexDevicesThread();
                            printerThread.start();
                        }catch (Exception ex){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            ex.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        builder.setNegativeButton(R.string.scan_Cancel_Title_Btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }



    /**
     * Builds a two-button GlobleDialog from a DialogBean. The GPS dialog shows Cancel then OK, the
     * reconnect dialog OK then Cancel, and the permission dialog Cancel then a settings label; the
     * dialog is cancellable by back but not by touching outside.
     */
    public void showDialog1(final int recid, final String text, final int type) {
        DialogBean data = new DialogBean();
        data.setCancelable(true);
        data.setOutCancelable(false);
        data.setTitle(getString(recid));
        data.setContent(text);
        switch (type){
            case GPS_DIALOG:
                data.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
                break;
            case RECONNECT_DIALOG:
                data.setRightButtonText(getString(R.string.scan_Cancel_Title_Btn));
                break;
            case PERMISSION_DIALOG:
                data.setRightButtonText(getString(R.string.setting));
            default:
                break;
        }
        // Left label: OK for the reconnect prompt and Cancel for the others, matching the right
        // labels chosen above.
        if (type != RECONNECT_DIALOG){
            data.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
        }else{
            data.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
        }
        data.setButtonType(DialogBean.DialogButtonType.TwoButton);
        data.setLayoutResID(R.layout.my_dialog);
        data.setListener(new DialogBean.DialogClickListener() {
                    @Override
                    public void onClick(int which) {
                        // which 0 is the left button and 2 the right. Left on GPS clears the
                        // pending status-tap flag, on reconnect opens the printer list and counts
                        // a search; right on GPS opens location settings, on permission opens this
                        // app's details page. The listener uses the dialog field, so it acts on
                        // whatever dialog that field holds when clicked.
                        switch (which) {
                            case 0:

                                switch (type){
                                    case GPS_DIALOG:
                                        // Dropping mPrinterViewLayoutBoolean stops onResume from
                                        // repeating the status tap.
                                        dialog.cancel();
                                        CommonVariables.mPrinterViewLayoutBoolean = false;
                                        break;
                                    case RECONNECT_DIALOG:
                                        //当前界面是打印机列表页面ActivityPrinterList
                                        if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityPrinterList",null)){
                                            //需要强制刷新
                                            CommonVariables.gIsRefresh = true;
                                            //更改打印机扫描状态
                                            mSearchingPrintDevicesBooleaan = false;
                                            //启动搜索打印机状态
                                            mSearchingPrintDevicesBooleaan = true;
                                            //后台搜索打印机次数加1
                                            CommonVariables.gSearchingPrintDevicesCount = CommonVariables.gSearchingPrintDevicesCount + 1;
                                            dialog.dismiss();
                                        }
                                        break;
                                    default:
                                        dialog.cancel();
                                        break;
                                }

                                break;
                            case 2:
                                // The right button closes the dialog before acting, whatever the
                                // type.
                                dialog.dismiss();

                                switch (type){
                                    case GPS_DIALOG:
                                        //打开GPS设置
                                        openGPS();
                                        break;
                                    case RECONNECT_DIALOG:
                                        dialog.cancel();
                                        break;
                                    case PERMISSION_DIALOG:
                                        // Clears gIsAPPCallSystemActivity and sets
                                        // gIsNeedDisconnectAP before opening this app's details
                                        // page, which the package URI selects.
                                        CommonVariables.gIsAPPCallSystemActivity=false;
                                        CommonVariables.gIsNeedDisconnectAP=true;
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

        );

        // The previous dialog is cancelled before the new one replaces the field.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        dialog = new GlobleDialog(MainActivity.this, R.style.theme_dialog_alert, data);
        dialog.show();
    }

    /**
     * Looks up the NFC adapter and records whether the device has one; without one it returns
     * before building dispatch data, and onResume and onPause then skip dispatch through
     * isDeviceSupportNFC.
     */
    private void nfcInit() {
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null){
            CommonVariables.isDeviceSupportNFC = false;
            return;
        }else {
            CommonVariables.isDeviceSupportNFC = true;
        }
        //标签的扫描优先级,通过过滤器设置一些标签的扫描结果是在前端页面显示还是不显示
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

        filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        filters = new IntentFilter[]{filter};
        // Each inner array is one alternative, so a tag matches when it supports any one of the
        // four technologies.
        techLists = new String[][]{new String[]{NfcA.class.getName()},
                new String[]{NfcF.class.getName()},
                new String[]{NfcB.class.getName()},
                new String[]{NfcV.class.getName()}};

    }


    // 修改密码提示窗口
    private void showTipDialog(){
        // Shows the non-cancellable tip suggesting a change of the printer's default password. It
        // is shown only while this screen is recorded as the running one; otherwise it is built
        // but stays hidden.
        DialogBean data = new DialogBean();
        //修改打印机密码的必须内容
        View view = LayoutInflater.from(this).inflate(R.layout.change_password_tip_window,null);
        data.setCancelable(false);
        data.setOutCancelable(false);
        data.setButtonType(DialogBean.DialogButtonType.NoButton);
        //修改打印机密码的必须内容
        mIgnore = (Button) view.findViewById(R.id.change_pass_guide_ignore);
        mTipCancel = (Button) view.findViewById(R.id.change_pass_guide_cancel);
        mTipGuide = (TextView) view.findViewById(R.id.change_pass_guide_in);
        // The three buttons are stored in fields before the listener is attached, because the
        // shared listener identifies them through those fields.
        mIgnore.setOnClickListener(mOnClickLisnter);
        mTipCancel.setOnClickListener(mOnClickLisnter);
        mTipGuide.setOnClickListener(mOnClickLisnter);

        // A previous tip is cancelled first so at most one copy exists.
        if (TipDialog != null) {
            TipDialog.cancel();
            TipDialog = null;
        }
        TipDialog = new GlobleDialog(MainActivity.this,R.style.theme_dialog_alert, data);
        TipDialog.setContentView(view);
        // Reference comparison with the literal that onCreate and onRestart store.
        if(CommonVariables.gAPPCurrentRunningUI=="MainActivity"){
            TipDialog.show();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. The request code is recorded and the current
        // network's password need is checked first; code 3 is remapped to 0 before handling, codes
        // 0, 1 and 2 pass through unchanged, and any other code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //获得扫描二维码的结果
        if (resultCode == RESULT_OK) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "requestCode: " + requestCode);
            this.mRequestCode = requestCode;
            mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, this);
            // Code 3 also clears gQRScanRequestCode to 0, so later code reading it sees the plain
            // scan flow.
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

    /**
     * Reads the decoded QR text and its mode from the result extras, clears the previous QR fields
     * and lets decodeQRcode fill them. Modes above 2 describe a printer hotspot: the join flags
     * are reset, then the More flow (request 2) asks for the router network through message 10,
     * while the other flows show the connecting dialog (message 3), ask the presenter to join the
     * hotspot and start connectWIFIThread to wait for the outcome.
     */
    public void receiveQRInfoAndHandle(int resultCode, Intent data, int requestCode) {
        if (resultCode == RESULT_OK) { //由于是从二维码扫描结果回到Activity，因此一般resultCode是-1
            mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, this);
            // The mode extra must be numeric text, because it is parsed with Integer.parseInt
            // below.
            Bundle bundle = data.getExtras();
            //获取存放在数据包中的扫描结果
            String result = bundle.getString("QRCodeResult");
            //扫描结果的格式是哪种
            String mode = bundle.getString("QRCodeMode");

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "QRCodeResult--->" + result);
            // 清空数据
            CommonVariables.qRCodeModel = null;
            // Cleared before decoding so values from an earlier scan cannot survive a code that
            // lacks them.
            CommonVariables.qRCodeAut = null;
            CommonVariables.qRCodeWifiSSID = null;
            CommonVariables.qRCodeWifiPassword = null;

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + result);

            CommonFunction.decodeQRcode(this, result, mode);

            // Example: mode "3" takes this path; modes "1" and "2" only decode and stop here.
            if (Integer.parseInt(mode) > 2) { //如果是需要手机连接打印机热点的二维码类型
                CommonVariables.gIsSettingPrinterWifi = true;
                setConnectWIFIClose(false);
                setConnectWIFIResult(false);
                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                // The More flow only clears gIsShowDialog so message 10 can open its dialog; the
                // join starts later from that dialog's next button.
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
                    // The join request is started before connectWIFIThread, which then waits for
                    // updateConnectWIFIResult to report its outcome.
                    mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                    new connectWIFIThread().start();
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接打印机线程结束？ ");
            }
        }
    }

    //更新连接打印机热点的结果
    @Override
    public void updateConnectWIFIResult(boolean ConnectWIFIClose, boolean ConnectWIFIResult) {
        // Called with the outcome of a hotspot join; connectWIFIThread polls both values every 500
        // ms and checkPrinterConnectedThread waits on the result.
        m_connectWIFIClose = ConnectWIFIClose;
        m_connectWIFIResult = ConnectWIFIResult;
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:" + m_connectWIFIClose + ", ConnectWIFIResult:" + m_connectWIFIResult);
    }

    /**
     * Accessors used by the setup threads and the retry buttons, which set both values to false
     * before each new attempt.
     */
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
    //搜索打印机设备线程

    private void ixteMexDevicesThread1() {
        //启动WIFI
        try {
            // Runs on connectWIFIThread after a successful hotspot join: turns Wi-Fi on, waits for
            // the enabled state, runs the Bonjour search when required, collects found devices,
            // then records the hotspot printer as current, posts message 1 and saves the config.
            PTWifiManager pTWifiManager = new PTWifiManager(getApplicationContext());
            pTWifiManager.openDeviceWIFI(); //开启wifi

            // The flag is set true here and false again after the search calls below.
            ixteMexDevicesBoolean = true;
            //等到WIFI待打开
            while (true) {
                // No upper bound: the loop polls once a second until Wi-Fi reports ENABLED, so it
                // keeps waiting while Wi-Fi stays off.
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
            // The utility decides from the current network whether a Bonjour search is worth
            // running before the device list is read.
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
                // The printer counts as connected when the phone's supplicant state reads
                // COMPLETED, compared case-insensitively.
                CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
            } else {//未连接
                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
            }
            // Mode 1 marks a printer reached through its own hotspot: both its name and its SSID
            // are the QR hotspot name, and its address is the soft-AP printer IP.
            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
            CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.qRCodeWifiSSID;
            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
            CommonVariables.gAPPCurrentSSID = CommonVariables.gAPPCurrentUsePrinterName;    //保持与打印机名称一致
            // Message 1 closes the connecting dialog and shows the connected strip on the main
            // thread.
            handler.obtainMessage(1).sendToTarget();  //准备启动设置线程更新UI
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "PrinterName:" + CommonVariables.gAPPCurrentUsePrinterName);
            mDeviceInfo.writeInfoConfigFile(this);
            // Raised so onRestart offers the default-password check once after this new
            // connection.
            CommonVariables.gConnectedToast = true;
            mSearchingPrintDevicesBooleaan = false;

            mDeviceInfo.writeInfoConfigFile(this);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the app moves to the background or is exiting and no network-setup dialog is open, it
     * may leave a printer hotspot: a real network whose name starts with "DIRECT-" or the other
     * hotspot prefix (case-insensitive) triggers exchangeWifiBeforeStartApp, while ordinary
     * networks and an active printer Wi-Fi setup are left alone. gIsAlreadyInApp is cleared in
     * every backgrounded case.
     */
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
                // gIsExit, set by the second back press, covers an exit that isBackground does not
                // report.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "app进入后台");
                /*********判断是否已连接位无线打印机AP，如果开启则需要断开**********/
                if ((CommonVariables.gSystemCurrentSSID != null) && CommonVariables.gSystemCurrentSSID != "" && !CommonVariables.gSystemCurrentSSID.equals("") &&
                        !CommonVariables.gSystemCurrentSSID.contains("unknown ssid") && CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x") == false && CommonVariables.gIsSettingPrinterWifi == false) {
                    // Only the two printer-hotspot prefixes cause a network change; any other
                    // named network is kept.
                    if ((CommonVariables.gSystemCurrentSSID.startsWith("DIRECT-") == true)
                            || (CommonVariables.gSystemCurrentSSID.toLowerCase().startsWith("AURORA-AP-".toLowerCase()) == true)) {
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
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Ends the whole process after destruction, so static CommonVariables state and every
        // background thread, including the endless SSID poller, go with it.
        super.onDestroy();
        /*************销毁******/
        System.exit(0);
    }

    public void showKnownTipView() {
        // Builds a dimmed overlay that, once layout completes, highlights the scan button with the
        // info_known hint and stores isFirstIntoGuide false so the guide appears only once.
        // autoRemove(false) keeps it up until clickKnown or clinkScan removes it.
        mHighLight = new HighLight(MainActivity.this)
                .autoRemove(false)
                .maskColor(0xcc000000)
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        mHighLight.addHighLight(R.id.actionbar_help_btn, R.layout.info_known, new OnCenterBottomPosCallback(45), new RectLightShape());
                        mHighLight.show();
                        // The guide is marked as seen as soon as it is displayed, before the user
                        // reacts to it.
                        SharedPreferencesUtils.putBoolean(
                                MainActivity.this, "AppStartInfo", "isFirstIntoGuide",
                                false);
                    }
                });
    }

    public void clickKnown(View view) {
        // Takes a View so it can serve as a click handler; removes the guide overlay and then
        // starts the update check.
        if (mHighLight.isShowing()) {
            try {
                mHighLight.remove();
                checkUpdate();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void clinkScan(View view) {
        // Same as clickKnown, but after removing the overlay it starts the scan flow with the
        // needed permissions.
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
        // On each finger-down it asks CommonFunction whether the touch is outside the focused
        // input and hides the keyboard if so; the event is always passed on, so views still
        // receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (CommonFunction.isShouldHideInput(v, ev)) {
                CommonFunction.hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void updateUSBModeUI() {
        // Switches the title bar between USB printing and network mode. While USB printing, the
        // scan controls hide, message 2 shows the USB printer as connected and the status area
        // stops taking taps; the status thread also exits in this mode. Leaving USB mode restores
        // them, refreshes the More tab and the printer label, and starts a status thread only when
        // none is flagged as running.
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

        // Only when the fax (2) or More (3) tab is current: finds the fragment whose tag ends in
        // "3" and calls its updateUI; the More fragment must exist for the cast below.
        if (CommonVariables.gCurrentMainMenu == 2 || CommonVariables.gCurrentMainMenu == 3) {
            Fragment ff = null;

            int fragmentListSize = fragmentManager.getFragments().size();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "fragmentListSize.  " + fragmentListSize);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFragmentTAG.  " + CommonVariables.gPrintFragmentTAG);

            for (int i = 0; i < fragmentListSize; i++) {
                String FragmentTAG = fragmentManager.getFragments().get(i).getTag();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "FragmentTAG.  " + FragmentTAG);
                // The tab index is taken as the text after the last colon of the tag.
                String tabbarID = FragmentTAG.substring(FragmentTAG.lastIndexOf(":") + 1);

                //仅更新更多里面的fragment
                if ("3".equals(tabbarID)) {
                    ff = fragmentManager.getFragments().get(i);
                    break;
                }
            }

            Fragment targetFragment = ff;
            // Posted to the main thread, so the fragment's views are updated there whatever thread
            // calls this method.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((TabbarFragmentMore) targetFragment).updateUI();
                }
            });
        }
    }


    // nfc config method
    private void nfcConnect(Intent intent) {
        // Handles a tag delivered while running, only when NFC is enabled. It parses model text
        // and address like onCreate, prefixing a fixed brand word when absent, sets the printer as
        // current in Wi-Fi Direct mode (2) but not yet connected, redraws, saves, resets the
        // capability list to Print, Scan and Fax, and turns Wi-Fi on or, if already on and
        // connectWifiDirectDialogBoolean allows, opens the Wi-Fi Direct dialog.
        if (CommonVariables.isStartNFC){
            // commit intent to the readNFC method, read NFC card data
            nfcContent = new ReadNFC().readNFCTag(intent);
            // A null read result means no usable tag, and nothing changes.
            if(nfcContent != null){
                // Marks the network type so other screens know this printer came from an NFC tag
                // over Wi-Fi Direct.
                CommonVariables.printerNetWorkType = "NFC-WiFi-Direct";
                // according to NFC response, parse message, set printer information
                // get NFC item, printer model 型号名称
                if (nfcContent[0].substring(0, nfcContent[0].indexOf("/")).toLowerCase().contains("Aurora".toLowerCase())) {
                    CommonVariables.printerSeriesModelNumber = nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                }else {
                    CommonVariables.printerSeriesModelNumber = "Aurora " + nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                }
                // 不同方式连接打印机 对应有不同的设置方法
                // Connect printer by IP address
                CommonVariables.printerIPAddressORMACAddress = nfcContent[0].substring(nfcContent[0].indexOf("/") + 1).toLowerCase(Locale.getDefault());

                // 获取 打印机的 系列 (Aurora)
                if (nfcContent[0].substring(0, nfcContent[0].indexOf("/")).toLowerCase().contains("Aurora".toLowerCase())) {
                    CommonVariables.printerSeriesType = nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                } else {
                    CommonVariables.printerSeriesType = "Aurora " + nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                }
                // Connect printer by MAC address
                CommonVariables.printerMACAddress = nfcContent[0].substring(nfcContent[0].indexOf("/") + 1).toLowerCase(Locale.getDefault());
                // 获取当前连接上的WiFi热点的名称 Aurora Main   纯打印机名称
                if (nfcContent[0].substring(0, nfcContent[0].indexOf("/")).toLowerCase().contains("Aurora".toLowerCase())) {
                    CommonVariables.gCurrentSSID = nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                } else {
                    CommonVariables.gCurrentSSID = "Aurora " + nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                }

                // 去掉SSID两端的引号
                if(CommonVariables.gSystemCurrentSSID.indexOf('\"') == 0){
                    // Strips one pair of quotes from the system SSID before copying it;
                    // gSystemCurrentSSID must be non-null here. Example: the name Home in quotes
                    // becomes Home.
                    int SSIDLength = CommonVariables.gSystemCurrentSSID.length();
                    CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.substring(1,SSIDLength -1);
                }

                // The copy is stripped once more, which changes it only if the name was still
                // wrapped in a second pair of quotes.
                CommonVariables.gAPPCurrentSSID = CommonVariables.gSystemCurrentSSID;
                if(CommonVariables.gAPPCurrentSSID.indexOf('\"') == 0){
                    int SSIDLength = CommonVariables.gAPPCurrentSSID.length();
                    CommonVariables.gAPPCurrentSSID = CommonVariables.gAPPCurrentSSID.substring(1,SSIDLength -1);
                }

                // 打印机未接入到WiFi中
                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                // Mode 2 is Wi-Fi Direct; the status thread then only redraws every 2 seconds
                // instead of probing the printer.
                CommonVariables.gAPPCurrentUsePrinterConnectMode = 2;
                CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;
                // 获取 打印机的 名称
                if (nfcContent[0].substring(0, nfcContent[0].indexOf("/")).toLowerCase().contains("Aurora".toLowerCase())) {
                    CommonVariables.gAPPCurrentUsePrinterName = nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                } else {
                    CommonVariables.gAPPCurrentUsePrinterName = "Aurora " + nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                }
                // set printer IP Address
                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                    CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                }
                // The redraw is posted before the config is saved; both read the same
                // CommonVariables fields set above.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始");
                updateUIHandler.sendEmptyMessage(0);
                mDeviceInfo.writeInfoConfigFile(this);

                // Clear printer list and add printer features name
                if (CommonVariables.printerList.size() != 0) {
                    // Empties the shared capability list so the three entries below are not
                    // appended to old ones.
                    CommonVariables.printerList.clear();
                }
                // 打印机功能的顺序可以调整
                CommonVariables.printerList.add("Print");
                CommonVariables.printerList.add("Scan");
                CommonVariables.printerList.add("Fax");
                //WiFi功能的判断
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // 获取Android设备WiFi模块打开或关闭的状态
                if (!wifiManager.isWifiEnabled()) {
                    // Wi-Fi off: it is only switched on here, and the Wi-Fi Direct dialog waits
                    // for a later tag.
                    wifiManager.setWifiEnabled(true);
                } else {
                    // The dialog opens only when this flag allows it; otherwise the tag just
                    // records the printer.
                    if (CommonVariables.connectWifiDirectDialogBoolean) {
                        //弹出WiFi Direct窗口
                        ConnectWifiDirectDialog connectWifiDirectDialog = new ConnectWifiDirectDialog(CommonVariables.printerMACAddress, CommonVariables.printerSeriesType);
                        connectWifiDirectDialog.show(this, this);
                    }
                }
            }
        }
    }

    /**
     * Runs the version check once and clears the manager's finished flag. Checking is switched on
     * only when the locale's country code is "cn" and its language "zh"; the listener opens the
     * update dialog when a newer version exists and otherwise, on no version, an error or a closed
     * check, calls networkHandle so the network prompt follows.
     */
    private void checkUpdate() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "checkUpdate() enter");
        // Set first, so onResume does not start a second check while this one runs and waits for
        // the manager's finished flag instead.
        updateIsActive = false;
        mUpdateManager = UpdateManager.getInstance();
        mUpdateManager.setUpdateFlag(false);
        // Any other locale, for example language "zh" with country "tw", turns the check off.
        if (!CommonFunction.getLocaleLanguageCountry().equals("cn") || !CommonFunction.getLocaleLanguage().equals("zh")) {
            mUpdateManager.setUpdateOpen(false);
        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "checkUpdate() enter");
            mUpdateManager.setUpdateOpen(true);
        }
        mUpdateManager.checkVersion(new OnCheckUpdateListener() {
            @Override
            public void onFindNewVersion(AppVersionInfo mAppVersionInfo) {
                mDownloadDialogModel = new DownloadDialogModel(MainActivity.this, mUpdateManager);
                mUpdateDialogModel = new UpdateDialogModel(MainActivity.this, mAppVersionInfo, mUpdateManager, mDownloadDialogModel, true);
                mUpdateDialogModel.init();
                mUpdateDialogModel.show();
            }

            @Override
            public void onFindNoVersion() {
                CommonFunction.networkHandle(MainActivity.this);
            }

            @Override
            public void onCheckVersionError(Exception e) {
                CommonFunction.networkHandle(MainActivity.this);
            }

            @Override
            public void onCheckUpdateClosed() {
                CommonFunction.networkHandle(MainActivity.this);
            }
        });
    }

    /**
     * Enables a continue button only when its SSID field is non-empty and its password is empty or
     * at least 8 characters: lengths 0 and 8 enable it, length 5 greys it. One watcher class
     * serves both dialogs, since it checks each dialog's fields only when they exist.
     */
    class mPassTextTextChange implements TextWatcher {
        private boolean isChanged = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // 监听密码的变化
        @Override
        public void afterTextChanged(Editable s) {
            // Fields of the scan-flow dialog from message 6 or 13; they stay null until one of
            // those dialogs is built.
            if (mWifiPass != null && mWifiSSID != null) {
                // Example: password "abc" (3 characters) disables; an empty password is allowed
                // for open networks.
                if (mWifiPass.length() == 0 || mWifiPass.length() >= 8) {
                    //如果密码 url 长度大于8的时候则按钮可用
                    if (mWifiSSID.length() > 0) {
                        mGoOn.setEnabled(true); // 按钮可用
                        mGoOn.setTextColor(getResources().getColor(R.color.linkBlueColor)); // 文字为蓝色
                    } else {
                        mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));//字体设置为灰色
                        mGoOn.setEnabled(false); //按钮不可用
                    }
                } else {
                    //否则不可用 并且字体改成灰色
                    mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));//字体设置为灰色
                    mGoOn.setEnabled(false);
                }
            }
            // Fields of the More-flow dialog from message 10, checked the same way for its next
            // button.
            if (mWifiPass1 != null && mWifiSSID1 != null) {
                if (mWifiPass1.length() == 0 || mWifiPass1.length() >= 8) {
                    //如果密码 url 长度大于8的时候则按钮可用
                    if (mWifiSSID1.length() > 0) {
                        mGotoNext.setEnabled(true); // 按钮可用
                        mGotoNext.setTextColor(getResources().getColor(R.color.linkBlueColor)); // 文字为蓝色
                    } else {
                        mGotoNext.setTextColor(getResources().getColor(R.color.pop_selected));//字体设置为灰色
                        mGotoNext.setEnabled(false); //按钮不可用
                    }
                } else {
                    //否则不可用 并且字体改成灰色
                    mGotoNext.setTextColor(getResources().getColor(R.color.pop_selected));//字体设置为灰色
                    mGotoNext.setEnabled(false);
                }
            }
        }
    }

    // updateBonjourStatusThread, 用于后台更新 打印机的IP地址(return 打印机IP地址 并 List)，以及，打印机状态
    public class updateBonjourStatusThread extends Thread {
        /**
         * After the printer has been given a router network, waits for the phone to be on that
         * network and repeats the Bonjour search for the identifier the printer reported
         * (gBonjourName). A match makes that printer current in router mode with its name and IP,
         * saves the config, starts a status thread and posts 17; after 11 rounds without a match
         * it posts 16 unless cancelled or already shown. Rounds are counted only while the phone
         * is on that network.
         */
        @Override
        public void run() {
            super.run();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateBonjourStatusThread() 线程,  开始.");
            // A fresh presenter per run, kept in the field so its results can be read after each
            // search.
            mSearchBonjourPrinterDevices = new IxteMexDevicesPresenter(MainActivity.this.getApplicationContext());
            int time = 0;
            boolean isFoundPrinter = false;
            while (true) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入while(true), 第:" + (time + 1) + " 次循环, mWifiSSIDName:" + mWifiSSIDName + ", gWifiManager:" + CommonVariables.gWifiManager.getConnectionInfo().getSSID());
                // Compares with the live SSID normalised by filterString, the same helper that
                // built mWifiSSIDName.
                if (mWifiSSIDName.equals(CommonFunction.filterString(CommonVariables.gWifiManager.getConnectionInfo().getSSID()))) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiSSIDName == CommonVariables.gWifiManager");
                    CommonVariables.gBonjourSearchFinished = false;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前系统已连接上WiFi:" + mWifiSSIDName + ", Call mSearchBonjourPrinterDevices.searchBonjourPrinterDevices()进行Bonjour-Station搜索打印机");
                    mSearchBonjourPrinterDevices.searchBonjourPrinterDevices(); // 循环搜索begin
                    // Results are read only when the search reports itself finished in this round;
                    // otherwise the round still counts.
                    if (CommonVariables.gBonjourSearchFinished) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Bonjour-Station搜索已完成, 根据搜索结果Call mSearchBonjourPrinterDevices.getSearchBonjourPrinterDevice()获取打印机");
                        List mBonjourPrinterList = mSearchBonjourPrinterDevices.getSearchBonjourPrinterDevice();  // end
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mBonjourPrinterList: " + CommonVariables.gBonjourPrinterName + "gPrinterBonjourIdentifier: " + CommonVariables.gPrinterBonjourIdentifier);
                        // The name, identifier and IP lists are parallel: index i of each
                        // describes the same printer.
                        if (CommonVariables.gBonjourPrinterName.size() != 0 && CommonVariables.gPrinterBonjourIdentifier.size() != 0) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的Bonjour-Station打印机共:" + mBonjourPrinterList.size() + " 台, gBonjourPrinterName:" + CommonVariables.gBonjourPrinterName.size() + ", gPrinterBonjourIdentifier:" + CommonVariables.gPrinterBonjourIdentifier.size());
                            for (int i = 0; i < CommonVariables.gBonjourPrinterName.size(); i++) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "第 " + (i + 1) + " 台, gBonjourPrinterName:"
                                        + CommonVariables.gBonjourPrinterName.get(i) + ", gPrinterBonjourIdentifier:"
                                        + CommonVariables.gPrinterBonjourIdentifier.get(i));
                                // The identifier the printer returned during setup must equal the
                                // found printer's identifier exactly.
                                if (CommonVariables.gBonjourName.equals(CommonVariables.gPrinterBonjourIdentifier.get(i))) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网成功后获取的打印机标识(gBonjourName):" + CommonVariables.gBonjourName
                                            + ", gBonjourName == gPrinterBonjourIdentifier, 搜索到对应打印机.");
                                    // 显示该打印机的SSID
                                    CommonVariables.gCurrentSSID = CommonVariables.gBonjourPrinterName.get(i);
                                    // The app's SSID is set to the phone's network, so the status
                                    // thread's SSID comparison treats the two as the same network.
                                    CommonVariables.gAPPCurrentSSID =  CommonVariables.gSystemCurrentSSID;
                                    if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())){
                                        // 打印机处于 connect to WiFi Router 状态
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                    }else{
                                        // 打印机处于 Setting or Idle // Error connecting to WiFi Router
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                    }
                                    // Mode 0 is router mode; the status thread then probes this IP
                                    // every 5 seconds.
                                    CommonVariables.gAPPCurrentUsePrinterConnectMode = 0;
                                    CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;
                                    // 获取 打印机的 名称
                                    CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.gBonjourPrinterName.get(i);
                                    // 获取 打印机的 IP 地址
                                    CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.gBonjourPrinterIp.get(i);
                                    mDeviceInfo.writeInfoConfigFile(MainActivity.this);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterIPOrMAC: " + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterConnectMode(0->WIFI_MODE/1->SOFT_AP_MODE):"+ CommonVariables.gAPPCurrentUsePrinterConnectMode +", gAPPCurrentPrinterUseWiFiSSID:" + CommonVariables.gAPPCurrentPrinterUseWiFiSSID + ", CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName +", CommonVariables.gAPPCurrentUsePrinterIPOrMAC:"+ CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                                    // 开启线程更新 打印机SSID 连接状态
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateAPPCurrentUsePrinterConnectStatus()线程 更新打印机连接状态");
                                    // A new status thread starts without checking
                                    // isUpdatePrinterStatusThreadOpen.
                                    new updateAPPCurrentUsePrinterConnectStatus().start();
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(17)，开始.");
                                    handler.sendEmptyMessage(17);
                                    CommonVariables.gIsAlreadyComplete = true;
                                    isFoundPrinter = true;
                                    break;
                                } else {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网成功后，打印机返回的打印机标识(gBonjourName):" + CommonVariables.gBonjourName
                                            + ", gBonjourName != gPrinterBonjourIdentifier, 未搜索到对应打印机.");
                                }
                            }
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的Bonjour-Station打印机共:0 台, gBonjourPrinterName:" + CommonVariables.gBonjourPrinterName.size() + ", gPrinterBonjourIdentifier:"+ CommonVariables.gPrinterBonjourIdentifier.size());
                        }
                    }
                    // 判断是否为第十次
                    if (time >= 10 || isFoundPrinter) {
                        // Example: the round counter goes from 0 to 10, so the eleventh counted
                        // round ends the loop; a match ends it at once.
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Bonjour-Station搜索的次数达到10次 或 Bonjour-Station搜索标记为退出");
                        // Failure is judged from the identifier list, not from isFoundPrinter, so
                        // a found printer with a matching identifier posts nothing here.
                        if (CommonVariables.gPrinterBonjourIdentifier == null || CommonVariables.gPrinterBonjourIdentifier.size() == 0 || !CommonVariables.gPrinterBonjourIdentifier.contains(CommonVariables.gBonjourName)) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未搜索到Bonjour-Station打印机.");
                            if (!CommonVariables.gIsCancelShow) {
                                if (!showBuilder16) {
                                    // 搜索不到提示的handle
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(16)，开始.");
                                    handler.sendEmptyMessage(16);
                                }
                            }
                        }
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "退出 Call mSearchBonjourPrinterDevices.searchBonjourPrinterDevices()调用的Bonjour-Station搜索打印机.");
                        break;
                    } else {
                        time++;
                    }
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入while(true)循环, mWifiSSIDName != CommonVariables.gWifiManager");
                }
            } // while(true)
        }
    }


    /**
     * Waits for the outcome of the hotspot join started just before it: polls every 500 ms, and
     * when the attempt is reported finished it continues with ixteMexDevicesThread1 on success, or
     * posts message 2 and records the hotspot printer as not connected on failure. After 100
     * polls, about 50 seconds, it gives up the same way.
     */
    private class connectWIFIThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Counts polls toward the 100-poll limit; 100 polls at 500 ms each make 50 seconds.
            int getConnectWIFICloseStatus_Count = 0;

            try {
                do {
                    getConnectWIFICloseStatus_Count ++;
                    Thread.sleep(500);

                    if(getConnectWIFIClose()) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:true, getConnectWIFICloseStatus_Count:" + getConnectWIFICloseStatus_Count);
                        // Success runs the device search and bookkeeping on this same thread
                        // before the loop ends.
                        if(getConnectWIFIResult()) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接成功...ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult());
                            ixteMexDevicesThread1();
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败...ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult());
                            handler.obtainMessage(2).sendToTarget();
                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                            CommonVariables.gAPPCurrentUsePrinterConnectMode   = 1;
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID      = CommonVariables.qRCodeWifiSSID;
                            CommonVariables.gAPPCurrentUsePrinterIPOrMAC       = CommonVariables.softAPPrinterDeviceIP;
                            mDeviceInfo.writeInfoConfigFile(MainActivity.this);
                        }

                        break;
                    }

                    // Timeout path: same bookkeeping as an explicit failure, so the hotspot
                    // printer stays saved but marked disconnected.
                    if(getConnectWIFICloseStatus_Count >= 100) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败...ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult() + ", getConnectWIFICloseStatus_Count:" + getConnectWIFICloseStatus_Count);
                        handler.obtainMessage(2).sendToTarget();
                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                        CommonVariables.gAPPCurrentUsePrinterConnectMode   = 1;
                        CommonVariables.gAPPCurrentPrinterUseWiFiSSID      = CommonVariables.qRCodeWifiSSID;
                        CommonVariables.gAPPCurrentUsePrinterIPOrMAC       = CommonVariables.softAPPrinterDeviceIP;
                        mDeviceInfo.writeInfoConfigFile(MainActivity.this);
                        break;
                    }
                } while(true);

            } catch(Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }
    }

    /**
     * Polls the printer through HttpUtil for its router-join status after the credentials were
     * posted: waits 1.5 s, then polls every 5 s. Result 1 posts 14 for the More flow or 4 for the
     * scan flow; -7 on printer series 1 or 2 posts 18; -2, or more than 20 polls, posts the
     * failure message 8.
     */
    public class httpGetThread extends Thread {
        @Override
        public void run() {
            try {
                super.run();
                // A short pause before the first poll gives the printer time after the POST.
                sleep(1500);
                HttpUtil    mHttpUtil = new HttpUtil();
                int         getResult = -2;
                int         countNum  = 0;

                // -2 starts the loop and also ends it on failure, since it is checked again after
                // each request.
                while( getResult != 1) {
                    sleep(5000);
                    countNum++;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "第" + countNum + "次get请求");
                    getResult = mHttpUtil.httpGetrRequest(mWifiSSIDName);

                    // From the second poll on, a phone that is off the printer hotspot, or
                    // disconnected, is told to rejoin it with the QR credentials.
                    if((!CommonVariables.gSystemCurrentSSID.equals(CommonVariables.qRCodeWifiSSID) || CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("DISCONNECTED".toLowerCase())) && countNum > 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网失败,未能成功切换会打印机热点");
                        CommonFunction.connectToPrinter(MainActivity.this, CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                    }

                    // Success waits two more seconds after posting its message before the thread
                    // ends.
                    if(getResult == 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网成功");

                        if(mRequestCode == 2) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(14)，开始");
                            handler.sendEmptyMessage(14);
                        } else if(mRequestCode == 1) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(4)，开始");
                            handler.sendEmptyMessage(4);
                        }

                        sleep(2000);
                        break;
                    }
                    // -7 is an error only for printer series 1 and 2; for other series polling
                    // continues.
                    if(getResult == -7 && (CommonVariables.printerSeries == 1 || CommonVariables.printerSeries == 2)) {
                        handler.sendEmptyMessage(18);
                        break;
                    }

                    // Example: at 5 s per poll the 21st poll ends the wait, about 106 s after
                    // start; -2 ends it on the first poll.
                    if(countNum > 20 || getResult == -2) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网失败");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(8)，开始");
                        handler.sendEmptyMessage(8);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the router network's name, its security type and the base64 password to the printer in
     * one POST with fixed extra fields. A 200 reply starts httpGetThread after 1 s; any other
     * reply posts message 8. An open network sends an encoded empty string with security mode "0".
     */
    public class httpPostThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                String mSecMode;
                String pw;
                String element2 = "yes";
                String element3 = "0";

                PTWifiManager mWifiManager = new PTWifiManager(MainActivity.this.getApplicationContext());
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiSSIDName :" + mWifiSSIDName);
                // The cipher type comes from the phone's knowledge of mWifiSSIDName, so that
                // network must be known to the phone.
                mSecMode = mWifiManager.getCipherType(MainActivity.this, mWifiSSIDName);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mSecMode :" + mSecMode);
                HttpUtil mHttpUtil = new HttpUtil();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入发送配网密码线程 ");
                // The More flow (request 2) reads the password from its own dialog, every other
                // flow from the scan-flow dialog; both store it in passStr.
                if(mConnectedWifiHasPassword) {
                    if(mRequestCode == 2) {
                        passStr = mWifiPass1.getText().toString();
                        // Base64.DEFAULT ends the encoding with a newline, so "abc" is sent as
                        // "YWJj" followed by a line break.
                        pw = new String(Base64.encode(passStr.getBytes(), Base64.DEFAULT));
                    } else {
                        passStr = mWifiPass.getText().toString();
                        pw = new String(Base64.encode(passStr.getBytes(), Base64.DEFAULT));
                    }
                } else {
                    // An open network sends the encoding of an empty string, which is an empty
                    // line, and forces the security mode to "0".
                    pw = new String(Base64.encode("".getBytes(), Base64.DEFAULT));
                    mSecMode = "0";
                }

                int postResult = mHttpUtil.httpPostRequest("abcde", "link", mWifiSSIDName, mSecMode, pw, element2, element3);
                // 200 is the HTTP OK status; only then does status polling start.
                if (postResult == 200) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "开始get请求 ");
                    sleep(1000);
                    new httpGetThread().start();
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "postResult :" + postResult);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(8)，开始");
                    handler.sendEmptyMessage(8);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs after a hotspot join begins for router setup: waits for the join, probes the printer
     * and reads its series, pauses 5 s, then picks the next step. If the network to hand over is
     * the hotspot itself it posts 9; otherwise it rejoins the hotspot if needed and asks the
     * printer which network it knows: 0 posts 7, while 1 and negative answers continue to
     * credentials (11 for the More flow), except -7 on series 1 or 2, which posts 18.
     */
    public class checkPrinterConnectedThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Busy-wait until the printer hotspot connection succeeds or fails
            while(CommonVariables.qRCodeWifiSSIDSuccess != 1 && !getConnectWIFIResult()) {
                if(CommonVariables.qRCodeWifiSSIDSuccess == 2) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机热点連接失敗 ");
                    return;
                }
            }
            try {
                IxteMexDevicesPresenter   mIxteMexDevices = new IxteMexDevicesPresenter(MainActivity.this);
                // Probes the printer at the soft-AP address so its name, and from it the series,
                // is up to date.
                mIxteMexDevices.getWifiPrinterConnectStatus(CommonVariables.softAPPrinterDeviceIP);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机信息 " + CommonVariables.gAPPCurrentUsePrinterName);
                // The series decides later whether -7 is a series-specific error (series 1 or 2).
                CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机机型 " + CommonVariables.printerSeries);

                Thread.sleep(5000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机热点连接成功 " + CommonVariables.qRCodeWifiSSIDSuccess);
            // Handing the printer its own hotspot is not allowed, so both flows end at message 9.
            if(mWifiSSIDName.equals(CommonVariables.qRCodeWifiSSID)) {
                if(mRequestCode == 2) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(9)，开始");
                    handler.sendEmptyMessage(9);
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(9)，开始");
                    handler.sendEmptyMessage(9);
                }
            } else {
                // The printer is queried through its hotspot, so the phone is moved back to it
                // first when it has left.
                if(!CommonVariables.gSystemCurrentSSID.equals(CommonVariables.qRCodeWifiSSID)) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手机连接WiFi不是需要配置的打印机");
                    CommonFunction.connectToPrinter(MainActivity.this, CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                }

                HttpUtil mHttpUtil = new HttpUtil();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "发送get请求");
                // 0 means the printer knows a different network and 1 that it matches
                // mWifiSSIDName; negative values are treated below.
                int getRequest = mHttpUtil.httpGetrRequest(mWifiSSIDName);
                if(getRequest >= 0) {
                    if(getRequest == 0) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机与手机连接过的WiFi不一致");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(7)，开始");
                        handler.sendEmptyMessage(7);
                    } else if(getRequest == 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接WiFi与和当前手机一致");

                        if(mRequestCode == 2) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(11)，开始");
                            handler.sendEmptyMessage(11);
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动发送配网密码线程 ");
                            // Scan flow: a protected network first asks for its password (message
                            // 6); an open one posts at once and shows the waiting dialog.
                            if(mConnectedWifiHasPassword) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(6)，开始");
                                handler.sendEmptyMessage(6);
                            } else {
                                new httpPostThread().start();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(5)，开始");
                                handler.sendEmptyMessage(5);
                            }
                        }
                    }
                } else {
                    // Negative answers still go on to send credentials; only -7 on series 1 or 2
                    // shows the series error instead.
                    if(mRequestCode == 2) {
                        if(CommonVariables.printerSeries == 1 || CommonVariables.printerSeries == 2) {
                            if(getRequest == -7) {
                                handler.sendEmptyMessage(18);
                            } else {
                                handler.sendEmptyMessage(11);
                            }
                        } else {
                            handler.sendEmptyMessage(11);
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动发送配网密码线程 ");
                        if(mConnectedWifiHasPassword) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(6)，开始");
                            handler.sendEmptyMessage(6);
                        } else {
                            new httpPostThread().start();
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(5)，开始");
                            handler.sendEmptyMessage(5);
                        }
                    }
                }
            }
        }
    }

    /**
     * Waits 3 s off the main thread and then posts message 4; message 13 starts it when the SSID
     * was left unchanged.
     */
    public class SleepThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                sleep(3000);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(4)，开始");
                handler.sendEmptyMessage(4);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

	/**
	 * Started with the "creating connection" dialog: checks once a second whether the phone is
	 * fully connected to mWifiSSIDName. As soon as it is, it starts updateBonjourStatusThread if
	 * the printer reported an identifier, or shows a firmware notice if not. After 10 failed
	 * checks it posts 14.
	 */
	private class CheckWiFiStateThread extends Thread
	{
		@Override
		public void run() {
			super.run();
			try {

				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动CheckWiFiStateThread()线程, 每隔1秒检测1次(共10次)，进入检测当前系统连接的WiFi是否为配置到打印机的WiFi名称，开始");
				int checkCount = 0;
				int i = 0;
				// Example: ten misses take about 10 s, and the eleventh pass sees checkCount at 10
				// and posts 14.
				while(i < 11)
				{
					i++;
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "第:" + i + "次检测，开始.");
					if(checkCount == 10)
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已达到10次检测，退出.");
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(14)，开始");
						handler.sendEmptyMessage(14);
						break;
					}

					// Exact match on the name plus a COMPLETED supplicant state; a name match
					// while still authenticating counts as a miss.
					if((mWifiSSIDName.equals(CommonVariables.gSystemCurrentSSID)) && (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())))
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前系统连接的WiFi(gSystemCurrentSSID):" + CommonVariables.gSystemCurrentSSID + "是为配置到打印机的WiFi(mWifiSSIDName):" + mWifiSSIDName + "，进行打印机搜索.");

						// A null identifier means the printer did not report one during setup, so
						// no automatic search can match it.
						if(CommonVariables.gBonjourName != null)
						{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网成功后获取(CommonVariables.gBonjourName!=null):" + CommonVariables.gBonjourName + ", 退出CheckWiFiStateThread()线程，并启动updateBonjourStatusThread()搜索并更新打印机 线程.");
							new updateBonjourStatusThread().start();
							break;
						}
						else
						{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网成功后获取CommonVariables.gBonjourName==null, 固件版本不支持");
							// The notice is built on the main thread, since dialogs cannot be
							// created on this worker thread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
									builder.setMessage("您的固件版本不支持自动连接station，请升级固件，点击确定后，需要确认手机连接到之前配网的路由器，然后手动进行搜索打印机操作");
									builder.setCancelable(false)
											.setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													dialog.dismiss();
												}
											}).create().show();
								}
							});
							break;
						}
					}
					else
					{
						checkCount++;
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CheckCount:" + checkCount);
					}
					Thread.sleep(1000);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * After 1 s, scans the ConnectionInfo table for the first row whose first column equals
	 * gCurrentSSID; if that row's password (second column) is empty or the fixed default literal,
	 * ShowAlertDialogHandler message 3 shows the change-password tip. Cursor and helper are closed
	 * in finally.
	 */
	private class CheckDefaultPassword extends Thread {

		@Override
		public void run() {
			super.run();
			Cursor cursor = null;
			try {
				sleep(1000);
				myCustomDBHelp = new CustomDatabaseHelper(MainActivity.this);
				mySQL = myCustomDBHelp.getWritableDatabase();
				// Columns are read by position, so the table must keep the SSID first and the
				// password second.
				cursor = mySQL.rawQuery("select * from ConnectionInfo", null);
				cursor.getCount();
					while (cursor.moveToNext()) {
						String tempSSID = cursor.getString(0);
						String tempPassword = cursor.getString(1);
						if(tempSSID.equals(CommonVariables.gCurrentSSID))
						{
							if(tempPassword.equals("") || tempPassword.equals("12345678"))
							{
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "默认密码"  + tempPassword);
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call showAlertDialogHandler.sendEmptyMessage(3)，开始");
								showAlertDialogHandler.sendEmptyMessage(3);
							}
							// Only the first row for this SSID is examined, whether or not the tip
							// was shown.
							break;
						}

					}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				// Closed in finally so the cursor and database are released even after an
				// exception.
				if (cursor != null) {
					cursor.close();
				}
				if (myCustomDBHelp != null) {
					myCustomDBHelp.close();
				}
			}
		}
	}

	/**
	 * Unzips Resources.zip from the assets into the directory given as the first parameter, behind
	 * a non-cancellable progress dialog. gInstallDirectResourcesFiles tracks the outcome: 1 while
	 * running, 100 on success, 3 after an exception; onPostExecute turns 100 into a stored
	 * installDirectResult true and, when opened from another app, forwards to the print or fax
	 * screen.
	 */
	private class InstallResourcesTask extends AsyncTask<String, Void, Void> {
		private ProgressDialog mResourceProgressDialog = null;
		@Override
		protected void onPreExecute() {
			// Set on the main thread before the background work starts, so readers see the install
			// as running at once.
			CommonVariables.gInstallDirectResourcesFiles = 1;
			mResourceProgressDialog = new ProgressDialog(MainActivity.this);
			mResourceProgressDialog.setTitle(getString(R.string.resource_install));
			mResourceProgressDialog.setCancelable(false);
			mResourceProgressDialog.setIndeterminate(true);
			mResourceProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mResourceProgressDialog.setProgressNumberFormat(null);
			mResourceProgressDialog.setProgressPercentFormat(null);
			mResourceProgressDialog.show();
			// Closing the dialog shows the first-run guide when isFirstIntoGuide is true; that
			// field is re-read from preferences in onPostExecute.
			mResourceProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if(isFirstIntoGuide)
					{
						showKnownTipView();
					}

				}
			});
		}

		@Override
		protected void onPostExecute(Void param) {
			// Dismissing the dialog is what triggers the guide, so the install ends before the
			// guide can appear.
			if(mResourceProgressDialog != null)
			{
				mResourceProgressDialog.dismiss();
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Begin...");

			isFirstIntoGuide = SharedPreferencesUtils.getBoolean(MainActivity.this,"AppStartInfo","isFirstIntoGuide",true);
			// 100 is set only by unzipResources after every entry was written. Anything else, 1
			// when the asset was empty or the folder could not be created or 3 after an exception,
			// stores false, which onNewIntent and onResume read as not installed.
			if(CommonVariables.gInstallDirectResourcesFiles == 100)
			{
				SharedPreferencesUtils.putBoolean(MainActivity.this,"AppStartInfo","installDirectResult",true);
				// The forward happens only after a successful install, so the print or fax screen
				// opens with resources in place.
				if(CommonVariables.gIsJumpFromOutsideApp) {
					Intent intent = getIntent();
					Intent intent_from_otherApp = null;
					String strFlag = intent.getStringExtra("file_preview_mode");
					switch(strFlag){
						case "print":
							intent_from_otherApp = new Intent(MainActivity.this, ActivityFuncPrint.class);
							break;
						case "fax":
							intent_from_otherApp = new Intent(MainActivity.this, ActivityFuncFax.class);
							break;
					}

					ActivityUtils.sendIntentData(intent_from_otherApp, intent);
					startActivity(intent_from_otherApp);
				}
			}
			else
			{
				SharedPreferencesUtils.putBoolean(MainActivity.this,"AppStartInfo","installDirectResult",false);
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "devlog_8" + "InstallResourcesTask完成, gInstallDirectResourcesFiles:" + CommonVariables.gInstallDirectResourcesFiles);

			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
			CommonVariables.gInstallDirectResourcesFiles = 55;
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "devlog_8" + "InstallResourcesTask进行中, gInstallDirectResourcesFiles:" + CommonVariables.gInstallDirectResourcesFiles);

		}

		@Override
		protected Void doInBackground(String... param) {
			// Runs on the worker thread; installDirectResult is stored false before unzipping, so
			// an interrupted install is never taken as complete.
			try
			{
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "InstallResourcesTask" + "开始");
				CommonVariables.gInstallDirectResourcesFiles = 1;
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "devlog_8" + "InstallResourcesTask开始, gInstallDirectResourcesFiles:" + CommonVariables.gInstallDirectResourcesFiles);

				SharedPreferencesUtils.putBoolean(MainActivity.this,"AppStartInfo","installDirectResult",false);
				String pathName = param[0];
				unzipResources(pathName);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			}
			return null;
		}

		/**
		 * Streams Resources.zip entry by entry into pathName, creating parent folders as needed
		 * and syncing each file to storage before closing it. On success it sets 100 and stores
		 * installDirectResult true; any exception sets 3 and stores false.
		 */
		private void unzipResources(String pathName) throws IOException {
			ZipInputStream in = null;
			try
			{
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
				String resourcesZipFileName = "Resources.zip";
				File p = new File(pathName);
				// Uses the application context stored in onCreate, so it does not depend on the
				// activity's state.
				AssetManager am = mAppContext.getAssets();
				if (am != null) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()  + "am != null");
					InputStream am_in = am.open(resourcesZipFileName);
					in = new ZipInputStream(am_in);
					int size = in.available();
					if(size == 0)
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "DirectOffice" + "资源文件无效");
						return;
					}

				}
				else
				{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()  + "am == null");
				}

				p.mkdirs();     // the target directory must exist before extracting
				// Creation failure leaves the state at 1, which onPostExecute treats as not
				// installed.
				if (!p.exists()) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建DirectOffice资源文件存储目录失败");
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "devlog_8" + "InstallResourcesTask失败, gInstallDirectResourcesFiles:" + CommonVariables.gInstallDirectResourcesFiles);

					return;
				}

				ZipEntry entry = null;
				// getNextEntry returns null after the last entry; each inner read returns -1 at
				// the end of the current entry, not of the whole zip.
				while ((entry = in.getNextEntry()) != null) {
					String fileName = entry.getName();
					FileOutputStream out = null;
					BufferedOutputStream Bout = null;

					// Entry names are relative paths joined to the target folder, so the zip's
					// folder structure is rebuilt under it.
					File fileTxt = new File(p, fileName);

					// create parent directories if they do not exist
					fileTxt.getParentFile().mkdirs();
					// Directory entries only get their parent folders created above; files are
					// written below.
					if (!entry.isDirectory()) {
						out = new FileOutputStream(fileTxt);
						Bout = new BufferedOutputStream(out);
						try {
							// Reads up to 1024 bytes at a time and writes only the count actually
							// read.
							byte[] buffer = new byte[1024];
							int count;
							while ((count = in.read(buffer)) != -1) {
								Bout.write(buffer, 0, count);
							}
							Bout.flush();
						} finally {
							try {
								// Flushed first so the buffered bytes reach the file, then synced
								// so they are on storage before the install is marked complete;
								// the buffered stream is closed even if the sync fails.
								out.getFD().sync();
							} finally {
								Bout.close();
							}
						}
						// getNextEntry also closes an open entry itself, so directory entries need
						// no explicit close.
						in.closeEntry();
					}
				}
				in.close();
				// Reached only after every entry was written without an exception.
				CommonVariables.gInstallDirectResourcesFiles = 100;
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"安装DirectOffice资源文件成功");
				SharedPreferencesUtils.putBoolean(MainActivity.this,"AppStartInfo","installDirectResult",true);
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "devlog_8" + "InstallResourcesTask完成, gInstallDirectResourcesFiles:" + CommonVariables.gInstallDirectResourcesFiles);

			}
			catch(Exception e)
			{
				e.printStackTrace();
				// 3 marks a failed install; onPostExecute then stores false.
				CommonVariables.gInstallDirectResourcesFiles = 3;
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
				SharedPreferencesUtils.putBoolean(MainActivity.this,"AppStartInfo","installDirectResult",false);
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "devlog_8" + "InstallResourcesTask失败, gInstallDirectResourcesFiles:" + CommonVariables.gInstallDirectResourcesFiles);

			}
			finally
			{
				// The stream is closed on every path, including the early returns above.
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

    //连接模式: 0->WIFI_MODE / 1->SOFT_AP_MODE / 2->WIFI_DIRECT_MODE
    public class updateAPPCurrentUsePrinterConnectStatus extends Thread {
        /**
         * Loop that keeps gAPPCurrentUsePrinterConnectStatus current and posts redraws until
         * another screen is recorded as running or USB printing starts. Each pass strips quotes
         * from the system SSID, then by mode: Wi-Fi Direct redraws every 2 s; on the app's
         * network, hotspot mode follows the supplicant state every 5 s and router mode probes the
         * printer IP, with one retry after 1 s, every 5 s; on another network the printer is
         * marked disconnected every 2 s. Redraws are skipped while a search runs.
         */
        @Override
        public void run() {
            super.run();
            try{
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...", "log_print_ui_printermanager");
                // Set on entry and cleared on both exit paths below.
                isUpdatePrinterStatusThreadOpen = true;
                boolean mLoop1=true;
                do{
                    // Reference comparison with the literal stored by onCreate and onRestart;
                    // another screen storing its own name ends the loop on the next pass.
                    if(CommonVariables.gAPPCurrentRunningUI!="MainActivity"){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"退出来自->MainActivity 的'更新打印机连接状态(updateAPPCurrentUsePrinterConnectStatus)'线程", "log_print_ui_printermanager");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...", "log_print_ui_printermanager");
                        isUpdatePrinterStatusThreadOpen = false;
                        mLoop1=false;
                        break;
                    }
                    // USB printing needs no network polling, so the loop ends and updateUSBModeUI
                    // starts a new one when USB mode ends.
                    if(CommonVariables.gUSBPrintUsingStates){
                        isUpdatePrinterStatusThreadOpen = false;
                        mLoop1=false;
                        break;
                    }
                    if(!CommonVariables.gUSBPrintUsingStates) {
                        //去掉System当前连接的SSID中的引号
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤前)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID+"(size:"+CommonVariables.gSystemCurrentSSID.length()+")", "log_print_ui_printermanager");
                        // Each double quote becomes a space and trim removes the ones at the ends:
                        // the name Home in quotes becomes Home, while a quote inside a name
                        // becomes a space.
                        CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.replace('"',' ').trim();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤后)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID+"(size:"+CommonVariables.gSystemCurrentSSID.length()+")", "log_print_ui_printermanager");
                        // Wi-Fi Direct is checked before the SSID comparison, so its connection
                        // flag is never changed by this loop.
                        if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC +", mIxteMexDevicesPresenter:" +String.valueOf(mIxteMexDevicesPresenter) + ", 打印机连接模式为:WIFI_DIRECT_MODE", "log_print_ui_printermanager");
                            if(!mSearchingPrintDevicesBooleaan){
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始", "log_print_ui_printermanager");
                                updateUIHandler.sendEmptyMessage(0);
                            }
                            Thread.sleep(2000);
                        }else if ((CommonVariables.gAPPCurrentSSID!=null) && (CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID))) {//APP与System连接的SSID相同
                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                // Hotspot mode: the printer is the network, so a COMPLETED
                                // association means connected.
                                if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                } else {
                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                }
                                if(!mSearchingPrintDevicesBooleaan){
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始", "log_print_ui_printermanager");
                                    updateUIHandler.sendEmptyMessage(0);
                                }
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前正在使用的目标打印机 连接模式为:SOFT_AP_MODE" + "，休眠5秒后再进行打印机连接状态检测.", "log_print_ui_printermanager");
                                Thread.sleep(5000);
                            } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC +", mIxteMexDevicesPresenter:" +String.valueOf(mIxteMexDevicesPresenter), "log_print_ui_printermanager");
                                // The probe needs a known IP and the presenter; without them only
                                // the redraw and the pause happen and the previous flag remains.
                                if (CommonVariables.gAPPCurrentUsePrinterIPOrMAC != null && CommonVariables.gAPPCurrentUsePrinterIPOrMAC.length() > 0 && mIxteMexDevicesPresenter != null) {
                                    if (mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC)) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已搜索打印机.", "log_print_ui_printermanager");
                                        if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的打印机处于'已连接状态'.", "log_print_ui_printermanager");
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                        } else {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的打印机处于'未连接状态'.", "log_print_ui_printermanager");
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                        }
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功(gAPPCurrentUsePrinterConnectStatus:true", "log_print_ui_printermanager");
                                    }else{//未搜索到打印机,1秒后重试一次
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未搜索到打印机.", "log_print_ui_printermanager");
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;

                                        Thread.sleep(1000);
                                        if (mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC)) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已搜索打印机.", "log_print_ui_printermanager");
                                            if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的打印机处于'已连接状态'.", "log_print_ui_printermanager");
                                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                            } else {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的打印机处于'未连接状态'.", "log_print_ui_printermanager");
                                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                            }
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功(gAPPCurrentUsePrinterConnectStatus:true", "log_print_ui_printermanager");
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接失败(gAPPCurrentUsePrinterConnectStatus:false", "log_print_ui_printermanager");
                                        }else{
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未搜索到打印机.", "log_print_ui_printermanager");
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接失败(gAPPCurrentUsePrinterConnectStatus:false", "log_print_ui_printermanager");
                                        }
                                    }
                                }
                                if(!mSearchingPrintDevicesBooleaan){
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterConnectMode(0->WIFI_MODE/1->SOFT_AP_MODE):" + CommonVariables.gAPPCurrentUsePrinterConnectMode+", gAPPCurrentPrinterUseWiFiSSID:" + CommonVariables.gAPPCurrentPrinterUseWiFiSSID+", CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName+", CommonVariables.gAPPCurrentUsePrinterIPOrMAC:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC, "log_print_ui_printermanager");
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始", "log_print_ui_printermanager");
                                    updateUIHandler.sendEmptyMessage(0);
                                }
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前正在使用的目标打印机 连接模式为:WIFI_MODE" + "，休眠5秒后再进行打印机连接状态检测.", "log_print_ui_printermanager");
                                Thread.sleep(5000);
                            } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC +", mIxteMexDevicesPresenter:" +String.valueOf(mIxteMexDevicesPresenter) + ", 打印机连接模式为:WIFI_DIRECT_MODE", "log_print_ui_printermanager");
                                // Unreachable for mode 2, which the first branch of this pass
                                // already handles.
                                Thread.sleep(30000);
                            }
                        } else {//APP与System连接的SSID不同
                            // Different networks: for any mode except Wi-Fi Direct the printer
                            // cannot be reached, so it is marked disconnected.
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(APP与System连接的SSID不同, 来自->" + CommonVariables.gAPPCurrentRunningUI + ")System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID, "log_print_ui_printermanager");
                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC +", mIxteMexDevicesPresenter:" +String.valueOf(mIxteMexDevicesPresenter) + ", 打印机连接模式为:WIFI_DIRECT_MODE", "log_print_ui_printermanager");
                                Thread.sleep(30000);
                            } else {
                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                if(!mSearchingPrintDevicesBooleaan) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始", "log_print_ui_printermanager");
                                    updateUIHandler.sendEmptyMessage(0);
                                }
                                Thread.sleep(2000);
                            }
                        }
                    }
                }while(mLoop1);

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...", "log_print_ui_printermanager");
            }catch(Exception e){
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)Exit...", "log_print_ui_printermanager");
                e.printStackTrace();
            }
        }
    }

    //读取联系人及群组, 写入数据库
    public class ReadWriteContactsThread extends Thread {
        /**
         * Copies contacts and groups into the app database through Contacts, using the helper and
         * database fields, which only CheckDefaultPassword assigns.
         */
        @Override
        public void run() {
            super.run();
            try{
                Contacts contacts = new Contacts();
                contacts.setHelper(myCustomDBHelp);
                contacts.setSQL(mySQL);
                contacts.readWriteContactsInDB(MainActivity.this);
                contacts.readWriteGroupInDB(MainActivity.this);
            }catch(Exception e){
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
            }
        }
    }

    //打开Wi-Fi(最多等待10秒), 然后搜索SOFT_AP模式的打印机
    public class searchSoftAPPrinterDevicesThread extends Thread {
        @Override
        public void run() {
            super.run();
            try{
                PTWifiManager manager = new PTWifiManager(getApplicationContext());
                manager.openDeviceWIFI();
                // Labelled block: reaching ENABLED breaks out of it to the search below; ten polls
                // without it, or an exception, return and skip the search.
                waitForWifiEnabled: {
                    try{
                        int mWaitCount = 0;
                        do{
                            Thread.sleep(1000L);
                            manager.getWifiState();
                            mWaitCount++;
                            if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                            } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                            } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                            } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                                // Leaves the labelled block only, so the code after it runs.
                                break waitForWifiEnabled;
                            }
                        }while(mWaitCount < 10);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call showAlertDialogHandler.sendEmptyMessage(0)，开始");
                        return;
                    }catch(Exception e){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        e.printStackTrace();
                        return;
                    }
                }
                // Searching needs a known printer name. A null mIxteMexDevicesPresenter
                // throws here, and the exception is only printed.
                if (CommonVariables.gAPPCurrentUsePrinterName != null) {
                    mIxteMexDevicesPresenter.getSoftAPPrinterStatus(CommonVariables.gAPPCurrentUsePrinterName);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前SSID:" + CommonVariables.gSystemCurrentSSID);
                    mIxteMexDevicesPresenter.searchWifiPrinterDevices();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Started by the OK button of showDialog type 1: turns Wi-Fi on and waits up to 8 one-second
     * polls. If Wi-Fi never comes up the search is dropped, and when Wi-Fi is fully off the search
     * count and timer are reset. Otherwise it runs the Bonjour search when required and the
     * soft-AP search, then, if the app is in front and the printer list can open, clears the
     * search count and posts message 0.
     */
    public class ixteMexDevicesThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // The wrapper both switches Wi-Fi on and refreshes the state read in the loop.
                PTWifiManager PTWifiManager = new PTWifiManager(getApplicationContext());
                PTWifiManager.openDeviceWIFI();
                int twiCount = 0;
                // Set once Wi-Fi reports the enabled state within the wait loop
                boolean wifiOpened = false;
                try {
                    do {
                        Thread.sleep(1000);
                        PTWifiManager.getWifiState();
                        twiCount += 1;
                        if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                        } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                        } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                        } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                            wifiOpened = true;
                            break;
                        }
                    } while (twiCount < 8);
                    // Timed out: the running flag is cleared first so the status thread resumes
                    // its redraws.
                    if (!wifiOpened) {
                        mSearchingPrintDevicesBooleaan = false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call showAlertDialogHandler.sendEmptyMessage(0)，开始");
                        if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                            // Reset to zero rather than decremented, so any other counted search
                            // is treated as finished too.
                            CommonVariables.gSearchingPrintDevicesCount = 0;

                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            // 11000 ms, the same 11-second value onRestart stores.
                            CommonVariables.gSearchingPrintTime = 11000;
                        }
                        return;
                    }
                } catch (Exception e) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    e.printStackTrace();
                    return;
                }
                // 启动搜索打印机
                IxteMexDevicesPresenter IxteMexDevices = new IxteMexDevicesPresenter(getApplicationContext());
                // The utility decides from the current network whether a Bonjour search is needed
                // before the soft-AP search.
                if (IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前SSID:" + CommonVariables.gSystemCurrentSSID + ", 需要启动搜索Bonjour打印机设备");
                    IxteMexDevices.searchBonjourPrinterDevices();
                }
                IxteMexDevices.searchSoftAPPrinterDevices();
                ixteMexDevicesBoolean = false;
                while (ixteMexDevicesBoolean) ;

                isJump = false;
                // Opening the printer list only makes sense with the app in front.
                if (!CommonFunction.isBackground(MainActivity.this)) {
                    // 判断是那个Activity
                    boolean UIConfirmFlag = CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null);
                    if (UIConfirmFlag == true) {
                        mSearchingPrintDevicesBooleaan = false;
                        // The search is considered finished once the printer list opens, so the
                        // strip leaves the searching state on the next redraw.
                        CommonVariables.gSearchingPrintDevicesCount = 0;
                        isJump = true;
                        // 即使System当前SSID是printerSoftAP名称也Jump到
                        boolean System_CurrentSSID_isPrinterSoftAP_Boolean = CommonVariables.gSystemCurrentSSIDisPrinterSoftAP;
                        // Jump到
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)");
                        updateUIHandler.sendEmptyMessage(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Endless poller started in onCreate that refreshes gSystemCurrentSSID and its supplicant
     * state and classifies the current network. It pauses only after seeing a printer-hotspot name
     * and ends only through an exception or the process exit in onDestroy.
     */
    private class getCurrentSSIDThread extends Thread {
        public void run() {
            super.run();
            try {
                while (true) {
                    com.pt.mobileapp.presenter.wifi.PTWifiManager PTWifiManager = new com.pt.mobileapp.presenter.wifi.PTWifiManager(MainActivity.this);
                    // A new wrapper each pass reads fresh system Wi-Fi information.
                    CommonVariables.gSystemCurrentSSID = PTWifiManager.getSSID();
                    // The supplicant state text reads COMPLETED once association and
                    // authentication have finished; other code compares it case-insensitively with
                    // "completed".
                    CommonVariables.gSystemCurrentSSIDConnectState = PTWifiManager.getWifiInfo().getSupplicantState().toString();
                    // 容错处理，ssid是双引号包括的
                    if (CommonVariables.gSystemCurrentSSID.indexOf('"') == 0) {
                        CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.substring(1, CommonVariables.gSystemCurrentSSID.length() - 1);
                    }
                    // A second strip removes a second pair of quotes; for a singly quoted name it
                    // changes nothing.
                    if (CommonVariables.gSystemCurrentSSID.indexOf('"') == 0) {
                        CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.substring(1, CommonVariables.gSystemCurrentSSID.length() - 1);
                    }
                    // 判断
                    if (CommonVariables.gSystemCurrentSSID == "" || CommonVariables.gSystemCurrentSSID.equals("")
                            || CommonVariables.gSystemCurrentSSID.contains("unknown ssid") || CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")) {
                        // Empty, unknown and "0x"-containing names are classed with printer
                        // hotspots, so the scan button treats them as no usable ordinary network.
                        CommonVariables.gSystemCurrentSSIDisPrinterSoftAP = true;
                    } else if (CommonVariables.gSystemCurrentSSID.toUpperCase().contains("AURORA-AP-") || CommonVariables.gSystemCurrentSSID.toUpperCase().contains("DIRECT-")) {
                        // Names are upper-cased before matching, so "direct-xy" counts too; only
                        // this branch sleeps 2 s, while the others poll again at once.
                        CommonVariables.gSystemCurrentSSIDisPrinterSoftAP = true;
                        Thread.sleep(2000);
                    } else {
                        CommonVariables.gSystemCurrentSSIDisPrinterSoftAP = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
        }
    }

    /**
     * Refreshes the printer status bar from the current printer connection state, mode and network name.
     */
    public class UpdateUIHandler extends Handler {

        /**
         * Message 0 is the general redraw from the shared state, 1 forces the searching state, and
         * 2 shows the USB printer as connected.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "gAPPCurrentUsePrinterConnectMode(0->WIFI_MODE/1->SOFT_AP_MODE):" + CommonVariables.gAPPCurrentUsePrinterConnectMode
                        + ", gAPPCurrentPrinterUseWiFiSSID:" + CommonVariables.gAPPCurrentPrinterUseWiFiSSID
                        + ", CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName
                        + ", CommonVariables.gAPPCurrentUsePrinterIPOrMAC:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC,
                        "log_print_ui_printermanager");
                switch (msg.what) {
                    case 0:
                        // Connected: the flag wins over the SSIDs; the disconnect counter resets
                        // and the strip shows searching while a search is counted, connected
                        // otherwise.
                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus == true) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                    + "switch->case 0, if(true), APP当前使用的打印机连接状态(gAPPCurrentUsePrinterConnectStatus):" + CommonVariables.gAPPCurrentUsePrinterConnectStatus,
                                    "log_print_ui_printermanager");
                            CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
                            //如果正在搜索打印机
                            if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                        + "switch->case 0, if(true)，if(>0), 正在搜索打印机, 打印机状态栏 显示搜索打印机图标",
                                        "log_print_ui_printermanager");
                                setPrinterStatus(PRINTER_STATUS_SEARCHING);
                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                setPrinterName();
                            }
                            else//如果不正在搜索打印机
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                        + "switch->case 0, if(true)， else(<=0), 不在搜索打印机, 打印机状态栏 不显示搜索打印机图标，并设置 显示连接成功，setPrinterStatus(PRINTER_STATUS_CONNECTED)",
                                        "log_print_ui_printermanager");
                                setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                setPrinterName();
                            }
                        }
                        else//如果APP当前使用的打印机连接状态为false，即没连接
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                            + "switch->case 0, else(false), APP当前使用的打印机连接状态(gAPPCurrentUsePrinterConnectStatus):" + CommonVariables.gAPPCurrentUsePrinterConnectStatus,
                                    "log_print_ui_printermanager");

                            // Not connected but a printer is known: the SSIDs decide between
                            // disconnected and searching.
                            if (CommonVariables.gAPPCurrentUsePrinterName != null)
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                        + "switch->case 0, else(false)，if(!=null), APP当前使用的打印机名称(gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName,
                                        "log_print_ui_printermanager");
                                // Both SSIDs must be present and non-empty for the comparisons
                                // below; otherwise only Wi-Fi Direct mode redraws.
                                if (CommonVariables.gSystemCurrentSSID != null
                                        && CommonVariables.gAPPCurrentSSID != null
                                        && !CommonVariables.gSystemCurrentSSID.isEmpty()
                                        && !CommonVariables.gAPPCurrentSSID.isEmpty())
                                {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                            + "switch->case 0, else(false)，if(!=null), if(!=null), 系统当前SSID(gSystemCurrentSSID)/APP当前SSID(gAPPCurrentSSID) !=null",
                                            "log_print_ui_printermanager");
                                    // Same network in hotspot or Wi-Fi Direct mode: the flag is
                                    // false in this branch, so the strip shows disconnected.
                                    if (CommonVariables.gSystemCurrentSSID.equals(CommonVariables.gAPPCurrentSSID)
                                            && CommonVariables.gAPPCurrentUsePrinterConnectMode != 0) {
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                    + "switch->case 0, else(false)，if(!=null), if(!=null), 打印机连接模式为:SOFT_AP_MODE",
                                                    "log_print_ui_printermanager");
                                            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus == false) {
                                                setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                                setPrinterName();
                                            } else {
                                                setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                                setPrinterName();
                                            }

                                        } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                    + "switch->case 0, else(false)，if(!=null), if(!=null), 打印机连接模式为:WIFI_DIRECT_MODE",
                                                    "log_print_ui_printermanager");
                                            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus == false) {
                                                setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                                setPrinterName();
                                            } else {
                                                setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                                setPrinterName();
                                            }

                                        }
                                    }
                                    else
                                    {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                + "switch->case 0, else(false)，if(!=null), if(!=null), 打印机连接模式为:WIFI_MODE",
                                                "log_print_ui_printermanager");
                                        // Router mode, or different SSIDs: either name containing
                                        // the other counts as the same network. A counted search
                                        // shows searching; otherwise the first message 0 after
                                        // entering shows disconnected at once, and later ones show
                                        // it only after more than 10 consecutive misses, roughly a
                                        // minute at the status thread's router-mode pace.
                                        if(CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)
                                                || CommonVariables.gAPPCurrentSSID.contains(CommonVariables.gSystemCurrentSSID))
                                        {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                    + "switch->case 0, else(false)，if(!=null), if(!=null), 打印机连接模式为:WIFI_MODE",
                                                    "log_print_ui_printermanager");
                                            if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                                + "switch->case 0, else(false)，if(!=null), if(!=null), 正在搜索打印机",
                                                        "log_print_ui_printermanager");
                                                setPrinterName();
                                                setPrinterStatus(PRINTER_STATUS_SEARCHING);
                                                CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
                                            } else//如果不正在搜索打印机
                                            {
                                                // Counts consecutive misses; the connected branch
                                                // and a running search reset it.
                                                CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency++;
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                                + "switch->case 0, else(false)，if(!=null), if(!=null), 不在搜索打印机，断连频率为(gAPPCurrentUsePrinterDisconnectFrequency):" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency,
                                                        "log_print_ui_printermanager");
                                                if (CommonVariables.isFirstTimeEnterCurrentUI == true)//如果属于从欢迎界面进入主界面
                                                {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                                    + "switch->case 0, else(false)，if(!=null), if(!=null), 属于从欢迎界面进入主界面, 打印机状态栏 显示 打印机已断开连接",
                                                            "log_print_ui_printermanager");
                                                    setPrinterName();
                                                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                                } else {
                                                    if (CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency > 10)//如果断连频率 > 10
                                                    {
                                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                                + "switch->case 0, else(false)，if(!=null), if(!=null), 不属于从欢迎界面进入主界面，断连频率为(gAPPCurrentUsePrinterDisconnectFrequency >10), 打印机状态栏 显示 打印机已断开连接",
                                                                "log_print_ui_printermanager");
                                                        setPrinterName();
                                                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                                    }
                                                }

                                            }
                                        }
                                        else
                                        {
                                            // The SSIDs do not overlap: disconnected at once,
                                            // without counting misses.
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                            + "系统当前连接的SSID(gSystemCurrentSSID:" + CommonVariables.gSystemCurrentSSID
                                                            + ") != APP当前连接的SSID(gAPPCurrentSSID:" + CommonVariables.gAPPCurrentSSID + ")"
                                                            + ", 打印机状态栏 显示 打印机已断开连接"
                                                    ,
                                                    "log_print_ui_printermanager");
                                            setPrinterName();
                                            setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        }
                                    }
                                }//如果获取到的SSID为null或空
                                else
                                {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                            + "switch->case 0, else(false)，if(!=null), if(==null), 系统当前SSID(gSystemCurrentSSID)/APP当前SSID(gAPPCurrentSSID) ==null",
                                            "log_print_ui_printermanager");
                                    // Without SSIDs only Wi-Fi Direct mode, which does not depend
                                    // on them, redraws; the flag is false here, so it shows
                                    // disconnected.
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus == false) {
                                            setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                            setPrinterName();
                                        } else {
                                            setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                            setPrinterName();
                                        }
                                    }
                                }
                            }
                            else//如果APP当前使用的打印机名称为null
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                + "switch->case 0, else(false)，if(==null), APP当前使用的打印机名称(gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName,
                                        "log_print_ui_printermanager");
                                // No printer known: the strip shows the add-printer state, and the
                                // icon and label are reset only when no search is running or
                                // counted.
                                if(mSearchingPrintDevicesBooleaan)
                                {
                                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                                }
                                else
                                {
                                    if(CommonVariables.gSearchingPrintDevicesCount > 0)
                                    {
                                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                                    }
                                    else
                                    {
                                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        mPrinterViewTextView.setText(getString(R.string.actionbar_add_printer));
                                    }
                                }
                            }
                        }

                        // Cleared after the first message 0, so every later miss goes through the
                        // counter.
                        CommonVariables.isFirstTimeEnterCurrentUI = false;
                        break;
                    // Forces the searching state; the label and icon stay as they were.
                    case 1: {
                        setPrinterStatus(PRINTER_STATUS_SEARCHING);
                    }
                    break;
                    // USB printing: shows connected with the USB printer's name instead of a
                    // network address.
                    case 2: {
                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                        mPrinterViewTextView.setText(CommonVariables.gUSBPrinterName);
                    }
                    break;
                    default:
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Main-thread steps of the hotspot and router-setup flows, chosen by message code: 1 hotspot
     * joined, 2 join failed, 3 connecting dialog, 4 scan-flow setup finished, 5 waiting dialog, 6
     * and 13 scan-flow password prompts, 7 printer on another network, 8 setup failed, 9 hotspot
     * offered as network, 10 More-flow network prompt, 11 send credentials, 14 More-flow success,
     * 15 router search, 16 not found, 17 found, 18 series error.
     */
    public class HanderNew extends Handler {
        AlertDialog.Builder builder4;
        /**
         * Waiting dialog created by message 5; later messages close it through this field.
         */
        AlertDialog dialog4;
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Hotspot joined: the connecting dialog closes, and for request code 0 the printer
                // Wi-Fi setup state ends; then the strip shows connected directly or falls back to
                // a full redraw.
                case 1:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 1, 连接成功." );
                    // The More flow may have no connecting dialog, hence the null check; the scan
                    // path below expects it to exist.
                    if (mRequestCode == 2) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "更多->配网, 连接成功." );
                        if (mQRWifidirectDialog != null) {
                            mQRWifidirectDialog.dismiss();
                            CommonVariables.gIsShowQRWifidirectDialog = false;
                        }

                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫一扫->直连, 连接成功." );
                        if (mRequestCode == 0)
                            CommonVariables.gIsSettingPrinterWifi = false;
                        mQRWifidirectDialog.dismiss();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }

                    // ixteMexDevicesThread1 set the flag from the supplicant state before posting
                    // this message.
                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                        setPrinterName();
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始" );
                        updateUIHandler.sendEmptyMessage(0);
                    }

                    break;

                // Join failed or timed out. Setting qRCodeWifiSSIDSuccess to 2 also releases
                // checkPrinterConnectedThread's wait. A failure dialog names the hotspot, links to
                // Wi-Fi settings and offers a retry.
                case 2:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 2, " );
                    CommonVariables.qRCodeWifiSSIDSuccess = 2;
                    if (mRequestCode == 2) {
                        if(dialog4 != null)
                            dialog4.dismiss();
                        if (mQRWifidirectDialog != null) {
                            mQRWifidirectDialog.dismiss();
                            CommonVariables.gIsShowQRWifidirectDialog = false;
                        }
                    }
                    else {
                        mQRWifidirectDialog.dismiss();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    CommonVariables.gConnectedToast = false;
                    LayoutInflater inflater00 = LayoutInflater.from(MainActivity.this);
                    View connectAP0Layout = inflater00.inflate(R.layout.connect_ap_fail_dialog, null);
                    Button mButtonCancle = (Button) connectAP0Layout.findViewById(R.id.popup_window_cancel_btn);
                    TextView mTextView0 = (TextView) connectAP0Layout.findViewById(R.id.textView0);
                    TextView mTextView00 = (TextView) connectAP0Layout.findViewById(R.id.textView00);
                    Button mButtonReConnect = (Button) connectAP0Layout.findViewById(R.id.popup_window_connect_btn);
                    mTextView00.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    // The hotspot name is shown on its own line in brackets below the failure
                    // text.
                    mTextView0.setText(getString(R.string.setting_wifi_connect_ap_fail)+"\n"+"("+CommonVariables.qRCodeWifiSSID+")");

                    CommonVariables.gConnectedToast = false;
                    final AlertDialog  dialog18 = new AlertDialog.Builder(MainActivity.this)
                            .setView(connectAP0Layout).setCancelable(false)
                            .create();
                    dialog18.show();

                    mButtonCancle.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog18.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;

                        }
                    });
                    mTextView00.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    });
                    // Retry resets the outcome flags and qRCodeWifiSSIDSuccess first, so the
                    // waiting threads do not read the old failure.
                    mButtonReConnect.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog18.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;

                            // Request codes 0 and 1 show the connecting dialog and join again, and
                            // 1 also restarts the printer check; code 2 shows the waiting dialog
                            // and always restarts the check.
                            if (mRequestCode == 1 || mRequestCode == 0) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(3)，开始");
                                handler.sendEmptyMessage(3);
                                CommonVariables.gCurrentSSID  = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                new connectWIFIThread().start();
                                if (mRequestCode == 1) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入判断打印机是否连接成功 ");
                                    new checkPrinterConnectedThread().start();
                                }
                            }
                            else if (mRequestCode == 2) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(5)，开始");
                                handler.sendEmptyMessage(5);
                                CommonVariables.gCurrentSSID  = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                new connectWIFIThread().start();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入判断打印机是否连接成功 ");
                                new checkPrinterConnectedThread().start();
                            }
                        }
                    });
                    break;
                // Shows the non-cancellable connecting dialog once; gIsShowQRWifidirectDialog
                // prevents a second copy until a later message closes it.
                case 3:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 3, " );
                    if (!CommonVariables.gIsShowQRWifidirectDialog) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未检测到'正在连接提示框'，需要弹出.");
                        CommonVariables.gIsShowQRWifidirectDialog = true;
                        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                        View connectAPLayout = inflater.inflate(R.layout.connect_ap_dialog, null);
                        TextView mTextView = (TextView) connectAPLayout.findViewById(R.id.connect_ap_content);

                        SimpleDraweeView view = (SimpleDraweeView) connectAPLayout.findViewById(R.id.connect_ap_waiting);
                        // Same animated image the status strip uses, addressed by numeric resource
                        // id.
                        Uri uri = Uri.parse("res://" + getPackageName() + "/2131230896");
                        DraweeController controller = Fresco.newDraweeControllerBuilder().
                                setAutoPlayAnimations(true).setUri(uri).build();
                        view.setController(controller);
                        mTextView.setText(getString(R.string.activity_printer_list_popup_connecting)+"..."+"\n"+CommonVariables.qRCodeWifiSSID);
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setView(connectAPLayout).setCancelable(false);
                        mQRWifidirectDialog = builder.create();
                        mQRWifidirectDialog.show();
                    }else{
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "检测到'正在连接提示框'，不需要弹出.");
                    }
                    break;
                // Scan-flow setup finished. The waiting dialogs close and setup ends; for request
                // 1 it calls exchangeWifiBeforeStartApp, asks the presenter to join mWifiSSIDName
                // with passStr, and starts the Bonjour search or, without an identifier, tells the
                // user to search by hand. Every path then shows the result dialog with a
                // countdown.
                case 4:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 4，打印机连接WiFi失败/配网失败.");

                    if(dialog4 != null)
                        dialog4.dismiss();

                    if (mQRWifidirectDialog != null) {
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    CommonVariables.gIsSettingPrinterWifi = false;

                    if (mRequestCode == 1) {
                        CommonFunction.exchangeWifiBeforeStartApp();
                        mIxteMexDevicesPresenter.wifiConnect(mWifiSSIDName, passStr);
                        // A null identifier means no automatic search can find the printer, so the
                        // user is asked to search manually.
                        if (CommonVariables.gBonjourName != null) {
                            new updateBonjourStatusThread().start();
                        } else {
                            //bonjour名为空时提示用户手动搜索打印机
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setMessage("您的固件版本不支持自动连接station，请升级固件，点击确定后，需要确认手机连接到之前配网的路由器，然后手动进行搜索打印机操作");
                            builder.setCancelable(false).setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }

                    // 弹出提示窗口
                    LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                    View successlayout = inflater.inflate(R.layout.seting_printer_to_wifi_success_dia, null);
                    TextView mTimer = (TextView) successlayout.findViewById(R.id.printer_to_wifi_success_dia_timer);
                    TextView mTitle = (TextView) successlayout.findViewById(R.id.printer_to_wifi_success_dia_title);
                    TextView mContent = (TextView) successlayout.findViewById(R.id.printer_to_wifi_success_dia_content);
                    Button mSureButton = (Button) successlayout.findViewById(R.id.printer_to_wifi_success_dia_sure);
                    mContent.setText(getString(R.string.msg_setting_case4_content_1) + mWifiSSIDName + getString(R.string.msg_setting_case4_content_2));

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    // CommonFunction builds and shows the dialog and runs the countdown text.
                    CommonFunction.showTimeCounterDia(builder, mTimer, successlayout);
                    break;
                /**
                 * 配网线程中弹出等待dialog
                 */
                case 5:
                    // Waiting dialog while credentials go to the printer; stored in dialog4 for
                    // later messages to close.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 5，");
                    LayoutInflater inflater5 = LayoutInflater.from(MainActivity.this);
                    View connectAPLayout5 = inflater5.inflate(R.layout.connect_ap_dialog, null);
                    TextView mTextView5 = (TextView) connectAPLayout5.findViewById(R.id.connect_ap_content);
                    mTextView5.setText(getString(R.string.msg_setting_case5_content_1)+"\n"+getString(R.string.setting_wifi_tip_content1)+mWifiSSIDName+getString(R.string.setting_wifi_tip_content2));
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) connectAPLayout5.findViewById(R.id.connect_ap_waiting);
                    Uri uri = Uri.parse("res://" + getPackageName() + "/2131230896");
                    DraweeController controller = Fresco.newDraweeControllerBuilder().
                            setAutoPlayAnimations(true).setUri(uri).build();
                    simpleDraweeView.setController(controller);
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(MainActivity.this);
                    builder5.setView(connectAPLayout5).setCancelable(false);
                    dialog4 = builder5.create();
                    dialog4.show();
                    break;
                /**
                 * 弹出dialog,输入wifi密码
                 */
                case 6:
                    // Scan-flow password prompt, shown once thanks to gIsShowDialog. The SSID
                    // field starts with mWifiSSIDName, the checkbox toggles plain-text display,
                    // and continue, enabled by mPassTextTextChange, takes the edited SSID, starts
                    // httpPostThread and shows the waiting dialog.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 6，");
                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        if (dialog4 != null) {
                            dialog4.dismiss();
                        }

                        LayoutInflater mLayoutInfrater = LayoutInflater.from(MainActivity.this);
                        View mView = mLayoutInfrater.inflate(R.layout.setting_wifi_dialog, null);

                        mWifiSSID = (EditText) mView.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) mView.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) mView.findViewById(R.id.wifi_checkbox);
                        mGoOn = (TextView) mView.findViewById(R.id.go_on);

                        final TextView mCancel = (TextView) mView.findViewById(R.id.cancle_tv);
                        mWifiSSID.addTextChangedListener(new mPassTextTextChange());
                        mWifiPass.addTextChangedListener(new mPassTextTextChange());

                        mWifiPass.requestFocus();
                        mWifiCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    // After the input type changes the cursor is moved back to the
                                    // end of the text.
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });
                        mWifiSSID.setText(mWifiSSIDName);

                        final Dialog mDialog = new AlertDialog.Builder(MainActivity.this).setView(mView).setCancelable(false).create();
                        mDialog.show();
                        mGoOn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonVariables.gIsShowDialog = false;
                                mDialog.dismiss();
                                // The edited name replaces mWifiSSIDName before the POST, which
                                // reads it for the network name and cipher type.
                                mWifiSSIDName = mWifiSSID.getText().toString();

                                new httpPostThread().start();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(5)，开始");
                                handler.sendEmptyMessage(5);
                            }
                        });
                        mCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonVariables.gIsShowDialog = false;
                                CommonVariables.gIsSettingPrinterWifi = false;
                                mDialog.dismiss();
                            }
                        });
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;
                    /**
                     * 提示打印机当前连接的wifi与将要配置的wifi
                     */
                case 7:
                    // The printer already knows another network, gPrinterConnectedSSID. Confirm
                    // sends the credentials: directly for request 2, otherwise after a password
                    // prompt when the network has one. Cancel ends setup and closes the waiting
                    // dialog of the More flow.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 7，");

                    AlertDialog.Builder builder7 = new AlertDialog.Builder(MainActivity.this);
                    builder7.setMessage(getString(R.string.msg_setting_case4_content_1) + " " + CommonVariables.gPrinterConnectedSSID + " " + getString(R.string.msg_setting_case4_content_2) +
                            getString(R.string.msg_setting_case7_content_1) + " " + mWifiSSIDName + " " + getString(R.string.msg_setting_case4_content_2) +
                            getString(R.string.msg_setting_case7_content_2)).setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                            if (mRequestCode == 2 && dialog4 != null) {
                                dialog4.dismiss();
                            }
                        }
                    }).setPositiveButton(getString(R.string.msg_sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            if (mRequestCode == 2) {
                                new httpPostThread().start();
                            }else{
                                if (mConnectedWifiHasPassword) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(6)，开始");
                                    handler.sendEmptyMessage(6);
                                } else {
                                    new httpPostThread().start();
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "handler.sendEmptyMessage(5)，开始");
                                    handler.sendEmptyMessage(5);
                                }
                            }
                        }
                    }).setCancelable(false).create().show();
                    break;
                /**
                 * 配网失败弹出，可重新配网
                 */
                case 8:
                    // Setup failed. The title depends on the flow; retry resets the outcome flags
                    // and either reopens the More-flow network prompt (10) or repeats the hotspot
                    // join with both waiting threads.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 8，打印机连接WiFi失败/配网失败.");
                    if(dialog4 != null)
                        dialog4.dismiss();

                    LayoutInflater inflater8 = LayoutInflater.from(MainActivity.this);
                    View failLayout = inflater8.inflate(R.layout.seting_printer_to_wifi_fail_dia, null);
                    TextView msgTextTitle = (TextView) failLayout.findViewById(R.id.printer_to_wifi_fail_dia_title);
                    TextView mtips1 = (TextView) failLayout.findViewById(R.id.printer_to_wifi_fail_dia_tips1);
                    TextView mtips2 = (TextView) failLayout.findViewById(R.id.printer_to_wifi_fail_dia_tips2);
                    Button mCancle = (Button)failLayout.findViewById(R.id.printer_to_wifi_fail_dia_cancle_btn);
                    Button mRedo = (Button)failLayout.findViewById(R.id.printer_to_wifi_fail_dia_redo_btn);

                    if (mRequestCode == 2) {
                        msgTextTitle.setText(R.string.msg_connect_fail);
                    }else{
                        msgTextTitle.setText(R.string.msg_connect_fail1);
                    }

                    final Dialog dialog8 = new AlertDialog.Builder(MainActivity.this).setCancelable(false).setView(failLayout).create();
                    dialog8.show();
                    mCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog8.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });

                    mRedo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog8.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;

                            if (mRequestCode == 2) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(10)，开始");
                                handler.sendEmptyMessage(10);
                            } else {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(3)，开始");
                                handler.sendEmptyMessage(3);
                                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                new connectWIFIThread().start();
                                new checkPrinterConnectedThread().start();
                            }
                        }
                    });
                    break;
                /**
                 * 打印机连接wifi失败,提示去设置页面或重试
                 */
                case 9:
                    // The network to hand over is the printer hotspot itself. The user can open
                    // Wi-Fi settings from the link or arrow, or retry: request 1 re-reads the
                    // phone's network and joins the hotspot again, request 2 reopens the printer
                    // setup dialog.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 9");

                    if (mRequestCode == 2)
                        if(dialog4 !=null)
                            dialog4.cancel();

                    if (mRequestCode == 1 && mQRWifidirectDialog != null) {
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }

                    LayoutInflater inflater9 = LayoutInflater.from(MainActivity.this);
                    View mLayout = inflater9.inflate(R.layout.setting_printer_to_wifi_same_fail_dia,null);
                    final TextView mGoToSetting = (TextView) mLayout.findViewById(R.id.go_to_setting);
                    ImageView mArrow = (ImageView) mLayout.findViewById(R.id.tip_arrow);

                    AlertDialog mAlertDialog = new AlertDialog.Builder(MainActivity.this).setView(mLayout)
                            .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            }).setCancelable(false).setPositiveButton(R.string.msg_redo, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    if (mRequestCode == 1) {
                                        setConnectWIFIClose(false);
                                        setConnectWIFIResult(false);
                                        CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(3)，开始");
                                        handler.sendEmptyMessage(3);
                                        mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
                                        CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                        mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                        new connectWIFIThread().start();
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入判断打印机是否连接成功 ");
                                        new checkPrinterConnectedThread().start();
                                    }else if(mRequestCode == 2){
                                        mSettingDialog = CommonFunction.initAndshowPrinterSettingDialog(MainActivity.this,mSettingDialog);
                                    }
                                }
                            }).create();
                    mAlertDialog.show();
                    mGoToSetting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    mGoToSetting.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    });
                    mArrow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    });
                    break;

                // More-flow network prompt, shown once thanks to gIsShowDialog. Unlike message 6
                // it has a "no password" checkbox that clears and locks the password field and
                // enables next. Next joins the printer hotspot and starts both waiting threads;
                // without the checkbox, an empty password only shows a notice.
                case 10:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 10");

                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        CommonVariables.gSelectAPPFunctionType = "CONFIGUREWIFIPRINT";
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(更多配网)(提示框未弹出--->gIsShowDialog:false)");
                        LayoutInflater mLayoutInfrater10 = LayoutInflater.from(MainActivity.this);
                        View mView10 = mLayoutInfrater10.inflate(R.layout.setting_wifi_dialog1, null);
                        mWifiSSID1 = (EditText) mView10.findViewById(R.id.mwifi_name);
                        mWifiPass1 = (EditText) mView10.findViewById(R.id.editText_pwd);
                        mWifiCheck1 = (CheckBox) mView10.findViewById(R.id.wifi_checkbox);
                        final CheckBox mWifiHasPass = (CheckBox) mView10.findViewById(R.id.wifi_haspass);
                        mClose = (ImageButton) mView10.findViewById(R.id.close);
                        final TextView mGoToSetting10 = (TextView) mView10.findViewById(R.id.go_to_setting);
                        mGotoNext = (TextView) mView10.findViewById(R.id.next);

                        mWifiPass1.addTextChangedListener(new mPassTextTextChange());
                        mWifiSSID1.addTextChangedListener(new mPassTextTextChange());

                        // Checking "no password" bypasses the length rule of mPassTextTextChange
                        // by enabling next directly.
                        mWifiHasPass.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiHasPass.isChecked()) {
                                    mGotoNext.setTextColor(getResources().getColor(R.color.linkBlueColor));
                                    mGotoNext.setEnabled(true);
                                    mWifiPass1.setText("");
                                    mWifiPass1.setEnabled(false);
                                } else {
                                    mWifiPass1.setEnabled(true);
                                    mWifiPass1.requestFocus();
                                }
                            }
                        });
                        mWifiCheck1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck1.isChecked()) {
                                    mWifiPass1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass1.setSelection(mWifiPass1.getText().toString().length());
                                } else {
                                    mWifiPass1.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                                    mWifiPass1.setSelection(mWifiPass1.getText().toString().length());
                                }
                            }
                        });

                        // Pre-fills the phone's current network when it is real, fully connected
                        // and not the printer hotspot; otherwise the field is empty and focused.
                        if (!mWifiSSIDName.equals(CommonVariables.qRCodeWifiSSID) && !CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>")
                                && !CommonVariables.gSystemCurrentSSID.equals("")
                                && !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")
                                && CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                            mWifiSSID1.setText(mWifiSSIDName);
                            mWifiPass1.requestFocus();
                        } else {
                            mWifiSSID1.setText("");
                            mWifiSSID1.requestFocus();
                        }
                        final Dialog mDialog10 = new AlertDialog.Builder(MainActivity.this).setView(mView10).setCancelable(false).create();
                        mDialog10.show();

                        mGotoNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both next paths do the same work; only an unchecked box with an
                                // empty password is refused.
                                if (mWifiHasPass.isChecked()) {
                                    CommonVariables.gIsShowDialog = false;
                                    mDialog10.dismiss();
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(5)，开始");
                                    handler.sendEmptyMessage(5);

                                    mWifiSSIDName = mWifiSSID1.getText().toString();
                                    mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, MainActivity.this);
                                    setConnectWIFIClose(false);
                                    setConnectWIFIResult(false);
                                    CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                    CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gCurrentSSID :" + CommonVariables.gCurrentSSID);
                                    mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                    new connectWIFIThread().start();
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入判断打印机是否连接成功 ");
                                    new checkPrinterConnectedThread().start();
                                } else {
                                    // Without the no-password box an empty password is refused,
                                    // even though the watcher accepts length 0.
                                    if (mWifiPass1.getText().toString().length() != 0) {
                                        CommonVariables.gIsShowDialog = false;
                                        mDialog10.dismiss();
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(5)，开始");
                                        handler.sendEmptyMessage(5);

                                        mWifiSSIDName = mWifiSSID1.getText().toString();
                                        mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, MainActivity.this);
                                        setConnectWIFIClose(false);
                                        setConnectWIFIResult(false);
                                        CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                        CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gCurrentSSID :" + CommonVariables.gCurrentSSID);
                                        mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                        new connectWIFIThread().start();
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入判断打印机是否连接成功 ");
                                        new checkPrinterConnectedThread().start();
                                    } else {
                                        CommonVariables.gAPP_AlertDialog_PopupModel = 2;
                                        View mEnterPassView = LayoutInflater.from(MainActivity.this).inflate(R.layout.sending_data_complete, null);
                                        ImageButton mClose = (ImageButton) mEnterPassView.findViewById(R.id.sending_data_close);
                                        TextView mEnterPassMsg = (TextView) mEnterPassView.findViewById(R.id.sending_data_message);
                                        mEnterPassMsg.setText(getString(R.string.enter_pass));
                                        final Dialog dialog = new AlertDialog.Builder(MainActivity.this).setView(mEnterPassView).create();
                                        dialog.show();
                                        mClose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                }
                            }
                        });
                        mGoToSetting10.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                startActivity(intent);
                            }
                        });
                        mClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonVariables.gIsShowDialog = false;
                                mDialog10.dismiss();
                                CommonVariables.gIsSettingPrinterWifi = false;
                            }
                        });
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(更多配网)(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;

                // Sends the credentials with no further prompt.
                case 11:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 11");
                    new httpPostThread().start();
                    break;

                // Scan-flow password prompt built with the dialog's own buttons. Keeping the SSID
                // unchanged shows the waiting dialog and, 3 s later through SleepThread, message
                // 4; changing it stores the new name, posts the credentials and shows the waiting
                // dialog.
                case 13:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 13");
                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        if (dialog4 != null) {
                            dialog4.dismiss();
                        }

                        LayoutInflater mLayoutInfrater = LayoutInflater.from(MainActivity.this);
                        View mView = mLayoutInfrater.inflate(R.layout.setting_wifi_dialog, null);
                        mWifiSSID = (EditText) mView.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) mView.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) mView.findViewById(R.id.wifi_checkbox);

                        mWifiPass.requestFocus();
                        mWifiCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });

                        mWifiSSID.setText(mWifiSSIDName);
                        new AlertDialog.Builder(MainActivity.this).setView(mView).setCancelable(false)
                                .setPositiveButton(getString(R.string.msg_go_on),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                CommonVariables.gIsShowDialog = false;
                                                dialog.dismiss();
                                                // An unchanged SSID sends nothing to the printer on
                                                // this path.
                                                if (mWifiSSIDName.equals(mWifiSSID.getText().toString())) {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(5)，开始");
                                                    handler.sendEmptyMessage(5);
                                                    new SleepThread().start(); //3秒后弹窗
                                                } else {
                                                    mWifiSSIDName = mWifiSSID.getText().toString();
                                                    new httpPostThread().start();
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(3)，开始");
                                                    handler.sendEmptyMessage(5);
                                                }
                                            }
                                        }).setNegativeButton(getString(R.string.cancelScan_Title_Btn),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        CommonVariables.gIsShowDialog = false;
                                        dialog.dismiss();
                                        CommonVariables.gIsSettingPrinterWifi = false;
                                    }
                                }).create().show();

                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框已弹出--->gIsShowDialog:true)");
                    }
                    break;

                // Success dialog for the More flow; httpGetThread posts it on success and
                // CheckWiFiStateThread after ten misses. Every waiting dialog closes and, unless
                // the user cancelled the search, the dialog appears: next marks setup complete,
                // while the settings link marks it incomplete, clears stored data for the hotspot
                // and opens Wi-Fi settings.
                case 14:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 14");
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'更多配网成功跳转页面'提示框(更多配网)(提示框未弹出." );
                    if (dialog4 != null)
                        dialog4.dismiss();

                    if (mQRWifidirectDialog != null) {
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    // Closing the searching dialog also clears gIsShowDialog so the success dialog
                    // below may open.
                    if (SearchBonPrintDialog != null) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "关闭(如何未关闭)'移动设备和打印机正在建立连接'提示框(更多配网)" );
                        SearchBonPrintDialog.cancel();
                        SearchBonPrintDialog.dismiss();
                        CommonVariables.gIsShowDialog = false;
                    }

                    // A cancelled search suppresses the success dialog.
                    if (!CommonVariables.gIsCancelShow) {
                        if (!CommonVariables.gIsShowDialog) {
                            CommonVariables.gIsShowDialog = true;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(更多配网)(提示框未弹出--->gIsShowDialog:false)");
                            LayoutInflater inflater14 = LayoutInflater.from(MainActivity.this);
                            View mLayout14 = inflater14.inflate(R.layout.morepage_setting_wifi_success_dialog, null);
                            TextView mTips = (TextView) mLayout14.findViewById(R.id.bottom_tips);
                            TextView dialogTitle = (TextView) mLayout14.findViewById(R.id.setting_title);
                            mClose = (ImageButton) mLayout14.findViewById(R.id.close);
                            final TextView mSetting = (TextView) mLayout14.findViewById(R.id.go_to_setting);
                            final TextView mNext = (TextView) mLayout14.findViewById(R.id.next);
                            mTips.setText(getString(R.string.setting_wifi_success_tip1) + "\"" + mWifiSSIDName + "\"" + getString(R.string.setting_wifi_success_tip2));
                            dialogTitle.setVisibility(View.GONE);

                            final Dialog mDialog14 = new AlertDialog.Builder(MainActivity.this).setView(mLayout14).setCancelable(false).create();
                            mDialog14.show();
                            mNext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog14.dismiss();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                    CommonVariables.gIsShowDialog = false;
                                    CommonVariables.gIsAlreadyComplete = true;
                                }
                            });
                            mSetting.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog14.dismiss();
                                    CommonVariables.gIsShowDialog = false;
                                    CommonVariables.gIsAlreadyComplete = false;
                                    CommonFunction.clearWifiInfo(CommonVariables.qRCodeWifiSSID);
                                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                    startActivity(intent);
                                }
                            });
                            mClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                    CommonVariables.gIsShowDialog = false;
                                    mDialog14.dismiss();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            });
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(更多配网)(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;

                case 15:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 15");
                    // Searching for the printer on the router: the "creating connection" dialog
                    // opens once and CheckWiFiStateThread starts. Its cancel button sets
                    // gIsCancelShow and leaves gIsShowDialog true, which keeps this and the result
                    // dialogs 14, 16 and 17 from appearing.
                    CommonVariables.gIsAlreadyInApp = true;
                    if (!CommonVariables.gIsShowDialog) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'移动设备和打印机正在建立连接'提示框(更多配网)(提示框未弹出--->gIsShowDialog:false)");
                        if (!CommonVariables.gIsCancelShow) {
                            CommonVariables.gIsShowDialog = true;
                            LayoutInflater inflater15 = LayoutInflater.from(MainActivity.this);
                            View connectAPLayout15 = inflater15.inflate(R.layout.search_bonjour_printer_dialog, null);
                            TextView mTextView15 = (TextView) connectAPLayout15.findViewById(R.id.search_bonjour_content);
                            TextView cancelSearch = (TextView) connectAPLayout15.findViewById(R.id.search_bonjour_cancel);
                            SimpleDraweeView view15 = (SimpleDraweeView) connectAPLayout15.findViewById(R.id.search_bonjour_waiting);
                            Uri uri15 = Uri.parse("res://" + getPackageName() + "/2131230896");
                            DraweeController controller15 = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(uri15).build();
                            view15.setController(controller15);
                            AlertDialog.Builder builder15 = new AlertDialog.Builder(MainActivity.this);
                            mTextView15.setText(getString(R.string.setting_wifi_succeed_create_connection) + "...");
                            SearchBonPrintDialog = builder15.setView(connectAPLayout15).setCancelable(false).create();
                            SearchBonPrintDialog.show();
                            // Cancel leaves the background threads running but hides their results
                            // from the user.
                            cancelSearch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "关闭(如何未关闭)'移动设备和打印机正在建立连接'提示框(更多配网)(提示框未弹出");
                                    SearchBonPrintDialog.dismiss();
                                    CommonVariables.gIsAlreadyComplete = true;
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                    CommonVariables.gIsCancelShow = true;
                                    CommonVariables.gIsShowDialog = true;
                                }
                            });
                            new CheckWiFiStateThread().start();
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'移动设备和打印机正在建立连接'提示框(更多配网)(提示框未弹出--->gIsShowDialog:true)");
                    }
                    break;
                    /**
                     * 搜索打印机失败弹出,提示用户是否手动搜索
                     */
                case 16:
                    // Printer not found on the router. The searching dialog closes and, once per
                    // failure run thanks to showBuilder16, a dialog offers close, manual search
                    // (opens the printer list) or retry (message 15 and a new Bonjour thread).
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 16");
                    if (SearchBonPrintDialog != null) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "关闭(如何未关闭)'移动设备和打印机正在建立连接'提示框(更多配网)" );
                        SearchBonPrintDialog.cancel();
                        SearchBonPrintDialog.dismiss();
                        CommonVariables.gIsShowDialog = false;
                    }

                    if (!CommonVariables.gIsCancelShow) {
                        if (!showBuilder16) {
                            String language = CommonFunction.getLocaleLanguage();
                            CommonFunction.getLocaleLanguageCountry();
                            LayoutInflater inflater16 = LayoutInflater.from(MainActivity.this);
                            View mView16 = inflater16.inflate(R.layout.search_bonjour_printer_fail_dialog, null);
                            ImageButton mClose = (ImageButton) mView16.findViewById(R.id.close);
                            TextView byself, redo;
                            LinearLayout w_layout = (LinearLayout) mView16.findViewById(R.id.search_bonjour_btn_horizontal_layout);
                            LinearLayout l_layout = (LinearLayout) mView16.findViewById(R.id.search_bonjour_btn_vertical_layout);
                            // Italian and French locales get the vertical button row, other
                            // languages the horizontal one.
                            if (language.equals("it") || language.equals("fr")) {
                                byself = (TextView) mView16.findViewById(R.id.search_bonjour_by_self_vertical);
                                redo = (TextView) mView16.findViewById(R.id.search_bonjour_redo_vertical);
                                w_layout.setVisibility(View.GONE);
                                l_layout.setVisibility(View.VISIBLE);
                            } else {
                                byself = (TextView) mView16.findViewById(R.id.search_bonjour_by_self);
                                redo = (TextView) mView16.findViewById(R.id.search_bonjour_redo);
                                w_layout.setVisibility(View.VISIBLE);
                                l_layout.setVisibility(View.GONE);
                            }

                            final Dialog mDialog16 = new AlertDialog.Builder(MainActivity.this).setView(mView16).setCancelable(false).create();
                            mDialog16.show();
                            mClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog16.dismiss();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                    CommonVariables.gIsShowDialog = false;
                                    CommonVariables.gIsAlreadyComplete = true;
                                    showBuilder16 = false;
                                }
                            });
                            byself.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                        CommonVariables.gIsSettingPrinterWifi = false;
                                        CommonVariables.gIsShowDialog = false;
                                        CommonVariables.gIsAlreadyComplete = true;
                                        showBuilder16 = false;
                                        mDialog16.dismiss();
                                    }
                                }
                            });
                            redo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog16.dismiss();
                                    CommonVariables.gIsAlreadyComplete = true;
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(15)，开始");
                                    handler.sendEmptyMessage(15);
                                    new updateBonjourStatusThread().start();
                                    showBuilder16 = false;
                                }
                            });
                            // Set after building the dialog; each button clears it again.
                            showBuilder16 = true;
                        }
                    }
                    break;
                /**
                 * 提示打印机连接成功
                 */
                case 17:
                    // Printer found. gIsShowDialog is forced true and cleared only when the
                    // searching dialog exists, so without that dialog no note appears; OK marks
                    // setup complete and sets gIsCancelShow so no further search dialogs open.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 17");
                    CommonVariables.gIsShowDialog =true;
                    if (SearchBonPrintDialog != null) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "关闭(如何未关闭)'移动设备和打印机正在建立连接'提示框(更多配网)" );
                        SearchBonPrintDialog.cancel();
                        SearchBonPrintDialog.dismiss();
                        CommonVariables.gIsShowDialog = false;
                    }

                    if (!CommonVariables.gIsShowDialog){
                        if (!CommonVariables.gIsCancelShow) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'移动设备和打印机正在建立连接(通过Station搜索), 连接成功'提示框(更多配网)(提示框未弹出)." );
                            new AlertDialog.Builder(MainActivity.this).setMessage(R.string.setting_wifi_succeed_connect_succeed).setCancelable(false)
                                    .setNegativeButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            CommonVariables.gIsSettingPrinterWifi = false;
                                            CommonVariables.gIsShowDialog = false;
                                            CommonVariables.gIsAlreadyComplete = true;
                                            CommonVariables.gIsCancelShow = true;
                                        }
                                    }).create().show();

                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + " 不弹出'移动设备和打印机正在建立连接(通过Station搜索), 连接成功'提示框(更多配网)(提示框已弹出)." );
                        }
                    }
                    break;
                // Series-specific error (code -7 for printer series 1 or 2): the waiting dialog
                // closes and the user can cancel or redo, where redo shows the waiting dialog and
                // resends the credentials through message 11. It uses the shared dialog field, so
                // an open showDialog1 dialog is cancelled.
                case 18:
                    if (dialog4 != null)
                        dialog4.dismiss();
                    DialogBean bean = new DialogBean();
                    bean.setCancelable(true);
                    bean.setOutCancelable(false);
                    bean.setTitle(getString(R.string.tips_msg));
                    bean.setContent(getString(R.string.case18_err_msg));
                    bean.setRightButtonText(getString(R.string.msg_redo));
                    bean.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
                    bean.setButtonType(DialogBean.DialogButtonType.TwoButton);
                    bean.setLayoutResID(R.layout.my_dialog);
                    bean.setListener(new DialogBean.DialogClickListener() {
                        @Override
                        public void onClick(int position) {
                            switch (position) {
                                case 0:
                                    dialog.dismiss();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                    break;
                                case 2:
                                    dialog.dismiss();
                                    handler.sendEmptyMessage(5);
                                    handler.sendEmptyMessage(11);
                                    break;
                            }
                        }
                    });
                    // The previous shared dialog is cancelled before this one replaces it.
                    if (dialog != null) {
                        dialog.cancel();
                        dialog = null;
                    }
                    dialog = new GlobleDialog(MainActivity.this, R.style.theme_dialog_alert, bean);
                    dialog.show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Main-thread alerts and redraws: 0 no network and 1 missing location permission (both reset
     * the strip to not connected and close on an outside touch), 2 redraw from the connection
     * flag, 3 the change-password tip requested by CheckDefaultPassword.
     */
    public class ShowAlertDialogHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The strip is reset before the alert, so it shows not connected behind it.
                case 0: {
                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(getString(R.string.tips_msg));
                    builder.setMessage(getString(R.string.nonetwork_msg));
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    break;
                }
                case 1: {
                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(getString(R.string.tips_msg));
                    builder.setMessage(getString(R.string.permissions_notAccessCoarseLocation));
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    break;
                }
                // Not connected: the name is refreshed when a printer is known, but the strip
                // shows the no-printer state either way.
                case 2:
                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                        setPrinterName();
                    } else {
                        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
                            setPrinterName();
                        }
                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                    }
                    break;
                // Posted from CheckDefaultPassword's worker thread, which cannot build the dialog
                // itself.
                case 3:
                    showTipDialog();
                    break;
                default:
                    break;
            }
        }
    }

}
