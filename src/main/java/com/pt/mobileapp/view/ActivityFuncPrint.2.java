package com.pt.mobileapp.view;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.printbean.PrintVariables;
import com.pt.mobileapp.bean.sharebean.ShareVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.sharepresenter.FilePreviewManager;
import com.pt.mobileapp.presenter.sharepresenter.HandlerThreadManager;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.utility.PrinterSeries;
import com.pt.mobileapp.presenter.utility.StatusDialogUtil;
import com.pt.mobileapp.presenter.utility.Util;
import com.pt.mobileapp.presenter.wifiManager.NetworkTypeManager;
import java.util.ArrayList;

import static com.pt.mobileapp.bean.commonbean.CommonVariables.*;

/**
 * Print preview and print-settings screen. It shows the pages listed in
 * CommonVariables.gPrintFaxPreviewJobPath in a gallery and starts print jobs. It also mirrors
 * printer status from the status monitor and print-parameter changes.
 */
@SuppressWarnings("deprecation")
public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {

    /**
     * UI中所有控件对象
     */

    private Button mPrintDuplexBtn;//双面打印
    private Button mPrintPaperBtn;
    private ImageView mActionbarBackBtn;

    private Button mStartPrintButton;
    private ImageView mPrewview;
    private ImageView mPrintAreaTip;
    private EditText mPrintCopiesEt;
    private ImageView mPrinterStatusImageView;
    private TextView mPrinterViewTextView;
    private TextView mConnectedTv;
    private TextView page_indicator_tv;
    public MyGallery printPreviewGallery = null;
    ImageAdapter ia;
    /**
     * 打印弹出框
     */
    private PrintPopupWindow mPrintPaperPopupWindow;
    /**
     * 1-based number of the page shown in the gallery. It is displayed as "page/total".
     */
    private int mCurrentPreviewPage = 1;

    /**
     * Reset to 0 before each print job starts.
     */
    private int mPrintResult = 0;//PT_SDK打印返回值

    /**
     * false means printer status prompts (such as paper out or jam) may be shown during printing.
     * Every print click sets it to false.
     */
    private boolean mCancelPrint = false;//用于设置打印过程是否提示打印机状态提示框
    RadioGroup mRg1;
    private ConfigFileReadWrite.PrintConfigFileReadWrite mPrintConfig = new ConfigFileReadWrite.PrintConfigFileReadWrite();

    /**
     * Cleared before each print job is started.
     */
    public boolean isRunningPrintErrorStateDialog = false; //是否已执行打印机状态监视
    public boolean StartPrintButtonClick = false;//打印按钮是否被单击过
    public boolean printBoolean = true;//标志位
    /**
     * 相关变量
     */
    Boolean isDoc;//是否文档预览
    private boolean mCancelStandardDocLoading = false;//打印正在加载时点击返回，取消doc文档加载
    private boolean mCancelHighQualityDocLoading = false;//打印正在加载时点击返回，取消doc文档加载
    /**
     * 0 means single-sided. Picking A5 or A5L forces it back to 0.
     */
    private int mPrintDuplex = 0;//双面打印设置，0为单面

    //连击，2s内连续点击打印按钮，弹出提示框
    private long lastClickTime = 0;
    /**
     * Counts connection dialogs within one burst of clicks. It is reset after a gap of more than 2
     * s.
     */
    private int mClickCount = 0;

    /**
     * Total print-button clicks, used only for logging here.
     */
    public int clickCount = 0;

    private IntentFilter filter;
    private PrinterChangedReceiver printerChangedReceiver = new PrinterChangedReceiver();
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter = null;
    /**
     * Paths received when the screen was opened from another app. Back copies them into the global
     * job lists.
     */
    ArrayList<String> tempPrintJobPath = new ArrayList<String>();
    FilePreviewManager filePreviewManager;
    HandlerThreadManager handlerThreadManager;

    public ShowAlertDialogHandler showAlertDialogHandler = new ShowAlertDialogHandler();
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
            setPrinterStatus(1);//Searching
        }

        new updatePageTotalThread().start();

        // The printer name is set when connected, or when a name is known even without a
        // connection. The status icon follows the connect flag at this moment.
        // updateAPPCurrentUsePrinterConnectStatus is started afterwards.
        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
            setPrinterName();//设置打印机名称
            setPrinterStatus(2);//Connected
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
        } else {
            if (gAPPCurrentUsePrinterName != null) {
                setPrinterName();//设置打印机名称
            }
            setPrinterStatus(0);//Not connect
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
}
