/*
 * Lists the PPT files found by a background search and renders a tapped Office document to one
 * image per page, then opens the print or fax preview screen. onCreate starts two threads:
 * searchFileThread runs the presenter's file search, and searchResultThread polls
 * CommonVariables.gSearchFileStatus and posts to HandlerNew. onCreateView builds the list rows
 * from CommonVariables.gPPTFileList and wires up sorting, refresh, search and item taps. A tap
 * clears the shared page-path lists, shows progressDlg and starts DirectOfficeTask, whose
 * IPSProcess reports events to processCallback. processCallback appends each finished page path
 * and, while no close or cancel has been requested, starts the preview screen and records the file
 * in the history table. The threads and callbacks coordinate only through static CommonVariables
 * flags such as gIsStartUpFileRendering, isCloseActivitySetPrint and gDialogShowState, plus this
 * fragment's cancelRendering and ipsProgressTask.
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
 * 功能：显示PPT/PPTX文档
 */
public class DocumentTabbarFragmentPPT extends Fragment implements View.OnClickListener{
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Runs the fuzzy document search. searchFileThread and getSearchResultThread call it off the
     * main thread with the lowercased text of the search box.
     */
    private DocumentPresenter mDocumentPresenter;
    private String mParam1;
    private String mParam2;
    
    private OnFragmentInteractionListener mListener;
    private ListView mListView;                                           //显示文档ListView
    private SimpleAdapter mListViewAdapter;
    /**
     * Rows behind mListViewAdapter, each a map with the keys DocumentIcon, DocumentName,
     * DocumentPath, DocumentTime and DocumentSize. The sort and refresh tasks receive this same
     * list and the adapter, and they change the rows in place.
     */
    private List<Map<String, Object>> mListViewDataList;
    private TextView mNoFile;
    /**
     * Bound to R.id.DocuSize, but clicking it starts the name sort (sortType 1).
     */
    private TextView DocumentByName;   //文档名称
    private ArrayList<FolderItem> lvData;
    /**
     * Bound to R.id.DocuTime. Clicking it starts the time sort (sortType 0).
     */
    private TextView DecuTime;   //文档时间
    /**
     * Holds the path dialog opened by a long press. The previous dialog is cancelled before a new
     * one is stored here, so at most one path dialog is held at a time.
     */
    private Dialog dialog;
    private EditText mEditText;
    private FloatingActionButton mDocumentRefresh;
    /**
     * Compound drawables of the search box, in the order left, top, right, bottom. Index 2, the
     * right-hand icon, acts as the search button.
     */
    private Drawable[] drawables = null;
    private Drawable drawableRight = null;
    DocumentRefreshAsyncTask documentRefreshAsyncTask;
    DocumentSortAsyncTask documentSortAsyncTask;
    /**
     * Sort mode passed to DocumentSortAsyncTask: -1 after a refresh, 0 after a time sort, 1 after
     * a name sort.
     */
    int sortType = -1;
    
    private Context mContext = null;
    /**
     * The render task now running, or null. jobCancel sets it back to null, so the back-key
     * handler and the page callbacks test it before cancelling.
     */
    private DirectOfficeTask ipsProgressTask = null;
    /**
     * Page number from the latest page-complete callback. onPostExecute compares it with the
     * number of collected preview paths, and only logs when they differ.
     */
    private int ipsRenderingTotalPages = 0;
    private int ipsRenderingTotalPages_PreSheet = 0;
    private String oldSheet = null;
    /**
     * "XLS" for .xls/.xlsx files and null for the other types. processCallback uses it to choose
     * how each page path is built.
     */
    private String ipsRenderingFileType = null;
    
    /**
     * Also set by jobCancel. While it is true, the page callback will not open the preview screen.
     * It is reset to false just before each new render starts.
     */
    private boolean cancelRendering = false;                                //用来标志当前是否已经产生了取消渲染任务的动作.
	/**
	 * Created once in onCreate and shown again on every item tap. It is dismissed by the back key,
	 * by onPostExecute when no page came back, or when the preview screen is launched.
	 */
	private ProgressDialog progressDlg = null;
    /**
     * Passed to progressDlg.setCancelMessage before each show.
     */
    private Message msgCancelGenBitmap = null;

    /**
     * Each flag is true while its sort header may be clicked. A click clears its own flag and sets
     * the other back to true, so the same sort can't run twice in a row. A refresh sets both to
     * true.
     */
    private boolean mSortByTimeSwitch = true;
    private boolean mSortByNameSwitch = true;
    /**
     * Created anew each time the preview screen is launched, only to insert one history row. The
     * database is closed right after the insert.
     */
    private CustomDatabaseHelper myCustomDBHelp = null;
    private SQLiteDatabase mySQL = null;
    /**
     * Copied from the tapped row, then copied again into CommonVariables.gDocumentName and
     * gDocumentPath for other screens. Both are also written into the history row.
     */
    String mDocumentName = null;                //文档名
    String mDocumentPath = null;                //文档名所在的路径
    String mLatestTime = null;                  //文档最后一次访问的时间
    /**
     * Format of mLatestTime in the history row: 24-hour clock, in the device's default locale.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the fragment. Worker
     * threads post message codes here so that dialogs and activities are started on that thread.
     */
    public HandlerNew handler = new HandlerNew();

    /**
     * The framework recreates fragments through a public no-argument constructor, so arguments
     * travel in the Bundle from newInstance instead.
     */
    public DocumentTabbarFragmentPPT() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DocumentTabbarFragmentPPT.
     */
    public static DocumentTabbarFragmentPPT newInstance(String param1, String param2) {
        // Arguments put in the Bundle are restored when the fragment is recreated. Constructor
        // parameters would be lost.
        DocumentTabbarFragmentPPT fragment = new DocumentTabbarFragmentPPT();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built without newInstance. In that case
        // both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        /** 启动文档打印功能时，初始化相关全局变量 */
        CommonVariables.isStartUpAlbumPrint = false;
        CommonVariables.isStartUpWebPagePrint = false;
        CommonVariables.isStartUpCameraPrint = false;
        CommonVariables.isStartUpDocumentPrint = true;
        /** 已启动文档渲染标志 */
        CommonVariables.gIsStartUpFileRendering = false;

        /** 文档和文档夹Presenter */
        mDocumentPresenter = new DocumentPresenter();

        /** 后台搜索文档, 并轮询搜索状态 */
        new searchFileThread().start();
        // searchFileThread may run before onCreateView has bound mEditText. In that case it logs
        // and skips the search. searchResultThread starts polling the search status at the same
        // time.
        new searchResultThread().start();
        // Only configured here. The cancel message and the back-key listener are attached on each
        // tap, just before show().
        progressDlg = new ProgressDialog(getActivity());
        progressDlg.setTitle(getString(R.string.file_msg));
        progressDlg.setMessage(getString(R.string.loading_msg));
        try
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Call resetTempFolder() 删除所生成的临时图片");
            // Clears the shared preview and job path lists and empties PrintFaxJobFile, so pages
            // from an earlier job don't mix with the next one. Any exception is logged and
            // onCreate continues.
            resetTempFolder();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)"+"End...");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v =  inflater.inflate(R.layout.fragment_document_tabbar_fragment_pdf, container, false);
        // Builds the whole list UI on the inflated view before it is returned.
        _onCreateViewInitListView(v);
        return v;
    }

    /***
     * 函数名: _onCreateViewInitListView
     * 作用: onCreateView 中初始化ListView
     * @param v
     */
    private void _onCreateViewInitListView(View v){
        try {
            // All setup runs inside one try. If a step throws, for example a search box with no
            // right drawable, every view after it stays unbound and the exception is only printed.
            mEditText = (EditText) v.findViewById(R.id.pdf_et);
            drawables = mEditText.getCompoundDrawables();
            drawableRight = drawables[2];
            Rect bounds=drawableRight.getBounds();
            // Shrinks the icon to its middle 60%. For bounds (0,0,40,40) the new Rect is
            // (8,8,32,32).
            bounds = new Rect((int)(bounds.right*0.2),(int)(bounds.bottom*0.2),(int)(bounds.right*0.8),(int)(bounds.bottom*0.8));
            drawableRight.setBounds(bounds);

            // Only the finger-up event is checked. A release over the right icon starts a search,
            // and any other touch is left to the EditText.
            mEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        // The hit zone is everything right of width minus right padding minus icon
                        // width. With width 500, padding 10 and an icon 40 wide, a release at x >
                        // 450 counts.
                        if(drawableRight != null && event.getX()>(mEditText.getWidth()-mEditText.getPaddingRight())-mEditText.getCompoundDrawables()[2].getIntrinsicWidth()){
                            // The search runs off the main thread and reports back through handler
                            // message 3 (empty text) or 4 (results ready).
                            new getSearchResultThread().start();
                            // Returning true consumes the release, so the EditText does not
                            // process it as well.
                            return true;
                        }

                    }
                    return false;
                }
            });


            mDocumentRefresh = (FloatingActionButton)v.findViewById(R.id.refresh_document) ;
            mDocumentRefresh.setOnClickListener(this);
            /** 绑定id对应的资源 */
            mListView = (ListView)v.findViewById(R.id.tabbar_document_pdf);
            /** listview的数据 */
            mListViewDataList = new ArrayList<Map<String, Object>>();
            mNoFile =((TextView) v.findViewById(R.id.NoDocument));

            // Collects a File for each path so that time and size can be read below. Row i reads
            // folderItem.files.get(i), so the rows rely on files keeping the order of
            // gPPTFileList.
            FolderItem folderItem = new FolderItem("");
            /** 根据后台返回的数据, 创建List中所对应的名称及图片显示 */
            for(int i = 0; CommonVariables.gPPTFileList != null && i < CommonVariables.gPPTFileList.size(); i++){
                String filePath = CommonVariables.gPPTFileList.get(i).get("filePath");
                folderItem.addFile(new File(filePath));
            }
            // When the DOC list is still null, this blocks the calling thread for two seconds
            // before the rows are built. Nothing is retried afterwards.
            if(CommonVariables.gDOCFileList == null){
                Thread.sleep(2000);
            }
            // Both sort headers start out clickable in a new view.
            mSortByTimeSwitch = true;
            mSortByNameSwitch = true;
            DecuTime = ((TextView)v.findViewById(R.id.DocuTime));
            DecuTime.setOnClickListener(this);
            DocumentByName = ((TextView)v.findViewById(R.id.DocuSize));
            DocumentByName.setOnClickListener(this);
            // A null list gives zero rows and no exception, because the null check is part of the
            // loop condition.
            for(int i = 0; CommonVariables.gPPTFileList != null && i < CommonVariables.gPPTFileList.size(); i++){
                Map<String,Object> item_icon=new HashMap<String,Object>();
                item_icon.put("DocumentIcon", R.mipmap.type_ppt);
                item_icon.put("DocumentName", CommonVariables.gPPTFileList.get(i).get("fileName"));
                item_icon.put("DocumentPath", CommonVariables.gPPTFileList.get(i).get("filePath"));
                item_icon.put("DocumentTime", folderItem.files.get(i).getDate());
                item_icon.put("DocumentSize", folderItem.files.get(i).getSize());
                mListViewDataList.add(item_icon);
            }

            /** 如果有数据则不显示"没有文件"标签, 否则显示 */
            if (CommonVariables.gPPTFileList == null || CommonVariables.gPPTFileList.size() == 0) {
                mNoFile.setText(R.string.no_file);
                mNoFile.setVisibility(View.VISIBLE);
            } else {
                mNoFile.setVisibility(View.INVISIBLE);
            }

            /** 配置ListView的显示方式 */
            String[] from = {"DocumentIcon","DocumentName","DocumentPath","DocumentTime","DocumentSize"};
            int[] to = {R.id.icon_for_list_view_in_tabbar_document, R.id.icon_name_for_list_view_in_tabbar_document,R.id.icon_name_for_list_view_in_tabbar_document_path,R.id.icon_name_for_list_view_in_tabbar_document_time,R.id.icon_name_for_list_view_in_tabbar_document_size};
            mListViewAdapter = new SimpleAdapter(v.getContext(),mListViewDataList,R.layout.document_content_list_item,from,to);
            mListView.setAdapter(mListViewAdapter);
            /** 单击Item, 对所选择打印Item, 进行渲染处理 */
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try{
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户选择文档，并触发单击事件" + ", 触发单击事件前 已启动文档渲染状态为(true->已启动, false->未启动):" + CommonVariables.gIsStartUpFileRendering);
                        /** 文档渲染状态与窗口状态判断 */
                        if(CommonVariables.gIsStartUpFileRendering == false){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gIsStartUpFileRendering:false, 未启动文档渲染, 需初始化相关参数及调用文档渲染处理流程.");
                            /** 设置为true, 已启动文档渲染标志 */
                            CommonVariables.gIsStartUpFileRendering = true;
                            /** 获取 点选中打印的文档名称 与 文档所在路径 */
                            Map<String, Object> map = (Map<String, Object>) parent.getAdapter().getItem(position);
                            mDocumentName = (String) map.get("DocumentName");
                            mDocumentPath = (String) map.get("DocumentPath");
                            CommonVariables.gDocumentName = mDocumentName;
                            CommonVariables.gDocumentPath = mDocumentPath;

                            // These lists must start empty. The XLS branch of processCallback
                            // names each page after the current list size, and onPostExecute
                            // decides between success and error by checking whether the list is
                            // empty.
                            CommonVariables.gPrintFaxPreviewJobBitmap.clear();//保存每一页的预览截图
                            CommonVariables.gPrintFaxPreviewJobPath.clear();//保存预览的Bitmap
                            CommonVariables.gPrintFaxJobPath.clear();//传真或打印具体文件保存路径

                            /** 判断文档是否存在，不存在就提示错误，不往下渲染 */
                            if(!new File(mDocumentPath).exists())
                            {
                                CommonVariables.gIsStartUpFileRendering = false;
                                new AlertDialog.Builder(getActivity())
                                        .setTitle(getString(R.string.print_File_NotExist_Msg))
                                        .setNeutralButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        })
                                        .show();
                            }
                            else
                            {
                                /** 取消渲染文档标志(true->取消, false->没有取消) */
                                progressDlg.setCancelMessage(msgCancelGenBitmap);
                                progressDlg.setCanceledOnTouchOutside(false);
                                progressDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                        // Back cancels only while a task exists. It marks the
                                        // render as cancelled, hides the dialog and stops the job.
                                        // The key is consumed either way.
                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                            if(ipsProgressTask != null){
                                                cancelRendering = true;
                                                CommonVariables.gDialogShowState = false;
                                                progressDlg.dismiss();
                                                ipsProgressTask.jobCancel();
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                progressDlg.show();

                                // Cleared before the new job starts, so a cancel from an earlier
                                // job can't stop this job's preview.
                                cancelRendering = false;
                                /** 保存当前高亮的数据位置标签(-1表示无数据) */
                                CommonVariables.currentPrivewFilePosition = -1;
                                /** 关闭渲染(isCloseActivitySetPrint)标志符 , 主要作用为是否需要跳转预览界面, true->要关闭渲染处理, false->不需要关闭渲染处理 */
                                CommonVariables.isCloseActivitySetPrint = false;

                                // The name is lowercased before the check, so "Slides.PPTX" and
                                // "slides.pptx" both match. Word, Excel and PowerPoint extensions
                                // all take this path.
                                if (mDocumentName.toLowerCase().endsWith(".doc") || mDocumentName.toLowerCase().endsWith(".docx") ||
                                        mDocumentName.toLowerCase().endsWith(".xls") || mDocumentName.toLowerCase().endsWith(".xlsx") ||
                                        mDocumentName.toLowerCase().endsWith(".ppt") || mDocumentName.toLowerCase().endsWith(".pptx")) {
                                    /** 运行计数加1 */
                                    CommonVariables.RunningCount_ActivityTxtDisplay++;
                                    /** 设置渲染质量(true：高，false：低) */
                                    CommonVariables.gIsSupportHighQuality = true;
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择\'Office文档\' Begin...");
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "RunningCount_ActivityTxtDisplay:" + CommonVariables.RunningCount_ActivityTxtDisplay);
                                    /** IPS参数设置 */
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
                                    // For spreadsheets, all sheets are selected and the type is
                                    // marked, so that processCallback numbers the page files
                                    // itself.
                                    if(mDocumentName.toLowerCase().endsWith(".xls") || mDocumentName.toLowerCase().endsWith(".xlsx")){
                                        localSettings.selectAllSheets = true;
                                        ipsRenderingFileType = "XLS";
                                    } else {
                                        ipsRenderingFileType = null;
                                    }
                                    try {
                                        /** 关闭渲染(isCloseActivitySetPrint)标志符 */
                                        CommonVariables.isCloseActivitySetPrint = false;
                                        /** 设置显示加载提示框标志符 */
                                        CommonVariables.gDialogShowState = true;
                                        // gDialogShowState is set before the one-second pause. The
                                        // task is created and executed only after the pause.
                                        Thread.sleep(1000);
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 \'PPT\' 文档类型, 进入文档渲染 线程 开始.");

                                        // execute() returns the task itself. It is stored so the
                                        // back key, jobCancel and the page callbacks can reach it.
                                        ipsProgressTask = (DirectOfficeTask) new DirectOfficeTask(localSettings).execute();
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 \'PPT\' 文档类型, 等待文档渲染 线程 执行.");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)"+"End...");
                                    }
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择\'Office文档\' End...");
                                }
                            }
                        }
                        else{
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gIsStartUpFileRendering:true, 已启动文档渲染, 不重复初始化相关参数及调用文档渲染处理流程.");
                        }
                    }
                    catch(Exception e){
                        e.printStackTrace();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)"+"End...");
                    }
                }
            });
            // Shows the pressed row's full path in a one-button dialog.
            mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    DialogBean bean = new DialogBean();
                    bean.setCancelable(true);
                    bean.setOutCancelable(false);
                    bean.setTitle(getString(R.string.path));
                    // Reads mListViewDataList directly. It is the same list the adapter shows, so
                    // the position matches even after a sort.
                    bean.setContent(mListViewDataList.get(position).get("DocumentPath").toString());
                    bean.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
                    bean.setButtonType(DialogBean.DialogButtonType.OneButton);
                    bean.setLayoutResID(R.layout.my_dialog);

                    bean.setListener(new DialogBean.DialogClickListener() {
                        @Override
                        public void onClick(int m) {
                            // Button code 2 closes the dialog. The listener uses the dialog field,
                            // which points to this dialog once it is assigned below.
                            if (m == 2) {
                                dialog.cancel();
                            }
                        }
                    });
                    // Cancels any earlier path dialog before replacing the reference, so the
                    // earlier dialog is not left open.
                    if (dialog != null) {
                        dialog.cancel();
                        dialog = null;
                    }
                    dialog = new GlobleDialog(getActivity(), R.style.theme_dialog_alert, bean);
                    dialog.show();
                    // Returning true stops the long press from also firing an item click.
                    return true;
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.DocuTime:
                /**
                 * 每一次最多只能点击一次, 防止已经降序, 还以点击,
                 * 导致相同数据多次跟新UI, 从而使程序过度耗费资源.
                 * */
                if (mSortByTimeSwitch){
                    // Disables a repeat time sort and makes the name sort clickable again.
                    mSortByTimeSwitch = false;
                    if (!mSortByNameSwitch){
                        mSortByNameSwitch = true;
                    }
                    // The active header turns link blue and the other header turns the pressed
                    // colour.
                    DecuTime.setTextColor(getResources().getColor(R.color.linkBlueColor));
                    DocumentByName.setTextColor(getResources().getColor(R.color.button_press));
                    sortType = 0;
                    // The task receives the shared file list, the adapter and its row list, and
                    // the PPT icon, so it can rebuild rows in the chosen order.
                    documentSortAsyncTask = new DocumentSortAsyncTask(getActivity(), CommonVariables.gPPTFileList, mListViewAdapter,
                            mListViewDataList, R.mipmap.type_ppt, sortType);
                    documentSortAsyncTask.execute();

                }
                break;

            case R.id.DocuSize:

                if (mSortByNameSwitch){
                    // The same pattern as the time sort, with the roles of the two headers
                    // swapped.
                    mSortByNameSwitch = false;
                    if (!mSortByTimeSwitch){
                        mSortByTimeSwitch = true;
                    }
                    DocumentByName.setTextColor(getResources().getColor(R.color.linkBlueColor));
                    DecuTime.setTextColor(getResources().getColor(R.color.button_press));
                    sortType = 1;
                    documentSortAsyncTask = new DocumentSortAsyncTask(getActivity(), CommonVariables.gPPTFileList, mListViewAdapter,
                            mListViewDataList, R.mipmap.type_ppt, sortType);
                    documentSortAsyncTask.execute();

                }
                break;

            case R.id.refresh_document:
                // A refresh makes both sorts clickable again and clears the sort mode, because the
                // refreshed rows are no longer in a sorted order.
                mSortByTimeSwitch = true;
                mSortByNameSwitch = true;
                sortType = -1;
                DecuTime.setTextColor(getResources().getColor(R.color.button_press));
                DocumentByName.setTextColor(getResources().getColor(R.color.button_press));
                // Rebuilds the rows through the same adapter and list. The final argument is 1.
                documentRefreshAsyncTask = new DocumentRefreshAsyncTask(getActivity(), mListViewAdapter,
                        mListViewDataList, 1);
                documentRefreshAsyncTask.execute();
                break;
        }
    }

    /**
     * Forwards the URI to the host activity only while the fragment is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnFragmentInteractionListener fails at once,
        // so mListener is never null while the fragment is attached.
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
        // Drops the reference to the host activity so a detached fragment does not keep it alive.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by the host activity. onButtonPressed delivers URIs to it.
         */
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Runs once from onCreate.
     */
    private void resetTempFolder()
    {
        try
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
            /** 初始化保存每一页的预览截图 */
            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
            /** 初始化保存预览的Bitmap */
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            /** 初始化传真或打印具体文件保存路径 */
            CommonVariables.gPrintFaxJobPath.clear();

            /** /AURORA/Office/文件夹对象(不创建) */
            File temp = new File(CommonVariables.gSystemPath + "/AURORA/Office/");

            /** 清空/AURORA/PrintFaxJobFile/临时渲染文件夹 */
            temp = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/");
            // Only an existing folder is emptied and recreated. If it is missing, nothing is
            // created here.
            if (temp.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"删除PrintFaxJobFile文件夹");
                // deleteFile removes the files inside but leaves a non-empty folder in place. For
                // a folder holding a.png and b.png, both files go, the folder stays, mkdir() does
                // nothing, and the exists() check below still logs success.
                deleteFile(temp);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"创建PrintFaxJobFile文件夹");
                temp.mkdir();
                if (temp.exists()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"创建PrintFaxJobFile文件夹成功");
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"创建PrintFaxJobFile文件夹失败");
                }
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)"+"End...");
        }
        catch(Exception e)
        {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)"+"End...");
        }
    }

    /**
     * Deletes recursively, but a directory is removed only when it is already empty at the time it
     * is listed. An exception from one entry is caught and logged, and deleting continues with the
     * caller's next sibling.
     */
    public void deleteFile(File file) {
        try
        {
            /** 判断文件是否存在 */
            if (!file.exists()) {
                return;
            }
            try
            {
                /** 判断是否是文件 */
                if (file.isFile()) {
                    /** 删除文件 */
                    file.delete();
                } else if (file.isDirectory()) {
                    /** 否则如果它是一个目录 */
                    /** 声明目录下所有的文件 files[]; */
                    File files[] = file.listFiles();
                    /** 遍历目录下所有的文件 */
                    if(files == null || files.length == 0){
                        file.delete();
                    }
                    else{
                        for (File file1 : files) {
                            // After the children are deleted, the now-empty directory itself is
                            // not deleted in this call.
                            deleteFile(file1);
                        }
                    }

                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)]"+"End...");
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)]"+"End...");
        }
    }

    /** 显示文档格式异常提示(文档格式错误), 根据需求决定是否需要打开 */
    private void ShowProgressDlgError()
    {
        try
        {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.print_FileError_Msg))
                    .setNeutralButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .show();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
        }
    }

    /**
     * 子线程模块
     * 功能：搜索当前主界面ListView
     * **/
    private class getSearchResultThread extends Thread {
        /**
         * Started on each tap of the search icon.
         */
        @Override
        public void run() {
            super.run();
            // Empty text sends message 3, which shows the search tip. Any other text runs the
            // search and then sends message 4, which opens ActivitySearchDocumentListView.
            if (mEditText.getText().toString().equals("")) {
                handler.obtainMessage(3).sendToTarget();
            } else {
                mDocumentPresenter.getSearchDocumentFromArgument(mEditText.getText().toString().toLowerCase(), 1);
                handler.obtainMessage(4).sendToTarget();

            }
        }
    }

    /**
     * 子线程模块
     * 功能：轮询文件搜索状态, 状态为3时结束
     * **/
    private class searchResultThread extends Thread{
        /**
         * Polls about once a second, sending message 1 on each pass. The handler ignores message
         * 1. Status 3 sends one last message without a pause and ends the loop. Any other status
         * keeps the thread running, so it never stops if the status never reaches 3. For example,
         * the statuses 1, 2, 3 give three passes and then exit.
         */
        @Override
        public void run() {
            super.run();
            boolean stopThread = false;
            try {
                handler.obtainMessage(1).sendToTarget();
                // The first message is sent before the one-second wait, so the first poll comes
                // about one second after start.
                Thread.sleep(1000);
            }catch (Exception e){
                e.printStackTrace();
            }
            while (true) {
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
                        stopThread = true;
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
                if(stopThread == true){
                    break;
                }
            }

        }
    }

    /**
     * 子线程模块
     * 功能：搜索当前主界面ListView
     * **/
    private class searchFileThread extends Thread{
        /**
         * Started from onCreate. It uses the same presenter method as the search icon, but with a
         * different second argument, and reads the current box text.
         */
        @Override
        public void run() {
            super.run();
            try {
                if (mEditText != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                            "mEditText!=null, 执行 搜索文档-指定参数进行糊糊搜索文档(目前支持参数为'文档名')(getSearchDocumentFromArgument())");
                    /** 搜索文档-指定参数进行模糊搜索文档(目前支持参数为'文档名') */
                    mDocumentPresenter.getSearchDocumentFromArgument(mEditText.getText().toString().toLowerCase(), 5);
                }else{
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                            "mEditText==null, 不执行 搜索文档-指定参数进行糊糊搜索文档(目前支持参数为'文档名')(getSearchDocumentFromArgument())");
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /***
     * 主界面handler
     * ***/
    public class HandlerNew extends Handler {
        /**
         * Message codes: 0 and 1 do nothing, 2 shows the format-error alert, 3 shows the search
         * tip, and 4 opens the search results screen.
         */
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                case 1:
                    break;
                case 2:
                    try
                    {
                        ShowProgressDlgError();
                    }
                    catch(Exception e)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
                        e.printStackTrace();
                    }
                    break;

                case 3://搜索提示
                    try {
                        // Uses getContext(), so the tip can appear only while the fragment is
                        // attached. Any failure is caught and printed.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage(R.string.serach_tip);
                        builder.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 4:
                    try {
                        Intent intent = new Intent(getActivity(), ActivitySearchDocumentListView.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }

        }
    }

    /**
     * Spins without sleeping while gDialogShowState is true. Once progressDlg is no longer
     * showing, it sets isCloseActivitySetPrint to true only when no print preview is running, then
     * clears gDialogShowState, which ends the loop. The loop also ends as soon as other code
     * clears gDialogShowState, for example the back key.
     */
    public class dialogOpenOrCloseThread extends Thread
    {
        @Override
        public void run()
        {
            super.run();
            try
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"dev1_获取文档加载进度提示框状态, dialogOpenOrCloseThread()线程开启, Begin...");
                do
                {
                    /** 获取文档加载进度提示框状态 */
                    if(progressDlg.isShowing()!= true)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"文档加载进度提示框状态(ture->打开, false->关闭)，progressDlg.isShowing:" + progressDlg.isShowing());
                        if(CommonVariables.ActivitySetPrintRunning != true){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"是否启动已打印预览界面或传真预览界面(ture->已启动, false->未启动), CommonVariables.ActivitySetPrintRunning:false");
                            CommonVariables.isCloseActivitySetPrint = true;
                        }
                        else{
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"是否启动已打印预览界面或传真预览界面(ture->已启动, false->未启动), CommonVariables.ActivitySetPrintRunning:true");
                            CommonVariables.isCloseActivitySetPrint = false;
                        }
                        CommonVariables.gDialogShowState = false;
                    }
                } while (CommonVariables.gDialogShowState);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"获取文档加载进度提示框状态, dialogOpenOrCloseThread()线程结束, End...");

            }
            catch(Exception e)
            {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
            }
        }
    }

    /** IPS文档渲染线程 */
    private class DirectOfficeTask extends AsyncTask<String, Void, Boolean> implements ICallbackHandler
    {
        IPSProcess localProcess = null;
        IPSSettings localSettings = null;

        /**
         * Makes the Office output folder if needed (one level, with mkdir), then builds the
         * IPSProcess in it with the settings and registers this task for callbacks. If anything
         * throws here, localProcess may stay null, and doInBackground then returns false.
         */
        DirectOfficeTask(IPSSettings settings)
        {
            try
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
                /** IPS相关参数设置，启动渲染流程 */
                this.localSettings = settings;
                File localFile = new File(CommonVariables.gSystemPath + "/AURORA/Office/");
                if (!localFile.exists()) {
                    localFile.mkdir();
                }
                localProcess = new IPSProcess(localFile.getAbsolutePath());
                localProcess.setSettings(this.localSettings);
                localProcess.setCallbackHandler(this);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
            }

        }

        @Override
        protected void onPreExecute()
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
        }

        @Override
        protected Boolean doInBackground(String... arg0)
        {
            try
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
                // Returns true once startJob() returns without throwing. onPostExecute does not
                // use this result. It judges success by the collected page paths.
                if (localProcess != null)
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"localProcess != null, Call localProcess.startJob()");
                    localProcess.startJob();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常-true)End...");
                    return true;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常-false)End...");
            return false;
        }

        /**
         * Clears the close request, then, only while ipsProgressTask is set, runs onCancelled,
         * cancels the AsyncTask, nulls the field and cancels the IPS job. It returns true only
         * when both the task and localProcess existed. A second call finds ipsProgressTask null
         * and returns false, so repeated calls from the back key, the callbacks and onPostExecute
         * do nothing further.
         */
        private boolean jobCancel()
        {
            try
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
                CommonVariables.isCloseActivitySetPrint = false;
                if (ipsProgressTask != null)
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mProgressTask != null");
                    ipsProgressTask.onCancelled();
                    ipsProgressTask.cancel(true);
                    // Nulling the shared field first means callbacks that arrive after the cancel
                    // skip their own jobCancel calls.
                    ipsProgressTask = null;
                    if (localProcess != null)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"localProcess != null");
                        localProcess.cancelJob();
                        localProcess = null;
                        // Marks the render as cancelled, which blocks any later launch of the
                        // preview screen for this job.
                        cancelRendering = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)End...");
                        return true;
                    }
                }
            }
            catch (Exception e)
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
                e.printStackTrace();
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
            return false;
        }


        @Override
        protected void onPostExecute(Boolean result)
        {
            try
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"文档预览页数:" + CommonVariables.gPrintFaxPreviewJobPath.size() +
                        ", ipsRenderingTotalPages:" + ipsRenderingTotalPages);
                // At least one page means success. The job is closed, and the dialog is left to
                // the page callback that launched the preview. A mismatch with
                // ipsRenderingTotalPages is only logged.
                if(CommonVariables.gPrintFaxPreviewJobPath.size() > 0){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"文档预览页数>0");
                    if (CommonVariables.gPrintFaxPreviewJobPath.size() != ipsRenderingTotalPages) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"文档预览页数 != ipsRenderingTotalPages");
                    }
                    /** 关闭渲染文档 */
                    jobCancel();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)"+"End...");
                }
                else{
                    try
                    {
                        /** 销毁文档加载提示框 */
                        progressDlg.dismiss();
                        jobCancel();
                        /** 重置已启动文档渲染标志 */
                        CommonVariables.gIsStartUpFileRendering = false;
                        handler.sendEmptyMessage(2);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)"+"End...");
                    }
                    catch (Exception e2)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)"+"End...");
                        e2.printStackTrace();
                    }
                }
            }
            catch (Exception e1)
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)"+"End...");
                e1.printStackTrace();
            }
        }

        /**
         * Receives IPS events by type number. Only page-complete (5) collects data and may launch
         * the preview. Cancelled (8), done (6) and fatal error (7) clear gIsStartUpFileRendering.
         * The other types only log. A null descriptor is ignored.
         */
        @Override
        public void processCallback(CallbackDescriptor cbd)
        {
            try
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"cancelRendering:" + cancelRendering);

                /** cbd回调中, 如果type有值则做下一步处理 */
                if (cbd != null)
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"cbd != null, cbdType:" + cbd.type + ", cdb:" + cbd.toString());
                    switch (cbd.type)
                    {
                        /** CALLBACK_DOC_PAGE_COMPLETE */
                        case 5:
                        {
                            try
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_DOC_PAGE_COMPLETE");
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_DOC_PAGE_COMPLETE, cbdType:" + cbd.type + ", cdb:" + cbd.toString());
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_DOC_PAGE_COMPLETE, 上次已渲染总页数:" + ipsRenderingTotalPages + "，最新已渲染总页数:" + cbd.pageNumber);
                                // Overwritten with each page-complete event, so after the last
                                // page it holds the renderer's final page number.
                                ipsRenderingTotalPages = cbd.pageNumber;
                                /**
                                 * 保存 文档每一页 的输出文件路径(预览路径与打印/传真路径).
                                 * */


                                /** 如果当前编辑文件为 XLS(全选所有Sheet) 文档 */
                                if(ipsRenderingFileType == "XLS")
                                {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"渲染的类型为:" + "XLS");
                                    if (cbd.outputFileName != null)
                                    {
                                        /**
                                         * cbd.outputFileName 为完整路径, 最后一个'/'及之前为目录:
                                         * /storage/emulated/0/AURORA/Office/xxx.png
                                         * */
                                        String pagePath = cbd.outputFileName.toString().substring(0 , cbd.outputFileName.toString().lastIndexOf('/') + 1) + CommonVariables.gPrintFaxPreviewJobPath.size() + ".png";
                                        CommonVariables.gPrintFaxPreviewJobPath.add(pagePath);
                                        CommonVariables.gPrintFaxJobPath.add(pagePath);
                                    }
                                    // The sheet name is read only for the log line.
                                    String sheetName = "";
                                    if (cbd.sheetName != null)
                                    {
                                        sheetName = cbd.sheetName;
                                    }
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_DOC_PAGE_COMPLETE, sheetName:" + sheetName);
                                }
                                /** 如果当前编辑文件为 非 XLS(全选所有Sheet) 文档 */
                                else
                                {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"渲染的类型为:" + "DOC/PPT/PPT/TXT");
                                    if (cbd.outputFileName != null)
                                    {
                                        /**
                                         * cbd.outputFileName 为文件名:
                                         * xxx.png
                                         * */
                                        CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + cbd.outputFileName.toString());
                                        CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + cbd.outputFileName.toString());
                                    }
                                }
                                for(int h = 0; h < CommonVariables.gPrintFaxPreviewJobPath.size() ; h++){
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.gPrintFaxPreviewJobPath:" + CommonVariables.gPrintFaxPreviewJobPath.get(h).toString());
                                }

                                /**
                                 * 根据关闭标志决定取消渲染, 或启动打印(传真)预览界面.
                                 * */

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_DOC_PAGE_COMPLETE, ActivitySetPrintRunning:" + CommonVariables.ActivitySetPrintRunning +
                                        ", cancelPrintPreview:" + CommonVariables.cancelPrintPreview);
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.isCloseActivitySetPrint:" + CommonVariables.isCloseActivitySetPrint + ", true->已关闭, false->未关闭");

                                // A pending close request stops the job and is then cleared, so
                                // each request is acted on once.
                                if(CommonVariables.isCloseActivitySetPrint == true)
                                {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.isCloseActivitySetPrint:true " + "关闭打印设置界面");
                                    if (ipsProgressTask != null)
                                    {
                                        ipsProgressTask.jobCancel();
                                    }
                                    CommonVariables.isCloseActivitySetPrint = false;
                                }
                                else
                                {
                                    // ActivitySetPrintRunning is only read here. While it is false
                                    // and pages exist, this branch runs again on every
                                    // page-complete callback.
                                    if( CommonVariables.ActivitySetPrintRunning == false &&
                                            CommonVariables.gPrintFaxPreviewJobPath.size() > 0)
                                    {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.gPrintFaxPreviewJobPath.size() 文档预览页数>0");

                                        // Checks the close flag five times back to back, without
                                        // waiting. If the flag is set, the job is cancelled and
                                        // the flag cleared. The cancel also sets cancelRendering,
                                        // which blocks the launch below.
                                        for (int i = 0; i < 5; i++){
                                            if ((CommonVariables.isCloseActivitySetPrint == true) && (CommonVariables.gDialogShowState == true))
                                            {

                                            }
                                            if(CommonVariables.isCloseActivitySetPrint == true){
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.isCloseActivitySetPrint:true " + "关闭打印设置界面");
                                                if (ipsProgressTask != null)
                                                {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"dev1_调用ipsProgressTask.jobCancel()");
                                                    cancelRendering = true;
                                                    ipsProgressTask.jobCancel();
                                                }
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"cancelRendering:" + cancelRendering);
                                                CommonVariables.isCloseActivitySetPrint = false;
                                            }
                                        }
                                        // Launches only when no close is pending and the render
                                        // was not cancelled, for example by the back key.
                                        if((CommonVariables.isCloseActivitySetPrint != true) && (cancelRendering != true))
                                        {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"启动ActivitySetPrintRunning界面 打印预览界面");
                                            String mHistoryFileType = null;
                                            /** 0->打印, 2->传真 */
                                            if(CommonVariables.gCurrentMainMenu == 0){
                                                Intent intent = new Intent(getActivity(), ActivityFuncPrint.class);
                                                intent.putExtra("isDoc",true);
                                                getActivity().startActivity(intent);
                                                mHistoryFileType = "Print";
                                            }
                                            else if(CommonVariables.gCurrentMainMenu == 2){
                                                Intent intent = new Intent(getActivity(), ActivityFuncFax.class);
                                                intent.putExtra("isDoc",true);
                                                getActivity().startActivity(intent);
                                                mHistoryFileType = "Fax";
                                            }
                                            /** 插入最近历史文件表 */
                                            myCustomDBHelp = new CustomDatabaseHelper(getActivity());
                                            mySQL = myCustomDBHelp.getWritableDatabase();

                                            mLatestTime = formatter.format(new Date(System.currentTimeMillis()));
                                            myCustomDBHelp.insertTableData_HistoryFileInfo( mySQL, mHistoryFileType, mDocumentName, mDocumentPath, mLatestTime);
                                            mySQL.close();

                                            // The progress dialog closes only once the preview
                                            // screen has been started.
                                            progressDlg.dismiss();
                                        }
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_DOC_PAGE_COMPLETE(catch)"+"End...");
                                e.printStackTrace();
                            }
                            break;
                        }
                        /** CALLBACK_CANCELED */
                        case 8:
                        {
                            // A cancelled job frees the busy flag, so the next tap can start a new
                            // render.
                            CommonVariables.gIsStartUpFileRendering = false;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_CANCELED");
                            break;
                        }
                        /** CALLBACK_SCAN_START */
                        case 1:
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_SCAN_START");
                            break;
                        }
                        /** CALLBACK_SCAN_PAGE_COMPLETE */
                        case 2:
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_SCAN_PAGE_COMPLETE");
                            break;
                        }
                        /** CALLBACK_SCAN_DONE */
                        case 3:
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_SCAN_DONE");
                            break;
                        }
                        /** CALLBACK_DOC_START */
                        case 4:
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_DOC_START");
                            break;
                        }
                        /** CALLBACK_DOC_DONE */
                        case 6:
                        {
                            /** 文档加载完成标志 */
                            CommonVariables.gIsDocumentLoadingDone = true;
                            CommonVariables.gIsStartUpFileRendering = false;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_DOC_DONE, jobCompleteStatus:" + cbd.errorNumber + ", totalPages:" + ipsRenderingTotalPages);
                            break;
                        }
                        /** CALLBACK_FATAL_ERROR */
                        case 7:
                        {
                            try
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_FATAL_ERROR");
                                /** 文档加载错误时, 重置已启动文档渲染标志 */
                                CommonVariables.gIsStartUpFileRendering = false;
                                // A null error string is replaced by a placeholder, so the log
                                // line is always built.
                                String errStr = (cbd.errorString != null) ? cbd.errorString : "<error string is null; memory exhausted?>";
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_FATAL_ERROR, errorNumber:" + cbd.errorNumber + ", errorString:" + errStr);
                                // The error number only selects a log line. Error 6 and all other
                                // values take no further action.
                                switch (cbd.errorNumber)
                                {
                                    /** ERROR_INSTALLATION */
                                    case 6:
                                    {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_FATAL_ERROR, (case:)ERROR_INSTALLATION");
                                        break;
                                    }
                                    default :
                                    {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_FATAL_ERROR, (case:)default");
                                        break;
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)CALLBACK_DOC_PAGE_COMPLETE(catch)"+"End...");
                            }
                            break;
                        }
                        // Types with no case of their own are only logged.
                        default :
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(case:)default");
                            break;
                        }
                    }
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
            }
            catch (Exception e)
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
                e.printStackTrace();
            }
        }

    }
}
