/*
 * Picks the app's root storage folder by Android version and offers an existence check and a
 * recursive directory listing. Both return false or an empty list on bad input instead of failing.
 */
package utils

import android.os.Build
import android.os.Environment
import com.blankj.utilcode.util.Utils
import com.zaltalor.baselib.utils.PtLogUtils
import java.io.File

/**
 * 路径管理工具类
 */
object FilePathUtils {

    private const val TAG = "FilePathUtils"

    private const val DIRECTORY_ZALTALOR = "ZALTALOR"

    // 主文件夹
    @JvmStatic
    fun getMainPath(): String {
        // Up to Android 10 this is a ZALTALOR folder in shared storage. Later versions use the app's
        // external files dir, or "" if that is unavailable.
        val path = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Environment.getExternalStorageDirectory().path + File.separator + DIRECTORY_ZALTALOR
        } else {
            Utils.getApp().getExternalFilesDir(null)?.path ?: ""
        }
        return path
    }

    @JvmStatic
    fun isFileExists(filePath: String): Boolean {
        // Any exception is logged and reported as false, so false does not prove the file is
        // absent.
        return try {
            val file = File(filePath)
            file.exists()
        } catch (e: Exception) {
            PtLogUtils.e(TAG, "isFileExists is e: ${e.message}")
            false
        }
    }

    /**
     * Pre-order walk: each entry, folders included, is added before its contents. Order inside a
     * folder is whatever listFiles returns, and a folder it cannot list adds nothing.
     */
    @JvmStatic
    fun getAllPaths(directoryPath: String): List<File> {
        val paths = mutableListOf<File>()

        val directory = File(directoryPath)
        if (!directory.exists() || !directory.isDirectory) {
            PtLogUtils.i(TAG, "getAllPaths: Directory does not exist or is not a directory: $directory")
            return paths
        }

        directory.listFiles()?.forEach { file ->
            paths.add(file)
            if (file.isDirectory) {
                // 递归处理子目录
                paths.addAll(getAllPaths(file.absolutePath))
            }
        }

        return paths
    }
}
