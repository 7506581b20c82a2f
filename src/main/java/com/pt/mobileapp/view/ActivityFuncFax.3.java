package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.faxbean.FaxVariables;
import com.pt.mobileapp.bean.sharebean.ShareVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.sharepresenter.FilePreviewManager;
import com.pt.mobileapp.presenter.sharepresenter.HandlerThreadManager;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.utility.PrinterSeries;
import com.pt.mobileapp.view.widget.MyProgressDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

public class ActivityFuncFax extends AppCompatActivity implements IMainActivity,IPreviewDataUpdate {

    private Button mStartFaxButton;
    private ImageView mActionbarBackBtn;
    HandlerThreadManager handlerThreadManager;
    FilePreviewManager filePreviewManager;
    private ImageView phone_num_btn;
    private EditText phone_num_edit;
    public static boolean phoneNumEditTextReadOnly = false;
    private TextView page_indicator_tv;
    ImageAdapter ia;
    ArrayList<String> tempFaxJobPath = new ArrayList<>();
    private Button mFaxAreaBtn;
    private Button mFaxResolutionBtn;
    private ImageView mPrinterStatusImageView;
    private TextView mPrinterViewTextView;
    private MyGallery printPreviewGallery = null;
    private int mCurrentFaxPreviewPage = 1;

    private MyProgressDialog sendFaxJobProgressDialog;
    private int iSendFaxJobProgressValue = 0;
    private Timer myProgrecessTimer = null;
    private FaxJobTimerSynTaskClass SendJobTimerSynTask = null;
    /**
     * Becomes true once a result dialog has been shown for the current job. Cases 21 and 22 check
     * it so that only one result dialog appears per job. Each click on the start button resets it
     * to false.
     */
    private boolean isOpenOrCloseDialog = false;
    private int mFaxResult = 0;
    private boolean bIsPause = false;
    private ProgressDialog cancelingFaxJobProgressDialog;


    ConfigFileReadWrite.FaxConfigFileReadWrite mFaxConfig = new ConfigFileReadWrite.FaxConfigFileReadWrite();


    private CustomDatabaseHelper myCustomDBHelp = null;
    private SQLiteDatabase mySQL = null;



    // 点击开始传真按钮多次触发只执行一次
    boolean isClickable = true;
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter = null;
    public ShowAlertDialogHandler showAlertDialogHandler = new ShowAlertDialogHandler();
    public UpdateUIHandler updateUIHandler = new UpdateUIHandler();
    private handler handler = new handler();
    Boolean isDoc;

    /**
     * Polls gIsDocumentLoadingDone until it becomes true. It then sets mCancelStandardDocLoading
     * before posting messages 5 and 2, which ends the loop so the two messages are posted only
     * once.
     */
    private class CheckDocLoadingThread extends Thread{
        @Override
        public void run() {
            super.run();
            try{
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
     * an interrupt during sleep.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonVariables.gAPPCurrentRunningUI = "ActivityFuncFax";
        CommonVariables.isFirstTimeEnterCurrentUI = true;

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter");
        setContentView(R.layout.activity_func_fax);
        CommonVariables.gAPPCurrentActivity = this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(ActivityFuncFax.this);
        myCustomDBHelp = new CustomDatabaseHelper(this);
        // A writable handle is kept for the phone button, which inserts recently used numbers.
        mySQL = myCustomDBHelp.getWritableDatabase();

        // 初始化各个UI组件并设置监听
        _onCreateInitOnClickLisnter();


        // ActionBar 初始化
        _onCreateInitActionBar();

        // 打印机状态 初始化
        _onCreateInitPrinterStatus();

        // 其他设置初始化
        _onCreateInitOthers();
        CommonVariables.gIsBack=false;

        // When launched from another app, the preview manager receives the shared files.
        // tempFaxJobPath keeps them so the back button can restore the global job lists.
        if (CommonVariables.gIsJumpFromOutsideApp) {
            handlerThreadManager = new HandlerThreadManager(ActivityFuncFax.this, ActivityFuncFax.this);
            filePreviewManager = new FilePreviewManager(this, handlerThreadManager);
            tempFaxJobPath = filePreviewManager.receiveData();

        }


        //更新页码
        page_indicator_tv = (TextView) findViewById(R.id.page_indicator_tv);
        // Example: three preview paths show "1/3". An empty list shows "1/0".
        page_indicator_tv.setText(mCurrentFaxPreviewPage + "/" + CommonVariables.gPrintFaxPreviewJobPath.size());

        /*Phone Num Edit*/
        phone_num_edit = (EditText) findViewById(R.id.phone_num_edit);
        phoneNumEditTextReadOnly = false;
        phone_num_btn = (ImageView) findViewById(R.id.phone_num_btn);
        phone_num_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each recorded number is stored with the current time in yyyy-MM-dd HH:mm:ss
                // form.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                // While the flag is false, the typed number is recorded into the recent list and
                // the database. It is then set to true, so later taps only open the phone book.
                if (phoneNumEditTextReadOnly == false) {
                    if (phone_num_edit.length() != 0) {

                        Map<String, Object> temp = new HashMap<>();
                        List<Map<String, Object>> PhoneLately = new ArrayList<>();
                        // A typed number has no separate name, so the same text fills both the
                        // name and the phone field.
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
            printPreviewGallery = (MyGallery) findViewById(R.id.preview_page);
            ia=new ImageAdapter(this);
            printPreviewGallery.setAdapter(ia);

            printPreviewGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The gallery may report a position past the end of the current path list,
                        // so the indicator updates only for existing pages. Positions are 0-based
                        // and pages 1-based: position 0 of 3 pages shows "1/3".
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

        updateUIHandler.sendEmptyMessage(0);
        if (CommonVariables.gSearchingPrintDevicesCount > 0)
            setPrinterStatus(1);


        //返回按钮
        mActionbarBackBtn = (ImageView) findViewById(R.id.actionbar_back_btn);
        mActionbarBackBtn.setVisibility(View.VISIBLE);
        mActionbarBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish() only schedules teardown, so the cleanup below still runs inside this
                // callback.
                finish();
                FaxVariables.PhoneLastTimeList.clear();
                resetImagePathBeforeEdit();
                // Opened from inside the app: raise the cancel flags read by the document tabs and
                // the print preview, and reset the preview position to 0.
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
                    // For a session shared in from another app, clear the launch flag first, then
                    // stop the handler thread, then put the received file list back into the
                    // global job paths.
                    if (CommonVariables.gIsJumpFromOutsideApp) {
                        CommonVariables.gIsJumpFromOutsideApp = false;
                        if (handlerThreadManager.getHandlerThread() != null) {
                            handlerThreadManager.getHandlerThread().quit();

                            if (filePreviewManager != null && filePreviewManager.getStartAppSituation() == ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI) {
                                finish();
                            }

                        }

                        // Each global list gets its own shallow copy of the received paths, so
                        // later edits to one global list change neither the other list nor
                        // tempFaxJobPath. When nothing was received, both global lists are
                        // emptied.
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
        faxPopupWindowInit();
        mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext(),
                ActivityFuncFax.this);
        CommonVariables.ActivitySetPrintRunning = true;
        CommonVariables.cancelPrintPreview = false;


        mStartFaxButton = (Button) findViewById(R.id.start_fax_btn);
        // Only a launch from another app takes the document flag from filePreviewManager. That
        // object exists only when gIsJumpFromOutsideApp was true earlier in onCreate, so this
        // branch depends on that creation having run first.
        if(!CommonVariables.gIsJumpFromOutsideApp){
            isDoc = getIntent().getBooleanExtra("isDoc", false);
        }else{
            isDoc=filePreviewManager.getDocumentFlag();
        }
        // While a document is still loading, the start button shows a loading label in the white
        // outlined style. On Chinese mainland locales, a "please wait" prefix is added in front of
        // that label.
        if(isDoc){
            if(!CommonVariables.gIsDocumentLoadingDone){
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
        CheckDocLoadingThread checkDocLoadingThread=new CheckDocLoadingThread();
        checkDocLoadingThread.start();
        mStartFaxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try
                {

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Begin...");

                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode != 2)
                    {
                        CommonVariables.myWifiDirect.cancelDirect();
                    }

                    CommonVariables.gAPP_AlertDialog_PopupModel = 2;
                    if(isClickable) {
                        isClickable=false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "('开始传真'按钮被触发)Begin...");
                        queryWifiStateThread();
                        // With system Wi-Fi off, show message 3 and allow another click.
                        if (!CommonVariables.gCurrentSystemWiFiState) {
                            showAlertDialogHandler.sendEmptyMessage(3);
                            isClickable = true;
                            return;
                        }
                        //未选择打印状态下显示选择打印机
                        if (mPrinterViewTextView.getText().toString().toLowerCase()
                                .equals(getString(R.string.actionbar_add_printer).toLowerCase())) {
                            ShowProgressDialog(0);
                            isClickable = true;
                            return;
                        }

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
                        // Refresh the connection status and read the printer capability from its
                        // name just before sending, rather than relying on the values from screen
                        // start.
                        mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC);

                        CommonVariables.printerSeries = PrinterSeries.getPrinterCapability(CommonVariables.gAPPCurrentUsePrinterName);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号(CommonVariables.gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName
                                + ", 打印机能力(1->PRINT, 4->PRINT_SCAN, 9>PRINT_SCAN_FAX, CommonVariables.printerSeries):" + CommonVariables.printerSeries);

                        // Reset the per-job result state so this job can show its own result
                        // dialog.
                        mFaxResult = 0;
                        isOpenOrCloseDialog = false;
                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                            CheckWifiStateThread checkWifiStateThread = new CheckWifiStateThread();
                            checkWifiStateThread.start();
                            // 9: 打印机支持传真(PRINT_SCAN_FAX)
                            if (CommonVariables.printerSeries == 9) {
                                saveFaxResion();
                            /* 开始传真 */
                                iSendFaxJobProgressValue = 0;
                                bIsPause = false;
                                // Create the timer and its task only when null. Every path that
                                // ends a job cancels both and sets them to null. java.util.Timer
                                // rejects a task that was already scheduled or cancelled, and it
                                // rejects a cancelled Timer, so reusing either one would throw on
                                // the next schedule.
                                if (myProgrecessTimer == null) {
                                    myProgrecessTimer = new Timer();
                                }

                                if (SendJobTimerSynTask == null) {
                                    SendJobTimerSynTask = new FaxJobTimerSynTaskClass();
                                }
                                sendFaxJobProgressDialog = new MyProgressDialog(ActivityFuncFax.this);

                                sendFaxJobProgressDialog.setIndeterminate(false);
                                sendFaxJobProgressDialog.setMessage(getString(R.string.fax_title_sending_job) + "\n\n" + getString(R.string.fax_content_sending_job));
                                // The range is 0 to 100. The empty number format leaves the count
                                // text blank beside the bar.
                                sendFaxJobProgressDialog.setMax(100);
                                sendFaxJobProgressDialog.setProgress(0);
                                sendFaxJobProgressDialog.setProgressNumberFormat("");
                                sendFaxJobProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);


                		/* 防止打印进行时点击Back或HOME时对话框自动关闭 */
                                sendFaxJobProgressDialog.setCancelable(false);

                                // The dialog cannot be cancelled by Back, so its own cancel button
                                // is the only way for the user to stop the job from here.
                                sendFaxJobProgressDialog.show();


                                // Cancel stops the progress timer and its task before anything
                                // else, so no further tick reaches the dialog. It then releases
                                // the pool, dismisses the dialog and re-enables the start button,
                                // and only after that asks for the job to be cancelled.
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


                                // The first progress tick runs after 100 ms and later ticks every
                                // 1500 ms. The send job is submitted only after the timer is
                                // scheduled.
                                myProgrecessTimer.schedule(SendJobTimerSynTask, 100, 1500);
                                SubmitRunnableToThreadPool(SaveCfgandSendJob);
                            } else {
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


        updatePageTotalThread updatePageTotalThread = new updatePageTotalThread();
        updatePageTotalThread.start();
        // The initial status icon and label follow gAPPCurrentUsePrinterConnectStatus. When
        // disconnected, the name is shown only if one is set.
        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
            setPrinterName();
            setPrinterStatus(2);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
        } else {
            if (CommonVariables.gAPPCurrentUsePrinterName != null)
                setPrinterName();
            setPrinterStatus(0);
            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
        }
        updateAPPCurrentUsePrinterConnectStatus connectStatus = new updateAPPCurrentUsePrinterConnectStatus();
        connectStatus.start();
        if(CommonVariables.isStartNFC){
            nfcInit();
        }


        // Built with the no-argument Handler constructor inside onCreate, so it is bound to the
        // main looper and its cases may touch views. Each new instance of this screen replaces the
        // shared FaxVariables.faxHandler.
        FaxVariables.faxHandler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 1: {
                        // PaperSizeParam 0, 1 and 2 map to the A4, Letter and Legal labels. Any
                        // other value leaves the button text unchanged, but the parameter is still
                        // copied and the config file rewritten.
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

                    case 2:

                        // ResolutionParam 0 to 3 map to the low, middle, high and image labels.
                        // Any other value leaves the label as is, but the config is still written.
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

                    // Success: stop the timer and its task before dismissing, so no progress
                    // update lands on a dismissed dialog. The final progress comes from msg.arg1.
                    case 21: // 文件发送完成状态时回调
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->FaxVariables.FaxHandlerMsgEnum.MSG_SUCCESS_SENDFAXJOB), 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                        if (isOpenOrCloseDialog) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前界面存在提示框，不可弹出提示框:" + getString(R.string.fax_conteng_sending_complete));
                        } else {
                            isOpenOrCloseDialog = true;
                            isClickable=true;
                            iSendFaxJobProgressValue = 0;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前界面不存在提示框，可弹出提示框:" + getString(R.string.fax_conteng_sending_complete));
                            if (myProgrecessTimer != null) {
                                myProgrecessTimer.cancel();
                                myProgrecessTimer = null;
                            }
                            if (SendJobTimerSynTask != null) {
                                SendJobTimerSynTask.cancel();
                                SendJobTimerSynTask = null;
                            }

                            sendFaxJobProgressDialog.setProgress(msg.arg1);
                            sendFaxJobProgressDialog.dismiss();

                            LayoutInflater mLayoutInflater = LayoutInflater.from(ActivityFuncFax.this);
                            View view = mLayoutInflater.inflate(R.layout.sending_data_complete, null);

                            ImageButton closeButton = (ImageButton) view.findViewById(R.id.sending_data_close);
                            TextView messageTV = (TextView) view.findViewById(R.id.sending_data_message);
                            messageTV.setText(getString(R.string.fax_conteng_sending_complete));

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
                        if (myProgrecessTimer != null) {
                            myProgrecessTimer.cancel();
                            myProgrecessTimer = null;
                        }
                        if (SendJobTimerSynTask != null) {
                            SendJobTimerSynTask.cancel();
                            SendJobTimerSynTask = null;
                        }

                        // With Wi-Fi enabled, the failure dialog appears only if no result dialog
                        // is open yet. Otherwise the dialog state is set unconditionally, and the
                        // connection-failure dialog appears only when gCurrentSystemWiFiState is
                        // true.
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
                        // The cancelled-job dialog appears only if cancelingFaxJobProgressDialog
                        // was created. The progress value is reset either way.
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
                        // Ends the progress display without showing any result dialog.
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

                                // Both dialogs are null-checked because a connection failure can
                                // arrive before either dialog was created.
                                if( cancelingFaxJobProgressDialog!=null ) {
                                    cancelingFaxJobProgressDialog.dismiss();
                                }
                                if( sendFaxJobProgressDialog!=null ) {
                                    sendFaxJobProgressDialog.setProgress(msg.arg1);
                                    sendFaxJobProgressDialog.dismiss();
                                }

                                // Per the log text, a Wi-Fi-off alert takes priority. The dialog
                                // state is cleared before posting message 3, and the
                                // connection-failure dialog is skipped.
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

                        // The message and bar show the field iSendFaxJobProgressValue, not
                        // msg.arg1.
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->FaxVariables.FaxHandlerMsgEnum.MSG_UPDATE_PROFRESS_SENDFAXJOB), 更新传真作业发送 进度:" + iSendFaxJobProgressValue);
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

}
