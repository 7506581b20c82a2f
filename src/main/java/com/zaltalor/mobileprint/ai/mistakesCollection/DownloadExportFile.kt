package com.zaltalor.mobileprint.ai.mistakesCollection

import com.zaltalor.api.download.DownloadUtils
import com.zaltalor.mobileprint.ai.mistakesCollection.constant.MistakesFilePath

import java.io.File

import kotlin.jvm.internal.Ref

suspend fun downloadExportFile(dstFilePath: Ref.ObjectRef<String>, fileName: String, fileUrl: String) {
    val tempFile = MistakesFilePath.createMistakesTempFilePath(fileName = fileName)
    // The path is set before downloading, so the caller holds it even if the download fails.
    dstFilePath.element = tempFile
    DownloadUtils.get().execute(fileUrl, File(tempFile))
}
