package com.pt.mobileapp.view;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.os.CountDownTimer;
import android.os.PowerManager;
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
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.jnilib.LoadFaxLLD;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonLoadLLD;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.sharepresenter.FilePreviewManager;
import com.pt.mobileapp.presenter.sharepresenter.HandlerThreadManager;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.view.widget.MyProgressDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class ActivityFuncFax extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
    /**
     * Dialog ids 0 to 2 must stay distinct, or two dialogs would be treated as the same one.
     */
    public static final int RECONNECT_DIALOG = 1;
    public static final int PERMISSION_DIALOG= 2;
    public static final int GPS_DIALOG = 0;
    /* 处理下拉页选择事件 */
    RadioButton mRbUserDef, mRbAll, mRbThis;
    RadioGroup mRg1;
    /* 处理范围页 */
    RadioButton mRbHorizontal, mRbVertical;
    RadioGroup mRg2;
    RadioGroup  mRg3;
    TextView mHorizontalVertical;
    TextView mGoOn;
    EditText mStartFaxPage;
    EditText mEndFaxPage;
    int mStartPage;
    int mEndPage;
    View mSettingDivider;
    LinearLayout mSettingFaxRegionLayout;
    /**
     * Boxed and never initialized here, so it starts as null; unboxing it in a condition before it
     * is assigned throws NullPointerException.
     */
    Boolean isDoc;
    TextWatcher mTextWatcher1, mTextWatcher2;
    /**
     * Starts true, so input is accepted until something clears it.
     */
    boolean isClickable = true;
    HandlerThreadManager handlerThreadManager;
    FilePreviewManager filePreviewManager;
    /**
     * Public and not final, so any code can reassign this tag.
     */
    public static String TAG = "ActivityFuncFax";
    /************************Fax****************************/
    public static final int PRINTER_STATUS_NOT_CONNECTED = 0;
    public static final int PRINTER_STATUS_SEARCHING = 1;
    public static final int PRINTER_STATUS_CONNECTED = 2;
    /**
     * Kept as its own value 3, separate from PRINTER_STATUS_NOT_CONNECTED, so code can tell the
     * two states apart.
     */
    public static final int PRINTER_STATUS_NOT_CONNECTED2 = 3;
    private MyGallery printPreviewGallery = null;
    private Bitmap scanImageBitmap = null;
    private Button mReset, mFinishSelected, mStartFaxButton;
    private EditText phone_num_edit;
    private ProgressDialog cancelingFaxJobProgressDialog ;
    private Button mFaxNumberBtn, mFaxAreaBtn, mFaxResolutionBtn;
    private FaxPopupWindow mFaxPaperPopupWindow;
    private FaxPopupWindow mFaxResolutionPopupWindow;
    private Button mWifiSetting, mWifiDirect;
    private ImageButton mMoreSettingBtn, mQRButton;
    private TextView mQRTip,  page_indicator_tv;
    /**
     * Static, so one value is shared by every instance of this activity and outlives a single
     * activity object.
     */
    public static boolean phoneNumEditTextReadOnly = false;
    private Dialog dialog;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] filters;
    private String[][] techLists;
    private IntentFilter filter;
    private ImageView mPrewview;
    private CountDownTimer timer;
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;
    private View.OnClickListener mOnClickLisnter;

    private float x1 = 0;
    private float x2 = 0;
    private long actionDownTime = 0;
    private long actionUpTime = 0;
    private long actionFirstDownTime = 0;
    private long actionSecondDownTime = 0;
    private long actionDownCount = 0;
    private long lastTouchTime = 0;
    private int actionDownUpCount = 0;
    private int actionUpCount = 0;
    private float actionDownX = 0;
    private float actionUpX = 0;

    /**
     * Starts at 1, while iPosition starts at 0.
     */
    private int mCurrentFaxPreviewPage = 1;
    private ImageView phone_num_btn;
    private int iSendFaxJobProgressValue = 0;
    private int iPosition = 0;

    private Timer myProgrecessTimer = null;
    private FaxJobTimerSynTaskClass SendJobTimerSynTask = null;
    private MyProgressDialog sendFaxJobProgressDialog;
    private boolean mSaveFlag = false;
    private boolean mSearchingPrintDevicesBooleaan = false;
    private boolean ixteMexDevicesBoolean = true;
    private boolean isOpenOrCloseDialog = false;
    private int mFaxResult = 0;
    private ProgressDialog mFaxProgressDialog = null;
    private CheckBox mCheckBox;
    /**
     * Loaded during field initialization, which runs when the activity object is constructed and
     * before any lifecycle callback.
     */
    private LoadFaxLLD mLoadFaxLLD = CommonLoadLLD.loadFaxLLD();//fax

    private boolean bIsPause = false;
    private boolean isCloseWIFIState = false;
    /**
     * Starts at -1 until a request code is stored.
     */
    private int mRequestCode = -1;
    private int mResultCode;
    private Intent mData;
    // Layout on drawer layout
    private ConstraintLayout mDrawerLayout;
    private ImageView mActionbarBackBtn;


    /**
     * Built once when the activity object is constructed, so later changes to
     * CommonVariables.gSystemPath do not reach this instance.
     */
    private String mTiffFilePath = CommonVariables.gSystemPath + "/AURORA";
    ConfigFileReadWrite.FaxConfigFileReadWrite mFaxConfig = new ConfigFileReadWrite.FaxConfigFileReadWrite();
    private DrawerLayout dl_layout;
    private ConstraintLayout mPrinterViewLayout;
    private TextView mPrinterViewTextView;
    private ConstraintLayout mPrinterStatusLayout;
    private ConstraintLayout mPrinterStatusNotConnectedLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    private ImageView mPrinterStatusImageView;
    private ConstraintLayout mPrinterStatusConnectedLayout2;
    private ConstraintLayout mPrinterStatusSearchingLayout;
    private LinearLayout mConnectingPirnterLayout;
    private LinearLayout mIxteMexLayout;
    private TextView mSearchingTv;
    /**
     * Holds boxed Integers, so remove(int) drops by index while remove(Integer) drops by value.
     */
    private ArrayList<Integer> mUncheckedPos = new ArrayList<Integer>();
    private CustomDatabaseHelper myCustomDBHelp = null;
    private SQLiteDatabase mySQL = null;
    private boolean mCancelStandardDocLoading = false;
    PowerManager.WakeLock mWakeLock = null;
    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();
    Map<String, Object> mapEdit = new HashMap<>();
    //WIFI Connection
    private boolean mIsWifi = false;//default is False
    private String mWifiSSIDName = "";
    private EditText mWifiSSID;
    private EditText mWifiPass;
    private String passStr = "";//WIFI PASSWORD
    AlertDialog mQRWifidirectDialog;

    private Dialog mQRscanTipDialog;
    private boolean m_connectWIFIResult = false;
    private boolean m_connectWIFIClose = false;
    private CheckBox mWifiCheck;
    private boolean mConnectedWifiHasPassword;
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter  = null;
    private int mFaxPages = 0;
    private int mPosition;
    ArrayList<String> tempFaxJobPath = new ArrayList<>();
    public boolean isUpdatePrinterStatusThreadOpen = false;
    private int mPreviousPathCount ;
    ImageAdapter ia;
    /**
     * These three are not created here and stay null until assigned elsewhere in this class.
     */
    private ConcurrentLinkedQueue<Runnable> TaskQueen;
    private ConcurrentMap<Future, Runnable> taskMap;
    private ExecutorService cachExecutorService;
    private int btnh;
    private LinearLayout mQRScanLayout;
    /**
     * Same boxing rule as mUncheckedPos: remove(int) drops by index, remove(Integer) by value.
     */
    ArrayList<Integer> degreeInfo = new ArrayList<>();
    ArrayList<Map<String,String>> beforeEditTempImagePath = new ArrayList<>();
    public ShowAlertDialogHandler showAlertDialogHandler = new ShowAlertDialogHandler();
    public HanderNew wifiSettingHandler = new HanderNew();

    public UpdateUIHandler updateUIHandler = new UpdateUIHandler();
    private handler handler = new handler();
}
