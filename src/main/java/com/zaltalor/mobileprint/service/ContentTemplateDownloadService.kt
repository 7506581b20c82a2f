/*
 * Downloads one content-template file per start request inside a foreground service and reports
 * the result over EventBus. onStartCommand passes the intent's url, target path and file name to
 * startDownload, which cancels a running DownloadTask, runs a new one and shows an ongoing
 * notification. The task's background thread fetches the file with a blocking OkHttp call and
 * resumes from the length of any existing local file through a range request. It returns a status
 * code paired with an event describing the request. On the main thread onPostExecute hands that
 * status to the listener, whose success and failure callbacks drop the notification and post a
 * BusEvent.
 */
package com.zaltalor.mobileprint.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.zaltalor.baselib.toJson
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.entity.eventbus.ContentTemplateDownloadEvent
import com.zaltalor.mobileprint.R
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ContentTemplateDownloadService : Service() {

    companion object {
        private val TAG: String = javaClass.simpleName

        /**
         * The listener is held only through a WeakReference, so onPostExecute reaches it only
         * while it has not been collected; here it is a field of the service and lives as long as
         * the service does.
         */
        class DownloadTask constructor(private val downloadListener: WeakReference<DownloadListener>) :
            AsyncTask<String, Long, Pair<Int, ContentTemplateDownloadEvent>>() {

            /**
             * Writes the body into file from offset startLength and returns TYPE_SUCCESS only when
             * progress reached 100 and the file exists. Example: 4000 bytes already on disk and a
             * 206 with a 6000-byte body give totalFileLength 10000; the loop ends at
             * downloadedLength 10000, so progress is 100 and the result is success.
             */
            @Throws(IOException::class)
            private fun appendToFile(
                response: Response, file: File, startLength: Long, totalFileLength: Long
            ): Int {
                // Stays 0 if the body yields no bytes, so an empty body ends as canceled or
                // failed.
                var progressT = 0L
                var downloadedLength = startLength

                //1. 开启流 支持断点下载
                val inputStream: InputStream = response.body?.byteStream() ?: return TYPE_FAILED
                // Mode "rw" creates a missing file and keeps existing bytes, so the seek makes new
                // bytes follow the part already on disk.
                val randomAccessFile = RandomAccessFile(file, "rw")
                randomAccessFile.seek(downloadedLength)
                val buffer = ByteArray(8 * 1024)
                var len: Int
                try {
                while (inputStream.read(buffer).also { len = it } != -1) {
                    randomAccessFile.write(buffer, 0, len)
                    downloadedLength += len
                    // When the length is unknown (-1), dividing downloaded by itself gives 100
                    // after the first chunk, so success then depends only on the file existing.
                    if (totalFileLength == EXCEPTION_FILE_LENGTH) {
                        progressT = (downloadedLength * 100 / downloadedLength).coerceAtMost(100L)
                    } else {
                        progressT = (downloadedLength * 100 / totalFileLength).coerceAtMost(100L)
                    }
                    Log.i(TAG, "已下载: $downloadedLength 字节, 进度: $progressT%")
                }
                } finally {
                    // Closing in finally releases both handles even when a read or write throws;
                    // the IOException still propagates to doInBackground.
                    randomAccessFile.close()
                    inputStream.close()
                }
                return if (progressT == 100L && file.exists()) {
                    Log.i(TAG, "下载成功 最新文件 ${file.path}")
                    Log.i(TAG, "下载成功 进度 $progressT ${file.path} 是否存在 ${file.exists()}}")
                    TYPE_SUCCESS
                } else if (isCancelled) {
                    Log.i(TAG, "下载取消 progress $progressT ${file.path}")
                    TYPE_CANCELED
                } else {
                    Log.i(TAG, "下载失败 progress $progressT ${file.path}")
                    TYPE_FAILED
                }
            }

            /**
             * Chooses between a full and a resumed download and returns one of the TYPE_ codes;
             * network and file IOExceptions propagate to doInBackground.
             */
            @Throws(IOException::class)
            private fun downloadFile(fileFullName: String, url: String): Int {
                // The existing file's length becomes the resume offset; with no file it is 0 and a
                // plain request is sent.
                val file = File(fileFullName)
                // 已经下载过一次
                val totalFileLength = if (file.exists()) file.length() else 0L

                //创建 OkHttpClient 可设置拦截器等内容
                val client =
                    OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS)
                        .build()

                // The header asks for every byte from the offset onward; a server that honours it
                // answers 206, and one that ignores it answers 200 with the whole body, which is
                // handled below.
                val request: Request = if (totalFileLength > 0) {
                    //     断点下载 指定从哪个字节开始下载
                    Request.Builder().addHeader("RANGE", "bytes = $totalFileLength-").url(url).build()
                } else {
                    Request.Builder().url(url).build()
                }

                //同步请求
                client.newCall(request).execute().use { response ->
                val partial = response.code == 206
                // Any non-2xx code ends as failure without touching the local file.
                if (!response.isSuccessful) {
                    Log.i(TAG, "请求失败 头 ${response.headers} $url  $fileFullName code ${response.code} message ${response.message}")
                    return TYPE_FAILED
                } else if (!partial && response.body?.contentLength() == totalFileLength) {
                    // Reached on a full 200 whose body length equals the local file's length; an
                    // existing file is then taken as complete and the body is never read.
                    if (file.exists()) {
                        return TYPE_SUCCESS
                    } else if (totalFileLength > 0L) {
                        file.delete()
                        return downloadFile(fileFullName, url)
                    }
                }

                // Prefers the content-length header, then the body's length, which OkHttp reports
                // as -1 when unknown and which matches EXCEPTION_FILE_LENGTH.
                val headerContentLength = response.headers["content-length"]?.toLong() ?: 0L
                var responseContentLength =
                    if (headerContentLength != 0L) headerContentLength else response.body?.contentLength() ?: response.body?.byteStream()?.readBytes()?.size?.toLong()
                        ?: 0L
                // A 206 body holds only the remaining bytes, so adding the offset gives the whole
                // file size that appendToFile measures progress against.
                if (partial && responseContentLength > 0L) responseContentLength += totalFileLength

                Log.i(TAG, "请求成功 头 ${response.headers} 文件大小 ${responseContentLength}")
                // A full (non-partial) body is deleted and written again from byte 0.
                return if (!partial) {
                    // 下载源 和 本地文件存在不同的地方
                    file.delete()
                    appendToFile(response, file, 0L, responseContentLength)
                } else {
                    // A partial body keeps the bytes on disk and appends after the offset.
                    appendToFile(response, file, totalFileLength, responseContentLength)
                }
                }

            }

            /**
             * Expects url, file path and file name in that order, as startDownload passes them; a
             * null entry becomes an empty string.
             */
            @Deprecated("Deprecated in Java")
            override fun doInBackground(vararg params: String?): Pair<Int, ContentTemplateDownloadEvent> {
                val url = params[0] ?: ""
                val downFilePath = params[1] ?: ""
                val filename = params[2] ?: ""
                val downloadEvent = ContentTemplateDownloadEvent(url, downFilePath, filename)
                // A task cancelled before it starts skips the network call entirely.
                if (isCancelled) {
                    Log.i(TAG, "下载取消 下载前 $url $downFilePath")
                    return Pair(TYPE_CANCELED, downloadEvent)
                }
                // Any exception, including a 15-second timeout, becomes TYPE_FAILED with the same
                // event, so listeners can still tell which download failed.
                return try {
                    Pair(downloadFile(downFilePath, url), downloadEvent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.i(
                        TAG,
                        "下载失败 $url  $downFilePath ${e.stackTrace.toJson()} ${e.message}"
                    )
                    Pair(TYPE_FAILED, downloadEvent)
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onProgressUpdate(vararg values: Long?) {
                super.onProgressUpdate(*values)
            }

            @Deprecated("Deprecated in Java")
            override fun onPostExecute(result: Pair<Int, ContentTemplateDownloadEvent>?) {
                // A null result counts as failure with an empty event; a code outside the four
                // constants falls through to onPaused.
                val status = result?.first ?: TYPE_FAILED
                val downloadEvent = result?.second ?: ContentTemplateDownloadEvent()
                when (status) {
                    TYPE_SUCCESS -> downloadListener.get()?.onSuccess(downloadEvent)
                    TYPE_FAILED -> downloadListener.get()?.onFailed(downloadEvent)
                    TYPE_PAUSED -> downloadListener.get()?.onPaused()
                    TYPE_CANCELED -> downloadListener.get()?.onCanceled()
                    else -> downloadListener.get()?.onPaused()
                }
            }
        }

        /**
         * Status codes that doInBackground returns and onPostExecute maps onto listener callbacks.
         */
        const val TYPE_SUCCESS = 0
        const val TYPE_FAILED = 1
        const val TYPE_PAUSED = 2
        const val TYPE_CANCELED = 3
        /**
         * Length value meaning unknown size, which appendToFile checks before computing progress.
         */
        internal const val EXCEPTION_FILE_LENGTH = -1L

        const val COMPLETE_PROGRESS = 100L
    }

    /**
     * Receives task results on the main thread; the progress, pause and cancel callbacks are
     * empty, so only success and failure remove the notification and post events.
     */
    private val mListener = object : DownloadListener {
        override fun onProgress(progress: Int) {
        }

        // Subscribers tell the outcome apart by the string key of the posted BusEvent, which
        // carries the original url, path and name.
        override fun onSuccess(downloadEvent: ContentTemplateDownloadEvent) {
            stopForeground(true)
            Log.i(TAG, "下载成功 ${downloadEvent.filePath} 是否存在 ${File(downloadEvent.filePath).exists()}")
            EventBus.getDefault().post(BusEvent("content_template_download_success", downloadEvent))
        }

        override fun onFailed(downloadEvent: ContentTemplateDownloadEvent) {
            stopForeground(true)
            EventBus.getDefault().post(BusEvent("content_template_download_failed", downloadEvent))
        }

        override fun onPaused() {
        }

        override fun onCanceled() {
        }

    }
    // 进行下载任务
    private var mDownloadTask: DownloadTask? = null

    /**
     * Binding returns null, so the service is used only through start requests.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * A null intent yields empty strings for all three extras, and startDownload still runs with
     * them.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("url") ?: ""
        val downFilePath = intent?.getStringExtra("downFilePath") ?: ""
        val filename = intent?.getStringExtra("fileName") ?: ""
        startDownload(url, downFilePath,filename)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        super.onCreate()

        // EventBus rejects registering a class with no @Subscribe method, which onReceiveBusEvent
        // supplies; the matching unregister happens in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so a download stopped
        // here posts no event.
        cancelDownload()
        EventBus.getDefault().unregister(this)
    }

    private fun startDownload(url: String, downFilePath: String,filename : String) {
        Log.i(TAG, "startDownload")
        // Only a RUNNING task is cancelled; cancel(true) interrupts its thread, and the replaced
        // download then delivers no result to the listener.
        if (mDownloadTask?.status == AsyncTask.Status.RUNNING) {
            mDownloadTask?.cancel(true)
        }
        // A new task is made on each start because an AsyncTask instance can execute only once.
        mDownloadTask = DownloadTask(WeakReference(mListener))
        mDownloadTask?.execute(url, downFilePath,filename)
        // The notification stays until success, failure or cancelDownload calls
        // stopForeground(true), which also removes it.
        startForeground()
    }

    private fun cancelDownload() {
        if (mDownloadTask?.status == AsyncTask.Status.RUNNING) {
            mDownloadTask?.cancel(true)
        }
        mDownloadTask = null
        stopForeground(true)
    }

    private fun startForeground() {
        val channelId = createNotificationChannel("zaltalor_content_template_download", "内容模版下载")
        val notification = NotificationCompat.Builder(this, channelId)
            .setOngoing(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setContentTitle(getString(R.string.PT_TabBar_Content_Title))
            .setContentText(getString(R.string.downloading))
            .build()
        // The fixed id 1 means repeated starts replace the same notification instead of adding
        // another.
        startForeground(1, notification)
    }


    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // IMPORTANCE_NONE keeps the channel silent; creating a channel whose id already exists
        // keeps that channel instead of adding a second one.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE).apply {
            lightColor = Color.BLUE
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }
        val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(channel)
        return channelId
    }

    /**
     * Empty handler whose only effect is to give the service the subscriber method that register
     * requires.
     */
    @Subscribe
    fun onReceiveBusEvent(busEvent: BusEvent<Any>) {
    }

}
