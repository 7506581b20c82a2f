/*
 * Binds to OfficeToPictureService and, once connected, passes it a callback stub and the file
 * path, then forwards page, completion and error reports to the delegate. startRender issues the
 * bind and sets the bound flag, and stopRender asks the service to cancel and then unbinds. An
 * error from the service unbinds before the delegate hears of it. The service reference exists
 * only between connection and release.
 */
package com.qualcomm.directoffice.render.render

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.zaltalor.render.IRender
import com.zaltalor.render.IRenderService
import com.qualcomm.directoffice.render.IRenderDelegate
import com.qualcomm.directoffice.render.ParseErrorEnum
import com.qualcomm.directoffice.render.service.OfficeToPictureService
import java.util.concurrent.atomic.AtomicBoolean

class OfficeToPictureRender(
    val filePath: String,
    val context: Context,
    override val delegate: IRenderDelegate?,
    override val cancel: AtomicBoolean?
) : IOfficeRender {

    /**
     * Null until connected, so stopRender before that only releases the binding.
     */
    private var iRenderService: IRenderService? = null

    /**
     * compareAndSet on this flag makes releaseBinding unbind at most once, even when stopRender
     * and renderError both call it.
     */
    private val bound = AtomicBoolean(false)

    private fun releaseBinding() {
        if (bound.compareAndSet(true, false)) {
            iRenderService = null
            try {
                context.unbindService(renderServiceConnection)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    override fun startRender() {
        val intent = Intent(context, OfficeToPictureService::class.java)
        context.bindService(intent, renderServiceConnection, Context.BIND_AUTO_CREATE)
        bound.set(true)
    }

    override fun stopRender() {
        try {
            iRenderService?.stopRender()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        releaseBinding()
    }


    private val renderServiceConnection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Only the first connection starts a render. setCallback goes before startRender so
            // the service already holds the callback when events begin.
            if (iRenderService == null) {
                iRenderService = IRenderService.Stub.asInterface(service)
                try {
                    iRenderService?.setCallback(iRender)
                    iRenderService?.startRender(filePath)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // A disconnect while still bound (not by releaseBinding) is reported to the delegate as
            // OFFICE_UN_SUPPORTED.
            if (bound.get()) delegate?.renderDidError(ParseErrorEnum.OFFICE_UN_SUPPORTED)
        }
    }

    private val iRender: IRender = object : IRender.Stub() {
        override fun renderProgress(scanDone: Boolean, pageIndex: Int) {}

        override fun renderDidFinishPage(pageIndex: Int, path: String, isPreview: Boolean) {
            delegate?.renderDidFinishPage(pageIndex, path, null, isPreview)
        }

        override fun renderEnd(path: String?) {
            // Success is reported only for a non-empty path, so renderEnd("") gives
            // renderDidSuccessCompleted(false).
            delegate?.renderDidSuccessCompleted(!path.isNullOrEmpty())
        }

        override fun renderError() {
            // Unbinding first clears bound, so a later disconnect is not reported as a second
            // error.
            releaseBinding()
            delegate?.renderDidError(ParseErrorEnum.OFFICE_UN_SUPPORTED)
        }
    }
}
