/*
 * Drives a print job page by page through the native print library held in mLoadPrintLLD, sending
 * either over a network socket or to a USB bulk endpoint, chosen by
 * CommonVariables.gUSBPrintUsingStates. startPrint stores the job settings in fields and
 * initializes the library. For each source path it then converts the page to a grayscale bitmap
 * (getGrayBitmapFile), loads that bitmap as a string, feeds it to the library in chunks
 * (sendPrintJob and unPack), sets the print parameters and sends. The private methods read
 * per-page state such as mCurrentPrintJobIndex and mSendPrintJobPath from fields, so they only
 * work when called from inside the startPrint loop. Collated extra copies are resent after the
 * loop, and every exit after initialization resets the library. The shared flag
 * CommonVariables.gCancelPrintJob stops the job between pages or between data chunks.
 */
package com.pt.mobileapp.presenter.printpresenter;

import android.content.Context;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.jnilib.LoadPrintLLD;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonLoadLLD;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.PrinterSeries;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.util.EncodingUtils;

/**
 * Keeps the settings and progress of one job in instance fields, which startPrint overwrites at
 * the start of each call, so one instance runs one job at a time. The library wrapper is created
 * once in the constructor and reused across jobs, with resetPrintLLD called when each job ends.
 */
public class PrintPresenter {

    private Context mContext = null;
    private LoadPrintLLD mLoadPrintLLD = null;

    private String mPrinterIP = null;
    /**
     * Defaults to 9100, but startPrint replaces it with its printerPort argument before any use.
     * It goes to setPrintParam and to the socket used for collated network copies.
     */
    private int mPrinterPort = 9100;
    private int mPrintCopies = 1;
    private int mPrintDuplex = 0;
    private boolean mPrintCollate = false;
    private String mPrintPaperSize = null;

    /**
     * Source file path of each page, in print order. Its size is the page count, and
     * mCurrentPrintJobIndex indexes it.
     */
    private ArrayList<String> mSrcPrintJobPath = null;

    private String mSendPrintJobFolderPath = null;
    /**
     * Per-page grayscale bitmap that getGrayBitmapFile writes and sendPrintJob reads back. It is
     * built as mSendPrintJobFolderPath plus the page index plus .bmp, so page 2 becomes
     * <folder>2.bmp. Every job reuses the same names, so each page overwrites the file of the same
     * index from an earlier job.
     */
    private String mSendPrintJobPath = null;

    /**
     * Target page size in pixels, chosen from mPrintPaperSize in sendPrintJob. For a paper size
     * that matches none of the checked names, the values from the previous page or job remain, or
     * 0 before any match.
     */
    private int mPrintPageWPixel = 0;
    private int mPrintPageHPixel = 0;

    private int mCurrentPrintJobTotalPages = 0;
    /**
     * Zero-based index of the page being processed. getGrayBitmapFile, sendPrintJob and unPack
     * read this field instead of taking a parameter, and startPrint resets it to 0 when the job
     * ends or is cancelled.
     */
    private int mCurrentPrintJobIndex = 0;

    private int mPrintImgCount = 0;

    /**
     * Per-page printer data, added only for collated USB jobs so the whole page set can be resent
     * once per extra copy after the page loop. It is cleared after those copies go out.
     */
    private ArrayList<byte[]> usbPrintJobData = null;

    /**
     * Set when a USB bulk transfer of the current job returns a negative value.
     */
    private boolean mUsbSendFailed = false;

    /**
     * initPrintJobRotateList fills it with one 0 per page, so getPrintJobRotation finds an entry
     * for every index below the page count.
     */
    private ArrayList<Integer> mPrintJobRotate = null;//print job rotate (0, 90, -90, 180)of each page in the print job

    /**
     * Both constructors load the native library wrapper through CommonLoadLLD; the one taking a
     * Context also keeps it in mContext.
     */
    public PrintPresenter() {
        mLoadPrintLLD = CommonLoadLLD.loadPrintLLD();
    }

    public PrintPresenter(Context context) {
        mLoadPrintLLD = CommonLoadLLD.loadPrintLLD();
        mContext = context;
    }

    /**
     * Returns -99 when initPrintLLD reports failure, -22 when a page's size cannot be read, -21
     * for a page too large to convert, and -1 for conversion failure, cancellation, USB send
     * failure or an exception. A non-positive page result is returned at once; otherwise the last
     * positive sendPrintJob result comes back. An empty path list skips the loop and returns 0.
     * The copies, duplex, collate and rotate parameters shadow fields of the same name, hence the
     * this-qualified assignments.
     */
    public int startPrint(
            String printerIP, int printerPort, String printPaperSize, int mPrintCopies,
            int mPrintDuplex, boolean mPrintCollate, ArrayList<String> printJobPath,
            ArrayList<Integer> mPrintJobRotate) {
        try {
            int ret = 0;
            int RunTimeout = 0;
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常" + ")"
                            + "Enter...");

            // A cancel request left over from an earlier job is dropped here, and mUsbSendFailed
            // is cleared, so only failures during this call decide the result.
            CommonVariables.gCancelPrintJob = false;
            mUsbSendFailed = false;

            //Get print parameters
            mPrinterIP = printerIP;
            mPrinterPort = printerPort;
            this.mPrintCopies = mPrintCopies;
            this.mPrintDuplex = mPrintDuplex;
            this.mPrintCollate = mPrintCollate;
            this.mPrintPaperSize = printPaperSize;
            this.mSrcPrintJobPath = printJobPath;
            // Builds the rotation list from the path count before any page work, because
            // getPrintJobRotation indexes it by page. A null printJobPath throws here, and the
            // outer catch resets the library and returns -1.
            initPrintJobRotateList(printJobPath.size());

            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(传入"
                            + "mPrintPresenter.startPrint()" + "后打印参数)" + "mPrinterIP:"
                            + mPrinterIP + ", mPrinterPort:" + mPrinterPort + ", mPrintCopies:"
                            + this.mPrintCopies + ", mPrintPaperSize:" + mPrintPaperSize);

            //Call PrintLLD initialization
            if (!initPrintLLD())
                return -99;

            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印作业"
                            + "每页循环下发到打印机处理 " + "开始...");

            // The page count is fixed from the path list here. The USB list is sized for one entry
            // per page, though entries are only added when collating.
            mCurrentPrintJobTotalPages = mSrcPrintJobPath.size();
            usbPrintJobData = new ArrayList<byte[]>(mSrcPrintJobPath.size());

            //Create a print file folder in the Aurora root
            mSendPrintJobFolderPath =
                    CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/";
            // File.mkdir creates only the final folder level, so the parent folders under
            // gSystemPath must already exist for the bitmap folder to be created.
            File mSendPrintJobFolderPathDir = new File(mSendPrintJobFolderPath);
            if (!mSendPrintJobFolderPathDir.exists()) {
                mSendPrintJobFolderPathDir.mkdir();
            }

            // The job file gSystemPath/PrintJob.prn is removed before the page loop, so the
            // collated network copies at the end resend only what is written to it during this
            // call.
            File mFile = new File(CommonVariables.gSystemPath + "/PrintJob.prn");
            if (mFile.exists()) {
                mFile.delete();
            }

            // The index starts at 0 and advances only after a page has been fully sent, so on an
            // early return it still names the page that failed.
            mCurrentPrintJobIndex = 0;

            // Each pass handles one page: read the source size, reject an oversized page, convert
            // it to a gray bitmap, check for cancel, send it through sendPrintJob, then for USB
            // push the generated data. Any failure resets the library and returns before later
            // pages are touched.
            for (int kk = 0; kk < mCurrentPrintJobTotalPages; kk++) {

                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印作业"
                                + "的总页数共" + "(mCurrentPrintJobTotalPages)" + "-->: "
                                + mCurrentPrintJobTotalPages + " 页，当前" + "第(mCurrentPrintJobIndex) "
                                + mCurrentPrintJobIndex + " 页" + "打印作业正在处理 " + "开始...");

                mSendPrintJobPath = mSendPrintJobFolderPath + mCurrentPrintJobIndex + ".bmp";

                //1.获取打印作业原图原始尺寸
                int wh[] =
                        CommonFunction.getWidthHeightForPrintScanFaxJob(
                                mSrcPrintJobPath.get(mCurrentPrintJobIndex).toString());
                // A null size array means the source could not be read for its size. The job stops
                // with -22 without converting or sending this page; earlier pages have already
                // been sent.
                if (wh == null) {
                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取打印作业"
                                    + "输入的原图宽高 " + "失败");
                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                    + "当前打印作业可能有问题，设备无法渲染当前打印作业，打印作业路径为:" + mSrcPrintJobPath
                                    .get(mCurrentPrintJobIndex).toString());
                    mLoadPrintLLD.resetPrintLLD();
                    return -22;
                } else {
                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取打印作业"
                                    + "输入的原图宽高 " + "成功，" + "Width:" + wh[0] + ", Height:"
                                    + wh[1]);
                }

                //2. 判断打印作业原图尺寸是否过大导致移动设备无法分配足够的内存
                if ((wh[0] >= 300 * 22) && (wh[1] >= 300 * 22)) {
                    // Reached only when both dimensions reach 6600 pixels (300 times 22). A 6600
                    // by 5000 source passes, while 6600 by 6600 returns -21.
                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印作业"
                                    + "输入的原图" + " 转 BMP数据过大，移动设备无法分配足够的内存");
                    mLoadPrintLLD.resetPrintLLD();
                    return -21;
                }

                //Get source print job and convert it to grayscale Bitmap picture
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "将打印作业 "
                                + "转换为" + " 灰度Bitmap图片" + " 开始...");
                // getGrayBitmapFile returns the library's conversion result, or -1 on exception.
                // Any non-zero value aborts the job with -1, whatever the library's own code was.
                RunTimeout = getGrayBitmapFile();
                if (RunTimeout != 0) {
                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "将打印作业 "
                                    + "转换为" + " 灰度Bitmap图片" + " 失败.");
                    mLoadPrintLLD.resetPrintLLD();
                    return -1;
                }

                //Set the print parameters and send the print job to the printer
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "将打印作业数据" + "转换为byte[]存储" + " 计时开始");
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "取消发送打印作业状态"
                                + "(CommonVariables.gCancelPrintJob):"
                                + CommonVariables.gCancelPrintJob);

                // Checked once per page, after conversion and before sending. On cancel the flag
                // is cleared here so the next job starts fresh, and the page is neither sent nor
                // counted. A cancel raised while the page is being packaged is seen inside unPack
                // instead, which returns -2.
                if (CommonVariables.gCancelPrintJob) {

                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                    + "已取消下发打印作业操作，打印作业" + "下发到打印机处理 " + "结束...");
                    mCurrentPrintJobIndex = 0;
                    CommonVariables.gCancelPrintJob = false;
                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                    + "取消打印作业(true->已取消打印作业, false->未取消打印作业): "
                                    + CommonVariables.gCancelPrintJob);
                    mLoadPrintLLD.resetPrintLLD();
                    return -1;
                }

                // sendPrintJob returns -2 for a cancel seen in unPack, -1 on a parameter failure,
                // packaging failure or exception, and otherwise the library's send result. The
                // check below treats zero and any negative value as failure.
                ret = sendPrintJob();

                // In USB mode the formatted data is fetched from the library right after
                // sendPrintJob and written to the bulk endpoint. This happens even when ret
                // already signals failure, because the ret check comes afterwards.
                if (CommonVariables.gUSBPrintUsingStates) {
                    byte[] printJobData = mLoadPrintLLD.getPrintJobData();
                    // With collate on, each page's data is also kept so the full set can be
                    // replayed once per extra copy after the loop. Without collate, the single
                    // send here is all that happens for the page.
                    if (mPrintCollate) {
                        usbPrintJobData.add(printJobData);
                        sendPrintJobByUsbPrint(printJobData);
                    } else {
                        sendPrintJobByUsbPrint(printJobData);
                    }
                    // sendPrintJobByUsbPrint reports a failed bulk transfer only through this
                    // field, so it is turned into -1 here to stop the loop.
                    if (mUsbSendFailed)
                        ret = -1;
                }

                // On failure, the page index and code are logged and the library is reset. ret is
                // returned as it is, so -2 from a cancel in unPack reaches the caller unchanged,
                // as does a negative library code.
                if (ret <= 0) {
                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                    + "打印作业的总页数共" + "-->mCurrentPrintJobTotalPages: "
                                    + mCurrentPrintJobTotalPages + " 页，当前" + "第 "
                                    + mCurrentPrintJobIndex + " 页" + " 发送失败..." + "错误码" + ret);
                    mLoadPrintLLD.resetPrintLLD();
                    return ret;
                }

                //Update print job current print page
                mCurrentPrintJobIndex++;
            }

            // Only collated jobs get extra sends here, mPrintCopies minus one times, because the
            // first copy went out in the loop. Non-collated jobs get no extra sends; their copy
            // count only goes to setPrintParam.
            if (!CommonVariables.gUSBPrintUsingStates) {
                //Network print: resend the collated job for the remaining copies
                if (mPrintCollate) {
                    // With mPrintCopies of 1 or less this loop does not run. With 3 it runs twice,
                    // each time opening a new connection and streaming the whole job file.
                    for (int i = 0; i < mPrintCopies - 1; i++) {
                        Socket mSocket = null;
                        DataOutputStream mSocketDataOutput = null;
                        FileInputStream mPrintFileInput = null;
                        try {
                            mSocket = new Socket();
                            // The connect waits at most 10 seconds (10 * 1000 ms). A failure in
                            // connecting, opening the file or writing lands in the catch below,
                            // skips only this copy and leaves ret unchanged.
                            mSocket.connect(
                                    new InetSocketAddress(mPrinterIP, mPrinterPort), 10 * 1000);
                            mSocketDataOutput = new DataOutputStream(mSocket.getOutputStream());

                            File printFile =
                                    new File(CommonVariables.gSystemPath + "/PrintJob.prn");
                            mPrintFileInput = new FileInputStream(printFile);

                            // The file is copied in reads of up to 1024 bytes, writing exactly the
                            // count returned and flushing after each packet. A read returning 0 or
                            // -1 ends the copy.
                            int sizePerPaket = 1024;
                            byte[] dataPacket = new byte[sizePerPaket];
                            while (true) {
                                int iReadedByteCount = mPrintFileInput.read(dataPacket, 0, dataPacket.length);
                                if (iReadedByteCount > 0) {

                                    mSocketDataOutput.write(dataPacket, 0, iReadedByteCount);
                                    mSocketDataOutput.flush();
                                } else {
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // this copy is skipped; the streams are closed below
                        } finally {
                            // Each stream is closed only if it was opened, so a connect that
                            // failed part way still closes the socket. An error while closing is
                            // only printed.
                            try {
                                if (mSocketDataOutput != null) {
                                    mSocketDataOutput.close();
                                }
                                if (mPrintFileInput != null) {
                                    mPrintFileInput.close();
                                }
                                if (mSocket != null) {
                                    mSocket.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                //USB print
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "USB打印" + "(正常"
                                + ")" + "enter...");

                // USB replay sends the stored page data in page order, the whole set once per
                // extra copy. For example, 3 pages and 2 copies send pages 0, 1 and 2 once more
                // here. For a non-collated job the list is empty and nothing is sent.
                int printJobDataSize = usbPrintJobData.size();
                if (mPrintCollate) {
                    for (int i = 0; i < mPrintCopies - 1; i++) {
                        // The inner loop stops at the first failed transfer, while the outer loop
                        // runs through the remaining copies without sending anything.
                        for (int j = 0; j < printJobDataSize && !mUsbSendFailed; j++) {
                            byte[] printJobData = usbPrintJobData.get(j);
                            sendPrintJobByUsbPrint(printJobData);
                        }
                    }
                }
                // A transfer failure in the page loop has already returned, so this catches
                // failures during the replayed copies. In that case the last page's positive
                // result is replaced by -1.
                if (mUsbSendFailed)
                    ret = -1;
                usbPrintJobData.clear();
            }

            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印作业"
                            + "每页循环下发到打印机处理 " + "结束...");

            // Resetting the index lets the same instance run another job. The library reset
            // follows on this success path just as on the error paths.
            mCurrentPrintJobIndex = 0;

            mLoadPrintLLD.resetPrintLLD();

            return ret;
        } catch (Exception e) {
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "Exit...");
            e.printStackTrace();
        }

        // Reached only after an exception in the try block: the library is reset and -1 is
        // returned.
        mLoadPrintLLD.resetPrintLLD();
        return -1;
    }

    /**
     * Replaces the list with size zeros, one per page; a size of 0 gives an empty list.
     */
    private void initPrintJobRotateList(int size) {
        mPrintJobRotate = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            mPrintJobRotate.add(0);
        }
    }

    /**
     * Cancel the current print job
     */
    public int cancelPrint() {
        try {
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常" + ")"
                            + "Enter...");

            //Cancel print job
            int mPrintJobCancellationStatus = mLoadPrintLLD.cancelSendDataToServer();
            // The library is reset right after the cancel call, whatever status it returned, and
            // that status is passed back unchanged; -1 means an exception was thrown.
            // CommonVariables.gCancelPrintJob is not touched here, and the page loop and unPack
            // stop only on that flag.
            mLoadPrintLLD.resetPrintLLD();
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常" + ")"
                            + "Exit...");
            return mPrintJobCancellationStatus;
        } catch (Exception e) {
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "Exit...");
            e.printStackTrace();
        }
        mLoadPrintLLD.resetPrintLLD();
        return -1;
    }

    /**
     * Call PrintLLD initialization
     */
    private boolean initPrintLLD() {
        // Picks the printer name by connection type (the current network printer name or the USB
        // printer name) and derives the printer series from it. PrinterSeries.getPrintLanguageType
        // and getPrintPlatformType are called before CommonVariables.printLanguageType and
        // printPlatformType are read into the configuration string.
        try {
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call PrintLLD" + "  "
                            + "mLoadPrintLLD.initPrintLLD() 初始化LLD开始.");
            if (!CommonVariables.gUSBPrintUsingStates) {
                CommonVariables.printerSeries =
                        PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
                // indexOf returning 0 means the name starts with the prefix and its trailing
                // space, and the rest of the name becomes the model number. When the prefix is
                // absent, printerSeriesModelNumber keeps whatever value it held before.
                if (CommonVariables.gAPPCurrentUsePrinterName.indexOf("Aurora ") == 0) {
                    CommonVariables.printerSeriesModelNumber =
                            CommonVariables.gAPPCurrentUsePrinterName
                                    .substring("Aurora ".length());
                }
            } else {
                CommonVariables.printerSeries =
                        PrinterSeries.getPrinterSeries(CommonVariables.gUSBPrinterName);
                if (CommonVariables.gUSBPrinterName.indexOf("Aurora ") == 0) {
                    CommonVariables.printerSeriesModelNumber =
                            CommonVariables.gUSBPrinterName.substring("Aurora ".length());
                }
            }
            PrinterSeries.getPrintLanguageType();
            PrinterSeries.getPrintPlatformType();
            String AuthorizationUsePrinterSeriesModel =
                    CommonVariables.printerSeriesModelNumber;
            // Every 'AD ' in the model number is collapsed to 'AD' for the authorization field
            // only; for example 'AD 330' is sent as 'AD330'. printerSeriesModelNumber itself is
            // left unchanged.
            if (CommonVariables.printerSeriesModelNumber.contains("AD ")) {
                AuthorizationUsePrinterSeriesModel =
                        CommonVariables.printerSeriesModelNumber.replaceAll("AD ", "AD");
            }

            int AuthorizationUsePlugCount = 7;
            String AuthorizationUseLLDApplicationId = "com.aurora.mobileprint";
            // The configuration is a JSON object built by plain concatenation. It has seven string
            // fields, each value placed between quotes as it stands: SDK version, platform type,
            // language type, a fixed user type, model, connection type and application id.
            String LLDConfigJsonStr =
                    "{" + "\"AndroidSDKVersion\":" + "\"" + CommonVariables.currentSystemSDKVersion
                            + "\", " + "\"PrinterPlatformType\":" + "\""
                            + CommonVariables.printPlatformType + "\", "
                            + "\"PrintLanguageType\":" + "\"" + CommonVariables.printLanguageType
                            + "\", " + "\"AuthorizationUserType\":" + "\"OEM-AURORA\", "
                            + "\"AuthorizationUsePrinterSeriesModel\":" + "\""
                            + AuthorizationUsePrinterSeriesModel + "\", "
                            + "\"AuthorizationUsePrinterConnectModelType\":" + "\""
                            + CommonVariables.printModelType + "\", "
                            + "\"AuthorizationUseLLDApplicationId\":" + "\""
                            + AuthorizationUseLLDApplicationId + "\"}";
            int initPrintLLD_Result =
                    mLoadPrintLLD
                            .initPrintLLD(LLDConfigJsonStr, AuthorizationUsePlugCount,
                                    CommonVariables.appCurrentContext);
            // Only -11 clears the shared authorization flag; any other result, including other
            // failures, sets it to true.
            if (initPrintLLD_Result == -11)
                CommonVariables.gPrintLLDAuthorizationState = false;
            else
                CommonVariables.gPrintLLDAuthorizationState = true;
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                    + "Call PrintLLD" + "  " + "initPrintLLD() 初始化Print LLD库" + " 结束, "
                    + "initPrintLLD_Result(1->初始化成功；0->初始化失败):" + initPrintLLD_Result);

            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常" + ")"
                            + "Enter...");

            // Returns true whenever no exception occurred, whatever initPrintLLD_Result was. As a
            // result, startPrint's -99 path is taken only when this method throws.
            return true;
        } catch (Exception e) {
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call PrintLLD"
                            + "  " + "initPrintLLD() 初始化Print LLD库" + " 失败. " + "(catch)" + "Exit...");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Convert the current source page to a grayscale bitmap file
     *
     * @return 0 on success, non-zero on failure
     */
    private int getGrayBitmapFile() {
        // Reads the source path and target path through the current-index fields set by
        // startPrint. It returns the library's conversion code, or -1 if an exception is thrown.
        try {

            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常" + ")"
                            + "Enter...");

            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印作业" + "的总页数共"
                            + "-->" + "mCurrentPrintJobTotalPages: "
                            + mCurrentPrintJobTotalPages + " 页，当前" + "第 "
                            + mCurrentPrintJobIndex + " 页已进入" + "打印作业" + "正在处理流程 "
                            + "开始...");

            //Get gray Bitmap image
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "Call PrintLLD" + "  "
                            + "getGrayBitmapFile() 将打印作业转换为灰度Bitmap图--" + "计时开始...");
            Date d1 = new Date(System.currentTimeMillis());
            // The library writes the grayscale bitmap of the current source page to
            // mSendPrintJobPath, with 300 as the third argument, and returns 0 on success. The
            // elapsed milliseconds are logged only when the result is non-zero.
            int res = mLoadPrintLLD.getGrayBitmapFile(
                    mSrcPrintJobPath.get(mCurrentPrintJobIndex).toString(), mSendPrintJobPath, 300);
            Date d2 = new Date(System.currentTimeMillis());
            long t = d2.getTime() - d1.getTime();

            if (res != 0) {
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "Call PrintLLD" + "  " + "getGrayBitmapFile()"
                                + " 将打印作业转换为灰度Bitmap图" + "(转换时间:" + t + " 毫秒, "
                                + "转换结果:-1为失败(" + res + ") " + "计时结束...");
            }

            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常" + ")"
                            + "Exit...");

            return res;
        } catch (Exception e) {
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "Exit...");
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Send print job to printer
     *
     * @return -2 when the print job was cancelled, -1 on error, otherwise the PrintLLD send result
     */
    private int sendPrintJob() {
        // Loads the page bitmap as a string, reads its pixel size and picks the paper size in
        // pixels. It then waits for the library to finish the previous page and packages this page
        // through unPack. setPrintParam and the library send run only after unPack returned
        // neither -2 nor -1.
        try {
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常" + ")"
                            + "Enter...");

            //Read print job data
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "将打印作业数据" + "转换为byte[]存储" + " 计时开始");
            Date mPrintJobByteArraySaveStartTime = new Date(System.currentTimeMillis());

            FileInputStream inSrc = new FileInputStream(mSendPrintJobPath);
            ByteArrayOutputStream outSrc = new ByteArrayOutputStream();

            byte[] byte_src = new byte[inSrc.available()];
            while (inSrc.read(byte_src) != -1) {
                outSrc.write(byte_src, 0, byte_src.length);
            }
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mSendPrintJobPath:"
                            + mSendPrintJobPath + ", " + "打印作业数据大小为(byteArrayOS):"
                            + outSrc.size());

            // ISO-8859-1 maps each byte to one char with the same value, 0 to 255. So the string
            // length equals the byte count, unPack's toCharArray yields one char per byte, and the
            // same length is passed on as srcImgSize.
            String printFileData = EncodingUtils.getString(outSrc.toByteArray(), "ISO-8859-1");
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mSendPrintJobPath:"
                            + mSendPrintJobPath + ", " + "打印作业数据大小为(printJobFileData):"
                            + printFileData.length());

            inSrc.close();
            outSrc.close();

            Date mPrintJobByteArraySaveEndTime = new Date(System.currentTimeMillis());
            long mPrintJobDataLoadTimeLength = mPrintJobByteArraySaveEndTime.getTime() -
                    mPrintJobByteArraySaveStartTime.getTime();
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "将打印作业数据" + "转换为byte[]存储" + "(转换时间:"
                            + mPrintJobDataLoadTimeLength + " 毫秒 " + "计时结束");

            // Reads the size of the converted bitmap, the same file as mSendPrintJobPath. The
            // width and height sent to the library are therefore those after conversion, not those
            // of the source.
            int wh[] = CommonFunction.getWidthHeightForPrintScanFaxJob(mSendPrintJobFolderPath +
                    mCurrentPrintJobIndex + "." + "bmp");
            // When the size cannot be read, the library is reset but execution continues; the
            // wh[0] read below then throws, and the catch returns -1.
            if (wh != null) {
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "获取打印作业" + "宽高" + " 成功");
            } else {
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取打印作业"
                                + "宽高" + " 失败");
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "当前打印作业可能有问题，设备无法渲染当前打印作业，打印作业路径为:" +
                                mSendPrintJobPath + mCurrentPrintJobIndex + "." + "bmp");
                mLoadPrintLLD.resetPrintLLD();
            }

            // A4 and Letter are matched with contains, so any name holding those words matches,
            // while A5 and A5L need an exact match. A4 is tested first, so a name containing both
            // A4 and Letter gets the A4 size. Each pair is width by height, and A5L is A5 with the
            // two values swapped.
            if (mPrintPaperSize.contains("A4")) {
                mPrintPageWPixel = 4736;
                mPrintPageHPixel = 6784;
            } else if (mPrintPaperSize.equals("A5")) {
                mPrintPageWPixel = 3392;
                mPrintPageHPixel = 4736;
            } else if (mPrintPaperSize.equals("A5L")) {
                mPrintPageWPixel = 4736;
                mPrintPageHPixel = 3392;
            } else if (mPrintPaperSize.contains("Letter")) {
                mPrintPageWPixel = 4864;
                mPrintPageHPixel = 6364;
            }

            int srcImgWPixel = wh[0];
            int srcImgHPixel = wh[1];
            int srcImgBitCount = 8;
            // srcImgSize is the string length, which equals the bitmap's byte count. The bit count
            // is fixed at 8 for every page.
            int srcImgSize = printFileData.length();
            int iSetPrintParam;
            int iSendPrintJob;

            int iUnPack;

            // From the second page on, the library's finish state is polled every 100 ms until it
            // turns non-zero, and only then is this page packaged. The wait has no upper bound,
            // and an interrupt during the sleep ends in the catch with -1. The first page skips
            // the wait.
            if (mCurrentPrintJobIndex != 0) {
                int mCurrentJobIsFinished = 0;
                while (true) {
                    mCurrentJobIsFinished = mLoadPrintLLD.getCurrentPrintFinishState();
                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                    + "Call PrintLLD" + " " +
                                    "getCurrentPrintFinishState()" + "(当前打印作业不为第一页"
                                    + "mCurrentPrintJobIndex" + ":" + mCurrentPrintJobIndex + ")" +
                                    "循环获取当前完成组包的打印作业数据为(isFinishCombinationPackage):"
                                    + mCurrentJobIsFinished);
                    if (mCurrentJobIsFinished == 0) {
                        PrintLogCat.printLogCat(
                                CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                        + "Call PrintLLD" + " " +
                                        "getCurrentPrintFinishState()" + "(当前打印作业不为第一页"
                                        + "mCurrentPrintJobIndex" + ":" + mCurrentPrintJobIndex + ")" +
                                        "循环获取当前完成组包的打印作业数据为(isFinishCombinationPackage==0), 进入休眠100亳秒后再进入循环获取");
                        Thread.sleep(100);//100毫秒
                    } else {
                        PrintLogCat.printLogCat(
                                CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                        + "Call PrintLLD" + " " +
                                        "getCurrentPrintFinishState()" + "(当前打印作业不为第一页"
                                        + "mCurrentPrintJobIndex" + ":" + mCurrentPrintJobIndex + ")" +
                                        "循环获取当前完成组包的打印作业数据为(isFinishCombinationPackage!=0):"
                                        + mCurrentJobIsFinished + ", " + "退出休眠100亳秒及退出循环");
                        iUnPack = unPack(printFileData);
                        PrintLogCat.printLogCat(
                                CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                        + "Call PrintLLD" + " " + "unPack()" + "(当前打印作业不为第一页"
                                        + "mCurrentPrintJobIndex" + ":" + mCurrentPrintJobIndex + ")"
                                        + "进行数据组包(传入PrintLLD的总打印作业数据为(printJobFileData):"
                                        + printFileData.length()
                                        + ")，PrintLLD组包成功的打印作业数据为(unPack_Result_Int):" + iUnPack);
                        break;
                    }
                }
            } else {//mCurrentPrintJobIndex==0, 第一页不需要判断上一页打印作业完成组包的状态
                // The state read here is only logged; the first page is packaged straight away.
                int mCurrentJobIsFinished =
                        mLoadPrintLLD.getCurrentPrintFinishState();
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "Call PrintLLD" + " " +
                                "getCurrentPrintFinishState()" + "(当前打印作业为第一页"
                                + "mCurrentPrintJobIndex" + ":" + mCurrentPrintJobIndex + ")" +
                                "获取当前完成组包的打印作业数据为(isFinishCombinationPackage):"
                                + mCurrentJobIsFinished);

                iUnPack = unPack(printFileData);
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "Call PrintLLD" + " " + "unPack()" + "(当前打印作业为第一页"
                                + "mCurrentPrintJobIndex" + ":" + mCurrentPrintJobIndex + ")"
                                + "进行数据组包(传入PrintLLD的总打印作业数据为(printJobFileData):"
                                + printFileData.length()
                                + ")，PrintLLD组包成功的打印作业数据为(unPack_Result_Int):" + iUnPack);
            }

            // -2 comes from unPack seeing the cancel flag between chunks, after it has already
            // reset the library. It is returned unchanged so startPrint stops with -2. -1 means
            // packaging threw. Any other value, including 0, goes on to sending.
            if (iUnPack == -2) {
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "(提早正常return)" + "Exit...");
                return -2;
            }
            if (iUnPack == -1) {
                return -1;
            }

            // Read only for the log line below; the value does not affect what follows.
            int isFinishCombinationPackage = mLoadPrintLLD.getCurrentPrintFinishState();
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "Call PrintLLD" + " " + "getCurrentPrintFinishState()"
                            + "获取当前完成组包的打印作业数据为(isFinishCombinationPackage):"
                            + isFinishCombinationPackage);

            Date currentTime2 = new Date(System.currentTimeMillis());

            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "Call PrintLLD" + "  " + "sendPrintJob " + "将打印作业下发到打印机" + " "
                            + "计时开始");
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mSendPrintJobPath:"
                            + mSendPrintJobPath + ", " + "mPrinterIP:" + mPrinterIP + ", "
                            + "mPrinterPort:" + mPrinterPort + ", " + "mPrintPageWPixel:"
                            + mPrintPageWPixel + ", " + "mPrintPageHPixel:" + mPrintPageHPixel + ", "
                            + "mPrintCopies:" + mPrintCopies + ", "
                            + "mCurrentPrintJobTotalPages:" + mCurrentPrintJobTotalPages
                            + ", " + "mCurrentPrintJobIndex:" + mCurrentPrintJobIndex + ","
                            + "srcImgSize:" + srcImgSize + ", " + "srcImgWPixel:" + srcImgWPixel
                            + ", " + "srcImgHPixel:" + srcImgHPixel + ", " + "srcImgBitCount:"
                            + srcImgBitCount);

            // Turns the stored degrees for this page into the library's rotation code, 0 to 3.
            int mPrintRotationAngle = getPrintJobRotation(mCurrentPrintJobIndex);

            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "打印作业旋转角度" + ", printRotationAngle:" + mPrintRotationAngle);

            // Passes the page geometry and job settings in one call: paper size in pixels, copies,
            // total pages, duplex, collate as 1 or 0, rotation code, and the converted bitmap's
            // byte count, width, height and bit count. The two zero arguments are the same for
            // every page.
            iSetPrintParam = mLoadPrintLLD.setPrintParam(mPrinterIP, mPrinterPort,
                    0,
                    0,
                    mPrintPageWPixel, mPrintPageHPixel,
                    mPrintCopies, mCurrentPrintJobTotalPages, mPrintDuplex, mPrintCollate ? 1 : 0,
                    mPrintRotationAngle,
                    srcImgSize, srcImgWPixel,
                    srcImgHPixel, srcImgBitCount);
            // Zero or a negative result stops the page with -1; the library's own code is only
            // logged.
            if (iSetPrintParam <= 0) {
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "调用Print LLD库设置打印参数(" + "setPrintParam()" +
                                ")结果" + " 失败" + "(0:设置打印参数失败/-1:打印机IP为空/-2: 未知异常错误" +
                                ", iSetPrintParam:" + iSetPrintParam);
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "(提早正常return)" + "Exit...");
                return -1;
            }

            // The library's send result is returned as it is, and startPrint treats any value
            // above 0 as success.
            iSendPrintJob = mLoadPrintLLD.sendPrintJob();

            Date currentTime3 = new Date(System.currentTimeMillis());

            long time3 = currentTime3.getTime() - currentTime2.getTime();

            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "Call PrintLLD" + "  " + "sendPrintJob " + "将打印作业下发到打印机"
                            + "(下发时间:" + time3 + " 毫秒, 下发结果(iSendPrintJob):"
                            + iSendPrintJob + " " + "计时结束");

            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常" + ")"
                            + "Exit...");
            return iSendPrintJob;
        } catch (Exception e) {
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "Exit...");
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Get current print job rotation angle
     */
    private int getPrintJobRotation(int mCurrentPrintJobIndex) {
        // Maps 0 to 0, 90 to 1, -90 to 2 and 180 to 3, and any other stored value to 0. An index
        // outside the list makes get throw, which sendPrintJob's catch turns into -1.
        int mPrintRotationAngle = 0; //at 0 degrees (Normal state)
        if ((mPrintJobRotate.get(mCurrentPrintJobIndex) == 0)) //at 0 degrees (Normal state)
            mPrintRotationAngle = 0;
        else if ((mPrintJobRotate.get(mCurrentPrintJobIndex) == 90))   //90 degree rotation
            mPrintRotationAngle = 1;
        else if ((mPrintJobRotate.get(mCurrentPrintJobIndex) == -90))   //-90 degree rotation
            mPrintRotationAngle = 2;
        else if ((mPrintJobRotate.get(mCurrentPrintJobIndex) == 180))   //180 degrees rotation
            mPrintRotationAngle = 3;
        return mPrintRotationAngle;
    }

    /**
     * Send print job raw data to the USB printer in packets of 10000 bytes
     */
    private void sendPrintJobByUsbPrint(byte[] printJobData) {
        // Writes the data to gUsbEndpointOUT through gDeviceConnection, in full 10000-byte packets
        // followed by one shorter packet for any remainder, each with a 3000 ms timeout. A
        // negative transfer result sets mUsbSendFailed and returns at once, leaving later packets
        // unsent; callers read that field to learn of it. Empty data sends nothing.
        int printJobDataSize = printJobData.length;

        PrintLogCat.printLogCat(
                CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(USB)" +
                        "Call loadjni.getPrintJobData()" + "，" +
                        "获取已生成的打印格式数据(大小):" + printJobDataSize);

        byte buf1[] = null;
        int iSendPacket = 0;
        // The packet count has one slot more than the real number of packets. With 25000 bytes the
        // residue is 5000 and 2 + 2 = 4 slots hold 3 packets; with 20000 bytes the residue is 0
        // and 2 + 1 = 3 slots hold 2. The log prints iSendPacket - 1, the real count.
        int iResidue = printJobData.length % 10000;
        if (iResidue != 0)
            iSendPacket = (printJobData.length / 10000) + 2;
        else
            iSendPacket = (printJobData.length / 10000) + 1;

        PrintLogCat.printLogCat(
                CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(USB)" +
                        "通过USB需要下发的包共:" + (iSendPacket - 1) + " 个.");

        int iSend = 0;
        int c = 0;
        int RealTotalUsbPrinterSendDataSize = 0;
        for (int i = 0; i < iSendPacket; i++) {
            // The first length / 10000 passes each copy a full packet from offset c, which
            // advances by 10000 every time; for 25000 bytes this copies from offsets 0 and 10000.
            if (i < printJobData.length / 10000) {
                buf1 = new byte[10000];
                for (int j = 0; j < 10000; j++) {
                    buf1[j] = printJobData[c];
                    c++;
                }
                // iSend is the byte count the transfer reports, added to the running total that is
                // only logged.
                iSend = CommonVariables.gDeviceConnection
                        .bulkTransfer(CommonVariables.gUsbEndpointOUT, buf1, buf1.length,
                                3000);
                if (iSend < 0) {
                    mUsbSendFailed = true;
                    return;
                }
                RealTotalUsbPrinterSendDataSize += iSend;
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(USB)" +
                                "通过USB已下发, 第:" + (i + 1) + "个包, 下发的打印数据大小为:"
                                + RealTotalUsbPrinterSendDataSize);
            } else {
                // no partial packet left when the data is an exact multiple of the packet size
                if (iResidue == 0)
                    break;
                // The last packet holds the iResidue bytes left after the full packets, for
                // example 5000 bytes from offset 20000 when there are 25000 bytes of data.
                buf1 = new byte[iResidue];
                for (int j = 0; j < iResidue; j++) {
                    buf1[j] = printJobData[c];
                    c++;
                }
                iSend = CommonVariables.gDeviceConnection
                        .bulkTransfer(CommonVariables.gUsbEndpointOUT, buf1, buf1.length,
                                3000);
                if (iSend < 0) {
                    mUsbSendFailed = true;
                    return;
                }
                RealTotalUsbPrinterSendDataSize += iSend;
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(USB)" +
                                "通过USB已下发, 第:" + (i + 1) + "个包, 下发的打印数据大小为:"
                                + RealTotalUsbPrinterSendDataSize);
                // Stops after the remainder packet, so the spare slot counted in iSendPacket is
                // never used.
                break;
            }
        }
        return;
    }

    /**
     * Pass print data to PrintLLD for packaging, in chunks of 10240*5 characters
     */
    private int unPack(String printDataIn) {
        // Feeds the page string to combinationPackage. Up to 51200 chars (10240 * 5) go in one
        // call; longer data goes in 51200-char chunks plus a shorter final chunk, and the results
        // are summed. The fourth argument is the chunk length for a single call and the full data
        // length for chunked calls. Returns that result, -2 if cancel is seen before a full chunk,
        // or -1 on exception.
        try {
            int printDataSize;
            char[] printDataTemp;
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                    + "Begin...");

            // Data of exactly 51200 chars still takes this single-call branch, where the char
            // array and all three size arguments describe the whole page.
            if (printDataIn.length() <= 10240 * 5) {
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前第 " +
                                mCurrentPrintJobIndex + " 页打印作业数据大小为:" +
                                printDataIn.length() + " " + "printDataIn" + ".length()" + "<=(10240*5), "
                                + "小于等于5K");

                printDataTemp = printDataIn.toCharArray();
                printDataSize = printDataTemp.length;
                Runtime.getRuntime().gc();

                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "Call PrintLLD" + " " + "combinationPackage()，" +
                                " 调用PrintLLD底层进行打印数据组包处理 " + "Begin");
                int PackageResult = mLoadPrintLLD.combinationPackage(printDataTemp, printDataSize,
                        printDataSize, printDataSize);

                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "Call PrintLLD" + " " + "combinationPackage()，"
                                + " 调用PrintLLD底层进行打印数据组包处理 " + "组包结果为(PackageResult):"
                                + PackageResult + " " + "Exit");
                return PackageResult;
            } else {
                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前第 " +
                                mCurrentPrintJobIndex + " 页打印作业数据大小为:" +
                                printDataIn.length() + " " + "printDataIn" + ".length()" + ">(10240*5), "
                                + "大于5K");

                int packageResultSum = 0;
                // Handles length / 51200 full chunks. For example, 120000 chars gives 2 chunks, 0
                // to 51200 and 51200 to 102400, and the remaining 17600 chars are sent after the
                // loop.
                for (int index = 0; index < printDataIn.length() / (10240 * 5); index++) {
                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                    + "取消打印作业(true->已取消打印作业,false->未取消打印作业):"
                                    + CommonVariables.gCancelPrintJob);
                    // Cancel is checked only before each full chunk. On cancel the library is
                    // reset and -2 returned; no check precedes the remainder chunk.
                    if (CommonVariables.gCancelPrintJob) {
                        PrintLogCat.printLogCat(
                                CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                        "取消打印作业" + "已被触发");
                        mLoadPrintLLD.resetPrintLLD();
                        return -2;
                    } else {
                        PrintLogCat.printLogCat(
                                CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                        "取消打印作业" + "未被触发");
                    }
                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前第 " +
                                    (index + 1) + " 个数据包" + "，为最后一个数据包");
                    // The substring end is exclusive, so each chunk is exactly 51200 chars and
                    // chunks never overlap.
                    printDataTemp = printDataIn.substring((index * (10240 * 5)), ((index + 1) *
                            (10240 * 5))).toCharArray();
                    printDataSize = printDataTemp.length;
                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                    + "Call PrintLLD" + " " + "combinationPackage()，"
                                    + " 调用PrintLLD底层进行打印数据组包处理 " + "组包大小为(printDataSize):" +
                                    printDataSize + " " + "Begin");
                    // Every chunk call passes the total length as the fourth argument, and each
                    // result is added to packageResultSum, so the return value is the sum over all
                    // chunks.
                    int PackageResult = mLoadPrintLLD.combinationPackage(printDataTemp, printDataSize,
                            printDataSize, printDataIn.length());
                    packageResultSum += PackageResult;

                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                    + "Call PrintLLD" + " " + "combinationPackage()，"
                                    + " 调用PrintLLD底层进行打印数据组包处理 " + "组包结果为(PackageResult):"
                                    + packageResultSum + " " + "Exit");
                }
                // A remainder exists unless the length is an exact multiple of 51200; for example,
                // 102400 chars ends after two full chunks with no extra call.
                if (printDataIn.length() % (10240 * 5) != 0) {
                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前第 "
                                    + ((printDataIn.length() / (10240 * 5)) + 1) + " 个数据包" + ", 为最后一个数据包");
                    // Starts at (length / 51200) * 51200, the end of the last full chunk, and runs
                    // to the end of the string; for 120000 chars that is 102400 to 120000.
                    printDataTemp = printDataIn
                            .substring((printDataIn.length() / (10240 * 5)) *
                                            (10240 * 5),
                                    printDataIn.length()).toCharArray();
                    printDataSize = printDataTemp.length;
                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                    + "Call PrintLLD" + " " + "combinationPackage()，"
                                    + " 调用PrintLLD底层进行打印数据组包处理 " + "组包大小为(printDataSize):" +
                                    printDataSize + " " + "Begin");
                    int PackageResult = mLoadPrintLLD.combinationPackage(printDataTemp, printDataSize,
                            printDataSize, printDataIn.length());
                    packageResultSum += PackageResult;
                    PrintLogCat.printLogCat(
                            CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                    + "Call PrintLLD" + " " + "combinationPackage()，"
                                    + " 调用PrintLLD底层进行打印数据组包处理 " + "组包结果为(PackageResult):"
                                    + packageResultSum + " " + "Exit");
                }
                int PackageResult = packageResultSum;

                PrintLogCat.printLogCat(
                        CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "Call PrintLLD" + " " + "combinationPackage()，"
                                + " 调用PrintLLD底层进行打印数据组包处理 " + "组包结果为(PackageResult):"
                                + PackageResult + " " + "Exit");
                return PackageResult;
            }
        } catch (Exception e) {
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "Exit...");
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Writes an entry and an exit log line and does nothing else with currentPageIndex.
     */
    private void updateView(final int currentPageIndex) {
        try {
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常" + ")"
                            + "Enter...");
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常" + ")"
                            + "Exit...");
            return;
        } catch (Exception e) {
            PrintLogCat.printLogCat(
                    CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)" + "Exit...");
            e.printStackTrace();
        }
        return;
    }
}
