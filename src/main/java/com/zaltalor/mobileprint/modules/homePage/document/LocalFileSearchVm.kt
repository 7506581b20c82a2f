/*
 * Scans shared external storage for documents and images and records each supported file in the
 * history database, then signals completion through a LiveData event. startLocalFileSearch seeds
 * the shared dirQueue and drains it breadth-first. Each pass polls one directory, classifies its
 * files and queues its subdirectories. The whole walk runs on the IO dispatcher under a ten-second
 * limit. A true value is posted on the main thread both when the queue empties and when the walk
 * ends early.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import android.os.Environment
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.RomUtils
import com.example.model_common.vm.PtBaseVm
import com.example.model_common.vm.SingleLiveEvent
import com.zaltalor.baselib.utils.PtLogUtils
import com.qualcomm.directoffice.render.FileRender
import db.FileDao
import fileUtils.FileUtil
import java.io.File
import java.util.Locale
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class LocalFileSearchVm : PtBaseVm() {

    companion object {
        private const val TAG = "LocalFileSearchVm"
    }

    private val RECYCLE_PATH_HUAWEI = "/storage/emulated/0/.File_Recycle"
    private val RECYCLE_PATH_OPPO = "/storage/emulated/0/Android/data/com.coloros.filemanager/files/.recycler"
    val ANDROID_DATA = "/storage/emulated/0/Android/data"
    /**
     * Queue of directories still to scan, shared by every search method here; startLocalFileSearch
     * clears it before each run so earlier leftovers are not rescanned.
     */
    val dirQueue: Queue<File> = LinkedBlockingQueue()
    val searchFile = Environment.getExternalStorageDirectory()

    /**
     * Fires once per search run and always carries true, so observers cannot tell a complete scan
     * from a partial one.
     */
    val mLocalSearchData: MutableLiveData<Boolean> = SingleLiveEvent()

    fun startLocalFileSearch() {
        PtLogUtils.i(TAG, "startLocalFileSearch")
        viewModelScope.launch {
            try {
                withTimeout(10.toDuration(DurationUnit.SECONDS)) {
                    withContext(Dispatchers.IO) {
                        dirQueue.clear()
                        // listFiles() yields null when Android/data cannot be read, and only then
                        // is the share path queued as an extra root.
                        if (File(ANDROID_DATA).listFiles() == null) {
                            // 添加Android data文件对应的file
                            dirQueue.add(FileUtil.getSharePath())
                        }
                       if(searchFile != null) {
                           dirQueue.add(searchFile)
                       }
                        val startTime = System.currentTimeMillis()
                        // Breadth-first loop: each searchFile() call removes one directory and may
                        // append its children, so the loop ends only when no unscanned directories
                        // remain.
                        while (dirQueue.size != 0) {
                            PtLogUtils.e(TAG, "startLocalFileSearch 开始进行文件搜索 dirQueue数量为 = ${dirQueue.size}")
                            searchFile()
                            // Checking for cancellation once per directory lets the ten-second
                            // timeout stop the walk between directories.
                            ensureActive()
                        }
                        PtLogUtils.e(
                            TAG,
                            "startLocalFileSearch 搜索结束，总耗时  ${System.currentTimeMillis() - startTime}"
                        )
                        withContext(Dispatchers.Main) {
                            PtLogUtils.e(TAG, "startLocalFileSearch 搜索结束，获取了整个搜索结果 ")
                            mLocalSearchData.value = true
                        }
                    }

                }
            } catch (e: Exception) {
                // The timeout throws TimeoutCancellationException, which is an Exception, so a
                // scan that runs out of time also ends here.
                PtLogUtils.e(TAG, "startLocalFileSearch e: ${e.message}")
                withContext(Dispatchers.Main) {
                    PtLogUtils.e(TAG, "startLocalFileSearch 搜索异常，可能时获取了部分搜索结果")
                    //搜索异常也返回
                    mLocalSearchData.value = true
                }
            }

        }
    }


    /**
     * Removes the next directory from the head of the queue; an empty queue returns at once, and
     * the two recycle-bin paths are skipped only on an exact path match, so their contents are
     * never queued.
     */
    fun searchFile() {
        val poll = dirQueue.poll()
        PtLogUtils.e(TAG, "searchFile 获取到需要查询的目录，为 = ${poll?.path}")
        if (poll == null) return
        if (poll.path == RECYCLE_PATH_HUAWEI || poll.path == RECYCLE_PATH_OPPO) {
            //跳过华为、OPPO的回收站目录
            PtLogUtils.i(TAG, "searchFile: huawei or oppo 回收站目录")
            return
        }
        searchFile(poll)
    }


    private fun searchFile(fileSource: File) {
        PtLogUtils.i(TAG, "searchFile 开始进行文件搜索，本次文件路径为  ${fileSource.path}")
        // Every entry that is not a regular file is queued as a directory. When
        // RomUtils.isGoogle() is true, files whose names start with ".trashed-" are left out of
        // the history.
        fileSource.listFiles()?.let { listFiles ->
            if (RomUtils.isGoogle()) {
                listFiles.forEach {
                    if (it.isFile) {
                        if (!it.name.startsWith(".trashed-")) {
                            classifyFile(it)
                        } else {
                            PtLogUtils.i(TAG, "searchFile: ${it.name}")
                        }
                    } else {
                        dirQueue.add(it)
                    }

                }
            } else {
                listFiles.forEach {
                    if (it.isFile) {
                        classifyFile(it)
                    } else {
                        dirQueue.add(it)
                    }
                }
            }

        } ?: PtLogUtils.i(TAG, "路径 ：${fileSource.path} 不存在")
    }


    /**
     * Files that FileRender does not support are ignored. For supported files, the label comes
     * from the lowercased extension. For example, "Report.DOCX" becomes "Word", while "scan.jpg"
     * falls to the else branch and is stored as "Image".
     */
    private fun classifyFile(file: File) {
        val name = file.name
        val path = file.path
        val fileRender = FileRender.getInstance()
        if (fileRender.isSupport(name)) {
            val loName = name.lowercase(Locale.getDefault())
            var strType = when {
                loName.endsWith(".txt") -> {
                    "TXT"
                }

                loName.endsWith(".doc") || loName.endsWith(".docx") -> {
                    "Word"
                }

                loName.endsWith(".xls") || loName.endsWith(".xlsx") -> {
                    "Excel"
                }

                loName.endsWith(".ppt") || loName.endsWith(".pptx") -> {
                    "PPT"
                }

                loName.endsWith(".pdf") -> {
                    "PDF"
                }

                else -> {
                    "Image"
                }
            }
            // Every branch above yields a non-empty label, so each supported file is inserted with
            // its path and type.
            if (!TextUtils.isEmpty(strType)) {
                FileDao.insertHistory(path, strType)
            }
        }
    }

}
