/*
 * Renders an office document into page image files at 300 or 600 resolution on a background task,
 * and adds each finished page's path to the shared preview and print lists in CommonVariables. The
 * constructor empties the output folder for the chosen resolution. It then gives IPSProcess the
 * settings and this object as its callback handler. doInBackground starts the job, and the
 * renderer reports events through processCallback, which fills the lists, keeps the latest page
 * number and posts LOADING. onPostExecute posts SUCCESS or FAILED from the list sizes and then
 * calls jobCancel. A main-looper Handler turns these codes into RanderCallback calls, so
 * setCallback must run before the task executes or the messages are dropped.
 */
package com.pt.mobileapp.presenter.utility;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.qualcomm.OfficeRenderer.ips.IPSProcess;
import com.qualcomm.OfficeRenderer.sdkapi.CallbackDescriptor;
import com.qualcomm.OfficeRenderer.sdkapi.ICallbackHandler;
import com.qualcomm.OfficeRenderer.sdkapi.IPSSettings;

import java.io.File;

/*
 *使用IPSProcess的OfficeRendering，直接进行文档的国际化渲染，并将渲染好的文档数据及打印预览数据列表更新到各自的列表中
 */
public class DirectOfficeTask extends AsyncTask<String, Void, Boolean> implements ICallbackHandler {
    /**
     * Message codes for mHandler: handleMessage maps 0 to onSuccess, 1 to onFailed and 2 to
     * onPageDataUpdate.
     */
    public static final int SUCCESS = 0;
    public static final int FAILED = 1;
    public static final int LOADING = 2;
    IPSProcess localProcess; //IPS渲染句柄
    IPSSettings localSettings; //渲染分辨率级打印预览列表数据
    String ipsRenderingFileType;//渲染出文件类型(DOC、XLS、PPT、TXT)
    /**
     * Overwritten by the page number of each page-complete event, so it holds the last reported
     * number, not a running count. For example, events for pages 1, 2 and 3 leave it at 3.
     */
    int ipsRenderingTotalPages;//渲染过程中的总页数
    private boolean cancelHighQualityRendering; //取消渲染的标识
    /**
     * Bound to the main looper in initHandler, so RanderCallback methods run on the UI thread
     * whichever thread posts the message.
     */
    Handler mHandler;
    /**
     * May stay null; every handler branch checks it first, so messages that arrive without a
     * callback are simply dropped.
     */
    public RanderCallback callback;

    /**
     * Receives results on the main thread: one onPageDataUpdate per completed page, then one of
     * onSuccess or onFailed from onPostExecute.
     */
    public interface RanderCallback {
        public void onSuccess();

        public void onFailed();

        public void onPageDataUpdate(int totalPageValue);
    }

    /**
     * Expects non-null settings whose resolution is 300 or 600. Any exception is caught, which
     * leaves localProcess null, so doInBackground returns false and onPostExecute falls back to
     * the list sizes.
     */
    public DirectOfficeTask(IPSSettings localSettings, String ipsRenderingFileType) {
        localProcess = null;
        this.localSettings = null;
        this.ipsRenderingFileType = null;
        ipsRenderingTotalPages = 0;
        cancelHighQualityRendering = false; //默认为false
        // Created before the try block so mHandler exists even when setup throws; onPostExecute
        // posts through it in every case.
        initHandler();
        File localFile = null;
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            this.localSettings = localSettings;//渲染时设置的分辨率级打印预览列表数据
            // Picks the output folder by resolution and deletes what an earlier run left there:
            // 300 maps to /AURORA/OfficeOutSide/ and 600 to /AURORA/Office600/ under gSystemPath.
            // Any other value leaves localFile null, so the exists() call below throws into the
            // catch.
            switch (this.localSettings.resolution) {
                case 300:
                    //定义渲染后，国际化图片存储地址
                    CommonFunction.deleteFile(new File(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/"));
                    localFile = new File(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/");
                    break;
                case 600:
                    //定义渲染后，国际化图片存储地址
                    CommonFunction.deleteFile(new File(CommonVariables.gSystemPath + "/AURORA/Office600/"));
                    localFile = new File(CommonVariables.gSystemPath + "/AURORA/Office600/");
                    break;
            }
            this.ipsRenderingFileType = ipsRenderingFileType;//渲染出文件类型(DOC、XLS、PPT、TXT)
            // Recreates the folder when it is absent, as after the delete above. mkdir makes only
            // the last directory level and reports failure by returning false, not by throwing.
            if (!localFile.exists()) {
                localFile.mkdir();
            }
            // The absolute folder path becomes the renderer's output location. Settings and the
            // callback handler are attached here so both are in place before startJob runs in
            // doInBackground.
            localProcess = new IPSProcess(localFile.getAbsolutePath());
            localProcess.setSettings(this.localSettings);//设置渲染参数
            localProcess.setCallbackHandler(this);//设置回调接口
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

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cancelHighQualityRendering:");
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
                            // Stored before the list updates, so the LOADING message posted at the
                            // end of this case reports this page.
                            ipsRenderingTotalPages = cbd.pageNumber;//保存当前渲染页码编号
                            //若为Excel文档
                            String sheetName;
                            // Both branches add the same paths. The XLS branch additionally
                            // resolves a sheet name, which is only logged; a null name becomes an
                            // empty string.
                            if ("XLS".equals(ipsRenderingFileType)) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染的类型为:XLS");
                                if (cbd.outputFileName != null) {
                                    // Each page path is the resolution's folder plus
                                    // cbd.outputFileName. At 300 it goes to
                                    // gPrintFaxPreviewJobPath and gPrintFaxJobPath, and at 600 to
                                    // the two 600 lists. For example, a 600 output named page1
                                    // becomes gSystemPath + "/AURORA/Office600/page1" in both 600
                                    // lists. If outputFileName is null, no path is added for that
                                    // page.
                                    switch (localSettings.resolution) {
                                        case 300:
                                            //所有渲染的新文件添加到预览列表
                                            CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/" + cbd.outputFileName.toString());
                                            //所有渲染的新文件添加到打印文件列表
                                            CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/" + cbd.outputFileName.toString());
                                            break;
                                        case 600:
                                            //所有渲染的新文件添加到预览列表
                                            CommonVariables.gPrintFaxPreviewJobPath600.add(CommonVariables.gSystemPath + "/AURORA/Office600/" + cbd.outputFileName.toString());
                                            //所有渲染的新文件添加到打印文件列表
                                            CommonVariables.gPrintFaxJobPath600.add(CommonVariables.gSystemPath + "/AURORA/Office600/" + cbd.outputFileName.toString());
                                            break;
                                    }
                                }
                                if (cbd.sheetName != null) {
                                    sheetName = cbd.sheetName;
                                } else {
                                    sheetName = "";
                                }
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, sheetName:" + sheetName);
                            } else { //若为Doc、Ppt、Txt文档
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染的类型为:DOC/PPT/PPT/TXT");
                                if (cbd.outputFileName != null) {
                                    // Same path building as the XLS branch, with the same lists
                                    // for each resolution.
                                    switch (localSettings.resolution) {
                                        case 300:
                                            //所有渲染的新文件添加到预览列表
                                            CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/" + cbd.outputFileName.toString());
                                            //所有渲染的新文件添加到打印文件列表
                                            CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/" + cbd.outputFileName.toString());
                                            break;
                                        case 600:
                                            //所有渲染的新文件添加到预览列表
                                            CommonVariables.gPrintFaxPreviewJobPath600.add(CommonVariables.gSystemPath + "/AURORA/Office600/" + cbd.outputFileName.toString());
                                            //所有渲染的新文件添加到打印文件列表
                                            CommonVariables.gPrintFaxJobPath600.add(CommonVariables.gSystemPath + "/AURORA/Office600/" + cbd.outputFileName.toString());
                                            break;
                                    }
                                }
                            }
                            //输出打印预览列表
                            for (int i = 0; i < CommonVariables.gPrintFaxPreviewJobPath.size(); i++) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath:" + CommonVariables.gPrintFaxPreviewJobPath.get(i).toString());
                            }
                            for (int i = 0; i < CommonVariables.gPrintFaxPreviewJobPath600.size(); i++) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath600:" + CommonVariables.gPrintFaxPreviewJobPath600.get(i).toString());
                            }
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE, ActivitySetPrintRunning:" + CommonVariables.ActivitySetPrintRunning + ", cancelPrintPreview:" + CommonVariables.cancelPrintPreview);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:" + CommonVariables.isCloseActivitySetPrint + ", true->已关闭, false->未关闭");
                            // When the settings screen has flagged itself closed, the shared
                            // ipsProgressTask is told to stop rendering. The flag is then reset,
                            // so the next page event does not cancel again.
                            if (CommonVariables.isCloseActivitySetPrint) {//打印设置界面已关闭
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");
                                if (CommonVariables.ipsProgressTask != null) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd1_调用ipsProgressTask.jobCancel()");
                                    cancelHighQualityRendering = true;
                                    CommonVariables.ipsProgressTask.jobCancel();//停止后台线程渲染
                                }
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cancelHighQualityRendering:");
                                CommonVariables.isCloseActivitySetPrint = false;
                            } else if (!CommonVariables.ActivitySetPrintRunning) {

                                // Runs only while the settings screen is not running and at least
                                // one 600 page exists. It re-reads the shared close flag up to
                                // five times, so a close set by another thread during this
                                // callback still cancels. After the first hit the flag is reset,
                                // which makes the remaining passes do nothing.
                                if (CommonVariables.gPrintFaxPreviewJobPath600.size() > 0) {//通过文档预览列表进行判断
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath600.size() 文档预览页数>0");

                                    //判断渲染过程中界面是否进行取消操作
                                    for (int i = 0; i < 5; i++) {
                                        if (CommonVariables.isCloseActivitySetPrint) {
                                            boolean dialogShowState = CommonVariables.gDialogShowState;
                                        }
                                        if (CommonVariables.isCloseActivitySetPrint) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");
                                            if (CommonVariables.ipsProgressTask != null) {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd1_调用ipsProgressTask.jobCancel()");
                                                cancelHighQualityRendering = true;
                                                CommonVariables.ipsProgressTask.jobCancel();
                                            }
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cancelHighQualityRendering:");
                                            CommonVariables.isCloseActivitySetPrint = false;
                                        }
                                    }

                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ljd1_CommonVariables.isCloseActivitySetPrint:" + CommonVariables.isCloseActivitySetPrint + ", cancelHighQualityRendering:");

                                }
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_PAGE_COMPLETE(catch)End...");
                            e.printStackTrace();
                        }
                        // Outside the inner try, so a page update is posted even when the list
                        // handling above threw.
                        mHandler.sendEmptyMessage(LOADING);
                        break;
                    case 6: // CALLBACK_DOC_DONE
                        // Done, canceled and fatal error all set this flag, so it marks that
                        // rendering has stopped, not that it succeeded.
                        CommonVariables.gIsDocumentLoadingDone = true; //文档加载完成
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_DOC_DONE, jobCompleteStatus:" + cbd.errorNumber + ", totalPages:" + ipsRenderingTotalPages);
                        break;
                    case 8: // CALLBACK_CANCELED
                        CommonVariables.gIsDocumentLoadingDone = true; //文档加载完成
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_CANCELED");
                        break;
                    case 7: // CALLBACK_FATAL_ERROR
                        try {
                            CommonVariables.gIsDocumentLoadingDone = true; //文档加载完成
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR");
                            String sError;
                            // A null errorString is replaced with a placeholder so the log line
                            // below can always be built.
                            if (cbd.errorString != null) {
                                sError = cbd.errorString;
                            } else {
                                sError = "<error string is null; memory exhausted?>";
                            }
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case:)CALLBACK_FATAL_ERROR, errorNumber:" + cbd.errorNumber + ", errorString:" + sError);
                            // Error 6 is only told apart in the log; neither branch changes any
                            // state beyond the loading-done flag set above.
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

    @Override
    protected Boolean doInBackground(String... params) {
        //开启线程进行渲染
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
     * Cancels the shared ipsProgressTask by calling onCancelled, then cancel(true), then clearing
     * the reference, and afterwards cancels and drops this task's IPS process. It returns true
     * only when both existed. If ipsProgressTask is already null, localProcess is left untouched
     * and false is returned, so a second call also returns false.
     */
    public boolean jobCancel() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // Cleared first so a pending close request cannot trigger another cancel from
            // processCallback.
            CommonVariables.isCloseActivitySetPrint = false;
            if (CommonVariables.ipsProgressTask != null) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mProgressTask != null");
                CommonVariables.ipsProgressTask.onCancelled();
                CommonVariables.ipsProgressTask.cancel(true);
                CommonVariables.ipsProgressTask = null;
                if (localProcess != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "localProcess != null, cancelHighQualityRendering:");
                    localProcess.cancelJob();
                    localProcess = null;
                    cancelHighQualityRendering = true;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "localProcess == null, cancelHighQualityRendering:");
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

    @Override
    protected void onPostExecute(Boolean result) {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数:" + CommonVariables.gPrintFaxPreviewJobPath600.size() + ", ipsRenderingTotalPages:" + ipsRenderingTotalPages);
            // Fails only when both the 600 preview list and the 300 print list are empty. For
            // example, a 300 run that produced 4 pages leaves gPrintFaxJobPath at size 4 and takes
            // the success branch, even though the 600 list is empty.
            if (CommonVariables.gPrintFaxPreviewJobPath600.size() <= 0 && CommonVariables.gPrintFaxJobPath.size() <= 0) { //预览列表page数目为0的情况
                try {
                    mHandler.sendEmptyMessage(FAILED);
                    jobCancel();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
                } catch (Exception e) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    e.printStackTrace();
                }
            } else { //预览列表page数目不为0时
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数>0");
                // A size that differs from the last page number is only logged and still counts as
                // success; on a 300 run the 600 list is empty, so this message appears there too.
                if (CommonVariables.gPrintFaxPreviewJobPath600.size() != ipsRenderingTotalPages) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档预览页数 != ipsRenderingTotalPages");
                }
                mHandler.sendEmptyMessage(SUCCESS);
                jobCancel();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
            }
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            e.printStackTrace();
        }
    }


    /**
     * Public, and calling it again replaces mHandler. Messages already queued on the old handler
     * are still delivered, and they read the current callback field.
     */
    public void initHandler() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "DirectOfficeTask Handler 初始化 Begin: ");
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SUCCESS:
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        break;
                    case FAILED:
                        if (callback != null) {
                            callback.onFailed();
                        }
                        break;
                    case LOADING:
                        if (callback != null) {
                            // Passes the field's value when the message is handled, not when it
                            // was posted. If pages 2 and 3 both complete before the main thread
                            // handles the first message, both deliveries report 3.
                            callback.onPageDataUpdate(ipsRenderingTotalPages);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

    }

    /**
     * Returns this so callers can chain it before starting the task, as in new
     * DirectOfficeTask(settings, "XLS").setCallback(cb).execute().
     */
    public DirectOfficeTask setCallback(RanderCallback callback) {
        this.callback = callback;
        return this;
    }
}
