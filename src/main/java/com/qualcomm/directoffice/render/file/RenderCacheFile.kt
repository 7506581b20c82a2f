/*
 * Gives each source file its own preview and print folders under the render cache, keyed by a hash
 * of the file's name, modification time and length. Both getters build the keyed path and create
 * the folder when it is missing. Changing the source file's time or size therefore points it at a
 * new folder.
 */
package com.qualcomm.directoffice.render.file

import com.blankj.utilcode.util.EncryptUtils
import com.example.model_common.file.ExternalFilesDirUtil
import java.io.File

class RenderCacheFile : IRenderFile {
    fun getFilePreviewDirectory(sourceFile: String): String {
        val file = transformSourceFileToDirectory(sourceFile) + "preview" + File.separator
        File(file).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        return file
    }

    fun getFilePrintDirectory(sourceFile: String): String {
        val file = transformSourceFileToDirectory(sourceFile) + "print" + File.separator
        File(file).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        return file
    }


    private fun transformSourceFileToDirectory(sourceFile: String): String {
        val file = File(sourceFile)
        // For a missing file, File.lastModified and length both return 0, so the key rests on the
        // name followed by "00".
        val subName = EncryptUtils.encryptMD5ToString(file.name + file.lastModified() + file.length())
        return ExternalFilesDirUtil.createAbstractFilesDirectory(createFileDirectory(), subName)
    }

    override fun createFileDirectory(): String = ExternalFilesDirUtil.createAbstractFilesDirectory(DORenderManager.DORenderTempRootPath,
        DORenderManager.DO_SUB_CACHE
    )

    override fun deleteFileDirectory(): Boolean = false
}
