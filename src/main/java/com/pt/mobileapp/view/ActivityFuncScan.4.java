package com.pt.mobileapp.view;
import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.scanpresenter.ScanPresenter;
import com.pt.mobileapp.presenter.utility.PrinterSeries;
import com.pt.mobileapp.view.widget.MyProgressDialog;
import java.util.List;

/**
 * Scan screen: picks scan parameters, starts and cancels a scan, and opens printer search or QR
 * connection. One click listener and one checked-change listener, built in
 * _onCreateInitOnClickLisnter, serve all of its views.
 */
public class ActivityFuncScan extends AppCompatActivity implements IMainActivity
{
    public static String TAG = "ActivityFuncScan";  // 用于在LOGCAT中输入ActivityFuncScan相关的LOG

    RadioButton mRbA4;
    RadioButton mRbA5;
    RadioButton mRbB5;
    RadioButton mRbLetter;
    RadioButton mRbFullFlabted;
    RadioButton mRbAdfA6;

    RadioGroup mRg1;
    RadioGroup mRg2;
    RadioGroup mRg3;
    RadioGroup mRg4;
    RadioGroup mRg5;

    private ConstraintLayout mPrinterViewLayout; // 打印机连接状态显示框
    private TextView mPrinterViewTextView;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout2;
    private ConstraintLayout mPrinterStatusSearchingLayout;
    private ConstraintLayout mPrinterStatusNotConnectedLayout;

    private ImageButton mShareButton;  // 分享按钮
    private ImageButton mQRButton;   // 二维码扫描按钮
    private TextView mQRTip;

    private Button mStartScanButton;   // "开始扫描"按钮

    private Button mParamScanSourceButton;  // 点击选择扫描源
    private ScanPopupWindow scanResourcePopupWindow;
    private Button mParamScanModeButton;
    private ScanPopupWindow scanModePopupWindow;
    private Button mParamScanResolutionButton;
    private ScanPopupWindow scanResolutionPopupWindow_CorrespondFlatbed;
    private ScanPopupWindow scanResolutionPopupWindow_CorrespondAdf;
    private ScanPopupWindow scanResolutionPopupWindow_CorrespondAdfDouble;
    private Button mParamScanAreaButton;
    private ScanPopupWindow scanPaperPopupWindow_CorrespondFlatbed;
    private ScanPopupWindow scanPaperPopupWindow_CorrespondAdf;
    private int btnh;

    private ScanPresenter mScanPresenter = null; // 定义此类用来做与扫描相关的工作
    private MyProgressDialog mScanProgressDialog; // 进度条控件
    private ProgressDialog progressDlg; // 进度条控件
    private List<String> scanImageFileListPath = null;  // 扫描获得的图片列表，默认是NULL指针
    private boolean mUserCancelScan = false;

    private Button mFinishSelected;
    private Button mReset;
    private ImageButton mMoreSettingBtn;

    private DrawerLayout dl_layout; // 更多功能按钮点击后，显示所有打印机设置的抽屉布局
    private LinearLayout mQRScanLayout; // 二维码扫描快速连接布局
    private LinearLayout mIxteMexLayout; // 搜索打印机布局

    public int pCurrentScanPreviewPage; // 当前扫描预览的页数,每次预览时要清零

    private boolean mSearchingPrintDevicesBooleaan; // 是否正在搜索打印机功能(true:正在搜索, false:未搜索)

    boolean isLastIn;

    PowerManager.WakeLock mWakeLock;

    /**
     * lastClickTime, currentClickTime and mClickCount together make the start-scan button ignore
     * repeated clicks. See the check inside the mStartScanButton branch.
     */
    private long lastClickTime;
    private long currentClickTime;
    private int mClickCount;

    private View.OnClickListener mOnClickLisnter;
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;

    private boolean mSaveFlag;

    public ShowAlertDialogHandler showAlertDialogHandler;

    /**
     * Builds the shared listeners. The click listener tells views apart by reference (==), so a
     * view only reacts once its field holds the same instance the listener was set on.
     */
    private void _onCreateInitOnClickLisnter() {
        mOnClickLisnter = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The printer search runs only when WiFi is on, no other search is counted, and,
                // on 6.0 and above, location service and coarse location permission are both
                // available. mPrinterViewLayoutBoolean is set to true here and goes back to false
                // only on the branches that go on to search. It stays true while the GPS dialog or
                // the permission request is pending.
                if (mPrinterViewLayout == view) // 查询打印机，更换打印机功能
                {
                    Log.v(TAG, "mPrinterViewLayout click");

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterViewLayout click.");

                    CommonVariables.mPrinterViewLayoutBoolean = true;

                    // APP检测当前系统的WIFI状态
                    CommonFunction.queryWifiStateThread(ActivityFuncScan.this);

                    if (CommonVariables.gCurrentSystemWiFiState) // 如果系统当前WIFI状态打开则继续；否则要提醒用户打开WIFI功能。
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否正在搜索打印机功能(true:正在搜索, false:未搜索), mSearchingPrintDevicesBooleaan:" + mSearchingPrintDevicesBooleaan);

                        // The local flag is taken from the global counter, so any search still
                        // counted elsewhere blocks a new one from this screen.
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
                                    showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), 0);
                                } else   // 定位服务已开启
                                {
                                    // Despite the variable name, this checks
                                    // ACCESS_COARSE_LOCATION, which is the permission requested
                                    // below with request code 0.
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
                                                // On 6.0 and above the message uses
                                                // gSystemCurrentSSID. The pre-6.0 branch below uses
                                                // gCurrentSSID instead, so the two branches can show
                                                // different SSIDs.
                                                if ( !CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>") || !CommonVariables.gSystemCurrentSSID.equals("") || !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x") || CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase()))  // 系统当前SSID连接状态: SCANNING, DISCONNECTED, COMPLETED, INACTIVE, DORMANT, UNINITIALIZED, INVALID, N(刚打开)
                                                {
                                                    showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gSystemCurrentSSID + getString(R.string.reconnect_2), 1);
                                                }
                                            }
                                            else if ( CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityPrinterList",null) )
                                            {
                                                // The counter is increased before gIsRefresh is set,
                                                // so the check at the top of this listener blocks
                                                // further searches. The local flag is set back to
                                                // false right away and carries no state beyond this
                                                // block.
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
                                        if ( !CommonVariables.gCurrentSSID.equals("<unknown ssid>") || !CommonVariables.gCurrentSSID.equals("") || !CommonVariables.gCurrentSSID.toLowerCase().contains("0x") || CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase()))  // 系统当前SSID连接状态: SCANNING, DISCONNECTED, COMPLETED, INACTIVE, DORMANT, UNINITIALIZED, INVALID, N(刚打开)
                                        {
                                            showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gCurrentSSID + getString(R.string.reconnect_2), 1);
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

                    // The QR scan is started only while the QR screen is not already showing, so
                    // repeated taps do not open it twice.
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
                    // Delegating through performClick makes the tip share all of mQRButton's
                    // checks, including the WiFi check and the already-open QR screen check.
                    mQRButton.performClick(); // mQRTip绑定mQRButton点击事件
                }
                else if (mStartScanButton == view) // 开始扫描功能
                {
                    try
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Begin...");
                        if ( CommonVariables.gAPPCurrentUsePrinterConnectMode != 2 )
                        {
                            CommonVariables.myWifiDirect.cancelDirect();
                        }

                        CommonVariables.gAPP_AlertDialog_PopupModel = 2;
                        mUserCancelScan = false;  // 初始化用户取消扫描的标志为false

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "lastClickTime:" + lastClickTime + "，mClickCount:" + mClickCount);
                        lastClickTime = System.currentTimeMillis(); // 记录每次点击扫描按钮的时间
                        CommonVariables.printerSeries = PrinterSeries.getPrinterCapability(CommonVariables.gAPPCurrentUsePrinterName);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前使用的打印机名称(gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName + ", 打印机系列(printerSeries):" + CommonVariables.printerSeries);

                        // Debounce. The first click raises mClickCount to 1 and continues. Any
                        // later click with the count above 1 returns here. The count goes back to
                        // 0 only when the measured gap exceeds 2000 ms, or when a reset path below
                        // runs (no WiFi, no printer selected, connect timeout, cancel, or
                        // unsupported series). The scan-start path does not reset it, so after a
                        // scan starts, further clicks are swallowed until the user cancels.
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

                        // Only printer series 4 and 9 reach the scan logic. Every other series
                        // goes to message 3 at the end of this block.
                        if ((CommonVariables.printerSeries == 4) || (CommonVariables.printerSeries == 9)) {
                            // APP检测当前系统的WIFI状态
                            queryWifiStateThread();
                            if (!CommonVariables.gCurrentSystemWiFiState)  // 如果系统当前WIFI状态打开则继续；否则要提醒用户打开WIFI功能。
                            {
                                showAlertDialogHandler.sendEmptyMessage(4);
                                mClickCount = 0;
                                return;
                            }
                            // "No printer selected" is detected by comparing the printer label
                            // with the add-printer string, ignoring case. If that label text
                            // changes, this check changes with it.
                            if (mPrinterViewTextView.getText().toString().toLowerCase().equals(getString(R.string.actionbar_add_printer).toLowerCase()))  // 当前未选择打印机
                            {
                                ShowProgressDialog(0);
                                mClickCount = 0;
                                return;
                            } else
                            {
                                if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus)    // 当前APP使用的打印机连接状态(true:已连接成功, false:没有连接成功)
                                {
                                    // Polls the connection state up to 4 times, 500 ms apart, on
                                    // the thread running onClick, so the UI waits up to 2 s.
                                    // connectCompletedCount counts the polls that failed before
                                    // connecting. For example, connected on the 3rd poll gives 2,
                                    // and the scan continues. Connected only on the 4th poll gives
                                    // 3, and that is still reported with message 6. Never
                                    // connected gives 4.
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

                            // The button label acts as the state. The start text begins a scan and
                            // the finish text saves the result, so any other label makes this
                            // click do nothing.
                            if (mStartScanButton.getText().toString().equals(getString(R.string.activity_func_scan_start))) // 开始扫描
                            {
                                Log.v(TAG, "mStartScanButton click");

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)开始扫描...");

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mStartScanButton click.");

                                if ( CommonVariables.gAPPCurrentUsePrinterConnectStatus )  // 当前APP使用的打印机连接状态(true:已连接成功, false:没有连接成功)
                                {
                                    // The list is cleared before the dialog reads its size, so the
                                    // page count shown starts from the pages of this scan only.
                                    if (scanImageFileListPath != null)
                                    {
                                        scanImageFileListPath.clear(); // 每次在启动扫描功能之前，清除列表，保证每次扫描的文件都是最新扫描的
                                    }

                                    // The preview page index restarts at 0 for every new scan.
                                    pCurrentScanPreviewPage = 0; // 每次预览扫描图片时，都将此变量赋值为0

                                    mScanProgressDialog = new MyProgressDialog(ActivityFuncScan.this); // 扫描过程中显示进度条

                                    mScanProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);    // 设置风格为长形
                                    mScanProgressDialog.setMessage(getString(R.string.scanning_Msg).toString() + '\n' + getString(R.string.scan_page_info1) + Integer.toString(scanImageFileListPath.size()) + getString(R.string.pic1_msg)); // 设置进度条的内容
                                    mScanProgressDialog.setProgressNumberFormat(""); // 设置进度条的数字进度条内容
                                    // The scan dialog can only be closed through its cancel
                                    // button, which routes through the cancel handling below.
                                    mScanProgressDialog.setCancelable(false);   // 不可以用"返回键"取消
                                    mScanProgressDialog.show(); // 显示进度条

                                    // 取消按钮，供用户取消扫描
                                    mScanProgressDialog.getCancelButton().setOnClickListener (new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View view)
                                        {
                                            // The scan dialog is dismissed first, and then a
                                            // separate non-cancelable "canceling" dialog covers
                                            // the screen while cancelScanThread runs.
                                            if (mScanProgressDialog.isShowing()) {
                                                mScanProgressDialog.cancel();
                                            }

                                            progressDlg = new ProgressDialog(ActivityFuncScan.this); // 取消扫描过程中显示进度条
                                            progressDlg.setMessage(getString(R.string.scanImage_Canceling_Msg).toString()); // 设置进度条的内容
                                            progressDlg.setIndeterminate(false);
                                            progressDlg.setCancelable(false);   // 不可以用"返回键"取消
                                            progressDlg.setCanceledOnTouchOutside(false);   // 不可用点击界面取消
                                            progressDlg.show(); // 显示进度条

                                            // Resetting the count here is what lets the start
                                            // button respond again after a cancel.
                                            mClickCount = 0; // 取消扫描时将点击计数清零
                                            // The flag is set before the thread starts, so
                                            // cancelScanThread and other code always see the
                                            // cancel request.
                                            mUserCancelScan = true; // 标记用户已取消扫描
                                            new cancelScanThread().start();     // 启动取消扫描的线程
                                        }
                                    });

                                    String printerName = CommonVariables.gAPPCurrentUsePrinterIPOrMAC;

                                    mScanPresenter = new ScanPresenter();

                                    // The bright-screen wake lock is taken just before the scan
                                    // starts. ON_AFTER_RELEASE keeps the screen on for a short
                                    // while after it is released.
                                    PowerManager mPowerManager = (PowerManager)getSystemService(POWER_SERVICE);
                                    mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "MyWakeLock");
                                    mWakeLock.acquire();
                                    // The scan-in-progress flag is raised before startScan and
                                    // before the rename thread starts.
                                    CommonVariables.gScanProgressState = true;
                                    // The result of startScan is only logged.
                                    // waitAndRenameRawFileThread is started whatever value it
                                    // returns.
                                    int startScan_Int = mScanPresenter.startScan(printerName);
                                    new waitAndRenameRawFileThread().start();     // 启动等待并重命名原始文件的线程

                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "startScan_Int:" + startScan_Int);

                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit:" + startScan_Int);
                                }
                                else    // 打印机未连接，则提示用户
                                {
                                    // Not connected: the count is raised instead of reset, so the
                                    // button stays blocked until another reset path runs.
                                    mClickCount++;
                                    ShowProgressDialog(0);

                                }
                            }
                            else if(mStartScanButton.getText().toString().equals(getString(R.string.activity_func_scan_finish)))
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)扫描完成...");

                                // isLastIn is cleared before the folder-name dialog opens, the
                                // step that completes a finished scan.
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
                    // ScanPopupWindowType is a static field set before each popup is shown: 0 for
                    // source, 1 for mode, 2 for area, 3 for resolution.
                    ScanVariables.ScanPopupWindowType = 0;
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
                    // The resolution popup depends on the scan source. Value 1 uses the flatbed
                    // popup, 2 the ADF popup (shown only if it was created), and 4 the double ADF
                    // popup. Any other value shows nothing.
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
                    // Only source 1 uses the flatbed paper popup. Every other source value falls
                    // back to the ADF paper popup.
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
                    // printerSeries is recomputed here with getPrinterSeries. It replaces the
                    // value the start-scan path stores from getPrinterCapability.
                    if ( CommonVariables.gAPPCurrentUsePrinterName == null ) // 打印机名称为空时使用默认系列
                    {
                        CommonVariables.printerSeries = 8;
                    }
                    else
                    {
                        CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName); // 已知道打印机名称，得到打印机系列ID
                    }

                    // Source 1 shows only the flatbed paper groups (mRg1, mRg2). Any other source
                    // shows the ADF groups (mRg3 to mRg5). Series 1 and 2 also hide the ADF A6
                    // option. For other series it is made visible again, because the views keep
                    // their last visibility between openings.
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
                    // Settings are saved before the drawer closes. mSaveFlag records that this
                    // close came from the finish button.
                    saveScanVariables();
                    mSaveFlag = true;
                    dl_layout.closeDrawer(Gravity.RIGHT); // 将打开的抽屉布局关闭
                }
                else if (mReset == view)
                {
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

        // The paper sizes for one source are split across several RadioGroups, but only one size
        // may be checked across all of them. Checking a size clears the other groups of the same
        // source and checks the picked size again in its own group.
        mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // clearCheck and check call this listener again. On that second call the other
                // groups are already empty, so the condition is false and the calls stop. The -1
                // id sent by clearCheck falls to default.
                switch (checkedId)
                {
                    // Flatbed sizes: mRg1 holds A4, A5 and B5, and mRg2 holds Letter and Full
                    // flatbed. Picking in one group empties the other.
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

                    // ADF sizes: mRg3 holds A4, A5 and A6, mRg4 holds B5 and Letter, and mRg5
                    // holds Legal and Folio. Each case checks the two groups it does not belong to
                    // and clears them.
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

}
