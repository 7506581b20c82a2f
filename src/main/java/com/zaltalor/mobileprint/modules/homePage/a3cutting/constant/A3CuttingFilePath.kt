/*
 * Builds file paths inside one external-files subdirectory used for A3 layout work, and deletes
 * that subdirectory. Each name is the directory path followed by an optional millisecond timestamp
 * and a base name.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.constant

import com.example.model_common.file.ExternalFilesDirUtil
import java.io.File

/**
 * 管理拼版中的所有本地文件存储路径
 */
object A3CuttingFilePath {

    private fun getA3TempPath() : String {
        return ExternalFilesDirUtil.createExternalFilesSubDir("a3cutting")
    }

    suspend fun clearA3TempFile() {
        ExternalFilesDirUtil.deleteExternalFilesSubDir("a3cutting")
    }

    /**
     * 创建文件路径
     * @param fileName 文件名称
     * @param withTimeStamp 是否需要在文件名前面拼接当前时间戳
     */
    fun createA3TempFilePath(fileName: String, withTimeStamp: Boolean = true): String {
        var subFileName = fileName.split("/").last()
        // Only the last path segment is kept, trimmed to its final 220 characters, so a
        // 250-character name drops its first 30; an empty segment, as from a trailing slash, falls
        // back to the whole fileName.
        if (subFileName.length > 220) {
            val offset = subFileName.length - 220
            subFileName = subFileName.substring(offset, subFileName.length)
        }
        val timeStamp = if (withTimeStamp) System.currentTimeMillis() else ""
        return "${getA3TempPath()}${timeStamp}${subFileName.ifEmpty { fileName }}"
    }

    fun createA3TempImagePathJPEG(prefix : String = "", suffix : String = ""): String {
        return "${getA3TempPath()}${prefix}${System.currentTimeMillis()}${suffix}.jpg"
    }

    fun createA3TempWithAFourBgImagePathJPEG(imagePath : String): String {
        val file = File(imagePath)
        val path = file.path
        return path.removeSuffix("." + file.extension) + "_AFourBg." + file.extension
    }

}
