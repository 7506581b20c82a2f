/*
 * Runs a fax-sending screen. It previews the page images in the shared CommonVariables path lists
 * and lets the user pick recipients, paper size, resolution and a page range, then sends the
 * chosen pages through the native LoadFaxLLD library on a pooled worker thread.
 * gPrintFaxPreviewJobPath holds every previewed page, and gPrintFaxJobPath holds the pages to
 * send; checkboxes and drawer choices rebuild the second list before each send. Worker threads
 * mostly report by posting numeric codes to FaxVariables.faxHandler, showAlertDialogHandler,
 * wifiSettingHandler, updateUIHandler or handler, all created on the UI thread. Polling threads
 * keep the printer connection status current, and a QR-code flow joins the phone to a printer
 * hotspot and sends the printer the phone's own network name and password over HTTP, with
 * wifiSettingHandler messages driving each step.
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
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.os.CountDownTimer;
import android.os.PowerManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;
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
import android.net.wifi.WifiManager;
import android.os.Build;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.faxbean.FaxVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import java.io.File;
import java.util.List;
import org.apache.http.util.EncodingUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import com.pt.mobileapp.bean.sharebean.ShareVariables;
import com.pt.mobileapp.presenter.utility.PrinterSeries;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.utility.Util;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CompoundButton;
import com.pt.mobileapp.presenter.utility.ActivityUtils;
import java.io.FileOutputStream;
import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.jptabbar.DensityUtils;
import com.pt.mobileapp.bean.commonbean.CommonEnum;
import android.content.DialogInterface;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.view.KeyEvent;
import dialogbean.DialogBean;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import android.app.Activity;
import android.graphics.Paint;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import android.util.Base64;
import com.pt.mobileapp.presenter.utility.HttpUtil;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import com.pt.mobileapp.presenter.faxpresenter.FaxPresenter;
import java.util.TimerTask;
import android.text.InputType;

public class ActivityFuncFax extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
    /**
     * Type codes for showDialog1. GPS_DIALOG asks the user to turn on location. RECONNECT_DIALOG
     * offers a fresh printer search while a hotspot printer is connected. PERMISSION_DIALOG sends
     * the user to the app's settings page after a permission was refused for good.
     */
    public static final int RECONNECT_DIALOG = 1;
    public static final int PERMISSION_DIALOG= 2;
    public static final int GPS_DIALOG = 0;
    /* 处理下拉页选择事件 */
    RadioButton mRbUserDef, mRbAll, mRbThis;
    /**
     * Holds the "all pages" and "this page" radio buttons. The user-defined button sits in mRg2,
     * and mOnCheckedChangeListener clears one group whenever the other gets a check, so the three
     * buttons act as a single choice.
     */
    RadioGroup mRg1;
    /* 处理范围页 */
    RadioButton mRbHorizontal, mRbVertical;
    /**
     * Second half of the page-range choice. saveFaxVariables and saveFaxResion read its checked id
     * only when neither button of mRg1 is checked.
     */
    RadioGroup mRg2;
    /**
     * Orientation group from the settings drawer; in this class it is only looked up.
     */
    RadioGroup  mRg3;
    TextView mHorizontalVertical;
    TextView mGoOn;
    /**
     * Page range fields in the drawer, 1-based as typed. While the drawer is open, mTextWatcher1
     * and mTextWatcher2 clamp them into 1..page count.
     */
    EditText mStartFaxPage;
    EditText mEndFaxPage;
    /**
     * Zero-based range that saveFaxVariables derives by subtracting one from each field.
     * saveFaxResion copies preview pages mStartPage..mEndPage inclusive, so the fields "2" and "4"
     * give 1 and 3 and send three pages. Both fields start at 0, so a user-defined send before any
     * range was saved selects only the first page.
     */
    int mStartPage;
    int mEndPage;
    View mSettingDivider;
    LinearLayout mSettingFaxRegionLayout;
    /**
     * Tells whether the pages come from a document that may still be rendering. onCreate sets this
     * Boolean wrapper in both of its branches before the first if (isDoc) unboxes it.
     */
    Boolean isDoc;
    TextWatcher mTextWatcher1, mTextWatcher2;
    /**
     * Stops a second send from starting while one runs. The click clears it. The cancel button,
     * handler codes 21, 22 and 25, message 3 of showAlertDialogHandler and the cancel listeners of
     * several alert dialogs set it back to true.
     */
    boolean isClickable = true;
    /**
     * Created only when another app launched the screen. The exit paths call getHandlerThread() on
     * handlerThreadManager only in that same case.
     */
    HandlerThreadManager handlerThreadManager;
    FilePreviewManager filePreviewManager;
    public static String TAG = "ActivityFuncFax";
    /************************Fax****************************/
    public static final int PRINTER_STATUS_NOT_CONNECTED = 0;
    /**
     * Values for setPrinterStatus. NOT_CONNECTED shows the not-connected bar. NOT_CONNECTED2 shows
     * the second connected layout together with the connect options. CONNECTED shows the short
     * connected bar. SEARCHING has no case of its own there, so after the reset at the top of
     * setPrinterStatus every state layout stays hidden or gone.
     */
    public static final int PRINTER_STATUS_SEARCHING = 1;
    public static final int PRINTER_STATUS_CONNECTED = 2;
    public static final int PRINTER_STATUS_NOT_CONNECTED2 = 3;
    /**
     * Gallery of preview pages. Its adapter ia reads the shared preview list directly, so
     * notifyDataSetChanged is enough after that list changes.
     */
    private MyGallery printPreviewGallery = null;
    private Bitmap scanImageBitmap = null;
    private Button mReset, mFinishSelected, mStartFaxButton;
    private EditText phone_num_edit;
    /**
     * Spinner shown while a cancel is in progress. CancelFaxJobInProgressDlg creates it, and
     * handler codes 24 and 22 dismiss it. Both check it for null because a send can end without
     * ever being cancelled.
     */
    private ProgressDialog cancelingFaxJobProgressDialog ;
    private Button mFaxNumberBtn, mFaxAreaBtn, mFaxResolutionBtn;
    private FaxPopupWindow mFaxPaperPopupWindow;
    private FaxPopupWindow mFaxResolutionPopupWindow;
    private Button mWifiSetting, mWifiDirect;
    private ImageButton mMoreSettingBtn, mQRButton;
    private TextView mQRTip,  page_indicator_tv;
    /**
     * Static, so it keeps its value across instances. It becomes true once the user opens the
     * phone book. While it is true, onRestart locks the number field when the field has text, and
     * SaveCfgandSendJob does not save the typed text as a recipient, because the recent list
     * already holds the phone book's choice.
     */
    public static boolean phoneNumEditTextReadOnly = false;
    /**
     * The GlobleDialog that showDialog1 showed last. Each new call cancels the previous dialog
     * first, so this field holds at most one live dialog.
     */
    private Dialog dialog;
    /**
     * NFC foreground-dispatch state filled by nfcInit. onResume enables dispatch with these values
     * and onPause disables it, only when both isStartNFC and isDeviceSupportNFC are true, so they
     * are read only after nfcInit has found an adapter.
     */
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] filters;
    private String[][] techLists;
    private IntentFilter filter;
    private ImageView mPrewview;
    /**
     * Countdown timer that onPause and onRestart cancel and null, and that ixteMexDevicesThread
     * also clears when it gives up waiting for Wi-Fi; in this class it is only ever cancelled.
     */
    private CountDownTimer timer;
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;
    private View.OnClickListener mOnClickLisnter;

    /**
     * Touch state for dispatchTouchEvent. x1 and x2 give the swipe direction, and the down and up
     * times and the counters detect quick double taps on the preview.
     */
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
     * 1-based number of the page shown in the gallery. The gallery selection listener writes it,
     * and page_indicator_tv shows it as "page/total".
     */
    private int mCurrentFaxPreviewPage = 1;
    private ImageView phone_num_btn;
    /**
     * Percent shown in the send dialog. FaxJobTimerSynTaskClass raises it toward iPosition,
     * handler code 23 displays it, and the ending paths reset it to 0 for the next send.
     */
    private int iSendFaxJobProgressValue = 0;
    /**
     * Progress ceiling that SaveCfgandSendJob sets at each milestone (5, 15, 30, 60, 92, 98, 100).
     * The timer task advances iSendFaxJobProgressValue only while it is below this value, so the
     * bar stays within one step of the last milestone reached.
     */
    private int iPosition = 0;

    /**
     * Timer and task that drive the progress bar. Both are nulled after cancel, because a
     * cancelled java.util.Timer or TimerTask cannot be scheduled again. The start button builds
     * new ones only when these fields are null.
     */
    private Timer myProgrecessTimer = null;
    private FaxJobTimerSynTaskClass SendJobTimerSynTask = null;
    /**
     * Created anew for every send. The job thread, the handler codes and CheckWifiStateThread
     * dismiss it, so it must exist before SaveCfgandSendJob is submitted.
     */
    private MyProgressDialog sendFaxJobProgressDialog;
    /**
     * Becomes true once Finish is pressed in the drawer; resetFaxVariables sets it back to false.
     * If it is still false when the drawer closes, onDrawerClosed throws away every edit made in
     * the drawer.
     */
    private boolean mSaveFlag = false;
    /**
     * Marks a printer search in progress. While it is true, UpdateUIHandler shows the searching
     * state and the status thread skips its UI refreshes.
     */
    private boolean mSearchingPrintDevicesBooleaan = false;
    /**
     * The search threads clear it right after their search calls, then wait in an empty loop while
     * it is still true.
     */
    private boolean ixteMexDevicesBoolean = true;
    /**
     * Becomes true once a result dialog has been shown for the current send. Codes 21 and 22 check
     * it, so one send shows at most one of those dialogs. The start button resets it to false.
     */
    private boolean isOpenOrCloseDialog = false;
    /**
     * Result read by setPrintProgressDialogThread: a negative value ends with failure and a
     * positive one with success. The start button resets it to 0.
     */
    private int mFaxResult = 0;
    private ProgressDialog mFaxProgressDialog = null;
    private CheckBox mCheckBox;
    /**
     * Wrapper of the native fax library used for the whole send: createConnect, then
     * setJobSetting, then setPagesSetting for each page, then sendJobToFax and closeConnect.
     */
    private LoadFaxLLD mLoadFaxLLD = CommonLoadLLD.loadFaxLLD();//fax

    /**
     * Cancel flag set by the send dialog's cancel button. SaveCfgandSendJob checks it before and
     * after sendJobToFax and, when it is set, posts code 24 instead of a result.
     */
    private boolean bIsPause = false;
    /**
     * SaveCfgandSendJob checks this once per page. When it is true, the page loop resets the
     * progress and returns without posting any handler code.
     */
    private boolean isCloseWIFIState = false;
    /**
     * Saved QR scan result. mRequestCode picks the flow: 0 only joins the printer hotspot, and 1
     * also moves the printer onto the phone's network. mResultCode and mData let the same scan be
     * processed again after a permission grant or a tap in the QR tip dialog.
     */
    private int mRequestCode = -1;
    private int mResultCode;
    private Intent mData;
    // Layout on drawer layout
    private ConstraintLayout mDrawerLayout;
    private ImageView mActionbarBackBtn;


    /**
     * Working folder passed to setJobSetting for the native library.
     */
    private String mTiffFilePath = CommonVariables.gSystemPath + "/AURORA";
    /**
     * Reads and writes the saved paper size and resolution. Handler codes 1 and 2 write it after
     * each popup choice.
     */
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
     * Preview indices whose checkbox is currently unchecked. The checkbox listener uses them to
     * turn a preview index into the matching index of the shorter gPrintFaxJobPath.
     */
    private ArrayList<Integer> mUncheckedPos = new ArrayList<Integer>();
    private CustomDatabaseHelper myCustomDBHelp = null;
    /**
     * Writable database that the phone button uses to store numbers typed before it opens the
     * phone book.
     */
    private SQLiteDatabase mySQL = null;
    /**
     * Stop flag for CheckDocLoadingThread, which sets it itself once document loading is done.
     */
    private boolean mCancelStandardDocLoading = false;
    /**
     * Wake lock held only while sendJobToFax runs.
     */
    PowerManager.WakeLock mWakeLock = null;
    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();
    Map<String, Object> mapEdit = new HashMap<>();
    //WIFI Connection
    private boolean mIsWifi = false;//default is False
    /**
     * Network name the printer should join. The scan result sets it, the password dialog can
     * change it, and the HTTP threads and the success and mismatch dialogs use it.
     */
    private String mWifiSSIDName = "";
    private EditText mWifiSSID;
    private EditText mWifiPass;
    /**
     * Password typed in the Wi-Fi dialog. httpPostThread copies it here, and wifiSettingHandler
     * code 4 reuses it to rejoin the phone's network.
     */
    private String passStr = "";//WIFI PASSWORD
    /**
     * The "connecting" dialog that wifiSettingHandler code 3 shows and codes 1, 2, 4 and 9 close;
     * the global gIsShowQRWifidirectDialog tracks whether it is up.
     */
    AlertDialog mQRWifidirectDialog;

    private Dialog mQRscanTipDialog;
    /**
     * Page indicator refresher started in onCreate and interrupted in onDestroy.
     */
    private updatePageTotalThread updateThread = null;
    /**
     * Outcome of the last hotspot join, stored by updateConnectWIFIResult and polled by
     * connectWIFIThread and checkPrinterConnectedThread. The Close flag marks that the attempt has
     * finished, and the Result flag tells whether it succeeded.
     */
    private boolean m_connectWIFIResult = false;
    private boolean m_connectWIFIClose = false;
    private CheckBox mWifiCheck;
    private boolean mConnectedWifiHasPassword;
    /**
     * Presenter for printer searches, status probes and hotspot joins. onCreate creates it, and
     * the start button, CheckWifiStateThread and the QR Wi-Fi flows reuse it.
     */
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter  = null;
    private int mFaxPages = 0;
    /**
     * Last position passed to ImageAdapter.getView. The checkbox listener treats it as the page
     * currently shown.
     */
    private int mPosition;
    /**
     * Pages received from another app. The exit paths use this copy to put them back into both
     * shared lists.
     */
    ArrayList<String> tempFaxJobPath = new ArrayList<>();
    /**
     * True while an updateAPPCurrentUsePrinterConnectStatus thread is looping. updateUSBModeUI
     * checks it so it does not start a second thread.
     */
    public boolean isUpdatePrinterStatusThreadOpen = false;
    /**
     * Number of unchecked preview indices before mPosition, recomputed on each checkbox change.
     */
    private int mPreviousPathCount ;
    ImageAdapter ia;
    /**
     * Pool state that SubmitRunnableToThreadPool builds lazily and ReleaseThreadPool tears down.
     * taskMap keeps each Future so a cancel can interrupt the send that is running.
     */
    private ConcurrentLinkedQueue<Runnable> TaskQueen;
    private ConcurrentMap<Future, Runnable> taskMap;
    private ExecutorService cachExecutorService;
    /**
     * Height of the tapped parameter button, passed to the popup's show call along with the anchor
     * view.
     */
    private int btnh;
    private LinearLayout mQRScanLayout;
    /**
     * Rotation per page, filled with zeros by initImageDegreeInfo or replaced by the editor's
     * result in handleEditorImage.
     */
    ArrayList<Integer> degreeInfo = new ArrayList<>();
    /**
     * Original preview paths saved before an edit replaced them. Each map has the keys "ImagePath"
     * and "imgPostion", and resetImagePathBeforeEdit writes them back when the screen is left.
     */
    ArrayList<Map<String,String>> beforeEditTempImagePath = new ArrayList<>();
    /**
     * These handlers are built during field initialization with no Looper argument, so they bind
     * to the thread that constructs the activity, which is the main thread. Worker threads can
     * therefore post UI work to them.
     */
    public ShowAlertDialogHandler showAlertDialogHandler = new ShowAlertDialogHandler();
    public HanderNew wifiSettingHandler = new HanderNew();

    public UpdateUIHandler updateUIHandler = new UpdateUIHandler();
    private handler handler = new handler();


  /**
   * 发送传真作业线程
   */
  Runnable SaveCfgandSendJob = new Runnable() {
    // Whole send sequence, run on a pool thread by SubmitRunnableToThreadPool. It saves a typed
    // number, connects with createConnect, sets the job header, converts every page and passes it
    // to setPagesSetting, then calls sendJobToFax. Results go back as faxHandler codes: 22 for a
    // connect failure, 25 for a page or send failure, 24 for a cancel, 26 for a success with no
    // network path left, and 21 for success. Any exception also ends as 25.
    public void run() {
      try {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "执行 保存传真配置参数/发送传真作业 处理线程.");

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // First milestone. With iPosition at 5, the timer starts from 0 and goes 2, 4, 6, then
        // stops, because 6 is no longer below 5.
        iPosition = 5;

        // A typed number becomes the only recipient when the field is still editable. The same
        // Editable is stored under both Item_Name and Item_Phone, so the field later shows the
        // number itself as the name. This step must run before the empty-list check below, or a
        // typed number alone would be rejected.
        if (!ActivityFuncFax.phoneNumEditTextReadOnly && phone_num_edit.length() != 0) {
          Map<String, Object> data = new HashMap<String, Object>();
          List<Map<String, Object>> phoneContentList = new ArrayList<Map<String, Object>>();
          data.put("Item_Name", phone_num_edit.getText());
          data.put("Item_Phone", phone_num_edit.getText());
          phoneContentList.add(data);
          FaxVariables.SetPhoneLatelyList(phoneContentList);//保存本次填写的电话号码
        }

        // Stops before any connection when the recipient list is empty, for example when nothing
        // was typed and nothing was chosen from the phone book.
        if (FaxVariables.GetPhoneLatelyList().size() <= 0) {
          AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityFuncFax.this);
          dialog.setTitle(R.string.tips_msg);
          dialog.setMessage(getString(R.string.phone_num_edit));
          dialog.create().show();
          return;
        }

        // 连接打印机，根据IP或MAC与打印机建立连接
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号(gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName
            + ", 打印机能力(1->PRINT/4->PRINT_SCAN/9>PRINT_SCAN_FAX, printerSeries):" + CommonVariables.printerSeries
            + "，gAPPCurrentUsePrinterIPOrMAC:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC
            + ", 调用mLoadFaxLLD.createConnect(), 根据IP或MAC与打印机建立连接.");

        // Opens the native connection by IP or MAC. Any nonzero result posts code 22 and ends the
        // send before any page is converted.
        int iCreateConnectResults = mLoadFaxLLD.createConnect(CommonVariables.gAPPCurrentUsePrinterIPOrMAC);

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "调用mLoadFaxLLD.createConnect(), 根据IP或MAC与打印机建立连接 结果:" + iCreateConnectResults);

        if (iCreateConnectResults != 0) {
          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "根据IP或MAC与打印机建立连接，连接失败.");
          FaxVariables.faxHandler.obtainMessage(22).sendToTarget();
          return;
        } else {
          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "根据IP或MAC与打印机建立连接，连接成功.");
        }
        // 连接打印机，根据IP或MAC与打印机建立连接 完成。

        iPosition = 15;

        //准备 .tiff 文件路径，判断文件是否存在，不存在则新建目录.
        String tifPath = CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/";
        // Creates the job folder when it does not exist yet.
        File fPath = new File(tifPath);
        if (fPath.exists() == false) {
          fPath.mkdir();
        }
        //准备 .tiff 文件路径，判断文件是否存在，不存在则新建目录。结束.

        iPosition = 30;

        // 收件人电话号码
        String[] ss = new String[FaxVariables.GetPhoneLatelyList().size()];
        // Recipient numbers in list order, read from Item_Phone with toString. toString also works
        // when the stored value is the Editable saved above.
        for (int i = 0; i < FaxVariables.GetPhoneLatelyList().size(); ++i) {
          ss[i] = ((Map) FaxVariables.GetPhoneLatelyList().get(i)).get("Item_Phone").toString();
        }

        // 设置传真作业参数
        int iSetJobSettingResults = mLoadFaxLLD.setJobSetting(CommonVariables.gPrintFaxJobPath.size(),//传送页数
            FaxVariables.faxParamValue.faxResolutionValue,//传真分辨率
            FaxVariables.faxParamValue.faxPaperValue,//纸张大小
            FaxVariables.GetPhoneLatelyList().size(),//收件人个数
            ss,//收件人电话号码
            mTiffFilePath);

        // The job header just set carries the page count from gPrintFaxJobPath, the resolution and
        // paper indices from faxParamValue, the recipient count and numbers, and the working
        // folder. Its result is only logged, so the send goes on whatever it returns.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "调用mLoadFaxLLD.setJobSetting(), 设置传真作业参数 结果:" + iSetJobSettingResults);

        iPosition = 60;

        // The page count is read once, so the loop covers the list as it stood when the job header
        // was set.
        int jobFaxSize=CommonVariables.gPrintFaxJobPath.size();
        for (int i = 0; i <jobFaxSize; ++i) {//根据传真作业总页数,对每页的传真作业进行 参数设置
          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "根据传真作业总页数:" + jobFaxSize
              + "页, 当前第:" + (i + 1) + "页, 对每页的传真作业进行 参数设置, 开始.");

          // Early stop between pages. The progress is reset and the runnable returns without
          // posting any handler code, so the dialog is left to whichever code set the flag.
          if(isCloseWIFIState==true){
            iSendFaxJobProgressValue=0;
            return ;
          }
          // Each page is decoded, turned into bottom-up BGR bytes by saveBmp, then turned into a
          // String through ISO-8859-1. That charset maps each byte value 0..255 to exactly one
          // char, so a.length() equals the byte count: a 2x1 image gives 6 bytes and 6 chars.
          Bitmap bitmapJpg = CommonFunction.getImageBitmapFromFax(CommonVariables.gPrintFaxJobPath.get(i));
          byte[] glb = saveBmp(bitmapJpg);
          String a = EncodingUtils.getString(glb, "ISO-8859-1");
          char[] cArray = a.toCharArray();
          int mResolution = 0x000A;

          // A few named device models get 0x000A, the same value as the final default.
          if (Build.MODEL.contains("ZTE")||Build.MODEL.contains("C7")||Build.MODEL.contains("D816t")||Build.MODEL.contains("HUAWEI")) {
            mResolution = 0x000A;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0009;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0008;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0007;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0006;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0005;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0004;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0003;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0002;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0001;
          } else {
            mResolution = 0x000A;
          }

          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "传真倍数，Build.MODEL:" + Build.MODEL + ", type:" + mResolution);

          // 设置传真内容参数
          int iSetPagesSettingResults = mLoadFaxLLD.setPagesSetting(cArray,//传送 的数据
              a.length(),//数据长度
              24,
              bitmapJpg.getWidth(),//图片宽度
              bitmapJpg.getHeight(),//图片高度
              i,//传送总页中第几页
              CommonVariables.isReSize,//按照 A4 缩小
              mResolution);//传真倍数

          // setPagesSetting, just called, passes one page to the native library: the pixel data as
          // chars, its length, the width and height, the page index i and the shared resize flag.
          // It must run for every page before sendJobToFax.
          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "调用mLoadFaxLLD.setPagesSetting(), 设置传真内容参数(每一页都必须设，将传真作业下发到FaxLLD底层库处理):" + iSetPagesSettingResults);
          // The resize flag is cleared after the first page, so only page 0 uses the value it had
          // on entry. The bitmap is recycled right away so its pixel memory is freed before the
          // next page is decoded.
          CommonVariables.isReSize = 0;
          bitmapJpg.recycle();
          System.gc();

          // Only 0x0008 counts as a page failure here. Other results are logged and the loop goes
          // on.
          if (iSetPagesSettingResults == 0x0008) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "设置传真内容参数 失败.");
            FaxVariables.faxHandler.obtainMessage(25).sendToTarget();
            return;
          }
          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "设置传真内容参数 成功.");
        }
        // 设置传真内容参数(每一页都必须设，将传真作业下发到FaxLLD底层库处理) done.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "根据传真作业总页数:" + jobFaxSize + ",对每页的传真作业进行 参数设置, 结束.");

        // Cancel check between page setup and the actual send; a cancel seen here skips
        // sendJobToFax.
        if (bIsPause) {
          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已执行取消传真");
          FaxVariables.faxHandler.obtainMessage(24, 0, 0).sendToTarget();
          return;
        }

        iPosition = 92;

        // Keeps the screen on while sendJobToFax runs. The lock is released as soon as the call
        // returns, whatever its result code.
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "MyWakeLock");
        mWakeLock.acquire();

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "调用mLoadFaxLLD.sendJobToFax(), 向打印机发送传真作业 开始.");

        // 发送传真作业
        int iSendJobToFaxResults = mLoadFaxLLD.sendJobToFax();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "调用mLoadFaxLLD.sendJobToFax(), 向打印机发送传真作业 结束:" + iSendJobToFaxResults);

        if (mWakeLock != null) {
          mWakeLock.release();
          mWakeLock = null;
        }

        iPosition = 98;

        iPosition = 100;
        // A cancel that arrived during the send wins over the result, so code 24 is posted even
        // when sendJobToFax returned 0.
        if (bIsPause) {
          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已执行取消传真");
          FaxVariables.faxHandler.obtainMessage(24, 0, 0).sendToTarget();
        } else {
          // Send failed, so the connection is closed. If no Wi-Fi network is connected, the
          // progress timer stops and the dialog closes without a message. Otherwise code 25 shows
          // the failure.
          if (iSendJobToFaxResults != 0x0000) {// 发送传真作业失败时
            mLoadFaxLLD.closeConnect();
            if (!getIsWiFiEnabled()) {
              if (myProgrecessTimer != null) {
                myProgrecessTimer.cancel();
                myProgrecessTimer = null;
              }
              if (SendJobTimerSynTask != null) {
                SendJobTimerSynTask.cancel();
                SendJobTimerSynTask = null;
              }

              iSendFaxJobProgressValue = 0;
              sendFaxJobProgressDialog.dismiss();
            } else {
              FaxVariables.faxHandler.obtainMessage(25).sendToTarget();
            }
          } else {
            // Success: the bar is set to 100 and the connection is closed. Code 21 reports success
            // only when Wi-Fi is connected or the Wi-Fi Direct flag is on; otherwise code 26 just
            // closes the progress dialog.
            sendFaxJobProgressDialog.setProgress(100);
            mLoadFaxLLD.closeConnect();
            if (!getIsWiFiEnabled() && !CommonVariables.isStartWifiDirect) {
              PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "!getIsWiFiEnabled() && !CommonVariables.isStartWifiDirect), 传真作业 取消传真");
              FaxVariables.faxHandler.obtainMessage(26).sendToTarget();
            } else {
              PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "getIsWiFiEnabled() || CommonVariables.isStartWifiDirect), 传真作业 发送完成");
              FaxVariables.faxHandler.obtainMessage(21, 100, 0).sendToTarget();//发送传真作业,成功
            }
          }
        }
      } catch (Exception e) {
        // Any exception in the steps above reports a send failure through code 25.
        e.printStackTrace();
        FaxVariables.faxHandler.obtainMessage(25).sendToTarget();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
      }
    }
  };

    /**
     * Waits for document rendering to finish. It then restores the start button's normal look with
     * message 5 and enables it with message 2; both run in that order on the UI thread.
     */
    private class CheckDocLoadingThread extends Thread{
        @Override
        public void run() {
            super.run();
            try{
                // Checks the shared flag in a tight loop with no sleep, and the loop ends only
                // once the thread sets mCancelStandardDocLoading itself. If loading was already
                // done when the thread started, both messages go out at once.
                while(!mCancelStandardDocLoading){
                    if(CommonVariables.gIsDocumentLoadingDone){
                        mCancelStandardDocLoading=true;
                        handler.sendEmptyMessage(5);
                        handler.sendEmptyMessage(2);
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * Posts message 0 every 2 seconds. The loop ends only when an exception escapes, for example
     * the interrupt onDestroy sends during sleep.
     */
    public class updatePageTotalThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                while (true) {
                    Thread.sleep(2 * 1000);
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the screen. It registers this activity in the globals, wires all views and listeners,
     * sets up the gallery and start button, starts the indicator and status threads, and finally
     * installs the fax result handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this screen as the current UI; updateAPPCurrentUsePrinterConnectStatus keeps
        // looping only while this name is set. isFirstTimeEnterCurrentUI lets the first status
        // refresh show a disconnect at once.
        CommonVariables.gAPPCurrentRunningUI = "ActivityFuncFax";
        CommonVariables.isFirstTimeEnterCurrentUI = true;

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter");
        setContentView(R.layout.activity_func_fax);
        CommonVariables.gAPPCurrentActivity = this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(ActivityFuncFax.this);
        myCustomDBHelp = new CustomDatabaseHelper(this);
        // Opens the writable database before the phone button can use it. The init helpers below
        // must keep their order, because _onCreateInitOnClickLisnter creates mOnClickLisnter and
        // mOnCheckedChangeListener, which the other helpers attach; run later, it would leave null
        // listeners attached.
        mySQL = myCustomDBHelp.getWritableDatabase();

        // 初始化各个UI组件并设置监听
        _onCreateInitOnClickLisnter();


        // ActionBar 初始化
        _onCreateInitActionBar();

        // 打印机状态 初始化
        _onCreateInitPrinterStatus();

        // 其他设置初始化
        _onCreateInitOthers();
        // Clears the back flag that onStop reads to skip the hotspot switch when the user leaves
        // with back.
        CommonVariables.gIsBack=false;

        // Launched from another app: the pages come from FilePreviewManager, and a copy is kept in
        // tempFaxJobPath so the exit paths can restore the shared lists.
        if (CommonVariables.gIsJumpFromOutsideApp) {
            handlerThreadManager = new HandlerThreadManager(ActivityFuncFax.this, ActivityFuncFax.this);
            filePreviewManager = new FilePreviewManager(this, handlerThreadManager);
            tempFaxJobPath = filePreviewManager.receiveData();

        }


        //更新页码
        page_indicator_tv = (TextView) findViewById(R.id.page_indicator_tv);
        // Initial "current/total" text. Handler message 0 refreshes it every two seconds while
        // pages keep loading.
        page_indicator_tv.setText(mCurrentFaxPreviewPage + "/" + CommonVariables.gPrintFaxPreviewJobPath.size());

        /*Phone Num Edit*/
        phone_num_edit = (EditText) findViewById(R.id.phone_num_edit);
        // Every new instance starts with an editable number field, whatever the static flag held
        // before.
        phoneNumEditTextReadOnly = false;
        phone_num_btn = (ImageView) findViewById(R.id.phone_num_btn);
        // Before opening the phone book, a typed number is saved as the recent recipient and
        // stored in the database with the current time. After that the field counts as read-only,
        // so onRestart shows the phone book's choice instead.
        phone_num_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                if (phoneNumEditTextReadOnly == false) {
                    if (phone_num_edit.length() != 0) {

                        Map<String, Object> temp = new HashMap<>();
                        List<Map<String, Object>> PhoneLately = new ArrayList<>();
                        temp.put("Item_Name", phone_num_edit.getText());
                        temp.put("Item_Phone", phone_num_edit.getText());
                        String date = formatter.format(new Date());
                        PhoneLately.add(temp);
                        FaxVariables.SetPhoneLatelyList(PhoneLately);
                        myCustomDBHelp.InsertCheckedPhoneForFax(mySQL, 11, temp.get("Item_Name").toString(), temp.get("Item_Phone").toString(), date);
                    }
                }

                phoneNumEditTextReadOnly = true;

                Intent PhoneIntent = new Intent(ActivityFuncFax.this, ActivityFaxBookList.class);
                startActivity(PhoneIntent);


            }
        });


        // 画廊预览
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"画廊预览");
            // Gallery setup sits inside a try, so a layout or adapter failure only logs and leaves
            // the screen without a preview.
            printPreviewGallery = (MyGallery) findViewById(R.id.preview_page);
            ia=new ImageAdapter(this);
            printPreviewGallery.setAdapter(ia);

            printPreviewGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The adapter can report Integer.MAX_VALUE items when printing a document,
                        // so positions past the real list are ignored here and the indicator keeps
                        // its last page.
                        if (CommonVariables.gPrintFaxPreviewJobPath.size() > position) {
                            mCurrentFaxPreviewPage = position + 1;
                            page_indicator_tv.setText(mCurrentFaxPreviewPage + "/" + CommonVariables.gPrintFaxPreviewJobPath.size());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
            e.printStackTrace();
        }

        // First status paint from the current globals; if a search is already counted, the bar
        // moves straight to the searching state.
        updateUIHandler.sendEmptyMessage(0);
        if (CommonVariables.gSearchingPrintDevicesCount > 0)
            setPrinterStatus(PRINTER_STATUS_SEARCHING);


        //返回按钮
        mActionbarBackBtn = (ImageView) findViewById(R.id.actionbar_back_btn);
        mActionbarBackBtn.setVisibility(View.VISIBLE);
        // Back arrow. finish() only schedules the teardown, so the cleanup below still runs in
        // this click. It clears the recent-number list, puts edited images back, and then either
        // restores the other app's pages or wipes the temp folders.
        mActionbarBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                FaxVariables.PhoneLastTimeList.clear();
                resetImagePathBeforeEdit();
                // Inside the app, these flags tell the document tabs and the print preview to stop
                // their work.
                if (!CommonVariables.gIsJumpFromOutsideApp) {
                    DocumentTabbarFragmentOthers.cancelGenBitmap = true;
                    DocumentTabbarFragmentPdf.cancelSearchFile = true;
                    DocumentTabbarFragmentWord.cancelJobRendering = true;
                    CommonVariables.isCloseActivitySetPrint = true;
                    CommonVariables.ActivitySetPrintRunning = false;
                    CommonVariables.cancelPrintPreview = true;
                    CommonVariables.currentPosition = 0;
                }

                try {
                    if (CommonVariables.gIsJumpFromOutsideApp) {
                        CommonVariables.gIsJumpFromOutsideApp = false;
                        // The other app's handler thread is stopped. Both lists are cloned from
                        // tempFaxJobPath, so later changes to the shared lists leave the saved
                        // copy as it is.
                        if (handlerThreadManager.getHandlerThread() != null) {
                            handlerThreadManager.getHandlerThread().quit();

                            if (filePreviewManager != null && filePreviewManager.getStartAppSituation() == ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI) {
                                finish();
                            }

                        }

                        if (tempFaxJobPath.size() != 0) {
                            CommonVariables.gPrintFaxJobPath = (ArrayList<String>) tempFaxJobPath.clone();
                            CommonVariables.gPrintFaxPreviewJobPath = (ArrayList<String>) tempFaxJobPath.clone();
                        } else {
                            CommonVariables.gPrintFaxJobPath.clear();
                            CommonVariables.gPrintFaxPreviewJobPath.clear();
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Call resetTempFolder() 删除所生成的临时图片");
                        resetTempFolder();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
                }

            }
        });
        // The popups are built after _onCreateInitOthers because faxPopupWindowInit may change the
        // text of mFaxResolutionBtn.
        faxPopupWindowInit();
        // Created after the views; the start button, CheckWifiStateThread and the QR Wi-Fi flows
        // reuse this one presenter.
        mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext(),
                ActivityFuncFax.this);
        // Marks the print and fax preview as running; the exit paths set these flags back.
        CommonVariables.ActivitySetPrintRunning = true;
        CommonVariables.cancelPrintPreview = false;


        mStartFaxButton = (Button) findViewById(R.id.start_fax_btn);
        // isDoc comes from the intent extra when the screen was opened inside the app, and from
        // FilePreviewManager when another app opened it.
        if(!CommonVariables.gIsJumpFromOutsideApp){
            isDoc = getIntent().getBooleanExtra("isDoc", false);
        }else{
            isDoc=filePreviewManager.getDocumentFlag();
        }
        // While a document is still rendering, the start button shows a loading text in the white
        // style, and message 1 disables it. CheckDocLoadingThread restores the button once loading
        // is done.
        if(isDoc){
            if(!CommonVariables.gIsDocumentLoadingDone){
                // When the helpers report language zh and country cn, the loading text gets an
                // extra "please wait" prefix.
                if (CommonFunction.getLocaleLanguage().equals("zh")) {
                    if (CommonFunction.getLocaleLanguageCountry().equals("cn")) {
                        mStartFaxButton.setText("请稍后," + getString(R.string.loading_msg));
                    } else {
                        mStartFaxButton.setText(R.string.loading_msg);
                    }
                } else {
                    mStartFaxButton.setText(R.string.loading_msg);
                }
                mStartFaxButton.setTextColor(getResources().getColor(R.color.black));
                mStartFaxButton.setBackground(getResources().getDrawable(R.drawable.common_white_radius6dp_stroke_background));
                handler.sendEmptyMessage(1);
            }
        }
        // Started whether or not the document is still loading. When nothing is pending it posts
        // messages 5 and 2 right away.
        CheckDocLoadingThread checkDocLoadingThread=new CheckDocLoadingThread();
        checkDocLoadingThread.start();
        // Start button. Every check runs on the UI thread, including the one-second sleep in
        // queryWifiStateThread and up to four half-second waits for the printer, so a click can
        // take a few seconds before anything shows.
        mStartFaxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try
                {

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Begin...");

                    // Any Wi-Fi Direct session is dropped unless the printer itself uses mode 2.
                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode != 2)
                    {
                        CommonVariables.myWifiDirect.cancelDirect();
                    }

                    // Mode 2 lets the showAlertDialogHandler dialogs below appear. Each dialog
                    // sets the mode to 1, which suppresses further dialogs until the next click.
                    CommonVariables.gAPP_AlertDialog_PopupModel = 2;
                    if(isClickable) {
                        // Cleared before any check; each early return below sets it back so the
                        // button works again.
                        isClickable=false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "('开始传真'按钮被触发)Begin...");
                        // Refreshes gCurrentSystemWiFiState; with Wi-Fi off, message 3 shows the
                        // Wi-Fi-closed dialog.
                        queryWifiStateThread();
                        if (!CommonVariables.gCurrentSystemWiFiState) {
                            showAlertDialogHandler.sendEmptyMessage(3);
                            isClickable = true;
                            return;
                        }
                        //未选择打印状态下显示选择打印机
                        if (mPrinterViewTextView.getText().toString().toLowerCase()
                                .equals(getString(R.string.actionbar_add_printer).toLowerCase())) {
                            // UpdateUIHandler sets the label to "add printer" when
                            // gAPPCurrentUsePrinterName is null, so this comparison detects that
                            // no printer has been chosen.
                            ShowProgressDialog(0);
                            isClickable = true;
                            return;
                        }

                        // If the printer is not yet reported connected, its status is re-read
                        // every 500 ms, up to four times, and message 6 follows when the loop
                        // index ends at 3 or higher. The empty-number check runs only when the
                        // printer was connected from the start.
                        int i = 0;
                        if(!(CommonVariables.gAPPCurrentUsePrinterConnectStatus==true)){
                            for (i = 0; i < 4; i++) {
                                Thread.sleep(500);
                                if (CommonVariables.gAPPCurrentUsePrinterConnectStatus == true) {
                                    break;
                                }
                            }
                            if (i >= 3) {
                                showAlertDialogHandler.sendEmptyMessage(6);
                                isClickable = true;
                                return;
                            }
                        }else if (phone_num_edit.getText().toString().equals("")) {
                            showAlertDialogHandler.sendEmptyMessage(1);
                            isClickable=true;
                            return ;
                        }

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已进入执行传真作业处理流程，先根据IP或MAC获取打印机连接状态及打印机型号，执行SearchPrinterDevicesPresenter类的getWifiPrinterConnectStatus(), IP或MAC为:"
                                + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                        // A fresh status probe for the chosen address, followed by the capability
                        // of the printer model; per the check below, 9 means fax is supported.
                        mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC);

                        CommonVariables.printerSeries = PrinterSeries.getPrinterCapability(CommonVariables.gAPPCurrentUsePrinterName);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号(CommonVariables.gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName
                                + ", 打印机能力(1->PRINT, 4->PRINT_SCAN, 9>PRINT_SCAN_FAX, CommonVariables.printerSeries):" + CommonVariables.printerSeries);

                        // Resets the per-send state so the result dialogs can appear again.
                        mFaxResult = 0;
                        isOpenOrCloseDialog = false;
                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                            // Watches Wi-Fi and the printer during the send, and posts code 22 or
                            // message 3 if either goes away.
                            CheckWifiStateThread checkWifiStateThread = new CheckWifiStateThread();
                            checkWifiStateThread.start();
                            // 9: 打印机支持传真(PRINT_SCAN_FAX)
                            if (CommonVariables.printerSeries == 9) {
                                // Rebuilds gPrintFaxJobPath from the drawer's page range before
                                // the job thread reads it.
                                saveFaxResion();
                            /* 开始传真 */
                                iSendFaxJobProgressValue = 0;
                                bIsPause = false;
                                // The timer and task are created only when they are null; the
                                // ending paths null them, so each send gets fresh ones.
                                if (myProgrecessTimer == null) {
                                    myProgrecessTimer = new Timer();
                                }

                                if (SendJobTimerSynTask == null) {
                                    SendJobTimerSynTask = new FaxJobTimerSynTaskClass();
                                }
                                // A new non-cancelable horizontal dialog for each send; only its
                                // own cancel button ends it early.
                                sendFaxJobProgressDialog = new MyProgressDialog(ActivityFuncFax.this);

                                sendFaxJobProgressDialog.setIndeterminate(false);
                                sendFaxJobProgressDialog.setMessage(getString(R.string.fax_title_sending_job) + "\n\n" + getString(R.string.fax_content_sending_job));
                                sendFaxJobProgressDialog.setMax(100);
                                sendFaxJobProgressDialog.setProgress(0);
                                sendFaxJobProgressDialog.setProgressNumberFormat("");
                                sendFaxJobProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);


                		/* 防止打印进行时点击Back或HOME时对话框自动关闭 */
                                sendFaxJobProgressDialog.setCancelable(false);

                                sendFaxJobProgressDialog.show();


                                // Cancel: sets bIsPause for the job thread, stops the bar,
                                // interrupts the pool, closes this dialog, re-enables the button,
                                // and shows the cancelling spinner, which also calls closeConnect.
                                // The job thread's code 24 then replaces the spinner with the
                                // cancelled message.
                                sendFaxJobProgressDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        bIsPause = true;
                                        myProgrecessTimer.cancel();
                                        myProgrecessTimer = null;

                                        SendJobTimerSynTask.cancel();
                                        SendJobTimerSynTask = null;

                                        ReleaseThreadPool();


                                        sendFaxJobProgressDialog.dismiss();
                                        isClickable=true;

                                        try {
                                            CancelFaxJobInProgressDlg();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                        }
                                    }
                                });


                                // First tick after 100 ms, then every 1.5 s. The job is submitted
                                // right after, so the bar starts moving as the job begins.
                                myProgrecessTimer.schedule(SendJobTimerSynTask, 100, 1500);
                                SubmitRunnableToThreadPool(SaveCfgandSendJob);
                            } else {
                                // A connected printer that is not fax-capable gets message 2; a
                                // printer that is not connected at all gets message 4.
                                showAlertDialogHandler.sendEmptyMessage(2);
                            }
                        } else {
                            showAlertDialogHandler.sendEmptyMessage(4);
                        }

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
                    }
                }
                catch(Exception e)
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                    e.printStackTrace();
                }
            }});


        // Refreshes the page indicator every two seconds until onDestroy interrupts the thread.
        updateThread = new updatePageTotalThread();
        updateThread.start();
        // Initial status bar from the globals; the polling thread started next keeps it current.
        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
            setPrinterName();
            setPrinterStatus(PRINTER_STATUS_CONNECTED);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
        } else {
            if (CommonVariables.gAPPCurrentUsePrinterName != null)
                setPrinterName();
            setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
        }
        updateAPPCurrentUsePrinterConnectStatus connectStatus = new updateAPPCurrentUsePrinterConnectStatus();
        connectStatus.start();
        // NFC dispatch is prepared only when the app-wide NFC switch is on.
        if(CommonVariables.isStartNFC){
            nfcInit();
        }


        // Installed at the end of onCreate on the UI thread, so the job thread, the timer task and
        // CheckWifiStateThread can post result codes here. Codes 1 and 2 apply the chosen paper
        // size and resolution, and codes 21 to 26 come from sending.
        FaxVariables.faxHandler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    // Paper choice: index 0, 1 or 2 sets the A4, Letter or Legal label and stores
                    // it. The index is then copied into faxParamValue for the next job and the
                    // config file is saved. Any other index only updates faxParamValue and the
                    // file.
                    case 1: {
                        if (FaxVariables.FaxParamsSettingValue.PaperSizeParam == 0) {
                            String str = getString(R.string.activity_func_fax_area_A4);
                            mFaxAreaBtn.setText(str);
                            FaxVariables.SetPaperSizeCfg(str);
                        } else if (FaxVariables.FaxParamsSettingValue.PaperSizeParam == 1) {
                            String str = getString(R.string.activity_func_fax_area_Letter);
                            mFaxAreaBtn.setText(str);
                            FaxVariables.SetPaperSizeCfg(str);
                        } else if (FaxVariables.FaxParamsSettingValue.PaperSizeParam == 2) {
                            String str = getString(R.string.activity_func_fax_area_Legal);
                            mFaxAreaBtn.setText(str);
                            FaxVariables.SetPaperSizeCfg(str);
                        }

                        FaxVariables.faxParamValue.faxPaperValue = FaxVariables.FaxParamsSettingValue.PaperSizeParam;
                        mFaxConfig.writeFaxConfigFile(ActivityFuncFax.this, false);

                    }
                    break;

                    // Resolution choice: index 0 to 3 maps to the low, middle, high and image
                    // labels. It is then copied into faxParamValue and saved, like the paper size.
                    case 2:

                        if (FaxVariables.FaxParamsSettingValue.ResolutionParam == 0) {
                            String str = getString(R.string.activity_func_fax_resolution_low);
                            mFaxResolutionBtn.setText(str);
                            FaxVariables.SetResolutionCfg(str);
                        } else if (FaxVariables.FaxParamsSettingValue.ResolutionParam == 1) {
                            String str = getString(R.string.activity_func_fax_resolution_middle);
                            mFaxResolutionBtn.setText(str);
                            FaxVariables.SetResolutionCfg(str);
                        } else if (FaxVariables.FaxParamsSettingValue.ResolutionParam == 2) {
                            String str = getString(R.string.activity_func_fax_resolution_high);
                            mFaxResolutionBtn.setText(str);
                            FaxVariables.SetResolutionCfg(str);
                        } else if (FaxVariables.FaxParamsSettingValue.ResolutionParam == 3) {
                            String str = getString(R.string.activity_func_fax_resolution_image);
                            mFaxResolutionBtn.setText(str);
                            FaxVariables.SetResolutionCfg(str);
                        }

                        FaxVariables.faxParamValue.faxResolutionValue = FaxVariables.FaxParamsSettingValue.ResolutionParam;
                        mFaxConfig.writeFaxConfigFile(ActivityFuncFax.this, false);

                        break;

                    case 21: // 文件发送完成状态时回调
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->FaxVariables.FaxHandlerMsgEnum.MSG_SUCCESS_SENDFAXJOB), 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                        // Only the first result dialog of a send is shown; later success messages
                        // are logged and dropped.
                        if (isOpenOrCloseDialog) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前界面存在提示框，不可弹出提示框:" + getString(R.string.fax_conteng_sending_complete));
                        } else {
                            isOpenOrCloseDialog = true;
                            isClickable=true;
                            iSendFaxJobProgressValue = 0;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前界面不存在提示框，可弹出提示框:" + getString(R.string.fax_conteng_sending_complete));
                            // Stops and nulls the progress timer and task so the next send creates
                            // fresh ones.
                            if (myProgrecessTimer != null) {
                                myProgrecessTimer.cancel();
                                myProgrecessTimer = null;
                            }
                            if (SendJobTimerSynTask != null) {
                                SendJobTimerSynTask.cancel();
                                SendJobTimerSynTask = null;
                            }

                            // arg1 carries 100 from the job thread, so the bar shows complete just
                            // before the dialog closes.
                            sendFaxJobProgressDialog.setProgress(msg.arg1);
                            sendFaxJobProgressDialog.dismiss();

                            LayoutInflater mLayoutInflater = LayoutInflater.from(ActivityFuncFax.this);
                            View view = mLayoutInflater.inflate(R.layout.sending_data_complete, null);

                            ImageButton closeButton = (ImageButton) view.findViewById(R.id.sending_data_close);
                            TextView messageTV = (TextView) view.findViewById(R.id.sending_data_message);
                            messageTV.setText(getString(R.string.fax_conteng_sending_complete));

                            // Success dialog closed by its own close button.
                            final Dialog mSendingCompleteDialog = new AlertDialog.Builder(ActivityFuncFax.this).setView(view).create();
                            mSendingCompleteDialog.show();
                            closeButton.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    mSendingCompleteDialog.dismiss();

                                }
                            });
                        }

                        break;

                        // 文件发送失败
                    case 25: // 提示客户发送文件失败
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->FaxVariables.FaxHandlerMsgEnum.MSG_SENDFAIL_SENDFAXJOB), 弹出提示框:" + ", 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                        // Failure: the progress timer stops first. With a Wi-Fi network connected,
                        // the send-failed dialog appears once per send. Otherwise the
                        // connection-failed dialog appears only while the system Wi-Fi flag is on.
                        if (myProgrecessTimer != null) {
                            myProgrecessTimer.cancel();
                            myProgrecessTimer = null;
                        }
                        if (SendJobTimerSynTask != null) {
                            SendJobTimerSynTask.cancel();
                            SendJobTimerSynTask = null;
                        }

                        if (getIsWiFiEnabled()) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->FaxVariables.FaxHandlerMsgEnum.MSG_SENDFAIL_SENDFAXJOB), getIsWiFiEnabled():" + getIsWiFiEnabled()
                                    + ", 弹出提示框:" + (getString(R.string.fax_tips_sending_fail)) + ", 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                            if (!isOpenOrCloseDialog) {
                                isOpenOrCloseDialog = true;
                                isClickable=true;
                                iSendFaxJobProgressValue = 0;
                                sendFaxJobProgressDialog.setProgress(msg.arg1);
                                sendFaxJobProgressDialog.dismiss();
                                AlertDialog dialog = new AlertDialog.Builder(ActivityFuncFax.this)
                                        .setTitle(R.string.tips_msg).setMessage(R.string.fax_tips_sending_fail)
                                        .create();
                                dialog.show();

                            }
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->FaxVariables.FaxHandlerMsgEnum.MSG_SENDFAIL_SENDFAXJOB), getIsWiFiEnabled():" + getIsWiFiEnabled()
                                    + ", 弹出提示框:" + (getString(R.string.fax_toFaxMachineConnectFail_msg)) + ", 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                            isOpenOrCloseDialog = true;
                            isClickable=true;
                            iSendFaxJobProgressValue = 0;
                            sendFaxJobProgressDialog.setProgress(msg.arg1);
                            sendFaxJobProgressDialog.dismiss();

                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前系统WiFi状态(true->打开/false->关闭, gCurrentSystemWiFiState):" + CommonVariables.gCurrentSystemWiFiState);
                            if (CommonVariables.gCurrentSystemWiFiState) {
                                new AlertDialog.Builder(ActivityFuncFax.this)
                                        .setTitle(R.string.tips_msg)
                                        .setMessage(R.string.fax_toFaxMachineConnectFail_msg)
                                        .create().show();
                            }
                        }
                        break;

                    // 发送作业取消
                    case 24: // 提示客户已取消作业
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->FaxVariables.FaxHandlerMsgEnum.MSG_CANCELLED_SENDEDFAXJOB), 弹出提示框:" + (getString(R.string.fax_tips_canceled_sucess)) + ", 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                        // The cancelled message is shown only when a cancel has created the
                        // spinner; the progress value is reset in any case.
                        if(cancelingFaxJobProgressDialog!=null){
                            cancelingFaxJobProgressDialog.dismiss();
                            AlertDialog alertDialog = new AlertDialog.Builder(ActivityFuncFax.this)
                                    .setTitle(R.string.tips_msg)
                                    .setMessage(
                                            getString(R.string.fax_tips_canceled_sucess))
                                    .create();
                            alertDialog.show();

                        }
                        iSendFaxJobProgressValue = 0;
                        break;

                    // 取消传真进度显示
                    case 26:
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->FaxVariables.FaxHandlerMsgEnum.MSG_CANCEL_PROGRESSBAR), 取消传真, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                        // Ends the progress display without any dialog. The job thread sends this
                        // code when it succeeded but neither Wi-Fi nor Wi-Fi Direct is available.
                        if (myProgrecessTimer != null) {
                            myProgrecessTimer.cancel();
                            myProgrecessTimer = null;
                        }
                        if (SendJobTimerSynTask != null) {
                            SendJobTimerSynTask.cancel();
                            SendJobTimerSynTask = null;
                        }

                        iSendFaxJobProgressValue = 0;
                        sendFaxJobProgressDialog.dismiss();
                        break;

                    // 传真作业连接失败处理
                    case 22:
                        try{
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->FaxVariables.FaxHandlerMsgEnum.MSG_CONNECTFAIL_SENDFAXJOB), 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                            // Connection failure: after a one-second pause on the UI thread, the
                            // timer, spinner and send dialog are closed. If system Wi-Fi is off,
                            // the flag is cleared again and message 3 shows the Wi-Fi-closed
                            // dialog instead of the connection message.
                            if (isOpenOrCloseDialog) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前界面存在提示框，不可弹出提示框:" + (getString(R.string.fax_toFaxMachineConnectFail_msg)));
                            } else {
                                isOpenOrCloseDialog = true;
                                isClickable=true;
                                iSendFaxJobProgressValue = 0;
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前界面不存在提示框，可弹出提示框:" + (getString(R.string.fax_toFaxMachineConnectFail_msg)));
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前系统WiFi状态(true->打开/false->关闭, gCurrentSystemWiFiState):" + CommonVariables.gCurrentSystemWiFiState);

                                try {
                                    Thread.sleep(1000);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                if (myProgrecessTimer != null) {
                                    myProgrecessTimer.cancel();
                                    myProgrecessTimer = null;
                                }
                                if (SendJobTimerSynTask != null) {
                                    SendJobTimerSynTask.cancel();
                                    SendJobTimerSynTask = null;
                                }

                                if( cancelingFaxJobProgressDialog!=null ) {
                                    cancelingFaxJobProgressDialog.dismiss();
                                }
                                if( sendFaxJobProgressDialog!=null ) {
                                    sendFaxJobProgressDialog.setProgress(msg.arg1);
                                    sendFaxJobProgressDialog.dismiss();
                                }

                                if(!CommonVariables.gCurrentSystemWiFiState) {
                                    isOpenOrCloseDialog = false;
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前界面不存在提示框，可弹出提示框:" + (getString(R.string.fax_toFaxMachineConnectFail_msg))
                                            + ", 但检测到当前系统WiFi状态为:关闭, 弹出系统WiFi关闭 提示框优先.");
                                    showAlertDialogHandler.sendEmptyMessage(3);
                                } else {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前界面不存在提示框，可弹出提示框:" + (getString(R.string.fax_toFaxMachineConnectFail_msg))
                                            + ", 但检测到当前系统WiFi状态为:打开.");
                                    new AlertDialog.Builder(ActivityFuncFax.this)
                                            .setTitle(R.string.tips_msg).setMessage(R.string.fax_toFaxMachineConnectFail_msg)
                                            .create().show();
                                }
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        break;

                    // 传真作业发送进度处理
                    case 23:

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->FaxVariables.FaxHandlerMsgEnum.MSG_UPDATE_PROFRESS_SENDFAXJOB), 更新传真作业发送 进度:" + iSendFaxJobProgressValue);
                        // The progress text and bar come from iSendFaxJobProgressValue, the same
                        // value the timer task passes as arg1.
                        if (sendFaxJobProgressDialog != null) {
                            sendFaxJobProgressDialog.setMessage(getString(R.string.fax_title_sending_job)
                                    + "\n\n"
                                    + getString(R.string.fax_content_sending_job) + " "
                                    + Integer.toString(iSendFaxJobProgressValue) + "%,"
                                    + getString(R.string.fax_content_sending_wait));
                            sendFaxJobProgressDialog.setProgress(iSendFaxJobProgressValue);
                        }

                        break;
                    default:
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->default)");
                        break;
                }
            }
        };
    }
    /**
     * Cancels every pending or running task with interruption, shuts the pool down, and nulls all
     * three fields so the next SubmitRunnableToThreadPool builds a new pool. Removing entries from
     * taskMap while iterating is allowed, because ConcurrentHashMap iterators are weakly
     * consistent.
     */
    private void ReleaseThreadPool() {
        if (taskMap != null) {
            Iterator<ConcurrentMap.Entry<Future, Runnable>> iter = taskMap
                    .entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Future future = (Future) entry.getKey();
                if (null == future)
                    continue;
                future.cancel(true);
                taskMap.remove(future);
            }
        }

        if (cachExecutorService != null) {
            cachExecutorService.shutdownNow();
        }
        taskMap = null;
        cachExecutorService = null;
        TaskQueen = null;
    }

    /**
     * Creates the pool, queue and map on first use. The runnable is offered and then polled
     * straight back, so the queue stays empty. The Future is kept in taskMap so ReleaseThreadPool
     * can cancel it.
     */
    private void SubmitRunnableToThreadPool(Runnable runnable) {
        if (cachExecutorService == null) {
            cachExecutorService = Executors.newCachedThreadPool();
        }
        if (TaskQueen == null) {
            TaskQueen = new ConcurrentLinkedQueue<>();
        }
        if (taskMap == null) {
            taskMap = new ConcurrentHashMap<>();
        }
        TaskQueen.offer(runnable);
        if (TaskQueen.poll() != null) {
            taskMap.put(cachExecutorService.submit(runnable), runnable);
        }
    }
    /**
     * Shows a spinner the user cannot dismiss and closes the native connection; code 24 or 22 from
     * the job thread dismisses the spinner.
     */
    private void CancelFaxJobInProgressDlg()
    {
        cancelingFaxJobProgressDialog = new ProgressDialog(this);
        cancelingFaxJobProgressDialog.setCanceledOnTouchOutside(false);
        cancelingFaxJobProgressDialog.setCancelable(false);
        cancelingFaxJobProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        cancelingFaxJobProgressDialog.setMessage(getString(R.string.fax_tips_canceling_work));
        cancelingFaxJobProgressDialog.show();

        mLoadFaxLLD.closeConnect();
    }

    /**
     * Clears the cached preview bitmaps. For each of the app's four temp folders that exists, it
     * empties the folder with deleteFile and calls mkdir. deleteFile keeps a folder that had
     * contents, so mkdir then returns false and the exists check still logs success.
     */
    private void resetTempFolder() {
        try {
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
            File task_officefile = new File(CommonVariables.gSystemPath + "/AURORA/Office/" + "");
            File task_file = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/" + "");
            File task_faxfile = new File(CommonVariables.gSystemPath + "/AURORA/Fax/" + "");
            File task_websitefile = new File(CommonVariables.gSystemPath + "/AURORA/WebSite/" + "");

            if (task_officefile.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除Office文件夹");
                deleteFile(task_officefile);// 删除文件夹

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建Office文件夹");
                task_officefile.mkdir();// 创建文件夹

                if (task_officefile.exists())
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建Office文件夹成功");
                else
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建Office文件夹失败");
            }

            if (task_file.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除PrintFaxJobFile文件夹");
                deleteFile(task_file);// 删除文件夹

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹");
                task_file.mkdir();// 创建文件夹

                if (task_file.exists())
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹成功");
                else
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹失败");
            }

            if (task_faxfile.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除Fax文件夹");
                deleteFile(task_faxfile);// 删除文件夹

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建Fax文件夹");
                task_faxfile.mkdir();// 创建文件夹

                if (task_faxfile.exists())
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建Fax文件夹成功");
                else
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建Fax文件夹失败");
            }

            if (task_websitefile.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除WebSite文件夹");
                deleteFile(task_websitefile);// 删除文件夹

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建WebSite文件夹");
                task_websitefile.mkdir();// 创建文件夹

                if (task_websitefile.exists())
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建WebSite文件夹成功");
                else
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建WebSite文件夹失败");
            }

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
        } catch (Exception e) {
            e.printStackTrace();

            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Back on screen: restores the UI name, starts another status thread and rebuilds the popups
     * from the current printer name. It then repaints the status bar and refills the number field
     * from the recent list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        CommonVariables.gAPPCurrentRunningUI = "ActivityFuncFax";
        // 更新APP使用的打印机连接状态(开线程去更新)
        new updateAPPCurrentUsePrinterConnectStatus().start();
        faxPopupWindowInit();

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter");

        // 本页面返回再显示的处理
        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
            setPrinterStatus(PRINTER_STATUS_SEARCHING);
        } else {
            // No search is counted, so any leftover countdown is cancelled and the bar reflects
            // the current connection.
            if (timer != null) {
                timer.cancel();
                timer = null;
                CommonVariables.gSearchingPrintTime = 11000L;
            }

            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {// 需要刷新-判断网络是否连接
                // 处理已连接UI
                setPrinterStatus(PRINTER_STATUS_CONNECTED);
                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                setPrinterName();
                // A pending connected notice is turned into gAlreadyConnected, so it is handled
                // only once.
                if (CommonVariables.gConnectedToast) {
                    CommonVariables.gAlreadyConnected = true;
                    CommonVariables.gConnectedToast = false;
                }
            } else {
                // Not connected: the status painter chooses between the disconnected state and the
                // add-printer label.
                updateUIHandler.sendEmptyMessage(0);
            }
        }

        // ======================================================
        // START,初始化控件值/属性值/变量值/按钮点击事件
        // 写入号码至"最近"表和显示到"手机号码编辑栏"
        PrintLogCat.printLogCat(
                CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "FaxVariables.GetPhoneLatelyList().size():"
                        + FaxVariables.GetPhoneLatelyList().size());
        // Builds the field text from the recent list: names joined by ", ", with the number used
        // where a name is empty. For example, entries (name "A", number "1") and (name "", number
        // "2") give "A, 2". An empty list leaves null, which setText shows as an empty field.
        String faxPhone_Str = null;
        String[] faxPhoneShowName = new String[FaxVariables.GetPhoneLatelyList().size()];
        for (int i = 0; i < FaxVariables.GetPhoneLatelyList().size(); i++) {
            faxPhoneShowName[i] =
                    ((Map) FaxVariables.GetPhoneLatelyList().get(i)).get("Item_Name").toString();
            if (faxPhone_Str == null) {
                faxPhone_Str =
                        (((Map) FaxVariables.GetPhoneLatelyList().get(i)).get("Item_Name").toString());
                if (faxPhone_Str.equals("")) {
                    faxPhone_Str =
                            (((Map) FaxVariables.GetPhoneLatelyList().get(i)).get("Item_Phone").toString());
                }
            } else {
                String nameORphone =
                        ((Map) FaxVariables.GetPhoneLatelyList().get(i)).get("Item_Name").toString();
                if (nameORphone.equals("")) {
                    faxPhone_Str = faxPhone_Str + ", "
                            + ((Map) FaxVariables.GetPhoneLatelyList().get(i)).get("Item_Phone").toString();
                } else {
                    faxPhone_Str =
                            faxPhone_Str + ", " + nameORphone;
                }
            }
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "faxPhone_Str:"
                            + faxPhone_Str);
        }

        PrintLogCat.printLogCat(
                CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "faxPhone_Str:"
                        + faxPhone_Str);
        phone_num_edit.setText(faxPhone_Str);
        // When the list came from the phone book, the field is locked if it has text. An empty
        // result unlocks it and ends read-only mode, so typing works again.
        if(phoneNumEditTextReadOnly){
            if(phone_num_edit.getText().length() != 0){
                phone_num_edit.setEnabled(false);
            }else{
                phone_num_edit.setEnabled(true);
                phoneNumEditTextReadOnly=false;
            }
        }else{
            phone_num_edit.setEnabled(true);
        }

    }

    /**
     * Cancels any countdown and turns off NFC foreground dispatch; NfcAdapter requires dispatch to
     * be disabled in onPause to match the enable in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if(CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC){
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    /**
     * For a launch from another app, the handler thread is stopped. Then the running and loading
     * flags are cleared and updateThread is interrupted, which makes its sleep throw and ends its
     * loop.
     */
    @Override
    protected void onDestroy() {
        try {
            PrintLogCat.printLogCat(CommonFunction
                    .getClassNameAndMethodNameAndLineNumberInfo() + "Begin..");
            if (CommonVariables.gIsJumpFromOutsideApp) {
                CommonVariables.gIsJumpFromOutsideApp = false;
                if (handlerThreadManager.getHandlerThread() != null) {
                    handlerThreadManager.getHandlerThread().quit();
                    if (filePreviewManager != null) {
                        if (filePreviewManager.getStartAppSituation() ==
                                ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI) {
                            finish();
                        }
                    }
                }
            }
            CommonVariables.ActivitySetPrintRunning = false;
            CommonVariables.gIsDocumentLoadingDone = false;
            updateThread.interrupt();
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coming back to the foreground: registers this activity as current, then resumes whichever
     * flow a click left pending, either a printer search or a QR scan, since settings or
     * permissions may have changed meanwhile. It also re-enables NFC and sets the drawer margin.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the gallery in case pages were edited or added while the screen was away.
        ia.notifyDataSetChanged();
        CommonVariables.gIsActivityScanner = false;
        CommonVariables.activity = ActivityFuncFax.this;
        CommonVariables.gAPPCurrentActivity = ActivityFuncFax.this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(ActivityFuncFax.this);
        // Printer search left pending by a click. It goes ahead only with Wi-Fi on or turning on,
        // location service on and coarse location granted. With location off the pending flag is
        // dropped; with Wi-Fi off the system Wi-Fi dialog is shown.
        if (CommonVariables.mPrinterViewLayoutBoolean) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.mPrinterViewLayoutBoolean " + CommonVariables.mPrinterViewLayoutBoolean + " enter");
            // A Wi-Fi radio that is still turning on already counts as on.
            if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING || CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {//如果Wifi正在开启或已经开启
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");

                //请求权限
                PermissionManager pm = new PermissionManager(ActivityFuncFax.this);

                if (Util.isOPen(this)) {//开启了定位服务
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务已打开");
                    if (pm.checkPermissionIsOpen("android.permission.ACCESS_COARSE_LOCATION")) {
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                            CommonVariables.gIsAlreadyInApp = true;
                            //新增扫描状态变量，先更新状态再更新Flag，即先+1再赋值
                            mSearchingPrintDevicesBooleaan = true;//正在進行掃描
                            // Raising gSearchingPrintDevicesCount is what later makes the status
                            // bar show searching.
                            CommonVariables.gSearchingPrintDevicesCount++; // 增加扫描次数
                            CommonVariables.gIsRefresh = true;
                            mSearchingPrintDevicesBooleaan = false;//扫描结束
                            CommonVariables.mPrinterViewLayoutBoolean = false;//供从其他界面返回时使用
                        }
                    }
                } else {//未开启定位服务
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务未打开");
                    CommonVariables.mPrinterViewLayoutBoolean = false;
                }
            } else {
                CommonFunction.showSystemWifiSettingDia(this);
            }
        }


        // QR scan left pending. Android 8 and newer need location on plus the camera and coarse
        // location permissions; older versions need only the camera. The flag is cleared once the
        // scanner may open.
        if (CommonVariables.mQRButtonBoolean) {
            if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING || CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {//如果Wifi正在开启或已经开启
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");

                //请求权限
                PermissionManager pm = new PermissionManager(ActivityFuncFax.this);

                //如果Android系统版本大于等于8.0，进入二维码界面需同时检测拍照、二维码权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Util.isOPen(this)) {//开启了定位服务
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务已打开");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Android 系统版本大于等于8.0，进入扫码界面需同时检测拍照、扫码权限");
                        if (pm.checkPermissionIsOpen("android.permission.CAMERA") &&
                                pm.checkPermissionIsOpen("android.permission.ACCESS_COARSE_LOCATION")) {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3"))
                                CommonVariables.mQRButtonBoolean = false;//供从其他界面返回时使用
                        }
                    } else {//未开启定位服务
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务未打开");
                        CommonVariables.mQRButtonBoolean = false;
                    }
                } else {
                    if (pm.checkPermissionIsOpen("android.permission.CAMERA")) {
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3"))
                            CommonVariables.mQRButtonBoolean = false;//供从其他界面返回时使用
                    }
                }
            }
        } else {
            // 切换Wifi到需要连接的Wifi提示框
            if (!CommonVariables.gIsAPPCallSystemActivity) {
                // Hotspot switch prompt. It is skipped after returning from a system screen this
                // app opened, and while a scan, a Wi-Fi dialog or printer Wi-Fi setup is active.
                // gIsAlreadyInApp makes it run once, until onStop clears the flag.
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "当前为非通过APP调用系统界面(true->是, false->否),CommonVariables.gIsAPPCallSystemActivity");
                if (!CommonVariables.gIsActivityScanner
                        && !CommonVariables.gSettingWifiDialogShowing
                        && !CommonVariables.gIsSettingPrinterWifi
                        && !CommonVariables.gIsAlreadyInApp) {

                    CommonVariables.gIsAlreadyInApp = true;

                    SharedPreferences preferences =
                            getSharedPreferences("PrinterConnectInfo", Context.MODE_PRIVATE);

                    // Saved printer hotspot name and password; with none saved there is nothing to
                    // switch to.
                    String printerSSid = preferences.getString("PrinterSSid", "");
                    String printerPass = preferences.getString("PrinterPass", "");

                    if (!printerSSid.equals("")) {
                        if (CommonVariables.gWifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED) {
                            if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {//Wifi已经开启

                                if (CommonVariables.gSystemCurrentSSID != null) {
                                    // A usable current SSID is non-empty, is not an "unknown ssid"
                                    // marker and contains no "0x". On the printer's own network
                                    // the prompt (mode 1) appears only while the connection is not
                                    // completed. On another network, mode 1 is used while the
                                    // connection is still in progress and mode 2 once it has
                                    // completed.
                                    if ((CommonVariables.gSystemCurrentSSID != "")
                                            && (!CommonVariables.gSystemCurrentSSID.equals(""))
                                            && (!CommonVariables.gSystemCurrentSSID.contains("unknown ssid"))
                                            && (!CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x"))) {
                                        if (printerSSid.equals(CommonFunction.filterString(CommonVariables.gSystemCurrentSSID))) {
                                            if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                                CommonFunction.showExchangeToAPDialog(this, printerSSid, printerPass, 1);
                                            }
                                        } else {
                                            if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                                CommonFunction.showExchangeToAPDialog(this, printerSSid, printerPass, 1);
                                            } else {
                                                CommonFunction.showExchangeToAPDialog(this, printerSSid, printerPass, 2);
                                            }
                                        }
                                    } else {
                                        if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                            CommonFunction.showExchangeToAPDialog(this, printerSSid, printerPass, 1);
                                        }
                                    }
                                } else {
                                    // With no SSID at all, the prompt is shown in mode 1.
                                    CommonFunction.showExchangeToAPDialog(this, printerSSid, printerPass, 1);// 当前系统连接的Wifi,获取到的SSID为Null
                                }

                            }
                        }
                    }

                }
            } else {
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "当前为通过APP调用系统界面(true->是, false->否),CommonVariables.gIsAPPCallSystemActivity, 因此不需要弹出'AP切换提示框'");
                // 此处恢复默认值，不影响APP外切换AP弹窗显示功能
                CommonVariables.gIsAPPCallSystemActivity = false;
                // Both flags return to their defaults here, so the next return from outside the
                // app can prompt again.
                CommonVariables.gIsNeedDisconnectAP = true;
            }
        }

        // Turns foreground dispatch back on, using the intent, filters and tech lists from
        // nfcInit.
        if(CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC){
            nfcAdapter.enableForegroundDispatch(this,pendingIntent,filters,techLists);
        }

        // Writes DrawerLayout's private mMinDrawerMargin field through reflection: 60% of the
        // screen width on tablets, 25% on phones, for example 270 px on a 1080 px phone.
        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged. Any reflection failure
        // is caught and the default margin stays.
        try {
            WindowManager wm = getWindowManager();
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            Field mDragger = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            mDragger.setAccessible(true);
            int DrawEableEdgeWidth = 0;
            if (CommonFunction.isTablet(this)) {
                DrawEableEdgeWidth=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, metrics.widthPixels*0.6F,getResources().getDisplayMetrics());
            }else {
                DrawEableEdgeWidth=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, metrics.widthPixels*0.25F,getResources().getDisplayMetrics());
            }
            mDragger.set(dl_layout, DrawEableEdgeWidth);//设置可触发DrawerLayout的滑动距离
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 删除文件；若为文件夹，则递归删除其中的内容（空文件夹本身也删除）
     *
     * @param file 文件或文件夾
     */
    public void deleteFile(File file) {
        // Example: a folder Fax/ holding a.bmp ends as an empty Fax/, because the loop deletes
        // each child but only a folder that is already empty deletes itself. Errors are logged,
        // not thrown.
        try {
            if (!file.exists()) {
                return;
            }
            if (file.isFile()) {
                file.delete();
                return;
            }
            if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                // listFiles returns null for a folder that cannot be read, which is treated like
                // an empty one.
                if (childFiles == null || childFiles.length == 0) {
                    file.delete();
                    return;
                }
                for (File childFile : childFiles) {
                    deleteFile(childFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
        }
    }

    //    同作为按钮，硬件虚拟按键的返回功能。
    @Override
    public void onBackPressed() {
        // Back first closes the open settings drawer (gravity 5 is Gravity.RIGHT); only a second
        // back leaves the screen.
        if (dl_layout.isDrawerOpen(mDrawerLayout)) {
            dl_layout.closeDrawer(5);
        } else {
            // Leaving: after super.onBackPressed the cleanup mirrors the back arrow, and gIsBack
            // tells onStop not to switch Wi-Fi.
            super.onBackPressed();
            resetImagePathBeforeEdit();

            if (!CommonVariables.gIsJumpFromOutsideApp) {
                CommonVariables.gIsBack = true;
                DocumentTabbarFragmentOthers.cancelGenBitmap = true;
                DocumentTabbarFragmentPdf.cancelSearchFile = true;
                DocumentTabbarFragmentWord.cancelJobRendering = true;

                CommonVariables.isCloseActivitySetPrint = true;
                CommonVariables.ActivitySetPrintRunning = false;
                CommonVariables.cancelPrintPreview = true;
                CommonVariables.currentPosition = 0;
            }

            try {
                //關閉線程
                if (CommonVariables.gIsJumpFromOutsideApp) {
                    CommonVariables.gIsJumpFromOutsideApp = false;
                    //                若线程不为空，关闭线程
                    if (handlerThreadManager.getHandlerThread() != null) {
                        handlerThreadManager.getHandlerThread().quit();
                        if (
                                filePreviewManager != null &&
                                        filePreviewManager.getStartAppSituation() ==
                                                ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI) {
                            finish();
                        }
                    }

                    if (tempFaxJobPath.size() != 0) {
                        CommonVariables.gPrintFaxJobPath = (ArrayList<String>) tempFaxJobPath.clone();
                        CommonVariables.gPrintFaxPreviewJobPath = (ArrayList<String>) tempFaxJobPath.clone();
                    } else {
                        CommonVariables.gPrintFaxJobPath.clear();
                        CommonVariables.gPrintFaxPreviewJobPath.clear();
                    }
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call resetTempFolder() 删除所生成的临时图片");
                    resetTempFolder();
                }


            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
            //从相机预览页面预览时，触发打印按钮时 ，若点击返回所有的预览数据都清空，不保留图片路径数据
            if (CommonVariables.isStartUpCameraPrint) {
                // After a camera capture the pages are not kept: both shared lists are emptied.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "拍照后进入传真预览界面，退出时清空图片预览数据");
                CommonVariables.gPrintFaxJobPath.clear();
                CommonVariables.gPrintFaxPreviewJobPath.clear();
            }
        }
    }

    /**
     * New intents, including those from NFC foreground dispatch, are passed to super only and not
     * read here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 判断是否使用WI-FI连接
     *
     * @return 是否使用WI-FI连接
     */
    private boolean getIsWiFiEnabled() {
        // True only when some network of type WIFI is actually connected. gCurrentSystemWiFiState,
        // by contrast, only reflects whether the radio is on.
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo[] networkInfoList = connManager.getAllNetworkInfo();
            if (networkInfoList != null) {
                for (NetworkInfo networkInfo : networkInfoList) {
                    if (networkInfo.getTypeName().equals("WIFI")) {
                        if (networkInfo.isConnected()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Converts a page bitmap into the raw pixel bytes the native library takes. getPixels yields
     * one ARGB int per pixel, addBMP_RGB_888 reorders them, and a copy is also written to a fixed
     * debug file under gSystemPath, replacing the previous one. A write failure is only logged,
     * and the bytes are returned either way.
     */
    public byte[] saveBmp(Bitmap bmp) {
        int w = bmp.getWidth();/*读取图片宽度*/
        int h = bmp.getHeight();/*读取图片高度*/
        // Holds w * h ints. A 1000 x 1400 page needs 1,400,000 ints, about 5.6 MB, plus 4.2 MB for
        // the three-byte buffer.
        int[] data = new int[w * h];
        /*存放Bitmap内每一个像素信息，其ARGB分别占用8位（0-255）*/

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "宽(w):" + w + ", 高(h):" + h);
        // With stride w, getPixels copies the whole bitmap row by row into data.
        bmp.getPixels(data, 0, w, 0, 0, w, h);
        /*将Bitmap的Pixels内容写进data数组中*/

        byte[] buffer = addBMP_RGB_888(data, w, h);
        byte[] bytes1 = new byte[buffer.length];
        System.arraycopy(buffer, 0, bytes1, 0, buffer.length);
        try {

            String filePath = CommonVariables.gSystemPath + "/BrandApp/Fax/Fax01.bmp";
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            // Parent folders are created as needed before writing.
            File directory = file.getParentFile();
            if (!directory.exists()) {
                directory.mkdirs();
            }
            FileOutputStream outStream = new FileOutputStream(filePath);
            outStream.write(bytes1);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
        return bytes1;

    }

    /**
     * @param b 要转换的像素数据
     * @param w 图片宽
     * @param h 图片高
     * @return 按行自下而上排列的RGB888数据（每像素依次为B、G、R，不含文件头）
     */
    private byte[] addBMP_RGB_888(int b[], int w, int h) {
        // Worked example with w = 2 and h = 2, pixels p0 p1 on the top row and p2 p3 below: the
        // output is p2, p3, p0, p1, three bytes each, 12 bytes in all. The loop ends once fewer
        // than w entries remain before end.
        int len = b.length;
        int size = h * w * 3;
        byte[] buffer = new byte[size];
        int k = 0;


        int end = len - 1;

        int start_copy;
        int end_copy;

        while (end >= (w - 1)) {
            end_copy = end;
            start_copy = end_copy - w + 1;

            for (int i = start_copy; i <= end_copy; i++) {
                int value = b[i];
                // value >> 0 gives the blue byte of an ARGB int, >> 8 the green and >> 16 the red;
                // the alpha byte is dropped.
                buffer[k] = (byte) ((value >> 0) & 0xff);
                buffer[k + 1] = (byte) ((value >> 8) & 0xff);
                buffer[k + 2] = (byte) ((value >> 16) & 0xff);
                k = k + 3;
            }
            end = end - w;
        }
        return buffer;
    }

    /**
     * Alternative way to start a send with a plain progress dialog. It schedules the timer and
     * submits the job, so myProgrecessTimer and SendJobTimerSynTask must already exist; otherwise
     * schedule throws and the catch only logs.
     */
    private void faxProgressDialog() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            mFaxProgressDialog = new ProgressDialog(this);
            mFaxProgressDialog.setIndeterminate(false);
            mFaxProgressDialog.setTitle(getString(R.string.fax_title_sending_job));
            mFaxProgressDialog.setMessage(getString(R.string.fax_content_sending_job));
            mFaxProgressDialog.setIcon(android.R.drawable.ic_dialog_map);
            mFaxProgressDialog.setMax(100);
            mFaxProgressDialog.setProgress(0);
            mFaxProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mFaxProgressDialog.setCancelable(false);
            mFaxProgressDialog.show();
            myProgrecessTimer.schedule(SendJobTimerSynTask, 100, 1500);
            SubmitRunnableToThreadPool(SaveCfgandSendJob);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
    }

    /**
     * Simple tip dialogs: 0 shows notset_msg, 2 shows tip_printer_connected2, and 1 or any other
     * value shows nothing.
     */
    private void ShowProgressDialog(int number) {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

            switch (number) {
                case 1:
                    break;
                case 0:
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.tips_msg).toString());
                    builder.setMessage(getString(R.string.notset_msg).toString());
                    builder.create().show();
                    break;
                case 2:
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setTitle(getString(R.string.tips_msg).toString());
                    builder1.setMessage(getString(R.string.tip_printer_connected2).toString());
                    builder1.create().show();
                    break;

                default:
                    break;
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
    }


    /**
     * Looks up the parameter buttons and drawer views, then wires the drawer, checkbox and click
     * listeners. Finally it reads the saved fax config and labels the resolution and paper buttons
     * from it.
     */
    private void _onCreateInitOthers() {
        mFaxResolutionBtn = (Button) findViewById(R.id.param_fax_resolution_btn);
        mFaxAreaBtn = (Button) findViewById(R.id.param_fax_area_btn);
        mFaxNumberBtn = (Button) findViewById(R.id.param_fax_number_btn);
        mPrewview = (ImageView) findViewById(R.id.preview);
        mCheckBox = findViewById(R.id.file_fax_checked);
        mMoreSettingBtn = findViewById(R.id.param_fax_more_setting);
        dl_layout = (DrawerLayout) findViewById(R.id.dl_fax_layout);
        mDrawerLayout = ActivityFuncFax.this.findViewById(R.id.drawer_layout);
        mSettingDivider = findViewById(R.id.print_setting_divider1);
        mHorizontalVertical = ActivityFuncFax.this.findViewById(R.id.setting_print_orientation);
        mRg3 = ActivityFuncFax.this.findViewById(R.id.setting_print_orientation_group);
        mRbHorizontal = ActivityFuncFax.this.findViewById(R.id.setting_print_orientation_horizontal);
        mRbVertical = ActivityFuncFax.this.findViewById(R.id.setting_print_orientation_vertical);
        mRg1 = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_group1);
        mRbThis = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_this);
        mRbAll = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_all);
        mRg2 = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_group2);
        mRbUserDef = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_userdefined);
        mStartFaxPage = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_from_et);
        mEndFaxPage = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_to_et);
        mReset = ActivityFuncFax.this.findViewById(R.id.setting_reset_btn);
        mFinishSelected = ActivityFuncFax.this.findViewById(R.id.setting_decided_btn);
        mSettingFaxRegionLayout = ActivityFuncFax.this.findViewById(R.id.setting_fax_region_userdefined_layout);

        // Locked closed, so a swipe cannot open the drawer. openDrawer from the more-settings
        // button still works, because DrawerLayout allows programmatic opening in this mode.
        dl_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        dl_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closed without Finish, every drawer edit is undone. Closed after Finish with a
                // reversed custom range, the end field is set to the start, so "from 5 to 2"
                // becomes "from 5 to 5".
                if (!mSaveFlag) {
                    //已经操作过的内容 抹去
                    resetFaxVariables();
                } else {
                    if (mRbUserDef.isChecked()
                            && !mStartFaxPage.getText().toString().equals("") && !mEndFaxPage.getText().toString().equals("")
                            && mEndPage - mStartPage < 0) {
                        mEndFaxPage.setText(mStartFaxPage.getText().toString());
                    }
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Any drawer movement hides the keyboard and takes focus away from the number
                // field.
                ActivityUtils.hideSoftKeyboard(ActivityFuncFax.this);
                phone_num_edit.clearFocus();
            }
        });

        mRg1.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRg2.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // checkbox的状态堆管
        mCheckBox.setChecked(true);
        // Keeps gPrintFaxJobPath in step with the per-page checkbox, which starts checked to match
        // a job list of all pages. mPosition is the page shown and mUncheckedPos holds the
        // unchecked preview indices, so a page's job-list index is its preview index minus the
        // unchecked indices before it.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {
                // 给这个checkbox添加一个监听器；监听中重新控制开始放放按钮的一些状态
                compoundButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //添加数据不等于0 才开始按钮才是可执行状态
                        if (CommonVariables.gPrintFaxJobPath.size() != 0) {
                            // With a non-empty job list, a document's start button is enabled only
                            // once rendering is done, while other sources enable it at once. This
                            // click listener is registered again on every checked change.
                            if (isDoc) {
                                //若文档未抽取完，开始按钮状态不变
                                if (CommonVariables.gIsDocumentLoadingDone) {
                                    mStartFaxButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
                                    mStartFaxButton.setBackground(getResources().getDrawable(R.drawable.common_dark_radius6dp_background));
                                    mStartFaxButton.setEnabled(true);
                                }

                            } else {
                                mStartFaxButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
                                mStartFaxButton.setBackground(getResources().getDrawable(R.drawable.common_dark_radius6dp_background));
                                mStartFaxButton.setEnabled(true);
                            }
                        } else { //若数据等于0 说明所有的都没有被勾选传真按钮也需要置为不可点击
                            mStartFaxButton.setTextColor(getResources().getColor(R.color.black));
                            mStartFaxButton.setBackground(getResources().getDrawable(R.drawable.common_white_radius6dp_stroke_background));
                            mStartFaxButton.setEnabled(false);
                        }
                    }
                });

                // Re-checking. Example: five pages, unchecked [1, 3], job list [p0, p2, p4].
                // Re-checking page 3 counts one unchecked index before it and inserts p3 at 3 - 1
                // = 2, giving [p0, p2, p3, p4]; the page then leaves mUncheckedPos.
                if (b) {
                    mPreviousPathCount = 0;
                    for (int i = 0; i < mUncheckedPos.size(); i++) {
                        if (mPosition > mUncheckedPos.get(i)) {
                            mPreviousPathCount++;
                        }
                        if (mUncheckedPos.get(i) == mPosition) {
                            //复选框重新勾选时，如果当前点击位置大于添加到JobPath的size,为了防止越界，所以采用直接添加到最后一个位置的处理
                            if (mPosition > CommonVariables.gPrintFaxJobPath.size()) {
                                // Here the position is beyond the job list size, so it cannot
                                // serve as an insert index and the page is appended at the end
                                // instead.
                                if (!CommonVariables.gPrintFaxJobPath.contains(CommonVariables.gPrintFaxPreviewJobPath.get(mPosition))) {
                                    CommonVariables.gPrintFaxJobPath.add(CommonVariables.gPrintFaxPreviewJobPath.get(mPosition));
                                }
                            } else {
                                //复选框重新选中时，勾选回来的添加到JobPath的索引位置应该为当前滑动位置减去前面此时处于unchecked状态数量；
                                //若不在此范围，那就不处理
                                if (!CommonVariables.gPrintFaxJobPath.contains(CommonVariables.gPrintFaxPreviewJobPath.get(mPosition))) {
                                    CommonVariables.gPrintFaxJobPath.add(mPosition - mPreviousPathCount, CommonVariables.gPrintFaxPreviewJobPath.get(mPosition));
                                }
                            }
                            mUncheckedPos.remove(mUncheckedPos.indexOf(mPosition));
                        }
                    }

                } else {
                    // Unchecking. With no page unchecked yet, the job index equals the preview
                    // index; otherwise it shifts left by the unchecked indices before it. Example:
                    // job [p0, p2, p4] with unchecked [1, 3]; unchecking page 4 removes index 4 -
                    // 2 = 2, which is p4. A page already in the list is not removed twice.
                    mPreviousPathCount = 0;
                    //  若第一次没有check 的话，mUncheckedPos是空的，不需要检查
                    if (mUncheckedPos.isEmpty()) {
                        //删除当前未勾选项
                        CommonVariables.gPrintFaxJobPath.remove(mPosition);
                    } else {
                        //未勾选只需检查当前位置未添加到mUncheckedPos前， 不包含再位置减去；
                        if (!mUncheckedPos.contains(mPosition)) {
                            for (int i = 0; i < mUncheckedPos.size(); i++) {
                                //如果当前位置大于前面也是未选中状态的位置，当前位置向前移动；直到移动到0位置
                                if (mPosition > mUncheckedPos.get(i)) {
                                    mPreviousPathCount++;
                                }
                            }
                            CommonVariables.gPrintFaxJobPath.remove(mPosition - mPreviousPathCount);
                        }
                    }

                    //在添加当前未选位置到mUncheckedPos时，此数组中已添加了之前移除的位置
                    if (!mUncheckedPos.contains((Integer) mPosition)) {
                        // Records the page only once, so repeated unchecks add no duplicates.
                        mUncheckedPos.add(mPosition);
                    }
                }
            }
        });
        mFaxResolutionBtn.setOnClickListener(mOnClickLisnter);
        mFaxAreaBtn.setOnClickListener(mOnClickLisnter);
        mFaxNumberBtn.setOnClickListener(mOnClickLisnter);
        mPrewview.setOnClickListener(mOnClickLisnter);
        mMoreSettingBtn.setOnClickListener(mOnClickLisnter);
        mReset.setOnClickListener(mOnClickLisnter);
        mFinishSelected.setOnClickListener(mOnClickLisnter);

        //界面刷新数据
        mFaxConfig.readFaxConfigFile(this);

        // 根据读取的配置设置按钮文字
        switch (FaxVariables.faxParamValue.faxResolutionValue) {
            case 0:
                mFaxResolutionBtn.setText(R.string.activity_func_fax_resolution_low);
                break;
            case 1:
                mFaxResolutionBtn.setText(R.string.activity_func_fax_resolution_middle);
                break;
            case 2:
                mFaxResolutionBtn.setText(R.string.activity_func_fax_resolution_high);
                break;
            case 3:
                mFaxResolutionBtn.setText(R.string.activity_func_fax_resolution_image);
                break;
        }
        // The labels follow the saved values; in both switches, a value outside the listed cases
        // keeps the layout's default text.
        switch (FaxVariables.faxParamValue.faxPaperValue) {
            case 0:
                mFaxAreaBtn.setText(R.string.activity_func_fax_area_A4);
                break;
            case 1:
                mFaxAreaBtn.setText(R.string.activity_func_fax_area_Letter);
                break;
            case 2:
                mFaxAreaBtn.setText(R.string.activity_func_fax_area_Legal);
                break;
        }
    }

    /**
     * Action-bar views. The printer label and the QR controls all share mOnClickLisnter.
     */
    private void _onCreateInitActionBar() {
        mPrinterViewLayout = (ConstraintLayout)findViewById(R.id.printer_view_layout);
        mPrinterViewTextView = (TextView)findViewById(R.id.printer_view_tv);
        mQRButton = (ImageButton)findViewById(R.id.actionbar_help_btn);
        mQRTip = (TextView)findViewById(R.id.actionbar_qr_tip);
        mPrinterStatusImageView = (ImageView)findViewById(R.id.printer_view_iv);
        mPrinterViewLayout.setOnClickListener(mOnClickLisnter);
        mQRButton.setOnClickListener(mOnClickLisnter);
        mQRTip.setOnClickListener(mOnClickLisnter);
    }

    /**
     * Status-bar layouts used by setPrinterStatus. Their clicks go to mOnClickLisnter, where
     * several of them only log.
     */
    private void _onCreateInitPrinterStatus() {
        mPrinterStatusLayout = (ConstraintLayout)findViewById(R.id.printer_status_layout);
        mPrinterStatusNotConnectedLayout = (ConstraintLayout)findViewById(R.id.printer_status_not_connected_layout);
        mPrinterStatusSearchingLayout = (ConstraintLayout)findViewById(R.id.printer_status_searching_layout);
        mPrinterStatusConnectedLayout = (ConstraintLayout)findViewById(R.id.printer_status_connected_layout);
        mPrinterStatusConnectedLayout2 = (ConstraintLayout)findViewById(R.id.printer_status_connected_layout2);
        mQRScanLayout = (LinearLayout)findViewById(R.id.scan_qrcode_layout);
        mIxteMexLayout = (LinearLayout)findViewById(R.id.add_printer_layout);
        mConnectingPirnterLayout = (LinearLayout) findViewById(R.id.app_function_layout);
        mSearchingTv = (TextView)findViewById(R.id.printer_status_searching_tv);
        mPrinterStatusNotConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusSearchingLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout2.setOnClickListener(mOnClickLisnter);
        mIxteMexLayout.setOnClickListener(mOnClickLisnter);
        mQRScanLayout.setOnClickListener(mOnClickLisnter);
    }

    /**
     * Builds the shared click listener, the range radio listener and the two page-field watchers.
     * It must run before the other init helpers attach them.
     */
    private void _onCreateInitOnClickLisnter() {
        mOnClickLisnter = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Printer label: marks a search as pending for onResume and refreshes the Wi-Fi
                // flag. Unless a search is already counted, on Android 6 and newer it checks
                // location and permission before opening the printer list. A printer joined
                // through its hotspot (mode 1) with a completed connection gets the reconnect
                // dialog instead.
                if (mPrinterViewLayout == v) {
                    Log.v(TAG, "mPrinterViewLayout click");
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterViewLayout click.");
                    CommonVariables.mPrinterViewLayoutBoolean = true;
                    // CommonFunction.queryWifiStateThread is a separate helper, not this class's
                    // method of the same name.
                    CommonFunction.queryWifiStateThread(ActivityFuncFax.this);
                    //如果手机wifi开着判断网络状态
                    if (CommonVariables.gCurrentSystemWiFiState) {
                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                            mSearchingPrintDevicesBooleaan = true;
                        }
                        else
                        {
                            mSearchingPrintDevicesBooleaan = false;
                        }
                        //如果重复启动打印机搜索功能则不启动
                        if (!mSearchingPrintDevicesBooleaan) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动搜索打印机功能.");
                            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                            {
                                boolean flag = isOPen(ActivityFuncFax.this);
                                //判断GPS是否开启
                                if (!flag) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启");
                                    showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), GPS_DIALOG);
                                }else{
                                    int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(ActivityFuncFax.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                                    System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                                    if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                        //没有权限允许，发起请求
                                        ActivityCompat.requestPermissions(ActivityFuncFax.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},0);
                                    }else{
                                        // The permission is in place, so the pending flag is
                                        // dropped here rather than in onResume.
                                        CommonVariables.mPrinterViewLayoutBoolean = false;
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                                // Hotspot mode offers the reconnect dialog only for
                                                // a usable, completed SSID; otherwise this click
                                                // does nothing further.
                                                if (!CommonVariables.gCurrentSSID.equals("<unknown ssid>") && !CommonVariables.gCurrentSSID.equals("") && !CommonVariables.gCurrentSSID.toLowerCase().contains("0x") && CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                                    showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gCurrentSSID + getString(R.string.reconnect_2), RECONNECT_DIALOG);
                                                }
                                            } else {
                                                // Other modes, and the case with no connection at
                                                // all, go straight to the printer list and count a
                                                // new search.
                                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                                    mSearchingPrintDevicesBooleaan = true;
                                                    CommonVariables.gSearchingPrintDevicesCount++;
                                                    CommonVariables.gIsRefresh = true;
                                                    mSearchingPrintDevicesBooleaan = false;
                                                }
                                            }
                                        } else {
                                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                                mSearchingPrintDevicesBooleaan = true;
                                                CommonVariables.gSearchingPrintDevicesCount++;
                                                CommonVariables.gIsRefresh = true;
                                                mSearchingPrintDevicesBooleaan = false;
                                            }
                                        }

                                    }
                                }

                            }
                            else
                            {
                                // Before Android 6 no location or runtime permission check is
                                // needed, so the same choices run without those checks.
                                CommonVariables.mPrinterViewLayoutBoolean = false;
                                if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                        if (!CommonVariables.gCurrentSSID.equals("<unknown ssid>") && !CommonVariables.gCurrentSSID.equals("") && !CommonVariables.gCurrentSSID.toLowerCase().contains("0x") && CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                            showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gCurrentSSID + getString(R.string.reconnect_2), RECONNECT_DIALOG);
                                        }
                                    } else {
                                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                            mSearchingPrintDevicesBooleaan = true;
                                            CommonVariables.gSearchingPrintDevicesCount++;
                                            CommonVariables.gIsRefresh = true;
                                            mSearchingPrintDevicesBooleaan = false;
                                        }
                                    }
                                } else {
                                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                        mSearchingPrintDevicesBooleaan = true;
                                        CommonVariables.gSearchingPrintDevicesCount++;
                                        CommonVariables.gIsRefresh = true;
                                        mSearchingPrintDevicesBooleaan = false;
                                    }
                                }

                            }

                        }
                    }
                    else //显示请打开手机WIFI功能
                    {
                        CommonFunction.showSystemWifiSettingDia(ActivityFuncFax.this);
                    }

                } else if (mQRButton == v) {
                    // QR button: remembered for onResume. Unless the QR screen is already up,
                    // Wi-Fi must be on before scanFitPermission starts the scan path.
                    Log.v(TAG, "mQRButton click");
                    CommonVariables.mQRButtonBoolean = true;
                    CommonVariables.gIsAPPCallSystemActivity = false;
                    if (!CommonVariables.gIsShowQRActivityBoolean) {
                        CommonFunction.queryWifiStateThread(ActivityFuncFax.this);
                        //如果手机wifi开着判断网络状态
                        if (CommonVariables.gCurrentSystemWiFiState) {
                            CommonVariables.gSettingWifiDialogShowing = false;
                            CommonFunction.scanFitPermission(ActivityFuncFax.this);

                        } else //显示请打开手机WIFI功能
                        {
                            CommonFunction.showSystemWifiSettingDia(ActivityFuncFax.this);
                        }
                    }
                } else if (mQRTip == v) {
                    // The tip text, the QR scan layout and the add-printer layout only forward the
                    // click to the related control.
                    mQRButton.performClick();
                }else if (mPrinterStatusNotConnectedLayout == v) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterStatusNotConnectedLayout click.");
                } else if (mPrinterStatusSearchingLayout == v || mPrinterStatusConnectedLayout == v) {
                    // no action for these layouts
                } else if (mPrinterStatusConnectedLayout2 == v) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterStatusConnectedLayout2 click.");
                } else if (mFaxResolutionBtn == v) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mFaxResolutionBtn click.");
                    // Popup type 2 marks the resolution list, and the paper button uses type 1.
                    // The popup is shown from the tapped button, together with its height.
                    FaxVariables.FaxPopupWindowType = 2;
                    btnh = v.getHeight();
                    mFaxResolutionPopupWindow.show(v, btnh);
                }else if (mFaxAreaBtn == v) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mFaxResolutionBtn click.");
                    FaxVariables.FaxPopupWindowType = 1;
                    btnh = v.getHeight();
                    mFaxPaperPopupWindow.show(v, btnh);
                }
                else if (mFaxNumberBtn == v) {

                    // The number button opens the phone book without saving the typed number
                    // first, unlike phone_num_btn.
                    Intent intent = new Intent(ActivityFuncFax.this, ActivityFaxBookList.class);
                    startActivity(intent);
                }else if (mPrewview == v) {
                    // Opens the full preview at the current page; curPos is zero-based, hence the
                    // minus one.
                    Intent intent = new Intent();
                    intent.setClass(ActivityFuncFax.this, ActivityPrintJobPreview.class);
                    intent.putExtra("curPos", mCurrentFaxPreviewPage-1);
                    startActivity(intent);
                }
                else if (mMoreSettingBtn == v) {
                    // The page-field watchers are attached only while the drawer is open; Finish
                    // removes them again.
                    mStartFaxPage.addTextChangedListener(mTextWatcher1);
                    mEndFaxPage.addTextChangedListener(mTextWatcher2);
                    dl_layout.openDrawer(Gravity.RIGHT);
                }
                else if(mFinishSelected == v)
                {
                    // Finish saves the range. It keeps the drawer open when a custom field is
                    // empty, and it fixes a reversed custom range by copying start into end before
                    // closing.
                    ActivityUtils.hideSoftKeyboard(ActivityFuncFax.this);
                    saveFaxVariables();
                    mSaveFlag = true;
                    if (mRbUserDef.isChecked()) {
                        if (mStartFaxPage.getText().toString().equals("") || mEndFaxPage.getText().toString().equals("")) {
                            return;
                        }
                        if (mEndPage - mStartPage < 0) {
                            mEndFaxPage.setText(mStartFaxPage.getText().toString());
                        }
                    }
                    dl_layout.closeDrawer(Gravity.RIGHT);
                    mStartFaxPage.removeTextChangedListener(mTextWatcher1);
                    mEndFaxPage.removeTextChangedListener(mTextWatcher2);
                }
                else if(mReset == v) {
                    // Reset restores all pages and empties the range fields.
                    resetFaxVariables();
                }
                else if(mQRScanLayout==v){
                    mQRButton.performClick();
                }
                else if(mIxteMexLayout==v){
                    mPrinterViewLayout.performClick();
                }

            }
        };

        // Treats the two radio groups as one choice: checking a button in one group clears the
        // other group, and only the custom choice shows the from/to fields. clearCheck on the
        // other group reports id -1 here, which matches no case.
        mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.setting_fax_region_all:
                        if (mRbUserDef.isChecked()) {
                            mRg2.clearCheck();
                            mRg1.check(R.id.setting_fax_region_all);
                        }
                        mSettingFaxRegionLayout.setVisibility(View.GONE);
                        ActivityUtils.hideSoftKeyboard(ActivityFuncFax.this);
                        break;
                    case R.id.setting_fax_region_this:
                        if (mRbUserDef.isChecked()) {
                            mRg2.clearCheck();
                            mRg1.check(R.id.setting_fax_region_this);
                        }
                        mSettingFaxRegionLayout.setVisibility(View.GONE);
                        ActivityUtils.hideSoftKeyboard(ActivityFuncFax.this);
                        break;
                    case R.id.setting_fax_region_userdefined:
                        if (mRbAll.isChecked() || mRbThis.isChecked()) {
                            mRg1.clearCheck();
                            mRg2.check(R.id.setting_fax_region_userdefined);
                        }
                        mSettingFaxRegionLayout.setVisibility(View.VISIBLE);
                        break;
                }

            }
        };

        // Keeps the start field a whole page number in 1..page count: a "." clears it, a number
        // below 1 becomes 1, and one above the count becomes the count. With 3 pages, typing 7
        // gives 3. The nested setText re-enters the watcher once with the in-range value.
        mTextWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Moves the cursor to the end so further typing appends.
                if(!mStartFaxPage.getText().toString().equals(""))
                mStartFaxPage.setSelection(mStartFaxPage.getText().toString().length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mStartFaxPage.getText().toString().equals("")) {
                    if (mStartFaxPage.getText().toString().contains(".")) {
                        mStartFaxPage.setText("");
                    } else {
                        if (Integer.parseInt(mStartFaxPage.getText().toString()) < 1
                                ||Integer.parseInt(mStartFaxPage.getText().toString()) > CommonVariables.gPrintFaxPreviewJobPath.size()) {
                            if (Integer.parseInt(mStartFaxPage.getText().toString()) < 1) {
                                mStartFaxPage.setText(Integer.toString(1));
                            }
                            else
                            {
                                mStartFaxPage.setText(Integer.toString(CommonVariables.gPrintFaxPreviewJobPath.size()));
                            }
                            mStartFaxPage.setSelection(mStartFaxPage.getText().toString().length());
                        }
                    }
                }
            }
        };

        // Same clamping for the end field. It also turns the text back to black, undoing the red
        // that saveFaxVariables sets for a reversed range.
        mTextWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(!mEndFaxPage.getText().toString().equals(""))
                mEndFaxPage.setSelection(mEndFaxPage.getText().toString().length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mEndFaxPage.getText().toString().equals("")) {
                    if (mEndFaxPage.getText().toString().contains(".")) {
                        mEndFaxPage.setText("");
                    } else {
                        mEndFaxPage.setTextColor(getResources().getColor(R.color.black));
                        if (Integer.parseInt(mEndFaxPage.getText().toString()) < 1
                                ||Integer.parseInt(mEndFaxPage.getText().toString()) > CommonVariables.gPrintFaxPreviewJobPath.size()) {
                            if (Integer.parseInt(mEndFaxPage.getText().toString()) < 1) {
                                mEndFaxPage.setText(Integer.toString(1));
                            }
                            else
                            {
                                mEndFaxPage.setText(Integer.toString(CommonVariables.gPrintFaxPreviewJobPath.size()));
                            }
                            mEndFaxPage.setSelection(mEndFaxPage.getText().toString().length());
                        }
                    }
                }
            }
        };
    }

    /**
     * Shows the current printer name and address from the globals on two lines.
     */
    public void setPrinterText(String ip){
        mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName+"\n"+CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
    }

    /**
     * Two-line label: the name and address in modes 0 and 2, the hotspot SSID and address
     * otherwise. gAPPCurrentPrinterUseWiFiSSID must be non-null, since its length is read first.
     * Example: DIRECT-ab-Printer1234 has 21 characters, so mode 1 shows Printer1234.
     */
    public void setPrinterName() {
        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
            if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.length() <= 16) {
                if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 0){
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }else if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }else{
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
            } else {
                if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 0){
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }else if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }else{
                    // Wi-Fi Direct SSID: drop the leading 10 characters
                    if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.toLowerCase().startsWith("DIRECT-".toLowerCase())) {
                        mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID.substring(10) + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                    }else{
                        mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                    }
                }
            }
        }
    }

    /**
     * Redraws the status bar. Every state layout is hidden first and the searching animation is
     * attached. Then the chosen state is shown and the bar height set with dp2px: 144 dp for the
     * two disconnected states and 54 dp when connected.
     */
    public void setPrinterStatus(int PrinterStatus) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPrinterStatusLayout.getLayoutParams();

        mPrinterStatusNotConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusSearchingLayout.setVisibility(View.GONE);
        mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);

        //搜索成打开动画
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findViewById(R.id.printer_status_searching_iv);
        // The searching animation is attached on every call, whatever the new state.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true) //自动播放
                .setUri(Uri.parse("res://" + getPackageName() + "/2131230896")) //设置uri
                .build();
        simpleDraweeView.setController(controller);

        switch (PrinterStatus) {
            case PRINTER_STATUS_NOT_CONNECTED:
                params.height = DensityUtils.dp2px(this, 36f * 4);
                mPrinterStatusLayout.setLayoutParams(params);
                mPrinterStatusNotConnectedLayout.setVisibility(View.VISIBLE);
                mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                mPrinterStatusLayout.setVisibility(View.VISIBLE);
                break;

            // The known-but-disconnected state leaves the visibility of mPrinterStatusLayout
            // itself as it was.
            case PRINTER_STATUS_NOT_CONNECTED2:
                mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
                mPrinterStatusConnectedLayout2.setVisibility(View.VISIBLE);

                params.height = DensityUtils.dp2px(this, 36f * 4);
                mPrinterStatusLayout.setLayoutParams(params);

                mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                break;

            case PRINTER_STATUS_CONNECTED:
                mPrinterStatusConnectedLayout.setVisibility(View.VISIBLE);
                mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);

                mConnectingPirnterLayout.setVisibility(View.GONE);

                params.height = DensityUtils.dp2px(this, 36f * 1.5f);
                mPrinterStatusLayout.setLayoutParams(params);
                break;

            default:
                break;
        }
    }

    /**
     * Builds the resolution and paper popups at 80% of the screen width, for example 864 px on a
     * 1080 px screen. Series 1 and 2 get three resolutions, and a saved image resolution (3) falls
     * back to low; other series get four. This writes CommonVariables.printerSeries from
     * getPrinterSeries, while the start button writes it from getPrinterCapability, so its meaning
     * depends on which ran last.
     */
    private void faxPopupWindowInit() {

        //获取手机屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        double dWidthMultiple = 0.8;
        double dWidth = dm.widthPixels;
        int dHeight = dm.heightPixels;

        //按机种系列区分
        CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName);
        if(CommonVariables.printerSeries == 1 || CommonVariables.printerSeries == 2) {
            if (FaxVariables.faxParamValue.faxResolutionValue == 3) {
                FaxVariables.faxParamValue.faxResolutionValue = 0;
                mFaxResolutionBtn.setText(getString(R.string.activity_func_fax_resolution_low));
            }


            mFaxResolutionPopupWindow = new FaxPopupWindow(this, (int) (dWidth * dWidthMultiple), ViewGroup.LayoutParams.WRAP_CONTENT);
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_low).toString(), R.drawable.mm_title_btn_receiver_normal));

            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_middle).toString(), R.drawable.mm_title_btn_set_normal));

            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_high).toString(), R.drawable.mm_title_btn_share_normal));
        }else if(CommonVariables.printerSeries == 3 || CommonVariables.printerSeries == 4){
            mFaxResolutionPopupWindow = new FaxPopupWindow(this, (int) (dWidth * dWidthMultiple), ViewGroup.LayoutParams.WRAP_CONTENT);
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_low).toString(), R.drawable.mm_title_btn_receiver_normal));
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_middle).toString(), R.drawable.mm_title_btn_set_normal));
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_high).toString(), R.drawable.mm_title_btn_share_normal));
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_image).toString(), R.drawable.mm_title_btn_share_normal));
        }else{
            mFaxResolutionPopupWindow = new FaxPopupWindow(this, (int) (dWidth * dWidthMultiple), ViewGroup.LayoutParams.WRAP_CONTENT);
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_low).toString(), R.drawable.mm_title_btn_receiver_normal));
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_middle).toString(), R.drawable.mm_title_btn_set_normal));
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_high).toString(), R.drawable.mm_title_btn_share_normal));
            mFaxResolutionPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_resolution_image).toString(), R.drawable.mm_title_btn_share_normal));
        }

        // Paper choices in index order A4, Letter, Legal, matching handler code 1.
        mFaxPaperPopupWindow = new FaxPopupWindow(this, (int) (dWidth * dWidthMultiple), ViewGroup.LayoutParams.WRAP_CONTENT);
        mFaxPaperPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_area_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
        mFaxPaperPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_area_Letter).toString(), R.drawable.mm_title_btn_set_normal));
        mFaxPaperPopupWindow.addAction(new ActionItem(this, getString(R.string.activity_func_fax_area_Legal).toString(), R.drawable.mm_title_btn_share_normal));
    }

    /**
     * Watches swipes and quick taps on the whole screen before any view sees them. A swipe toward
     * the edge at the first or last page returns false without calling super, so the gallery does
     * not receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent:" + ev.getAction());

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "MotionEvent.ACTION_DOWN");
            actionDownTime = System.currentTimeMillis();
            lastTouchTime = actionDownTime;
            actionDownX = ev.getX();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手指按下时间(actionDownTime):" + actionDownTime + ", actionDownX:" + actionDownX);
            x1 = ev.getX();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(ACTION_DOWN):" + ev.getX());
        }

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            x2 = ev.getX();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(ACTION_MOVE):" + ev.getX());

            // A rightward move with currentPrivewFilePosition at 0, or a leftward move at the last
            // page, stops the event here.
            if (x2 - x1 > 0) {
                CommonVariables.currentMotionEvent = CommonEnum.MotionEvent.RIGHT.toString();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(RIGHT--向右滑)，(x2-x1) = " + (x2 - x1));
                if (CommonVariables.currentPrivewFilePosition == 0) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPrivewFilePosition == 0 当前页码为首页");
                    return false;
                }
            } else {
                CommonVariables.currentMotionEvent = CommonEnum.MotionEvent.LEFT.toString();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(LEFT--向左滑)，(x2-x1) = " + (x2 - x1));
                if (CommonVariables.currentPrivewFilePosition == (CommonVariables.gPrintFaxPreviewJobPath.size() - 1)) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPrivewFilePosition == (envpath.size()-1) 当前面码为尾页");
                    return false;
                }
            }
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "MotionEvent.ACTION_UP");

            actionUpTime = System.currentTimeMillis();
            lastTouchTime = actionUpTime;
            actionUpX = ev.getX();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手指按下时间(actionDownTime):" + actionDownTime + ", 手指抬上时间(actionUpTime):" + actionUpTime + ", (时间差):" + (actionUpTime - actionDownTime));
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手指按下坐标(actionDownX):" + actionDownX + ", 手指抬上坐标(actionUpX):" + actionUpX + ", (坐标差):" + (actionUpX - actionDownX));

            if ( actionUpX-actionDownX >= 5.0 || actionUpX-actionDownX <= 5.0 ) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "actionUpX-actionDownX >= 5.0 || actionUpX-actionDownX <= 5.0");

                // Quick-tap counting, where a press of 100 ms or less counts. Example: two 80 ms
                // taps starting at 0 ms and 150 ms. The first records its time and raises
                // actionDownUpCount to 1. The second raises it to 2 and then, since 150 ≤ 200, to
                // 3. At 2 or more it is reset to 0 when no preview screen is running.
                if ( (actionUpTime - actionDownTime) <= 100 ) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(actionUpTime-actionDownTime)<=300");
                    if ( actionDownUpCount == 0 ) {
                        //记录手指第一次按下屏幕时间
                        actionFirstDownTime = actionDownTime;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "记录第一次按下屏幕时间(actionFirstDownTime):" + actionFirstDownTime);
                        actionDownCount++;
                    } else {
                        //记录手指第二次按下屏幕时间
                        actionSecondDownTime = actionDownTime;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "记录第二次按下屏幕时间(actionSecondDownTime):" + actionSecondDownTime);
                    }
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "按下次数(actionDownCount):" + actionDownCount);

                    if (actionDownCount == 1) {
                        actionDownUpCount++;
                    }

                    if (actionSecondDownTime != 0) {
                        if ((actionSecondDownTime - actionFirstDownTime) <= 200) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(actionSecondDownTime-actionFirstDownTime)<= 1000(手指后一次按下屏幕与前一次按下屏幕时间差):" + (actionSecondDownTime - actionFirstDownTime));
                            actionDownUpCount++;
                        } else {
                            actionDownUpCount = 0;
                        }
                    }
                }
            }

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "按下/抬上次数(actionDownUpCount):" + actionDownUpCount);
            if (actionDownUpCount >= 2) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "按下/抬上次数(actionDownUpCount)>=2, CommonVariables.RunningCount_ActivityPrintJobPreview:" + CommonVariables.RunningCount_ActivityPrintJobPreview);
                if (CommonVariables.RunningCount_ActivityPrintJobPreview == 0) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动传真预览图放大界面, CommonVariables.currentMyImageViewPath" + CommonVariables.currentMyImageViewPath);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "初始化按下/抬上次数(actionDownUpCount)为0");
                    actionDownUpCount = 0;
                }
            }
            x2 = ev.getX();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(ACTION_UP): " + ev.getX());
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "End...");
        return super.dispatchTouchEvent(ev);
    }
    //  end of public boolean dispatchTouchEvent(MotionEvent ev)

    public boolean isOPen(final Context context) {
        // True when either the GPS or the network location provider is enabled.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "Enter...");

        LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gps:" +  gps);

        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "network:" + network);

        if (gps || network) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return true)" + "Exit...");
            return true;
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return false)" + "Exit...");
        return false;
    }

    /**
     * Opens the system location settings when the GPS provider is off. The result comes back with
     * request code 0, while onActivityResult only acts on request code 3.
     */
    public void openGPS() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "Enter...");

        LocationManager locationManager;
        String serviceName = Context.LOCATION_SERVICE;
        locationManager = (LocationManager) getSystemService(serviceName);

        if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS已启动");
        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS未启动, 请启动GPS");
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0);
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "Exit...");
    }



    /**
     * 信息提示的dialog
     * type:
     *      0，定位未打开时的提示
     *      1, 未打开Wifi时i的提示
     */
    public void showDialog(int messageId, String content, final int type) {
        // Plain alert with OK and cancel buttons. For type 0, OK opens location settings. For type
        // 1, OK shows the searching state, counts a search and starts ixteMexDevicesThread to turn
        // Wi-Fi on and search.
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
        builder.setTitle(messageId);
        builder.setMessage(content);
        builder.setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener() {
            @Override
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
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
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
        builder.create().show();
    }

    /**
     * 信息提示的dialog
     * type:
     *      0，定位未打开时的提示
     *      1, 未打开Wifi时i的提示
     *      2, 权限被拒绝时跳转到设置的提示
     */
    public void showDialog1(int messageId, String content, final int type) {
        // Custom two-button dialog built from a DialogBean. The reconnect dialog has OK on the
        // left, and its which value 0 starts a printer search. The GPS dialog has OK on the right,
        // and its which value 2 opens location settings. The permission dialog's which value 2
        // opens this app's details page.
        DialogBean bean = new DialogBean();
        bean.setCancelable(true);
        bean.setOutCancelable(false);
        bean.setTitle(getString(messageId));
        bean.setContent(content);
        switch (type) {
            case GPS_DIALOG:
                bean.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
                break;
            case RECONNECT_DIALOG:
                bean.setRightButtonText(getString(R.string.scan_Cancel_Title_Btn));
                break;
            case PERMISSION_DIALOG:
                bean.setRightButtonText(getString(R.string.setting));
                break;
            default:
                break;
        }
        if (type != RECONNECT_DIALOG) {
            bean.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
        } else {
            bean.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
        }
        bean.setButtonType(DialogBean.DialogButtonType.TwoButton);
        bean.setLayoutResID(R.layout.my_dialog);
        bean.setListener(new DialogBean.DialogClickListener() {
            @Override
            public void onClick(int which) {
                switch (which) {
                    case 0:
                        switch (type) {
                            case GPS_DIALOG:
                                dialog.cancel();
                                CommonVariables.mPrinterViewLayoutBoolean = false;
                                break;
                            case RECONNECT_DIALOG:

                                //执行扫描功能
                                if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList",null))
                                {
                                    dialog.dismiss();

                                    mSearchingPrintDevicesBooleaan = true;
                                    CommonVariables.gSearchingPrintDevicesCount += 1;
                                    CommonVariables.gIsRefresh = true;
                                    mSearchingPrintDevicesBooleaan = false;

                                }
                                break;
                            default:
                                dialog.cancel();
                                break;
                        }
                        break;
                    case 1:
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
                                /*
                                 * 跳转到权限设置界面
                                 */
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                startActivity(intent);
                                break;
                        }
                    default:
                }
            }
        });
        //实例化
        if (dialog != null) {
            // Only one of these dialogs is kept: an earlier one is cancelled before the new one is
            // shown.
            dialog.cancel();
            dialog = null;
        }
        dialog = new GlobleDialog(ActivityFuncFax.this, R.style.theme_dialog_alert, bean);
        dialog.show();
    }


    /**
     * Handles both the coarse-location and the camera requests, looking only at the first
     * permission. Afterwards, the first denied permission marked "don't ask again" leads to a
     * dialog offering the settings page, and the loop stops at the first denial either way. An
     * empty result array throws at permissions[0] and ends in the catch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int type = -1;
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

            if(permissions[0].toString().equals(Manifest.permission.ACCESS_COARSE_LOCATION))
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                // Location granted: a Wi-Fi setup dialog that is showing leads to the saved scan
                // being processed again with request code 1. Request 201 opens the scanner, and
                // anything else opens the printer list.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //获取权限
                    if(CommonVariables.gSettingWifiDialogShowing==true){
                        //打开权限后再次启动解析线程
                        CommonVariables.gSettingWifiDialogShowing = false;
                        if (mQRscanTipDialog != null) {
                            mQRscanTipDialog.dismiss();
                        }

                        CommonVariables.gQRScanRequestCode = 1;
                        mRequestCode = CommonVariables.gQRScanRequestCode;
                        receiveQRInfoAndHandle(mResultCode, mData,mRequestCode);
                    } else if (requestCode == 201) {
                        try {
                            if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")){
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                    } else {
                        //跳转到扫描打印机页面
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                            CommonVariables.gIsRefresh = true;
                            mSearchingPrintDevicesBooleaan = false;
                        }
                    }
                } else {
                    // Location refused: the search is marked as not running, and message 11
                    // explains the missing permission.
                    try
                    {
                        mSearchingPrintDevicesBooleaan = false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无权限");
                        showAlertDialogHandler.sendEmptyMessage(11);
                    }
                    catch (Exception e)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                        e.printStackTrace();
                    }
                }
            }

            if (permissions[0].toString().equals(Manifest.permission.CAMERA)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                // Camera granted: Android 8 and newer also need coarse location before the scanner
                // opens.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //获取权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        if(new PermissionManager(this).checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)){
                            try {
                                if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")){
                                    CommonVariables.mQRButtonBoolean = false;
                                }
                            } catch (Exception e) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")){
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                    }
                }
            }

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // After a denial, shouldShowRequestPermissionRationale returns false when the
                    // system will not ask again, and only then is the settings dialog offered.
                    boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (!b) {
                        //用户拒绝，而且不再提示
                        switch (permissions[i].toString()) {
                            case Manifest.permission.ACCESS_COARSE_LOCATION:
                                type = 0;
                                break;
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            case Manifest.permission.READ_EXTERNAL_STORAGE:
                                type = 2;
                                break;
                            case Manifest.permission.CAMERA:
                                type = 3;
                                break;
                            default:
                        }
                        switch (type) {
                            case 0:
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_gps), PERMISSION_DIALOG);
                                break;
                            case 1:
                            case 2 :
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_storage), PERMISSION_DIALOG);
                                break;
                            case 3:
                                showDialog1(R.string.permission_title, getString(R.string.permission_camera_to_scan), PERMISSION_DIALOG);
                                break;
                            default:
                                return;
                        }
                    }
                    return;  //只要有一个未授权，就不再循环

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here with the same cleanup as the back arrow. An open drawer is
        // closed first, and the key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //判断导航drawer是否打开，如果打开则先关闭
            if (dl_layout.isDrawerOpen(mDrawerLayout)) {
                dl_layout.closeDrawer(Gravity.RIGHT);
                return true;
            }
            //退出
            finish();
            FaxVariables.PhoneLastTimeList.clear();

            resetImagePathBeforeEdit();
            /********************* cancel rendering start ****************/
            if(!CommonVariables.gIsJumpFromOutsideApp) {
                CommonVariables.gIsBack = true;
                DocumentTabbarFragmentOthers.cancelGenBitmap = true;
                DocumentTabbarFragmentPdf.cancelSearchFile = true;
                DocumentTabbarFragmentWord.cancelJobRendering = true;
                CommonVariables.isCloseActivitySetPrint = true;
                CommonVariables.ActivitySetPrintRunning = false;
                CommonVariables.cancelPrintPreview = true;
                CommonVariables.currentPosition = 0;
            }
            
            /********************* cancel rendering end *****************/

            /*************** recycler temp preview images start **************/

            try {
                if(CommonVariables.gIsJumpFromOutsideApp) {
                    CommonVariables.gIsJumpFromOutsideApp =  false;
                    if(handlerThreadManager.getHandlerThread() != null) {
                        handlerThreadManager.getHandlerThread().quit();
                        if ( filePreviewManager != null && filePreviewManager.getStartAppSituation() == ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI) {
                            this.finish();
                        }
                    }

                    if(tempFaxJobPath.size() != 0) {
                        CommonVariables.gPrintFaxJobPath =  (ArrayList<String>)tempFaxJobPath.clone();
                        CommonVariables.gPrintFaxPreviewJobPath = (ArrayList<String>)tempFaxJobPath.clone();
                    }else {
                        CommonVariables.gPrintFaxJobPath.clear();
                        CommonVariables.gPrintFaxPreviewJobPath.clear();
                    }
                }else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call resetTempFolder() 删除所生成的临时图片");
                    resetTempFolder();
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }

            /*************** recycler temp preview images end **************/

            //清空拍照保存的的图片数据集
            if(CommonVariables.isStartUpCameraPrint)
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "拍照后进入传真预览界面，退出时清空图片预览数据");
                CommonVariables.gPrintFaxJobPath.clear();
                CommonVariables.gPrintFaxPreviewJobPath.clear();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Runs on the caller's thread: sleeps one second, then maps the radio state to
     * gCurrentSystemWiFiState, with disabling or disabled giving false and enabling or enabled
     * giving true. Any other state leaves the flag as it was.
     */
    public void queryWifiStateThread()
    {
        try
        {
            final PTWifiManager mWifiManager = new PTWifiManager(getApplicationContext());

            try
            {
                int count = 1;
                int sleepTime = 1000;

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "查询Wifi状态次数:" +count+", 休眠"+sleepTime/1000+"秒后开始查询");
                Thread.sleep(sleepTime);

                switch (mWifiManager.getWifiState())
                {
                    case WifiManager.WIFI_STATE_DISABLING:
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                        CommonVariables.gCurrentSystemWiFiState = false;
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                        CommonVariables.gCurrentSystemWiFiState = false;
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                        CommonVariables.gCurrentSystemWiFiState = true;
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                        CommonVariables.gCurrentSystemWiFiState = true;
                        break;
                    default:
                        break;
                }
            }
            catch (Exception e)
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }
        catch (Exception e)
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            e.printStackTrace();
        }
    }


    //NFC初始化
    private void nfcInit() {
        // Without an adapter, NFC is marked unsupported and nothing else is set. Otherwise the
        // pending intent reopens this activity as single top and the filter accepts NDEF of any
        // MIME type. Each tech list holds one technology and the lists are alternatives, so a tag
        // with NfcA, NfcF, NfcB or NfcV matches.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            CommonVariables.isDeviceSupportNFC = false;
            return;
        } else {
            CommonVariables.isDeviceSupportNFC = true;
        }
        pendingIntent = PendingIntent.getActivity(ActivityFuncFax.this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        filters = new IntentFilter[]{filter};
        //NFC tech lists
        techLists = new String[][]{new String[]{NfcA.class.getName()}, new String[]{NfcF.class.getName()}, new String[]{NfcB.class.getName()}, new String[]{NfcV.class.getName()}};
    }


    /**
     * Returns to sending all pages: clears the Finish flag, checks "all", refills the job list
     * from a clone of the preview list and empties the range fields.
     */
    private void resetFaxVariables () {
        mSaveFlag = false;
		mRg1.check(R.id.setting_fax_region_all);
		CommonVariables.gPrintFaxJobPath.clear();
		CommonVariables.gPrintFaxJobPath = (ArrayList<String>)CommonVariables.gPrintFaxPreviewJobPath.clone();
		mStartFaxPage.setText("");
		mEndFaxPage.setText("");
    }

    /**
     * Only the custom range changes state. When both fields are set, the 1-based text becomes
     * zero-based mStartPage and mEndPage, and a reversed range turns the end field red.
     * ImageAdapter.getView also calls this for every page view it builds.
     */
    private void saveFaxVariables () {
        if(mRg1.getCheckedRadioButtonId()==R.id.setting_fax_region_this){
            PrintLogCat.printLogCat( CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.gPrintFaxJobPath.size  :"+CommonVariables.gPrintFaxJobPath.size());
        }else if(mRg1.getCheckedRadioButtonId()==R.id.setting_fax_region_all){
            PrintLogCat.printLogCat( CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.gPrintFaxJobPath.size  :"+CommonVariables.gPrintFaxJobPath.size());
        }else if(mRg2.getCheckedRadioButtonId()==R.id.setting_fax_region_userdefined){
            if(!mStartFaxPage.getText().toString().equals("")&&!mEndFaxPage.getText().toString().equals("")){
                mStartPage = Integer.parseInt( mStartFaxPage.getText().toString())-1;
                mEndPage = Integer.parseInt(mEndFaxPage.getText().toString())-1;
                if(mEndPage-mStartPage>=0){
                    PrintLogCat.printLogCat( CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.gPrintFaxJobPath.size  :"+CommonVariables.gPrintFaxJobPath.size());
                }else{
                    mEndFaxPage.setTextColor(getResources().getColor(R.color.red));
                }
            }
        }
    }


    /**
     * Only successful results are used. Request code 3 is the QR scanner: its result is saved in
     * mData and mResultCode for later reuse, and it is processed at once as request code 0, a
     * plain hotspot join.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:

                Log.i("QRCodeResult", "requestCode: " + requestCode);
                // Every successful result supplies SystemCurrentSSID, and the code checks whether
                // that network needs a password.
                mWifiSSIDName = CommonFunction.filterString(data.getExtras().getString("SystemCurrentSSID"));

                this.mRequestCode = requestCode;
                mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, this);
                Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
                if (requestCode == 3) {
                    Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
                    //解析二维码
                    mData = data;
                    mResultCode = resultCode;
                    CommonVariables.gSettingWifiDialogShowing=false;
                    CommonVariables.gQRScanRequestCode = 0;
                    mRequestCode= CommonVariables.gQRScanRequestCode;
                    receiveQRInfoAndHandle(mResultCode, mData,mRequestCode);

                    Log.i("HttpUtil", "启动解析二维码线程");
                }
        }


    }




    /**
     * Applies an editor result. Index i is selected, and an edited image replaces the path at i in
     * both lists after the original is recorded for restore on exit. Both lists must still be
     * aligned at i.
     */
    private void handleEditorImage(Intent data) {
        String outPath = data.getStringExtra("extra_output");
        boolean isEdit = data.getBooleanExtra("image_is_edit", false);
        int i = data.getIntExtra("image_postion", 0);

        printPreviewGallery.setSelection(i);
        degreeInfo = data.getIntegerArrayListExtra("rotation_angle_out");
        if (isEdit) {
            addNoEditImagePathToArrayList(i);
            CommonVariables.gPrintFaxPreviewJobPath.set(i, outPath);
            CommonVariables.gPrintFaxJobPath.set(i, outPath);
            ia.notifyDataSetChanged();
        }

        Log.d("image is edit?", "" + isEdit);
    }


    /**
     * Parses a QR result. The four qRCode globals are cleared first, so everything after reads
     * only what decodeQRcode set from this scan. A mode above 2 starts printer Wi-Fi setup: the
     * connecting dialog, the hotspot join and connectWIFIThread. For example, mode "3" starts
     * setup and mode "2" does nothing further.
     */
    public void receiveQRInfoAndHandle(int resultCode, Intent data, int requestCode) {
        if (resultCode == RESULT_OK) {
            mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, this);
            Bundle bundle = data.getExtras();
            String result = bundle.getString("QRCodeResult");
            String mode = bundle.getString("QRCodeMode");
            Log.i("QRCodeResult    ", result);
            CommonVariables.qRCodeModel = null;
            CommonVariables.qRCodeAut = null;
            CommonVariables.qRCodeWifiSSID = null;
            CommonVariables.qRCodeWifiPassword = null;
            Log.i(TAG, result);
            CommonFunction.decodeQRcode(this, result, mode);
            if (Integer.parseInt(mode) > 2) {
                CommonVariables.gIsSettingPrinterWifi = true;
                setConnectWIFIClose(false);
                setConnectWIFIResult(false);

                // qRCodeWifiSSIDSuccess 0 marks the join as pending; checkPrinterConnectedThread
                // waits until it becomes 1 or 2.
                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                wifiSettingHandler.sendEmptyMessage(3);
                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                Log.i("HttpUtil", "gCurrentSSID :" + CommonVariables.gCurrentSSID);
                // connectWIFIThread then waits on the values that updateConnectWIFIResult stores.
                // Request code 1 also starts checkPrinterConnectedThread, which sends the phone's
                // network to the printer.
                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                new connectWIFIThread().start();

                Log.i("HttpUtil", "连接打印机线程结束？ ");
                if (requestCode == 1) {
                    Log.i("HttpUtil", "进入判断打印机是否连接成功 ");
                    new checkPrinterConnectedThread().start();
                }
            }

        }

    }

    /**
     * IMainActivity callback that stores the hotspot join outcome; connectWIFIThread and
     * checkPrinterConnectedThread poll these two values.
     */
    @Override
    public void updateConnectWIFIResult(boolean ConnectWIFIClose, boolean ConnectWIFIResult) {
        m_connectWIFIClose = ConnectWIFIClose;
        m_connectWIFIResult = ConnectWIFIResult;
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:" + m_connectWIFIClose + ", ConnectWIFIResult:" + m_connectWIFIResult);
    }

    /**
     * USB printing hides the QR controls, shows the USB printer as connected through message 2,
     * and disables the printer label and the start button. Leaving USB mode restores them and
     * restarts status polling, unless a polling thread is already running.
     */
    @Override
    public void updateUSBModeUI() {
        if (CommonVariables.gUSBPrintUsingStates) {
            mQRButton.setVisibility(View.INVISIBLE);
            mQRTip.setVisibility(View.INVISIBLE);
            updateUIHandler.sendEmptyMessage(2);
            mPrinterViewLayout.setEnabled(false);
            mStartFaxButton.setEnabled(false);
            mStartFaxButton.setBackground(getResources().getDrawable(R.drawable.common_white_radius6dp_stroke_background));
            mStartFaxButton.setTextColor(getResources().getColor(R.color.black));
        } else {
            mQRButton.setVisibility(View.VISIBLE);
            mQRTip.setVisibility(View.VISIBLE);
            mPrinterViewLayout.setEnabled(true);
            mStartFaxButton.setEnabled(true);
            mStartFaxButton.setBackground(getResources().getDrawable(R.drawable.common_dark_radius6dp_background));
            mStartFaxButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
            setPrinterName();

            if (!isUpdatePrinterStatusThreadOpen) {
                new updateAPPCurrentUsePrinterConnectStatus().start();
            }
        }
    }

    /**
     * Interface hook that asks updateUIHandler to redraw the status bar.
     */
    @Override
    public void updatePrinterStatus() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "Enter...");
            updateUIHandler.sendEmptyMessage(0);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "Exit...");
        } catch (Exception ex) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "Exit...");
            ex.printStackTrace();
        }
    }

    private void setConnectWIFIClose(boolean status) {
        m_connectWIFIClose = status;
    }

    private boolean getConnectWIFIClose() {
        return m_connectWIFIClose;
    }

    private void setConnectWIFIResult(boolean status) {
        m_connectWIFIResult = status;
    }

    private boolean getConnectWIFIResult() {
        return m_connectWIFIResult;
    }

    /**
     * Runs on connectWIFIThread after a successful hotspot join. It turns Wi-Fi on and waits, with
     * no time limit, until Wi-Fi is enabled, then searches for printers. It then records the QR
     * hotspot as the current printer in mode 1 with the soft-AP address, posts connected code 1
     * and saves the printer info.
     */
    private void ixteMexDevicesThread1() {
        try {
            PTWifiManager ptWifiManager = new PTWifiManager(ActivityFuncFax.this.getApplicationContext());
            ptWifiManager.openDeviceWIFI();
            ixteMexDevicesBoolean = true;
            while (true) {
                try {
                    // wait until Wi-Fi is enabled
                    while (true) {
                        Thread.sleep(1000);
                        ptWifiManager.getWifiState();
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
                    }

                } catch (Exception e) {
                    // An exception during the wait restarts the wait from the top.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    e.printStackTrace();
                    continue;
                }
                // The search itself uses a fresh presenter built from the application context.
                IxteMexDevicesPresenter ixteMexDevicesPresenter = new IxteMexDevicesPresenter(ActivityFuncFax.this.getApplicationContext());
                if (IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前SSID:" + CommonVariables.gSystemCurrentSSID + ", 需要启动搜索Bonjour打印机设备");
                    ixteMexDevicesPresenter.searchBonjourPrinterDevices();
                }
                ixteMexDevicesPresenter.searchSoftAPPrinterDevices();
                ixteMexDevicesBoolean = false;
                while (ixteMexDevicesBoolean == true) {
                    //Do nothing here!
                }
                CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.qRCodeWifiSSID;
                CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                CommonVariables.gAPPCurrentSSID = CommonVariables.gAPPCurrentUsePrinterName;
                wifiSettingHandler.obtainMessage(1).sendToTarget();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "PrinterName:" + CommonVariables.gAPPCurrentUsePrinterName);
                mDeviceInfo.writeInfoConfigFile(this);
                CommonVariables.gConnectedToast = true;
                mSearchingPrintDevicesBooleaan = false;
                mDeviceInfo.writeInfoConfigFile(this);

                return;

            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs when the screen stops, except when leaving by back or while a Wi-Fi dialog is up. If
     * the app is in the background or exiting and the phone is on a printer hotspot (an SSID with
     * the DIRECT- prefix or the fixed printer-hotspot prefix), exchangeWifiBeforeStartApp is
     * called. gIsAlreadyInApp is cleared in every one of these branches so onResume can prompt
     * again.
     */
    @Override
    protected void onStop() {
        // 未退出app时或非设置热点时
        if (!CommonVariables.gIsBack && !CommonVariables.gSettingWifiDialogShowing) {
            if (CommonFunction.isBackground(getApplicationContext()) || CommonVariables.gIsExit) {
                if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gSystemCurrentSSID != ""
                        && !CommonVariables.gSystemCurrentSSID.equals("")
                        && !CommonVariables.gSystemCurrentSSID.contains("unknown ssid")
                        && !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")
                        && !CommonVariables.gIsSettingPrinterWifi) {
                    if (CommonVariables.gSystemCurrentSSID.startsWith("DIRECT-")
                            || CommonVariables.gSystemCurrentSSID.toLowerCase().startsWith("AURORA-AP-".toLowerCase())) {
                        CommonVariables.gIsAlreadyInApp = false;
                        CommonFunction.exchangeWifiBeforeStartApp();
                    } else {
                        CommonVariables.gIsAlreadyInApp = false;
                    }
                } else {
                    CommonVariables.gIsAlreadyInApp = false;
                }
            }
        }
        super.onStop();
    }

    /**
     * Sets gPrintFaxJobPath from the drawer choice. "This page" sends only the page at
     * currentPrivewFilePosition, "all" sends a clone of the preview list, and the custom range
     * sends preview pages mStartPage..mEndPage inclusive, so 1 and 3 send pages 2, 3 and 4. With
     * no choice checked, the job list keeps what the checkboxes built.
     */
    private void saveFaxResion(){

        if (mRg1.getCheckedRadioButtonId()==R.id.setting_fax_region_this){
            CommonVariables.gPrintFaxJobPath.clear();
            CommonVariables.gPrintFaxJobPath.add(CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPrivewFilePosition));
        }else if (mRg1.getCheckedRadioButtonId()==R.id.setting_fax_region_all) {
            CommonVariables.gPrintFaxJobPath.clear();
            CommonVariables.gPrintFaxJobPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath.clone();

        }else if (mRg2.getCheckedRadioButtonId()==R.id.setting_fax_region_userdefined){
            CommonVariables.gPrintFaxJobPath.clear();
            for (int i=mStartPage;i<=mEndPage;i++){
                CommonVariables.gPrintFaxJobPath.add(CommonVariables.gPrintFaxPreviewJobPath.get(i));
            }

        }
        mFaxPages = CommonVariables.gPrintFaxJobPath.size();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mFaxPages:" + mFaxPages);

    }

    //轻触qr_scan弹窗
    public Dialog initAndshowQRscanDialog(Context context, Button mLoginAndRegistBtn, Button mThreeActionLogin, String whichUI, Dialog myQRCodeDialogShow) {

        // Builds the QR tip dialog and returns it, so the caller can pass it back next time to
        // have it cancelled. The direct button processes the saved scan again as request code 0.
        // The Wi-Fi setting button needs Wi-Fi on, a completed connection and, on Android 6 and
        // newer, location on and the permission; then it processes the scan again as request code
        // 1.
        Activity mActivity = (Activity) context;
        DialogBean qrDialogGo = new DialogBean();

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.qr_scan_tip_window1, null);
        TextView tv_title1 = (TextView) layout.findViewById(R.id.qrscan_tip1_title1);
        TextView tv_setting = (TextView) layout.findViewById(R.id.qrscan_tip1_goto_serach_printer);
        ImageButton ib_close = (ImageButton) layout.findViewById(R.id.close);
        //直接连接wifi
        Button bt_wifidirect = (Button) layout.findViewById(R.id.qrscan_tip2_wifi_direct_btn);
        //扫码连接wifi
        Button bt_wifi_setting = (Button) layout.findViewById(R.id.qrscan_tip2_wifi_setting_btn);
        tv_setting.setTextColor(context.getResources().getColor(R.color.linkBlueColor));
        tv_setting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        CommonFunction.addOneImgToTextView(tv_title1, R.mipmap.change_pass_wifi, context.getString(R.string.qrscan_tip1_title1_start), context.getString(R.string.qrscan_tip1_title1_end), context);

        // A dialog from an earlier call is cancelled before the new one is built.
        if (myQRCodeDialogShow != null) {
            CommonVariables.gSettingWifiDialogShowing = false;
            myQRCodeDialogShow.cancel();
        }
        final Dialog myQRCodeDialog = new Dialog(context, R.style.theme_dialog_alert);
        myQRCodeDialog.setCanceledOnTouchOutside(false);
        myQRCodeDialog.setContentView(layout);

        //给弹窗X图片按钮，直接连接按钮，扫码连接按钮设置点击时间
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonVariables.gSettingWifiDialogShowing = false;
                myQRCodeDialog.dismiss();
            }
        });

        bt_wifidirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.queryWifiStateThread(context);
                if (CommonVariables.gCurrentSystemWiFiState == true) {
                    CommonVariables.gSettingWifiDialogShowing = false;
                    myQRCodeDialog.dismiss();
                    CommonVariables.gQRScanRequestCode = 0;
                    mRequestCode = CommonVariables.gQRScanRequestCode;
                    //收到扫描返回结果
                    receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                } else {
                    CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg), context.getString(R.string.tips_to_setting_page), 0);
                }
            }
        });

        bt_wifi_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置WiFi
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "click");
                CommonFunction.queryWifiStateThread(context);

                if (CommonVariables.gCurrentSystemWiFiState == true) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gCurrentSystemWiFiState  : " + CommonVariables.gCurrentSystemWiFiState);
                    PTWifiManager ptWifiManager = new PTWifiManager(context.getApplicationContext());
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ptWifiManager.getSSID()  ：" + ptWifiManager.getSSID());
                    CommonVariables.gSystemCurrentSSID = CommonFunction.filterString(ptWifiManager.getSSID());
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gSystemCurrentSSID ：" + CommonVariables.gSystemCurrentSSID);


                    if (!CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>") && !CommonVariables.gSystemCurrentSSID.equals("") &&
                            CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!isOPen(ActivityFuncFax.this)) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启");

                                showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), GPS_DIALOG);
                            } else {
                                // 在6.0以上检查定位权限
                                int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(ActivityFuncFax.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                                if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                    // 没有定位权限定义一个数组
                                    String[] perInitStorge = {Manifest.permission.ACCESS_COARSE_LOCATION};
                                    //请求的结果，通过onRequestPermissionsResult()方法的返回
                                    ActivityCompat.requestPermissions(ActivityFuncFax.this, perInitStorge, 0);

                                } else {
                                    CommonVariables.gSettingWifiDialogShowing = false;
                                    myQRCodeDialog.dismiss();
                                    CommonVariables.gQRScanRequestCode = 1;
                                    mRequestCode = CommonVariables.gQRScanRequestCode;
                                    //收到扫描返回结果
                                    receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                                }
                            }
                        } else {
                            CommonVariables.gSettingWifiDialogShowing = false;
                            myQRCodeDialog.dismiss();
                            CommonVariables.gQRScanRequestCode = 1;
                            mRequestCode = CommonVariables.gQRScanRequestCode;
                            //收到扫描返回结果
                            receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                        }
                    } else {
                        CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg), context.getString(R.string.tips_to_setting_page), 0);
                    }
                } else {
                    CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg), context.getString(R.string.tips_to_setting_page), 0);
                }

            }
        });

        // The search link closes the dialog and clicks the host activity's printer label, if the
        // activity has one.
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myQRCodeDialog.dismiss();
                if (mActivity.findViewById(R.id.printer_view_layout) != null) {
                    mActivity.findViewById(R.id.printer_view_layout).performClick();

                }
            }
        });
        // The dialog is shown only when the current UI name is whichUI; gSettingWifiDialogShowing
        // then marks it as up.
        if (CommonVariables.gAPPCurrentRunningUI == whichUI) {
            CommonVariables.gSettingWifiDialogShowing = true;
            myQRCodeDialog.show();
        }
        return myQRCodeDialog;
    }

    /**
     * IPreviewDataUpdate hook. The update is posted to the main handler because the adapter and
     * the dialogs may only be touched on the UI thread. The loading dialog closes once all pages
     * are done.
     */
    @Override
    public void updatePreviewData() {
        try {
            handlerThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ia.notifyDataSetChanged();
                    if (CommonVariables.gIsDocumentLoadingDone) {
                        handlerThreadManager.getLoadingDialog().dismiss();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Adds one zero rotation per preview page.
     */
    private void initImageDegreeInfo() {
        for (int index = 0; index < CommonVariables.gPrintFaxPreviewJobPath.size(); index++) {
            degreeInfo.add(index, 0);
        }
    }

    /**
     * Saves the path at index before an edit overwrites it, storing the index as text.
     */
    private void addNoEditImagePathToArrayList(int index) {
        Map<String, String> tempMap = new HashMap<String, String>();
        tempMap.put("ImagePath", CommonVariables.gPrintFaxPreviewJobPath.get(index));
        tempMap.put("imgPostion", Integer.toString(index));
        beforeEditTempImagePath.add(tempMap);
    }

    /**
     * 恢复预览路径数据
     */
    private void resetImagePathBeforeEdit() {
        // Replays the saved originals in insertion order, writing each path back into both lists
        // at its index; entries missing either key are skipped.
        if (beforeEditTempImagePath == null || beforeEditTempImagePath.size() < 0) {
            return;
        }
        int arrayListSize = beforeEditTempImagePath.size();
        for (int arrayListIndex = 0; arrayListIndex < arrayListSize; arrayListIndex++) {
            int mImgPostion = -1;
            String mImagePath = null;
            Map<String, String> tempMap = beforeEditTempImagePath.get(arrayListIndex);
            for (Map.Entry<String, String> entry : tempMap.entrySet()) {
                if (entry.getKey().equals("imgPostion")) {
                    mImgPostion = Integer.parseInt(entry.getValue());
                }
                if (entry.getKey().equals("ImagePath")) {
                    mImagePath = entry.getValue();
                }
            }
            if (mImgPostion != -1 && mImagePath != null) {
                CommonVariables.gPrintFaxPreviewJobPath.set(mImgPostion, mImagePath);
                CommonVariables.gPrintFaxJobPath.set(mImgPostion, mImagePath);
            }
        }
    }

    /**
     * Enables Continue only for an empty password (an open network) or one of at least 8
     * characters, the shortest WPA passphrase, and only when the SSID is not empty. A 5-character
     * password keeps it disabled.
     */
    class mPassTextTextChange implements TextWatcher {
        private boolean isChanged = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mWifiPass == null || mWifiSSID == null) {
                return;
            }
            if (mWifiPass.length() == 0 || mWifiPass.length() >= 8) {
                if (mWifiSSID.length() > 0) {
                    mGoOn.setEnabled(true);
                    mGoOn.setTextColor(getResources().getColor(R.color.linkBlueColor));
                } else {
                    mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));
                    mGoOn.setEnabled(false);
                }

            } else {
                mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));
                mGoOn.setEnabled(false);
            }
        }
    }


    //查询当前WiFi状态
    private class CheckWifiStateThread extends Thread {
        /**
         * Runs up to four rounds while a fax is sending. Each round waits 1.5 s, rechecks Wi-Fi
         * (another 1 s sleep) and probes the printer three times, 2 s apart, so a round lasts at
         * least 8.5 s. Wi-Fi off ends the thread with message 3 and closes the send dialog; a lost
         * printer ends it with code 22.
         */
        @Override
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入WiFi状态检测线程");
                for (int checkWifiStatusThreadIndex = 1; checkWifiStatusThreadIndex < 5; checkWifiStatusThreadIndex++) {
                    Thread.sleep(1500);
                    queryWifiStateThread();
                    if (CommonVariables.gCurrentSystemWiFiState == false) {
                        showAlertDialogHandler.sendEmptyMessage(3);
                        if (sendFaxJobProgressDialog != null && sendFaxJobProgressDialog.isShowing()) {
                            sendFaxJobProgressDialog.dismiss();
                        }
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi未开启");
                        break;
                    }


                    for (int checkPrinterStatusIndex = 0; checkPrinterStatusIndex < 3; checkPrinterStatusIndex++) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "第" + (checkPrinterStatusIndex + 1) + "次轮询检测");
                        Date dateBefore = new Date(System.currentTimeMillis());
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取Wifi打印机设备 连接状态, 根据IP或MAC获取打印机连接状态及打印机型号，执行SearchPrinterDevicesPresenter类的getWifiPrinterConnectStatus(), IP或MAC为:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                        mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                        Date dateAfter = new Date(System.currentTimeMillis());
                        long dateDiff = dateAfter.getTime() - dateBefore.getTime();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "耗时:" + dateDiff + " 毫秒");
                        sleep(2000);
                    }


                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus == false) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:已断开连接" + "(gAPPCurrentUsePrinterConnectStatus:" + CommonVariables.gAPPCurrentUsePrinterConnectStatus);
                        FaxVariables.faxHandler.obtainMessage(22).sendToTarget();
                        break;
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:已断开连接" + "(gAPPCurrentUsePrinterConnectStatus:false");
                        continue;
                    }
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "正常 end");
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }
    }

    /**
     * 搜索bonjour
     */
    public class updateBonjourStatusThread extends Thread {
        /**
         * After a 2 s pause, waits for the phone to be back on mWifiSSIDName, re-checking with no
         * pause while it is not. It then runs up to two search rounds of 2 s each. The printer
         * whose identifier equals gBonjourName becomes the current printer in mode 0 and is saved,
         * and status polling starts. A finished search with a non-empty list but no match ends the
         * thread.
         */
        @Override
        public void run() {
            super.run();
            try {
                sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int number = 0;
            while (true) {
                if (mWifiSSIDName.equals(CommonFunction.filterString(CommonVariables.gWifiManager.getConnectionInfo().getSSID()))) {
                    Log.i("HttpUtil", "开始搜索bonjour打印机");
                    CommonVariables.gBonjourSearchFinished = false;
                    mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
                    try {
                        sleep(2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    number++;

                    if (CommonVariables.gBonjourSearchFinished == true) {
                        Log.i("HttpUtil", "开始获取搜索到bonjour打印机");
                        mIxteMexDevicesPresenter.getSearchBonjourPrinterDevice();
                        Log.i("HttpUtil", "mBonjourPrinterList: " + CommonVariables.gBonjourPrinterName + "gPrinterBonjourIdentifier: " + CommonVariables.gPrinterBonjourIdentifier);
                        // Names, identifiers and addresses are read at the same index, so these
                        // lists are treated as parallel.
                        if (CommonVariables.gBonjourPrinterName.size() != 0 && CommonVariables.gPrinterBonjourIdentifier.size() != 0) {
                            int size = CommonVariables.gBonjourPrinterName.size();
                            for (int index = 0; index < size; index++) {
                                Log.i("HttpUtil", "mBonjourPrinterList" + index + ": " + CommonVariables.gBonjourPrinterName.get(index));
                                Log.i("HttpUtil", "gPrinterBonjourIdentifier" + index + ": " + CommonVariables.gPrinterBonjourIdentifier.get(index));
                                if (CommonVariables.gBonjourName.equals(CommonVariables.gPrinterBonjourIdentifier.get(index))) {
                                    CommonVariables.gCurrentSSID = CommonVariables.gBonjourPrinterName.get(index);
                                    CommonVariables.gAPPCurrentSSID = CommonVariables.gSystemCurrentSSID;
                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                    CommonVariables.gAPPCurrentUsePrinterConnectMode = 0;
                                    CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;
                                    CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.gBonjourPrinterName.get(index);
                                    CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.gBonjourPrinterIp.get(index);
                                    mDeviceInfo.writeInfoConfigFile(ActivityFuncFax.this);
                                    Log.i("HttpUtil", "gAPPCurrentUsePrinterIPOrMAC: " + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                                    new updateAPPCurrentUsePrinterConnectStatus().start();
                                    return;
                                }
                            }
                            return;
                        }
                    }


                } else {
                    continue;
                }
                if (number > 1) {
                    Log.i("HttpUtil", "第" + number + "次搜索bonjour结束，停止搜索到bonjour打印机");
                    break;
                }
            }
        }
    }


    //连接wifi
    private class connectWIFIThread extends Thread {
        /**
         * Waits for the hotspot join result, checking every 500 ms up to 100 times, about 50 s.
         * Success runs ixteMexDevicesThread1 on this same thread. Failure or timeout posts code 2
         * and saves the printer as disconnected in mode 1 under the QR SSID.
         */
        @Override
        public void run() {
            super.run();
            try {
                int getConnectWIFICloseStatus_Count = 0;

                while (true) {
                    getConnectWIFICloseStatus_Count++;
                    Thread.sleep(500);

                    if (getConnectWIFIClose()) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:true" + ", getConnectWIFICloseStatus_Count:" + getConnectWIFICloseStatus_Count);
                        if (getConnectWIFIResult()) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接成功..." + "ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult());
                            mSearchingPrintDevicesBooleaan = true;
                            ixteMexDevicesThread1();
                            break;
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败..." + "ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult());
                            wifiSettingHandler.obtainMessage(2).sendToTarget();
                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                            mDeviceInfo.writeInfoConfigFile(ActivityFuncFax.this);
                            break;
                        }
                    } else if (getConnectWIFICloseStatus_Count >= 100) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败..." + "ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult() + ", getConnectWIFICloseStatus_Count:" + getConnectWIFICloseStatus_Count);
                        wifiSettingHandler.obtainMessage(2).sendToTarget();
                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                        CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                        CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                        CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                        mDeviceInfo.writeInfoConfigFile(ActivityFuncFax.this);
                        break;
                    }

                }
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }
    }


    /**
     * Spins without pausing until the hotspot join succeeds or fails; qRCodeWifiSSIDSuccess 2 ends
     * the thread. After 5 s it picks the next step. If the target network is the printer hotspot
     * itself, code 9 follows. Otherwise an HTTP GET decides: 0 gives code 7, while 1 or a negative
     * result asks for a password (code 6) or posts right away with the configuring dialog (code
     * 5). A result above 1 ends the thread with no message.
     */
    public class checkPrinterConnectedThread extends Thread {


        @Override
        public void run() {
            super.run();
            //等待 wifi已连接上 或者 打印机热点连接失败
            while (true) {
                if (CommonVariables.qRCodeWifiSSIDSuccess == 1 || getConnectWIFIResult()) {
                    break;
                }
                if (CommonVariables.qRCodeWifiSSIDSuccess == 2) {
                    Log.i("HttpUtil", "打印机热点連接失敗 ");
                    return;
                }

            }
            //成功
            try {
                sleep(5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("HttpUtil", "打印机热点连接成功 " + CommonVariables.qRCodeWifiSSIDSuccess);
            if (mWifiSSIDName.equals(CommonVariables.qRCodeWifiSSID)) {
                wifiSettingHandler.sendEmptyMessage(9);
            } else {
                HttpUtil httpUtil = new HttpUtil();
                Log.i("HttpUtil", "发送get请求");
                int getResult = httpUtil.httpGetrRequest(mWifiSSIDName);
                if (getResult >= 0) {
                    if (getResult == 0) {
                        Log.i("HttpUtil", "打印机与手机连接过的WiFi不一致");
                        wifiSettingHandler.sendEmptyMessage(7);
                    } else if (getResult == 1) {
                        Log.i("HttpUtil", "启动发送配网密码线程 ");
                        if (mConnectedWifiHasPassword) {
                            wifiSettingHandler.sendEmptyMessage(6);
                        } else {
                            new httpPostThread().start();
                            wifiSettingHandler.sendEmptyMessage(5);
                        }
                    }
                } else {
                    //执行线程发送的密码
                    Log.i("HttpUtil", "启动发送配网密码线程 ");
                    if (mConnectedWifiHasPassword) {
                        wifiSettingHandler.sendEmptyMessage(6);
                    } else {
                        new httpPostThread().start();
                        wifiSettingHandler.sendEmptyMessage(5);
                    }
                }
            }
        }
    }

    /**
     * Polls the printer every 3 s after an initial 1.5 s. From the second try on, a phone that is
     * no longer on the printer hotspot is reconnected to it. Result 1 gives success code 4; more
     * than six tries or a result of -2 gives failure code 8, so at most seven requests, about 22.5
     * s plus request time.
     */
    public class httpGetThread extends Thread {
        @Override
        public void run() {
            try {
                super.run();
                //线程睡1.5秒
                sleep(1500);
                HttpUtil httpUtil = new HttpUtil();
                int getResult = -2;
                int getNum = 0;
                while (true) {
                    //线程睡3秒
                    sleep(3000);
                    getNum++;
                    Log.i("HttpUtil", "第" + getNum + "次get请求");
                    getResult = httpUtil.httpGetrRequest(mWifiSSIDName);
                    if (!CommonVariables.gSystemCurrentSSID.equals(CommonVariables.qRCodeWifiSSID)&&getNum>1) {
                        Log.i("HttpUtil", "配网失败,未能成功切换会打印机热点");
                        mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                    }
                    if (getResult == 1) {
                        Log.i("HttpUtil", "配网成功");
                        wifiSettingHandler.sendEmptyMessage(4);

                        //线程睡两秒
                        sleep(2000);
                        break;
                    }
                    //请求超过6次或get值为-2时退出
                    if (getNum > 6 || getResult == -2) {
                        Log.i("HttpUtil", "配网失败");
                        wifiSettingHandler.sendEmptyMessage(8);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends the target network name, its cipher type and the Base64 password to the printer. An
     * open network sends an empty password with cipher "0". Base64.DEFAULT ends the encoded text
     * with a line break. A 200 reply starts httpGetThread after 1 s to watch the result; any other
     * reply shows failure code 8.
     */
    public class httpPostThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                String postResult;
                String mSecMode;

                PTWifiManager ptWifiManager = new PTWifiManager(getApplicationContext());
                mSecMode = ptWifiManager.getCipherType(ActivityFuncFax.this, mWifiSSIDName);

                Log.i("HttpUtil", "mSecMode :" + mSecMode);

                HttpUtil httpUtil = new HttpUtil();
                String step = "link";
                String uuid = "abcde";

                String password;
                String needCheckPerm = "yes";
                String addNewWifi = "0";
                Log.i("HttpUtil", "进入发送配网密码线程 ");
                //如果已连接的WiFi是有密码的,则从输入框中重新获取
                if (mConnectedWifiHasPassword) {
                    passStr = mWifiPass.getText().toString();
                    password = new String(Base64.encode(passStr.getBytes(), Base64.DEFAULT));
                } else {
                    password = new String(Base64.encode("".getBytes(), Base64.DEFAULT));
                    mSecMode = "0";
                }
                postResult = String.valueOf(httpUtil.httpPostRequest(uuid, step, mWifiSSIDName, mSecMode, password, needCheckPerm, addNewWifi));


                if (postResult.equals("200")) {
                    Log.i("HttpUtil", "开始get请求 ");
                    sleep(1000);
                    new httpGetThread().start();
                } else {
                    //密码发送失败
                    Log.i("HttpUtil", "postResult :" + postResult);
                    wifiSettingHandler.sendEmptyMessage(8);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reports success (code 4) after 3 s without any HTTP exchange; code 13 uses this when the
     * entered network name is unchanged.
     */
    public class SleepThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {

                sleep(3000);
                wifiSettingHandler.sendEmptyMessage(4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }               // 定时器对象。

    /**
     * Turns Wi-Fi on and waits up to 8 s, checking once a second. On timeout, message 0 reports no
     * network, and if Wi-Fi is still disabled the search count is cleared. Otherwise it searches
     * and, when the printer list may be updated, clears the search state and redraws the status
     * bar.
     */
    public class ixteMexDevicesThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                PTWifiManager wifiManager = new PTWifiManager(getApplicationContext());
                wifiManager.openDeviceWIFI();

                // 等待到"mWifiManager.getWifiState()==3"(Wifi已开启)为止，最多等待8秒钟。
                try {
                    int i=0;
                    while(true){
                        Thread.sleep(1000);// 睡眠1秒，然后再查询当前Wifi的状态。
                        wifiManager.getWifiState();
                        i++;

                        if(CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                        }
                        else if(CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                        }
                        else if(CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                        }
                        else if(CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                            //表示Wifi已经打开了，可以退出while循环了。
                            break;
                        }
                        // 如果第8秒后，还是没有达到mWifiManager.getWifiState()==3的状态，退出循环，并关闭打印机设备搜索对话框.
                        if(i >= 8){
                            // 直接退出循环.
                            mSearchingPrintDevicesBooleaan = false;
                            // 触发Handler更新UI.
                            showAlertDialogHandler.sendEmptyMessage(0);

                            // 如果是因为Wifi没有被打开而退出的循环,直接结束本线程.
                            if(CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED){
                                // 清除Wifi开启的计数器.
                                CommonVariables.gSearchingPrintDevicesCount = 0;
                                if(timer != null){
                                    // 先把已定义的旧的timer清楚掉
                                    timer.cancel();
                                    timer = null;
                                }
                                // 让开启WIFI的进度画面自然消失.
                                CommonVariables.gSearchingPrintTime = 11000L;
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    e.printStackTrace();
                    return;
                }

                // 执行打印机设备搜索.
                IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());

                // 判断当前是否需要启动搜索Bonjour打印机设备.
                if(IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices() == true){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前SSID:" + CommonVariables.gSystemCurrentSSID + ", 需要启动搜索Bonjour打印机设备");
                    // 执行搜索Bonjour打印机设备.
                    mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
                }

                // 执行搜索Wifi打印机设备.
                mIxteMexDevicesPresenter.searchSoftAPPrinterDevices();

                // 标记打印机设备搜索已结束.
                ixteMexDevicesBoolean = false;

                while(ixteMexDevicesBoolean){
                    // 防止该函数的搜索打印机操作未结束,而执行下面的打印机设备列表更新操作.
                }

                // 判断是否可以更新搜索Wifi打印机设备UI控件.
                if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null) == true){

                    mSearchingPrintDevicesBooleaan = false;

                    // 清除Wifi开启的计数器.
                    CommonVariables.gSearchingPrintDevicesCount = 0;

                    // 搜索结束,更新UI界面.
                    updateUIHandler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps gAPPCurrentUsePrinterConnectStatus current while this screen is on top and USB is off.
     * Each round replaces the quotes in the system SSID with spaces and trims it, then checks the
     * connection mode. Wi-Fi Direct (mode 2) counts as connected and is rechecked every 30 s. On
     * the printer's network, mode 1 follows the SSID's COMPLETED state every 5 s and mode 0 probes
     * the printer address every 3 s. On any other network the printer is marked disconnected every
     * 2 s. onRestart starts one of these threads without checking isUpdatePrinterStatusThreadOpen.
     */
    public class updateAPPCurrentUsePrinterConnectStatus extends Thread{

        @Override
        public void run() {
            super.run();

            try{
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
                boolean isReturn = false;

                isUpdatePrinterStatusThreadOpen = true;

                while(true){
                    // 判断当前屏幕的UI是否为Fax
                    if(CommonVariables.gAPPCurrentRunningUI != "ActivityFuncFax"){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "退出来自->ActivityFuncFax 的'更新打印机连接状态(updateAPPCurrentUsePrinterConnectStatus)'线程");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
                        isUpdatePrinterStatusThreadOpen = false;
                        isReturn = true;
                    }
                    // 判断USB打印机
                    else if(CommonVariables.gUSBPrintUsingStates){
                        isUpdatePrinterStatusThreadOpen = false;
                        isReturn = true;
                    }
                    else{

                        // wifi打印机连接状态.
                        CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.replace('\"', ' ').trim();

                        if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                            // WFD模式下视为保持连接,只进行等待.
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");

                            // 设置线程等待.
                            Thread.sleep(30000);

                        }else if(CommonVariables.gAPPCurrentSSID != null && CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)){
                            // 非WFD模式的下，判断当前打印机的连接状态是否准确.
                            if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 1){
                                // Hotspot mode: connected exactly while the system reports the
                                // SSID as COMPLETED.
                                if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())){
                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                }else{
                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                }

                                // 判断是否可以更新搜索Wifi打印机设备UI控件.
                                if(mSearchingPrintDevicesBooleaan == false){
                                    // 可以更新搜索打印机设备UI界面.
                                    updateUIHandler.sendEmptyMessage(0);
                                }

                                // 设置线程等待.
                                Thread.sleep(5000);

                            }else if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 0){
                                IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", mIxteMexDevicesPresenter:" + mIxteMexDevicesPresenter);
                                if(CommonVariables.gAPPCurrentUsePrinterIPOrMAC != null && CommonVariables.gAPPCurrentUsePrinterIPOrMAC.length() > 0 ){
                                    // Mode 0 asks the printer itself at its address; with an empty
                                    // address the status is left unchanged.
                                    if(mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC) == true){
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功(gAPPCurrentUsePrinterConnectStatus:" + CommonVariables.gAPPCurrentUsePrinterConnectStatus);
                                    }else{
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:已断开连接(gAPPCurrentUsePrinterConnectStatus:" + CommonVariables.gAPPCurrentUsePrinterConnectStatus);
                                    }
                                }

                                // 判断是否可以更新搜索Wifi打印机设备UI控件.
                                if(mSearchingPrintDevicesBooleaan == false){
                                    // 可以更新搜索打印机设备UI界面.
                                    updateUIHandler.sendEmptyMessage(0);
                                }

                                // 设置线程等待.
                                Thread.sleep(3000);
                            }
                        }else{
                            if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");
                                // 设置线程等待.
                                Thread.sleep(30000);
                            }else{
                                // 打印机断开连接.
                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;

                                // 判断是否可以更新搜索Wifi打印机设备UI控件.
                                if(mSearchingPrintDevicesBooleaan == false){
                                    // 可以更新搜索打印机设备UI界面.
                                    updateUIHandler.sendEmptyMessage(0);
                                }

                                // 设置线程等待.
                                Thread.sleep(2000);
                            }
                        }
                    }

                    if(isReturn == true)
                        break;
                }

            }catch (Exception ex){
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                ex.printStackTrace();
            }
        }

    }
	/**
	 * Polls mFaxResult once a second. A negative value cancels the dialog; a positive value sets
	 * 100 and cancels it after 1 s. Meanwhile the progress equals the elapsed seconds, capped at
	 * 90, so it shows 30 after 30 s.
	 */
	private class setPrintProgressDialogThread extends Thread{
		@Override
		public void run() {
			super.run();
			try{
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
				int iCount = 0;
			    while(true){
			    	if(mFaxResult < 0){
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "传真失败, (正常)Exit...");
					    mFaxProgressDialog.cancel();
						break;
					}
					
					if(mFaxResult > 0){
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "传真成功, (正常)Exit...");
						mFaxProgressDialog.setProgress(100);
					    Thread.sleep(1000);
					    mFaxProgressDialog.cancel();
						break;
					}
					Thread.sleep(1000);
					iCount++;
					if(iCount <= 90){
					    mFaxProgressDialog.setProgress(iCount);
					}
			    }
			  
			    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...");
				return;
			}catch (Exception e) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)Exit...");
				e.printStackTrace();
			}
			
		}
	}
	
	/**
	 * Sets CommonVariables.printerSeries: from the printer name in mode 0, fixed to 4 in mode 1.
	 * The remaining steps only log which series group applies.
	 */
	private class faxThread extends Thread{
		@Override
		public void run() {
			super.run();
			
			try{
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
				FaxPresenter faxPresenter = new FaxPresenter();
				String printIPAddress = CommonVariables.gAPPCurrentUsePrinterIPOrMAC;
						
				String faxAreaName = mFaxAreaBtn.getText().toString();
				
				// 0: WIFI_MODE, 1: SOFT_AP_MODE
				if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 0){
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"gAPPCurrentUsePrinterConnectMode:WIFI_MODE， CommonVariables.gAPPCurrentUsePrinterName:"+CommonVariables.gAPPCurrentUsePrinterName);
					CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
				}
				else  if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 1){
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"gAPPCurrentUsePrinterConnectMode:SOFT_AP_MODE");
					CommonVariables.printerSeries = 4;
				}
				
				if(CommonVariables.printerSeries == 1 || CommonVariables.printerSeries == 2){
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonGlobalData.printerSeries:FB_M_GDI/ADF_M_GDI");
				}
				else if(CommonVariables.printerSeries == 3 
						|| CommonVariables.printerSeries == 4
						|| CommonVariables.printerSeries == 8
						|| CommonVariables.printerSeries == 7
						|| CommonVariables.printerSeries == 5
						|| CommonVariables.printerSeries == 6)
						
				{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonGlobalData.printerSeries:FB_C_GDI/ADF_C_GDI/SFP_C_GDI/DIRECT/GDI");					
				}

				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...");
			}catch (Exception e) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)Exit...");
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Gallery adapter over gPrintFaxPreviewJobPath. It also updates the shared current-position
	 * globals that the touch and checkbox code read.
	 */
	public class ImageAdapter extends BaseAdapter {
  		private Context mContext;

  		public ImageAdapter(Context context) {
  			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
  			mContext = context;
  			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
  		}

  		/**
  		 * Document printing reports Integer.MAX_VALUE items; getView handles positions past the
  		 * real list and the selection listener ignores them. Other sources report the real page
  		 * count.
  		 */
  		public int getCount() {
  			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
			if(CommonVariables.isStartUpDocumentPrint){
				int iTmp = Integer.MAX_VALUE;
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"从文档打印 进入, 预览图片数(getCount)为:"+iTmp);
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
				return Integer.MAX_VALUE;
			}
			else{
			    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "从相册打印／网页打印／拍照打印/应用外查看文档 进入, 预览图片数(getCount)为:"+CommonVariables.gPrintFaxPreviewJobPath.size());
			    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
				return CommonVariables.gPrintFaxPreviewJobPath.size();
			}
		}
  		
  		
  		/**
  		 * Items are identified by their position only.
  		 */
  		public Object getItem(int position) {
  			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"position:"+position);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
  			return position;
  		}
  		

  		public long getItemId(int position) {
  			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"position:"+position);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
  			return position;
  		}
  		
  		/**
  		 * Builds a new ImageView on every call without reusing convertView. A position inside the
  		 * list shows that page and updates the current position and path. A position past the
  		 * list, when the screen was not opened from another app, moves currentPrivewFilePosition
  		 * one step in the last swipe direction and shows that page. Returns null if decoding
  		 * throws.
  		 */
  		public View getView(int position, View convertView, ViewGroup parent) {
  			try{
  				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
  			    
  				// Recorded so the checkbox listener knows which page is shown.
  				mPosition = position;
  				
  				ImageView imageView = new ImageView(mContext);

				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"ljd2_CommonVariables.currentPosition:"+CommonVariables.currentPosition+", CommonVariables.gPrintFaxPreviewJobPath.size:"+CommonVariables.gPrintFaxPreviewJobPath.size());
				// Keeps currentPosition and currentMyImageViewPath on the path at the requested
				// position whenever it lies inside the list.
				if(CommonVariables.gPrintFaxPreviewJobPath.size() > 0){
		    		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"position:"+position+", CommonVariables.gPrintFaxPreviewJobPath.size()>0(size:"+CommonVariables.gPrintFaxPreviewJobPath.size()+")");
		    		if(position >= CommonVariables.gPrintFaxPreviewJobPath.size()){
		    			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"position:"+position+", CommonVariables.gPrintFaxPreviewJobPath.size:"+CommonVariables.gPrintFaxPreviewJobPath.size());
		    			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"position:"+position+", CommonVariables.gPrintFaxPreviewJobPath.size:"+CommonVariables.gPrintFaxPreviewJobPath.size());
		    		}
		    		else{
		    			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"position:"+position+", CommonVariables.currentPosition:"+CommonVariables.currentPosition+", CommonVariables.currentMyImageViewPath:"+CommonVariables.currentMyImageViewPath);
			    		if(CommonVariables.gPrintFaxPreviewJobPath.size() == 1){
			    			CommonVariables.currentPosition = position;
			    			CommonVariables.currentMyImageViewPath = CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPosition);
			    		}
			    		else{
			    			CommonVariables.currentPosition = position;
			    			CommonVariables.currentMyImageViewPath = CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPosition);
			    		}
		    		}  
		    	}
				else{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"ljd2_CommonVariables.currentPosition:"+CommonVariables.currentPosition+", CommonVariables.gPrintFaxPreviewJobPath.size:"+CommonVariables.gPrintFaxPreviewJobPath.size());
				}
				
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);				
				// Inside the list: this position becomes the current preview page and is decoded
				// with getImageBitmapFromFax, the same loader SaveCfgandSendJob uses.
				if(CommonVariables.gPrintFaxPreviewJobPath.size() > position){
					CommonVariables.currentPrivewFilePosition = position;
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "(小于) size:"+CommonVariables.gPrintFaxPreviewJobPath.size()+", position:"+position+", CommonVariables.currentPrivewFilePosition:"+CommonVariables.currentPrivewFilePosition);
					
					if(CommonVariables.gPrintFaxPreviewJobPath.size() > 0){
						try{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Call getImageBitmap() 预览图片加载--计时开始...");
							Date dBefore = new Date(System.currentTimeMillis());
							Bitmap bitmap = CommonFunction.getImageBitmapFromFax(CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPrivewFilePosition));
							imageView.setImageBitmap(bitmap);
							
							Date dAfter = new Date(System.currentTimeMillis());
					        long diff = dAfter.getTime() - dBefore.getTime();
					        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Call getImageBitmap() 预览图片加载(加载时间:" + diff +" 毫秒 计时结束...");
						}catch (Exception e){
							return null;
						}
					}
					else{
						imageView.setImageBitmap(CommonVariables.gPrintFaxPreviewJobBitmap.get(CommonVariables.currentPrivewFilePosition));
					}
					
					imageView.setLayoutParams(new Gallery.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
					imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				}
				// When opened from another app, the view is returned without image or layout params
				else if(!CommonVariables.gIsJumpFromOutsideApp){
					// Past the list: a left swipe moves forward one page while one remains, and a
					// right swipe moves back one page while above 0.
					if(CommonVariables.currentMotionEvent.equals(CommonEnum.MotionEvent.LEFT.toString())){
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"LEFT向左滑时，图片下标加大，向后看图片");
						if(CommonVariables.gPrintFaxPreviewJobPath.size() > position){
							CommonVariables.currentPrivewFilePosition = position;
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);
						}
						else if((CommonVariables.gPrintFaxPreviewJobPath.size() - 1) > CommonVariables.currentPrivewFilePosition){
							CommonVariables.currentPrivewFilePosition++;
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);
						}
						else{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);
						}
					}
					else if(CommonVariables.currentMotionEvent.equals(CommonEnum.MotionEvent.RIGHT.toString())){
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+">RIGHT向右滑时，图片下标减少，向前看图片");
						if(CommonVariables.gPrintFaxPreviewJobPath.size() > position){
							CommonVariables.currentPrivewFilePosition = position;
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);
						}
						else if(CommonVariables.currentPrivewFilePosition > 0){
							CommonVariables.currentPrivewFilePosition--;
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);
						}
						else if(CommonVariables.currentPrivewFilePosition == 0){
							CommonVariables.currentPrivewFilePosition = 0;
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);
						}
					}
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "(大于) size:"+CommonVariables.gPrintFaxPreviewJobPath.size()+", position:"+position+"CommonVariables.currentPrivewFilePosition:"+CommonVariables.currentPrivewFilePosition);										
					
					// Past the list, the page is decoded with getImageBitmap rather than
					// getImageBitmapFromFax.
					if(CommonVariables.gPrintFaxPreviewJobPath.size() > 0){
						try{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Call getImageBitmap() 预览图片加载--计时开始...");
							Date dBefore = new Date(System.currentTimeMillis());
							Bitmap bitmap = CommonFunction.getImageBitmap(CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPrivewFilePosition));
							imageView.setImageBitmap(bitmap);
							
							Date dAfter = new Date(System.currentTimeMillis());
					        long diff = dAfter.getTime() - dBefore.getTime();
					        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Call getImageBitmap() 预览图片加载(加载时间:" + diff +" 毫秒 计时结束...");
						}catch (Exception e){
							return null;
						}
					}
					else{
						imageView.setImageBitmap(CommonVariables.gPrintFaxPreviewJobBitmap.get(CommonVariables.currentPrivewFilePosition));
					}
					
					imageView.setLayoutParams(new Gallery.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
					imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				}
				
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)End...");

				// Every view built saves the drawer range again, so mStartPage and mEndPage follow
				// the fields.
				saveFaxVariables();
				return imageView;
			}catch(Exception e){
				e.printStackTrace();
				return null;
			}
  		}
  	}
	
	/**
	 * Advances the bar on each tick while the bar is below iPosition and iPosition is in 0..99: by
	 * 2 up to 40, then by 1. With iPosition at 60, 21 ticks reach 42 and 18 more reach 60, 39
	 * ticks or about 58.5 s at 1.5 s each. At iPosition 100 it stops, leaving the final 100 to
	 * code 21.
	 */
	class FaxJobTimerSynTaskClass extends TimerTask{
		@Override
		public void run() {
			if(iPosition < 100 && iPosition >= 0 && iPosition > iSendFaxJobProgressValue){
				if(iSendFaxJobProgressValue <= 40){
					iSendFaxJobProgressValue+=2;
				}
				else{
					iSendFaxJobProgressValue++;
				}
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"调用FaxVariables.faxHandler, FaxVariables.FaxHandlerMsgEnum.MSG_UPDATE_PROFRESS_SENDFAXJOB, 更新传真作业 发送进度.");
				// 23: update send-fax-job progress message
				FaxVariables.faxHandler.obtainMessage(23, iSendFaxJobProgressValue, 0).sendToTarget();
			}
			
		}
	}

    /**
     * UI-thread messages for the start button and the page indicator: 0 refreshes "page/total", 1
     * disables the button, 2 enables it, and 5 restores its start text and dark style.
     */
    private class handler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    page_indicator_tv.setText(mCurrentFaxPreviewPage + "/" + CommonVariables.gPrintFaxPreviewJobPath.size());
                    break;
                case 1:
                    mStartFaxButton.setEnabled(false);
                    break;
                case 2:
                    mStartFaxButton.setEnabled(true);
                    break;
                case 5:
                    mStartFaxButton.setText(R.string.activity_func_fax_start);
                    mStartFaxButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
                    mStartFaxButton.setBackground(getResources().getDrawable(R.drawable.common_dark_radius6dp_background));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Dialog steps of printer Wi-Fi setup: 1 connected, 2 hotspot join failed, 3 connecting, 4
     * setup succeeded, 5 configuring, 6 password entry, 7 printer and phone on different networks,
     * 8 setup failed, 9 the network to configure is the printer hotspot itself, 13 password entry
     * after a scan.
     */
    public class HanderNew extends Handler {
        AlertDialog.Builder builder4;
        /**
         * Holds the configuring dialog from code 5 so that codes 4, 6, 8 and 13 can close it.
         */
        AlertDialog dialog4;
        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:							//连接成功
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->1), 连接成功");
                    // Closes the connecting dialog that code 3 opened; with request code 0 the
                    // setup ends here.
                    mQRWifidirectDialog.dismiss();
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    if (mRequestCode == 0) CommonVariables.gIsSettingPrinterWifi = false;
                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->1), 连接成功, APP当前使用打印机连接状态(CommonVariables.gAPPCurrentUsePrinterConnectStatus):true");
                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                        setPrinterName();
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->1), 连接成功, APP当前使用打印机连接状态(CommonVariables.gAPPCurrentUsePrinterConnectStatus):false");
                        updateUIHandler.sendEmptyMessage(0);
                    }
                    break;
                case 2:							//连接失败
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->2), 连接失败");
                    // Marks the join as failed so checkPrinterConnectedThread stops. The dialog
                    // then offers cancel, the system Wi-Fi settings, or a retry that repeats the
                    // join through connectWIFIThread.
                    CommonVariables.qRCodeWifiSSIDSuccess = 2;
                    mQRWifidirectDialog.dismiss();
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    CommonVariables.gConnectedToast = false;
                    LayoutInflater inflater = LayoutInflater.from(ActivityFuncFax.this);
                    final View view = inflater.inflate(R.layout.connect_ap_fail_dialog, null);
                    Button btn = (Button) view.findViewById(R.id.popup_window_cancel_btn);
                    TextView tv = (TextView) view.findViewById(R.id.textView0);
                    TextView tv1 = (TextView) view.findViewById(R.id.textView00);
                    Button btn2 = (Button) view.findViewById(R.id.popup_window_connect_btn);
                    tv.setText(getString(R.string.setting_wifi_connect_ap_fail) + "\n" + "(" + CommonVariables.qRCodeWifiSSID + ")");
                    CommonVariables.gConnectedToast = false;
                    final Dialog dialog2 = new AlertDialog.Builder(ActivityFuncFax.this).setView(view).setCancelable(false).create();
                    dialog2.show();
                    btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog2.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });
                    tv1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            //启动系统Wi-Fi设置界面
                            Intent intent1 = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                            ActivityFuncFax.this.startActivity(intent1);
                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog2.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            wifiSettingHandler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                            new connectWIFIThread().start();
                        }
                    });
                    break;
                case 3:
                    // gIsShowQRWifidirectDialog keeps a second connecting dialog from stacking on
                    // the first.
                    if (!CommonVariables.gIsShowQRWifidirectDialog) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未检测到'正在连接提示框'，需要弹出.");
                        CommonVariables.gIsShowQRWifidirectDialog = true;
                        LayoutInflater inflater1 = LayoutInflater.from(ActivityFuncFax.this);
                        final View view1 = inflater1.inflate(R.layout.connect_ap_dialog, null);
                        TextView tv3 = (TextView) view1.findViewById(R.id.connect_ap_content);
                        tv3.setText(getString(R.string.activity_printer_list_popup_connecting) + "..." + "\n" + CommonVariables.qRCodeWifiSSID);
                        SimpleDraweeView mPrinterStatus01DraweeView = (SimpleDraweeView) view1.findViewById(R.id.connect_ap_waiting);
                        DraweeController draweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse("res://" + getPackageName() + "/2131230896")).build();
                        mPrinterStatus01DraweeView.setController(draweeController);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->3), 弹出提示框:正在连接, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(ActivityFuncFax.this);
                        builder1.setView(view1).setCancelable(false);
                        mQRWifidirectDialog = builder1.create();
                        mQRWifidirectDialog.show();
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "检测到'正在连接提示框'，不需要弹出.");
                    }
                    break;
                case 4:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->4), 弹出提示框:配网成功, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                    if (dialog4 != null) dialog4.dismiss();
                    if (mQRWifidirectDialog != null) {
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    // Setup done. With request code 1 the phone switches back to its own network
                    // using passStr, then either searches for the printer by its announced name
                    // or, when gBonjourName is null, tells the user to search by hand. A countdown
                    // success dialog follows in every case.
                    CommonVariables.gIsSettingPrinterWifi = false;
                    //扫描配网
                    if (mRequestCode == 1) {
                        CommonFunction.exchangeWifiBeforeStartApp();
                        mIxteMexDevicesPresenter.wifiConnect(mWifiSSIDName, passStr);
                        if (CommonVariables.gBonjourName != null) {
                            new updateBonjourStatusThread().start();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                            builder.setMessage("您的固件版本不支持自动连接station，请升级固件，点击确定后，需要确认手机连接到之前配网的路由器，然后手动进行搜索打印机操作, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog)
                                    .setCancelable(false)
                                    .setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }

                    View successView = LayoutInflater.from(ActivityFuncFax.this).inflate(R.layout.seting_printer_to_wifi_success_dia, null);
                    TextView timeTV = (TextView) successView.findViewById(R.id.printer_to_wifi_success_dia_timer);
                    TextView titleTV = (TextView) successView.findViewById(R.id.printer_to_wifi_success_dia_title);
                    TextView contentTV = (TextView) successView.findViewById(R.id.printer_to_wifi_success_dia_content);
                    Button sureBtn = (Button) successView.findViewById(R.id.printer_to_wifi_success_dia_sure);
                    contentTV.setText(getString(R.string.msg_setting_case4_content_1) + mWifiSSIDName + getString(R.string.msg_setting_case4_content_2));
                    CommonFunction.showTimeCounterDia(new AlertDialog.Builder(ActivityFuncFax.this), timeTV, successView);
                    break;
                case 5:
                    // Configuring dialog, kept in dialog4 and closed by the next result code.
                    LayoutInflater inflater2 = LayoutInflater.from(ActivityFuncFax.this);
                    View view2 = inflater2.inflate(R.layout.connect_ap_dialog, null);
                    TextView tv2 = (TextView) view2.findViewById(R.id.connect_ap_content);
                    tv2.setText(getString(R.string.msg_setting_case5_content_1) + "\n" + getString(R.string.setting_wifi_tip_content1) + mWifiSSIDName + getString(R.string.setting_wifi_tip_content2));
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->5), 弹出提示框:配置中, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(ActivityFuncFax.this);
                    builder2.setView(view2);
                    builder2.setCancelable(false);
                    dialog4 = builder2.create();
                    dialog4.show();
                    break;
                case 6:
                    // Password entry, shown once per gIsShowDialog. Continue stores the SSID,
                    // which the user may have edited, posts the credentials through httpPostThread
                    // and shows the configuring dialog. Cancel ends the setup.
                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框未弹出--->gIsShowDialog:false)");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->6), 弹出提示框:WiFi信息填写, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                        if (dialog4 != null) dialog4.dismiss();
                        View view3 = LayoutInflater.from(ActivityFuncFax.this).inflate(R.layout.setting_wifi_dialog, null);
                        mWifiSSID = (EditText) view3.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) view3.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) view3.findViewById(R.id.wifi_checkbox);
                        mGoOn = (TextView) view3.findViewById(R.id.go_on);
                        TextView tv02 = (TextView) view3.findViewById(R.id.cancle_tv);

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
                        final Dialog dialog6 = new AlertDialog.Builder(ActivityFuncFax.this).setView(view3).setCancelable(false).create();
                        dialog6.show();
                        mGoOn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog6.dismiss();
                                mWifiSSIDName = mWifiSSID.getText().toString();
                                new httpPostThread().start(); //http post 线程
                                wifiSettingHandler.sendEmptyMessage(5);
                            }
                        });
                        tv02.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog6.dismiss();
                                CommonVariables.gIsSettingPrinterWifi = false;
                            }
                        });
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;
                case 7:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->7), 弹出提示框:打印机手机连接WiFi不一致, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                    // Different networks: OK continues with password entry, or with a direct post
                    // for an open network; cancel ends the setup.
                    new AlertDialog.Builder(ActivityFuncFax.this)
                            .setMessage(getString(R.string.msg_setting_case4_content_1) + CommonVariables.gPrinterConnectedSSID + getString(R.string.msg_setting_case4_content_2) + getString(R.string.msg_setting_case7_content_1) + mWifiSSIDName + getString(R.string.msg_setting_case4_content_2) + getString(R.string.msg_setting_case7_content_2))
                            .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            })
                            .setPositiveButton(getString(R.string.msg_sure), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    if (mConnectedWifiHasPassword) {
                                        wifiSettingHandler.sendEmptyMessage(6);     //输入密码
                                    } else {
                                        new httpPostThread().start();               //http post 线程
                                        wifiSettingHandler.sendEmptyMessage(5);
                                    }
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show();
                    break;
                case 8:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->8), 弹出提示框:配网失败, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                    // Failure: the retry rejoins the hotspot and restarts both connectWIFIThread
                    // and checkPrinterConnectedThread.
                    if (dialog4 != null) dialog4.dismiss();
                    LayoutInflater inflater3 = LayoutInflater.from(ActivityFuncFax.this);
                    View view4 = inflater3.inflate(R.layout.seting_printer_to_wifi_fail_dia, null);
                    TextView tips1TV = (TextView) view4.findViewById(R.id.printer_to_wifi_fail_dia_tips1);
                    TextView tips2TV = (TextView) view4.findViewById(R.id.printer_to_wifi_fail_dia_tips2);
                    Button cancleBtn = (Button) view4.findViewById(R.id.printer_to_wifi_fail_dia_cancle_btn);
                    Button redoBtn = (Button) view4.findViewById(R.id.printer_to_wifi_fail_dia_redo_btn);
                    final AlertDialog dia = new AlertDialog.Builder(ActivityFuncFax.this).setCancelable(false).setView(view4).create();
                    dia.show();
                    tips1TV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tips2TV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    cancleBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dia.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });
                    redoBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dia.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            wifiSettingHandler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                            new connectWIFIThread().start();
                            new checkPrinterConnectedThread().start();
                        }
                    });
                    break;
                case 9:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->9), 弹出提示框:手机连接热点为配置打印机自身热点提示, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                    // Only the scan-to-configure flow (request code 1) had a connecting dialog to
                    // close, and only that flow can retry here.
                    if (mRequestCode == 1) {
                        if (mQRWifidirectDialog != null) {
                            mQRWifidirectDialog.cancel();
                            CommonVariables.gIsShowQRWifidirectDialog = false;
                        }
                    }
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(ActivityFuncFax.this);
                    LayoutInflater inflater4 = LayoutInflater.from(ActivityFuncFax.this);
                    View view5 = inflater4.inflate(R.layout.setting_printer_to_wifi_same_fail_dia, null);
                    TextView tv5 = (TextView) view5.findViewById(R.id.go_to_setting);
                    ImageView iv = (ImageView) view5.findViewById(R.id.tip_arrow);
                    builder5.setView(view5)
                            .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            })
                            .setCancelable(false)
                            .setPositiveButton(R.string.msg_redo, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    //扫描配网
                                    if (mRequestCode == 1) {
                                        setConnectWIFIClose(false);
                                        setConnectWIFIResult(false);
                                        CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                        wifiSettingHandler.sendEmptyMessage(3);
                                        mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
                                        CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                        mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                        new connectWIFIThread().start();
                                        Log.i("HttpUtil", "进入判断打印机是否连接成功 ");
                                        new checkPrinterConnectedThread().start();
                                    }
                                }
                            })
                            .create()
                            .show();
                    tv5.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);     //添加下划线
                    tv5.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            //启动系统Wi-Fi设置界面
                            Intent intent1 = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent1);
                        }
                    });

                    iv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            //启动系统Wi-Fi设置界面
                            Intent intent1 = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent1);
                        }
                    });
                    break;
                case 13:
                    //扫一扫配网，填写WiFi信息
                    if (!CommonVariables.gIsShowDialog) {
                        // Works like code 6, except that an unchanged SSID skips the HTTP post and
                        // SleepThread reports success after 3 s.
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->9), 弹出提示框:WiFi信息填写, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                        if (dialog4 != null) dialog4.dismiss();
                        View view13 = LayoutInflater.from(ActivityFuncFax.this).inflate(R.layout.setting_wifi_dialog, null);
                        mWifiSSID = (EditText) view13.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) view13.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) view13.findViewById(R.id.wifi_checkbox);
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
                        new AlertDialog.Builder(ActivityFuncFax.this)
                                .setView(view13)
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.msg_go_on), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (mWifiSSIDName.equals(mWifiSSID.getText().toString())) {
                                            wifiSettingHandler.sendEmptyMessage(5);
                                            new SleepThread().start();
                                        } else {
                                            mWifiSSIDName = mWifiSSID.getText().toString();
                                            new httpPostThread().start(); //http post 线程
                                            wifiSettingHandler.sendEmptyMessage(5);
                                        }
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancelScan_Title_Btn), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        CommonVariables.gIsSettingPrinterWifi = false;
                                    }
                                })
                                .create()
                                .show();
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;
                default:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->default)");
                    break;
            }
        }
    }

    /**
     * Status-bar painter, run on the UI thread. Message 0 picks the state from the globals;
     * message 2 shows the USB printer as connected.
     */
    public class UpdateUIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    // Connected: the disconnect counter resets, and the bar shows searching while
                    // a search is counted.
                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) { //current APP default print device is connected
                        CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;

                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                            //is searching printers
                            setPrinterStatus(PRINTER_STATUS_SEARCHING);
                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                            setPrinterName();
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, if(true)，"
                                    + " else(<=0), 不在搜索打印机, 打印机状态栏 不显示搜索打印机图标，并设置 显示连接成功，setPrinterStatus(PRINTER_STATUS_CONNECTED)");
                            setPrinterStatus(PRINTER_STATUS_CONNECTED);
                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                            setPrinterName();
                        }
                    } else {
                        // Not connected, with a printer name. Equal SSIDs in mode 1 or 2 show the
                        // known-but-disconnected state. Unrelated SSIDs show it at once. When one
                        // SSID contains the other, it shows on first entry, or otherwise only
                        // after more than 10 consecutive refreshes, that is, on the eleventh.
                        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
                            //compare the system's current SSID with the SSID the APP is using
                            if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gAPPCurrentSSID != null
                                    && !CommonVariables.gSystemCurrentSSID.isEmpty() && !CommonVariables.gAPPCurrentSSID.isEmpty()) {
                                if (CommonVariables.gSystemCurrentSSID.equals(CommonVariables.gAPPCurrentSSID) &&
                                        CommonVariables.gAPPCurrentUsePrinterConnectMode != 0) {
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                        if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                            setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                            setPrinterName();
                                        }
                                        else {
                                            setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                            setPrinterName();
                                        }
                                    } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                        if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                            setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                            setPrinterName();
                                        }
                                        else {
                                            setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                            setPrinterName();
                                        }
                                    }
                                } else {
                                    if (!CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)
                                            && !CommonVariables.gAPPCurrentSSID.contains(CommonVariables.gSystemCurrentSSID)) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "系统当前连接的SSID(gSystemCurrentSSID:" + CommonVariables.gSystemCurrentSSID + ")"
                                                + " != APP当前连接的SSID(gAPPCurrentSSID:" + CommonVariables.gAPPCurrentSSID + "), 打印机状态栏 显示 打印机已断开连接");
                                        setPrinterName();
                                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                    } else {
                                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                                            setPrinterName();
                                            setPrinterStatus(PRINTER_STATUS_SEARCHING);
                                            CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
                                        } else {
                                            CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency++;
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, else(false)，" + "if(!=null), if(!=null), 不在搜索打印机，断连频率为(gAPPCurrentUsePrinterDisconnectFrequency):" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency);
                                            if (CommonVariables.isFirstTimeEnterCurrentUI) {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, else(false)，" + "if(!=null), if(!=null), 属于从欢迎界面进入主界面, 打印机状态栏 显示 打印机已断开连接");
                                                setPrinterName();
                                                setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                            } else {
                                                if (CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency > 10) {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, else(false)，" + "if(!=null), if(!=null), 不属于从欢迎界面进入主界面，断连频率为(gAPPCurrentUsePrinterDisconnectFrequency >10), 打印机状态栏 显示 打印机已断开连接");
                                                    setPrinterName();
                                                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // With either SSID unknown, only mode 2 updates the bar here.
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                    if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        setPrinterName();
                                    }
                                    else {
                                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                        setPrinterName();
                                    }
                                }
                            }
                        } else {//CommonVariables.gAPPCurrentUsePrinterName == null
                            // No printer name: the bar shows searching while a search is on,
                            // otherwise the "add printer" label that the start button checks for.
                            if (mSearchingPrintDevicesBooleaan) {
                                setPrinterStatus(PRINTER_STATUS_SEARCHING);
                            }
                            else {
                                if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                                    setPrinterStatus(PRINTER_STATUS_SEARCHING);
                                }
                                else {
                                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                    mPrinterViewTextView.setText(getString(R.string.actionbar_add_printer));
                                }
                            }
                        }
                    }
                    // After the first pass the disconnect-counter rule applies instead of an
                    // immediate disconnect.
                    CommonVariables.isFirstTimeEnterCurrentUI = false;
                    break;
                }
                // The USB printer is shown as connected under its own name.
                case 2: {
                    setPrinterStatus(PRINTER_STATUS_CONNECTED);
                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                    mPrinterViewTextView.setText(CommonVariables.gUSBPrinterName);
                    break;
                }
                default:
                    break;
            }
        }
    }


    /**
     * Shows the alert dialogs of the fax screen, chosen by message code.
     * A dialog is only shown when the previous popup mode is not 1.
     */
    public class ShowAlertDialogHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // No network: the status falls back to not connected before the dialog gate.
                case 0:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.nonetwork_msg).toString() + "' 提示框.");
                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
                    if (CommonVariables.gAPP_AlertDialog_PopupModel != 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + " 弹出提示框.");
                        CommonVariables.gAPP_AlertDialog_PopupModel = 1;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                        builder.setTitle(getString(R.string.tips_msg).toString());
                        builder.setMessage(getString(R.string.nonetwork_msg).toString());
                        AlertDialog alert = builder.create();
                        alert.show();
                        alert.setCanceledOnTouchOutside(true);
                    }
                    break;

                // Missing coarse location permission, reported after a denial in
                // onRequestPermissionsResult.
                case 11:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.permissions_notAccessCoarseLocation).toString() + "' 提示框.");
                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
                    if (CommonVariables.gAPP_AlertDialog_PopupModel != 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + " 弹出提示框.");
                        CommonVariables.gAPP_AlertDialog_PopupModel = 1;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                        builder.setTitle(getString(R.string.tips_msg).toString());
                        builder.setMessage(getString(R.string.permissions_notAccessCoarseLocation).toString());
                        AlertDialog alert = builder.create();
                        alert.setCanceledOnTouchOutside(true);
                        alert.show();
                    }
                    break;

                // No printer set; the dialog's cancel listener re-enables the start button.
                case 4:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.notset_msg).toString() + "' 提示框.");
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
                    if (CommonVariables.gAPP_AlertDialog_PopupModel != 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + " 弹出提示框.");
                        CommonVariables.gAPP_AlertDialog_PopupModel = 1;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                        builder.setTitle(getString(R.string.tips_msg).toString())
                                .setMessage(getString(R.string.notset_msg).toString())
                                .setCancelable(true);

                        AlertDialog alert = builder.create();
                        alert.show();
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface)
                            {
                                isClickable = true;
                            }
                        });
                    }
                    break;

                // The printer is still not connected after the start button's waits.
                case 6:
                    try {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.tip_printer_connected2).toString() + "' 提示框.");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
                        if (CommonVariables.gAPP_AlertDialog_PopupModel != 1) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + " 弹出提示框.");
                            CommonVariables.gAPP_AlertDialog_PopupModel = 1;
                            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                            builder.setTitle(getString(R.string.tips_msg).toString());
                            builder.setMessage(getString(R.string.tip_printer_connected2).toString());
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // Wi-Fi off: the send state is reset before the gate, so the start button works
                // again even when the dialog is suppressed.
                case 3:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.system_wifi_close).toString() + "' 提示框.");
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
                    isOpenOrCloseDialog = true;
                    isClickable = true;
                    iSendFaxJobProgressValue = 0;
                    if (CommonVariables.gAPP_AlertDialog_PopupModel != 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + " 弹出提示框.");
                        CommonVariables.gAPP_AlertDialog_PopupModel = 1;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                        builder.setTitle(getString(R.string.tips_msg).toString())
                                .setMessage(getString(R.string.system_wifi_close).toString())
                                .setCancelable(true);
                        AlertDialog alert = builder.create();
                        alert.show();
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface)
                            {
                                isClickable = true;
                            }
                        });
                    }
                    break;

                // No fax number entered; cancelling the dialog re-enables the start button.
                case 1:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.phone_num_edit).toString() + "' 提示框.");
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
                    if (CommonVariables.gAPP_AlertDialog_PopupModel != 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + " 弹出提示框.");
                        CommonVariables.gAPP_AlertDialog_PopupModel = 1;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                        builder.setTitle(getString(R.string.tips_msg).toString());
                        builder.setMessage(R.string.phone_num_edit);
                        AlertDialog alert = builder.create();
                        alert.show();
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface)
                            {
                                isClickable = true;
                            }
                        });
                    }
                    break;

                // The chosen printer does not support fax; cancelling the dialog re-enables the
                // start button.
                case 2:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.no_support_fax).toString() + "' 提示框.");
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
                    if (CommonVariables.gAPP_AlertDialog_PopupModel != 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + " 弹出提示框.");
                        CommonVariables.gAPP_AlertDialog_PopupModel = 1;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                        builder.setTitle(getString(R.string.tips_msg).toString())
                                .setMessage(R.string.no_support_fax);
                        AlertDialog alert = builder.create();
                        alert.show();
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface)
                            {
                                isClickable = true;
                            }
                        });
                    }
                    break;

                default:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(default)");
                    break;
            }
        }
    }
}
