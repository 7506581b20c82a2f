/*
 * Builds folder paths under FilePathUtils.getMainPath() in an "aiDocument" subfolder, creating any
 * missing folder on each read. Both getters end the path with a separator so callers can append a
 * file name directly. aiEachDocumentPath names a new subfolder after the current millisecond on
 * every access, so a caller that needs one folder must read it once and keep the result.
 */
package com.zaltalor.mobileprint.ai.addDocument.constant

import com.zaltalor.baselib.utils.PtLogUtils
import utils.FilePathUtils
import java.io.File

object AiDocumentPath {
    private const val TAG = "AiDocumentPath"

    /**
     * 文档处理根路径
     */
    private const val DIRECTORY_MULTI_PAGE_INTO_ONE = "aiDocument"

    /**
     * 获取AI文档根目录，不存在时创建
     */
    @JvmStatic
    val aiDocumentPath: String
        get() {
            val path = FilePathUtils.getMainPath() + File.separator + DIRECTORY_MULTI_PAGE_INTO_ONE + File.separator
            val imgFile = File(path)
            if (!imgFile.exists()) {
                // The mkdirs result is only logged; the path is returned even when creation fails.
                val mkdirs = imgFile.mkdirs()
                PtLogUtils.i(TAG, "getAiDocumentPath 路径创建：$mkdirs")
            }
            return path
        }

    /**
     * 获取以当前时间戳命名的单个AI文档目录，不存在时创建
     */
    @JvmStatic
    val aiEachDocumentPath: String
        get() {
            // Two reads within the same millisecond return the same folder; later reads return
            // different ones.
            val path = (FilePathUtils.getMainPath() + File.separator + DIRECTORY_MULTI_PAGE_INTO_ONE + File.separator
                    + System.currentTimeMillis() + File.separator)
            val imgFile = File(path)
            if (!imgFile.exists()) {
                val mkdirs = imgFile.mkdirs()
                PtLogUtils.i(TAG, "getAiDocumentPath 路径创建：$mkdirs")
            }
            return path
        }
}
