/*
 * Maps a download description to a fixed path in the HTTP download folder, so the same url and
 * name reuse one file.
 */
package com.qualcomm.directoffice.render.file

import com.blankj.utilcode.util.EncryptUtils
import com.example.model_common.file.ExternalFilesDirUtil

class RenderHttpFile : IRenderFile {

    /**
     * desc: 通过实体bean类获取实际存储文件路径 文件名为：md5(url + name) + "." + 小写的文件类型
     */
    fun getHttpFilePath(httpFileBean: HttpFileBean): String {
        // Example: url "u", name "a.pdf" and type "PDF" give md5("ua.pdf") + ".pdf". A null type
        // yields the suffix ".null".
        return createFileDirectory() + EncryptUtils.encryptMD5ToString(httpFileBean.url + httpFileBean.name) + "." + httpFileBean.type?.lowercase()
    }

    override fun createFileDirectory(): String {
        return ExternalFilesDirUtil.createAbstractFilesDirectory(DORenderManager.DORenderTempRootPath,
            DORenderManager.DO_PRINT_HTTP_DOWNLOAD
        )
    }

    override fun deleteFileDirectory(): Boolean {
        return false
    }
}
