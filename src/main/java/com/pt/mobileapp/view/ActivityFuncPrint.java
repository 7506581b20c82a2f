package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.hardware.usb.UsbEndpoint;
import android.nfc.NfcAdapter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.printpresenter.PrintPresenter;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.sharepresenter.FilePreviewManager;
import com.pt.mobileapp.presenter.sharepresenter.HandlerThreadManager;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.utility.Printer;
import com.pt.mobileapp.view.widget.MyProgressDialog;
import java.util.ArrayList;
import java.util.Map;

public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
    public static String TAG = "ActivityFuncPrint";

    /**
     * Static flags belong to the class, not the activity instance. They keep their values when the
     * activity is recreated and are shared by every instance.
     */
    public static boolean CheckStatus;
    public static boolean Checknum;
    public static boolean ServiceisRunning;
    public static boolean StartSM;

    private DrawerLayout dl_layout;
    /**
     * Printer status values, 0 to 3. Each one must stay distinct.
     */
    public static final int PRINTER_STATUS_NOT_CONNECTED = 0;
    public static final int PRINTER_STATUS_SEARCHING = 1;
    public static final int PRINTER_STATUS_CONNECTED = 2;
    public static final int PRINTER_STATUS_NOT_CONNECTED2 = 3;

    /**
     * Dialog identifiers. Values must stay unique so each one selects one dialog.
     */
    public static final int GPS_DIALOG = 0;
    public static final int RECONNECT_DIALOG = 1;
    public static final int PERMISSION_DIALOG = 2;


    private ImageView mActionbarBackBtn;

    private LinearLayout mIxteMexLayout;
    private LinearLayout mQRScanLayout;


    private ImageView mPrinterStatusImageView;
    private TextView mSearchingTv;

    private ConstraintLayout mDrawerLayout,mPrinterViewLayout,mPrinterStatusLayout,mPrinterStatusSearchingLayout,
            mPrinterStatusNotConnectedLayout,mPrinterStatusConnectedLayout,mPrinterStatusConnectedLayout2;
    private LinearLayout mConnectingPirnterLayout;
    private TextView mConnectedTv, mPrinterViewTextView;
    TextView mGoOn;
    TextView mHorizontalVertical;
    private ImageButton mMoreSettingBtn;
    private TextView mQRTip;
    private Button mStartPrintButton;
    private Button mFinishSelected;

    AlertDialog mQRWifidirectDialog;
    private Dialog mQRscanTipDialog;
    private Dialog dialog;

    RadioButton mRbA4;
    RadioButton mRbA5;
    RadioButton mRbAll;
    RadioButton mRbDuplex;
    RadioButton mRbDuplexShort;
    RadioButton mRbHigh;
    RadioButton mRbHorizontal;
    RadioButton mRbLetter;
    RadioButton mRbLow;
    RadioButton mRbPieceNo;
    RadioButton mRbPieceYes;
    RadioButton mRbSingle;
    RadioButton mRbThis;
    RadioButton mRbUserDef;
    RadioButton mRbVertiacl;

    RadioGroup mRg1;
    RadioGroup mRg2;
    RadioGroup mRg2a;
    RadioGroup mRg3;
    RadioGroup mRg4;
    RadioGroup mRg5;
    RadioGroup mRg6;
    RadioGroup mRg7;

    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;
    private View.OnClickListener mOnClickLisnter;

    LinearLayout mSettingPrintRegionLayout;
    View mSettingDivider;

    int mStartPage;
    int mEndPage;
    EditText mStartPrintPage;
    EditText mEndPrintPage;
    TextWatcher mTextWatcher1;
    TextWatcher mTextWatcher2;

    private int btnh;

    private CheckBox mWifiCheck;
    private Button mWifiSetting, mWifiDirect;
    private EditText mWifiSSID;
    private EditText mWifiPass;
    private boolean mConnectedWifiHasPassword;

    /**
     * Static like the flags above, so it survives activity recreation.
     */
    public static int isConnectNet = 0;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter filter;
    private IntentFilter[] filters;
    private String[][] techLists;
    private CountDownTimer timer;

    private ImageButton mPrintMinusBtn, mPrintPlusBtn,mQRButton;
    private EditText mPrintCopiesEt;
    private Button mPrintPaperBtn, mPrintDuplexBtn,mReset,mRotation;
    private CheckBox mCheckBox;
    private PrintPopupWindow mPrintPaperPopupWindow, mPrintDuplexPopupWindow;

    private ImageView mNextBtn, mPrevBtn, mPrewview,mWarnningIv,mPrintAreaTip;
    private TextView page_indicator_tv;

    FloatWindowService.MyBinder binder;
    FilePreviewManager filePreviewManager;
    HandlerThreadManager handlerThreadManager;
    ImageAdapter ia;
    Boolean isDoc;
    private Intent mData;
    private Intent mIntent;
    private int mPosition;
    private int mPreviousPathCount;
    private int mResultCode;
    private int iTonerLowWarning;
    private int tonerRemain;
    private StatusMonitorReceiver statusMonitorReceiver;
    UsbEndpoint usbEndPointOUT;

    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();
    public MyGallery printPreviewGallery = null;

    private Bitmap scanImageBitmap = null;
    /**
     * Copy count is held as text, starting at one copy.
     */
    private String strCopy = "1";
    private boolean mSearchingPrintDevicesBooleaan = false;
    private boolean ixteMexDevicesBoolean = true;
    boolean PrinterConnectStatus = false;
    int PrinterConnectMode = 0;
    String PrinterName = null;
    String PrinterIP = null;

    // touch tracking state for the preview
    private float x1 = 0.0F;
    private float x2 = 0.0F;
    private long actionDownTime = 0L;
    private long actionUpTime = 0L;
    private long actionFirstDownTime = 0L;
    private long actionSecondDownTime = 0L;
    private long actionDownCount = 0L;
    private long lastTouchTime = 0L;
    private int actionDownUpCount = 0;
    private int actionUpCount = 0;
    private float actionDownX = 0.0F;
    private float actionUpX = 0.0F;

    private int mCurrentPreviewPage = 1;
    private MyProgressDialog mPrintProgressDialog = null;
    private ProgressDialog mCancelPrintProgressDialog = null;
    private int mPrintResult = 0;
    private boolean mCancelPrint = false;
    private ConfigFileReadWrite.PrintConfigFileReadWrite mPrintConfig = new ConfigFileReadWrite.PrintConfigFileReadWrite();
    PrintPresenter mPrintPresenter = new PrintPresenter();
    private ArrayList<Integer> mUncheckedPos = new ArrayList<>();
    public boolean isRunningPrintErrorStateDialog = false;
    public boolean StartPrintButtonClick = false;
    public boolean printBoolean = true;
    private boolean mCancelStandardDocLoading = false;
    private boolean mCancelHighQualityDocLoading = false;
    private boolean needToWait = false;
    private boolean mIsAlreadyLoad = false;
    private int mPrintDuplex = 0;
    /**
     * Printing starts collated and with duplex value 0 unless settings change them.
     */
    private boolean mPrintCollate = true;
    private boolean isShow10 = false;
    private long lastClickTime = 0L;
    private int mClickCount = 0;
    public int clickCount = 0;
    private boolean mSaveFlag = false;
    /**
     * Both status codes start at -101 until a real status code is stored.
     */
    public int SmCode = -101;
    private int SmStatuscode = -101;
    private int temp = 0;

    private int mPrintPages = 0;


    private boolean isFinished=false;

    public class PrinterChangedReceiver extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {
            // Only broadcasts whose action is exactly "CONN_PRINTER_CHNAGED" are handled, so the
            // sender must use this same spelling.
            if (intent.getAction().equals("CONN_PRINTER_CHNAGED")) {
                String curPrinterModel = intent.getStringExtra("EXTRA_DEVICE_MODEL");
                String curMAC = intent.getStringExtra("EXTRA_DEVICE_ADDRESS");
                // The printer singleton and the shared variables below both get the new model and
                // address, keeping the two copies in step.
                Printer.getInstance().setDeviceAddress(curMAC);
                Printer.getInstance().setDeviceName(curPrinterModel);

                // Selecting a Wi-Fi Direct printer sets the Wi-Fi Direct flag and clears cloud
                // printing, so the two modes are never both on after this broadcast.
                CommonVariables.printModelType = "WIFIDIRECT";
                CommonVariables.isStartWifiDirect = true;
                CommonVariables.isStartCloudPrint = false;
                CommonVariables.printerModel = curPrinterModel;
                CommonVariables.printerMACAddress = curMAC;
                // Called only after every printer field above is set, so anything it reads already
                // holds the new printer.
                updatePrinterValue();
            }
        }
    }

    /**
     * One instance per activity; registering and unregistering must use this same object.
     */
    private PrinterChangedReceiver printerChangedReceiver = new PrinterChangedReceiver();

    private boolean mIsWifi = false;
    private String mWifiSSIDName = "";
    private String passStr = "";
    private int mRequestCode = -1;
    private boolean m_connectWIFIResult = false;
    private boolean m_connectWIFIClose = false;
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter = null;

    /**
     * Handler built with no looper argument binds to the thread that creates it. This one is a
     * field initializer, so it runs on the thread that creates the activity, and its toasts can
     * touch the UI.
     */
    public class UIhandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 0 shows the status monitor on toast and what 1 the off toast. Any other value
            // is ignored.
            switch (msg.what){
                case 0:
                    Toast.makeText(ActivityFuncPrint.this,"状态监视器开启",Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(ActivityFuncPrint.this,"状态监视器关闭",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    public UIhandler mUIhandler = new UIhandler();
    AlertDialog changeDocQualityDialog = null;
    private boolean cancelHighQuality = false;
    private int printJobDataTotalLen = 0;
    ArrayList<String> tempPrintJobPath = new ArrayList<>();
    public boolean isUpdatePrinterStatusThreadOpen = false;
    ArrayList<Map<String, String>> beforeEditTempImagePath = new ArrayList<>();

    /**
     * Keeps the binder returned when the service binds, for later calls on the bound service.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast expects the bound service to return a FloatWindowService.MyBinder; any
            // other binder type throws ClassCastException. The qualified name is needed because
            // the parameter hides the field.
            ActivityFuncPrint.this.binder = (FloatWindowService.MyBinder) binder;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    };

    public ShowAlertDialogHandler showAlertDialogHandler = new ShowAlertDialogHandler();
    public HanderNew wifiSettingHandler = new HanderNew();
    public UpdateUIHandler updateUIHandler = new UpdateUIHandler();
    private handler handler = new handler();

}
