/*
 * Reads the intent that launched the host activity and turns the shared files into paths held in
 * the static CommonVariables fields used for print preview. receiveData first checks the launch
 * situation and, on a relaunch, moves the previously queued preview paths into its return value.
 * For ACTION_SEND or ACTION_SEND_MULTIPLE it then resolves the stream URIs and appends them to
 * gPrintFaxPreviewJobPath. When the "file_type" extra is "document", it calls documentProcess,
 * which resolves the file path, picks a message code from the extension and posts it to the
 * HandlerThreadManager's work handler. The getters read state that receiveData sets, so they are
 * meaningful only after it has run.
 */
package com.pt.mobileapp.presenter.sharepresenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.sharebean.ShareVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import fileUtils.UriUtils;

import java.util.ArrayList;

import static com.pt.mobileapp.presenter.commonfunction.CommonFunction.getClassNameAndMethodNameAndLineNumberInfo;

public class FilePreviewManager {
    private TextView mCancel;
    private Context mContext = null;
    /**
     * Path resolved by the latest documentProcess call; it is also handed to initHandlerThread in
     * the exception branch.
     */
    private String filePathOut;
    /**
     * Read from the "situation" extra by receiveData; it stays null until then or when the extra
     * is absent.
     */
    private ShareVariables.ShareFromAppsExtraLaunchSituation mSituation;
    private Activity mActivity = null;
    private AlertDialog loadingDialog;
    /**
     * Set to false by either share action and to true for the "document" open type, so the last
     * branch taken wins.
     */
    private boolean mDocumentFlag;
    private HandlerThreadManager mHandlerThreadManager;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException
     * here.
     */
    public FilePreviewManager(Context context, HandlerThreadManager mHandlerThreadManager) {
        mContext = context;
        mActivity = (Activity) context;
        this.mHandlerThreadManager = mHandlerThreadManager;
    }

    /**
     * Returns only the paths queued before a relaunch, or an empty list otherwise. Paths found in
     * this intent go into the global gPrintFaxPreviewJobPath and not into the returned list.
     */
    public ArrayList<String> receiveData() {
        ArrayList<String> tempPath = new ArrayList<>();
        Intent intent = mActivity.getIntent();
        Bundle bundle = intent.getExtras();
        String action = intent.getStringExtra("action");
        String openType = intent.getStringExtra("file_type");

        //判断是第一次启动还是重复启动
        mSituation = (ShareVariables.ShareFromAppsExtraLaunchSituation) intent.getSerializableExtra("situation");
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "situation: " + mSituation);
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "intent: " + intent);
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "bundle: " + bundle);
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "action: " + action);
        if (mSituation == ShareVariables.ShareFromAppsExtraLaunchSituation.APP_RUNNING_ON_SAME_UI
                || mSituation == ShareVariables.ShareFromAppsExtraLaunchSituation.APP_RUNNING_ON_OTHER_UI) {
            // The clone is a separate list, so clearing the global list next does not empty
            // tempPath. For example, with two queued paths, tempPath keeps both and the global
            // list restarts at zero before new shares are appended.
            tempPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath.clone();
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            CommonVariables.gPrintFaxJobPath.clear();
            CommonVariables.gIsDocumentLoadingDone = false;
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "tempPath: " + tempPath.size());
        }

        // 处理图片
        if (Intent.ACTION_SEND.equals(action)) {
            // The printer variables and all start-up flags are reset before a type is chosen. A
            // single share leaves all four flags false.
            CommonFunction.initPrinterVaribles(mContext);
            for (String key : bundle.keySet()) {
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "bundle:-->" + " key=" + key + ",content=" + bundle.get(key));
            }
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "data--->" + intent.getData()
                    + ",dataString=" + intent.getDataString());

            // 先全部设置成false，然后判断是那个类型的共享文件
            setDocumentFlag(false);
            CommonVariables.isStartUpAlbumPrint = false;
            CommonVariables.isStartUpWebPagePrint = false;
            CommonVariables.isStartUpCameraPrint = false;
            CommonVariables.isStartUpDocumentPrint = false;

            // Without EXTRA_STREAM, no path is added for this action.
            if (bundle.containsKey(Intent.EXTRA_STREAM)) {
                try {
                    Uri uri = (Uri) bundle.getParcelable(Intent.EXTRA_STREAM);
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "图片URI: " + uri);
                    String pathString = CommonFunction.getRealPathFromURI(mActivity, uri);
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "图片路径: " + pathString);
                    CommonVariables.gPrintFaxPreviewJobPath.add(pathString);
                } catch (Exception e) {
                    // A failed lookup is only logged, so the path is skipped and receiveData goes
                    // on to the open-type check.
                    Log.e(getClass().getName(), e.toString());
                }
            }
        }
        // 处理多张图片
        if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            CommonFunction.initPrinterVaribles(mContext);
            setDocumentFlag(false);
            // Multiple shares are marked as album print, unlike the single-share branch.
            CommonVariables.isStartUpAlbumPrint = true;
            if (bundle.containsKey(Intent.EXTRA_STREAM)) {
                try {
                    ArrayList<Uri> uriArray = bundle.getParcelableArrayList(Intent.EXTRA_STREAM);
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "多图uri" + "Array: " + uriArray);
                    // URIs are resolved in order. An exception at index i ends the loop, but the
                    // paths already added for earlier indexes stay in the global list.
                    for (int i = 0; i < uriArray.size(); i++) {
                        String pathString = CommonFunction.getRealPathFromURI(mActivity, uriArray.get(i));
                        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "第" + i + "个图片路径: " + pathString);
                        CommonVariables.gPrintFaxPreviewJobPath.add(pathString);
                    }
                } catch (Exception e) {
                    Log.e(getClass().getName(), e.toString());
                }
            }
        }

        // Only "document" is handled. Any other value leaves the flags as the share branches set
        // them.
        switch (openType) {
            case "document":
                setDocumentFlag(true);
                CommonVariables.isStartUpAlbumPrint = false;
                CommonVariables.isStartUpWebPagePrint = false;
                CommonVariables.isStartUpCameraPrint = false;
                CommonVariables.isStartUpDocumentPrint = true;
                // The data-or-extras check here only chooses what is logged. documentProcess
                // repeats the same fallback to find the URI.
                if (intent.getData() != null) {
                    // 文件管理器
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "data--->" + intent.getData()
                            + ",dataString=" + intent.getDataString());
                } else {
                    // 其他方式
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "extras--->" + intent.getExtras());
                }
                documentProcess(intent);
                break;
        }
        return tempPath;
    }

    /**
     * Publishes the document name and path to CommonVariables, sets gIsSupportHighQuality, and
     * starts loading by sending the message to the work thread. Any exception is logged and sent
     * as code 4, so the loading dialog closes and the file error is shown.
     */
    private void documentProcess(Intent intent) {
        try {
            // The URI is taken from the intent data first, then from EXTRA_STREAM when the data is
            // null.
            Uri uri = intent.getData();
            if (uri == null) {
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            }
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "uri : " + uri);
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "  " + "uri.getAuthority() : " + uri.getAuthority());
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "  " + "uri.getPath() : " + uri.getPath());
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "  " + "uri.getPathSegments() : " + uri.getPathSegments());
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "  " + "uri.getEncodedPath() : " + uri.getEncodedPath());

            String filePath = UriUtils.getPath(mContext, uri);
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "完整filepath: " + filePath);
            filePathOut = filePath;
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "解码后filepath : " + filePathOut);
            // The name is the text after the last '/'. For example, "/sdcard/Docs/report.docx"
            // gives "report.docx". With no '/', lastIndexOf returns -1, so the whole path is kept.
            CommonVariables.gDocumentName = filePathOut.substring(filePathOut.lastIndexOf("/") + 1);
            CommonVariables.gDocumentPath = filePathOut;
            // The extension is the text after the last '.': "report.docx" gives "docx", and "DOCX"
            // after upper-casing. A name with no dot yields the whole name, which falls to the
            // default case.
            String formatBigLetter = CommonVariables.gDocumentName.substring(CommonVariables.gDocumentName.lastIndexOf(".") + 1);//获得文档扩展名
            String documentFormat = formatBigLetter.toUpperCase();
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "fileName : " + CommonVariables.gDocumentName);
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "DocumentFormat : " + documentFormat);

            //生成线程操作Handler消息对象
            Message msg = Message.obtain();

            // The work handler is set up here, before getWorkHandler is called at the end of the
            // try block.
            mHandlerThreadManager.initHandlerThread(filePathOut,mActivity);

            //根据不同格式文档，生成不同的Handler消息
            switch (documentFormat) {
                // Upper-casing makes the match case-insensitive, so "Pdf" and "pdf" both reach the
                // PDF case. Only the six Office extensions set gIsSupportHighQuality to true, with
                // code 1.
                case "DOC":
                case "PPT":
                case "PPTX":
                    //Excel
                case "XLS":
                case "XLSX":
                case "DOCX":
                    CommonVariables.gIsSupportHighQuality = true;
                    msg.what = 1;
                    msg.obj = "A";  //支持高质量打印
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(是否支持高质量模式)" +
                            "CommonVariables.gIsSupportHighQuality------" + CommonVariables.gIsSupportHighQuality);
                    break;
                case "PDF":
                    //PDF
                    CommonVariables.gIsSupportHighQuality = false;
                    // PDF and TXT get their own codes, 2 and 3, and the high-quality flag is
                    // cleared.
                    msg.what = 2;
                    msg.obj = "B"; //不支持高质量打印
                    break;
                case "TXT":
                    //txt
                    CommonVariables.gIsSupportHighQuality = false;
                    msg.what = 3;
                    msg.obj = "C"; //不支持高质量打印
                    break;
                default:
                    // Any unlisted extension gets code 4, the same code the exception branch
                    // sends.
                    CommonVariables.gIsSupportHighQuality = false;
                    msg.what = 4;
                    msg.obj = "D"; //不支持高质量打印
                    break;
            }
            mHandlerThreadManager.getWorkHandler().sendMessage(msg);
        } catch (Exception e) {
            Log.e(getClass().getName(), e.toString());
            // If the exception happened before initHandlerThread ran, there may be no work handler
            // yet, so one is created before code 4 is sent.
            if (mHandlerThreadManager.getWorkHandler() == null) {
                mHandlerThreadManager.initHandlerThread(filePathOut, mActivity);
            }
            mHandlerThreadManager.getWorkHandler().sendEmptyMessage(4);
        }
    }

    /**
     * Reports whether the latest receiveData call took the document branch.
     */
    public boolean getDocumentFlag() {
        return mDocumentFlag;
    }


    public void setDocumentFlag(boolean mDocumentFlag) {
        this.mDocumentFlag = mDocumentFlag;
    }

    /**
     * Returns the launch situation read by receiveData, which decides whether queued preview paths
     * were carried over.
     */
    public ShareVariables.ShareFromAppsExtraLaunchSituation getStartAppSituation(){
        return mSituation;
    }


}
