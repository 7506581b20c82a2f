package com.pt.mobileapp.view;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.nfc.NfcAdapter;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.scanpresenter.ScanPresenter;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.view.widget.MyProgressDialog;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Scan screen. It keeps the scan parameters, the preview gallery, the printer connection status
 * layouts and the dialogs it shows as instance state.
 */
public class ActivityFuncScan extends AppCompatActivity implements IMainActivity {


    /**
     * Printer status codes. There are two separate not-connected values, 0 and 3, so a check
     * against one of them does not match the other.
     */
    public static final int PRINTER_STATUS_NOT_CONNECTED = 0;
    public static final int PRINTER_STATUS_SEARCHING = 1;
    public static final int PRINTER_STATUS_CONNECTED = 2;
    public static final int PRINTER_STATUS_NOT_CONNECTED2 = 3;

    /**
     * Dialog ids reuse the values 0 to 2 already taken by the printer status codes, so GPS_DIALOG
     * equals PRINTER_STATUS_NOT_CONNECTED; a status and a dialog id must never be tested in the
     * same switch.
     */
    public static final int GPS_DIALOG = 0;
    public static final int RECONNECT_DIALOG = 1;
    public static final int PERMISSION_DIALOG = 2;

    public static String TAG = "ActivityFuncScan";
    private IntentFilter[] filters;
    private String[][] techLists;
    private ScanPresenter mScanPresenter = null;// initialize scan class to implement scan function

    private List<String> scanImageFileListPath = null;

    private ImageButton mMoreSettingBtn;
    private ImageButton mShareButton;
    private ImageButton mQRButton;
    private Button mStartScanButton;
    private Button mParamScanAreaButton;
    private Button mParamScanResolutionButton;
    private Button mParamScanModeButton;
    private Button mParamScanSourceButton;
    private Button mFinishSelected;
    private ImageView mActionbarBackBtn;
    private ConstraintLayout mPrinterViewLayout;
    private ConstraintLayout mParamLayout;

    private ProgressDialog scanProgressDialog;
    private ProgressDialog progressDlg;
    private int scanProgressCurrentValue;

    private boolean cancelScan = false;/* cancel scan judgement when user quit scan task */
    private  boolean mUserCancelScan = false;/* cancel scan judgement when user quit scan task */
    private boolean endScan = false;/* cancel scan judgement when user quit scan task */



    private ScanPopupWindow scanPaperPopupWindow_CorrespondFlatbed;
    private ScanPopupWindow scanResolutionPopupWindow_CorrespondFlatbed;
    private ScanPopupWindow scanPaperPopupWindow_CorrespondAdf;
    private ScanPopupWindow scanResolutionPopupWindow_CorrespondAdf;
    private ScanPopupWindow scanResolutionPopupWindow_CorrespondAdfDouble;
    private ScanPopupWindow scanResourcePopupWindow;
    private ScanPopupWindow scanModePopupWindow;

    private int cancelIpSearch = 0;
    private int selectScannable = 0;
    private int selectScannerIdx = 0;
    /**
     * Page counting starts at 1, not 0, matching the preview page number below.
     */
    private int currentPageNum = 1;


    final String SUFFIX = ".jpg";

    private List scanImageFileNameArray = new ArrayList<String>();

    private  CustomDatabaseHelper dbHelper = null;
    private  SQLiteDatabase db = null;
    private String scanImageFilePath;
    private String scanImageFileName;
    private  Gallery mScanPreViewImageGallery;
    /**
     * Output format defaults to JPEG. It is stored without the leading dot, unlike SUFFIX, so a
     * file name built from it has to add the dot itself.
     */
    private  String formatMode = "jpg";


    private ConstraintLayout mPrinterStatusLayout;
    private ConstraintLayout mPrinterStatusNotConnectedLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout2;
    private ConstraintLayout mPrinterStatusSearchingLayout;

    private Button mWifiDirect;
    private Button mWifiSetting;
    private TextView mSearchingTv;
    private DrawerLayout dl_layout;

    private RadioButton mPdfFormat;
    private RadioButton mJpgFormat;
    private RadioGroup mFormatchoose;

    private CheckBox mWifiCheck;
    private EditText mWifiSSID;
    private EditText mWifiPass;

    private EditText scanImageFolderName_Et;

    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;
    private View.OnClickListener mOnClickLisnter;

    private boolean scanImageButton_Vaild = true;  // scan image button desired state
    private  String isScanStartOrEnd = null;
    /**
     * Scan settings and device info objects are built while the activity is being constructed, so
     * they are never null when the activity's methods run.
     */
    ConfigFileReadWrite.ScanConfigFileReadWrite mScanConfig = new ConfigFileReadWrite.ScanConfigFileReadWrite();
    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();

    TextView mGoOn;


    AlertDialog dia = null;
    AlertDialog mQRWifidirectDialog;
    private TextView mPageIndicatorTextView = null;
    public int pCurrentScanPreviewPage =1;// Gallery currently on preview page number
    private boolean mSearchingPrintDevicesBooleaan=false;
    private boolean ixteMexDevicesBoolean = true;

    private DateFormat dataformat;
    private PendingIntent pendingIntent;
    private Dialog dialog;
    private Intent mData;
    private  int mResultCode;
    boolean isLastIn=false;

    RadioButton mRbA4;
    RadioButton mRbAdfA4;
    RadioButton mRbAdfLetter;
    RadioButton mRbAdfFolio;
    RadioButton mRbLetter;
    RadioButton mRbFullFlabted;
    RadioButton mRbAdfA5;
    RadioButton mRbAdfB5;
    RadioButton mRbAdfA6;
    RadioButton mRbAdfLegal;
    RadioButton mRbA5;
    RadioButton mRbB5;
    RadioButton mRbJpeg;
    RadioButton mRbPdf;

    RadioGroup mRg1;
    RadioGroup mRg2;
    RadioGroup mRg3;
    RadioGroup mRg4;
    RadioGroup mRg5;
    RadioGroup mRg6;


    /**
     * Stays null until a wake lock is assigned, so any release has to check for null first.
     */
    PowerManager.WakeLock mWakeLock = null;

    boolean mScanFileIsExists = true;
    private long lastClickTime =0;
    private long currentClickTime = 0;
    private int   mClickCount = 0;
    private boolean mSaveFlag = false;

    private String mWifiSSIDName="";
    private boolean mConnectedWifiHasPassword;
    private String passStr="";
    private int mRequestCode = -1;

    private NfcAdapter nfcAdapter;

    private boolean m_connectWIFIResult = false;

    private boolean m_connectWIFIClose = false;

    private ConstraintLayout mDrawerLayout;

    private MyProgressDialog mScanProgressDialog;

    String targetPDF;

    private IxteMexDevicesPresenter mIxteMexDevicesPresenter = null;

    String[] pdfPics;

    private IntentFilter filter;

    private int btnh;

    private LinearLayout mConnectingPirnterLayout;
    private LinearLayout mIxteMexLayout;
    private TextView mPrinterViewTextView;

    private ImageView mPrinterStatusImageView;

    private Button mReset;

    public boolean isUpdatePrinterStatusThreadOpen = false;

    private Dialog mQRscanTipDialog;
    private TextView mQRTip;

    private CountDownTimer timer;

    private LinearLayout mQRScanLayout;

    /**
     * These handlers are created once per activity instance by the field initializers, before
     * onCreate runs, so they already exist when the views are bound.
     */
    public ShowAlertDialogHandler showAlertDialogHandler = new ShowAlertDialogHandler();
    public HanderNew handler = new HanderNew();
    public UpdateUIHandler updateUIHandler = new UpdateUIHandler();
}
