package com.pt.mobileapp.view;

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
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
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

/**
 * The activity itself is the listener for every tab fragment, for tab selection and for the Wi-Fi
 * P2P peer-list and connection-info callbacks.
 */
public class MainActivity extends AppCompatActivity implements TabbarFragmentPrint.OnFragmentInteractionListener, TabbarFragmentScan.OnFragmentInteractionListener, TabbarFragmentFax.OnFragmentInteractionListener, TabbarFragmentMore.OnFragmentInteractionListener, TabbarFragmentPrintDocument.OnFragmentInteractionListener, TabbarFragmentPrintAlbum.OnFragmentInteractionListener, TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener, TabbarFragmentPrintWebsite.OnFragmentInteractionListener, TabbarFragmentPrintCamera.OnFragmentInteractionListener, OnTabSelectListener, IMainActivity, WifiP2pManager.PeerListListener, WifiP2pManager.ConnectionInfoListener {

    public static String TAG = "MainActivity";

    SharedPreferences.Editor editor;
    SharedPreferences sf;
    SharedPreferences.Editor editor1;
    SharedPreferences sf1;
    SharedPreferences.Editor editor2;
    SharedPreferences sf2;

    boolean isFirstIntoGuide;
    FragmentManager fragmentManager;
    private View.OnClickListener mOnClickLisnter;
    /**
     * There is one icon per entry in mTitles. Keep mSelectIcons, mNormalIcon and mTitles the same
     * length, four entries each.
     */
    private static final int[] mSelectIcons = new int[]{
            R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher
    };
    private static final int[] mNormalIcon = new int[]{
            R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher
    };

    /**
     * These are the four tab titles, in the same order as the icon arrays.
     */
    private static final String[] mTitles = {
            "微信",
            "通讯录",
            "发现",
            "我"
    };
    private JPTabBar mMainMenuTabBar;
    private TextView mSearchingTv;
    private LinearLayout mIxteMexLayout;

    private IntentFilter filter;
    private IntentFilter[] filters;
    private String[][] techLists;
    private Intent nfcIntent;
    private PendingIntent pendingIntent;


    /**
     * These dialog identifiers must stay distinct from one another.
     */
    public static final int GPS_DIALOG = 0;
    public static final int RECONNECT_DIALOG = 1;
    public static final int PERMISSION_DIALOG = 2;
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

    private Dialog dialog;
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
    private String mWifiSSIDName = "";
    private DownloadDialogModel mDownloadDialogModel;
    private UpdateDialogModel mUpdateDialogModel;
    /**
     * This is static, so the value is shared by every MainActivity instance and stays null until
     * assigned.
     */
    public static String mResourcesDir = null;
    private boolean isRemind;
    private String passStr = "";
    private int mRequestCode = -1;
    private String[] nfcContent;
    private ImageView mActionbarBackBtn;
    private Dialog SearchBonPrintDialog;
    private Button mTipCancel;
    private Dialog TipDialog;
    private TextView mTipGuide;
    TextView mGoOn;
    TextView mGotoNext;
    private NfcAdapter nfcAdapter;
    private String mGetWifiSSIDName = "";
    private boolean mConnectedWifiHasPassword;

    AlertDialog mQRWifidirectDialog;
    private boolean m_connectWIFIResult = false;
    private boolean m_connectWIFIClose = false;

    private boolean mSearchingPrintDevicesBooleaan = false;

    private boolean ixteMexDevicesBoolean = true;

    private CountDownTimer timer;

    /**
     * These printer status codes run from 0 to 3. PRINTER_STATUS_NOT_CONNECTED2 is a separate
     * state with its own value, not an alias of PRINTER_STATUS_NOT_CONNECTED.
     */
    public static final int PRINTER_STATUS_NOT_CONNECTED = 0;
    public static final int PRINTER_STATUS_SEARCHING = 1;
    public static final int PRINTER_STATUS_CONNECTED = 2;
    public static final int PRINTER_STATUS_NOT_CONNECTED2 = 3;
    boolean PrinterConnectStatus = false;
    int PrinterConnectMode = 0;
    String PrinterName = null;
    String PrinterIP = null;

    private Context mAppContext = null;
    private long exitTime = 0;
    /**
     * A single ConfigFileReadWrite is created with each activity instance, as are the fax, scan
     * and print readers below.
     */
    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();

    private CustomDatabaseHelper myCustomDBHelp = null;
    private SQLiteDatabase mySQL = null;
    String mDocumentName = null;
    String mDocumentPath = null;
    String mLatestTime = null;

    private boolean showBuilder16 = false;

    private boolean updateIsActive;
    private final int SPLASH_DISPLAY_LENGHT = 4000;
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter = null;
    private boolean isJump = false;

    private ConfigFileReadWrite.FaxConfigFileReadWrite faxCRW = new ConfigFileReadWrite.FaxConfigFileReadWrite();
    private ConfigFileReadWrite.ScanConfigFileReadWrite scanCRW = new ConfigFileReadWrite.ScanConfigFileReadWrite();
    private ConfigFileReadWrite.PrintConfigFileReadWrite printCRW = new ConfigFileReadWrite.PrintConfigFileReadWrite();
    IxteMexDevicesPresenter mSearchBonjourPrinterDevices = null;

    public boolean isUpdatePrinterStatusThreadOpen = false;
    /**
     * These handlers are built while the activity is constructed, so they attach to the main
     * thread's Looper. Their handleMessage bodies therefore run on the UI thread even when
     * messages are sent from worker threads.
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
                    // This reads the static WiFiDirect.connectDirectStatus flag shared across the
                    // app, not state held by this activity.
                    if (!WiFiDirect.connectDirectStatus) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 0)End...");
                    }
                    break;
                case 1:
                    // This catch stops a failure while building or showing the dialog from
                    // escaping handleMessage on the UI thread. The failure is only logged and
                    // printed.
                    try {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 1)End...");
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
     * CommonVariables.printerMACAddress and CommonVariables.printerSeriesType must already be set
     * before this is called, because they are read here. The dialog is shown over
     * CommonVariables.activity, which need not be this instance, and this activity is passed along
     * as the second argument. When reached through connectShowHandler it runs on the main thread.
     */
    public void connectWifiDirectDialog() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

        // A new dialog object is created on every call, so repeated case 1 messages each build
        // their own instance.
        ConnectWifiDirectDialog mConnectWifiDirectDialog = new ConnectWifiDirectDialog(CommonVariables.printerMACAddress, CommonVariables.printerSeriesType);
        mConnectWifiDirectDialog.show(CommonVariables.activity, this);

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

}
