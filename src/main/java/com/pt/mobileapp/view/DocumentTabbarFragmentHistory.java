package com.pt.mobileapp.view;

import dialogbean.GlobleDialog;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.pt.mobileapp.presenter.documentpresenter.FolderItem;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.qualcomm.OfficeRenderer.ips.IPSProcess;
import com.qualcomm.OfficeRenderer.sdkapi.CallbackDescriptor;
import com.qualcomm.OfficeRenderer.sdkapi.ICallbackHandler;
import com.qualcomm.OfficeRenderer.sdkapi.IPSSettings;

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
 * {@link DocumentTabbarFragmentHistory.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class DocumentTabbarFragmentHistory extends Fragment
{
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // ***********************************
    private static int IMAGE_WIDTH = 2481; // A4紙, 300dpi 的解析度
    /**
     * Page canvas size used by display for text files; the field is static and onCreate overwrites
     * it from the screen width, so every instance of this fragment shares the most recently chosen
     * size.
     */
    private static int IMAGE_HEIGHT = 3507; // A4紙, 300dpi 的解析度
    /**
     * Value passed to mPaint.setTextSize; together with spaceSize it gives the line pitch that
     * display advances by after each drawn line.
     */
    private int m_fontSize;
    private int spaceSize;
    /**
     * marginWidth is both the x position where every text line starts and, doubled, the amount
     * taken off the page width to get mVisibleWidth; marginHeight plays the same role vertically.
     */
    private int marginWidth;
    private int marginHeight;
    /**
     * mVisibleWidth is the width FileContent wraps lines to, and mVisibleHeight is divided by the
     * line pitch in display to get the number of lines per page.
     */
    private float mVisibleWidth;
    private float mVisibleHeight;
    /**
     * Shared by measuring and drawing: FileContent.readLineFromFile calls breakText on it and
     * display draws with it, so the wrapped pieces fit exactly the width they are drawn at.
     */
    private Paint mPaint;
    /**
     * Lines per text page, computed at the start of each display run and used to decide when the
     * current page is full.
     */
    private int mLineCount;
    /**
     * Set true by the cancel message and the back key; display checks it before drawing each line
     * and returns !cancelGenBitmap, and it is reset to false at the start of each display run.
     */
    public static boolean cancelGenBitmap = false;

    /**
     * Ends PdfBitmapThread's polling loop and aborts covertpdftoimg between pages; it is set by a
     * PDF render exception or a print-screen close request, and a PDF tap clears it before
     * starting or reusing the thread.
     */
    public static boolean cancelSearchFile = false;

    // ***********************************

    private OnFragmentInteractionListener mListener;
    private static int folderCount = 0;
    private TextView mNoFile;
    private Context mContext = null;
    private ArrayList<FolderItem> lvData;
    private ListView mListView;
    private SimpleAdapter mListViewAdapter;
    /**
     * Rows backing the SimpleAdapter, one map per history entry keyed by the five names in the
     * from array; the long-click handler reads DocumentPath from it by list position.
     */
    private List<Map<String, Object>> mListViewDataList;
    /**
     * Number of history rows shown for the current menu, capped at 10.
     */
    private int historyCount;
    private LinearLayout linearLayout2;
    private EditText mEditText;
    private FloatingActionButton mDocumentRefresh;
    // *******************
    private EditText pdf_et;
    /**
     * The Office rendering task in progress, or null; jobCancel sets it back to null, and the back
     * key and cancel message only call jobCancel while it is non-null.
     */
    private DirectOfficeTask ipsProgressTask = null;
    /**
     * Last pageNumber reported by a page-complete callback; onPostExecute compares it with the
     * number of collected page paths, but a difference is only logged.
     */
    private int ipsRenderingTotalPages = 0;
    private int ipsRenderingTotalPages_PreSheet = 0;
    private String oldSheet = null;
    /**
     * Set to "XLS" when a spreadsheet is tapped so that processCallback takes its spreadsheet
     * branch; other Office types leave the value as it was.
     */
    private String ipsRenderingFileType = null;
    /**
     * Set by the back key and by jobCancel; the Office page-complete callback checks it before
     * opening the print or fax screen, and each tap clears it before rendering starts.
     */
    private boolean cancelRendering = false;

    // ******
    private String m_encoding = "GBK";
    /**
     * Guard shared by display runs: false while a text render is in progress; a caller that finds
     * it false waits on this fragment's monitor until a finishing run sets it true and calls
     * notify.
     */
    private boolean canDisplay = true;
    /**
     * ARGB value with full alpha and zero colour channels, given to mPaint as the text colour.
     */
    private int m_textColor = 0xff000000; // Black
    // ******

    // *******************

    private ListView listView = null;
    private String mParam1;
    private String mParam2;
    Map<String, String> historyMap = new HashMap<String, String>();
    /**
     * Recreated and reopened before each history insert in saveBitmap and processCallback, and
     * closed again right after the insert.
     */
    private CustomDatabaseHelper myCustomDBHelp = null;
    private SQLiteDatabase mySQL = null;
    String mDocumentName = null;
    String mDocumentPath = null;
    String mLatestTime = null;
    /**
     * Formats the time stored with each history row as year-month-day hour:minute:second in the
     * default locale.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
    /**
     * Single PDF worker, reused while it is alive; a tap hands it a file by setting nextPath under
     * the thread's own lock.
     */
    private PdfBitmapThread pdfBitmapThread = null;
    /**
     * Loading dialog created once in onCreate and reused for every tap; it is dismissed when the
     * print or fax screen starts, on a render error, or on cancel.
     */
    private ProgressDialog progressDlg = null;

    /**
     * Message whose Runnable performs the cancel cleanup; it is attached to progressDlg with
     * setCancelMessage on each tap, so it is sent when that dialog is cancelled.
     */
    private Message msgCancelGenBitmap =null;

    /**
     * what 2 posts the file-error alert; msgCancelGenBitmap also targets this handler, and because
     * that message carries a Runnable, Handler runs the Runnable instead of handleMessage.
     */
    public HandlerNew handler = new HandlerNew();
    /**
     * what 0 posts the alert telling the user that PDF files cannot be shown on this system
     * version.
     */
    public ShowAlertDialogHandler showAlertDialogHandler = new ShowAlertDialogHandler();

    /**
     * Stores both strings in the argument Bundle, which the framework keeps when it re-creates the
     * fragment through the empty constructor.
     */
    public static DocumentTabbarFragmentHistory newInstance(String param1, String param2)
    {
        DocumentTabbarFragmentHistory fragment = new DocumentTabbarFragmentHistory();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);

        return fragment;
    }

    public DocumentTabbarFragmentHistory()
    {
        // Required empty public constructor
    }

    private Dialog dialog;
    /**
     * Marks document printing as the active source in the shared start-up flags, prepares the
     * loading dialog, sizes the text page canvas from the screen width and finally clears leftover
     * page images.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        CommonVariables.isStartUpAlbumPrint = false;
        CommonVariables.isStartUpWebPagePrint = false;
        CommonVariables.isStartUpCameraPrint = false;
        // Of the four start-up flags set here, only the document one is true, so later screens can
        // tell which source started them.
        CommonVariables.isStartUpDocumentPrint = true;
        // Rendering is marked idle so that the first tap in the list is accepted.
        CommonVariables.gIsStartUpFileRendering = false;
        progressDlg = new ProgressDialog(getActivity());
        progressDlg.setTitle(getString(R.string.file_msg));
        progressDlg.setMessage(getString(R.string.loading_msg));

        // 保存[关闭打印设置界面]操作的标识 或者 [全局参数初始化]
        CommonVariables.isCloseActivitySetPrint = false;

        //***********************************************************************************************************

        if(CommonVariables.currentScreenSizeWidth > 800)
        {
            // Wider screens get a 2481 x 3507 canvas and a 47 + 11 = 58 pixel line pitch; display
            // then fits (3507 - 40) / 58 = 59 lines on a page.
            IMAGE_WIDTH = 2481; // A4紙, 300dpi 的解析度
            IMAGE_HEIGHT = 3507; // A4紙, 300dpi 的解析度
            m_fontSize = 47; // 47 points
            spaceSize = 11; // 11 points adjust space between two lines
        }
        else if(CommonVariables.currentScreenSizeWidth <= 800)
        {
            // Screens 800 wide or less get a 1400 x 2000 canvas and a 26 + 5 = 31 pixel pitch,
            // giving (2000 - 40) / 31 = 63 lines per page.
            IMAGE_WIDTH = 1400;
            IMAGE_HEIGHT = 2000;
            m_fontSize = 26; // 26 points
            spaceSize = 5; // 5 points adjust space between two lines
        }
        marginWidth = 15;
        marginHeight = 20;
        // Usable area inside the margins, for example 2481 - 30 = 2451 wide and 3507 - 40 = 3467
        // high on the larger canvas.
        mVisibleHeight = IMAGE_HEIGHT - marginHeight * 2;
        mVisibleWidth = IMAGE_WIDTH - marginWidth * 2;

        // DITHER_FLAG and left alignment make drawText place each line's start at the x given by
        // display.
        mPaint = new Paint(Paint.DITHER_FLAG);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(m_fontSize);
        mPaint.setColor(m_textColor);


        // Cleanup failures are only logged, so the fragment still opens if the temp folders cannot
        // be reset.
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call resetTempFolder() 删除所生成的临时图片");
            resetTempFolder();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }

    }


    /**
     * Inflates the shared document list layout, loads history rows into CommonVariables, then
     * hands the view to _onCreateViewInitListView to fill the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_document_tabbar_fragment_pdf, container, false);

        myCustomDBHelp = new CustomDatabaseHelper(getActivity());
        mySQL = myCustomDBHelp.getWritableDatabase();
        // Rows are read by column position below: column 0 is the type ("Print" or "Fax"), 1 the
        // file name and 2 the path; the call is made with the argument 30.
        Cursor resultQuery = myCustomDBHelp.getHistoryFileData(mySQL,30);
        // Both shared lists are replaced each time the view is created, so they hold exactly the
        // rows returned by this query.
        CommonVariables.gHistoryPrintFileList = new ArrayList<Map<String, String>>();
        CommonVariables.gHistoryFaxFileList = new ArrayList<Map<String, String>>();
        // moveToFirst plus a loop bounded by getCount walks every row once; an empty cursor skips
        // the loop.
        resultQuery.moveToFirst();
        for(int i=0; i<resultQuery.getCount() ; i++)
        {
            Map<String, String> historyMap = new HashMap<String, String>();
            String typeRow = resultQuery.getString(0).toString();
            String nameRow = resultQuery.getString(1).toString();
            String pathRow = resultQuery.getString(2).toString();
            historyMap.put("fileName", nameRow);
            historyMap.put("filePath", pathRow);
            // Rows whose type is neither "Print" nor "Fax" are read and then dropped.
            if(typeRow.equals("Print"))
            {
                CommonVariables.gHistoryPrintFileList.add(historyMap);
            }
            else if(typeRow.equals("Fax"))
            {
                CommonVariables.gHistoryFaxFileList.add(historyMap);
            }
            resultQuery.moveToNext();
        }
        resultQuery.close();



        // *****
        _onCreateViewInitListView(view);
        // *****
        return view;
    }

    /**
     * Hides the search field, the toolbar row and the refresh button of the shared layout, fills
     * the list from the history of the current menu, and installs the cancel message and both
     * click handlers; any exception is only printed, which can leave the list partly set up.
     */
    private void _onCreateViewInitListView(View v)
    {
        try
        {
            mEditText = (EditText) v.findViewById(R.id.pdf_et);
            mEditText.setVisibility(View.GONE);
            linearLayout2 = (LinearLayout) v.findViewById(R.id.linearLayout2);
            linearLayout2.setVisibility(View.GONE);
            mDocumentRefresh = (FloatingActionButton) v.findViewById(R.id.refresh_document);
            mDocumentRefresh.setVisibility(View.GONE);
            mListView = (ListView) v.findViewById(R.id.tabbar_document_pdf);
            mListViewDataList = new ArrayList<>();


            // ***********************************************************************************

            mNoFile = (TextView) v.findViewById(R.id.NoDocument);

            // Message.obtain with a Runnable builds the message that the ProgressDialog sends on
            // cancel; it clears the shared page lists and signals the text renderer, the PDF
            // thread and the Office task to stop, then closes the dialog.
            msgCancelGenBitmap = Message.obtain(handler,new Runnable(){
                @Override
                public void run()
                {
                    try {
                        CommonVariables.gPrintFaxPreviewJobBitmap.clear();
                        CommonVariables.gPrintFaxPreviewJobPath.clear();
                        CommonVariables.gPrintFaxJobPath.clear();

                        // cancelGenBitmap stops display's line loop, shouldCancel stops
                        // covertpdftoimg before its next page, and clearing nextPath drops a file
                        // not yet picked up by the PDF thread.
                        cancelGenBitmap = true;
                        if (pdfBitmapThread != null) {
                            pdfBitmapThread.shouldCancel = true;
                            pdfBitmapThread.nextPath = null;
                        }
                        if (ipsProgressTask != null) {
                            ipsProgressTask.jobCancel();
                        }
                        progressDlg.dismiss();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    }
                }
            });

            // Collects a File for each history entry so each row can show its date and size;
            // entries are added in list order so fil1.files.get(i) matches row i.
            FolderItem fil1 = new FolderItem("");
            if(CommonVariables.gDOCFileList == null)
            {
                // Waits two seconds on the calling thread if the document file list has not been
                // filled yet; the list is not checked again afterwards.
                Thread.sleep(2000);
            }

            // Menu 0 shows print history and menu 2 fax history; for any other value the list
            // stays empty and the no-file text is left unchanged.
            if(CommonVariables.gCurrentMainMenu == 0)
            {
                // The cap keeps the list to ten rows: 14 stored entries show 10 rows, while 3
                // entries show 3.
                if(CommonVariables.gHistoryPrintFileList.size()>10)
                {
                    historyCount = 10;
                }
                else
                {
                    historyCount = CommonVariables.gHistoryPrintFileList.size();
                }


                // Files are added in a separate first pass so that the index used for fil1.files
                // below is the same as the row index.
                for(int i=0;i<historyCount;i++)
                {
                    fil1.addFile(new File(CommonVariables.gHistoryPrintFileList.get(i).get("filePath")));
                }
                for(int i=0;i<historyCount;i++)
                {
                    // The icon is chosen from the lower-cased extension; a name matching none of
                    // the five groups keeps resid 0.
                    String name = CommonVariables.gHistoryPrintFileList.get(i).get("fileName");
                    int resid = 0;
                    if(name.toLowerCase().endsWith(".doc")||name.toLowerCase().endsWith(".docx"))
                    {
                        resid = R.mipmap.type_word;
                    }
                    else if(name.toLowerCase().endsWith(".ppt")||name.toLowerCase().endsWith(".pptx"))
                    {
                        resid = R.mipmap.type_ppt;
                    }
                    else if(name.toLowerCase().endsWith(".xls")||name.toLowerCase().endsWith(".xlsx"))
                    {
                        resid = R.mipmap.type_xls;
                    }
                    else if(name.toLowerCase().endsWith(".pdf"))
                    {
                        resid = R.mipmap.type_pdf;
                    }
                    else if(name.toLowerCase().endsWith(".txt"))
                    {
                        resid = R.mipmap.type_txt;
                    }
                    Map<String, Object> listItem = new HashMap<>();
                    listItem.put("DocumentIcon", resid);
                    listItem.put("DocumentName", CommonVariables.gHistoryPrintFileList.get(i).get("fileName"));
                    listItem.put("DocumentPath", CommonVariables.gHistoryPrintFileList.get(i).get("filePath"));
                    // Date and size come from the FolderItem file entry built from the stored
                    // path, not from the time saved in the history table.
                    listItem.put("DocumentTime", fil1.files.get(i).getDate());
                    listItem.put("DocumentSize", fil1.files.get(i).getSize());
                    mListViewDataList.add(listItem);
                }

                // An empty history shows the no-history text; otherwise the text is made
                // INVISIBLE, which hides it but keeps its space in the layout.
                if(CommonVariables.gHistoryPrintFileList.size() == 0)
                {
                    mNoFile.setText(R.string.no_history);
                    mNoFile.setVisibility(View.VISIBLE);
                }
                else
                {
                    mNoFile.setVisibility(View.INVISIBLE);
                }
            }
            else if(CommonVariables.gCurrentMainMenu == 2)
            {
                // Same steps as the print branch, but over the fax history list.
                if(CommonVariables.gHistoryFaxFileList.size()>10)
                {
                    historyCount = 10;
                }
                else
                {
                    historyCount = CommonVariables.gHistoryFaxFileList.size();
                }

                for(int i=0;i<historyCount;i++)
                {
                    fil1.addFile(new File(CommonVariables.gHistoryFaxFileList.get(i).get("filePath")));
                }
                for(int i=0;i<historyCount;i++)
                {
                    String name = CommonVariables.gHistoryFaxFileList.get(i).get("fileName");
                    int resid = 0;
                    if(name.toLowerCase().endsWith(".doc")||name.toLowerCase().endsWith(".docx"))
                    {
                        resid = R.mipmap.type_word;
                    }
                    else if(name.toLowerCase().endsWith(".ppt")||name.toLowerCase().endsWith(".pptx"))
                    {
                        resid = R.mipmap.type_ppt;
                    }
                    else if(name.toLowerCase().endsWith(".xls")||name.toLowerCase().endsWith(".xlsx"))
                    {
                        resid = R.mipmap.type_xls;
                    }
                    else if(name.toLowerCase().endsWith(".pdf"))
                    {
                        resid = R.mipmap.type_pdf;
                    }
                    else if(name.toLowerCase().endsWith(".txt"))
                    {
                        resid = R.mipmap.type_txt;
                    }
                    Map<String, Object> listItem = new HashMap<>();
                    listItem.put("DocumentIcon", resid);
                    listItem.put("DocumentName", CommonVariables.gHistoryFaxFileList.get(i).get("fileName"));
                    listItem.put("DocumentPath", CommonVariables.gHistoryFaxFileList.get(i).get("filePath"));
                    listItem.put("DocumentTime", fil1.files.get(i).getDate());
                    listItem.put("DocumentSize", fil1.files.get(i).getSize());
                    mListViewDataList.add(listItem);
                }
                if(CommonVariables.gHistoryFaxFileList.size() == 0)
                {
                    mNoFile.setText(R.string.no_history);
                    mNoFile.setVisibility(View.VISIBLE);
                }
                else
                {
                    mNoFile.setVisibility(View.INVISIBLE);
                }
            }

            // Keys and view ids are paired by index, so each key's value is bound to the view id
            // at the same position in the to array.
            String[] from = {"DocumentIcon", "DocumentName", "DocumentPath", "DocumentTime", "DocumentSize"};
            int[] to = {R.id.icon_for_list_view_in_tabbar_document, R.id.icon_name_for_list_view_in_tabbar_document, R.id.icon_name_for_list_view_in_tabbar_document_path,R.id.icon_name_for_list_view_in_tabbar_document_time, R.id.icon_name_for_list_view_in_tabbar_document_size};
            mListViewAdapter = new SimpleAdapter(v.getContext(), mListViewDataList, R.layout.document_content_list_item, from, to);
            mListView.setAdapter(mListViewAdapter);

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapter, View v, int position, long id)
                {
                    try
                    {
                        //***********************************************************************************************************
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                "用户选择文档，并触发单击事件, " +
                                "触发单击事件前 已启动文档渲染状态为(true->已启动, false->未启动):"+
                                CommonVariables.gIsStartUpFileRendering);
                        // gIsStartUpFileRendering stops a second tap from starting another render;
                        // each renderer sets it back to false when it finishes, fails or is
                        // cancelled, and until then later taps only log.
                        if (CommonVariables.gIsStartUpFileRendering == false) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+
                                    "CommonVariables.gIsStartUpFileRendering:false, 未启动文档渲染, 需初始化相关参数及调用文档渲染处理流程.");
                            CommonVariables.gIsStartUpFileRendering = true;

                            // The row map comes from the adapter by position, and its name and
                            // path are copied both to this fragment and to CommonVariables.
                            Map<String, Object> item = (Map<String, Object>) adapter.getAdapter().getItem(position);
                            mDocumentName = (String) item.get("DocumentName");
                            mDocumentPath = (String) item.get("DocumentPath");
                            CommonVariables.gDocumentName = mDocumentName;
                            CommonVariables.gDocumentPath = mDocumentPath;

                            // Clean Global Data
                            CommonVariables.gPrintFaxPreviewJobPath.clear();
                            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
                            CommonVariables.gPrintFaxJobPath.clear();

                            // Check Document File Exist
                            File file = new File(mDocumentPath);
                            // For a missing file the guard is released at once so another row can
                            // be tapped, an alert is shown, and no rendering starts.
                            if (!file.exists())
                            {
                                // Error Display
                                CommonVariables.gIsStartUpFileRendering = false;
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                        .setTitle(getString(R.string.print_File_NotExist_Msg))
                                        .setNeutralButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        }).show();
                                return;
                            }


                            // The cancel message is attached before the dialog is shown; a touch
                            // outside the dialog does not cancel it.
                            progressDlg.setCancelMessage(msgCancelGenBitmap);
                            progressDlg.setCanceledOnTouchOutside(false);
                            progressDlg.show();
                            // The listener returns true for the back key, consuming it; cleanup
                            // runs only while an Office task exists, so during a PDF or text
                            // render the back key is swallowed and the dialog stays up.
                            progressDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
                                {
                                    boolean result = false;
                                    if (keyCode == KeyEvent.KEYCODE_BACK)
                                    {
                                        // 只有当文档渲染线程正在执行时,需要执行UI设置
                                        if (ipsProgressTask != null) {
                                            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
                                            CommonVariables.gPrintFaxPreviewJobPath.clear();
                                            CommonVariables.gPrintFaxJobPath.clear();

                                            cancelGenBitmap = true;
                                            // cancelRendering stops the Office page callback from
                                            // opening the preview screen, and gDialogShowState
                                            // false marks the loading dialog as closed for the
                                            // shared state.
                                            cancelRendering = true;
                                            CommonVariables.gDialogShowState = false;
                                            if (pdfBitmapThread != null) {
                                                pdfBitmapThread.shouldCancel = true;
                                                pdfBitmapThread.nextPath = null;
                                            }
                                            if (ipsProgressTask != null) {
                                                ipsProgressTask.jobCancel();
                                            }
                                            progressDlg.dismiss();
                                        }
                                        result = true;
                                    }
                                    return result;
                                }
                            });//监听按返回键


                            // Start Thread For Doc Rendering
                            cancelRendering = false;
                            CommonVariables.currentPrivewFilePosition = -1;
                            CommonVariables.isCloseActivitySetPrint = false;

                            // .doc、.docx、.xls、.xlsx、.ppt、.pptx -> IPS
                            if (mDocumentName.toLowerCase().endsWith(".doc") ||
                                    mDocumentName.toLowerCase().endsWith(".docx") ||
                                    mDocumentName.toLowerCase().endsWith(".xls") ||
                                    mDocumentName.toLowerCase().endsWith(".xlsx") ||
                                    mDocumentName.toLowerCase().endsWith(".ppt") ||
                                    mDocumentName.toLowerCase().endsWith(".pptx")) {
                                CommonVariables.RunningCount_ActivityTxtDisplay++;
                                CommonVariables.gIsSupportHighQuality = true;
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'Office文档' Begin...");
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "RunningCount_ActivityTxtDisplay:" + CommonVariables.RunningCount_ActivityTxtDisplay);

                                //****
                                // Preview
                                IPSSettings sttngs = new IPSSettings();
                                // Office renderer settings: the tapped file is the input, pages
                                // are written one file per page into the Office folder under
                                // gSystemPath at resolution 300, and renderer resources are read
                                // from the "do" folder under MainActivity.mResourcesDir.
                                sttngs.inputFilePath = mDocumentPath;
                                sttngs.colorMode = 0;
                                sttngs.resolution = 300;
                                sttngs.doScanMode = 1;
                                sttngs.outputFileDirectory = CommonVariables.gSystemPath+"/AURORA/Office/";
                                sttngs.outputFileFormat = 0;
                                sttngs.resourcesDirectory = MainActivity.mResourcesDir + File.separator + "do";
                                sttngs.isFilePerPage = true;
                                sttngs.useDraftMode = false;

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "inputFilePath:" + sttngs.inputFilePath);
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "outputFileDirectory:" + sttngs.outputFileDirectory);
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "resourcesDirectory:" + sttngs.resourcesDirectory);
                                //****

                                if (mDocumentName.toLowerCase().endsWith(".xls") || mDocumentName.toLowerCase().endsWith(".xlsx"))
                                {
                                    // Spreadsheets render every sheet, and the type flag makes
                                    // processCallback take its spreadsheet branch.
                                    sttngs.selectAllSheets = true;
                                    ipsRenderingFileType = "XLS";
                                }

                                // IPS 渲染处理流程
                                try {
                                    CommonVariables.isCloseActivitySetPrint = false;
                                    CommonVariables.gDialogShowState = true;

                                    // Pauses one second on the calling thread and then executes
                                    // the task; execute returns at once, and pages arrive later
                                    // through processCallback.
                                    Thread.sleep(1000);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 'OFFICE' 文档类型, 进入文档渲染 线程 开始.");

                                    // PreviewThread
                                    ipsProgressTask = (DirectOfficeTask) new DirectOfficeTask(sttngs).execute();

                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 'OFFICE' 文档类型, 等待文档渲染 线程 执行.");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                }
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'Office文档' End...");
                            }
                            // .pdf -> covertpdftoimg()
                            else if (mDocumentName.toLowerCase().endsWith(".pdf")) {
                                CommonVariables.gIsSupportHighQuality = false;

                                // PdfRenderer needs API 21; on older systems the dialog is closed,
                                // the guard released and an alert posted through
                                // showAlertDialogHandler, so covertpdftoimg is only reached on API
                                // 21 or later.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) // "Android 4.4";
                                {
                                    //  如果使用PdfRenderer必须android sdk 版本高于 Lollipop 5.0 (api 21)
                                    //  Android 4.0~4.4 版本
                                    progressDlg.dismiss();
                                    CommonVariables.gIsStartUpFileRendering = false;
                                    showAlertDialogHandler.sendEmptyMessage(0);
                                }
                                // PdfRenderer
                                else
                                {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 'PDF' 文档类型, 进入文档渲染 线程 开始.");

                                    CommonVariables.gSelectFileType = 3;
                                    CommonVariables.isCloseActivitySetPrint = false;
                                    CommonVariables.gDialogShowState = true;
                                    // cancelSearchFile is cleared before the thread check; a
                                    // thread that already left its loop after an earlier cancel is
                                    // no longer alive, so a new one is started.
                                    cancelSearchFile = false;
                                    if (pdfBitmapThread == null || !pdfBitmapThread.isAlive())
                                    {
                                        pdfBitmapThread = new PdfBitmapThread();
                                        pdfBitmapThread.start();
                                    }

                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 'PDF' 文档类型, 等待文档渲染 线程 执行.");

                                    // nextPath is written under the thread's lock, the same lock
                                    // run holds when it moves nextPath into path, so the request
                                    // is not lost; the thread picks it up within about a second.
                                    synchronized (pdfBitmapThread)
                                    {
                                        pdfBitmapThread.nextPath = mDocumentPath;
                                    }

                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择'PDF文档' End...");
                                }
                            }
                            // .txt -> new GenBitmapThread()
                            else if (mDocumentName.toLowerCase().endsWith(".txt")) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 'TXT' 文档类型, 进入文档渲染 线程 开始.");

                                CommonVariables.gIsSupportHighQuality = false;
                                CommonVariables.isCloseActivitySetPrint = false;
                                CommonVariables.gDialogShowState = true;
                                // Each text tap starts a new thread; display is synchronized on
                                // this fragment, so overlapping runs take turns.
                                new GenBitmapThread(mDocumentPath).start();

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "所选择的文档为 'TXT' 文档类型, 等待文档渲染 线程 执行.");
                            }
                        }
                        else
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                    "CommonVariables.gIsStartUpFileRendering:true, 已启动文档渲染, 不重复初始化相关参数及调用文档渲染处理流程.");
                        }
                        //***********************************************************************************************************
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    }
                }
            });

            // Long press shows the row's full path in a GlobleDialog with one button; a click
            // reported with type 2 cancels the dialog.
            mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
            {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapter, View v, final int position, long id)
                {
                    // Show the full path of the selected document
                    DialogBean dialogBean = new DialogBean();
                    dialogBean.setCancelable(true);
                    dialogBean.setOutCancelable(false);
                    dialogBean.setTitle(getString(R.string.path));
                    dialogBean.setContent(mListViewDataList.get(position).get("DocumentPath").toString());
                    dialogBean.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
                    dialogBean.setButtonType(DialogBean.DialogButtonType.OneButton);
                    dialogBean.setLayoutResID(R.layout.my_dialog);
                    dialogBean.setListener(new DialogBean.DialogClickListener() {
                        @Override
                        public void onClick(int Type)
                        {
                            if (Type == 2)
                            {
                                dialog.cancel();
                            }
                        }
                    });
                    // A path dialog still open from an earlier long press is cancelled and dropped
                    // before the new one is built.
                    if(dialog != null)
                    {
                        dialog.cancel();
                        dialog = null;
                    }
                    dialog = new GlobleDialog(getActivity(), R.style.theme_dialog_alert, dialogBean);
                    dialog.show();
                    // Returning true consumes the long press so that no item click follows it.
                    return true;
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Renders a text file into page images, only for txt
    private synchronized boolean display(String filePath)
    {
        // Draws the file line by line onto page-sized bitmaps, saves each page through saveBitmap,
        // and returns false if the file cannot be opened or the run was cancelled, otherwise true.
        try
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

            // Wait until a previous run has finished.
            if(canDisplay == false)
            {
                try
                {
                    // Object.wait releases this fragment's monitor until a finishing display run
                    // sets canDisplay true and calls notify.
                    super.wait();
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                }
            }
            else
            {
                // A run that finds the guard free claims it for its own duration.
                canDisplay = false;
            }

            // Old page images and job lists are cleared and the cancel flag reset, so page
            // numbering and the first-page check in saveBitmap start over for this file.
            resetTempFolder();
            cancelGenBitmap = false;
            boolean over = false;


            // Calculate the number lines per page.
            int lineSpace = m_fontSize + spaceSize;
            // Integer division drops a partial line: 3467 / 58 = 59.77 gives 59 lines per page on
            // the larger canvas.
            mLineCount = (int) (mVisibleHeight / lineSpace);


            // x stays at the left margin for every line, while y is reset at the top of each page.
            int x = marginWidth;
            int y = marginHeight;

            try
            {
                FileContent fc = new FileContent();
                // When the file cannot be opened the guard is released, a waiting run is woken,
                // the dialog closed and rendering marked idle before returning false.
                if(fc.open(filePath) == false)
                {
                    // return if open failed.
                    CommonVariables.gIsStartUpFileRendering = false;
                    progressDlg.dismiss();
                    canDisplay = true;
                    this.notify();
                    return false;
                }

                String tempstr = null;
                int lineCount = 0;

                Bitmap bmp = null;
                Bitmap bitmap = null;
                Canvas cas = null;
                int fileCount = 0;
                while (true) {
                    // The first baseline sits one line pitch below the top margin, for example 20
                    // + 58 = 78 on the larger canvas, because drawText positions text by its
                    // baseline.
                    y = marginHeight + lineSpace;
                    // A white pixel array is built for each page; at 2481 x 3507 it holds
                    // 8,700,867 ints, about 34.8 MB, so it is dropped and collection requested as
                    // soon as the bitmap exists.
                    int[] colors = new int[IMAGE_WIDTH * IMAGE_HEIGHT];

                    Arrays.fill(colors, 0xFFFFFFFF);

                    bmp = Bitmap.createBitmap(colors, IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
                    // Bitmap.createBitmap from a pixel array gives an immutable bitmap, and Canvas
                    // needs a mutable one, hence the copy with the mutable flag set.
                    bitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);

                    cas = new Canvas(bitmap);
                    colors = null;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(int[])colors 内存释放..");
                    Runtime.getRuntime().gc();
                    System.gc();


                    // pageStart records the line count when this page began, so an empty page can
                    // be told apart from a filled one below.
                    int pageStart = lineCount;
                    while ((cancelGenBitmap != true) && ((tempstr = fc.readLine()) != null)) {
                        cas.drawText(tempstr, x, y, mPaint);
                        y += lineSpace;

                        ++lineCount;
                        if ((lineCount % mLineCount) == 0)
                            break;
                    }

                    cas.save(Canvas.ALL_SAVE_FLAG);
                    cas.restore();
                    // A page without rows is saved only as the first page, so a file whose line
                    // count fills its last page exactly gets no extra blank page.
                    if (lineCount > pageStart || fileCount == 0) {
                        // Pages are numbered from zero: the first saved page becomes 0.jpg and the
                        // second 1.jpg.
                        fileCount++;

                        //*******************
                        // Save each page bitmap to a file.
                        saveBitmap(bitmap, fileCount - 1);
                    }
                    // 释放内存
                    if (bmp != null) {
                        // Both the immutable source and its mutable copy are recycled after each
                        // page, so only one page's bitmaps are held at a time.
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

                    // End of file or cancel ends the page loop; the reader is closed here because
                    // the last readLine may have returned null without closing it.
                    if (tempstr == null || cancelGenBitmap) {
                        if (cancelGenBitmap == true) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "解释TXT文档结束(手动结束) cancelGenBitmap:" + cancelGenBitmap);
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "解释TXT文档结束(正常结束) cancelGenBitmap:" + cancelGenBitmap);
                        }
                        fc.reader.close();
                        break;
                    }
                }
            } // end of try
            catch (Exception e)
            {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
            // The result is true unless the run was cancelled, even when the inner block failed
            // partway and stopped early.
            over = !cancelGenBitmap;

            // The guard is released and a waiting run woken before the shared flags are updated,
            // so the next run can start as soon as this one leaves the method.
            canDisplay = true;
            this.notify();

            // Marks the document as loaded and frees the tap guard so another file can be chosen.
            CommonVariables.gIsDocumentLoadingDone = true;
            CommonVariables.gIsStartUpFileRendering = false;

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
            return over;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
        // An exception outside the inner block still returns true.
        return true;
    }

    // This interface must be realized by activity
    public interface OnFragmentInteractionListener
    {
        /**
         * Called with a Uri by onButtonPressed; the host activity supplies the implementation.
         */
        public abstract void onFragmentInteraction(Uri uri);

    }

    /**
     * Forwards the Uri to the host when attached; after onDetach mListener is null and the call
     * does nothing.
     */
    public void onButtonPressed(Uri uri)
    {
        if(mListener != null)
        {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Hosting requires the activity to implement the listener; any other context makes
        // attachment throw.
        if(context instanceof OnFragmentInteractionListener)
        {
            mListener = (OnFragmentInteractionListener) context;
        }
        else
        {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Dropping the reference keeps a detached fragment from calling into its former activity.
        mListener = null;
    }

    /**
     * Reads the whole file in 1 KB chunks through nsDetector; it returns null when every chunk is
     * plain ASCII, otherwise the charset the detector last reported, or "GBK" if it reported none.
     */
    private String encoding_jchardet(String file) throws IOException
    {
        String encoding = null;

        FileInputStream fis = new FileInputStream(file);

        m_encoding = "GBK";
        nsDetector det = new nsDetector(0);
        // Set an observer...
        // The Notify() will be called when a matching charset is found.
        det.Init(new nsICharsetDetectionObserver()
        {
            // The observer writes the detected charset into m_encoding, which encoding_jchardet
            // reads after DataEnd.
            public void Notify(String charset)
            {
                m_encoding = charset;
            }
        });

        // isAscii stays true until a chunk contains a non-ASCII byte and is not rechecked after
        // that; DoIt is fed only until it reports that detection is done, though the file is still
        // read to the end.
        boolean isAscii = true;
        boolean done = false;
        byte[] buf = new byte[1024];
        int len = 0;
        while((len = fis.read(buf, 0, buf.length)) != -1)
        {
            // Check if the stream is only ascii.
            if(isAscii)
            {
                isAscii = det.isAscii(buf, len);
            }

            // DoIt if non-ascii and not done yet.
            if(!isAscii && (done == false))
            {
                done = det.DoIt(buf, len, false);
            }
        }

        // DataEnd gives the detector a last chance to report a charset before m_encoding is read.
        det.DataEnd();
        det.Reset();
        fis.close();

        // A null result makes FileContent.open fall back to the platform default charset.
        if(isAscii)
        {
            encoding = null;
        }
        else
        {
            encoding = m_encoding;
        }

        return encoding;
    }

    /**
     * Line source for display: it opens the file with the detected charset and splits each line
     * read from the file into pieces that fit mVisibleWidth, queuing them until readLine hands
     * them out.
     */
    class FileContent
    {
        /**
         * Set by open; closed when readLineFromFile reaches end of file and again by display when
         * it finishes.
         */
        private BufferedReader reader = null;

        /**
         * Wrapped pieces not yet returned by readLine, in reading order.
         */
        private LinkedList<String> content = new LinkedList<String>(); // 無限的Buffer

        /**
         * The file is read twice: once fully by the charset detector and then again through the
         * reader; any failure returns false.
         */
        public boolean open(String file)
        {
            try
            {
                // 檢查編碼是中文還是英文
                String encoding = encoding_jchardet(file);
                BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
                InputStreamReader isr = null;

                if(encoding != null)
                {
                    isr = new InputStreamReader(bis, encoding);
                }
                else
                {
                    isr = new InputStreamReader(bis);
                }

                reader = new BufferedReader(isr);
                // The queue is cleared so a reused FileContent does not hand out pieces from an
                // earlier file.
                content.clear();
            }
            catch(Exception e)
            {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                return false;
            }

            return true;
        }

        // 一次讀一行 ,將其break到後面的Linked List
        private boolean readLineFromFile()
        {
            // Returns true after reading one line from the file and queuing its pieces, false at
            // end of file or on error.
            try
            {
                String source = reader.readLine();

                if(source != null)
                {
                    do
                    {
                        // breakText: Measure the text,
                        // stopping early if the measured width exceeds maxWidth
                        int bp = mPaint.breakText(source, true, mVisibleWidth, null);
                        content.offer(source.substring(0, bp));
                        source = source.substring(bp);
                    }
                    while(source.length() > 0);

                    return true;
                }
                else
                {
                    // At end of file the reader is closed and false tells readLine that nothing
                    // was added.
                    reader.close();
                    return false;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
            return false;
        }

        /**
         * Hands out a queued piece first and reads another line from the file only when the queue
         * is empty; null means end of file or an error.
         */
        public String readLine()
        {
            try
            {
                // 優先讀buffer
                if(content.size() > 0)
                {
                    return content.poll();
                }

                readLineFromFile();

                if(content.size() > 0)
                {
                    return content.poll();
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
            return null;
        }
    }

    private class GenBitmapThread extends Thread
    {
        private String filePath = null;

        /**
         * The path arrives as an Object and is cast to String.
         */
        public GenBitmapThread(Object path)
        {
            filePath = (String) path;
        }

        public void run()
        {
            try
            {
                // Runs display away from the UI thread; its result is not used.
                display(filePath);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
        }
    }

    // ***************************************************************
    private void ShowProgressDlgError()
    {
        // Shows the file-error alert with a single dismiss button; it is reached through handler
        // message 2, so background threads can ask for it.
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.print_FileError_Msg))
                    .setNeutralButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }
    /**
     * Writes the bitmap as a quality-100 JPEG named after fileCount into the Office folder, adds
     * the path to gPrintFaxPreviewJobPath, and when that is the first path opens the print or fax
     * screen for a PDF or text document.
     */
    private void saveBitmap(Bitmap bitmap,int fileCount) {
        try
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // For example fileCount 0 writes 0.jpg, and an existing file of that name is replaced.
            FileOutputStream fileOutputStream = new FileOutputStream(CommonVariables.gSystemPath+"/AURORA/Office/" + fileCount + ".jpg");
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + fileCount + ".jpg");

            //**************************************************************************
            // Start the print/fax preview once the first page has been saved
            if(CommonVariables.gPrintFaxPreviewJobPath.size() == 1)
            {
                // The branch is chosen from the document name; other extensions save the page
                // without opening a screen.
                if(mDocumentName.toLowerCase().endsWith(".pdf"))
                {
                    // For a PDF, the screen is not opened when the PDF thread has been told to
                    // stop, when the print screen is closing, or when one is already running.
                    if (Thread.currentThread() == pdfBitmapThread && pdfBitmapThread.shouldCancel ||
                            Thread.currentThread() == pdfBitmapThread && cancelSearchFile ||
                            (CommonVariables.isCloseActivitySetPrint) ||
                            CommonVariables.ActivitySetPrintRunning)
                    {
                    }
                    else
                    {
                        // Five passes recheck the close flag; if it is set, cancelSearchFile is
                        // raised so that the PDF thread stops and the screen is not opened.
                        int index = 0;
                        boolean mIsOnPause = CommonVariables.gDialogShowState;
                        do {
                            index++;

                            if(CommonVariables.isCloseActivitySetPrint)
                            {
                                mIsOnPause = CommonVariables.gDialogShowState;
                            }

                            if(CommonVariables.isCloseActivitySetPrint)
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");
                                cancelSearchFile = true;
                                CommonVariables.isCloseActivitySetPrint = true;
                            }
                        } while ((index < 5));
                        // The screen opens only when none is running, no close is pending and the
                        // PDF search was not cancelled.
                        if (!CommonVariables.ActivitySetPrintRunning &&
                                !CommonVariables.isCloseActivitySetPrint &&
                                !cancelSearchFile)
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动ActivitySetPrintRunning界面 打印预览界面");

                            String function = null;
                            Intent intent;
                            // Menu 0 opens ActivityFuncPrint and menu 2 opens ActivityFuncFax,
                            // both with isDoc true; the function name matches the type values
                            // onCreateView reads back, and for another menu nothing opens and
                            // function stays null.
                            if (CommonVariables.gCurrentMainMenu == 0) {
                                intent = new Intent(getActivity(), ActivityFuncPrint.class);
                                intent.putExtra("isDoc", true);
                                getActivity().startActivity(intent);
                                function = "Print";
                            } else if (CommonVariables.gCurrentMainMenu == 2) {
                                intent = new Intent(getActivity(), ActivityFuncFax.class);
                                intent.putExtra("isDoc", true);
                                getActivity().startActivity(intent);
                                function = "Fax";
                            }
                            // Marking the screen as running keeps later pages of this document
                            // from opening another one.
                            CommonVariables.ActivitySetPrintRunning = true;

                            // Insert to Database [HistoryTable]
                            myCustomDBHelp = new CustomDatabaseHelper(getActivity());
                            mySQL = myCustomDBHelp.getWritableDatabase();
                            mLatestTime = formatter.format(new Date(System.currentTimeMillis()));
                            myCustomDBHelp.insertTableData_HistoryFileInfo(mySQL, function, mDocumentName, mDocumentPath, mLatestTime);
                            mySQL.close();

                            // The dialog closes once the screen opens, while the remaining pages
                            // keep rendering in the background.
                            progressDlg.dismiss();
                        }
                    }
                }
                else if(mDocumentName.toLowerCase().endsWith(".txt"))
                {
                    // Text documents use the same launch steps but have no PDF thread flags to
                    // check.
                    if  ((CommonVariables.isCloseActivitySetPrint) ||
                            CommonVariables.ActivitySetPrintRunning)
                    {
                    }
                    else
                    {
                        int index = 0;
                        boolean mIsOnPause = CommonVariables.gDialogShowState;
                        do {
                            index++;

                            if(CommonVariables.isCloseActivitySetPrint)
                            {
                                mIsOnPause = CommonVariables.gDialogShowState;
                            }

                            if(CommonVariables.isCloseActivitySetPrint)
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");

                                cancelSearchFile = true;
                                CommonVariables.isCloseActivitySetPrint = true;
                            }
                        } while ((index < 5));
                        if (!CommonVariables.ActivitySetPrintRunning &&
                                !CommonVariables.isCloseActivitySetPrint)
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动ActivitySetPrintRunning界面 打印预览界面, gPrintFaxPreviewJobPath.Size:"+CommonVariables.gPrintFaxPreviewJobPath.size());

                            String function = null;
                            Intent intent;
                            if (CommonVariables.gCurrentMainMenu == 0) {
                                intent = new Intent(getActivity(), ActivityFuncPrint.class);
                                intent.putExtra("isDoc", true);
                                getActivity().startActivity(intent);
                                function = "Print";
                            } else if (CommonVariables.gCurrentMainMenu == 2) {
                                intent = new Intent(getActivity(), ActivityFuncFax.class);
                                intent.putExtra("isDoc", true);
                                getActivity().startActivity(intent);
                                function = "Fax";
                            }
                            CommonVariables.ActivitySetPrintRunning = true;

                            // Insert to Database [HistoryTable]
                            myCustomDBHelp = new CustomDatabaseHelper(getActivity());
                            mySQL = myCustomDBHelp.getWritableDatabase();
                            mLatestTime = formatter.format(new Date(System.currentTimeMillis()));
                            myCustomDBHelp.insertTableData_HistoryFileInfo(mySQL, function, mDocumentName, mDocumentPath, mLatestTime);
                            mySQL.close();

                            progressDlg.dismiss();
                        }
                    }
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
     * Renders each PDF page to a white bitmap 2500 pixels on its short side and saves it through
     * saveBitmap as page number plus one; it returns true when finished or stopped by a flag, and
     * false for an empty file, an out-of-memory bitmap or an exception.
     */
    private boolean covertpdftoimg(String pdfPath)
    {
        try {
            Display dis = getActivity().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            dis.getSize(point);

            File pdfile = new File(pdfPath);
            // A zero-length file returns false, which makes PdfBitmapThread close the dialog and
            // post the error alert.
            if (pdfile.length() <= 0) return false;
            int out_width = 0;   // output width
            int out_height = 0;  // output height
            Bitmap savebitmap = null;
            ParcelFileDescriptor fileDescriptor = null;
            PdfRenderer mPdfRenderer = null;
            PdfRenderer.Page mCurrentPage = null;


            try {
                int i = Build.VERSION.SDK_INT;
                // Below API 21 the method returns true without rendering anything.
                if (i >= Build.VERSION_CODES.LOLLIPOP) {

                    fileDescriptor =
                            ParcelFileDescriptor.open(pdfile,
                                    ParcelFileDescriptor.MODE_READ_ONLY);
                    mPdfRenderer = new PdfRenderer(fileDescriptor);
                    int pageCount = mPdfRenderer.getPageCount();
                    // The output size is reset after every page so that each page is sized from
                    // its own dimensions.
                    for (int index = 0; index < pageCount; index++, out_width = 0, out_height = 0) {
                        // A pending close is consumed and cleared here so it does not affect the
                        // next preview, and the renderer is closed before returning true.
                        if (CommonVariables.isCloseActivitySetPrint) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonGlobalData.isCloseActivitySetPrint:true 关闭打印设置界面");

                            CommonVariables.isCloseActivitySetPrint = false; // 设置为正常, 不影响下次预览

                            mPdfRenderer.close();
                            fileDescriptor.close();
                            return true;
                        }

                        // A stop request from the cancel handlers also ends the render with true,
                        // keeping the pages saved so far.
                        if (pdfBitmapThread.shouldCancel || cancelSearchFile) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "pdfBitmapThread.shouldCancel == true");

                            mPdfRenderer.close();
                            fileDescriptor.close();
                            return true;
                        }

                        mCurrentPage = mPdfRenderer.openPage(index);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "currentPage.width:" + mCurrentPage.getWidth() + ", currentPage.getHeight:" + mCurrentPage.getHeight());

                        // The short side becomes 2500 pixels: a 612 x 792 portrait page gives 2500
                        // x 3235 (792 / 612 x 2500 = 3235.3, truncated), and a 792 x 612 page
                        // gives 3235 x 2500; a square page takes the else branch.
                        int A4_WIDTH = 2500;//画质
                        if (mCurrentPage.getWidth() < mCurrentPage.getHeight()) {
                            out_width = A4_WIDTH;
                            out_height = (int) (1.0 * mCurrentPage.getHeight() / mCurrentPage.getWidth() * A4_WIDTH);
                        } else {
                            out_width = (int) (1.0 * mCurrentPage.getWidth() / mCurrentPage.getHeight() * A4_WIDTH);
                            out_height = A4_WIDTH;
                        }
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "width:" + out_width + ", height:" + out_height);

                        // The bitmap is reused while page sizes stay the same; if a new one cannot
                        // be allocated, the page, renderer and descriptor are closed and false is
                        // returned.
                        if (savebitmap == null || savebitmap.getWidth() != out_width || savebitmap.getHeight() != out_height) {
                            try {
                                savebitmap = Bitmap.createBitmap(out_width, out_height, Bitmap.Config.ARGB_8888);
                            }
                            catch (OutOfMemoryError err)
                            {
                                mCurrentPage.close();
                                mPdfRenderer.close();
                                fileDescriptor.close();
                                return false;
                            }
                        }
                        // PdfRenderer draws over the bitmap's current pixels, so it is cleared to
                        // white first; without this a reused bitmap would keep the previous page
                        // underneath.
                        savebitmap.eraseColor(Color.WHITE);
                        // With null clip and null transform the page is scaled to fill the whole
                        // bitmap.
                        mCurrentPage.render(savebitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);

                        if (out_width < out_height) {
                            // Pages are numbered from one here, so page index 0 is saved as 1.jpg;
                            // pages not taller than wide, square ones included, are rotated to
                            // portrait first.
                            saveBitmap(savebitmap, index + 1);
                        } else {
                            // Landscape pages are rotated to portrait
                            saveBitmap(adjustBitmapRotation(savebitmap, 90), index + 1);
                        }

                        // PdfRenderer allows one open page at a time, so each page is closed
                        // before the next openPage.
                        mCurrentPage.close();
                    }
                    mPdfRenderer.close();
                    fileDescriptor.close();
                    return true;
                } else {
                    return true;
                }

            }
            catch (Exception e1)
            {
                // An exception raises cancelSearchFile, which also ends PdfBitmapThread's loop,
                // closes whatever was opened while ignoring close errors, and falls through to
                // return false.
                cancelSearchFile = true;
                e1.printStackTrace();
                try { if (mCurrentPage != null) mCurrentPage.close(); } catch (Exception e2) { }
                try { if (mPdfRenderer != null) mPdfRenderer.close(); } catch (Exception e2) { }
                try { if (fileDescriptor != null) fileDescriptor.close(); } catch (Exception e2) { }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
        return false;
    }

    Bitmap adjustBitmapRotation(Bitmap savebitmap,int angele)
    {
        // Rotates about the centre and then shifts the result into a bitmap with width and height
        // swapped; for a 3235 x 2500 input at 90 degrees the rotation translation is (2867.5,
        // -367.5), the shift makes it (2500, 0), so x' = 2500 - y and y' = x fill a 2500 x 3235
        // bitmap.
        Matrix matrix = new Matrix();
        matrix.setRotate(angele,
                savebitmap.getWidth() / 2.0f,
                savebitmap.getHeight() / 2.0f);
        float newX,newY;
        if (angele == 90) {
            newX = savebitmap.getHeight();
            newY = 0;
        } else {
            newX = savebitmap.getHeight();
            newY = savebitmap.getWidth();
        }

        float[] values = new float[9];
        matrix.getValues(values);
        float x1 = values[Matrix.MTRANS_X];
        float y1 = values[Matrix.MTRANS_Y];
        matrix.postTranslate(newX - x1, newY - y1);
        Bitmap canvasBitmap = Bitmap.createBitmap(savebitmap.getHeight(), savebitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(savebitmap, matrix, paint);
        return canvasBitmap;
    }

    // *************************************************************************************************

    public class dialogOpenOrCloseThread extends Thread
    {
        /**
         * Polls the loading dialog until it is no longer showing; it then sets the close flag when
         * no print or fax screen is running, clears it otherwise, and clears gDialogShowState.
         */
        @Override
        public void run()
        {
            super.run();
            try
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd1_获取文档加载进度提示框状态, dialogOpenOrCloseThread()线程开启, Begin...");
                // Poll the loading dialog state until it has been closed
                while (true) {
                    // The loop spins without sleeping and ends as soon as gDialogShowState is
                    // false, whether this thread or other code cleared it.
                    boolean dialogOpen = progressDlg.isShowing();
                    if (dialogOpen == false) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档加载进度提示框状态(ture->打开, false->关闭)，progressDlg.isShowing:" + progressDlg.isShowing());

                        if (CommonVariables.ActivitySetPrintRunning == false) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否启动已打印预览界面或传真预览界面(ture->已启动, false->未启动), CommonVariables.ActivitySetPrintRunning:false");
                            CommonVariables.isCloseActivitySetPrint = true;
                        }
                        else
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否启动已打印预览界面或传真预览界面(ture->已启动, false->未启动), CommonVariables.ActivitySetPrintRunning:true");
                            CommonVariables.isCloseActivitySetPrint = false;
                        }
                        CommonVariables.gDialogShowState = false;
                    }
                    if (CommonVariables.gDialogShowState == false)
                    {
                        break;
                    }
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取文档加载进度提示框状态, dialogOpenOrCloseThread()线程结束, End...");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
        }
    }

    public class HandlerNew extends Handler {
        @Override
        public void handleMessage(Message msg)
        {
            // what 2 shows the file-error alert, and what 0 and 1 are accepted but do nothing;
            // messages carrying a Runnable, such as msgCancelGenBitmap, never reach this method.
            super.handleMessage(msg);
            int flag = msg.what;
            switch (flag)
            {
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
            }
        }

    }


    public class ShowAlertDialogHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg) {
            // what 0 shows a cancelable alert about PDF support on this system version; other
            // codes are ignored.
            super.handleMessage(msg);
            int flag = msg.what;
            switch (flag) {
                case 0:
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    alert.setTitle(getString(R.string.tips_msg).toString());
                    alert.setMessage(getString(R.string.document_NonSuppor_PDF_Msg).toString());
                    alert.setCancelable(true);
                    alert.create().show();
                    break;
                default:
            }
        }
    }


    /**
     * Long-lived PDF worker that polls nextPath about once a second, renders each requested file
     * with covertpdftoimg, and keeps running until cancelSearchFile is set.
     */
    private class PdfBitmapThread extends Thread {

        /**
         * Requested file, written by the UI thread under this thread's lock and cleared by the
         * cancel handlers.
         */
        private String nextPath = null;
        private String path;
        /**
         * Set by the cancel handlers to stop the current render; cleared at the start of each new
         * file.
         */
        private boolean shouldCancel = false;


        @Override
        public void run()
        {
            try
            {
                // The thread outlives one document, so a later PDF tap reuses it instead of
                // starting another.
                while (!cancelSearchFile)
                {
                    synchronized (this)
                    {
                        // Reading and clearing nextPath under the same lock the UI thread holds
                        // when writing it keeps a request from slipping in between.
                        if(nextPath!=null)
                        {
                            path = nextPath;
                            nextPath = null;
                        }
                    }
                    if(path!=null)
                    {
                        // Clean Temp File
                        resetTempFolder();

                        // Old pages and job lists are cleared first so saveBitmap's first-page
                        // check applies to this file, and a stop request from the previous file is
                        // discarded.
                        shouldCancel = false;
                        // Start Resolve PDF File
                        if (covertpdftoimg(path)) {
                            CommonVariables.gIsDocumentLoadingDone = true;
                            CommonVariables.gIsStartUpFileRendering = false;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "covertpdftoimg end.");
                        } else {
                            progressDlg.dismiss();
                            CommonVariables.gIsStartUpFileRendering = false;
                            handler.sendEmptyMessage(2);
                        }
                        path = null;
                    }
                    if(nextPath==null)
                    {
                        // Sleeps a second only when no new request is waiting, so a queued file
                        // starts at once.
                        java.lang.Thread.sleep(1000);
                    }

                    // Reset the close flag of the print settings screen
                    if(CommonVariables.isCloseActivitySetPrint)
                    {
                        // The close flag is cleared on each pass, so a close request only affects
                        // a render already in progress.
                        CommonVariables.isCloseActivitySetPrint = false;
                    }
                }
                // PDF文档结束(手动结束)
                if(cancelSearchFile)
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "解释PDF文档结束(手动结束) cancelGenBitmap:" + cancelSearchFile);
                }
                // PDF文档结束(正常结束)
                else
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "解释PDF文档结束(正常结束) cancelGenBitmap:" + cancelSearchFile);
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }

        }
    }

    /**
     * 删除所生成的临时图片
     */
    private void resetTempFolder()
    {
        // Clears the three shared job lists, then, if the PrintFaxJobFile folder exists, deletes
        // its contents and recreates it; an exception is only logged.
        try
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            CommonVariables.gPrintFaxJobPath.clear();

            File officeFolder = new File(CommonVariables.gSystemPath+"/AURORA/Office/");
            File printFaxFolder = new File(CommonVariables.gSystemPath+"/AURORA/PrintFaxJobFile/");

            if (printFaxFolder.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除PrintFaxJobFile文件夹");
                // deleteFile removes files inside; mkdir recreates the folder if it was removed,
                // and the exists check only logs the outcome.
                deleteFile(printFaxFolder);

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹");
                printFaxFolder.mkdir();

                if(printFaxFolder.exists())
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹成功");
                }
                else
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹失败");
                }
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
        } catch (Exception e)
        {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Function:[删除文件夹]
     *
     * @param file
     */
    public void deleteFile(File file) {
        // Deletes a file, or walks a directory and deletes its children recursively; a directory
        // is itself deleted only when listFiles finds it empty at the time it is visited.
        try
        {
            if (!file.exists()) {
                return;
            }
            try
            {
                if (file.isFile()) {
                    file.delete();
                    return;
                }
                if (file.isDirectory()) {
                    File[] childFiles = file.listFiles();
                    // listFiles returns null on an I/O error, so that case is treated like an
                    // empty directory.
                    if (childFiles == null || childFiles.length == 0) {
                        file.delete();
                        return;
                    }
                    for (File childFile : childFiles)
                    {
                        deleteFile(childFile);
                    }
                }
            } catch (Exception e)
            {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
        }
    }


    /**
     * AsyncTask whose background step runs IPSProcess.startJob; the task is also the process's
     * callback handler, so pages and status arrive through processCallback while the job runs.
     */
    private class DirectOfficeTask extends AsyncTask<String, Void, Boolean>
            implements ICallbackHandler
    {
        /**
         * Renderer for this task, set up in the constructor and dropped by jobCancel; if setup
         * fails it stays null and doInBackground returns false.
         */
        IPSProcess localProcess = null;
        IPSSettings localSettings = null;

        DirectOfficeTask(IPSSettings richSettings)
        {
            // The Office folder is created if missing, then the process is built on that folder
            // with the given settings and this task as its callback handler.
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                this.localSettings = richSettings;

                // Preview File
                File tempDirectory = new File(CommonVariables.gSystemPath+"/AURORA/Office/");

                if (!tempDirectory.exists()) {
                    tempDirectory.mkdir();
                }
                localProcess = new IPSProcess(tempDirectory.getAbsolutePath());
                localProcess.setSettings(localSettings);
                localProcess.setCallbackHandler(this);

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
        }

        // 每次调用一次
        public void processCallback(CallbackDescriptor cbd)
        {
            // Dispatches on cbd.type: the page-complete case collects output paths and may open
            // the print or fax screen, the done, fatal-error and canceled cases update the shared
            // render flags, and the others only log.
            try
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cancelRendering:" + cancelRendering);

                // Check Data
                if (cbd != null)
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cbd != null, cbdType:" + cbd.type + ", cdb:" + cbd.toString());

                    switch (cbd.type)
                    {
                        // CALLBACK_SCAN_START
                        case 1:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_SCAN_START");
                            break;

                        // CALLBACK_SCAN_PAGE_COMPLETE
                        case 2:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_SCAN_PAGE_COMPLETE");
                            break;

                        // CALLBACK_SCAN_DONE
                        case 3:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_SCAN_DONE");
                            break;

                        // CALLBACK_DOC_START
                        case 4:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_START");
                            break;

                        // CALLBACK_DOC_PAGE_COMPLETE
                        case 5:
                            try
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE");
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, cbdType:" + cbd.type + ", cdb:" + cbd.toString());

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, 上次已渲染总页数:" + ipsRenderingTotalPages + "，最新已渲染总页数:" + cbd.pageNumber);
                                // The reported page number is kept so onPostExecute can compare it
                                // with the number of collected paths.
                                ipsRenderingTotalPages = cbd.pageNumber;

                                // Both branches add the output file to the preview and job path
                                // lists; the spreadsheet branch also reads the sheet name, which
                                // is only logged.
                                if(ipsRenderingFileType == "XLS")
                                {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染的类型为:XLS");
                                    if (cbd.outputFileName != null)
                                    {
                                        CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + cbd.outputFileName.toString());
                                        CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + cbd.outputFileName.toString());
                                    }

                                    String sheetName = (cbd.sheetName != null) ? cbd.sheetName : "";
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, sheetName:" +  sheetName);
                                }
                                else
                                {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染的类型为:DOC/PPT/PPT/TXT");
                                    // [filePath + outputFileName]
                                    if (cbd.outputFileName != null)
                                    {
                                        CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + cbd.outputFileName.toString());
                                        CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/" + cbd.outputFileName.toString());
                                    }
                                }

                                for(int index=0 ; index<CommonVariables.gPrintFaxPreviewJobPath.size() ; index++)
                                {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath:" +  CommonVariables.gPrintFaxPreviewJobPath.get(index).toString());
                                }

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, ActivitySetPrintRunning:" + CommonVariables.ActivitySetPrintRunning + ", cancelPrintPreview:" + CommonVariables.cancelPrintPreview);
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:" + CommonVariables.isCloseActivitySetPrint + ", true->已关闭, false->未关闭");

                                // A pending close cancels the running job and clears the flag so
                                // the next preview starts normally.
                                if(CommonVariables.isCloseActivitySetPrint)
                                {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");

                                    if (ipsProgressTask != null)
                                    {
                                        ipsProgressTask.jobCancel();
                                    }

                                    CommonVariables.isCloseActivitySetPrint = false; // 设置为正常, 不影响下次预览
                                }
                                else if ((CommonVariables.ActivitySetPrintRunning == false) &&
                                        (CommonVariables.gPrintFaxPreviewJobPath.size() > 0 ))
                                {
                                    // The screen is opened once pages exist and none is running;
                                    // the five passes recheck the close flag and cancel the job if
                                    // it has been set.
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath.size() 文档预览页数>0");
                                    int index = 0;
                                    boolean mIsOnPause = CommonVariables.gDialogShowState;
                                    do {
                                        index++;

                                        if(CommonVariables.isCloseActivitySetPrint)
                                        {
                                            mIsOnPause = CommonVariables.gDialogShowState;
                                        }

                                        if(CommonVariables.isCloseActivitySetPrint)
                                        {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");

                                            if (ipsProgressTask != null)
                                            {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd1_调用ipsProgressTask.jobCancel()");

                                                cancelRendering = true;
                                                ipsProgressTask.jobCancel();
                                            }

                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cancelRendering:" + cancelRendering);

                                            CommonVariables.isCloseActivitySetPrint = false; // 设置为正常, 不影响下次预览
                                        }
                                    }
                                    while (index < 5);

                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd1_CommonVariables.isCloseActivitySetPrint:" + CommonVariables.isCloseActivitySetPrint + ", cancelRendering:" + cancelRendering);

                                    // A pending close or a cancelled render skips opening the
                                    // screen.
                                    if(CommonVariables.isCloseActivitySetPrint || cancelRendering)
                                    {
                                    }
                                    else
                                    {
                                        // StartUp ActivityFuncPrintPreview
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动ActivitySetPrintRunning界面 打印预览界面");

                                        // Opens the print or fax screen for menu 0 or 2, writes
                                        // the history row, and closes the loading dialog.
                                        Intent intent = null;
                                        String function = null;
                                        if(CommonVariables.gCurrentMainMenu == 0)
                                        {
                                            intent = new Intent(getActivity(), ActivityFuncPrint.class);
                                            intent.putExtra("isDoc", true);
                                            getActivity().startActivity(intent);
                                            function = "Print";
                                        }
                                        else if(CommonVariables.gCurrentMainMenu == 2)
                                        {
                                            intent = new Intent(getActivity(), ActivityFuncFax.class);
                                            intent.putExtra("isDoc", true);
                                            getActivity().startActivity(intent);
                                            function = "Fax";
                                        }

                                        // Insert to Database [HistoryTable]
                                        myCustomDBHelp = new CustomDatabaseHelper(getActivity());
                                        mySQL = myCustomDBHelp.getWritableDatabase();
                                        mLatestTime = formatter.format(new Date(System.currentTimeMillis()));
                                        myCustomDBHelp.insertTableData_HistoryFileInfo(mySQL,function,mDocumentName,mDocumentPath,mLatestTime);
                                        mySQL.close();

                                        progressDlg.dismiss();
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE(catch)End...");
                                e.printStackTrace();
                            }
                            break;

                        // CALLBACK_DOC_DONE
                        case 6:
                            // Marks loading done and frees the tap guard.
                            CommonVariables.gIsDocumentLoadingDone = true;
                            CommonVariables.gIsStartUpFileRendering = false;

                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_DONE, jobCompleteStatus:" + cbd.errorNumber + ", totalPages:" + ipsRenderingTotalPages);
                            break;

                        // CALLBACK_FATAL_ERROR
                        case 7:
                            try
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR");
                                // Only the tap guard is reset here; if no page was produced,
                                // onPostExecute closes the dialog and posts the error alert.
                                CommonVariables.gIsStartUpFileRendering = false;

                                // A null error string is replaced with a placeholder text for the
                                // log.
                                String es = (cbd.errorString != null) ? cbd.errorString : "<error string is null; memory exhausted?>";
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR, errorNumber:" + cbd.errorNumber + ", errorString:" + es);
                                switch (cbd.errorNumber) {
                                    // ERROR_INSTALLATION
                                    case 6:
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR, (case:)ERROR_INSTALLATION");
                                        break;
                                    default:
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR, (case:)default");
                                        break;
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE(catch)End...");
                            }
                            break;

                        // CALLBACK_CANCELED
                        case 8:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_CANCELED");
                            // A cancelled job frees the tap guard so another file can be chosen.
                            CommonVariables.gIsStartUpFileRendering = false;
                            break;

                        default:
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)default");

                            break;
                    }
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            }
            catch (Exception e)
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute()
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
        }

        @Override
        protected Boolean doInBackground(String... params)
        {
            try
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                if (localProcess != null)
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "localProcess != null, Call localProcess.startJob()");
                    localProcess.startJob();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常-true)End...");
                    return true;
                }
            } catch (Exception e)
            {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常-false)End...");
            return false;
        }


        /**
         * Clears the close flag, cancels the task held in ipsProgressTask and sets that field to
         * null, then cancels this task's process and drops it; it returns true only when both the
         * task field and the process were present.
         */
        private boolean jobCancel()
        {
            try
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                CommonVariables.isCloseActivitySetPrint = false;

                if (ipsProgressTask != null)
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mProgressTask != null");
                    ipsProgressTask.onCancelled();
                    // If cancel succeeds while doInBackground is still running, AsyncTask calls
                    // onCancelled instead of onPostExecute when the background step ends.
                    ipsProgressTask.cancel(true);
                    ipsProgressTask = null;

                    if (localProcess != null)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "localProcess != null");
                        localProcess.cancelJob();
                        localProcess = null;
                        cancelRendering = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
                        return true;
                    }
                }
            } catch (Exception e)
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            return false;
        }

        /**
         * Runs on the UI thread after the job: with pages collected it only releases the task,
         * since callbacks already handled the preview; with none it closes the dialog, releases
         * the task, frees the tap guard and posts the error alert.
         */
        @Override
        protected void onPostExecute(Boolean jobPass)
        {
            try
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数:" + CommonVariables.gPrintFaxPreviewJobPath.size() + ", ipsRenderingTotalPages:" + ipsRenderingTotalPages);
                if( CommonVariables.gPrintFaxPreviewJobPath.size()>0)
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数>0");

                    // A difference between collected paths and the reported page count is logged
                    // but changes nothing.
                    if(CommonVariables.gPrintFaxPreviewJobPath.size() != ipsRenderingTotalPages )
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数 != ipsRenderingTotalPages");
                    }

                    // Releasing the task here also clears ipsProgressTask, so a later back press
                    // does not act on a finished job.
                    jobCancel();
                }
                else
                {
                    progressDlg.dismiss();
                    jobCancel();
                    CommonVariables.gIsStartUpFileRendering = false;
                    handler.sendEmptyMessage(2);
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
            }
            catch (Exception e)
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }




    }

}
