/*
 * Runs a file download inside a bound foreground service. A client binds, takes the service from
 * the binder, registers a DownloadCallback and then calls startDownload. The download runs on the
 * IO dispatcher within the service's lifecycle scope, and its result goes to the callback.
 * Afterwards the foreground notification is removed, and destroying the service cancels any
 * pending job.
 */
package com.qualcomm.directoffice.render.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.example.model_common.download.PtDownloadManager
import com.qualcomm.directoffice.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrintFileDownloadService : LifecycleService() {

    /**
     * onBind returns this single binder, so every bound client reaches the same service instance.
     */
    private val mDownloadBinder = DownloadBinder()
    private var mDownloadCallback: DownloadCallback? = null // 数据回调监听器
    private var mDownloadJob: Job? = null

    /**
     * Replaces any earlier listener. Set it before startDownload, because a status reported while
     * it is null is dropped.
     */
    fun setDownloadCallback(callback: DownloadCallback) {
        mDownloadCallback = callback
    }

    inner class DownloadBinder : Binder() {
        val service: PrintFileDownloadService
            get() = this@PrintFileDownloadService
    }

    override fun onBind(intent: Intent): IBinder {
        // LifecycleService needs this super call to dispatch its lifecycle event.
        super.onBind(intent)
        return mDownloadBinder
    }

    /**
     * 开始下载
     */
    fun startDownload(filePath: String, url: String) {
        startForeground()
        // Each call overwrites mDownloadJob, so onDestroy cancels only the most recent download.
        mDownloadJob = lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val downloadFile = PtDownloadManager.downloadFile(filePath, url)
                // The callback is invoked on an IO thread, not the main thread, and receives the
                // Int returned by downloadFile.
                mDownloadCallback?.onDownloadStatus(downloadFile, filePath)
                // The notification is removed only after the callback returns.
                stopForeground(STOP_FOREGROUND_REMOVE)
            }
        }
    }


    /**
     * 启动前台服务
     */
    private fun startForeground() {
        val channelId = createNotificationChannel("zaltalor_do_template_download", "DO解析下载")
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        val notification = notificationBuilder
            .setOngoing(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setContentTitle(getString(R.string.PT_TabBar_Content_Title))
            .setContentText(getString(R.string.downloading))
            .build()
        // Every download uses notification id 1, so overlapping downloads share one notification.
        startForeground(1, notification)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        val chan = NotificationChannel(
            channelId, channelName,
            NotificationManager.IMPORTANCE_NONE
        )
        chan.run {
            lightColor = Color.BLUE
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }
        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

    interface DownloadCallback {
        fun onDownloadStatus(status: Int, downloadFilePath: String)
        fun onDownloadProgress(progress: Int)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends a download still in progress when the service is destroyed.
        mDownloadJob?.cancel()
        mDownloadJob = null
    }
}
