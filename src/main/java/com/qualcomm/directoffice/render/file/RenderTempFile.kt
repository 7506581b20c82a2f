/*
 * Provides named working folders under the render temp folder, each created on first request: a
 * preview cache, a print cache, and a domsdk folder with an "all" subfolder. DORenderManager
 * cleans this temp folder with a 60,000 ms age limit.
 */
package com.qualcomm.directoffice.render.file

import com.example.model_common.file.ExternalFilesDirUtil
import java.io.File

object RenderTempFile : IRenderFile {
    private const val PREVIEW_CACHE_FOLDER = "PreviewCacheFolder"
    private const val PRINT_CACHE_FOLDER = "PrintCacheFolder"
    private const val DOM_SDK = "domsdk"

    fun getPreviewCacheFolder(): String {
        return ExternalFilesDirUtil.createAbstractFilesDirectory(
            createFileDirectory(), PREVIEW_CACHE_FOLDER
        ).also {
            if (File(it).exists().not()) File(it).mkdirs()
        }
    }

    fun getPrintCacheFolder(): String {
        return ExternalFilesDirUtil.createAbstractFilesDirectory(
            createFileDirectory(), PRINT_CACHE_FOLDER
        ).also {
            if (File(it).exists().not()) File(it).mkdirs()
        }
    }

    fun getDomSdkFolder(): String {
        return ExternalFilesDirUtil.createAbstractFilesDirectory(
            createFileDirectory(), DOM_SDK
        ).also {
            if (File(it).exists().not()) File(it).mkdirs()
        }
    }

    fun getDomSdkAllFolder(): String {
        return getDomSdkSubFolder("all")
    }

    private fun getDomSdkSubFolder(subName: String): String {
        // Calling getDomSdkFolder first makes sure the parent folder exists before the subfolder
        // is made.
        var folder = getDomSdkFolder()
        // The name is appended by plain concatenation with no separator, so the result depends on
        // how the path from getDomSdkFolder ends.
        folder += subName
        if (!File(folder).exists()) {
            File(folder).mkdirs()
        }
        return folder
    }

    override fun createFileDirectory(): String = ExternalFilesDirUtil.createAbstractFilesDirectory(DORenderManager.DORenderTempRootPath,
        DORenderManager.DO_SUB_TEMP
    )

    override fun deleteFileDirectory(): Boolean = false
}
