/*
 * A bound service that promotes itself to the foreground when the app goes to the background
 * during a scan. In onCreate it subscribes to String messages on RxBus. "ON_STOP" creates the
 * notification channel and, only if isScan is true, posts a notification and calls
 * startForeground. "ON_START" cancels the notification and leaves the foreground state. Clients
 * reach the service through MyBinder, set isScan with setIsScan, and start scans through
 * startScan, which delegates to the view model. The bus subscription is disposed in onDestroy.
 */
package com.zaltalor.mobileprint.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.entity.scan.ScanJobRequest
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerScan.viewModel.HttpPrinterScanViewModel
import io.reactivex.disposables.Disposable
import lanviRex.TAG
import com.zaltalor.api.subscribe.SimpleSubscriber
import utils.ResourceUtils
import utils.RxBus

class PrinterScanForegroundService : Service(){

    companion object {
        private const val  CHANNEL_ID = "foreground_service_channel"
        private const val  NOTIFICATION_ID = 1
    }

    /**
     * Read on each "ON_STOP" message. It defaults to false, so the app going to the background
     * with no scan running posts no notification.
     */
    private var isScan = false

    private var busDisposable: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        PtLogUtils.log(TAG, "onCreate()")
        busDisposable = RxBus.getInstance().register(String::class.java).subscribeWith(object : SimpleSubscriber<String>() {
            override fun onNext(message : String) {
                if ("ON_STOP" == message){
                    PtLogUtils.log(TAG, "后台 isScan = $isScan")
                    // The channel is created on every "ON_STOP", even when no scan is running.
                    // Creating a channel again with the same ID is allowed by NotificationManager.
                    createNotificationChannel()
                    if (isScan) {
                        val notification = Notification.Builder(this@PrinterScanForegroundService,
                            CHANNEL_ID).setContentTitle(
                            ResourceUtils.getString(R.string.app_name)).setContentText(
                            ResourceUtils.getString(R.string.PT_Scanner_Scanning)).setSmallIcon(
                            R.mipmap.ic_launcher).build()
                        // On API 29 and above, the overload that takes a foreground service type
                        // is used with DATA_SYNC. Older versions use the two-argument call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            startForeground(NOTIFICATION_ID, notification,
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                        } else {
                            startForeground(NOTIFICATION_ID, notification)
                        }
                    }
                }
                // Handled whatever the value of isScan, so returning to the foreground always
                // tries to cancel the notification.
                if ("ON_START" == message){
                    PtLogUtils.log(TAG, "前台 isScan = $isScan")
                    removeNotificationAndStopForeground()
                }
            }
        })
    }

    override fun onBind(intent : Intent?) : IBinder? {
        PtLogUtils.log(TAG, "onBind()")
        // Each bind returns a new binder, and that binder hands back this service instance for
        // direct method calls.
        return MyBinder()
    }

    override fun onStartCommand(intent : Intent?, flags : Int, startId : Int) : Int {
        PtLogUtils.log(TAG, "onStartCommand()")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        PtLogUtils.log(TAG, "onDestroy()")
        busDisposable?.dispose()
    }

    /**
     * Gives bound clients a direct reference to the outer service, which only works within the
     * same process.
     */
    inner class MyBinder : Binder() {
        fun getService(): PrinterScanForegroundService {
            return this@PrinterScanForegroundService
        }
    }

    private fun createNotificationChannel() {
        // 创建通知通道
        val name: CharSequence = "Zaltalor Channel"
        val description = "Zaltalor Channel for Printer Scan Foreground Service"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
            this.description = description
        }
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
    }

    private fun removeNotificationAndStopForeground() {
        // 移除通知
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The next stopForeground call passes NOTIFICATION_ID (1) to the int-flags overload, where
        // 1 equals STOP_FOREGROUND_REMOVE.
        notificationManager.cancel(NOTIFICATION_ID)
        // 停止前台服务
        stopForeground(NOTIFICATION_ID)
    }

    /**
     * Passes the view model's result through unchanged, a success flag paired with a message; the
     * service keeps no scan state here.
     */
    fun startScan(scanJobRequest: ScanJobRequest, httpPrinterScanViewModel: HttpPrinterScanViewModel): Pair<Boolean, String> {
        return httpPrinterScanViewModel.createScanJob(scanJobRequest)
    }

    /**
     * Must be set before the app goes to the background for "ON_STOP" to promote the service.
     */
    fun setIsScan(isScan:Boolean){
        this.isScan = isScan
        PtLogUtils.log(TAG, "setIsScan() ---> $isScan")
    }

}
