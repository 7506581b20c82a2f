/*
 * Bound service that renders a document to PNG pages through IPSProcess in two phases: a preview
 * pass at resolution 300 into the preview cache folder, then a print pass at 600 into the print
 * cache folder. Each page image is renamed to <md5>_page_<n>.png and reported by
 * renderDidFinishPage, with isPreview true only in the first phase. The first type-6 event marks
 * the preview done, reports renderEnd with the document path and queues the print pass; every
 * later type-6 reports renderEnd(""). mIsStop, set by stopRender or client death, is checked
 * before each stage.
 */
package com.qualcomm.directoffice.render.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.render.IRender
import com.zaltalor.render.IRenderService
import com.qualcomm.OfficeRenderer.ips.IPSProcess
import com.qualcomm.OfficeRenderer.sdkapi.CallbackDescriptor
import com.qualcomm.OfficeRenderer.sdkapi.ICallbackHandler
import com.qualcomm.OfficeRenderer.sdkapi.IPSSettings
import com.qualcomm.directoffice.render.file.FileTypeCheckUtil
import com.qualcomm.directoffice.render.file.RenderTempFile
import fileUtils.FileUtil
import java.io.File
import lanviRex.TAG
import utils.ExecutorsUtils

class OfficeToPictureService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return RenderServiceSub()
    }

    inner class RenderServiceSub : IRenderService.Stub(), IBinder.DeathRecipient,
        ICallbackHandler {
        private var mIpsSettings: IPSSettings? = null
        private var mIpsProcess: IPSProcess? = null
        private var mIRender: IRender? = null
        /**
         * Counts preview pages written and is the 0-based index of the next one. After preview it
         * is the page count the print loop walks, except for Excel, where it is reset and recounts
         * print pages.
         */
        private var mIpsNumOfPages = 0
        /**
         * -1 when no single-page print job is running; otherwise it is the 0-based page last
         * passed to startPrintRender, used to name and index non-Excel print pages.
         */
        private var mCurrentPage = -1

        private var mOfficeFilePath = ""
        private var mIsExcel = false
        @Volatile
        private var mIsStop = false
        @Volatile
        private var mIsFinishPreview = false
        /**
         * Hashed from the path of the current file each time a startRender job runs.
         */
        private var mFileMd5String = ""
        private val mWorkPath by lazy { RenderTempFile.getDomSdkFolder() }
        private val mPreviewPath by lazy { RenderTempFile.getPreviewCacheFolder() }
        private val mPrintPath by lazy { RenderTempFile.getPrintCacheFolder() }
        override fun startRender(path: String) {
            // The path is recorded at once and sent back by renderEnd when the preview pass ends.
            mOfficeFilePath = path
            mIsStop = false
            ExecutorsUtils.getInstance().getExecutorService("RENDER_EXECUTORS").execute {
                    // Other state is reset on the executor thread, when the job actually runs;
                    // the stop flag is cleared when startRender is called.
                    mIpsNumOfPages = 0
                    mCurrentPage = -1
                    mIsFinishPreview = false
                    if (mIsStop) {
                        return@execute
                    }
                    // Digest of the file at path; it prefixes every PNG name in both cache
                    // folders.
                    mFileMd5String = EncryptUtils.encryptMD5File2String(path)
                    mIsExcel = FileTypeCheckUtil.isExcel(path)
                    try {
                        mIpsSettings = IPSSettings()
                        mIpsSettings?.let {
                            it.inputFilePath = path
                            it.useDraftMode = false
                            it.resourcesDirectory = Utils.getApp().filesDir.absolutePath + "/do"
                            it.memoryAllocation = 512
                            it.doScanMode = 1
                            it.outputFileFormat = 0
                            if (mIsExcel) {
                                it.selectAllSheets = true
                                it.thumbnails = false
                            }
                            it.resolution = 300
                            it.outputFileDirectory = mPreviewPath
                            it.colorMode = 1
                        }

                        // A new process is made per start, and startPrintRender later reruns this
                        // same process with its settings.
                        mIpsProcess = IPSProcess(mWorkPath)
                        mIpsProcess?.settings = mIpsSettings
                        mIpsProcess?.setCallbackHandler(this@RenderServiceSub)
                        mIpsProcess?.startJob()
                    } catch (e: Exception) {
                        try {
                            mIRender?.renderError()
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                        e.printStackTrace()
                    }
                }
        }

        /**
         * The flag goes first so that page events and queued print work that check it stop, even
         * if no process exists yet.
         */
        override fun stopRender() {
            mIsStop = true
            mIpsProcess?.cancelJob()
        }

        /**
         * Reads back the settings of the preview job and changes only page range, output folder
         * and resolution before starting another job on the same process. A negative index selects
         * an empty range and leaves mCurrentPage as is. Index 2 sets mCurrentPage to 2 and
         * pageRange to "3", since the range is 1-based.
         */
        private fun startPrintRender(startPageIndex: Int) {
            mIpsSettings = mIpsProcess?.settings
            if (startPageIndex < 0) {
                mIpsSettings?.pageRange = ""
            } else {
                mCurrentPage = startPageIndex
                mIpsSettings?.pageRange = "${startPageIndex + 1}"
            }
            mIpsSettings?.outputFileDirectory = mPrintPath
            mIpsSettings?.resolution = 600
            mIpsProcess?.startJob()
        }

        override fun setCallback(callback: IRender) {
            mIRender = callback
            try {
                // Linking makes binderDied run if the client's process dies; a RemoteException
                // here is only logged.
                callback.asBinder().linkToDeath(this, 0)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        override fun binderDied() {
            mIsStop = true
            mIpsProcess?.cancelJob()
        }

        override fun processCallback(cbd: CallbackDescriptor?) {
            if (cbd != null) {
                PtLogUtils.i(TAG, "processCallback  index = $mIpsNumOfPages cbd.type = ${cbd.type}")
                when (cbd.type) {
                    // a page image was written
                    5 -> if (mIsStop) {
                        mIpsProcess?.cancelJob()
                    } else {
                        if (mIRender != null) {
                            try {
                                val srcFile = File(cbd.outputFileName)
                                if(mIsFinishPreview){//Start printing
                                    // Excel print pages are named by the counter, which the
                                    // preview's type-6 event reset, so the third sheet page
                                    // becomes _page_3.png with index 2.
                                    if (mIsExcel) {
                                        val outputFile = File(
                                            mPrintPath
                                                    + File.separator + mFileMd5String
                                                    + "_page_${mIpsNumOfPages + 1}.png"
                                        )
                                        // The rename result is only logged; the destination path
                                        // is reported either way.
                                        PtLogUtils.w(TAG, outputFile.path + "---" + srcFile.renameTo(outputFile))
                                        mIRender?.renderDidFinishPage(mIpsNumOfPages, outputFile.path, false)
                                    } else {
                                        // Other print pages take the number of the single page
                                        // requested, so startPrintRender(4) yields _page_5.png
                                        // reported as index 4.
                                        val outputFile = File(
                                            mPrintPath
                                                    + File.separator + mFileMd5String
                                                    + "_page_${(if (mCurrentPage < 0) mIpsNumOfPages else mCurrentPage) + 1}.png"
                                        )
                                        PtLogUtils.w(TAG, outputFile.path + "---" + srcFile.renameTo(outputFile))
                                        mIRender?.renderDidFinishPage((if (mCurrentPage < 0) mIpsNumOfPages else mCurrentPage), outputFile.path, false)
                                    }
                                }else{//preview
                                    // During preview mCurrentPage is still -1 from the job reset,
                                    // so name and index both follow the counter.
                                    val outputFile = File(
                                        mPreviewPath
                                                + File.separator + mFileMd5String
                                                + "_page_${mIpsNumOfPages + 1}.png"
                                    )
                                    PtLogUtils.w(TAG, outputFile.path + "---" + srcFile.renameTo(outputFile))
                                    mIRender?.renderDidFinishPage(
                                        (if (mCurrentPage < 0) mIpsNumOfPages else mCurrentPage),
                                        outputFile.path,
                                        true
                                    )
                                }
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            }
                        }

                        // Non-Excel print pages leave the counter alone, since the print loop
                        // below uses it as the fixed page count.
                        if (!mIsFinishPreview || mIsExcel) mIpsNumOfPages++
                    }
                    // document finished
                    6 -> {
                        if (mIsExcel) {
                            mIpsNumOfPages = 0
                        }
                        // After the preview pass each type-6 only reports renderEnd(""), which
                        // OfficeToPictureRender turns into renderDidSuccessCompleted(false).
                        if (mIsFinishPreview) {
                            try {
                                mIRender?.renderEnd("")
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            }
                            return
                        }
                        // Set before the print pass is queued, so the page events that follow are
                        // handled as print pages.
                        mIsFinishPreview = true
                        try {
                            mIRender?.renderEnd(mOfficeFilePath)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                        // The print pass runs on the executor, not inside this engine callback.
                        ExecutorsUtils.getInstance().getExecutorService("RENDER_EXECUTORS")
                            .execute {
                                if (mIsStop) {
                                    return@execute
                                }
                                if (mIsExcel) {
                                    startPrintRender(-1)
                                } else {
                                    // repeat passes until every page exists in the print folder, rendering stops
                                    // or a pass adds no page
                                    var existedDuplicateNumber: Int
                                    // Starting at -1 means the first pass never matches. With 5
                                    // pages and 3 already printed, a pass starts 2 jobs. The next
                                    // pass ends the loop if it finds 5 files and breaks if it
                                    // finds 3 again.
                                    var lastExistedNumber = -1
                                    do {
                                        existedDuplicateNumber = 0
                                        var i = 0
                                        while (i < mIpsNumOfPages && !mIsStop) {
                                            val needPrintFileName = mPrintPath +
                                                    File.separator + mFileMd5String +
                                                    "_page_${i + 1}.png"
                                            if (FileUtil.checkFileExist(needPrintFileName)) {
                                                existedDuplicateNumber++
                                            } else {
                                                startPrintRender(i)
                                            }
                                            i++
                                        }
                                        if (existedDuplicateNumber == lastExistedNumber) {
                                            break
                                        }
                                        lastExistedNumber = existedDuplicateNumber
                                    } while (!mIsStop && existedDuplicateNumber < mIpsNumOfPages)
                                }
                            }
                    }
                    // fatal error
                    7 -> if (!mIsStop) {
                        // Each type-7 event reports renderError while not stopped; unlike the PDF
                        // service there is no once-only guard.
                        try {
                            mIRender?.renderError()
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
