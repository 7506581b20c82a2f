/*
 * Runs the scan screen: settings come from popups or a side drawer, a scan runs on the connected
 * printer, and pages are previewed, then saved as JPEG files or one PDF recorded in a local
 * database. The start button hands off to ScanPresenter and waitAndRenameRawFileThread, which
 * polls page progress and renames pages, while CheckPrintingErrorStateThread turns failures into
 * ScanVariables.scanHandler messages. Printer status lives in CommonVariables globals, polled by
 * updateAPPCurrentUsePrinterConnectStatus and drawn by UpdateUIHandler. A QR path joins a
 * printer's access point and, through HanderNew and HTTP threads, gives the printer a home
 * network.
 */
package com.pt.mobileapp.view;
import dialogbean.GlobleDialog;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;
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
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.AdapterView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.PrinterSeries;
import android.net.Uri;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.jptabbar.DensityUtils;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.WindowManager;
import dialogbean.DialogBean;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.utility.Util;
import java.lang.reflect.Field;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import android.app.Activity;
import android.graphics.Paint;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import android.util.Base64;
import com.pt.mobileapp.presenter.utility.HttpUtil;
import android.net.wifi.WifiManager;
import android.text.InputType;

public class ActivityFuncScan extends AppCompatActivity implements IMainActivity {


    /**
     * Values passed to setPrinterStatus; each one picks which status sub-layout is visible and how
     * tall the status bar is. NOT_CONNECTED is used where no printer name is set (UpdateUIHandler
     * then shows the add-printer caption), while NOT_CONNECTED2 is used for a known printer that
     * is currently unreachable. SEARCHING leaves all sub-layouts hidden and the height unchanged.
     */
    public static final int PRINTER_STATUS_NOT_CONNECTED = 0;
    public static final int PRINTER_STATUS_SEARCHING = 1;
    public static final int PRINTER_STATUS_CONNECTED = 2;
    public static final int PRINTER_STATUS_NOT_CONNECTED2 = 3;

    /**
     * Type codes for showDialog1 and showDialog. The type chooses the button captions and what
     * each button does: GPS_DIALOG leads to the system location settings, RECONNECT_DIALOG
     * confirms starting a new printer search, and PERMISSION_DIALOG opens this app's details page
     * in system settings.
     */
    public static final int GPS_DIALOG = 0;
    public static final int RECONNECT_DIALOG = 1;
    public static final int PERMISSION_DIALOG = 2;

    public static String TAG = "ActivityFuncScan";
    /**
     * Foreground NFC dispatch setup built in nfcInit and handed to enableForegroundDispatch in
     * onResume. These stay null when the NFC switch is off or the device has no adapter; onResume
     * and onPause only touch NFC when both CommonVariables.isStartNFC and isDeviceSupportNFC are
     * true.
     */
    private IntentFilter[] filters;
    private String[][] techLists;
    /**
     * Replaced by a new instance at every scan start. waitAndRenameRawFileThread, renameRawFile
     * and cancelScanThread all read it, so they may only run after a scan has been started at
     * least once.
     */
    private ScanPresenter mScanPresenter = null;// initialize scan class to implement scan function

    /**
     * Full paths of the pages renamed during the current scan, in page order. Cleared at each scan
     * start, fed to the gallery adapter by scanHandler message 12, and read by the save dialog,
     * whose first entry supplies the default name.
     */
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
    /**
     * Indeterminate "Canceling" dialog created in the progress dialog's cancel button handler and
     * closed by cancelScanThread, which therefore relies on that handler having created it first.
     */
    private ProgressDialog progressDlg;
    /**
     * Progress of the page being followed, written by waitAndRenameRawFileThread: 0 to 100 is a
     * percentage and 100 ends the page. Negative values are error codes that
     * CheckPrintingErrorStateThread turns into scanHandler messages, for example -7 into message
     * 18 (ADF out of paper). -11 is set locally when a finished page file is missing after
     * renaming.
     */
    private int scanProgressCurrentValue;

    /**
     * Checked on every pass of the progress loop; set by cancelScanThread, by the error monitor on
     * any failure, and by a second failed progress read. The progress thread clears it again when
     * it stops following pages.
     */
    private boolean cancelScan = false;/* cancel scan judgement when user quit scan task */
    /**
     * True only after the user pressed Cancel on the progress dialog. Reset at each scan start;
     * the error monitor reads it to skip its own disconnect and failure dialogs, because
     * cancelScanThread shows the cancel message instead.
     */
    private  boolean mUserCancelScan = false;/* cancel scan judgement when user quit scan task */
    private boolean endScan = false;/* cancel scan judgement when user quit scan task */



    /**
     * Option lists built by scanPopupWindowInit for the current printer series. Series 1 and 3 get
     * no ADF lists and series 2 and 4 no duplex list, so some of these fields can be null; the
     * resolution click checks the ADF list for null before showing it.
     */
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
     * 1-based number of the page the progress thread is following. The thread resets it to 1 when
     * a scan starts and increases it after each page is renamed, so after the loop it is one past
     * the last finished page.
     */
    private int currentPageNum = 1;


    final String SUFFIX = ".jpg";

    /**
     * Bare file names (no folder) of the renamed pages, appended by renameRawFile alongside the
     * full paths in scanImageFileListPath.
     */
    private List scanImageFileNameArray = new ArrayList<String>();

    /**
     * Opened and closed inside insertScanImageFolderAndScanImageFileData and searchScanFileCount;
     * both are set back to null after use, so no database connection stays open between calls.
     */
    private  CustomDatabaseHelper dbHelper = null;
    private  SQLiteDatabase db = null;
    /**
     * Path of the most recently renamed or saved page. The save dialog takes its folder part to
     * build new names, and the JPEG database row records the folder, size and creation time of
     * this path.
     */
    private String scanImageFilePath;
    private String scanImageFileName;
    private  Gallery mScanPreViewImageGallery;
    /**
     * Output format, "jpg" or "pdf". Set by the drawer's confirm and reset buttons, it chooses the
     * name prefix in renameRawFile and the save branch in the name dialog.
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

    /**
     * Set back to true when a scan finishes (message 12) or an error dialog from scanHandler is
     * cancelled.
     */
    private boolean scanImageButton_Vaild = true;  // scan image button desired state
    private  String isScanStartOrEnd = null;
    /**
     * Persists ScanVariables.scanParamValue: read once in _onCreateInitOthers and rewritten after
     * every scanHandler message 0 to 3, so corrected settings survive to the next visit.
     */
    ConfigFileReadWrite.ScanConfigFileReadWrite mScanConfig = new ConfigFileReadWrite.ScanConfigFileReadWrite();
    /**
     * Writes the current printer globals to the info config file after QR, soft-AP and Bonjour
     * connection attempts, whether they succeed or fail.
     */
    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();

    TextView mGoOn;


    AlertDialog dia = null;
    /**
     * The "connecting" dialog shown by HanderNew message 3 and closed by messages 1, 2, 4 and 9.
     * CommonVariables.gIsShowQRWifidirectDialog tracks whether it is up, so a repeated message 3
     * does not stack a second copy.
     */
    AlertDialog mQRWifidirectDialog;
    private TextView mPageIndicatorTextView = null;
    /**
     * 1-based page currently selected in the gallery, shown with the list size as "page/total".
     * Reset to 0 at scan start and set again by the gallery's item-selected listener.
     */
    public int pCurrentScanPreviewPage =1;// Gallery currently on preview page number
    /**
     * True while this screen is starting a printer search. The status polling thread and
     * UpdateUIHandler read it to avoid redrawing the bar mid-search; most paths set and clear it
     * around the increment of CommonVariables.gSearchingPrintDevicesCount, which is what keeps the
     * search state afterwards.
     */
    private boolean mSearchingPrintDevicesBooleaan=false;
    private boolean ixteMexDevicesBoolean = true;

    private DateFormat dataformat;
    /**
     * Brings NFC intents back to this same activity with FLAG_ACTIVITY_SINGLE_TOP; built in
     * nfcInit.
     */
    private PendingIntent pendingIntent;
    /**
     * The single GlobleDialog kept by showDialog1; each new call cancels the previous one before
     * replacing it, so only one such dialog is shown at a time. The listener in showDialog1 also
     * closes it through this field.
     */
    private Dialog dialog;
    /**
     * Last QR result intent and result code saved by onActivityResult, so the permission callback
     * and the QR tip dialog buttons can replay receiveQRInfoAndHandle later with a different
     * request mode.
     */
    private Intent mData;
    private  int mResultCode;
    /**
     * Marks the last file of a multi-page JPEG save so insertScanImageFolderAndScanImageFileData
     * opens the file list once, after the final row. Cleared when the list opens and before each
     * save dialog.
     */
    boolean isLastIn=false;

    /**
     * Drawer paper-size and format controls. Flatbed sizes are split across mRg1 and mRg2 and ADF
     * sizes across mRg3 to mRg5, so mOnCheckedChangeListener clears the other groups to keep one
     * size checked; mRg6 holds the JPEG/PDF format.
     */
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
     * Keeps the screen bright during a scan. Acquired at scan start and released, inside a block
     * synchronized on this activity, by whichever of the progress thread or error monitor finishes
     * first; the null check in each block means the lock is released only once.
     */
    PowerManager.WakeLock mWakeLock = null;

    /**
     * Result of renameRawFile's existence check on the renamed page; when false the progress
     * thread stops following pages and sets progress to -11.
     */
    boolean mScanFileIsExists = true;
    /**
     * Debounce state for the start button: mClickCount counts presses since the last reset and
     * lastClickTime stamps the latest press. Once the count passes 1, presses are dropped until a
     * scan, cancel, error or dialog path sets the count back to 0.
     */
    private long lastClickTime =0;
    private long currentClickTime = 0;
    private int   mClickCount = 0;
    /**
     * True after the drawer's confirm button saved the selections. When the drawer closes with it
     * still false, resetScanVariables puts paper size back to A4 and the format to JPEG.
     */
    private boolean mSaveFlag = false;

    /**
     * Home network the printer should join. Taken from the phone's current SSID before it switches
     * to the printer, or from the SSID field of the password dialog, and sent in the HTTP GET and
     * POST requests.
     */
    private String mWifiSSIDName="";
    /**
     * Whether mWifiSSIDName needs a password; decides between the password dialog (HanderNew
     * message 6) and posting an empty password at once.
     */
    private boolean mConnectedWifiHasPassword;
    /**
     * Password typed in the message 6 dialog; kept so message 4 can rejoin the same home network
     * after the printer has been set up.
     */
    private String passStr="";
    /**
     * Which QR flow is running: 0 for the direct-connect button and onActivityResult, 1 for the
     * home-network setup flow. HanderNew messages 1, 4 and 9 and receiveQRInfoAndHandle branch on
     * it; -1 means none yet.
     */
    private int mRequestCode = -1;

    private NfcAdapter nfcAdapter;

    /**
     * Outcome of an access-point join, written by updateConnectWIFIResult and polled by
     * connectWIFIThread: the close flag true means the attempt finished, and this result flag true
     * that it succeeded. Both are reset to false before each attempt.
     */
    private boolean m_connectWIFIResult = false;

    private boolean m_connectWIFIClose = false;

    /**
     * Content view of the settings drawer; onBackPressed asks dl_layout whether this view is open.
     */
    private ConstraintLayout mDrawerLayout;

    /**
     * Progress dialog of the running scan, created at scan start. The scanHandler messages and the
     * background threads call isShowing and cancel on it, so they assume a scan has already
     * created it.
     */
    private MyProgressDialog mScanProgressDialog;

    /**
     * Full path of the PDF written by the save dialog; its file name, size and creation time make
     * the database row.
     */
    String targetPDF;

    /**
     * Created in onCreate; used to join printer and home networks with wifiConnect and to search
     * Bonjour printers in updateBonjourStatusThread.
     */
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter = null;

    /**
     * Page paths in scan order, each prefixed with "file:", handed to CommonFunction.toPDF.
     */
    String[] pdfPics;

    private IntentFilter filter;

    /**
     * Height of the clicked parameter button, passed with the button to ScanPopupWindow.show.
     */
    private int btnh;

    private LinearLayout mConnectingPirnterLayout;
    private LinearLayout mIxteMexLayout;
    private TextView mPrinterViewTextView;

    private ImageView mPrinterStatusImageView;

    private Button mReset;

    /**
     * Set while a status polling thread runs; updateUSBModeUI starts a new poller only when it is
     * false, and the poller clears it on exit.
     */
    public boolean isUpdatePrinterStatusThreadOpen = false;

    /**
     * Dismissed by the permission callback when it completes a QR setup that was waiting for the
     * location permission.
     */
    private Dialog mQRscanTipDialog;
    private TextView mQRTip;

    /**
     * Search countdown. onPause, onRestart and a failed search cancel it; the last two also reset
     * CommonVariables.gSearchingPrintTime to 11000 ms.
     */
    private CountDownTimer timer;

    private LinearLayout mQRScanLayout;

    /**
     * These handlers are created with the activity on the main thread, so messages sent from
     * background threads run their dialogs and view changes on the main thread.
     */
    public ShowAlertDialogHandler showAlertDialogHandler = new ShowAlertDialogHandler();
    public HanderNew handler = new HanderNew();
    public UpdateUIHandler updateUIHandler = new UpdateUIHandler();

    /**
     * Registers this screen in the app globals, builds views and listeners, loads saved settings,
     * picks the first status bar look from the connection globals, starts the status poller and
     * installs the shared scanHandler. NFC is set up last and only when the app-wide switch is on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置当前UI
        CommonVariables.gAPPCurrentRunningUI = "ActivityFuncScan";
        // Read by UpdateUIHandler message 0: on the first update after entering, a known but
        // unreachable printer is shown as disconnected at once instead of waiting for the
        // disconnect count to pass its limit. The handler clears it after that update.
        CommonVariables.isFirstTimeEnterCurrentUI = true;
        //设置主布局
        setContentView(R.layout.activity_func_scan);
        // Other classes reach the foreground screen through this global, for example
        // CommonUIManage.checkAllowAccessExpectUI in the search and QR paths below.
        CommonVariables.gAPPCurrentActivity = this;
        //记录当前类全名
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this);
        //清空保存的扫描结果图片文件夹名称
        ScanVariables.currentScanImageFolderName = null;
        //初始化扫描图片ArrayList
        scanImageFileListPath = new ArrayList<String>();
        /* Initialize the Gallery element */
        mScanPreViewImageGallery = (Gallery) findViewById(R.id.scan_iv);

        //gallery事件监听
        mScanPreViewImageGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // position is 0-based, so selecting the third picture of five shows 3/5.
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                pCurrentScanPreviewPage = (position + 1);
                mPageIndicatorTextView.setText(pCurrentScanPreviewPage + "/" + scanImageFileListPath.size());
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Hidden until the first page arrives; scanHandler message 12 makes it visible.
        mPageIndicatorTextView = (TextView) findViewById(R.id.page_indicator_tv);
        mPageIndicatorTextView.setVisibility(View.GONE);

        // Must run first: the other init helpers attach mOnClickLisnter and
        // mOnCheckedChangeListener, which are still null until this call creates them.
        // scanPopupWindowInit in turn needs the parameter buttons found by _onCreateInitOthers.
        _onCreateInitOnClickLisnter();
        _onCreateInitActionBar();
        _onCreateInitPrinterStatus();
        _onCreateInitOthers();
        scanPopupWindowInit();
        //初始化设备查找
        mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext(), this);
        // Initial status bar from the saved connection flag. The printer name is set even when not
        // connected, so a previously used printer still appears in the action bar.
        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
            //当前连接设备是否连接
            //要传递的参数，将开始连接上的设备名称显示
            setPrinterName();
            setPrinterStatus(PRINTER_STATUS_CONNECTED);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
        } else {
            //要传递的参数，将开始连接上的设备名称显示
            if (null != CommonVariables.gAPPCurrentUsePrinterName) {
                setPrinterName();
            }
            setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
        }
        mActionbarBackBtn = (ImageView) findViewById(R.id.actionbar_back_btn);
        mActionbarBackBtn.setVisibility(View.VISIBLE);
        mActionbarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Message 0 re-evaluates the whole status bar from the connection globals and can override
        // the choice made just above.
        updateUIHandler.sendEmptyMessage(0);
        // A search started on another screen is counted in the shared global, so this screen shows
        // the searching state too.
        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
            setPrinterStatus(PRINTER_STATUS_SEARCHING);
        }
        //当前连接设备是否连接
        new updateAPPCurrentUsePrinterConnectStatus().start();
        // Static handler shared through ScanVariables so popups and background threads can reach
        // this screen. Messages 0 to 3 sync one button caption with a changed setting and save the
        // config; 12 shows the scanned pages; 13 to 21 close the progress dialog and all but 13
        // show an error dialog. Each onCreate replaces it, so the newest instance gets the
        // messages.
        ScanVariables.scanHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0: {
                        //扫描来源
                        if (ScanVariables.scanParamValue.scanSourceValue == 1) {
                            mParamScanSourceButton.setText(getString(R.string.scanSource_Flatbed));
                            if (ScanVariables.scanParamValue.scanPaperValue == 8
                                    || ScanVariables.scanParamValue.scanPaperValue == 9
                                    || ScanVariables.scanParamValue.scanPaperValue == 10) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A4));
                                ScanVariables.scanParamValue.scanPaperValue = 0;
                            }
                        } else if (ScanVariables.scanParamValue.scanSourceValue == 2) {
                            mParamScanSourceButton.setText(getString(R.string.scanSource_Adf));
                            if (ScanVariables.scanParamValue.scanResolutionValue == 1200) {
                                mParamScanResolutionButton.setText(getString(R.string.scanResolution_300dpi));
                                ScanVariables.scanParamValue.scanResolutionValue = 300;
                            }
                            if (ScanVariables.scanParamValue.scanPaperValue == 5) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A4));
                                ScanVariables.scanParamValue.scanPaperValue = 0;
                            }
                        } else if (ScanVariables.scanParamValue.scanSourceValue == 4) {
                            mParamScanSourceButton.setText(getString(R.string.scanSource_Adf_Double));
                            if (ScanVariables.scanParamValue.scanResolutionValue == 600
                                    || ScanVariables.scanParamValue.scanResolutionValue == 1200) {
                                mParamScanResolutionButton.setText(getString(R.string.scanResolution_300dpi));
                                ScanVariables.scanParamValue.scanResolutionValue = 300;
                            }
                            if (ScanVariables.scanParamValue.scanPaperValue == 5) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A4));
                                ScanVariables.scanParamValue.scanPaperValue = 0;
                            }
                        }
                        // Saves the corrected values, so the next visit to this screen starts with
                        // them.
                        mScanConfig.writeScanConfigFile(ActivityFuncScan.this, false);
                        break;
                    }
                    case 1: {
                        //扫描模式
                        if (ScanVariables.scanParamValue.scanModeValue == 0) {
                            mParamScanModeButton.setText(getString(R.string.scanMode_Gray));
                        } else if (ScanVariables.scanParamValue.scanModeValue == 1) {
                            mParamScanModeButton.setText(getString(R.string.scanMode_Color));
                        }
                        mScanConfig.writeScanConfigFile(ActivityFuncScan.this, false);
                        break;
                    }
                    case 2: {
                        //选择扫描区域
                        if (ScanVariables.scanParamValue.scanPaperValue == 0) {
                            mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A4));
                        } else if (ScanVariables.scanParamValue.scanPaperValue == 1) {
                            mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A5));
                        } else if (ScanVariables.scanParamValue.scanPaperValue == 10) {
                            mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A6));
                        } else if (ScanVariables.scanParamValue.scanPaperValue == 3) {
                            mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_B5));
                        }
                        if (ScanVariables.scanParamValue.scanSourceValue == 1) {
                            if (ScanVariables.scanParamValue.scanPaperValue == 5) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_FullFlabted));
                            } else if (ScanVariables.scanParamValue.scanPaperValue == 6) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_Letter));
                            }
                        } else if (ScanVariables.scanParamValue.scanSourceValue == 2) {
                            if (ScanVariables.scanParamValue.scanPaperValue == 6) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_Letter));
                            } else if (ScanVariables.scanParamValue.scanPaperValue == 8) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_Legal));
                            } else if (ScanVariables.scanParamValue.scanPaperValue == 9) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_Folio));
                            }
                        } else if (ScanVariables.scanParamValue.scanSourceValue == 4) {
                            if (ScanVariables.scanParamValue.scanPaperValue == 6) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_Letter));
                            } else if (ScanVariables.scanParamValue.scanPaperValue == 8) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_Legal));
                            } else if (ScanVariables.scanParamValue.scanPaperValue == 9) {
                                mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_Folio));
                            }
                        }
                        mScanConfig.writeScanConfigFile(ActivityFuncScan.this, false);
                        break;
                    }
                    case 3: {
                        //选择扫描分辨率
                        if (ScanVariables.scanParamValue.scanResolutionValue == 75) {
                            mParamScanResolutionButton.setText(getString(R.string.scanResolution_75dpi));
                        } else if (ScanVariables.scanParamValue.scanResolutionValue == 150) {
                            mParamScanResolutionButton.setText(getString(R.string.scanResolution_150dpi));
                        } else if (ScanVariables.scanParamValue.scanResolutionValue == 300) {
                            mParamScanResolutionButton.setText(getString(R.string.scanResolution_300dpi));
                        } else if (ScanVariables.scanParamValue.scanResolutionValue == 600) {
                            mParamScanResolutionButton.setText(getString(R.string.scanResolution_600dpi));
                        }
                        mScanConfig.writeScanConfigFile(ActivityFuncScan.this, false);
                        break;
                    }
                    // Sent by the progress thread after each renamed page, so it runs once per
                    // page: the gallery is rebuilt from the growing path list and the screen
                    // switches to preview mode with the start button turned into Finish. Flatbed
                    // closes the progress dialog here, since one page ends that scan; ADF scans
                    // keep it open for later pages.
                    case 12: {
                        //扫描成功回调
                        if (ScanVariables.scanParamValue.scanSourceValue == 1) {
                            //平板扫描
                            if (mScanProgressDialog.isShowing()) {
                                mScanProgressDialog.cancel();
                            }
                            scanProgressCurrentValue = 0;
                        } else if (ScanVariables.scanParamValue.scanSourceValue == 2
                                || ScanVariables.scanParamValue.scanSourceValue == 4) {
                            //ADF扫描
                            scanProgressCurrentValue = 0;
                        }
                        isScanStartOrEnd = "end";
                        scanImageButton_Vaild = true;
                        //加载图片--自定义Adapter用于集中管理图片
                        CustomScanGalleryAdapter mCustomScanGalleryAdapter = new CustomScanGalleryAdapter(ActivityFuncScan.this, scanImageFileListPath);
                        //设置图片
                        mScanPreViewImageGallery.setAdapter(mCustomScanGalleryAdapter);
                        mScanPreViewImageGallery.setBackgroundDrawable(null);
                        mParamLayout.setVisibility(View.GONE);
                        mParamScanSourceButton.setVisibility(View.GONE);
                        mParamScanModeButton.setVisibility(View.GONE);
                        mParamScanAreaButton.setVisibility(View.GONE);
                        mParamScanResolutionButton.setVisibility(View.GONE);
                        // The start click handler compares this caption with the start and finish
                        // strings to decide between starting a scan and opening the save dialog.
                        mStartScanButton.setText(getString(R.string.activity_func_scan_finish));
                        mShareButton.setVisibility(View.INVISIBLE);
                        mPageIndicatorTextView.setVisibility(View.VISIBLE);
                        mPageIndicatorTextView.setText(pCurrentScanPreviewPage + "/" + scanImageFileListPath.size());
                        break;
                    }
                    // Closes the progress dialog without any message and resets the progress
                    // value.
                    case 13: {
                        //扫描已取消--回调
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        break;
                    }
                    // Error dialogs from here to message 21 share one pattern: close the progress
                    // dialog, reset progress, and show a tip whose cancel (touch outside or Back
                    // through the key listener) sets scanImageButton_Vaild again. Message 14 comes
                    // from progress code -4 and shows the cancel-success text.
                    case 14: {
                        //扫描已取消操作已成功
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanImage_Cancel_Success_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    // From progress code -2; the scanner reports it is in use.
                    case 15: {
                        //扫描设备被占用
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanner_ToBeOccupied_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    // From the error monitor when a -1 or -11 code, or a finished scan, ends with
                    // the connection check passing.
                    case 16: {
                        //扫描设备连接失败
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanner_ConnetionFail_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    // Same dialog text as message 14.
                    case 17: {
                        //扫描已取消操作已成功
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanImage_Cancel_Success_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    // From progress code -7; the ADF has no paper.
                    case 18: {
                        //ADF当前无纸
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanImage_ADFNoPaper_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    // From progress code -5; the ADF cover is open.
                    case 19: {
                        //ADF上盖打开
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanImage_ADFTopCapOpen_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    // From progress code -3; paper jam in the ADF.
                    case 20: {
                        //ADF卡纸
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanImage_ADFPaperJam_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    // From progress code -6; the connected model has no ADF.
                    case 21: {
                        //当前非ADF扫描仪
                        mScanProgressDialog.cancel();
                        scanProgressCurrentValue = 0;
                        AlertDialog alert = new AlertDialog.Builder(
                                ActivityFuncScan.this).create();
                        alert.setTitle(getString(R.string.tips_msg).toString());
                        alert.setMessage(getString(R.string.scanImage_NotADFModel_Msg).toString());
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(true);
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface arg0) {
                                scanImageButton_Vaild = true;
                            }
                        });
                        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface arg0) {
                            }
                        });
                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.cancel();
                                    return true;
                                } else {
                                    return false; // 默认返回 false
                                }
                            }
                        });
                        alert.show();
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        //判断系统是否支持NFC功能
        if (CommonVariables.isStartNFC) {
            nfcInit();
        }
    }
    //printer configuration paramaters end.

    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    /**
     * Coming back from another screen: claims the running-UI name again so the new status poller
     * does not exit at once, rebuilds the popups for a printer that may have changed, and redraws
     * the status bar. The bar shows searching while any search runs, otherwise connected or
     * whatever message 0 decides.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        CommonVariables.gAPPCurrentRunningUI = "ActivityFuncScan";
        new updateAPPCurrentUsePrinterConnectStatus().start();
        scanPopupWindowInit();

        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
            setPrinterStatus(PRINTER_STATUS_SEARCHING);
        } else {

            if (timer != null) {
                timer.cancel();
                timer = null;
                // No search is running, so the countdown is dropped and its duration set back to
                // the 11000 ms starting value.
                CommonVariables.gSearchingPrintTime = 11000L;
            }

            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                setPrinterStatus(PRINTER_STATUS_CONNECTED);
                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                setPrinterName();

                // Turns a pending connected-toast flag into gAlreadyConnected, clearing the
                // pending flag so it is handled once.
                if (CommonVariables.gConnectedToast) {
                    CommonVariables.gAlreadyConnected = true;
                    CommonVariables.gConnectedToast = false;
                }
            } else {
                // Message 0 handles the not-connected case.
                updateUIHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Finds the action bar views and routes their clicks to the shared mOnClickLisnter, which
     * tells the views apart by identity; the QR tip text forwards to the QR button.
     */
    private void _onCreateInitActionBar(){
        mPrinterViewLayout = findViewById(R.id.printer_view_layout);
        mPrinterViewTextView = findViewById(R.id.printer_view_tv);
        mQRButton = findViewById(R.id.actionbar_help_btn);
        mPrinterStatusImageView = findViewById(R.id.printer_view_iv);
        mQRTip = findViewById(R.id.actionbar_qr_tip);

        mPrinterViewLayout.setOnClickListener(mOnClickLisnter);
        mQRButton.setOnClickListener(mOnClickLisnter);
        mQRTip.setOnClickListener(mOnClickLisnter);
    }

    /**
     * Finds the status bar sub-layouts that setPrinterStatus switches between, and sends their
     * clicks and the add-printer and QR shortcuts to mOnClickLisnter.
     */
    private void _onCreateInitPrinterStatus(){
        mPrinterStatusLayout = findViewById(R.id.printer_status_layout);
        mPrinterStatusNotConnectedLayout = findViewById(R.id.printer_status_not_connected_layout);
        mPrinterStatusSearchingLayout = findViewById(R.id.printer_status_searching_layout);
        mPrinterStatusConnectedLayout = findViewById(R.id.printer_status_connected_layout);
        mPrinterStatusConnectedLayout2 = findViewById(R.id.printer_status_connected_layout2);
        mQRScanLayout = findViewById(R.id.scan_qrcode_layout);
        mIxteMexLayout = findViewById(R.id.add_printer_layout);
        mConnectingPirnterLayout = findViewById(R.id.app_function_layout);
        mSearchingTv = findViewById(R.id.printer_status_searching_tv);

        mPrinterStatusNotConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusSearchingLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout2.setOnClickListener(mOnClickLisnter);
        mIxteMexLayout.setOnClickListener(mOnClickLisnter);
        mQRScanLayout.setOnClickListener(mOnClickLisnter);
    }

    /**
     * Finds the parameter buttons and drawer controls and attaches the shared listeners, then
     * reads the saved scan configuration and sets each button caption from it. A stored code with
     * no case leaves the layout's default caption.
     */
    private void _onCreateInitOthers(){

        mParamScanSourceButton = findViewById(R.id.param_scan_source_btn);
        mParamScanModeButton = findViewById(R.id.param_scan_mode_btn);
        mParamScanResolutionButton = findViewById(R.id.param_scan_resolution_btn);
        mParamScanAreaButton = findViewById(R.id.param_scan_area_btn);
        mParamLayout = findViewById(R.id.param_layout);
        mStartScanButton = findViewById(R.id.start_scan_btn);
        mShareButton = findViewById(R.id.share_btn);

        mMoreSettingBtn = findViewById(R.id.param_scan_more_setting);
        dl_layout = findViewById(R.id.dl_scan_layout);

        mDrawerLayout = findViewById(R.id.drawer_layout);

        mRg1 = findViewById(R.id.setting_scan_paper_size_group1);
        mRbA4 = findViewById(R.id.setting_scan_paper_size_A4);
        mRbA5 = findViewById(R.id.setting_scan_paper_size_A5);
        mRbB5 = findViewById(R.id.setting_scan_paper_size_B5);

        mRg2 = findViewById(R.id.setting_scan_paper_size_group2);
        mRbFullFlabted = findViewById(R.id.setting_scan_paper_size_FullFlabted);
        mRbLetter = findViewById(R.id.setting_scan_paper_size_letter);

        mRg3 = findViewById(R.id.setting_scan_e_adf_paper_size_group1);
        mRbAdfA4 = findViewById(R.id.setting_scan_e_adf_paper_size_A5);
        mRbAdfA5 = findViewById(R.id.setting_scan_e_adf_paper_size_A5);
        mRbAdfA6 = findViewById(R.id.setting_scan_e_adf_paper_size_A6);

        mRg4 = findViewById(R.id.setting_scan_e_adf_paper_size_group2);
        mRbAdfB5 = findViewById(R.id.setting_scan_e_adf_paper_size_B5);
        mRbAdfLetter = findViewById(R.id.setting_scan_e_adf_paper_size_letter);

        mRg5 = findViewById(R.id.setting_scan_e_adf_paper_size_group3);
        mRbAdfLegal = findViewById(R.id.setting_scan_e_adf_paper_size_Legal);
        mRbAdfFolio = findViewById(R.id.setting_scan_e_adf_paper_size_Folio);

        mRg6 = findViewById(R.id.setting_scan_file_format_group);
        mRbJpeg = findViewById(R.id.setting_scan_file_format_JPEG);
        mRbPdf = findViewById(R.id.setting_scan_file_format_PDF);

        mReset = findViewById(R.id.setting_reset_btn);
        mFinishSelected = findViewById(R.id.setting_decided_btn);

        mMoreSettingBtn.setOnClickListener(mOnClickLisnter);
        mReset.setOnClickListener(mOnClickLisnter);
        mFinishSelected.setOnClickListener(mOnClickLisnter);

        // The drawer cannot be swiped open; only the more-settings button opens it. While open it
        // is unlocked so it can be swiped closed, and the close listener locks it again.
        dl_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        dl_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View arg0, float arg1) {
            }

            @Override
            public void onDrawerOpened(View arg0) {
                dl_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View arg0) {
                dl_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                // discard unsaved drawer selections
                if (!mSaveFlag) {
                    resetScanVariables();
                }
            }

            @Override
            public void onDrawerStateChanged(int arg0) {
            }
        });

        mRg1.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRg2.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRg3.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRg4.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRg5.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRg6.setOnCheckedChangeListener(mOnCheckedChangeListener);

        mParamScanSourceButton.setOnClickListener(mOnClickLisnter);
        mParamScanModeButton.setOnClickListener(mOnClickLisnter);
        mParamScanResolutionButton.setOnClickListener(mOnClickLisnter);
        mParamScanAreaButton.setOnClickListener(mOnClickLisnter);
        mStartScanButton.setOnClickListener(mOnClickLisnter);

        mShareButton.setOnClickListener(mOnClickLisnter);

        // Must run before the switches below, which label the buttons from the loaded
        // ScanVariables.scanParamValue.
        mScanConfig.readScanConfigFile(this);

        //scan source default setting
        switch (ScanVariables.scanParamValue.scanSourceValue) {

            case 1:
                mParamScanSourceButton.setText(R.string.scanSource_Flatbed);
                break;
            case 2:
                mParamScanSourceButton.setText(R.string.scanSource_Adf);
                break;
            case 4:
                mParamScanSourceButton.setText(R.string.scanSource_Adf_Double);
                break;
        }

        //scan mode default setting
        switch (ScanVariables.scanParamValue.scanModeValue) {
            case 0:
                mParamScanModeButton.setText(R.string.scanMode_Gray);
                break;
            case 1:
                mParamScanModeButton.setText(R.string.scanMode_Color);
                break;
        }

        //scan resolution default setting
        switch (ScanVariables.scanParamValue.scanResolutionValue) {
            case 75:
                mParamScanResolutionButton.setText(R.string.scanResolution_75dpi);
                break;
            case 150:
                mParamScanResolutionButton.setText(R.string.scanResolution_150dpi);
                break;
            case 300:
                mParamScanResolutionButton.setText(R.string.scanResolution_300dpi);
                break;
            case 600:
                mParamScanResolutionButton.setText(R.string.scanResolution_600dpi);
                break;
        }

        //Flatbed paper size default setting
        switch (ScanVariables.scanParamValue.scanPaperValue) {
            case 0:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_A4);
                break;
            case 1:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_A5);
                break;
            case 3:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_B5);
                break;
            case 5:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_FullFlabted);
                break;
            case 6:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_Letter);
                break;
            case 8:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_Legal);
                break;
            case 9:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_Folio);
                break;
            case 10:
                mParamScanAreaButton.setText(R.string.scanPaper_PageSize_A6);
                break;
        }
    }

    /**
     * Builds the two listeners shared by every control on the screen: one click listener that
     * branches on which view was clicked, and one radio listener that keeps a single paper size
     * checked across the split radio groups. It only creates them; the init helpers attach them.
     */
    private void _onCreateInitOnClickLisnter() {
        mOnClickLisnter = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Starts a printer search after checking Wi-Fi, the location service and, on
                // Android 6 and later, the coarse location permission. When the printer is already
                // connected over soft AP (mode 1) and the phone is on a real network, the user
                // confirms first through the reconnect dialog.
                if (mPrinterViewLayout == view) // 查询打印机，更换打印机功能
                {
                    Log.v(TAG, "mPrinterViewLayout click");

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterViewLayout click.");

                    // Stays true until the search can really start; onResume retries this flow
                    // while it is set, for example after the user returns from Wi-Fi or location
                    // settings.
                    CommonVariables.mPrinterViewLayoutBoolean = true;

                    // APP检测当前系统的WIFI状态
                    CommonFunction.queryWifiStateThread(ActivityFuncScan.this);

                    if (CommonVariables.gCurrentSystemWiFiState) // 如果系统当前WIFI状态打开则继续；否则要提醒用户打开WIFI功能。
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否正在搜索打印机功能(true:正在搜索, false:未搜索), mSearchingPrintDevicesBooleaan:" + mSearchingPrintDevicesBooleaan);

                        // Any search running anywhere in the app counts, so a second one is not
                        // started while the shared counter is above 0.
                        if (CommonVariables.gSearchingPrintDevicesCount > 0)
                        {
                            mSearchingPrintDevicesBooleaan = true;
                        }
                        else
                        {
                            mSearchingPrintDevicesBooleaan = false;
                        }

                        if (!mSearchingPrintDevicesBooleaan) // 如果还没有打开搜索打印机功能，则打开第一次搜索打印机功能
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动搜索打印机功能.");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) // 6.0的时候，申请权限
                            {
                                if (!isOPen(ActivityFuncScan.this)) // 判断定位服务是否开启
                                {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启");
                                    showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), GPS_DIALOG);
                                } else   // 定位服务已开启
                                {
                                    // Checks the coarse location permission. Request code 0 brings
                                    // the answer to onRequestPermissionsResult, whose location
                                    // branch continues into the printer list when it is granted.
                                    int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(ActivityFuncScan.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                                    System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"permissionReadExternalStorage："+permissionReadExternalStorage);
                                    if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) // 没有定位权限
                                    {
                                        ActivityCompat.requestPermissions(ActivityFuncScan.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,}, 0);
                                    } else //已授权,执行搜索
                                    {
                                        CommonVariables.mPrinterViewLayoutBoolean = false;
                                        if ( CommonVariables.gAPPCurrentUsePrinterConnectStatus )   // 当前APP使用的打印机连接状态(true:已连接成功, false:没有连接成功)
                                        {
                                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1)   // WIFI直连
                                            {
                                                // Rejects placeholder SSIDs ("<unknown ssid>",
                                                // empty, or containing "0x") and requires the link
                                                // state COMPLETED before offering to search again;
                                                // otherwise a connected soft-AP printer gets no
                                                // action at all.
                                                if ( !CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>") && !CommonVariables.gSystemCurrentSSID.equals("") && !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x") && CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase()))  // 系统当前SSID连接状态: SCANNING, DISCONNECTED, COMPLETED, INACTIVE, DORMANT, UNINITIALIZED, INVALID, N(刚打开)
                                                {
                                                    showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gSystemCurrentSSID + getString(R.string.reconnect_2), RECONNECT_DIALOG);
                                                }
                                            }
                                            else if ( CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityPrinterList",null) )
                                            {
                                                // The local flag is set and cleared around the
                                                // increment; what keeps the search going afterwards
                                                // is the shared counter and gIsRefresh, set only
                                                // when checkAllowAccessExpectUI for
                                                // ActivityPrinterList returns true.
                                                mSearchingPrintDevicesBooleaan = true;
                                                CommonVariables.gSearchingPrintDevicesCount++;
                                                CommonVariables.gIsRefresh = true; // 在搜索打印机前，APP将此标志设置为TRUE
                                                mSearchingPrintDevicesBooleaan = false;
                                            }
                                        }
                                        else if ( CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityPrinterList",null) )
                                        {
                                            mSearchingPrintDevicesBooleaan = true;
                                            CommonVariables.gSearchingPrintDevicesCount++;
                                            CommonVariables.gIsRefresh = true; // 在搜索打印机前，APP将此标志设置为TRUE
                                            mSearchingPrintDevicesBooleaan = false;
                                        }
                                    }
                                }
                            }
                            else // 6.0之前，直接执行搜索
                            {
                                CommonVariables.mPrinterViewLayoutBoolean = false;
                                if ( CommonVariables.gAPPCurrentUsePrinterConnectStatus )   // 当前APP使用的打印机连接状态(true:已连接成功, false:没有连接成功)
                                {
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1)   // WIFI直连
                                    {
                                        if ( !CommonVariables.gCurrentSSID.equals("<unknown ssid>") && !CommonVariables.gCurrentSSID.equals("") && !CommonVariables.gCurrentSSID.toLowerCase().contains("0x") && CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase()))  // 系统当前SSID连接状态: SCANNING, DISCONNECTED, COMPLETED, INACTIVE, DORMANT, UNINITIALIZED, INVALID, N(刚打开)
                                        {
                                            showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gCurrentSSID + getString(R.string.reconnect_2), RECONNECT_DIALOG);
                                        }
                                    }
                                    else  if ( CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityPrinterList",null) )
                                    {
                                        mSearchingPrintDevicesBooleaan = true;
                                        CommonVariables.gSearchingPrintDevicesCount++;
                                        CommonVariables.gIsRefresh = true; // 在搜索打印机前，APP将此标志设置为TRUE
                                        mSearchingPrintDevicesBooleaan = false;
                                    }
                                }
                                else if ( CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityPrinterList",null) )
                                {
                                    mSearchingPrintDevicesBooleaan = true;
                                    CommonVariables.gSearchingPrintDevicesCount++;
                                    CommonVariables.gIsRefresh = true; // 在搜索打印机前，APP将此标志设置为TRUE
                                    mSearchingPrintDevicesBooleaan = false;
                                }
                            }
                        }
                    }
                    else
                    {
                        CommonFunction.showSystemWifiSettingDia(ActivityFuncScan.this);     // 当前SmartPhone WiFi是OFF, 显示WiFi Setting Dialog
                    }
                }
                else if (mQRButton == view)
                {
                    Log.v(TAG, "mQRButton click");
                    CommonVariables.mQRButtonBoolean = true; // 判断从扫描图片界面到二维码扫描显示界面的标志
                    CommonVariables.gIsAPPCallSystemActivity = false; // APP内部进行调用二维码扫描，置为false

                    // Does nothing while the QR screen is already open, so repeated taps do not
                    // start it twice; onResume continues the flow later while mQRButtonBoolean is
                    // still true.
                    if ( !CommonVariables.gIsShowQRActivityBoolean ) // 判断二维码扫描界面是否已经启动(true:已经启动, false:没有启动)
                    {
                        CommonFunction.queryWifiStateThread(ActivityFuncScan.this);               // APP检测当前系统的WIFI状态
                        if (CommonVariables.gCurrentSystemWiFiState)            // 如果系统当前WIFI状态打开则继续；否则要提醒用户打开WIFI功能。
                        {
                            CommonVariables.gSettingWifiDialogShowing = false;
                            CommonFunction.scanFitPermission(ActivityFuncScan.this);
                        }
                        else
                        {
                            CommonFunction.showSystemWifiSettingDia(ActivityFuncScan.this);     // 当前SmartPhone WiFi是OFF, 显示WiFi Setting Dialog
                        }
                    }
                }
                else if (mQRTip == view)
                {
                    mQRButton.performClick(); // mQRTip绑定mQRButton点击事件
                }
                else if (mStartScanButton == view) // 开始扫描功能
                {
                    // Handles both captions: Start checks scanning support, Wi-Fi, a chosen
                    // printer and the connection, then starts ScanPresenter and the progress
                    // thread; Finish opens the save dialog. Everything here runs on the main
                    // thread, including the one-second Wi-Fi query and the connection waits below.
                    try
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Begin...");
                        if ( CommonVariables.gAPPCurrentUsePrinterConnectMode != 2 )
                        {
                            // Any connection mode other than Wi-Fi Direct (2) drops a pending
                            // Wi-Fi Direct link through cancelDirect before scanning.
                            CommonVariables.myWifiDirect.cancelDirect();
                        }

                        // Popup mode 2 lets ShowAlertDialogHandler message 6 show its connection
                        // tip again; that handler sets mode 1 after one showing, so automatic
                        // reports stay silent until the next press.
                        CommonVariables.gAPP_AlertDialog_PopupModel = 2;
                        mUserCancelScan = false;  // 初始化用户取消扫描的标志为false

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "lastClickTime:" + lastClickTime + "，mClickCount:" + mClickCount);
                        lastClickTime = System.currentTimeMillis(); // 记录每次点击扫描按钮的时间
                        CommonVariables.printerSeries = PrinterSeries.getPrinterCapability(CommonVariables.gAPPCurrentUsePrinterName);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前使用的打印机名称(gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName + ", 打印机系列(printerSeries):" + CommonVariables.printerSeries);

                        // Presses while the count is above 1 return at once without scanning; the
                        // count goes back to 0 when a scan, cancel, error or dialog path ends.
                        mClickCount++;
                        if ( mClickCount > 1 )
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mClickCount:" + mClickCount);
                            if ( lastClickTime != 0 ) {
                                currentClickTime = System.currentTimeMillis();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(扫描按钮被点击)lastClickTime!=0, currentClickTime:" + currentClickTime + ", currentClickTime-lastClickTime:" + (currentClickTime-lastClickTime));
                                if (currentClickTime-lastClickTime > 2 * 1000) { // 超过2秒（2000毫秒），将点击计数清零
                                    mClickCount = 0;
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(扫描按钮被点击)Begin..." + (System.currentTimeMillis()-lastClickTime));
                                }
                            }
                            lastClickTime = System.currentTimeMillis();
                            return;
                        }

                        // Only printer series 4 and 9 may scan; any other series gets the
                        // not-supported tip (ShowAlertDialogHandler 3) and the press count is
                        // cleared.
                        if ((CommonVariables.printerSeries == 4) || (CommonVariables.printerSeries == 9)) {
                            // APP检测当前系统的WIFI状态
                            queryWifiStateThread();
                            if (!CommonVariables.gCurrentSystemWiFiState)  // 如果系统当前WIFI状态打开则继续；否则要提醒用户打开WIFI功能。
                            {
                                showAlertDialogHandler.sendEmptyMessage(4);
                                mClickCount = 0;
                                return;
                            }
                            // The action bar still shows the add-printer caption, which means no
                            // printer has been chosen yet.
                            if (mPrinterViewTextView.getText().toString().toLowerCase().equals(getString(R.string.actionbar_add_printer).toLowerCase()))  // 当前未选择打印机
                            {
                                ShowProgressDialog(0);
                                mClickCount = 0;
                                return;
                            } else
                            {
                                if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus)    // 当前APP使用的打印机连接状态(true:已连接成功, false:没有连接成功)
                                {
                                    // Waits up to four times 500 ms for the poller to report a
                                    // connection. The scan goes on only if the flag turns true
                                    // within the first three waits: connected on the second wait
                                    // leaves the count at 1, while connecting on the fourth wait
                                    // or never leaves it at 3 or 4 and shows the disconnect tip.
                                    int connectCompletedCount = 0;
                                    for (int i = 0; i < 4; i++) {
                                        Thread.sleep(500);
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) break;
                                        connectCompletedCount++;
                                    }
                                    if (connectCompletedCount >= 3) {
                                        showAlertDialogHandler.sendEmptyMessage(6);
                                        mClickCount = 0;
                                        return;
                                    }
                                }
                            }

                            // The caption selects the action: Start begins a scan, Finish (set by
                            // scanHandler message 12 after pages arrive) saves them.
                            if (mStartScanButton.getText().toString().equals(getString(R.string.activity_func_scan_start))) // 开始扫描
                            {
                                Log.v(TAG, "mStartScanButton click");

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)开始扫描...");

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mStartScanButton click.");

                                if ( CommonVariables.gAPPCurrentUsePrinterConnectStatus )  // 当前APP使用的打印机连接状态(true:已连接成功, false:没有连接成功)
                                {
                                    if (scanImageFileListPath != null)
                                    {
                                        scanImageFileListPath.clear(); // 每次在启动扫描功能之前，清除列表，保证每次扫描的文件都是最新扫描的
                                    }

                                    pCurrentScanPreviewPage = 0; // 每次预览扫描图片时，都将此变量赋值为0

                                    mScanProgressDialog = new MyProgressDialog(ActivityFuncScan.this); // 扫描过程中显示进度条

                                    mScanProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);    // 设置风格为长形
                                    // The caption shows how many pages are done, 0 at this point;
                                    // UpdateUIHandler message 1 refreshes it as each new page
                                    // starts.
                                    mScanProgressDialog.setMessage(getString(R.string.scanning_Msg).toString() + '\n' + getString(R.string.scan_page_info1) + Integer.toString(scanImageFileListPath.size()) + getString(R.string.pic1_msg)); // 设置进度条的内容
                                    mScanProgressDialog.setProgressNumberFormat(""); // 设置进度条的数字进度条内容
                                    mScanProgressDialog.setCancelable(false);   // 不可以用"返回键"取消
                                    mScanProgressDialog.show(); // 显示进度条

                                    // 取消按钮，供用户取消扫描
                                    mScanProgressDialog.getCancelButton().setOnClickListener (new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View view)
                                        {
                                            if (mScanProgressDialog.isShowing()) {
                                                mScanProgressDialog.cancel();
                                            }

                                            progressDlg = new ProgressDialog(ActivityFuncScan.this); // 取消扫描过程中显示进度条
                                            progressDlg.setMessage(getString(R.string.scanImage_Canceling_Msg).toString()); // 设置进度条的内容
                                            progressDlg.setIndeterminate(false);
                                            progressDlg.setCancelable(false);   // 不可以用"返回键"取消
                                            progressDlg.setCanceledOnTouchOutside(false);   // 不可用点击界面取消
                                            progressDlg.show(); // 显示进度条

                                            mClickCount = 0; // 取消扫描时将点击计数清零
                                            mUserCancelScan = true; // 标记用户已取消扫描
                                            new cancelScanThread().start();     // 启动取消扫描的线程
                                        }
                                    });

                                    // The printer's IP or MAC from the globals is what
                                    // ScanPresenter.startScan receives.
                                    String printerName = CommonVariables.gAPPCurrentUsePrinterIPOrMAC;

                                    mScanPresenter = new ScanPresenter();

                                    PowerManager mPowerManager = (PowerManager)getSystemService(POWER_SERVICE);
                                    // ON_AFTER_RELEASE keeps the screen lit a little longer after
                                    // the lock is released at the end of the scan.
                                    mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "MyWakeLock");
                                    mWakeLock.acquire();
                                    // Set before the threads start, so the error monitor treats
                                    // progress 0 as a scan that is still running rather than
                                    // finished.
                                    CommonVariables.gScanProgressState = true;
                                    // The returned value is only logged; failures surface later as
                                    // negative progress codes seen by the progress thread and the
                                    // error monitor.
                                    int startScan_Int = mScanPresenter.startScan(printerName);
                                    new waitAndRenameRawFileThread().start();     // 启动等待并重命名原始文件的线程

                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "startScan_Int:" + startScan_Int);

                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit:" + startScan_Int);
                                }
                                else    // 打印机未连接，则提示用户
                                {
                                    // Not connected: the press is counted, and ShowProgressDialog
                                    // resets the count to 0 after showing its tip.
                                    mClickCount++;
                                    ShowProgressDialog(0);

                                }
                            }
                            else if(mStartScanButton.getText().toString().equals(getString(R.string.activity_func_scan_finish)))
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)扫描完成...");

                                // Cleared so a multi-page JPEG save opens the file list only after
                                // its last file.
                                isLastIn=false;
                                showAlertDialog_ScanImageFolderInputName();
                            }
                        }
                        else
                        {
                            showAlertDialogHandler.sendEmptyMessage(3);
                            mClickCount = 0;
                        }
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
                    }
                    catch (Exception e)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                        e.printStackTrace();
                    }
                }
                else if (mShareButton == view)
                {
                    Log.v(TAG, "mShareButton click");
                }
                else if (mParamScanSourceButton == view)    // 扫描源功能选择
                {
                    Log.v(TAG, "mParamScanSourceButton ");
                    ScanVariables.ScanPopupWindowType = 0;
                    // ScanVariables.ScanPopupWindowType records which list is open: 0 source, 1
                    // mode, 2 paper, 3 resolution.
                    btnh = view.getHeight();
                    scanResourcePopupWindow.show(view, btnh);
                }
                else if (mParamScanModeButton == view)      // 扫描模式功能选择
                {
                    Log.v(TAG, "mParamScanModeButton ");
                    ScanVariables.ScanPopupWindowType = 1;
                    btnh = view.getHeight();
                    scanModePopupWindow.show(view, btnh);
                }
                else if (mParamScanResolutionButton == view)      // 分辨率功能选择
                {
                    Log.v(TAG, "mParamScanResolutionButton ");
                    ScanVariables.ScanPopupWindowType = 3;
                    btnh = view.getHeight();
                    // Each source has its own resolution list; the duplex list stops at 300 dpi,
                    // and the single-ADF list is null for series 1 and 3, hence the check. The
                    // duplex list is null for series 2 and 4, but those series only offer sources
                    // 1 and 2.
                    if(ScanVariables.scanParamValue.scanSourceValue == 1) {
                        scanResolutionPopupWindow_CorrespondFlatbed.show(view, btnh);
                    }else if(ScanVariables.scanParamValue.scanSourceValue == 2) {
                        if(null != scanResolutionPopupWindow_CorrespondAdf)
                            scanResolutionPopupWindow_CorrespondAdf.show(view, btnh);
                    }else if(ScanVariables.scanParamValue.scanSourceValue == 4) {
                        scanResolutionPopupWindow_CorrespondAdfDouble.show(view, btnh);
                    }
                }
                else if (mParamScanAreaButton == view)      // 扫描范围选择
                {
                    Log.v(TAG, "mParamScanAreaButton");
                    ScanVariables.ScanPopupWindowType = 2;
                    btnh = view.getHeight();
                    // One paper list serves flatbed and another serves both ADF sources.
                    if(ScanVariables.scanParamValue.scanSourceValue == 1) {
                        scanPaperPopupWindow_CorrespondFlatbed.show(view, btnh);
                    }else{
                        scanPaperPopupWindow_CorrespondAdf.show(view, btnh);
                    }
                }
                else if (mPrinterStatusNotConnectedLayout == view)
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterStatusNotConnectedLayout click.");
                }
                else if (mPrinterStatusSearchingLayout == view)
                {
                    // 不做处理
                }
                else if (mPrinterStatusConnectedLayout == view)
                {
                    // 不做处理
                }
                else if (mPrinterStatusConnectedLayout2 == view)
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterStatusConnectedLayout2 click.");
                }
                else if (mMoreSettingBtn == view) // 更多功能设置按钮点击事件
                {
                    // Picks the printer series, then shows only the paper groups for the current
                    // source; series 1 and 2 also hide the ADF A6 choice. With no printer name the
                    // default series 8 is used, which shows every group.
                    if ( CommonVariables.gAPPCurrentUsePrinterName == null ) // 打印机名称为空时使用默认系列
                    {
                        CommonVariables.printerSeries = 8;
                    }
                    else
                    {
                        CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName); // 已知道打印机名称，得到打印机系列ID
                    }

                    if ((CommonVariables.printerSeries == 1) || (CommonVariables.printerSeries == 2)) {
                        if(ScanVariables.scanParamValue.scanSourceValue == 1){
                            mRg1.setVisibility(View.VISIBLE);
                            mRg2.setVisibility(View.VISIBLE);
                            mRg3.setVisibility(View.GONE);
                            mRg4.setVisibility(View.GONE);
                            mRg5.setVisibility(View.GONE);
                        }else{
                            mRg1.setVisibility(View.GONE);
                            mRg2.setVisibility(View.GONE);
                            mRg3.setVisibility(View.VISIBLE);
                            mRbAdfA6.setVisibility(View.GONE);
                            mRg4.setVisibility(View.VISIBLE);
                            mRg5.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if(ScanVariables.scanParamValue.scanSourceValue == 1){
                            mRg1.setVisibility(View.VISIBLE);
                            mRg2.setVisibility(View.VISIBLE);
                            mRg3.setVisibility(View.GONE);
                            mRg4.setVisibility(View.GONE);
                            mRg5.setVisibility(View.GONE);
                        }else{
                            mRg1.setVisibility(View.GONE);
                            mRg2.setVisibility(View.GONE);
                            mRg3.setVisibility(View.VISIBLE);
                            mRbAdfA6.setVisibility(View.VISIBLE);
                            mRg4.setVisibility(View.VISIBLE);
                            mRg5.setVisibility(View.VISIBLE);
                        }
                    }
                    dl_layout.openDrawer(Gravity.RIGHT); // 在抽屉布局打开之前，需要判断所有打印机支持的参数设置值
                }
                else if (mFinishSelected == view)
                {
                    // Copies the drawer choices into the scan settings and sets mSaveFlag before
                    // closing, so the close listener keeps them instead of resetting.
                    saveScanVariables();
                    mSaveFlag = true;
                    dl_layout.closeDrawer(Gravity.RIGHT); // 将打开的抽屉布局关闭
                }
                else if (mReset == view)
                {
                    // Puts A4 and JPEG back at once without closing the drawer; mSaveFlag is
                    // cleared too.
                    resetScanVariables();
                }
                else if (mQRScanLayout == view)
                {
                    mQRButton.performClick(); // 绑定快速链接二维码扫描点击事件
                }
                else if (mIxteMexLayout == view)
                {
                    mPrinterViewLayout.performClick(); // 绑定搜索打印机点击事件
                }
            }
        };

        // The sizes live in separate RadioGroups, so checking one size leaves another group's size
        // checked; each case clears the other groups and re-checks its own button. For example
        // choosing Letter while A4 is checked clears mRg1, leaving Letter alone. Re-checking a
        // button that is already checked does nothing, and cleared groups report -1 to the default
        // case, so this does not loop.
        mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId)
                {
                    case R.id.setting_scan_paper_size_A4: // A4
                        if (mRbFullFlabted.isChecked() || mRbLetter.isChecked())
                        {
                            mRg2.clearCheck();
                            mRg1.check(R.id.setting_scan_paper_size_A4);
                        }
                        break;

                    case R.id.setting_scan_paper_size_A5: // A5
                        if (mRbFullFlabted.isChecked() || mRbLetter.isChecked())
                        {
                            mRg2.clearCheck();
                            mRg1.check(R.id.setting_scan_paper_size_A5);
                        }
                        break;

                    case R.id.setting_scan_paper_size_B5: // B5
                        if (mRbFullFlabted.isChecked() || mRbLetter.isChecked())
                        {
                            mRg2.clearCheck();
                            mRg1.check(R.id.setting_scan_paper_size_B5);
                        }
                        break;

                    case R.id.setting_scan_paper_size_letter: // letter
                        if (mRbA4.isChecked() || mRbA5.isChecked() || mRbB5.isChecked())
                        {
                            mRg1.clearCheck();
                            mRg2.check(R.id.setting_scan_paper_size_letter);
                        }
                        break;

                    case R.id.setting_scan_paper_size_FullFlabted: // FullFlabted
                        if (mRbA4.isChecked() || mRbA5.isChecked() || mRbB5.isChecked())
                        {
                            mRg1.clearCheck();
                            mRg2.check(R.id.setting_scan_paper_size_FullFlabted);
                        }
                        break;

                    case R.id.setting_scan_e_adf_paper_size_A4: // A4
                        if ((mRg4.getCheckedRadioButtonId() != -1) || (mRg5.getCheckedRadioButtonId() != -1))
                        {
                            mRg4.clearCheck();
                            mRg5.clearCheck();
                            mRg3.check(R.id.setting_scan_e_adf_paper_size_A4);
                        }
                        break;

                    case R.id.setting_scan_e_adf_paper_size_A5: // A5
                        if ((mRg4.getCheckedRadioButtonId() != -1) || (mRg5.getCheckedRadioButtonId() != -1))
                        {
                            mRg4.clearCheck();
                            mRg5.clearCheck();
                            mRg3.check(R.id.setting_scan_e_adf_paper_size_A5);
                        }
                        break;

                    case R.id.setting_scan_e_adf_paper_size_A6: // A6
                        if ((mRg4.getCheckedRadioButtonId() != -1) || (mRg5.getCheckedRadioButtonId() != -1))
                        {
                            mRg4.clearCheck();
                            mRg5.clearCheck();
                            mRg3.check(R.id.setting_scan_e_adf_paper_size_A6);
                        }
                        break;

                    case R.id.setting_scan_e_adf_paper_size_B5: // B5
                        if ((mRg3.getCheckedRadioButtonId() != -1) || (mRg5.getCheckedRadioButtonId() != -1))
                        {
                            mRg3.clearCheck();
                            mRg5.clearCheck();
                            mRg4.check(R.id.setting_scan_e_adf_paper_size_B5);
                        }
                        break;

                    case R.id.setting_scan_e_adf_paper_size_Legal: // Legal
                        if ((mRg3.getCheckedRadioButtonId() != -1) || (mRg4.getCheckedRadioButtonId() != -1))
                        {
                            mRg3.clearCheck();
                            mRg4.clearCheck();
                            mRg5.check(R.id.setting_scan_e_adf_paper_size_Legal);
                        }
                        break;

                    case R.id.setting_scan_e_adf_paper_size_letter: // letter
                        if ((mRg3.getCheckedRadioButtonId() != -1) || (mRg5.getCheckedRadioButtonId() != -1))
                        {
                            mRg3.clearCheck();
                            mRg5.clearCheck();
                            mRg4.check(R.id.setting_scan_e_adf_paper_size_letter);
                        }
                        break;

                    case R.id.setting_scan_e_adf_paper_size_Folio: // Folio
                        if ((mRg3.getCheckedRadioButtonId() != -1) || (mRg4.getCheckedRadioButtonId() != -1))
                        {
                            mRg3.clearCheck();
                            mRg4.clearCheck();
                            mRg5.check(R.id.setting_scan_e_adf_paper_size_Folio);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

    }


    /**
     * Ignores its argument and shows the printer name and address from the globals on two lines.
     */
    public void setPrinterText(String text)
    {
        mPrinterViewTextView.setText(
                CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
    }

    /**
     * Chooses the action bar text from the connection mode. Wi-Fi (0) and Wi-Fi Direct (2) show
     * name and address; soft AP shows the access point SSID, and when that SSID is longer than 16
     * characters and starts with "DIRECT-" its first ten characters are cut, so
     * "DIRECT-ab-Printer123" shows as "Printer123". Nothing changes while no printer name is set;
     * the SSID global must not be null.
     */
    public void setPrinterName()
    {
        if (CommonVariables.gAPPCurrentUsePrinterName == null)
        {
            return;
        }
        if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.length() <= 16)
        {
            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0)
            {
                mPrinterViewTextView.setText(
                        CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
            }
            else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2)
            {
                mPrinterViewTextView.setText(
                        CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
            }
            else
            {
                mPrinterViewTextView.setText(
                        CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
            }
        }
        else
        {
            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0)
            {
                mPrinterViewTextView.setText(
                        CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
            }
            else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2)
            {
                mPrinterViewTextView.setText(
                        CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
            }
            else
            {
                if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.toLowerCase().startsWith("DIRECT-".toLowerCase()))
                {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID.substring(10) + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
                else
                {
                    mPrinterViewTextView.setText(
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
            }
        }
    }

    // 0：未连接打印机
    // 1：正在搜寻打印机
    // 2：已经连接打印机
    public void setPrinterStatus(int status)
    {
        // Hides every status sub-layout, then shows the one for the requested status and sets the
        // bar height: 144 dp for both not-connected forms, 54 dp when connected. SEARCHING changes
        // nothing after the reset. Each call also gives the searching image a new Fresco
        // controller that plays its animation automatically.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPrinterStatusLayout.getLayoutParams();

        mPrinterStatusNotConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusSearchingLayout.setVisibility(View.GONE);
        mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);
        SimpleDraweeView iv_test = (SimpleDraweeView) findViewById(R.id.printer_status_searching_iv);
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://" + this.getPackageName() + "/2131230896"))
                .build();
        iv_test.setController(draweeController);
        switch (status)
        {
            case PRINTER_STATUS_NOT_CONNECTED:
                params.height = DensityUtils.dp2px(this, 144.0F);
                mPrinterStatusLayout.setLayoutParams(params);
                mPrinterStatusNotConnectedLayout.setVisibility(View.VISIBLE);
                mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                mPrinterStatusLayout.setVisibility(View.VISIBLE);
                break;
            case PRINTER_STATUS_SEARCHING:
                break;
            case PRINTER_STATUS_CONNECTED:

                mPrinterStatusConnectedLayout.setVisibility(View.VISIBLE);
                mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);
                mConnectingPirnterLayout.setVisibility(View.GONE);
                params.height = DensityUtils.dp2px(this, 54.0F);
                mPrinterStatusLayout.setLayoutParams(params);
                break;
            case PRINTER_STATUS_NOT_CONNECTED2:
                mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
                mPrinterStatusConnectedLayout2.setVisibility(View.VISIBLE);
                params.height = DensityUtils.dp2px(this, 144.0F);
                mPrinterStatusLayout.setLayoutParams(params);
                mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Moves a finished page from the scanner's path to a timestamped name in the same folder and
     * records it. The new name is image_ or pdf_, then yyyyMMddHHmmss, an underscore and the page
     * number, always ending .jpg; page 2 in JPEG mode becomes image_<time>_2.jpg. The scanner path
     * must contain ".jpg", since filePathNoSuffix returns null otherwise.
     */
    void renameRawFile(int currentScanPageIndex)
    {
        String oldFilePath;
        if (CommonVariables.isUseScanConfigDefaultScanner)
        {
            oldFilePath = mScanPresenter.getCurrentScanPagePath(currentScanPageIndex);
        }
        else
            oldFilePath = mScanPresenter.getCurrentScanPagePath(currentScanPageIndex);

        String noSuffixPath = filePathNoSuffix(oldFilePath);
        // Index of the last slash, so the substring up to it plus one keeps the folder with its
        // trailing slash.
        int lastIndex = noSuffixPath.lastIndexOf("/", noSuffixPath.length() - 1);

        String timeString = getTimeString();
        String newFilePath = "";
        if (formatMode.equals("jpg"))
        {
            newFilePath = noSuffixPath.substring(0, lastIndex + 1) + "image_" + timeString + "_"
                    + String.valueOf(currentScanPageIndex) + ".jpg";
        }
        else if (formatMode.equals("pdf"))
        {
            newFilePath = noSuffixPath.substring(0, lastIndex + 1) + "pdf_" + timeString + "_"
                    + String.valueOf(currentScanPageIndex) + ".jpg";
        }

        File oFilePath = new File(oldFilePath);
        File newFile = new File(newFilePath);
        scanImageFilePath = newFilePath;
        oFilePath.renameTo(newFile);
        // Only a file that exists after the rename is added to the lists; otherwise
        // mScanFileIsExists turns false and the progress thread stops with code -11.
        if (scanFileIsExists(scanImageFilePath))
        {
            mScanFileIsExists = true;
            scanImageFileListPath.add(scanImageFilePath);

            scanImageFileName = CommonFunction.getFileNameFromPath(scanImageFilePath);
            scanImageFileNameArray.add(scanImageFileName);

        }
        else
        {
            mScanFileIsExists = false;
        }
    }

    // 去掉 .jpg 后缀，没有该后缀时返回 null
    public String filePathNoSuffix(String path)
    {
        // Uses the last ".jpg" in the path, so everything after it is dropped too.
        int index = path.lastIndexOf(".jpg");
        if (index != -1)
        {
            return path.substring(0, index);
        }
        return null;
    }

    /**
     * Local time to the second in yyyyMMddHHmmss form, 14 digits; two pages renamed within one
     * second differ only by their page number.
     */
    String getTimeString()
    {
        Date now = new Date();
        String fileTimeString = "yyyyMMddHHmmss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(fileTimeString);
        String nowTime = dateFormat.format(now);
        return nowTime;
    }

    /**
     * Adds one database row for a saved file and may open the file list screen. The row holds the
     * given name plus the folder, size and creation time of scanImageFilePath (JPEG) or targetPDF
     * (PDF). JPEG opens the list for a single page, or for several only when isLastIn marks the
     * last; PDF always opens it. finish and startActivity only queue work, so the insert still
     * runs.
     */
    public void insertScanImageFolderAndScanImageFileData(String scanImagefolder)
    {
        // 创建数据库帮助类
        dbHelper = new CustomDatabaseHelper(this);
        // 获取数据库对象
        db = dbHelper.getWritableDatabase();
        switch (formatMode)
        {
            case "jpg":
                if (scanImageFileListPath.size() == 1)
                {
                    Intent intent = new Intent(this, ActivityScanImageFileListView.class);
                    finish();
                    startActivity(intent);
                }
                else if (isLastIn)
                {
                    Intent intent = new Intent(this, ActivityScanImageFileListView.class);
                    finish();
                    startActivity(intent);
                    isLastIn = false;
                }
                dbHelper.insertTableData(db, 1, "9999", "9999", scanImagefolder, CommonFunction.getFilePathFromPath(scanImageFilePath),
                        CommonFunction.getFileSizeFromStringPath(scanImageFilePath),
                        CommonFunction.getFileCreatetimeFromStringPath(scanImageFilePath));
                break;
            case "pdf":
                Intent intent = new Intent(this, ActivityScanImageFileListView.class);
                finish();
                startActivity(intent);
                dbHelper.insertTableData(db, 1, "9999", "9999", scanImagefolder, CommonFunction.getFilePathFromPath(targetPDF),
                        CommonFunction.getFileSizeFromStringPath(targetPDF),
                        CommonFunction.getFileCreatetimeFromStringPath(targetPDF));
                break;
        }
        // 关闭数据库资源
        if (db != null)
        {
            db.close();
            db = null;
        }
        if (dbHelper != null)
        {
            dbHelper.close();
            dbHelper = null;
        }
    }

    class inputFolderNameValueTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    //show scan image preserve dialog
    public void showAlertDialog_ScanImageFolderInputName() {

        // Asks for a name and saves the scanned pages under it. The hint is the first page's name
        // without its page suffix, so image_<time>_1.jpg gives image_<time>. An empty field keeps
        // generated names, a field of only spaces shows an error, and any other text renames the
        // pages; formatMode decides between JPEG files and one PDF.
        android.app.AlertDialog.Builder builder;
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout linearLayout;

        builder = new android.app.AlertDialog.Builder(ActivityFuncScan.this);
        linearLayout = (LinearLayout) inflater.inflate(R.layout.layout_scanimage_folder_inputname, null);

        builder.setView(linearLayout);
        builder.setCancelable(false);

        scanImageFolderName_Et = (EditText) linearLayout.findViewById(R.id.scanimage_folder_Et);
        mFormatchoose = (RadioGroup) linearLayout.findViewById(R.id.save_scan_format_layout);
        mJpgFormat = (RadioButton) linearLayout.findViewById(R.id.jpg_format);
        mPdfFormat = (RadioButton) linearLayout.findViewById(R.id.pdf_format);
        scanImageFolderName_Et.addTextChangedListener(new inputFolderNameValueTextChange());

        // The page list must hold at least one entry, and names from renameRawFile always contain
        // the underscore that lastIndexOf looks for.
        String scanImageFileName = CommonFunction.getFileNameFromPath(scanImageFileListPath.get(0));

        String firstThreeStr = scanImageFileName.substring(0, scanImageFileName.lastIndexOf('_'));

        scanImageFolderName_Et.setHint(firstThreeStr);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "qrs_scanImageFileName:" + ScanVariables.currentScanImageFolderName);

        if (ScanVariables.currentScanImageFolderName != null) {

            scanImageFolderName_Et.setText(ScanVariables.currentScanImageFolderName);
        }

        builder.setMessage(getString(R.string.scanImageFile_Name_Title));

        builder.setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Empty field: keep the generated names. Several JPEG pages get one row each; a
                // single page loses its page suffix, so image_<time>_1.jpg becomes
                // image_<time>.jpg.
                if (scanImageFolderName_Et.getText().toString().equals("")){

                    if (formatMode.equals("jpg")){
                        if (scanImageFileListPath.size() > 1) {//multiple image file
                            for (int index = 0; index < scanImageFileListPath.size(); index++) {

                                String s = CommonFunction.getFileNameFromPath(scanImageFileListPath.get(index));

                                if (index == (scanImageFileListPath.size() - 1)) {

                                    isLastIn = true;
                                }
                                insertScanImageFolderAndScanImageFileData(s);
                            }
                        } else {//single image file
                            //Modify the generated scanned file name
                            String scanImageFileName = CommonFunction.getFileNameFromPath(scanImageFileListPath.get(0));

                            int strLastIndex = scanImageFileName.lastIndexOf('_');

                            String fileSuffix = CommonFunction.getFileSuffixFromStringFileName(CommonFunction.getFileNameFromPath(scanImageFileListPath.get(0)));

                            String newPath = CommonFunction.getFilePathFromPath(scanImageFilePath) + scanImageFileName.substring(0, strLastIndex) + "." + fileSuffix;

                            String fileName = scanImageFileName.substring(0, strLastIndex) + "." + fileSuffix;

                            renameFile(scanImageFilePath, newPath);
                            scanImageFilePath = newPath;

                            insertScanImageFolderAndScanImageFileData(fileName);
                        }
                    }else if (formatMode.equals("pdf")){
                        // The PDF path is the first page's path up to its last underscore, so
                        // image_<time>_1.jpg gives image_<time>.pdf in the same folder; the JPEG
                        // pages are deleted after toPDF.
                        targetPDF = scanImageFileListPath.get(0).substring(0, scanImageFileListPath.get(0).lastIndexOf("_")) + ".pdf";
                        pdfPics = new String[scanImageFileListPath.size()];
                        for (int i = 0;i < scanImageFileListPath.size();i++){
                            pdfPics[i] = "file:" + scanImageFileListPath.get(i);
                        }
                        try {
                            CommonFunction.toPDF(pdfPics,targetPDF);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        for (int index = 0; index < scanImageFileListPath.size(); index++) {
                            File file = new File(scanImageFileListPath.get(index));
                            file.delete();
                        }
                        insertScanImageFolderAndScanImageFileData(targetPDF.substring(targetPDF.lastIndexOf("/")+1));

                    }
                }else if (scanImageFolderName_Et.getText().toString().trim().length() == 0) {

                    android.app.AlertDialog.Builder errorBuilder = new android.app.AlertDialog.Builder(ActivityFuncScan.this);
                    errorBuilder.setMessage(getString(R.string.scanImageFolder_Name_Title).toString());
                    errorBuilder.setPositiveButton(getString(R.string.scan_OK_Title_Btn).toString(), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();
                        }

                    });
                    errorBuilder.create().show();
                } else {
                    // A typed name: several JPEG pages become name_1.jpg, name_2.jpg and so on,
                    // one page becomes name.jpg, and PDF output becomes name.pdf beside the first
                    // page. Each target name is looked up in the database first, and a match shows
                    // the exists message instead.
                    switch (formatMode){
                        case "jpg":
                            if (scanImageFileListPath.size() > 1) {//multiple image file
                                for (int index = 0; index < scanImageFileListPath.size(); index++) {

                                    String fileName = CommonFunction.getFileNameFromPath(scanImageFileListPath.get(index));

                                    String oldPath = scanImageFileListPath.get(index);

                                    int strLastIndex = fileName.lastIndexOf('_');

                                    String fileSuffix = CommonFunction.getFileSuffixFromStringFileName(CommonFunction.getFileNameFromPath(scanImageFileListPath.get(index)));
                                    String scanImageFolderNameBeforeSuffix = scanImageFolderName_Et.getText().toString();
                                    String scanImageFolderName = scanImageFolderNameBeforeSuffix + "_" + (index + 1) + "." + fileSuffix;

                                    String newPath = CommonFunction.getFilePathFromPath(scanImageFilePath) + scanImageFolderName;
                                    // A name clash on one page skips only that page; the loop
                                    // still renames and stores the others.
                                    if (searchScanFileCount(scanImageFolderName) >= 1) {

                                        android.app.AlertDialog.Builder errorBuilder = new android.app.AlertDialog.Builder(ActivityFuncScan.this);
                                        errorBuilder.setMessage(getString(R.string.scanImage_ExistFileName_Msg).toString());
                                        errorBuilder.setPositiveButton(getString(R.string.scan_OK_Title_Btn).toString(), new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.cancel();
                                            }

                                        });

                                        errorBuilder.create().show();
                                    } else {

                                        renameFile(oldPath, newPath);
                                        scanImageFilePath = newPath;

                                        if (index == (scanImageFileListPath.size() - 1)) {

                                            isLastIn = true;
                                        }

                                        insertScanImageFolderAndScanImageFileData(scanImageFolderName);
                                    }
                                }
                            } else {//single image file
                                //Modify the generated scanned file name
                                String scanImageFileName = CommonFunction.getFileNameFromPath(scanImageFilePath);

                                String fileSuffix = CommonFunction.getFileSuffixFromStringFileName(scanImageFileName);

                                String oldPath = scanImageFilePath;

                                String fileName = scanImageFolderName_Et.getText().toString() + "." + fileSuffix;

                                String newPath = CommonFunction.getFilePathFromPath(scanImageFilePath) + "/" + fileName;

                                if (searchScanFileCount(fileName) >= 1) {

                                    android.app.AlertDialog.Builder errorBuilder = new android.app.AlertDialog.Builder(ActivityFuncScan.this);
                                    errorBuilder.setMessage(getString(R.string.scanImage_ExistFileName_Msg).toString());
                                    errorBuilder.setPositiveButton(getString(R.string.scan_OK_Title_Btn).toString(), new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.cancel();
                                            // Reopens the name dialog with the earlier text,
                                            // because currentScanImageFolderName was stored when
                                            // OK was pressed, and moves the cursor to its end.
                                            showAlertDialog_ScanImageFolderInputName();
                                            scanImageFolderName_Et.setSelection((scanImageFolderName_Et.getText().length()));
                                        }

                                    });

                                    errorBuilder.create().show();
                                } else {

                                    renameFile(oldPath, newPath);

                                    scanImageFilePath = newPath;

                                    insertScanImageFolderAndScanImageFileData(fileName);
                                }
                            }
                            break;
                        case "pdf":
                            if (searchScanFileCount(scanImageFolderName_Et.getText().toString() + ".pdf") >= 1) {

                                android.app.AlertDialog.Builder errorBuilder = new android.app.AlertDialog.Builder(ActivityFuncScan.this);
                                errorBuilder.setMessage(getString(R.string.scanImage_ExistFileName_Msg).toString());
                                errorBuilder.setPositiveButton(getString(R.string.scan_OK_Title_Btn).toString(), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.cancel();
                                        showAlertDialog_ScanImageFolderInputName();
                                        scanImageFolderName_Et.setSelection((scanImageFolderName_Et.getText().length()));
                                    }
                                });

                                errorBuilder.create().show();
                            } else {
                                targetPDF = scanImageFileListPath.get(0).substring(0, scanImageFileListPath.get(0).lastIndexOf("/") + 1) + scanImageFolderName_Et.getText().toString() + ".pdf";
                                pdfPics = new String[scanImageFileListPath.size()];
                                for (int i = 0;i < scanImageFileListPath.size();i++){
                                    pdfPics[i] = "file:" + scanImageFileListPath.get(i);
                                }
                                try {
                                    CommonFunction.toPDF(pdfPics,targetPDF);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                for (int index = 0; index < scanImageFileListPath.size(); index++) {
                                    File file = new File(scanImageFileListPath.get(index));
                                    file.delete();
                                }
                                insertScanImageFolderAndScanImageFileData(scanImageFolderName_Et.getText().toString() + ".pdf");

                            }
                            break;
                        default:
                            break;
                    }
                }

                // Remembered so a reopened dialog starts with the same text.
                ScanVariables.currentScanImageFolderName = scanImageFolderName_Et.getText().toString();
            }

        });

        dia = builder.create();

        // The dialog is built with setCancelable(false), so Back is handled here: it cancels
        // without saving anything.
        dia.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK){
                    dialog.cancel();
                    return true;
                }
                return false;
            }
        });

        dia.show();
        // Start-button presses count from zero again once the dialog is up.
        mClickCount = 0;
    }

    /**
     * Builds the option popups for the current printer series, each 80% of the screen width, after
     * correcting settings the series cannot use. Series 1 and 3 offer flatbed only, series 2 and 4
     * flatbed and single ADF, series 8 and unknown series all three sources; only 4, 8 and others
     * offer A6. On a 1080-pixel-wide screen each popup is 864 pixels wide. An exception is printed
     * and leaves earlier popups in place.
     */
    private void scanPopupWindowInit() {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            double widthActivity = (double) width * 0.8;
            int height = dm.heightPixels;

            // 设备初始默认为Multi Function Scan Device ="DIRECT-";
            if (CommonVariables.gAPPCurrentUsePrinterName != null &&
                    (CommonVariables.gAPPCurrentUsePrinterName.toUpperCase().equals(("DIRECT-").toUpperCase())
                    || CommonVariables.gAPPCurrentUsePrinterName.toUpperCase().equals(("AURORA-AP-").toUpperCase()))) {
                // A name still at a bare prefix is only logged and looked up below as it is; this
                // runs on the main thread, where no device can be chosen while it waits.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前打印机名称(APPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName);
            }
            // Without a printer name the series falls back to 8, which gets every option.
            if (CommonVariables.gAPPCurrentUsePrinterName == null) {
                CommonVariables.printerSeries = 8;
            } else {
                CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
            }
            // Flatbed-only series: an ADF source is forced back to flatbed and A6 (10) to A4 (0)
            // before the lists are built.
            if (CommonVariables.printerSeries == 1) {
                if (ScanVariables.scanParamValue.scanSourceValue == 2
                        || ScanVariables.scanParamValue.scanSourceValue == 4) {
                    mParamScanSourceButton.setText(getString(R.string.scanSource_Flatbed));
                    ScanVariables.scanParamValue.scanSourceValue = 1;
                }
                if (ScanVariables.scanParamValue.scanPaperValue == 10) {
                    mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A4));
                    ScanVariables.scanParamValue.scanPaperValue = 0;
                }

                scanResourcePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Flatbed).toString(), R.drawable.mm_title_btn_receiver_normal));

                scanModePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Color).toString(), R.drawable.mm_title_btn_set_normal));
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Gray).toString(), R.drawable.mm_title_btn_receiver_normal));

                scanResolutionPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                scanPaperPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_FullFlabted).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));
            } else if (CommonVariables.printerSeries == 2) {
                // Single-ADF series without duplex and without A6: duplex becomes flatbed and A6
                // becomes A4.
                if (ScanVariables.scanParamValue.scanSourceValue == 4) {
                    mParamScanSourceButton.setText(getString(R.string.scanSource_Flatbed));
                    ScanVariables.scanParamValue.scanSourceValue = 1;
                }
                if (ScanVariables.scanParamValue.scanPaperValue == 10) {
                    mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A4));
                    ScanVariables.scanParamValue.scanPaperValue = 0;
                }

                scanResourcePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Flatbed).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Adf).toString(), R.drawable.mm_title_btn_set_normal));

                scanModePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Color).toString(), R.drawable.mm_title_btn_set_normal));
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Gray).toString(), R.drawable.mm_title_btn_receiver_normal));

                scanResolutionPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                scanResolutionPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                scanPaperPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_FullFlabted).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));

                scanPaperPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Legal).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Folio).toString(), R.drawable.mm_title_btn_set_normal));
            } else if (CommonVariables.printerSeries == 3) {
                if (ScanVariables.scanParamValue.scanSourceValue == 2
                        || ScanVariables.scanParamValue.scanSourceValue == 4) {
                    mParamScanSourceButton.setText(getString(R.string.scanSource_Flatbed));
                    ScanVariables.scanParamValue.scanSourceValue = 1;
                }
                if (ScanVariables.scanParamValue.scanPaperValue == 10) {
                    mParamScanAreaButton.setText(getString(R.string.scanPaper_PageSize_A4));
                    ScanVariables.scanParamValue.scanPaperValue = 0;
                }

                scanResourcePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Flatbed).toString(), R.drawable.mm_title_btn_receiver_normal));

                scanModePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Color).toString(), R.drawable.mm_title_btn_set_normal));
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Gray).toString(), R.drawable.mm_title_btn_receiver_normal));

                scanResolutionPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                scanPaperPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_FullFlabted).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));
            } else if (CommonVariables.printerSeries == 4) {
                // Duplex falls back to flatbed; A6 stays valid, since this series lists it for the
                // ADF.
                if (ScanVariables.scanParamValue.scanSourceValue == 4) {
                    mParamScanSourceButton.setText(getString(R.string.scanSource_Flatbed));
                    ScanVariables.scanParamValue.scanSourceValue = 1;
                }

                scanResourcePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Flatbed).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Adf).toString(), R.drawable.mm_title_btn_set_normal));

                scanModePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Color).toString(), R.drawable.mm_title_btn_set_normal));
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Gray).toString(), R.drawable.mm_title_btn_receiver_normal));

                scanResolutionPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                scanResolutionPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                scanPaperPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_FullFlabted).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));

                scanPaperPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A6).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Legal).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Folio).toString(), R.drawable.mm_title_btn_set_normal));
            } else if (CommonVariables.printerSeries == 8) {
                scanResourcePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Flatbed).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Adf).toString(), R.drawable.mm_title_btn_set_normal));
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Adf_Double).toString(), R.drawable.mm_title_btn_set_normal));

                scanModePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Color).toString(), R.drawable.mm_title_btn_set_normal));
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Gray).toString(), R.drawable.mm_title_btn_receiver_normal));

                scanResolutionPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                scanResolutionPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                // Duplex resolutions stop at 300 dpi, matching the correction scanHandler message
                // 0 makes when duplex is chosen.
                scanResolutionPopupWindow_CorrespondAdfDouble = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondAdfDouble.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondAdfDouble.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondAdfDouble.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));

                scanPaperPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_FullFlabted).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));

                scanPaperPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A6).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Legal).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Folio).toString(), R.drawable.mm_title_btn_set_normal));
            } else {
                // Any other series gets the same lists as series 8.
                scanResourcePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Flatbed).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Adf).toString(), R.drawable.mm_title_btn_set_normal));
                scanResourcePopupWindow.addAction(new ActionItem(this, getString(R.string.scanSource_Adf_Double).toString(), R.drawable.mm_title_btn_set_normal));

                scanModePopupWindow = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Color).toString(), R.drawable.mm_title_btn_set_normal));
                scanModePopupWindow.addAction(new ActionItem(this, getString(R.string.scanMode_Gray).toString(), R.drawable.mm_title_btn_receiver_normal));

                scanResolutionPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                scanResolutionPopupWindow_CorrespondAdfDouble = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondAdfDouble.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondAdfDouble.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondAdfDouble.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));

                scanResolutionPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_75dpi).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_150dpi).toString(), R.drawable.mm_title_btn_set_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_300dpi).toString(), R.drawable.mm_title_btn_share_normal));
                scanResolutionPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanResolution_600dpi).toString(), R.drawable.mm_title_btn_speaker_normal));

                scanPaperPopupWindow_CorrespondFlatbed = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_FullFlabted).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondFlatbed.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));

                scanPaperPopupWindow_CorrespondAdf = new ScanPopupWindow(this, (int) widthActivity, ViewGroup.LayoutParams.WRAP_CONTENT);
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A5).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_A6).toString(), R.drawable.mm_title_btn_set_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_B5).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Letter).toString(), R.drawable.mm_title_btn_share_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Legal).toString(), R.drawable.mm_title_btn_receiver_normal));
                scanPaperPopupWindow_CorrespondAdf.addAction(new ActionItem(this, getString(R.string.scanPaper_PageSize_Folio).toString(), R.drawable.mm_title_btn_set_normal));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Given 0, shows a tip with the notset_msg text and resets the press count so the next start
     * press is handled; any other value only logs.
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
     * True when either the GPS or the network location provider is enabled.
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

    /**
     * Opens the system location settings only when the GPS provider is off. onActivityResult acts
     * only on request code 3, so the return from settings is picked up by onResume through the
     * pending search flag.
     */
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
            startActivityForResult(GPSIntent, 0);
        }
        //结束
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    /**
     * Registers this screen in the globals again, then continues any flow left pending: a printer
     * search (mPrinterViewLayoutBoolean) or a QR scan (mQRButtonBoolean) whose Wi-Fi, location or
     * permission check sent the user away. With neither pending it may offer to move the phone
     * back to a saved printer access point. It also enables NFC dispatch and widens the drawer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CommonVariables.gIsActivityScanner = false;
        CommonVariables.activity = this;
        CommonVariables.gAPPCurrentActivity = this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this);
        if (CommonVariables.mPrinterViewLayoutBoolean == true) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.mPrinterViewLayoutBoolean " + CommonVariables.mPrinterViewLayoutBoolean + " enter");
            // Any state but enabling or enabled leaves mPrinterViewLayoutBoolean set, so the wifi
            // settings dialog is shown again on every resume until wifi is on.
            if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING || CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                PermissionManager permissions = new PermissionManager(this);
                // Location off: the pending search is dropped rather than retried.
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
            if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING || CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                PermissionManager permissions = new PermissionManager(this);
                // From Android 8 the QR flow also needs the location service and the coarse
                // location permission; before that only the camera permission is checked.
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
            // Runs once per entry into the app: gIsAlreadyInApp is set before the check, and
            // onStop clears it when the app goes to the background.
            if ((CommonVariables.gIsActivityScanner == false) && (CommonVariables.gSettingWifiDialogShowing == false) && (CommonVariables.gIsSettingPrinterWifi == false) && (CommonVariables.gIsAlreadyInApp == false)) {
                CommonVariables.gIsAlreadyInApp = true;
                // PrinterConnectInfo holds the SSID and password of a printer access point saved
                // earlier; an empty SSID means none is saved, and nothing is offered.
                SharedPreferences printer_Info_sharedPreferences = this.getSharedPreferences("PrinterConnectInfo", Context.MODE_PRIVATE);
                String printerSSID = printer_Info_sharedPreferences.getString("PrinterSSid", "");
                String printerPass = printer_Info_sharedPreferences.getString("PrinterPass", "");
                if (!printerSSID.equals("")) {
                    // The nested check lets only WIFI_STATE_ENABLED through.
                    if (CommonVariables.gWifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED) {
                        if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                            if (CommonVariables.gSystemCurrentSSID != null) {
                                // Type 1 is offered whenever the phone's link is not COMPLETED;
                                // type 2 when it is fully connected to some other network. Fully
                                // connected to the saved printer itself, nothing is shown.
                                if ((CommonVariables.gSystemCurrentSSID != "") && (!CommonVariables.gSystemCurrentSSID.equals("")) && (!CommonVariables.gSystemCurrentSSID.contains("unknown ssid")) && (!CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x"))) {
                                    if (printerSSID.equals(CommonFunction.filterString(CommonVariables.gSystemCurrentSSID))) {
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
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);//1,启动前台获取NFC标签
        }

        try {
            // Widen the drawer by changing DrawerLayout's private minimum margin
            WindowManager wm = this.getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            Field field = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            field.setAccessible(true);
            int iDrawerMargin = 0;
            // The margin left beside the drawer is 60% of the screen width when isTablet is true
            // and 25% otherwise, so a 1000-pixel phone gets a drawer at most 750 pixels wide.
            // COMPLEX_UNIT_PX returns the pixel value unchanged. A failed reflective write is only
            // printed.
            if (CommonFunction.isTablet(this)) {
                iDrawerMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, outMetrics.widthPixels * 0.6f, getResources().getDisplayMetrics());
            } else {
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
     * Counts rows for a file name using the same first argument 1 that
     * insertScanImageFolderAndScanImageFileData writes with, opening and closing its own
     * connection; the save dialog treats 1 or more as a clash.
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
     * AlertDialog form of the GPS and reconnect prompts: OK on type 0 opens location settings, OK
     * on type 1 shows the searching bar, counts a search and starts ixteMexDevicesThread. Cancel
     * only closes the dialog.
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
                        setPrinterStatus(PRINTER_STATUS_SEARCHING);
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
     * Shows a GlobleDialog built from a DialogBean. Case 0 holds the actions matching the left
     * caption (Cancel, or OK for reconnect) and case 2 those matching the right caption: location
     * settings for GPS, cancel for reconnect, the app details page for permissions. OK on
     * reconnect continues into the printer list when checkAllowAccessExpectUI returns true.
     */
    public void showDialog1(int titleId, String message, final int type) {
        DialogBean.DialogClickListener listener =
                new DialogBean.DialogClickListener() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 0:
                                switch (type) {
                                    case GPS_DIALOG:
                                        // dialog is the field, so this closes the GlobleDialog
                                        // created below and drops the pending search.
                                        dialog.cancel();
                                        CommonVariables.mPrinterViewLayoutBoolean = false;
                                        break;
                                    case RECONNECT_DIALOG:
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
                                    case GPS_DIALOG:
                                        openGPS();
                                        break;
                                    case RECONNECT_DIALOG:
                                        dialog.cancel();
                                        break;
                                    case PERMISSION_DIALOG:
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
        myDia.setCancelable(true);
        myDia.setOutCancelable(false);

        myDia.setTitle(this.getString(titleId));
        myDia.setContent(message);
        switch (type) {
            case GPS_DIALOG:
                myDia.setRightButtonText(this.getString(R.string.scan_OK_Title_Btn));
                break;
            case RECONNECT_DIALOG:
                myDia.setRightButtonText(this.getString(R.string.scan_Cancel_Title_Btn));
                break;
            case PERMISSION_DIALOG:
                myDia.setRightButtonText(this.getString(R.string.setting));
                break;
            default:
                break;
        }
        if (type == RECONNECT_DIALOG) {
            myDia.setLeftButtonText(this.getString(R.string.scan_OK_Title_Btn));
        } else {
            myDia.setLeftButtonText(this.getString(R.string.scan_Cancel_Title_Btn));
        }
        myDia.setButtonType(DialogBean.DialogButtonType.TwoButton);
        myDia.setLayoutResID(R.layout.my_dialog);
        myDia.setListener(listener);

        // Only one GlobleDialog is kept: an older one is cancelled before the new one replaces it.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        dialog = new GlobleDialog(this, R.style.theme_dialog_alert, myDia);
        dialog.show();
    }

    /**
     * Accessors for the join flags; connectWIFIThread and the retry buttons of HanderNew use them.
     */
    private void setConnectWIFIClose(boolean m_connectWIFIClose) {
        this.m_connectWIFIClose = m_connectWIFIClose;
    }

    private boolean getConnectWIFIClose() {
        return this.m_connectWIFIClose;
    }

    private void setConnectWIFIResult(boolean m_connectWIFIResult) {
        this.m_connectWIFIResult = m_connectWIFIResult;
    }

    private boolean getConnectWIFIResult() {
        return this.m_connectWIFIResult;
    }

    /**
     * IMainActivity callback carrying the outcome of an access-point join; connectWIFIThread polls
     * these two fields every 500 ms.
     */
    @Override
    public void updateConnectWIFIResult(boolean ConnectWIFIOpenOrClose, boolean ConnectWIFIResult) {
        this.m_connectWIFIClose = ConnectWIFIOpenOrClose;

        this.m_connectWIFIResult = ConnectWIFIResult;
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:" + this.m_connectWIFIClose + ", ConnectWIFIResult:" + this.m_connectWIFIResult);

    }

    /**
     * Switches the screen between USB printing and network use. During USB printing the QR
     * controls are hidden, message 2 shows the USB printer as connected, and printer choice and
     * scanning are disabled. Otherwise they come back, the name is redrawn, and a status poller
     * starts unless one is already running.
     */
    @Override
    public void updateUSBModeUI() {
        if (CommonVariables.gUSBPrintUsingStates) {
            mQRButton.setVisibility(View.INVISIBLE);
            mQRTip.setVisibility(View.INVISIBLE);
            updateUIHandler.sendEmptyMessage(2);
            mPrinterViewLayout.setEnabled(false);
            mStartScanButton.setEnabled(false);
            mStartScanButton.setBackground(getResources().getDrawable(R.drawable.common_white_radius6dp_stroke_background));
            mStartScanButton.setTextColor(getResources().getColor(R.color.black));
        } else {
            mQRButton.setVisibility(View.VISIBLE);
            mQRTip.setVisibility(View.VISIBLE);

            mPrinterViewLayout.setEnabled(true);
            mStartScanButton.setEnabled(true);
            mStartScanButton.setBackground(getResources().getDrawable(R.drawable.common_dark_radius6dp_background));
            mStartScanButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
            setPrinterName();
            if (!this.isUpdatePrinterStatusThreadOpen) {
                updateAPPCurrentUsePrinterConnectStatus uaucThread = new updateAPPCurrentUsePrinterConnectStatus();
                uaucThread.start();
            }
        }
    }

    /**
     * Redraws the status bar through UpdateUIHandler, so it can be called from any thread.
     */
    @Override
    public void updatePrinterStatus() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            updateUIHandler.sendEmptyMessage(0);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
    }

    /**
     * Runs on the caller's thread: waits one second, then sets gCurrentSystemWiFiState to true for
     * enabling or enabled and false for disabling or disabled. Any other state leaves the previous
     * value. The start click calls it on the main thread, so that press blocks for a second.
     */
    public void queryWifiStateThread() {
        try {
            PTWifiManager mWifiManager = new PTWifiManager(getApplicationContext());
            try {
                // 查询Wifi状态
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "查询Wifi状态次数:1, 休眠1秒后开始查询");
                Thread.sleep(1000);
                int mWifiState = mWifiManager.getWifiState();
                if (mWifiState == WifiManager.WIFI_STATE_DISABLING) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                    CommonVariables.gCurrentSystemWiFiState = false;
                } else if (mWifiState == WifiManager.WIFI_STATE_DISABLED) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                    CommonVariables.gCurrentSystemWiFiState = false;
                } else if (mWifiState == WifiManager.WIFI_STATE_ENABLING) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                    CommonVariables.gCurrentSystemWiFiState = true;
                } else if (mWifiState == WifiManager.WIFI_STATE_ENABLED) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                    CommonVariables.gCurrentSystemWiFiState = true;
                }
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            e.printStackTrace();
        }
    }


    /**
     * 通过重写onRequestPermissionResult方法，获取申请权限的回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles answers to the location and camera requests. A granted location permission
        // finishes a QR network setup left waiting by the tip dialog, continues into the QR
        // scanner for request 201, or continues into the printer list; a refusal shows
        // ShowAlertDialogHandler 11. Then the first refused permission ends the method, with a
        // settings dialog when the system will not ask again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int permissionType = 0;
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // permissions[0] must exist; an interrupted request with empty arrays throws here and
            // is caught at the end.
            if (permissions[0].toString().equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                //有权限处理(申请位置权限处理结果)
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (CommonVariables.gSettingWifiDialogShowing) {
                        CommonVariables.gSettingWifiDialogShowing = false;
                        if (mQRscanTipDialog != null) {
                            mQRscanTipDialog.dismiss();
                        }
                        CommonVariables.gQRScanRequestCode = 1;
                        mRequestCode = CommonVariables.gQRScanRequestCode;
                        receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                    } else {
                        // Request 201 continues into the QR scanner; any other code, such as the 0
                        // used by the search and the tip dialog, continues into the printer list.
                        if (requestCode == 201) {
                            try {
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                    CommonVariables.mQRButtonBoolean = false;
                                }
                            } catch (Exception e) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                e.printStackTrace();
                            }
                        } else {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                CommonVariables.gIsRefresh = true;
                                mSearchingPrintDevicesBooleaan = false;
                            }
                        }
                    }
                } else {
                    // 权限拒绝，协商
                    try {
                        mSearchingPrintDevicesBooleaan = false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无权限");
                        showAlertDialogHandler.sendEmptyMessage(11);
                    } catch (Exception e) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                        e.printStackTrace();
                    }
                }
            }

            if (permissions[0].toString().equals(Manifest.permission.CAMERA)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                //有权限处理(申请相机权限处理结果)
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        PermissionManager m = new PermissionManager(this);
                        // 判断位置权限
                        if (m.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            try {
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
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                    }

                }
            }


            // The first denied entry returns; when shouldShowRequestPermissionRationale is false
            // (the user chose not to be asked again), a dialog leads to the app's settings page,
            // with text picked by permission type.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        String mPermission = permissions[i].toString();
                        switch (mPermission) {
                            case Manifest.permission.READ_EXTERNAL_STORAGE:
                                permissionType = 2;
                                break;
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                permissionType = 1;
                                break;
                            case Manifest.permission.ACCESS_COARSE_LOCATION:
                                permissionType = 0;
                                break;
                            case Manifest.permission.CAMERA:
                                permissionType = 3;
                                break;
                            default:
                                permissionType = -1;
                                break;
                        }
                        switch (permissionType) {
                            case 0:
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_gps), PERMISSION_DIALOG);
                                break;
                            case 1:
                            case 2:
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_storage), PERMISSION_DIALOG);
                                break;
                            case 3:
                                showDialog1(R.string.permission_title, getString(R.string.permission_camera_to_scan), PERMISSION_DIALOG);
                                break;
                            default:
                                break;
                        }
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    // 判断文件是否存在
    public boolean scanFileIsExists(String strFile) {
        // False for a missing file or any exception, such as a null path.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * NFC tags re-deliver this activity through the SINGLE_TOP pending intent and arrive here; the
     * intent is only passed to the superclass.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    // 初始化NFC
    private void nfcInit() {
        // getDefaultAdapter is static, so calling it through the still-null field is valid Java. A
        // null result marks the device as without NFC, which makes onResume and onPause skip all
        // NFC calls.
        nfcAdapter = nfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            CommonVariables.isDeviceSupportNFC = false;
            return;
        }
        CommonVariables.isDeviceSupportNFC = true;

        // Targets this same activity with SINGLE_TOP, so a tag brings the running screen forward
        // instead of a new copy.
        this.pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        //NFC received data
        filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        filters = new IntentFilter[]{filter};
        // NfcA, NfcF, NfcB and NfcV each form their own entry, so a tag supporting any one of them
        // is dispatched.
        techLists = new String[][]{new String[]{NfcA.class.getName()}, new String[]{NfcF.class.getName()}, new String[]{NfcB.class.getName()}, new String[]{NfcV.class.getName()}};
    }

    /**
     * Copies the save dialog's format choice into formatMode; with no choice the value is left as
     * it was.
     */
    private void saveFormatChecked(){
        switch (mFormatchoose.getCheckedRadioButtonId()){
            case R.id.jpg_format:
                formatMode="jpg";
                break;
            case R.id.pdf_format:
                formatMode="pdf";
                break;
            default:
        }
    }
    //按返回键

    @Override
    public void onBackPressed() {
        // Back first closes an open settings drawer, whose close listener drops unsaved choices;
        // only with the drawer closed does Back leave the screen.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+
                "onBackPressed "+" clicked");
        if (dl_layout.isDrawerOpen(mDrawerLayout)) {
            dl_layout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Puts paper size back to A4 (code 0) and the format to JPEG in both the settings and the
     * drawer radios, using the flatbed or ADF group by source. It also clears mSaveFlag, so the
     * next drawer close resets again unless confirmed. Source, mode and resolution are untouched.
     */
    private void resetScanVariables(){
        mSaveFlag=false;
        ScanVariables.scanParamValue.scanPaperValue=0;
        if(ScanVariables.scanParamValue.scanSourceValue==0x01){
            mRg1.check(R.id.setting_scan_paper_size_A4);
        }else{
            mRg3.check(R.id.setting_scan_e_adf_paper_size_A4);
        }
        mRg6.check(R.id.setting_scan_file_format_JPEG);
        formatMode="jpg";
    }

    /**
     * Turns the checked drawer radios into paper codes: flatbed A4 0, A5 1, B5 3, full flatbed 5,
     * Letter 6; ADF adds A6 10, Legal 8 and Folio 9. The source decides which groups are read, and
     * with no checked button the old code stays. The format radio then sets formatMode.
     */
    private void saveScanVariables(){
        if(ScanVariables.scanParamValue.scanSourceValue==0x01){
            if(mRg1.getCheckedRadioButtonId()==R.id.setting_scan_paper_size_A4){
                ScanVariables.scanParamValue.scanPaperValue=0;
            }else if(mRg1.getCheckedRadioButtonId()==R.id.setting_scan_paper_size_A5){
                ScanVariables.scanParamValue.scanPaperValue=1;
            }else if(mRg1.getCheckedRadioButtonId()==R.id.setting_scan_paper_size_B5){
                ScanVariables.scanParamValue.scanPaperValue=3;
            }else if(mRg2.getCheckedRadioButtonId()==R.id.setting_scan_paper_size_FullFlabted){
                ScanVariables.scanParamValue.scanPaperValue=5;
            }else if(mRg2.getCheckedRadioButtonId()==R.id.setting_scan_paper_size_letter){
                ScanVariables.scanParamValue.scanPaperValue=6;
            }
        }else{
            if(mRg3.getCheckedRadioButtonId()==R.id.setting_scan_e_adf_paper_size_A4){
                ScanVariables.scanParamValue.scanPaperValue=0;
            }else if(mRg3.getCheckedRadioButtonId()==R.id.setting_scan_e_adf_paper_size_A5){
                ScanVariables.scanParamValue.scanPaperValue=1;
            }else if(mRg3.getCheckedRadioButtonId()==R.id.setting_scan_e_adf_paper_size_A6){
                ScanVariables.scanParamValue.scanPaperValue=10;
            }else if(mRg4.getCheckedRadioButtonId()==R.id.setting_scan_e_adf_paper_size_B5){
                ScanVariables.scanParamValue.scanPaperValue=3;
            }else if(mRg4.getCheckedRadioButtonId()==R.id.setting_scan_e_adf_paper_size_letter){
                ScanVariables.scanParamValue.scanPaperValue=6;
            }

            else if(mRg5.getCheckedRadioButtonId()==R.id.setting_scan_e_adf_paper_size_Legal){
                ScanVariables.scanParamValue.scanPaperValue=8;
            } else if(mRg5.getCheckedRadioButtonId()==R.id.setting_scan_e_adf_paper_size_Folio){
                ScanVariables.scanParamValue.scanPaperValue=9;
            }
        }


        switch (mRg6.getCheckedRadioButtonId()){
            case R.id.setting_scan_file_format_JPEG:
                formatMode="jpg";
                break;
            case R.id.setting_scan_file_format_PDF:
                formatMode="pdf";
                break;
            default:
        }

    }

    /**
     * Takes a QR scan result. Every RESULT_OK reads the phone's SSID from the extras and whether
     * that network has a password; only request code 3 stores the intent and handles it at once as
     * request mode 0. data must carry extras whenever the result is OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码返回的结果
        if (resultCode == RESULT_OK) {
            Log.i("QRCodeResult", "requestCode: " + requestCode);
            mWifiSSIDName = CommonFunction.filterString(data.getExtras().getString("SystemCurrentSSID"));
            mRequestCode = requestCode;
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, ActivityFuncScan.this);
            Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
            if (requestCode == 3) {
                Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
                mData = data;
                mResultCode = resultCode;
                CommonVariables.gSettingWifiDialogShowing = false;
                CommonVariables.gQRScanRequestCode = 0;
                mRequestCode = CommonVariables.gQRScanRequestCode;
                receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                Log.i("HttpUtil", "启动解析二维码线程");
            }
        }
    }


    // 通过二维码获取wifi信息，若是添加wifi打印机则连接打印机的wifi
    public void receiveQRInfoAndHandle(int resultCode, Intent data, int requestCode) {
        // Decodes a QR result and, for a mode above 2, starts joining the printer's access point:
        // shows the connecting dialog, asks the presenter to join, and starts connectWIFIThread to
        // wait for the outcome. Request mode 1 also starts checkPrinterConnectedThread, which goes
        // on to give the printer the home network. QRCodeMode must parse as a number.
        if (resultCode == RESULT_OK) {
            // 获取APP当前连接的wifi的SSID
            mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
            // The home network for the printer is whatever the phone is on now, read before the
            // phone switches to the printer's access point.
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, ActivityFuncScan.this);
            // 获取扫一扫buttonClick的request即mode
            String mQRCodeResult_Mode = data.getExtras().getString("QRCodeMode");
            // 获取扫一扫得到的结果QRCodeResult
            String mQRCodeResult = data.getExtras().getString("QRCodeResult");
            Log.i("QRCodeResult    ", mQRCodeResult);
            // 重置值
            CommonVariables.qRCodeModel = null;
            CommonVariables.qRCodeAut = null;
            CommonVariables.qRCodeWifiSSID = null;
            CommonVariables.qRCodeWifiPassword = null;
            // 扫描到结果
            Log.i(TAG, mQRCodeResult);
            // 解析二维码
            CommonFunction.decodeQRcode(ActivityFuncScan.this, mQRCodeResult, mQRCodeResult_Mode);
            // 获取扫描到的信息
            int mMode = Integer.parseInt(mQRCodeResult_Mode);
            if (mMode > 2) {  // 判断是添加wifi打印机
                // 将要设置模式改为true
                CommonVariables.gIsSettingPrinterWifi = true;
                setConnectWIFIClose(false); //将屏幕中的上传loading图标隐藏 false
                setConnectWIFIResult(false);//连接WIFI的结果 false
                // 0 means no outcome yet; HanderNew message 2 sets 2 for a failed join, and
                // checkPrinterConnectedThread waits on this value.
                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                handler.sendEmptyMessage(3);
                //设置连接的打印机Wifi
                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                Log.i("HttpUtil", "gCurrentSSID :"+CommonVariables.gCurrentSSID);
                // 进入wifi连接
                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                connectWIFIThread tt = new connectWIFIThread();
                tt.start();
                Log.i("HttpUtil", "连接打印机线程结束？ ");
                if (requestCode == 1) {
                    Log.i("HttpUtil", "进入判断打印机是否连接成功 ");
                    checkPrinterConnectedThread t = new checkPrinterConnectedThread();
                    t.start();
                }
            }

        }
    }

    //搜索可用打印设备
    private void ixteMexDevicesThread1(){
        // Runs on the calling thread (connectWIFIThread) after a successful join. Turns Wi-Fi on
        // and waits for it with no time limit, searches Bonjour printers when needed and soft-AP
        // printers, then records the QR code's access point as the current printer in soft-AP mode
        // (1), posts HanderNew 1 and saves the info file.
        try{
            //判断本地wifi状态，如果没开启，就打开
            PTWifiManager ptWifiManager = new PTWifiManager(getApplicationContext());
            ptWifiManager.openDeviceWIFI();
            ixteMexDevicesBoolean = true;
            //等待wifi开启
            while(true){
                try{
                    Thread.sleep(1000);
                    ptWifiManager.getWifiState();
                    if(CommonVariables.gWifiManager.getWifiState()==CommonVariables.gWifiManager.WIFI_STATE_DISABLING){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==0，Wifi正在关闭");
                    }
                    else if(CommonVariables.gWifiManager.getWifiState()==CommonVariables.gWifiManager.WIFI_STATE_DISABLED){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==1，Wifi已经关闭");
                    }
                    else if(CommonVariables.gWifiManager.getWifiState()==CommonVariables.gWifiManager.WIFI_STATE_ENABLING){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==2，Wifi正在开启");
                    }
                    else if(CommonVariables.gWifiManager.getWifiState()==CommonVariables.gWifiManager.WIFI_STATE_ENABLED){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==3，Wifi已经开启");
                        break;
                    }
                }catch (Exception e){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
                    e.printStackTrace();
                }
            }

            IxteMexDevicesPresenter ixteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());
            //判断是否需要启动bonjour搜索
            if(IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()==true)  {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"System当前SSID:"+CommonVariables.gSystemCurrentSSID+", 需要启动搜索Bonjour打印机设备");
                //启动bonjour搜索打印机设备
                ixteMexDevicesPresenter.searchBonjourPrinterDevices();
            }
            //启动搜索SoftAP打印机设备
            ixteMexDevicesPresenter.searchSoftAPPrinterDevices();

            ixteMexDevicesBoolean = false;
            while(ixteMexDevicesBoolean) {
            }
            //根据手机当前wifi连接状态设置打印机连接状态
            if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(("COMPLETED").toLowerCase())){
                CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
            }
            else{
                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
            }

            CommonVariables.gAPPCurrentUsePrinterConnectMode=1;
            // The QR code's SSID becomes both the printer name and the access point SSID, and the
            // soft-AP address found by the search becomes the printer address.
            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
            CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.qRCodeWifiSSID;
            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;

            CommonVariables.gAPPCurrentSSID =  CommonVariables.gAPPCurrentUsePrinterName;

            //发起一个Handler消息，通知主线程
            handler.obtainMessage(1).sendToTarget();

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "PrinterName:" + CommonVariables.gAPPCurrentUsePrinterName);
            //将SSID存入文件
            mDeviceInfo.writeInfoConfigFile(ActivityFuncScan.this);

            //给一个boolean值，判断查找的连接打印机的提示框
            CommonVariables.gConnectedToast = true;
            mSearchingPrintDevicesBooleaan = false;

            mDeviceInfo.writeInfoConfigFile(ActivityFuncScan.this);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * When the app as a whole goes to the background or exits and no Wi-Fi dialog is up, clears
     * gIsAlreadyInApp so onResume offers the access point switch again. If the phone is on a
     * printer network (DIRECT- or AURORA-AP- prefix) and no printer setup runs,
     * exchangeWifiBeforeStartApp is called first.
     */
    @Override
    protected void onStop() {
        if(!CommonVariables.gSettingWifiDialogShowing){

            if(CommonFunction.isBackground(getApplicationContext()) || CommonVariables.gIsExit){

                if(CommonVariables.gSystemCurrentSSID != null && CommonVariables.gSystemCurrentSSID != "" && CommonVariables.gSystemCurrentSSID.equals("") == false && CommonVariables.gSystemCurrentSSID.contains("unknown ssid") == false && CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x") == false
                        && CommonVariables.gIsSettingPrinterWifi == false){

                    //Use direct-  && aurora-ap to filter the system wifi connect status is not the printer wifi status
                    if(CommonVariables.gSystemCurrentSSID.startsWith("DIRECT-") || CommonVariables.gSystemCurrentSSID.toLowerCase().startsWith(("AURORA-AP-").toLowerCase())){
                        CommonVariables.gIsAlreadyInApp = false;
                        CommonFunction.exchangeWifiBeforeStartApp();
                    }
                    else{
                        CommonVariables.gIsAlreadyInApp = false;
                    }
                }
                else{
                    CommonVariables.gIsAlreadyInApp = false;
                }
            }
        }

        super.onStop();
    }

    //初始化并显示QRScan提示框
    public Dialog initAndshowQRscanDialog(final Context context, Button wifiCode, Button wifiDirect, final String UIInit, Dialog mQRscanDialog1) {

        // Builds the QR tip dialog with two ways to use a scanned code: direct connection to the
        // printer (request mode 0) or setting up the printer's home network (mode 1). Both buttons
        // replay the saved QR result through receiveQRInfoAndHandle once Wi-Fi checks pass; the
        // link closes the dialog and clicks the caller's printer view. It is shown only when
        // UIInit is the same String object as gAPPCurrentRunningUI, and returned either way.
        final Activity mActivity =(Activity)context;
        new DialogBean();
        View view = LayoutInflater.from(context).inflate(R.layout.qr_scan_tip_window1, null);
        TextView mTitle = view.findViewById(R.id.qrscan_tip1_title1);
        TextView mSetOtherPrinter = view.findViewById(R.id.qrscan_tip1_goto_serach_printer);
        ImageButton mClose = view.findViewById(R.id.close);
        Button mWifiDirect = view.findViewById(R.id.qrscan_tip2_wifi_direct_btn);
        Button mWifiCode = view.findViewById(R.id.qrscan_tip2_wifi_setting_btn);

        mSetOtherPrinter.setTextColor(context.getResources().getColor(R.color.linkBlueColor));
        mSetOtherPrinter.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        CommonFunction.addOneImgToTextView(mTitle,R.mipmap.change_pass_wifi,context.getString(R.string.qrscan_tip1_title1_start),context.getString(R.string.qrscan_tip1_title1_end),context);
        // A previous tip dialog passed in is cancelled first so two do not stack.
        if(mQRscanDialog1 != null){
            CommonVariables.gSettingWifiDialogShowing = false;
            mQRscanDialog1.cancel();
        }
        //创建dialog
        final Dialog mQRscanDialog = new Dialog(context,R.style.theme_dialog_alert);
        mQRscanDialog.setCanceledOnTouchOutside(false);
        mQRscanDialog.setContentView(view);

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonVariables.gSettingWifiDialogShowing = false;
                mQRscanDialog.dismiss();
            }
        };
        // Process the 1st button for wifi direct
        View.OnClickListener setupWiFiDirect = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.queryWifiStateThread(context);

                if(CommonVariables.gCurrentSystemWiFiState == true) {
                    CommonVariables.gSettingWifiDialogShowing = false;
                    mQRscanDialog.dismiss();
                    CommonVariables.gQRScanRequestCode=0;
                    mRequestCode = CommonVariables.gQRScanRequestCode;
                    receiveQRInfoAndHandle(mResultCode, mData,mRequestCode);
                } else {
                    //show setting Wifi SSID dialog
                    CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg), context.getString(R.string.tips_to_setting_page), 0);
                }
            }
        };
        // Process the 2nd button for wifi setting
        View.OnClickListener setupWiFiCode = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取当前wifi状态false/true
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "click");
                CommonFunction.queryWifiStateThread(context);
                if(CommonVariables.gCurrentSystemWiFiState == true) {
                    //利用wifimanager获取wifi
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gCurrentSystemWiFiState  : " + CommonVariables.gCurrentSystemWiFiState );
                    PTWifiManager ptWifiManager = new PTWifiManager(context.getApplicationContext());
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ptWifiManager.getSSID()  ："+ptWifiManager.getSSID());
                    CommonVariables.gSystemCurrentSSID = CommonFunction.filterString(ptWifiManager.getSSID());
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.gSystemCurrentSSID ："+CommonVariables.gSystemCurrentSSID);
                    //没有wifi连接时，获取到的ssid为"<unknown ssid>"或""
                    if(!CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>") && !CommonVariables.gSystemCurrentSSID.equals("") && CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(("COMPLETED").toLowerCase())){
                        int permissionReadLocation;
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){//android6.0
                            //检查GPS有没有打开
                            if (isOPen(ActivityFuncScan.this) == false) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"GPS定位服务未开启");
                                showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), GPS_DIALOG);
                            } else {
                                //校验定位权限
                                permissionReadLocation = ActivityCompat.checkSelfPermission(ActivityFuncScan.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"permissionReadExternalStorage："+permissionReadLocation);
                                // Request code 0 brings the answer to onRequestPermissionsResult,
                                // whose gSettingWifiDialogShowing branch finishes this flow in
                                // mode 1 once the permission is granted.
                                if(permissionReadLocation != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(ActivityFuncScan.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},0);
                                } else {
                                    CommonVariables.gSettingWifiDialogShowing = false;
                                    mQRscanDialog.dismiss();
                                    CommonVariables.gQRScanRequestCode=1;
                                    mRequestCode = CommonVariables.gQRScanRequestCode;
                                    receiveQRInfoAndHandle(mResultCode,mData,mRequestCode);
                                }
                            }
                        } else {
                            //非6.0以上版本
                            CommonVariables.gSettingWifiDialogShowing = false;
                            mQRscanDialog.dismiss();
                            CommonVariables.gQRScanRequestCode=1;
                            mRequestCode = CommonVariables.gQRScanRequestCode;
                            receiveQRInfoAndHandle(mResultCode,mData,mRequestCode);
                        }
                    } else {
                        //show setting Wifi SSID dialog
                        CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg), context.getString(R.string.tips_to_setting_page), 0);
                    }

                } else {
                    //show setting Wifi SSID dialog

                    CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg), context.getString(R.string.tips_to_setting_page), 0);
                }
            }
        };
        //【Other printers】点击，关闭二维码提示框回到主界面
        View.OnClickListener goToSearchOtherPrintersPage1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQRscanDialog.dismiss();
                if(mActivity.findViewById(R.id.printer_view_layout) != null){
                    mActivity.findViewById(R.id.printer_view_layout).performClick();
                }

            }
        };
        //为关闭、wifi直连、wifi设置、【Other printers】按钮注册监听
        mClose.setOnClickListener(close);
        mWifiDirect.setOnClickListener(setupWiFiDirect);
        mWifiCode.setOnClickListener(setupWiFiCode);
        mSetOtherPrinter.setOnClickListener(goToSearchOtherPrintersPage1);
        //判断UIInit代表的UI是否在最前端，是则显示提示框
        if(CommonVariables.gAPPCurrentRunningUI == UIInit) {

            CommonVariables.gSettingWifiDialogShowing = true;
            mQRscanDialog.show();
        }
        return mQRscanDialog;
    }

    /**
     * Enables the continue button only when the SSID field is not empty and the password is empty
     * or at least 8 characters; a 1 to 7 character password keeps it disabled and greyed. For
     * example "abc" disables it, while an empty password with an SSID enables it.
     */
    class mPassTextTextChange implements TextWatcher{

        private  boolean isChanged = false;//输入框改变标志
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if(mWifiPass!=null&&mWifiSSID!=null){
                if(mWifiPass.length()!=0 && mWifiPass.length()<8){
                    mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));
                    mGoOn.setEnabled(false);
                }
                else if(mWifiSSID.length()>0){
                    mGoOn.setEnabled(true);
                    mGoOn.setTextColor(getResources().getColor(R.color.linkBlueColor));
                }else {
                    mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));
                    mGoOn.setEnabled(false);
                }
            }

        }
    }

    /**
     * Finds the printer again on the home network after setup. After 2 s it loops: while the phone
     * is not on mWifiSSIDName it checks again at once; once it is, each pass searches for 2 s. A
     * finished search with an identifier equal to gBonjourName makes that printer current in Wi-Fi
     * mode (0), saves it and restarts the status poller. A finished search without a match, or two
     * passes, ends it.
     */
    public class updateBonjourStatusThread extends Thread {
        public void run() {
            super.run();
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int j=0;
            while (true) {
                if(mWifiSSIDName.equals(CommonFunction.filterString(CommonVariables.gWifiManager.getConnectionInfo().getSSID()))){
                    Log.i("HttpUtil","开始搜索bonjour打印机");
                    CommonVariables.gBonjourSearchFinished = false;
                    mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    j++;
                }else{
                    continue;
                }
                if (CommonVariables.gBonjourSearchFinished) {

                    Log.i("HttpUtil","开始获取搜索到bonjour打印机");
                    mIxteMexDevicesPresenter.getSearchBonjourPrinterDevice();
                    Log.i("HttpUtil","mBonjourPrinterList: "+CommonVariables.gBonjourPrinterName+"gPrinterBonjourIdentifier: "+CommonVariables.gPrinterBonjourIdentifier);
                    // Both lists must be non-empty; a finished search with empty lists falls
                    // through to the pass limit.
                    if (CommonVariables.gBonjourPrinterName.size()!=0&&CommonVariables.gPrinterBonjourIdentifier.size()!=0) {
                        for (int i=0;i<CommonVariables.gBonjourPrinterName.size();i++){
                            Log.i("HttpUtil","mBonjourPrinterList"+i+": "+CommonVariables.gBonjourPrinterName.get(i));
                            Log.i("HttpUtil","gPrinterBonjourIdentifier"+i+": "+CommonVariables.gPrinterBonjourIdentifier.get(i));
                            // Names, identifiers and addresses share indexes, so a match at index
                            // i selects the name and IP at the same i.
                            if(CommonVariables.gBonjourName.equals(CommonVariables.gPrinterBonjourIdentifier.get(i))){
                                //手机当前wifi名称；选中（连接）的打印机名称
                                CommonVariables.gCurrentSSID = CommonVariables.gBonjourPrinterName.get(i);
                                CommonVariables.gAPPCurrentSSID = CommonVariables.gSystemCurrentSSID;
                                //根据手机当前wifi连接状态设置打印机连接状态
                                if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(("COMPLETED").toLowerCase())){
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                }
                                else{
                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                }

                                CommonVariables.gAPPCurrentUsePrinterConnectMode=0;
                                CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;
                                CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.gBonjourPrinterName.get(i);
                                CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.gBonjourPrinterIp.get(i);

                                mDeviceInfo.writeInfoConfigFile(ActivityFuncScan.this);
                                Log.i("HttpUtil","gAPPCurrentUsePrinterIPOrMAC: "+CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                                new updateAPPCurrentUsePrinterConnectStatus().start();
                                return;
                            }
                        }
                        //没有匹配的打印机，停止搜索
                        return;
                    }
                }
                if (j>1) {
                    Log.i("HttpUtil","第"+j+"次搜索bonjour结束，停止搜索到bonjour打印机");
                    return;
                }

            }

        }

    }



    /**
     * Polls the join flags every 500 ms for up to 100 tries, about 50 s. A successful join runs
     * ixteMexDevicesThread1 and scanPopupWindowInit on this thread; a failed or timed-out one
     * posts HanderNew 2 and saves the QR code's access point as a disconnected soft-AP printer.
     */
    private class connectWIFIThread extends Thread {


        @Override
        public void run() {
            super.run();
            int getConnectWIFICloseStatus_Count = 0;

            try {

                while (true) {

                    getConnectWIFICloseStatus_Count++;

                    Thread.sleep(500);


                    if (getConnectWIFIClose()) {

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:true"  + ", getConnectWIFICloseStatus_Count:" + getConnectWIFICloseStatus_Count);

                        if (getConnectWIFIResult()) {

                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接成功..." + "ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult());


                            mSearchingPrintDevicesBooleaan = true;

                            ixteMexDevicesThread1();                                  //启动搜索其他打印机线程
                            scanPopupWindowInit();                                      //启动搜索窗口提示线程

                            return;

                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败..." + "ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult());

                            handler.obtainMessage(2).sendToTarget();



                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;

                            mDeviceInfo.writeInfoConfigFile(ActivityFuncScan.this);

                            return;

                        }


                    } else if (getConnectWIFICloseStatus_Count >= 100) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败..." + "ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult() + ", getConnectWIFICloseStatus_Count:" + getConnectWIFICloseStatus_Count);

                        handler.obtainMessage(2).sendToTarget();



                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                        CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                        CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                        CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                        mDeviceInfo.writeInfoConfigFile(ActivityFuncScan.this);

                        return;
                    }

                }

            } catch (Exception ex) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                ex.printStackTrace();
            }

        }

    }


    /**
     * Waits until the access point join succeeded (qRCodeWifiSSIDSuccess 1 or the join result
     * flag) and returns on failure (2), checking in a loop with no pause. After 5 s it asks the
     * printer over HTTP about the home network: result 0 shows message 7, while 1 or a negative
     * result goes to sending credentials, through the password dialog (6) or straight to
     * httpPostThread with the waiting dialog (5).
     */
    public class checkPrinterConnectedThread extends Thread {         //首先检查连接热点是否连接成功

        @Override
        public void run() {
            super.run();


            while (true) {
                if (CommonVariables.qRCodeWifiSSIDSuccess == 1 || getConnectWIFIResult()) {     //检查打印机是否连接成功
                    break;
                } else if (CommonVariables.qRCodeWifiSSIDSuccess == 2) {
                    Log.i("HttpUtil", "打印机热点連接失敗 ");
                    return;
                }
            }

            try {
                Thread.sleep(5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("HttpUtil", "打印机热点连接成功 " + CommonVariables.qRCodeWifiSSIDSuccess);



            // mWifiSSIDName equal to the QR code's SSID means the phone's remembered network was
            // the printer's own access point; message 9 handles that case.
            if (mWifiSSIDName.equals(CommonVariables.qRCodeWifiSSID)) {
                handler.sendEmptyMessage(9);
            } else {

                HttpUtil httpUtil = new HttpUtil();
                Log.i("HttpUtil", "发送get请求");
                int getResult = httpUtil.httpGetrRequest(mWifiSSIDName);

                if (getResult >= 0) {
                    if (getResult == 0) {
                        Log.i("HttpUtil", "打印机与手机连接过的WiFi不一致");
                        handler.sendEmptyMessage(7);

                    } else if (getResult == 1) {
                        Log.i("HttpUtil", "启动发送配网密码线程 ");

                        if (mConnectedWifiHasPassword) {
                            handler.sendEmptyMessage(6);
                        } else {
                            new httpPostThread().start();
                            handler.sendEmptyMessage(5);
                        }
                    }

                } else {

                    Log.i("HttpUtil", "启动发送配网密码线程 ");
                    if (mConnectedWifiHasPassword) {
                        handler.sendEmptyMessage(6);
                    } else {
                        new httpPostThread().start();
                        handler.sendEmptyMessage(5);
                    }

                }
            }


        }
    }


    /**
     * After a successful POST, waits 1.5 s and then polls the printer with GET every 3 s until it
     * returns 1 (HanderNew 4) or it gives up after 7 tries or a -2 result (HanderNew 8). From the
     * second try on, a phone that left the printer's access point is asked to rejoin it. Results
     * 0, 0, 1 end on the third try, about 10.5 s after start.
     */
    public class httpGetThread extends Thread {

        @Override
        public void run() {

            try {
                super.run();


                sleep(1500);   //初始发送请求时间


                HttpUtil httpUtil = new HttpUtil();
                int getResult = -2;
                int requestGet = 0;

                while (getResult != 1) {
                    sleep(3000);

                    requestGet++;
                    Log.i("HttpUtil", "第" + requestGet + "次get请求");
                    getResult = httpUtil.httpGetrRequest(mWifiSSIDName);

                    if (!CommonVariables.gSystemCurrentSSID.equals(CommonVariables.qRCodeWifiSSID)) {        //需要判断现在的wifi
                        if (requestGet > 1) {                                                             //重新连接打印机热点
                            Log.i("HttpUtil", "配网失败,未能成功切换会打印机热点");
                            mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                        }
                    }

                    if (getResult == 1) {
                        Log.i("HttpUtil", "配网成功");
                        handler.sendEmptyMessage(4);
                        sleep(2000);
                        break;

                    } else if (requestGet > 6 || getResult == -2) {
                        Log.i("HttpUtil", "配网失败");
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
     * Reports success (HanderNew 4) after 3 s without contacting the printer; the message 13
     * password dialog uses it when the network name was not changed.
     */
    public class SleepThread extends Thread {       //停顿几秒后成功

        @Override
        public void run() {

            super.run();
            try {
                sleep(3000);
                handler.sendEmptyMessage(4);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends the home network to the printer in one POST: SSID, cipher type from PTWifiManager,
     * base64 password and encryptFlag "yes". Without a password it encodes an empty string and
     * sends security mode "0". HTTP 200 starts httpGetThread after 1 s; any other status shows
     * HanderNew 8.
     */
    public class httpPostThread extends Thread {      //配网线程


        @Override
        public void run() {

            super.run();

            try {

                PTWifiManager myWifiMng = new PTWifiManager(getApplicationContext());
                String mSecMode = myWifiMng.getCipherType(ActivityFuncScan.this, mWifiSSIDName);

                Log.i("HttpUtil", "mSecMode :" + mSecMode);
                int postResult;
                HttpUtil httpUtil = new HttpUtil();
                String boot_mode = new String("abcde");            // 启动模式
                String command = new String("link");               // 命令link表示让WIFI模块连上指定WiFi
                String password = new String("");                   // 上传的是base64编码后的WiFi密码
                String encryptFlag = new String("");                // 密码是否已编码的标志位

                String iotType = new String("0");

                Log.i("HttpUtil", "进入发送配网密码线程 ");

                if (mConnectedWifiHasPassword) {


                    // Reads the password field of the message 6 dialog, so that dialog must have
                    // been built first; passStr keeps the value for the rejoin in message 4.
                    // Base64.DEFAULT ends the encoded text with a line break, which is sent as is.
                    passStr = mWifiPass.getText().toString();     // 获取填写的密码

                    /**
                     * 进行base64编码
                     */

                    byte[] pass = passStr.getBytes();

                    password = new String(Base64.encode(pass, Base64.DEFAULT));

                    encryptFlag = "yes";


                } else {
                    byte[] pass = "".getBytes();
                    password = new String(Base64.encode(pass, Base64.DEFAULT));     //无密码时也用base64编码空字符串

                    mSecMode = "0";
                    encryptFlag = "yes";

                }


                postResult = httpUtil.httpPostRequest(boot_mode, command, mWifiSSIDName, mSecMode, password, encryptFlag, iotType);       //根据回复确认是否配置成功
                if (postResult == 200) {


                    /**
                     * 进行get请求
                     *
                     */

                    Log.i("HttpUtil", "开始get请求 ");
                    Thread.sleep(1000);

                    new httpGetThread().start();                              //调用get线程
                } else {
                    Log.i("HttpUtil", "postResult :" + postResult);        //post失败
                    handler.sendEmptyMessage(8);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 功能：检测WIFI和打印机连接状态 线程
     * 1、系统WiFi打开或关闭状态:CommonVariables.gCurrentSystemWiFiState(true->WIFI已开启, false->WIFI已关闭)
     * 1.1、系统WiFi 已关闭
     * 1.2、系统WiFi 已开启时，APP打印机连接状态:CommonVariables.gAPPCurrentUsePrinterConnectStatus(true->连接成功, false->连接已断开)
     */
    private class CheckPrintingErrorStateThread extends Thread {

        /**
         * Started once per page by the progress thread; watches Wi-Fi, the connection and
         * scanProgressCurrentValue until the page ends. Wi-Fi off shows tip 4; a lost connection
         * past the disconnect limit, still lost after 14 more one-second waits, shows tip 5 or 4;
         * a negative code becomes a scanHandler error; 0 after the scan ended checks the
         * connection once more. Each failure releases the wake lock, sets cancelScan and closes
         * the progress dialog.
         */
        @Override
        public void run() {
            super.run();

            try {

                // 检测点：打印机连接已断开
                int checkPrinterConnectStateCount = 1;

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

                // 检测WIFI和打印机连接状态
                while (true) {

                    queryWifiStateThread();

                    // WIFI'已打开'
                    if (CommonVariables.gCurrentSystemWiFiState) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                "系统WIFI已打开");

                        // 检测点：APP当前使用的打印机连接已断开
                        while (true) {

                            // 处理：打印机连接已断开
                            if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                        "打印机连接状态(true->连接成功, false->连接已断开):" +
                                        "false，" + "断连频率为(gAPPCurrentUsePrinterDisconnectFrequency):" +
                                        CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency);


                                // 判断断开连接的频率：没有超过限制值，即继续此流程(循环).
                                if (CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency <
                                        CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit) {

                                    // 后续操作：继续'检测点：APP当前使用的打印机连接已断开'
                                    continue;

                                } else {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                            "打印机连接状态已断开，" +
                                            "断连频率 >" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit + "次" + ", " +
                                            "判断为真正断开" + ", " +
                                            "已检测打印机连接状态次数(checkPrinterConnectStateCount):" + checkPrinterConnectStateCount
                                    );

                                    //sleep 1秒
                                    Thread.sleep(1000);

                                    checkPrinterConnectStateCount++;
                                    // Counting from 1, the loss is reported after 14 one-second
                                    // waits; Wi-Fi is checked again to choose between the
                                    // printer-failed and Wi-Fi-off tips.
                                    if (checkPrinterConnectStateCount == 15) {

                                        // 再次检测WIFI状态
                                        queryWifiStateThread();

                                        if (CommonVariables.gCurrentSystemWiFiState) {
                                            // 激活'打印机连接已断开提示框'
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                    "(系统WIFI已打开，打印机连接状态已断开) 激活'打印机连接已断开提示框'" +
                                                    "((错误提示框已打开--->isRunningPrintErrorStateDialog:true)" +
                                                    ", checkPrinterConnectStateCount:" + checkPrinterConnectStateCount);

                                            showAlertDialogHandler.sendEmptyMessage(5);

                                            // 释放唤醒锁
                                            synchronized (ActivityFuncScan.this) {
                                                if (mWakeLock != null) {
                                                    mWakeLock.release();
                                                    mWakeLock = null;
                                                }
                                            }

                                            // 取消扫描
                                            cancelScan = true;

                                            // 判断当前扫描进度框对象是否处于显示状态或存在
                                            if (mScanProgressDialog.isShowing()) {
                                                mScanProgressDialog.cancel();
                                            }
                                        } else {
                                            // 激活'系统WIFI已关闭提示框'
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                    "、(系统WIFI已关闭，打印机连接状态已断开) 激活'系统WIFI已关闭提示框'" +
                                                    "(错误提示框已打开--->isRunningPrintErrorStateDialog:true)");

                                            showAlertDialogHandler.sendEmptyMessage(4);

                                            // 释放唤醒锁
                                            synchronized (ActivityFuncScan.this) {
                                                if (mWakeLock != null) {
                                                    mWakeLock.release();
                                                    mWakeLock = null;
                                                }
                                            }

                                            // 取消扫描
                                            cancelScan = true;

                                            // 判断当前扫描进度框对象是否处于显示状态或存在
                                            if (mScanProgressDialog.isShowing()) {
                                                mScanProgressDialog.cancel();
                                            }
                                        }

                                        // 退出'检测点：APP当前使用的打印机连接已断开'
                                        break;
                                    } else {
                                        // 后续操作：继续'检测点：APP当前使用的打印机连接已断开'
                                        continue;
                                    }// end of 'checkPrinterConnectStateCount == 15'

                                }// end of 'CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency < CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit'

                            }
                            // 打印机连接中(打印机连接状态:true->连接成功)
                            else {
                                // 处理：扫描结果 < 0
                                if (scanProgressCurrentValue < 0) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                            "打印机连接状态:连接成功, " +
                                            "扫描结果<0" + "(scanProgressCurrentValue):" + scanProgressCurrentValue);

                                    if (scanProgressCurrentValue == -7) {
                                        ScanVariables.scanHandler.obtainMessage(18).sendToTarget();
                                    }

                                    if (scanProgressCurrentValue == -6) {
                                        ScanVariables.scanHandler.obtainMessage(21).sendToTarget();
                                    }

                                    if (scanProgressCurrentValue == -5) {
                                        ScanVariables.scanHandler.obtainMessage(19).sendToTarget();
                                    }

                                    if (scanProgressCurrentValue == -4) {
                                        ScanVariables.scanHandler.obtainMessage(14).sendToTarget();
                                    }

                                    if (scanProgressCurrentValue == -3) {
                                        ScanVariables.scanHandler.obtainMessage(20).sendToTarget();
                                    }

                                    if (scanProgressCurrentValue == -2) {
                                        ScanVariables.scanHandler.obtainMessage(15).sendToTarget();
                                    }

                                    // Polls the connection every 500 ms for up to 10 tries.
                                    // Reaching 10 tries or seeing the connection drop both show
                                    // ShowAlertDialogHandler 6; otherwise scanHandler 16 reports a
                                    // failed scanner connection.
                                    if (scanProgressCurrentValue == -1)
                                    {
                                        // 获取打印机连接状态的休眠轮循次数，最多10次
                                        int count = 0;

                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) // APP当前使用的打印机连接状态(true->连接成功, false->连接已断开)
                                        {
                                            while (count < 10)
                                            {
                                                // 获取打印机连接状态
                                                if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) // APP当前使用的打印机连接状态(true->连接成功, false->连接已断开)
                                                {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                            "打印机连接状态(true->连接成功, false->连接已断开):true, " +
                                                            "进入第 " + (count + 1) + " (超过10次退出轮循)休眠500ms 后重新'获取打印机连接状态'");

                                                    Thread.sleep(500);// 休眠n毫秒
                                                } else {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                            "打印机连接状态:连接已断开, " +
                                                            "退出'获取打印机连接状态的休眠轮循次数'");

                                                    // 退出当前的循环
                                                    break;
                                                }

                                                count++;
                                            }// 获取打印机连接状态 while循环
                                        }

                                        // 判断：
                                        // '获取打印机连接状态的休眠轮循次数' 或者 '打印机连接状态 未达到预期'
                                        if (count >= 10 || !CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                    "获取打印机连接状态的休眠轮循次数>=10 或 打印机连接状态:连接已断开");

                                            // 弹出提示框： '打印机连接已断开'
                                            showAlertDialogHandler.sendEmptyMessage(6);
                                        } else {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                    "获取打印机连接状态的休眠轮循次数<10 或 打印机连接状态:连接成功");

                                            // 处理：'获取打印机连接状态的休眠轮循次数 < 10
                                            // 并且
                                            // 打印机连接状态:[true]连接成功
                                            ScanVariables.scanHandler.obtainMessage(16).sendToTarget();
                                        }

                                    }// end of 'scanProgressCurrentValue == -1'


                                    // 与 -1 的处理相同，但先休眠后再检测打印机连接状态
                                    if (scanProgressCurrentValue == -11)
                                    {
                                        // 获取打印机连接状态的休眠轮循次数，最多10次
                                        int count = 0;

                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) // APP当前使用的打印机连接状态(true->连接成功, false->连接已断开)
                                        {
                                            while (count < 10)
                                            {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                        "打印机连接状态(true->连接成功, false->连接已断开):true, " +
                                                        "进入第 " + (count + 1) + " (超过10次退出轮循)休眠500ms 后重新'获取打印机连接状态'");

                                                Thread.sleep(500);// 休眠n毫秒

                                                // 获取打印机连接状态
                                                if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                            "打印机连接状态:连接已断开, " +
                                                            "退出'获取打印机连接状态的休眠轮循次数'");

                                                    // 退出当前的循环
                                                    break;
                                                }

                                                count++;
                                            }// 获取打印机连接状态 while循环
                                        }

                                        // 判断：
                                        // '获取打印机连接状态的休眠轮循次数' 或者 '打印机连接状态 未达到预期'
                                        if (count >= 10 || !CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                    "获取打印机连接状态的休眠轮循次数>=10 或 打印机连接状态:连接已断开");

                                            // 弹出提示框： '打印机连接已断开'
                                            showAlertDialogHandler.sendEmptyMessage(6);
                                        } else {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                    "获取打印机连接状态的休眠轮循次数<10 或 打印机连接状态:连接成功");

                                            // 处理：'获取打印机连接状态的休眠轮循次数 < 10
                                            // 并且
                                            // 打印机连接状态:[true]连接成功
                                            ScanVariables.scanHandler.obtainMessage(16).sendToTarget();
                                        }

                                    }// end of 'scanProgressCurrentValue == -11'


                                    // 释放唤醒锁
                                    synchronized (ActivityFuncScan.this) {
                                        if (mWakeLock != null) {
                                            mWakeLock.release();
                                            mWakeLock = null;
                                        }
                                    }

                                    // 取消扫描
                                    cancelScan = true;

                                    // 判断当前扫描进度框对象是否处于显示状态或存在
                                    if (mScanProgressDialog.isShowing()) {
                                        mScanProgressDialog.cancel();
                                    }// end of 'if(mScanProgressDialog.isShowing())'

                                    // 退出当前循环（内层轮询）
                                    break;

                                }
                                // 扫描结果 == 0
                                else if (scanProgressCurrentValue == 0) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                            "打印机连接状态:连接成功, " +
                                            "扫描结果==0" + "(scanProgressCurrentValue):" + scanProgressCurrentValue + ", " +
                                            "扫描进度状态(CommonVariables.gScanProgressState(true->正在扫描, false->扫描结束))" + ":" + CommonVariables.gScanProgressState);

                                    // 扫描进度状态(二次判断)
                                    if (CommonVariables.gScanProgressState) // true->正在扫描
                                    {
                                        // 后续操作：继续'检测点：APP当前使用的打印机连接已断开'
                                        continue;
                                    } else {// 扫描完成
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                "打印机连接状态:连接成功, " +
                                                "扫描结果==0" + "(scanProgressCurrentValue):" + scanProgressCurrentValue + ", " +
                                                "扫描进度状态(CommonVariables.gScanProgressState):" +
                                                "false" + "->" + "扫描结束" + "，" + "当前扫描结束, " +
                                                "退出当前的检测打印机连接状态 线程.");

                                        // 释放唤醒锁
                                        synchronized (ActivityFuncScan.this) {
                                            if (mWakeLock != null) {
                                                mWakeLock.release();
                                                mWakeLock = null;
                                            }
                                        }

                                        // 获取打印机连接状态的休眠轮循次数，最多10次
                                        int count = 0;

                                        // 检测打印机连接状态
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) // APP当前使用的打印机连接状态(true->连接成功, false->连接已断开)
                                        {
                                            while (count < 10)
                                            {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                        "打印机连接状态(true->连接成功, false->连接已断开):true, " +
                                                        "进入第 " + (count + 1) + " (超过10次退出轮循)休眠500ms 后重新'获取打印机连接状态'");

                                                Thread.sleep(500);// 休眠n毫秒

                                                // 获取打印机连接状态
                                                if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                            "打印机连接状态:连接已断开, " +
                                                            "退出'获取打印机连接状态的休眠轮循次数'");

                                                    // 退出当前的循环
                                                    break;
                                                }


                                                // 获取用户发出取消扫描操作
                                                if (mUserCancelScan) // 取消扫描操作 -> true, 否则 -> false
                                                {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                            "触发取消扫描操作, " +
                                                            "退出'获取打印机连接状态的休眠轮循次数'");

                                                    // 退出当前的循环
                                                    break;
                                                }


                                                count++;
                                            }
                                        }


                                        // 判断：
                                        // '获取打印机连接状态的休眠轮循次数' 或者 '打印机连接状态 未达到预期'
                                        if (!mUserCancelScan) {
                                            if (count >= 10 || !CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                        "获取打印机连接状态的休眠轮循次数>=10 或 打印机连接状态:连接已断开");

                                                // 弹出提示框： '打印机连接已断开'
                                                showAlertDialogHandler.sendEmptyMessage(6);
                                            } else {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                        "获取打印机连接状态的休眠轮循次数<10 或 打印机连接状态:连接成功");

                                                ScanVariables.scanHandler.obtainMessage(16).sendToTarget();
                                            }
                                        }

                                        // 判断当前扫描进度框对象是否处于显示状态或存在
                                        if (mScanProgressDialog.isShowing()) {
                                            mScanProgressDialog.cancel();
                                        }// end of 'if(mScanProgressDialog.isShowing())'

                                        // 取消扫描
                                        cancelScan = true;

                                        // 退出当前循环（内层轮询）
                                        break;
                                    }

                                }
                                // 扫描结果 == 100
                                else if (scanProgressCurrentValue == 100) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                            "打印机连接状态:连接成功, " +
                                            "扫描结果==100" + "(scanProgressCurrentValue):" + scanProgressCurrentValue +
                                            "，" + "当前扫描结束, " +
                                            "退出当前的检测打印机连接状态 线程.");

                                } else {
                                    // 后续操作：继续'检测点：APP当前使用的打印机连接已断开'
                                    continue;
                                }

                                break;
                            }

                        } // end of 检测点：APP当前使用的打印机连接已断开

                        // 跳出检测WIFI和打印机连接状态的循环
                        break;
                    }// end of 系统WIFI已打开

                    // 关闭WIFI
                    else {
                        // Wi-Fi is off: the Wi-Fi-off tip is shown and the scan is treated as
                        // cancelled.
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                "(系统WIFI已关闭) 激活'系统WIFI已关闭提示框'");

                        // 激活'系统WIFI已关闭提示框'
                        showAlertDialogHandler.sendEmptyMessage(4);

                        // 释放唤醒锁
                        synchronized (ActivityFuncScan.this) {
                            if (mWakeLock != null) {
                                mWakeLock.release();
                                mWakeLock = null;
                            }
                        }

                        // 取消扫描
                        cancelScan = true;

                        // 判断当前扫描进度框对象是否处于显示状态或存在
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }// end of 'if(mScanProgressDialog.isShowing())'

                        // 跳出检测WIFI和打印机连接状态的循环
                        break;
                    }

                } // end of 检测WIFI和打印机连接状态

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }         //定位'更新当前打印机连接状态'线程是否处在开启状态

    /**
     * Polls while this screen is the running UI and no USB printing is active, refreshing
     * gAPPCurrentUsePrinterConnectStatus and, unless a search runs, posting UpdateUIHandler 0.
     * Wi-Fi Direct (2) only sleeps 30 s; soft AP (1) follows the link state every 5 s; Wi-Fi (0)
     * probes the printer address every 3 s; a phone SSID not containing the app's SSID marks it
     * disconnected every 2 s. The UI check compares String references, which match because this
     * class always assigns the same literal.
     */
    public class updateAPPCurrentUsePrinterConnectStatus extends Thread{
        @Override
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
                isUpdatePrinterStatusThreadOpen=true;
                boolean isExitThread=false;

                do{
                    //如果当前活动Activity不是ActivityFuncScan，则退出线程
                    if(CommonVariables.gAPPCurrentRunningUI!="ActivityFuncScan"){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "退出来自->MainActivity 的'更新打印机连接状态(updateAPPCurrentUsePrinterConnectStatus)'线程");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
                        isUpdatePrinterStatusThreadOpen=false;
                        isExitThread=true;
                    }
                    else{
                        if(CommonVariables.gUSBPrintUsingStates==false){
                            //如果APP当前没有处于USB打印中
                            if(CommonVariables.gUSBPrintUsingStates==false){
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(过滤前)System当前连接的SSID:"+CommonVariables.gSystemCurrentSSID+"(size:"+CommonVariables.gSystemCurrentSSID.length()+")");
                                // Strips the quotes Android puts around SSIDs: "\"Home\"" becomes
                                // " Home " and then "Home" after trim. gSystemCurrentSSID must not
                                // be null here.
                                CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.replace('\"',' ').trim();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(过滤后)System当前连接的SSID:"+CommonVariables.gSystemCurrentSSID+"(size:"+CommonVariables.gSystemCurrentSSID.length()+")");

                                //打印机连接为：WIFI_DIRECT_MODE
                                if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机IP:"+CommonVariables.gAPPCurrentUsePrinterIPOrMAC+", "+"打印机连接模式为:WIFI_DIRECT_MODE");
                                    //设置为30秒查一次，目的是为了监测WIFI DIRECT连接是否断开而显示提示对话框提示
                                    Thread.sleep(30000);
                                }
                                else if(CommonVariables.gAPPCurrentSSID!=null && CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)){

                                    //打印机连接模式为：软AP模式
                                    if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 1){
                                        if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())){
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus=true;
                                        }
                                        else{
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus=false;
                                        }

                                        //如果当前正在搜索打印机线程，则不更新UI以免花屏
                                        if(mSearchingPrintDevicesBooleaan==false){
                                            updateUIHandler.sendEmptyMessage(0);
                                        }

                                        //设置为5秒查一次
                                        Thread.sleep(5000);
                                    }
                                    //打印机连接模式为：WIFI_MODE
                                    else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0){
                                        //创建一个搜索打印设备类的实例
                                        IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机IP:"+CommonVariables.gAPPCurrentUsePrinterIPOrMAC+", "+"mIxteMexDevicesPresenter:"+mIxteMexDevicesPresenter);
                                        if(CommonVariables.gAPPCurrentUsePrinterIPOrMAC!=null && CommonVariables.gAPPCurrentUsePrinterIPOrMAC.length()>0){
                                            // A reachable printer is marked connected only when
                                            // the phone's link state is also COMPLETED.
                                            if(mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC)){
                                                if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())){
                                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus=true;
                                                }
                                                else{
                                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus=false;
                                                }
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机连接状态:"+"连接成功"+"(gAPPCurrentUsePrinterConnectStatus:true");
                                            }
                                            else{
                                                CommonVariables.gAPPCurrentUsePrinterConnectStatus=false;
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机连接状态:"+"连接成功"+"(gAPPCurrentUsePrinterConnectStatus:false");
                                            }
                                        }

                                        //如果当前正在搜索打印机线程，则不更新UI以免花屏
                                        if(mSearchingPrintDevicesBooleaan==false){
                                            updateUIHandler.sendEmptyMessage(0);
                                        }

                                        //设置为3秒查一次
                                        Thread.sleep(3000);
                                    }
                                    //打印机连接模式为：WIFI_DIRECT_MODE
                                    else if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机IP:"+CommonVariables.gAPPCurrentUsePrinterIPOrMAC+", "+"打印机连接模式为:WIFI_DIRECT_MODE");
                                        //设置为30秒查一次，目的是为了监测WIFI DIRECT连接是否断开而显示提示对话框提示
                                        Thread.sleep(30000);
                                    }
                                }
                                else{
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(APP与System连接的SSID不同, 来自->"+CommonVariables.gAPPCurrentRunningUI+")System当前连接的SSID:"+CommonVariables.gSystemCurrentSSID+", APP当前连接的SSID:"+CommonVariables.gAPPCurrentSSID);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机IP:"+CommonVariables.gAPPCurrentUsePrinterIPOrMAC+", "+"打印机连接模式为(WIFI_MODE =0、SOFT_AP_MODE =1、WIFI_DIRECT_MODE =3):"+CommonVariables.gAPPCurrentUsePrinterConnectMode);
                                    //打印机连接模式为：WIFI_DIRECT_MODE
                                    if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机连接模式为:WIFI_DIRECT_MODE");
                                        //设置为30秒查一次，目的是为了监测WIFI DIRECT连接是否断开而显示提示对话框提示
                                        Thread.sleep(30000);
                                    }
                                    else{
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机连接模式为:非WIFI_DIRECT_MODE");
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus=false;
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机连接状态:"+"连接已断开"+"(gAPPCurrentUsePrinterConnectStatus:false");
                                        //如果当前正在搜索打印机线程，则不更新UI以免花屏
                                        if(mSearchingPrintDevicesBooleaan==false){
                                            updateUIHandler.sendEmptyMessage(0);
                                        }

                                        //设置为2秒查一次
                                        Thread.sleep(2000);
                                    }
                                }

                            }
                        }
                        else{
                            //USB打印中
                            isUpdatePrinterStatusThreadOpen=false;
                            isExitThread=true;
                        }
                    }

                    if(isExitThread==true)
                        break;
                }while(true);
            }
            catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                e.printStackTrace();
            }
        }
    }

    /**
     * 线程类: ixteMexDevicesThread
     * 功能: 搜索打印机设备的线程
     */
    public class ixteMexDevicesThread extends Thread{
        /**
         * Started by showDialog's reconnect OK. Turns Wi-Fi on and checks it once a second for up
         * to 8 s; if it never reaches enabled, the search ends with the no-network tip (0) and,
         * when Wi-Fi is fully off, the search counter and countdown are reset. Otherwise it
         * searches Bonjour printers when needed and soft-AP printers, then clears the search state
         * when checkAllowAccessExpectUI for ActivityPrinterList returns true.
         */
        @Override
        public void run() {
            super.run();

            try{
                int mSystemSearchCount=0;
                boolean isWifiEnabled=false;
                //创建一个WIFI管理类的实例
                PTWifiManager mWifiManager= new PTWifiManager(getApplicationContext());
                //打开系统WIFI，目的是为后面检测已连接的SSID做准备
                mWifiManager.openDeviceWIFI();
                try{
                    do{
                        //暂停1秒钟
                        Thread.sleep(1000);
                        //获取WIFI当前的状态
                        mWifiManager.getWifiState();
                        mSystemSearchCount++;
                        //WIFI正在关闭
                        if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==0，Wifi正在关闭");
                        }
                        //WIFI已经关闭
                        else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==1，Wifi已经关闭");
                        }
                        //WIFI正在开启
                        else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==2，Wifi正在开启");
                        }
                        //WIFI已经开启
                        else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED)
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==3，Wifi已经开启");
                            isWifiEnabled=true;
                            break;
                        }
                        if(mSystemSearchCount>=8)
                            break;
                    }while(true);

                    //WIFI未能开启，提示后结束搜索
                    if(!isWifiEnabled){
                        mSearchingPrintDevicesBooleaan=false;
                        showAlertDialogHandler.sendEmptyMessage(0);
                        if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                            CommonVariables.gSearchingPrintDevicesCount=0;
                            if(timer!=null){
                                timer.cancel();
                                timer=null;
                            }
                            CommonVariables.gSearchingPrintTime=11000L;
                        }
                        return;
                    }
                }catch (Exception e){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
                    e.printStackTrace();
                    return;
                }
                {
                    //创建一个搜索打印设备类的实例
                    IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());

                    //检测是否需要开启搜索Bonjour打印机设备，如果是则搜索Bonjour打印机设备
                    if(IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"System当前SSID:" + CommonVariables.gSystemCurrentSSID + ", 需要启动搜索Bonjour打印机设备");
                        mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
                    }

                    //搜索软AP打印机设备
                    mIxteMexDevicesPresenter.searchSoftAPPrinterDevices();
                    ixteMexDevicesBoolean=false;
                    while (ixteMexDevicesBoolean == true) {

                    }
                    if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null) == true) {
                        mSearchingPrintDevicesBooleaan=false;
                        CommonVariables.gSearchingPrintDevicesCount=0;
                        updateUIHandler.sendEmptyMessage(0);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

		/**
		 * 获取扫描进度线程
		 * */
		private class waitAndRenameRawFileThread extends Thread {
				/**
				 * Follows a scan page by page. With the default scanner, for each page the scanner
				 * reports it starts an error monitor, polls progress to 100 while updating the
				 * dialog, renames the page and posts scanHandler 12; a cancel or a second failed
				 * read stops it. Then it checks the single-ADF result, clears gScanProgressState
				 * except for duplex, releases the wake lock and closes the dialog. Otherwise it
				 * only waits for each page to reach 100.
				 */
				@Override
				public void run() {
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
								"(\u6b63\u5e38)\u5f00\u59cbwaitAndRenameRawFileThread()\u83b7\u53d6\u626b\u63cf\u8fdb\u5ea6\u7ebf\u7a0b.....");

						new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
						currentPageNum = 1;


						CommonVariables.gScanProgressState = true;
						scanProgressCurrentValue = 0;
						cancelScan = false;

						//使用默认扫描仪时,需要应用去查询扫描进度
						if (CommonVariables.isUseScanConfigDefaultScanner) {
								// The loop runs once for each page number, from 1 up, that the
								// scanner reports as existing.
								while (mScanPresenter.getCurrentScanPageExist(currentPageNum)) {
										PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
												"\u7b2c " + currentPageNum  + " \u9875\u5b58\u5728\uff0c\u8fdb\u5165\u83b7\u53d6\u626b\u63cf\u6587\u4ef6\u7684\u626b\u63cf\u8fdb\u5ea6(while)\u5faa\u73af.");

										// 通过线程启动检测打印机机错误状态机制
										new ActivityFuncScan.CheckPrintingErrorStateThread().start();

										// Refreshes the page count in the progress dialog text.
										updateUIHandler.sendEmptyMessage(1);

										// -1 gets one retry after 1 s, and a second negative value
										// cancels. Other negative values stay in
										// scanProgressCurrentValue for the monitor, which answers
										// by setting cancelScan and so ends this loop.
										while (scanProgressCurrentValue < 100) {
												if (cancelScan) {
														PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
																"\u7528\u6237\u5df2\u89e6\u53d1'\u53d6\u6d88\u626b\u63cf'\u64cd\u4f5c:");
														mClickCount = 0;
														break;
												}
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
														"\u8c03\u7528ScanLLD\u5e93\u83b7\u53d6\u5f53\u524d\u626b\u63cf\u8fdb\u5ea6getCurrentScanPageProgress()");
												scanProgressCurrentValue = mScanPresenter.getCurrentScanPageProgress(currentPageNum);

												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
														"\u83b7\u53d6\u5230\u5f53\u524d\u7b2c " + currentPageNum  + " \u9875\u7684\u626b\u63cf\u8fdb\u5ea6\u4e3a(scanProgressCurrentValue):" + scanProgressCurrentValue);

												if( scanProgressCurrentValue < 0 )
														PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
																"\u5f53\u524d\u7684\u626b\u63cf\u8fdb\u5ea6\u51fa\u73b0\u5f02\u5e38, scanProgressCurrentValue <0");
												if (scanProgressCurrentValue == -1) {
														try {
																PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
																		"\u5f53\u524d\u7684\u626b\u63cf\u51fa\u73b0\u5f02\u5e38, scanProgressCurrentValue ==-1, \u4f11\u77201\u79d2\u540e\u5c1d\u8bd5\u7b2c\u4e8c\u6b21\u8c03\u7528ScanLLD\u5e93\u83b7\u53d6\u5f53\u524d\u626b\u63cf\u8fdb\u5ea6getCurrentScanPageProgress().");
																Thread.sleep(1000);
																scanProgressCurrentValue = mScanPresenter.getCurrentScanPageProgress(currentPageNum);
																PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
																		"\u4f11\u77201\u79d2\u540e\u5c1d\u8bd5\u7b2c\u4e8c\u6b21\u83b7\u53d6\u5230\u5f53\u524d\u626b\u63cf\u8fdb\u5ea6\u4e3a(scanProgressCurrentValue):" + scanProgressCurrentValue);
																if( scanProgressCurrentValue < 0 ) {
																		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
																				"\u7b2c\u4e8c\u6b21\u83b7\u53d6\u5f53\u524d\u7684\u626b\u63cf\u8fdb\u5ea6\u51fa\u73b0\u5f02\u5e38, scanProgressCurrentValue <0\uff0c\u6807\u8bb0\u5f53\u524d\u626b\u63cf\u4e3a'\u53d6\u6d88\u626b\u63cf'\u5904\u7406.");
																		cancelScan = true;
																		break;
																}
														} catch (Exception e) {
																e.printStackTrace();
														}
												}

												mScanProgressDialog.setProgress(scanProgressCurrentValue);
										}

										if (cancelScan) {
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
														"'\u53d6\u6d88\u626b\u63cf'\u64cd\u4f5c \u5df2\u89e6\u53d1");
												// Cleared so the next scan starts clean; no further
												// pages are followed.
												cancelScan = false;
												scanProgressCurrentValue = 0;
												mClickCount = 0;
												break;
										}

										PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
												"\u8c03\u7528renameRawFile()\u91cd\u547d\u540d\u7b2c "+ currentPageNum +" \u9875\u626b\u63cf\u6587\u4ef6.");
										//调用renameRawFile()重命名第 X 页扫描文件
										renameRawFile(currentPageNum);
										// Reset before the next page so its loop starts from 0.
										scanProgressCurrentValue = 0;

										if((scanImageFileListPath != null) && mScanFileIsExists){
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
														"\u68c0\u6d4b\u7b2c " + currentPageNum  +" \u9875\u626b\u63cf\u6587\u4ef6\u8def\u5f84/\u626b\u63cf\u6587\u4ef6 \u5b58\u5728, \u7ed3\u675f\u83b7\u53d6\u5f53\u524d\u9875\u626b\u63cf\u6587\u4ef6\u7684\u626b\u63cf\u8fdb\u5ea6\uff0c\u626b\u63cf\u603b\u9875\u6570'\u52a01'\uff0c\u5c06\u51c6\u5907\u5f00\u59cb\u83b7\u53d6\u4e0b\u4e00\u9875\u626b\u63cf\u6587\u4ef6\u7684\u626b\u63cf\u8fdb\u5ea6.");
												ScanVariables.scanHandler.obtainMessage(12).sendToTarget();
												currentPageNum++;
										}else {
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
														"\u68c0\u6d4b\u7b2c " + currentPageNum  +" \u9875\u626b\u63cf\u6587\u4ef6\u8def\u5f84/\u626b\u63cf\u6587\u4ef6 \u4e0d\u5b58\u5728, \u9000\u51fa\u83b7\u53d6\u626b\u63cf\u8fdb\u5ea6.");
												mClickCount = 0;
												// -11 tells the monitor that the page file is
												// missing; it then checks the connection and
												// reports.
												scanProgressCurrentValue = -11;
												break;
										}
								}
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u7b2c "+ currentPageNum  +" \u9875\u4e0d\u5b58\u5728\uff0c \u9000\u51fa\u83b7\u53d6\u626b\u63cf\u6587\u4ef6\u7684\u626b\u63cf\u8fdb\u5ea6(while)\u5faa\u73af.");

								// For single ADF the progress is read once more: for page 1 when
								// no page was finished, otherwise for the last finished page. A
								// negative value there marks the scan cancelled.
								if (ScanVariables.scanParamValue.scanSourceValue == 2) {
										if (currentPageNum == 1) {
												scanProgressCurrentValue = mScanPresenter.getCurrentScanPageProgress(currentPageNum);
										} else {
												scanProgressCurrentValue = mScanPresenter.getCurrentScanPageProgress(
														(currentPageNum - 1));
										}
										if (scanProgressCurrentValue < 0) {
												cancelScan = true;
										}
								}
								mClickCount = 0;


						    // Duplex leaves gScanProgressState true, so its monitor keeps treating
						    // progress 0 as a scan still running.
						    if (ScanVariables.scanParamValue.scanSourceValue != 4)
									CommonVariables.gScanProgressState = false;

						    // Synchronized on the activity like the monitor's releases, so only
						    // one thread releases and nulls the lock.
						    synchronized (ActivityFuncScan.this) {
							    if (mWakeLock != null) {
											mWakeLock.release();
											mWakeLock = null;
									}
						    }

								if (mScanProgressDialog.isShowing()) {
										mScanProgressDialog.cancel();
								}

						} else {
								// 等待所有页扫描完成
								while (scanProgressCurrentValue >= 0 && mScanPresenter.getCurrentScanPageExist(currentPageNum)) {
										// This branch does not update the dialog or check for a
										// cancel; it only waits for each page to reach 100, and
										// stops waiting at the first negative (failed) value.
										scanProgressCurrentValue = 0;
										while (scanProgressCurrentValue >= 0 && scanProgressCurrentValue < 100)
												scanProgressCurrentValue = mScanPresenter
														.getCurrentScanPageProgress(currentPageNum);
										currentPageNum++;
								}

								synchronized (ActivityFuncScan.this) {
									if (mWakeLock != null) {
											mWakeLock.release();
											mWakeLock = null;
									}
								}

								if (mScanProgressDialog.isShowing()) {
										mScanProgressDialog.cancel();
								}
						}


						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
								"(\u6b63\u5e38)\u9000\u51fawaitAndRenameRawFileThread()\u83b7\u53d6\u626b\u63cf\u8fdb\u5ea6\u7ebf\u7a0b.....");
				}
		}

		/**
		 * Sets cancelScan so the progress loop stops, asks the scanner to cancel, then closes the
		 * Canceling dialog and posts ShowAlertDialogHandler 2 whatever the scanner answered.
		 * progressDlg is created by the cancel button handler before this thread starts.
		 */
		public class cancelScanThread extends Thread{
				@Override
				public void run() {
						super.run();

						try {
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
										"\u8fdb\u5165\u53d6\u6d88\u626b\u63cf(cancelScanThread)\u7ebf\u7a0b, \u89e6\u53d1'\u53d6\u6d88\u626b\u63cf'\u524d\u7684\u53d6\u6d88\u72b6\u6001\u4e3a(cancelScan):" + cancelScan);
								//触发取消扫描,使waitAndRenameRawFileThread()退出获取扫描进度
								cancelScan = true;
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
										"\u8c03\u7528ScanLLD\u5e93\u7684cancelScan(), \u5f00\u59cb");
								boolean cancelScanState = mScanPresenter.cancelScan();
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
										"\u8c03\u7528ScanLLD\u5e93\u7684cancelScan(), \u53d6\u6d88\u626b\u63cf\u7ed3\u679c\u4e3a:" + cancelScanState + ", \u7ed3\u675f.");

								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
										"\u89e6\u53d1'\u53d6\u6d88\u626b\u63cf'\u540e\u7684\u626b\u63cf\u8fdb\u5ea6\u4e3a(scanProgressCurrentValue):" + scanProgressCurrentValue);

								// 无论取消结果如何,都关闭进度框并提示取消成功
								if( cancelScanState || !cancelScanState){
										PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
												"cancelScanState:true, \u5173\u95ed\u626b\u63cf\u8fdb\u5ea6\u6761\u63d0\u793a\u6846\uff0c\u5e76\u5f39\u51fa'\u53d6\u6d88\u6210\u529f'\u63d0\u672a\u6846.");
										progressDlg.cancel();
										showAlertDialogHandler.sendEmptyMessage(2);
								}

						} catch (Exception e) {
								e.printStackTrace();
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
						}
				}
		}

    /**
     * Main-thread steps of the QR printer setup: 1 closes the connecting dialog and redraws
     * status, 2 shows the join-failed dialog with retry, 3 shows the connecting dialog once, 4
     * reports success and rejoins the home network, 5 shows the waiting dialog, 6 and 13 ask for
     * the Wi-Fi password, 7 asks to move the printer to this network, 8 shows the setup-failed
     * dialog, 9 the same-network dialog.
     */
    public class HanderNew extends Handler {
        /**
         * The waiting dialog from message 5; messages 4, 6, 8 and 13 close it. It is kept on the
         * handler so it survives between messages.
         */
        AlertDialog dialog4;
        AlertDialog.Builder builder4;

        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch (msg.what)
            {


                case 1://正在连接提示框消除
                    //取消显示
                    mQRWifidirectDialog.dismiss();
                    // 标记是否打开'提示框正在连接'，是否打开'提示框'
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    // Only the direct-connect flow (mode 0) ends here; the setup flow still has to
                    // send the network, so its flag stays set.
                    if( mRequestCode == 0 ){
                        //结束配网标记
                        CommonVariables.gIsSettingPrinterWifi = false;
                    }
                    //更新打印机连接Icon
                    if( CommonVariables.gAPPCurrentUsePrinterConnectStatus ){
                        //设置打印机连接状态
                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                        //更新打印机连接Icon
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                        //设置打印机名字(已连接)
                        setPrinterName();

                    }else{
                        //通知界面更新
                        updateUIHandler.sendEmptyMessage(0);
                    }
                    break;
                case 2://连接WIFI失败提示框
                    //标记扫二维码结果为失败
                    CommonVariables.qRCodeWifiSSIDSuccess = 2;
                    //取消"正在连接提示框"
                    mQRWifidirectDialog.dismiss();
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    CommonVariables.gConnectedToast = false;
                    //显示连接WIFI失败提示框
                    View myView = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.connect_ap_fail_dialog, null);
                    Button settings_cancel_btn = (Button)myView.findViewById(R.id.popup_window_cancel_btn);
                    TextView settings_content = (TextView)myView.findViewById(R.id.textView0);
                    TextView settings_content2 = (TextView)myView.findViewById(R.id.textView00);
                    Button settings_btn = (Button)myView.findViewById(R.id.popup_window_connect_btn);
                    settings_content.setText(getString(R.string.setting_wifi_connect_ap_fail) + "\n("+CommonVariables.qRCodeWifiSSID+")");
                    CommonVariables.gConnectedToast = false;

                    AlertDialog dialog11 = new AlertDialog.Builder(ActivityFuncScan.this).setView(myView).setCancelable(false).create();
                    dialog11.show();

                    settings_cancel_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog11.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });
                    settings_content2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
                            startActivity(wifiSettingsIntent);
                        }
                    });
                    // Retry repeats the join steps of receiveQRInfoAndHandle, without starting
                    // checkPrinterConnectedThread.
                    settings_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog11.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            handler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                            new ActivityFuncScan.connectWIFIThread().start();

                        }
                    });

                    break;
                case 3://正在连接提示框
                    // The global flag makes repeated 3 messages show one dialog; messages 1, 2, 4
                    // and 9 clear it when they close the dialog.
                    if(!CommonVariables.gIsShowQRWifidirectDialog){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未检测到'正在连接提示框'，需要弹出.");
                        CommonVariables.gIsShowQRWifidirectDialog = true;
                        View myView3 = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.connect_ap_dialog, null);
                        TextView content = (TextView)myView3.findViewById(R.id.connect_ap_content);
                        content.setText(getString(R.string.activity_printer_list_popup_connecting)+"..."+"\n" + CommonVariables.qRCodeWifiSSID);
                        SimpleDraweeView connect_ap_waiting = (SimpleDraweeView)myView3.findViewById(R.id.connect_ap_waiting);
                        DraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setAutoPlayAnimations(true)
                                .setUri(Uri.parse("res://"+getPackageName()+"/2131230896"))
                                .build();
                        connect_ap_waiting.setController(controller);

                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncScan.this);
                        builder.setView(myView3).setCancelable(false);
                        mQRWifidirectDialog = builder.create();
                        mQRWifidirectDialog.show();
                    }else{
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "检测到'正在连接提示框'，不需要弹出.");
                    }
                    break;
                case 4:
                    if( dialog4 != null ){
                        dialog4.dismiss();
                    }
                    if(mQRWifidirectDialog!=null){
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    // 结束配网标记
                    CommonVariables.gIsSettingPrinterWifi = false;
                    // In the setup flow the phone leaves the printer's access point and rejoins
                    // the home network with the typed password, then looks for the printer there
                    // by Bonjour when gBonjourName is known; otherwise a fixed message asks the
                    // user to reconnect and search by hand.
                    if(mRequestCode == 1){
                        CommonFunction.exchangeWifiBeforeStartApp();
                        mIxteMexDevicesPresenter.wifiConnect(mWifiSSIDName,passStr);
                        if(CommonVariables.gBonjourName!=null) {
                            new updateBonjourStatusThread().start();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncScan.this);
                            builder.setMessage("您的固件版本不支持自动连接station，请升级固件，点击确定后，需要确认手机连接到之前配网的路由器，然后手动进行搜索打印机操作").setCancelable(false).setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                        }
                    }
                    View myView8 = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.seting_printer_to_wifi_success_dia, null);
                    TextView timer1 = (TextView) myView8.findViewById(R.id.printer_to_wifi_success_dia_timer);
                    TextView title = (TextView) myView8.findViewById(R.id.printer_to_wifi_success_dia_title);
                    TextView content2 = (TextView) myView8.findViewById(R.id.printer_to_wifi_success_dia_content);
                    Button printer_to_wifi_success_dia_sure = (Button) myView8.findViewById(R.id.printer_to_wifi_success_dia_sure);
                    content2.setText(getString(R.string.msg_setting_case4_content_1) +mWifiSSIDName+ getString(R.string.msg_setting_case4_content_2));

                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncScan.this);
                    // Builds and shows the success dialog; its countdown text is driven by
                    // CommonFunction.showTimeCounterDia.
                    CommonFunction.showTimeCounterDia(builder,timer1,myView8);

                    break;

                case 5:
                    //显示正在配网等待提示框
                    View myView4 = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.connect_ap_dialog, null);
                    TextView content6 = (TextView)myView4.findViewById(R.id.connect_ap_content);
                    content6.setText(getString(R.string.msg_setting_case5_content_1) +"\n"
                            + getString(R.string.setting_wifi_tip_content1)+mWifiSSIDName + getString(R.string.setting_wifi_tip_content2));
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(ActivityFuncScan.this);
                    builder4.setView(myView4);
                    builder4.setCancelable(false);
                    dialog4 = builder4.create();
                    dialog4.show();

                    break;
                case 6://弹出框
                    // The global flag lets only one password dialog open; the waiting dialog is
                    // closed first.
                    if(!CommonVariables.gIsShowDialog){
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        if( dialog4 != null )
                            dialog4.dismiss();
                        final View myView2 = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.setting_wifi_dialog, null);
                        mWifiSSID = (EditText) myView2.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) myView2.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) myView2.findViewById(R.id.wifi_checkbox);
                        mGoOn = (TextView) myView2.findViewById(R.id.go_on);
                        TextView cancle_tv = (TextView) myView2.findViewById(R.id.cancle_tv);

                        mWifiSSID.addTextChangedListener(new mPassTextTextChange());
                        mWifiPass.addTextChangedListener(new mPassTextTextChange());

                        mWifiPass.requestFocus();
                        mWifiCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });

                        mWifiSSID.setText(mWifiSSIDName);
                        AlertDialog.Builder builder5 = new AlertDialog.Builder(ActivityFuncScan.this);

                        final Dialog dialog5 = builder5.setView(myView2).setCancelable(false).create();
                        dialog5.show();
                        // Continue takes the SSID as possibly edited, posts the credentials and
                        // shows the waiting dialog.
                        mGoOn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog5.dismiss();
                                mWifiSSIDName = mWifiSSID.getText().toString();
                                new httpPostThread().start();
                                handler.sendEmptyMessage(5);

                            }
                        });
                        cancle_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog5.dismiss();
                                CommonVariables.gIsSettingPrinterWifi = false;
                            }
                        });
                    }else{
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }

                    break;
                case 7:
                    //设置打印机连接至该WIFI
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(ActivityFuncScan.this);
                    builder3.setMessage(getString(R.string.msg_setting_case4_content_1)+CommonVariables.gPrinterConnectedSSID+getString(R.string.msg_setting_case4_content_2)+getString(R.string.msg_setting_case7_content_1)+ mWifiSSIDName+getString(R.string.msg_setting_case4_content_2)+getString(R.string.msg_setting_case7_content_2)).setNegativeButton(R.string.cancel_btn,new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //点击取消，结束配网
                            dialog.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    }).setPositiveButton(getString(R.string.msg_sure),new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //点击确认，WIFI有密码则弹出密码框，否则直接配网
                            dialog.cancel();
                            // A network with a password goes to the password dialog first; an open
                            // one is posted at once.
                            if(mConnectedWifiHasPassword){
                                handler.sendEmptyMessage(6);
                            }else{
                                new ActivityFuncScan.httpPostThread().start();
                                handler.sendEmptyMessage(5);
                            }
                        }
                    }).setCancelable(false).create().show();
                    break;
                case 8:
                    if( dialog4 != null )
                        dialog4.dismiss();
                    View wifiERRORView = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.seting_printer_to_wifi_fail_dia,null);
                    TextView seting_printer_to_wifi_fail_dia_tips1 = (TextView)wifiERRORView.findViewById(R.id.printer_to_wifi_fail_dia_tips1);
                    TextView seting_printer_to_wifi_fail_dia_tips2 = (TextView)wifiERRORView.findViewById(R.id.printer_to_wifi_fail_dia_tips2);
                    Button seting_printer_to_wifi_cancle_btn = (Button)wifiERRORView.findViewById(R.id.printer_to_wifi_fail_dia_cancle_btn);
                    Button seting_printer_to_wifi_redo_btn = (Button)wifiERRORView.findViewById(R.id.printer_to_wifi_fail_dia_redo_btn);
                    final Dialog dialog8 = new AlertDialog.Builder(ActivityFuncScan.this).setCancelable(false).setView(wifiERRORView).create();
                    dialog8.show();
                    seting_printer_to_wifi_fail_dia_tips1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    seting_printer_to_wifi_fail_dia_tips2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    seting_printer_to_wifi_cancle_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog8.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });

                    seting_printer_to_wifi_redo_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog8.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            handler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                            new ActivityFuncScan.connectWIFIThread().start();
                            new ActivityFuncScan.checkPrinterConnectedThread().start();
                        }
                    });
                    break;
                case 9:
                    // In the setup flow the connecting dialog is still up, so it is closed before
                    // this one.
                    if(mRequestCode==1 && mQRWifidirectDialog!=null){
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(ActivityFuncScan.this);
                    View view0 = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.setting_printer_to_wifi_same_fail_dia, null);

                    TextView go_to_setting = (TextView) view0.findViewById(R.id.go_to_setting);
                    ImageView tip_arrow = (ImageView) view0.findViewById(R.id.tip_arrow);
                    builder2.setView(view0).setNegativeButton(R.string.cancel_btn,new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    }).setCancelable(false).setPositiveButton(R.string.msg_redo,new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Retry is wired only for the setup flow (mode 1): it re-reads the
                            // phone's current SSID as the target, then restarts the join and the
                            // connection check.
                            if(mRequestCode==1){
                                setConnectWIFIClose(false);
                                setConnectWIFIResult(false);
                                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                handler.sendEmptyMessage(3);
                                mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
                                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                new ActivityFuncScan.connectWIFIThread().start();
                                Log.i("HttpUtil","进入判断打印机是否连接成功 ");
                                new ActivityFuncScan.checkPrinterConnectedThread().start();
                            }
                        }
                    }).create().show();
                    go_to_setting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    go_to_setting.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
                            startActivity(wifiSettingsIntent);
                        }
                    });
                    tip_arrow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
                            startActivity(wifiSettingsIntent);
                        }
                    });
                    break;
                case 13:
                    //输入Wi-Fi密码提示框
                    if(!CommonVariables.gIsShowDialog){
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        if( dialog4 != null )
                            dialog4.dismiss();
                        View passwordView = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.setting_wifi_dialog, null);
                        mWifiSSID = (EditText) passwordView.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) passwordView.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) passwordView.findViewById(R.id.wifi_checkbox);
                        mWifiPass.requestFocus();
                        mWifiCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });

                        mWifiSSID.setText(mWifiSSIDName);
                        AlertDialog.Builder builder41 = new AlertDialog.Builder(ActivityFuncScan.this);
                        Dialog dialog41 = builder41.setView(passwordView).setCancelable(false)
                                .setPositiveButton(getString(R.string.msg_go_on), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // An unchanged SSID skips the POST and reports success
                                        // after 3 s through SleepThread; an edited one posts the
                                        // new network.
                                        if (mWifiSSIDName.equals(mWifiSSID.getText().toString())) {
                                            handler.sendEmptyMessage(5);
                                            SleepThread sleepThread = new SleepThread();
                                            sleepThread.start();
                                        } else {
                                            mWifiSSIDName = mWifiSSID.getText().toString();
                                            new ActivityFuncScan.httpPostThread().start();
                                            handler.sendEmptyMessage(5);
                                        }
                                    }
                                }).setNegativeButton(getString(R.string.cancelScan_Title_Btn), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        CommonVariables.gIsSettingPrinterWifi = false;
                                    }
                                }).create();

                        dialog41.show();
                    }else{
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;
                default:
                    break;
            }



        }
    }

    /**
     * Main-thread status updates: 1 refreshes the page count in the progress text, 2 shows the USB
     * printer as connected, 0 redraws the status bar from the connection globals.
     */
    public class UpdateUIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) { //更新UI
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:  //扫描时更新需要扫描的图片数量ProgressDialog
                    mScanProgressDialog.setMessage(getString(R.string.scanning_Msg).toString() + "\n" + getString(R.string.scan_page_info1) + Integer.toString(scanImageFileListPath.size()) + getString(R.string.pic1_msg));
                    break;
                case 2://扫描时更新USB连接状态图标
                    setPrinterStatus(PRINTER_STATUS_CONNECTED);
                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                    mPrinterViewTextView.setText(CommonVariables.gUSBPrinterName);
                    break;
                // Connected: the searching or connected layout, with the disconnect count reset.
                // Disconnected with a named printer in Wi-Fi mode on the same network: the count
                // rises, and the disconnected view appears at once on first entry or once the
                // count passes its limit; a different network jumps the count to the limit.
                // Soft-AP and Direct follow the flag directly. Without a printer name the bar
                // shows searching or the add-printer caption.
                case 0: //逻辑判断，更新打印机状态栏
                    //记录当前WIFI连接SSID以及打印机连接模式和连接状态
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID + ", 打印机连接模式(WIFI_MODE =0、SOFT_AP_MODE =1、WIFI_DIRECT_MODE =3):" + CommonVariables.gAPPCurrentUsePrinterConnectMode + ", 打印机连接状态(true->连接成功, false->连接已断开):" + CommonVariables.gAPPCurrentUsePrinterConnectStatus);
                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功, 准备更新打印机状态栏");
                        CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");
                            setPrinterStatus(PRINTER_STATUS_SEARCHING);
                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                            setPrinterName();
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未处于搜索打印机状态下, 更新打印机状态栏:显示连接成功，setPrinterStatus(PRINTER_STATUS_CONNECTED)");
                            //显示打印机名称以及mPrinterStatusImageView连接灯
                            setPrinterStatus(PRINTER_STATUS_CONNECTED);
                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                            setPrinterName();
                        }
                    } else {//打印机连接状态:连接已断开
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接已断开, 准备更新打印机状态栏");
                        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前使用的打印机名称为不空:" + CommonVariables.gAPPCurrentUsePrinterName);
                            if ((CommonVariables.gSystemCurrentSSID != null && CommonVariables.gAPPCurrentSSID != null) && (!CommonVariables.gSystemCurrentSSID.isEmpty() && !CommonVariables.gAPPCurrentSSID.isEmpty())) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前连接的SSID不为空:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID不为空:" + CommonVariables.gAPPCurrentSSID);
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接模式为:WIFI_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);
                                    if (CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System与APP连接的SSID相同:" + CommonVariables.gSystemCurrentSSID);
                                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");
                                            //显示打印机名称以及mPrinterStatusImageView搜索打印机图标
                                            setPrinterName();
                                            setPrinterStatus(PRINTER_STATUS_SEARCHING);
                                            CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
                                        } else {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未处于搜索打印机状态下, 更新打印机状态栏:显示连接成功 或 连接已断开，setPrinterStatus(PRINTER_STATUS_CONNECTED 或 PRINTER_STATUS_NOT_CONNECTED2)");
                                            //显示打印机名称以及mPrinterStatusImageView未连接打印机图标
                                            CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency++;
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "断连频率为(gAPPCurrentUsePrinterDisconnectFrequency):" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency);
                                            if (CommonVariables.isFirstTimeEnterCurrentUI) {//如果是第一次进入当前UI界面，那么直接显示连接已断开。如果非第一次进入当前UI，则根据连接断开频率判断
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "首次进入当前UI界面,针对通过onCreate()进入(不需要检测断连频率), 更新打印机状态栏:显示连接已断开");
                                                setPrinterName();
                                                setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                            } else {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "非首次进入当前UI，非针对通过onCreate()进入(需要检测断连频率)");
                                                if (CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency > CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit) {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "断连频率为(gAPPCurrentUsePrinterDisconnectFrequency >10), 更新打印机状态栏:显示连接已断开");
                                                    setPrinterName();
                                                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                                }
                                            }
                                        }
                                    } else {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System与APP连接的SSID不相同(gSystemCurrentSSID:" + CommonVariables.gSystemCurrentSSID + ", gAPPCurrentSSID:" + CommonVariables.gAPPCurrentSSID + "), 更新打印机状态栏:显示连接已断开");
                                        // Setting the count to the limit makes
                                        // CheckPrintingErrorStateThread treat the loss as real at
                                        // once.
                                        CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit;
                                        setPrinterName();
                                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                    }
                                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接模式为:SOFT_AP_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);
                                    if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接已断开");
                                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        setPrinterName();
                                    } else {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接成功");
                                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                        setPrinterName();
                                    }
                                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接模式为:WIFI_DIRECT_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);
                                    if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接已断开");
                                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        setPrinterName();
                                    } else {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接成功");
                                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                        setPrinterName();
                                    }
                                }
                            } else {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System或APP当前连接的SSID为空");
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接模式为:WIFI_DIRECT_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);
                                    if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接已断开");
                                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        setPrinterName();
                                    } else {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接成功");
                                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                        setPrinterName();
                                    }
                                }
                            }
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前使用的打印机名称为空");
                            if (mSearchingPrintDevicesBooleaan) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");
                                setPrinterStatus(PRINTER_STATUS_SEARCHING);
                            } else {
                                if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");
                                    setPrinterStatus(PRINTER_STATUS_SEARCHING);
                                } else {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未处于搜索打印机状态下, 更新打印机状态栏:显示未连接打印机，setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED)");
                                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                    mPrinterViewTextView.setText(getString(R.string.actionbar_add_printer));
                                }
                            }
                        }
                    }
                    // Cleared after every run of this message, so only the first one after
                    // onCreate skips the disconnect count check.
                    CommonVariables.isFirstTimeEnterCurrentUI = false;
                    break;
            }
        }
    }
	//region 显示提示框消息句柄(ShowAlertDialogHandler)
	//1.Handler组件主要功能是发送消息，该类对象会关联到创建它的那条线程(MessageQueue)上，该类对象的handleMessage方法能够获取和处理发送的消息对象，先进先出；
	//2.通过继承Handler类，重写handleMessage方法就可以处理各个接收到的消息；
	public class ShowAlertDialogHandler extends Handler
	{
		/**
		 * 接收到消息时处理方法
		 * us:不要处理太多东东，会阻塞消息队列导致后续消息无法正常显示
		 * */
		@Override
		public void handleMessage(Message msg) 
		{
			// Shows simple tips for background threads: 0 no network, 4 Wi-Fi off, 5 printer
			// connection failed, 11 no coarse location permission, 2 cancel done, 3 scanning not
			// supported, 6 printer connection tip. 0 and 11 also reset the status bar to not
			// connected. A builder is created for every message, even codes with no case.
			super.handleMessage(msg);
			//新建提示框构建器
			AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncScan.this);
			//得到当前接收到的消息代码
			int current_msg = msg.what;

			//分情况处理
			switch(current_msg)
			{
				case 0:{// 无网络
					setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);//无网络，打印机状态置为0
					builder.setTitle(ActivityFuncScan.this.getString(R.string.tips_msg).toString());
					builder.setMessage(ActivityFuncScan.this.getString(R.string.nonetwork_msg).toString());
					final AlertDialog dialog = builder.create();
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
					break;
				}
				case 4:{// WIFI已关闭
					builder.setTitle(ActivityFuncScan.this.getString(R.string.tips_msg).toString());
					builder.setMessage(ActivityFuncScan.this.getString(R.string.system_wifi_close).toString());
					final AlertDialog dialog = builder.create();
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
					break;
				}
				case 5:{// 打印机连接失败
					builder.setTitle(ActivityFuncScan.this.getString(R.string.tips_msg).toString());
					builder.setMessage(ActivityFuncScan.this.getString(R.string.toPrnterConnectFail_msg).toString());
					final AlertDialog dialog = builder.create();
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
					break;
				}
				case 11:{// 无粗略定位权限
					setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);//无权限，打印机状态置为0
					builder.setTitle(ActivityFuncScan.this.getString(R.string.tips_msg).toString());
					builder.setMessage(ActivityFuncScan.this.getString(R.string.permissions_notAccessCoarseLocation).toString());
					final AlertDialog dialog = builder.create();
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
					break;
				}
				case 2:// 打印取消成功
				{
					builder.setTitle(ActivityFuncScan.this.getString(R.string.tips_msg).toString());
					builder.setMessage(ActivityFuncScan.this.getString(R.string.printCancelSuccess_msg).toString());
					builder.setCancelable(true);
					builder.create().show();
					break;
				}
				case 3:// 不支持扫描
				{
					new AlertDialog.Builder(ActivityFuncScan.this)
							.setTitle(R.string.tips_msg)
							.setMessage(R.string.no_support_scan)
							.create()
							.show();
					break;
				}
				case 6:{// 打印机已连接提示(同一弹出模式下只弹出一次)
					try
					{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 6)弹出 '" + getString(R.string.tip_printer_connected2).toString() + "' 提示框.");
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
							// Shown once per start press: the start click sets the mode to 2, and
							// after one showing it becomes 1, so later automatic reports stay
							// silent until the next press.
							if (CommonVariables.gAPP_AlertDialog_PopupModel!=1)
							{
								CommonVariables.gAPP_AlertDialog_PopupModel = 1;
								AlertDialog.Builder builder2 = new AlertDialog.Builder(ActivityFuncScan.this);
								builder2.setTitle(ActivityFuncScan.this.getString(R.string.tips_msg).toString());
								builder2.setMessage(ActivityFuncScan.this.getString(R.string.tip_printer_connected2).toString());
								builder2.create().show();
							}

					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					break;
				}
			}

		}
	}
}
