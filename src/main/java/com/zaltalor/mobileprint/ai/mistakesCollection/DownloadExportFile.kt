package com.zaltalor.mobileprint.ai.mistakesCollection

import com.zaltalor.api.download.DownloadUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.ai.mistakesCollection.constant.MistakesFilePath

import java.io.File

import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

suspend fun downloadExportFile(dstFilePath: Ref.ObjectRef<String>, fileName: String, fileUrl: String) {
    val tempFile = MistakesFilePath.createMistakesTempFilePath(fileName = fileName)
    // The path is set before downloading, so the caller holds it even if the download fails.
    dstFilePath.element = tempFile
    DownloadUtils.get().execute(fileUrl, File(tempFile))
}

/**
 * Downloads the composed file at [filePath] into a new temporary directory under [fileName] and
 * returns the local path. When the download fails the path names no file, so sharing it shows
 * nothing.
 */
suspend fun mistakesShareFileCopy(fileName: String, filePath: String): String {
    val dstFilePath = Ref.ObjectRef<String>()
    dstFilePath.element = ""
    try {
        downloadExportFile(dstFilePath, fileName, filePath)
    } catch (e: Exception) {
        if (dstFilePath.element.isNotEmpty()) File(dstFilePath.element).delete()
        if (e is CancellationException) throw e
        PtLogUtils.e("mistakesShareFileCopy", "download failed: ${e.message}")
    }
    return dstFilePath.element
}
