/*
 * Lists the TXT files held in CommonVariables.gTXTFileList, lets the user sort and search them,
 * and turns a tapped file into numbered JPEG pages for the print or fax screens. Tapping a .txt
 * row starts GenBitmapThread, which runs display. There, FileContent detects the charset and wraps
 * each text line to the drawable width, display draws up to mLineCount rows per page, and
 * saveBitmap writes and registers each page. The first saved page can open ActivityFuncPrint or
 * ActivityFuncFax and store a history row. Shared flags coordinate the work:
 * gIsStartUpFileRendering blocks a second render, and the static cancelGenBitmap, set by the
 * dialog cancel and back-key paths among others, stops the page loop, while worker threads reach
 * the UI through HandlerNew message codes.
 */
package com.pt.mobileapp.view;

import dialogbean.GlobleDialog;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.mozilla.intl.chardet.nsDetector;
import org.mozilla.intl.chardet.nsICharsetDetectionObserver;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link DocumentTabbarFragmentOthers.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link DocumentTabbarFragmentOthers#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DocumentTabbarFragmentOthers extends Fragment  implements View.OnClickListener{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Time and name sort headers; onClick colours the active one blue, greys the other and starts
     * a sort.
     */
    private TextView DecuTime=null,DocumentByName=null;
    private String mParam1;
    private String mParam2;
    private ListView mListView = null;
    private SimpleAdapter mListViewAdapter;
    /**
     * Rows backing mListViewAdapter; each map holds the five keys bound in
     * _onCreateViewInitListView, and the sort and refresh tasks receive this same list to reorder
     * or refill.
     */
    private List<Map<String, Object>> mListViewDataList;
    private TextView mNoFile= null;
    private ListView listView = null;
    private EditText mEditText=null;                                                                // TXT文件搜索快速定位
    private Drawable[] drawables=null;
    /**
     * Right compound drawable of mEditText; the touch listener treats an ACTION_UP over its area
     * as a search request.
     */
    private Drawable drawableRight=null;
    private DocumentPresenter mDocumentPresenter;
    private OnFragmentInteractionListener mListener;
    private FloatingActionButton mDocumentRefresh;
    /** TXT 文档绘图参数 Begin.. */
    private String m_encoding="GBK";
    private Paint mPaint;
    private int mLineCount;
    private static Activity activity;

    /**
     * Page size in pixels of each rendered page. These are static, so the screen-based choice made
     * in onCreate applies to every instance of this fragment, not just the current one.
     */
    private static int IMAGE_WIDTH = 2481;
    private static int IMAGE_HEIGHT = 3507;
    private int marginWidth;                                                                    // 左右要留的空间
    private int marginHeight; 																// 上下要留的空间
    private int spaceSize;    																// 行间距

    private static int folderCount;
    private float mVisibleHeight;                                                               // 可绘制区域的高
    private float mVisibleWidth;																// 可绘制区域的宽

    DocumentRefreshAsyncTask documentRefreshAsyncTask;														// 异步任务
    DocumentSortAsyncTask documentSortAsyncTask;
    /**
     * True means a tap on that header will start a sort; onClick clears it after sorting, so a
     * repeated tap on the same header does nothing until the other header or refresh sets it back.
     */
    private boolean mSortByTimeSwitch = true;
    private boolean mSortByNameSwitch = true;
    /**
     * Guard for display: false while a render holds it; display sets it back to true and calls
     * notify on its open-failure and normal exits.
     */
    private boolean canDisplay = true;

    private boolean cancelSearchFile=false;
    ProgressDialog mSortDia;
    private Dialog dialog;
    /** cancelGenBitmap: 转换Bitmap全局停止标志 true: 转换Bitmap将要停止 false: 转换Bitmap不停止 */
    public static boolean cancelGenBitmap=false;
    /**
     * Sent when progressDlg is cancelled; it is built with a Runnable, so the handler runs that
     * Runnable instead of handleMessage.
     */
    private Message msgCancelGenBitmap=null;
    /** TXT 文档绘图参数 End.. */
    private int m_textColor=Color.BLACK;            // 设置文字颜色
    private int m_fontSize;                                                                    // 设置文字大小
    /** TXT 进度条 Begin.. */
    private ProgressDialog progressDlg=null;                                                                    //进度条
    /** TXT 进度条 End.. */
    private Context mContext=null;                                                                            //上下文
    /** 数据库 Begin.. */
    private CustomDatabaseHelper myCustomDBHelp=null;
    private SQLiteDatabase mySQL=null;
    /** 数据库 End.. */
    /** 封装文档 Begin.. */
    String mDocumentName=null;
    String mDocumentPath=null;
    /** 封装文档 End.. */
    /** 封装记录 Begin.. */
    String mLatestTime=null;
    /**
     * Timestamp format for the history row inserted by saveBitmap, using the default locale.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /** 封装记录 End.. */
    private int sortType=-1;

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs the fragment; worker threads post their codes to it.
     */
    public  HandlerNew handler = new HandlerNew();

    /**
     * Shows an alert titled with the file-error text and one neutral button that cancels it;
     * HandlerNew runs it for message code 2, and any exception from building or showing it is
     * logged and dropped.
     */
    private void ShowProgressDlgError(){
        try {
            String mConvertFileFail = getString(R.string.print_FileError_Msg);
            String mConcel_btn = getString(R.string.cancel_btn);
            AlertDialog.Builder builderDlg = new AlertDialog.Builder(getActivity())
                    .setTitle(mConvertFileFail)
                    .setNeutralButton(mConcel_btn, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            builderDlg.show();
        }catch (Exception e){
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DocumentTabbarFragmentOthers.
     */
    public static DocumentTabbarFragmentOthers newInstance(String param1, String param2) {
        DocumentTabbarFragmentOthers fragment = new DocumentTabbarFragmentOthers();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public DocumentTabbarFragmentOthers() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Marks documents as the active print source and clears the other source flags. It also
        // clears the render-in-progress flag so the first tap in onItemClick can start a render.
        CommonVariables.isStartUpAlbumPrint = false;        //相册
        CommonVariables.isStartUpWebPagePrint = false;      // 网页
        CommonVariables.isStartUpCameraPrint = false;       // 摄像头
        CommonVariables.isStartUpDocumentPrint = true;      // 文档
        CommonVariables.gIsStartUpFileRendering = false;     // 文档渲染未启动
        mDocumentPresenter = new DocumentPresenter();
        // Both search threads start here, before onCreateView has assigned mEditText;
        // searchResultThread polls gSearchFileStatus until it reads 3.
        new searchFileThread().start();
        new searchResultThread().start();
        CommonVariables.activity = getActivity();
        /** TXT 进度条 Begin.. */
        progressDlg = new ProgressDialog(getActivity());
        progressDlg.setTitle(getString(R.string.file_msg));
        progressDlg.setMessage(getString(R.string.loading_msg));
        /** TXT 进度条 End.. */
        CommonVariables.isCloseActivitySetPrint = false;    // 关闭打印设置界面事件标志
        // txt 绘图参数设置
        if ((CommonVariables.currentScreenSizeWidth > 800)) {
            IMAGE_WIDTH = 2481;
            IMAGE_HEIGHT = 3507;
            m_fontSize = 47;
            spaceSize = 11;
        } else if (CommonVariables.currentScreenSizeWidth <= 800) {
            IMAGE_WIDTH = 1400;
            IMAGE_HEIGHT = 2000;
            m_fontSize = 26;
            spaceSize = 5;
        }
        marginWidth = 15;
        marginHeight = 20;
        // Derived drawing area. Wide screens (over 800 px) get 3507 - 2*20 = 3467 high and 2481 -
        // 2*15 = 2451 wide; others get 2000 - 40 = 1960 high and 1400 - 30 = 1370 wide. display
        // divides the height by the line height, and FileContent wraps text to the width.
        mVisibleHeight = IMAGE_HEIGHT - marginHeight * 2;
        mVisibleWidth = IMAGE_WIDTH - marginWidth * 2;
        // Shared by display for drawing and by FileContent for measuring line breaks, so the text
        // size must be set before any render starts.
        mPaint = new Paint(Paint.DITHER_FLAG);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(m_fontSize);
        mPaint.setColor(m_textColor);
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call resetTempFolder() 删除所生成的临时图片");
            // Empties the shared page lists and rebuilds the job folder so paths from an earlier
            // render are not carried into this session.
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
        View v = inflater.inflate(R.layout.fragment_document_tabbar_fragment_pdf, container, false);
        _onCreateViewInitListView(v);
        return v;
    }

    /**
     * Binds the search box, refresh button, sort headers and list, fills the rows from
     * CommonVariables.gTXTFileList, and installs the tap and long-press handlers; an exception
     * during setup is printed and the remaining steps are skipped.
     */
    private void _onCreateViewInitListView(View v) {
        try {
            // TXT 搜索快速定位
            mEditText = (EditText) v.findViewById(R.id.pdf_et);
            drawables = mEditText.getCompoundDrawables();
            //取到EditText中的右侧图标（0就是左侧的图标，1就是上面的图标，2是右侧的图标，3就是底部的图标）
            drawableRight =drawables[2];
            Rect  bounds = drawableRight.getBounds();
            // 缩小右侧放大镜图标
            int left = (int) (bounds.right * 0.20);
            int top = (int) (bounds.bottom * 0.20);
            int right = (int) (bounds.right * 0.80);
            int bottom = (int) (bounds.bottom * 0.80);
            bounds = new Rect(left, top, right, bottom);
            drawableRight.setBounds(bounds);
            mEditText.setOnTouchListener(new android.view.View.OnTouchListener(){
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction()==MotionEvent.ACTION_UP){
                        // A release counts as a search tap when its x lies in a strip at the right
                        // edge, inside the right padding, as wide as the icon's intrinsic width;
                        // the search then runs on getSearchResultThread and the event is consumed.
                        if(drawableRight!=null && event.getX() > (mEditText.getWidth()-mEditText.getPaddingRight()-mEditText.getCompoundDrawables()[2].getIntrinsicWidth())){
                            new getSearchResultThread().start();
                            return true;
                        }
                    }
                    return false;
                }
            });
            mDocumentRefresh = (FloatingActionButton) v.findViewById(R.id.refresh_document);
            mDocumentRefresh.setOnClickListener(this);
            mListView = (ListView) v.findViewById(R.id.tabbar_document_pdf);
            mListViewDataList = new ArrayList<Map<String, Object>>();
            mNoFile = (TextView) v.findViewById(R.id.NoDocument);
            // Collects one File per listed path so the row loop below can read each file's date
            // and size from folderItem.files at the same index i; both loops must walk
            // gTXTFileList in the same order.
            FolderItem folderItem = new FolderItem("");
            boolean isFlag = true;
            // Waits once, 2 seconds, if CommonVariables.gTXTFileList is still null. This runs
            // while the view is being created; a list still null then shows the no_file text.
            if (isFlag) {
                if (CommonVariables.gTXTFileList == null) {
                    Thread.sleep(2000);
                } else {
                    isFlag = false;
                }
            }
            for (int i = 0; CommonVariables.gTXTFileList != null && i < CommonVariables.gTXTFileList.size(); i++) {
                String filePath = CommonVariables.gTXTFileList.get(i).get("filePath");
                folderItem.addFile(new File(filePath));
            }
            if (CommonVariables.gTXTFileList == null) {
                Thread.sleep(2000);
            }
            mSortByTimeSwitch = true;
            mSortByNameSwitch = true;
            DecuTime = (TextView) v.findViewById(R.id.DocuTime);
            DecuTime.setOnClickListener(this);
            DocumentByName = (TextView) v.findViewById(R.id.DocuSize);
            DocumentByName.setOnClickListener(this);
            for (int i = 0; CommonVariables.gTXTFileList != null && i < CommonVariables.gTXTFileList.size(); i++) {
                // Keys here must match the from array below; DocumentName and DocumentPath are
                // read back by the tap and long-press handlers.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("DocumentIcon", R.mipmap.type_txt);
                map.put("DocumentName", CommonVariables.gTXTFileList.get(i).get("fileName"));
                map.put("DocumentPath", CommonVariables.gTXTFileList.get(i).get("filePath"));
                map.put("DocumentTime", folderItem.files.get(i).getDate());
                map.put("DocumentSize", folderItem.files.get(i).getSize());
                mListViewDataList.add(map);
            }
            // An empty or still-null list shows the no_file text; otherwise the label is hidden
            // but keeps its layout space.
            if(CommonVariables.gTXTFileList == null || CommonVariables.gTXTFileList.size() == 0) {
                mNoFile.setText(R.string.no_file);
                mNoFile.setVisibility(View.VISIBLE);
            } else {
                mNoFile.setVisibility(View.INVISIBLE);
            }

            // 取消进度条时停止生成图片
            msgCancelGenBitmap = Message.obtain(handler, new Runnable() {
                @Override
                public void run() {
                    try {
                        CommonVariables.gPrintFaxPreviewJobBitmap.clear();
                        CommonVariables.gPrintFaxPreviewJobPath.clear();
                        CommonVariables.gPrintFaxJobPath.clear();
                        cancelGenBitmap = true;
                        progressDlg.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    }
                }
            });
            // Maps each row key to its view in document_content_list_item, position for position.
            String[] from = new String[]{"DocumentIcon", "DocumentName", "DocumentPath", "DocumentTime", "DocumentSize"};
            int[] to = new int[]{R.id.icon_for_list_view_in_tabbar_document, R.id.icon_name_for_list_view_in_tabbar_document, R.id.icon_name_for_list_view_in_tabbar_document_path, R.id.icon_name_for_list_view_in_tabbar_document_time, R.id.icon_name_for_list_view_in_tabbar_document_size};
            mListViewAdapter = new SimpleAdapter(v.getContext(), mListViewDataList, R.layout.document_content_list_item, from, to);
            mListView.setAdapter(mListViewAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // 检测是否已启动文档渲染
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户选择文档，并触发单击事件, 触发单击事件前 已启动文档渲染状态为(true->已启动, false->未启动):" + CommonVariables.gIsStartUpFileRendering);
                        //  如果未启动任何渲染，才进行下面的操作
                        if (!CommonVariables.gIsStartUpFileRendering) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gIsStartUpFileRendering:false, 未启动文档渲染, 需初始化相关参数及调用文档渲染处理流程.");
                            // 设置已启动文档渲染为 true
                            CommonVariables.gIsStartUpFileRendering = true;
                            // SimpleAdapter returns the row map itself, so name and path come from
                            // mListViewDataList as it stands after any sort or refresh.
                            Map<String, Object> map = (Map<String, Object>) adapterView.getAdapter().getItem(i);

                            mDocumentName = (String) map.get("DocumentName");
                            mDocumentPath = (String) map.get("DocumentPath");
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档路径:" + mDocumentPath);
                            // 初始化参数
                            CommonVariables.gPrintFaxPreviewJobBitmap.clear();//清空存放打印或传真预览所有图片的数组集合列表
                            CommonVariables.gPrintFaxPreviewJobPath.clear();//清空存放打印或传真预览所有图片路径的数组集合列表
                            CommonVariables.gPrintFaxJobPath.clear();//清空所有需要打印或传真图片路径的数组集合列表
                            // 检查文档是否存在
                            if (!new File(mDocumentPath).exists()) {
                                // 文档不存在，设置已启动文档渲染为 false
                                CommonVariables.gIsStartUpFileRendering = false;
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档不存在.");

                                AlertDialog.Builder builderDlg = new AlertDialog.Builder(getActivity())
                                        .setTitle(getString(R.string.print_File_NotExist_Msg))
                                        .setNeutralButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                builderDlg.show();
                            } else {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档存在, 弹出渲染文档进度条.");
                                // 弹出进度提示框
                                progressDlg.setCancelMessage(msgCancelGenBitmap);
                                progressDlg.setCanceledOnTouchOutside(false);
                                progressDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {

                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                        // dismiss() does not send the cancel message. This
                                        // back-key path clears the page lists itself and sets
                                        // cancelGenBitmap.
                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
                                            CommonVariables.gPrintFaxPreviewJobPath.clear();
                                            CommonVariables.gPrintFaxJobPath.clear();
                                            cancelGenBitmap = true;
                                            cancelSearchFile = true;
                                            CommonVariables.gDialogShowState = false;
                                            progressDlg.dismiss();
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    }
                                });
                                progressDlg.show();

                                // 只处理 TXT 文档
                                if(mDocumentName.toLowerCase().endsWith(".txt")) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 'TXT' 文档类型, 进入文档渲染 线程 开始.");
                                    CommonVariables.gIsSupportHighQuality = false; // 设置只支持低质量打印模式
                                    CommonVariables.isCloseActivitySetPrint = false;
                                    CommonVariables.gDialogShowState = true; // 进度条的开启、关闭标志
                                    // Rendering runs off the UI thread; the render flag set above
                                    // stays true until display clears it.
                                    new GenBitmapThread(mDocumentPath).start();
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 'TXT' 文档类型, 等待文档渲染 线程 执行.");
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
            mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    // Shows the row's full path in a one-button dialog, where click code 2 closes
                    // it. An earlier path dialog is cancelled first, so only one is open at a
                    // time.
                    DialogBean dialogBean = new DialogBean();
                    dialogBean.setCancelable(true);//点击取消按钮取消弹框
                    dialogBean.setOutCancelable(false);//点击边外界弹框不消失
                    dialogBean.setTitle(getString(R.string.path));
                    dialogBean.setContent(mListViewDataList.get(position).get("DocumentPath").toString());//设置内容
                    dialogBean.setRightButtonText(getString(R.string.scan_OK_Title_Btn));//设置右键的文字
                    dialogBean.setButtonType(DialogBean.DialogButtonType.OneButton);//设置按钮类型
                    dialogBean.setLayoutResID(R.layout.my_dialog);
                    dialogBean.setListener(new DialogBean.DialogClickListener() {
                        @Override
                        public void onClick(int whichClick) {
                            if (whichClick == 2) {
                                dialog.cancel();
                            }

                        }
                    });
                    if (dialog != null) {        //如果已存在弹框则先取消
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
     * Handles the time header, name header and refresh button. A header tap highlights its header,
     * greys the other, re-enables the other header and starts DocumentSortAsyncTask on the shared
     * rows with sortType 0 for time or 1 for name. Refresh resets both headers and sortType to -1,
     * then starts DocumentRefreshAsyncTask on the same adapter and rows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.DocuTime:
                if(mSortByTimeSwitch){
                    // TXT文档排序状态(时间) 排序标志 true: 进入排序 false:切换排序规则
                    mSortByTimeSwitch=false;
                    // 切换文档排序规则
                    if(mSortByNameSwitch!=true){
                        mSortByNameSwitch = true;
                    }
                    DecuTime.setTextColor(getResources().getColor(R.color.linkBlueColor));
                    DocumentByName.setTextColor(getResources().getColor(R.color.button_press));
                    sortType=0;
                    // Example: tapping time sets the time switch to false and sorts with 0.
                    // Tapping time again is ignored. Tapping name then sets the name switch to
                    // false, sets the time switch back to true and sorts with 1.
                    documentSortAsyncTask = new DocumentSortAsyncTask(getActivity(), CommonVariables.gTXTFileList, mListViewAdapter,
                            mListViewDataList, R.mipmap.type_txt,sortType);
                    documentSortAsyncTask.execute();
                    // TXT文档排序状态(时间) 排序标志 true: 进入排序 false:切换排序规则 END..
                }
                break;
            case R.id.DocuSize:
                if(mSortByNameSwitch){
                    // TXT文档排序状态(名称) 排序标志 true: 进入排序 false:切换排序规则
                    mSortByNameSwitch=false;
                    // 切换文档排序规则
                    if (mSortByTimeSwitch!=true) {
                        mSortByTimeSwitch = true;
                    }
                    DocumentByName.setTextColor(getResources().getColor(R.color.linkBlueColor));
                    DecuTime.setTextColor(getResources().getColor(R.color.button_press));// 灰色
                    sortType=1;
                    documentSortAsyncTask = new DocumentSortAsyncTask(getActivity(), CommonVariables.gTXTFileList, mListViewAdapter,
                            mListViewDataList, R.mipmap.type_txt,sortType);
                    documentSortAsyncTask.execute();
                    // TXT文档排序状态(名称) 排序标志 true: 进入排序 false:切换排序规则 END..
                }
                break;
            case R.id.refresh_document:

                // 重置排序标志
                mSortByTimeSwitch=true;
                mSortByNameSwitch = true;
                sortType=-1;
                DecuTime.setTextColor(getResources().getColor(R.color.button_press));
                DocumentByName.setTextColor(getResources().getColor(R.color.button_press));
                documentRefreshAsyncTask = new DocumentRefreshAsyncTask(getActivity(),
                        mListViewAdapter, mListViewDataList, 4);
                documentRefreshAsyncTask.execute();
                break;
            default:
                break;
        }
    }

    /**
     * Forwards a URI to the host when one is attached; mListener is null before onAttach and after
     * onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Fails fast with a RuntimeException when the host context does not implement
     * OnFragmentInteractionListener, so mListener is non-null from here until onDetach.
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
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /** 方法 1...: TXT文档绘图(文档内容转Bitmap图片) Begin..*/
    /*****************************函数功能**************************
     功能说明：根据文档内容转Bitmap图片
     *****************************************************************/
    private class GenBitmapThread extends Thread{
        /**
         * Path to render, fixed when the thread is created from onItemClick's mDocumentPath, so a
         * later tap that changes that field does not change this render.
         */
        private String filePath = null;
        public  GenBitmapThread(Object object){
            filePath = (String) object;

        }
        @Override
        public void run() {
            try {
                    // display is synchronized on the fragment, so a second thread reaching here
                    // waits until the first leaves the monitor.
                    display(filePath);
            } catch (Exception e){
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }

        }
    }

    /** 方法 2...: 获取文档编码格式 Begin..*/
    /*****************************函数功能**************************
     功能说明：获取文档编码格式
     输入参数：文件路径
     返回结果：文档编码格式，纯ASCII文档返回 null
     *****************************************************************/
    private String encoding_jchardet(String filename) throws IOException{
        FileInputStream fileinputstream = new FileInputStream(filename);
        String code=null;
        // The field is reset on every call, so a detector that never reports a charset leaves GBK
        // rather than a value from an earlier file.
        m_encoding="GBK";
        nsDetector det = new nsDetector(0);
        // The detector calls Notify with the charset it reports, which overwrites the default.
        det.Init(new nsICharsetDetectionObserver() {
            public void Notify(String charset) {
                m_encoding = charset;
            }
        });
        byte[] buf = new byte[1024];
        int len;
        boolean done = false;
        boolean isAscii = true;
        // Reads the whole file in 1024-byte chunks. isAscii is tested per chunk until one holds
        // non-ASCII bytes, then stays false. From then on chunks go to DoIt until it returns true;
        // the rest of the file is read but not fed.
        while ((len = fileinputstream.read(buf, 0, buf.length)) != -1) {
            if (isAscii) {
                isAscii = det.isAscii(buf, len);
            }
            if (!isAscii) {
                if (!done) {
                    done = det.DoIt(buf, len, false);
                }
            }
        }
        det.DataEnd();
        det.Reset();
        fileinputstream.close();
        // A pure-ASCII file returns null, and FileContent.open then uses the platform default
        // charset; a non-ASCII file returns the reported name or GBK.
        if (isAscii) {
            code = null;
        } else {
            code = m_encoding;
        }
        return code;
    }
    /** 方法 2...: 获取文档编码格式 End..*/
    /** 方法 3...: 绘制TXT文档... Begin..*/
    /*****************************函数功能**************************
     功能说明：Txt文档转图片转换处理方法
     输入参数：文件路径
     返回结果：未被取消返回 true
     *****************************************************************/
    private synchronized boolean display(String filename) {
        // Runs on GenBitmapThread while holding the fragment's monitor. Returns false when the
        // file cannot be opened, !cancelGenBitmap after the page loop, and true from the outer
        // catch.
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // When another render has claimed canDisplay, wait() releases the monitor until a
            // notify; on the path that does not wait, this call claims the guard.
            if (!canDisplay) {
                try {
                    super.wait();
                } catch (Exception e) {
                    e.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                }
            } else
                canDisplay = false;
            // Clears the page lists and job folder, then the cancel flag, so a cancel left from an
            // earlier render does not stop this one.
            resetTempFolder();
            cancelGenBitmap=false;
            // 行高
            int lineHeight = m_fontSize + spaceSize;
            // 计算默认最大行数
            mLineCount = (int) (mVisibleHeight / lineHeight);
            // 默认左右要留的空间
            int textX = marginWidth;
            int seq = 0;
            try {
                String lineContent = null;
                FileContent fileContent = new FileContent();
                // On open failure the guard and render flag are released and the dialog is closed
                // before returning, since none of the page work runs.
                if (!fileContent.open(filename)) {
                    canDisplay = true;
                    notify();
                    CommonVariables.gIsStartUpFileRendering = false;
                    progressDlg.dismiss();
                    return false;
                }
                do {
                    int ci = 0;
                    // 每页第一行的位置
                    int curLine = marginHeight + lineHeight;
                    // 生成图片部分
                    int[] colors = new int[IMAGE_WIDTH * IMAGE_HEIGHT];
                    Arrays.fill(colors, Color.WHITE);// 白色背景
                    final Bitmap bmp = Bitmap.createBitmap(colors, IMAGE_WIDTH,IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
                    // A bitmap built from an int array is immutable and Canvas needs a mutable
                    // one, hence the copy; both bmp and the copy are recycled after the page is
                    // saved.
                    final Bitmap bitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);
                    final Canvas canvas = new Canvas(bitmap);

                    colors = null;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(int[])colors 内存释放 开始..");
                    Runtime.getRuntime().gc();
                    System.gc();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(int[])colors 内存释放 完成..");

                    // Fills one page, stopping at end of text, at cancel, or when ci reaches a
                    // multiple of mLineCount. Each readLine result is one wrapped row, not
                    // necessarily one line of the file.
                    while (!cancelGenBitmap) {

                        lineContent = fileContent.readLine();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"lineContent:"+lineContent);
                        if (lineContent == null)
                            break;
                        // 生成图片部分
                        canvas.drawText(lineContent, textX, curLine, mPaint);
                        curLine += lineHeight;
                        ci++;
                        if ( ci % mLineCount == 0) {
                            break;
                        }
                    }
                    // 保存canvas不带文件
                    canvas.save(Canvas.ALL_SAVE_FLAG);
                    canvas.restore();
                    // 保存图片成文件
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"调用saveBitmap()..");
                    // Skips a page with no rows, except page 0. Example at 59 rows per page: a
                    // text of exactly 59 rows fills page 0; the next pass reads null at once with
                    // ci 0 and seq 1, so no blank second page is written.
                    if (ci > 0 || seq == 0) {
                        saveBitmap(bitmap, seq++);
                    }
                    // 释放Bitmap内存位图
                    if (bmp != null) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(Bitmap)bmp 内存释放..");
                        bmp.recycle();
                        Runtime.getRuntime().gc();
                        System.gc();
                    }
                    if (bitmap != null) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(Bitmap)bitmap 内存释放..");
                        bitmap.recycle();
                        Runtime.getRuntime().gc();
                        System.gc();
                    }

                    // Checked only after the page has been saved, so a page in progress that holds
                    // rows is written before the loop exits. With an empty file the first readLine
                    // returns null, and one blank page 0.jpg is still saved.
                    if (cancelGenBitmap) {
                        //  用户手动取消，跳出渲染
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染TXT文档结束(手动结束) cancelGenBitmap:" + cancelGenBitmap);
                        break;
                    } else if (lineContent == null) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染TXT文档结束(正常结束) cancelGenBitmap:" + cancelGenBitmap);
                        break;
                    }
                } while (true);
                fileContent.reader.close();
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "(catch)End...");
            }
            // 当用户手动取消，视为渲染流程失败
            boolean result = !cancelGenBitmap;
            canDisplay = true;
            notify();
            // Both flags are set after the loop, whether it finished or was cancelled; clearing
            // the render flag lets onItemClick start another render.
            CommonVariables.gIsDocumentLoadingDone = true;  // 设置文档加载状态 => 加载完成的标志
            CommonVariables.gIsStartUpFileRendering = false;    // 设置文档 已启动标志 => 结束启动状态
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");

            return result;
        } catch(Exception e){
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)End...");
            return true;
        }
    }

    /**
     * Reads a text file as drawable rows. open picks the charset, readLineFromFile splits each
     * file line with mPaint into pieces that fit mVisibleWidth, and readLine hands the queued
     * pieces out one at a time, refilling the queue from the file when it is empty and returning
     * null once the file is exhausted.
     */
    class FileContent {
        /**
         * Set by open; readLineFromFile closes it at end of file, and display closes it again
         * after the page loop.
         */
        private BufferedReader reader = null;
        /**
         * Queue of wrapped rows from the last file line read; offer adds at the tail and poll
         * takes from the head.
         */
        private LinkedList<String> content = new LinkedList<String>();

        /**
         * Detects the charset first, which reads the file once, then opens a second stream for
         * reading. Returns false with the error logged if either step throws, for example on a
         * missing file or an unsupported charset name.
         */
        public boolean open(String filename) {
            try {
                String code = encoding_jchardet(filename);
                BufferedInputStream bis = new BufferedInputStream(new FileInputStream(filename));
                InputStreamReader is = null;
                if (code != null) {
                    is = new InputStreamReader(bis, code);
                } else {
                    is = new InputStreamReader(bis);
                }
                reader = new BufferedReader(is);
                content.clear();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "(catch)End...");
            }
            return false;
        }

        /**
         * Reads one file line and queues it as rows no wider than mVisibleWidth, using breakText
         * to count how many leading characters fit. An empty line queues one empty row, so blank
         * lines keep their vertical space, and a line about three widths long becomes about three
         * rows. Returns false and closes the reader at end of file.
         */
        private boolean readLineFromFile() {
            try {
                String line = reader.readLine();
                if (line != null) {
                    // 按可绘制宽度把一行拆成多行
                    do {
                        int breakText = mPaint.breakText(line,true, mVisibleWidth, null);
                        content.offer(line.substring(0, breakText));
                        line = line.substring(breakText);
                    } while (line.length() > 0);
                    return true;
                } else {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "(catch)End...");
            }
            return false;
        }

        /**
         * Returns the next queued row, reading one more file line when the queue is empty; null
         * means end of file or a read error.
         */
        public String readLine() {
            try {
                if (content.size() > 0) {
                    return content.poll();
                }
                readLineFromFile();
                if (content.size() > 0)
                    return content.poll();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "(catch)End...");
            }
            return null;
        }
    }
    /** 方法 3...: 绘制TXT文档... End..*/
    /** 方法 4...: 删除所生成的临时图片 Begin..*/
    /*****************************函数功能**************************
     功能说明：删除所生成的临时图片
     *****************************************************************/
    private  void resetTempFolder() {
        // Called in onCreate and at the start of each display. Empties the three shared page lists
        // and, if PrintFaxJobFile exists, deletes it through deleteFile and recreates it. The
        // Office folder that saveBitmap writes to is left in place; a page file there is replaced
        // when the same number is written again.
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            CommonVariables.gPrintFaxJobPath.clear();
            File photoDir = new File(CommonVariables.gSystemPath+"/AURORA/Office/");
            // 如果打印文件图片目录存在则删除后重建
            File printFax = new File(CommonVariables.gSystemPath+"/AURORA/PrintFaxJobFile/");
            if (printFax.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除PrintFaxJobFile文件夹");
                deleteFile(printFax);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹");
                printFax.mkdir();
                if (printFax.exists()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹成功");
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹失败");
                }
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
        } catch(Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }
    /** 方法 4...: 删除所生成的临时图片 End..*/
    /** 方法 5...: 将Bitmap图片保存成JPG文件 Begin..*/
    /*****************************函数功能**************************
     功能说明：将Bitmap图片保存成JPG文件
     输入参数：Bitmap,int
     返回结果：无
     *****************************************************************/
    private void saveBitmap(Bitmap bitmap, int seq) {
        // Writes page seq as Office/<seq>.jpg at JPEG quality 100 and appends its path to both the
        // preview and job lists. For the first page only, it may open the print or fax screen.
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // 判断文件是否存在
            File file = new File(CommonVariables.gSystemPath+"/AURORA/Office/");
            // mkdir creates only the last folder, so its parent must already exist for the page
            // write to succeed.
            if (!file.exists()) {
                file.mkdir();
            }
            FileOutputStream out = new FileOutputStream(
                    CommonVariables.gSystemPath+"/AURORA/Office/"+ seq+ ".jpg");
            // 进行压缩 JPEG 质量相比PNG 会损失一定的质量，但是PNG质量比较清晰
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            String bitmapPath=CommonVariables.gSystemPath+"/AURORA/Office/" + seq + ".jpg";
            CommonVariables.gPrintFaxPreviewJobPath.add(bitmapPath);
            CommonVariables.gPrintFaxJobPath.add(bitmapPath);
            // 第一张图片生成后，且未关闭打印设置页面时，启动预览界面
            if (CommonVariables.gPrintFaxPreviewJobPath.size() == 1 && !CommonVariables.isCloseActivitySetPrint) {
                // Re-reads isCloseActivitySetPrint, which another thread may set after the check
                // above; when it is set, cancelGenBitmap is raised so display stops after this
                // page.
                for (int m = 0; m < 5; m++) {
                    if (CommonVariables.isCloseActivitySetPrint) {
                        boolean dialogShowState = CommonVariables.gDialogShowState;
                    }
                    // 如果CommonVariables.isCloseActivitySetPrint 是true 说明关闭了打印设置界面
                    if (CommonVariables.isCloseActivitySetPrint) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");
                        cancelGenBitmap = true;     // 关闭图片转换的循环
                        CommonVariables.isCloseActivitySetPrint = true;
                    }
                }

                // The preview opens at most once per render: ActivitySetPrintRunning is set true
                // below, and a page saved after a cancel does not open it.
                if (!CommonVariables.ActivitySetPrintRunning && !CommonVariables.isCloseActivitySetPrint && !cancelGenBitmap) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动ActivitySetPrintRunning界面 打印预览界面");
                    String mobileAction = null; // 记录是打印还是传真
                    // Menu value 0 opens the print screen and 2 the fax screen. For any other
                    // value no screen opens, and the history row is stored with a null action.
                    if (CommonVariables.gCurrentMainMenu == 0) {
                        Intent intent = new Intent(getActivity(), ActivityFuncPrint.class);
                        intent.putExtra("isDoc",true);
                        getActivity().startActivity(intent);
                        mobileAction = "Print";
                    } else if (CommonVariables.gCurrentMainMenu == 2) {
                        Intent intent = new Intent(getActivity(), ActivityFuncFax.class);
                        intent.putExtra("isDoc",true);
                        getActivity().startActivity(intent);
                        mobileAction = "Fax";
                    }
                    CommonVariables.ActivitySetPrintRunning = true;
                    // 开启数据库
                    myCustomDBHelp = new CustomDatabaseHelper(getActivity());
                    mySQL = myCustomDBHelp.getWritableDatabase();
                    // init Time
                    mLatestTime =  formatter.format(new Date(System.currentTimeMillis()));
                    // insert data into table
                    myCustomDBHelp.insertTableData_HistoryFileInfo(mySQL,mobileAction,mDocumentName,mDocumentPath,mLatestTime);
                    myCustomDBHelp.close();
                    // Closing the dialog here does not send the cancel message, so it does not by
                    // itself stop display from writing the remaining pages.
                    progressDlg.dismiss();
                }
            }

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }
    /** 方法 5...: 将Bitmap图片保存成JPG文件 End..*/

    /*****************************函数功能**************************
     功能说明：删除文件，或递归删除目录下的文件
     输入参数：File
     返回结果：无
     *****************************************************************/
    public  void deleteFile(File file) {
        try {
            // Recursive delete: a file is deleted, and a directory is deleted only when listFiles
            // finds it empty or cannot list it. For a directory with entries, each entry is
            // deleted in turn and the directory itself stays. Results of delete are not checked.
            if (file.exists()) {    // 判断文件是否存在
                try {
                    if (file.isFile()) {    // 判断是否是文件
                        file.delete();  // 删除文件
                    } else if (file.isDirectory()) {    // 否则如果它是一个目录
                        File files[] = file.listFiles();    // 声明目录下所有的文件 files[];
                        if (files == null || files.length == 0) {
                            file.delete();  // 删除目录
                            return;
                        }
                        for (int i = 0; i < files.length; i++) {    // 遍历目录下所有的文件
                            this.deleteFile(files[i]);  // 把每个文件用这个方法进行迭代
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "(catch)]End...");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                    + "(catch)]End...");
        }
    }

    /**
     * Runs on the looper that handler was created on and maps codes from worker threads to UI
     * work. Code 0 shows the render progress dialog, 2 the file-error alert and 3 the empty-search
     * tip. Code 4 opens the search results screen, 5 refreshes the list, and 6 and 7 show and
     * close a plain progress dialog. Code 1, sent by searchResultThread, matches no case.
     */
    public class HandlerNew extends Handler{
        // 处理进度框及搜索结果
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int wh = msg.what;
            switch (wh){
                case 0: ShowLoadDocumentProgressDialog(); break; //弹出进度条
                case 2:{
                    try {
                        ShowProgressDlgError();
                    }catch (Exception e){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        e.printStackTrace();
                    }
                } break;
                case 3:{                                // 搜索内容为空
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage(R.string.serach_tip);
                        builder.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } break;

                case 4:{                                // 显示搜索结果
                    try {

                        Intent intent = new Intent(getActivity(), ActivitySearchDocumentListView.class);
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } break;
                case 5:{
                    // Makes the list redraw after mListViewDataList has changed.
                    mListViewAdapter.notifyDataSetChanged();
                }break;
                // A new dialog is created each time, and code 7 closes only the latest one.
                case 6:mSortDia = new ProgressDialog(getActivity());mSortDia.show(); break;
                case 7:{
                    if (mSortDia != null) {
                        mSortDia.dismiss();
                    }
                }
                default:break;
            }
        }
    }

    private void ShowLoadDocumentProgressDialog() {
        try {
            // Same cancel setup as onItemClick but without setting the back-key listener; a
            // cancel() then runs the msgCancelGenBitmap Runnable.
            progressDlg.setCancelMessage(msgCancelGenBitmap);
            progressDlg.setCanceledOnTouchOutside(false);
            progressDlg.show();
        }catch(Exception e){
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
        }
    }

    // 轮询文档加载进度提示框状态
    public  class dialogOpenOrCloseThread extends Thread{
        @Override
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"ljd1_获取文档加载进度提示框状态, dialogOpenOrCloseThread()线程开启, Begin...");
                // Spins without sleeping while gDialogShowState is true, checking progressDlg.
                // Once the dialog is not showing and no preview screen is running, it sets
                // isCloseActivitySetPrint and cancelGenBitmap so display stops; with a preview
                // running it clears isCloseActivitySetPrint. Either way it clears
                // gDialogShowState, ending the loop, and if the flag is already false on entry the
                // body still runs once.
                do {
                    if(!progressDlg.isShowing()){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"文档加载进度提示框状态(ture->打开, false->关闭)，progressDlg.isShowing:"+progressDlg.isShowing());
                        if(!CommonVariables.ActivitySetPrintRunning) {  //未进入ActivitySetPrint页面
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"是否启动已打印预览界面或传真预览界面(ture->已启动, false->未启动), CommonVariables.ActivitySetPrintRunning:false");
                            CommonVariables.isCloseActivitySetPrint = true;//让转换图片的循环能够终止
                            cancelGenBitmap=true;
                        }else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"是否启动已打印预览界面或传真预览界面(ture->已启动, false->未启动), CommonVariables.ActivitySetPrintRunning:true");
                            CommonVariables.isCloseActivitySetPrint = false;//启动传真打印页面
                        }
                        CommonVariables.gDialogShowState=false;
                    }
                } while (CommonVariables.gDialogShowState);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"获取文档加载进度提示框状态, dialogOpenOrCloseThread()线程结束, End...");
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
            }
        }
    }

    /**
     * Shows the same file-error alert as ShowProgressDlgError, with one neutral button that
     * cancels it; exceptions are logged.
     */
    private void ShowLoadErrorProgressDialog(){
        try {
            AlertDialog.Builder builderDlg = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.print_FileError_Msg))
                    .setNeutralButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            builderDlg.show();
        }catch(Exception e){
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
        }
    }

    // 搜索文件线程
    private class searchFileThread extends Thread{
        @Override
        public void run() {
            super.run();
            try {
                // onCreate starts this thread before onCreateView assigns mEditText, so whether
                // the search runs depends on which comes first. The query is the box text in lower
                // case, with 5 as the second argument.
                if(mEditText != null){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mEditText!=null, 执行 搜索文档-指定参数进行糊糊搜索文档(目前支持参数为'文档名')(getSearchDocumentFromArgument())");
                    mDocumentPresenter.getSearchDocumentFromArgument(mEditText.getText().toString().toLowerCase(),5);
                }else{
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mEditText==null, 不执行 搜索文档-指定参数进行糊糊搜索文档(目前支持参数为'文档名')(getSearchDocumentFromArgument())");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    // 获取搜索结果线程
    private class getSearchResultThread extends Thread{
        @Override
        public void run() {
            super.run();
            // An empty box posts code 3 for a tip. Otherwise the search runs on this thread with
            // argument 4, and code 4 is posted only after getSearchDocumentFromArgument returns.
            if(mEditText.getText().toString().equals("")){
                handler.obtainMessage(3).sendToTarget();
            }else{
                mDocumentPresenter.getSearchDocumentFromArgument(mEditText.getText().toString().toLowerCase(), 4);
                handler.obtainMessage(4).sendToTarget();


            }
        }
    }
    // 轮询搜索状态，直到搜索状态为 3
    private class searchResultThread extends Thread{
        @Override
        public void run() {
            super.run();
            int nCount = 0;
            try {
                // Posts code 1 once and waits a second before polling.
                handler.obtainMessage(1).sendToTarget();
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Polls CommonVariables.gSearchFileStatus. For 3 it posts code 1 once more and leaves;
            // for 1, 2 or any other value it sleeps one second and posts code 1, so the thread
            // keeps running until the status becomes 3.
            while(true){
                switch (CommonVariables.gSearchFileStatus){
                    case 1:{
                        try {
                            Thread.sleep(1000);
                            handler.obtainMessage(1).sendToTarget();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } break;
                    case 2:{
                        try {
                            Thread.sleep(1000);
                            handler.obtainMessage(1).sendToTarget();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }break;
                    case 3:{
                        try {
                            handler.obtainMessage(1).sendToTarget();
                            nCount = 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }break;
                    default:{
                        try {
                            Thread.sleep(1000);
                            handler.obtainMessage(1).sendToTarget();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }break;
                }
                if(nCount == 1){
                    break;
                }
            }
        }
    }
}
