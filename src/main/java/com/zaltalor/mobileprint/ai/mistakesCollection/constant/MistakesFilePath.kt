/*
 * Builds temporary file paths under a "mistakes" subdirectory through ExternalFilesDirUtil, and
 * can delete that whole subdirectory with everything below it.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.constant

import com.example.model_common.file.ExternalFilesDirUtil
import java.io.File

/**
 *  文件的路径
 */
object MistakesFilePath {
    /**
     * 错题的 临时文件地址
     */
    private val mistakesTempPath: String
        get() = ExternalFilesDirUtil.createExternalFilesSubDir("mistakes" + File.separator + System.currentTimeMillis())

    fun clearMistakesTempFile(){
        ExternalFilesDirUtil.deleteExternalFilesSubDir("mistakes")
    }

    /**
     * Each call reads mistakesTempPath afresh, creating a directory named by the current
     * millisecond time, and fileName is appended with no separator added.
     */
    fun createMistakesTempFilePath(fileName: String): String {
        return mistakesTempPath + fileName
    }
    fun createMistakesTempFilePathJPEG(fileName: String): String {
        return mistakesTempPath + fileName+".jpeg"
    }


}
