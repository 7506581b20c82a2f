package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.api.download.DownloadUtils
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3CuttingFilePath
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * A3 在线文件下载 + 渲染：先在 IO 线程下载到临时文件，再在主线程渲染。
 */
internal suspend fun A3PaperCuttingPreviewActivity.runCloudFileFlow(sourceFile: Array<String>) {
    // A failure in either the download or the render step stops the remaining paths and goes to
    // onCloudFileError.
    sourceFile.asFlow()
        .map { path ->
            val savePath = A3CuttingFilePath.createA3TempFilePath(path)
            // Runs on IO because of the first flowOn below.
            DownloadUtils.get().execute(path, File(savePath))
            savePath
        }
        .flowOn(Dispatchers.IO)
        .map { path ->
            mSourceFiles = arrayOf(path)
            // Runs on Main. mSourceFiles is replaced by a one-element array for each path.
            handleFileRender(mSourceFiles)
        }
        .flowOn(Dispatchers.Main)
        .catch { e -> onCloudFileError(e) }
        .collect()
}
