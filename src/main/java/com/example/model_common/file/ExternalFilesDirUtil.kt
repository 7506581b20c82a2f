/*
 * Resolves the app's external files directory and its typed subdirectories, falling back to
 * InnerFileDirUtil paths when getExternalFilesDir gives null or an empty path, and creates or
 * recursively deletes directories under them.
 */
package com.example.model_common.file

import android.util.Log
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * 应用专属目录 /sdcard/Android/data/app_package
 * getExternalFilesDir为空时取内部定义路径
 */
object ExternalFilesDirUtil {

    fun getExternalFilesMainPath(): String {
        val path: String? = Utils.getApp().getExternalFilesDir(null)?.path
        // The fallback means callers never get a null or empty base path when external storage is
        // unavailable.
        return if (path.isNullOrEmpty()) InnerFileDirUtil.innerFilesPath else path
    }

    private fun getExternalFilesSubPath(fileType: String): String {
        val path: String? = Utils.getApp().getExternalFilesDir(fileType)?.path
        return if (path.isNullOrEmpty()) InnerFileDirUtil.getInnerFilesDirPath(fileType) else path
    }

    fun deleteExternalFilesSubDir(type: String) {
        val filePath: String = getExternalFilesSubPath(type) + File.separator
        deleteFile(File(filePath))
    }

    suspend fun deleteAbstractFilePath(absPath: String): Boolean = deleteFile(File(absPath))

    /**
     * Children are deleted before the directory itself, because File.delete fails on a non-empty
     * directory. A child that cannot be removed is ignored but leaves its parent non-empty, so the
     * result only reports whether the top file was deleted.
     */
    private fun deleteFile(file: File): Boolean {
        if (!file.exists()) {
            return false
        }
        if (file.isDirectory) {
            file.listFiles()?.let {
                for (child in it) {
                    deleteFile(child)
                }
            }
        }
        return file.delete()
    }

    fun createExternalFilesSubDir(type: String): String {
        val filePath = getExternalFilesSubPath(type) + File.separator
        val temp = File(filePath)
        if (!temp.exists()) {
            temp.mkdirs()
            Log.w("ceshi", "temp路径创建： ${temp.path}")
        }
        return filePath
    }

    fun createAbstractFilesDirectory(abstractDirectory: String, subDirectory: String): String {
        // This is plain concatenation, so abstractDirectory must end with a separator: "/a/" and
        // "b" give "/a/b/", while "/a" and "b" give "/ab/".
        val filePath: String = abstractDirectory + subDirectory + File.separator
        val temp = File(filePath)
        if (!temp.exists()) {
            temp.mkdirs()
        }
        return filePath
    }
}
