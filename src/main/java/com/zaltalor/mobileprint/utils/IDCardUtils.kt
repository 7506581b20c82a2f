/*
 * Helpers for ID card images: the card's physical size in millimetres, a print resolution, a
 * temporary image folder under the external files path, and a millimetre-to-pixel conversion.
 * getTempImagePath creates that folder when it is missing and returns it with a trailing
 * separator. deleteIdTempImage empties the same folder on the IO dispatcher.
 */
package com.zaltalor.mobileprint.utils

import android.util.Log
import com.example.model_common.file.ExternalFilesDirUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object IDCardUtils {
    private val TAG = IDCardUtils::class.java.simpleName

    // idCard 高宽的毫米值
    const val ID_CARD_WIDTH_BY_MILLIMETER = 85.6;
    const val ID_CARD_HEIGHT_BY_MILLIMETER = 54.0;

    // 打印纸的分辨率
    const val PAPER_DPI = 600

    /**
     * 获取临时路径
     *
     * @return
     */
    fun getTempImagePath(): String {
        val folderName =
            ExternalFilesDirUtil.getExternalFilesMainPath() + File.separator + "IDCard_temp_image" + File.separator
        val imageDirs = File(folderName)
        if (!imageDirs.exists()) {
            // The mkdirs result is only logged, and the path is returned whether or not creation
            // succeeded.
            val flag = imageDirs.mkdirs()
            Log.w("ceshi", "tempImage路径创建：$flag")
        }
        return folderName
    }

    /**
     * 删除临时文件图片列表
     *
     */
    suspend fun deleteIdTempImage() {
        withContext(Dispatchers.IO) {
            val filePath = ExternalFilesDirUtil.getExternalFilesMainPath() + File.separator + "IDCard_temp_image" + File.separator
            val dirsFiles = File(filePath)
            if (dirsFiles.exists() && dirsFiles.isDirectory) {
                //删除所有文件
                for (listFile in dirsFiles.listFiles()!!) {
                    listFile.delete()
                }
            }
        }
    }

    /**
     * 根据毫米和dpi算出px
     * @param mm Double 毫米值
     * @param dpi Double 密度
     * @return Int px的像素值
     */
    fun mmToPxByDpi(mm: Double, dpi: Double): Int {
        // There are 25.4 mm per inch; for example, 85.6 mm at 600 dpi gives 2022.05, which
        // truncates to 2022 px, and 54 mm gives 1275 px.
        return (mm * dpi / 25.4).toInt()
    }

}
