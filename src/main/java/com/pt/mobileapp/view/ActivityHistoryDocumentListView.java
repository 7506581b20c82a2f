/*
 * Shows the print or fax document history held in shared CommonVariables lists, reports the
 * current printer's connection state, and starts a printer search on tap. Tapping an Office
 * document builds IPSSettings and runs DirectOfficeTask, whose IPSProcess renders pages to image
 * files, and its processCallback collects each page path into gPrintFaxPreviewJobPath. After a
 * page completes, the print or fax settings activity is opened and the document is stored as a
 * history row. onPostExecute then stops the job, or shows an error dialog when no page was
 * produced. ixteMexDevicesThread waits for Wi-Fi, starts device searches and reports back through
 * a main-thread Handler.
 */
package com.pt.mobileapp.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.jptabbar.DensityUtils;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import com.qualcomm.OfficeRenderer.ips.IPSProcess;
import com.qualcomm.OfficeRenderer.sdkapi.CallbackDescriptor;
import com.qualcomm.OfficeRenderer.sdkapi.ICallbackHandler;
import com.qualcomm.OfficeRenderer.sdkapi.IPSSettings;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityHistoryDocumentListView extends AppCompatActivity {

    private final String className = this.getClass().getSimpleName();
    private CustomDatabaseHelper dbHelper = null; //DB帮助类自定义实例对象
    private SQLiteDatabase db = null;

    /**
     * Used only in processCallback to stamp the history row: the pattern writes year, month and
     * day joined by colons, a dash, then hours, minutes and seconds on a 24-hour clock.
     */
    public DateFormat formatter = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");

    //搜索打印机标记
    private boolean mSearchingPrintDevicesBooleaan = false; //默认false, true-正在搜索打印机;false-未搜索
    private boolean ixteMexDevicesBoolean = true; //搜索打印机完成标记, 默认true, 搜索开启后设置为false

    //ActionBar
    private ImageView mActionbarBackBtn; //返回按钮
    private ImageButton mHelpButton; //帮助Button
    private ConstraintLayout mPrinterViewLayout; //打印机查看页面的layout
    private TextView mPrinterViewTextView; //打印机查看页面的TextView, 用于显示当前正在使用的打印机名称

    /**
     * Built near the end of onCreate, after the list listener is installed but before any tap can
     * reach it. The item click shows it, and it is dismissed either after the settings screen is
     * opened in processCallback or in onPostExecute when no page was rendered.
     */
    private ProgressDialog progressDlg = null;
    private Message msgCancelGenBitmap = null;

    private Context mContext = null;
    /**
     * Holds the latest render task started by a list click. jobCancel clears it only while it
     * still refers to the cancelling task, and processCallback cancels through it when the
     * settings screen reports being closed.
     */
    private DirectOfficeTask ipsProgressTask = null; //里面含有任务执行及任务取消功能
    /**
     * Overwritten by every page-complete callback with cbd.pageNumber, so it holds the last count
     * the renderer reported. onPostExecute compares it with the number of stored preview paths,
     * for example 3 paths against 4 pages, and only logs the difference.
     */
    private int ipsRenderingTotalPages = 0; //所选文件转换后生成的图片总数量
    private int ipsRenderingTotalPages_PreSheet = 0; //XLS文档专用
    private String oldSheet = null; //XLS文档专用
    /**
     * Set to "XLS" for .xls and .xlsx names and to null otherwise. processCallback uses it to
     * decide whether a page's preview path is rebuilt from its directory and list index or stored
     * as the renderer reported it.
     */
    private String ipsRenderingFileType = null; //转换的类型, XLS时按工作表处理输出图片路径
    /**
     * Reset to false on every list click and set to true by jobCancel when it cancels the native
     * job; apart from that it is only written to the log.
     */
    private boolean cancelRendering = false; //取消转换标记, true:主动取消渲染

    private ListView mListView;
    /**
     * Each entry maps DocumentIcon to a drawable id, DocumentName to the file name and
     * DocumentPath to its path. The adapter displays the first two, and the click handler reads
     * name and path back from the tapped entry.
     */
    private List<Map<String, Object>> mListViewDataList;
    private SimpleAdapter mListViewAdapter;

    private String scanimage_file_path_In = null;
    private int scanImageFolderTotal = 0;
    private ProgressBar scanTitlebarProgress_Pbar;

    private Button scanTitlebarBack_Btn;
    private TextView scanTitlebarCentertitle_Tv;
    private Button scanTitlebarScan_Btn;

    /**
     * Created afresh in processCallback each time a history row is written, and its database is
     * closed right after the insert.
     */
    private CustomDatabaseHelper myCustomDBHelp = null;
    private SQLiteDatabase mySQL = null;

    /**
     * Set by the latest list click and read later by processCallback to write the history row, so
     * a second click before the first page arrives changes what gets recorded.
     */
    String mDocumentName = null;
    String mDocumentPath = null;
    String mLatestTime = null;


    /**
     * Status codes for setPrinterStatus: each shows exactly one of the three status layouts, while
     * any other value leaves all three hidden.
     */
    public static final int PRINTER_STATUS_NOT_CONNECTED = 0;
    public static final int PRINTER_STATUS_SEARCHING = 1;
    public static final int PRINTER_STATUS_CONNECTED = 2;

    /**
     * 打印机状态控制整体Layout
     */
    private ConstraintLayout mPrinterStatusLayout;

    /**
     * 打印机未连接状态Layout
     */
    private ConstraintLayout mPrinterStatusNotConnectedLayout;

    /**
     * 打印机搜索状态Layout
     */
    private ConstraintLayout mPrinterStatusSearchingLayout;

    /**
     * 打印机已连接状态Layout
     */
    private ConstraintLayout mPrinterStatusConnectedLayout;

    private Button mScanButton;

    private View.OnClickListener mOnClickLisnter;

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishes this activity through a static field; onResume sets it again so that returning
        // from another activity points it back here.
        CommonVariables.activity = ActivityHistoryDocumentListView.this;
        // The layout must be set before the init helpers below, since they look up their views
        // with findViewById and would get null otherwise.
        setContentView(R.layout.layout_searchdocument_listview);

        CommonVariables.gAPPCurrentActivity = this; //记录当前活动中的上下文环境
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this); //记录当前正在显示的活动类名

        this._onCreateInitActionBar();//Action Bar

        // Must run before the setPrinterStatus calls below, which dereference the four status
        // layouts this helper looks up.
        this._onCreateInitPrinterStatus();

        // The back arrow starts MainActivity explicitly and then finishes, whereas the system back
        // key in onBackPressed only finishes this activity.
        this.mActionbarBackBtn = (ImageView) findViewById(R.id.actionbar_back_btn);
        this.mActionbarBackBtn.setVisibility(View.VISIBLE);
        this.mActionbarBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityHistoryDocumentListView.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // A connected printer gets its name and the compact status bar. Otherwise the name is
        // written only when one is stored, because setPrinterName calls length() on
        // gAPPCurrentUsePrinterName.
        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) { //记录APP当前使用打印机连接状态(true:已连接;false:未连接)
            this.setPrinterName();
            this.setPrinterStatus(PRINTER_STATUS_CONNECTED);
        } else {
            if (null != CommonVariables.gAPPCurrentUsePrinterName) {
                this.setPrinterName();
            }
            this.setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);
        }

        /***************************************初始化文件列表**************************************/
        mListView = (ListView)findViewById(R.id.scanimage_folder_listview);
        // Rebuilt from the shared history lists each time onCreate runs.
        mListViewDataList = new ArrayList<>();
        int iconID = 0;
        // The ternary tests the fax list when gCurrentMainMenu is 2 and the print list for any
        // other value; a null or empty list gets the no-file background instead of rows. For menu
        // values other than 0 and 2 neither loop below runs, so the list stays empty without that
        // background.
        if (CommonVariables.gCurrentMainMenu == 2 ? (CommonVariables.gHistoryFaxFileList == null || CommonVariables.gHistoryFaxFileList.size() == 0) : (CommonVariables.gHistoryPrintFileList == null || CommonVariables.gHistoryPrintFileList.size() == 0)) {
            //文件个数为0
            mListView.setBackgroundResource(R.drawable.nofile_tw);
        } else {
            //文件有数据内容
            if (CommonVariables.gCurrentMainMenu == 0) { //打印
                // Builds one row per print-history entry in list order. Names are lower-cased
                // before the suffix test, so "Plan.DOCX" gets the Word icon; names matching none
                // of the suffixes keep icon id 0.
                for (int i=0; i<CommonVariables.gHistoryPrintFileList.size(); i++) {
                    String tmp_filename = CommonVariables.gHistoryPrintFileList.get(i).get("fileName");
                    iconID = 0; //默认0, 未识别的文件类型不显示图标
                    if (tmp_filename.toLowerCase().endsWith(".doc") || tmp_filename.toLowerCase().endsWith(".docx")) {
                        iconID = R.mipmap.type_word;
                    } else if (tmp_filename.toLowerCase().endsWith(".ppt") || tmp_filename.toLowerCase().endsWith(".pptx")) {
                        iconID = R.mipmap.type_ppt;
                    } else if (tmp_filename.toLowerCase().endsWith(".xls") || tmp_filename.toLowerCase().endsWith(".xlsx")) {
                        iconID = R.mipmap.type_xls;
                    } else if (tmp_filename.toLowerCase().endsWith(".pdf")) {
                        iconID = R.mipmap.type_pdf;
                    } else if (tmp_filename.toLowerCase().endsWith(".txt")) {
                        iconID = R.mipmap.type_txt;
                    }
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("DocumentIcon", iconID);
                    map.put("DocumentName", CommonVariables.gHistoryPrintFileList.get(i).get("fileName"));
                    map.put("DocumentPath", CommonVariables.gHistoryPrintFileList.get(i).get("filePath"));
                    mListViewDataList.add(map);
                }
            } else if (CommonVariables.gCurrentMainMenu == 2) { //传真
                // Same row building as the print branch, but over the fax history list.
                for (int i=0; i<CommonVariables.gHistoryFaxFileList.size(); i++) {
                    String tmp_filename = CommonVariables.gHistoryFaxFileList.get(i).get("fileName");
                    iconID = 0; //默认0, 未识别的文件类型不显示图标
                    if (tmp_filename.toLowerCase().endsWith(".doc") || tmp_filename.toLowerCase().endsWith(".docx")) {
                        iconID = R.mipmap.type_word;
                    } else if (tmp_filename.toLowerCase().endsWith(".ppt") || tmp_filename.toLowerCase().endsWith(".pptx")) {
                        iconID = R.mipmap.type_ppt;
                    } else if (tmp_filename.toLowerCase().endsWith(".xls") || tmp_filename.toLowerCase().endsWith(".xlsx")) {
                        iconID = R.mipmap.type_xls;
                    } else if (tmp_filename.toLowerCase().endsWith(".pdf")) {
                        iconID = R.mipmap.type_pdf;
                    } else if (tmp_filename.toLowerCase().endsWith(".txt")) {
                        iconID = R.mipmap.type_txt;
                    }
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("DocumentIcon", iconID);
                    map.put("DocumentName", CommonVariables.gHistoryFaxFileList.get(i).get("fileName"));
                    map.put("DocumentPath", CommonVariables.gHistoryFaxFileList.get(i).get("filePath"));
                    mListViewDataList.add(map);
                }
            }
        }

        //为ListView添加数据
        String[] from =             {"DocumentIcon", "DocumentName"};//动态数组中的数据源的键对应到定义好的布局
        // from and to are parallel: the n-th key fills the n-th view id in
        // document_content_list_item. DocumentPath has no view and stays in the map only for the
        // click handler.
        int[]    to =  {R.id.icon_for_list_view_in_tabbar_document, R.id.icon_name_for_list_view_in_tabbar_document}; //list.xml的组件id
        // SimpleAdapter reads rows straight from mListViewDataList; an Integer under DocumentIcon
        // is applied to the image view as a resource id.
        mListViewAdapter = new SimpleAdapter(this, mListViewDataList, R.layout.document_content_list_item, from, to);
        mListView.setAdapter(mListViewAdapter);
        //给ListView一个item监听
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long position) {
                // Any exception in the click handling, such as a row whose name is null, is caught
                // and logged, leaving whatever steps already ran in place.
                try {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(\u6b63\u5e38)Enter...");
                    // getItem returns the map stored in mListViewDataList at index i, so the reads
                    // below use the same keys the row-building loops wrote.
                    Map imageList = (Map)adapterView.getAdapter().getItem(i);
                    mDocumentName = (String) imageList.get("DocumentName");
                    mDocumentPath = (String) imageList.get("DocumentPath");
                    //清空加载得到的预览图图片List
                    CommonVariables.gPrintFaxPreviewJobPath.clear();
                    // Both preview lists are emptied before each new document, because
                    // processCallback appends to them and onPostExecute judges success by the path
                    // list's size.
                    CommonVariables.gPrintFaxPreviewJobBitmap.clear();

                    progressDlg.setCancelMessage(msgCancelGenBitmap);
                    progressDlg.setCanceledOnTouchOutside(false); //点击progressDlg对话框外部不会取消对话框
                    progressDlg.show();

                    cancelRendering = false; //每次都先设置为false
                    CommonVariables.currentPrivewFilePosition = -1; //第一次进入预览界面需加载文件
                    CommonVariables.isCloseActivitySetPrint = false; //关闭打印设置界面的标记false未关闭

                    //单个文件
                    if (mDocumentName.toLowerCase().endsWith(".doc") || mDocumentName.toLowerCase().endsWith(".docx")
                            || mDocumentName.toLowerCase().endsWith(".xls") || mDocumentName.toLowerCase().endsWith(".xlsx")
                            || mDocumentName.toLowerCase().endsWith(".ppt") || mDocumentName.toLowerCase().endsWith(".pptx")) { //Office文档
                        // Only names ending in one of the six Word, Excel or PowerPoint suffixes
                        // reach this branch; other rows start no render.
                        CommonVariables.RunningCount_ActivityTxtDisplay++;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u9009\u62e9'Office\u6587\u6863' Begin...");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "RunningCount_ActivityTxtDisplay:" + CommonVariables.RunningCount_ActivityTxtDisplay); //用于统计启动过几次Office文档浏览功能

                        // A fresh IPSSettings per click; DirectOfficeTask keeps this object and
                        // hands it to its IPSProcess through setSettings.
                        IPSSettings settings = new IPSSettings();

                        // Parameters
                        settings.inputFilePath = mDocumentPath; //传入文件路径(任意路径)
                        settings.colorMode = 0;
                        settings.resolution = 300; //转换分辨率
                        settings.doScanMode = 1;
                        // The same directory the DirectOfficeTask constructor creates when missing
                        // and passes to IPSProcess.
                        settings.outputFileDirectory = CommonVariables.gSystemPath + "/AURORA/Office/"; //SD卡路径(临时路径)
                        settings.outputFileFormat = 0;
                        // Built from MainActivity.mResourcesDir, so that static must be set before
                        // a document is rendered from this screen.
                        settings.resourcesDirectory = MainActivity.mResourcesDir + File.separator + "do"; //sdcard/Android/data/包名/files/do
                        settings.isFilePerPage = true; //Office文件转换为每页一个文件

                        settings.useDraftMode = false;

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "inputFilePath:" + settings.inputFilePath);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "outputFileDirectory:" + settings.outputFileDirectory);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "resourcesDirectory:" + settings.resourcesDirectory);

                        //----------
                        //计算当前选中文件类型
                        //----------
                        if (mDocumentName.toLowerCase().endsWith(".xls") || mDocumentName.toLowerCase().endsWith(".xlsx")) {
                            settings.selectAllSheets = true;
                            ipsRenderingFileType = "XLS";
                        } else {
                            // Cleared for other Office types because the field outlives each
                            // click; a leftover "XLS" from an earlier spreadsheet would otherwise
                            // change how paths are built.
                            ipsRenderingFileType = null;
                        }

                        //激活IPS转换功能及完成相关设置后，转换出第一页时跳转到打印/传真设置界面
                        try {
                            // Cleared right before execute so that a close reported for an earlier
                            // job does not cancel this one at its first completed page.
                            CommonVariables.isCloseActivitySetPrint = false;
                            // execute() calls doInBackground on AsyncTask's worker thread; the
                            // constructor has already created the IPSProcess and registered this
                            // task as its callback handler. This catch covers construction and
                            // execute only, not the rendering itself.
                            ipsProgressTask = (DirectOfficeTask) new DirectOfficeTask(settings).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        }

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u9009\u62e9'Office\u6587\u6863' End...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                }
            }
        });
        /***************************************初始化文件列表**************************************/

        progressDlg = new ProgressDialog(ActivityHistoryDocumentListView.this);
        // Title and message are set once here; the same dialog instance is reused for every tapped
        // document.
        progressDlg.setTitle(getString(R.string.file_msg));
        progressDlg.setMessage(getString(R.string.loading_msg));

        //初始化进入Activtiy时删除所生成的临时图片
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call resetTempFolder() \u5220\u9664\u6240\u751f\u6210\u7684\u4e34\u65f6\u56fe\u7247");
            // Empties the shared preview lists and resets the PrintFaxJobFile folder each time
            // this screen is created.
            resetTempFolder();
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }

        //用户界面开启NFC时检测手机硬件是否支持NFC
        if (CommonVariables.isStartNFC) {
            // onResume and onPause switch foreground dispatch only when isDeviceSupportNFC is also
            // true, which nfcInit sets only after it finds an adapter.
            this.nfcInit(); //判断移动设备是否具备NFC功能
        }
    }

    /**
     * Looks up the printer name area and help button; tapping the name area starts a printer
     * search unless one is already running.
     */
    private void _onCreateInitActionBar() {
        this.mPrinterViewLayout = (ConstraintLayout) findViewById(R.id.printer_view_layout);
        this.mPrinterViewTextView = (TextView) findViewById(R.id.printer_view_tv);
        this.mHelpButton = (ImageButton) findViewById(R.id.actionbar_help_btn);

        this.mPrinterViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterViewLayout click.");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u662f\u5426\u6b63\u5728\u641c\u7d22\u6253\u5370\u673a\u529f\u80fd(true:\u6b63\u5728\u641c\u7d22, false:\u672a\u641c\u7d22), mSearchingPrintDevicesBooleaan:" + mSearchingPrintDevicesBooleaan);
                // mSearchingPrintDevicesBooleaan keeps searches to one at a time: this handler and
                // the not-connected handler start a thread only while it is false. The thread
                // clears it when Wi-Fi stays off or when checkAllowAccessExpectUI returns true; in
                // its other outcomes it stays true and later taps start nothing.
                if (!mSearchingPrintDevicesBooleaan) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u542f\u52a8\u641c\u7d22\u6253\u5370\u673a\u529f\u80fd.");
                    // Status switches to searching before the flag is set and the thread started,
                    // so the searching layout shows while Wi-Fi is being polled.
                    setPrinterStatus(PRINTER_STATUS_SEARCHING);
                    mSearchingPrintDevicesBooleaan = true; //正在搜索打印机
                    //启动线程打开WIFI并搜索打印设备
                    new ixteMexDevicesThread().start();
                }
            }
        });
    }

    /**
     * Looks up the container and the three state layouts that setPrinterStatus toggles; a tap on
     * the not-connected layout starts a search just as the printer name area does.
     */
    private void _onCreateInitPrinterStatus() {
        this.mPrinterStatusLayout = (ConstraintLayout) findViewById(R.id.printer_status_layout);
        this.mPrinterStatusNotConnectedLayout = (ConstraintLayout) findViewById(R.id.printer_status_not_connected_layout);
        this.mPrinterStatusSearchingLayout = (ConstraintLayout) findViewById(R.id.printer_status_searching_layout);
        this.mPrinterStatusConnectedLayout = (ConstraintLayout) findViewById(R.id.printer_status_connected_layout);

        this.mPrinterStatusNotConnectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status switches to searching even when a search is already running; only the
                // thread start below depends on the flag.
                setPrinterStatus(PRINTER_STATUS_SEARCHING); //设置打印机状态为搜索中
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterStatusNotConnectedLayout click.");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u662f\u5426\u6b63\u5728\u641c\u7d22\u6253\u5370\u673a\u529f\u80fd(true:\u6b63\u5728\u641c\u7d22, false:\u672a\u641c\u7d22), mSearchingPrintDevicesBooleaan:" + mSearchingPrintDevicesBooleaan);
                if (!mSearchingPrintDevicesBooleaan) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u542f\u52a8\u641c\u7d22\u6253\u5370\u673a\u529f\u80fd.");
                    setPrinterStatus(PRINTER_STATUS_SEARCHING); //设置打印机状态为搜索中
                    mSearchingPrintDevicesBooleaan = true; //正在搜索打印机
                    //启动线程打开WIFI并搜索打印设备
                    new ixteMexDevicesThread().start();
                }
            }
        });

        this.mPrinterStatusSearchingLayout.setOnClickListener(this.mOnClickLisnter);
        this.mPrinterStatusConnectedLayout.setOnClickListener(this.mOnClickLisnter);
    }

    /**
     * 设置打印机状态
     */
    public void setPrinterStatus(int status) {
        // Each call first restores the 114 dp height and hides all three layouts, then shows the
        // one for status. Only the connected case shrinks the bar to 54 dp, so going from
        // connected back to searching or not connected regains the full height.
        ConstraintLayout.LayoutParams mPrinterStatusLayoutParams = (ConstraintLayout.LayoutParams) mPrinterStatusLayout.getLayoutParams();
        mPrinterStatusLayoutParams.height = DensityUtils.dp2px(this, 114);
        this.mPrinterStatusLayout.setLayoutParams(mPrinterStatusLayoutParams);

        this.mPrinterStatusNotConnectedLayout.setVisibility(View.INVISIBLE);
        this.mPrinterStatusSearchingLayout.setVisibility(View.INVISIBLE);
        this.mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);

        SimpleDraweeView mPrinterStatusSearchingIv = (SimpleDraweeView) findViewById(R.id.printer_status_searching_iv);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse("res://" + getPackageName() + "/2131230896")).build();
        mPrinterStatusSearchingIv.setController(controller);

        switch (status) {
            case PRINTER_STATUS_NOT_CONNECTED:
                this.mPrinterStatusNotConnectedLayout.setVisibility(View.VISIBLE);
                break;
            case PRINTER_STATUS_SEARCHING:
                this.mPrinterStatusSearchingLayout.setVisibility(View.VISIBLE);
                mPrinterStatusSearchingIv.setController(controller);
                break;
            case PRINTER_STATUS_CONNECTED:
                this.mPrinterStatusConnectedLayout.setVisibility(View.VISIBLE);
                mPrinterStatusLayoutParams.height = DensityUtils.dp2px(this, 54);
                this.mPrinterStatusLayout.setLayoutParams(mPrinterStatusLayoutParams);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Foreground dispatch enabled in onResume has to be switched off before the activity
        // leaves the foreground, as the NFC API requires; both calls test the same two flags, so
        // they stay paired.
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) { //用户界面开启NFC且设备支持NFC
            nfcAdapter.disableForegroundDispatch(this);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Set again here because another activity may have replaced this static while this one was
        // in the background.
        CommonVariables.activity = ActivityHistoryDocumentListView.this;
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC) { //用户界面开启NFC且设备支持NFC
            // Uses the pending intent, MIME filter and tech lists prepared by nfcInit, so
            // discovered tags go to this activity while it is in the foreground.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish(); //将当前界面显示的Activity结束,便于返回原界面
    }

    /**
     * 设置当前使用的打印机的名称
     */
    public void setPrinterName() {
        // The branch depends on the printer name's length even when the SSID is shown. Connect
        // mode 0 shows name and address; other modes show the Wi-Fi SSID and address. Example: a
        // 20-character name in mode 0 shows its first 16 characters plus "...". Requires
        // gAPPCurrentUsePrinterName to be non-null.
        if (CommonVariables.gAPPCurrentUsePrinterName.length() <= 16) {
            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                this.mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
            } else {
                this.mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
            }
        } else {
            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                this.mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName.substring(0, 16) + "...\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
            } else {
                // With a name of 16 characters or fewer, the branch above shows the SSID uncut at
                // any length.
                String ssid = CommonVariables.gAPPCurrentPrinterUseWiFiSSID;
                //SSID可能比打印机名称短, 只有超过16个字符时才截断
                this.mPrinterViewTextView.setText((ssid.length() > 16 ? ssid.substring(0, 16) + "...\n" : ssid + "\n") + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
            }
        }
    }

    //清除Jobfile页面转换得到的图片
    private void resetTempFolder() {
        // Empties both shared preview lists and resets the PrintFaxJobFile folder; the folder is
        // handled only if it already exists, so a missing folder is not created here.
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            File file01 = new File(CommonVariables.gSystemPath + "/AURORA/Office/");
            File fileTmp = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/"); //直接获取缓冲文件夹

            if (fileTmp.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u5220\u9664PrintFaxJobFile\u6587\u4ef6\u5939");
                deleteFile(fileTmp); //删除文件夹
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u521b\u5efaPrintFaxJobFile\u6587\u4ef6\u5939");
                fileTmp.mkdir(); //创建新的文件夹
                if (fileTmp.exists()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u521b\u5efaPrintFaxJobFile\u6587\u4ef6\u5939\u6210\u529f");
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u521b\u5efaPrintFaxJobFile\u6587\u4ef6\u5939\u5931\u8d25");
                }
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(\u6b63\u5e38)End...");
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    //删除文件夹
    public  void deleteFile(File file) {
        // Recursive delete: a plain file is deleted, and a directory is deleted only when
        // listFiles returns null or an empty array at entry; otherwise each entry is passed back
        // to this method. A missing path returns at once, and failures are logged, not thrown.
        try {
            if (file.exists() == false) {
                return;
            } else {
                try {
                    if (file.isFile()) {
                        file.delete();
                        return;
                    }

                    if (file.isDirectory()) {
                        File[] childFile = file.listFiles();
                        // listFiles returns null on an I/O error, and that case is handled like an
                        // empty directory.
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
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
        }
    }

    /**
     * 显示文件错误弹窗
     */
    private void ShowProgressDlgError() {
        // Shows a title-only alert with one neutral button that cancels it; reached through
        // handler message 2 after a render produced no page.
        try {
            final AlertDialog.Builder printerBuilder = new AlertDialog.Builder(ActivityHistoryDocumentListView.this).setTitle(getString(R.string.print_FileError_Msg))
                    .setNeutralButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
            printerBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /*********************************
     * NFC功能 Begin
     ***********************************/
    /**
     * When a NFC tag is discovered while this activity is in the foreground, the NFC intent is delivered here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // The pending intent built in nfcInit carries FLAG_ACTIVITY_SINGLE_TOP, so while this
        // activity is on top a discovered tag arrives here instead of starting a new instance.
        super.onNewIntent(intent);
    }

    //NFC Variables
    private NfcAdapter nfcAdapter; //NFC实例对象
    private PendingIntent pendingIntent; //PendingIntent过滤器
    private IntentFilter filter; //启动NFC的IntentFilter
    /**
     * A single-element array wrapping filter, passed to enableForegroundDispatch together with
     * techLists.
     */
    private IntentFilter[] filters;
    private String[][] techLists;

    /**
     * Records NFC support in the shared isDeviceSupportNFC flag and, only when an adapter exists,
     * prepares the three foreground-dispatch arguments used in onResume.
     */
    private void nfcInit() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this); //获取NFC实例对象
        if (nfcAdapter == null) { //当该函数已返回值null时说明设备没有NFC的功能.
            CommonVariables.isDeviceSupportNFC = false;
            return; //如果此设备不支持NFC功能直接退出
        } else { //This device supports NFC function
            CommonVariables.isDeviceSupportNFC = true;
        }

        //PendingIntent用于将发现NFC标签的intent传递到当前Activity
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED); //创建Tag过滤器
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        filters = new IntentFilter[] {filter};
        // Each inner array is one alternative that a tag must fully support, so a tag offering any
        // one of NfcA, NfcF, NfcB or NfcV matches.
        techLists = new String[][] { new String[] { NfcA.class.getName() }, new String[] { NfcF.class.getName() }, new String[] { NfcB.class.getName() }, new String[] { NfcV.class.getName() } }; //过滤什么样的TAG
    }

    /**
     * Wraps one IPSProcess render: the constructor configures it, doInBackground starts it, the
     * process reports progress through processCallback, and onPostExecute stops it or reports
     * failure. Each Office list click creates a new instance and stores it in ipsProgressTask.
     */
    private class DirectOfficeTask extends AsyncTask<String, Void, Boolean> implements ICallbackHandler {
        /**
         * Set to null by jobCancel after cancelJob, so a repeated jobCancel cannot cancel the
         * native job twice; it also stays null when construction fails, making doInBackground
         * return false.
         */
        IPSProcess localProcess = null;
        IPSSettings localSettings = null;

        /**
         * Runs on the thread that creates the task, the UI thread in the click handler. mkdir
         * creates only the last folder level, so the parent folders must already exist for the
         * directory to appear; on any exception localProcess stays null.
         */
        DirectOfficeTask(IPSSettings settings) {
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                //保存转换配置
                localSettings = settings;

                File file = new File(CommonVariables.gSystemPath + "/AURORA/Office/");
                if (!file.exists()) { //路径不存在则创建
                    file.mkdir(); //创建新的文件夹
                }
                // The process gets the output directory's absolute path, then the settings, then
                // this task as its callback handler, all before execute() runs doInBackground.
                localProcess = new IPSProcess(file.getAbsolutePath());
                localProcess.setSettings(localSettings);
                localProcess.setCallbackHandler(this);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
        }

        /**
         * function        - processCallback
         * description     - java call back handler for cpp layer feed back java callback handler
         */
        @Override
        public void processCallback(CallbackDescriptor cbd) {
            // Dispatches on cbd.type, whose numeric codes are named in the case comments. Only the
            // page-complete case changes state; the other cases only log. A null descriptor is
            // skipped, and any exception is logged here instead of propagating back into the
            // renderer.
            try {
                //根据CallbackDescriptor.type类型判断处理回调
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cancelRendering:" + cancelRendering);
                if (cbd != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cbd != null, cbdType:" + cbd.type + ", cdb:" + cbd.toString());
                    switch (cbd.type) {
                        case 7: // CALLBACK_FATAL_ERROR
                            try {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR");
                                // A null errorString is replaced by placeholder text so the log
                                // line can still be built.
                                String errorString = cbd.errorString != null ? cbd.errorString : "<error string is null; memory exhausted?>";
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR, errorNumber:" + cbd.errorNumber + ", errorString:" + errorString);

                                switch (cbd.errorNumber) {
                                    case 6: // ERROR_INSTALLATION
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR, (case:)ERROR_INSTALLATION");
                                        break;
                                    default:
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR, (case:)default");
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE(catch)End...");
                            }
                            break;
                        case 1: // CALLBACK_SCAN_START
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_SCAN_START");
                            break;
                        case 2: // CALLBACK_SCAN_PAGE_COMPLETE
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_SCAN_PAGE_COMPLETE");
                            break;
                        case 3: // CALLBACK_SCAN_DONE
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_SCAN_DONE");
                            break;
                        case 4: // CALLBACK_DOC_START
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_START");
                            break;
                        case 5: // CALLBACK_DOC_PAGE_COMPLETE
                            try {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE");
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, cbdType:" + cbd.type + ", cdb:" + cbd.toString());
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, \u4e0a\u6b21\u5df2\u6e32\u67d3\u603b\u9875\u6570:" + ipsRenderingTotalPages + "\uff0c\u6700\u65b0\u5df2\u6e32\u67d3\u603b\u9875\u6570:" + cbd.pageNumber);
                                // Overwrites the stored count with the renderer's pageNumber from
                                // this callback.
                                ipsRenderingTotalPages = cbd.pageNumber;

                                //WORD/PPT/PPT/TXT等只返回生成图片个数,Excel则返回生成图片个数以及SheetName
                                if (ipsRenderingFileType == "XLS") {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u6e32\u67d3\u7684\u7c7b\u578b\u4e3a:XLS");
                                    if (cbd.outputFileName != null) {
                                        // For sheets, the preview path is rebuilt from the output
                                        // name's directory (up to its last '/') plus the list's
                                        // current size. With two paths already stored, the new one
                                        // ends in "2.png".
                                        CommonVariables.gPrintFaxPreviewJobPath.add(cbd.outputFileName.toString().substring(0, cbd.outputFileName.toString().lastIndexOf('/') + 1) + CommonVariables.gPrintFaxPreviewJobPath.size() + ".png");
                                    }
                                    // sheetName is read only for the log; a null name is logged as
                                    // an empty string.
                                    String sheetName = ""; //获取SheetName
                                    if (cbd.sheetName != null) {
                                        sheetName = cbd.sheetName;
                                    }
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, sheetName:" + sheetName);
                                } else { //WORD/PPT/PPT/TXT
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u6e32\u67d3\u7684\u7c7b\u578b\u4e3a:DOC/PPT/PPT/TXT");
                                    if (cbd.outputFileName != null) {
                                        // Non-spreadsheet output names are stored unchanged, one
                                        // entry per completed page that reported a name.
                                        CommonVariables.gPrintFaxPreviewJobPath.add(cbd.outputFileName.toString());
                                    }
                                }

                                for (int i=0; i<CommonVariables.gPrintFaxPreviewJobPath.size(); i++) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath:" + CommonVariables.gPrintFaxPreviewJobPath.get(i).toString());
                                }

                                //文档生成第一张预览页面->进入打印/传真设置界面
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, ActivitySetPrintRunning:" + CommonVariables.ActivitySetPrintRunning + ", cancelPrintPreview:" + CommonVariables.cancelPrintPreview);
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:" + CommonVariables.isCloseActivitySetPrint + ", true->\u5df2\u5173\u95ed, false->\u672a\u5173\u95ed");
                                // A close of the settings screen, reported through
                                // isCloseActivitySetPrint, stops rendering at the next completed
                                // page: jobCancel runs on the current task and the flag is cleared
                                // so later pages do not repeat it.
                                if (CommonVariables.isCloseActivitySetPrint) { //打印设置界面已关闭则取消转换
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true \u5173\u95ed\u6253\u5370\u8bbe\u7f6e\u754c\u9762");
                                    // ipsProgressTask is already null if jobCancel ran earlier, so
                                    // it is tested first.
                                    if (ipsProgressTask != null) {
                                        ipsProgressTask.jobCancel();
                                    }
                                    CommonVariables.isCloseActivitySetPrint = false;
                                } else { //打印设置界面未运行并且预览页数>0即可进入打印设置界面
                                    // The settings screen and history row come only from a page
                                    // callback that finds ActivitySetPrintRunning not true and at
                                    // least one stored path; every later page reaches this test
                                    // again, so this guard decides whether they repeat it.
                                    if (CommonVariables.ActivitySetPrintRunning != true) { //用于判定打印预览是否运行
                                        if (CommonVariables.gPrintFaxPreviewJobPath.size() > 0) { //用于记录打印任务的预览图片资源文件地址信息
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath.size() \u6587\u6863\u9884\u89c8\u9875\u6570>0");

                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u542f\u52a8ActivitySetPrintRunning\u754c\u9762 \u6253\u5370\u9884\u89c8\u754c\u9762");
                                            // historyType stays null, and no activity starts, when
                                            // gCurrentMainMenu is neither 0 nor 2; the history row
                                            // is still written with that null type.
                                            String historyType = null;
                                            if (CommonVariables.gCurrentMainMenu == 0) { //打印
                                                Intent intent = new Intent(ActivityHistoryDocumentListView.this, ActivityFuncPrint.class);
                                                startActivity(intent);
                                                historyType = "Print";
                                            } else if (CommonVariables.gCurrentMainMenu == 2) { //传真
                                                Intent intent = new Intent(ActivityHistoryDocumentListView.this, ActivityFuncFax.class);
                                                startActivity(intent);
                                                historyType = "Fax";
                                            }

                                            //记录历史文件
                                            myCustomDBHelp = new CustomDatabaseHelper(ActivityHistoryDocumentListView.this);
                                            // A new helper and writable database are opened for
                                            // each record and closed right after the insert.
                                            mySQL = myCustomDBHelp.getWritableDatabase();

                                            mLatestTime = formatter.format(new Date(System.currentTimeMillis()));
                                            // Records the history type, name, path and time; name
                                            // and path come from the last list click, not from the
                                            // render settings.
                                            myCustomDBHelp.insertTableData_HistoryFileInfo(mySQL, historyType, mDocumentName, mDocumentPath, mLatestTime);
                                            mySQL.close();
                                            progressDlg.dismiss();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE(catch)End...");
                                e.printStackTrace();
                            }
                            break;
                        case 6: // CALLBACK_DOC_DONE
                            // errorNumber is logged as the job's completion status next to the
                            // last page count; the outcome itself is handled in onPostExecute.
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_DONE, jobCompleteStatus:" + cbd.errorNumber + ", totalPages:" + ipsRenderingTotalPages);
                            break;
                        case 8: // CALLBACK_CANCELED
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_CANCELED");
                            break;
                        default:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)default");
                            break;
                    }
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }//processCallback

        /**
         * Only logs; the progress dialog is already shown by the click handler before execute().
         */
        @Override
        protected void onPreExecute() {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
        }

        @Override
        protected Boolean doInBackground(String... arg0) {
            // Returns true once startJob returns without throwing, and false when the constructor
            // left localProcess null or startJob threw. onPostExecute receives this value but
            // judges success by the stored preview paths instead.
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                if (localProcess != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "localProcess != null, Call localProcess.startJob()");
                    localProcess.startJob();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(\u6b63\u5e38-true)End...");
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(\u6b63\u5e38-false)End...");
            return false;
        }

        /**
         * Acts on this task, and only while the activity's ipsProgressTask is set. This task is
         * cancelled and the field cleared if it still holds this task, then the native job is
         * cancelled. Returns true only when both the task field and localProcess were set; a second
         * call on the current task finds the field null and returns false.
         */
        private boolean jobCancel() {
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

                // Clearing the close flag here keeps processCallback's cancel branch from firing
                // again for the same close.
                CommonVariables.isCloseActivitySetPrint = false;

                if (ipsProgressTask != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mProgressTask != null");
                    // onCancelled is invoked directly, then cancel(true) marks the task cancelled
                    // and may interrupt the worker thread if doInBackground is still running.
                    onCancelled();
                    cancel(true);
                    // The field is cleared only while it still refers to this task, so a newer
                    // task started by another click is not dropped when an older one cancels.
                    if (ipsProgressTask == this) {
                        ipsProgressTask = null;
                    }
                    if (localProcess != null) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "localProcess != null");
                        // cancelJob asks the native renderer to stop; localProcess is nulled
                        // afterwards, so a repeated jobCancel skips this block and returns false.
                        localProcess.cancelJob();
                        localProcess = null;

                        cancelRendering = true; //主动取消渲染
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(\u6b63\u5e38)End...");
                        return true;
                    }
                }
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            return false;
        }

        @Override
        protected void onPostExecute(Boolean onTaskComplete) {
            // Runs on the UI thread after doInBackground returns. A non-empty shared path list
            // counts as success and the job is stopped through jobCancel; an empty list means
            // nothing rendered, so the dialog is dismissed and message 2 shows the file error. If
            // the task was cancelled before doInBackground finished, AsyncTask calls onCancelled
            // instead of this method.
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u6587\u6863\u9884\u89c8\u9875\u6570:" + CommonVariables.gPrintFaxPreviewJobPath.size() + ", ipsRenderingTotalPages:" + ipsRenderingTotalPages);
                if (CommonVariables.gPrintFaxPreviewJobPath.size() > 0) { //预览Image图片总页数>0,属于正常情况
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u6587\u6863\u9884\u89c8\u9875\u6570>0");
                    // Only logs a mismatch, for example 3 stored paths while the last pageNumber
                    // was 4; the outcome does not change.
                    if (CommonVariables.gPrintFaxPreviewJobPath.size() != ipsRenderingTotalPages) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u6587\u6863\u9884\u89c8\u9875\u6570 != ipsRenderingTotalPages");
                    }

                    jobCancel();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(\u6b63\u5e38)End...");
                    return;
                } else { //表示单个文件转换失败后,显示失败alertDialog
                    progressDlg.dismiss(); //去除ProgressDialog
                    handler.sendEmptyMessage(2); //显示文件错误提示
                    jobCancel();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(\u6b63\u5e38)End...");
                    return;
                }
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }
    }//DirectOfficeTask

    /**
     * Created with the no-argument Handler constructor while the activity is being constructed, so
     * it is bound to the main thread's looper; ixteMexDevicesThread posts to it whenever views
     * must change.
     */
    public Handler showAlertDialogHandler = new Handler() {
        //Handler更新UI界面,创建Handler对象
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // what 0 comes from ixteMexDevicesThread when Wi-Fi did not report enabled within its
            // polling window; it resets the status and shows a no-network alert that a tap outside
            // dismisses. Other values are ignored.
            switch (message.what) {
                case 0: //WIFI未能打开
                    //打印机状态设置为未连接
                    setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED);

                    //提示没有网络可设置
                    AlertDialog.Builder wifiSSIDBuilder = new AlertDialog.Builder(ActivityHistoryDocumentListView.this);
                    wifiSSIDBuilder.setTitle(getString(R.string.tips_msg).toString());
                    wifiSSIDBuilder.setMessage(getString(R.string.nonetwork_msg).toString());
                    AlertDialog wifiSSIDDialog = wifiSSIDBuilder.create();
                    wifiSSIDDialog.setCanceledOnTouchOutside(true);
                    wifiSSIDDialog.show();

                    break;
            }
        }
    };

    /**
     * 用于显示文件转换失败提示
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only what 2 does anything: onPostExecute sends it when a render left no preview
            // path. Values 0 and 1 are accepted and ignored.
            switch (message.what) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    try {
                        ShowProgressDlgError(); //文件转换失败
                    } catch (Exception e) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Background search: waits for Wi-Fi to report enabled, then starts the device searches
     * through IxteMexDevicesPresenter. Views are changed only through showAlertDialogHandler,
     * since this runs off the UI thread.
     */
    public class ixteMexDevicesThread extends Thread {

        @Override
        public void run() {
            super.run();
            try{
                //判断是否打开WIFI,如果没有打开直接打开,先开启工作线程将WIFI打开成功后再设置
                PTWifiManager mWiFiManager = new PTWifiManager(getApplicationContext());
                // openDeviceWIFI is called unconditionally; the loop below then checks the state,
                // so an adapter that is already on passes at the first check, one second later.
                mWiFiManager.openDeviceWIFI(); //打开系统WIFI

                //线程休眠1sec,最多循环10次,每次检测WIFI打开状态
                boolean wifiEnabled = false;
                try {
                    // Checks up to 10 times, sleeping one second before each check, so a search
                    // waits at most about 10 seconds for Wi-Fi. Example: if the state reads
                    // enabled at the third check, the loop breaks after about 3 seconds with
                    // wifiEnabled true. The state compared is read from
                    // CommonVariables.gWifiManager.
                    int tryCount = 0;
                    do {
                        Thread.sleep(1000); //线程休眠1sec
                        mWiFiManager.getWifiState();
                        tryCount++; //记录循环次数
                        //判断WIFI打开结果
                        if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) { //WIFI正在关闭
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0\uff0cWifi\u6b63\u5728\u5173\u95ed");
                        } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) { //WIFI已经关闭
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1\uff0cWifi\u5df2\u7ecf\u5173\u95ed");
                        } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) { //WIFI正在开启
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2\uff0cWifi\u6b63\u5728\u5f00\u542f");
                        } else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) { //WIFI已经开启
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3\uff0cWifi\u5df2\u7ecf\u5f00\u542f");
                            wifiEnabled = true;
                            break; //WIFI已经开启,搜索打印机设备
                        }
                    } while (tryCount < 10);

                    //WIFI未能在等待时间内打开则重置搜索标记,提示WIFI未正常打开无法搜索
                    if (!wifiEnabled) {
                        // Clearing the flag lets the next tap start a new search; the UI update
                        // goes through the handler because views may be changed only on the main
                        // thread.
                        mSearchingPrintDevicesBooleaan = false; //未搜索打印机
                        showAlertDialogHandler.sendEmptyMessage(0); //提示WIFI未正常打开无法搜索
                        return;
                    }
                } catch (Exception e) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    e.printStackTrace();
                    return;
                }

                // Created with the application context, like the PTWifiManager above.
                IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());

                //判断是否需要启动Bonjour
                if (IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()) {
                    // searchBonjourPrinterDevices runs only when
                    // checkWheterStartUpBonjourIxteMexDevices returns true;
                    // searchSoftAPPrinterDevices below runs either way.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u9700\u8981\u542f\u52a8\u641c\u7d22Bonjour\u6253\u5370\u673a\u8bbe\u5907");
                    //启动搜索Bonjour打印机设备
                    mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
                }

                //启动热点方式打印机设备搜索
                mIxteMexDevicesPresenter.searchSoftAPPrinterDevices();

                ixteMexDevicesBoolean = false; //将标记停止

                while(ixteMexDevicesBoolean) {
                }

                // The search flag is cleared only when checkAllowAccessExpectUI returns true for
                // the current activity and ActivityPrinterList; otherwise it stays true and the
                // tap handlers start no further search.
                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                    //判断当前界面是否可以进入打印机列表界面
                    //判断完毕后将搜索打印机功能标记设为false
                    mSearchingPrintDevicesBooleaan = false; //未搜索打印机
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
