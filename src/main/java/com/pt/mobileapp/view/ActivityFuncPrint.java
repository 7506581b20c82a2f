package com.pt.mobileapp.view;

import dialogbean.GlobleDialog;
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
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.printbean.PrintVariables;
import com.pt.mobileapp.bean.sharebean.ShareVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.PrinterSeries;
import com.pt.mobileapp.presenter.utility.StatusDialogUtil;
import com.pt.mobileapp.presenter.utility.Util;
import com.pt.mobileapp.presenter.wifiManager.NetworkTypeManager;
import static com.pt.mobileapp.bean.commonbean.CommonVariables.*;
import android.Manifest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import java.lang.reflect.Field;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.text.Editable;
import android.view.MotionEvent;
import com.pt.mobileapp.presenter.click.CustomOnClickListener;
import com.pt.mobileapp.presenter.utility.ActivityUtils;
import com.pt.mobileapp.presenter.utility.FileUtils;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import java.io.File;
import java.util.List;
import android.net.Uri;
import android.view.ViewGroup;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.jptabbar.DensityUtils;
import com.pt.mobileapp.bean.commonbean.CommonEnum;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import dialogbean.DialogBean;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import java.util.HashMap;
import android.util.Base64;
import com.pt.mobileapp.presenter.utility.HttpUtil;
import java.util.Iterator;
import android.os.PowerManager;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import java.util.Date;
import android.text.InputType;
import android.view.View.OnClickListener;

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
    private updatePageTotalThread updateThread = null;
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

    /**
     * Order matters here. The status handler is installed first. The global current-activity
     * fields are set and the 600x600 path lists cleared before the views and listeners are wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
        super.onCreate(savedInstanceState);

        // Status-monitor handler published through PrintVariables so other code can post printer
        // status codes here. Codes of 32 and above all show the same red, underlined status text.
        // Code -100 restores the connected text with default colour and no underline. Codes 1 and
        // 3 to 8, and any code without a case, are only logged. Every other listed code shows its
        // own red, underlined message and may open a StatusDialogUtil dialog.
        PrintVariables.gSmHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what >= 32) {
                    mConnectedTv.setText(R.string.status_n_status_sc);
                    mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                } else {
                    switch (msg.what) {
                        case -100:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case -100)"
                                    + "弹出 '" + getString(R.string.tip_printer_connected).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.text_default));
                            mConnectedTv.getPaint().setFlags(0);
                            mConnectedTv.setText(R.string.tip_printer_connected);
                            break;
                        case 1:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 1)弹出 '" + "" + "' (状态监视器)提示框，状态代码:" + msg.what);
                            break;
                        case 3:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 3)弹出 '" + "" + "' (状态监视器)提示框，状态代码:" + msg.what);
                            break;
                        case 4:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 4)弹出 '" + "" + "' (状态监视器)提示框，状态代码:" + msg.what);
                            break;
                        case 5:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 5)弹出 '" + "" + "' (状态监视器)提示框，状态代码:" + msg.what);
                            break;
                        case 6:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 6)弹出 '" + "" + "' (状态监视器)提示框，状态代码:" + msg.what);
                            break;
                        case 7:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 7)弹出 '" + "" + "' (状态监视器)提示框，状态代码:" + msg.what);
                            break;
                        case 8:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 8)弹出 '" + "" + "' (状态监视器)提示框，状态代码:" + msg.what);
                            break;
                        case -1:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case -1)弹出 '" + getString(R.string.status_n_error_drum_low).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case -1)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_drum_low);
                            // The dialog opens only while gAPP_AlertDialog_PopupModel is not 1.
                            // Setting it to 1 means later status codes only change the text and
                            // open no further dialog. Pressing the print button sets it back to 2,
                            // which allows one more dialog.
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case -2:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case -2)弹出 '" + getString(R.string.status_n_error_toner_drum_low).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case -2)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_toner_drum_low);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 27:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 27)弹出 '" + getString(R.string.status_n_error_drum_mismatch).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 27)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_drum_mismatch);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 30:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 30)弹出 '" + getString(R.string.status_n_error_drum_out_of).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 30)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_drum_out_of);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 24:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 24)弹出 '" + getString(R.string.status_n_error_no_drum_unit).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 24)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_no_drum_unit);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 0:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 0)弹出 '" + getString(R.string.status_n_error_toner_warning_1).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 0)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_toner_warning_1);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 14:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 14)弹出 '" + getString(R.string.status_n_error_toner_warning_2).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 14)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_toner_warning_2);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 18:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 18)弹出 '" + getString(R.string.status_n_error_paper_jam_1).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 18)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_paper_jam_1);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 20:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 20)弹出 '" + getString(R.string.status_n_error_paper_jam_3).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 20)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_paper_jam_3);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 16:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 16)弹出 '" + getString(R.string.status_n_error_paper_out_2).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 16)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_paper_out_2);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 13:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 13)弹出 '" + getString(R.string.status_n_error_cartridge_mismatch).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 13)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_cartridge_mismatch);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 22:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 22)弹出 '" + getString(R.string.status_n_error_paper_source_mismatch).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 22)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_paper_source_mismatch);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 11:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 11)弹出 '" + getString(R.string.status_n_error_cover_open_2).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 11)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_cover_open_2);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 15:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 15)弹出 '" + getString(R.string.status_n_error_paper_out_1).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 15)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_paper_out_1);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 19:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 19)弹出 '" + getString(R.string.status_n_error_paper_jam_2).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 19)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_paper_jam_2);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 21:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 21)弹出 '" + getString(R.string.status_n_error_paper_jam_4).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 21)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_paper_jam_4);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 17:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 17)弹出 '" + getString(R.string.status_n_error_paper_jam_0).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 17)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_paper_jam_0);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 10:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 10)弹出 '" + getString(R.string.status_n_error_cover_open_1).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 10)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_cover_open_1);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 2:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 2)弹出 '" + getString(R.string.status_n_status_printer_pause).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 2)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_status_printer_pause);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 12:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 12)弹出 '" + getString(R.string.status_n_error_no_cartridge).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 12)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_error_no_cartridge);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        case 9:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 9)弹出 '" + getString(R.string.status_n_status_poweroff).toString() + "' (状态监视器)提示框，状态代码:" + msg.what);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 9)上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + gAPP_AlertDialog_PopupModel);
                            mConnectedTv.setTextColor(getResources().getColor(R.color.red));
                            mConnectedTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            mConnectedTv.setText(R.string.status_n_status_poweroff);
                            if (gAPP_AlertDialog_PopupModel != 1) {
                                gAPP_AlertDialog_PopupModel = 1;
                                StatusDialogUtil statusDialogUtil = new StatusDialogUtil(ActivityFuncPrint.this);
                                statusDialogUtil.showDlg(msg.what);
                            }
                            break;
                        default:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(defalut)弹出 '" + "" + "' (状态监视器)提示框，状态代码:" + msg.what);
                            break;
                    }
                }

            }
        };
        // Records this screen as the running UI in shared globals that other code reads.
        CommonVariables.gAPPCurrentRunningUI = "ActivityFuncPrint";
        CommonVariables.isFirstTimeEnterCurrentUI = true;


        setContentView(R.layout.activity_func_print);
        CommonVariables.gAPPCurrentActivity = ActivityFuncPrint.this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(ActivityFuncPrint.this);
        CommonVariables.gPrintFaxJobPath600.clear();//打印效果图(600x600分辨率)
        CommonVariables.gPrintFaxPreviewJobPath600.clear();//打印预览图(600x600分辨率)
        _onCreateInitOnClickLisnter();
        _onCreateInitActionBar();
        _onCreateInitPrinterStatus();
        _onCreateInitOthers();
        mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext(), ActivityFuncPrint.this);
        StartPrintButtonClick = false;
        printBoolean = true;
        // Preview/print resolution for this screen is fixed at 300.
        CommonVariables.gResolution = 300;
        CommonVariables.gIsBack = false;
        // Only when started from another app: the managers are created, and the received file
        // paths are kept in tempPrintJobPath. filePreviewManager is also read below for the
        // document flag, so it must exist before that.
        if (CommonVariables.gIsJumpFromOutsideApp) {
            handlerThreadManager = new HandlerThreadManager(this, this);
            filePreviewManager = new FilePreviewManager(this, handlerThreadManager);
            tempPrintJobPath = filePreviewManager.receiveData();
        }
        //打印机状态发生改变时接收
        try {
            // Registered on the application context, not the activity. Unregistering therefore has
            // to use the application context too. The action string is matched exactly as written.
            IntentFilter filter = new IntentFilter();
            filter.addAction("CONN_PRINTER_CHNAGED");
            getApplicationContext().registerReceiver(printerChangedReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }

        mActionbarBackBtn = (ImageView) findViewById(R.id.actionbar_back_btn);
        mActionbarBackBtn.setVisibility(View.VISIBLE);
        mActionbarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消时，取消高清图生成、doc文档加载
                if (!CommonVariables.gIsJumpFromOutsideApp) {
                    gEditImageBitmap.clear();
                    CommonVariables.gIsBack = true;
                    DocumentTabbarFragmentOthers.cancelGenBitmap = true;//点击返回时,不再生成高清图(即取消生成高清图)
                    DocumentTabbarFragmentPdf.cancelSearchFile = true;
                    DocumentTabbarFragmentWord.cancelJobRendering = true;
                    mCancelStandardDocLoading = true;
                    mCancelHighQualityDocLoading = true;
                    CommonVariables.isCloseActivitySetPrint = true;
                    CommonVariables.ActivitySetPrintRunning = false;
                    CommonVariables.cancelPrintPreview = true;
                    CommonVariables.currentPosition = 0;
                }
                try {
                    if (CommonVariables.gIsJumpFromOutsideApp) {
                        // The external-launch flag is cleared before anything else. The rest of
                        // the app then no longer treats this session as external.
                        CommonVariables.gIsJumpFromOutsideApp = false;
                        if (handlerThreadManager.getHandlerThread() != null) {
                            handlerThreadManager.getHandlerThread().quit();
                            if(filePreviewManager != null){
                                // In the single-screen external launch, Back finishes here right
                                // after the handler thread quits. The path restore below still
                                // runs.
                                if(filePreviewManager.getStartAppSituation() == ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI){
                                    finish();
                                }
                            }
                        }
                        // clone() gives new list objects, so the globals do not share the list
                        // held in tempPrintJobPath. With no received paths, the lists are cleared
                        // and the temp folder is emptied.
                        if(tempPrintJobPath.size() != 0) {
                            CommonVariables.gPrintFaxJobPath = (ArrayList)tempPrintJobPath.clone();
                            CommonVariables.gPrintFaxPreviewJobPath = (ArrayList)tempPrintJobPath.clone();
                        } else {
                            CommonVariables.gPrintFaxJobPath.clear();//打印效果图
                            CommonVariables.gPrintFaxPreviewJobPath.clear();//打印预览图
                            //清空该路径下所有文件
                            resetTempFolder();
                        }
                    } else {
                        //删除所生成的临时图片
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call resetTempFolder() 删除所生成的临时图片");
                        // Within the app, Back always deletes the temporary images made for this
                        // preview.
                        resetTempFolder();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                }
                // After a camera capture, the preview lists are emptied so the photo does not
                // reappear on the next visit.
                if (CommonVariables.isStartUpCameraPrint) {//拍照后进入打印预览界面,退出时清空图片预览数据
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "拍照后进入打印预览界面，退出时清空图片预览数据");
                    CommonVariables.gPrintFaxJobPath.clear();//打印效果图
                    CommonVariables.gPrintFaxPreviewJobPath.clear();//打印预览图
                }
                finish();
            }
        });

        mStartPrintButton = (Button) findViewById(R.id.start_print_btn);//打印按钮
        // isDoc defaults to false when the intent has no "isDoc" extra. For external launches it
        // comes from filePreviewManager.
        if (!CommonVariables.gIsJumpFromOutsideApp) {
            isDoc = getIntent().getBooleanExtra("isDoc", false);//点文档进入预览界面
        } else {
            isDoc = filePreviewManager.getDocumentFlag();
        }
        if (isDoc) {//文档
            // While the document is still loading, the print button shows a loading label in black
            // on a white outlined background. The "zh" language with country "cn" gets an extra
            // prefix before the loading text.
            if (!CommonVariables.gIsDocumentLoadingDone) {
                if (CommonFunction.getLocaleLanguage().equals("zh")) {
                    if (CommonFunction.getLocaleLanguageCountry().equals("cn")) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "将打印预览界面 设置'请稍后,加载中...'.");
                        mStartPrintButton.setText("请稍后," + getString(R.string.loading_msg));
                    } else {
                        mStartPrintButton.setText(R.string.loading_msg);
                    }
                } else {
                    mStartPrintButton.setText(R.string.loading_msg);
                }
                mStartPrintButton.setTextColor(getResources().getColor(R.color.black));
                mStartPrintButton.setBackground(getResources().getDrawable(R.drawable.common_white_radius6dp_stroke_background));
                handler.sendEmptyMessage(1);
            }
            mPrewview.setImageResource(R.mipmap.preview);
            // Started for every document preview, whether or not loading is already done.
            new CheckDocLoadingThread().start();
        } else {//证件
            mPrewview.setImageResource(R.mipmap.edit_b1_300px);
        }

        mStartPrintButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入...#");

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印按钮被触发的点击总次数:" + clickCount + "#");

                    // Cleared on every click, so status prompts are allowed again for the new job.
                    mCancelPrint = false;//设置该变量标志意味着打印时允许提示打印机状态(如:缺纸/卡纸等)
                    // Any Wi-Fi Direct link is cancelled unless the connect mode is 2.
                    if (gAPPCurrentUsePrinterConnectMode != 2) {
                        if (myWifiDirect != null) {
                            myWifiDirect.cancelDirect();
                        }
                    }
                    // Mode 2 allows the status handler to open one more status dialog. The next
                    // automatic popup sets it back to 1.
                    gAPP_AlertDialog_PopupModel = 2;

                    // lastClickTime of 0 means there was no earlier click, so the first click
                    // never resets the counter. Example: clicks at 0 ms and 1500 ms keep
                    // mClickCount; a click at 4000 ms (gap 2500 ms) resets it to 0.
                    if (lastClickTime != 0 && System.currentTimeMillis() - lastClickTime > 2000) {//如果本次单击距离上一次单击时间>2s，打印按钮部分的单击次数重新计起
                        mClickCount = 0;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印按钮被触发的点击时间差:" + (System.currentTimeMillis() - lastClickTime) + "#");
                    }
                    lastClickTime = System.currentTimeMillis();

                    // This guard stops a second print from starting while one is running. Every
                    // early exit below sets it back to false. Only the path that starts
                    // printThread sets it to true.
                    if (!StartPrintButtonClick) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印按钮单击状态(true->已被单击过,false->未被单击过):" + StartPrintButtonClick + "#");
                        // The Wi-Fi state, printer selection and connection checks below apply
                        // only to network printing. USB printing goes straight to the copy and job
                        // setup.
                        if (!gUSBPrintUsingStates) {//!使用USB打印
                            queryWifiStateThread();//每次强制查询WIFI状态
                            NetworkTypeManager networkTypeManager = new NetworkTypeManager();
                            // Network status 2 switches print data to Wi-Fi.
                            if (networkTypeManager.getNetWorkStatus() == 2) {
                                networkTypeManager.setPrintDataByWIFI();
                            }

                            if (!gCurrentSystemWiFiState) {
                                showAlertDialogHandler.sendEmptyMessage(2);//未打开打印机所连接的WLAN状态
                                StartPrintButtonClick = false;
                                return;

                            }

                            // The printer name still showing the "add printer" label (compared
                            // without case) means no printer is chosen. The connection dialog is
                            // shown instead of printing.
                            if (mPrinterViewTextView.getText().toString().toLowerCase().equals(getString(R.string.actionbar_add_printer).toLowerCase())) {
                                ShowProgressDialog(0);
                                StartPrintButtonClick = false;
                                return;
                            }

                            // Polls at most four times, 500 ms apart, so up to 2 s. tryCount
                            // counts the polls that still saw no connection.
                            int tryCount = 0;
                            if (!gAPPCurrentUsePrinterConnectStatus) {
                                for (int i = 0; i < 4; i++) {
                                    Thread.sleep(500);
                                    if (gAPPCurrentUsePrinterConnectStatus) {
                                        break;
                                    } else {
                                        tryCount++;
                                    }
                                }
                            }

                            // Three or more polls without a connection abort with message 6. A
                            // printer already connected before the loop leaves tryCount at 0.
                            if (tryCount >= 3) {
                                showAlertDialogHandler.sendEmptyMessage(6);//无法打印,连接未建立!
                                StartPrintButtonClick = false;
                                return;
                            }
                        }


                        // The cursor of the copies field is hidden once printing goes ahead.
                        mPrintCopiesEt.setCursorVisible(false);//光标隐藏

                        mPrintResult = 0;
                        // Cleared so a cancel from an earlier job does not stop this one.
                        gCancelPrintJob = false;

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "取消打印作业(true->已取消打印作业, false->未取消打印作业): " + gCancelPrintJob);
                        //!使用USB打印时，如果打印机连接失败次数超过一定值且打印机未连接，提示打印机未连接
                        if ((gAPPCurrentUsePrinterDisconnectFrequency >= gAPPCurrentUsePrinterDisconnectFrequencyLimit)&&(!gUSBPrintUsingStates)) {
                            if ((gAPPCurrentUsePrinterConnectStatus == true)) {
                            } else {
                                // mClickCount limits the connection dialog to one per burst of
                                // clicks. It is reset only after a gap of more than 2 s.
                                if (mClickCount < 1) {
                                    mClickCount++;
                                    ShowProgressDialog(0);//弹出打印机连接状态提示框
                                }
                                StartPrintButtonClick = false;
                            }
                        } else {
                            isRunningPrintErrorStateDialog = false;
                            while (!printBoolean) {
                            }
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已进入printThread线程执行打印作业，先根据IP或MAC获取打印机连接状态及打印机型号，执行SearchPrinterDevicesPresenter类的getWifiPrinterConnectStatus(), IP或MAC为:" + gAPPCurrentUsePrinterIPOrMAC);
                            if (!gUSBPrintUsingStates) {//!USB
                                mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(gAPPCurrentUsePrinterIPOrMAC);
                                printerSeries = PrinterSeries.getPrinterSeries(gAPPCurrentUsePrinterName);
                            } else {//USB
                                printerSeries = PrinterSeries.getPrinterSeries(gUSBPrinterName);
                            }
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号:\" + gAPPCurrentUsePrinterName + \", 打印机能力(FB_M_GDI:1/ADF_M_GDI:2/FB_C_GDI:3/ADF_C_GDI:4/DIRECT:5/GDI:6/SFP_C_GDI:7/ADF_C_GDI_ULTIMATE:8/ISNOT_GDI:11/SFP_M_GDI:20):" + printerSeries);
                            // Per the log text above, series 11 is ISNOT_GDI. That series gets
                            // handler message 10 instead of a print job.
                            if (printerSeries == 11) {
                                handler.sendEmptyMessage(10);
                            } else {
                                // Set before the print thread starts so that clicks during
                                // printing reach the else branch and are only logged.
                                StartPrintButtonClick = true;
                                savePrintResion();
                                printProgressDialog();
                                new printThread().start();
                                // Error-state polling runs only for network printing. USB jobs
                                // start printThread alone.
                                if (!gUSBPrintUsingStates) {//!USB
                                    new CheckPrintingErrorStateThread().start();
                                }
                            }
                        }

                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印按钮单击状态(true->已被单击过,false->未被单击过):true#");
                    }

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出....");
                } catch (Exception e) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出...");
                    e.printStackTrace();
                }
                // Counts clicks that reach the end of the handler, including those that land in
                // the catch. The early returns above leave the method before this line and are not
                // counted.
                clickCount++;
            }
        });

        //选择打印界面中的纸张设置
        printPopupWindowInit();
        // The listener is set on mPrintPaperPopupWindow right after printPopupWindowInit(), so the
        // window must exist by then. On dismiss, the tip icon goes back to 5 dp padding and the
        // setting_top image.
        mPrintPaperPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPrintAreaTip.setPadding(Util.dip2px(ActivityFuncPrint.this, 5), Util.dip2px(ActivityFuncPrint.this, 5), Util.dip2px(ActivityFuncPrint.this, 5), Util.dip2px(ActivityFuncPrint.this, 5));
                mPrintAreaTip.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mPrintAreaTip.setImageResource(R.mipmap.setting_top);
            }
        });

        // Opposite of what Back sets, so a new visit is not treated as cancelled.
        CommonVariables.ActivitySetPrintRunning = true;
        CommonVariables.cancelPrintPreview = false;
        page_indicator_tv = (TextView) findViewById(R.id.page_indicator_tv);
        // Starts as "1/N". Example: three preview pages give "1/3". With no pages it reads "1/0".
        page_indicator_tv.setText(mCurrentPreviewPage + "/" + CommonVariables.gPrintFaxPreviewJobPath.size());

        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "画廊预览");
            printPreviewGallery = (MyGallery) findViewById(R.id.preview_page);
            ia = new ImageAdapter(this);
            printPreviewGallery.setAdapter(ia);
            printPreviewGallery.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                            try {
                                // Gallery positions are 0-based, so position 2 shows page 3.
                                // Positions outside the current list size leave the indicator
                                // unchanged.
                                if (CommonVariables.gPrintFaxPreviewJobPath.size() > position) {
                                    mCurrentPreviewPage = position + 1;
                                    page_indicator_tv.setText(mCurrentPreviewPage + "/" + CommonVariables.gPrintFaxPreviewJobPath.size());
                                }
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            e.printStackTrace();
        }

        // Message 0 asks updateUIHandler for a first UI refresh.
        updateUIHandler.sendEmptyMessage(0);
        if (gSearchingPrintDevicesCount > 0) {
            setPrinterStatus(PRINTER_STATUS_SEARCHING);//Searching
        }

        updateThread = new updatePageTotalThread();
        updateThread.start();

        // The printer name is set when connected, or when a name is known even without a
        // connection. The status icon follows the connect flag at this moment.
        // updateAPPCurrentUsePrinterConnectStatus is started afterwards.
        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
            setPrinterName();//设置打印机名称
            setPrinterStatus(PRINTER_STATUS_CONNECTED);//Connected
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
        } else {
            if (gAPPCurrentUsePrinterName != null) {
                setPrinterName();//设置打印机名称
            }
            setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);//Not connect
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
        }

        new updateAPPCurrentUsePrinterConnectStatus().start();

        // Print-parameter handler shared through PrintVariables. Message 0 updates the paper-size
        // label and radio choice, then saves the print config file. Message 1 updates the duplex
        // label. Other codes are ignored.
        PrintVariables.printHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        if (PrintVariables.PrintParamValue.printPaperSizeValue == "A4") {
                            mPrintPaperBtn.setText(getString(R.string.activity_func_print_area_A4));
                            mRg1.check(R.id.setting_paper_size_A4);
                        }
                        if (PrintVariables.PrintParamValue.printPaperSizeValue == "A5") {
                            mPrintPaperBtn.setText(getString(R.string.activity_func_print_area_A5));
                            mRg1.check(R.id.setting_paper_size_A5);
                            // A5 forces single-sided printing.
                            mPrintDuplex = 0;
                        }
                        // A5L changes the label and forces single-sided printing but does not
                        // change the radio group.
                        if (PrintVariables.PrintParamValue.printPaperSizeValue == "A5L") {
                            mPrintPaperBtn.setText(getString(R.string.activity_func_print_area_A5_L));
                            mPrintDuplex = 0;
                        }
                        if (PrintVariables.PrintParamValue.printPaperSizeValue == "Letter") {
                            mPrintPaperBtn.setText(getString(R.string.activity_func_print_area_Letter));
                            mRg1.check(R.id.setting_paper_size_letter);
                        }

                        // Saved after every paper-size message, whichever size matched.
                        mPrintConfig.writePrintConfigFile(ActivityFuncPrint.this, false);

                        break;
                    case 1:
                        // The duplex label changes only for these two values. Any other value
                        // leaves the button text unchanged.
                        if (PrintVariables.PrintParamValue.printDuplexValue == "单面打印") {
                            mPrintDuplexBtn.setText(getString(R.string.activity_func_print_duplex_false));
                        } else if (PrintVariables.PrintParamValue.printDuplexValue == "双面打印") {
                            mPrintDuplexBtn.setText(getString(R.string.activity_func_print_duplex_true));
                        }
                        break;
                    default:
                        break;
                }

            }
        };

        // NFC is set up only when the isStartNFC flag is on.
        if (CommonVariables.isStartNFC) {
            nfcInit();
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");

    }

    //每2s刷新一次打印预览页数
    public class updatePageTotalThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                while (true) {
                    Thread.sleep(2000);
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
        super.onPause();


        // The timer is nulled as well as cancelled so that onRestart treats it as already stopped.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // 关闭前台调度系统
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            // This pairs with enableForegroundDispatch in onResume under the same condition, so
            // dispatch is only active while this screen is resumed.
            nfcAdapter.disableForegroundDispatch(this);
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
    }




    @Override
    protected void onDestroy() {

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
        // Every teardown step shares one try, so an exception in one step skips the rest,
        // including super.onDestroy(), and is only printed.
        try {
            if (CommonVariables.gIsJumpFromOutsideApp) {
                CommonVariables.gIsJumpFromOutsideApp = false;
                if (handlerThreadManager.getHandlerThread() != null) {
                    handlerThreadManager.getHandlerThread().quit();
                    if (filePreviewManager != null) {
                        if (filePreviewManager.getStartAppSituation() == ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI) {
                            // This closes the whole app only when it was opened from another app
                            // straight into a single screen.
                            AppContext.finishAllActivity();
                        }
                    }
                }
            }
            super.onDestroy();
            updateThread.interrupt();

            CommonVariables.ActivitySetPrintRunning = false;
            CommonVariables.gIsDocumentLoadingDone = false;

            // The service is unbound and stopped only when the status receiver exists and
            // ServiceisRunning is set.
            if (statusMonitorReceiver != null && ServiceisRunning) {
                if (conn != null) {
                    getApplicationContext().unbindService(conn);
                }
                if (mIntent != null) {
                    getApplicationContext().stopService(mIntent);
                }
            }

            // The field is nulled after unregistering so the receiver is never unregistered twice.
            if (printerChangedReceiver != null) {
                getApplicationContext().unregisterReceiver(printerChangedReceiver);
                printerChangedReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
    }


    @Override
    protected void onRestart() {

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
        super.onRestart();
        StartPrintButtonClick = false;
        CommonVariables.gIsBackGroundRunning = false;
        CommonVariables.gAPPCurrentRunningUI = "ActivityFuncPrint";

        new updateAPPCurrentUsePrinterConnectStatus().start();
        // A positive count means a printer search started in onResume is still counted as running,
        // so the searching status is shown.
        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
            setPrinterStatus(PRINTER_STATUS_SEARCHING);
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
                // The search time is reset to 11000 ms (11 s) only when a leftover timer was
                // actually cancelled.
                CommonVariables.gSearchingPrintTime = 11000L;
            }
            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                setPrinterStatus(PRINTER_STATUS_CONNECTED);
                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                setPrinterName();
                if (CommonVariables.gConnectedToast) {
                    CommonVariables.gAlreadyConnected = true;
                    CommonVariables.gConnectedToast = false;
                }
            } else {
                updateUIHandler.sendEmptyMessage(0);
            }
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
    }

    @Override
    protected void onResume() {

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
        super.onResume();
        // ia must already be set when the screen first resumes, or this call throws.
        ia.notifyDataSetChanged();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "isdoc " + isDoc);

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "isStartUpDocumentPrint " + CommonVariables.isStartUpDocumentPrint);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "isStartUpAlbumPrint " + CommonVariables.isStartUpAlbumPrint);

        if (CommonVariables.isStartUpDocumentPrint) {
            mPrewview.setImageResource(R.mipmap.preview);            // Document Print
        } else {
            mPrewview.setImageResource(R.mipmap.edit_b1_300px);         //Photo Document Print
        }

        CommonVariables.gIsActivityScanner = false;
        CommonVariables.gAPPCurrentActivity = this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this);
        // The printer series check starts only when an IP or MAC is known. A null or empty address
        // skips it.
        if (CommonVariables.gAPPCurrentUsePrinterIPOrMAC != null && CommonVariables.gAPPCurrentUsePrinterIPOrMAC.length() > 0) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gAPPCurrentUsePrinterIPOrMAC !=null && >0, 开始打印机型号检测 打印机未连接或打印机信息为空时不启动");
            new checkPrinterSeriesThread().start();
        }

        CommonVariables.activity = this;
        if (CommonVariables.mPrinterViewLayoutBoolean) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.mPrinterViewLayoutBoolean " + CommonVariables.mPrinterViewLayoutBoolean + " enter");
            // With Wi-Fi off, the settings dialog is shown and the flag stays set, so the
            // printer-list check runs again on the next resume.
            if (CommonVariables.gWifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLING && CommonVariables.gWifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                CommonFunction.showSystemWifiSettingDia(this);
            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");
                PermissionManager permissionManager = new PermissionManager(this);
                if (Util.isOPen(ActivityFuncPrint.this)) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务已打开");

                    if (permissionManager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {   //判断定位权限是否打开
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                            CommonVariables.gIsAlreadyInApp = true;
                            mSearchingPrintDevicesBooleaan = true;
                            // This increments the count that onRestart reads to decide whether a
                            // search is still shown as running.
                            CommonVariables.gSearchingPrintDevicesCount++;
                            SMControlManage(2);

                            CommonVariables.gIsRefresh = true;
                            mSearchingPrintDevicesBooleaan = false;
                            CommonVariables.mPrinterViewLayoutBoolean = false;
                        }
                    }


                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务未打开");
                    // With location off the request is dropped. If only the permission is missing,
                    // the flag stays set and the check repeats on the next resume.
                    CommonVariables.mPrinterViewLayoutBoolean = false;
                }
            }

        }

        if (CommonVariables.mQRButtonBoolean) {
            if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING || CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "mWifiManager.getWifiState()==2/3，Wifi正在开启/Wifi已经开启");

                PermissionManager permissionManager = new PermissionManager(this);
                // From API 26 the scanner needs the location service on plus camera and
                // coarse-location permission. Below that, only the camera permission is checked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //Android 8.0
                    if (Util.isOPen(ActivityFuncPrint.this)) {  //定位服务开关处于打开状态
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务已打开");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "Android 系统版本大于等于8.0，进入扫码界面需同时检测拍照、扫码权限");
                        if (permissionManager.checkPermissionIsOpen(Manifest.permission.CAMERA)
                                && permissionManager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {

                                SMControlManage(2);

                                CommonVariables.mQRButtonBoolean = false;
                            }


                        }
                    } else {    //定位服务开关处于关闭状态
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "定位服务未打开");
                        // With location off, the scan request is dropped instead of retried.
                        CommonVariables.mQRButtonBoolean = false;

                    }
                } else {  //Android 8.0 以下只检测拍照权限
                    if (permissionManager.checkPermissionIsOpen(Manifest.permission.CAMERA)) {
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {


                            SMControlManage(2);


                            CommonVariables.mQRButtonBoolean = false;
                        }

                    }
                }
            }

        } else {
            // After returning from a system screen the app itself opened, the hotspot prompt is
            // skipped once, and gIsNeedDisconnectAP is set instead.
            if (!CommonVariables.gIsAPPCallSystemActivity) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前为非通过APP调用系统界面(true->是, false->否),CommonVariables.gIsAPPCallSystemActivity");
                if ((!CommonVariables.gIsActivityScanner) && (!CommonVariables.gIsJumpFromOutsideApp)) {
                    CommonFunction.networkHandle(ActivityFuncPrint.this);    //切换AP热点
                }
            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前为通过APP调用系统界面(true->是, false->否),CommonVariables.gIsAPPCallSystemActivity, 因此不需要弹出'AP切换提示框'");
                CommonVariables.gIsAPPCallSystemActivity = false;


                CommonVariables.gIsNeedDisconnectAP = true;

            }
        }


        // 开启前台调度系统(当程序在前台时，这具备读取nfc的优先级，并可以获取系统信息。)
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) {
            // Foreground dispatch gives this screen priority for NFC tags while it is in front. It
            // is turned off again in onPause.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
        }

        // 设置侧滑菜单边距
        try {
            WindowManager windowManager = getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // DrawerLayout keeps at least mMinDrawerMargin pixels of the screen uncovered beside
            // an open drawer, so a larger value gives a narrower drawer. The field is private, so
            // it is set by reflection, and any failure is caught below so the screen still opens
            // with the default margin.
            Field mDragger = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");//通过反射获取私有化变量
            mDragger.setAccessible(true);
            // COMPLEX_UNIT_PX returns its input unchanged, so the margin is simply a share of the
            // screen width: 60% on a tablet, 25% otherwise. On a 1080 px wide phone that is 270
            // px; on a 1600 px tablet it is 960 px.
            int whith = CommonFunction.isTablet(this) ?
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels * 0.6f, getResources().getDisplayMetrics())
                    : (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX, displayMetrics.widthPixels * 0.25f, getResources().getDisplayMetrics());
            mDragger.set(dl_layout, whith);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
    }

    @Override
    protected void onStop() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");

        // When gIsBack is set, or the network-setup dialog is open, stopping this screen leaves
        // the Wi-Fi state untouched.
        if (!CommonVariables.gIsBack) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未触发返回键#");
            if (!CommonVariables.gSettingWifiDialogShowing) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网提示框 未打开#");
                CommonVariables.gIsBackGroundRunning = true;
                //检测app是否在后台运行
                boolean isBackground = CommonFunction.isBackground(getApplicationContext());
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP在系統中的运行状态(true->前台运行，false->后台运行)："
                        + isBackground + ",  APP是否退出(true->已退出，false->未退出)：" + CommonVariables.gIsExit + "#");

                // The else branch runs when isBackground is true or gIsExit is set. Only then is
                // the printer hotspot considered for disconnecting.
                if ((!isBackground) && (!CommonVariables.gIsExit)) {      //APP前台运行状态
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP未进入后台运行 且 未退出#");
                } else {        //APP后台运行状态  或 APP退出
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP已进入后台运行 或 已退出#");
                    // Only a real SSID counts as connected. Null, empty, "unknown ssid" and values
                    // containing "0x" are treated as not connected. While the printer's Wi-Fi is
                    // being configured, the phone's network is left alone.
                    if ((CommonVariables.gSystemCurrentSSID != null) && (CommonVariables.gSystemCurrentSSID != "")
                            && (!CommonVariables.gSystemCurrentSSID.equals(""))
                            && (!CommonVariables.gSystemCurrentSSID.contains("unknown ssid"))&&!CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")
                            && (!CommonVariables.gIsSettingPrinterWifi)) {      //系统当前已连接WiFi(排除WIFI列表中的未连接状态与未知状态)
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "系统当前已连接WiFi('"
                                + CommonVariables.gSystemCurrentSSID + ")' 或  未在配网状态 或 未在WiFi直连状态，APP需要断开打印机热点#");
                        // Only "AURORA-AP-" is matched case-insensitively; "DIRECT-" must match
                        // exactly. Only these hotspots make the app switch back to the Wi-Fi used
                        // before it started.
                        if (CommonVariables.gSystemCurrentSSID.startsWith("DIRECT-")
                                || CommonVariables.gSystemCurrentSSID.toLowerCase().startsWith("AURORA-AP-".toLowerCase())) {//判断当前连接Wifi是否属于热点
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "系统当前已连接WiFi(属于打印机热点)，APP需要断开打印机热点，并尝试 连接到 之前的WiFi#");
                            CommonVariables.gIsAlreadyInApp = false;
                            CommonVariables.gIsBackGroundRunning = false;
                            CommonFunction.exchangeWifiBeforeStartApp();
                        }else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "系统当前已连接WiFi(不属于打印机热点)，APP不需要断开打印机热点#");
                            CommonVariables.gIsAlreadyInApp = false;
                            CommonVariables.gIsBackGroundRunning = false;
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "系统当前未连接WiFi 或 已在配网状态 或 已在WiFi直连状态，APP不需要断开打印机热点#");
                        CommonVariables.gIsAlreadyInApp = false;
                    }
                }

            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网提示框 已打开#");
            }

        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已触发返回键#");
        }
        // super.onStop() runs after the Wi-Fi handling, so the shared flags are already updated
        // when the base class stops.
        super.onStop();

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and does nothing else. Only a second back press leaves
        // the screen and runs the cleanup below.
        if (dl_layout.isDrawerOpen(mDrawerLayout)) {
            dl_layout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
            // When the screen was opened from inside the app, these flags tell the document, PDF
            // and rendering threads to stop, and reset the print preview state.
            if (!CommonVariables.gIsJumpFromOutsideApp) {
                CommonVariables.gEditImageBitmap.clear();
                StartPrintButtonClick = false;
                CommonVariables.gIsBack = true;
                DocumentTabbarFragmentOthers.cancelGenBitmap = true;        // 取消word、excel、ppt的生成图片线程
                DocumentTabbarFragmentPdf.cancelSearchFile = true;            // 取消pdf查找文件线程
                DocumentTabbarFragmentWord.cancelJobRendering = true;
                mCancelStandardDocLoading = true;
                mCancelHighQualityDocLoading = true;
                CommonVariables.isCloseActivitySetPrint = true;
                CommonVariables.ActivitySetPrintRunning = false;
                CommonVariables.cancelPrintPreview = true;
                CommonVariables.currentPosition = 0;
            }
            try {
                // The flag is cleared before use, so this branch runs once per outside launch. The
                // handler thread is quit, and for a single-screen outside launch the activity also
                // finishes.
                if (CommonVariables.gIsJumpFromOutsideApp) {
                    CommonVariables.gIsJumpFromOutsideApp = false;
                    if (handlerThreadManager.getHandlerThread() != null) {
                        handlerThreadManager.getHandlerThread().quit();
                        if (filePreviewManager != null) {
                            if (filePreviewManager.getStartAppSituation() == ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI) {
                                ActivityFuncPrint.this.finish();
                            }
                        }
                    }
                    if (tempPrintJobPath.size() != 0) {
                        // Each global list gets its own copy, so later changes to tempPrintJobPath
                        // do not reach them. An empty preview list instead clears both lists and
                        // the temp folder.
                        CommonVariables.gPrintFaxJobPath = (ArrayList<String>) tempPrintJobPath.clone();
                        CommonVariables.gPrintFaxPreviewJobPath = (ArrayList<String>) tempPrintJobPath.clone();
                    } else {
                        CommonVariables.gPrintFaxJobPath.clear();
                        CommonVariables.gPrintFaxPreviewJobPath.clear();
                        resetTempFolder();
                    }
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call resetTempFolder() 删除所生成的临时图片");
                    resetTempFolder();
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }

            // 拍照进入打印预览页面，退出时清空数据
            if (CommonVariables.isStartUpCameraPrint) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "拍照后进入打印预览界面，退出时清空图片预览数据");
                CommonVariables.gPrintFaxJobPath.clear();
                CommonVariables.gPrintFaxPreviewJobPath.clear();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is not stored with setIntent, so getIntent() keeps returning the
        // launching intent.
        super.onNewIntent(intent);
    }

    // things about QRcode
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    handleEditorImage(data);
                    break;
                default:
                    Log.i("QRCodeResult", "requestCode: " + requestCode);
                    // Every successful result other than 111 must carry extras, or this line
                    // throws.
                    mWifiSSIDName = CommonFunction.filterString(data.getExtras().getString("SystemCurrentSSID"));
                    mRequestCode = requestCode;
                    mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, ActivityFuncPrint.this);
                    Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);

                    // Request 3 keeps the intent and result code, because a later location grant
                    // replays them. The scan is then handled with code 0, not 3.
                    if (requestCode == 3) {
                        {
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
        }
    }

    // update the ConnectWIFI results
    @Override
    public void updateConnectWIFIResult(boolean m_connectWIFIClose, boolean m_connectWIFIResult) {
        this.m_connectWIFIClose = m_connectWIFIClose;
        this.m_connectWIFIResult = m_connectWIFIResult;
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:" + m_connectWIFIClose + ", ConnectWIFIResult:" + m_connectWIFIResult);
    }

    // things about PermissionManager
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // Only the first permission of the request decides the location and camera handling
            // below. An empty result array throws here and is absorbed by the outer catch, so
            // nothing else runs.
            if (permissions[0].toString().equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                // Permission Granted
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A pending Wi-Fi setting dialog takes priority over the request code. It
                    // replays the result and intent stored by onActivityResult for request 3, this
                    // time with scan code 1.
                    if (CommonVariables.gSettingWifiDialogShowing) {
                        CommonVariables.gSettingWifiDialogShowing = false;
                        if (mQRscanTipDialog != null) {
                            mQRscanTipDialog.dismiss();
                        }
                        CommonVariables.gQRScanRequestCode = 1;
                        mRequestCode = CommonVariables.gQRScanRequestCode;
                        receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                    } else if (requestCode == 201) {
                        try {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                SMControlManage(2);
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                    } else {
                        // Any other location grant reopens the printer list and asks it to
                        // refresh.
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                            SMControlManage(2);
                            CommonVariables.gIsRefresh = true;
                            mSearchingPrintDevicesBooleaan = false;
                        }
                    }
                } else {    //  Permission Denied
                    try {
                        mSearchingPrintDevicesBooleaan = false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无权限");
                        // Denying location ends any search in progress and shows the no-permission
                        // alert on the UI handler.
                        showAlertDialogHandler.sendEmptyMessage(11);
                    } catch (Exception e) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                        e.printStackTrace();
                    }
                }
            }

            if (permissions[0].toString().equals(Manifest.permission.CAMERA)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                // Permission Granted
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // From Android O on, a camera grant opens the scanner only if coarse location
                    // is also granted. Otherwise the grant is accepted but nothing further
                    // happens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (new PermissionManager(this).checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            try {
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                    SMControlManage(2);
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
                                SMControlManage(2);
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                    }
                }

            }

            // Only the first denied permission is handled
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        int position = 0;
                        switch (permissions[i].toString()) {
                            case Manifest.permission.ACCESS_COARSE_LOCATION:    // 定位权限
                                position = 0;
                                break;
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:    // Storage权限
                                position = 1;
                                break;
                            case Manifest.permission.READ_EXTERNAL_STORAGE:
                                position = 2;
                                break;
                            case Manifest.permission.CAMERA:    // 相机权限
                                position = 3;
                                break;
                            default:
                                // Unlisted permissions map to -1, which matches no case below, so
                                // they get no dialog but still end the loop.
                                position = -1;
                                break;
                        }
                        switch (position) {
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

    @Override
    public void updateUSBModeUI() {
        // In USB print mode the QR entry points are hidden and the printer view cannot be tapped.
        // Leaving USB mode restores them and starts the status thread unless one is already
        // running.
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
            if (!isUpdatePrinterStatusThreadOpen) {
                new updateAPPCurrentUsePrinterConnectStatus().start();
            }
        }
    }

    @Override
    public void updatePrinterStatus() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            // The handler is created with the activity on the main thread, so this can be called
            // from worker threads.
            updateUIHandler.sendEmptyMessage(0);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
    }

    @Override
    public void updatePreviewData() {
        try {
            // The list copy and the adapter refresh are posted to the main handler, because the
            // gallery may only be touched on the UI thread. The copy keeps the gallery's list
            // apart from the global one.
            handlerThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    tempPrintJobPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath.clone();
                    ia.notifyDataSetChanged();
                    // The loading dialog stays up until document loading is marked done. Earlier
                    // updates only refresh the gallery.
                    if (CommonVariables.gIsDocumentLoadingDone) {
                        // 取消加载提示界面
                        handlerThreadManager.getLoadingDialog().dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void _onCreateInitViewPage() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "画廊预览");
            printPreviewGallery = (MyGallery) findViewById(R.id.preview_page);
            ImageAdapter adapter = new ImageAdapter(this);
            printPreviewGallery.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    public void setPrinterName() {
        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
            // Connect modes 0 and 2 always show the printer name and address, whatever the SSID
            // length. Other modes show the SSID, with the prefix trimmed only when it is longer
            // than 16 characters.
            if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.length() <= 16) { // Set to limit the number of characters
                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
            } else {
                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.toLowerCase().startsWith("DIRECT-".toLowerCase())) {
                    // Only SSIDs longer than 16 characters reach this branch, so substring(10)
                    // cannot run past the end. It drops the first ten characters:
                    // "DIRECT-xy-ABCDEFGHIJ" (20 characters) is shown as "ABCDEFGHIJ".
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID.substring(10) + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);  // 去掉是直连打印机模式，如“DIRECT-XP-213AW”
                } else {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
            }
        }
    }

    private void _onCreateInitActionBar() {
        mPrinterViewLayout = findViewById(R.id.printer_view_layout);
        mPrinterViewTextView = findViewById(R.id.printer_view_tv);
        mQRButton = findViewById(R.id.actionbar_help_btn);
        mQRTip = findViewById(R.id.actionbar_qr_tip);
        mPrinterStatusImageView = findViewById(R.id.printer_view_iv);
        // setOnClickListener takes the listener's current value. mOnClickLisnter must be assigned
        // before this runs, or these views stay unclickable.
        mPrinterViewLayout.setOnClickListener(mOnClickLisnter);
        mQRButton.setOnClickListener(mOnClickLisnter);
        mQRTip.setOnClickListener(mOnClickLisnter);
    }

    private void _onCreateInitPrinterStatus() {
        mPrinterStatusLayout = findViewById(R.id.printer_status_layout);
        mPrinterStatusNotConnectedLayout = findViewById(R.id.printer_status_not_connected_layout);
        mPrinterStatusSearchingLayout = findViewById(R.id.printer_status_searching_layout);
        mPrinterStatusConnectedLayout = findViewById(R.id.printer_status_connected_layout);
        mConnectedTv = findViewById(R.id.printer_status_connected_tv);
        mPrinterStatusConnectedLayout2 = findViewById(R.id.printer_status_connected_layout2);
        mQRScanLayout = findViewById(R.id.scan_qrcode_layout);
        mIxteMexLayout = findViewById(R.id.add_printer_layout);
        mConnectingPirnterLayout = findViewById(R.id.app_function_layout);
        mSearchingTv = findViewById(R.id.printer_status_searching_tv);
        // Same rule as the action bar: the listener must exist before this method runs.
        mPrinterStatusNotConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusSearchingLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout.setOnClickListener(mOnClickLisnter);
        mConnectedTv.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout2.setOnClickListener(mOnClickLisnter);
        mIxteMexLayout.setOnClickListener(mOnClickLisnter);
        mQRScanLayout.setOnClickListener(mOnClickLisnter);
    }


    // 初始化组件及监听，并读取打印配置
    public void _onCreateInitOthers() {
        // 打印功能---初始化组件
        mPrintPaperBtn = (Button) findViewById(R.id.param_print_area_btn);
        mPrintDuplexBtn = (Button) findViewById(R.id.param_print_duplex_btn);
        mPrintCopiesEt = (EditText) findViewById(R.id.param_print_copies_btn);
        mPrintMinusBtn = (ImageButton) findViewById(R.id.param_print_copies_minus_btn);
        mPrintPlusBtn = (ImageButton) findViewById(R.id.param_print_copies_plus_btn);
        mPrintAreaTip = (ImageView) findViewById(R.id.lines);
        mPrevBtn = (ImageView) findViewById(R.id.prev);
        mNextBtn = (ImageView) findViewById(R.id.next);
        mPrewview = (ImageView) findViewById(R.id.preview);
        mRotation = (Button) findViewById(R.id.rotation);
        mCheckBox = (CheckBox) findViewById(R.id.file_checked);
        // 获取抽屉
        mMoreSettingBtn = (ImageButton) findViewById(R.id.param_print_more_setting);
        dl_layout = (DrawerLayout) findViewById(R.id.dl_print_layout); // 获取根布局
        mDrawerLayout = (ConstraintLayout) findViewById(R.id.drawer_layout); // 获取侧面布局
        // 初始化布局
        mRg1 = (RadioGroup) findViewById(R.id.setting_paper_size_group);
        mRbA4 = (RadioButton) findViewById(R.id.setting_paper_size_A4);
        mRbA5 = (RadioButton) findViewById(R.id.setting_paper_size_A5);
        mRbLetter = (RadioButton) findViewById(R.id.setting_paper_size_letter);

        mRg2 = (RadioGroup) findViewById(R.id.setting_print_duplex_group);
        mRbSingle = (RadioButton) findViewById(R.id.setting_print_duplex_single);
        mRbDuplex = (RadioButton) findViewById(R.id.setting_print_duplex_double);
        mRg2a = (RadioGroup) findViewById(R.id.setting_print_duplex_group1);
        mRbDuplexShort = (RadioButton) findViewById(R.id.setting_print_duplex_double_s);

        // 打印方向--布局
        mSettingDivider = findViewById(R.id.print_setting_divider2);
        mHorizontalVertical = (TextView) findViewById(R.id.setting_print_orientation);
        mRg3 = (RadioGroup) findViewById(R.id.setting_print_orientation_group);
        mRbHorizontal = (RadioButton) findViewById(R.id.setting_print_orientation_horizontal);
        mRbVertiacl = (RadioButton) findViewById(R.id.setting_print_orientation_vertical);

        mRg4 = (RadioGroup) findViewById(R.id.setting_paper_piece_group);
        mRbPieceYes = (RadioButton) findViewById(R.id.setting_paper_piece_yes);
        mRbPieceNo = (RadioButton) findViewById(R.id.setting_paper_piece_no);

        mRg5 = (RadioGroup) findViewById(R.id.setting_print_quality_group);
        mRbHigh = (RadioButton) findViewById(R.id.setting_print_quality_high);
        mRbLow = (RadioButton) findViewById(R.id.setting_print_quality_low);

        mRg6 = (RadioGroup) findViewById(R.id.setting_print_region_group1);
        mRbThis = (RadioButton) findViewById(R.id.setting_print_region_this);
        mRbAll = (RadioButton) findViewById(R.id.setting_print_region_all);

        mRg7 = (RadioGroup) findViewById(R.id.setting_print_region_group2);
        mRbUserDef = (RadioButton) findViewById(R.id.setting_print_region_userdefined);

        mStartPrintPage = (EditText) findViewById(R.id.setting_print_region_from_et);
        mEndPrintPage = (EditText) findViewById(R.id.setting_print_region_to_et);

        mReset = (Button) findViewById(R.id.setting_reset_btn); // 重置
        mFinishSelected = (Button) findViewById(R.id.setting_decided_btn); // 完成选择

        mSettingPrintRegionLayout = (LinearLayout) findViewById(R.id.setting_print_region_userdefined_layout); // 基于用户设置页码 获取布局
        // *** *** 侧面抽屉监听的初始化 *** *** ////
        // LOCK_MODE_LOCKED_CLOSED（1）：抽屉锁定,且设置后会自动关闭已经打开的抽屉。
        // LOCK_MODE_LOCKED_OPEN（2）：抽屉锁定,且设置后会自动打开一个关闭的抽屉。
        // LOCK_MODE_UNLOCKED(0)：抽屉正常显示,可以进行手势打开和关闭操作。
        dl_layout.setDrawerLockMode(1);
        dl_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer any other way discards the edits by restoring the variables;
                // the save path repeats the range check already done by the finish button.
                if (!mSaveFlag) {
                    resetPrintVariables(); // 恢复各变量数值
                    ActivityUtils.hideSoftKeyboard(ActivityFuncPrint.this);
                } else {
                    if (mRbUserDef.isChecked()) {
                        if (mStartPrintPage.getText().toString().equals("") ||
                                mEndPrintPage.getText().toString().equals("")) {
                            return;
                        }
                        if (mEndPage - mStartPage < 0) { // 结束页码 小于 起始页码
                            mEndPrintPage.setText(mStartPrintPage.getText().toString());
                        }
                    }
                    ActivityUtils.hideSoftKeyboard(ActivityFuncPrint.this);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Runs on every drag, settle and idle transition, so the keyboard is hidden and
                // the copies field loses focus as soon as the drawer moves.
                ActivityUtils.hideSoftKeyboard(ActivityFuncPrint.this); // 隐藏--键盘
                mPrintCopiesEt.clearFocus();
            }
        });

        // *** *** 监听radiogroup和radiobutton的初始化 *** *** ////
        mRg1.setOnCheckedChangeListener(mOnCheckedChangeListener);// 打印幅面选择
        // These groups and the views below keep the listener objects held at this moment;
        // assigning mOnCheckedChangeListener or mOnClickLisnter after this method runs does not
        // reach them.
        mRg2.setOnCheckedChangeListener(mOnCheckedChangeListener);// 单面双面打印
        mRg2a.setOnCheckedChangeListener(mOnCheckedChangeListener);// 双面打印--短边或长边装订
        mRg3.setOnCheckedChangeListener(mOnCheckedChangeListener);// 打印方向
        mRg4.setOnCheckedChangeListener(mOnCheckedChangeListener);// 按份打印
        mRg5.setOnCheckedChangeListener(mOnCheckedChangeListener);// 打印的质量
        mRg6.setOnCheckedChangeListener(mOnCheckedChangeListener);// 打印范围的处理方式
        mRg7.setOnCheckedChangeListener(mOnCheckedChangeListener);// 自定页码的输入（起始页码、结束页码）

        // *** *** 监听控设置面板的初始化 *** *** ////
        mPrintPaperBtn.setOnClickListener(mOnClickLisnter);// 纸张选择
        mPrintAreaTip.setOnClickListener(mOnClickLisnter);// 纸张选择
        mPrintDuplexBtn.setOnClickListener(mOnClickLisnter); //双面打印按钮
        mPrintMinusBtn.setOnClickListener(mOnClickLisnter); // 打印册数-按钮
        mPrintPlusBtn.setOnClickListener(mOnClickLisnter); // 打印册数+按钮
        mPrevBtn.setOnClickListener(mOnClickLisnter); //上一页监听
        mNextBtn.setOnClickListener(mOnClickLisnter); //下一页监听
        mPrewview.setOnClickListener(mOnClickLisnter); //预览监听
        mMoreSettingBtn.setOnClickListener(mOnClickLisnter); // 打开抽屉监听
        mReset.setOnClickListener(mOnClickLisnter); // 重置
        // Unlike the other controls, the finish button gets its own CustomOnClickListener with
        // 1500L, and its handling runs in onSingleClick.
        mFinishSelected.setOnClickListener(new CustomOnClickListener(1500L) {
            @Override
            protected void onSingleClick(View view) {
                if (mFinishSelected == view) {// 完成选择
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'确定选择'按钮功能，mFinishSelected click.");
                        ActivityUtils.hideSoftKeyboard(ActivityFuncPrint.this); // 隐藏--键盘
                        savePrintVariables(); // 保存设置变量值
                        // mSaveFlag must be true before closeDrawer below, because onDrawerClosed
                        // reads it to choose between keeping the saved values and calling
                        // resetPrintVariables().
                        mSaveFlag = true;
                        if (mRbUserDef.isChecked()) {
                            // With the user-defined range and either page field empty, this
                            // returns after the settings were saved and mSaveFlag was set, but the
                            // drawer stays open and both TextWatchers stay attached.
                            if (mStartPrintPage.getText().toString().equals("") ||
                                    mEndPrintPage.getText().toString().equals("")) {
                                return;
                            }
                            // Compares the int fields mStartPage and mEndPage, not the field text;
                            // for start 5 and end 3 the end field is set to "5".
                            if (mEndPage - mStartPage < 0) { // 结束页码 小于 起始页码
                                mEndPrintPage.setText(mStartPrintPage.getText().toString());
                            }
                        }
                        dl_layout.closeDrawer(Gravity.RIGHT); // 关闭右边抽屉
                        // From here on, edits to the page fields no longer reach mTextWatcher1 and
                        // mTextWatcher2 until they are added back.
                        mStartPrintPage.removeTextChangedListener(mTextWatcher1);//取消对应的TextWatcher的监听
                        mEndPrintPage.removeTextChangedListener(mTextWatcher2);//取消对应的TextWatcher的监听
                        // 高质量dialog选择
                        if (CommonVariables.gIsDocumentLoadingDone) {
                            if (mRbHigh.isChecked()) {
                                if (!mIsAlreadyLoad) {
                                    DocumentTabbarFragmentWord.cancelJobRendering = true;
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "标准渲染任务已结束，启动高质量渲染任务(直接进入)，先高质量渲染进度提示框.");
                                    handler.sendEmptyMessage(8);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "标准渲染任务已结束，启动高质量渲染任务(直接进入).");
                                    loadingHighQuality();
                                }
                            }
                        } else {
                            if (mRbHigh.isChecked()) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "标准渲染任务未结束，启动检测标准渲染任务是否结果线程，后再启动高质量渲染任务(间接进入)，先高质量渲染进度提示框.");
                                handler.sendEmptyMessage(8); // 进度提示框
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "标准渲染任务未结束，启动检测标准渲染任务是否结果线程，后再启动高质量渲染任务(间接进入)");
                                new waitToLoadThread().start();
                            }
                        }
                    }
                }
            }
        });
        mRotation.setOnClickListener(mOnClickLisnter); // 旋转文档方向

        // 自定义打印份数
        mPrintCopiesEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor after the last character on every edit, including the
                // setText("") resets below.
                mPrintCopiesEt.setSelection(mPrintCopiesEt.getText().length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rules for the copies text: two or more characters must all be digits, so "1a"
                // resets strCopy to "1" and clears the field; a single "0" does the same; empty
                // text gives "1". "12" and a one-character non-digit are kept as typed.
                strCopy = mPrintCopiesEt.getText().toString();
                if (strCopy != null) {
                    if (strCopy.length() > 1) {
                        //如果输入字符中有非数字
                        for (int i = 0; i < strCopy.length(); i++) {
                            if (strCopy.charAt(i) < '0' || strCopy.charAt(i) > '9') {
                                strCopy = "1";
                                // setText("") runs this watcher again with empty text, which
                                // leaves strCopy at "1".
                                mPrintCopiesEt.setText("");
                                return;
                            }
                        }
                    } else if (strCopy.length() == 1) {
                        if (strCopy.equals("0")) {
                            strCopy = "1";
                            mPrintCopiesEt.setText("");
                            return;
                        }
                    } else if (strCopy.length() == 0) {
                        strCopy = "1";
                    }
                }
            }
        });

        mPrintCopiesEt.setSelection(mPrintCopiesEt.getText().length());
        mPrintCopiesEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPrintCopiesEt.setCursorVisible(true);
                // Returning false lets the EditText handle the touch as usual; this listener only
                // makes the cursor visible.
                return false;
            }
        });

        // 读取配置文件，如果存在直接设置对应的布局的值
        mPrintConfig.readPrintConfigFile(this);
        // A null printPaperSizeValue makes this switch throw NullPointerException, so
        // readPrintConfigFile must leave it set. "A5L" only updates the button text since no radio
        // button maps to it; any other value changes neither.
        switch (PrintVariables.PrintParamValue.printPaperSizeValue) {
            case "A4":
                mPrintPaperBtn.setText(R.string.activity_func_print_area_A4);
                mRg1.check(R.id.setting_paper_size_A4);
                break;
            case "A5":
                mPrintPaperBtn.setText(R.string.activity_func_print_area_A5);
                mRg1.check(R.id.setting_paper_size_A5);
                break;
            case "A5L":
                mPrintPaperBtn.setText(R.string.activity_func_print_area_A5_L);
                break;
            case "Letter":
                mPrintPaperBtn.setText(R.string.activity_func_print_area_Letter);
                mRg1.check(R.id.setting_paper_size_letter);
                break;
        }
    }

    /**
     * These listener and watcher fields stay null until this method runs, so registering them with
     * views must come after it. The callbacks also read the widget fields directly.
     */
    private void _onCreateInitOnClickLisnter(){
        mOnClickLisnter=new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "单击事件被触发#");

                // Clicks are dispatched by view identity. A view that matches no branch only
                // produces the first log line.
                if (mPrinterViewLayout == view){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机状态栏'按钮功能，mPrinterViewLayout click#");

                    // This flag is set before any gate and is cleared only once the
                    // location-service and permission checks pass. It stays true when a GPS dialog
                    // or a permission request ends the click.
                    CommonVariables.mPrinterViewLayoutBoolean = true;
                    CommonFunction.queryWifiStateThread(ActivityFuncPrint.this);
                    if (CommonVariables.gCurrentSystemWiFiState) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否正在搜索打印机功能(true:正在搜索, false:未搜索), mSearchingPrintDevicesBooleaan:"+mSearchingPrintDevicesBooleaan);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务已开启");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否正在搜索打印机功能(true:正在搜索, false:未搜索), mSearchingPrintDevicesBooleaan:" + mSearchingPrintDevicesBooleaan);

                        // The local flag is taken from the shared search counter, not from its own
                        // earlier value. While the counter is above zero, this click does nothing
                        // beyond logging.
                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                            mSearchingPrintDevicesBooleaan = true;
                        } else {
                            mSearchingPrintDevicesBooleaan = false;
                        }

                        if (!mSearchingPrintDevicesBooleaan) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动搜索打印机功能.");
                            // From API 23 the search needs location services on and
                            // ACCESS_COARSE_LOCATION granted at runtime. Below that, the same
                            // connect logic runs with no checks.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (isOPen(ActivityFuncPrint.this) == false) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启");
                                    showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), GPS_DIALOG);
                                } else {
                                    int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(ActivityFuncPrint.this,
                                            Manifest.permission.ACCESS_COARSE_LOCATION);
                                    System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                                    if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                        // The permission request uses request code 0, which the
                                        // camera request on API 23 to 25 also uses. This click
                                        // ends here and the search is not started.
                                        ActivityCompat.requestPermissions(ActivityFuncPrint.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                                    } else {
                                        CommonVariables.mPrinterViewLayoutBoolean = false;
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) { //当前是否已经连接打印机
                                            // Connect mode 1 shows a reconnect dialog naming the
                                            // SSID instead of opening the printer list.
                                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                                // The reconnect dialog shows gSystemCurrentSSID
                                                // here, while the pre-M branch shows gCurrentSSID.
                                                if (!CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>")
                                                        || !CommonVariables.gSystemCurrentSSID.equals("")
                                                        || !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")
                                                        || CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(("COMPLETED").toLowerCase())) { //判断当前连接打印机SSID地址是否正确
                                                    showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gSystemCurrentSSID + getString(R.string.reconnect_2), RECONNECT_DIALOG);
                                                }
                                            } else {
                                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                                    mSearchingPrintDevicesBooleaan = true;
                                                    // Raising gSearchingPrintDevicesCount makes later
                                                    // clicks take the count > 0 path until the count is
                                                    // lowered again. The local flag is set and cleared
                                                    // within this block.
                                                    CommonVariables.gSearchingPrintDevicesCount++;
                                                    SMControlManage(2);
                                                    CommonVariables.gIsRefresh = true;
                                                    mSearchingPrintDevicesBooleaan = false;
                                                }
                                            }
                                        } else {
                                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                                mSearchingPrintDevicesBooleaan = true;
                                                CommonVariables.gSearchingPrintDevicesCount++;
                                                SMControlManage(2);
                                                CommonVariables.gIsRefresh = true;
                                                mSearchingPrintDevicesBooleaan = false;
                                            }
                                        }

                                    }

                                }
                            } else {
                                CommonVariables.mPrinterViewLayoutBoolean = false;
                                if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) { //当前是否已经连接打印机
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                        if (!CommonVariables.gCurrentSSID.equals("<unknown ssid>")
                                                || !CommonVariables.gCurrentSSID.equals("")
                                                || !CommonVariables.gCurrentSSID.toLowerCase().contains("0x")
                                                || CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(("COMPLETED").toLowerCase())) { //判断当前连接打印机SSID地址是否正确
                                            showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gCurrentSSID + getString(R.string.reconnect_2), RECONNECT_DIALOG);
                                        }
                                    } else {
                                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                            mSearchingPrintDevicesBooleaan = true;
                                            CommonVariables.gSearchingPrintDevicesCount++;
                                            SMControlManage(2);
                                            CommonVariables.gIsRefresh = true;
                                            mSearchingPrintDevicesBooleaan = false;
                                        }
                                    }
                                } else {
                                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                        mSearchingPrintDevicesBooleaan = true;
                                        CommonVariables.gSearchingPrintDevicesCount++;
                                        SMControlManage(2);
                                        CommonVariables.gIsRefresh = true;
                                        mSearchingPrintDevicesBooleaan = false;
                                    }
                                }
                            }
                        }
                    } else {
                        CommonFunction.showSystemWifiSettingDia(ActivityFuncPrint.this);
                    }
                } else if (mQRButton == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'扫一扫(图标)'按钮功能，mQRButton click#");

                    CommonVariables.mQRButtonBoolean = true;
                    CommonVariables.gIsAPPCallSystemActivity = false;
                    // Both flags above are already set when this early return skips everything
                    // else.
                    if (CommonVariables.gIsShowQRActivityBoolean) {
                        return;
                    }
                    CommonFunction.queryWifiStateThread(ActivityFuncPrint.this);
                    if (CommonVariables.gCurrentSystemWiFiState) {
                        CommonVariables.gSettingWifiDialogShowing = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // From API 26 the scanner needs location services and both CAMERA and
                            // ACCESS_COARSE_LOCATION, requested with code 201. The scanner opens
                            // only when both checks pass right after the request.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (Util.isOPen(ActivityFuncPrint.this)) {
                                    PermissionManager permissionManager = new PermissionManager(ActivityFuncPrint.this);
                                    List<String> permissions = new ArrayList<>();
                                    permissions.add(Manifest.permission.CAMERA);
                                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                                    permissionManager.requestPermission(permissions, 201);
                                    if (permissionManager.checkPermissionIsOpen(Manifest.permission.CAMERA) && permissionManager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                            SMControlManage(2);
                                            CommonVariables.mQRButtonBoolean = false;
                                        }
                                    }
                                } else {
                                    CommonFunction.showDialog(R.string.gps_tip_title, getString(R.string.gps_tip), ActivityFuncPrint.this);
                                }
                            } else {
                                // On API 23 to 25 only the CAMERA permission is checked before the
                                // scanner opens.
                                int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(ActivityFuncPrint.this,
                                        Manifest.permission.CAMERA);
                                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                                if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(ActivityFuncPrint.this, new String[]{Manifest.permission.CAMERA}, 0);
                                } else {
                                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                        SMControlManage(2);
                                        CommonVariables.mQRButtonBoolean = false;
                                    }
                                }
                            }
                        } else {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                SMControlManage(2);
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        }
                    } else {
                        CommonFunction.showSystemWifiSettingDia(ActivityFuncPrint.this);
                    }
                } else if (mQRTip == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'扫一扫(文字)'按钮功能，mQRTip click#");
                    // The text label and the two layout tiles forward through performClick, so
                    // they share one path, including its logging and flag setting.
                    mQRButton.performClick();
                }  else if (mPrinterStatusNotConnectedLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机连接状态栏(未连接打印机)'按钮功能，mPrinterStatusNotConnectedLayout click#");
                } else if (mPrinterStatusSearchingLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'正在搜索打印机'按钮功能，mPrinterStatusSearchingLayout click.");

                } else if (mPrinterStatusConnectedLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机连接状态栏(连接成功)'按钮功能，mPrinterStatusConnectedLayout click.");
                    // 有状态码时弹出打印机状态提示框
                    if (SmCode != -101) {
                        // The new instance is not kept. The constructor runs for this activity
                        // just before the static showDlg call.
                        new StatusDialogUtil(ActivityFuncPrint.this);
                        StatusDialogUtil.showDlg(SmCode);
                    }
                } else if (mConnectedTv == view) {
                    if (SmCode != -101) {
                        new StatusDialogUtil(ActivityFuncPrint.this);
                        StatusDialogUtil.showDlg(SmCode);
                    }
                } else if (mPrinterStatusConnectedLayout2 == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机连接状态栏(连接已断开，请重新搜索打印机)'按钮功能，" +
                            "mPrinterStatusConnectedLayout2 click.");

                }  else if(mPrintPaperBtn==view){

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mPrintPaperBtn click.");

                    // The button height is read at click time so the popup is placed from the
                    // laid-out size.
                    btnh = view.getHeight();
                    mPrintPaperPopupWindow.show(view, btnh);
                    // The arrow icon changes to setting_down, with 5dp padding on every side, only
                    // when the popup actually opened.
                    if (mPrintPaperPopupWindow.isShowing()) {
                        mPrintAreaTip.setPadding(Util.dip2px(ActivityFuncPrint.this,5), Util.dip2px(ActivityFuncPrint.this,5),
                                Util.dip2px(ActivityFuncPrint.this,5), Util.dip2px(ActivityFuncPrint.this,5));
                        mPrintAreaTip.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        mPrintAreaTip.setImageResource(R.mipmap.setting_down);
                    }
                    // 0 marks the paper popup as the open one, and 1 below marks the duplex popup.
                    // The value is written after show.
                    PrintVariables.gPrintPopupWindowType= 0;
                }else if(mPrintAreaTip==view){

                    // Tapping the area tip opens the same paper popup as the paper button.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mPrintPaperBtn click.");

                    btnh = view.getHeight();
                    mPrintPaperPopupWindow.show(view, btnh);
                    if (mPrintPaperPopupWindow.isShowing()) {
                        mPrintAreaTip.setPadding(Util.dip2px(ActivityFuncPrint.this,5), Util.dip2px(ActivityFuncPrint.this,5),
                                Util.dip2px(ActivityFuncPrint.this,5), Util.dip2px(ActivityFuncPrint.this,5));
                        mPrintAreaTip.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        mPrintAreaTip.setImageResource(R.mipmap.setting_down);
                    }
                    PrintVariables.gPrintPopupWindowType= 0;
                }

                else if(mPrintDuplexBtn==view){

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mPrintSourceBtn click.");
                    btnh = view.getHeight();
                    mPrintDuplexPopupWindow.show(view, btnh);
                    PrintVariables.gPrintPopupWindowType = 1;
                } else if (mPrintMinusBtn == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mPrintMinusBtn click.");
                    strCopy = mPrintCopiesEt.getText().toString();
                    actionDownUpCount = 0;
                    if (!strCopy.equals("")) {
                        // Values above 99 or at or below 1 end the tap with nothing changed.
                        // Neither the field nor the printer setting is updated. "5" becomes "4",
                        // and "1" stays "1".
                        if (Integer.parseInt(strCopy) > 99 || Integer.parseInt(strCopy) <= 1) {
                            strCopy = "1";
                            return;
                        }
                    } else {
                        strCopy = "1";
                    }
                    strCopy = Integer.parseInt(strCopy) - 1 + "";
                    // The copies are stored in the Printer singleton as a string and persisted
                    // before the field shows them. setSelection keeps the cursor after the last
                    // digit.
                    Printer.getInstance().setCopies(strCopy);
                    Printer.getInstance().store();
                    mPrintCopiesEt.setText(strCopy);
                    mPrintCopiesEt.setSelection(mPrintCopiesEt.getText().length());
                }
                else if (mPrintPlusBtn == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mPrintPlusBtn click.");
                    strCopy = mPrintCopiesEt.getText().toString();
                    actionDownUpCount = 0;
                    if (!strCopy.equals("")) {
                        // The count is kept within 1 to 99. "98" becomes "99", "99" is left
                        // unchanged, and an empty field becomes "2".
                        if (Integer.parseInt(strCopy) >= 99 || Integer.parseInt(strCopy) < 1) {
                            return;
                        }
                    } else {
                        strCopy = "1";
                    }
                    strCopy = Integer.parseInt(strCopy) + 1 + "";
                    Printer.getInstance().setCopies(strCopy);
                    Printer.getInstance().store();
                    mPrintCopiesEt.setText(strCopy);
                    mPrintCopiesEt.setSelection(mPrintCopiesEt.getText().length());
                }
                else if (mPrevBtn == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mPrevBtn click.");

                } else if (mNextBtn == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mNextBtn click.");

                } else if(mPrewview== view){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mPrewview click.");
                        if(CommonVariables.isStartUpDocumentPrint){
                            Intent intent=new Intent();
                            intent.setClass(ActivityFuncPrint.this, ActivityPrintJobPreview.class);
                            // mCurrentPreviewPage counts from 1 but curPos and the path list index
                            // count from 0. Preview page 1 becomes index 0.
                            intent.putExtra("curPos", mCurrentPreviewPage-1);
                            startActivity(intent);
                        }else{
                            final File file = FileUtils.genEditFile();
                            // The edited image is written to a newly generated file, and the
                            // result comes back under request code 111.
                            EditImageActivity.start(ActivityFuncPrint.this,CommonVariables.gPrintFaxPreviewJobPath.get(mCurrentPreviewPage-1),file.getAbsolutePath(), mCurrentPreviewPage-1,null, 111);
                        }
                }else if (mMoreSettingBtn == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发''按钮功能，mMoreSettingBtn click.");

                    checkPrinterStatustoSetting();

                    // isDoc is a Boolean that is unboxed here, so it must be assigned before the
                    // more-settings button is tapped. High quality is enabled only for documents
                    // on a printer that supports it.
                    if (isDoc) {
                        if (CommonVariables.gIsSupportHighQuality) {
                            mRbHigh.setEnabled(true);
                            mRbHigh.setTextColor(getResources().getColor(R.color.text_default));
                        } else {
                            mRbHigh.setEnabled(false);
                            mRbHigh.setTextColor(getResources().getColor(R.color.linkGrayColor));
                        }
                    } else {
                        mRbHigh.setEnabled(false);
                        mRbHigh.setTextColor(getResources().getColor(R.color.linkGrayColor));
                    }

                    // The page-range watchers are attached when the settings drawer opens, not
                    // when the fields are created.
                    mStartPrintPage.addTextChangedListener(mTextWatcher1);
                    mEndPrintPage.addTextChangedListener(mTextWatcher2);

                    dl_layout.openDrawer(Gravity.RIGHT);

                } else if (mReset==view) {

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'重置'按钮功能，mFinishSelected click.");

                    resetPrintVariables();

                }else if(mQRScanLayout==view){

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'扫码连接(图标/文字) '按钮功能，mFinishSelected click.");
                    mQRButton.performClick();
                }else if(mIxteMexLayout==view){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'手动连接(图标/文字) '按钮功能，mFinishSelected click.");

                    mPrinterViewLayout.performClick();
                }
                else if(mRotation==view){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'重置 '按钮功能，mFinishSelected click.");

                }


            }
        };

        // Duplex choices are split across mRg2 and mRg2a, and region choices across mRg6 and mRg7,
        // so this listener keeps only one option checked across each pair. Checking an option in
        // one group clears the other group and checks the option again. Both clearCheck and check
        // call back into this listener. The isChecked guards stop that second pass from repeating
        // the swap, and the -1 sent by clearCheck falls through to default.
        mOnCheckedChangeListener=new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.setting_print_duplex_double:
                        if (mRbDuplexShort.isChecked()) {
                            mRg2a.clearCheck();
                            mRg2.check(R.id.setting_print_duplex_double);
                        }
                        break;
                    case R.id.setting_print_duplex_double_s:
                        // This branch is guarded by mRg2 still having a selection rather than by a
                        // button state. After mRg2.clearCheck() the id is -1, so the callback
                        // raised by mRg2a.check does not swap again.
                        if (mRg2.getCheckedRadioButtonId() != -1) {
                            mRg2.clearCheck();
                            mRg2a.check(R.id.setting_print_duplex_double_s);
                        }
                        break;
                    case R.id.setting_print_duplex_single:
                        if (mRbDuplexShort.isChecked()) {
                            mRg2a.clearCheck();
                            mRg2.check(R.id.setting_print_duplex_single);
                        }
                        break;
                    case R.id.setting_print_region_all:
                        if (mRbUserDef.isChecked()) {
                            mRg7.clearCheck();
                            mRg6.check(R.id.setting_print_region_all);
                        }
                        // Choosing all pages or this page hides the custom range fields and the
                        // keyboard. Only the user-defined option shows them.
                        mSettingPrintRegionLayout.setVisibility(View.GONE);
                        ActivityUtils.hideSoftKeyboard(ActivityFuncPrint.this);
                        break;
                    case R.id.setting_print_region_this:
                        if (mRbUserDef.isChecked()) {
                            mRg7.clearCheck();
                            mRg6.check(R.id.setting_print_region_this);
                        }
                        mSettingPrintRegionLayout.setVisibility(View.GONE);
                        ActivityUtils.hideSoftKeyboard(ActivityFuncPrint.this);
                        break;
                    case R.id.setting_print_region_userdefined:
                        if (mRbAll.isChecked() || mRbThis.isChecked()) {
                            mRg6.clearCheck();
                            mRg7.check(R.id.setting_print_region_userdefined);
                        }
                        mSettingPrintRegionLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;

                }
            }
        };

        mTextWatcher1=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // When the field is not empty, the cursor is moved to the end before each edit.
                if (mStartPrintPage.getText().toString().equals("")) {
                } else {
                    mStartPrintPage.setSelection(mStartPrintPage.getText().toString().length());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mStartPrintPage.getText().toString().equals("")) {
                    // Text containing a dot is cleared instead of parsed.
                    if (mStartPrintPage.getText().toString().contains(".")) {
                        mStartPrintPage.setText("");
                        return;
                    }
                    // The start page is clamped to 1 through the number of preview pages. With 5
                    // pages, "0" becomes "1" and "9" becomes "5". The setText call runs this
                    // watcher again, but the new value is in range, so nothing changes on the
                    // second pass.
                    if (Integer.parseInt(mStartPrintPage.getText().toString()) < 1 || Integer.parseInt(mStartPrintPage.getText().toString()) > CommonVariables.gPrintFaxPreviewJobPath.size()) {
                        if (Integer.parseInt(mStartPrintPage.getText().toString()) < 1) {
                            mStartPrintPage.setText("1");
                        } else {
                            mStartPrintPage.setText(Integer.toString(CommonVariables.gPrintFaxPreviewJobPath.size()));
                        }
                        mStartPrintPage.setSelection(mStartPrintPage.getText().toString().length());
                    }
                }

            }
        };

        mTextWatcher2=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mEndPrintPage.getText().toString().equals("")) {

                } else {
                    mEndPrintPage.setSelection(mEndPrintPage.getText().toString().length());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mEndPrintPage.getText().toString().equals("")) {
                    if (mEndPrintPage.getText().toString().contains(".")) {
                        mEndPrintPage.setText("");
                        return;
                    }
                    // A valid, non-empty end page resets the text colour to black. The start-page
                    // watcher does not touch the colour.
                    mEndPrintPage.setTextColor(getResources().getColor(R.color.black));
                    // The end page uses the same clamp as the start page. With 5 pages, "7"
                    // becomes "5".
                    if (Integer.parseInt(mEndPrintPage.getText().toString()) < 1 || Integer.parseInt(mEndPrintPage.getText().toString()) > CommonVariables.gPrintFaxPreviewJobPath.size()) {
                        if (Integer.parseInt(mEndPrintPage.getText().toString()) < 1) {
                            mEndPrintPage.setText("1");
                        } else {
                            mEndPrintPage.setText(Integer.toString(CommonVariables.gPrintFaxPreviewJobPath.size()));
                        }
                        mEndPrintPage.setSelection(mEndPrintPage.getText().toString().length());
                    }
                }
            }
        };


    }

	/**
	 * Hides every sub-layout first, so each case only has to show its own. Status 1 and unknown
	 * values leave all of them hidden and keep the current height.
	 */
	public void setPrinterStatus(int pStatus) {
		// These params are changed in place and set again, so the new height is applied.
		ConstraintLayout.LayoutParams sPParams = (ConstraintLayout.LayoutParams) this.mPrinterStatusLayout.getLayoutParams();
		this.mPrinterStatusNotConnectedLayout.setVisibility(View.INVISIBLE);
		this.mPrinterStatusSearchingLayout.setVisibility(View.GONE);
		this.mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
		this.mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);

		// The animated image controller is rebuilt with autoplay on every status change, whatever
		// the status.
		SimpleDraweeView sd_view = ((SimpleDraweeView) this.findViewById(R.id.printer_status_searching_iv));
		DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
				.setAutoPlayAnimations(true)
				.setUri(Uri.parse("res://" + getPackageName() + "/2131230896"))
				.build();
		sd_view.setController(mDraweeController);

		switch (pStatus) {
			case PRINTER_STATUS_NOT_CONNECTED:
				sPParams.height = DensityUtils.dp2px(this, 144);
				this.mPrinterStatusLayout.setLayoutParams(sPParams);
				this.mPrinterStatusNotConnectedLayout.setVisibility(View.VISIBLE);
				this.mConnectingPirnterLayout.setVisibility(View.VISIBLE);
				// Only this case makes the outer layout visible; the other cases rely on it
				// already being shown.
				this.mPrinterStatusLayout.setVisibility(View.VISIBLE);
				break;
			case PRINTER_STATUS_SEARCHING:
				break;
			case PRINTER_STATUS_CONNECTED:
				this.mPrinterStatusConnectedLayout.setVisibility(View.VISIBLE);
				this.mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);
				this.mConnectingPirnterLayout.setVisibility(View.GONE);

				sPParams.height = DensityUtils.dp2px(this, 54);
				this.mPrinterStatusLayout.setLayoutParams(sPParams);

				// While the service is running, the connected text keeps whatever content and
				// style it already has.
				if (!ActivityFuncPrint.ServiceisRunning) {
					this.mConnectedTv.setTextColor(this.getResources().getColor(R.color.text_default));
					// Clearing all paint flags removes any underline or strike-through set on this
					// text before.
					this.mConnectedTv.getPaint().setFlags(0);
					this.mConnectedTv.setText(R.string.tip_printer_connected);
				}
				break;
			case PRINTER_STATUS_NOT_CONNECTED2:
				this.mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
				this.mPrinterStatusConnectedLayout2.setVisibility(View.VISIBLE);
				sPParams.height = DensityUtils.dp2px(this, 144);
				this.mPrinterStatusLayout.setLayoutParams(sPParams);
				this.mConnectingPirnterLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	/**
	 * Runs before any child view sees the event, so returning false here without calling super
	 * swallows it, and the preview never gets the move.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent pMotionEvent) {
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent:" + pMotionEvent.getAction());
		if (pMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "MotionEvent.ACTION_DOWN");
			actionDownTime = System.currentTimeMillis();
			this.lastTouchTime = actionDownTime;
			actionDownX = pMotionEvent.getX();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手指按下时间(actionDownTime):" + actionDownTime + ", actionDownX:" + actionDownX);

			x1 = pMotionEvent.getX();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(ACTION_DOWN):" + pMotionEvent.getX());
		}

		if (pMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
			x2 = pMotionEvent.getX();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(ACTION_MOVE):" + pMotionEvent.getX());

			// A zero difference counts as a left swipe.
			if (x2 - x1 > 0) {
				// 手指向右滑动
				CommonVariables.currentMotionEvent = CommonEnum.MotionEvent.RIGHT.toString();
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(RIGHT--向右滑)，(x2-x1) = " + (x2 - x1));
				//判断：当前预览页码是否为0，如果为0则为第一页
				if (CommonVariables.currentPrivewFilePosition == 0) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPrivewFilePosition == 0 当前页码为首页");
					return false;
				}
			} else {
				// 手指向左滑动
				CommonVariables.currentMotionEvent = CommonEnum.MotionEvent.LEFT.toString();
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(LEFT--向左滑)，(x2-x1) = " + (x2 - x1));
				//判断：当前预览页码是否为最后一页
				if (CommonVariables.currentPrivewFilePosition == (CommonVariables.gPrintFaxPreviewJobPath.size() - 1)) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPrivewFilePosition == (envpath.size()-1) 当前面码为尾页");
					return false;
				}
			}
		}

		if (pMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "MotionEvent.ACTION_UP");
			actionUpTime = System.currentTimeMillis();
			this.lastTouchTime = actionUpTime;
			actionUpX = pMotionEvent.getX();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手指按下时间(actionDownTime):" + actionDownTime + ", 手指抬上时间(actionUpTime):" + actionUpTime + ", (时间差):" + (actionUpTime - actionDownTime));
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手指按下坐标(actionDownX):" + actionDownX + ", 手指抬上坐标(actionUpX):" + actionUpX + ", (坐标差):" + (actionUpX - actionDownX));

			if ((actionUpX - actionDownX >= 5) || (actionUpX - actionDownX <= 5)) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "actionUpX-actionDownX >= 5.0 || actionUpX-actionDownX <= 5.0");
				// A touch counts as a tap only if down and up are at most 100 ms apart; slower
				// presses leave the counters untouched.
				if ((actionUpTime - actionDownTime) <= 100) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(actionUpTime-actionDownTime)<=300");
					// A count of 0 means no tap is pending, so this tap's down time becomes the
					// first; otherwise it becomes the second.
					if (actionDownUpCount == 0) {
						actionFirstDownTime = actionDownTime;
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "记录第一次按下屏幕时间(actionFirstDownTime):" + actionFirstDownTime);
						actionDownCount++;
					} else {
						actionSecondDownTime = actionDownTime;
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "记录第二次按下屏幕时间(actionSecondDownTime):" + actionSecondDownTime);
					}
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "按下次数(actionDownCount):" + actionDownCount);

					// actionDownCount only ever grows, so this step runs only while it is exactly
					// 1.
					if (actionDownCount == 1) {
						actionDownUpCount += 1;
					}
					// Example: downs at 1000 and 1150 ms give a 150 ms gap, and the count goes 1,
					// then 2, then 3. With a 250 ms gap the count drops back to 0.
					if (actionSecondDownTime != 0) {
						if ((actionSecondDownTime - actionFirstDownTime) <= 200) {
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(actionSecondDownTime-actionFirstDownTime)<= 1000(手指后一次按下屏幕与前一次按下屏幕时间差):" + (actionSecondDownTime - actionFirstDownTime));
							actionDownUpCount += 1;
						} else {
							actionDownUpCount = 0;
						}
					}
				}
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "按下/抬上次数(actionDownUpCount):" + actionDownUpCount);

			if (actionDownUpCount >= 2) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "按下/抬上次数(actionDownUpCount)>=2, CommonVariables.RunningCount_ActivityPrintJobPreview:" + CommonVariables.RunningCount_ActivityPrintJobPreview);

				// The count is reset only when no preview activity is counted as running;
				// otherwise it stays at 2 or more.
				if (CommonVariables.RunningCount_ActivityPrintJobPreview == 0) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动打印预览图放大界面, CommonVariables.currentMyImageViewPath" + CommonVariables.currentMyImageViewPath);
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "初始化按下/抬上次数(actionDownUpCount)为0");
					actionDownUpCount = 0;
				}
			}

			// x2 is updated on release as well, so it holds the last seen x until the next move.
			x2 = pMotionEvent.getX();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(ACTION_UP): " + pMotionEvent.getX());
		}

		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
		return super.dispatchTouchEvent(pMotionEvent);
	}

	/**
	 * 描述:显示 "打印作业处理(打印作业生成/打印作业发送)" 进度条提示框
	 */
	private void printProgressDialog() {
		try {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入...");
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "功能说明：显示打印作业处理(打印作业生成/打印作业发送) 进度条提示框#");
			// A new dialog is created on each call and replaces the field's earlier reference.
			mPrintProgressDialog = new MyProgressDialog(ActivityFuncPrint.this);
			mPrintProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

			//消息
			{
				// Word order of the page count differs by language. Any language not listed gets
				// no message.
				switch (CommonFunction.getLocaleLanguage()) {
					case "zh":
					case "ru":
					case "ja":
						this.mPrintProgressDialog.setMessage(this.getString(R.string.wait_msg) + "\n\n" + this.getString(R.string.printFilePaperPages_msg) + " " + mPrintPages + " " + this.getString(R.string.pic1_msg));
						break;
					case "en":
					case "fr":
					case "it":
						this.mPrintProgressDialog.setMessage(this.getString(R.string.wait_msg) + "\n\n " + mPrintPages + " " + this.getString(R.string.pic1_msg) + " " + this.getString(R.string.printFilePaperPages_msg));
						break;
					case "de":
					case "th":
						this.mPrintProgressDialog.setMessage(this.getString(R.string.wait_msg) + "\n\n" + this.getString(R.string.pic1_msg) + " " + mPrintPages + " " + this.getString(R.string.printFilePaperPages_msg));
						break;
					default:
						break;
				}
			}

			mPrintProgressDialog.onContentChanged();//如果自定义布局,必须要调用的方法
			mPrintProgressDialog.setIndeterminate(false);
			mPrintProgressDialog.setProgress(100);
			mPrintProgressDialog.setProgressNumberFormat("");//不显示"%1d/%2d"格式
			// The dialog cannot be dismissed by back or outside touch; only its cancel button
			// closes it.
			mPrintProgressDialog.setCancelable(false);
			mPrintProgressDialog.setCanceledOnTouchOutside(false);
			mPrintProgressDialog.show();

			mPrintProgressDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "xh_pDialog 打印进度条提示框 取消操作");
					// The flag is cleared before the dialogs change, so other code sees the job as
					// no longer started.
					StartPrintButtonClick = false;
					mPrintProgressDialog.cancel();

					//取消打印提示框
					mCancelPrintProgressDialog = new ProgressDialog(ActivityFuncPrint.this);
					mCancelPrintProgressDialog.setMessage(ActivityFuncPrint.this.getString(R.string.cancelprint_msg));
					mCancelPrintProgressDialog.setIndeterminate(false);
					mCancelPrintProgressDialog.setCancelable(false);
					mCancelPrintProgressDialog.setCanceledOnTouchOutside(false);
					mCancelPrintProgressDialog.show();

					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call cancelprintaction() 启动取消打印作业线程");
					//启动取消打印作业线程
					new cancelPrintThread().start();
				}
			});

			//启动设置打印进度框线程
			new setPrintProgressDialogThread().start();

			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出...");
			e.printStackTrace();
		}
	}

	/**
	 * 描述: 设置打印纸张、双面打印的popupwindow
	 */
	private void printPopupWindowInit() {
		//PrintPaperPopupWindow 设置
		{
			//初始化PrintPaperPopupWindow窗口
			DisplayMetrics sDM = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(sDM);
			// Both windows are 80% of the screen width, e.g. 1080 px wide gives 864 px.
			int sPx = (int) (sDM.widthPixels * 0.8);
			int sPy = sDM.heightPixels;
			mPrintPaperPopupWindow = new PrintPopupWindow(this, sPx, ViewGroup.LayoutParams.WRAP_CONTENT);

			// Items are added in this order: A4, A5, A5_L, Letter.
			mPrintPaperPopupWindow.addAction(new ActionItem(this, this.getString(R.string.activity_func_print_area_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
			mPrintPaperPopupWindow.addAction(new ActionItem(this, this.getString(R.string.activity_func_print_area_A5).toString(), R.drawable.mm_title_btn_receiver_normal));
			mPrintPaperPopupWindow.addAction(new ActionItem(this, this.getString(R.string.activity_func_print_area_A5_L).toString(), R.drawable.mm_title_btn_receiver_normal));
			mPrintPaperPopupWindow.addAction(new ActionItem(this, this.getString(R.string.activity_func_print_area_Letter).toString(), R.drawable.mm_title_btn_receiver_normal));

			//PrintDuplexPopupWindow设置，与纸张窗口同宽
			mPrintDuplexPopupWindow = new PrintPopupWindow(this, sPx, ViewGroup.LayoutParams.WRAP_CONTENT);

			// Items are added in this order: duplex false, then duplex true.
			mPrintDuplexPopupWindow.addAction(new ActionItem(this, this.getString(R.string.activity_func_print_duplex_false).toString(), R.drawable.mm_title_btn_receiver_normal));
			mPrintDuplexPopupWindow.addAction(new ActionItem(this, this.getString(R.string.activity_func_print_duplex_true).toString(), R.drawable.mm_title_btn_receiver_normal));
		}
	}

    /******************************************************************************************************************
     *
     * 此方法用于显示提示框
     *
     * @param showType (0:显示未设置的提示框；2:显示打印机已经连接的提示框；其他值不显示)
     *
     *****************************************************************************************************************/
    private void ShowProgressDialog(int showType) {
        // Only showType 0 and 2 build and show a dialog. A value of 1, or any other value, just
        // logs entry and exit.
        AlertDialog.Builder al_mydialog = null;
        try {
            /***************************************** LogCat日志记录开始 ******************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            /**********************************************************************************************************/

            switch (showType) {
                case 0:
                    al_mydialog = new AlertDialog.Builder(this);
                    al_mydialog.setTitle(getString(R.string.tips_msg).toString());
                    al_mydialog.setMessage(getString(R.string.notset_msg).toString());
                    al_mydialog.create().show();
                    break;
                case 1:
                    break;
                case 2:
                    al_mydialog = new AlertDialog.Builder(this);
                    al_mydialog.setTitle(getString(R.string.tips_msg).toString());
                    al_mydialog.setMessage(getString(R.string.tip_printer_connected2).toString());
                    al_mydialog.create().show();
                    break;
            }

            /***************************************** LogCat日志记录开始 ******************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
            /**********************************************************************************************************/
        } catch (Exception e) {
            /***************************************** LogCat日志记录开始 ******************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            /**********************************************************************************************************/
            e.printStackTrace();
        }
    }

    /******************************************************************************************************************
     *
     * 此方法用于模拟鼠标点击
     *
     * @param x (点击界面的X坐标)
     * @param y (点击界面的Y坐标)
     *
     *****************************************************************************************************************/
    //模拟鼠标操作 沿水平方向滑动
    public void setMouseClick(int x,int y) {
        // A press at (x, y) is followed by a release 150 pixels to the left, so the dispatched
        // gesture is a leftward horizontal swipe rather than a tap. Times are offsets from the
        // wall clock: the down event carries downTime now+500 and eventTime now+600.
        dispatchTouchEvent(MotionEvent.obtain(System.currentTimeMillis()+500 , System.currentTimeMillis() + 600, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events are dispatched at once, one after the other. The spacing in their timestamps
        // is not a real wait.
        dispatchTouchEvent(MotionEvent.obtain(System.currentTimeMillis()+1000, System.currentTimeMillis() + 1100, MotionEvent.ACTION_UP, x-150, y, 0));
    }

    /*****************************************************************************************************************
     *
     * 此方法用于判断系统的GPS当前是否已经开启
     *
     * @return 返回系统的GPS当前是否已经开启
     *
     ****************************************************************************************************************/
    public boolean isOPen(Context context) {
        /***************************************** LogCat日志记录开始 ******************************************/
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        /**********************************************************************************************************/

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        /***************************************** LogCat日志记录开始 ****************************************************/
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gps:" + gps);
        /**********************************************************************************************************/

        // 通过网络确定的位置
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        /***************************************** LogCat日志记录开始 ****************************************************/
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "network:" + network);
        /**********************************************************************************************************/

        if (!gps && !network) {
            /***************************************** LogCat日志记录开始 ******************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return false)Exit...");
            /**********************************************************************************************************/

            return false;
        }
        /***************************************** LogCat日志记录开始 ******************************************/
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return true)Exit...");
        /**********************************************************************************************************/

        return true;
    }

    /******************************************************************************************************************
     *
     * 跳转到系统GPS设置界面
     *
     *****************************************************************************************************************/
    public void openGPS() {
        /***************************************** LogCat日志记录开始 ******************************************/
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        /**********************************************************************************************************/

        LocationManager alm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked here. Network location alone still sends the user to
        // location settings, unlike isOPen, which accepts either provider.
        if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            /***************************************** LogCat日志记录开始 ******************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS已启动");
            /**********************************************************************************************************/
        } else {
            /***************************************** LogCat日志记录开始 ******************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS未启动, 请启动GPS");
            /**********************************************************************************************************/

            Intent mIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Request code 0 is what onActivityResult receives when the settings screen returns.
            startActivityForResult(mIntent, 0);
        }

        /***************************************** LogCat日志记录开始 ******************************************/
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        /**********************************************************************************************************/
    }

    /*****************************************************************************************************************
     *
     * 显示一个对话框
     *
     * @param title (标题的资源ID)
     *
     * @param message (提示信息)
     *
     * @param type (0:系统GPS设置界面;1:查找打印机)
     *
     ****************************************************************************************************************/
    public void showDialog(int title, String message, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // Type 0 opens GPS settings and type 1 starts a printer search. For any other type, OK
        // only closes the dialog.
        builder.setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (type) {
                    case 0:
                        openGPS();
                        break;
                    case 1:
                        setPrinterStatus(PRINTER_STATUS_SEARCHING);
                        //在其他线程查找打印设备
                        mSearchingPrintDevicesBooleaan = true;
                        // Printer status 1 is set before the search starts. The search flag and
                        // this global counter are not reset here, and each OK press starts a new
                        // search thread.
                        CommonVariables.gSearchingPrintDevicesCount++;
                        try {
                            ixteMexDevicesThread ixteMexDevicesThread = new ixteMexDevicesThread();
                            ixteMexDevicesThread.start();
                        } catch (Exception e) {
                            /************************************** LogCat记录开始 ************************************/
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            /******************************************************************************************/
                            e.printStackTrace();
                        }
                }
            }
        });
        builder.setNegativeButton(R.string.scan_Cancel_Title_Btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This uses cancel() rather than dismiss(), so a cancel listener on the dialog
                // would run; none is set here.
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Button labels by type, left then right: 0 gives Cancel and OK, 1 gives OK and Cancel, 2
     * gives Cancel and the settings label. Any other type leaves the right label unset and the
     * left one Cancel.
     */
    public void showDialog1(int title, String message, final int type) {
        DialogBean bean;
        bean = new DialogBean();
        bean.setCancelable(true);
        bean.setOutCancelable(false);
        bean.setTitle(getString(title));
        bean.setContent(message);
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
        }
        if (type==RECONNECT_DIALOG){
            bean.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
        } else{
            bean.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
        }
        bean.setButtonType(DialogBean.DialogButtonType.TwoButton);
        bean.setLayoutResID(R.layout.my_dialog);
        bean.setListener(new DialogBean.DialogClickListener() {
            @Override
            public void onClick(int btnId) {
            // Only btnId codes 0 and 2 are handled. Any other code leaves the dialog open and
            // does nothing.
            switch(btnId){
                case 0:
                    switch (type) {
                        case GPS_DIALOG:
                            // Type 0 closes the dialog and clears the printer view layout flag.
                            // Types other than 0 and 1 only cancel.
                            dialog.cancel();
                            CommonVariables.mPrinterViewLayoutBoolean = false;
                            break;
                        case RECONNECT_DIALOG:
                            // When the access check fails, the dialog stays open and no search is
                            // started.
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                dialog.dismiss();
                                // The searching flag is true only while SMControlManage(2) runs.
                                // The global search counter is raised before that call and stays
                                // raised.
                                mSearchingPrintDevicesBooleaan = true;
                                CommonVariables.gSearchingPrintDevicesCount++;
                                SMControlManage(2);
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
                    // The dialog is closed before any type-specific action runs, including opening
                    // the GPS or app settings.
                    dialog.dismiss();
                    switch (type) {
                        case GPS_DIALOG:
                            openGPS();
                            break;
                        case RECONNECT_DIALOG:
                            dialog.cancel();
                            break;
                        case PERMISSION_DIALOG:
                            // Opens the system details page of this app, addressed by a package
                            // URI built from the package name.
                            Intent mIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            mIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivity(mIntent);
                            break;
                    }
                    break;
            }
            }
        });

        // The click listener reads the dialog field when a button is pressed, not the instance
        // built below. The previous dialog is cancelled first so that the field and the visible
        // dialog stay the same object.
        if(dialog!=null){
            dialog.cancel();
            dialog = null;
        }
        dialog = new GlobleDialog(this, R.style.theme_dialog_alert, bean);
        dialog.show();
    }

    /*****************************************************************************************************************
     *
     * 打印功能下临时数据文件更新功能 重置
     *
     * 待打印文件，待打印文件URL，待打印文件Bitmap对象，待发送传真和扫描到本地，待发送传真文件URL，待发送传真文件Bitmap对象等临时文件的存储，每次存储之前都实现清空功能，保证每次存储进去的文件都是本轮要操作的文件。否则就会在界面的排序上出现困扰
     *
     ****************************************************************************************************************/
    private void resetTempFolder() {
        // The preview bitmap list is cleared first, so it ends up empty even if a later folder
        // step throws. Any exception stops the remaining folder resets and is logged and
        // swallowed.
        try {
            /************************************** LogCat记录开始 ************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            /******************************************************************************************/

            //清空缓存，保证每次操作都是全新的文件操作，这样就可以方便后续的操作
            CommonVariables.gPrintFaxPreviewJobBitmap.clear();

            // Only folders that already exist are reset; a missing one is not created here.
            File Office = new File(CommonVariables.gSystemPath + "/AURORA/Office/");
            File Office600 = new File(CommonVariables.gSystemPath + "/AURORA/Office600/");
            File PrintFaxJobFile = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/");
            File WebSite = new File(CommonVariables.gSystemPath + "/AURORA/WebSite/");
            File OfficeOutSide = new File(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/");

            // Office and Office600 are deleted with no mkdirs afterwards, so after a full delete
            // the exists() check that follows reads false.
            if (Office.exists()) {

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除AURORA/Office文件夹");
                /******************************************************************************/

                deleteFile(Office);

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/Office文件夹");
                /******************************************************************************/

                if (Office.exists()) {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/Office文件夹成功");
                    /******************************************************************************/

                } else {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/Office文件夹失败");
                    /******************************************************************************/

                }
            }
            if (Office600.exists()) {

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除AURORA/Office600文件夹");
                /******************************************************************************/

                deleteFile(Office600);

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/Office600文件夹");
                /******************************************************************************/

                if (Office600.exists()) {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/Office600文件夹成功");
                    /******************************************************************************/

                } else {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/Office600文件夹失败");
                    /******************************************************************************/

                }
            }

            // 重置打印工作文件夹
            if (PrintFaxJobFile.exists()) {

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除AURORA/PrintFaxJobFile文件夹");
                /******************************************************************************/

                deleteFile(PrintFaxJobFile);

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/PrintFaxJobFile文件夹");
                /******************************************************************************/

                PrintFaxJobFile.mkdirs();

                // This check uses exists(), so a folder that deleteFile left in place also counts
                // as created.
                if (PrintFaxJobFile.exists()) {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/PrintFaxJobFile文件夹成功");
                    /******************************************************************************/

                } else {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/PrintFaxJobFile文件夹失败");
                    /******************************************************************************/

                }
            }

            if (WebSite.exists()) {

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除AURORA/WebSite文件夹");
                /******************************************************************************/

                deleteFile(WebSite);

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/WebSite文件夹");
                /******************************************************************************/

                WebSite.mkdirs();

                if (WebSite.exists()) {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/WebSite文件夹成功");
                    /******************************************************************************/

                } else {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/WebSite文件夹失败");
                    /******************************************************************************/

                }
            }

            /************************************** LogCat记录开始 ************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
            /******************************************************************************************/

        } catch (Exception e) {
            /************************************** LogCat记录开始 ************************************/
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            /******************************************************************************************/
        }
    }

    /***********************************************************************************************************************************************************************/
    /**
     * 该方法删除该文件夹下的所有文件；空文件夹本身也被删除。
     * @param file
     *
     */
    public void deleteFile(File file) {
        // The results of delete() are not checked, so a file or folder that cannot be removed
        // stays in place with no log entry. Only thrown exceptions are logged.
        try {
            if (file.exists()) {//判断文件是否存在
                try {
                    if (file.isFile()) {//判断是否是文件
                        file.delete();//删除文件
                    } else if (file.isDirectory()) {//否则如果它是一个目录
                        // A directory that still has entries is emptied but not removed in the
                        // same call; only a directory found empty when visited is deleted.
                        // Example: folder A holding file f and empty folder E ends with f and E
                        // gone and A still present and empty.
                        File[] files = file.listFiles();//声明目录下所有的文件 files[];
                        // A null listing, which File.listFiles returns when the directory cannot
                        // be read, is treated like an empty one, and the directory itself is
                        // deleted.
                        if (files == null || files.length == 0) {
                            file.delete();
                            return;
                        }
                        for (int i = 0; i < files.length; i++) {//遍历目录下所有的文件
                            deleteFile(files[i]);//把每个文件用这个方法进行迭代
                        }
                    }
                } catch (Exception e) {
                    /************************************** LogCat记录开始 ************************************/
                    e.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
                    /******************************************************************************************/
                }
            }
        } catch (Exception e) {
            /************************************** LogCat记录开始 ************************************/
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
            /******************************************************************************************/
        }
    }
    /***********************************************************************************************************************************************************************/

    /******************************************************************************************************************
     *
     * 查询WiFi状态
     *
     ******************************************************************************************************************/
    public void queryWifiStateThread() {
        // Sleeps the calling thread for one second, then queries the WiFi state exactly once; the
        // query count stays at 1.
        try {
            /**************************** LogCat日志记录开始 ****************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入...");
            /**********************************************************************************************************/

            /**************************** LogCat日志记录开始 ****************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "功能说明：查询WiFi状态(打开/关闭)...#");
            /**********************************************************************************************************/
            PTWifiManager mWifiManager = new PTWifiManager(getApplicationContext());
            /**
             * 0: WLAN正在关闭
             * 1: WLAN已经关闭
             * 2: WLAN正在打开
             * 3: WLAN已经打开
             */
            try {
                //查询Wifi状态的次数
                int mQueryWifiStateCount = 1;
                /**************************** LogCat日志记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "查询Wifi状态次数:" + mQueryWifiStateCount + ", 休眠1秒后开始查询");
                /**********************************************************************************************************/
                Thread.sleep(1000);

                // Closing (0) counts as off and opening (2) counts as on. Any value outside 0 to 3
                // leaves gCurrentSystemWiFiState unchanged.
                int mWifiStateLocal = mWifiManager.getWifiState();
                switch (mWifiStateLocal) {
                    case WifiManager.WIFI_STATE_DISABLING:
                        /**************************** LogCat日志记录开始 ****************************/
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                        /**********************************************************************************************************/
                        CommonVariables.gCurrentSystemWiFiState = false;
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        /**************************** LogCat日志记录开始 ****************************/
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                        /**********************************************************************************************************/
                        CommonVariables.gCurrentSystemWiFiState = false;
                        // Returns without writing the normal exit log line.
                        return;
                    case WifiManager.WIFI_STATE_ENABLING:
                        /**************************** LogCat日志记录开始 ****************************/
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                        /**********************************************************************************************************/
                        CommonVariables.gCurrentSystemWiFiState = true;
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        /**************************** LogCat日志记录开始 ****************************/
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                        /**********************************************************************************************************/
                        CommonVariables.gCurrentSystemWiFiState = true;
                        break;
                }
            } catch (Exception e) {
                // An interrupt during the one-second sleep lands here and skips the query.
                e.printStackTrace();
                /**************************** LogCat日志记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出...");
                /**********************************************************************************************************/
                return;
            }

            /**************************** LogCat日志记录开始 ****************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
            /**********************************************************************************************************/
        } catch (Exception e) {
            e.printStackTrace();
            /**************************** LogCat日志记录开始 ****************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出...");
            /**********************************************************************************************************/
        }
    }
    private void nfcInit() {
        //获取一个NFC适配器，可以以此来对NFC进行基本操作。
        //返回值：一个NfcAdapter对象，失败则返回null
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // Without an adapter only the support flag is set; pendingIntent, filters and techLists
        // stay null.
        if (nfcAdapter == null) {
            CommonVariables.isDeviceSupportNFC = false;
        } else {
            CommonVariables.isDeviceSupportNFC = true;
            // SINGLE_TOP lets a tag intent reach an instance already on top through onNewIntent
            // instead of stacking a new copy of this activity.
            Intent intent = new Intent(this, this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

            filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
            try {
                filter.addDataType("*/*");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                e.printStackTrace();
            }
            filters = new IntentFilter[] { filter };

            // Each inner array is one tech list, and a tag matches a list only when it has every
            // tech in it. Four one-entry lists therefore accept a tag with any one of NfcA, NfcF,
            // NfcB or NfcV.
            techLists = new String[][] { new String[] { NfcA.class.getName() }, new String[] { NfcF.class.getName() },
                    new String[] { NfcB.class.getName() }, new String[] { NfcV.class.getName() } };
        }
    }

    /**
     * All six radio groups and both page fields must be bound before this call, or it throws
     * NullPointerException. Each radio check is set together with its backing value so the screen
     * and the stored settings match.
     */
    private void resetPrintVariables() {
        //打印相关的变量重置
        mSaveFlag = false;
        mRg1.check(R.id.setting_paper_size_A4);
        mRg2.check(R.id.setting_print_duplex_single);
        PrintVariables.PrintParamValue.printDuplexValue = "单面打印";
        mPrintDuplex = 0;
        mRg3.check(R.id.setting_print_orientation_horizontal);
        mRg4.check(R.id.setting_paper_piece_yes);
        mPrintCollate = true;
        mRg5.check(R.id.setting_print_quality_low);
        // 300 is the resolution paired with the low quality choice.
        CommonVariables.gResolution = 300;
        mRg6.check(R.id.setting_print_region_all);
        // The old job path list is emptied in place before the field is pointed at a shallow copy
        // of the preview paths. The copy is a separate list that shares the same path elements.
        CommonVariables.gPrintFaxJobPath.clear();
        CommonVariables.gPrintFaxJobPath = (ArrayList) CommonVariables.gPrintFaxPreviewJobPath.clone();
        // Empty page fields mean no page range has been entered.
        mStartPrintPage.setText("");
        mEndPrintPage.setText("");
    }

    /**
     * <h>功能:设置打印默认参数 </h>
     */
    private void savePrintVariables() {
        PrintVariables.printHandler.sendEmptyMessage(0);

        // 保存双面打印参数
        switch (mRg2.getCheckedRadioButtonId()) {
            case R.id.setting_print_duplex_single:
                PrintVariables.PrintParamValue.printDuplexValue = "单面打印";
                mPrintDuplex = 0;
                break;
            case R.id.setting_print_duplex_double:
                PrintVariables.PrintParamValue.printDuplexValue = "双面打印";
                mPrintDuplex = 2;
        }
        // 保存双面长短边参数
        switch (mRg2a.getCheckedRadioButtonId()) {
            // This group is read after the single/double group, so a checked button here overrides
            // the 2 set above with 1. Swapping the two switches would change which value wins.
            case R.id.setting_print_duplex_double_s:
                PrintVariables.PrintParamValue.printDuplexValue = "双面打印";
                mPrintDuplex = 1;
        }
        switch (mRg3.getCheckedRadioButtonId()) {
        }
        // 保存逐份打印参数
        switch (mRg4.getCheckedRadioButtonId()) {
            case R.id.setting_paper_piece_no:
                mPrintCollate = false;
                break;
            case R.id.setting_paper_piece_yes:
                mPrintCollate = true;
                break;
        }
        switch (mRg5.getCheckedRadioButtonId()) {
            case R.id.setting_print_quality_low:
                // Low quality sets 300 and high quality sets 600. With neither button checked, the
                // previous value stays.
                CommonVariables.gResolution = 300;
                break;
            case R.id.setting_print_quality_high:
                CommonVariables.gResolution = 600;
                break;
        }
        if (isDoc) {
            // 检查当前的文档转换是否结束，如果已经结束，就需要更新打印路径集合
            if (CommonVariables.gIsDocumentLoadingDone == true) {
                // The preview page currently shown becomes the only job path.
                if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_this) {
                    CommonVariables.gPrintFaxJobPath.clear();
                    CommonVariables.gPrintFaxJobPath.add(CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPrivewFilePosition));
                } else if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_all) {
                    CommonVariables.gPrintFaxJobPath.clear();
                    // The old list object is emptied first, so anything still holding it sees no
                    // paths. The job list then becomes a shallow copy, so later changes to the
                    // preview list do not reach it.
                    CommonVariables.gPrintFaxJobPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath.clone();
                } else if (mRg7.getCheckedRadioButtonId() == R.id.setting_print_region_userdefined) {
                    CommonVariables.gPrintFaxJobPath.clear();
                    // If either field is empty, the job list is left cleared and holds no paths.
                    if (!mStartPrintPage.getText().toString().equals("") && !mEndPrintPage.getText().toString().equals("")) {
                        // The page fields are 1-based and the list is 0-based, so start "2" and
                        // end "4" give indexes 1 to 3, which is three paths. Nothing here bounds
                        // the numbers: a page beyond the preview list throws
                        // IndexOutOfBoundsException, and non-digit text throws
                        // NumberFormatException.
                        int mStartPage = Integer.parseInt(mStartPrintPage.getText().toString()) - 1;
                        int mEndPage = Integer.parseInt(mEndPrintPage.getText().toString()) - 1;
                        this.mStartPage = mStartPage;
                        this.mEndPage = mEndPage;
                        if (mEndPage - mStartPage >= 0) {
                            for (int i = mStartPage; i <= mEndPage; i++) {
                                CommonVariables.gPrintFaxJobPath.add(CommonVariables.gPrintFaxPreviewJobPath.get(i));
                            }
                        } else {
                            // When end is before start, the job list stays empty after the clear
                            // above, and only the end field is marked red.
                            mEndPrintPage.setTextColor(getResources().getColor(R.color.red));
                        }

                    }
                }
            } else {
                // While the document is still loading, only the chosen range is stored in
                // mStartPage and mEndPage. The job list is not touched in this branch.
                if (mRg6.getCheckedRadioButtonId() != R.id.setting_print_region_this
                        && mRg6.getCheckedRadioButtonId() != R.id.setting_print_region_all
                        && mRg7.getCheckedRadioButtonId() == R.id.setting_print_region_userdefined) {
                    if (mStartPrintPage.getText().toString().equals("")) {

                    } else if (mEndPrintPage.getText().toString().equals("")) {

                    } else {
                        int mStartPage = Integer.parseInt(mStartPrintPage.getText().toString()) - 1;
                        int mEndPage = Integer.parseInt(mEndPrintPage.getText().toString()) - 1;
                        this.mStartPage = mStartPage;
                        this.mEndPage = mEndPage;
                        if (mEndPage - mStartPage >= 0) {

                        } else {
                            mEndPrintPage.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                }
            }

        } else {
            if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_this) {
                CommonVariables.gPrintFaxJobPath.clear();
                CommonVariables.gPrintFaxJobPath.add(CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPrivewFilePosition));
            } else if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_all) {
                CommonVariables.gPrintFaxJobPath.clear();
                CommonVariables.gPrintFaxJobPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath.clone();
            } else if (mRg7.getCheckedRadioButtonId() == R.id.setting_print_region_userdefined) {
                CommonVariables.gPrintFaxJobPath.clear();
                if (!mStartPrintPage.getText().toString().equals("") && !mEndPrintPage.getText().toString().equals("")) {
                    int mStartPage = Integer.parseInt(mStartPrintPage.getText().toString()) - 1;
                    int mEndPage = Integer.parseInt(mEndPrintPage.getText().toString()) - 1;
                    this.mStartPage = mStartPage;
                    this.mEndPage = mEndPage;
                    if (mEndPage - mStartPage >= 0) {
                        for (int i = mStartPage; i <= mEndPage; i++) {
                            CommonVariables.gPrintFaxJobPath.add(CommonVariables.gPrintFaxPreviewJobPath.get(i));
                        }
                    } else {
                        mEndPrintPage.setTextColor(getResources().getColor(R.color.red));
                    }
                }
            }
        }

    }

    /**
     * <h>功能:SM状态监视器控制管理 </h>
     */
    private void SMControlManage(int control_type) {
        // 1 means no monitor support, 2 means close, and 0 means support. Every code releases an
        // existing receiver and service, but only 0 registers new ones and starts the service
        // thread. Any other value does nothing.
        switch (control_type) {
            case 1: // NONSUPPORT_SM
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号(CommonVariables.gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName + ", 不支持SM状态监视器(NONSUPPORT_SM)");
                CommonVariables.isStartSM = false;
                if (statusMonitorReceiver != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "statusMonitorReceiver != null");
                    // Unbinding and stopping are only attempted when the static flag says the
                    // service thread was started.
                    if (ServiceisRunning) {
                        if (conn != null) {
                            getApplicationContext().unbindService(conn);
                        }
                        if (mIntent != null) {
                            getApplicationContext().stopService(mIntent);
                        }
                    }
                    if (statusMonitorReceiver != null) {
                        // The receiver is registered on the application context, so it has to be
                        // unregistered on that same context.
                        getApplicationContext().unregisterReceiver(statusMonitorReceiver);
                    }
                    StartSM = false;
                    ServiceisRunning = false;
                    statusMonitorReceiver = null;
                    CommonVariables.lastTimeSMDialogIsExist = true;
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "上一次执行打印使用的IP地址(CommonGlobalData.printerLastTimeIp):" + CommonVariables.printerLastTimeIp +", 最后一次执行打印使用的IP地址(CommonGlobalData.printerIp):" + CommonVariables.printerIp);
                // For unsupported printers the current address is kept as the last-used one.
                // CLOSE_SM below clears it to an empty string instead.
                CommonVariables.printerLastTimeIp = CommonVariables.printerIp;
                break;
            case 2: // CLOSE_SM
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "关闭/释放SM状态监视器 相关对象/变量(CLOSE_SM)");
                CommonVariables.isStartSM = false;
                if (statusMonitorReceiver != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "statusMonitorReceiver != null");
                    if (ServiceisRunning) {
                        if (conn != null) {
                            getApplicationContext().unbindService(conn);
                        }
                        if (mIntent != null) {
                            getApplicationContext().stopService(mIntent);
                        }
                    }
                    if (statusMonitorReceiver != null) {
                        getApplicationContext().unregisterReceiver(statusMonitorReceiver);
                    }
                    StartSM = false;
                    ServiceisRunning = false;
                    statusMonitorReceiver = null;
                    CommonVariables.lastTimeSMDialogIsExist = true;
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "上一次执行打印使用的IP地址(CommonGlobalData.printerLastTimeIp):" + CommonVariables.printerLastTimeIp +", 最后一次执行打印使用的IP地址(CommonGlobalData.printerIp):" + CommonVariables.printerIp);
                CommonVariables.printerLastTimeIp = "";
                break;
            case 0: // SUPPORT_SM
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号(CommonVariables.gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName + ", 支持SM状态监视器(SUPPORT_SM)");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "上一次执行打印使用的IP地址(CommonGlobalData.printerLastTimeIp):" + CommonVariables.printerLastTimeIp +", 最后一次执行打印使用的IP地址(CommonGlobalData.printerIp):" + CommonVariables.printerIp);
                // Any earlier receiver and service are torn down before new ones are made, so each
                // call leaves at most one registered receiver.
                if (statusMonitorReceiver != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "statusMonitorReceiver != null");
                    if (ServiceisRunning) {
                        if (conn != null) {
                            getApplicationContext().unbindService(conn);
                        }
                        if (mIntent != null) {
                            getApplicationContext().stopService(mIntent);
                        }
                    }
                    if (statusMonitorReceiver != null) {
                        getApplicationContext().unregisterReceiver(statusMonitorReceiver);
                    }
                    StartSM = false;
                    ServiceisRunning = false;
                    statusMonitorReceiver = null;
                    CommonVariables.lastTimeSMDialogIsExist = true;
                    // Only this case resets the printer status, before the new monitor is set up.
                    CommonVariables.currentPrinterStatus = 0;
                }
                mIntent = new Intent(ActivityFuncPrint.this, FloatWindowService.class);
                statusMonitorReceiver = new StatusMonitorReceiver();
                IntentFilter filter = new IntentFilter();
                CommonVariables.isStartSM = true;
                // The receiver only hears broadcasts that carry this action.
                filter.addAction("android.intent.action.ActivityFuncPrint");
                getApplicationContext().registerReceiver(statusMonitorReceiver, filter);
                // isStartSM was set to true just above, so this block always runs in this case.
                if (CommonVariables.isStartSM) {
                    System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SM状态监视器开启状态(CommonVariables.isStartSM, true->开启, false->不开启):" + CommonVariables.isStartSM + ", SM状态监视器服务运行状态(ServiceisRunning, true->已运行, false->未运行):" + ServiceisRunning);
                    if (!ServiceisRunning) {
                        try {
                            System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SM状态监视器服务运行状态:未运行");
                            // The flag is set before the thread starts, so a second call does not
                            // start another one. join() blocks the calling thread until
                            // StatusMonitorService finishes its run.
                            ServiceisRunning = true;
                            isConnectNet = 1; // state connect is start
                            System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call StatusMonitorService()，启动SM服务线程");
                            Thread sm_service = new StatusMonitorService();
                            sm_service.start();
                            sm_service.join();
                        } catch (Exception err) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)" + "End...");
                            err.printStackTrace();
                        }
                    }
                    if (StartSM == false) {
                        StartSM = true;
                    }
                }
                break;
        }
    }

    /**
     * <h>功能:更新打印机Value </h>
     */
    private void updatePrinterValue() {
        // An empty printer list goes to the else branch below.
        if (CommonVariables.printerList.size() != 0) {
            for (int i = 0; i < CommonVariables.printerList.size(); i++) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonGlobalData.printerList.size():" + CommonVariables.printerList.size());
                if (CommonVariables.printerList.get(i).toString().equals("Print")) {
                    // When both the model number and the address are unset, the type falls back to
                    // the device name. Otherwise the model number is used.
                    if (CommonVariables.printerSeriesModelNumber == null && CommonVariables.printerIPAddressORMACAddress == null) {
                        String ipOrMacAddress = Printer.getInstance().getDeviceAddress();
                        String deviceName = Printer.getInstance().getDeviceName();
                        String wifiOrUsb = "";
                        if (ipOrMacAddress != null && !ipOrMacAddress.trim().equals("")) {
                            if (deviceName != null && !deviceName.trim().equals("")) {
                                wifiOrUsb += deviceName + "/";
                            }
                            wifiOrUsb += ipOrMacAddress;
                        } else {
                            wifiOrUsb += this.getString(R.string.notset_msg);
                        }
                        CommonVariables.printerSeriesType = deviceName;
                    } else {
                        CommonVariables.printerSeriesType = CommonVariables.printerSeriesModelNumber;
                    }
                    break;
                } else {
                    // By the last index no entry has matched "Print", so the device name is used.
                    if (i == CommonVariables.printerList.size() - 1) {
                        String ipOrMacAddress = Printer.getInstance().getDeviceAddress();
                        String deviceName = Printer.getInstance().getDeviceName();
                        String wifiOrUsb = "";
                        if (ipOrMacAddress != null && !ipOrMacAddress.trim().equals("")) {
                            if (deviceName != null && !deviceName.trim().equals("")) {
                                wifiOrUsb += deviceName + "/";
                            }
                            wifiOrUsb += ipOrMacAddress;
                        } else {
                            wifiOrUsb += this.getString(R.string.notset_msg);
                        }
                        CommonVariables.printerSeriesType = deviceName;
                        break;
                    }
                }
            }
        } else {
            String ipOrMacAddress = "";
            String deviceName = "";
            // QRCode and WPS connections use a fixed address and leave deviceName empty, so
            // printerSeriesType becomes "".
            if (CommonVariables.printerConnectType == "QRCode" || CommonVariables.printerConnectType == "WPS") {
                ipOrMacAddress = "192.168.223.1";
            } else {
                ipOrMacAddress = Printer.getInstance().getDeviceAddress();
                deviceName = Printer.getInstance().getDeviceName();
            }
            String wifiOrUsb = "";
            if (ipOrMacAddress != null && !ipOrMacAddress.trim().equals("")) {
                if (deviceName != null && !deviceName.trim().equals("")) {
                    wifiOrUsb += deviceName + "/";
                }
                wifiOrUsb += ipOrMacAddress;
            } else {
                this.getString(R.string.notset_msg).toString();
            }
            CommonVariables.printerSeriesType = deviceName;
        }
    }

    private void handleEditorImage(Intent intent) {
        // 处理图片编辑器返回的图片

        // 获取图片路径
        String imgPath = intent.getStringExtra("extra_output");
        boolean isEdit = intent.getBooleanExtra("image_is_edit", false);
        int imgPosition = intent.getIntExtra("image_postion", 0);
        // The gallery moves to the returned position even when the image was not edited. The
        // position defaults to 0 when the extra is absent.
        printPreviewGallery.setSelection(imgPosition);
        if (isEdit) {
            // The preview path is replaced in place, then the adapter is notified so the gallery
            // redraws.
            CommonVariables.gPrintFaxPreviewJobPath.set(imgPosition, imgPath);
            ia.notifyDataSetChanged();
        }
        Log.d("image is edit?", isEdit + "");

    }

    /**
     * <h>功能:获取QRCode信息，并根据参数配置WIFI </h>
     */
    public void receiveQRInfoAndHandle(int resultCode, final Intent intent, final int mode) {
        // Any other result code leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, this);
            // 处理QR Code 返回参数
            Bundle bundle = intent.getExtras();
            String qrCodeResult = bundle.getString("QRCodeResult");
            String qrCodeMode = bundle.getString("QRCodeMode");
            Log.i("QRCodeResult    ", qrCodeResult);

            // 初始化
            CommonVariables.qRCodeModel = null;
            CommonVariables.qRCodeAut = null;
            CommonVariables.qRCodeWifiSSID = null;
            CommonVariables.qRCodeWifiPassword = null;

            Log.i(TAG, qrCodeResult);
            CommonFunction.decodeQRcode(ActivityFuncPrint.this, qrCodeResult, qrCodeMode);

            // Only modes above 2 configure the printer's WiFi. qrCodeMode must be numeric, or
            // parseInt throws NumberFormatException.
            if (Integer.parseInt(qrCodeMode) > 2) {
                CommonVariables.gIsSettingPrinterWifi = true;
                // The flags and success counter are reset before the connect thread starts, so
                // that thread reads fresh state.
                setConnectWIFIClose(false);
                setConnectWIFIResult(false);
                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                wifiSettingHandler.sendEmptyMessage(3);
                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                Log.i("HttpUtil", "gCurrentSSID :" + CommonVariables.gCurrentSSID);

                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                new connectWIFIThread().start();
                Log.i("HttpUtil", "连接打印机线程结束？ ");
                // Mode 1 also starts a thread that checks whether the printer connected.
                if (mode == 1) {
                    Log.i("HttpUtil", "进入判断打印机是否连接成功 ");

                    new checkPrinterConnectedThread().start();
                }
            }
        }
    }

    private void setConnectWIFIClose(boolean m_connectWIFIClose) {
        this.m_connectWIFIClose = m_connectWIFIClose;
    }

    private boolean getConnectWIFIClose() {
        return m_connectWIFIClose;
    }

    private void setConnectWIFIResult(boolean m_connectWIFIResult) {
        this.m_connectWIFIResult = m_connectWIFIResult;
    }

    private boolean getConnectWIFIResult() {
        return m_connectWIFIResult;
    }
	
	private void ixteMexDevicesThread1() {
		try {
			PTWifiManager mPTWifiManager = new PTWifiManager(
					getApplicationContext());

			/* 打开wifi */
			mPTWifiManager.openDeviceWIFI();

			ixteMexDevicesBoolean = true;
			boolean wifiNotOpened = true;
			// Polls once a second until the state reads 3, the platform's enabled value. States 0
			// to 2 are only logged. An exception inside the poll is logged and the loop keeps
			// going, so the only exit is state 3.
			while (wifiNotOpened) {
				// Wifi模块状态:
				try {
					Thread.sleep(1000);
					mPTWifiManager.getWifiState();
					if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {
						PrintLogCat
								.printLogCat(CommonFunction
										.getClassNameAndMethodNameAndLineNumberInfo()
										+ "mWifiManager.getWifiState()==0，Wifi正在关闭");
					} else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
						PrintLogCat
								.printLogCat(CommonFunction
										.getClassNameAndMethodNameAndLineNumberInfo()
										+ "mWifiManager.getWifiState()==1，Wifi已经关闭");
					} else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
						PrintLogCat
								.printLogCat(CommonFunction
										.getClassNameAndMethodNameAndLineNumberInfo()
										+ "mWifiManager.getWifiState()==2，Wifi正在开启");
					} else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
						PrintLogCat
								.printLogCat(CommonFunction
										.getClassNameAndMethodNameAndLineNumberInfo()
										+ "mWifiManager.getWifiState()==3，Wifi已经开启");
						wifiNotOpened = false;
					}
				} catch (Exception e1) {

					PrintLogCat
							.printLogCat(CommonFunction
									.getClassNameAndMethodNameAndLineNumberInfo()
									+ "(catch)End...");
					e1.printStackTrace();
				}
			}

			/* 扫描打印机设备 */

			IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(
					getApplicationContext());

			// 判断是否需要搜索Bonjour打印机设备

			if (IxteMexUtilityPresenter
					.checkWheterStartUpBonjourIxteMexDevices()) {
				PrintLogCat
						.printLogCat(CommonFunction
								.getClassNameAndMethodNameAndLineNumberInfo()
								+ "System当前SSID:"
								+ CommonVariables.gSystemCurrentSSID
								+ ", 需要启动搜索Bonjour打印机设备");
				mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
			}	
				
				mIxteMexDevicesPresenter.searchSoftAPPrinterDevices();
			

			ixteMexDevicesBoolean = false;

			// The flag is cleared just above, so this loop does not spin, and the code after it
			// runs as soon as both searches return.
			while (ixteMexDevicesBoolean) {
			}

			// The connect flag is true only when the connect state equals "completed", ignoring
			// case. A null state throws, and the outer catch skips all the assignments below.
			if (CommonVariables.gSystemCurrentSSIDConnectState
					.toLowerCase()
					.equals("COMPLETED".toLowerCase())) {
				CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
			} else {
				CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
			}

			// 设置APP当前使用的打印机连接模式为Soft AP
			CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
			// 设置当前使用打印机的WIFI SSID
			CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
			// 设置Soft AP打印机名称及IP
			CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.qRCodeWifiSSID;
			CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;

			CommonVariables.gAPPCurrentSSID = CommonVariables.gAPPCurrentUsePrinterName;

			// Sent only after the current-printer fields above are assigned.
			wifiSettingHandler
					.obtainMessage(1)
					.sendToTarget();

			PrintLogCat
					.printLogCat(CommonFunction
							.getClassNameAndMethodNameAndLineNumberInfo()
							+ "CommonVariables.gAPPCurrentUsePrinterName:"
							+ CommonVariables.gAPPCurrentUsePrinterName);

			// 记录连接打印机设备相关信息
			mDeviceInfo.writeInfoConfigFile(this);

			// 设置wifi连接成功的标志
			CommonVariables.gConnectedToast = true;
 

			mSearchingPrintDevicesBooleaan = false;

			// 记录连接打印机设备相关信息
			mDeviceInfo.writeInfoConfigFile(this);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	
	
	
	/**
	 * Series 1, 2 and 20 on a connected printer always force single-sided and grey out both duplex
	 * buttons. Series 3 to 8, or no connection, do the same only for A5 or A5L paper and otherwise
	 * re-enable duplex. Any other series number leaves the buttons unchanged. mPrintDuplex 0 means
	 * single-sided.
	 */
	public void checkPrinterStatustoSetting() {
		
		if(CommonVariables.gAPPCurrentUsePrinterConnectStatus)
    	{
			CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
			
			if(CommonVariables.printerSeries==1||CommonVariables.printerSeries==2||CommonVariables.printerSeries==20)
			{
				mRg2.check(R.id.setting_print_duplex_single);
				mPrintDuplex = 0; 
				mRbDuplex.setEnabled(false);
				mRbDuplex.setTextColor(getResources().getColor(R.color.linkGrayColor)); 
				mRbDuplexShort.setEnabled(false);
				mRbDuplexShort.setTextColor(getResources().getColor(R.color.linkGrayColor)); 
				
				PrintLogCat
				.printLogCat(CommonFunction
						.getClassNameAndMethodNameAndLineNumberInfo()
						+ "CommonVariables.printerSeries:FB_M_GDI/ADF_M_GDI");
			}else if(CommonVariables.printerSeries==3||CommonVariables.printerSeries==4||CommonVariables.printerSeries==8||CommonVariables.printerSeries==7||CommonVariables.printerSeries==5||CommonVariables.printerSeries==6)
			{
				if (PrintVariables.PrintParamValue.printPaperSizeValue.equals("A5") || PrintVariables.PrintParamValue.printPaperSizeValue.equals("A5L")) {
					mRg2.check(R.id.setting_print_duplex_single);
	                mPrintDuplex = 0;
	                mRbDuplex.setEnabled(false);
					mRbDuplex.setTextColor(getResources().getColor(R.color.linkGrayColor));
					mRbDuplexShort.setEnabled(false);
					mRbDuplexShort.setTextColor(getResources().getColor(R.color.linkGrayColor));
				}
				else
				{
					mRbDuplex.setEnabled(true);
					mRbDuplex.setTextColor(getResources().getColor(R.color.text_default)); 
					mRbDuplexShort.setEnabled(true);
					mRbDuplexShort.setTextColor(getResources().getColor(R.color.text_default));
				}
				PrintLogCat
				.printLogCat(CommonFunction
						.getClassNameAndMethodNameAndLineNumberInfo()
						+ "CommonVariables.printerSeries:FB_C_GDI/ADF_C_GDI/SFP_C_GDI/DIRECT/GDI");
			}
    	}
		else
		{
			if (PrintVariables.PrintParamValue.printPaperSizeValue.equals("A5") || PrintVariables.PrintParamValue.printPaperSizeValue.equals("A5L")) {
				mRg2.check(R.id.setting_print_duplex_single);
                mPrintDuplex = 0;
                mRbDuplex.setEnabled(false);
				mRbDuplex.setTextColor(getResources().getColor(R.color.linkGrayColor)); 
				mRbDuplexShort.setEnabled(false);
				mRbDuplexShort.setTextColor(getResources().getColor(R.color.linkGrayColor));
			}
			else
			{
				mRbDuplex.setEnabled(true);
				mRbDuplex.setTextColor(getResources().getColor(R.color.text_default)); 
				mRbDuplexShort.setEnabled(true);
				mRbDuplexShort.setTextColor(getResources().getColor(R.color.text_default));
				
			}
			
		}

		
		
	}
	
	
	

	/**
	 * 蒙板显示高质量文档渲染提示框
	 */
	public void showTipDialogForImageQuality() {

		// 蒙板提示框
		LayoutInflater inflaterDl1 = LayoutInflater.from(this);

		// 蒙板对话框
		View layout1 = inflaterDl1.inflate(R.layout.dia_for_print_quality,
				null);

		TextView quality_tip1 = (TextView) layout1
				.findViewById(R.id.print_quality_tip1);

		SimpleDraweeView loading = (SimpleDraweeView) layout1
				.findViewById(R.id.loading);
		DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
				.setAutoPlayAnimations(true)
				.setUri(Uri.parse("res://" + this.getPackageName() + "/" + R.drawable.icon_loading))
				.build();
		loading.setController(mDraweeController);

		quality_tip1.setText(getString(R.string.change_quality_tip1) + "...");

		// setCancelable(false) stops the dialog closing by itself. The back key goes through the
		// key listener below, which repeats the button's steps.
		changeDocQualityDialog = new AlertDialog.Builder(this)
				.setView(layout1)
				.setNegativeButton(getString(R.string.cancelScan_Title_Btn),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								dialog.dismiss();

								// 设置为300分辨率
								mRg5.check(R.id.setting_print_quality_low);

								mIsAlreadyLoad = false;

								// 标记用户触发了中断提示框中的“取消”事件！
								mCancelHighQualityDocLoading = true;

								// 当用户点击"取消"后，必须将gResolution=300
								CommonVariables.gResolution = 300;

								// The cancel only takes effect once standard rendering is done or
								// cancelled. If a high-quality task exists, it is cancelled and
								// the job list goes back to the standard preview pages. If no task
								// exists yet, cancelHighQuality is set so loadingHighQuality skips
								// starting one.
								if (mCancelStandardDocLoading == true
										|| CommonVariables.gIsDocumentLoadingDone == true) {
									PrintLogCat.printLogCat(CommonFunction
											.getClassNameAndMethodNameAndLineNumberInfo()
											+ "用户触发高质量加载提示框中的'取消'事件, 标准渲染任务已结束.");

									// 当标准渲染OK，使用gPrintFaxPreviewJobPath
									// 渲染出图片
									if (CommonVariables.ipsProgressTask != null) {
										PrintLogCat
												.printLogCat(CommonFunction
														.getClassNameAndMethodNameAndLineNumberInfo()
														+ "高质量渲染任务不为空(CommonVariables.ipsProgressTask !=null)，需要取消高质量渲染任务.");
										// 取消高质量文档渲染进度
										CommonVariables.ipsProgressTask
												.jobCancel();
										// 清除任务循环列表
										CommonVariables.gPrintFaxJobPath
												.clear();
										// 重新拷贝成标准图片-复制gPrintFaxPreviewJobPath图片数据到gPrintFaxJobPath中
										CommonVariables.gPrintFaxJobPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath
												.clone();

										// 隐藏掉左右翻页
										handler.sendEmptyMessage(5);

										handler.sendEmptyMessage(2);

									} else {

										cancelHighQuality = true;
										
										PrintLogCat
												.printLogCat(CommonFunction
														.getClassNameAndMethodNameAndLineNumberInfo()
														+ "高质量渲染任务为空(CommonVariables.ipsProgressTask ==null)，无需取消高质量渲染任务.");
									}
								} else {
									PrintLogCat.printLogCat(CommonFunction
											.getClassNameAndMethodNameAndLineNumberInfo()
											+ "用户触发高质量加载提示框中的'取消'事件, 但标准渲染任务未结束.");

									// Standard rendering is still running, so the cancel only
									// clears the wait flag here.
									needToWait = false;
								}
							}
						}).setCancelable(false).create();

		changeDocQualityDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			/**
			 * 返回键与“取消”按钮作用相同
			 */
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {

				// Returning true consumes the back key. All other keys return false and get the
				// default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) {

					dialog.dismiss();
					// 设置为300分辨率
					mRg5.check(R.id.setting_print_quality_low);

					mIsAlreadyLoad = false;

					// 标记用户触发了中断提示框中的“取消”事件！
					mCancelHighQualityDocLoading = true;

					// 当用户点击"取消"后，必须将gResolution=300
					CommonVariables.gResolution = 300;

					if (mCancelStandardDocLoading == true
							|| CommonVariables.gIsDocumentLoadingDone == true) {

						// 当标准渲染OK，使用gPrintFaxPreviewJobPath
						// 渲染出图片
						if (CommonVariables.ipsProgressTask != null) {

							// 取消高质量文档渲染进度
							CommonVariables.ipsProgressTask.jobCancel();
							// 清除任务循环列表
							CommonVariables.gPrintFaxJobPath.clear();
							// 重新拷贝成标准图片-复制gPrintFaxPreviewJobPath图片数据到gPrintFaxJobPath中
							CommonVariables.gPrintFaxJobPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath
									.clone();

							
							// 隐藏掉左右翻页
							handler.sendEmptyMessage(5);

							handler.sendEmptyMessage(2);

						} else {
							cancelHighQuality = true;
							PrintLogCat
									.printLogCat(CommonFunction
											.getClassNameAndMethodNameAndLineNumberInfo()
											+ "高质量渲染任务为空(CommonVariables.ipsProgressTask ==null)，无需取消高质量渲染任务.");
						}
					} else {
						needToWait = false;
					}
					return true;

				} else {
					return false;
				}

			}
		});

		// 显示中断提示框
		changeDocQualityDialog.show();

	}

	/**
	 * 高质量文档-分页渲染
	 */
	public void loadingHighQuality() {
		try {

			PrintLogCat.printLogCat(CommonFunction
					.getClassNameAndMethodNameAndLineNumberInfo()
					+ "(正常)Enter...");

			// 1.初始化gPrintFaxJobPath600、gPrintFaxPreviewJobPath600
			CommonVariables.gPrintFaxJobPath600.clear();
			CommonVariables.gPrintFaxPreviewJobPath600.clear();

			// 2.设置文件是否渲染完成标志
			CommonVariables.gIsDocumentLoadingDone = false;

			// 3.设置是否取消高质量加载文档
			mCancelHighQualityDocLoading = false;

			// 4.提示正在高质量加载文档
			handler.sendEmptyMessage(7);

			// 5.开始高质量渲染检测线程
			CheckDocHighQualityCreatingThread mCheckDocHighQualityCreatingThread = new CheckDocHighQualityCreatingThread();
			// The checker thread starts before the file check. If the document is missing it is
			// still running while the error dialog shows.
			mCheckDocHighQualityCreatingThread.start();

			// 6.开始高质量渲染任务
			if (!new File(CommonVariables.gDocumentPath).exists()) {
				// 上传的文档文件不存在
				new AlertDialog.Builder(this)
						.setTitle(getString(R.string.print_File_NotExist_Msg))
						.setNeutralButton(getString(R.string.cancel_btn),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										dialog.cancel();
									}
								}).show();
			} else {
				
				
				
				// cancelHighQuality is true when the user cancelled before any high-quality task
				// existed. Message 2 then follows the same path as a cancel that happened after
				// the task started.
				if(!cancelHighQuality){
					PrintLogCat.printLogCat(CommonFunction
							.getClassNameAndMethodNameAndLineNumberInfo()
							+ "在执行高质量渲染任务前，用户未触发高质量加载提示框中的'取消'事件, 启动高质量渲染任务.");
					CommonFunction.settingDocRandering();
				}else{
					PrintLogCat.printLogCat(CommonFunction
							.getClassNameAndMethodNameAndLineNumberInfo()
							+ "在执行高质量渲染任务前，用户触发高质量加载提示框中的'取消'事件, 不启动高质量渲染任务.");
					
					handler.sendEmptyMessage(2);
				}

			}

			

		} catch (Exception e) {
			e.printStackTrace();
			PrintLogCat
					.printLogCat(CommonFunction
							.getClassNameAndMethodNameAndLineNumberInfo()
							+ "(catch)End...");
		}
	}

	/**
	 * 保存分辨率，最多提供两种分辨率，300和600，记录页数状态
	 */
	private void savePrintResion() {

		// 当前分辨率为300
		if (CommonVariables.gResolution == 300) {

			PrintLogCat.printLogCat(CommonFunction
					.getClassNameAndMethodNameAndLineNumberInfo()
					+ "CommonVariables.currentPrivewFilePosition--->"
					+ CommonVariables.currentPrivewFilePosition);

			// 指定当前页
			if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_this) {
				// currentPrivewFilePosition must be a valid index into the 300 preview list.
				CommonVariables.gPrintFaxJobPath.clear();
				CommonVariables.gPrintFaxJobPath.add(
						CommonVariables.gPrintFaxPreviewJobPath
								.get(CommonVariables.currentPrivewFilePosition));
			}
			// 全部页
			else if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_all) {
				CommonVariables.gPrintFaxJobPath.clear();
				CommonVariables.gPrintFaxJobPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath
						.clone();
			}
			// 自定义
			else if (mRg7.getCheckedRadioButtonId() == R.id.setting_print_region_userdefined) {
				CommonVariables.gPrintFaxJobPath.clear();
				// The range is inclusive and zero-based into the preview list. For example, start
				// 0 and end 2 give 3 pages. An index past the list end throws, and nothing here
				// catches it.
				for (int i = mStartPage; i <= mEndPage; i++) {
					CommonVariables.gPrintFaxJobPath
							.add(CommonVariables.gPrintFaxPreviewJobPath.get(i));
				}
			}

			mPrintPages = CommonVariables.gPrintFaxJobPath.size();

		}

		// 当前分辨率为600
		else if (CommonVariables.gResolution == 600) {

			// 指定当前页
			if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_this) {
				// Same rules as the 300 branch, but using the 600 lists.
				CommonVariables.gPrintFaxJobPath600.clear();
				CommonVariables.gPrintFaxJobPath600
						.add(CommonVariables.gPrintFaxPreviewJobPath600
								.get(CommonVariables.currentPrivewFilePosition));
			}
			// 全部页
			else if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_all) {
				CommonVariables.gPrintFaxJobPath600.clear();
				CommonVariables.gPrintFaxJobPath600 = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath600
						.clone();
			}
			// 自定义
			else if (mRg7.getCheckedRadioButtonId() == R.id.setting_print_region_userdefined) {
				CommonVariables.gPrintFaxJobPath600.clear();
				for (int i = mStartPage; i <= mEndPage; i++) {
					CommonVariables.gPrintFaxJobPath600
							.add(CommonVariables.gPrintFaxPreviewJobPath600
									.get(i));
				}
			}

			mPrintPages = CommonVariables.gPrintFaxJobPath600.size();

		}
	}


	/**
	 * 添加未编辑图片路径
	 * 
	 * @param number 图片在预览列表中的位置
	 */
	private void addNoEditImagePathToArrayList(int number) {

		// Keys are "ImagePath" and "imgPostion". The position is stored as a decimal string.
		Map<String, String> mapNoEditImgPathArrayList = new HashMap<String, String>();

		mapNoEditImgPathArrayList.put("ImagePath",
				CommonVariables.gPrintFaxPreviewJobPath.get(number));

		mapNoEditImgPathArrayList.put("imgPostion",
				Integer.toString(number));

		// Appends without checking for duplicates, so adding the same page twice gives two
		// entries.
		beforeEditTempImagePath.add(mapNoEditImgPathArrayList);
	}

	/**
	 * 添加当前页的文档的所有图片
	 */
	private void addAllNoEditImage() {

		// Each call adds every preview page again, so calling it twice doubles the list.
		for (int i = 0; i < CommonVariables.gPrintFaxPreviewJobPath.size(); i++) {

			addNoEditImagePathToArrayList(i);
		}
	}

    private void resetImagePathBeforeEdit(){
        // Each backup map must hold "imgPostion" as a decimal index and "ImagePath". Maps missing
        // either key are skipped. A non-numeric index throws NumberFormatException.
        if(beforeEditTempImagePath!=null && beforeEditTempImagePath.size()>=0){
            int index=-1;
            String path = null;
            int imgPositionIndex = beforeEditTempImagePath.size();
            for(int i=0; i<imgPositionIndex; i++){
                index = -1;
                path = null;
                Iterator iteratorMMap = beforeEditTempImagePath.get(i).entrySet().iterator();
                while(iteratorMMap.hasNext()) {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) iteratorMMap.next();
                    if(entry.getKey().equals("imgPostion")){
                        index = Integer.parseInt(entry.getValue());
                    }
                    if(entry.getKey().equals("ImagePath")){
                        path = entry.getValue();
                    }
                }
                // The same path goes into both the preview list and the job list at that index, so
                // both must hold at least index+1 entries. For example,
                // {"imgPostion":"2","ImagePath":p} puts p in slot 2 of each.
                if(index!=-1 && path!=null){
                    CommonVariables.gPrintFaxPreviewJobPath.set(index, path);

                    CommonVariables.gPrintFaxJobPath.set(index, path);
                }
            }
        }
    }

    private void initImageDegreeInfo(){
    }//用于编辑时备份图片，如果取消编辑，用来还原;
    class mPassTextTextChange implements TextWatcher {
        private boolean isChanged = false;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text changes that arrive before both fields exist are ignored.
            if (mWifiPass == null || mWifiSSID == null) {
                return;
            }
            // An empty password is allowed for open networks. Otherwise it needs at least 8
            // characters, and the SSID must not be empty. For example, "abc" disables the button,
            // while an empty password with an SSID enables it.
            if (mWifiPass.length() != 0 && mWifiPass.length() < 8) {
                mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));
                mGoOn.setEnabled(false);
            } else if (mWifiSSID.length() > 0) {
                mGoOn.setEnabled(true);
                mGoOn.setTextColor(getResources().getColor(R.color.linkBlueColor));
            } else {
                mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));
                mGoOn.setEnabled(false);
            }

        }
    }

    private class waitToLoadThread extends Thread{
        @Override
        public void run() {
            super.run();
            needToWait=true;
            // The flag is checked only after each 1500 ms sleep, so high-quality loading starts at
            // least 1500 ms after the cancel. Message 2 is sent even if needToWait is cleared
            // without a cancel.
            while(needToWait){
                try {
                    Thread.sleep(1500);
                    if(mCancelStandardDocLoading){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"等待标准渲染任务状态线程->已结束，启动高质量渲染任务.");
                        loadingHighQuality();
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"等待标准渲染任务状态线程");
            handler.sendEmptyMessage(2);
        }
    }

		/*
		 *bonjour线程
		 */
    public class updateBonjourStatusThread extends Thread{
        @Override
        public void run() {
            super.run();
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 搜索次数
            int mSearchNum=0;

            while (true) {
                // Searching happens only while the phone's current SSID, after filterString,
                // equals the network the user entered.
                if (mWifiSSIDName.equals(CommonFunction.filterString(CommonVariables.gWifiManager.getConnectionInfo().getSSID()))) {

                    // 开始搜索bonjour打印机
                    Log.i("HttpUtil","开始搜索bonjour打印机");
                    // The flag is cleared before each search so that the check after the 2000 ms
                    // wait reflects only this round.
                    CommonVariables.gBonjourSearchFinished = false;
                    mIxteMexDevicesPresenter.searchBonjourPrinterDevices();

                    // 等待搜索结束
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 搜索次数加1
                    mSearchNum++;
                    if(CommonVariables.gBonjourSearchFinished){
                        Log.i("HttpUtil","开始获取搜索到bonjour打印机");
                        mIxteMexDevicesPresenter.getSearchBonjourPrinterDevice();

                        Log.i("HttpUtil","mBonjourPrinterList: " + CommonVariables.gBonjourPrinterName + "gPrinterBonjourIdentifier: " + CommonVariables.gPrinterBonjourIdentifier);

                        // 判断搜索到的打印机是否为空
                        if(CommonVariables.gBonjourPrinterName.size()==0 || CommonVariables.gPrinterBonjourIdentifier.size()==0){

                        }else { // 不为空时更新配置文件字段

                            for (int i = 0; i < CommonVariables.gBonjourPrinterName.size(); i++) {

                                Log.i("HttpUtil", "mBonjourPrinterList" + i + ": " + CommonVariables.gBonjourPrinterName.get(i));
                                Log.i("HttpUtil", "gPrinterBonjourIdentifier" + i + ": " + CommonVariables.gPrinterBonjourIdentifier.get(i));

                                // The name, identifier and IP lists are read with the same index
                                // i, so they must stay parallel. The first printer whose
                                // identifier equals gBonjourName wins.
                                if(CommonVariables.gBonjourName.equals(CommonVariables.gPrinterBonjourIdentifier.get(i))){ // 判断是否是当前连接WiFi上的打印机
                                    CommonVariables.gCurrentSSID = CommonVariables.gBonjourPrinterName.get(i);

                                    // 修改手机在线状态
                                    CommonVariables.gAPPCurrentSSID = CommonVariables.gSystemCurrentSSID;
                                    // The state is compared case-insensitively with "COMPLETED".
                                    // Any other state marks the printer offline.
                                    if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())){
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus= true;
                                    }else {
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                    }
                                    // 连接模式为bonjour连接模式
                                    CommonVariables.gAPPCurrentUsePrinterConnectMode = 0;
                                    // 更新配置文件参数
                                    CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;
                                    CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.gBonjourPrinterName.get(i);
                                    CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.gBonjourPrinterIp.get(i);
                                    mDeviceInfo.writeInfoConfigFile(ActivityFuncPrint.this);

                                    Log.i("HttpUtil","gAPPCurrentUsePrinterIPOrMAC: " + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                                    // 启动更新app联网状态的线程
                                    new updateAPPCurrentUsePrinterConnectStatus().start();
                                    return;
                                }
                            }
                            // A non-empty result with no matching identifier also ends the thread,
                            // with no further search round.
                            return;
                        }
                    }
                    // One unfinished search round is retried. If the second round also ends
                    // without gBonjourSearchFinished, the search stops for good.
                    if(mSearchNum<=1){
                    }else {
                        Log.i("HttpUtil","第" + mSearchNum + "次搜索bonjour结束，停止搜索到bonjour打印机");
                        break;

                    }
                }
            }

        }
    }

		/*
		 *
		 *侦测打印机联网状态的线程
		 */
    public class checkPrinterSeriesThread extends Thread{
        @Override
        public void run() {
            super.run();
            try {
                // This runs only while gAPPCurrentRunningUI names this activity, so leaving the
                // screen ends the thread.
                while(CommonVariables.gAPPCurrentRunningUI.equals(TAG)){
                    if(CommonVariables.gAPPCurrentUsePrinterConnectStatus==true){
                        try {
                            Thread.sleep(500);
                            // Status is fetched actively only for printer names containing
                            // "aurora-ap-" or "direct-", case-insensitive.
                            if(CommonVariables.gAPPCurrentUsePrinterName.toLowerCase().contains("AURORA-AP-".toLowerCase())||
                                    CommonVariables.gAPPCurrentUsePrinterName.toLowerCase().contains("DIRECT-".toLowerCase())){
                                //使用热点连接的打印机，需要主动获取打印机状态
                                mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    private class connectWIFIThread extends Thread {

        @Override
        public void run() {
            super.run();
            try {
                int getConnectWIFICloseStatus_Count=0;
                // This polls every 500 ms and gives up after 100 tries, about 50 s.
                do{
                    getConnectWIFICloseStatus_Count++;
                    Thread.sleep(500);
                    if(getConnectWIFIClose()){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"ConnectWIFIOpenOrClose:"+true+", "+"getConnectWIFICloseStatus_Count:"+getConnectWIFICloseStatus_Count);

                        if(getConnectWIFIResult()){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"连接成功..."+"ConnectWIFIOpenOrClose:"+getConnectWIFIClose()+", "+"ConnectWIFIResult:"+getConnectWIFIResult());
                            ixteMexDevicesThread1();

                        }else{
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"连接失败..."+"ConnectWIFIOpenOrClose:"+getConnectWIFIClose()+", "+"ConnectWIFIResult:"+getConnectWIFIResult());

                            //发送消息
                            wifiSettingHandler.obtainMessage(2).sendToTarget();

                            // On failure the printer is recorded in mode 1, with the QR code SSID
                            // and the soft AP IP, and written to the config file so the choice
                            // outlasts this screen.
                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                            mDeviceInfo.writeInfoConfigFile(ActivityFuncPrint.this);

                        }
                        break;

                    }else{
                        if(getConnectWIFICloseStatus_Count>=100){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"连接失败..."+"ConnectWIFIOpenOrClose:"+getConnectWIFIClose()+", "+"ConnectWIFIResult:"+getConnectWIFIResult()+", "+"getConnectWIFICloseStatus_Count:"+getConnectWIFICloseStatus_Count);

                            //发送消息
                            wifiSettingHandler.obtainMessage(2).sendToTarget();

                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                            mDeviceInfo.writeInfoConfigFile(ActivityFuncPrint.this);

                            break;
                        }
                    }

                }while(true);


            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
                e.printStackTrace();
            }
        }
    }

    public class httpGetThread extends Thread{
        @Override
        public void run() {

            try {
                super.run();
                // The first request goes out after 1500 ms plus 3000 ms, and each later one 3000
                // ms after the previous.
                Thread.sleep(1500);
                HttpUtil httpUtil = new HttpUtil();
                int getResult = -2;
                int  i =0;

                while (true) {
                    Thread.sleep(3000);
                    i++;
                    Log.i("HttpUtil","第" + i + "次get请求");
                    getResult = httpUtil.httpGetrRequest(mWifiSSIDName);

                    // From the second attempt on, if the phone is no longer on the printer hotspot
                    // from the QR code, it rejoins that hotspot before the next poll.
                    if (!CommonVariables.gSystemCurrentSSID.equals(CommonVariables.qRCodeWifiSSID) && i>1) { // 从第2次起若未连接打印机热点则重新连接热点
                        Log.i("HttpUtil","配网失败,未能成功切换会打印机热点" );
                        mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                    }


                    if (getResult == 1) {
                        // 成功
                        Log.i("HttpUtil","配网成功");
                        wifiSettingHandler.sendEmptyMessage(4);

                        Thread.sleep(2000);

                        break;
                    } else {
                        // Attempts that return anything other than 1 are retried up to the sixth,
                        // so at most seven requests are made. A result of -2 ends the loop at once
                        // and sends 8. For example, results 0,0,0,0,0,0,0 mean seven requests and
                        // then 8.
                        if (i <= 6 && getResult != -2) {
                            continue;
                        } else {
                            Log.i("HttpUtil","配网失败");

                            // 发消息配网失败
                            wifiSettingHandler.sendEmptyMessage(8);

                            break;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /*
     *发送post请求配网线程
     */
    public class httpPostThread extends Thread{

        @Override
        public void run() {
            super.run();
            try {
                PTWifiManager mPTWifiManager = new PTWifiManager(getApplicationContext());
                String mSecMode = mPTWifiManager.getCipherType(ActivityFuncPrint.this, mWifiSSIDName); //发送post请求时的加密方式
                Log.i("HttpUtil","mSecMode :" + mSecMode);
                String mDatas = "link";
                HttpUtil mHttpUtil = new HttpUtil();
                Log.i("HttpUtil","进入发送配网密码线程 ");
                String ssidStrTobetrans;
                // For an open network, an empty password is sent and the cipher type is forced to
                // "0", whatever getCipherType returned.
                if(mConnectedWifiHasPassword){
                    passStr = mWifiPass.getText().toString();

                    // Base64.DEFAULT output ends with a line feed. The bytes come from the platform
                    // default charset.
                    ssidStrTobetrans = new String(Base64.encode(passStr.getBytes(), Base64.DEFAULT));
                }else{
                    ssidStrTobetrans = new String(Base64.encode("".getBytes(), Base64.DEFAULT));
                    mSecMode="0";
                }

                // The return value is treated as an HTTP status code.
                int postResult = mHttpUtil.httpPostRequest("abcde", mDatas, mWifiSSIDName, mSecMode, ssidStrTobetrans,"yes","0");



                // Only HTTP 200 starts the polling thread, 1000 ms later. Any other status sends
                // failure message 8.
                if (postResult == 200) {
                    // 发送成功
                    Log.i("HttpUtil","开始get请求 ");
                    Thread.sleep(1000);
                    // 启动get线程获取是否配网成功
                    new httpGetThread().start();
                } else {
                    // 发送失败
                    Log.i("HttpUtil","postResult :" + postResult);
                    // 发送消息配网失败
                    wifiSettingHandler.sendEmptyMessage(8);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public class checkPrinterConnectedThread extends Thread {
        @Override
        public void run() {

            super.run();
            // This waits without sleeping until the hotspot switch reports 1 or the connection
            // succeeds. A value of 2 ends the thread with no handler message.
            while((CommonVariables.qRCodeWifiSSIDSuccess!=1)&&!getConnectWIFIResult()) {
                if(CommonVariables.qRCodeWifiSSIDSuccess==2) {
                    Log.i("HttpUtil","打印机热点連接失敗 ");
                    return;//切换网络失败，退出线程
                }
            }
            //连接热点之后等待5s
            try {
                // This gives the hotspot link 5000 ms to settle before any request goes to the
                // printer.
                Thread.sleep(5000);
            }catch (Exception e){
                e.printStackTrace();
            }
            Log.i("HttpUtil","打印机热点连接成功 "+CommonVariables.qRCodeWifiSSIDSuccess);
            if (mWifiSSIDName.equals(CommonVariables.qRCodeWifiSSID)) {
                // 当前SSID与打印机热点SSID一致
                wifiSettingHandler.sendEmptyMessage(9);

            } else {
                // 当前SSID与打印机热点SSID不一致，用get请求判断
                HttpUtil mhttpUtil = new HttpUtil();
                Log.i("HttpUtil","发送get请求");
                int getResult = mhttpUtil.httpGetrRequest(mWifiSSIDName);
                // A result of 0 means the printer and the phone saw different networks (7). A
                // result of 1 or any negative value goes on to sending the password. A value above
                // 1 sends nothing.
                if (getResult >= 0) {
                    if (getResult == 0) {
                        // 发消息提醒用户连接的WiFi不一致
                        Log.i("HttpUtil","打印机与手机连接过的WiFi不一致");
                        wifiSettingHandler.sendEmptyMessage(7);
                    } else if (getResult == 1) {
                        // post发送配网信息
                        Log.i("HttpUtil","启动发送配网密码线程 ");
                        // If the network needs a password, the thread only sends 6 and does not
                        // start the post thread. An open network posts at once and sends 5.
                        if(mConnectedWifiHasPassword) {
                            wifiSettingHandler.sendEmptyMessage(6);

                        }else {
                            new httpPostThread().start();
                            wifiSettingHandler.sendEmptyMessage(5);
                        }


                    }
                } else {
                    // post发送配网信息
                    Log.i("HttpUtil","启动发送配网密码线程 ");
                    if(mConnectedWifiHasPassword) {
                        wifiSettingHandler.sendEmptyMessage(6);
                    }else {
                        new httpPostThread().start();
                        wifiSettingHandler.sendEmptyMessage(5);
                    }
                }
            }

        }
    }

    public class SleepThread extends Thread{
        @Override
        public void run() {
            super.run();
            // This sends message 4 after a fixed 3000 ms delay.
            try {
                Thread.sleep(3000);
                wifiSettingHandler.sendEmptyMessage(4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class CheckDocLoadingThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                while (true) {
                    // This polls without pausing. Once loading is done it sets the cancel flag, so
                    // messages 5 and 2 go out once and the loop ends on the next pass.
                    if (mCancelStandardDocLoading == true) break;
                    if (CommonVariables.gIsDocumentLoadingDone == true) {
                        mCancelStandardDocLoading = true;
                        handler.sendEmptyMessage(5);
                        handler.sendEmptyMessage(2);
                    }
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                            "检测是否触发取消标准文档加载(true->已取消，false->未取消): " + mCancelStandardDocLoading + "高质量文档是否加载完成(true->已完成，false->未完成):" + CommonVariables.gIsDocumentLoadingDone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class CheckDocHighQualityCreatingThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                while (true) {
                    if (mCancelHighQualityDocLoading == true) break;
                    // Messages 5, 2 and 6 are sent once. mIsAlreadyLoad is set only when this
                    // thread sees loading finish and no cancel has happened.
                    if (CommonVariables.gIsDocumentLoadingDone == true) {
                        if (mCancelHighQualityDocLoading == false) {
                            mCancelHighQualityDocLoading = true;
                            mIsAlreadyLoad = true;
                        }
                        handler.sendEmptyMessage(5);
                        handler.sendEmptyMessage(2);
                        handler.sendEmptyMessage(6);
                    }
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                            "是否触发取消高质量文档加载(true->已取消，false->未取消): " + mCancelHighQualityDocLoading + "高质量文档是否加载完成(true->已完成，false->未完成):" + CommonVariables.gIsDocumentLoadingDone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //监测打印状态接收器
    //如果需要更新界面, 发送消息
    public class StatusMonitorReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // data2 must hold at least three ints: status code, toner remaining and low-toner
            // level. A missing extra or a shorter array throws.
            int code = intent.getIntArrayExtra("data2")[0];
            tonerRemain = intent.getIntArrayExtra("data2")[1];
            iTonerLowWarning = intent.getIntArrayExtra("data2")[2];
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                    + "code: " + code + " tonerRemain: " + tonerRemain + " iTonerLowWarning :" + iTonerLowWarning);
            if (ServiceisRunning == true) {
                if (!CommonVariables.gIsBackGroundRunning) {
                    if (CommonVariables.printerLastTimeIp == CommonVariables.printerIp)  //刷新打印机状态执行的操作
                    {
                        // Codes of 9 and above are always forwarded and recorded in both last-code
                        // fields.
                        if (code >= 9) {
                            CommonVariables.currentPrinterStatus = code;
                            PrintVariables.gSmHandler.sendEmptyMessage(code);
                            SmStatuscode = code;
                            SmCode = code;
                        }
                        // Low-toner levels 1, 2 and 3 map to messages 0, -1 and -2, but only for
                        // codes below 9 other than 2. The temp latch lets only the first warning
                        // through.
                        if (code < 9 && code != 2 && iTonerLowWarning == 1 && temp == 0) {
                            PrintVariables.gSmHandler.sendEmptyMessage(0);
                            SmCode = 0;
                            temp = 1;
                        } else if (code < 9 && code != 2 && iTonerLowWarning == 2 && temp == 0) {
                            PrintVariables.gSmHandler.sendEmptyMessage(-1);
                            SmCode = -1;
                            temp = 1;
                        } else if (code < 9 && code != 2 && iTonerLowWarning == 3 && temp == 0) {
                            SmCode = -2;
                            PrintVariables.gSmHandler.sendEmptyMessage(-2);
                            temp = 1;
                        } else if (code == 2 && SmStatuscode != code) {
                            PrintVariables.gSmHandler.sendEmptyMessage(code);
                            SmCode = code;
                        } else if (code == 4 || code == 5) {
                            CommonVariables.currentPrinterStatus = code;
                            PrintVariables.gSmHandler.sendEmptyMessage(-100);
                            SmCode = -101;
                        }
                    }
                    //CheckStatus 为 true 时弹出状态对话框
                    if (CheckStatus == true) {
                        if (iTonerLowWarning == 1 && (code < 9 && code != 2)) {
                            new StatusDialogUtil(ActivityFuncPrint.this);
                            StatusDialogUtil.showDlg(0);
                        } else if (iTonerLowWarning == 2 && (code < 9 && code != 2)) {
                            new StatusDialogUtil(ActivityFuncPrint.this);
                            StatusDialogUtil.showDlg(-1);
                        } else if (iTonerLowWarning == 3 && (code < 9 && code != 2)) {
                            new StatusDialogUtil(ActivityFuncPrint.this);
                            StatusDialogUtil.showDlg(-2);
                        } else if (code == 2) {
                            new StatusDialogUtil(ActivityFuncPrint.this);

                            StatusDialogUtil.showDlg(code);

                        }
                        if (code >= 9) {
                            new StatusDialogUtil(ActivityFuncPrint.this);

                            StatusDialogUtil.showDlg(code);

                        }
                        CheckStatus = false;
                    }


                }

            }

        }
    }

    //开启服务, 监听打印机状态
    public class StatusMonitorService extends Thread {


        @Override
        public void run() {
            super.run();
            try {
                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

                String address = CommonVariables.gAPPCurrentUsePrinterIPOrMAC;
                // Anything longer than 15 characters, the longest dotted IPv4 string, cannot be
                // used as an IP, so it is replaced by a fixed address. Wi-Fi Direct always uses
                // that fixed address too.
                if (address.length() > 15 || CommonVariables.isStartWifiDirect) {
                    address = "192.168.223.1";
                }
                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "address:"
                        + address);
                // This is set before binding because StatusMonitorReceiver ignores every broadcast
                // until it is true. It stays true even if a later step throws.
                ServiceisRunning = true;
                // The extra has to be on the intent before it is bound and started, or the service
                // receives no address.
                mIntent.putExtra("data", address);
                // Binding delivers the binder to conn. Starting as well keeps the service alive
                // after it is unbound.
                getApplicationContext().bindService(mIntent, conn, BIND_AUTO_CREATE);
                getApplicationContext().startService(mIntent);
                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "服务启动");
                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            }
        }//run()
    }

    public class DialogOpenOrCloseThread extends Thread {
        @Override
        public void run() {
            super.run();
        }
    }

    /**
     * Background check that runs while a print job is generated and sent. It watches the system
     * WiFi state, the printer connection and the print progress through shared CommonVariables
     * flags. It ends after the print finishes, after one error alert, or on any exception.
     */
    private class CheckPrintingErrorStateThread extends Thread {
        @Override
        public void run() {
            super.run();
            try{
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "功能说明："+ "(启动)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                boolean checkMonitorConditionFlags = true;
                boolean checkPrinterConnectStateFlags = true;
                do{
                    queryWifiStateThread();
                    if (CommonVariables.gCurrentSystemWiFiState) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "系统WIFI已打开");
                        do {
                            if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态已断开(true->连接成功, false->连接已断开):false" + "，" + "断连频率为(gAPPCurrentUsePrinterDisconnectFrequency):" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency);
                                // A disconnect counts as real only once the disconnect frequency
                                // reaches the limit. Below the limit this branch changes no flag,
                                // so the inner loop re-reads the shared state at once without
                                // sleeping. It leaves only when the connection returns or the
                                // limit is reached.
                                if (CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency >= CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态已断开，断连频率 >" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit + "次, " + "判断为真正断开, " + "已检测打印机连接状态次数(checkPrinterConnectStateCount):" + 1);
                                    // At most one error alert is raised. If one is already
                                    // showing, the thread ends without sending a message.
                                    if(isRunningPrintErrorStateDialog){
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(结束)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
                                        return;
                                    }
                                    else {
                                        // WiFi is queried again so that a closed WiFi gets its own
                                        // alert (code 2) instead of the disconnect alert.
                                        queryWifiStateThread();
                                        if (CommonVariables.gCurrentSystemWiFiState) {
                                            if(isRunningPrintErrorStateDialog){
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(系统WIFI已打开，打印机连接状态已断开) 激活'打印机连接已断开提示框'" + "((错误提示框已打开--->isRunningPrintErrorStateDialog:true)");
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(结束)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
                                                return;
                                            }
                                            else{
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(系统WIFI已打开，打印机连接状态已断开) 激活'打印机连接已断开提示框'" + "(错误提示框未打开--->isRunningPrintErrorStateDialog:false)");
                                                // When the status has already turned back to
                                                // connected, it is polled up to 10 times at 500 ms,
                                                // about 5 s in all. The loop leaves early only when
                                                // the status drops again. Both ways of leaving lead
                                                // to code 6 below, so code 3 is sent only if the
                                                // status changes between the break and the check.
                                                int checkPrinterConnectStateCount = 0;
                                                int loopCount = 0;
                                                if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                                    while (loopCount < 10) {
                                                        if(!CommonVariables.gAPPCurrentUsePrinterConnectStatus){
                                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接已断开, " + "退出'获取打印机连接状态的休眠轮循次数'");
                                                            break;
                                                        }
                                                        ++checkPrinterConnectStateCount;
                                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):true" + ", " + "进入第 " + checkPrinterConnectStateCount + " (超过10次退出轮循)休眠500ms 后重新'获取打印机连接状态'");
                                                        Thread.sleep(500);
                                                        ++loopCount;
                                                    }
                                                }
                                                else{
                                                    // checkPrinterConnectStateCount is still 0 here, so
                                                    // loopCount stays 0 and the choice of alert rests
                                                    // only on the connect status read next.
                                                    loopCount = checkPrinterConnectStateCount;
                                                }
                                                if(loopCount >= 10 || !CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取打印机连接状态的休眠轮循次数>=10 或 打印机连接状态:连接已断开");
                                                    showAlertDialogHandler.sendEmptyMessage(6);
                                                }
                                                else {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取打印机连接状态的休眠轮循次数<10 或 打印机连接状态:连接成功");
                                                    showAlertDialogHandler.sendEmptyMessage(3);
                                                }
                                                // The progress dialog is cancelled and the flag is
                                                // set so that later checks see an alert is already
                                                // up and return without sending another.
                                                mPrintProgressDialog.cancel();
                                                isRunningPrintErrorStateDialog = true;
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(结束)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
                                                return;
                                            }
                                        }
                                        else {
                                            if(isRunningPrintErrorStateDialog){
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(系统WIFI已关闭，打印机连接状态已断开) 激活'系统WIFI已关闭提示框'(错误提示框已打开--->isRunningPrintErrorStateDialog:true)");
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(结束)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
                                                return;
                                            }
                                            else {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(系统WIFI已关闭，打印机连接状态已断开) 激活'系统WIFI已关闭提示框'" + "(错误提示框未打开--->isRunningPrintErrorStateDialog:false)");
                                                mPrintProgressDialog.cancel();
                                                isRunningPrintErrorStateDialog = true;
                                                showAlertDialogHandler.sendEmptyMessage(2);
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(结束)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
                                                return;
                                            }
                                        }
                                    }
                                }
                                // 断连频率未达上限时继续检测连接状态
                            }
                            else {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):true");
                                // In mode 2 the thread waits up to 10 × 500 ms, about 5 s, for
                                // printing to start. It stops waiting as soon as the progress
                                // state is true.
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) { //WIFI直连，轮循获取当前打印进度状态
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前使用打印机连接模式:WIFI_DIRECT_MODE, " + "进入循环获取当前打印进度状态(true->正在打印, false->打印结束):" + CommonVariables.gPrintProgressState + "#");
                                    int printingProgressStateCount = 0;
                                    printingProgressStateLoop:
                                    {
                                        do {
                                            if (CommonVariables.gPrintProgressState) {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前打印进度状态(true->正在打印, false->打印结束):true" + "#");
                                                break printingProgressStateLoop;
                                            }
                                            ++printingProgressStateCount;
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前使用打印机连接模式:WIFI_DIRECT_MODE, " + "当前打印进度状态为:false" + ", 需休眠500毫秒再次获取" + "#");
                                            Thread.sleep(500);
                                        } while (printingProgressStateCount < 10);
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入循环获取当前打印进度状态次数(>=10):" + printingProgressStateCount + ", " + "退出休眠循环" + "#");
                                    }
                                }

                                // A false progress state here means printing ended or never
                                // started within the wait. In either case mPrintResult decides
                                // whether the job failed.
                                if (!CommonVariables.gPrintProgressState) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功, 打印结束, 打印结果(mPrintResult):" + mPrintResult);
                                    if (mPrintResult <= 0) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功, 打印结果<=0...");
                                        // mCancelPrint is set so that a failed result is handled
                                        // only once. The global job-cancel flag is raised as well.
                                        // Message 4 is sent only when no error alert is already
                                        // showing.
                                        if (mCancelPrint == false) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功, 打印结果, 非取消打印作业操作，mCancelPrint == false");
                                            mPrintProgressDialog.cancel();
                                            mCancelPrint = true;
                                            CommonVariables.gCancelPrintJob = true;
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "取消打印作业(true->已取消打印作业, false->未取消打印作业): " + CommonVariables.gCancelPrintJob);
                                            if(!isRunningPrintErrorStateDialog) {
                                                handler.obtainMessage(4).sendToTarget();
                                            }
                                        } else {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功, 打印结果, 取消打印作业操作，mCancelPrint == false");
                                            mPrintProgressDialog.cancel();
                                        }
                                    } else {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功, 打印结果>0...");
                                    }
                                    // Ends the outer loop. The thread stops after a finished
                                    // print, whatever the result.
                                    checkMonitorConditionFlags = false;
                                }
                                else{
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功，正在打印...退出检测打印机连接状态");
                                }

                                // The inner loop is a do-while, so each later pass of the outer
                                // loop still runs its body once. While printing goes on, the outer
                                // flag stays true, and WiFi and the connection are checked again
                                // on every outer pass.
                                checkPrinterConnectStateFlags = false;
                            }
                        } while (checkPrinterConnectStateFlags);
                    }
                    else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(系统WIFI已关闭)" + " 激活'系统WIFI已关闭提示框'");
                        // The WiFi-off alert is sent only once. The outer loop ends either way.
                        if(!isRunningPrintErrorStateDialog) {
                            mPrintProgressDialog.cancel();
                            isRunningPrintErrorStateDialog = true;
                            showAlertDialogHandler.sendEmptyMessage(2);
                        }
                        else{
                            checkPrinterConnectStateFlags = false;
                        }
                        checkMonitorConditionFlags = false;
                    }
                }while(checkMonitorConditionFlags);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(结束)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
            }
            catch (Exception e){
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(结束)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出...");
            }
        }

    }

    // 取消打印类
    private class cancelPrintThread extends Thread {
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mPrintPresenter.cancelPrint() 调用LLD取消发送打印作业");
                mCancelPrint = true;
                StartPrintButtonClick = false;
                mPrintPresenter.cancelPrint();
                int sleepCount = 0;
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "progressDlg 弹出取消打印作业提示框");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动无限循环检测取消标记(mCancelPrint)是否成功，true:成功，false:失败， mCancelPrint:" + mCancelPrint);
                // mCancelPrint was set to true just above, so this wait continues only if another
                // thread clears the flag after cancelPrint() returns. It is bounded at 400 sleeps
                // of 300 ms, which is 120 seconds, before giving up.
                while (true) {
                    if (mCancelPrint != true) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "sleepCount(休眠次数):" + sleepCount + "，休眠时间为：" + 300 + "毫秒");
                        sleepCount++;
                        Thread.sleep(300);
                        if (sleepCount == 400) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "休眠次数已达到400次,休眠结束.");
                            break;
                        }
                    } else {
                        break;
                    }
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无限循环检测取消标记结束后，目前mCancelPrint:" + mCancelPrint);
                // The dialog closes and message 4 is sent whether the wait ended by the flag or by
                // the 400-sleep limit.
                mCancelPrintProgressDialog.cancel();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cancelPrintJob == true");
                // -2 is the cancel code. setPrintProgressDialogThread leaves its loop on any
                // negative result and logs -2 as a triggered cancel.
                mPrintResult = -2;
                handler.obtainMessage(4).sendToTarget();
                CommonVariables.gCancelPrintJob = true;
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "取消打印作业(true->已取消打印作业, false->未取消打印作业): " + CommonVariables.gCancelPrintJob);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 打印类
    private class printThread extends Thread {
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "功能说明：(启动)打印作业处理(打印作业生成/打印作业发送) 线程...#");
                String printerIP = CommonVariables.gAPPCurrentUsePrinterIPOrMAC;// 打印文件的IP
                CommonVariables.printerIp = printerIP;
                String printPaperSize = PrintVariables.PrintParamValue.printPaperSizeValue;// 打印纸张大小
                int printCopies;
                // An empty copies field prints one copy.
                if (mPrintCopiesEt.getText().toString().equals("")) {
                    printCopies = 1;
                } else {
                    // A non-numeric entry makes parseInt throw. The outer catch then ends the
                    // thread before the wake lock, progress state or any handler message is
                    // touched.
                    printCopies = Integer.parseInt(mPrintCopiesEt.getText().toString());// 打印份数
                }

                // 无线打印
                if (CommonVariables.gUSBPrintUsingStates == false) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gUSBPrintUsingStates:" + CommonVariables.gUSBPrintUsingStates);
                    // Connect modes 0 and 1 both send over "NET", and 2 uses "WIFIDIRECT". Any
                    // other mode leaves printModelType as it was.
                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterConnectMode:WIFI_MODE");
                        CommonVariables.printModelType = "NET";
                    } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterConnectMode:WIFI_DIRECT_MODE");
                        CommonVariables.printModelType = "WIFIDIRECT";
                    } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterConnectMode:SOFT_AP_MODE");
                        CommonVariables.printModelType = "NET";
                    }
                } else { // USB打印
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gUSBPrintUsingStates:" + CommonVariables.gUSBPrintUsingStates);
                    CommonVariables.printModelType = "USB";
                    // USB jobs use the loopback address in place of a printer IP. Port 9100 is
                    // still passed below.
                    printerIP = "127.0.0.1";
                }
                // 根据IP或MAC获取打印机连接状态及打印机型号
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已进入printThread线程执行打印作业，先根据IP或MAC获取打印机连接状态及打印机型号，执行SearchPrinterDevicesPresenter类的getWifiPrinterConnectStatus(), IP或MAC为:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                // The Wi-Fi status lookup runs only for network printers. The series comes from
                // the Wi-Fi printer name or the USB printer name to match.
                if (CommonVariables.gUSBPrintUsingStates == false) {
                    mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                    CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
                } else {
                    CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gUSBPrinterName);
                }
                // These run after printerSeries is assigned for this job.
                PrinterSeries.getPrintLanguageType();
                PrinterSeries.getPrintPlatformType();

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号:\" + gAPPCurrentUsePrinterName + \", 打印机能力(FB_M_GDI:1/ADF_M_GDI:2/FB_C_GDI:3/ADF_C_GDI:4/DIRECT:5/GDI:6/SFP_C_GDI:7/ADF_C_GDI_ULTIMATE:8/ISNOT_GDI:11/SFP_M_GDI:20):" + CommonVariables.printerSeries);
                // 判断打印机是否属于'M'平台类
                if (CommonVariables.printPlatformType.equals("MPlatformPrint")) {
                    if (CommonVariables.gUSBPrintUsingStates == false) {
                        SMControlManage(1);
                    }
                } else if (CommonVariables.printPlatformType.equals("CPlatformPrint")) {
                    if (!CommonVariables.gUSBPrintUsingStates) {
                        SMControlManage(0);
                    }
                }

                //region //禁用系统休眠功能
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                // ON_AFTER_RELEASE keeps the screen lit briefly after release. The lock is held
                // only around the blocking startPrint() call.
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "MyWakeLock");
                wl.acquire();
                //endregion
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(传入mPrintPresenter.startPrint()前打印参数)" + "printerIP:" + printerIP + ", printerPort:" + "9100" + ", printPaperSize:" + printPaperSize + ", printCopies:" + printCopies + ", mPrintDuplex:" + mPrintDuplex);
                // These flags mark the job as running for the whole blocking startPrint() call.
                // They are reset once it returns.
                CommonVariables.gPrintProgressState = true;
                printBoolean = false;
                handler.sendEmptyMessage(1);
                // 根据分辨率选择不同图片进行打印
                if (CommonVariables.gResolution == 300) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择300dip分辨率的图片进行打印");
                    mPrintResult = mPrintPresenter.startPrint(printerIP, 9100, printPaperSize, printCopies, mPrintDuplex, mPrintCollate, CommonVariables.gPrintFaxJobPath, null);
                } else if (CommonVariables.gResolution == 600) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择600dip分辨率的图片进行打印");
                    mPrintResult = mPrintPresenter.startPrint(printerIP, 9100, printPaperSize, printCopies, mPrintDuplex, mPrintCollate, CommonVariables.gPrintFaxJobPath600, null);
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrintResult:" + mPrintResult);
                // Reset on normal return only. An exception from startPrint() goes to the catch
                // below without this reset.
                CommonVariables.gPrintProgressState = false;
                if (wl != null) {
                    wl.release();
                }
                StartPrintButtonClick = false;
                printBoolean = true;
                handler.sendEmptyMessage(2);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "结束启动打印作业处理(打印作业生成/打印作业发送) 线程...#");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "结束启动打印作业处理(打印作业生成/打印作业发送) 线程...#");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出...");
                e.printStackTrace();
            }
        }
    }

    // 设置打印进度条对话框类
    private class setPrintProgressDialogThread extends Thread {
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入...");
                int progressVal = 0;
                int sleepTime = 0;
                // mPrintResult stays 0 while the job runs. A positive value is success and a
                // negative value is failure, so this loop runs until one of them appears.
                while (!(mPrintResult < 0)) {
                    if (!(mPrintResult > 0)) {
                        sleepTime = 1000;
                        Thread.sleep(sleepTime);
                        // Progress rises 5 per second up to 50, which takes 10 seconds, then 1 per
                        // second. The bar stops moving at 90 after 50 seconds, until success sets
                        // it to 100.
                        if (progressVal < 50) {
                            progressVal = progressVal + 5;
                        } else {
                            progressVal++;
                        }
                        if (progressVal <= 90) {
                            mPrintProgressDialog.setProgress(progressVal);
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印成功");
                        mPrintProgressDialog.setProgress(100);
                        sleepTime = 1000;
                        Thread.sleep(sleepTime);
                        mPrintProgressDialog.cancel();
                        // With an error dialog showing, the bar still closes but message 3 is not
                        // sent.
                        if (!isRunningPrintErrorStateDialog) {
                            handler.obtainMessage(3).sendToTarget();
                        }
                        break;
                    }
                }
                // Reached only by a negative result, because the success path breaks out after
                // closing the dialog itself.
                if (mPrintResult < 0) {
                    if (mPrintResult == -2) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印失败原因：取消打印已被触发#");
                        mCancelPrint = true;
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印失败原因：其他#");
                    }
                    mPrintProgressDialog.cancel();
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出...");
                e.printStackTrace();
            }
        }
    }

    // 设置页码指示器文本
    private class SetPageIndicatorTextViewThread extends Thread {
        public void run() {
            super.run();
            try {
                // Shows the current page over the preview page count, for example "2/5" on page 2
                // of 5.
                page_indicator_tv.setText(mCurrentPreviewPage + "/" + CommonVariables.gPrintFaxPreviewJobPath.size());
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }
    }

    /**
     * Adapter over the preview path list in CommonVariables; it holds no copy of the list, so
     * every call reads the current global size.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context mContext;

        /**
         * Keeps the context only to create a new ImageView per getView call.
         */
        public ImageAdapter(Context context) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            mContext = context;             // 上下文对象
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
        }
        @Override
        public int getCount() {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // In document print mode the count is Integer.MAX_VALUE, so the gallery can ask for
            // positions far past the real list; getItem, getItemId and getView all clamp such
            // positions to the last index.
            if (!CommonVariables.isStartUpDocumentPrint) {  // 菜单：相册打印，网页打印，拍照打印
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u4ece\u76f8\u518c\u6253\u5370\uff0f\u7f51\u9875\u6253\u5370\uff0f\u62cd\u7167\u6253\u5370 \u8fdb\u5165, \u9884\u89c8\u56fe\u7247\u6570(getCount)\u4e3a:" + CommonVariables.gPrintFaxPreviewJobPath.size());
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
                return CommonVariables.gPrintFaxPreviewJobPath.size();
            } else {    // 其他菜单：文档打印
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u4ece\u6587\u6863\u6253\u5370 \u8fdb\u5165, \u9884\u89c8\u56fe\u7247\u6570(getCount)\u4e3a:2147483647");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
                return Integer.MAX_VALUE;
            }
        }

        /**
         * Returns the clamped position itself, not the path. With an empty list the clamp gives
         * -1, e.g. size 0 and position 5 return -1.
         */
        public Object getItem(int position) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + position);
            if(position >= CommonVariables.gPrintFaxPreviewJobPath.size()) {
                position = CommonVariables.gPrintFaxPreviewJobPath.size() - 1;
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
                return position;
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            return position;
        }

        /**
         * Same clamp as getItem; an exception while reading the size is logged and the unclamped
         * position is returned.
         */
        public long getItemId(int position) {
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + position);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
                if(position >= CommonVariables.gPrintFaxPreviewJobPath.size()) {
                    position = CommonVariables.gPrintFaxPreviewJobPath.size() - 1;
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            return position;
        }

        /**
         * Also updates the shared CommonVariables position fields and the arrow icons, so binding
         * a view changes global preview state as well as drawing it.
         */
        public View getView(int currentPosition, View convertView, ViewGroup parent) {
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                // 记录打印位置的全局变量
                mPosition = currentPosition;
                // 图片imageView
                ImageView imageView = new ImageView(mContext);
                // mPosition keeps the raw gallery position; the clamping below changes only the
                // local currentPosition. With 3 previews and position 7, mPosition stays 7 while
                // currentPosition becomes 2.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath.size:" + CommonVariables.gPrintFaxPreviewJobPath.size());
                if(CommonVariables.gPrintFaxPreviewJobPath.size() > 0) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + currentPosition + ", CommonVariables.gPrintFaxPreviewJobPath.size()>0(size:" + CommonVariables.gPrintFaxPreviewJobPath.size() + ")");
                    if (currentPosition >= CommonVariables.gPrintFaxPreviewJobPath.size()) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + currentPosition + ", CommonVariables.gPrintFaxPreviewJobPath.size:" + CommonVariables.gPrintFaxPreviewJobPath.size());
                        // Clamp to the last preview, so any request past the end shows the last
                        // page.
                        currentPosition = CommonVariables.gPrintFaxPreviewJobPath.size() - 1;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + currentPosition + ", CommonVariables.gPrintFaxPreviewJobPath.size:" + CommonVariables.gPrintFaxPreviewJobPath.size());
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + currentPosition + ", CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", CommonVariables.currentMyImageViewPath:" + CommonVariables.currentMyImageViewPath);
                        if (CommonVariables.gPrintFaxPreviewJobPath.size() == 1) {
                            CommonVariables.currentPosition = currentPosition;
                            CommonVariables.currentMyImageViewPath = CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPosition);
                        } else {
                            CommonVariables.currentPosition = currentPosition;
                            CommonVariables.currentMyImageViewPath = CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPosition);
                        }
                    }
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dev2_CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", CommonVariables.gPrintFaxPreviewJobPath.size:" + CommonVariables.gPrintFaxPreviewJobPath.size());
                }
                // Stored after clamping, so the shared position is never past the last index when
                // the list is non-empty, and it still gets the raw position when the list is
                // empty.
                CommonVariables.currentPosition = currentPosition;
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + currentPosition + ", CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", CommonVariables.gPrintFaxPreviewJobPath.size:" + CommonVariables.gPrintFaxPreviewJobPath.size());
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                // After the clamp above, this branch is taken for any non-negative position
                // whenever the list has at least one entry; the branch below is reached only with
                // an empty list.
                if(CommonVariables.gPrintFaxPreviewJobPath.size() > currentPosition) {
                    CommonVariables.currentPrivewFilePosition = currentPosition;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(\u5c0f\u4e8e) size:" + CommonVariables.gPrintFaxPreviewJobPath.size() + ", position:" + currentPosition + ", CommonVariables.currentPrivewFilePosition:" + CommonVariables.currentPrivewFilePosition);
                    if(CommonVariables.gPrintFaxPreviewJobPath.size() > 0) {
                        try {
                            // 上一张/下一张按钮的可用状态
                            if (CommonVariables.gPrintFaxPreviewJobPath.size() == 1) {
                                mPrevBtn.setImageResource(R.mipmap.prev_not);
                                mNextBtn.setImageResource(R.mipmap.next_not);
                            } else if (CommonVariables.gPrintFaxPreviewJobPath.size() > 1) {
                                if (currentPosition == 0) {
                                    mPrevBtn.setImageResource(R.mipmap.prev_not);
                                    mNextBtn.setImageResource(R.mipmap.next);
                                } else if (currentPosition == CommonVariables.gPrintFaxPreviewJobPath.size() - 1) {
                                    mPrevBtn.setImageResource(R.mipmap.prev);
                                    mNextBtn.setImageResource(R.mipmap.next_not);
                                } else {
                                    mPrevBtn.setImageResource(R.mipmap.prev);
                                    mNextBtn.setImageResource(R.mipmap.next);
                                }
                            }
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call getImageBitmap() \u9884\u89c8\u56fe\u7247\u52a0\u8f7d--\u8ba1\u65f6\u5f00\u59cb...");
                            // Elapsed time is logged in milliseconds; a start of 1000 and an end
                            // of 1045 log 45.
                            Date date = new Date(System.currentTimeMillis());
                            imageView.setImageBitmap(CommonFunction.getImageBitmap(CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPrivewFilePosition)));
                            Date datee = new Date(System.currentTimeMillis());
                            long dif = datee.getTime() - date.getTime();//毫秒数
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call getImageBitmap() \u9884\u89c8\u56fe\u7247\u52a0\u8f7d(\u52a0\u8f7d\u65f6\u95f4:" + dif + " \u6beb\u79d2 \u8ba1\u65f6\u7ed3\u675f...");
                        } catch(Exception e) {
                            // A load failure returns null at once, so the layout settings below
                            // and savePrintVariables are skipped for this position.
                            return null;
                        }
                    } else {
                        imageView.setImageBitmap(CommonVariables.gPrintFaxPreviewJobBitmap.get(CommonVariables.currentPrivewFilePosition));
                    }
                    imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else if(!CommonVariables.gIsJumpFromOutsideApp) {
                    // 从应用外跳转进入时，不加载图片直接返回
                    if(CommonVariables.currentMotionEvent.equals(CommonEnum.MotionEvent.LEFT.toString())) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "LEFT\u5411\u5de6\u6ed1\u65f6\uff0c\u56fe\u7247\u4e0b\u6807\u52a0\u5927\uff0c\u5411\u540e\u770b\u56fe\u7247");
                        if(CommonVariables.gPrintFaxPreviewJobPath.size() > currentPosition) {
                            CommonVariables.currentPrivewFilePosition = currentPosition;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                        } else if(CommonVariables.gPrintFaxPreviewJobPath.size() - 1 > CommonVariables.currentPrivewFilePosition) {
                            CommonVariables.currentPrivewFilePosition++;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                        }
                    } else if(CommonVariables.currentMotionEvent.equals(CommonEnum.MotionEvent.RIGHT.toString())) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + ">RIGHT\u5411\u53f3\u6ed1\u65f6\uff0c\u56fe\u7247\u4e0b\u6807\u51cf\u5c11\uff0c\u5411\u524d\u770b\u56fe\u7247");
                        if(CommonVariables.gPrintFaxPreviewJobPath.size() > currentPosition) {
                            CommonVariables.currentPrivewFilePosition = currentPosition;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                        } else if(CommonVariables.currentPrivewFilePosition > 0) {
                            CommonVariables.currentPrivewFilePosition--;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                        } else if(CommonVariables.currentPrivewFilePosition == 0) {
                            CommonVariables.currentPrivewFilePosition = 0;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                        }
                    }
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(\u5927\u4e8e) size:" + CommonVariables.gPrintFaxPreviewJobPath.size() + ", position:" + currentPosition + "CommonVariables.currentPrivewFilePosition:" + CommonVariables.currentPrivewFilePosition);
                    if(CommonVariables.gPrintFaxPreviewJobPath.size() > 0) {
                        try {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call getImageBitmap() \u9884\u89c8\u56fe\u7247\u52a0\u8f7d--\u8ba1\u65f6\u5f00\u59cb...");
                            Date date = new Date(System.currentTimeMillis());
                            imageView.setImageBitmap(CommonFunction.getImageBitmap(CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPrivewFilePosition)));
                            Date datee = new Date(System.currentTimeMillis());
                            long dif = datee.getTime() - date.getTime();//毫秒数
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call getImageBitmap() \u9884\u89c8\u56fe\u7247\u52a0\u8f7d(\u52a0\u8f7d\u65f6\u95f4:" + dif + " \u6beb\u79d2 \u8ba1\u65f6\u7ed3\u675f...");
                        } catch(Exception e) {
                            return null;
                        }
                    } else {
                        imageView.setImageBitmap(CommonVariables.gPrintFaxPreviewJobBitmap.get(CommonVariables.currentPrivewFilePosition));
                    }
                    imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(\u6b63\u5e38)End...");
                // 保存位置相关信息
                savePrintVariables();
                return imageView;
            } catch(Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    // Thread

    public class updateAPPCurrentUsePrinterConnectStatus extends Thread{
        @Override
        public void run()
        {
            super.run();
            try
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
                // Set on entry so others can tell a status poller is running. Each normal exit
                // below clears it again.
                isUpdatePrinterStatusThreadOpen =true; /* 标志 - 当前线程为真(有线程运行) */
                // Runs until the current UI is no longer ActivityFuncPrint or USB printing is in
                // use. Each branch sleeps before the next pass, so the poll interval depends on
                // mode: 30 s for Wi-Fi Direct (mode 2), 5 s for mode 1, 3 s for manual mode 0 and
                // 2 s when the SSIDs differ.
                while(true)
                {
                    // 当前界面不是ActivityFuncPrint时退出线程
                    if(CommonVariables.gAPPCurrentRunningUI!="ActivityFuncPrint")
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"退出来自->MainActivity 的'更新打印机连接状态(updateAPPCurrentUsePrinterConnectStatus)'线程");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...");
                        isUpdatePrinterStatusThreadOpen =false;
                        break;
                    }

                    if(!CommonVariables.gUSBPrintUsingStates)
                    {
                        if(!CommonVariables.gUSBPrintUsingStates)
                        {
                            // ******************对当前连接WIFI SSID的过滤START******************
                            // 去掉System当前连接SSID中的引号
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤前)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + "(size:" + CommonVariables.gSystemCurrentSSID.length() + ")");
                            // Quote characters become spaces and the ends are trimmed, so
                            // "\"Home\"" becomes "Home". The shared global is rewritten in place.
                            // The SSID must be non-null here: the log line above reads its length,
                            // and a null throws and ends the thread through the catch.
                            CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.replace('"', ' ').trim();
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤后)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + "(size:" + CommonVariables.gSystemCurrentSSID.length() + ")");
                            // ******************对当前连接WIFI SSID的过滤END******************

                            // *****************根据WIFI的状态来更新打印机连接状态start******************
                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) { /* 打印机连接模式-WIFI_DIRECT直连 */
                                // 当前打印机连接模式为Wifi Direct, 不需要判断APPSSID与SystemSSID
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");
                                // ----------------间隔一段时间进入下次循环判断---------------
                                // END WIFI_DIRECT_MODE
                                Thread.sleep(1000 * 30);
                                continue;
                            } else { /* 非WIFI_DIRECT连接模式 */
                                // Uses contains, not equals: the system SSID only has to include
                                // the app's SSID. A null app SSID counts as a mismatch.
                                if ((CommonVariables.gAPPCurrentSSID != null) && CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)) /* 判断当前SSID与APPSSID是否相同 */ {
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                        // Case-insensitive match against "COMPLETED". Any other
                                        // supplicant state marks the printer as disconnected.
                                        if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) { /* 已连接 */
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                        }
                                        else {
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                        }

                                        // Update打印机状态
                                        if (!mSearchingPrintDevicesBooleaan) {
                                            updateUIHandler.sendEmptyMessage(0);
                                        }

                                        // ---------定义循环间隔时间------------
                                        Thread.sleep(5000);
                                        // ----------------间隔一段时间进入下次循环判断---------------
                                        continue;
                                    }

                                    // APP与System连接的SSID相同的情况下
                                    // 判断当前的打印机连接模式
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) /* 打印机连接模式为-手动配置 */ {
                                        // A fresh presenter is built on every pass (every 3 s),
                                        // using the application context rather than the activity.
                                        IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", mIxteMexDevicesPresenter:" + mIxteMexDevicesPresenter);
                                        // A null or empty IP/MAC skips the probe and keeps the
                                        // previous connect status, but the UI is still refreshed
                                        // below.
                                        if (CommonVariables.gAPPCurrentUsePrinterIPOrMAC != null && CommonVariables.gAPPCurrentUsePrinterIPOrMAC.length() > 0) {
                                            if (mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC)) {
                                                if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {  //已连接
                                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                                }
                                                else {
                                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                                }
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功" + "(gAPPCurrentUsePrinterConnectStatus:true");
                                            }
                                            else {
                                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功" + "(gAPPCurrentUsePrinterConnectStatus:false");
                                            }
                                        }

                                        // update打印机设备连接状态
                                        if (!mSearchingPrintDevicesBooleaan) {
                                            updateUIHandler.sendEmptyMessage(0);
                                        }

                                        // ---------定义循环间隔时间------------
                                        Thread.sleep(1000 * 3);
                                    } /* END 手动配置 */
                                    // ----------------间隔一段时间进入下次循环判断---------------
                                    continue;
                                }

                                // APP与System连接的SSID不同
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(APP与System连接的SSID不同, 来自->" + CommonVariables.gAPPCurrentRunningUI + ")" + "System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) /* 打印机连接模式为-WIFI_DIRECT直连 */{
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");
                                    // ---------定义循环间隔时间------------
                                    Thread.sleep(1000 * 30);
                                    // ----------------间隔一段时间进入下次循环判断---------------
                                    continue;
                                } /* WIFI_DIRECT_MODE END */

                                // In any mode other than Wi-Fi Direct, differing SSIDs always mean
                                // disconnected.
                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                if (!mSearchingPrintDevicesBooleaan) {
                                    updateUIHandler.sendEmptyMessage(0);
                                }

                                // ---------定义循环间隔时间------------
                                Thread.sleep(1000 * 2);
                                // ----------------间隔一段时间进入下次循环判断---------------
                                continue;
                            }
                            // *****************根据WIFI的状态来更新打印机连接状态end******************
                        }
                    }
                    else
                    {
                        // USB printing takes over, so this poller stops and clears its flag so it
                        // can be started again later.
                        isUpdatePrinterStatusThreadOpen = false;
                        break;
                    }
                }
            }
            catch (Exception e)
            {
                // Any exception, including an interrupt during a sleep, ends the thread here
                // without clearing isUpdatePrinterStatusThreadOpen.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)Exit...");
                e.printStackTrace();
            }
        }
    }

    public class ixteMexDevicesThread extends Thread{
        @Override
        public void run()
        {
            super.run();
            try
            {
                // Turns Wi-Fi on, then polls its state once per second until it reports enabled.
                PTWifiManager ptWifiManager = new PTWifiManager(getApplicationContext());
                ptWifiManager.openDeviceWIFI();

                int searchWifiStateCount=0;
                try
                {
                    while(true)
                    {
                        Thread.sleep(1000);
                        ptWifiManager.getWifiState();
                        searchWifiStateCount++;

                        // WifiManager states: 0 disabling, 1 disabled, 2 enabling, 3 enabled. Only
                        // state 3 leaves the wait and goes on to the search.
                        if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING)
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==0，Wifi正在关闭");
                        }
                        else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED)
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==1，Wifi已经关闭");
                        }
                        else if(CommonVariables.gWifiManager.getWifiState()==WifiManager.WIFI_STATE_ENABLING)
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                        }
                        else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED)
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                            break;
                        }

                        // 等待Wifi开启超时
                        if(searchWifiStateCount==8)
                        {
                            // After 8 polls (about 8 s) without reaching state 3, the search gives
                            // up. The searching flag is cleared and the alert handler is notified.
                            mSearchingPrintDevicesBooleaan =false;
                            showAlertDialogHandler.sendEmptyMessage(0);

                            // Wifi已关闭, 停止搜索打印机
                            if(CommonVariables.gWifiManager.getWifiState()==WifiManager.WIFI_STATE_DISABLED)
                            {
                                // Only when Wi-Fi ended up fully disabled are the search count,
                                // the countdown timer and gSearchingPrintTime (set back to 11000L)
                                // reset. In other states they keep their values.
                                CommonVariables.gSearchingPrintDevicesCount=0;
                                if(timer!=null)
                                {
                                    timer.cancel();
                                    timer=null;
                                }
                                CommonVariables.gSearchingPrintTime=11000L;
                            }
                            return;
                        }
                    }
                }
                catch (Exception e)
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
                    e.printStackTrace();
                    // A failure while waiting for Wi-Fi returns without clearing
                    // mSearchingPrintDevicesBooleaan, so the status poller keeps skipping UI
                    // refreshes.
                    return;
                }

                // The Bonjour search runs only when the utility check allows it. The SoftAP search
                // below always runs.
                IxteMexDevicesPresenter ixteMexDevicesPresenter=new IxteMexDevicesPresenter(getApplicationContext());
                // Bonjour打印机搜索启动条件检查
                if(IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices())
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"System当前SSID:"+CommonVariables.gSystemCurrentSSID
                            +", 需要启动搜索Bonjour打印机设备");
                    ixteMexDevicesPresenter.searchBonjourPrinterDevices();
                }

                // 搜索SoftAP打印机
                ixteMexDevicesPresenter.searchSoftAPPrinterDevices();

                ixteMexDevicesBoolean=false;
                while(true)
                {
                    if(!ixteMexDevicesBoolean)
                    {
                        break;
                    }
                }

                // 当前界面允许访问ActivityPrinterList时
                if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityPrinterList",null))
                {
                    // The search state is finished only when the printer list screen is reachable
                    // from the current activity. Otherwise the searching flag and count stay as
                    // they were.
                    SMControlManage(2);
                    mSearchingPrintDevicesBooleaan =false;
                    CommonVariables.gSearchingPrintDevicesCount=0;
                    // 更改打印机状态
                    updateUIHandler.sendEmptyMessage(0);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Dispatches UI updates by msg.what code 0 to 10; codes outside that range are ignored.
     * Handlers touch views, so messages must be handled on the thread that owns them.
     */
    private class handler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Shows the 1-based current page over the total preview pages, for example page 2
                // of 5 displays "2/5".
                page_indicator_tv.setText(mCurrentPreviewPage + "/" + CommonVariables.gPrintFaxPreviewJobPath.size());
            } else if (msg.what == 1) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 1, '开始打印'按钮 设置显灰, 不可用.");
                mStartPrintButton.setEnabled(false);
            } else if (msg.what == 2) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 2, '开始打印'按钮 设置显亮, 可用.");
                mStartPrintButton.setEnabled(true);
            } else if (msg.what == 3) {
                // The completion dialog appears only if no cancel was requested; otherwise the
                // flag is reset here so later jobs show their dialogs again.
                if (!mCancelPrint) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印作业发送完成前, 取消打印未被触发, 需要弹出'发送完成'提示框#");

                    // Set just before the sending-complete dialog is created and shown.
                    CommonVariables.gAPP_AlertDialog_PopupModel = 1;

                    LayoutInflater layoutInflater = LayoutInflater.from(ActivityFuncPrint.this);
                    View layoutView = layoutInflater.inflate(R.layout.sending_data_complete, null);
                    ImageButton sending_data_close = (ImageButton) layoutView.findViewById(R.id.sending_data_close);
                    TextView sending_data_message = (TextView) layoutView.findViewById(R.id.sending_data_message);
                    sending_data_message.setText(getString(R.string.fax_conteng_sending_complete));
                    // The close button's listener is attached after show() and dismisses only this
                    // dialog instance.
                    final Dialog mSendingCompleteDialog = new AlertDialog.Builder(ActivityFuncPrint.this).setView(layoutView).create();
                    mSendingCompleteDialog.show();
                    sending_data_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSendingCompleteDialog.dismiss();
                        }
                    });
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印作业发送完成前, 取消打印已被触发, 不需要弹出'发送完成'提示框#");
                    mCancelPrint = false;
                }
            }else if (msg.what == 4) {
                // mPrintResult must be set before message 4 is sent, since only its value picks
                // the dialog. Codes -2, -21, -22 and -101 neither check nor clear mCancelPrint.
                if (mPrintResult == -1) {
                    if (!mCancelPrint) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印失败前, 取消打印未被触发, 需要弹出'打印失败'提示框#");
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                        builder.setTitle(getString(R.string.tips_msg).toString()).setMessage(getString(R.string.failed_msg).toString());
                        builder.create().show();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrintResult == -1 " + "打印失败提示弹出");
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印失败前, 取消打印已被触发, 不需要弹出'打印失败'提示框#");
                        mCancelPrint = false;
                    }
                } else if (mPrintResult == -2) {
                    DialogBean oDialogBean = new DialogBean();
                    oDialogBean.setCancelable(true);
                    oDialogBean.setOutCancelable(true);
                    oDialogBean.setTitle(getString(R.string.tips_msg).toString());
                    oDialogBean.setContent(getString(R.string.printCancelSuccess_msg).toString());
                    oDialogBean.setButtonType(DialogBean.DialogButtonType.NoButton);
                    oDialogBean.setLayoutResID(R.layout.my_dialog);
                    // The old dialog is cancelled and dropped first so the field only ever refers
                    // to the newest cancel-success dialog.
                    if (dialog != null) {
                        dialog.cancel();
                        dialog = null;
                    }
                    dialog = new GlobleDialog(ActivityFuncPrint.this, R.style.theme_dialog_alert, oDialogBean);
                    dialog.show();
                    // Set only after the cancel-success dialog is shown, and never reset in this
                    // class.
                    CommonVariables.gCancelPrintJob = true;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "取消打印作业(true->已取消打印作业, false->未取消打印作业): " + CommonVariables.gCancelPrintJob);
                } else if (mPrintResult == -11) {
                    if (!mCancelPrint) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印失败前, 取消打印未被触发, 需要弹出'打印失败'提示框#");
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                        builder.setTitle(getString(R.string.tips_msg).toString()).setMessage(getString(R.string.failed_msg).toString());
                        builder.create().show();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrintResult == -11 " + "打印失败提示弹出");
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印失败前, 取消打印已被触发, 不需要弹出'打印失败'提示框#");
                        mCancelPrint = false;
                    }
                } else if (mPrintResult == -21) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                    builder.setTitle(getString(R.string.tips_msg).toString()).setMessage(getString(R.string.print_PictureTooBig_Error_Msg).toString());
                    builder.create().show();
                } else if (mPrintResult == -22) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                    builder.setTitle(getString(R.string.tips_msg).toString()).setMessage(getString(R.string.failed_msg).toString());
                    builder.create().show();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrintResult == -22 " + "打印失败提示弹出");
                }else if(mPrintResult == -101){
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                    builder.setTitle(getString(R.string.tips_msg).toString()).setMessage(getString(R.string.convertBitmap_failed_msg).toString());
                    final AlertDialog loadingIntegrateFaxBitmap_failedDiaolog = builder.create();
                    loadingIntegrateFaxBitmap_failedDiaolog.setCanceledOnTouchOutside(true);
                    loadingIntegrateFaxBitmap_failedDiaolog.show();
                }
                else {
                    // Any unlisted code ends up here, including the initial value 0 if message 4
                    // arrives before a result is stored.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未知问题 错误码: " + mPrintResult + " 打印失败提示弹出 取消标记: " + mCancelPrint);
                    if (!mCancelPrint) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                        builder.setTitle(getString(R.string.tips_msg).toString()).setMessage(getString(R.string.failed_msg).toString());
                        builder.create().show();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未知问题 " + "打印失败提示弹出");
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印失败前, 取消打印已被触发, 不需要弹出'打印失败'提示框#");
                        mCancelPrint = false;
                    }
                }
            }  else if (msg.what == 5) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 5, 将打印预览界面 设置'开始打印'.");
                mStartPrintButton.setText(R.string.activity_func_print_start);
                mStartPrintButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
                mStartPrintButton.setBackground(getResources().getDrawable(R.drawable.common_dark_radius6dp_background));
            } else if (msg.what == 6) {
                // The quality dialog may never have been created, so dismissal is skipped when the
                // field is null.
                if (changeDocQualityDialog != null) {
                    changeDocQualityDialog.dismiss();
                }
            } else if (msg.what == 7) {
                // Only relevant while a document preview is still loading; once
                // gIsDocumentLoadingDone is true this message changes nothing.
                if (isDoc && !CommonVariables.gIsDocumentLoadingDone) {
                    // The "please wait" prefix is added only for the zh language with country cn.
                    // Other locales get the bare loading string.
                    if (CommonFunction.getLocaleLanguage().equals("zh")) {
                        if (CommonFunction.getLocaleLanguageCountry().equals("cn")) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 7, 将打印预览界面 设置'请稍后,加载中...'.");
                            mStartPrintButton.setText("请稍后," + getString(R.string.loading_msg));
                        } else {
                            mStartPrintButton.setText(R.string.loading_msg);
                        }
                    } else {
                        mStartPrintButton.setText(R.string.loading_msg);
                    }
                    mStartPrintButton.setTextColor(getResources().getColor(R.color.black));
                    mStartPrintButton.setBackground(getResources().getDrawable(R.drawable.common_white_radius6dp_stroke_background));
                    // disable the start-print button while the document is loading
                    handler.sendEmptyMessage(1);
                }
            } else if (msg.what == 8) {
                //启动高质量渲染任务
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动高质量渲染任务 提示框.");
                showTipDialogForImageQuality();
            }else if (msg.what == 9) {
                loadingHighQuality();
            } else if (msg.what == 10) {
                // Records that the unsupported-print dialog has been shown at least once. Nothing
                // here ever clears it.
                isShow10 = true;
                new AlertDialog.Builder(ActivityFuncPrint.this).setTitle(R.string.tips_msg).setMessage(R.string.no_support_print).create().show();;
            }
        }
    }


	// 打印机状态: 0->未连接, 1->搜索中, 2->连接成功, 3->连接已断开
	public class UpdateUIHandler extends Handler {

		/**
		 * This handler maps message codes to UI updates. Codes 3 to 8 only show a toast, and any
		 * unlisted code is ignored. Status values passed to setPrinterStatus are 0 not connected,
		 * 1 searching, 2 connected and 3 disconnected.
		 */
		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {
			// The USB case sets the status straight to connected. It skips the SSID and
			// disconnect-count checks used by case 0.
			case 2://USB打印机已连接
				setPrinterStatus(PRINTER_STATUS_CONNECTED);
				mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_connected);
				mPrinterViewTextView.setText(CommonVariables.gUSBPrinterName);
				break;
			case 3://发送数据
				Toast.makeText(ActivityFuncPrint.this,"发送数据", Toast.LENGTH_SHORT).show();
				break;
			case 4://发送数据长度
				// The length shown is the field's value when the message is handled, not when it
				// was posted.
				Toast.makeText(ActivityFuncPrint.this,"发送数据数组长度：" + printJobDataTotalLen, Toast.LENGTH_SHORT).show();
				break;
			case 5://初始化完成
				Toast.makeText(ActivityFuncPrint.this,"初始化完毕", Toast.LENGTH_SHORT).show();
				break;
			case 6://获取完成状态
				Toast.makeText(ActivityFuncPrint.this,"获取完成状态", Toast.LENGTH_SHORT).show();
				break;
			case 7://开始组包
				Toast.makeText(ActivityFuncPrint.this,"开始组包" , Toast.LENGTH_SHORT).show();
				break;
			case 8://发送数据
				Toast.makeText(ActivityFuncPrint.this,"发送数据" , Toast.LENGTH_SHORT).show();
				break;

			// Case 0 decides the status bar from the shared connection state. It checks the
			// connect flag, then the printer name, then whether both SSIDs are non-empty, then the
			// connect mode.
			case 0://UI界面更新：更新打印机状态
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID + ", 打印机连接模式(WIFI_MODE =0、SOFT_AP_MODE =1、WIFI_DIRECT_MODE =3):" + CommonVariables.gAPPCurrentUsePrinterConnectMode + ", 打印机连接状态(true->连接成功, false->连接已断开):" + CommonVariables.gAPPCurrentUsePrinterConnectStatus);				
				//System当前连接的SSID一定不能为空,且与APP当前连接的SSID相同, APP当前使用的打印机名称一定不能为空(打印机名称已经更新成功),否则认为是断开连接
				if (CommonVariables.gAPPCurrentUsePrinterConnectStatus){//打印机连接状态:true->连接成功
									PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态:连接成功, 准备更新打印机状态栏");
									// Resetting here makes a later disconnect start its count from
									// zero.
									CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
									// A search in progress takes priority over "connected" for the
									// status value. The connected icon and printer name are still
									// shown.
									if(CommonVariables.gSearchingPrintDevicesCount > 0){
										PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");
										setPrinterStatus(PRINTER_STATUS_SEARCHING);			
										mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_connected);
										setPrinterName();//总是显示打印机名称
									}else{	
										PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"未处于搜索打印机状态下, 更新打印机状态栏:显示连接成功，setPrinterStatus(PRINTER_STATUS_CONNECTED)");
										setPrinterStatus(PRINTER_STATUS_CONNECTED);			
										mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_connected);
										setPrinterName();//总是显示打印机名称
									}
					              }else{//打印机连接状态:false->连接已断开
									PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态:连接已断开, 准备更新打印机状态栏");
									if (CommonVariables.gAPPCurrentUsePrinterName != null){
											PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"APP当前使用的打印机名称为不空:" + CommonVariables.gAPPCurrentUsePrinterName);
											// Both SSIDs must be non-null and non-empty before the
											// contains checks below. An empty app SSID would match
											// any system SSID.
											if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gAPPCurrentSSID != null && !CommonVariables.gSystemCurrentSSID.isEmpty() && !CommonVariables.gAPPCurrentSSID.isEmpty()){
											PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"System当前连接的SSID不为空:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID不为空:" + CommonVariables.gAPPCurrentSSID );
											if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0){//WIFI_MODE
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接模式为:WIFI_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);												
												// This is a substring match, not equality. For
												// example, a system SSID of "\"Office\"" still
												// matches an app SSID of "Office".
												if (CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)){
													PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"System与APP连接的SSID相同:" + CommonVariables.gSystemCurrentSSID);				
													if(CommonVariables.gSearchingPrintDevicesCount > 0){
														PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");
														// While searching, only the status value changes.
														// The icon is left as it was.
														setPrinterName();
														setPrinterStatus(PRINTER_STATUS_SEARCHING);			
														CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
													}else{
														PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"未处于搜索打印机状态下, 更新打印机状态栏:显示连接成功 或 连接已断开，setPrinterStatus(PRINTER_STATUS_CONNECTED 或 PRINTER_STATUS_NOT_CONNECTED2)");
														// The count grows only on consecutive disconnected
														// updates at a matching SSID. A connected update or
														// a search in progress resets it to 0.
														CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency++;
														PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"断连频率为(gAPPCurrentUsePrinterDisconnectFrequency):" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency);													
														// On first entry there is no earlier status worth
														// keeping, so a disconnect is shown immediately,
														// whatever the count.
														if (CommonVariables.isFirstTimeEnterCurrentUI) {//首次进入当前UI界面
															PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"首次进入当前UI界面,针对通过onCreate()进入(不需要检测断连频率), 更新打印机状态栏:显示连接已断开");												
															setPrinterName();
														    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
														    mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
														}else{//非首次进入当前UI
														    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"非首次进入当前UI，非针对通过onCreate()进入(需要检测断连频率)");	
														    // Below the threshold, nothing on the bar changes,
														    // so a brief drop keeps whatever status was last
														    // shown. With a limit of 10, the 11th disconnected
														    // update in a row at the same SSID is the first one
														    // shown.
														    if (CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency > CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit){
													    		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"断连频率为(gAPPCurrentUsePrinterDisconnectFrequency >10), 更新打印机状态栏:显示连接已断开");												
														    	setPrinterName();
														    	setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
														    	mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
														     }
														}
													}
												}else{		
													PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"System与APP连接的SSID不相同(gSystemCurrentSSID:" + CommonVariables.gSystemCurrentSSID + ", gAPPCurrentSSID:" + CommonVariables.gAPPCurrentSSID + "), 更新打印机状态栏:显示连接已断开");												
													// Pinning the count at the limit, rather than zero,
													// means that if the SSIDs match again while still
													// disconnected, the next increment already exceeds
													// the limit. The bar then shows disconnected at once
													// instead of waiting out the threshold again.
													CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit;
													setPrinterName();
													setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
													mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
												}
											}
											//System与APP连接的SSID相同,则不能说明打印机一定是断开连接（SOFT_AP_MODE）
											else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1){	
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接模式为:SOFT_AP_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);												
												if (CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)){		
													PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"System与APP连接的SSID相同:" + CommonVariables.gSystemCurrentSSID);												
													if (CommonVariables.gAPPCurrentUsePrinterConnectStatus != true){
														PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接已断开");
														setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
														mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
														setPrinterName();
													}else{
														PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接成功");
														setPrinterStatus(PRINTER_STATUS_CONNECTED);
														mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_connected);
														setPrinterName();
													}
												}else{		
													PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"System与APP连接的SSID不相同(gSystemCurrentSSID:" + CommonVariables.gSystemCurrentSSID + ", gAPPCurrentSSID:" + CommonVariables.gAPPCurrentSSID + "), 更新打印机状态栏:显示连接已断开");											  
													// As in Wi-Fi mode, an SSID mismatch pins the
													// disconnect count at its limit.
													CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit;
													PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接已断开");	
													setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
													mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
													setPrinterName();
												}
							                }else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){//WIFI_DIRECT_MODE
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接模式为:WIFI_DIRECT_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);			
												if (CommonVariables.gAPPCurrentUsePrinterConnectStatus != true){
													PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接已断开");	
													setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
													mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
													setPrinterName();
												}else{
													PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接成功");	
													setPrinterStatus(PRINTER_STATUS_CONNECTED);
													mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_connected);
													setPrinterName();
												}
											}
							           }else{
										// With an SSID missing, only mode 2 is judged. In modes 0
										// and 1 the bar keeps its previous state.
										PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"System或APP当前连接的SSID为空");	
										//System或APP当前连接的SSID为空，则有可能处于Wi-Fi Direct模式下，则需要上述判断
										if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){		
											PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接模式为:WIFI_DIRECT_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);		
											if (CommonVariables.gAPPCurrentUsePrinterConnectStatus != true){
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接已断开");	
												setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED2);
												mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
												setPrinterName();
											}else{
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接成功");	
												setPrinterStatus(PRINTER_STATUS_CONNECTED);
												mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_connected);
												setPrinterName();
											}
							           }
							        }
				              }else{
							            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"APP当前使用的打印机名称为空");	
							            // Either the local search flag or a positive global search
							            // count means searching. Only the status value changes
							            // here, so the icon and text stay as they were.
							            if(mSearchingPrintDevicesBooleaan){
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");	
												setPrinterStatus(PRINTER_STATUS_SEARCHING);		
											}else if(CommonVariables.gSearchingPrintDevicesCount > 0){	
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");		
												setPrinterStatus(PRINTER_STATUS_SEARCHING);			
											}else{
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"未处于搜索打印机状态下, 更新打印机状态栏:显示未连接打印机，setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED)");	
												// With no printer name, nothing is connected. The
												// text switches to the add-printer prompt instead of
												// a name.
												setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);			
												mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
												mPrinterViewTextView.setText(getString(R.string.actionbar_add_printer));
											}
							        }
							 }
					// This is cleared after every status-update message, so only the first update
					// after entry skips the disconnect threshold. Later updates must pass the
					// count check before showing disconnected.
					CommonVariables.isFirstTimeEnterCurrentUI = false;//针对通过onCreate()进入
				    break;	
	
			default:
				break;
			}

		}

	}
    //继承自Handler的HanderNew，具体接收message进行动作实施
    public class HanderNew extends Handler {

        /**
         * Holds the dialog from message 5 across messages, so it lives on the handler rather than
         * as a local.
         */
        AlertDialog dialog4;
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            View view3;
            switch (msg.what) {
                case 1://配网成功后更新打印机状态
                    // Dismissed without a null check, so message 1 must only follow a message 3
                    // that created this dialog.
                    mQRWifidirectDialog.dismiss();
                    //标记正在连接提示框已关闭
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    // Only request code 0 releases the setting flag here. For other codes it stays
                    // set until a later dialog clears it.
                    if (mRequestCode == 0) {
                        // 状态恢复可查询
                        CommonVariables.gIsSettingPrinterWifi = false;
                    }
                    // When connected, the status icon and printer name are set directly. Otherwise
                    // updateUIHandler refreshes the UI with code 0.
                    if(CommonVariables.gAPPCurrentUsePrinterConnectStatus)
                    {
                        setPrinterStatus(PRINTER_STATUS_CONNECTED);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                        setPrinterName();
                    }
                    else
                    {
                        updateUIHandler.sendEmptyMessage(0);
                    }
                    break;
                case 2://连接AP失败提示框
                    // Marks the QR-code SSID connection as failed. Both retry buttons set it back
                    // to 0 before reconnecting.
                    CommonVariables.qRCodeWifiSSIDSuccess = 2;
                    mQRWifidirectDialog.dismiss();
                    //标记正在连接提示框已关闭
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    //将显示连接成功置为false
                    CommonVariables.gConnectedToast = false;
                    LayoutInflater inflater1 = LayoutInflater.from(ActivityFuncPrint.this);
                    // Inflated with a null parent because the view goes straight into an
                    // AlertDialog.
                    view3 = inflater1.inflate(R.layout.connect_ap_fail_dialog,null);
                    Button okBtn = (Button) view3.findViewById(R.id.popup_window_cancel_btn);
                    TextView tv1 = (TextView) view3.findViewById(R.id.textView0);
                    TextView tv2 = (TextView) view3.findViewById(R.id.textView00);
                    Button btn = (Button) view3.findViewById(R.id.popup_window_connect_btn);
                    tv1.setText(getString(R.string.setting_wifi_connect_ap_fail)+"\n("+ CommonVariables.qRCodeWifiSSID+")");
                    //将显示连接成功置为false
                    CommonVariables.gConnectedToast = false;
                    final Dialog connectFailDialog = new AlertDialog.Builder(ActivityFuncPrint.this).setView(view3).setCancelable(false).create();
                    connectFailDialog.show();
                    okBtn.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            connectFailDialog.cancel();
                            // 状态恢复可查询
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });
                    // Opens the system Wi-Fi settings so the user can join the network by hand.
                    tv2.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                        }
                    });
                    // Retry keeps gIsSettingPrinterWifi set because a new attempt starts. The
                    // close and result flags and the success code are reset before message 3 and
                    // the new connection thread.
                    btn.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            connectFailDialog.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            wifiSettingHandler.sendEmptyMessage(3);
                            // Both this and the retry in message 9 pass the QR-code SSID through
                            // filterString; the comment in message 9 says it handles \" inside
                            // SSID names.
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID,CommonVariables.qRCodeWifiPassword);
                            new connectWIFIThread().start();
                        }
                    });
                    break;
                case 3://弹出正在连接提示框
                    // Guard against stacking a second connecting dialog. The flag is cleared again
                    // by messages 1, 2 and 4, and by message 9 when the request code is 1.
                    if(CommonVariables.gIsShowQRWifidirectDialog!=true)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"未检测到'正在连接提示框'，需要弹出.");
                        //标记正在连接提示框弹出
                        CommonVariables.gIsShowQRWifidirectDialog = true;
                        LayoutInflater inflater = LayoutInflater.from(ActivityFuncPrint.this);
                        view3 = inflater.inflate(R.layout.connect_ap_dialog,null);
                        final TextView tv = (TextView) view3.findViewById(R.id.connect_ap_content);
                        final SimpleDraweeView waitingView = (SimpleDraweeView) view3.findViewById(R.id.connect_ap_waiting);
                        tv.setText(getString(R.string.activity_printer_list_popup_connecting)+"..."+"\n" + CommonVariables.qRCodeWifiSSID);
                        DraweeController controller = Fresco
                                .newDraweeControllerBuilder()
                                .setAutoPlayAnimations(true)
                                .setUri(Uri.parse("res://"+getPackageName()+"/2131230896"))//设置uri
                                .build();
                        waitingView.setController(controller);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                        builder.setView(view3).setCancelable(false);
                        // Only this case assigns the field, so each message 3 that passes the
                        // guard replaces the reference used by messages 1, 2, 4 and 9.
                        mQRWifidirectDialog = builder.create();
                        mQRWifidirectDialog.show();
                    }
                    else
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"检测到'正在连接提示框'，不需要弹出.");
                    }
                    break;
                case 4://配网完成提示框
                    // dialog4 is the "configuring, please wait" dialog from message 5. It is null
                    // until message 5 has run once.
                    if (dialog4 != null)
                        dialog4.dismiss();
                    //隐藏正在连接提示框
                    if ( mQRWifidirectDialog != null) {
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    // 状态恢复可查询
                    CommonVariables.gIsSettingPrinterWifi = false;
                    // With request code 1 the phone is moved back to the network just configured,
                    // using mWifiSSIDName and passStr.
                    if (mRequestCode == 1) {
                        CommonFunction.exchangeWifiBeforeStartApp();
                        mIxteMexDevicesPresenter.wifiConnect(mWifiSSIDName,passStr);
                        //判断是否获取到Bonjour名
                        if(CommonVariables.gBonjourName!=null)
                        {
                            new updateBonjourStatusThread().start();
                        }
                        else
                        {
                            //弹出升级固件的弹框
                            AlertDialog.Builder b2 = new AlertDialog.Builder(ActivityFuncPrint.this);
                            b2.setMessage("您的固件版本不支持自动连接station，请升级固件，点击确定后，需要确认手机连接到之前配网的路由器，然后手动进行搜索打印机操作");
                            b2.setCancelable(false)
                                    .setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        }
                    }
                    View view0 = LayoutInflater.from(ActivityFuncPrint.this).inflate(R.layout.seting_printer_to_wifi_success_dia, null);
                    TextView timerTv = (TextView) view0.findViewById(R.id.printer_to_wifi_success_dia_timer);
                    TextView titleTv = (TextView) view0.findViewById(R.id.printer_to_wifi_success_dia_title);
                    TextView tv3 = (TextView) view0.findViewById(R.id.printer_to_wifi_success_dia_content);
                    Button btn1 = (Button) view0.findViewById(R.id.printer_to_wifi_success_dia_sure);
                    // The success text names mWifiSSIDName, the SSID last confirmed in message 6
                    // or 13.
                    tv3.setText(getString(R.string.msg_setting_case4_content_1) + mWifiSSIDName + getString(R.string.msg_setting_case4_content_2));
                    AlertDialog.Builder b = new AlertDialog.Builder(ActivityFuncPrint.this);
                    CommonFunction.showTimeCounterDia(b, timerTv, view0);
                    break;
                // 弹框2：正在配网，请等待
                case 5:
                    LayoutInflater inflater4 = LayoutInflater.from(ActivityFuncPrint.this);
                    view3 = inflater4.inflate(R.layout.connect_ap_dialog,null);
                    TextView tv = (TextView) view3.findViewById(R.id.connect_ap_content);
                    tv.setText(getString(R.string.msg_setting_case5_content_1) +"\n"+getString(R.string.setting_wifi_tip_content1) +mWifiSSIDName +getString(R.string.setting_wifi_tip_content2));
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                    builder.setView(view3);
                    builder.setCancelable(false);
                    // Keeps the latest wait dialog so messages 4, 6, 8 and 13 can close it.
                    dialog4 = builder.create();
                    dialog4.show();
                    break;
                case 6:
                    // The same flag guards messages 6 and 13. It is set before the dialog is
                    // built, so a repeated message only logs.
                    if (!CommonVariables.gIsShowDialog)
                    {
                        //标记弹出输入Wi-Fi密码框
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        if (dialog4 != null)
                            dialog4.dismiss();
                        LayoutInflater inflater2 = LayoutInflater.from(ActivityFuncPrint.this);
                        View view = inflater2.inflate(R.layout.setting_wifi_dialog, null);
                        // These fields are rebound to the new dialog each time, so the checkbox
                        // listener always acts on the latest dialog.
                        mWifiSSID = (EditText) view.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) view.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) view.findViewById(R.id.wifi_checkbox);
                        mGoOn = (TextView) view.findViewById(R.id.go_on);
                        TextView mCancle = (TextView) view.findViewById(R.id.cancle_tv);

                        mWifiSSID.addTextChangedListener(new mPassTextTextChange());
                        mWifiPass.addTextChangedListener(new mPassTextTextChange());
                        // 设置mWifiPass获取焦点
                        mWifiPass.requestFocus();
                        // 监听checkBox是否被点击
                        mWifiCheck.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    // The visible variation is set alone. The hidden state
                                    // restores text class plus password variation.
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    // 切换后将EditText光标置于末尾
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    // 切换后将EditText光标置于末尾
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });
                        // Prefilled with the current name, so the user can confirm it or edit it.
                        mWifiSSID.setText(mWifiSSIDName);
                        AlertDialog mWifiDialog = new AlertDialog.Builder(ActivityFuncPrint.this).setView(view).setCancelable(false).create();
                        mWifiDialog.show();
                        final AlertDialog quickDia = mWifiDialog;
                        mGoOn.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                quickDia.dismiss();
                                // The field is read back because the user may have changed the
                                // SSID. The post thread starts before message 5 shows the wait
                                // dialog.
                                mWifiSSIDName = mWifiSSID.getText().toString();
                                new httpPostThread().start();
                                wifiSettingHandler.sendEmptyMessage(5);
                            }
                        });
                        mCancle.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                quickDia.dismiss();
                                // 状态恢复可查询
                                CommonVariables.gIsSettingPrinterWifi = false;
                            }
                        });

                    }
                    else
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;
                // Confirms moving the printer from gPrinterConnectedSSID to mWifiSSIDName. Cancel
                // releases the setting flag.
                case 7:
                    // 弹框3：
                    new AlertDialog.Builder(ActivityFuncPrint.this)
                            .setMessage(getString(R.string.msg_setting_case4_content_1) + CommonVariables.gPrinterConnectedSSID
                                    + getString(R.string.msg_setting_case4_content_2)
                                    + getString(R.string.msg_setting_case7_content_1) + mWifiSSIDName
                                    + getString(R.string.msg_setting_case4_content_2) + getString(R.string.msg_setting_case7_content_2))
                            .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // 状态恢复可查询
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            })
                            .setPositiveButton(getString(R.string.msg_sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // 判断此手机连接的wifi是否有密码
                                    if (mConnectedWifiHasPassword) {
                                        wifiSettingHandler.sendEmptyMessage(6);
                                    } else {
                                        //没有密码，直接配网，并弹出正在配网提示框
                                        new httpPostThread().start();
                                        wifiSettingHandler.sendEmptyMessage(5);
                                    }
                                }
                            }).setCancelable(false).create().show();
                    break;
                // Configuration failed. The wait dialog is closed first so only the failure dialog
                // remains.
                case 8://连接失败提示框
                    if (dialog4 != null)
                        dialog4.dismiss();
                    // 配网失败弹框
                    View view5 = LayoutInflater.from(ActivityFuncPrint.this).inflate(R.layout.seting_printer_to_wifi_fail_dia, null);
                    TextView tv5 = (TextView) view5.findViewById(R.id.printer_to_wifi_fail_dia_tips1);
                    TextView tv6 = (TextView) view5.findViewById(R.id.printer_to_wifi_fail_dia_tips2);
                    Button btn2 = (Button) view5.findViewById(R.id.printer_to_wifi_fail_dia_cancle_btn);
                    Button btn3 = (Button) view5.findViewById(R.id.printer_to_wifi_fail_dia_redo_btn);
                    final Dialog wifiFailedDia = new AlertDialog.Builder(ActivityFuncPrint.this).setCancelable(false).setView(view5).create();
                    wifiFailedDia.show();

                    tv5.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tv6.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    btn2.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            //状态恢复可查询
                            wifiFailedDia.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });
                    // Unlike the retry in message 2, this one also starts
                    // checkPrinterConnectedThread to watch whether the printer joins.
                    btn3.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            wifiFailedDia.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            wifiSettingHandler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID,CommonVariables.qRCodeWifiPassword);
                            new connectWIFIThread().start();
                            new checkPrinterConnectedThread().start();
                        }
                    });
                    break;
                // Only request code 1 closes the connecting dialog here.
                case 9:
                    if (mRequestCode == 1) {
                        if (mQRWifidirectDialog != null) {
                            mQRWifidirectDialog.cancel();
                            CommonVariables.gIsShowQRWifidirectDialog = false;
                        }
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(ActivityFuncPrint.this);
                    View view1 = LayoutInflater.from(ActivityFuncPrint.this).inflate(R.layout.setting_printer_to_wifi_same_fail_dia, null);
                    TextView tvSetting = (TextView) view1.findViewById(R.id.go_to_setting);
                    ImageView tipArrow = (ImageView) view1.findViewById(R.id.tip_arrow);
                    alert.setView(view1)
                            .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // 状态恢复可查询
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            }).setCancelable(false)
                            .setPositiveButton(R.string.msg_redo,
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            // With any other request code this button only closes
                                            // the dialog and leaves gIsSettingPrinterWifi set.
                                            if (mRequestCode == 1) {
                                                setConnectWIFIClose(false);
                                                setConnectWIFIResult(false);
                                                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                                wifiSettingHandler.sendEmptyMessage(3);
                                                // The target name is reset to the phone's current
                                                // SSID, not the QR-code one.
                                                mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);//处理SSID名称含有\"
                                                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID,CommonVariables.qRCodeWifiPassword);
                                                new connectWIFIThread().start();
                                                Log.i("HttpUtil", "进入判断打印机是否连接成功 ");
                                                new checkPrinterConnectedThread().start();
                                            }
                                        }
                                    })
                            .create().show();
                    tvSetting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tvSetting.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent wifiSettingAct = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                            startActivity(wifiSettingAct);
                        }
                    });
                    tipArrow.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent wifiSettingAct = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                            startActivity(wifiSettingAct);
                        }
                    });
                    break;
                // Same input dialog as message 6, but it uses built-in dialog buttons and
                // registers no text watchers.
                case 13://扫一扫配网，输入Wi-Fi密码提示框
                    if (!CommonVariables.gIsShowDialog)
                    {
                        //标记弹出输入Wi-Fi密码框
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        if (dialog4 != null)
                            dialog4.dismiss();
                        View view = LayoutInflater.from(ActivityFuncPrint.this).inflate(R.layout.setting_wifi_dialog, null);
                        mWifiSSID = (EditText) view.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) view.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) view.findViewById(R.id.wifi_checkbox);
                        // 设置mWifiPass获取焦点
                        mWifiPass.requestFocus();
                        // 监听checkBox是否被点击
                        mWifiCheck.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    // 切换后将EditText光标置于末尾
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    // 切换后将EditText光标置于末尾
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });
                        mWifiSSID.setText(mWifiSSIDName);
                        new AlertDialog.Builder(ActivityFuncPrint.this).setView(view).setCancelable(false)
                                .setPositiveButton(getString(R.string.msg_go_on), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // SSID未修改时等待后直接弹出配网完成提示框
                                        if (mWifiSSIDName.equals(mWifiSSID.getText().toString())) {
                                            wifiSettingHandler.sendEmptyMessage(5);
                                            new SleepThread().start();
                                        } else {
                                            // An edited SSID is stored first, so the post thread
                                            // and the later message 4 use the new name.
                                            mWifiSSIDName = mWifiSSID.getText().toString();
                                            new httpPostThread().start();
                                            wifiSettingHandler.sendEmptyMessage(5);
                                        }
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancelScan_Title_Btn), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // 状态恢复可查询
                                        CommonVariables.gIsSettingPrinterWifi = false;
                                    }
                                }).create().show();
                    }
                    else
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;

                // Codes 10 to 12, and any others, are ignored.
                default:
                    break;
            }
        }
    }
	
	//接收到打印机状态消息后,弹出Alert提示框
	public class ShowAlertDialogHandler extends Handler  
    {    
		/**
		 * Messages are dispatched by msg.what: 0 no network, 11 no location permission, 3 printer
		 * connection failed, 2 Wi-Fi off, 6 printer connected. Any other code only writes the
		 * entry and exit log lines.
		 */
		@Override
        public void handleMessage(Message msg)   
        {   
			super.handleMessage(msg);
			try
			{
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(try)正常 进入...");
				switch(msg.what)
				{
					//无网络
					case 0:
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.nonetwork_msg).toString() + "' 提示框.");
						
						// The printer status changes even when the dialog is suppressed by the
						// popup mode.
						setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED); //无网络,修改打印机主状态
						
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
						// Every case shares one global gate. A dialog is shown only when the last
						// popup mode is not 1. Nothing in this class sets the mode back, so after
						// the first dialog from any case, later messages here are only logged.
						if(CommonVariables.gAPP_AlertDialog_PopupModel != 1)
						{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ") 弹出提示框.");
							// The mode is set before the dialog is built, so a dialog that fails
							// to show still suppresses the ones after it.
							CommonVariables.gAPP_AlertDialog_PopupModel = 1;
							//弹出没有网络提示对话框
							AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);  
							builder.setTitle(getString(R.string.tips_msg).toString())  
									.setMessage(getString(R.string.nonetwork_msg).toString());  
							AlertDialog dialog = builder.create();
							dialog.setCanceledOnTouchOutside(true);
							dialog.show();
						}
					}
					break;
					
					//没有位置权限
					case 11:
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.permissions_notAccessCoarseLocation).toString() + "' 提示框.");
						
						// As with no network, the status is set to 0 whether or not the dialog
						// appears.
						setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED); //修改打印机主状态
						
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
						if(CommonVariables.gAPP_AlertDialog_PopupModel != 1)
						{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ") 弹出提示框.");
							CommonVariables.gAPP_AlertDialog_PopupModel = 1;
							
							//弹出 位置权限 提示对话框
							AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);  
							builder.setTitle(getString(R.string.tips_msg).toString())  
									.setMessage(getString(R.string.permissions_notAccessCoarseLocation).toString());  
							AlertDialog dialog = builder.create();
							dialog.setCanceledOnTouchOutside(true);
					        dialog.show();
						}
					}
					break;
					
					//连接打印机失败
					case 3:
					{
						// 此分支内的异常只打印堆栈,然后正常退出
						try
						{
							// Unlike cases 0 and 11, this case leaves the printer status
							// unchanged. Its own catch lets the normal exit log still run after an
							// error.
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.toPrnterConnectFail_msg).toString() + "' 提示框.");
							
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
							if(CommonVariables.gAPP_AlertDialog_PopupModel != 1)
							{
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ") 弹出提示框.");
								CommonVariables.gAPP_AlertDialog_PopupModel = 1;
								//弹出提示对话框
								AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);  
								builder.setTitle(getString(R.string.tips_msg).toString())  
										.setMessage(getString(R.string.toPrnterConnectFail_msg).toString());  

								AlertDialog dialog = builder.create();

								dialog.setCanceledOnTouchOutside(true);

						        dialog.show();
							}
						}
						catch(Exception e1)
						{
							e1.printStackTrace();
						}
					}
					break;
					
					//WIFI没有打开
					case 2:
					{
						// The printer status is not changed here either, and an error goes to the
						// outer catch.
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.system_wifi_close).toString() + "' 提示框.");
						
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
						if(CommonVariables.gAPP_AlertDialog_PopupModel != 1)
						{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ") 弹出提示框.");
							CommonVariables.gAPP_AlertDialog_PopupModel = 1;
							//弹出 WIFI没有打开 的提示对话框
							AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);  
							builder.setTitle(getString(R.string.tips_msg).toString())  
									.setMessage(getString(R.string.system_wifi_close).toString());   
							AlertDialog dialog = builder.create();
							dialog.setCanceledOnTouchOutside(true);
							dialog.show();
						}
					}
					break;
					
					//打印机已连接
					case 6:
					{
						// 此分支内的异常只打印堆栈,然后正常退出
						try
						{
							// The printer status is not changed here, and errors are caught inside
							// this case.
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.tip_printer_connected2).toString() + "' 提示框.");
							
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
							if(CommonVariables.gAPP_AlertDialog_PopupModel != 1)
							{
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ") 弹出提示框.");
								CommonVariables.gAPP_AlertDialog_PopupModel = 1;
								//弹出提示对话框
								AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
								builder.setTitle(getString(R.string.tips_msg).toString())
										.setMessage(getString(R.string.tip_printer_connected2).toString());
								// No touch-outside setting is applied, so this dialog keeps the
								// platform default, unlike the other cases.
								builder.create().show();
							}
						}
						catch(Exception e1)
						{
							e1.printStackTrace();
						}
					}
					break;
					
				}//end switch;
				
				//退出
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(try)正常 退出...");
			}
			catch(Exception e)
			{
				// An exception from cases 0, 11 or 2 lands here, so the normal exit log is
				// skipped.
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(Case)异常 退出...");
				e.printStackTrace();
			}
        }   
    }

}
