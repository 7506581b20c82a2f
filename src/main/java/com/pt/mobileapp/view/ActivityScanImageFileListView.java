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
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityScanImageFileListView extends AppCompatActivity implements IMainActivity{
    private TextView scanTitlebarCentertitle_Tv; // 设置标题栏中间显示的标题：扫描图片文件列表

    private Button scanTitlebarScan_Btn;         // 设置标题栏右侧显示的功能按钮：扫描

    private Button scanTitlebarBack_Btn;         // 设置标题栏左侧显示的功能按钮：返回

    private ListView scanImageListView;          // 设置显示扫描图片数据的布局视图(组件)：ListView

    private Button scanimageFilePrint_Btn;       // 设置底部工具栏左侧显示的功能按钮：打印

    private Button scanimageFilePrintCancel_Btn; // 设置底部工具栏打印区域中筛选图片中的第二个功能按钮：取消

    private Button scanimageFileShareFinish_Btn; // 设置底部工具栏右侧显示的功能按钮：共享

    private Button scanimageFileShareCancel_Btn; // 设置底部工具栏共享区域中的第二个功能按钮：取消

    private ConstraintLayout mBottomLayout;

    private ConstraintLayout mBottomLayout1;

    private ConstraintLayout mSubBottomLayout2;

    private ImageButton mShareButton;

    private ImageButton mShareButton1;

    private ImageButton mDeleteButton;

    private ImageButton mDeleteButton1;

    private ImageButton mPrintButton;

    private ImageView mActionbarBackBtn;

    private ImageView mPrinterStatusImageView;             // 标题栏显示打印机状态的图片

    private Button mScanButton;

    private ConstraintLayout mPrinterViewLayout;         // 标题栏设置打印机编辑框点击事件的布局对象

    private TextView mPrinterViewTextView;               // 标题栏设置打印机的名称的编辑框对象

    private LinearLayout mQRScanLayout;

    private ImageButton mQRButton; // QRCode Scan

    private EditText scanImageFolderName_Et;     // 设置显示扫描的图片文件的名称编辑框

    private ProgressBar scanTitlebarProgress_Pbar; // 设置在标题栏中间显示的加载图片时的ProgressBar

    private ScanImageFileListviewAdapter siFileListViewAdapter = null; // 创建适配器对象，以实现ListView显示数据功能

    private ArrayList<ScanImageFileItem> scanImageFileArrayList;   // 扫描图片文件列表数据

    /**
     * This is the same value as GPS_DIALOG and PRINTER_STATUS_NOT_CONNECTED.
     */
    private static final int QRSCANNER = 0;

    int jpgCount;

    int pdfCount;

    private Intent mData;

    private int mResultCode;

    private String filePath;

    private float mRawX;

    private float mRawY;

    private TextView mCancelButton;

    private View.OnClickListener mOnClickLisnter;

    AlertDialog mQRWifidirectDialog;

    private CountDownTimer timer;

    public static final int PRINTER_STATUS_NOT_CONNECTED = 0;

    /**
     * NOT_CONNECTED2 is used when a known printer has dropped. NOT_CONNECTED is used when no
     * printer has been used yet, or when there is no network or location permission.
     */
    public static final int PRINTER_STATUS_NOT_CONNECTED2 = 3;

    public static final int PRINTER_STATUS_SEARCHING = 1;

    public static final int PRINTER_STATUS_CONNECTED = 2;

    // 设置显示打印机状态的布局对象(组件)
    private ConstraintLayout mPrinterStatusNotConnectedLayout; // 设置显示打印机处于[打印机未连接]状态的整个显示区域

    private ConstraintLayout mPrinterStatusSearchingLayout;    // 设置显示打印机处于[搜索打印机]状态的整个显示区域

    private ConstraintLayout mPrinterStatusConnectedLayout;    // 设置显示打印机处于[打印机已连接]状态的整个显示区域

    private ConstraintLayout mPrinterStatusConnectedLayout2;

    private ConstraintLayout mPrinterStatusLayout;             // 设置显示打印机状态的布局对象(组件)

    private LinearLayout mConnectingPirnterLayout;

    private LinearLayout mIxteMexLayout;

    private TextView mSearchingTv;

    private TextView mNoFile;

    TextView mGoOn;

    // ====================================================================================================================================
    private final String className = this.getClass().getSimpleName();   // 获取当前类文件的名称

    public static String TAG = "ActivityScanImageFileListView";               // 设置上面显示的  标识此类文件信息 的类名称

    private int scanImageFileTotal;                                       // 用来记录扫描图片文件总数量(当前有多少个扫描图片文件)

    private int scanImageFileisChoose = 0;                                      // 用来记录本页面ListView中 被选择的数量
    /**
     * This flag is static, so every instance sees the same value. It also keeps its value across
     * activity restarts within the same process.
     */
    public static boolean cancelSearchFile = false;

    private IntentFilter filter;

    private PendingIntent pendingIntent;

    private NfcAdapter nfcAdapter;

    private String[][] techLists;

    private IntentFilter[] filters;

    private SQLiteDatabase db;

    private CustomDatabaseHelper dbHelper;

    private boolean mConnectedWifiHasPassword;

    private EditText mWifiSSID;

    private EditText mWifiPass;

    private CheckBox mWifiCheck;

    private Button mWifiSetting;

    private Button mWifiDirect;

    // 初始化相关变量：供其它类调用
    public static final int GPS_DIALOG = 0;

    public static final int RECONNECT_DIALOG = 1;

    public static final int PERMISSION_DIALOG = 2;

    public static final int DELETE_DIALOG = 3;

    /**
     * This pattern gives a 19-character text with a 24-hour clock, for example
     * "yyyy:MM:dd-HH:mm:ss" with digits in place of the letters. A SimpleDateFormat instance keeps
     * internal state between calls, so one instance should not be used from several threads at
     * once.
     */
    public DateFormat formatter = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");

    private ArrayList<String> ScanImagesFileID = new ArrayList<String>();

    private boolean mSearchingPrintDevicesBooleaan = false;

    private boolean ixteMexDevicesBoolean = true;

    private PdfBitmapThread pdfBitmapThread = null;

    private Dialog mQRscanTipDialog;

    private TextView mQRTip;

    private ProgressDialog progressDlg = null;

    private Message msgCancelGenBitmap = null;

    /**
     * Local document file name
     */
    String mDocumentName = null;

    String mDocumentPath = null;

    private List<String> popupMenuItemList = new ArrayList<String>();

    private boolean isLongClick = false;

    // 持有Activity的弱引用，把消息转交给Activity处理
    static class IncomingHandler extends Handler {
        private final WeakReference<ActivityScanImageFileListView> mService;

        IncomingHandler(ActivityScanImageFileListView service) {
            mService = new WeakReference<ActivityScanImageFileListView>(service);
        }

        @Override
        public void handleMessage(Message msg) {

            // The get() call returns null once the activity has been collected.
            ActivityScanImageFileListView service = mService.get();
            if (service != null) {
                service.handleMessage(msg);
            }
        }
    }

    IncomingHandler handler = new IncomingHandler(this);

    /**
     * It starts at -1, which lies outside any list position.
     */
    int selectPos = -1;

    private boolean mIsWifi = false;

    private String mWifiSSIDName = "";

    private String passStr = "";

    private int mRequestCode = -1;

    private boolean m_connectWIFIResult = false;

    private boolean m_connectWIFIClose = false;

    private IxteMexDevicesPresenter mIxteMexDevicesPresenterQR = null;

    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();

    //-------------用于设置更新打印机状态-------------------isUpdatePrinterStatusThreadOpen
    public boolean isUpdatePrinterStatusThreadOpen = false;

    public HandlerNew handler1 = new HandlerNew();

    //--------------- 用于显示提示对话框----------------------
    public Handler showAlertDialogHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 0:
                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                    builder.setTitle(getString(R.string.tips_msg).toString());
                    builder.setMessage(getString(R.string.nonetwork_msg).toString());
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    break;

                // Code 1 is the unsupported PDF case.
                case 1:
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                    builder2.setTitle(getString(R.string.tips_msg).toString());
                    builder2.setMessage(getString(R.string.document_NonSuppor_PDF_Msg).toString());
                    builder2.setCancelable(true);
                    builder2.create().show();
                    break;

                // 没有定位权限，打开提示框
                case 11:
                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                    AlertDialog.Builder builder11 = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                    builder11.setTitle(getString(R.string.tips_msg).toString());
                    builder11.setMessage(getString(R.string.permissions_notAccessCoarseLocation).toString());
                    AlertDialog dialog11 = builder11.create();
                    dialog11.setCanceledOnTouchOutside(true);
                    dialog11.show();
                    break;
            }
        }
    };

    //--------------wifi设置相关的Handler---------------------------
    public HanderNew wifiSettingHandler = new HanderNew();

    //--------------当页面 读取打印机相关的 信息完后更新显示到 页面上---------------------------
    public Handler updateUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    // 如果当前APP处理打印打印机连接成功状态(gAPPCurrentUsePrinterConnectStatus=true)，
                    // 则在 # 打印机状态栏 显示搜索打印机，并设置 # 打印机状态栏显示打印机名称
                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {

                        // 断连频率清零
                        CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;

                        // While a search is running, the searching layout is shown even though the
                        // printer is connected. The icon still shows connected.
                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                            // 设置 打印机状态描述信息、图标 显示 为 搜索
                            setPrinterStatus(PRINTER_STATUS_SEARCHING);
                            // 设置 打印机状态描述信息、图标 显示 为 已连接
                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                            setPrinterName();
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, if(true)， else(<=0), 不在搜索打印机, 打印机状态栏 不显示搜索打印机图标，并设置 显示连接成功，setPrinterStatus(PRINTER_STATUS_CONNECTED)");
                            setPrinterStatus(PRINTER_STATUS_CONNECTED);
                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                            setPrinterName();
                        }

                    } else { // (gAPPCurrentUsePrinterConnectStatus=false)，未成功连接打印机
                        // A null printer name means no printer has been used yet. That case is
                        // handled at the final else, which can show "add printer".
                        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
                            // Both SSIDs must be non-null and non-empty before they are compared.
                            // If either is missing, the else branch below applies, and only
                            // connect mode 2 changes anything there.
                            if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gAPPCurrentSSID != null && !CommonVariables.gSystemCurrentSSID.isEmpty() && !CommonVariables.gAPPCurrentSSID.isEmpty()) {

                                // 移动设备当前连接的SSID与APP当前的SSID相同，且APP当前使用该打印机的连接模式不是0
                                if (CommonVariables.gSystemCurrentSSID.equals(CommonVariables.gAPPCurrentSSID) && CommonVariables.gAPPCurrentUsePrinterConnectMode != 0) {

                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                        // 如果APP的当前打印机连接成功状态gAPPCurrentUsePrinterConnectStatus为False，则认为连接断开
                                        if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {

                                            // 设置文件列表区显示 打印机处于 # 关闭 状态
                                            setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                            // 设置打印机列表区右侧打印机图标显示为 关闭小图标
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                            // 设置 actionbar_editText 的内容为连接打印机名称
                                            setPrinterName();

                                        } else { // 连接成功,更新打印机相关状态，并显示在页面

                                            // 设置文件列表区显示 打印机处于 # 已连接 状态
                                            setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                            // 设置打印机列表区右侧打印机图标显示为 已连接小图标
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                            // 设置 actionbar_editText 的内容为连接打印机名称
                                            setPrinterName();
                                        }
                                    } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) { // APP当前使用的打印机连接模式为2
                                        // 如果APP的当前打印机连接成功状态gAPPCurrentUsePrinterConnectStatus为False，则认为连接断开
                                        if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {

                                            // 设置文件列表区显示 打印机处于 # 关闭 状态
                                            setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                            // 设置打印机列表区右侧打印机图标显示为 关闭小图标
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                            // 设置 actionbar_editText 的内容为连接打印机名称
                                            setPrinterName();

                                        } else { // 连接成功,更新打印机相关状态，并显示在页面

                                            // 设置文件列表区显示 打印机处于 # 已连接 状态
                                            setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                            // 设置打印机列表区右侧打印机图标显示为 已连接小图标
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                            // 设置 actionbar_editText 的内容为连接打印机名称
                                            setPrinterName();
                                        }
                                    }
                                } else {  // SSID不相同，或连接模式为0

                                    // The SSIDs count as the same network when either one contains
                                    // the other. For example, "abc" and "abc-5G" match, but "abc"
                                    // and "xyz" do not. Equal SSIDs in connect mode 0 also land
                                    // here, because equal strings always contain each other.
                                    if (CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID) || CommonVariables.gAPPCurrentSSID.contains(CommonVariables.gSystemCurrentSSID)) {

                                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {

                                            // 设置 actionbar_editText 的内容为连接打印机名称
                                            setPrinterName();
                                            // 设置 打印机状态描述信息、图标 显示 为 搜索
                                            setPrinterStatus(PRINTER_STATUS_SEARCHING);
                                            // 断连频率清零
                                            CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;

                                        } else {
                                            // 不在搜索打印机，断连频率
                                            CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency++;
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, else(false)，if(!=null), if(!=null), 不在搜索打印机，断连频率为(gAPPCurrentUsePrinterDisconnectFrequency):" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency);

                                            // 如果该属于 从欢迎界面进入主界面
                                            if (CommonVariables.isFirstTimeEnterCurrentUI) {

                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, else(false)，if(!=null), if(!=null), 属于从欢迎界面进入主界面, 打印机状态栏 显示 打印机已断开连接");
                                                // 设置 actionbar_editText 的内容为连接打印机名称
                                                setPrinterName();
                                                // 设置 打印机状态描述信息、图标 显示 断开
                                                setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                                // 设置打印机列表区右侧打印机图标显示为 关闭小图标
                                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);

                                            } else {
                                                // The disconnected state shows only once the counter
                                                // passes 16. That means 17 updates in a row where
                                                // the SSIDs only partly match and no search is
                                                // running. Below that, the status is left as it was.
                                                // The counter goes back to 0 only at the connected
                                                // branch or the searching branch. After it passes
                                                // 16, every later update of this kind keeps showing
                                                // disconnected.
                                                if (CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency > 16) {

                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, else(false)，if(!=null), if(!=null), 不属于从欢迎界面进入主界面，断连频率为(gAPPCurrentUsePrinterDisconnectFrequency >10), 打印机状态栏 显示 打印机已断开连接");
                                                    // 设置 actionbar_editText 的内容为连接打印机名称
                                                    setPrinterName();
                                                    // 设置 打印机状态描述信息、图标 显示 断开
                                                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                                    // 设置打印机列表区右侧打印机图标显示为 关闭小图标
                                                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                                }
                                            }
                                        }
                                    } else { // 系统当前连接的SSID(gSystemCurrentSSID) != APP当前连接的SSID(gAPPCurrentSSID)

                                        // The SSIDs are unrelated, so the status switches to
                                        // disconnected at once. The disconnect counter is not
                                        // changed here.
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "系统当前连接的SSID(gSystemCurrentSSID:" + CommonVariables.gSystemCurrentSSID + ") != APP当前连接的SSID(gAPPCurrentSSID:" + CommonVariables.gAPPCurrentSSID + "), 打印机状态栏 显示 打印机已断开连接");
                                        // 设置 actionbar_editText 的内容为连接打印机名称
                                        setPrinterName();
                                        // 设置 打印机状态描述信息、图标 显示 断开
                                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                        // 设置打印机列表区右侧打印机图标显示为 关闭小图标
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                    }
                                }
                            } else {

                                // APP当前使用打印机的连接模式为2
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {

                                    if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) { // 没连接成功

                                        // 设置 打印机状态 为 断开
                                        setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        // 设置 actionbar_editText 的内容为连接打印机名称
                                        setPrinterName();
                                    } else {// 连接成功,更新打印机相关状态，并显示在页面

                                        // 设置 打印机状态 为 已连接
                                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                        // 设置 actionbar_editText 的内容为连接打印机名称
                                        setPrinterName();
                                    }
                                }
                            }
                        } else {
                            // 判断是否在搜索打印机
                            if (mSearchingPrintDevicesBooleaan) {
                                setPrinterStatus(PRINTER_STATUS_SEARCHING);
                            } else if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                                setPrinterStatus(PRINTER_STATUS_SEARCHING);
                            } else {
                                // 没有使用过任何打印机
                                // 设置 打印机状态 为 未连接
                                setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
                                // 设置 打印机状态描述信息、图标 显示 为 关闭
                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                // 设置 打印机状态描述信息 显示 为 未添加打印机
                                mPrinterViewTextView.setText(getString(R.string.actionbar_add_printer).toString());
                            }
                        }
                    }
                    // only set this flag in the time when app is first launced.
                    CommonVariables.isFirstTimeEnterCurrentUI = false;

                    break;
                // The name shown comes from gUSBPrinterName, not from gAPPCurrentUsePrinterName.
                case 2:
                    setPrinterStatus(PRINTER_STATUS_CONNECTED);
                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                    mPrinterViewTextView.setText(CommonVariables.gUSBPrinterName);
                    break;
                default:
                    break;
            }
        }
    };

    private Dialog dialog;

    // 处理 PDF 相关消息，case 2 时显示出错提示
    public class HandlerNew extends Handler {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {
                case 2:
                    try {
                        ShowProgressDlgError();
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

}
