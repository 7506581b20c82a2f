/*
 * Bound service that runs one IPSProcess job for a document on the shared render executor, writing
 * into the folder from RenderTempFile.getDomSdkAllFolder and reporting a path made of the input
 * name plus ".pdf". startRender resets counters on the caller's thread, then builds IPSSettings
 * and starts the job on the executor with the binder as callback handler. processCallback turns
 * job events into IRender progress, end and error calls. The callback is read from a service
 * field, so setCallback has to run before events arrive for a client to hear them. stopRender and
 * binderDied both cancel the current job.
 */
package com.qualcomm.directoffice.render.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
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
import java.io.File
import lanviRex.TAG
import log.PrintLogCat
import utils.ExecutorsUtils

class OfficeToPdfService : Service() {

    /**
     * Kept on the Service, not the binder, so every binder from onBind reads and replaces the same
     * callback.
     */
    private var mIRender: IRender? = null

    override fun onBind(intent: Intent?): OfficeToPdfServiceSub {
        return OfficeToPdfServiceSub()
    }

    inner class OfficeToPdfServiceSub : IRenderService.Stub(), IBinder.DeathRecipient,
        ICallbackHandler {
        private var mIpsProcess: IPSProcess? = null
        private var mIpsNumOfPages = 0
        private var mIpsSettings: IPSSettings? = null
        /**
         * Null until the current job ends. It is true once renderEnd or renderError was delivered
         * and false if that delivery threw. Type 7 reports only while it is not true.
         */
        private var mDocumentCallDone: Boolean? = null
        private var mPdfFilePath = ""
        override fun startRender(path: String?) {
            // A null or empty path returns without any callback.
            if (path.isNullOrEmpty()) {
                return
            }
            // For /sdcard/a/report.docx this is report.docx, so the reported path becomes the all
            // folder plus report.docx.pdf.
            val originalFileName = File(path).name
            val isExcel = FileTypeCheckUtil.isExcel(path)
            mIpsNumOfPages = 0
            mDocumentCallDone = null
            ExecutorsUtils.getInstance().getExecutorService("RENDER_EXECUTORS")
                .execute {
                    try {
                        mIpsSettings = IPSSettings()
                        mIpsSettings?.inputFilePath = path
                        mIpsSettings?.useDraftMode = false
                        mIpsSettings?.resourcesDirectory = Utils.getApp().filesDir.absolutePath + "/do"
                        mIpsSettings?.memoryAllocation = 512
                        if (isExcel) {
                            mIpsSettings?.selectAllSheets = true
                        }
                        mIpsSettings?.pageRange = ""
                        mIpsSettings?.thumbnails = false
                        mIpsSettings?.outputFileFormat = 2
                        mIpsSettings?.resolution = 600
                        mPdfFilePath =
                            RenderTempFile.getDomSdkAllFolder() + File.separator + originalFileName + ".pdf"
                        mIpsSettings?.outputFileDirectory = RenderTempFile.getDomSdkAllFolder()
                        mIpsSettings?.colorMode = 1
                        mIpsProcess = IPSProcess(RenderTempFile.getDomSdkFolder())
                        mIpsProcess?.settings = mIpsSettings
                        mIpsProcess?.setCallbackHandler(this@OfficeToPdfServiceSub)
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

        override fun stopRender() {
            try {
                mIpsProcess?.cancelJob()
            } catch (e: Exception) {
                PtLogUtils.i(TAG, "stopRender: catch = ${e.message}")
            }
        }

        override fun setCallback(callback: IRender?) {
            mIRender = callback
        }

        override fun binderDied() {
            mIpsProcess?.cancelJob()
        }

        override fun processCallback(cbd: CallbackDescriptor?) {
            if (cbd == null) {
                PrintLogCat.w(TAG, "[DOMSDK] Unexpected: null callback event.")
                return
            }
            PrintLogCat.w(TAG, "processCallback [DOMSDK] cbd.type = " + cbd.type + " ")
            when (cbd.type) {
                // Types 1 and 4 reset the counter, while 2 and 5 add one and report it, with
                // scanDone false for 2 and true for 5. After a 4, three 5s give
                // renderProgress(true, 1), (true, 2) and (true, 3).
                1 -> mIpsNumOfPages = 0
                2 -> {
                    mIpsNumOfPages += 1
                    mIRender?.renderProgress(false, mIpsNumOfPages)
                }
                4 -> mIpsNumOfPages = 0
                5 -> {
                    mIpsNumOfPages += 1
                    mIRender?.renderProgress(true, mIpsNumOfPages)
                }
                // document finished
                6 -> try {
                    // Set before sending so that a type 7 after the end is dropped. If sending
                    // fails it goes back to false, and a later 7 can still report.
                    mDocumentCallDone = true
                    mIRender?.renderEnd(mPdfFilePath)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    mDocumentCallDone = false
                }
                // fatal error, reported only once
                7 -> if (mDocumentCallDone != true) {
                    try {
                        PrintLogCat.w(
                            TAG,
                            "[DOMSDK] cbd.type CALLBACK_FATAL_ERROR " + " mRenderFinish = " + mDocumentCallDone
                        )
                        mIRender?.renderError()
                        mDocumentCallDone = true
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                        mDocumentCallDone = false
                    }
                }
                else -> {}
            }
        }
    }
}
