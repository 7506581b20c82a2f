/*
 * Lists the spreadsheet files held in the shared scan result, lets the user sort, refresh or
 * search them, and renders a tapped Office file into per-page images before opening a print or fax
 * preview screen. onCreate marks document printing as the active start-up mode, starts the search
 * and polling threads, and clears the shared job lists and temporary job folder. onCreateView
 * builds one list row per entry of CommonVariables.gXLSFileList and wires the search icon, sort
 * headers, refresh button, and row taps. A row tap sets the shared flag
 * CommonVariables.gIsStartUpFileRendering, which blocks a second render until the done, cancel,
 * fatal-error, missing-file or empty-output path clears it. It then runs DirectOfficeTask, whose
 * renderer callbacks append page image paths to shared CommonVariables lists and open the preview
 * once at least one path exists. Background threads post small what codes to HandlerNew, which
 * shows dialogs or the search result screen.
 */
package com.pt.mobileapp.view;

import dialogbean.GlobleDialog;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import dialogbean.DialogBean;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.documentpresenter.DocumentPresenter;
import com.pt.mobileapp.presenter.documentpresenter.DocumentRefreshAsyncTask;
import com.pt.mobileapp.presenter.documentpresenter.DocumentSortAsyncTask;
import com.pt.mobileapp.presenter.documentpresenter.FolderItem;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.qualcomm.OfficeRenderer.ips.IPSProcess;
import com.qualcomm.OfficeRenderer.sdkapi.CallbackDescriptor;
import com.qualcomm.OfficeRenderer.sdkapi.ICallbackHandler;
import com.qualcomm.OfficeRenderer.sdkapi.IPSSettings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The host activity must implement OnFragmentInteractionListener, because onAttach throws
 * otherwise. Most render and dialog state lives in fields here and in static CommonVariables
 * fields that other screens also read.
 */
public class DocumentTabbarFragmentXls extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static int folderCount = 0;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * fragment. Background threads send what codes 1 to 4 here so that dialogs and activity starts
     * happen on that thread.
     */
    public HandlerNew handler = new HandlerNew();
    DocumentRefreshAsyncTask documentRefreshAsyncTask;
    DocumentSortAsyncTask documentSortAsyncTask;
    /**
     * Holds the search box's compound drawables in left, top, right, bottom order, so index 2 is
     * the right-hand search icon.
     */
    private Drawable[] drawables = null;
    /**
     * The right-hand icon whose drawn bounds are shrunk and whose tap starts a search; the touch
     * listener checks it for null before testing the tap position.
     */
    private Drawable drawableRight = null;
    private EditText mEditText;
    private FloatingActionButton mDocumentRefresh;
    private ListView mListView;
    private SimpleAdapter mListViewAdapter;
    /**
     * Backing rows for the list, each a map keyed DocumentIcon, DocumentName, DocumentPath,
     * DocumentTime and DocumentSize. The same list object is given to the adapter and to the sort
     * and refresh tasks.
     */
    private List<Map<String, Object>> mListViewDataList;
    private OnFragmentInteractionListener mListener;
    private TextView mNoFile;
    private String mParam1;
    private String mParam2;
    int sortType = -1;//-1 original, 0 time, 1 name
    private Context mContext = null;
    private DocumentPresenter mDocumentPresenter;
    /**
     * The render task currently running, or null. jobCancel sets it to null, so the back key can
     * cancel only while a task is recorded here.
     */
    private DirectOfficeTask ipsProgressTask = null;
    /**
     * Overwritten with cbd.pageNumber on each page callback, so it holds the last page number the
     * renderer reported. onPostExecute compares it with the collected path count, only for
     * logging.
     */
    private int ipsRenderingTotalPages = 0;
    private int ipsRenderingTotalPages_PreSheet = 0;
    private String oldSheet = null;
    /**
     * Assigned "XLS" only when a spreadsheet is chosen and never cleared afterward, so it keeps
     * that value across later selections. Both branches that read it add paths the same way.
     */
    private String ipsRenderingFileType = null;
    /**
     * Reset to false before each render. The back key, jobCancel and the close check in
     * processCallback set it to true, and while it is true no preview screen is launched.
     */
    private boolean cancelRendering = false;
    /**
     * When true, tapping the time header sorts. Tapping it sets the flag to false and re-enables
     * the name header, so repeated taps on the same header do nothing until the other header or
     * refresh is used.
     */
    private boolean mSortByTimeSwitch = true;
    /**
     * Mirror of mSortByTimeSwitch for the name header, which has the id DocuSize.
     */
    private boolean mSortByNameSwitch = true;
    /**
     * Created once in onCreate and reused for every render. It is dismissed by the back key, by
     * the preview launch, or by onPostExecute when no page was produced.
     */
    private ProgressDialog progressDlg = null;
    /**
     * Remains null, so setCancelMessage registers no message to send when the dialog is cancelled.
     */
    private Message msgCancelGenBitmap = null;
    /**
     * Opened fresh for each preview launch, used to insert one history row, and then closed.
     */
    private CustomDatabaseHelper myCustomDBHelp = null;
    private SQLiteDatabase mySQL = null;

    /**
     * Name and path of the last tapped row. They are copied into CommonVariables for other screens
     * and written to the history table when the preview opens.
     */
    String mDocumentName = null;
    String mDocumentPath = null;
    String mLatestTime = null;
    /**
     * Formats the history timestamp as a 19-character local date-time string, using the device's
     * default locale.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private TextView DecuTime,DocumentByName;
    /**
     * The single long-press path dialog. Any earlier one is cancelled before a new one is shown,
     * so at most one is open from this fragment.
     */
    private Dialog dialog;
    private ArrayList<FolderItem>lvData;

    public DocumentTabbarFragmentXls() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle, which onCreate reads back. The framework keeps
     * arguments when it re-creates the fragment, so the parameters survive that.
     */
    public static DocumentTabbarFragmentXls newInstance(String param1, String param2) {
        DocumentTabbarFragmentXls fragment = new DocumentTabbarFragmentXls();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the public constructor instead of
        // newInstance; mParam1 and mParam2 then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // 当前启动类型为文档打印，其余启动类型置为未启动
        CommonVariables.isStartUpAlbumPrint = false;
        CommonVariables.isStartUpWebPagePrint = false;
        CommonVariables.isStartUpCameraPrint = false;
        CommonVariables.isStartUpDocumentPrint = true;

        // 初始化文档渲染启动状态为未启动
        CommonVariables.gIsStartUpFileRendering = false;
        // Must exist before searchFileThread starts, because that thread calls the presenter.
        mDocumentPresenter = new DocumentPresenter();

        // Starts before onCreateView assigns mEditText, so the thread may find mEditText still
        // null and only log.
        new searchFileThread().start();
        // Polls CommonVariables.gSearchFileStatus about once a second and ends only after reading
        // 3. The what 1 messages it sends are ignored by HandlerNew.
        new searchResultThread().start();
        // onCreate follows onAttach, so getActivity returns the host here. The dialog's texts are
        // set once, and its listeners are set on each row tap.
        progressDlg = new ProgressDialog(getActivity());
        progressDlg.setTitle(getString(R.string.file_msg));
        progressDlg.setMessage(getString(R.string.loading_msg));
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call resetTempFolder() 删除所生成的临时图片");
            // Clears the shared job lists and recreates the job folder before any render in this
            // fragment can add paths.
            resetTempFolder();
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_document_tabbar_fragment_pdf, container, false);
        _onCreateViewInitListView(view);
        return view;
    }

    /**
     * Wires the search box, list rows, sort headers and refresh button from the inflated view. An
     * exception in the second try is printed, which leaves the screen with only the parts wired
     * before the failure.
     */
    private void _onCreateViewInitListView(View v) {

        Rect rect;
        // If the search box has no right drawable, drawables[2] is null and getBounds throws. The
        // catch then returns before any list row or listener is set up.
        try {
            mEditText = (EditText) v.findViewById(R.id.pdf_et);
            drawables = mEditText.getCompoundDrawables();
            drawableRight = drawables[2];
            rect = drawableRight.getBounds();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // 缩小搜索图标的显示范围
            Rect newRect = new Rect((int) (rect.right * 0.2), (int) (rect.bottom * 0.2),
                    (int) (rect.right * 0.8), (int) (rect.bottom * 0.8));
            drawableRight.setBounds(newRect);
            mEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    // Only ACTION_UP is examined. Every other action returns false, so the
                    // EditText still receives presses and typing.
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_UP:
                            // 点击右侧搜索图标时开始搜索
                            if (drawableRight != null) {
                                // The tap must fall in the icon strip at the right. For example,
                                // width 600, right padding 16 and intrinsic width 48 give a hit
                                // when x is above 536. getIntrinsicWidth does not depend on the
                                // shrunken bounds, so the hit zone stays the full icon width.
                                if (ev.getX() > (mEditText.getWidth()
                                        - mEditText.getPaddingRight()
                                        - mEditText.getCompoundDrawables()[2]
                                        .getIntrinsicWidth())) {
                                    // A new thread runs for each icon tap, and returning true
                                    // consumes the tap. The thread reads the box text and posts
                                    // what 3 or 4 to handler.
                                    new getSearchResultThread().start();
                                    return true;
                                }
                            }
                            break;
                        default:
                            return false;
                    }
                    return false;
                }
            });

            mDocumentRefresh = (FloatingActionButton) v.findViewById(R.id.refresh_document);
            mDocumentRefresh.setOnClickListener(this);
            //listview
            mListView = (ListView) v.findViewById(R.id.tabbar_document_pdf);
            mListViewDataList = new ArrayList<Map<String, Object>>();
            mNoFile = (TextView) v.findViewById(R.id.NoDocument);
            //文檔list排序
            FolderItem fl=new FolderItem("");

            // This waits once, for two seconds, if the file scan has not yet produced a list. A
            // list still null then adds no rows and shows the no_file text.
            if (CommonVariables.gXLSFileList == null) {
                Thread.sleep(2000);
            }
            //排序
            mSortByTimeSwitch=true;
            mSortByNameSwitch=true;
            DecuTime =(TextView) v.findViewById(R.id.DocuTime);
            DecuTime.setOnClickListener(this);
            DocumentByName =(TextView) v.findViewById(R.id.DocuSize);
            DocumentByName.setOnClickListener(this);
            //提取列表文件內容
            for(int i=0;CommonVariables.gXLSFileList != null && i<CommonVariables.gXLSFileList.size();i++){
                String filePath=CommonVariables.gXLSFileList.get(i).get("filePath");
                fl.addFile(new File(filePath));
            }
            // Builds one row map per scanned file. The keys used here must match the from array
            // below, or the column stays blank.
            for (int i = 0; CommonVariables.gXLSFileList != null && i < CommonVariables.gXLSFileList.size(); i++) {
                Map<String, Object> item = new HashMap<String, Object>();
                item.put("DocumentIcon", R.mipmap.type_xls);
                item.put("DocumentName", CommonVariables.gXLSFileList.get(i).get("fileName"));
                item.put("DocumentPath", CommonVariables.gXLSFileList.get(i).get("filePath"));
                item.put("DocumentTime",fl.files.get(i).getDate());
                item.put("DocumentSize",fl.files.get(i).getSize());
                mListViewDataList.add(item);
            }
            // A null or empty scan result shows the no_file text; otherwise the text is hidden but
            // keeps its layout space.
            if (CommonVariables.gXLSFileList == null || CommonVariables.gXLSFileList.size() == 0) {
                mNoFile.setText(R.string.no_file);
                mNoFile.setVisibility(View.VISIBLE);
            } else {
                mNoFile.setVisibility(View.INVISIBLE);
            }
            // Pairs positionally with the to array: key i is bound to view id i, so both arrays
            // must keep five entries in the same order.
            String[] from = {"DocumentIcon", "DocumentName", "DocumentPath", "DocumentTime", "DocumentSize"};
            int[] to = {R.id.icon_for_list_view_in_tabbar_document, R.id.icon_name_for_list_view_in_tabbar_document,R.id.icon_name_for_list_view_in_tabbar_document_path,R.id.icon_name_for_list_view_in_tabbar_document_time,R.id.icon_name_for_list_view_in_tabbar_document_size };
            // The adapter reads mListViewDataList by reference. The sort and refresh tasks receive
            // this same adapter and list.
            mListViewAdapter = new SimpleAdapter(v.getContext(), mListViewDataList, R.layout.document_content_list_item, from, to);
            mListView.setAdapter(mListViewAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户选择文档，并触发单击事件, 触发单击事件前 已启动文档渲染状态为(true->已启动, false->未启动):" + CommonVariables.gIsStartUpFileRendering);
                        // 未启动文档渲染时才进行渲染，避免重复调用
                        if (!CommonVariables.gIsStartUpFileRendering) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gIsStartUpFileRendering:false, 未启动文档渲染, 需初始化相关参数及调用文档渲染处理流程.");
                            // 标记文档渲染已启动
                            CommonVariables.gIsStartUpFileRendering = true;

                            // The adapter returns the row map itself, so the name and path come
                            // from the row the user saw, including after a sort or refresh has
                            // rebuilt the rows.
                            Map<String, Object> item = (Map<String, Object>) parent.getAdapter().getItem(position);
                            mDocumentName = (String) item.get("DocumentName");
                            mDocumentPath = (String) item.get("DocumentPath");
                            // Publishes the selection through static fields for the preview and
                            // print screens.
                            CommonVariables.gDocumentName = mDocumentName;
                            CommonVariables.gDocumentPath = mDocumentPath;

                            //将文档预览打印图片初始化清空
                            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
                            //将文档预览打印路径初始化清空
                            CommonVariables.gPrintFaxPreviewJobPath.clear();
                            //将文档打印路径初始化清空
                            CommonVariables.gPrintFaxJobPath.clear();
                            /**
                             * 如果文件不存在，提示"文件不存在"
                             */
                            if (!new File(mDocumentPath).exists()) {
                                // 文件不存在，恢复为未启动文档渲染
                                CommonVariables.gIsStartUpFileRendering = false;
                                // The flag is cleared before the dialog shows, so the user can tap
                                // another row straight away.
                                new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.print_File_NotExist_Msg)).setNeutralButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        dialogInterface.cancel();
                                    }
                                }).show();
                            } else {
                                // Passing the null message means cancelling the dialog sends
                                // nothing.
                                progressDlg.setCancelMessage(msgCancelGenBitmap);
                                progressDlg.setCanceledOnTouchOutside(false);
                                // Returning true on every back key keeps the dialog from
                                // cancelling itself; it closes only through the dismiss calls in
                                // this file. Back does nothing while ipsProgressTask is null,
                                // including on the second key event after jobCancel has cleared
                                // it.
                                progressDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                            if (ipsProgressTask != null) {
                                                cancelRendering = true;
                                                CommonVariables.gDialogShowState = false;
                                                progressDlg.dismiss();
                                                // jobCancel clears ipsProgressTask, cancels this
                                                // task and its renderer job, and sets
                                                // cancelRendering again.
                                                ipsProgressTask.jobCancel();
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                // Shown before the one-second pause and task start below, so the
                                // user sees progress during both.
                                progressDlg.show();

                                // Cleared for each new render, so a cancel from an earlier file
                                // cannot block this file's preview.
                                cancelRendering = false;
                                //当选择一个文件，将当前选择文档初始化为-1
                                CommonVariables.currentPrivewFilePosition = -1;
                                CommonVariables.isCloseActivitySetPrint = false;

                                // Only names ending in one of these six suffixes, compared in
                                // lower case, start a render. For example, "REPORT.XLSX" matches
                                // because of toLowerCase.
                                if (mDocumentName.toLowerCase().endsWith(".doc") || mDocumentName.toLowerCase().endsWith(".docx") || mDocumentName.toLowerCase().endsWith(".xls") || mDocumentName.toLowerCase().endsWith(".xlsx") || mDocumentName.toLowerCase().endsWith(".ppt") || mDocumentName.toLowerCase().endsWith(".pptx")) {
                                    /**
                                     * RunningCount_ActivityTxtDisplay 加一
                                     */
                                    CommonVariables.RunningCount_ActivityTxtDisplay = CommonVariables.RunningCount_ActivityTxtDisplay + 1;
                                    CommonVariables.gIsSupportHighQuality = true; //true:则支持HighQuality

                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'Office文档' Begin...");
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "RunningCount_ActivityTxtDisplay:" + CommonVariables.RunningCount_ActivityTxtDisplay);
                                    // The output directory here, the folder the DirectOfficeTask
                                    // constructor creates, and the prefix processCallback adds to
                                    // each output file name all use gSystemPath +
                                    // "/AURORA/Office/". They must stay equal for the collected
                                    // paths to point at real files.
                                    IPSSettings localSettings = new IPSSettings();

                                    localSettings.inputFilePath = mDocumentPath;
                                    localSettings.colorMode = 0;
                                    localSettings.resolution = 300;
                                    localSettings.doScanMode = 1;
                                    localSettings.outputFileDirectory = CommonVariables.gSystemPath + "/AURORA/Office/";
                                    localSettings.outputFileFormat = 0;

                                    // Renderer resources are read from the do subfolder of
                                    // MainActivity.mResourcesDir.
                                    localSettings.resourcesDirectory = MainActivity.mResourcesDir + File.separator + "do";
                                    localSettings.isFilePerPage = true;
                                    localSettings.useDraftMode = false;

                                    localSettings.enableCustomFonts = false;
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "inputFilePath:" + localSettings.inputFilePath);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "outputFileDirectory:" + localSettings.outputFileDirectory);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "resourcesDirectory:" + localSettings.resourcesDirectory);

                                    if (mDocumentName.toLowerCase().endsWith(".xls") || mDocumentName.toLowerCase().endsWith(".xlsx")) {
                                        // Set only for .xls and .xlsx files; the other four
                                        // suffixes leave this setting at its default.
                                        localSettings.selectAllSheets = true;

                                        ipsRenderingFileType = "XLS";
                                    }

                                    try {
                                        CommonVariables.isCloseActivitySetPrint = false;
                                        // Marks the progress dialog as showing for
                                        // dialogOpenOrCloseThread. The back key sets it to false.
                                        CommonVariables.gDialogShowState = true;

                                        // Pauses the click handler for one second after the dialog
                                        // is shown and before the task is built.
                                        Thread.sleep(1000);
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 'XLS' 文档类型, 进入文档渲染 线程 开始.");
                                        // The constructor has already created the IPSProcess and
                                        // registered this task as its callback handler. execute
                                        // then runs doInBackground, which starts the job.
                                        ipsProgressTask = (DirectOfficeTask) new DirectOfficeTask(localSettings).execute();
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 'XLS' 文档类型, 等待文档渲染 线程 执行.");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                    }
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'Office文档' End...");
                                }
                            }
                        } else {
                            // A tap while a render is in progress only logs, so duplicate taps
                            // cannot start a second task.
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gIsStartUpFileRendering:true, 已启动文档渲染, 不重复初始化相关参数及调用文档渲染处理流程.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    }
                }
            });
            // Shows the tapped row's full path in a one-button dialog. Returning true stops the
            // same press from also counting as a click.
            mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {//長按
                    DialogBean dialogBean = new DialogBean();

                    dialogBean.setCancelable(true);
                    dialogBean.setOutCancelable(false);//點訊息顯示外不能取消
                    dialogBean.setTitle(getString(R.string.path));
                    // position indexes mListViewDataList directly, because the adapter is built on
                    // that list.
                    String body=mListViewDataList.get(position).get("DocumentPath").toString();
                    dialogBean.setContent(body);
                    dialogBean.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
                    dialogBean.setButtonType(DialogBean.DialogButtonType.OneButton);
                    dialogBean.setLayoutResID(R.layout.my_dialog);
                    dialogBean.setListener(new DialogBean.DialogClickListener() {
                        @Override
                        public void onClick(int buttonIndex) {
                            if (buttonIndex==2){
                                dialog.cancel();
                            }
                        }
                    });
                    // Cancels and drops any earlier path dialog first, so repeated long presses
                    // never stack dialogs.
                    if (dialog != null) {
                        dialog.cancel();
                        dialog = null;
                    }
                    dialog = new GlobleDialog(getActivity(), R.style.theme_dialog_alert,
                        dialogBean);
                    dialog.show();
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sort headers and the refresh button share this handler. For example, tapping name sets
     * sortType to 1 and disables name; tapping name again does nothing; tapping time then sets
     * sortType to 0, disables time and re-enables name.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.DocuSize:
                if(mSortByNameSwitch) {
                    mSortByNameSwitch = false;
                    if (!mSortByTimeSwitch) {//重置另一个排序开关
                        mSortByTimeSwitch = true;
                    }
                    // The active header is drawn in linkBlueColor and the other in button_press,
                    // so the colour shows the current sort.
                    DocumentByName.setTextColor(getResources().getColor(R.color.linkBlueColor));
                    DecuTime.setTextColor(getResources().getColor(R.color.button_press));
                    sortType = 1;
                    // The task receives the shared scan list, the adapter, the row list, the xls
                    // icon and the sort type. Sorting therefore goes through the same rows the
                    // click handlers read.
                    documentSortAsyncTask = new DocumentSortAsyncTask(getActivity(), CommonVariables.gXLSFileList, mListViewAdapter, mListViewDataList,R.mipmap.type_xls, sortType);
                    documentSortAsyncTask.execute();
                }
                break;
            case R.id.DocuTime:

                if(mSortByTimeSwitch) {
                    mSortByTimeSwitch = false;
                    if (!mSortByNameSwitch) {//重置另一个排序开关
                        mSortByNameSwitch = true;
                    }
                    DecuTime.setTextColor(getResources().getColor(R.color.linkBlueColor));
                    DocumentByName.setTextColor(getResources().getColor(R.color.button_press));
                    sortType = 0;
                    documentSortAsyncTask = new DocumentSortAsyncTask(getActivity(), CommonVariables.gXLSFileList, mListViewAdapter, mListViewDataList,R.mipmap.type_xls, sortType);
                    documentSortAsyncTask.execute();
                }
                break;
            // Restores the unsorted state: both headers are re-enabled and greyed, sortType
            // returns to -1, and the rows are handed to the refresh task.
            case R.id.refresh_document:
                mSortByTimeSwitch=true;
                mSortByNameSwitch=true;
                sortType=-1;
                DecuTime.setTextColor(getResources().getColor(R.color.button_press));
                DocumentByName.setTextColor(getResources().getColor(R.color.button_press));
                documentRefreshAsyncTask = new DocumentRefreshAsyncTask(getActivity(),mListViewAdapter,mListViewDataList,2);
                documentRefreshAsyncTask.execute();
                break;
        }
    }

    /**
     * Forwards the Uri only while a listener is attached, because onDetach sets mListener to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Throws RuntimeException when the host does not implement OnFragmentInteractionListener, so
     * the fragment can only be attached to such activities.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Clears the three shared job lists, then deletes and recreates the PrintFaxJobFile folder.
     * The folder is touched only if it already exists, so a missing one is not created here.
     */
    private void resetTempFolder() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            /**
             * 将文档预览打印图片初始化清空
             */
            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
            /**
             * 将文档预览打印路径初始化清空
             */
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            /**
             * 将文档打印路径初始化清空
             */
            CommonVariables.gPrintFaxJobPath.clear();

            String PDFTempFolderPath = CommonVariables.gSystemPath + "/AURORA/Office/";
            File PDFTempFolder = new File(PDFTempFolderPath);

            String PrintFaxTempFolderPath = CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/";
            File PrintFaxTempFolder = new File(PrintFaxTempFolderPath);
            // 如果文件夹存在则删除后重新创建
            if (PrintFaxTempFolder.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "删除PrintFaxJobFile文件夹");
                // deleteFile removes the folder's contents. A folder that still has children is
                // kept; only an empty folder is removed itself.
                deleteFile(PrintFaxTempFolder);

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "创建PrintFaxJobFile文件夹");
                // mkdir returns false without error when the folder still exists, and the check
                // below tests only existence, so both cases log the success message.
                PrintFaxTempFolder.mkdir();

                if (PrintFaxTempFolder.exists()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "创建PrintFaxJobFile文件夹成功");
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "创建PrintFaxJobFile文件夹失败");
                }
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Recursive delete. A missing path returns at once, and a plain file is deleted directly. An
     * empty directory, or one whose listing is null, is deleted; a non-empty one has each child
     * deleted recursively but is not itself deleted. Recursion depth equals folder nesting depth.
     */
    public void deleteFile(File file) {
        try {
            if (!file.exists()) {
                return;
            }
            // 如果为文件，则直接删除
            try {
                if (file.isFile()) {
                    file.delete();
                    return;
                }
                // 如果为文件夹则先删除其下的文件或文件夹
                if (file.isDirectory()) {
                    File[] childFiles = file.listFiles();
                    // 如果文件夹为空，则直接删除
                    if (childFiles == null || childFiles.length == 0) {
                        file.delete();
                        return;
                    }
                    // 递归删除文件夹下的子文件
                    for (File childFile : childFiles) {
                        deleteFile(childFile);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
        }
    }

    /**
     * Called by HandlerNew for what 2 when a render produced no page. It shows the file error
     * title with only a cancel button.
     */
    private void ShowProgressDlgError() {
        try {
            new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.print_FileError_Msg))
                    .setNeutralButton(getString(R.string.cancel_btn),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.cancel();
                                }
                            }).show();

        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Sends what 1 at once, sleeps a second, then loops on CommonVariables.gSearchFileStatus.
     * Status 3 sends a final 1 and ends the loop; any other value sleeps one second and sends 1
     * again. The thread keeps running until it reads 3.
     */
    private class searchResultThread extends Thread {
        public void run() {
            super.run();

            try {
                handler.obtainMessage(1).sendToTarget();

                Thread.sleep(1000);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            boolean flag = false;
            // 等待搜索状态变为3后结束
            do {
                switch (CommonVariables.gSearchFileStatus) {
                    case 1:
                        try {
                            sleep(1000);
                            handler.obtainMessage(1).sendToTarget();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case 2:
                        try {
                            sleep(1000);
                            handler.obtainMessage(1).sendToTarget();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case 3:
                        try {
                            handler.obtainMessage(1).sendToTarget();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        flag = true;
                        break;

                    default:
                        try {
                            sleep(1000);
                            handler.obtainMessage(1).sendToTarget();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            } while (flag == false);
        }
    }

    /**
     * Checks progressDlg in a loop with no sleep while gDialogShowState is true. Once the dialog
     * is no longer showing, it sets isCloseActivitySetPrint to the opposite of
     * ActivitySetPrintRunning and clears gDialogShowState, which ends the loop. processCallback
     * reads isCloseActivitySetPrint to cancel the render.
     */
    public class dialogOpenOrCloseThread extends Thread{
        public void run(){
            super.run();
            try{
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "(正常)Enter...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "dev1_获取文档加载进度提示框状态, dialogOpenOrCloseThread()线程开启, Begin...");
                do{
                    if(progressDlg.isShowing() == false){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "文档加载进度提示框状态(ture->打开, false->关闭)，progressDlg.isShowing:"
                                + progressDlg.isShowing());
                        if(CommonVariables.ActivitySetPrintRunning == false){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                    + "是否启动已打印预览界面或传真预览界面(ture->已启动, false->未启动), CommonVariables.ActivitySetPrintRunning:false");
                            CommonVariables.isCloseActivitySetPrint = true;
                        }
                        else{
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                    + "是否启动已打印预览界面或传真预览界面(ture->已启动, false->未启动), CommonVariables.ActivitySetPrintRunning:true");
                            CommonVariables.isCloseActivitySetPrint = false;
                        }
                        CommonVariables.gDialogShowState = false;
                    }
                }while(CommonVariables.gDialogShowState == true);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "获取文档加载进度提示框状态, dialogOpenOrCloseThread()线程结束, End...");
            }catch(Exception e){
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "(catch)End...");
            }
        }
    }
    /**
     * 搜寻档案的执行绪
     */
    private class searchFileThread extends Thread {
        public void run() {
            super.run();
            try {
                if (mEditText != null) {

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mEditText!=null, 执行 搜索文档-指定参数进行糊糊搜索文档(目前支持参数为'文档名')(getSearchDocumentFromArgument())");
                    mDocumentPresenter.getSearchDocumentFromArgument(mEditText.getText().toString().toLowerCase(), 5);
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mEditText==null, 不执行 搜索文档-指定参数进行糊糊搜索文档(目前支持参数为'文档名')(getSearchDocumentFromArgument())");
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

        }
    }

    /**
     * 搜寻执行绪 跳转界面给搜索结果
     */
    private class getSearchResultThread extends Thread {
        public void run() {
            super.run();
            if(mEditText.getText().toString().equals("")){
                handler.obtainMessage(3).sendToTarget();
            }
            else {
                mDocumentPresenter.getSearchDocumentFromArgument(mEditText.getText().toString().toLowerCase(), 2);
                handler.obtainMessage(4).sendToTarget();
            }

        }
    }

    /**
     * 处理搜索提示、搜索结果跳转及渲染失败提示的消息
     */
    public class HandlerNew extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 3:
                    // 搜索关键字为空
                    try {
                        // An exception while building or showing the tip is printed and does not
                        // reach the Looper.
                        AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                        builder.setMessage(R.string.serach_tip);
                        builder.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    // 显示搜索结果
                    try {
                        // ActivitySearchDocumentListView is started with no extras, so it must get
                        // the search result from state the presenter search left behind.
                        Intent intent = new Intent(getActivity(), ActivitySearchDocumentListView.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0:
                case 1:
                    break;
                case 2:
                    // 文档渲染没有生成预览
                    try {
                        ShowProgressDlgError();
                    } catch (Exception e) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * AsyncTask that also serves as the renderer's callback handler. The constructor builds the
     * IPSProcess, doInBackground starts the job, processCallback collects page paths and opens the
     * preview, and onPostExecute handles the no-page case. previewStarted belongs to each task, so
     * each render can open one preview.
     */
    private class DirectOfficeTask extends AsyncTask<String, Void, Boolean> implements ICallbackHandler {
        IPSProcess localProcess = null;
        private boolean previewStarted = false;
        IPSSettings localSettings = null;

        /**
         * mkdir creates only the last folder, so gSystemPath + "/AURORA" must already exist. If
         * anything throws, localProcess stays null and doInBackground returns false without
         * starting a job.
         */
        DirectOfficeTask(IPSSettings localSettings) {
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                this.localSettings = localSettings;

                File outputPath = new File(CommonVariables.gSystemPath + "/AURORA/Office/");
                if (!outputPath.exists()) {
                    outputPath.mkdir(); // 创建文件夹
                }
                localProcess = new IPSProcess(outputPath.getAbsolutePath());
                localProcess.setSettings(this.localSettings);
                localProcess.setCallbackHandler(this);

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
        }

        @Override
        public void processCallback(CallbackDescriptor cbd) {
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cancelRendering:" + cancelRendering);

                if (cbd != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cbd != null, cbdType:" + cbd.type + ", cdb:" + cbd.toString());

                    switch (cbd.type) {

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
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, 上次已渲染总页数:" + ipsRenderingTotalPages + "，最新已渲染总页数:" + cbd.pageNumber);
                                // Holds the last reported page number, not a count of callbacks.
                                ipsRenderingTotalPages = cbd.pageNumber;

                                if (ipsRenderingFileType == "XLS") {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染的类型为:XLS");

                                    if (cbd.outputFileName != null) {
                                        // Each output name is joined to the output folder and
                                        // added to both lists, so the preview and job lists stay
                                        // the same length. For example, gSystemPath "/sdcard" and
                                        // name "p1.png" give "/sdcard/AURORA/Office/p1.png".
                                        CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + cbd.outputFileName.toString());
                                        CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + cbd.outputFileName.toString());
                                    }
                                    String sheetName = "";
                                    // The sheet name is used only in the log line below.
                                    if (cbd.sheetName != null) {
                                        sheetName = cbd.sheetName;
                                    }
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, sheetName:" + sheetName);
                                } else {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染的类型为:DOC/PPT/PPT/TXT");
                                    if (cbd.outputFileName != null) {
                                        CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + cbd.outputFileName.toString());
                                        CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + cbd.outputFileName.toString());
                                    }
                                }

                                // Logs every collected path on each page callback, so the log
                                // grows with each page.
                                for (int i = 0; i < CommonVariables.gPrintFaxPreviewJobPath.size(); i++) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath:" + CommonVariables.gPrintFaxPreviewJobPath.get(i).toString());
                                }

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, ActivitySetPrintRunning:" + CommonVariables.ActivitySetPrintRunning + ", cancelPrintPreview:" + CommonVariables.cancelPrintPreview);

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:" + CommonVariables.isCloseActivitySetPrint + ", true->已关闭, false->未关闭");

                                // A pending close request cancels the job on this page and clears
                                // the request, so no preview opens from this callback.
                                if (CommonVariables.isCloseActivitySetPrint) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");

                                    if (ipsProgressTask != null) {
                                        ipsProgressTask.jobCancel();
                                    }

                                    CommonVariables.isCloseActivitySetPrint = false;
                                } else {
                                    // The preview screen opens on the first page callback that
                                    // finds at least one collected path while
                                    // ActivitySetPrintRunning is false. Once this task has started
                                    // it, or that flag turns true, later page callbacks only append
                                    // paths to the shared lists, and no second screen is started.
                                    if (CommonVariables.ActivitySetPrintRunning == false && !previewStarted) {
                                        if (CommonVariables.gPrintFaxPreviewJobPath.size() > 0) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath.size() 文档预览页数>0");

                                            for (int i = 0; i < 5; i++) {
                                                if (CommonVariables.isCloseActivitySetPrint) {
                                                    boolean dialogShowState = CommonVariables.gDialogShowState;
                                                }
                                                if (CommonVariables.isCloseActivitySetPrint) {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");

                                                    if (ipsProgressTask != null) {
                                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dev1_调用ipsProgressTask.jobCancel()");
                                                        cancelRendering = true;
                                                        ipsProgressTask.jobCancel();
                                                    }

                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cancelRendering:" + cancelRendering);
                                                    CommonVariables.isCloseActivitySetPrint = false;
                                                }
                                            }

                                            // The preview opens only when no close request is
                                            // pending and the render was not cancelled.
                                            // previewStarted is set before startActivity, so a
                                            // later page callback cannot launch a second screen.
                                            if (!CommonVariables.isCloseActivitySetPrint && !cancelRendering) {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动ActivitySetPrintRunning界面 打印预览界面");

                                                String printOrFax = null;
                                                previewStarted = true;
                                                // gCurrentMainMenu 0 opens the print screen and 2
                                                // the fax screen, each with isDoc true. Any other
                                                // value opens nothing but still writes a history row
                                                // with a null type and dismisses the dialog.
                                                if (CommonVariables.gCurrentMainMenu == 0) {
                                                    Context context = getActivity();
                                                    Intent intent = new Intent(context, ActivityFuncPrint.class);
                                                    intent.putExtra("isDoc", true);
                                                    getActivity().startActivity(intent);
                                                    printOrFax = "Print";
                                                } else if (CommonVariables.gCurrentMainMenu == 2) {
                                                    Context context = getActivity();
                                                    Intent intent = new Intent(context, ActivityFuncFax.class);
                                                    intent.putExtra("isDoc", true);
                                                    getActivity().startActivity(intent);
                                                    printOrFax = "Fax";
                                                }

                                                // 记录历史文件信息
                                                myCustomDBHelp = new CustomDatabaseHelper(getActivity());
                                                mySQL = myCustomDBHelp.getWritableDatabase();
                                                mLatestTime = formatter.format(new Date(System.currentTimeMillis()));
                                                myCustomDBHelp.insertTableData_HistoryFileInfo(mySQL, printOrFax, mDocumentName, mDocumentPath, mLatestTime);
                                                myCustomDBHelp.close();

                                                // Dismissed only after the preview screen and
                                                // history row, so the dialog covers the whole
                                                // launch.
                                                progressDlg.dismiss();
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE(catch)End...");
                                e.printStackTrace();
                            }

                            break;

                        case 6: // CALLBACK_DOC_DONE

                            // Marks loading as done and lets a new row tap start another render.
                            CommonVariables.gIsDocumentLoadingDone = true;
                            // 渲染完成，文档渲染恢复为未启动
                            CommonVariables.gIsStartUpFileRendering = false;

                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_DONE, jobCompleteStatus:" + cbd.errorNumber + ", totalPages:" + ipsRenderingTotalPages);

                            break;

                        // Clears the rendering flag so that the user can pick a file again after a
                        // cancel.
                        case 8: // CALLBACK_CANCELED
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_CANCELED");
                            // 渲染已取消，文档渲染恢复为未启动
                            CommonVariables.gIsStartUpFileRendering = false;
                            break;

                        case 7: // CALLBACK_FATAL_ERROR
                            try {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR");
                                // 致命错误，文档渲染恢复为未启动
                                CommonVariables.gIsStartUpFileRendering = false;

                                // A null error string is replaced with a placeholder so the log
                                // line below always has text.
                                String errorString = cbd.errorString != null ? cbd.errorString : "<error string is null; memory exhausted?>";
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR, errorNumber:" + cbd.errorNumber + ", errorString:" + errorString);

                                // Error number 6 is logged under the installation label and every
                                // other number under default; both branches only log.
                                if (cbd.errorNumber != 6) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR, (case:)default");
                                } else {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR, (case:)ERROR_INSTALLATION");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE(catch)End...");
                            }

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
        }

        @Override
        protected void onPreExecute() {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
        }

        /**
         * Returns true only when localProcess exists and startJob does not throw. onPostExecute
         * does not read the result; it decides by the number of collected paths.
         */
        @Override
        protected Boolean doInBackground(String... paramsAll) {
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                if (localProcess != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "localProcess != null, Call localProcess.startJob()");
                    localProcess.startJob();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常-true)End...");
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常-false)End...");
            return false;
        }

        /**
         * Works through the outer field ipsProgressTask rather than this, calling onCancelled
         * directly and then cancel(true) before clearing the field. It then cancels and clears
         * this task's localProcess and sets cancelRendering. Returns true only when both existed;
         * a second call returns false because the field is already null. isCloseActivitySetPrint
         * is cleared first on every call.
         */
        private boolean jobCancel() {
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                CommonVariables.isCloseActivitySetPrint = false;

                if (ipsProgressTask != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mProgressTask != null");
                    ipsProgressTask.onCancelled();
                    ipsProgressTask.cancel(true);
                    ipsProgressTask = null;

                    if (localProcess != null) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "localProcess != null");
                        localProcess.cancelJob();
                        localProcess = null;

                        cancelRendering = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");

                        return true;
                    }
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
                    return false;
                }
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            return false;
        }

        /**
         * Runs after doInBackground unless the task was cancelled. With no collected path it
         * dismisses the dialog, cancels, clears the rendering flag and posts what 2 for the error
         * dialog. With paths, it compares their count with the last page number only for logging,
         * then calls jobCancel to release the task and renderer; in that case the rendering flag
         * is cleared by CALLBACK_DOC_DONE, not here.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数:" + CommonVariables.gPrintFaxPreviewJobPath.size() + ", ipsRenderingTotalPages:" + ipsRenderingTotalPages);
                if (CommonVariables.gPrintFaxPreviewJobPath.size() <= 0) {
                    progressDlg.dismiss();
                    jobCancel();
                    CommonVariables.gIsStartUpFileRendering = false;
                    // 没有生成预览时提示文件错误
                    handler.sendEmptyMessage(2);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
                } else if (CommonVariables.gPrintFaxPreviewJobPath.size() > 0) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数>0");
                    // For example, 3 collected paths with last page number 3 log nothing here; a
                    // difference is only logged and changes nothing.
                    if (CommonVariables.gPrintFaxPreviewJobPath.size() != ipsRenderingTotalPages) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数 != ipsRenderingTotalPages");
                    }

                    jobCancel();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
                }
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }
    }
}
