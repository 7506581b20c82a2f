/*
 * Reads the total and free size of the file system that holds a path, and checks whether the free
 * space exceeds twice the combined size of a list of files. The space check calls the size reader
 * first, and both log their figures under TAG.
 */
package ixteMex.common

import android.os.StatFs

import com.zaltalor.baselib.utils.PtLogUtils

import java.io.File

object StorageUtils {
    const val TAG = "StorageUtils"

    /**
     * 获取外部存储点大小信息 外部存储点大小，外部存储点可用空间大小，单位：字节
     *
     * @param path 如mExternalStorage.getPath:/storage/emulated/0
     * @return [总大小, 可用大小]
     */
    @JvmStatic
    fun getExternalStorageInfo(path:String):LongArray{
        // Both sizes are block counts times the block size: 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000 bytes. Index 0 holds the total and index 1 the free space.
        val statFs = StatFs(path)
        val blockCountLong = statFs.blockCountLong //总区块数量
        val blockSizeLong = statFs.blockSizeLong//区块大小
        val availableBlocksLong = statFs.availableBlocksLong//可用区块数
        val total = blockCountLong*blockSizeLong //总大小
        val avaliableSize = availableBlocksLong*blockSizeLong //可用大小
        val sizeArray = longArrayOf(total, avaliableSize)
        PtLogUtils.i(TAG,"总块数：$blockCountLong\t总大小：$total\t可用空间大小：$avaliableSize\t" +
                "externalStorage.path = $path")
        return sizeArray
    }

    /**
     * @param targetDir 需要保存的文件所保存到的路径
     * @param fileList 需要保存到External Storage中的文件的存放路径
     *
     * @return 如果剩余空间大于fileList集合中所有文件总大小的两倍，返回true；若不能，返回false
     */
    @JvmStatic
    fun isStorageSpaceAvailable (targetDir:String,fileList:List<String>):Boolean{
        val externalStorageInfo = getExternalStorageInfo(targetDir)
        val avaliableSize = externalStorageInfo[1]
        PtLogUtils.i(TAG, "可用空间大小：$avaliableSize")
        var fileSize = 0L
        // Empty paths and files that do not exist add nothing, so an empty list gives 0 and the
        // result is true whenever any space is free.
        for (filePath in fileList) {
            if (filePath.isNotEmpty()){
                val file = File(filePath)
                if (file.exists()){
                    fileSize += file.length()
                }
            }
        }
        PtLogUtils.i(TAG, "文件总大小：$fileSize")
        // The comparison is strict: files of 100 and 50 bytes need more than 300 free bytes, and
        // exactly 300 returns false.
        return avaliableSize>fileSize*2
    }
}
