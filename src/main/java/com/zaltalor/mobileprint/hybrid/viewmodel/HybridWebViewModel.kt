/*
 * Uploads pictures, picked files, a storage-framework document and a zip of the log folder to
 * object storage, and also fetches a JD mall skip link, reporting each result through its own
 * LiveData. Each upload method builds a flow that runs on the IO dispatcher. Inside it, the OSS
 * manager's synchronous upload is called with a callback that appends signed URLs or UploadDocFile
 * entries to a local list. The flow then emits that list as an array, which is collected on the
 * main thread and posted to LiveData. Log uploads share mLogRecordUrlList, which uploadLogFiles
 * clears first, and report failures through mContract only after createContract has set it.
 */
package com.zaltalor.mobileprint.hybrid.viewmodel

import android.content.ContentResolver
import android.util.Log

import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.example.model_common.file.FileUtilCompat
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtDateUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.ZipUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.JDSkipData
import com.zaltalor.mobileprint.hybrid.contract.HybridWebContract
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.model.SmartRecommendationListModel
import com.zaltalor.mobileprint.modules.myHome.message.entity.UploadDocFile
import com.zaltalor.oss.AbstractOssManager
import com.zaltalor.oss.DefaultOssManager
import com.zaltalor.oss.SupportLogOssManager

import fileUtils.FileUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.util.ArrayList

import lanviRex.TAG

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HybridWebViewModel : HybridWebCompatViewModel() {
    companion object {
        val TAG = HybridWebViewModel::class.simpleName

        const val SUCCESS = 200
        const val FAILED = 201
    }
    /**
     * Stays null until createContract is called; it is read only through a safe call when a log
     * upload fails, so until then failures are not reported.
     */
    private var mContract: HybridWebContract? = null
    var mUploadPicturesLiveData = MutableLiveData<Array<String>>()
    var mUploadDocFileLiveData = MutableLiveData<Array<UploadDocFile>>()
    /**
     * Holds the signed URLs of uploaded log zips. uploadLogFiles clears it, uploadLogFile's
     * success callback fills it, and the failure message reads it.
     */
    private val mLogRecordUrlList: MutableList<String> = mutableListOf()

    var mLogRecordUrlArrayLiveData = MutableLiveData<Array<String>>()

    /**
     * The first value is the response code. The second is the data on success and null otherwise.
     * Code -10000 marks a request error, set only when isJumpJd is true.
     */
    val mJDSkipDataLiveData = MutableLiveData<Pair<Int, JDSkipData?>>()
    /**
     * Subscribes on the IO scheduler and observes on the main thread, so mJDSkipDataLiveData.value
     * is assigned on the main thread, as LiveData setValue needs.
     */
    fun getJDMallSkipUrl(isJumpJd: Boolean = false) {
        SmartRecommendationListModel().getJDMallSkipUrl("")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<JDSkipData>() {
                override fun onSuccess(t: ResultBean<JDSkipData>) {
                    if (t.isSuccess) {
                        // Copies the caller's flag onto the returned data so observers can tell
                        // whether this fetch was meant to jump.
                        t.data?.isJumpJd = isJumpJd
                        mJDSkipDataLiveData.value = Pair(t.code, t.data)
                    } else {
                        mJDSkipDataLiveData.value = Pair(t.code, null)
                    }
                }
                override fun onError(t: Throwable) {
                    // When isJumpJd is false, the error is swallowed: super.onError is not called
                    // and no LiveData value is posted, so observers see nothing.
                    if (isJumpJd) {
                        super.onError(t)
                        mJDSkipDataLiveData.value = Pair(-10000, null)
                    }
                }
            })
    }

    fun createContract(contract: HybridWebContract) {
        mContract = contract
    }

    /**
     * The flow body runs on IO because of flowOn, while collect runs in the Main-dispatched
     * coroutine, so the LiveData value is set on the main thread.
     */
    fun uploadPictures(picturePaths: Array<String>) {
        viewModelScope.launch(Dispatchers.Main) {
            flow {
                val pictureUrls: ArrayList<String> = arrayListOf()
                val defOSSManager = DefaultOssManager.getInstance()
                for (picturePath in picturePaths) {
                    val pictureFile = File(picturePath)
                    // The URL list is read right after this loop, so the code relies on the
                    // callback having run before this call returns. If any upload fails, an empty
                    // array is emitted.
                    defOSSManager.uploadLocalFileBySync(
                        pictureFile.name,
                        pictureFile.path,
                        "expiration_180",
                        object : AbstractOssManager.OssUploadResultInterface {
                            // Nothing is recorded here. A failed picture shows up only as the size
                            // mismatch checked at emit time.
                            override fun ossUploadFailed(
                                clientException: Throwable?,
                                serviceException: Throwable?
                            ) {
                            }

                            override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                                pictureUrls.add(signUrl)
                            }

                        })
                }
                // Example: with 3 paths, if 2 uploads succeed, pictureUrls has size 2, not 3, so
                // an empty array is emitted and the 2 URLs are dropped. The URL order follows the
                // order in which success callbacks ran.
                emit(if (pictureUrls.size == picturePaths.size) pictureUrls.toTypedArray() else emptyArray())
            }
                .flowOn(Dispatchers.IO)
                .collect {
                    mUploadPicturesLiveData.value = it
                }
        }
    }

    /**
     * Each entry holds the file's extension, its signed URL, its byte length as a string, and its
     * name. This flow has no catch step, so an exception thrown while uploading is not turned into
     * a LiveData value.
     */
    fun uploadFiles(fileList: ArrayList<String>) {
        viewModelScope.launch(Dispatchers.Main) {
            flow {
                val docList = arrayListOf<UploadDocFile>()
                val defOSSManager = DefaultOssManager.getInstance()
                for (filePath in fileList) {
                    val file = File(filePath)
                    // As with pictures, a failed file makes the emitted array empty.
                    defOSSManager.uploadLocalFileBySync(
                        file.name,
                        file.path,
                        "expiration_180",
                        object : AbstractOssManager.OssUploadResultInterface {
                            override fun ossUploadFailed(
                                clientException: Throwable?,
                                serviceException: Throwable?
                            ) {
                            }

                            override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                                docList.add(
                                    UploadDocFile(
                                        file.extension,
                                        signUrl,
                                        file.length().toString(),
                                        file.name
                                    )
                                )
                            }
                        })
                }
                emit(if (docList.size == fileList.size) docList.toTypedArray() else emptyArray())
            }
                .flowOn(Dispatchers.IO)
                .collect {
                    mUploadDocFileLiveData.value = it
                }
        }
    }

    /**
     * Copies the document's content into the safCache folder under the main path, then uploads
     * that local copy. Any exception along the way ends in an empty array from the catch step.
     */
    fun uploadFiles(documentFile: DocumentFile, contentResolver: ContentResolver) {
        viewModelScope.launch(Dispatchers.Main) {
            flow {
                PtLogUtils.i(TAG, "解析出的 documentFile  name = ${documentFile.name} | type = ${documentFile.type} | uri = ${documentFile.uri}")
                val defOSSManager = DefaultOssManager.getInstance()

                // 文件缓存地址
                val saFCacheDir = FileUtil.getMainPath() + File.separator + "safCache" + File.separator
                val isExistsDir = FileUtils.createOrExistsDir(saFCacheDir)
                Log.i(TAG, "onActivityResult: 是否创建目录成功或存在 = $isExistsDir")

                // documentFile.name may be null; the File(parent, child) constructor then throws a
                // NullPointerException, which the catch step below turns into an empty array.
                val file = File(saFCacheDir, documentFile.name)
                // Rejects names that resolve outside the cache folder. Example: "../a.pdf"
                // canonicalizes to the main path plus "a.pdf", which lacks the safCache prefix, so
                // it throws. Adding the separator keeps a sibling folder whose name starts with
                // "safCache" from matching.
                if (!file.canonicalPath.startsWith(File(saFCacheDir).canonicalPath + File.separator)) {
                    throw FileNotFoundException("文件路径异常")
                }

                // A false result from the copy leads to the throw below, so the upload is skipped
                // when the cache copy was not written.
                val isSuccess = FileIOUtils.writeFileFromIS(file, contentResolver.openInputStream(documentFile.uri))

                if (!isSuccess) throw FileNotFoundException("文件写入异常")

                val docList = arrayListOf<UploadDocFile>()
                PtLogUtils.d(TAG, "从文件管理中选中一个文件-fileName:" + file.name + ", uploadFilePath:" + file.path)
                defOSSManager.uploadLocalFileBySync(
                    file.name,
                    file.path,
                    "expiration_180",
                    object : AbstractOssManager.OssUploadResultInterface {
                        override fun ossUploadFailed(
                            clientException: Throwable?,
                            serviceException: Throwable?
                        ) {
                        }

                        override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                            docList.add(
                                UploadDocFile(
                                    file.extension,
                                    signUrl,
                                    file.length().toString(),
                                    file.name
                                )
                            )
                        }
                    }
                )

                // Unlike the list overloads, there is no size check: one entry is emitted on
                // success and an empty array if the failure callback ran.
                emit(docList.toTypedArray())
            }
                    .flowOn(Dispatchers.IO)
                    .catch { emit(emptyArray()) }
                    .collect {
                    mUploadDocFileLiveData.value = it
                }
        }
    }


    /**
     * Only the existence check uses logFileDir. The zip is always built from
     * FileUtilCompat.logFileDirPath into the temp folder under a timestamped name, and it is
     * deleted after either upload outcome.
     */
    private fun uploadLogFile(logFileDir: File) {
        if (logFileDir.exists()) {
            val startTime = System.currentTimeMillis()
            val zipFile = File(
                FileUtilCompat.tempFileDirPath,
                String.format("log_%s.zip", PtDateUtils.getTimestampedFilePrefix())
            )
            ZipUtils.zipFolder(File(FileUtilCompat.logFileDirPath), zipFile)
            PtLogUtils.i(TAG,"uploadLogFile: 打包文件耗时 = ${System.currentTimeMillis() - startTime}")
            val oss = SupportLogOssManager.getInstance()
            oss.uploadLocalFileBySync(
                zipFile.name,
                zipFile.path,
                null,
                object : AbstractOssManager.OssUploadResultInterface {
                    override fun ossUploadFailed(
                        clientException: Throwable?,
                        serviceException: Throwable?
                    ) {
                        if (zipFile.exists()) {
                            PtLogUtils.i(TAG,"uploadLogFile: 上传日志失败 ,zip删除成功 = ${zipFile.delete()}")
                        }
                        // The report contains the URLs collected so far and both exception
                        // messages, each replaced by an empty string when null. It is dropped if
                        // mContract is unset.
                        mContract?.postUploadException("mLogRecordUrlList ${mLogRecordUrlList.toJson()} ${clientException?.message
                            ?: ""} ${serviceException?.message ?: ""}")
                    }

                    override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                        // Because the upload is synchronous, this URL is already in the list when
                        // uploadLogFiles emits right after.
                        mLogRecordUrlList.add(signUrl)
                        if (zipFile.exists()) {
                            PtLogUtils.i(TAG,"uploadLogFile: 上传日志成功 ,zip删除成功 = ${zipFile.delete()}")
                        }
                    }

                })
        }
    }

    fun uploadLogFiles() {
        // The launch has no dispatcher argument, so it uses viewModelScope's main-thread default,
        // and collect assigns the LiveData value there.
        viewModelScope.launch {
            flow {
                // Clearing first keeps URLs from an earlier call out of this emission. A missing
                // or empty log folder makes listFiles return null or an empty array, so an empty
                // array is emitted.
                mLogRecordUrlList.clear()
                val currentDir = File(FileUtilCompat.logFileDirPath)
                val files = currentDir.listFiles()
                if (!files.isNullOrEmpty()) {
                    uploadLogFile(currentDir)
                }
                // Since only one zip is uploaded per call, the emitted array holds at most one
                // URL.
                emit(mLogRecordUrlList.toTypedArray())
            }.flowOn(Dispatchers.IO)
                .collect {
                    mLogRecordUrlArrayLiveData.value = it
                }
        }
    }
}
