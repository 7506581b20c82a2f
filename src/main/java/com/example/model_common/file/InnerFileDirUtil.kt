/*
 * Builds paths inside the app's private storage from the application object returned by
 * Utils.getApp(), which is looked up again on every access. Only getInnerDirPath creates a
 * directory.
 */
package com.example.model_common.file

import com.blankj.utilcode.util.Utils
import java.io.File

object InnerFileDirUtil {
    /**
     * app内files路径
     */
    val innerFilesPath: String
        get() = Utils.getApp().filesDir.path

    /**
     * app内files路径下的某个文件夹路径
     * @param dir 文件夹的名字或层级，如:aa | aa/bb
     */
    fun getInnerFilesDirPath(dir: String): String {
        // Joins with the platform separator without checking or creating anything; nested input
        // like aa/bb passes through unchanged.
        return Utils.getApp().filesDir.path + File.separator + dir
    }

    /**
     * app内data路径
     */
    val innerDataPath: String
        get() = Utils.getApp().dataDir.path

    /**
     * app内cache路径
     */
    val innerCachePath: String
        get() = Utils.getApp().cacheDir.path

    /***
     * app内某个文件夹（已自动创建）
     * @param name 文件夹的名字
     * @return 返回文件夹路径
     */
    fun getInnerDirPath(name: String, mode: Int): String {
        return Utils.getApp().getDir(name, mode).path
    }


}
