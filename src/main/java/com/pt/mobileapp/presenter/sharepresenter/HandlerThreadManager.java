/*
 * Runs document rendering on its own HandlerThread and reports progress back to a preview screen.
 * initHandlerThread shows a loading dialog, starts the thread and builds a work handler that turns
 * codes 1 to 4 into an Office, PDF or text load, or an unsupported-format dialog. Each loader
 * starts an asynchronous renderer whose callback calls IPreviewDataUpdate.updatePreviewData and
 * stores the page count. On failure it shows an error dialog that finishes the activity. The back
 * key on the loading dialog uses that count and the stored renderers to cancel work, and
 * CommonVariables carries the document name and the Office task.
 */
package com.pt.mobileapp.presenter.sharepresenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.TextView;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.DirectOfficeTask;
import com.pt.mobileapp.presenter.utility.GenBitmapThread;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.utility.PdfHandleTask;
import com.pt.mobileapp.view.MainActivity;
import com.qualcomm.OfficeRenderer.sdkapi.IPSSettings;

import java.io.File;

import static com.pt.mobileapp.presenter.commonfunction.CommonFunction.getClassNameAndMethodNameAndLineNumberInfo;

public class HandlerThreadManager {

    private Handler workHandler;
    private Handler mainHandler;
    private Context mContext;
    private Activity mActivity;
    private HandlerThread mHandlerThread;
    private ProgressDialog loadingDialog;
    /**
     * Zero until a renderer reports pages; the back key cancels loading only once this is above
     * zero.
     */
    private int pageCount = 0;  //解析后的文档页数
    private PdfHandleTask pdfHandleTask;
    private GenBitmapThread genBitmapThread;
    private IPreviewDataUpdate mActivityImp = null;
    private TextView mCancel;
    private String filePathOut;

    public HandlerThreadManager(Context context, IPreviewDataUpdate activityImp) {
        mContext = context;
        mActivityImp = activityImp;
    }

    /**
     * Each call creates a new dialog, HandlerThread and work handler, so getWorkHandler returns
     * null before the first call and the newest handler after later ones.
     */
    public void initHandlerThread(String filePath, Activity activity) {
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "HandlerThread管理类 初始化 Begin: ");
        this.filePathOut = filePath;
        this.mActivity = activity;
        // The dialog is shown before the thread starts, so it is visible while the message is
        // handled. The no-argument Handler binds to the looper of whichever thread calls this
        // method.
        initLoadingDialog();
        //消息机制,主线程Handler
        mainHandler = new Handler();

        //子线程HandlerThread
        mHandlerThread = new HandlerThread("checkLoadingOfficeThread");
        // The thread is started before getLooper is called, and getLooper waits for the thread's
        // looper; handleMessage then runs on this worker thread, not on the caller's.
        mHandlerThread.start();

        //工作线程Handler
        workHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: //支持高质量打印
                        try {
                            // The Office load waits 500 ms on the worker thread; if the sleep is
                            // interrupted, the load is skipped and only the stack trace is
                            // printed.
                            Thread.sleep(500);
                            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "office文档解析线程 Begin: ");
                            loadingOfficeFile(filePathOut);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2: //不支持高质量打印
                        loadPDFFile();
                        break;
                    case 3:
                        loadTxtFile();
                        break;
                    // Code 4 closes the loading dialog and shows the format-not-supported dialog,
                    // whose button finishes the activity; codes other than 1 to 4 are ignored.
                    case 4:
                        // 文档格式不支持
                        getLoadingDialog().dismiss();
                        showProgressDlgError(4);
                        break;
                }
            }
        };
    }


    /**
     * Builds and shows the blocking loading dialog, which outside touches do not close. The back
     * key is always consumed. Before any page is reported it does nothing. After that it stops the
     * text thread, cancels a running PDF task, cancels the Office job while marking loading done
     * and rendering stopped, and then closes the dialog.
     */
    private void initLoadingDialog() {
        loadingDialog = new ProgressDialog(mContext);
        loadingDialog.setTitle(mContext.getString(R.string.file_msg));
        loadingDialog.setMessage(mContext.getString(R.string.loading_msg));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (getPageCount() > 0) {
                        if (getGenBitmapThread() != null) {
                            getGenBitmapThread().setCancelGenBitmap(true);
                        }
                        if (getPdfHandleTask() != null) {
                            if (getPdfHandleTask().getStatus() == AsyncTask.Status.RUNNING) {
                                getPdfHandleTask().cancel(true);
                            }
                        }
                        if (CommonVariables.ipsProgressTask != null) {
                            CommonVariables.ipsProgressTask.jobCancel();
                            CommonVariables.gIsDocumentLoadingDone = true;
                            CommonVariables.gIsStartUpFileRendering = false;
                        }
                        getLoadingDialog().dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        loadingDialog.show();
    }

    /**
     * Starts a PdfHandleTask for filePathOut. Its callback notifies the preview on every event,
     * records the count on page updates, calls CommonFunction.networkHandle on success and shows
     * the file-error dialog on failure.
     */
    private void loadPDFFile() {
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "PDF文档解析线程 Begin: ");
        pdfHandleTask = new PdfHandleTask(filePathOut);
        pdfHandleTask.execute();
        pdfHandleTask.setOnStateCallback(new PdfHandleTask.PdfRanderCallback() {
            @Override
            public void onSuccess() {
                mActivityImp.updatePreviewData();
                CommonFunction.networkHandle(mContext);
            }

            @Override
            public void onFailed() {
                mActivityImp.updatePreviewData();
                showProgressDlgError();
            }

            @Override
            public void onPageDataUpdate(int pages) {
                mActivityImp.updatePreviewData();
                pageCount = pages;
            }
        });
    }

    /**
     * Same callback pattern as the PDF path, but rendering runs on a GenBitmapThread that the back
     * key can stop through setCancelGenBitmap.
     */
    private void loadTxtFile() {
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "TXT文档解析线程 Begin: ");
        genBitmapThread = new GenBitmapThread(filePathOut);
        genBitmapThread.setCallback(new GenBitmapThread.RanderCallback() {
            @Override
            public void onFailed() {
                mActivityImp.updatePreviewData();
                showProgressDlgError();
            }

            @Override
            public void onSuccess() {
                mActivityImp.updatePreviewData();
                CommonFunction.networkHandle(mContext);
            }

            @Override
            public void onPageDataUpdate(int pages) {
                mActivityImp.updatePreviewData();
                pageCount = pages;
            }
        });
        genBitmapThread.start();
    }

    /**
     * On the worker path this runs after code 1. It checks the stored document name again,
     * ignoring case, and does nothing unless the name ends in an Office extension; the filePath
     * argument, not the name, is what gets rendered.
     */
    public void loadingOfficeFile(String filePath) {
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "进入loadingOfficeFile函数");
        if (CommonVariables.gDocumentName.toLowerCase().endsWith(".doc") ||
                CommonVariables.gDocumentName.toLowerCase().endsWith(".docx") ||
                CommonVariables.gDocumentName.toLowerCase().endsWith(".xls") ||
                CommonVariables.gDocumentName.toLowerCase().endsWith(".xlsx") ||
                CommonVariables.gDocumentName.toLowerCase().endsWith(".ppt") ||
                CommonVariables.gDocumentName.toLowerCase().endsWith(".pptx")) {
            // Counts each Office load started here; this method only increments it.
            CommonVariables.RunningCount_ActivityTxtDisplay++;
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "选择'Office文档' Begin...");
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "RunningCount_ActivityTxtDisplay:" + CommonVariables.RunningCount_ActivityTxtDisplay);
            IPSSettings mSettings = new IPSSettings();
            // The resource directory is stored on MainActivity, and its do subfolder becomes the
            // renderer's resource folder. Output pages go under AURORA/OfficeOutSide in
            // gSystemPath, one file per page because isFilePerPage is true.
            MainActivity.mResourcesDir = CommonFunction.getResourceDir(mContext).getAbsolutePath();
            //选择输入的文件名
            mSettings.inputFilePath = filePath;
            //选择颜色模式
            mSettings.colorMode = 0;
            //分辨率
            mSettings.resolution = 300;
            //设置Documentmode
            mSettings.doScanMode = 1;
            //选择输出的文件名
            mSettings.outputFileDirectory = CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/";
            //选择输出格式
            mSettings.outputFileFormat = 0;
            //获取res folder
            mSettings.resourcesDirectory = MainActivity.mResourcesDir + File.separator + "do";
            mSettings.isFilePerPage = true;
            mSettings.useDraftMode = false;
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "inputFilePath:" + mSettings.inputFilePath);
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "outputFileDirectory:" + mSettings.outputFileDirectory);
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "resourcesDirectory:" + mSettings.resourcesDirectory);
            String extension = null;
            // Spreadsheets render every sheet and pass XLS as the extension; documents and slides
            // pass null.
            if (CommonVariables.gDocumentName.toLowerCase().endsWith(".xls")
                    || CommonVariables.gDocumentName.toLowerCase().endsWith(".xlsx")) {
                // 选择"选择Excel所有页和图表"选项
                mSettings.selectAllSheets = true;
                extension = "XLS";
            }
            try {
                CommonVariables.isCloseActivitySetPrint = false;
                CommonVariables.gDialogShowState = true;
                // The task is kept in CommonVariables.ipsProgressTask so the loading dialog's back
                // key can cancel it; the two flags set just before mark a dialog as showing and
                // clear isCloseActivitySetPrint.
                CommonVariables.ipsProgressTask = (DirectOfficeTask) new DirectOfficeTask(mSettings, extension).execute();
                CommonVariables.ipsProgressTask.setCallback(new DirectOfficeTask.RanderCallback() {
                    @Override
                    public void onPageDataUpdate(int pages) {
                        mActivityImp.updatePreviewData();
                        pageCount = pages;
                    }

                    @Override
                    public void onFailed() {
                        mActivityImp.updatePreviewData();
                        showProgressDlgError();
                    }

                    @Override
                    public void onSuccess() {
                        mActivityImp.updatePreviewData();
                        CommonFunction.networkHandle(mContext);
                    }
                });
            } catch (Exception e) {
                // A failure to start the task is only printed and logged; the loading dialog stays
                // open and no error dialog appears.
                e.printStackTrace();
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "选择'Office文档' End...");
        }
    }

    /**
     * Generic file-error dialog that back and outside touches cannot dismiss; its only button
     * closes it and finishes the activity, and any exception while building it is printed and
     * logged.
     */
    private void showProgressDlgError() {
        try {
            AlertDialog dlg = new AlertDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.print_FileError_Msg))
                    .setCancelable(false)
                    .setNeutralButton(mContext.getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                            mActivity.finish();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Same dialog with the format-not-supported title; the int argument only selects this overload
     * and its value is not read.
     */
    private void showProgressDlgError(int i) {
        try {
            AlertDialog dlg = new AlertDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.file_preview_format_not_support))
                    .setCancelable(false)
                    .setNeutralButton(mContext.getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                            mActivity.finish();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }



    public Handler getWorkHandler() {
        return workHandler;
    }

    public void setLoadingDialog(ProgressDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }


    public HandlerThread getHandlerThread() {
        return mHandlerThread;
    }

    /**
     * Returns the ProgressDialog as its AlertDialog supertype. It is null before
     * initHandlerThread, and setLoadingDialog changes which dialog the back key and code 4
     * dismiss.
     */
    public AlertDialog getLoadingDialog() {
        return loadingDialog;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }


    public GenBitmapThread getGenBitmapThread() {
        return genBitmapThread;
    }

    public PdfHandleTask getPdfHandleTask() {
        return pdfHandleTask;
    }


    /**
     * Last page count reported by any renderer, or zero before the first report.
     */
    public int getPageCount() {
        return pageCount;
    }


}
