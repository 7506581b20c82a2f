/*
 * Lists the scanned JPEG and PDF files of the current scan folder from the database, and lets the
 * user open, print, share, delete or multi-select them. The same screen also drives the title-bar
 * printer status and the QR-code Wi-Fi setup of a printer. Item clicks and popup actions fill the
 * path lists in CommonVariables. A PDF is first rendered page by page to JPEG files by
 * PdfBitmapThread, and its first saved page opens the preview or print screen. Background threads
 * poll Wi-Fi and printer state and report through updateUIHandler, wifiSettingHandler and
 * showAlertDialogHandler; many flags and lists are statics shared with other screens.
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
import android.os.Handler;
import android.os.Message;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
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
import android.Manifest;
import android.content.SharedPreferences;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Build;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.zaltalor.mobileprint.modules.homePage.nfc.ReadNFC;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.utility.Util;
import java.util.Locale;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.Toast;
import dialogbean.DialogBean;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.presenter.sharepresenter.ShareManager;
import com.pt.mobileapp.presenter.utility.PopupList;
import java.io.File;
import android.util.Log;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import androidx.core.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.jptabbar.DensityUtils;
import java.util.Collections;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.pdf.PdfRenderer;
import android.location.LocationManager;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import java.io.FileOutputStream;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import android.app.Activity;
import android.util.Base64;
import com.pt.mobileapp.presenter.utility.HttpUtil;
import java.net.HttpURLConnection;
import android.view.inputmethod.EditorInfo;
import com.facebook.drawee.interfaces.DraweeController;

/**
 * Implements IMainActivity, whose three callbacks here let presenter code report a Wi-Fi join
 * result, ask for a status redraw and switch USB mode. updatePrinterStatus only posts a message,
 * so any thread may call it. updateUSBModeUI changes views directly, so it must be called on the
 * main thread.
 */
public class ActivityScanImageFileListView extends AppCompatActivity implements IMainActivity{
    private TextView scanTitlebarCentertitle_Tv; // 设置标题栏中间显示的标题：扫描图片文件列表

    private Button scanTitlebarScan_Btn;         // 设置标题栏右侧显示的功能按钮：扫描

    private Button scanTitlebarBack_Btn;         // 设置标题栏左侧显示的功能按钮：返回

    private ListView scanImageListView;          // 设置显示扫描图片数据的布局视图(组件)：ListView

    private Button scanimageFilePrint_Btn;       // 设置底部工具栏左侧显示的功能按钮：打印

    private Button scanimageFilePrintCancel_Btn; // 设置底部工具栏打印区域中筛选图片中的第二个功能按钮：取消

    private Button scanimageFileShareFinish_Btn; // 设置底部工具栏右侧显示的功能按钮：共享

    private Button scanimageFileShareCancel_Btn; // 设置底部工具栏共享区域中的第二个功能按钮：取消

    /**
     * Outer bottom bar for multi-select. It is shown while at least one file is chosen and GONE
     * when the selection is empty; mBottomLayout1 and mSubBottomLayout2 are its two alternative
     * button sets.
     */
    private ConstraintLayout mBottomLayout;

    /**
     * Shown instead of mSubBottomLayout2 when the selection is only images, or exactly one PDF
     * with no images (see the count test in onItemClick).
     */
    private ConstraintLayout mBottomLayout1;

    /**
     * Shown instead of mBottomLayout1 for a mixed or multi-PDF selection, e.g. one PDF plus two
     * images, or two PDFs.
     */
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

    /**
     * Rebuilt by refreshAdapter after every database reload. Its map records which list positions
     * are checked in multi-select, keyed by position.
     */
    private ScanImageFileListviewAdapter siFileListViewAdapter = null; // 创建适配器对象，以实现ListView显示数据功能

    /**
     * Held in reverse cursor order (see getScanImageFileFromDB). ListView positions index straight
     * into it, so a position from a click names the item at the same index here.
     */
    private ArrayList<ScanImageFileItem> scanImageFileArrayList;   // 扫描图片文件列表数据

    private static final int QRSCANNER = 0;

    /**
     * Count of chosen non-PDF paths. It is recomputed after each multi-select click while
     * something is chosen, and read by the print and share buttons. It keeps its last value after
     * the selection is emptied or multi-select ends.
     */
    int jpgCount;

    /**
     * Count of chosen PDF paths, tallied together with jpgCount. When a box is unchecked,
     * onItemClick also reads the value left from the previous click.
     */
    int pdfCount;

    /**
     * Result Intent of the last QR scan. It is kept so that the tip dialog buttons and the
     * location permission callback can replay receiveQRInfoAndHandle later with a different
     * request code.
     */
    private Intent mData;

    /**
     * Result code saved with mData. receiveQRInfoAndHandle does nothing unless it equals
     * RESULT_OK, and it stays 0 until a scan result has been stored.
     */
    private int mResultCode;

    private String filePath;

    /**
     * Screen coordinates of the last touch on the list. The list's touch listener records them so
     * that the long-press popup opens where the finger is.
     */
    private float mRawX;

    private float mRawY;

    private TextView mCancelButton;

    /**
     * Single click listener shared by the title-bar and bottom-bar buttons. It tells them apart by
     * view identity, so it must exist before initView attaches it.
     */
    private View.OnClickListener mOnClickLisnter;

    /**
     * Connecting dialog created by HanderNew case 3. Cases 1, 2, 4 and 9 close it, and the guard
     * flag gIsShowQRWifidirectDialog is cleared with it.
     */
    AlertDialog mQRWifidirectDialog;

    /**
     * Search countdown. This class only cancels and clears it: in onPause, in onRestart when no
     * search is counted, and when Wi-Fi stays off during a search.
     */
    private CountDownTimer timer;

    /**
     * Codes for setPrinterStatus. NOT_CONNECTED shows the large no-printer area, and
     * NOT_CONNECTED2 shows mPrinterStatusConnectedLayout2 at the same 144 dp height. CONNECTED
     * shrinks the area to 54 dp, and SEARCHING only hides the status layouts.
     */
    public static final int PRINTER_STATUS_NOT_CONNECTED = 0;

    public static final int PRINTER_STATUS_NOT_CONNECTED2 = 3;

    public static final int PRINTER_STATUS_SEARCHING = 1;

    public static final int PRINTER_STATUS_CONNECTED = 2;

    // 设置显示打印机状态的布局对象(组件)
    private ConstraintLayout mPrinterStatusNotConnectedLayout; // 设置显示打印机处于[打印机未连接]状态的整个显示区域

    private ConstraintLayout mPrinterStatusSearchingLayout;    // 设置显示打印机处于[搜索打印机]状态的整个显示区域

    private ConstraintLayout mPrinterStatusConnectedLayout;    // 设置显示打印机处于[打印机已连接]状态的整个显示区域

    private ConstraintLayout mPrinterStatusConnectedLayout2;

    private ConstraintLayout mPrinterStatusLayout;             // 设置显示打印机状态的布局对象(组件)

    /**
     * Hidden in the connected state and shown in both disconnected states by setPrinterStatus.
     */
    private LinearLayout mConnectingPirnterLayout;

    /**
     * Tapping it performs the printer-bar click, which starts the printer search flow.
     */
    private LinearLayout mIxteMexLayout;

    private TextView mSearchingTv;

    /**
     * Made visible by getScanImageFileFromDB when the folder has no files, and hidden otherwise.
     */
    private TextView mNoFile;

    /**
     * Continue button of the Wi-Fi password dialog in HanderNew case 6. mPassTextTextChange
     * enables, disables and colours it as the fields change.
     */
    TextView mGoOn;

    // ====================================================================================================================================
    private final String className = this.getClass().getSimpleName();   // 获取当前类文件的名称

    public static String TAG = "ActivityScanImageFileListView";               // 设置上面显示的  标识此类文件信息 的类名称

    /**
     * Set from the cursor count in getScanImageFileFromDB and used as the loop bound there.
     */
    private int scanImageFileTotal;                                       // 用来记录扫描图片文件总数量(当前有多少个扫描图片文件)

    private int scanImageFileisChoose = 0;                                      // 用来记录本页面ListView中 被选择的数量
    /**
     * Static stop flag for PDF conversion. PdfBitmapThread loops while it is false, covertpdftoimg
     * checks it before each page, and saveBitmap won't open the next screen once it is set. It is
     * set by the back key on the progress dialog, by a rendering exception and by a close request
     * during saveBitmap's wait. It is cleared just before each new conversion starts.
     */
    public static boolean cancelSearchFile = false;

    private IntentFilter filter;

    private PendingIntent pendingIntent;

    /**
     * Foreground NFC dispatch inputs built by nfcInit and passed to enableForegroundDispatch in
     * onResume; they stay null when NFC is off in the app.
     */
    private NfcAdapter nfcAdapter;

    private String[][] techLists;

    private IntentFilter[] filters;

    /**
     * Reassigned by each database operation from a freshly created CustomDatabaseHelper, rather
     * than kept open for the screen's lifetime.
     */
    private SQLiteDatabase db;

    private CustomDatabaseHelper dbHelper;

    /**
     * Whether the network in mWifiSSIDName needs a password. It decides between asking for the
     * password (message 6) and posting at once with cipher type "0".
     */
    private boolean mConnectedWifiHasPassword;

    /**
     * Fields of the password dialog built in HanderNew case 6 or 13; httpPostThread reads the
     * password from mWifiPass.
     */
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

    public DateFormat formatter = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");

    /**
     * Database IDs of chosen files. onItemClick appends and removes them by index in step with
     * scanImageFileChoosePath. The bottom delete buttons delete the row of each ID here and then
     * clear the list.
     */
    private ArrayList<String> ScanImagesFileID = new ArrayList<String>();

    /**
     * Local searching marker. While it is true, the polling thread skips status redraws, and
     * updateUIHandler shows the searching state. Several callers set it true and back to false on
     * consecutive lines.
     */
    private boolean mSearchingPrintDevicesBooleaan = false;

    private boolean ixteMexDevicesBoolean = true;

    /**
     * Latest PDF conversion thread. The cancel paths set its shouldCancel and clear its nextPath,
     * and its own monitor guards the nextPath handoff.
     */
    private PdfBitmapThread pdfBitmapThread = null;

    private Dialog mQRscanTipDialog;

    private TextView mQRTip;

    /**
     * One progress dialog reused for every PDF conversion. Its cancel message and key listener are
     * set again each time it is shown.
     */
    private ProgressDialog progressDlg = null;

    /**
     * Cancel message built once in onCreate. Its Runnable runs through handler1 when progressDlg
     * is cancelled, clearing the job lists and stopping the conversion thread.
     */
    private Message msgCancelGenBitmap = null;

    /**
     * Local document file name
     */
    String mDocumentName = null;

    /**
     * Full path of the PDF being converted, handed to PdfBitmapThread through nextPath.
     */
    String mDocumentPath = null;

    /**
     * Popup menu labels, filled once in onCreate and passed to showPopupListWindow on every long
     * press.
     */
    private List<String> popupMenuItemList = new ArrayList<String>();

    /**
     * True after a long press and false after a plain tap. saveBitmap opens the print screen
     * instead of the scan preview when it is true.
     */
    private boolean isLongClick = false;

    // 持有Activity的弱引用，把消息转交给Activity处理
    static class IncomingHandler extends Handler {
        /**
         * Weak, so a message still queued after the activity is finished doesn't keep the activity
         * in memory; such a message is then dropped.
         */
        private final WeakReference<ActivityScanImageFileListView> mActivity;

        IncomingHandler(ActivityScanImageFileListView activity) {
            mActivity = new WeakReference<ActivityScanImageFileListView>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            ActivityScanImageFileListView activity = mActivity.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    /**
     * Handler for list items: message 2 carries one ScanImageFileItem to append to the list.
     */
    IncomingHandler handler = new IncomingHandler(this);

    /**
     * Row index of the last popup action. The multi-select print button passes it to gotoPrint,
     * whose type 1 ignores the position.
     */
    int selectPos = -1;

    private boolean mIsWifi = false;

    /**
     * Name of the network the printer is to be provisioned onto. It is first the SSID returned
     * with the scan result, then the filtered system SSID when the result is handled, and finally
     * whatever the user types in the password dialog.
     */
    private String mWifiSSIDName = "";

    /**
     * Password typed in the dialog. httpPostThread stores it here, and HanderNew case 4 rejoins
     * mWifiSSIDName with it.
     */
    private String passStr = "";

    /**
     * QR flow mode: 0 only joins the printer's network, and 1 also runs
     * checkPrinterConnectedThread and the HTTP provisioning steps. HanderNew cases 1, 4 and 9 act
     * differently on it.
     */
    private int mRequestCode = -1;

    /**
     * Join outcome, written by updateConnectWIFIResult and reset before each new join.
     * connectWIFIThread treats a true close flag as the end of the attempt and then reads the
     * result flag.
     */
    private boolean m_connectWIFIResult = false;

    private boolean m_connectWIFIClose = false;

    /**
     * Presenter created in onCreate. It is used for every wifiConnect call in the QR flow and by
     * updateBonjourStatusThread.
     */
    private IxteMexDevicesPresenter mIxteMexDevicesPresenterQR = null;

    /**
     * Writes the current printer settings to the config file; called each time a printer is
     * recorded as current.
     */
    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();

    //-------------用于设置更新打印机状态-------------------isUpdatePrinterStatusThreadOpen
    public boolean isUpdatePrinterStatusThreadOpen = false;

    /**
     * Runs msgCancelGenBitmap's Runnable and shows the conversion error dialog for message 2 sent
     * by PdfBitmapThread.
     */
    public HandlerNew handler1 = new HandlerNew();

    //--------------- 用于显示提示对话框----------------------
    public Handler showAlertDialogHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 comes from ixteMexDevicesThread when Wi-Fi doesn't come on. Message 1
            // comes from the PDF paths on systems below API 21, and 11 from a denied location
            // permission. Messages 0 and 11 also reset the status area to not connected.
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

            // Message 0 recomputes the status area from the shared connection globals; it is
            // posted from onCreate, onRestart, the polling and search threads and HanderNew case
            // 1. Message 2 shows the USB printer name and is posted by updateUSBModeUI.
            switch (msg.what) {
                case 0:
                    // 如果当前APP处理打印打印机连接成功状态(gAPPCurrentUsePrinterConnectStatus=true)，
                    // 则在 # 打印机状态栏 显示搜索打印机，并设置 # 打印机状态栏显示打印机名称
                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {

                        // 断连频率清零
                        CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;

                        // A counted search wins over the connected state, so a search started
                        // while connected shows the searching state with the connected icon.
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
                        // All branches below need a remembered printer name; with none, the area
                        // falls back to searching or to the add-printer text.
                        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
                            // Both SSIDs must be known and non-empty to compare them. Otherwise
                            // only connect mode 2 updates the display.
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

                                    // A substring match in either direction counts as a near
                                    // match, e.g. "Office" against "Office-5G". A near match shows
                                    // disconnected only after repeated misses, while an unrelated
                                    // SSID shows disconnected at once.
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

                                                // On the first message after onCreate the disconnect
                                                // shows at once, without waiting for the counter.
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, else(false)，if(!=null), if(!=null), 属于从欢迎界面进入主界面, 打印机状态栏 显示 打印机已断开连接");
                                                // 设置 actionbar_editText 的内容为连接打印机名称
                                                setPrinterName();
                                                // 设置 打印机状态描述信息、图标 显示 断开
                                                setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
                                                // 设置打印机列表区右侧打印机图标显示为 关闭小图标
                                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);

                                            } else {
                                                // On later messages the display is left alone until
                                                // this path has been hit more than 16 times since
                                                // the last reset. The 17th miss in a row is the
                                                // first to show disconnected, and the counter resets
                                                // when connected or searching.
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

                                    // With one SSID unknown, only connect mode 2 changes the
                                    // display; modes 0 and 1 leave it as it was.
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
                                // Searching is shown while either this screen's marker is set or a
                                // search is counted in the shared count.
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
                // USB printing shows a connected state named after the USB printer and skips all
                // Wi-Fi checks.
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

    /**
     * The one custom GlobleDialog currently held. Each builder cancels the previous one before
     * replacing it, and the button listeners dismiss or cancel it through this field.
     */
    private Dialog dialog;

    // 处理 PDF 相关消息，case 2 时显示出错提示
    public class HandlerNew extends Handler {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // Only message 2 is handled. Messages that carry a Runnable, such as
            // msgCancelGenBitmap, run that Runnable and never reach this switch.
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

    @Override
    protected void onResume() {
        super.onResume();

        // Registers this activity in the shared globals first, because the checks below pass
        // gAPPCurrentActivity to checkAllowAccessExpectUI.
        CommonVariables.gIsActivityScanner=false;
        CommonVariables.activity=this;
        CommonVariables.gAPPCurrentActivity=this;
        CommonVariables.gAPPCurrentActivityName=CommonFunction.getCurrentActivityName(ActivityScanImageFileListView.this);
        // If Printer button been clicked and Wifi button is Open ,turn to the printer list UI. This is used in onResume every time when device return to this UI.
        if(CommonVariables.mPrinterViewLayoutBoolean) {
            // mPrinterViewLayoutBoolean is set by the printer-bar click. It stays set while Wi-Fi
            // is off or the location permission is missing, so returning to this screen resumes
            // the flow.
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.mPrinterViewLayoutBoolean " + CommonVariables.mPrinterViewLayoutBoolean + " enter");
            // WIFI_STATE_ENABLING counts as on, so the flow continues before Wi-Fi has finished
            // starting.
            if ((CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING)||(CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                //定位服务开启
                PermissionManager mPermissionManager = new PermissionManager(ActivityScanImageFileListView.this);
                if (Util.isOPen(ActivityScanImageFileListView.this)) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"定位服务已打开");
                    // Without the coarse location permission nothing happens, and the flag stays
                    // set for the next resume.
                    if (mPermissionManager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityPrinterList",null)){
                            // Net effect of these lines: the app is marked as entered, the shared
                            // search count rises by one, a list refresh is requested, and the
                            // local marker ends false.
                            CommonVariables.gIsAlreadyInApp = true;
                            mSearchingPrintDevicesBooleaan =true;
                        CommonVariables.gSearchingPrintDevicesCount++;
                        CommonVariables.gIsRefresh=true;
                        mSearchingPrintDevicesBooleaan =false;
                            CommonVariables.mPrinterViewLayoutBoolean=false;
                        }
                    }
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"定位服务未打开");
                    // 定位服务未打开
                        CommonVariables.mPrinterViewLayoutBoolean=false;
                }
            } else {
                // Wi-Fi off keeps the flag, so after the user returns from the Wi-Fi settings
                // dialog the same checks run again.
                CommonFunction.showSystemWifiSettingDia(ActivityScanImageFileListView.this);
            }
        }
        // If QR code button been clicked and Wifi button is Open ,turn to the QR code scanner UI. This is used in onResume every time when device return to this UI.
        if(CommonVariables.mQRButtonBoolean) {
            // The QR flow needs the camera permission, and from API 26 also location service and
            // coarse location. The flag is cleared once the scanner screen is allowed to open.
            if ((CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING)||(CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                PermissionManager mPermissionManager = new PermissionManager(ActivityScanImageFileListView.this);
                // 安卓8.0版本（含）
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Android 系统版本大于等于8.0，进入扫码界面需同时检测拍照、扫码权限");
                    // 定位服务开启
                    if (Util.isOPen(ActivityScanImageFileListView.this)) {

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"定位服务已打开");
                        // 当系统权限开启时
                        if ((mPermissionManager.checkPermissionIsOpen(Manifest.permission.CAMERA)) && (mPermissionManager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                            if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityScanner","3")){
                                CommonVariables.mQRButtonBoolean=false;
                            }
                        }
                    } else {
                        // 定位服务未打开
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"定位服务未打开");
                        // Location service off cancels the QR flow instead of leaving it pending.
                        CommonVariables.mQRButtonBoolean=false;
                    }
                } else {
                    // 当系统权限开启时
                    if ((mPermissionManager.checkPermissionIsOpen(Manifest.permission.CAMERA))) {
                        if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityScanner","3")){
                            CommonVariables.mQRButtonBoolean=false;
                        }
                    }
                }
            }
        } else if(!CommonVariables.gIsActivityScanner && !CommonVariables.gSettingWifiDialogShowing && !CommonVariables.gIsSettingPrinterWifi && !CommonVariables.gIsAlreadyInApp) {
                // gIsAlreadyInApp keeps this from running again until onStop clears it when the
                // app goes to the background. The block offers to switch to the printer network
                // saved in the PrinterConnectInfo preferences.
                CommonVariables.gIsAlreadyInApp=true;
                SharedPreferences preferences = getSharedPreferences("PrinterConnectInfo", MODE_PRIVATE);
                String mPrinterSSid = preferences.getString("PrinterSSid", "");
            String mPrinterPass = preferences.getString("PrinterPass", "");
            // An empty saved SSID means no printer network is stored, so nothing is offered.
            if(!mPrinterSSid.equals("")){
                if(CommonVariables.gWifiManager.getWifiState()==WifiManager.WIFI_STATE_DISABLED){
                }
                else if(CommonVariables.gWifiManager.getWifiState()==WifiManager.WIFI_STATE_ENABLED){
                        // A usable SSID is non-empty, is not the unknown-SSID placeholder and
                        // contains no "0x" text.
                        if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gSystemCurrentSSID != "" && !CommonVariables.gSystemCurrentSSID.equals("") && !CommonVariables.gSystemCurrentSSID.contains("unknown ssid") && !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")) {
                            // Dialog mode by network and state: same SSID not yet completed gives
                            // mode 1, and same SSID completed gives nothing. Another SSID not
                            // completed gives 1, and another SSID completed gives 2.
                            if (mPrinterSSid.equals(CommonFunction.filterString(CommonVariables.gSystemCurrentSSID))) {
                                if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(SupplicantState.COMPLETED.toString().toLowerCase())) {
                                    CommonFunction.showExchangeToAPDialog(ActivityScanImageFileListView.this,mPrinterSSid, mPrinterPass, 1);
                                }
                            } else {
                                if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(SupplicantState.COMPLETED.toString().toLowerCase())) {
                                    CommonFunction.showExchangeToAPDialog(ActivityScanImageFileListView.this,mPrinterSSid, mPrinterPass, 1);
                                } else {
                                    CommonFunction.showExchangeToAPDialog(ActivityScanImageFileListView.this,mPrinterSSid, mPrinterPass, 2);
                                }
                            }
                        } else {
                            // Without a known current SSID the dialog is always shown
                            if (CommonVariables.gSystemCurrentSSID == null || !CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(SupplicantState.COMPLETED.toString().toLowerCase())) {
                                // Reached when the SSID is null or the link isn't complete. An
                                // unusable but non-null SSID with a completed link shows nothing.
                                CommonFunction.showExchangeToAPDialog(ActivityScanImageFileListView.this,mPrinterSSid, mPrinterPass, 1);
                            }
                        }
                }
                else if(CommonVariables.gWifiManager.getWifiState()==WifiManager.WIFI_STATE_ENABLING){
                }
            }
        }



        // Paired with disableForegroundDispatch in onPause. nfcAdapter is only set when onCreate
        // ran nfcInit, which needs isStartNFC.
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String[] serialNumber = null;

        // Tags are read only when NFC is switched on in the app. They arrive here because
        // nfcInit's PendingIntent uses FLAG_ACTIVITY_SINGLE_TOP.
        if (CommonVariables.isStartNFC) {
            ReadNFC readNFC = new ReadNFC();
            serialNumber = readNFC.readNFCTag(intent);
            if (null != serialNumber && serialNumber[0].indexOf("/") >= 0) {
                // The first tag string must hold "series/MAC". For example, "X1/AA:BB:CC:DD:EE:FF"
                // gives series "X1" and MAC "aa:bb:cc:dd:ee:ff". Without '/', the tag is
                // ignored.
                CommonVariables.printerSeriesType = serialNumber[0].substring(0, serialNumber[0].indexOf("/"));
                CommonVariables.printerMACAddress = serialNumber[0].substring(serialNumber[0].indexOf("/") + 1).toLowerCase(Locale.getDefault());
                CommonVariables.printerNetWorkType = "NFC-WiFi-Direct";
                // The series and the address are each written to two fields, which end up holding
                // the same values.
                CommonVariables.printerSeriesModelNumber = serialNumber[0].substring(0, serialNumber[0].indexOf("/"));
                CommonVariables.printerIPAddressORMACAddress = serialNumber[0].substring(serialNumber[0].indexOf("/") + 1).toLowerCase(Locale.getDefault());

                // The function list is replaced, not appended to, so repeated taps keep exactly
                // three entries.
                if (CommonVariables.printerList.size() != 0) {
                    CommonVariables.printerList.clear();
                }
                // Add the printer function list
                CommonVariables.printerList.add("Print");
                CommonVariables.printerList.add("Scan");
                CommonVariables.printerList.add("Fax");

                // Turns Wi-Fi on when it is off. On Android 10 and later this call returns false
                // without effect for ordinary apps.
                WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                if (!wm.isWifiEnabled()) {
                    wm.setWifiEnabled(true);
                }
            }
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The polling thread runs only while this name is the current UI, so the name is set
        // before that thread is started at the end of onCreate.
        CommonVariables.gAPPCurrentRunningUI = "ActivityScanImageFileListView";
        // Makes the first status message show a disconnect at once (see updateUIHandler).
        CommonVariables.isFirstTimeEnterCurrentUI = true;
        // Created early because receiveQRInfoAndHandle and several HanderNew cases call
        // wifiConnect on this field.
        mIxteMexDevicesPresenterQR = new IxteMexDevicesPresenter(this.getApplicationContext(), ActivityScanImageFileListView.this);

        CommonVariables.activity = ActivityScanImageFileListView.this;

        // Built once and handed to progressDlg.setCancelMessage each time a conversion starts.
        // Because the Message carries a Runnable, handler1 runs the Runnable instead of
        // handleMessage.
        msgCancelGenBitmap = Message.obtain(handler1, new Runnable() { //生成预览图片是否取消对话框
            @Override
            public void run() {
                try {
                    // Same steps as the back key on the dialog: the job lists are emptied and the
                    // conversion thread is told to stop before its next page.
                    CommonVariables.gPrintFaxPreviewJobBitmap.clear();
                    CommonVariables.gPrintFaxPreviewJobPath.clear();
                    CommonVariables.gPrintFaxJobPath.clear();
                    progressDlg.dismiss();
                    pdfBitmapThread.shouldCancel = true;
                    pdfBitmapThread.nextPath = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                }
            }
        });
        progressDlg = new ProgressDialog(ActivityScanImageFileListView.this);
        progressDlg.setTitle(getString(R.string.file_msg));
        progressDlg.setMessage(getString(R.string.loading_msg));

        // A saved state means the activity was recreated, and onSaveInstanceState always writes
        // IsHome. The adapter is still null in a new instance, so a recreated screen starts the
        // welcome screen with CLEAR_TOP.
        if (savedInstanceState != null) {
            boolean isHome = savedInstanceState.getBoolean("IsHome");
            if (isHome && siFileListViewAdapter == null) {
                siFileListViewAdapter = null;
                Intent intent = new Intent();
                intent.setClass(ActivityScanImageFileListView.this, ActivityWelcome.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        // The job lists are shared with other screens and are emptied so that an earlier job can't
        // carry over into this one.
        CommonVariables.gPrintFaxPreviewJobBitmap.clear();
        CommonVariables.gPrintFaxPreviewJobPath.clear();
        CommonVariables.gPrintFaxJobPath.clear();
        // Views exist only after setContentView, and the init methods below look them up.
        setContentView(R.layout.layout_scanimage_file_listview);
        CommonVariables.gAPPCurrentActivity = ActivityScanImageFileListView.this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(ActivityScanImageFileListView.this);
        _onCreateInitActionBar();
        _onCreateInitPrinterStatus();

        // initListener must run before initView, because initView attaches mOnClickLisnter to the
        // buttons.
        initListener();
        initView();

        // Posted rather than run, so it executes after onCreate returns with all views bound.
        updateUIHandler.sendEmptyMessage(0);

        // Creates the Scan cache folder, with any missing parents.
        File dir = new File(CommonVariables.gSystemPath + "/AURORA/Scan/cache/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The screen starts outside multi-select before the list is loaded.
        ScanVariables.isOpenScanImageFileCheckBox = false;
        getScanImageFileFromDB();

        // The add order is the menuIndex handled in onPopupListClick: 0 print, 1 share, 2 delete,
        // 3 multi-select.
        popupMenuItemList.add(getString(R.string.tabbar_print));
        popupMenuItemList.add(getString(R.string.scan_image_share));
        popupMenuItemList.add(getString(R.string.scan_image_delete));
        popupMenuItemList.add(getString(R.string.scan_image_multi_select));

        // Returns false so the list still receives the touch for clicks and scrolling.
        scanImageListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mRawX = motionEvent.getRawX();
                mRawY = motionEvent.getRawY();
                return false;
            }
        });
        // Outside multi-select a tap opens the file: PDFs are rendered to images first, and images
        // go to ActivityScanPreview. In multi-select a tap toggles the row's box and updates the
        // shared path lists and the bottom bars.
        scanImageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int scanimage_fileposition, long id) {
                isLongClick = false;
                ScanImageFileListviewAdapter.ScanImageFileListView scanImage_fileListView = (ScanImageFileListviewAdapter.ScanImageFileListView) view.getTag();
                // The file type is decided by a case-sensitive ".pdf" ending on the stored title,
                // so "a.PDF" is handled as an image.
                if (ScanVariables.isOpenScanImageFileCheckBox == false) {
                    /******************************
                     * 非多选
                     ******************************/
                    if (scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv.endsWith(".pdf")) {
                        try {
                            // PdfRenderer needs API 21, so older systems get message 1 instead.
                            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                                showAlertDialogHandler.sendEmptyMessage(1);
                            } else {
                                // 选则文档
                                mDocumentName = scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv;
                                mDocumentPath = CommonVariables.gSystemPath
                                        + "/AURORA/Scan/"
                                        + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv;
                                // All job lists are cleared, because saveBitmap will fill
                                // gPrintFaxPreviewJobPath and gPrintFaxJobPath with the rendered
                                // pages.
                                CommonVariables.scanImageFileChoosePath.clear();
                                CommonVariables.gPrintFaxPreviewJobBitmap.clear();
                                CommonVariables.gPrintFaxPreviewJobPath.clear();
                                CommonVariables.gPrintFaxJobPath.clear();
                                String thePath = mDocumentPath;//document
                                File file = new File(thePath);

                                if (!file.exists()) {
                                    android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(ActivityScanImageFileListView.this);
                                    alertDialogBuilder.setTitle(
                                            ActivityScanImageFileListView.this.getString(R.string.tips_msg).toString())
                                            .setMessage(ActivityScanImageFileListView.this.getString(R.string.print_File_NotExist_Msg).toString())
                                            .setPositiveButton(ActivityScanImageFileListView.this.getString(R.string.scan_OK_Title_Btn).toString(),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.cancel();
                                                        }
                                                    }).show();

                                } else {
                                    // The shared cancel message and a fresh key listener are set
                                    // on the reused dialog for each conversion.
                                    progressDlg.setCancelMessage(msgCancelGenBitmap);
                                    //点击空白区域不取消
                                    progressDlg.setCanceledOnTouchOutside(false);
                                    progressDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialog,
                                                             int keyCode, KeyEvent event) {
                                            // Back while converting clears the job lists and stops
                                            // the thread. dismiss, not cancel, is used, so
                                            // msgCancelGenBitmap isn't sent as well, and returning
                                            // true consumes the key.
                                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                if (progressDlg != null && progressDlg.isShowing()) {
                                                    CommonVariables.gPrintFaxPreviewJobBitmap.clear();
                                                    CommonVariables.gPrintFaxPreviewJobPath.clear();
                                                    CommonVariables.gPrintFaxJobPath.clear();
                                                    cancelSearchFile = true;
                                                    progressDlg.dismiss();
                                                    pdfBitmapThread.shouldCancel = true;
                                                    pdfBitmapThread.nextPath = null;
                                                }
                                                return true;
                                            } else {
                                                return false;
                                            }
                                        }
                                    });
                                    progressDlg.show();
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' Begin...");
                                    // File type 3 marks a PDF job. isCloseActivitySetPrint is
                                    // cleared so a stale close request can't stop the new
                                    // conversion at its first page.
                                    CommonVariables.gSelectFileType = 3;
                                    CommonVariables.isCloseActivitySetPrint = false;
                                    CommonVariables.gDialogShowState = true;
                                    cancelSearchFile = false;
                                    // The thread starts before nextPath is set. It polls once a
                                    // second, so it picks up the path within about a second.
                                    pdfBitmapThread = new PdfBitmapThread();
                                    pdfBitmapThread.start();
                                    // Locking the thread object matches the lock PdfBitmapThread
                                    // takes when it reads and clears nextPath.
                                    synchronized (pdfBitmapThread) {
                                        pdfBitmapThread.nextPath = mDocumentPath;
                                    }
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' End...");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        }
                    } else {
                        // Single image: the chosen list holds just this path, which
                        // imageFileExists then checks.
                        CommonVariables.scanImageFileChoosePath.clear();
                        CommonVariables.scanImageFileChoosePath.add(CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv);
                        if (!imageFileExists()) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                            dialog.setTitle(ActivityScanImageFileListView.this.getString(R.string.tips_msg).toString());
                            dialog.setMessage(ActivityScanImageFileListView.this.getString(R.string.scanimageFile_NotExists).toString());
                            dialog.setPositiveButton(ActivityScanImageFileListView.this.getString(R.string.scan_OK_Title_Btn).toString(),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                            dialog.create().show();

                        } else {
                            Intent intent = new Intent();
                            // Passes the list position and the "jpg" format to
                            // ActivityScanPreview.
                            intent.putExtra("ScanImagePosition", scanimage_fileposition);
                            intent.putExtra("saveFormat", "jpg");
                            intent.setClass(ActivityScanImageFileListView.this, ActivityScanPreview.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    /******************************
                     * 多选
                     ******************************/
                    scanImage_fileListView.scanimage_file_choose_cb.toggle();//控制checkBox是否选中
                    // toggle has already flipped the box, so isChecked gives the new state.
                    if (scanImage_fileListView.scanimage_file_choose_cb.isChecked()) {
                        // At most nine files: a tenth check is undone at once and a toast explains
                        // the limit.
                        if (CommonVariables.scanImageFileChoosePath.size() >= 9) {
                            Toast toast = Toast.makeText(ActivityScanImageFileListView.this, getString(R.string.scan_image_multi_select_hint), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            scanImage_fileListView.scanimage_file_choose_cb.toggle();//toggle()的单词意思是“交替变换”/ 如果原来状态是勾选则执行完操作后该checkbox不在勾选
                        } else {
                            // A file missing on disk can't be chosen. The box is toggled back and
                            // a missing-file message matching the file type is shown.
                            boolean filesExist = isFileExists(CommonVariables.gSystemPath + "/AURORA/Scan/"
                                    + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv);
                            if (!filesExist) {
                                scanImage_fileListView.scanimage_file_choose_cb.toggle();
                                AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                                dialog.setTitle(ActivityScanImageFileListView.this.getString(R.string.tips_msg).toString());
                                if (scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv.endsWith(".pdf")) {
                                    dialog.setMessage(ActivityScanImageFileListView.this.getString(R.string.print_File_NotExist_Msg).toString());
                                } else {
                                    dialog.setMessage(ActivityScanImageFileListView.this.getString(R.string.scanimageFile_NotExists).toString());
                                }
                                dialog.setPositiveButton(ActivityScanImageFileListView.this.getString(R.string.scan_OK_Title_Btn).toString(),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                dialog.create().show();
                            } else {
                                // The checked state is stored both in the item and in the adapter
                                // map, keyed by list position.
                                scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_imageschoose_cb = "true";
                                siFileListViewAdapter.map.put(scanimage_fileposition, true);
                                CommonVariables.scanImageFileChoosePath.add(CommonVariables.gSystemPath + "/AURORA/Scan/"
                                        + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv);
                                // Only images go to the preview and job lists here. A chosen PDF
                                // is rendered later by gotoPrint.
                                if (!(scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv.endsWith(".pdf"))) {
                                    CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/Scan/"
                                            + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv);
                                    CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/Scan/"
                                            + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv);
                                }

                                ScanImagesFileID.add(scanImageFileArrayList.get(scanimage_fileposition).scanimage_fileID);
                                scanImageFileisChoose++;
                            }
                        }
                    }
                    else {
                        // Unchecking removes the path and its ID at the same index from the two
                        // lists kept in step.
                        for (int i = 0; i < (CommonVariables.scanImageFileChoosePath).size(); i++) {
                            String str = (CommonVariables.scanImageFileChoosePath).get(i);
                            if (str != null
                                    && str.equals(CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv)) {
                                scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_imageschoose_cb = "false";
                                siFileListViewAdapter.map.remove(scanimage_fileposition);
                                //删除对应的ScanImagesListID索引
                                scanImageFileisChoose--;
                                (CommonVariables.scanImageFileChoosePath).remove(i);
                                ScanImagesFileID.remove(i);
                            }
                        }
                        // The preview and job lists are trimmed at the same index, since they were
                        // filled together.
                        for (int i = 0; i < (CommonVariables.gPrintFaxPreviewJobPath).size(); i++) {
                            String str2 = (CommonVariables.gPrintFaxPreviewJobPath).get(i);
                            if (str2 != null
                                    && str2.equals(CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(scanimage_fileposition).scanimage_file_title_tv)) {
                                (CommonVariables.gPrintFaxPreviewJobPath).remove(i);
                                (CommonVariables.gPrintFaxJobPath).remove(i);
                            }
                        }

                        // pdfCount here is still the tally from before this click. When it was
                        // one, both job lists are rebuilt from all chosen paths, PDF paths
                        // included.
                        if (pdfCount == 1) {
                            CommonVariables.gPrintFaxPreviewJobPath.clear();
                            CommonVariables.gPrintFaxJobPath.clear();
                            for (int i = 0; i < CommonVariables.scanImageFileChoosePath.size(); i++) {
                                CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.scanImageFileChoosePath.get(i));
                                CommonVariables.gPrintFaxJobPath.add(CommonVariables.scanImageFileChoosePath.get(i));
                            }
                        }
                    }
                }

                // After any multi-select change the bars follow the selection. With nothing chosen
                // the outer bar is gone; otherwise the fresh counts pick the sub-bar.
                if (ScanVariables.isOpenScanImageFileCheckBox) {
                    if ((CommonVariables.scanImageFileChoosePath).size() > 0) {
                        mBottomLayout.setVisibility(View.VISIBLE);
                        mBottomLayout1.setVisibility(View.VISIBLE);
                        mSubBottomLayout2.setVisibility(View.INVISIBLE);
                        jpgCount = 0;
                        pdfCount = 0;
                        for (int i = 0; i < (CommonVariables.scanImageFileChoosePath).size(); i++) {
                            if (!(CommonVariables.scanImageFileChoosePath.get(i).endsWith(".pdf"))) {
                                jpgCount++;
                            } else {
                                pdfCount++;
                            }
                        }

                        // Worked cases as (pdfCount, jpgCount): one PDF alone (1,0) or only images
                        // (0,n) keep mBottomLayout1. One PDF with two images (1,2) or two PDFs
                        // (2,0) switch to mSubBottomLayout2.
                        if (pdfCount <= 1 && (jpgCount == 0 || pdfCount != 1)) {
                            mBottomLayout1.setVisibility(View.VISIBLE);
                            mSubBottomLayout2.setVisibility(View.INVISIBLE);
                        } else {
                            mBottomLayout1.setVisibility(View.INVISIBLE);
                            mSubBottomLayout2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mBottomLayout.setVisibility(View.GONE);
                    }
                    // The adapter redraws the boxes from its map.
                    siFileListViewAdapter.notifyDataSetChanged();
                }
            }
        });

        // A long press opens the action popup, but only outside multi-select.
        scanImageListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Result of the last single delete from this popup. It is returned for long presses in
            // multi-select, where false leaves the press unconsumed.
            boolean delete_State = false;
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                isLongClick = true;
                if (!ScanVariables.isOpenScanImageFileCheckBox) {
                    CommonVariables.isStartLongClick = true;
                    // The popup's delete action deletes by this ID, taken at the time of the
                    // press.
                    ScanVariables.currentScanImageFileID = scanImageFileArrayList.get(position).scanimage_fileID;
                    new PopupList(view.getContext()).showPopupListWindow(view, position, mRawX, mRawY, popupMenuItemList, new PopupList.PopupListListener() {
                        @Override
                        public boolean showPopupList(View parentView, View itemView, int position) {
                            return true;
                        }

                        @Override
                        public void onPopupListClick(View contextView, int contextPosition, int menuIndex) {
                            // Also kept for the multi-select print button.
                            selectPos = contextPosition;
                            switch (menuIndex) {
                                case 0:
                                    // Type 0 prints the file in this row.
                                    gotoPrint(contextPosition, 0);
                                    break;
                                case 1:
                                    // Share makes this row the only chosen path, then picks the
                                    // PDF or image sender by extension.
                                    if (scanImageFileArrayList.get(selectPos).scanimage_file_title_tv.endsWith(".pdf")) {
                                        CommonVariables.scanImageFileChoosePath.clear();
                                        CommonVariables.scanImageFileChoosePath.add(CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(contextPosition).scanimage_file_title_tv);
                                        ShareManager.getInstance().shareSinglePDF(ActivityScanImageFileListView.this);
                                    } else {
                                        CommonVariables.scanImageFileChoosePath.clear();
                                        CommonVariables.scanImageFileChoosePath.add(CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(contextPosition).scanimage_file_title_tv);
                                        ShareManager.getInstance().shareSingleImage(ActivityScanImageFileListView.this);
                                    }
                                    break;
                                case 2:
                                    DialogBean bean = new DialogBean();
                                    bean.setCancelable(true);
                                    bean.setOutCancelable(false);
                                    bean.setTitle(getString(R.string.tips_msg));
                                    bean.setContent(getString(R.string.scanImageFile_Delete_Title));
                                    bean.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
                                    bean.setRightButtonText(getString(R.string.scan_Cancel_Title_Btn));
                                    bean.setButtonType(DialogBean.DialogButtonType.TwoButton);
                                    bean.setLayoutResID(R.layout.my_dialog);
                                    bean.setListener(new DialogBean.DialogClickListener() {
                                        @Override
                                        public void onClick(int buttonID) {
                                            //0 left, 1 center, 2 right
                                            switch (buttonID) {
                                                // OK (left button, 0) deletes the row, leaves
                                                // multi-select and reloads the list. It then
                                                // restores the scroll position: the two values from
                                                // the new adapter become the row and pixel offset
                                                // for setSelectionFromTop.
                                                case 0:
                                                    dialog.dismiss();
                                                    dbHelper = new CustomDatabaseHelper(ActivityScanImageFileListView.this);
                                                    db = dbHelper.getReadableDatabase();
                                                    delete_State = dbHelper.deleteTableData(db, 1, null, ScanVariables.currentScanImageFileID, null);
                                                    ScanVariables.isOpenScanImageFileCheckBox = false;
                                                    getScanImageFileFromDB();
                                                    //adjust listview menu center
                                                    int[] idData = siFileListViewAdapter.getItemPosition();
                                                    scanImageListView.setSelectionFromTop(idData[0], idData[1]);
                                                    CommonVariables.isStartLongClick = false;
                                                    break;
                                                case 1:
                                                    break;
                                                case 2:
                                                    dialog.cancel();
                                                    CommonVariables.isStartLongClick = false;
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    });
                                    if (dialog != null) {
                                        dialog.cancel();
                                        dialog = null;
                                    }
                                    dialog = new GlobleDialog(ActivityScanImageFileListView.this, R.style.theme_dialog_alert, bean);
                                    dialog.show();
                                    break;
                                case 3:
                                    // Multi-select starts with empty path lists, and the adapter
                                    // is rebuilt after the flag is set.
                                    ScanVariables.isOpenScanImageFileCheckBox = true;
                                    CommonVariables.scanImageFileChoosePath.clear();
                                    CommonVariables.gPrintFaxPreviewJobPath.clear();
                                    refreshAdapter();
                                    mBottomLayout.setVisibility(View.GONE);
                                    mScanButton.setVisibility(View.GONE);
                                    // performItemClick runs onItemClick with the flag already set,
                                    // so this row takes the multi-select branch and becomes the
                                    // first checked file.
                                    parent.performItemClick(view, position, id);
                                    //adjust listview menu center
                                    int[] idData = siFileListViewAdapter.getItemPosition();
                                    scanImageListView.setSelectionFromTop(idData[0], idData[1]);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    return true;
                }

                return delete_State;
            }
        });

        //ActionBar Icon
        if(CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
            // Initial state before the first poll. The message posted earlier in onCreate runs
            // after this method returns and may replace it.
            setPrinterName();
            setPrinterStatus(PRINTER_STATUS_CONNECTED);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
        } else {
            if(CommonVariables.gAPPCurrentUsePrinterName!=null) {
                setPrinterName();
            }
            setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
        }

        //更新当前已经接上的打印机状态
        new updateAPPCurrentUsePrinterConnectStatus().start();

        // A search already counted overrides the initial state.
        if(CommonVariables.gSearchingPrintDevicesCount>0) {
            setPrinterStatus(PRINTER_STATUS_SEARCHING);
        }

        if(CommonVariables.isStartNFC) {
            // NFC objects are only built when the app has NFC enabled; onResume and onPause check
            // the same flag.
            nfcInit();
        }
    }//记录jpg的数量
    @Override
    protected void onPause() {
        // Cancels the search countdown and stops NFC foreground dispatch, which must end before
        // the activity leaves the foreground.
        super.onPause();
        if(timer != null){
            timer.cancel();
            timer = null;
        }


        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onRestart() {
        // The UI name is restored so a new polling thread doesn't exit at once. The previous
        // poller ends once gAPPCurrentRunningUI names a different screen, so a new one is started.
        super.onRestart();
        CommonVariables.gAPPCurrentRunningUI = "ActivityScanImageFileListView";
        new updateAPPCurrentUsePrinterConnectStatus().start();
        if(CommonVariables.gSearchingPrintDevicesCount > 0){
            setPrinterStatus(PRINTER_STATUS_SEARCHING);
        }else{
            if(timer != null){
                timer.cancel();
                timer = null;
                // Resets the search time to 11 seconds, the same value ixteMexDevicesThread
                // restores.
                CommonVariables.gSearchingPrintTime = 11000;
            }
            if(CommonVariables.gAPPCurrentUsePrinterConnectStatus){
                setPrinterStatus(PRINTER_STATUS_CONNECTED);
                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                setPrinterName();
                if(CommonVariables.gConnectedToast){
                    CommonVariables.gAlreadyConnected = true;
                    CommonVariables.gConnectedToast = false;
                }
            }else {
                updateUIHandler.sendEmptyMessage(0);
            }
        }

    }

    /**
     * Binds the list and bottom-bar views, starts with an empty item list and the first sub-bar
     * gone, and attaches the shared click listener. It relies on initListener having run.
     */
    private void initView() {
        scanImageListView = (ListView)findViewById(R.id.scanimage_file_listview_Lv);
        this.mNoFile =(TextView)findViewById(R.id.NoFile);
        scanImageFileArrayList = new ArrayList<ScanImageFileItem>();
        this.mActionbarBackBtn = (ImageView)findViewById(R.id.actionbar_back_btn);
        this.mActionbarBackBtn.setVisibility(View.VISIBLE);
        this.mCancelButton = (TextView)findViewById(R.id.scan_file_listview_cancel);
        this.mScanButton = (Button)findViewById(R.id.start_scan_btn);
        this.mPrintButton = (ImageButton)findViewById(R.id.scan_image_print);
        this.mShareButton = (ImageButton)findViewById(R.id.scan_image_share_to_mail);
        this.mDeleteButton= (ImageButton)findViewById(R.id.scan_image_delete);
        this.mBottomLayout =(ConstraintLayout)findViewById(R.id.btm_layout);
        this.mBottomLayout1 = (ConstraintLayout)findViewById(R.id.btm_sub_layout);
        this.mQRButton = (ImageButton)findViewById(R.id.actionbar_help_btn);
        this.mQRTip = (TextView) findViewById(R.id.actionbar_qr_tip);
        this.mShareButton1 = (ImageButton)findViewById(R.id.scan_image_share_to_mail1);
        this.mDeleteButton1 = (ImageButton)findViewById(R.id.scan_image_delete1);
        this.mSubBottomLayout2 = (ConstraintLayout)findViewById(R.id.btm_sub_layout1);

        this.mBottomLayout1.setVisibility(View.GONE);

        this.mQRButton.setOnClickListener(mOnClickLisnter);
        this.mQRTip.setOnClickListener(mOnClickLisnter);
        this.mActionbarBackBtn.setOnClickListener(mOnClickLisnter);
        this.mScanButton.setOnClickListener(mOnClickLisnter);
        this.mPrintButton.setOnClickListener(mOnClickLisnter);
        this.mShareButton.setOnClickListener(mOnClickLisnter);
        this.mDeleteButton.setOnClickListener(mOnClickLisnter);
        this.mCancelButton.setOnClickListener(mOnClickLisnter);
        this.mShareButton1.setOnClickListener(mOnClickLisnter);
        this.mDeleteButton1.setOnClickListener(mOnClickLisnter);
    }
    private void initListener(){
        // Dispatches by which view was clicked, comparing by identity against the fields bound in
        // initView.
        mOnClickLisnter = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ActivityScanImageFileListView.this.mActionbarBackBtn == view){
                    finish();
                    Log.i(ActivityScanImageFileListView.TAG, "mActionbarBackBtn click");
                }else if(ActivityScanImageFileListView.this.mScanButton == view){
                    gotoScan();
                }else if(ActivityScanImageFileListView.this.mQRButton == view){
                    // Marks the QR flow so that onResume continues it if the user is sent to
                    // settings or a permission prompt.
                    CommonVariables.mQRButtonBoolean = true;
                    CommonVariables.gIsAPPCallSystemActivity = false;
                    // Nothing more happens while the QR screen is already showing.
                    if(CommonVariables.gIsShowQRActivityBoolean){
                        return;
                    }else{
                        // Refreshes gCurrentSystemWiFiState before it is read below.
                        CommonFunction.queryWifiStateThread(ActivityScanImageFileListView.this);
                        if(CommonVariables.gCurrentSystemWiFiState){
                            CommonVariables.gSettingWifiDialogShowing = false;
                            CommonFunction.scanFitPermission(ActivityScanImageFileListView.this );
                        }else{
                            CommonFunction.showSystemWifiSettingDia(ActivityScanImageFileListView.this);
                        }
                    }
                }else if(ActivityScanImageFileListView.this.mQRTip == view){
                    mQRButton.performClick();
                }else if(ActivityScanImageFileListView.this.mPrintButton == view){
                    // only all-image selections or a single PDF can be printed
                    if (jpgCount == CommonVariables.scanImageFileChoosePath.size()
                            || (pdfCount < 2 && pdfCount == CommonVariables.scanImageFileChoosePath.size())) {
                        // Worked cases: three images (jpgCount 3 equals size 3) or one PDF alone
                        // (pdfCount 1 equals size 1) go to gotoPrint. One PDF plus two images
                        // (size 3) shows the dialog instead.
                        gotoPrint(selectPos, 1);
                    } else {
                        if(CommonVariables.scanImageFileChoosePath.size() > 0){
                            DialogBean tiDialogObject = new DialogBean();
                            tiDialogObject.setCancelable(true);
                            tiDialogObject.setOutCancelable(false);
                            tiDialogObject.setTitle(getString(R.string.tips_msg));
                            tiDialogObject.setContent("PDF格式文档不能进行多选操作");
                            tiDialogObject.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
                            tiDialogObject.setButtonType(DialogBean.DialogButtonType.OneButton);
                            tiDialogObject.setLayoutResID(R.layout.my_dialog);
                            tiDialogObject.setListener(new DialogBean.DialogClickListener() {
                                @Override
                                public void onClick(int buttonIndex) {
                                    switch (buttonIndex) {
                                        // A one-button dialog only has the right button, id 2.
                                        case 2:  //right button
                                            dialog.dismiss();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            if(dialog != null){
                                dialog.cancel();
                                dialog = null;
                            }
                            dialog = new GlobleDialog(ActivityScanImageFileListView.this, R.style.theme_dialog_alert, tiDialogObject);
                            dialog.show();
                        }

                    }

                }else if(ActivityScanImageFileListView.this.mShareButton == view){
                    // Examples: one lone PDF goes to shareSinglePDF, one image to
                    // shareSingleImage, and anything else, such as three images, to shareImages.
                    // The counts are those left by the last multi-select click.
                    if (pdfCount == 1 && jpgCount == 0)
                        ShareManager.getInstance().shareSinglePDF(ActivityScanImageFileListView.this);
                    else if (jpgCount == 1)
                        ShareManager.getInstance().shareSingleImage(ActivityScanImageFileListView.this);
                    else ShareManager.getInstance().shareImages(ActivityScanImageFileListView.this);
                }else if(ActivityScanImageFileListView.this.mDeleteButton == view){
                    // Delete asks first. On OK each chosen ID's row is deleted, multi-select ends,
                    // and all selection and job lists are cleared.
                    if(CommonVariables.scanImageFileChoosePath.size() > 0){
                        DialogBean tiDialogObject = new DialogBean();
                        tiDialogObject.setCancelable(true);
                        tiDialogObject.setOutCancelable(false);
                        tiDialogObject.setTitle(getString(R.string.tips_msg));
                        tiDialogObject.setContent(getString(R.string.scanImageFile_Delete_Title));
                        tiDialogObject.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
                        tiDialogObject.setRightButtonText(getString(R.string.scan_Cancel_Title_Btn));
                        tiDialogObject.setButtonType(DialogBean.DialogButtonType.TwoButton);
                        tiDialogObject.setLayoutResID(R.layout.my_dialog);
                        tiDialogObject.setListener(new DialogBean.DialogClickListener() {
                            @Override
                            public void onClick(int buttonIndex) {
                                switch (buttonIndex) {
                                    case 0:  //点击OK按钮
                                        dialog.dismiss();
                                        List<Boolean> mList = new ArrayList<Boolean>();
                                        dbHelper = new CustomDatabaseHelper(ActivityScanImageFileListView.this);
                                        db = dbHelper.getReadableDatabase();
                                        // Rows are deleted one by one by ID; the reload that
                                        // follows shows whatever rows remain in the database.
                                        for (int index = 0; index < ScanImagesFileID.size(); index++) {
                                            mList.add(dbHelper.deleteTableData(db, 1, null, ScanImagesFileID.get(index), null));
                                        }
                                        ScanVariables.isOpenScanImageFileCheckBox = false;
                                        getScanImageFileFromDB();
                                        int[] itemPosArray = siFileListViewAdapter.getItemPosition();
                                        scanImageListView.setSelectionFromTop(itemPosArray[0],itemPosArray[1]);
                                        CommonVariables.isStartLongClick = false;
                                        mBottomLayout1.setVisibility(View.GONE);
                                        mScanButton.setVisibility(View.VISIBLE);
                                        CommonVariables.gPrintFaxJobPath.clear();
                                        CommonVariables.gPrintFaxPreviewJobPath.clear();
                                        CommonVariables.scanImageFileChoosePath.clear();
                                        ScanImagesFileID.clear();
                                        break;
                                    case 2://cancel
                                        dialog.cancel();
                                        CommonVariables.isStartLongClick = false;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        if(dialog != null){
                            dialog.cancel();
                            dialog = null;
                        }
                        dialog = new GlobleDialog(ActivityScanImageFileListView.this, R.style.theme_dialog_alert, tiDialogObject);
                        dialog.show();
                    }
                }else if(ActivityScanImageFileListView.this.mShareButton1 == view){
                    // The sub-bar share hands the whole mixed selection to shareFiles.
                    ShareManager.getInstance().shareFiles(ActivityScanImageFileListView.this);
                }else if(ActivityScanImageFileListView.this.mDeleteButton1 == view){
                    // Same confirm-and-delete flow as mDeleteButton, for the mixed-selection bar.
                    if(CommonVariables.scanImageFileChoosePath.size() > 0){

                        DialogBean tiDialogObject = new DialogBean();
                        tiDialogObject.setCancelable(true);
                        tiDialogObject.setOutCancelable(false);
                        tiDialogObject.setTitle(getString(R.string.tips_msg));
                        tiDialogObject.setContent(getString(R.string.scanImageFile_Delete_Title));
                        tiDialogObject.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
                        tiDialogObject.setRightButtonText(getString(R.string.scan_Cancel_Title_Btn));
                        tiDialogObject.setButtonType(DialogBean.DialogButtonType.TwoButton);
                        tiDialogObject.setLayoutResID(R.layout.my_dialog);
                        tiDialogObject.setListener(new DialogBean.DialogClickListener() {
                            @Override
                            public void onClick(int buttonIndex) {
                                switch (buttonIndex) {
                                    case 0:  //点击OK按钮
                                        dialog.dismiss();
                                        List<Boolean> mList = new ArrayList<Boolean>();
                                        dbHelper = new CustomDatabaseHelper(ActivityScanImageFileListView.this);
                                        db = dbHelper.getReadableDatabase();
                                        for (int index = 0; index < ScanImagesFileID.size(); index++) {
                                            mList.add(dbHelper.deleteTableData(db, 1, null, ScanImagesFileID.get(index), null));
                                        }
                                        ScanVariables.isOpenScanImageFileCheckBox = false;
                                        getScanImageFileFromDB();
                                        int[] itemPosArray = siFileListViewAdapter.getItemPosition();
                                        scanImageListView.setSelectionFromTop(itemPosArray[0],itemPosArray[1]);
                                        CommonVariables.isStartLongClick = false;
                                        mBottomLayout1.setVisibility(View.GONE);
                                        mScanButton.setVisibility(View.VISIBLE);
                                        CommonVariables.gPrintFaxJobPath.clear();
                                        CommonVariables.gPrintFaxPreviewJobPath.clear();
                                        CommonVariables.scanImageFileChoosePath.clear();
                                        ScanImagesFileID.clear();
                                        break;
                                    case 2://cancel
                                        dialog.cancel();
                                        CommonVariables.isStartLongClick = false;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        if(dialog != null){
                            dialog.cancel();
                            dialog = null;
                        }
                        dialog = new GlobleDialog(ActivityScanImageFileListView.this, R.style.theme_dialog_alert, tiDialogObject);
                        dialog.show();
                    }
                }else if(ActivityScanImageFileListView.this.mCancelButton == view){
                    // Cancel leaves multi-select and reloads the list, which also replaces the
                    // chosen-path list. The job lists are cleared too.
                    mBottomLayout1.setVisibility(View.GONE);
                    mScanButton.setVisibility(View.VISIBLE);
                    ScanVariables.isOpenScanImageFileCheckBox = false;
                    getScanImageFileFromDB();
                    CommonVariables.gPrintFaxJobPath.clear();
                    CommonVariables.gPrintFaxPreviewJobPath.clear();
                    CommonVariables.scanImageFileChoosePath.clear();
                }
            }
        };
    }


    /**
     * Text watcher with empty callbacks, attached to the folder-name field.
     */
    class inputFolderNameValueTextChange implements TextWatcher{
        @Override
        public void afterTextChanged(Editable arg0) {

        }
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }
    }

    private void _onCreateInitActionBar() {
        // Binds the title-bar printer views and sets up the printer-bar click. The click starts a
        // search through the printer list screen once Wi-Fi, location service and location
        // permission are all in place.
        mPrinterViewLayout = (ConstraintLayout) findViewById(R.id.printer_view_layout);
        mPrinterViewTextView = (TextView) findViewById(R.id.printer_view_tv);
        mPrinterStatusImageView = (ImageView) findViewById(R.id.printer_view_iv);

        mPrinterViewLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterViewLayout click.");
                // Kept set so onResume can continue the flow after the user fixes Wi-Fi or
                // permissions elsewhere; it is cleared when the flow goes ahead.
                CommonVariables.mPrinterViewLayoutBoolean = true;

                CommonFunction.queryWifiStateThread(ActivityScanImageFileListView.this);

                if (CommonVariables.gCurrentSystemWiFiState) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否正在搜索打印机功能"
                            + "(true:正在搜索, false:未搜索)" + ", mSearchingPrintDevicesBooleaan:" + mSearchingPrintDevicesBooleaan);
                    // The shared count decides whether a search is already running. If one is, the
                    // click does nothing more.
                    if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                        mSearchingPrintDevicesBooleaan = true;
                    } else {
                        mSearchingPrintDevicesBooleaan = false;
                    }

                    if (!mSearchingPrintDevicesBooleaan) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动搜索打印机功能.");
                        // From API 23 a Wi-Fi search needs location service on and coarse location
                        // granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Util.isOPen(ActivityScanImageFileListView.this)) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启");
                                showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), GPS_DIALOG);

                            } else {
                                int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(ActivityScanImageFileListView.this,
                                        Manifest.permission.ACCESS_COARSE_LOCATION);
                                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);

                                // Request code 0x00 isn't 201, so a granted result opens the
                                // printer list from onRequestPermissionsResult.
                                if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(
                                            ActivityScanImageFileListView.this,
                                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                            0x00);
                                } else {
                                    CommonVariables.mPrinterViewLayoutBoolean = false;
                                    // When connected in mode 1 on a usable, completed network, the
                                    // user is asked before searching (RECONNECT_DIALOG). Other
                                    // modes, or no connection, go straight to the printer list.
                                    // Mode 1 on an unusable network does nothing.
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                            if (!CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>") && !CommonVariables.gSystemCurrentSSID.equals("") && !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")
                                                    && CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                                showDialog1(R.string.tips_msg,
                                                        getString(R.string.reconnect_1)
                                                                + CommonVariables.gSystemCurrentSSID
                                                                + getString(R.string.reconnect_2), 1);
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
                        } else {
                            // Below API 23 no location checks are made, and gCurrentSSID is tested
                            // instead of gSystemCurrentSSID.
                            CommonVariables.mPrinterViewLayoutBoolean = false;
                            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                    if (!CommonVariables.gCurrentSSID.equals("<unknown ssid>") &&
                                            !CommonVariables.gCurrentSSID.equals("") &&
                                            !CommonVariables.gCurrentSSID.toLowerCase().contains("0x") &&
                                            CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                        showDialog1(R.string.tips_msg,
                                                getString(R.string.reconnect_1) + CommonVariables.gCurrentSSID + getString(R.string.reconnect_2), 1);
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
                } else {
                    // Wi-Fi off: the flag stays set and the system Wi-Fi prompt is shown.
                    CommonFunction.showSystemWifiSettingDia(ActivityScanImageFileListView.this);
                }
            }
        });
    }

    private void _onCreateInitPrinterStatus() {
        // Binds the status-area layouts and wires its shortcuts: the add-printer area clicks the
        // printer bar, and the QR area clicks the QR button.
        mPrinterStatusLayout = (ConstraintLayout) findViewById(R.id.printer_status_layout);
        mPrinterStatusNotConnectedLayout = (ConstraintLayout) findViewById(R.id.printer_status_not_connected_layout);
        mPrinterStatusSearchingLayout = (ConstraintLayout) findViewById(R.id.printer_status_searching_layout);
        mPrinterStatusConnectedLayout = (ConstraintLayout) findViewById(R.id.printer_status_connected_layout);
        mPrinterStatusConnectedLayout2 = (ConstraintLayout) findViewById(R.id.printer_status_connected_layout2);
        mQRScanLayout = (LinearLayout) findViewById(R.id.scan_qrcode_layout);
        mIxteMexLayout = (LinearLayout) findViewById(R.id.add_printer_layout);
        mConnectingPirnterLayout = (LinearLayout) findViewById(R.id.app_function_layout);
        mSearchingTv = (TextView) findViewById(R.id.printer_status_searching_tv);
        mIxteMexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrinterViewLayout.performClick();
            }
        });



        mQRScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQRButton.performClick();
            }
        });

        mPrinterStatusSearchingLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout2.setOnClickListener(mOnClickLisnter);
        // Empty listeners make these areas clickable, so taps stop there. The later listener on
        // mPrinterStatusConnectedLayout2 replaces the earlier one.
        mPrinterStatusNotConnectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        mPrinterStatusConnectedLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    public void setPrinterStatus(int i) {
        // Hides all four status layouts and reloads the searching animation, then shows the layout
        // for the code and sizes the area: 144 dp for both disconnected codes and 54 dp for
        // connected. SEARCHING, or an unknown code, changes nothing more, so the area keeps its
        // previous height with every layout hidden.
        ConstraintLayout.LayoutParams pa = (ConstraintLayout.LayoutParams) mPrinterStatusLayout.getLayoutParams();
        mPrinterStatusNotConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusSearchingLayout.setVisibility(View.GONE);
        mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);
        SimpleDraweeView gifImage = (SimpleDraweeView) findViewById(R.id.printer_status_searching_iv);
        gifImage.setController(Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://" + this.getPackageName() + "/2131230896"))//加载本地图片
                .build());
        switch (i) {
            case PRINTER_STATUS_NOT_CONNECTED:
                mPrinterStatusNotConnectedLayout.setVisibility(View.VISIBLE);
                pa.height = DensityUtils.dp2px(this, 144);
                mPrinterStatusLayout.setLayoutParams(pa);
                mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                // Only this code makes the whole status area visible; the other codes leave its
                // visibility as it is.
                mPrinterStatusLayout.setVisibility(View.VISIBLE);
                break;
            case PRINTER_STATUS_SEARCHING:

                break;
            case PRINTER_STATUS_CONNECTED:
                mPrinterStatusConnectedLayout.setVisibility(View.VISIBLE);
                mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);
                pa.height = DensityUtils.dp2px(this, 54);
                mPrinterStatusLayout.setLayoutParams(pa);
                mConnectingPirnterLayout.setVisibility(View.GONE);
                break;
            case PRINTER_STATUS_NOT_CONNECTED2:

                mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
                mPrinterStatusConnectedLayout2.setVisibility(View.VISIBLE);
                pa.height = DensityUtils.dp2px(this, 144);
                mPrinterStatusLayout.setLayoutParams(pa);
                mConnectingPirnterLayout.setVisibility(View.VISIBLE);

                break;
        }
    }


    /**
     * Marks the saved state so that a recreated instance sends the user to the welcome screen (see
     * onCreate).
     */
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("IsHome", true);

        super.onSaveInstanceState(outState);
    }

    /**
     * Runs on the main thread through IncomingHandler; message 2 appends one item and redraws the
     * list.
     */
    private void handleMessage(Message msg) {

        switch (msg.what) {

            case 2:
                ScanImageFileItem scanImageFileItem = (ScanImageFileItem) msg.obj;
                scanImageFileArrayList.add(scanImageFileItem);
                siFileListViewAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Back first leaves multi-select, restoring the normal bars, clearing all selections and job
     * lists and restoring the scroll position. Only outside multi-select does it close the screen.
     */
    public void onBackPressed() {
        if (ScanVariables.isOpenScanImageFileCheckBox) {
            ScanVariables.isOpenScanImageFileCheckBox = false;

            getScanImageFileFromDB();

            mBottomLayout.setVisibility(View.VISIBLE);
            mSubBottomLayout2.setVisibility(View.GONE);
            mScanButton.setVisibility(View.VISIBLE);
            mBottomLayout1.setVisibility(View.GONE);
            CommonVariables.scanImageFileChoosePath.clear();
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            CommonVariables.gPrintFaxJobPath.clear();
            int top[] = siFileListViewAdapter.getItemPosition();
            scanImageListView.setSelectionFromTop(top[0], top[1]);

        } else {

            super.onBackPressed();
            finish();
        }
    }

    //Update ScanImageFileList from DB
    private void getScanImageFileFromDB() {
        // Reloads the current folder's files (type 1 rows for currentScanImageFolderID) into
        // scanImageFileArrayList. It also resets the chosen-path list, updates the empty-folder
        // text and rebuilds the adapter. Each item starts unchecked ("false").
        if (scanImageFileArrayList != null) {
            scanImageFileArrayList.clear();
        }

        dbHelper = new CustomDatabaseHelper(ActivityScanImageFileListView.this);
        db = dbHelper.getWritableDatabase();
        // Type 1 selects file rows, while insertScanImageFolderName updates type 0 for the folder
        // itself.
        Cursor c = dbHelper.getScanImageFolderOrFileData(db, 1, ScanVariables.currentScanImageFolderID);

        // A new list object rather than a clear, so any code still holding the old list keeps its
        // contents.
        CommonVariables.scanImageFileChoosePath = new ArrayList<String>();
        // The cursor count is stored, used as the loop bound and passed to every item as its last
        // argument; e.g. a folder of 4 files gives each item "4".
        scanImageFileTotal = c.getCount();
        c.moveToFirst();
        ScanImageFileItem scanImageFileItemTemp;
        for (int k = 0; k < scanImageFileTotal; k++) {

            int cursorCOunt = c.getCount();
            // Columns 0, 1, 3, 4, 2 and 5 are passed in this order, with null and "false" for the
            // two fields not read from the cursor.
            scanImageFileItemTemp = new ScanImageFileItem(
                    c.getString(0),
                    c.getString(1),
                    c.getString(3),
                    c.getString(4),
                    null,
                    c.getString(2),
                    c.getString(5),
                    "false",
                    String.valueOf(cursorCOunt));

            scanImageFileArrayList.add(scanImageFileItemTemp);
            c.moveToNext();
        }

        // Reversed so the last row the query returns comes first, e.g. rows A, B, C are shown as
        // C, B, A.
        Collections.reverse(scanImageFileArrayList);
        if (scanImageFileTotal == 0) {
            Locale locale = Locale.getDefault();
            locale.getLanguage();
            locale.getCountry().toLowerCase();

            mNoFile.setVisibility(View.VISIBLE);
        } else {
            mNoFile.setVisibility(View.INVISIBLE);
        }
        // Cursor, database and helper are closed here, and later operations open new ones.
        if (c != null) {
            c.close();
        }
        if (db != null) {
            db.close();
            db = null;
        }
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }

        // The adapter is rebuilt, not just notified, after every reload.
        refreshAdapter();
        scanImageListView.destroyDrawingCache();
    }

    public void showAlertDialog_ScanImageFolderModifyName() {
        // Asks for a new folder name, prefilled with the current one. A blank entry shows a second
        // prompt, and anything else is stored by insertScanImageFolderName.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_scanimage_folder_inputname, null);

        builder.setView(layout);
        // Back and outside taps can't close it; only its button does.
        builder.setCancelable(false);
        scanImageFolderName_Et = (EditText) layout.findViewById(R.id.scanimage_folder_Et);
        scanImageFolderName_Et.addTextChangedListener(new inputFolderNameValueTextChange());
        scanImageFolderName_Et.setText(ScanVariables.currentScanImageFolderName);
        builder.setMessage(getString(R.string.scanImageFolder_Name_Title));
        builder.setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The blank check trims, but the untrimmed text is stored, so " Docs " is saved
                // with its spaces.
                if ((scanImageFolderName_Et.getText().toString().trim()).equals("")) {
                    AlertDialog.Builder builderNull = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                    builderNull.setMessage(getString(R.string.scanImageFolder_Name_Title).toString());
                    builderNull.setPositiveButton(getString(R.string.scan_OK_Title_Btn).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertNull = builderNull.create();
                    alertNull.show();

                } else {
                    insertScanImageFolderName(scanImageFolderName_Et.getText().toString());
                }

            }
        });

        AlertDialog alertDialog = builder.create();

        alertDialog.show();

    }

    public void insertScanImageFolderName(String folderName) {

        // Renames the current folder (its type 0 row). On success the shared folder name and the
        // title text are taken from the edit field.
        dbHelper = new CustomDatabaseHelper(ActivityScanImageFileListView.this);
        db = dbHelper.getWritableDatabase();
        boolean isSuccess = dbHelper.updataScanImageFolderOrFileData(db, 0, folderName, null, null, ScanVariables.currentScanImageFolderID);
        if (isSuccess) {
            ScanVariables.currentScanImageFolderName = scanImageFolderName_Et.getText().toString();
            scanTitlebarCentertitle_Tv.setText(ScanVariables.currentScanImageFolderName);
        }

        if (db != null) {
            db.close();
            db = null;
        }
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    public String getSDPath() {
        // Returns the external storage root as a string when storage is mounted, and null
        // otherwise.
        String tempSD = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            tempSD = Environment.getExternalStorageDirectory().toString();
            return tempSD;
        }

        return tempSD;

    }

    private boolean imageFileExists() {
        // Checks the first chosen path only. The list must hold at least one path, since get(0) on
        // an empty list throws.
        File f = new File(CommonVariables.scanImageFileChoosePath.get(0).toString());
        if (!f.exists()) {
            return false;
        }
        return true;
    }

	//打印机名称(信息)显示处理
	public void setPrinterName()
	{
		// Shows the remembered printer on two lines: a name, then gAPPCurrentUsePrinterIPOrMAC.
		// Modes 0 and 2 show the printer name, and other modes show the Wi-Fi SSID. With no
		// printer name nothing changes.
		if ((null != CommonVariables.gAPPCurrentUsePrinterName))
		{
			// The 16-character limit only matters for the SSID shown in the other modes; modes 0
			// and 2 show the same text either way.
			if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.length() <= 16)
			{
				if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0)
				{
					mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
				}
				else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2)
				{
					mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
				}
				else
				{
					mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
				}
			}
			else
			{
				if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0)
				{
					mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
				}
				else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2)
				{
					mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
				}
				else
				{
					//名称最初是"DIRECT-",需要处理
					if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.toLowerCase().startsWith("DIRECT-".toLowerCase()))
					{
						// The prefix test ignores case. Example: "DIRECT-ab-OfficePrinter" (23
						// characters) shows as "OfficePrinter". A "DIRECT-" SSID of 16 characters
						// or less is shown whole.
						mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID.substring(10) + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
					}
					else
					{
						mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
					}
				}
			}
		}
	}

	// 打开GPS
	public void openGPS()
	{
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

		// 判断GPS模块是否开启，如果没有则打开位置设置界面
		LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		// When the GPS provider is off, the system location settings open, with request code 0 for
		// onActivityResult.
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
		{
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS已启动");
		}
		else
		{
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS未启动, 请启动GPS");
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivityForResult(intent, 0);
		}
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
	}

	public void showDialog(int title, String text, final int type)
	{
		// Two-button dialog: OK runs the action for type 0 (open GPS settings) or type 1 (mark
		// searching and start ixteMexDevicesThread). Cancel just closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(text);
		builder.setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				switch (type)
				{
				case 0:
					openGPS();
					break;
				case 1:
					// Type 1 raises the shared search count before the thread starts. The thread
					// sets it back to 0 when Wi-Fi stays off or when it finishes and the printer
					// list is allowed.
					setPrinterStatus(PRINTER_STATUS_SEARCHING);
					mSearchingPrintDevicesBooleaan = true;
					CommonVariables.gSearchingPrintDevicesCount++;
					try
					{
						new ixteMexDevicesThread().start();
					}
					catch (Exception e) // エラー場合
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
			}
		});

		builder.setNegativeButton(R.string.scan_Cancel_Title_Btn, new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		});
		builder.create().show();
	}
	public void showDialog1(int title, String content, final int type)
	{
		// Builds a GlobleDialog whose button texts depend on type; button 0 is left and 2 is
		// right. GPS gets Cancel/OK, RECONNECT gets OK/Cancel, and PERMISSION gets
		// Cancel/Settings.
		DialogBean dialogBean = new DialogBean();
		dialogBean.setCancelable(true);
		dialogBean.setOutCancelable(false);
		dialogBean.setTitle(getString(title));
		dialogBean.setContent(content);
		switch (type)
		{
		case GPS_DIALOG:
			dialogBean.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
			break;
		case RECONNECT_DIALOG:
			dialogBean.setRightButtonText(getString(R.string.scan_Cancel_Title_Btn));
			break;
		case PERMISSION_DIALOG:
			dialogBean.setRightButtonText(getString(R.string.setting));
			break;
		}

		if (type != RECONNECT_DIALOG)
		{
			dialogBean.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
		}
		else
		{
			dialogBean.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
		}

		dialogBean.setButtonType(DialogBean.DialogButtonType.TwoButton);

		dialogBean.setLayoutResID(R.layout.my_dialog);
		dialogBean.setListener(new DialogBean.DialogClickListener()
		{
			@Override
			public void onClick(int btnId)
			{
				switch (btnId)
				{
				// Left button: GPS cancels and drops the pending printer-bar flow. RECONNECT opens
				// the printer list if allowed and otherwise stays open. Anything else cancels.
				case 0:
					switch (type)
					{
					case GPS_DIALOG:
						dialog.cancel();
						CommonVariables.mPrinterViewLayoutBoolean = false;
						break;
					case RECONNECT_DIALOG:
						if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,
								"ActivityPrinterList", null))
						{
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
				// Right button: GPS opens location settings, RECONNECT closes, and PERMISSION
				// opens this app's details page in system settings.
				case 2:
					dialog.dismiss();
					switch (type)
					{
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
						break;
					default:
						break;
					}
					break;
				default:
					break;
				}
			}
		});

		if (dialog != null)
		{
			dialog.cancel();
			dialog = null;
		}

		dialog = new GlobleDialog(this, R.style.theme_dialog_alert, dialogBean);
		dialog.show();
	}

	/**
	 * Prepares foreground NFC dispatch. It records whether the device has NFC and builds the
	 * PendingIntent, filter and tech lists that onResume passes to enableForegroundDispatch.
	 */
	private void nfcInit()
	{
		this.nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		if (this.nfcAdapter == null)
		{
			CommonVariables.isDeviceSupportNFC = false;
		}
		else
		{
			CommonVariables.isDeviceSupportNFC = true;
			// FLAG_ACTIVITY_SINGLE_TOP delivers tag intents to this running instance through
			// onNewIntent instead of starting a new one.
			this.pendingIntent = PendingIntent.getActivity(this, 0, (new Intent(this, this.getClass())).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
			this.filter = new IntentFilter("android.nfc.action.NDEF_DISCOVERED");
			try {
				this.filter.addDataType("*/*");
			} catch (IntentFilter.MalformedMimeTypeException e) {
				e.printStackTrace();
			}
			this.filters = new IntentFilter[] { this.filter };
			// Each inner array is one set of techs a tag must all have, so a tag with any one of
			// NfcA, NfcF, NfcB or NfcV matches.
			this.techLists = new String[][] { { NfcA.class.getName() }, { NfcF.class.getName() }, { NfcB.class.getName() }, { NfcV.class.getName() } };
		}
	}

	//清空打印任务的路径列表，并重建已存在的临时文件夹/AURORA/PrintFaxJobFile
	private void resetTempFolder()
	{
		// Clears the shared job lists and empties the PrintFaxJobFile folder if it exists.
		// PdfBitmapThread calls this before rendering each PDF.
		try
		{
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
			CommonVariables.gPrintFaxPreviewJobBitmap.clear();
			CommonVariables.gPrintFaxPreviewJobPath.clear();
			CommonVariables.gPrintFaxJobPath.clear();

			File fv = new File(CommonVariables.gSystemPath + "/AURORA/Office/");

			File fv2 = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/");
			if (fv2.exists())
			{
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除" + "PrintFaxJobFile" + "文件夹");
				// deleteFile removes the folder's contents but keeps a non-empty folder itself, so
				// mkdir may find it still there. The exists check passes in both cases.
				deleteFile(fv2);

				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建" + "PrintFaxJobFile" + "文件夹");
				fv2.mkdir();
				if (fv2.exists())
				{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建" + "PrintFaxJobFile" + "文件夹成功");
				}
				else
				{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建" + "PrintFaxJobFile" + "文件夹失败");
				}
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
		}
	}

	/**
	 * Renders each PDF page to a white-backed bitmap and saves it through saveBitmap as 1.jpg,
	 * 2.jpg and so on. It returns false for an empty or missing file, a failed bitmap allocation
	 * or an exception, which the thread turns into the error dialog. It returns true when done,
	 * when cancelled, when the print screen is closing, and below API 21 without rendering
	 * anything.
	 */
	private boolean covertpdftoimg(String pdfpath)
	{
		try
		{
			Point size = new Point();
			getWindowManager().getDefaultDisplay().getSize(size);
			File file = new File(pdfpath);
			long size2 = file.length();
			// File.length is 0 both for an empty file and for a missing one.
			if (size2 <= 0)
			{
				return false;
			}
			try
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				{
					ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
					PdfRenderer dRenderer = new PdfRenderer(fd);
					Bitmap bitmap = null;
					for (int i = 0; i < dRenderer.getPageCount(); ++i)
					{
						// Checked before each page: a close request from the print screen is
						// consumed here and ends rendering as a success.
						if (CommonVariables.isCloseActivitySetPrint)
						{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonGlobalData.isCloseActivitySetPrint:true 关闭打印设置界面");
							CommonVariables.isCloseActivitySetPrint = false;
							dRenderer.close();
							fd.close();
							return true;
						}

						// Cancellation by the back key or the cancel message also ends as true, so
						// no error dialog follows.
						if (pdfBitmapThread.shouldCancel || cancelSearchFile)
						{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "pdfBitmapThread.shouldCancel == true");
							dRenderer.close();
							fd.close();
							return true;
						}

						PdfRenderer.Page page = dRenderer.openPage(i);
						int pictureWidth = 0;
						int pictureHeight = 0;
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "currentPage.width:" + page.getWidth() + ", currentPage.getHeight:" + page.getHeight());
						// 较短的一边缩放到2500像素
						if (page.getWidth() < page.getHeight())
						{
							// The shorter side is fixed at 2500 px and the other side keeps the
							// page ratio. For example, a 612 × 792 page becomes 2500 × 3235 (792 /
							// 612 × 2500 = 3235.29, truncated).
							pictureWidth = 2500;
							pictureHeight = (int) (page.getHeight() * 1.0 / page.getWidth() * pictureWidth);
						}
						else
						{
							// Landscape or square pages get height 2500, e.g. 792 × 612 becomes
							// 3235 × 2500, which is turned upright before saving.
							pictureHeight = 2500;
							pictureWidth = (int) (page.getWidth() * 1.0 / page.getHeight() * pictureHeight);
						}
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "width:" + pictureWidth + ", height:" + pictureHeight);

						// One bitmap is reused across pages of the same pixel size and replaced
						// only when the size changes.
						if (null == bitmap || bitmap.getWidth() != pictureWidth || bitmap.getHeight() != pictureHeight)
						{
							try
							{
								bitmap = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888);
							}
							catch (OutOfMemoryError e)
							{
								// Out of memory closes the page, the renderer and the descriptor,
								// and reports failure.
								page.close();
								dRenderer.close();
								fd.close();
								return false;
							}
						}
						// Painted opaque white first, because render draws onto whatever the
						// bitmap holds and JPEG has no transparency.
						bitmap.eraseColor(0xffffffff);
						page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
						// Landscape results are rotated 90 degrees, so every saved page is
						// portrait, e.g. 3235 × 2500 is saved as 2500 × 3235.
						if (pictureWidth < pictureHeight)
						{
							saveBitmap(bitmap, i + 1);
						}
						else
						{
							Bitmap adjustedbitmap = adjustBitmapRotation(bitmap, 90);
							saveBitmap(adjustedbitmap, i + 1);
						}
						page.close();
					}
					dRenderer.close();
					fd.close();
				}
				return true;
			}
			catch (Exception e2)
			{
				// Any rendering exception also ends the thread's loop through cancelSearchFile.
				cancelSearchFile = true;
				e2.printStackTrace();
				return false;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			return false;
		}
	}

	//保存打印图片并启动打印预览
	private void saveBitmap(Bitmap bitmap, int numbercode)
	{
		try
		{
			// Saves one page as <number>.jpg in the Office folder at JPEG quality 100 and appends
			// its path to both job lists. After the first page it waits and, unless cancelled,
			// opens the print or preview screen, then returns so later pages follow.
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
			CommonFunction.judgeDirCreateOrNot(new File(CommonVariables.gSystemPath + "/AURORA/Office/"));
			FileOutputStream fout = new FileOutputStream(CommonVariables.gSystemPath + "/AURORA/Office/" + numbercode + ".jpg");
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
			fout.close();
			CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + numbercode + ".jpg");
			CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + numbercode + ".jpg");

			// Only the first saved page can open the next screen. The cancel flags count only when
			// this runs on the conversion thread, and nothing opens while the print screen is
			// already running or closing.
			if (CommonVariables.gPrintFaxPreviewJobPath.size() == 1
					&& (Thread.currentThread() != pdfBitmapThread || !pdfBitmapThread.shouldCancel)
					&& (Thread.currentThread() != pdfBitmapThread || !cancelSearchFile)
					&& !CommonVariables.isCloseActivitySetPrint && !CommonVariables.ActivitySetPrintRunning)
			{
				// Up to five one-second waits, each skipped only while a close request and
				// gDialogShowState are both true. A close request seen during the wait sets
				// cancelSearchFile, which stops rendering after this page.
				for (int i = 0; i < 5; i++)
				{
					if (!(CommonVariables.isCloseActivitySetPrint && CommonVariables.gDialogShowState))
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd1_CommonVariables.isCloseActivitySetPrint:" + CommonVariables.isCloseActivitySetPrint + ", CommonVariables.gDialogShowState:" + CommonVariables.gDialogShowState + ", 休眠1秒");
						Thread.sleep(1000);
					}
					if (CommonVariables.isCloseActivitySetPrint)
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");
						cancelSearchFile = true;
						CommonVariables.isCloseActivitySetPrint = true;
					}
				}

				if (CommonVariables.ActivitySetPrintRunning == false && !CommonVariables.isCloseActivitySetPrint && !cancelSearchFile)
				{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动ActivitySetPrintRunning界面 打印预览界面");
					// A long-press print or a multi-select print opens ActivityFuncPrint as a
					// document job. A plain tap opens ActivityScanPreview in pdf mode.
					if (isLongClick || ScanVariables.isOpenScanImageFileCheckBox)
					{
						Intent intent = new Intent(this, ActivityFuncPrint.class);
						CommonVariables.isStartUpDocumentPrint = true;
						intent.putExtra("isDoc", true);
						startActivity(intent);
					}
					else
					{
						Intent intent = new Intent(this, ActivityScanPreview.class);
						intent.putExtra("saveFormat", "pdf");
						startActivity(intent);
					}

					// Set so that later pages don't open a second screen.
					CommonVariables.ActivitySetPrintRunning = true;
					progressDlg.dismiss();
				}
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
		}
	}
	
	/**
	 * 更改图片方向
	 * 
	 * @param bmp
	 * @param orientationDegree
	 * @return 旋转后的图片
	 */
	Bitmap adjustBitmapRotation(Bitmap bmp, int orientationDegree) {
		// Rotates about the centre, then moves the result so it fits a new canvas whose width and
		// height are swapped.
		Matrix matrix = new Matrix();
		matrix.setRotate(orientationDegree, (float) bmp.getWidth() / 2, (float) bmp.getHeight() / 2);

		float targetX, targetY;
		// For 90 degrees the target translation is (height, 0), so a point (x, y) ends at (height
		// − y, x). For a 3235 × 2500 bitmap the centre is (1617.5, 1250) and setRotate gives
		// translation (2867.5, −367.5). The shift of (−367.5, 367.5) brings it to (2500, 0) on a
		// 2500 × 3235 canvas. The only caller here passes 90.
		if (orientationDegree == 90) {
			targetX = bmp.getHeight();
			targetY = 0;
		} else {
			targetX = bmp.getHeight();
			targetY = bmp.getWidth();
		}

		final float[] values = new float[9];
		matrix.getValues(values);

		float x1 = values[Matrix.MTRANS_X];
		float y1 = values[Matrix.MTRANS_Y];

		matrix.postTranslate(targetX - x1, targetY - y1);

		// Width and height are swapped for the output. The source bitmap is drawn, not changed,
		// and a new bitmap is returned.
		Bitmap canvasBitmap = Bitmap.createBitmap(bmp.getHeight(), bmp.getWidth(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		Canvas canvas = new Canvas(canvasBitmap);
		canvas.drawBitmap(bmp, matrix, paint);
		return canvasBitmap;
	}

	/**
	 * 打印预览；
	 * 
	 * @param position
	 * @param scanType
	 *            0 为列表中指定位置的文件，1 为已选择路径中的文件
	 */
	private void gotoPrint(int position, int scanType) {
		// Type 0 either repeats the list-tap PDF conversion or sends one image straight to
		// ActivityFuncPrint. Type 1 uses the first chosen path: it converts a PDF, and otherwise
		// opens ActivityFuncPrint with the job lists built by the multi-select clicks.
		switch (scanType) {
		case 0:

			// Called from the long-press popup, where isLongClick is still true, so saveBitmap
			// later opens ActivityFuncPrint rather than the preview.
			if (scanImageFileArrayList.get(position).scanimage_file_title_tv.endsWith(".pdf")) {
				try {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
						showAlertDialogHandler.sendEmptyMessage(1);
					} else {

						mDocumentName = scanImageFileArrayList.get(position).scanimage_file_title_tv;
						mDocumentPath = CommonVariables.gSystemPath + "/AURORA/Scan/"
								+ scanImageFileArrayList.get(position).scanimage_file_title_tv;

						// 选择的是pdf文档
						CommonVariables.gPrintFaxPreviewJobBitmap.clear();
						CommonVariables.gPrintFaxPreviewJobPath.clear();
						CommonVariables.gPrintFaxJobPath.clear();
						// 首先判断文件是否存在
						File file = new File(mDocumentPath);
						if (file.exists() == false) {// 文件不存在
							new AlertDialog.Builder(this).setTitle(getString(R.string.print_FileError_Msg))
									.setNeutralButton(getString(R.string.cancel_btn),
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													dialog.cancel();
												}
											})
									.show();
						} else {// 文件存在
							// Same dialog set-up as the list tap: the shared cancel message, no
							// outside cancel, and a back key that stops the conversion.
							progressDlg.setCancelMessage(msgCancelGenBitmap);
							progressDlg.setCanceledOnTouchOutside(false);
							progressDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
								@Override
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									if (keyCode == KeyEvent.KEYCODE_BACK) {
										if (progressDlg != null && progressDlg.isShowing()) {// 检查进度对话框，关闭对话框；
											// 清空临时存储打印的图像，路径等数据；
											CommonVariables.gPrintFaxPreviewJobBitmap.clear();
											CommonVariables.gPrintFaxPreviewJobPath.clear();
											CommonVariables.gPrintFaxJobPath.clear();

											// 取消在后台读取文件夹中的文件
											cancelSearchFile = true;
											progressDlg.dismiss();
											// 通知转换线程取消；
											pdfBitmapThread.shouldCancel = true;
											pdfBitmapThread.nextPath = null;
										}
										return true;
									}
									return false;
								}
							});
							progressDlg.show();
							PrintLogCat
									.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' Begin...");
							/**
							 * 设置选择打印文档的类型为'PDF'文档
							 */
							CommonVariables.gSelectFileType = 3;

							CommonVariables.isCloseActivitySetPrint = false;
							CommonVariables.gDialogShowState = true;

							// 取消搜索文件flag设置为false
							cancelSearchFile = false;

							// 新的pdfBitmapThread在进度条进展的时候把文档转化为图片,图片在当前活动的预览界面显示；
							pdfBitmapThread = new PdfBitmapThread();
							// Started before the path is handed over; the thread polls for
							// nextPath once a second.
							pdfBitmapThread.start();
							synchronized (pdfBitmapThread) {
								pdfBitmapThread.nextPath = mDocumentPath;
							}

							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' End...");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
				}
			} else {// 位图
				// An image prints directly: the chosen, preview and job lists all hold just this
				// file before ActivityFuncPrint opens.
				CommonVariables.gPrintFaxPreviewJobBitmap.clear();
				CommonVariables.gPrintFaxPreviewJobPath.clear();
				CommonVariables.gPrintFaxJobPath.clear();

				// 首先清空扫描的待打印的路径；
				CommonVariables.scanImageFileChoosePath.clear();
				CommonVariables.scanImageFileChoosePath.add(
						CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(position).scanimage_file_title_tv);

				// 检查该文件是否存在；
				if (imageFileExists() == false) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(this);
					dialog.setTitle(getString(R.string.tips_msg).toString());
					dialog.setMessage(getString(R.string.scanimageFile_NotExists).toString());
					dialog.setPositiveButton(getString(R.string.scan_OK_Title_Btn).toString(), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
					dialog.create().show();
				} else {
					// 下面这两个赋值方法只能是单独选择路径或者bitmap的时候才能使用；
					CommonVariables.gPrintFaxPreviewJobPath
							.add(CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(position).scanimage_file_title_tv);
					CommonVariables.gPrintFaxJobPath
							.add(CommonVariables.gSystemPath + "/AURORA/Scan/" + scanImageFileArrayList.get(position).scanimage_file_title_tv);

					// 跳转到打印的主界面；
					startActivity(new Intent(ActivityScanImageFileListView.this, ActivityFuncPrint.class));

				}
			}

			break;
		case 1:
			// Only the first chosen path is checked, so a selection starting with a PDF is handled
			// as that single PDF. The print button lets this through only when the PDF is the
			// whole selection.
			if (CommonVariables.scanImageFileChoosePath.get(0).endsWith(".pdf")) {
				try {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
						showAlertDialogHandler.sendEmptyMessage(1);
					} else {
						// 选择的是pdf文档
						mDocumentPath = CommonVariables.scanImageFileChoosePath.get(0);

						// The job lists aren't cleared here; resetTempFolder clears them when the
						// thread starts rendering.
						File file = new File(mDocumentPath);
						if (file.exists() == false) {// 文件不存在
							new AlertDialog.Builder(this).setTitle(getString(R.string.print_FileError_Msg))
									.setNeutralButton(getString(R.string.cancel_btn),
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													dialog.cancel();
												}
											})
									.show();
						} else {// 文件存在
							progressDlg.setCancelMessage(msgCancelGenBitmap);
							progressDlg.setCanceledOnTouchOutside(false);
							progressDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
								@Override
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									if (keyCode == KeyEvent.KEYCODE_BACK) {
										if (progressDlg != null && progressDlg.isShowing()) {

											// 清空临时存储打印的图像，路径等数据；
											CommonVariables.gPrintFaxPreviewJobBitmap.clear();
											CommonVariables.gPrintFaxPreviewJobPath.clear();
											CommonVariables.gPrintFaxJobPath.clear();
											// 取消在后台读取文件夹中的文件
											cancelSearchFile = true;

											progressDlg.dismiss();

											pdfBitmapThread.shouldCancel = true;
											pdfBitmapThread.nextPath = null;
										}
										return true;
									}
									return false;
								}
							});
							progressDlg.show();
							PrintLogCat
									.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' Begin...");

							/**
							 * 设置选择打印文档的类型为'PDF'文档
							 */
							CommonVariables.gSelectFileType = 3;

							CommonVariables.isCloseActivitySetPrint = false;
							CommonVariables.gDialogShowState = true;

							// 取消搜索文件flag设置为false
							cancelSearchFile = false;

							pdfBitmapThread = new PdfBitmapThread();
							pdfBitmapThread.start();
							synchronized (pdfBitmapThread) {
								pdfBitmapThread.nextPath = mDocumentPath;
							}

							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' End...");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
				}
			} else {// 多选择扫描文档控制跳转的地方；
			  // Images chosen in multi-select are already in the preview and job lists.
			  startActivity(new Intent(ActivityScanImageFileListView.this, ActivityFuncPrint.class));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 当活动结束的时候要删除具体的路径和文件以及文件夹；
	 * 
	 * @param file
	 */
	public void deleteFile(File file) {
		// Deletes a file, or a folder's contents recursively. A folder is removed only when it is
		// already empty; a non-empty one loses its children but stays. For example, dir holding
		// a.jpg and an empty sub/ loses both and keeps dir. A missing file returns at once.
		try {
			if (!file.exists()) {
				return;
			}
			try {
				if (file.isFile()) {
					file.delete();
					return;
				}
				if (file.isDirectory()) {
					File[] childFile = file.listFiles();
					if (childFile == null || childFile.length == 0) {
						file.delete();
						return;
					}
					for (File f : childFile) {
						deleteFile(f);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "]End...");
			}
		} catch (Exception e) {
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "]End...");
		}
	}

	/**
	 * Shows the conversion error with a single Cancel button; it runs on the main thread through
	 * handler1 message 2.
	 */
	private void ShowProgressDlgError() {
		try {
			new AlertDialog.Builder(this).setTitle(getString(R.string.print_FileError_Msg))
					.setNeutralButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					})
					.show();
		} catch (Exception e) {
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
		}
	}

	/**
	 * 转到扫描主界面，比如:点击扫描按钮的时候；
	 */
	private void gotoScan() {
		// Finishes this list so that the scan screen replaces it.
		startActivity(new Intent(ActivityScanImageFileListView.this, ActivityFuncScan.class));
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled. The SSID reported with the result is stored and checked for a
		// password. Request code 3 then saves the result for later replays and runs
		// receiveQRInfoAndHandle with code 0, without provisioning.
		if (resultCode == RESULT_OK) {
			Log.i("QRCodeResult", "requestCode: " + requestCode);
			mWifiSSIDName = CommonFunction.filterString(data.getExtras().getString("SystemCurrentSSID"));
			mRequestCode = requestCode;
			// 检查当前连接的Wifi是否有密码
			mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName,
					ActivityScanImageFileListView.this);
			Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
			if (mRequestCode== 3) {
				Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
				mData = data;
				mResultCode = resultCode;
				CommonVariables.gSettingWifiDialogShowing = false;
				CommonVariables.gQRScanRequestCode  = 0;
				mRequestCode = CommonVariables.gQRScanRequestCode;
				receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                Log.i("HttpUtil", "启动解析二维码线程");
			} 
		}
	}
	/**
	 * Decodes a QR result and, for modes above 2, joins the Wi-Fi network from the code. It shows
	 * the connecting dialog, asks the presenter to connect and starts connectWIFIThread to wait
	 * for the outcome. mWifiSSIDName is taken first, so it names the network the phone was on, and
	 * request code 1 goes on to provision the printer onto it.
	 */
	public void receiveQRInfoAndHandle(int resultCode,Intent data,int requestCode) {
        if (resultCode == RESULT_OK) {
            // 得到当前的Wifi名字；
            mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);

            // 检查当前连接的Wifi是否有密码
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, ActivityScanImageFileListView.this);
            // The result must carry the extras QRCodeResult and QRCodeMode.
            Bundle bundle = data.getExtras();
            String config = bundle.getString("QRCodeResult");
            String mode = bundle.getString("QRCodeMode");
            Log.i("QRCodeResult    ",config);
            /**
             * 清空二维码保存的值
             */
            CommonVariables.qRCodeModel = null;
            CommonVariables.qRCodeAut = null;
            CommonVariables.qRCodeWifiSSID = null;
            CommonVariables.qRCodeWifiPassword = null;
            Log.i(TAG,config);
            // The mode must be a decimal number, since parseInt throws on anything else, including
            // null.
            CommonFunction.decodeQRcode(ActivityScanImageFileListView.this, config, mode);
            // Example: mode "3" starts the connection steps, while mode "1" or "2" stops after
            // decoding.
            if (Integer.parseInt(mode)>2) {
                // 显示正在连接的小提示框
                CommonVariables.gIsSettingPrinterWifi = true;
                // Both join flags are reset so connectWIFIThread waits for this attempt's
                // callback, not an earlier one.
                setConnectWIFIClose(false);
                setConnectWIFIResult(false);
                // 0 means undecided for checkPrinterConnectedThread, which waits for 1 or stops on
                // 2.
                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                wifiSettingHandler.sendEmptyMessage(3);
                // 定义一个全局变量，该变量是当前APP所使用的SSID的名字
                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                Log.i("HttpUtil", "gCurrentSSID :" + CommonVariables.gCurrentSSID);

				// The field must already be set here. ixteMexDevicesThread1 assigns a local
				// variable of the same name, not this field.
				mIxteMexDevicesPresenterQR.wifiConnect(CommonVariables.qRCodeWifiSSID,
                        CommonVariables.qRCodeWifiPassword);

                // 连接上二维码设置的Wifi名字的线程；
                connectWIFIThread sw1 = new connectWIFIThread();
                // connectWIFIThread waits on its own thread, so this method returns at once.
                sw1.start();
                Log.i("HttpUtil", "连接打印机线程结束？ ");
                // 检查打印机是否连接成功；
                if(requestCode==1){
                	Log.i("HttpUtil", "进入判断打印机是否连接成功 ");
                	 // Only code 1 provisions; code 0 ends once the printer network has been
                	 // joined.
                	 checkPrinterConnectedThread pd = new checkPrinterConnectedThread();
                     pd.start();
                }
            }
        }
    }

	@Override
	public void updateConnectWIFIResult(boolean bConnectWIFIClose, boolean bConnectWIFIResult) {
		// 保存连接的结果：第一个是开还是关，第二个是成功还是失败
		m_connectWIFIClose = bConnectWIFIClose;
		// connectWIFIThread polls these every 500 ms, so storing them is enough to let it
		// continue.
		m_connectWIFIResult = bConnectWIFIResult;

		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:"
				+ m_connectWIFIClose + "," + " ConnectWIFIResult:" + m_connectWIFIResult);
	}

	@Override
	public void updatePrinterStatus() {
		try {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "Enter...");
			// Only posts message 0, so the redraw happens on the main thread whichever thread
			// calls this.
			updateUIHandler.sendEmptyMessage(0);
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)" + "Exit...");
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "Exit...");
			e.printStackTrace();
		}
	}

	private void setConnectWIFIClose(boolean connectWIFIClose) {
		this.m_connectWIFIClose = connectWIFIClose;
	}

	private boolean getConnectWIFIClose() {
		return m_connectWIFIClose;
	}

	private void setConnectWIFIResult(boolean connectWIFIResult) {
		this.m_connectWIFIResult = connectWIFIResult;
	}

	private boolean getConnectWIFIResult() {
		return this.m_connectWIFIResult;
	}
	/**
	 * 打开Wifi并搜索打印机设备
	 */
	private void ixteMexDevicesThread1() {
		// Runs on connectWIFIThread after a successful join. It waits, with no time limit, for
		// Wi-Fi to report enabled and runs the printer searches. It then records the QR network as
		// the current mode-1 printer and posts HanderNew message 1.
		try {
			
			PTWifiManager Wifimanager = null;
			Wifimanager = new PTWifiManager(getApplicationContext());
			Wifimanager.openDeviceWIFI();
			ixteMexDevicesBoolean = true;
			// 等待Wifi开启后再继续下面的搜索操作
			while (true) {
				try {
					// Polled once a second; exceptions inside are logged and the wait goes on.
					Thread.sleep(1000);
					Wifimanager.getWifiState();
					if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
								+  "mWifiManager.getWifiState()==0"
								+ "，Wifi正在关闭");
					}
					if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
								+  "mWifiManager.getWifiState()==1"
								+ "，Wifi已经关闭");
					}
					if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
								+  "mWifiManager.getWifiState()==2"
								+ "，Wifi正在开启");
					}
					if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
								+  "mWifiManager.getWifiState()==3"
								+ "，Wifi已经开启");
						break;
					}
				} catch (Exception e) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
					e.printStackTrace();
					continue;
				}
			}

    		// This local shadows the mIxteMexDevicesPresenterQR field, which this method
    		// leaves unchanged.
    		IxteMexDevicesPresenter mIxteMexDevicesPresenterQR = new IxteMexDevicesPresenter(getApplicationContext());

            // The Bonjour search runs only when the shared check asks for it; the SoftAP search
            // always runs.
            if (IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "需要启动搜索Bonjour打印机设备");
                mIxteMexDevicesPresenterQR.searchBonjourPrinterDevices();
            }
            // 搜索SoftAP打印机
            mIxteMexDevicesPresenterQR.searchSoftAPPrinterDevices();
            ixteMexDevicesBoolean = false;
            while(ixteMexDevicesBoolean){
            	
            }

			// 设置当前连接的WIFISSID的状态；
			if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase()
					.equals(SupplicantState.COMPLETED.toString().toLowerCase())) {
				// Connected only when the system reports the Wi-Fi link as COMPLETED.
				CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
			} else {
				CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
			}
			// Name, SSID and app SSID all become the QR SSID, and the address comes from the
			// SoftAP search result.
			CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
			CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
			CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.qRCodeWifiSSID;
			CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
			CommonVariables.gAPPCurrentSSID = CommonVariables.gAPPCurrentUsePrinterName;
			// Message 1 closes the connecting dialog and redraws the status on the main thread.
			wifiSettingHandler.obtainMessage(1).sendToTarget();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
					+ "CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName);
                mDeviceInfo.writeInfoConfigFile(ActivityScanImageFileListView.this);
                CommonVariables.gConnectedToast = true;
                mSearchingPrintDevicesBooleaan = false;
                mDeviceInfo.writeInfoConfigFile(ActivityScanImageFileListView.this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void refreshAdapter(){
        // A new adapter replaces the old one and also takes over scroll events. It is given
        // scanImageFileArrayList itself, so later changes to that list need notifyDataSetChanged.
        siFileListViewAdapter = new ScanImageFileListviewAdapter(this, this.scanImageFileArrayList, scanImageListView,mNoFile);
        scanImageListView.setAdapter(siFileListViewAdapter);
        scanImageListView.setOnScrollListener(siFileListViewAdapter);
        siFileListViewAdapter.setLoadAccess(true);

    }

    @Override
    protected void onStop() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "onStop()进入");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gSettingWifiDialogShowing : " + CommonVariables.gSettingWifiDialogShowing);
        // Skipped while the Wi-Fi tip dialog is showing. When the app goes to the background or
        // exits, gIsAlreadyInApp is cleared so the next onResume may offer the printer network
        // again. Only when the phone is on a network with one of the two prefixes tested below
        // does it switch back to the network used before.
        if(CommonVariables.gSettingWifiDialogShowing == false)
        {
            //是否在后台。true进入后台，false界面显示

            Boolean isBackground = CommonFunction.isBackground(getApplicationContext());
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "isBackground : " + isBackground);

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gIsExit : " + CommonVariables.gIsExit);
            if(isBackground || CommonVariables.gIsExit)
            {
                //配网、直连自身app时除外【一个业务流程】
                if(CommonVariables.gSystemCurrentSSID == null
                        || CommonVariables.gSystemCurrentSSID == ""
                        || CommonVariables.gSystemCurrentSSID.equals("")
                        || CommonVariables.gSystemCurrentSSID.contains("unknown ssid")
                        || CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")
                        || CommonVariables.gIsSettingPrinterWifi)
                {
                    // No usable SSID, or printer Wi-Fi setup in progress: the connection is left
                    // as it is.
                    CommonVariables.gIsAlreadyInApp = false;

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "WiFi未开启或未连接WiFi,或在配网或直连ap,app不断开打印机ap");
                }
                else if (CommonVariables.gSystemCurrentSSID.startsWith("DIRECT-")
                        || CommonVariables.gSystemCurrentSSID.toLowerCase().startsWith("AURORA-AP-".toLowerCase())) {
                    // "DIRECT-" is compared case-sensitively, and the second prefix
                    // case-insensitively.
                    CommonVariables.gIsAlreadyInApp = false;
                    CommonFunction.exchangeWifiBeforeStartApp();//回到重连之前的外部AP
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "已连接打印机ap,app断开ap");
                } else {
                    CommonVariables.gIsAlreadyInApp = false;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "已连接的位无线网络,app不断开网络");
                }
            }
        }
        super.onStop();
    }

    private boolean isFileExists(String strFile) {
        //1.定义一个个技术文件的路径
        File file = new File(strFile);
        //2.判定文件是否存在
        if (!file.exists()) {
            return false;
        } else {
            return true;
        }
    }
    /**
     *
     * 6.0之后动态授权回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission of the request decides the follow-up. Granted coarse location
        // resumes whichever flow asked for it, denied coarse location shows message 11, and
        // granted camera opens the scanner. An empty permissions array throws inside the try and
        // is only logged.
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            if (permissions[0].toString().equals("android.permission.ACCESS_COARSE_LOCATION")) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //配网tip弹框存在的场合
                    if (CommonVariables.gSettingWifiDialogShowing) {
                        // Granted location while the Wi-Fi tip dialog is up replays the stored QR
                        // result with code 1, including provisioning.
                        CommonVariables.gSettingWifiDialogShowing = false;
                        if (mQRscanTipDialog != null) {
                            mQRscanTipDialog.dismiss();
                        }
                        CommonVariables.gQRScanRequestCode = 1;
                        mRequestCode = CommonVariables.gQRScanRequestCode;
                        receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                    } else {
                        // 201 resumes the QR scanner; any other code, such as 0 from the printer
                        // bar, opens the printer list.
                        if (requestCode == 201) {
                            try {
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3") == true) {
                                    CommonVariables.mQRButtonBoolean = false;
                                }
                            } catch (Exception ex) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                ex.printStackTrace();
                            }
                        }
                        //从打印机列表页跳进来的场合
                        else {
                            try {
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null) == true) {
                                    mSearchingPrintDevicesBooleaan = true;
                                    CommonVariables.gSearchingPrintDevicesCount++;
                                    CommonVariables.gIsRefresh = true;
                                    mSearchingPrintDevicesBooleaan = false;
                                }
                            } catch (Exception ex) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                ex.printStackTrace();
                            }
                        }
                    }
                } else {
                    try {
                        mSearchingPrintDevicesBooleaan = false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无权限");
                        showAlertDialogHandler.sendEmptyMessage(11);
                    } catch (Exception ex) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                        ex.printStackTrace();
                    }
                }
            }
            if (permissions[0].toString().equals("android.permission.CAMERA")) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // From API 26 the scanner also needs coarse location; without it nothing opens
                    // here.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        PermissionManager mPermissionManager = new PermissionManager(this);
                        boolean permission = mPermissionManager.checkPermissionIsOpen("android.permission.ACCESS_COARSE_LOCATION");

                        if (permission) {
                            try {
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3") == true) {
                                    CommonVariables.mQRButtonBoolean = false;
                                }
                            } catch (Exception ex) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3") == true) {
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception ex) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            ex.printStackTrace();
                        }
                    }
                }
            }
            // The first denied permission ends the loop. A settings dialog is shown for it only
            // when no rationale may be shown, and only for the four permissions listed.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(ActivityScanImageFileListView.this, permissions[i])) {//只有用户选择了“拒绝”并且“不再提示”才会返回false
                        switch (permissions[i].toString()) {
                            case "android.permission.WRITE_EXTERNAL_STORAGE":
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_storage), PERMISSION_DIALOG);
                                break;
                            case "android.permission.ACCESS_COARSE_LOCATION":
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_gps), PERMISSION_DIALOG);
                                break;
                            case "android.permission.CAMERA":
                                showDialog1(R.string.permission_title, getString(R.string.permission_camera_to_scan), PERMISSION_DIALOG);
                                break;
                            case "android.permission.READ_EXTERNAL_STORAGE":
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_storage), PERMISSION_DIALOG);
                                break;

                        }
                    }
                    // 只处理第一个被拒绝的权限
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Builds and returns the QR Wi-Fi tip dialog, cancelling the dialog passed in. Its direct
     * button replays the stored scan result with code 0. Its setting button replays with code 1
     * after checking that the phone is on a completed network and location is ready. The search
     * link closes it and clicks the host activity's printer bar.
     */
    public Dialog initAndshowQRscanDialog(final Context context, Button cancelMyButton, Button applyMyButton, final String activityName, final Dialog dialog) {

        final Activity mActivity = (Activity) context;
        DialogBean tempDialogBean = new DialogBean();

        // 3.绑定布局文件
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.qr_scan_tip_window1, null);

        TextView qrscan_tip1_title1 = (TextView) mDialogView.findViewById(R.id.qrscan_tip1_title1);
        TextView qrscan_tip1_goto_serach_printer = (TextView) mDialogView.findViewById(R.id.qrscan_tip1_goto_serach_printer);
        ImageButton close = (ImageButton) mDialogView.findViewById(R.id.close);
        Button qrscan_tip2_wifi_direct_btn = (Button) mDialogView.findViewById(R.id.qrscan_tip2_wifi_direct_btn);
        Button qrscan_tip2_wifi_setting_btn = (Button) mDialogView.findViewById(R.id.qrscan_tip2_wifi_setting_btn);
        qrscan_tip1_goto_serach_printer.setTextColor(context.getResources().getColor(R.color.linkBlueColor));
        //设置TextView文字为下划线
        qrscan_tip1_goto_serach_printer.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //在textView的指定文字内容添加图片
        CommonFunction.addOneImgToTextView(
                qrscan_tip1_title1,
                R.mipmap.change_pass_wifi,
                context.getString(R.string.qrscan_tip1_title1_start),
                context.getString(R.string.qrscan_tip1_title1_end),
                context);


        // The passed dialog is cancelled and the showing flag cleared before this dialog may set
        // the flag again.
        if (dialog != null) {
            CommonVariables.gSettingWifiDialogShowing = false;
            dialog.cancel();
        }

        final Dialog mDialog = new Dialog(context, R.style.theme_dialog_alert);
        mDialog.setCanceledOnTouchOutside(false);//点击dialog外部区域不关闭dialog
        mDialog.setContentView(mDialogView);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonVariables.gSettingWifiDialogShowing = false;
                mDialog.dismiss();
            }
        });

        qrscan_tip2_wifi_direct_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查系统wifi开关
                CommonFunction.queryWifiStateThread(context);
                // Wi-Fi must be on. Otherwise the system Wi-Fi prompt is shown and the tip stays
                // open.
                if (CommonVariables.gCurrentSystemWiFiState) {
                    CommonVariables.gSettingWifiDialogShowing = false;
                    mDialog.dismiss();
                    CommonVariables.gQRScanRequestCode = 0;
                    mRequestCode = CommonVariables.gQRScanRequestCode;
                    receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                } else {
                    //提示去开启系统wifi的开关
                    CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg),
                            context.getString(R.string.tips_to_setting_page), 0);
                }
            }
        });
        qrscan_tip2_wifi_setting_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查系统wifi开关
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"click");
                CommonFunction.queryWifiStateThread(context);
                if (CommonVariables.gCurrentSystemWiFiState) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gCurrentSystemWiFiState  : " + CommonVariables.gCurrentSystemWiFiState );
                    PTWifiManager   ptWifiManager = new PTWifiManager(context.getApplicationContext());
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ptWifiManager.getSSID()  ：" + ptWifiManager.getSSID() );
                    // The SSID is read afresh, since the provisioning target is the network the
                    // phone is on now.
                    CommonVariables.gSystemCurrentSSID = CommonFunction.filterString(ptWifiManager.getSSID());
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gSystemCurrentSSID ：" + CommonVariables.gSystemCurrentSSID);
                    // A placeholder, an empty SSID or a link that isn't completed sends the user
                    // to the Wi-Fi settings prompt instead.
                    if (CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>")
                            || CommonVariables.gSystemCurrentSSID.equals("")
                            || (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase()))) {
                        //提示去开启系统wifi的开关
                        CommonFunction.showSystemWifiSettingDia(
                                context,
                                context.getString(R.string.tips_msg),
                                context.getString(R.string.tips_to_setting_page),
                                0
                        );
                    } else {
                        // 判断是否>=6.0
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            boolean isOpen = Util.isOPen(ActivityScanImageFileListView.this);
                            if (!isOpen) {
                                //gps定位服务未开启
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启");
                                showDialog1(R.string.gps_tip_title, ActivityScanImageFileListView.this.getString(R.string.gps_tip), GPS_DIALOG);
                            } else {
                                //GPS定位服务已开启

                                // 判断是否已授予定位权限
                                int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(ActivityScanImageFileListView.this, "android.permission.ACCESS_COARSE_LOCATION");


                                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);

                                // Request code 0: on grant, onRequestPermissionsResult sees
                                // gSettingWifiDialogShowing still true and replays with code 1
                                // itself.
                                if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(ActivityScanImageFileListView.this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"},
                                            0);
                                } else {
                                    CommonVariables.gSettingWifiDialogShowing = false;
                                    mDialog.dismiss();
                                    CommonVariables.gQRScanRequestCode = 1;
                                    mRequestCode = CommonVariables.gQRScanRequestCode;
                                    receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                                }
                            }
                        }//android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M
                        else {
                            CommonVariables.gSettingWifiDialogShowing = false;
                            mDialog.dismiss();
                            CommonVariables.gQRScanRequestCode = 1;
                            mRequestCode = CommonVariables.gQRScanRequestCode;
                            receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                        }
                    }
                } else {
                    //提示去开启系统wifi的开关
                    CommonFunction.showSystemWifiSettingDia(context, context.getString(R.string.tips_msg),
                            context.getString(R.string.tips_to_setting_page), 0);
                }
            }
        });
        qrscan_tip1_goto_serach_printer.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // Clicks the printer bar of the activity that owns the dialog, if it has one.
                if (mActivity.findViewById(R.id.printer_view_layout) != null) {

                    mActivity.findViewById(R.id.printer_view_layout).performClick();
                }
            }
        });

        // Shown only when the running-UI name matches activityName; the dialog is returned either
        // way.
        if (CommonVariables.gAPPCurrentRunningUI == activityName) {
            CommonVariables.gSettingWifiDialogShowing = true;
            mDialog.show();
        }
        return mDialog;

    }
    @Override
    public void updateUSBModeUI() {
        // USB mode hides the QR controls, shows the USB printer and disables the printer bar.
        // Leaving it restores them and restarts status polling.
        if (CommonVariables.gUSBPrintUsingStates) {
            mQRButton.setVisibility(View.INVISIBLE);
            mQRTip.setVisibility(View.INVISIBLE);
            updateUIHandler.sendEmptyMessage(2);
            mPrinterViewLayout.setEnabled(false);
        } else {
            mQRButton.setVisibility(View.VISIBLE);
            mQRTip.setVisibility(View.VISIBLE);
            mPrinterViewLayout.setEnabled(true);
            setPrinterName();
            // isUpdatePrinterStatusThreadOpen is true while a poller runs, so a second one isn't
            // started.
            if (!isUpdatePrinterStatusThreadOpen) {
                new updateAPPCurrentUsePrinterConnectStatus().start();
            }
        }
    }
    /**
     * Enables the continue button when the password is empty or at least 8 characters and the SSID
     * is non-empty. For example, a 5-character password disables it, and 8 or more enables it.
     */
    class mPassTextTextChange implements TextWatcher {
        private boolean isChanged = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields exist only after HanderNew case 6 or 13 has built the dialog, and mGoOn
            // is set only by case 6.
            if(mWifiPass != null && mWifiSSID != null) {
                //pass
                if (mWifiPass.length() != 0 && mWifiPass.length() < 8) {
                    mGoOn.setTextColor(getResources()
                            .getColor(R.color.pop_selected));
                    mGoOn.setEnabled(false);
                } else {

                    if (mWifiSSID.length() > 0 ) {
                        mGoOn.setEnabled(true);
                        mGoOn.setTextColor(getResources()
                                .getColor(R.color.linkBlueColor));
                    } else {
                        mGoOn.setTextColor(getResources()
                                .getColor(R.color.pop_selected));
                        mGoOn.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Worker that renders PDFs handed over through nextPath. It polls once a second until
     * cancelSearchFile becomes true, and runs resetTempFolder then covertpdftoimg for each path it
     * receives.
     */
    private class PdfBitmapThread extends Thread {
        private String path;

        /**
         * Set by the starters under the thread object's lock; run takes and clears it under the
         * same lock.
         */
        private String nextPath = null;

        /**
         * Set by the cancel paths. covertpdftoimg stops before its next page while it is true, and
         * run clears it before each new file.
         */
        private boolean shouldCancel = false;

        @Override
        public void run() {
            try {
                while (!cancelSearchFile) {
                    // 获取下一个等待解释的PDF文档
                    synchronized (pdfBitmapThread) {
                        // The lock taken here is the pdfBitmapThread field, which is this thread
                        // unless a newer conversion has replaced it.
                        if (nextPath != null) {
                            path = nextPath;
                            nextPath = null;
                        }
                    }

                    // 解释PDF文档
                    if (path != null) {
                        // 清理上一次的文件
                        resetTempFolder();

                        // Reset for each file, so an earlier cancel doesn't stop this one.
                        shouldCancel = false;

                        // A true result covers both finishing and cancelling. False means the file
                        // couldn't be rendered, and the error dialog is shown through handler1.
                        if (covertpdftoimg(path)) {
                            CommonVariables.gIsDocumentLoadingDone = true;
                            PrintLogCat.printLogCat(CommonFunction
                                    .getClassNameAndMethodNameAndLineNumberInfo() + "covertpdftoimg end.");
                        } else {
                            progressDlg.dismiss();
                            handler1.sendEmptyMessage(2);
                        }

                        path = null;
                    }

                    // Sleeps a second between polls unless a new path is already waiting.
                    if (nextPath == null) {
                        Thread.sleep(1000);
                    }

                    // A pending close request is cleared after each poll.
                    if (CommonVariables.isCloseActivitySetPrint) {
                        CommonVariables.isCloseActivitySetPrint = false;
                    }
                }

                if (cancelSearchFile) {
                    PrintLogCat.printLogCat(CommonFunction
                            .getClassNameAndMethodNameAndLineNumberInfo()
                            + "解释PDF文档结束(手动结束) cancelGenBitmap:"
                            + cancelSearchFile);
                } else {
                    PrintLogCat.printLogCat(CommonFunction
                            .getClassNameAndMethodNameAndLineNumberInfo()
                            + "解释PDF文档结束(正常结束) cancelGenBitmap:" + cancelSearchFile);
                }

                PrintLogCat.printLogCat(CommonFunction
                        .getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction
                        .getClassNameAndMethodNameAndLineNumberInfo()
                        + "(catch)End...");
            }
        }
    }

    private class updateListViewThread extends Thread {
        @Override
        public void run() {
            super.run();

            while (true) {
            }
        }
    }

    /**
     * Waits for the Wi-Fi join started just before it, checking every 500 ms up to 100 times
     * (about 50 s). On success it searches for the printer on this thread through
     * ixteMexDevicesThread1. On failure or timeout it records the QR network as a disconnected
     * mode-1 printer and posts message 2.
     */
    private class connectWIFIThread extends Thread {
        @Override
        public void run() {
            super.run();

            int getConnectWIFICloseStatus_Count = 0;
            try {
                do {
                    getConnectWIFICloseStatus_Count++;

                    Thread.sleep(500);

                    // Example: if the callback arrives after 3 s, the sixth check sees the close
                    // flag.
                    if (getConnectWIFIClose()) {
                        PrintLogCat
                                .printLogCat(CommonFunction
                                        .getClassNameAndMethodNameAndLineNumberInfo()
                                        + "ConnectWIFIOpenOrClose:true, getConnectWIFICloseStatus_Count:"
                                        + getConnectWIFICloseStatus_Count);

                        if (getConnectWIFIResult()) {
                            PrintLogCat
                                    .printLogCat(CommonFunction
                                            .getClassNameAndMethodNameAndLineNumberInfo()
                                            + "连接成功...ConnectWIFIOpenOrClose:"
                                            + getConnectWIFIClose()
                                            + ", ConnectWIFIResult:"
                                            + getConnectWIFIResult());

                            mSearchingPrintDevicesBooleaan = true;
                            ixteMexDevicesThread1();

                        } else {
                            PrintLogCat
                                    .printLogCat(CommonFunction
                                            .getClassNameAndMethodNameAndLineNumberInfo()
                                            + "连接失败...ConnectWIFIOpenOrClose:"
                                            + getConnectWIFIClose()
                                            + ", ConnectWIFIResult:"
                                            + getConnectWIFIResult());

                            // Message 2 shows the failure dialog and sets qRCodeWifiSSIDSuccess to
                            // 2, which stops checkPrinterConnectedThread.
                            wifiSettingHandler.obtainMessage(2).sendToTarget();

                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                            mDeviceInfo
                                    .writeInfoConfigFile(ActivityScanImageFileListView.this);


                        }
                        // 连接结束
                        break;
                    }

                    // 检测次数达到100次
                    if (getConnectWIFICloseStatus_Count >= 100) {
                        // The hundredth check without a result is treated like a failed join.
                        PrintLogCat
                                .printLogCat(CommonFunction
                                        .getClassNameAndMethodNameAndLineNumberInfo()
                                        + "连接失败...ConnectWIFIOpenOrClose:"
                                        + getConnectWIFIClose()
                                        + ", ConnectWIFIResult:"
                                        + getConnectWIFIResult()
                                        + ", getConnectWIFICloseStatus_Count:"
                                        + getConnectWIFICloseStatus_Count);
                        wifiSettingHandler.obtainMessage(2).sendToTarget();
                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                        CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                        CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                        CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                        mDeviceInfo
                                .writeInfoConfigFile(ActivityScanImageFileListView.this);
                        break;
                    }
                } while (true);
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction
                        .getClassNameAndMethodNameAndLineNumberInfo()
                        + "(catch)End...");
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks for the provisioned printer by Bonjour once the phone is back on its network. It waits
     * until the phone's SSID equals mWifiSSIDName, then searches at most twice, 2 s each. On a
     * match with gBonjourName it records the printer as mode 0 and starts status polling.
     */
    public class updateBonjourStatusThread extends Thread {
        @Override
        public void run() {
            super.run();

            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 搜索次数
            int mExitCount = 0;

            do {
                // 此处循环作用是：执行上次搜索失败后，重新搜索
                if (!mWifiSSIDName.equals(CommonFunction
                        .filterString(CommonVariables.gWifiManager
                                .getConnectionInfo().getSSID()))) {
                    // Until the phone is back on mWifiSSIDName, this loop re-checks without
                    // pausing.
                    continue;
                } else {

                    Log.i("HttpUtil", "开始搜索bonjour打印机");

                    // Cleared before each search and read 2 s later.
                    CommonVariables.gBonjourSearchFinished = false;
                    // 搜索设备
                    mIxteMexDevicesPresenterQR
                            .searchBonjourPrinterDevices();

                    // 等待2s
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 增加搜索次数
                    mExitCount++;

                    // 搜索设备是否完成
                    if (CommonVariables.gBonjourSearchFinished) {

                        Log.i("HttpUtil", "开始获取搜索到bonjour打印机");
                        // 获得搜索到的设备
                        mIxteMexDevicesPresenterQR
                                .getSearchBonjourPrinterDevice();

                        Log.i("HttpUtil",
                                "mBonjourPrinterList: "
                                        + CommonVariables.gBonjourPrinterName
                                        + "gPrinterBonjourIdentifier: "
                                        + CommonVariables.gPrinterBonjourIdentifier);

                        // 是否找到了设备
                        if (CommonVariables.gBonjourPrinterName.size() != 0
                                && CommonVariables.gPrinterBonjourIdentifier
                                .size() != 0) {

                            // The name, identifier and IP lists are read at the same index, so
                            // they must be kept parallel.
                            for (int i = 0; i < CommonVariables.gBonjourPrinterName
                                    .size(); i++) {

                                Log.i("HttpUtil",
                                        "mBonjourPrinterList" + i + ": "
                                                + CommonVariables.gBonjourPrinterName
                                                .get(i));
                                Log.i("HttpUtil",
                                        "gPrinterBonjourIdentifier"
                                                + i
                                                + ": "
                                                + CommonVariables.gPrinterBonjourIdentifier
                                                .get(i));

                                // 比较bonjour是否一致
                                if (CommonVariables.gBonjourName
                                        .equals(CommonVariables.gPrinterBonjourIdentifier
                                                .get(i))) {
                                    // bonjour名称
                                    CommonVariables.gCurrentSSID = CommonVariables.gBonjourPrinterName
                                            .get(i);

                                    // 当前Android设备WiFi热点SSID名称
                                    CommonVariables.gAPPCurrentSSID = CommonVariables.gSystemCurrentSSID;

                                    // 当前Android设备WiFi热点连接状态
                                    if (CommonVariables.gSystemCurrentSSIDConnectState
                                            .toLowerCase()
                                            .equals("COMPLETED"
                                                    .toLowerCase())) {
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                    } else {
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                    }

                                    // 当前打印机连接模式
                                    CommonVariables.gAPPCurrentUsePrinterConnectMode = 0;

                                    // 当前打印机使用wifi SSID
                                    CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;

                                    // 使用打印机名称
                                    CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.gBonjourPrinterName
                                            .get(i);

                                    // 当前使用的打印机IP地址
                                    CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.gBonjourPrinterIp
                                            .get(i);

                                    // Mode 0 makes the polling thread check this IP every 3 s.
                                    mDeviceInfo
                                            .writeInfoConfigFile(ActivityScanImageFileListView.this);

                                    Log.i("HttpUtil",
                                            "gAPPCurrentUsePrinterIPOrMAC: "
                                                    + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);

                                    // 检测当前使用打印机网络连接状态
                                    new updateAPPCurrentUsePrinterConnectStatus()
                                            .start();

                                    // 搜索到了打印机，退出
                                    return;
                                }
                            }
                            // Devices were found but none matched, so the search ends without
                            // retrying.
                            return;
                        }
                    }

                    // 搜索次数超过上限，停止搜索
                    if (mExitCount > 1) {
                        // Example: two unfinished or empty searches leave mExitCount at 2, which
                        // ends the thread.
                        Log.i("HttpUtil",
                                "第" + mExitCount
                                        + "次搜索bonjour结束，停止搜索到bonjour打印机");
                        break;
                    }
                }
            } while (true);
        }
    }

    /**
     * Waits, without pausing, until the QR join has succeeded (flag 1 or the join result) or
     * failed (flag 2). It then waits 5 s more and chooses the next provisioning step from an HTTP
     * GET for mWifiSSIDName.
     */
    public class checkPrinterConnectedThread extends Thread {
        @Override
        public void run() {
            super.run();

            while (true) {
                // 判断配网标志位
                if (CommonVariables.qRCodeWifiSSIDSuccess == 1 || getConnectWIFIResult()) {
                    break;
                } else {
                    if (CommonVariables.qRCodeWifiSSIDSuccess == 2) {
                        Log.i("HttpUtil", "打印机热点連接失敗 ");
                        return;
                    }
                }
            }

            try {
                Thread.sleep(5000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.i("HttpUtil", "打印机热点连接成功 "
                    + CommonVariables.qRCodeWifiSSIDSuccess);

            // 上次连接的WiFi SSID与二维码的WiFi SSID一致
            if (mWifiSSIDName.equals(CommonVariables.qRCodeWifiSSID)) {
                // The target network is the printer's own network, so message 9 reports that
                // instead of provisioning.
                wifiSettingHandler.sendEmptyMessage(9);
            } else {
                // 发送get请求
                HttpUtil httputil = new HttpUtil();

                Log.i("HttpUtil", "发送get请求");

                // Negative and 1 results both continue. A password-protected network asks for the
                // password (message 6), and an open one posts at once and shows the waiting dialog
                // (message 5). 0 shows the mismatch dialog (message 7), and larger values do
                // nothing.
                int postResult = httputil.httpGetrRequest(mWifiSSIDName);

                if (postResult < 0) {
                    Log.i("HttpUtil", "启动发送配网密码线程 ");

                    //判断上次连接的WiFi是否有密码
                    if (mConnectedWifiHasPassword) {
                        wifiSettingHandler.sendEmptyMessage(6);
                    } else {
                        //启动发送配网密码线程
                        new httpPostThread().start();
                        wifiSettingHandler.sendEmptyMessage(5);
                    }
                } else if (postResult == 0) {
                    Log.i("HttpUtil", "打印机与手机连接过的WiFi不一致");

                    wifiSettingHandler.sendEmptyMessage(7);
                } else if (postResult == 1) {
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
     * Sends the provisioning request to the printer with the target SSID, its cipher type and the
     * Base64 password. It then starts httpGetThread to follow the result, or posts message 8 on a
     * non-200 reply.
     */
    public class httpPostThread extends Thread {

        @Override
        public void run() {
            super.run();

            try {
                PTWifiManager wm = new PTWifiManager(
                        getApplicationContext());

                //判断当前WiFi的加密类型
                String mSecMode = wm.getCipherType(
                        ActivityScanImageFileListView.this, mWifiSSIDName);

                Log.i("HttpUtil", "mSecMode :" + mSecMode);
                //创建Http请求的类
                HttpUtil httputil = new HttpUtil();

                Log.i("HttpUtil", "进入发送配网密码线程 ");

                //请求参数
                int postResult = 0;
                String mPassword = "";
                String mCipherType = "";
                String mConnectFlag = "yes";//连接WiFi标志位
                String mPid = "abcde";
                String mFunType = "link";
                String mSignal = "0";

                //判断当前WiFi是否有密码：有密码，则发送配网密码；若没有密码，则直接发送配网命令
                if (mConnectedWifiHasPassword) {

                    // The password is read from the dialog field, so this branch needs HanderNew
                    // case 6 or 13 to have run.
                    passStr = mWifiPass.getText().toString();
                    byte[] passwordByte = null;
                    passwordByte = passStr.getBytes();
                    mCipherType = mSecMode;
                    // Base64.DEFAULT adds a line break at the end, e.g. "abc" is sent as "YWJj\n".
                    mPassword = new String(Base64.encode(passwordByte, Base64.DEFAULT));
                } else {

                    byte[] passwordByte = null;
                    passwordByte = "".getBytes();
                    // Open networks send cipher type "0" with an encoded empty password.
                    mCipherType = "0";
                    mPassword = new String(Base64.encode(passwordByte, Base64.DEFAULT));
                }

                //发送配网密码
                postResult = httputil.httpPostRequest(mPid, mFunType, mWifiSSIDName, mCipherType,
                        mPassword, mConnectFlag, mSignal);

                // Only HTTP 200 counts as accepted; any other code shows the provisioning failure.
                if (postResult == HttpURLConnection.HTTP_OK) {
                    Log.i("HttpUtil", "开始get请求 ");

                    Thread.sleep(1000);

                    //发送Get请求，检测配网状态
                    new httpGetThread().start();

                } else {
                    Log.i("HttpUtil", "postResult :" + postResult);

                    //http post请求错误代码消息
                    wifiSettingHandler.sendEmptyMessage(8);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts message 4 (provisioning done) after 3 s; HanderNew case 13 uses it when the user keeps
     * the SSID unchanged.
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
    }

    /**
     * Polls the provisioning state every 3 s after a 1.5 s start delay. Result 1 posts message 4.
     * More than six tries, or a -2 result, posts message 8; seven tries take about 22.5 s plus
     * request time.
     */
    public class httpGetThread extends Thread {


        @Override
        public void run() {
            super.run();

            try {

                //等待命令发送成功
                sleep(1500);

                int getResult = -2;
                HttpUtil httputil = new HttpUtil();

                int getCount = 0;

                while (getResult != 1) {
                    sleep(3000);
                    getCount++;

                    Log.i("HttpUtil", "第" + getCount + "次get请求");

                    //发送Get请求，检查配网状态
                    getResult = httputil.httpGetrRequest(mWifiSSIDName);

                    //若当前连接的WiFi不是扫二维码时的WiFi（打印机热点），通过二维码的WiFi SSID和WiFi密码重新连接
                    if (!CommonVariables.gSystemCurrentSSID.equals(CommonVariables.qRCodeWifiSSID)) {
                        // From the second try on, a phone that is no longer on the printer network
                        // is told to rejoin it.
                        if (getCount > 1) {
                            Log.i("HttpUtil", "配网失败,未能成功切换会打印机热点");

                            mIxteMexDevicesPresenterQR
                                    .wifiConnect(CommonVariables.qRCodeWifiSSID,
                                            CommonVariables.qRCodeWifiPassword);
                        }
                    }
                    //配网成功，结束循环
                    if (getResult == 1) {
                        Log.i("HttpUtil", "配网成功");
                        //配网成功消息
                        wifiSettingHandler.sendEmptyMessage(4);

                        sleep(2000);
                        break;
                    }

                    // getCount passes 6 on the seventh try, which ends the loop as a failure.
                    if ((getCount > 6) || (getResult == -2)) {
                        Log.i("HttpUtil", "配网失败");
                        //配网失败消息
                        wifiSettingHandler.sendEmptyMessage(8);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }//定时轮询线程是否开启

    /**
     * Main-thread side of the QR Wi-Fi flow; each message number opens or closes dialogs or starts
     * the next step. 1 means joined, 2 join failed, 3 connecting, 4 provisioned and 5 waiting. 6
     * and 13 ask for the password, 7 is a network mismatch, 8 provisioning failed, and 9 means the
     * target is the printer's own network.
     */
    public class HanderNew extends Handler {

        AlertDialog.Builder builder4;
        /**
         * dialog4 is the waiting dialog from case 5, closed by cases 4, 6, 8 and 13.
         */
        AlertDialog dialog4;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    // Case 3 must have created the connecting dialog first.
                    mQRWifidirectDialog.dismiss();
                    CommonVariables.gIsShowQRWifidirectDialog = false;

                    // Request code 0 ends the setup flag here; code 1 keeps it for the
                    // provisioning steps that follow.
                    CommonVariables.gIsSettingPrinterWifi = mRequestCode == 0 ? false : CommonVariables.gIsSettingPrinterWifi;

                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {

                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);

                        setPrinterName();
                    } else {
                        updateUIHandler.sendEmptyMessage(0);
                    }

                    break;

                case 2: { // 连接打印机wifi失败
                    // Flag 2 makes checkPrinterConnectedThread stop.
                    CommonVariables.qRCodeWifiSSIDSuccess = 2;
                    mQRWifidirectDialog.dismiss();
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    CommonVariables.gConnectedToast = false;

                    LayoutInflater inflater = LayoutInflater.from(ActivityScanImageFileListView.this);
                    View dialogView = inflater.inflate(R.layout.connect_ap_fail_dialog, null);
                    // 返回按钮
                    Button returnAddPrinter = (Button) dialogView.findViewById(R.id.popup_window_cancel_btn);
                    // 主标题
                    TextView titleAddPrinter = (TextView) dialogView.findViewById(R.id.textView0);
                    // 副标题 (Wi-Fi settings)
                    TextView WifiSettings = (TextView) dialogView.findViewById(R.id.textView00);
                    // 重连按钮
                    Button reConnect = (Button) dialogView.findViewById(R.id.popup_window_connect_btn);

                    // 主标题 (连接AP失败) + 当前Wi-Fi名称
                    titleAddPrinter.setText(ActivityScanImageFileListView.this.getString(R.string.setting_wifi_connect_ap_fail) + "\n" + "(" + "" + CommonVariables.qRCodeWifiSSID + ")");
                    CommonVariables.gConnectedToast = false;

                    final Dialog connectFailDialog = new AlertDialog.Builder(ActivityScanImageFileListView.this).setView(dialogView).setCancelable(false).create();
                    connectFailDialog.show();

                    // 返回按钮 (取消)
                    returnAddPrinter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            connectFailDialog.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });

                    // 副标题 (Wi-Fi settings)
                    WifiSettings.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    });

                    // 重连按钮 (连接)
                    reConnect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry resets the join flags and flag 0 and joins again, but starts
                            // only connectWIFIThread, not checkPrinterConnectedThread.
                            connectFailDialog.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            wifiSettingHandler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            // wifi连接
                            mIxteMexDevicesPresenterQR.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                            new connectWIFIThread().start();
                        }
                    });
                    break;
                }

                case 3:
                    // Guarded so that repeated retries don't stack connecting dialogs; cases 1, 2,
                    // 4 and 9 clear the guard.
                    if (!CommonVariables.gIsShowQRWifidirectDialog) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未检测到'正在连接提示框'，需要弹出.");
                        CommonVariables.gIsShowQRWifidirectDialog = true;
                        LayoutInflater inflater2 = LayoutInflater.from(ActivityScanImageFileListView.this);
                        View dialogView2 = inflater2.inflate(R.layout.connect_ap_dialog, null);
                        TextView titleText = (TextView) dialogView2.findViewById(R.id.connect_ap_content);

                        // 显示 "正在连接..." + Wi-Fi名称
                        titleText.setText(ActivityScanImageFileListView.this.getString(R.string.activity_printer_list_popup_connecting) + "..." + "\n" + CommonVariables.qRCodeWifiSSID);
                        SimpleDraweeView gif = (SimpleDraweeView) dialogView2.findViewById(R.id.connect_ap_waiting);

                        // 旋转动画
                        Uri uri = Uri.parse("res://" + getPackageName() + "/2131230896");
                        DraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri
                                (
                                        uri
                                ).build();
                        gif.setController(controller);
                        // 设置参数
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                        builder.setView(dialogView2).setCancelable(false);
                        mQRWifidirectDialog = builder.create();
                        mQRWifidirectDialog.show();
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "检测到'正在连接提示框'，不需要弹出.");
                    }
                    break;

                // 配网完成: 关闭等待框, Station 配网时重新连接 WIFI, 并显示配网成功提示框
                case 4: {
                    if (dialog4 != null){
                        dialog4.dismiss();
                    }

                    if (mQRWifidirectDialog != null) {
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }

                    CommonVariables.gIsSettingPrinterWifi = false;

                    // Code 1 returns the phone to its earlier network and rejoins mWifiSSIDName
                    // with the typed password. It then looks for the printer by Bonjour when its
                    // name is known.
                    if (mRequestCode == 1) {
                        CommonFunction.exchangeWifiBeforeStartApp();

                        // wifi连接
                        mIxteMexDevicesPresenterQR.wifiConnect(mWifiSSIDName, passStr);
                        if (CommonVariables.gBonjourName != null){
                            new updateBonjourStatusThread().start();
                        }

                        else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityScanImageFileListView.this);  //先得到构造器
                            builder.setMessage("您的固件版本不支持自动连接station，请升级固件，点击确定后，需要确认手机连接到之前配网的路由器，然后手动进行搜索打印机操作");
                            //设置不可以取消
                            //设置确定按钮
                            builder.setCancelable(false).setPositiveButton(getString(R.string.scan_OK_Title_Btn),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //关闭dialog
                                            dialog.dismiss();
                                        }
                                    });

                            AlertDialog dialog = builder.create(); //创建提示框

                            dialog.show();
                        }
                    }


                    LayoutInflater inflater = LayoutInflater.from(ActivityScanImageFileListView.this);
                    View dialogView = inflater.inflate(R.layout.seting_printer_to_wifi_success_dia, null);

                    TextView timer = (TextView) dialogView.findViewById(R.id.printer_to_wifi_success_dia_timer);
                    TextView title = (TextView) dialogView.findViewById(R.id.printer_to_wifi_success_dia_title);
                    TextView content = (TextView) dialogView.findViewById(R.id.printer_to_wifi_success_dia_content);
                    Button sure = (Button) dialogView.findViewById(R.id.printer_to_wifi_success_dia_sure);

                    content.setText(getString(R.string.msg_setting_case4_content_1) + mWifiSSIDName + getString(R.string.msg_setting_case4_content_2));
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                    // Success dialog with a countdown, built and shown by showTimeCounterDia.
                    CommonFunction.showTimeCounterDia(builder4, timer, dialogView);

                    break;
                }
                // 配网等待框 dialog4 弹出
                case 5: {
                    LayoutInflater inflater3 = LayoutInflater.from(ActivityScanImageFileListView.this);
                    View layout4 = inflater3.inflate(R.layout.connect_ap_dialog, null);
                    TextView tv = (TextView) layout4.findViewById(R.id.connect_ap_content);
                    tv.setText(getString(R.string.msg_setting_case5_content_1) + "\n" + getString(R.string.setting_wifi_tip_content1) + mWifiSSIDName + getString(R.string.setting_wifi_tip_content2));
                    /* 创建一个AlertDialog.Builder参数为Context */
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                    builder3.setView(layout4);
                    builder3.setCancelable(false);
                    /* 创建对话框 */
                    dialog4 = builder3.create();
                    // Kept in dialog4 so the next step can close it.
                    dialog4.show();
                    break;
                }

                // 为避免多次弹出,在此处进行gIsShowDialog检查
                // 表示配网等待框还未弹出,则进行下一步操作(弹出提示框)
                case 6:
                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        if (dialog4 != null) {
                            dialog4.dismiss();
                        }
                        LayoutInflater factory1 = LayoutInflater.from(ActivityScanImageFileListView.this);
                        final View textEntryView1 = factory1.inflate(R.layout.setting_wifi_dialog, null);

                        // wifi名称(editText)
                        mWifiSSID = (EditText) textEntryView1.findViewById(R.id.mwifi_name);
                        // wifi密码(editText)
                        mWifiPass = (EditText) textEntryView1.findViewById(R.id.editText_pwd);
                        // check开关
                        mWifiCheck = (CheckBox) textEntryView1.findViewById(R.id.wifi_checkbox);
                        // "go on"按钮
                        mGoOn = (TextView) textEntryView1.findViewById(R.id.go_on);
                        // 取消
                        TextView mCancle = (TextView) textEntryView1.findViewById(R.id.cancle_tv);
                        // wifi名称监听事件
                        mWifiSSID.addTextChangedListener(new mPassTextTextChange());
                        // wifi密码监听事件
                        mWifiPass.addTextChangedListener(new mPassTextTextChange());

                        // Focus starts on the password, since the SSID is prefilled.
                        mWifiPass.requestFocus();

                        mWifiCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The checkbox switches the field between visible and hidden
                                // password input, keeping the cursor at the end.
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });

                        mWifiSSID.setText(mWifiSSIDName);
                        // 创建对话框
                        final Dialog wifiDialog = new AlertDialog.Builder(ActivityScanImageFileListView.this).setView(textEntryView1).setCancelable(false).create();
                        wifiDialog.show();

                        // go on
                        mGoOn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                wifiDialog.dismiss();
                                // The SSID may have been edited, and the edited name becomes the
                                // provisioning target.
                                mWifiSSIDName = mWifiSSID.getText().toString();
                                new httpPostThread().start();
                                wifiSettingHandler.sendEmptyMessage(5);
                            }
                        });

                        // 取消
                        mCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                wifiDialog.dismiss();
                                CommonVariables.gIsSettingPrinterWifi = false;
                            }
                        });
                    }
                    else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;

                case 7: {
                    // The message names both gPrinterConnectedSSID and mWifiSSIDName. OK continues
                    // provisioning the same way checkPrinterConnectedThread does.
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                    builder5.setMessage( getString(R.string.msg_setting_case4_content_1)
                            + CommonVariables.gPrinterConnectedSSID
                            + getString(R.string.msg_setting_case4_content_2)
                            + getString(R.string.msg_setting_case7_content_1)
                            + mWifiSSIDName
                            + getString(R.string.msg_setting_case4_content_2)
                            + getString(R.string.msg_setting_case7_content_2))
                            .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            }).setPositiveButton(getString(R.string.msg_sure),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();
                            if (mConnectedWifiHasPassword) {
                                wifiSettingHandler.sendEmptyMessage(6);
                            } else {
                                new httpPostThread().start();
                                wifiSettingHandler.sendEmptyMessage(5);
                            }
                        }
                    }).setCancelable(false).create().show();// false -> 点击外部不弹出
                    break;
                }

                // 配网失败提示框
                case 8: {
                    // The waiting dialog is closed before the failure dialog opens.
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }

                    LayoutInflater inflater2 = LayoutInflater.from(ActivityScanImageFileListView.this);
                    View dialogView2 = inflater2.inflate(R.layout.seting_printer_to_wifi_fail_dia, null);

                    TextView tips1 = (TextView) dialogView2.findViewById(R.id.printer_to_wifi_fail_dia_tips1);
                    TextView tips2 = (TextView) dialogView2.findViewById(R.id.printer_to_wifi_fail_dia_tips2);
                    Button cancel = (Button) dialogView2.findViewById(R.id.printer_to_wifi_fail_dia_cancle_btn);
                    Button redo = (Button) dialogView2.findViewById(R.id.printer_to_wifi_fail_dia_redo_btn);

                    /* 创建一个AlertDialog.Builder参数为Context */
                    Dialog dialog2 = new AlertDialog.Builder(ActivityScanImageFileListView.this)
                            .setCancelable(false)
                            .setView(dialogView2)
                            .create();
                    dialog2.show();

                    tips1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tips2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                    final Dialog dialog22 = dialog2;
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog22.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });

                    // Redo restarts both the join and the provisioning check, unlike the retry in
                    // case 2.
                    redo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog22.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            wifiSettingHandler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            // wifi连接
                            mIxteMexDevicesPresenterQR.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);

                            new connectWIFIThread().start();
                            // 进入判断打印机是否连接成功
                            new checkPrinterConnectedThread().start();
                        }
                    });
                    break;
                }
                case 9: {
                    // Only code 1 closes the connecting dialog here and makes the redo button act;
                    // with code 0, redo only closes the dialog.
                    if (mRequestCode == 1 && mQRWifidirectDialog != null){
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ActivityScanImageFileListView.this);  //先得到构造器
                    //加载对话框布局文件
                    View view = LayoutInflater.from(ActivityScanImageFileListView.this).inflate(R.layout.setting_printer_to_wifi_same_fail_dia, null);
                    // 去往wifi设置界面
                    TextView goSetting = (TextView) view.findViewById(R.id.go_to_setting);
                    // 箭头
                    ImageView tip_arrow = (ImageView) view.findViewById(R.id.tip_arrow);

                    builder1.setView(view).setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();

                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    }).setCancelable(false).setPositiveButton(R.string.msg_redo, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            if (mRequestCode == 1){
                                setConnectWIFIClose(false);
                                setConnectWIFIResult(false);
                                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                wifiSettingHandler.sendEmptyMessage(3);
                                // Redo takes the network the phone is on now as the target before
                                // joining the printer again.
                                mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
                                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                // wifi连接
                                mIxteMexDevicesPresenterQR.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                new connectWIFIThread().start();
                                // 进入判断打印机是否连接成功
                                Log.i("HttpUtil", "进入判断打印机是否连接成功 ");
                                new checkPrinterConnectedThread().start();
                            }
                        }
                    }).create().show();


                    // 副标题设置下划线
                    goSetting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    // 显示wifi界面
                    goSetting.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    });

                    tip_arrow.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    });

                    break;
                }

                // 输入Wi-Fi密码提示框(扫一扫配网), 为避免多次弹出,在此处进行gIsShowDialog检查
                case 13:
                    // Variant of case 6 that uses the dialog's own buttons. No watcher is
                    // attached, so continue is always enabled.
                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        if (dialog4 != null) {
                            dialog4.dismiss();
                        }
                        LayoutInflater factory13 = LayoutInflater.from(ActivityScanImageFileListView.this);
                        final View textEntryView13 = factory13.inflate(R.layout.setting_wifi_dialog, null);

                        // wifi名称(editText)
                        mWifiSSID = (EditText) textEntryView13.findViewById(R.id.mwifi_name);
                        // wifi密码(editText)
                        mWifiPass = (EditText) textEntryView13.findViewById(R.id.editText_pwd);
                        // check开关
                        mWifiCheck = (CheckBox) textEntryView13.findViewById(R.id.wifi_checkbox);

                        mWifiPass.requestFocus();

                        mWifiCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });

                        mWifiSSID.setText(mWifiSSIDName);
                        new AlertDialog.Builder(ActivityScanImageFileListView.this).setView(textEntryView13).setCancelable(false)
                                .setPositiveButton(getString(R.string.msg_go_on), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Wi-Fi名称未修改: 直接显示等待框, 3秒后按配网完成处理
                                        if (mWifiSSIDName.equals(mWifiSSID.getText().toString())) {
                                            wifiSettingHandler.sendEmptyMessage(5);
                                            new SleepThread().start();
                                        } else {
                                            mWifiSSIDName = mWifiSSID.getText().toString();
                                            new httpPostThread().start();
                                            wifiSettingHandler.sendEmptyMessage(5);
                                        }
                                    }
                                }).setNegativeButton(getString(R.string.cancelScan_Title_Btn), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        CommonVariables.gIsSettingPrinterWifi = false;
                                    }
                                }).create().show();
                    }
                    else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;

                default:
                    break;
            }
        }

    }

    //更新APP当前使用打印机连接状态
    public class updateAPPCurrentUsePrinterConnectStatus extends Thread {
        /**
         * Polls the current printer's connection while this screen is the running UI and posts
         * message 0 to redraw the status. The interval depends on the mode: mode 2 sleeps 30 s
         * without redrawing, mode 1 reads the link state every 5 s, and mode 0 checks the
         * printer's IP every 3 s. An SSID that doesn't contain the app SSID is marked disconnected
         * every 2 s.
         */
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
                isUpdatePrinterStatusThreadOpen = true;
                boolean exitFlag = true;//是否继续轮询
                do {

                    // Another screen's name is current, so the loop ends and the cleared flag lets
                    // updateUSBModeUI start a new poller later.
                    if (CommonVariables.gAPPCurrentRunningUI != "ActivityScanImageFileListView") {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "退出来自->MainActivity 的'更新打印机连接状态(updateAPPCurrentUsePrinterConnectStatus)'线程");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
                        exitFlag = false;
                        isUpdatePrinterStatusThreadOpen = false;
                        continue;
                    }

                    // USB printing stops polling.
                    if (CommonVariables.gUSBPrintUsingStates) {
                        isUpdatePrinterStatusThreadOpen = false;
                        break;
                    }

                    if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gSystemCurrentSSID.length() > 0) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤前)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + "(size:" + CommonVariables.gSystemCurrentSSID.length() + ")");
                        // Quotes become spaces and are trimmed, e.g. "\"HomeNet\"" becomes
                        // "HomeNet".
                        CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.replace('"', ' ').trim();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤后)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + "(size:" + CommonVariables.gSystemCurrentSSID.length() + ")");
                    }

                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");
                        Thread.sleep(30000);
                        continue;
                    }
                    // Containment, not equality: an app SSID "Net" counts as matched inside
                    // "Net-5G".
                    if (CommonVariables.gAPPCurrentSSID == null || !CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(APP与System连接的SSID不同"+", 来自->"+CommonVariables.gAPPCurrentRunningUI+")APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);
                        if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gSystemCurrentSSID.length() > 0) {
                            PrintLogCat.printLogCat("System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID);
                        }
                        if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");
                            Thread.sleep(30000);
                            continue;
                        } else {
                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                        }
                        // Redraws are skipped while this screen's own search marker is set.
                        if (!mSearchingPrintDevicesBooleaan) {
                            updateUIHandler.sendEmptyMessage(0);
                        }

                        Thread.sleep(2000);//休眠2s
                    } else {
                        if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                            if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase()))
                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                            else
                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;

                            if (!mSearchingPrintDevicesBooleaan) {
                                updateUIHandler.sendEmptyMessage(0);
                            }
                            Thread.sleep(5000);//休眠5s
                        } else {
                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {

                                // A new presenter is made on each poll.
                                IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", mIxteMexDevicesPresenter:" + mIxteMexDevicesPresenter);
                                if (CommonVariables.gAPPCurrentUsePrinterIPOrMAC != null && CommonVariables.gAPPCurrentUsePrinterIPOrMAC.length() > 0) {

                                    // A reachable IP together with a completed Wi-Fi link counts
                                    // as connected.
                                    if (mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC)) {

                                        if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase()))
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                        else
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功(gAPPCurrentUsePrinterConnectStatus:" + true);
                                    } else {
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功(gAPPCurrentUsePrinterConnectStatus:" + false);
                                    }

                                }
                                if (!mSearchingPrintDevicesBooleaan) {
                                    updateUIHandler.sendEmptyMessage(0);
                                }
                                Thread.sleep(3000);//休眠3s
                            }
                        }
                    }


                } while (exitFlag);

            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                e.printStackTrace();
            }
        }
    }

    //搜索打印机设备线程
    public class ixteMexDevicesThread extends Thread {

        /**
         * Search started from showDialog type 1. It turns Wi-Fi on and waits up to 8 s for it,
         * then runs the Bonjour search when needed and the SoftAP search. Finally it clears the
         * search state and redraws if the printer list may be shown.
         */
        public void run() {
            super.run();
            try {
                PTWifiManager mPTWifiManager = new PTWifiManager(getApplicationContext());
                mPTWifiManager.openDeviceWIFI();

                // Wait up to 8 seconds for Wi-Fi to be enabled; give up otherwise
                boolean wifiEnabled = false;
                try {
                    int i = 0;
                    do {
                        Thread.sleep(1000);
                        mPTWifiManager.getWifiState();
                        i++;
                        if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                        } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                        } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                        } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                            wifiEnabled = true;
                            break;
                        }


                    } while (i < 8);

                    // Wi-Fi never came on, so the no-network dialog is shown. If Wi-Fi is fully
                    // off, the shared search count, the countdown and the search time are also
                    // reset.
                    if (!wifiEnabled) {
                        mSearchingPrintDevicesBooleaan = false;
                        showAlertDialogHandler.sendEmptyMessage(0);
                        if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                            CommonVariables.gSearchingPrintDevicesCount = 0;
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            CommonVariables.gSearchingPrintTime = 11 * 1000;
                        }
                        return;
                    }
                } catch (Exception e) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    e.printStackTrace();
                    return;
                }

                IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());
                if (IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前SSID:" + CommonVariables.gSystemCurrentSSID + ", 需要启动搜索Bonjour打印机设备");
                    mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
                }

                mIxteMexDevicesPresenter.searchSoftAPPrinterDevices();

                ixteMexDevicesBoolean = false;
                while (ixteMexDevicesBoolean) {
                }

                // The search state is cleared only when checkAllowAccessExpectUI allows the
                // printer list.
                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                    mSearchingPrintDevicesBooleaan = false;
                    CommonVariables.gSearchingPrintDevicesCount = 0;
                    updateUIHandler.sendEmptyMessage(0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
