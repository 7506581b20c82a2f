/*
 * Shows the Word-tab list of documents taken from CommonVariables.gDOCFileList and lets the user
 * refresh it, sort it by time or by the DocuSize header, search it, and view a file's path on long
 * press. Tapping an Office file builds IPSSettings and runs a DirectOfficeTask, whose
 * processCallback collects each rendered page image path into the shared CommonVariables lists
 * and, once at least one page exists, opens the print or fax activity and records the file in the
 * history table. CommonVariables.gIsStartUpFileRendering stops a second render from starting while
 * one is running. The flag is cleared when the file is missing, when the renderer reports done,
 * cancelled or a fatal error, or when no page was produced. Background threads return to the UI
 * through the HandlerNew field: message 2 shows the file error dialog, 3 shows the empty-search
 * tip, and 4 opens ActivitySearchDocumentListView.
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
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * A simple {@link Fragment} subclass.
 * Use the {@link DocumentTabbarFragmentWord#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DocumentTabbarFragmentWord extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Host activity, set in onAttach and cleared in onDetach, so onButtonPressed does nothing
     * while the fragment is detached.
     */
    private OnFragmentInteractionListener mListener;
    private ListView mListView;
    private SimpleAdapter mListViewAdapter;
    private List<Map<String, Object>> mListViewDataList;
    /**
     * DecuTime and DocumentByName are the two sort headers. Their text colour shows which sort is
     * active: linkBlueColor for the chosen one and button_press for the other one or after a
     * refresh.
     */
    private TextView mNoFile, DecuTime, DocumentByName;
    private FloatingActionButton mDocumentRefresh;
    private EditText mEditText;
    private Drawable[] drawables = null;
    private Drawable drawableRight = null;
    private Context mContext = null;
    private LinearLayout linearLayout2;
    /**
     * Sort mode passed to DocumentSortAsyncTask: 0 after tapping DocuTime and 1 after tapping
     * DocuSize. A refresh sets it back to -1.
     */
    int sortType = -1;
    private DocumentPresenter mDocumentPresenter;


    /**
     * The render task that is running, if any. Every cancel path checks it for null first, and
     * jobCancel sets it back to null, so a second cancel finds nothing to stop.
     */
    private DirectOfficeTask ipsProgressTask = null;
    /**
     * Holds the pageNumber from the latest page-complete callback. onPostExecute only logs how it
     * compares with the number of collected paths.
     */
    private int ipsRenderingTotalPages = 0;
    private int ipsRenderingTotalPages_PreSheet = 0;
    private String oldSheet = null;
    /**
     * Set to "XLS" for spreadsheets and to null for other types when a render starts.
     * processCallback uses it to choose how each page file path is built.
     */
    private String ipsRenderingFileType = null;
    /**
     * Static so that it outlives this fragment instance. jobCancel sets it,
     * cancelJobReaderingThread polls it, and each new render clears it before its task starts.
     */
    public static boolean cancelJobRendering = false;
    /**
     * Set when the user backs out of the progress dialog or a close request is seen during
     * rendering. While it is true, the page-complete handler does not open the preview activity.
     */
    private boolean cancelRendering = false;

    private Dialog dialog;
    /**
     * Created once in onCreate and reused for every render. The cancel message and key listener
     * are installed again on each tap before show().
     */
    private ProgressDialog progressDlg = null;
    /**
     * Message whose Runnable dismisses the progress dialog and cancels the render task.
     * progressDlg sends it when the dialog is cancelled, and because it carries a callback the
     * handler runs the Runnable instead of handleMessage.
     */
    private Message msgCancelGenBitmap = null;

    Map<String, String> historyMap = new HashMap<>();
    private CustomDatabaseHelper myCustomDBHelp = null;
    private SQLiteDatabase mySQL = null;
    /**
     * Name and path of the file last tapped. processCallback reads them later to write the history
     * row, so they must stay unchanged until the first page is reported.
     */
    String mDocumentName = null;
    String mDocumentPath = null;
    String mLatestTime = null;

    DocumentRefreshAsyncTask documentRefreshAsyncTask;
    DocumentSortAsyncTask documentSortAsyncTask;
    private ArrayList<FolderItem> lvData;
    private EditText pdf_et;


    /**
     * Formats the time written with each history row as year-month-day and 24-hour time, 19
     * characters long, in the default locale.
     */
    SimpleDateFormat formatter = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * True means that sort may still be applied. Tapping a header sets its own switch to false, so
     * a repeated tap does nothing, and sets the other switch back to true. A refresh sets both
     * back to true.
     */
    private boolean mSortByTimeSwitch = true;
    private boolean mSortByNameSwitch = true;


    public DocumentTabbarFragmentWord() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the arguments Bundle so that the framework can rebuild the fragment
     * with the same values.
     */
    public static DocumentTabbarFragmentWord newInstance(String param1, String param2) {
        DocumentTabbarFragmentWord fragment = new DocumentTabbarFragmentWord();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent when the fragment is created with the empty constructor, so both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Marks document printing as the active source and clears the album, web page and camera
        // flags. It also clears any render-in-progress flag left behind by an earlier screen.
        CommonVariables.isStartUpAlbumPrint = false;
        CommonVariables.isStartUpWebPagePrint = false;
        CommonVariables.isStartUpCameraPrint = false;
        CommonVariables.isStartUpDocumentPrint = true;
        CommonVariables.gIsStartUpFileRendering = false;
        mDocumentPresenter = new DocumentPresenter();
        // Both threads start before onCreateView has run. searchFileThread therefore skips its
        // search unless mEditText has been set by the time it runs. searchResultThread polls
        // gSearchFileStatus until it reaches 3.
        new searchFileThread().start();
        new searchResultThread().start();

        // Needs a non-null activity, which onCreate has because it runs after onAttach.
        progressDlg = new ProgressDialog(this.getActivity());
        progressDlg.setTitle(getString(R.string.file_msg));
        progressDlg.setMessage(getString(R.string.loading_msg));

        // A failure while clearing temporary files is only logged, so fragment creation still goes
        // on.
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call resetTempFolder() 删除所生成的临时图片");
            resetTempFolder();
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // inflate and return the layout
        View v = inflater.inflate(R.layout.fragment_document_tabbar_fragment_pdf, container,
                false);
        // All views, adapters and listeners are set up here before the view is returned.
        _onCreateViewInitListView(v);

        return v;
    }

    /**
     * @param rootView 根布局
     *                 初始化布局
     */
    private void _onCreateViewInitListView(View rootView) {
        // All of the setup below shares one try block. An exception at any step, for example when
        // pdf_et has no right compound drawable and getBounds runs on null, skips every later
        // step, and the list and listeners are then never set up.
        try {
            mDocumentRefresh = (FloatingActionButton) rootView.findViewById(R.id.refresh_document);
            mDocumentRefresh.setOnClickListener(this);
            int left, top, right, bottom;
            mEditText = (EditText) rootView.findViewById(R.id.pdf_et);
            drawables = mEditText.getCompoundDrawables();//得到EditText的四个drawable
            drawableRight = drawables[2];//获取右边的drawable

            // Shrinks the search icon to the middle 60% of its bounds. For bounds of 0,0,100,100
            // this gives 20,20,80,80, which draws the icon smaller inside the same space.
            Rect bounds = drawableRight.getBounds(); //得到right的作用范围
            left = (int) (bounds.right * 0.2);
            top = (int) (bounds.bottom * 0.2);
            right = (int) (bounds.right * 0.8);
            bottom = (int) (bounds.bottom * 0.8);
            bounds = new Rect(left, top, right, bottom);//构建一个比原来小的矩形
            drawableRight.setBounds(bounds);

            // A tap on the search icon starts a search on a new thread each time.
            mEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //判断当前是否为up事件
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //判断是否有drawableRight，有的话再判断事件发生的位置
                        if (drawableRight != null && event.getX() > mEditText.getWidth() - mEditText.getPaddingRight() - mEditText.getCompoundDrawables()[2].getIntrinsicWidth()) {
                            getSearchResultThread t = new getSearchResultThread();
                            t.start();
                            //若该方法执行了，说明在点击在该图标附近
                            return true;
                        }
                    }
                    // Touches outside the icon return false, so the EditText still handles them as
                    // normal text input.
                    return false;
                }
            });


            // The adapter and click listeners below are attached to this ListView.
            mListView = (ListView) rootView
                    .findViewById(R.id.tabbar_document_pdf);

            mListViewDataList = new ArrayList<>();
            mNoFile = (TextView) rootView.findViewById(R.id.NoDocument);

            // Holds a File for every listed path so that date and size can be read from it. The
            // second loop reads item.files by the same index i, so it needs addFile to append one
            // entry per path, in list order.
            FolderItem item = new FolderItem("");
            // gDOCFileList is filled elsewhere. When it is still null, the loops below add nothing
            // and the placeholder shows.
            mSortByTimeSwitch = true;
            // Both sort headers start armed, so either can be applied on the first tap.
            mSortByNameSwitch = true;

            DecuTime = (TextView) rootView.findViewById(R.id.DocuTime);
            DecuTime.setOnClickListener(this);
            DocumentByName = (TextView) rootView.findViewById(R.id.DocuSize);
            DocumentByName.setOnClickListener(this);

            // Builds the File objects first so that the next loop can read their date and size by
            // index.
            for (int i = 0; CommonVariables.gDOCFileList != null && i < CommonVariables.gDOCFileList.size(); i++) {
                String newStr = CommonVariables.gDOCFileList.get(i).get("filePath");
                item.addFile(new File(newStr));
            }

            // Each row map uses the same keys as the from array below, so the SimpleAdapter can
            // bind every value to its view.
            for (int i = 0; CommonVariables.gDOCFileList != null && i < CommonVariables.gDOCFileList.size(); i++) {
                Map<String, Object> listItem = new HashMap<>();
                listItem.put("DocumentIcon",
                        R.mipmap.type_word);
                listItem.put("DocumentName", CommonVariables.gDOCFileList.get(i).get("fileName"));
                listItem.put("DocumentPath", CommonVariables.gDOCFileList.get(i).get("filePath"));
                listItem.put("DocumentTime", item.files.get(i).getDate());
                listItem.put("DocumentSize", item.files.get(i).getSize());
                mListViewDataList.add(listItem);
            }

            // A null list and an empty list both show the no-file message. Otherwise the message
            // is hidden but still takes up its space.
            if (CommonVariables.gDOCFileList == null || CommonVariables.gDOCFileList.size() == 0) {
                mNoFile.setText(R.string.no_file);
                mNoFile.setVisibility(View.VISIBLE);
            } else {
                mNoFile.setVisibility(View.INVISIBLE);
            }
            // The Runnable is caught in try because it may run after the task has already
            // cancelled itself.
            msgCancelGenBitmap = Message.obtain(handler, new Runnable() {
                @Override
                public void run() {
                    try {
                        progressDlg.dismiss();
                        if (ipsProgressTask != null) {
                            ipsProgressTask.jobCancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    }
                }
            });

            // from and to are matched by position: the first key fills the first view id, and so
            // on for all five.
            String[] from = {"DocumentIcon", "DocumentName", "DocumentPath",
                    "DocumentTime", "DocumentSize"}; // 动态数组与ImageItem对应的子项
            int[] to = {R.id.icon_for_list_view_in_tabbar_document, R.id.icon_name_for_list_view_in_tabbar_document, R.id.icon_name_for_list_view_in_tabbar_document_path,
                    R.id.icon_name_for_list_view_in_tabbar_document_time, R.id.icon_name_for_list_view_in_tabbar_document_size}; // 列表项布局中对应的控件
            // 生成适配器的ImageItem 与动态数组的元素相对应

            mListViewAdapter = new SimpleAdapter(rootView.getContext(), mListViewDataList, R.layout.document_content_list_item, from, to);

            mListView.setAdapter(mListViewAdapter);

            // Starts a render for the tapped row unless one is already marked as running.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {
                    try {

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户选择文档，并触发单击事件, 触发单击事件前 已启动文档渲染状态为(true->已启动, false->未启动):" + CommonVariables.gIsStartUpFileRendering);

                        // Only one render may run at a time. The flag is set before any other
                        // work, so a second tap made during setup takes the else branch and only
                        // logs.
                        if (!CommonVariables.gIsStartUpFileRendering) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gIsStartUpFileRendering:false, 未启动文档渲染, 需初始化相关参数及调用文档渲染处理流程.");

                            CommonVariables.gIsStartUpFileRendering = true;

                            // The adapter returns the row map from mListViewDataList, so the name
                            // and path match what the row shows.
                            Map<String, Object> item = (Map<String, Object>) adapterView.getAdapter().getItem(i);
                            mDocumentName = (String) item.get("DocumentName");
                            mDocumentPath = (String) item.get("DocumentPath");
                            CommonVariables.gDocumentName = mDocumentName;
                            CommonVariables.gDocumentPath = mDocumentPath;
                            // Clearing these lists before a new render makes page paths start
                            // again at index 0. The spreadsheet naming in processCallback depends
                            // on this, because it uses the list size as the next file number.
                            CommonVariables.gPrintFaxPreviewJobPath.clear();
                            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
                            CommonVariables.gPrintFaxJobPath.clear();

                            File judgeFileExist = new File(mDocumentPath);
                            // A missing file sets the flag back to false so that another row can
                            // be tapped. Only a dialog is shown, and no task is started.
                            if (!judgeFileExist.exists()) {
                                CommonVariables.gIsStartUpFileRendering = false;
                                new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.print_File_NotExist_Msg))
                                        .setNeutralButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        }).show();
                            } else {
                                // Cancelling the dialog sends msgCancelGenBitmap, which dismisses
                                // it and cancels the task. Touches outside the dialog are ignored,
                                // so only the back key or an explicit cancel can stop the render.
                                progressDlg.setCancelMessage(msgCancelGenBitmap);
                                progressDlg.setCanceledOnTouchOutside(false);
                                progressDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                        // Back is always consumed. The dialog is dismissed and the
                                        // job cancelled only when a task exists, so a back press
                                        // with no task leaves the dialog open.
                                        if (keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键 时的操作
                                            if (ipsProgressTask != null) {
                                                cancelRendering = true;
                                                CommonVariables.gDialogShowState = false;
                                                progressDlg.dismiss();
                                                ipsProgressTask.jobCancel();
                                            }
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    }
                                });//监听返回键
                                progressDlg.show();
                                // Clears the cancel flags left from the previous render. A true
                                // value here would stop the preview from opening or make the
                                // watcher thread cancel the new job at once.
                                cancelRendering = false;
                                CommonVariables.currentPrivewFilePosition = -1;
                                CommonVariables.isCloseActivitySetPrint = false;
                                cancelJobRendering = false;

                                // The extension check ignores case. Only these six Office
                                // extensions go on to build settings and start a task.
                                if (mDocumentName.toLowerCase().endsWith(".doc") || mDocumentName.toLowerCase().endsWith(".docx")
                                        || mDocumentName.toLowerCase().endsWith(".xls") || mDocumentName.toLowerCase().endsWith(".xlsx")
                                        || mDocumentName.toLowerCase().endsWith(".ppt") || mDocumentName.toLowerCase().endsWith(".pptx")) {
                                    CommonVariables.RunningCount_ActivityTxtDisplay++;
                                    CommonVariables.gIsSupportHighQuality = true;
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'Office文档' Begin...");
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "RunningCount_ActivityTxtDisplay:" + CommonVariables.RunningCount_ActivityTxtDisplay);
                                    // The stored install result is read here only for the log
                                    // lines that follow.
                                    CommonVariables.installDirectResult = getActivity().getSharedPreferences("AppStartInfo", Context.MODE_PRIVATE).getBoolean("installDirectResult", false);
                                    if (CommonVariables.gInstallDirectResourcesFiles == 100) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd88_(安装成功)installDirectResult:" + CommonVariables.installDirectResult);
                                    } else {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd88_(安装失败)installDirectResult:" + CommonVariables.installDirectResult);
                                    }

                                    // Initialize IPS and configure the properties
                                    IPSSettings localSettings = new IPSSettings();

                                    localSettings.inputFilePath = mDocumentPath;
                                    localSettings.colorMode = 0;
                                    localSettings.resolution = 300;
                                    localSettings.doScanMode = 1;
                                    localSettings.outputFileDirectory = CommonVariables.gSystemPath + "/AURORA/Office/";
                                    localSettings.outputFileFormat = 0;
                                    localSettings.resourcesDirectory = MainActivity.mResourcesDir + File.separator + "do";
                                    localSettings.isFilePerPage = true;
                                    localSettings.useDraftMode = false;
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "inputFilePath:" + localSettings.inputFilePath);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "outputFileDirectory:" + localSettings.outputFileDirectory);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "resourcesDirectory:" + localSettings.resourcesDirectory);
                                    // Spreadsheets render every sheet, and their page files are
                                    // renamed in processCallback by the running page count.
                                    if (mDocumentName.toLowerCase().endsWith(".xls") || mDocumentName.toLowerCase().endsWith(".xlsx")) {
                                        localSettings.selectAllSheets = true;//用于选择表格文件的所有页进行处理，处理完结束任务
                                        ipsRenderingFileType = "XLS";
                                    } else {
                                        ipsRenderingFileType = null;
                                    }
                                    try {
                                        CommonVariables.isCloseActivitySetPrint = false;
                                        CommonVariables.gDialogShowState = true;
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd88_installDirectResult:" + CommonVariables.installDirectResult);
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 'WORD' 文档类型, 进入文档渲染 线程 开始.");
                                        // execute runs onPreExecute on this thread and then
                                        // doInBackground on a worker thread. The task is stored so
                                        // that the back key, the cancel message and the watcher
                                        // thread can call jobCancel on it.
                                        ipsProgressTask = (DirectOfficeTask) new DirectOfficeTask(localSettings).execute();
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 'WORD' 文档类型, 等待文档渲染 线程 执行.");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                    }
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'Office文档' End...");

                                }

                            }
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gIsStartUpFileRendering:true, 已启动文档渲染, 不重复初始化相关参数及调用文档渲染处理流程.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    }

                }
            });


            // Shows the full path of the pressed row in a one-button dialog and consumes the long
            // press, so no click event follows it.
            mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

                    DialogBean dialogBean = new DialogBean();
                    dialogBean.setCancelable(true);
                    dialogBean.setOutCancelable(false);
                    dialogBean.setTitle(getString(R.string.path));
                    // Reads the path from mListViewDataList by position, so it matches the row
                    // only while that list is the one the adapter shows.
                    dialogBean.setContent(mListViewDataList.get(i).get("DocumentPath").toString());
                    dialogBean.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
                    dialogBean.setButtonType(DialogBean.DialogButtonType.OneButton);
                    dialogBean.setLayoutResID(R.layout.my_dialog);
                    dialogBean.setListener(new DialogBean.DialogClickListener() {
                        @Override
                        public void onClick(int where) {
                            // Only the callback value 2 closes the dialog. Other values leave it
                            // open.
                            if (where == 2) {
                                dialog.cancel();
                            }
                        }
                    });
                    // Any earlier path dialog is closed before a new one replaces it, so at most
                    // one stays open.
                    if (dialog != null) {
                        dialog.cancel();
                        dialog = null;
                    }

                    dialog = new GlobleDialog(getActivity(), R.style.theme_dialog_alert, dialogBean);
                    dialog.show();
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Handles the three header controls. Their ids come from the listeners set in
     * _onCreateViewInitListView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_document: {

                // A refresh sets both sort switches back to true and both headers back to the
                // neutral colour, so the next tap on either header sorts again.
                mSortByTimeSwitch = true;
                mSortByNameSwitch = true;
                sortType = -1;
                DecuTime.setTextColor(getResources().getColor(R.color.button_press));
                DocumentByName.setTextColor(getResources().getColor(R.color.button_press));
                // The refresh task gets the adapter and the same data list, so it can update the
                // rows in place.
                documentRefreshAsyncTask = new DocumentRefreshAsyncTask(getActivity(), mListViewAdapter, mListViewDataList, 0);

                documentRefreshAsyncTask.execute();
                break;
            }
            case R.id.DocuTime: {
                // Does nothing if time sort is already applied, until the other sort or a refresh
                // sets the switch back to true.
                if (mSortByTimeSwitch) {
                    mSortByTimeSwitch = false;
                    if (!mSortByNameSwitch) {
                        mSortByNameSwitch = true;
                    }
                    DecuTime.setTextColor(getResources().getColor(R.color.linkBlueColor));
                    DocumentByName.setTextColor(getResources().getColor(R.color.button_press));
                    sortType = 0;
                    // The sort works from gDOCFileList and the Word icon, so the rows are built
                    // again with the same icon the initial list used.
                    documentSortAsyncTask = new DocumentSortAsyncTask(getActivity(), CommonVariables.gDOCFileList, mListViewAdapter, mListViewDataList, R.mipmap.type_word, sortType);
                    documentSortAsyncTask.execute();
                }
                break;
            }
            case R.id.DocuSize: {
                // Works like the time sort but with sortType 1, and sets the time switch back to
                // true.
                if (mSortByNameSwitch) {
                    mSortByNameSwitch = false;
                    if (!mSortByTimeSwitch) {
                        mSortByTimeSwitch = true;
                    }
                    DocumentByName.setTextColor(getResources().getColor(R.color.linkBlueColor));
                    DecuTime.setTextColor(getResources().getColor(R.color.button_press));
                    sortType = 1;
                    documentSortAsyncTask = new DocumentSortAsyncTask(getActivity(), CommonVariables.gDOCFileList, mListViewAdapter, mListViewDataList, R.mipmap.type_word, sortType);
                    documentSortAsyncTask.execute();
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Forwards the URI to the host only while the fragment is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener. Any other host makes attach fail at once with a
        // RuntimeException.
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
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * 删除所生成的临时图片
     */
    private void resetTempFolder() {
        // Clears the three shared page lists and then empties the print and fax job-file folder
        // under gSystemPath. Nothing is deleted or created if that folder does not exist yet.
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            CommonVariables.gPrintFaxJobPath.clear();
            File file = new File(CommonVariables.gSystemPath + "/AURORA/Office/");
            // Only this job-file folder is passed to deleteFile. The Office folder path built on
            // the line above is not used.
            file = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/");
            if (file.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除PrintFaxJobFile文件夹");
                deleteFile(file);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹");
                // mkdir here creates only the last folder level, so the parent must exist. The
                // exists check that follows decides which result is logged.
                file.mkdir();
                if (file.exists()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹成功");
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹失败");
                }
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * @param file
     *             文件夹删除
     */
    public void deleteFile(File file) {
        // Deletes recursively, depth first. A file or an empty directory is removed at once. A
        // directory that has entries passes each entry to a recursive call but does not remove
        // itself in that call, so a folder that had contents is left empty but still present. A
        // null result from listFiles is treated the same as an empty folder.
        try {
            if (!file.exists()) {
                return;
            } else {
                try {
                    if (file.isFile()) {
                        file.delete();
                        return;
                    } else {//从下往上依次删除
                        if (file.isDirectory()) {
                            File[] files = file.listFiles();
                            if (files == null || files.length == 0) {
                                file.delete();
                                return;
                            } else {
                                for (File f : files) {
                                    deleteFile(f);
                                }
                            }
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
     * click OK button,退出
     */
    private void ShowProgressDlgError() {
        // Shown through handler message 2 after a render finishes with no pages. Its only button
        // closes the dialog.
        try {

            new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.print_FileError_Msg))
                    .setNeutralButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Runs on the looper of the thread that built it. The threads in this file post to it so that
     * dialogs and activity starts happen there. Messages 0 and 1 take no action.
     */
    public class HandlerNew extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    try {
                        ShowProgressDlgError();
                    } catch (Exception e) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        e.printStackTrace();
                    }
                    break;
                // Message 3 comes from getSearchResultThread when the search box is empty and
                // shows the search tip without buttons.
                case 3: {
                    try{
                    AlertDialog.Builder dialog = new AlertDialog.Builder(DocumentTabbarFragmentWord.this.getContext());
                    dialog.setMessage(R.string.serach_tip);
                    dialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                }
                // Message 4 comes after a non-empty search has run and opens the search result
                // activity.
                case 4: {
                    try{
                    Intent in = new Intent(getActivity(), ActivitySearchDocumentListView.class);
                    startActivity(in);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }


    /**
     * Runs one renderer job. The constructor prepares the process, doInBackground starts it,
     * processCallback receives its events, and jobCancel or onPostExecute release it.
     */
    private class DirectOfficeTask extends AsyncTask<String, Void, Boolean>
            implements ICallbackHandler {

        IPSProcess localProcess = null;
        IPSSettings localSettings = null;

        /**
         * Creates the Office output folder if it is missing, with mkdir creating only the last
         * level. It then binds the settings and registers this task as the callback handler. If
         * any step throws, localProcess may stay null, and doInBackground then returns false
         * without starting anything.
         */
        DirectOfficeTask(IPSSettings localSettings) {
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                this.localSettings = localSettings;
                File svcOutputDir = new File(CommonVariables.gSystemPath + "/AURORA/Office/");
                if (!svcOutputDir.exists()) {
                    svcOutputDir.mkdir();
                }
                localProcess = new IPSProcess(svcOutputDir.getAbsolutePath());
                localProcess.setSettings(this.localSettings);
                localProcess.setCallbackHandler(this);

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
        }

        // Callback handler for handling callback descriptors
        @Override
        public void processCallback(CallbackDescriptor callbackDescriptor) {
            // Events are chosen by callbackDescriptor.type. Only page-complete, done, cancelled
            // and fatal-error change state, and the other types are only logged. A null descriptor
            // is skipped.
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cancelRendering:" + cancelRendering);
                if (callbackDescriptor != null) {
                    int cbdType = callbackDescriptor.type;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cbd != null, cbdType:" + cbdType + ", cdb:" + callbackDescriptor.toString());
                    switch (cbdType) {
                        case 1: // CALLBACK_SCAN_START
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_SCAN_START");
                            break;

                        case 4: // CALLBACK_DOC_START
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_START");
                            break;

                        case 5: // CALLBACK_DOC_PAGE_COMPLETE
                        {
                            try {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE");
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, cbdType:" + cbdType + ", cdb:" + callbackDescriptor.toString());
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, 上次已渲染总页数:" + ipsRenderingTotalPages + "，最新已渲染总页数:" + callbackDescriptor.pageNumber);

                                // Saves the renderer's page count before the path is added, so
                                // onPostExecute can log it against the number of collected paths.
                                ipsRenderingTotalPages = callbackDescriptor.pageNumber;
                                if (ipsRenderingFileType == "XLS") {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染的类型为:XLS");
                                    // Keeps the directory of the renderer's output name (up to its
                                    // last '/') and appends the number of pages collected so far,
                                    // so the first sheet page ends in "0.png" and the next in
                                    // "1.png".
                                    if (callbackDescriptor.outputFileName != null) {
                                        // 截取输出路径前缀并以当前页序号重新命名
                                        String getFilePath = callbackDescriptor.outputFileName.toString().substring(0, callbackDescriptor.outputFileName.toString().lastIndexOf('/') + 1) + CommonVariables.gPrintFaxPreviewJobPath.size() + ".png";
                                        CommonVariables.gPrintFaxPreviewJobPath.add(getFilePath);
                                        CommonVariables.gPrintFaxJobPath.add(getFilePath);
                                    }
                                    String sheetName = callbackDescriptor.sheetName != null ? callbackDescriptor.sheetName : "";
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, sheetName:" + sheetName);
                                } else {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染的类型为:DOC/PPT/PPT/TXT");
                                    // For other document types the renderer's output name is
                                    // treated as relative to the Office folder, and the same full
                                    // path goes into both the preview list and the job list.
                                    if (callbackDescriptor.outputFileName != null) {
                                        CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + callbackDescriptor.outputFileName.toString());
                                        CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + callbackDescriptor.outputFileName.toString());
                                    }
                                }
                                for (int m = 0; m < CommonVariables.gPrintFaxPreviewJobPath.size(); m++) {//处理完成的路径
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath:" + CommonVariables.gPrintFaxPreviewJobPath.get(m).toString());
                                }
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, ActivitySetPrintRunning:" + CommonVariables.ActivitySetPrintRunning + ", cancelPrintPreview:" + CommonVariables.cancelPrintPreview);
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:" + CommonVariables.isCloseActivitySetPrint + ", true->已关闭, false->未关闭");

                                // A close request seen here cancels the job and then clears the
                                // flag. The preview is then not opened for this page.
                                if (CommonVariables.isCloseActivitySetPrint) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");
                                    if (ipsProgressTask != null) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd1_调用ipsProgressTask.jobCancel()");
                                        cancelRendering = true;
                                        ipsProgressTask.jobCancel();
                                    }
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cancelRendering:" + cancelRendering);
                                    CommonVariables.isCloseActivitySetPrint = false;
                                } else {
                                    // Runs on every page callback. The preview opens only while
                                    // ActivitySetPrintRunning is false and at least one page path
                                    // exists, so whether it opens more than once depends on that
                                    // flag becoming true.
                                    if (!CommonVariables.ActivitySetPrintRunning && CommonVariables.gPrintFaxPreviewJobPath.size() > 0) {//文档预览页数>0
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath.size() 文档预览页数>0");
                                        // Checks the close flag up to five more times and cancels
                                        // the job the first time it is found set. The flag is then
                                        // cleared, so later passes find it false.
                                        for (int a = 0; a < 5; a++) {
                                            if (CommonVariables.isCloseActivitySetPrint) {
                                                boolean gDialogShowState = CommonVariables.gDialogShowState;
                                            }
                                            if (CommonVariables.isCloseActivitySetPrint) {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");
                                                if (ipsProgressTask != null) {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd1_调用ipsProgressTask.jobCancel()");
                                                    cancelRendering = true;
                                                    ipsProgressTask.jobCancel();
                                                }
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cancelRendering:" + cancelRendering);
                                                CommonVariables.isCloseActivitySetPrint = false;
                                            }
                                        }
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd1_CommonVariables.isCloseActivitySetPrint:" + CommonVariables.isCloseActivitySetPrint + ", cancelRendering:" + cancelRendering);
                                        // Opens the preview only if no close request is pending
                                        // and nothing has cancelled the render.
                                        if (!CommonVariables.isCloseActivitySetPrint && cancelRendering == false) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动ActivitySetPrintRunning界面 打印预览界面");
                                            String moudleType = null;
                                            // gCurrentMainMenu 0 opens the print activity and 2
                                            // opens the fax activity, both with isDoc set. Any
                                            // other value opens nothing, but a history row is
                                            // still written with a null module type and the dialog
                                            // is still dismissed.
                                            if (CommonVariables.gCurrentMainMenu == 0) {
                                                FragmentActivity context = getActivity();
                                                Intent intent = new Intent(context, ActivityFuncPrint.class);
                                                intent.putExtra("isDoc", true);
                                                getActivity().startActivity(intent);
                                                moudleType = "Print";
                                            } else if (CommonVariables.gCurrentMainMenu == 2) {
                                                FragmentActivity context = getActivity();
                                                Intent intent = new Intent(context, ActivityFuncFax.class);
                                                intent.putExtra("isDoc", true);
                                                getActivity().startActivity(intent);
                                                moudleType = "Fax";
                                            }
                                            // Watches cancelJobRendering once a second and calls
                                            // jobCancel on this task when the flag is set.
                                            cancelJobReaderingThread t = new cancelJobReaderingThread();
                                            t.start();
                                            //执行一个处理历史文档的方法
                                            myCustomDBHelp = new CustomDatabaseHelper(getActivity());
                                            mySQL = myCustomDBHelp.getWritableDatabase();
                                            mLatestTime = formatter.format(new Date(System.currentTimeMillis()));
                                            myCustomDBHelp.insertTableData_HistoryFileInfo(mySQL, moudleType, mDocumentName, mDocumentPath, mLatestTime);
                                            mySQL.close();
                                            progressDlg.dismiss();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE(catch)End...");
                                e.printStackTrace();
                            }
                        }

                        break;

                        case 2: // CALLBACK_SCAN_PAGE_COMPLETE
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_SCAN_PAGE_COMPLETE");
                            break;

                        case 3: // CALLBACK_SCAN_DONE
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_SCAN_DONE");
                            break;

                        case 6: // CALLBACK_DOC_DONE
                            // Marks loading as done and allows a new render to be started.
                            // onPostExecute runs later, after doInBackground returns.
                            CommonVariables.gIsDocumentLoadingDone = true;
                            CommonVariables.gIsStartUpFileRendering = false;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_DONE, jobCompleteStatus:" + callbackDescriptor.errorNumber + ", totalPages:" + ipsRenderingTotalPages);
                            break;

                        case 8: // CALLBACK_CANCELED
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_CANCELED");
                            // A cancelled job also allows a new render to be started.
                            CommonVariables.gIsStartUpFileRendering = false;
                            break;

                        case 7: // CALLBACK_FATAL_ERROR
                            try {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR");
                                CommonVariables.gIsStartUpFileRendering = false;
                                // Uses a fixed placeholder text when the renderer gives no error
                                // string, so the log line is still built. The flag is cleared
                                // first, so later tap attempts are not blocked.
                                String errorString = (callbackDescriptor.errorString != null) ? callbackDescriptor.errorString : "<error string is null; memory exhausted?>";
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR, errorNumber:" + callbackDescriptor.errorNumber + ", errorString:" + errorString);
                                // Error number 6 is named by the comment on its case. It only gets
                                // its own log line, and every other number goes to the default
                                // log.
                                switch (callbackDescriptor.errorNumber) {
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

        // Pre-execution actions
        @Override
        protected void onPreExecute() {
            // Nothing needs preparing on the UI thread before the job starts, so this only logs.
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
        }

        // The task is process during background
        @Override
        protected Boolean doInBackground(String... params) {
            // Returns true once startJob returns without an exception. It returns false when
            // localProcess is null, for example after a failed constructor or a jobCancel that has
            // already run.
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

        // Allow user to cancel conversion process
        private boolean jobCancel() {
            // Sets cancelJobRendering and clears the close flag. It then stops the stored task and
            // the renderer process and sets both to null. It returns true only when both were
            // still present, so a repeated call returns false and does nothing more.
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                CommonVariables.isCloseActivitySetPrint = false;
                cancelJobRendering = true;
                if (DocumentTabbarFragmentWord.this.ipsProgressTask != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mProgressTask != null");
                    // Runs the AsyncTask cancel hook directly and then requests cancellation with
                    // interrupt. After that the fragment field is cleared, so other callers treat
                    // the job as gone.
                    DocumentTabbarFragmentWord.this.ipsProgressTask.onCancelled();
                    DocumentTabbarFragmentWord.this.ipsProgressTask.cancel(true);
                    DocumentTabbarFragmentWord.this.ipsProgressTask = null;
                    if (localProcess != null) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "localProcess != null, cancelRendering:" + cancelRendering);
                        localProcess.cancelJob();
                        localProcess = null;
                        cancelRendering = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "localProcess == null, cancelRendering:" + cancelRendering);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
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

        // Post-conversion actions
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // Runs on the UI thread after doInBackground returns, and AsyncTask skips it if the
            // task was cancelled. With pages present it only releases the job. With none, it
            // closes the dialog, releases the job, clears the render flag and posts message 2 for
            // the error dialog.
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数:" + CommonVariables.gPrintFaxPreviewJobPath.size() + ", ipsRenderingTotalPages:" + ipsRenderingTotalPages);
                if (CommonVariables.gPrintFaxPreviewJobPath.size() > 0) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数>0");
                    if (CommonVariables.gPrintFaxPreviewJobPath.size() != ipsRenderingTotalPages) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数 != ipsRenderingTotalPages");
                    }
                    jobCancel();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
                    return;
                } else {
                    progressDlg.dismiss();
                    jobCancel();
                    CommonVariables.gIsStartUpFileRendering = false;
                    handler.sendEmptyMessage(2);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
                }
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }
    }

    public class cancelJobReaderingThread extends Thread {
        @Override
        public void run() {
            super.run();
            boolean continueFlag = true;
            try {
                while (continueFlag) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入cancelJobReaderingThread()线程..");
                    if (cancelJobRendering) {

                        if (ipsProgressTask != null) {
                            ipsProgressTask.jobCancel();
                        }

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "退出cancelJobReaderingThread()线程...");
                        continueFlag = false;
                    }
                    Thread.sleep(1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class dialogOpenOrCloseThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd1_获取文档加载进度提示框状态, dialogOpenOrCloseThread()线程开启, Begin...");
                while (true) {
                    if (!progressDlg.isShowing()) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档加载进度提示框状态(ture->打开, false->关闭)，progressDlg.isShowing:" + progressDlg.isShowing());
                        if (!CommonVariables.ActivitySetPrintRunning) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否启动已打印预览界面或传真预览界面(ture->已启动, false->未启动), CommonVariables.ActivitySetPrintRunning:false");
                            CommonVariables.isCloseActivitySetPrint = true;
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否启动已打印预览界面或传真预览界面(ture->已启动, false->未启动), CommonVariables.ActivitySetPrintRunning:true");
                            CommonVariables.isCloseActivitySetPrint = false;
                        }
                        CommonVariables.gDialogShowState = false;
                    }
                    if (!CommonVariables.gDialogShowState) {
                        break;
                    }
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取文档加载进度提示框状态, dialogOpenOrCloseThread()线程结束, End...");
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
        }
    }

    private class getSearchResultThread extends Thread {
        @Override
        public void run() {
            // Runs on its own thread. An empty box posts message 3, and other text is lowercased,
            // searched with argument 0, and followed by message 4 to open the results.
            super.run();
            if (mEditText.getText().toString().equals("")) {
                handler.obtainMessage(3).sendToTarget();
            } else {
                mDocumentPresenter.getSearchDocumentFromArgument(mEditText.getText().toString().toLowerCase(), 0);
                handler.obtainMessage(4).sendToTarget();
            }
        }
    }

    private class searchFileThread extends Thread {
        @Override
        public void run() {
            // Runs a background search with argument 5 using the current search text, but only
            // when the search box already exists. Exceptions are printed and then ignored.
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

    private class searchResultThread extends Thread {
        @Override
        public void run() {
            // Posts message 1 right away and again about once a second while gSearchFileStatus is
            // anything other than 3. When the status reaches 3 it posts once more without sleeping
            // and ends.
            super.run();
            try {
                handler.obtainMessage(1).sendToTarget();
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean endFlag = false;
            while (true) {
                switch (CommonVariables.gSearchFileStatus) {
                    case 1:

                        try {
                            Thread.sleep(1000);
                            handler.obtainMessage(1).sendToTarget();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:

                        try {
                            Thread.sleep(1000);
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
                        endFlag = true;
                        break;
                    default:

                        try {
                            Thread.sleep(1000);
                            handler.obtainMessage(1).sendToTarget();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                if (endFlag) {
                    break;
                }
            }
        }
    }

    /**
     * Set when the fragment is constructed, so it already exists when onCreate starts the threads
     * that post to it. It uses the looper of the constructing thread.
     */
    public HandlerNew handler = new HandlerNew();

}
