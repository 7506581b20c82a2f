/*
 * Downloads a URL to a local path, resuming from the bytes already on disk, and returns a
 * DownloadStatus code. downloadFile measures any existing file and sends a range header when that
 * length is positive. It then works out the expected total length from the response and hands the
 * response to appendToFile. appendToFile writes the body at the chosen offset, tracks percent
 * progress, and reports success only when progress reaches COMPLETE_PROGRESS. No state is kept
 * between calls, and each call builds its own client.
 */
package com.example.model_common.download

import android.util.Log
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import lanviRex.getTAG
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class PtDownloadManager {
    companion object{
        /**
         * @param filePath 下载地址
         * @param downloadUrl 下载链接
         */
        fun downloadFile(filePath: String, downloadUrl: String): Int {
            try {
                // 检查文件是否已存在并获取已下载的字节数
                val file = File(filePath)
                // A missing file gives 0, so no range header is sent. An existing 4000-byte file
                // asks the server for bytes from 4000 onward.
                val startFileLength = if (file.exists()) {
                    file.length()  // 获取已下载的文件大小
                } else {
                    0L  // 文件不存在，则从 0 字节开始下载
                }
                // 创建 OkHttpClient 实例
                val client = OkHttpClient.Builder()
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .build()
                // 创建请求
                val request = if (startFileLength > 0L){
                    Request.Builder()
                        .addHeader("RANGE", "bytes = $startFileLength-")  // 设置断点续传的起始字节位置
                        .url(downloadUrl)
                        .build()
                }else{
                    Request.Builder()
                        .url(downloadUrl)
                        .build()
                }
                // 执行请求并获取响应
                client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    // Code 206 means the server honoured the range, so the body holds only the
                    // remaining bytes. Any other success code is treated as the whole file.
                    val partial = response.code == 206
                    // A full body length equal to the bytes already on disk is treated as a finished
                    // download.
                    if (!partial && response.body?.contentLength() == startFileLength){
                        if (file.exists()){
                            return DownloadStatus.TYPE_SUCCESS
                        }else if (startFileLength > 0L){
                            file.delete()
                            return downloadFile(filePath, downloadUrl)
                        }
                    }
                    //可能会因为contentLength()导致不准的情况，用header进行一次校验
                    var fileLength = response.headers["content-length"]?.toLong()?:0L
                    if (fileLength == 0L){
                        // This is the fallback when the content-length header is absent or zero.
                        // OkHttp's contentLength() returns -1 when the length is unknown.
                        fileLength = response.body?.contentLength()?:(response.body?.byteStream()?.readBytes()?.size?.toLong()?:0L)
                    }
                    // For a partial reply the header counts only the remaining bytes, so the
                    // resume offset is added. For example, 4000 bytes on disk plus a 6000-byte
                    // body gives a total of 10000 for progress.
                    if (partial && fileLength > 0L) fileLength += startFileLength
                    Log.i(getTAG(),"请求成功 头 ${response.headers} 文件大小 $fileLength")
                    // A full (non-partial) body is deleted and written again
                    // from offset 0.
                    if (!partial){
                        // Deleting first means the RandomAccessFile opened later starts from an
                        // empty file, so bytes beyond the new body's length cannot linger.
                        file.delete()
                        return appendToFile(response, file, startFileLength = 0, totalFileLength = fileLength)
                    }else{
                        return appendToFile(response, file, startFileLength = startFileLength, totalFileLength = fileLength)
                    }
                } else {
                    Log.i(getTAG(),"请求失败 头 ${response.headers} $downloadUrl  $filePath code ${response.code} message ${response.message}")
                    return DownloadStatus.TYPE_FAILED
                }
                }
            }catch (e:Exception){
                // A TLS handshake failure gets its own status, so callers can tell it apart from
                // other network or I/O errors.
                return if (e is SSLHandshakeException){
                    DownloadStatus.TYPE_FAILED_WITH_NOT_LINK
                }else{
                    DownloadStatus.TYPE_FAILED
                }
            }
        }

        /**
         * Writes the body starting at startFileLength. It returns TYPE_SUCCESS only if the
         * computed progress reached COMPLETE_PROGRESS and the file exists; a missing body or any
         * other outcome returns TYPE_FAILED. Read and write exceptions propagate to downloadFile's
         * catch.
         */
        private fun appendToFile(
            response: Response,
            file: File,
            startFileLength: Long,
            totalFileLength: Long
        ): Int {
            val body = response.body ?: return DownloadStatus.TYPE_FAILED
            val inputStream: InputStream = body.byteStream()
            var downloadedBytes = startFileLength  // 起始已下载的字节数
            // 打开文件并跳过已下载的部分
            val randomAccessFile = RandomAccessFile(file, "rw")
            // Seeks to the resume offset, which is 0 for a full download.
            randomAccessFile.seek(downloadedBytes)
            val buffer = ByteArray(8 * 1024)  // 8KB 缓冲区
            var bytesRead: Int
            var progress = 0L
            try {
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                randomAccessFile.write(buffer, 0, bytesRead)
                downloadedBytes += bytesRead

                // 计算并输出当前进度，防止超过 100%
                if (totalFileLength == DownloadStatus.EXCEPTION_FILE_LENGTH){
                    // With this total, dividing the count by itself gives 100 after any write,
                    // capped by COMPLETE_PROGRESS.
                    progress =
                        (downloadedBytes * 100 / downloadedBytes).coerceAtMost(DownloadStatus.COMPLETE_PROGRESS)
                }else{
                    // For example, 7500 of 10000 bytes gives 75. coerceAtMost keeps a body longer
                    // than expected from pushing progress past the cap.
                    progress =
                        (downloadedBytes * 100 / totalFileLength).coerceAtMost(DownloadStatus.COMPLETE_PROGRESS)
                }
                Log.i(getTAG(),"已下载: $downloadedBytes 字节, 进度: $progress%")
            }
            } finally {
                // The finally block closes both the file and the stream even when a read or write
                // throws.
                randomAccessFile.close()
                inputStream.close()
            }
            // Progress stays 0 when the body is empty, so an empty response counts as a failure.
            if (progress == DownloadStatus.COMPLETE_PROGRESS && file.exists()){
                Log.i(getTAG(),"下载成功 最新文件 ${file.path}")
                Log.i(getTAG(),"下载成功 进度 $progress ${file.path} 是否存在 ${file.exists()}}")
                return DownloadStatus.TYPE_SUCCESS
            }else{
                Log.i(getTAG(),"下载失败 progress $progress ${file.path}")
                return DownloadStatus.TYPE_FAILED
            }
        }
    }
}
