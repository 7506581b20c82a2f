/*
 * Converts an office document to PDF through a bound OfficeToPdfService, then hands the PDF to
 * FileRender. startRender first works out a cached PDF path for the source file. If that PDF
 * already exists, it is rendered at once and no service is bound. Otherwise the service is bound,
 * and onServiceConnected registers the iRender callback and asks the service to convert the file.
 * The service reports progress, completion or failure through iRender: completion copies its
 * output to the cached path and starts FileRender, and both completion and failure unbind.
 */
package com.qualcomm.directoffice.render.render

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.render.IRender
import com.zaltalor.render.IRenderService
import com.qualcomm.directoffice.render.FileRender
import com.qualcomm.directoffice.render.IRenderDelegate
import com.qualcomm.directoffice.render.ParseErrorEnum
import com.qualcomm.directoffice.render.file.RenderToOfficeFile
import com.qualcomm.directoffice.render.service.OfficeToPdfService
import fileUtils.FileUtil
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import lanviRex.TAG

class OfficeToPdfRender(
    val filePath: String,
    val context: Context,
    override val delegate: IRenderDelegate?,
    override val cancel: AtomicBoolean?
) : IOfficeRender {

    /**
     * Set on connection and cleared on unbind or disconnect.
     */
    private var iRenderService: IRenderService? = null

    private val mOfficeFile: RenderToOfficeFile by lazy {
        RenderToOfficeFile()
    }

    private val mLock = ReentrantLock()//lock锁
    private val mLockCondition = mLock.newCondition()

    private val renderServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            PtLogUtils.i(TAG, "renderServiceConnection onServiceConnected, iRenderService:$iRenderService")
            // After a disconnect this is null, so a reconnect registers the callback and starts
            // conversion again.
            if (iRenderService == null) {
                iRenderService = IRenderService.Stub.asInterface(service)
                try {
                    PtLogUtils.i(TAG, "renderServiceConnection onServiceConnected, startRender")
                    // The callback is registered before conversion starts, so the service has
                    // somewhere to report.
                    iRenderService?.setCallback(iRender)
                    iRenderService?.startRender(filePath)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            PtLogUtils.i(TAG, "renderServiceConnection onServiceDisconnected")
            // A service dropped while still bound (not by unbindRenderService) is reported as an
            // unsupported office file.
            if (mServiceBound) delegate?.renderDidError(ParseErrorEnum.OFFICE_UN_SUPPORTED)
            iRenderService = null
        }
    }

    /**
     * Cached PDF target, set in startRender and read by the iRender callbacks.
     */
    private var mSavePdfFile: File? = null

    /**
     * True from bindService until the first unbindRenderService; it tells onServiceDisconnected
     * whether the drop was unexpected.
     */
    private var mServiceBound = false

    /**
     * Synchronized and guarded by the flag, so renderEnd, renderError and stopRender may each call
     * it but only the first call unbinds.
     */
    @Synchronized
    private fun unbindRenderService() {
        if (mServiceBound) {
            mServiceBound = false
            iRenderService = null
            try {
                context.unbindService(renderServiceConnection)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    private val iRender = object: IRender.Stub() {
        override fun renderEnd(path: String) {
            // Copies the service's output into the cached PDF path before FileRender opens that
            // path.
            FileUtil.saveFileByPath(FileInputStream(path), mSavePdfFile?.path)
            FileRender.instance.startRendering(delegate, mSavePdfFile?.path)

            runOnIoThread {
                // Cache housekeeping runs on an IO thread instead of the callback thread.
                mOfficeFile.checkOfficeDirectoryCache()
            }
            unbindRenderService()
        }

        override fun renderProgress(scanDone: Boolean, pageIndex: Int) {
            // Forwarded with a null path and a false flag; scanDone and pageIndex pass through
            // unchanged.
            delegate?.renderDidEndForPDF(null, false, scanDone, pageIndex)
        }

        override fun renderDidFinishPage(pageIndex: Int, path: String, isPreview: Boolean) {

        }

        override fun renderError() {
            delegate?.renderDidError(ParseErrorEnum.OFFICE_UN_SUPPORTED)
            unbindRenderService()
        }
    }

    override fun startRender() {
        val file = File(filePath)
        PtLogUtils.i(TAG, "starRender, path=> $filePath")
        // A missing source is reported before any cache path or service work.
        if (file.exists().not()) {
            PtLogUtils.i(TAG, "starRender, file not exists")
            delegate?.renderDidError(ParseErrorEnum.PDF_FILE_NOT_EXIST)
            return
        }

        mLock.withLock {
            // The name is the RenderToOfficeFile key for the source file plus .pdf, placed in that
            // helper's cache directory.
            mSavePdfFile = File("${mOfficeFile.createFileDirectory()}${mOfficeFile.getFileEncryptKey(file, ".pdf")}")
            mLockCondition.signalAll()
        }

        PtLogUtils.i(TAG, "starRender, file:${mSavePdfFile?.path}")
        // An earlier conversion of the same file is reused, and the service is skipped entirely.
        if (mSavePdfFile?.exists() == true) {
            //已经存在PDF文件，则进行PDF文件解析
            PtLogUtils.w(TAG, "存在历史文件,使用PDF解析方式")
            try {
                FileRender.instance.startRendering(delegate, mSavePdfFile?.path ?: null)
            } catch (e: Exception) {
                // Exceptions thrown straight out of FileRender are reported as OTHER.
                delegate?.renderDidError(ParseErrorEnum.OTHER)
                e.printStackTrace()
            }
            return
        }

        PtLogUtils.i(TAG, "starRender, 不存在历史文件，iRenderService:$iRenderService")
        PtLogUtils.w(TAG, "启用服务解析")
        val intent = Intent(context, OfficeToPdfService::class.java)
        context.bindService(intent, renderServiceConnection, Context.BIND_AUTO_CREATE)
        // Marks the binding so a later stopRender or service callback unbinds it.
        mServiceBound = true
    }

    override fun stopRender() {
        try {
            // Asks a connected service to stop; if none is connected yet, only the unbind happens.
            iRenderService?.stopRender()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        unbindRenderService()
    }
}
