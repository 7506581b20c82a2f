/*
 * Downloads a remote file through a bound PrintFileDownloadService, then passes the downloaded
 * file on to rendering. startParse only binds the service. Once it connects, this parser registers
 * itself as the download callback and starts the download to a local path derived from
 * httpFileBean. onDownloadStatus then either reports success and starts FileRender on that path,
 * or reports a network error. stopParse unbinds, guided by two flags: one for a bind that was
 * requested and one for a connection that was made.
 */
package com.qualcomm.directoffice.render.parser

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.zaltalor.baselib.utils.PtLogUtils
import com.qualcomm.directoffice.render.FileRender
import com.qualcomm.directoffice.render.IRenderDelegate
import com.qualcomm.directoffice.render.ParseErrorEnum
import com.qualcomm.directoffice.render.file.HttpFileBean
import com.qualcomm.directoffice.render.file.RenderHttpFile
import com.qualcomm.directoffice.render.service.PrintFileDownloadService
import java.util.concurrent.atomic.AtomicBoolean
import lanviRex.TAG

class HttpFileParser(
    override val delegate: IRenderDelegate?,
    override val cancel: AtomicBoolean?,
    val httpFileBean: HttpFileBean?,
    val context: Context
) : IParser, PrintFileDownloadService.DownloadCallback {

    /**
     * Non-null only between onServiceConnected and onServiceDisconnected.
     */
    private var mDownloadService: PrintFileDownloadService? = null
    private var mIsBound = false
    private var mBindRequested = false
    private val mRenderFile by lazy {
        RenderHttpFile()
    }

    private val downloadServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // With a null httpFileBean the service still stays bound but no download starts and no
            // callback is registered; stopParse can still unbind because mBindRequested is true.
            if (httpFileBean != null) {
                mDownloadService = (service as PrintFileDownloadService.DownloadBinder).service
                mIsBound = true
                mDownloadService?.setDownloadCallback(this@HttpFileParser)
                // The local target path comes from RenderHttpFile for this bean, and a null url is
                // sent as an empty string.
                val filePath = mRenderFile.getHttpFilePath(httpFileBean)
                mDownloadService?.startDownload(
                    filePath, httpFileBean.url ?: ""
                )
            }
        }

        // Android calls this only when the service connection is lost unexpectedly, not after
        // unbindService, so stopParse clears the flags itself.
        override fun onServiceDisconnected(name: ComponentName?) {
            mIsBound = false
            mDownloadService = null
        }
    }

    override fun startParse() {
        val intent = Intent(context, PrintFileDownloadService::class.java)
        // When bindService returns false, onServiceConnected never runs and stopParse has nothing
        // to unbind.
        mBindRequested = context.bindService(intent, downloadServiceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun stopParse() {
        // mBindRequested is true once bindService succeeds, and mIsBound once onServiceConnected
        // runs. Both are cleared in finally, so repeated calls never unbind twice.
        if (mIsBound || mBindRequested) {
            try {
                context.unbindService(downloadServiceConnection)
            } catch (e: Exception) {
                PtLogUtils.i(
                    "HttpFileParse",
                    "stopParse: httpFileParse 异常了，" + e.message,
                    true
                )
            }finally {
                mIsBound = false
                mBindRequested = false
            }
        }
    }

    override fun onDownloadStatus(status: Int, downloadFilePath: String) {
        PtLogUtils.i(TAG, "onDownloadStatus: status = $status    path = $downloadFilePath")
        // Status 0 is success: the delegate hears of the download first, then rendering of that
        // path starts with the same delegate. Status 4 maps to the not-linked network error, and
        // any other status maps to the generic network error.
        if (status == 0) {
            delegate?.downloadSuccess(downloadFilePath)
            FileRender.instance.startRendering(delegate, downloadFilePath)
        } else {
            val errorType = if (status == 4) {
                ParseErrorEnum.HTTP_NOT_LINK_NETWORK_ERROR
            } else {
                ParseErrorEnum.HTTP_NETWORK_ERROR
            }
            delegate?.renderDidError(errorType)
        }
    }

    override fun onDownloadProgress(progress: Int) {
        PtLogUtils.i(TAG, "onDownloadProgress: progress = $progress")
    }
}
