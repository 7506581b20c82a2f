/*
 * Defines the subfolder names under one render root and trims each of the four subfolders with its
 * own size cap and age limit. The root path is re-evaluated from the external files directory on
 * every access. The Render* classes build their directories from this root plus these names, so a
 * new subfolder needs a matching cleanFolder call here to be trimmed.
 */
package com.qualcomm.directoffice.render.file

import com.example.model_common.file.ExternalFilesDirUtil
import com.example.model_common.file.FileUtilCompat
import java.io.File
import java.util.concurrent.TimeUnit

/**
 *
 * DO Render 的统一公共文件路径
 * http下载的文件使用md5(当前文件的url+文件名)命名
 * office to pdf 使用(原始文件的　name + lastModified + length　组成的md5)
 */
object DORenderManager {
    const val DO_SUB_CACHE = "cache"
    const val DO_SUB_TEMP = "temp"
    //http 临时文件存储目录
    const val DO_PRINT_HTTP_DOWNLOAD = "print_http_download"

    //office to pdf 存储目录
    const val DO_OFFICE_TO_PDF = "office"

    /**
     * DO Render temporary root folder: the "do_render" sub directory of the external files directory
     */
    val DORenderTempRootPath: String
        get() = ExternalFilesDirUtil.createExternalFilesSubDir("do_render")

    /**
     * desc : 清理　缓存
     * clearAll 是否需要强制删除
     */
    fun clearFileCache(clearAll: Boolean = false) {
        // Each call passes cleanFolder a byte cap and an age in milliseconds. Here that is 500 *
        // 1024 * 1024 = 524,288,000 bytes and 7 days = 604,800,000 ms, and clearAll replaces every
        // age with 0.
        FileUtilCompat.cleanFolder(
            File(
                ExternalFilesDirUtil.createAbstractFilesDirectory(
                    DORenderTempRootPath, DO_SUB_CACHE
                )
            ), 500 * 1024 * 1024, if (clearAll) 0 else TimeUnit.DAYS.toMillis(7)
        )
        FileUtilCompat.cleanFolder(
            File(
                ExternalFilesDirUtil.createAbstractFilesDirectory(
                    DORenderTempRootPath, DO_PRINT_HTTP_DOWNLOAD
                )
            ), 100 * 1024 * 1024, if (clearAll) 0 else TimeUnit.DAYS.toMillis(7)
        )
        FileUtilCompat.cleanFolder(
            File(
                ExternalFilesDirUtil.createAbstractFilesDirectory(
                    DORenderTempRootPath, DO_OFFICE_TO_PDF
                )
            ), 100 * 1024 * 1024, if (clearAll) 0 else TimeUnit.DAYS.toMillis(30)
        )
        // Temp files get only 60 * 1000 = 60,000 ms, far shorter than the 7- and 30-day limits
        // above.
        FileUtilCompat.cleanFolder(
            File(
                ExternalFilesDirUtil.createAbstractFilesDirectory(
                    DORenderTempRootPath, DO_SUB_TEMP
                )
            ), 100 * 1024 * 1024, if (clearAll) 0 else 60 * 1000
        )
    }
}
