/*
 * Builds file paths for print preview images and remote-print PDFs inside two subfolders of a
 * print_fax_dir external directory, and deletes those subfolders. Cached previews get names hashed
 * from their inputs, so the same page maps to the same file. One-off temp files are named from the
 * current time instead.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse

import android.util.Log
import com.blankj.utilcode.util.EncryptUtils
import com.example.model_common.file.ExternalFilesDirUtil
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import lanviRex.getTAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PrintPreviewFilePath {

    private const val PREVIEW_TEMP = "preview_temp"
    private const val REMOTE_PRINT = "remote_print"
    private fun getPrintFaxRootPath(): String {
        return ExternalFilesDirUtil.createExternalFilesSubDir("print_fax_dir")
    }

    private fun getPreviewTempPath(): String {
        return ExternalFilesDirUtil.createAbstractFilesDirectory(
            getPrintFaxRootPath(),
            PREVIEW_TEMP
        )
    }

    suspend fun clearPreviewTempFile() {
        // 删除本app所属的 preview_temp
        ExternalFilesDirUtil.deleteAbstractFilePath(getPreviewTempPath())
    }

    /**
     * The MD5 key joins width, height, one-based page number and source path. For example, 595 by
     * 842 with pageIndex 0 and /a.pdf hashes "595_842_1/a.pdf", and the same inputs always yield
     * the same .jpg path.
     */
    fun createPreviewJPGWithCache(filePath: String, size: PageSize, pageIndex: Int): String {
        val pathMD5 = EncryptUtils.encryptMD5ToString(
            "${size.width}_${size.height}_${pageIndex + 1}$filePath"
        )
        return getPreviewTempPath() + pathMD5 + ".jpg"
    }

    /**
     * Names are the prefix, the current milliseconds and the suffix, so with equal prefix and
     * suffix only the time tells two calls apart.
     */
    fun createPreviewTempImagePathJPG(prefix: String = "", suffix: String = ""): String {
        return getPreviewTempPath() + prefix + System.currentTimeMillis() + suffix + ".jpg"
    }

    fun createPreviewTempImagePathJPEG(prefix: String = "", suffix: String = ""): String {
        return getPreviewTempPath() + prefix + System.currentTimeMillis() + suffix +
                ".jpeg"
    }

    fun createPreviewTempImagePathPNG(prefix: String = "", suffix: String = ""): String {
        return getPreviewTempPath() + prefix + System.currentTimeMillis() + suffix + ".jpg"
    }

    fun getMultiPageIntoOnePath(
        list: List<PrintImageBean>, multiToOneType: MultiToOneType, paperSize: String
    ): String {
        // Each image contributes its path plus its orientation, joined with the default ", "
        // separator. The combine type and paper size are appended before hashing, so reordering
        // images or changing any orientation gives a new file.
        val imageNamesPage =
            list.joinToString(transform = { it.imagePath + it.clickOrientation })
        val md5 = EncryptUtils.encryptMD5ToString(imageNamesPage + multiToOneType.value + paperSize)
        Log.i(getTAG(), "getMultiPageIntoOnePath: md5 = $md5")
        return getPreviewTempPath()+md5 + "_" + ".jpg"
    }

    private fun getRemoteTempPath():String {
        return ExternalFilesDirUtil.createAbstractFilesDirectory(
            getPrintFaxRootPath(),
            REMOTE_PRINT
        )
    }

    fun getRemotePrintMergedPDFPath(): String {
        return getRemoteTempPath() + System.currentTimeMillis() + ".pdf"
    }

    /**
     * Unlike clearPreviewTempFile, which runs on the caller's dispatcher, this switches to
     * Dispatchers.IO for the deletion.
     */
    suspend fun clearRemoteTempFile() {
        withContext(Dispatchers.IO) {
            ExternalFilesDirUtil.deleteAbstractFilePath(getRemoteTempPath())
        }
    }
}
