/*
 * Manages the office-to-PDF output folder. It prunes old files there and builds the key that names
 * a converted file. Cleanup collects every file to delete in one pass before deleting any. The key
 * joins a hash of the source file's name, modification time and length with the given type.
 */
package com.qualcomm.directoffice.render.file

import com.blankj.utilcode.util.EncryptUtils
import com.example.model_common.file.ExternalFilesDirUtil
import java.io.File

class RenderToOfficeFile : IRenderFile {
    override fun createFileDirectory(): String {
        return ExternalFilesDirUtil.createAbstractFilesDirectory(
            DORenderManager.DORenderTempRootPath, DORenderManager.DO_OFFICE_TO_PDF
        )
    }

    fun checkOfficeDirectoryCache() {
        val officeDirectory = File(createFileDirectory())

        if (officeDirectory.isDirectory) {
            // If listFiles returns null, nothing is deleted.
            officeDirectory.listFiles()?.let { fileArray ->
                val list = mutableListOf<File>()

                /**
                 * 清理　缓存的规则：删除修改时间超过１天的文件，
                 * 如果剩余文件仍不少于５个，再删除其中最早修改的一个文件
                 */
                for (file in fileArray) {
                    // 60 * 60 * 24 * 1000 = 86,400,000 ms, which is one day, and the product fits
                    // in an Int.
                    if ((System.currentTimeMillis() - file.lastModified()) > 60 * 60 * 24 * 1000) {
                        list.add(file)
                    }
                }

                // Example: 8 files with 2 older than a day leave 6, which is at least 5, so the
                // oldest of those 6 is added and 3 are deleted. With 6 files and 2 stale, 4 remain
                // and nothing more is added.
                if (fileArray.size - list.size >= 5) {
                    var tmp: File? = null
                    fileArray.forEach { file ->
                        if (list.contains(file).not()) {
                            tmp = if (tmp == null) {
                                file
                            } else {
                                //取修改时间最早的文件
                                if (tmp!!.lastModified() > file.lastModified()) {
                                    file
                                } else {
                                    tmp
                                }
                            }
                        }
                    }
                    tmp?.apply {
                        list.add(tmp!!)
                    }
                }

                list.forEach {
                    it.delete()
                }
            }
        }
    }

    /**
     * desc: 文件的缓存 key 为 md5(name + lastModified + length) + fileType
     */
    fun getFileEncryptKey(sourceFile: File?, fileType: String): String {
        // A null sourceFile puts the text "null" three times into the hashed string. fileType is
        // appended as given after the hex digest.
        return EncryptUtils.encryptMD5ToString(sourceFile?.name + sourceFile?.lastModified() + sourceFile?.length()) + fileType
    }

    override fun deleteFileDirectory(): Boolean {
        return false
    }
}
