/*
 * Holds the state of one rendering job: the input stream that supplies document bytes, page range
 * and counters, the output file path or copied data for each page, and the last error. Producers
 * record each finished page through incrementPageCount or setOutputBuffer. Each of these bumps
 * pageCount and appends to its list, so page N sits at index N-1. handleJNICallback relies on that
 * indexing to attach the latest page's file or data. Both it and setIPSError forward a
 * CallbackDescriptor to the owning IPSProcess's handler when one is set, and reset clears the
 * per-job fields between jobs.
 */
package com.qualcomm.OfficeRenderer.ips;

import android.util.Log;

import com.qualcomm.OfficeRenderer.sdkapi.CallbackDescriptor;
import com.qualcomm.OfficeRenderer.sdkapi.IInputStream;

import java.util.ArrayList;
import java.util.Arrays;

public class IPSProcessState {

    private static final String TAG = "IPSProcessState";
    // object to do state management
    public IInputStream      inputStream;
    public int                pageStart,pageEnd, totalPageNumber, pageCount, previousPageCount;
    public boolean            jobCancel;
    public boolean            enableExcelAllSheets;
    public String             outputFilePath;
    public String             doResourceDirectory;
    public String             pdlOutputFileName;
    public String             pdlOutputFilePath;
    public String            sheetName;
    public IPSRunMode        ipsRunMode;
    public ArrayList<String> outputFiles = null;
    public ArrayList<byte[]> outputBuffers = null;

    //Error information
    public int                returnedIPSStatus = -1;
    public String             errorMessage = null;
    public String             amplifyingMessage = null;
    private IPSProcess        mIPSProcess=null;

    public IPSProcessState(final IPSProcess ipsProc)
    {
        mIPSProcess = ipsProc;

        // Every checked field is still null at this point, so each default below is always
        // applied.
        if (this.ipsRunMode == null)
            this.ipsRunMode = new IPSRunMode();

        if (outputFiles == null)
            outputFiles = new ArrayList<String>();

        if (outputBuffers == null) {
            outputBuffers = new ArrayList<byte[]>();
        }

        if(this.doResourceDirectory == null || this.doResourceDirectory.isEmpty())
            this.doResourceDirectory = "/System/disk/do";

        if (this.pdlOutputFilePath == null)
            this.pdlOutputFilePath = "/System/disk";

        if (this.pdlOutputFileName == null)
            this.pdlOutputFileName = "temp.pdf";
    }

    public int getRunMode() {
        return ipsRunMode.get();
    }

    public void setRunMode(int runMode) {
        ipsRunMode.set(runMode);
    }

    /**
     * Prepares the state for a new job, with pageStart 0 and pageEnd -1 as the reset range. The
     * lists are cleared in place rather than replaced. Error fields, inputStream and
     * previousPageCount are left as they are.
     */
    public void reset() {
        sheetName = "";
        outputFilePath = "";
        pageCount = 0;
        totalPageNumber = 0;
        pageStart = 0;
        pageEnd   = -1;
        jobCancel = false;
        enableExcelAllSheets = true;

        if (outputFiles != null) {
            outputFiles.clear();
        }

        if (outputBuffers != null) {
            outputBuffers.clear();
        }

        this.ipsRunMode.set(0);
    }
    /**
     * Records a finished page written to outputFilePath. The path is appended even when it is
     * null, so outputFiles stays aligned with pageCount for the lookup in handleJNICallback.
     */
    protected void incrementPageCount() {
        pageCount++;
        outputFiles.add(outputFilePath);

        String path = (outputFilePath == null) ? "<unknown>" : outputFilePath;
        Log.d(TAG, "Done printing page " + pageCount +
                " to " + path);
    }

    /**
     * Fills buffer from inputStream, asking for at most buffer.length bytes, and returns whatever
     * read reports. inputStream must be set before the first call.
     */
    protected int getInputBuffer(byte[] buffer) {
        return inputStream.read(buffer, buffer.length);
    }

    protected void setOutputBuffer(byte[] buffer) {
        pageCount++;
        // The buffer is copied, so the caller may reuse its array for the next page without
        // changing pages already stored.
        outputBuffers.add(Arrays.copyOf(buffer, buffer.length));

        Log.d(TAG, "Done printing page " + pageCount);
    }

    /**
     * Stores the error, then logs it with placeholders for null messages.
     */
    protected void setIPSError(int errorNumber, String errorMsg, String amplifyingMsg) {
        returnedIPSStatus = errorNumber;
        errorMessage = errorMsg;
        amplifyingMessage = amplifyingMsg;

        Log.d(TAG, "setIPSError: " + errorNumber + "; \"" +
                ((errorMsg ==null) ? "<null>" : errorMsg) + "(" +
                ((amplifyingMsg ==null) ? "<no additional>" : amplifyingMsg) + ")\"");

        // Report the error to the callback handler right away
        if ((mIPSProcess != null) &&(mIPSProcess.mCBHandler != null)) {
            CallbackDescriptor cbd = new CallbackDescriptor();
            cbd.errorNumber = errorNumber;
            // For example, errorMsg "Bad file" with amplifyingMsg "page 2" gives "Bad file (page
            // 2)". With no amplifying message, only errorMsg is sent.
            cbd.errorString = errorMsg + ((amplifyingMessage != null) ?
                    (" (" + amplifyingMessage + ")") : "");
            cbd.type = 7;

            mIPSProcess.mCBHandler.processCallback(cbd);
        }
    }

    /**
     * Builds a descriptor from the arguments and passes it to the process's handler. When no
     * handler is set, it logs a warning instead and the callback is dropped.
     */
    protected void handleJNICallback(
        int type,
        int errorNumber,
        String errorString,
        String outputFileName,
        int pageNumber,
        String sheetName,
        String details1,
        String details2) {

        CallbackDescriptor cbd = new CallbackDescriptor();
        cbd.type = type;
        cbd.errorNumber = errorNumber;
        cbd.errorString = errorString;

        // Page-success callbacks without a file name get the latest output file or buffer attached
        if ((type == 5 || type == 2) && (outputFileName == null))
        {
            // Stored file paths take priority over stored buffers. For example, with pageCount 3
            // and three recorded files, index 2 (the third page's path) is attached.
            if ((! outputFiles.isEmpty()) && (outputFiles.size() >= pageCount)) {
                outputFileName = outputFiles.get(pageCount - 1);
            } else if ((! outputBuffers.isEmpty()) && (outputBuffers.size() >= pageCount)) {
                byte[] output = outputBuffers.get(pageCount - 1);
                Log.d(TAG, " Assign cbd.outputBuffer for page: " + (pageCount - 1));
                // Buffer output goes into pageData, while outputFileName stays null.
                cbd.pageData = output;
            }
        }

        cbd.outputFileName = outputFileName;
        cbd.pageNumber = pageNumber;
        cbd.sheetName = sheetName;
        cbd.details1 = details1;
        cbd.details2 = details2;


        if ((mIPSProcess != null) &&(mIPSProcess.mCBHandler != null)) {
            mIPSProcess.mCBHandler.processCallback(cbd);
        }
        else {
            Log.w(TAG, "handleJNICallback called with no handler in place: " + cbd.toString() );
        }

    }

};
