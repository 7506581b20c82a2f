/*
 * Converts a local document in the cloud and downloads the resulting PDF pages as a chain of
 * RxJava calls on io threads: an MD5 pre-check, a server-load query, an OSS upload, a preview
 * request, an optional queue wait, polling for page URLs, then a parallel download. Each stage
 * starts the next one from its callback and records how far it got in mParseProgress, which
 * doRetry and netErrorConfirm read to resume from there. The UI follows mDialogStatusData, which
 * carries a dialog type ordinal plus the callbacks that dialog should run. It also follows
 * mUploadFileResultLiveData, which carries the final success or failure. startRenderByNet must run
 * first, because it sets the file that every later stage reads.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.wps

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import bean.PrintBonjour
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.example.model_common.vm.PtBaseAndroidVm
import com.zaltalor.api.download.DownloadUtils
import com.zaltalor.api.entity.RequestResult
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.api.exception.ApiException
import com.zaltalor.api.exception.ApiLimitException
import com.zaltalor.api.interceptor.NoNetworkException
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.CloudDocumentParseClient
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.entity.documentParse.CloudParseServerStatusEntity
import com.zaltalor.cloud.api.entity.documentParse.FileMd5VerifyEntity
import com.zaltalor.cloud.api.entity.documentParse.FileMd5VerifyResults
import com.zaltalor.cloud.api.entity.documentParse.GetPreviewIdEntity
import com.zaltalor.cloud.api.entity.documentParse.PreviewId
import com.zaltalor.cloud.api.entity.documentParse.PreviewUrlEntity
import com.zaltalor.cloud.api.entity.documentParse.ServerStatusTypeEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.CloudTransformPageResult
import com.zaltalor.oss.AbstractOssManager
import com.zaltalor.oss.DefaultOssManager
import fileUtils.FileUtil
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.ResourceSubscriber
import java.io.File
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import lanviRex.TAG
import lld.BonjourUtils
import retrofit2.HttpException
import ixteMex.printUtils.PrintUtils
import ixteMex.wifi.WifiPresenter
import utils.BuglyUtils

/**
 * Holds the state of one conversion job in plain fields that all stages share: counters,
 * intermediate URLs, the password and the dialog callbacks. clearWorkDirDataAndState is where most
 * of them are reset between jobs.
 */
class WpsParseViewModel(application: Application) : PtBaseAndroidVm(application) {

    /**
     * WPS任务完成标识
     */
    var mWpsTaskSuccess = MutableLiveData<Boolean>()

    //警告对话框状态
    var mDialogStatusData = MutableLiveData<Triple<Int, ((Any) -> Unit)?, (() -> Unit)?>>()

    //false 弹窗消失、true 弹窗出现
    var mDialogShow: Boolean = false

    //是否是A3裁切图片
    var mIsA3Cutting: Boolean = false

    //WPS进度
    var mWaitingParseProgress: Int = 0

    /**
     * Returns the password last entered in a password dialog. It is an empty string before any
     * entry and after resetParams.
     */
    fun getFilePwd(): String {
        return mPassword
    }

    /**
     * Stores the directory that createCloudTransformPageResultList prefixes onto page file names,
     * and creates the directory if it is absent. Whether the directory exists afterwards is only
     * logged.
     */
    private fun setDownloadWorkDir(downloadWorkDir: String) {
        mDownloadWorkDir = downloadWorkDir
        val isExist = FileUtils.createOrExistsDir(downloadWorkDir)
        PtLogUtils.i(
            TAG, "uploadFileToCloudAndTransform: 传入的工作路径（${downloadWorkDir}）是否存在： " +
                    "$isExist", true
        )
    }

    /**
     * 转换结果下载的工作目录
     */
    private var mDownloadWorkDir: String? = null

    //已经进行的下载重试次数
    private var mReDownloadCount = 0

    //已经进行的云文档转换结果请求重试次数
    private var mRetryRequestCloudTransformResultCount = 0
    /**
     * Internal, so code in the same module can read and change it. resetParams leaves it as it is.
     */
    internal var mRetryGetWaitCount = 0

    //当前用于进行 操作 的上传优先级等级
    private var mCurrentTransLibPriorityLevel = 0


    //当前OSS上传是否被取消
    private var mFileUploadCancel = false

    //用户主动取消
    internal var mUserCancel = false

    /**
     * Handle of the running OSS upload, kept so the cancel callback set in uploadFileToCloud can
     * pass it to cancelUploadTask.
     */
    private var mOssTask: OSSAsyncTask<*>? = null

    //MD5 及文件上传 结果
    var mUploadFileResultLiveData: MutableLiveData<RequestResult<Triple<String, String, List<CloudTransformPageResult>>>> =
        MutableLiveData()

    //耗时统计结果
    private val mTimeStatisticalLiveData = MutableLiveData<Pair<Long, String>>()

    /**
     * 当前解析进度
     */
    private var mParseProgress = ParseProgressEnum.NONE

    //云转换的目标格式
    private val CLOUD_FILE_TRANSFORM_TYPE = "pdf"

    /**
     * Download results keyed by pageIndex, so a page that is downloaded again overwrites its
     * earlier entry. downloadUrlListToFile treats the job as complete when the map's size equals
     * the page count.
     */
    private var cloudTransformPageResultMap = hashMapOf<Int, CloudTransformPageResult>()

    /**
     * Callbacks handed to the current dialog through mDialogStatusData. Every stage that shows a
     * dialog replaces them, so only the latest dialog's actions are held. The positive callback
     * receives an Any, which the password dialogs cast to String.
     */
    private var mPositiveCallback: ((Any) -> Unit)? = null
    /**
     * Internal, unlike the positive callback, so code in the same module can replace or invoke the
     * cancel action.
     */
    internal var mNegativeCallback: (() -> Unit)? = null

    /**
     * lateinit and set only by startRenderByNet. Every stage reads it, so reaching any stage
     * before startRenderByNet has received a non-empty path throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mUploadFile: File

    //中间结果 oss文件链接 ,originalUrl, signUrl
    private var mFileUrl = Pair("", "")

    //请求预览时，向服务端返回的预览url
    private var mPreviewUrlEntity: PreviewUrlEntity? = null

    //中间结果,文档密码
    private var mPassword = ""

    //耗时统计内容
    private val sb = StringBuffer()

    /**
     * 记录开始时间
     * 同于计算节点耗时的记录
     */
    private var startTime: Long = 0

    /**
     * 记录文件初始状态校验开始时间，作为整个流程的总耗时
     */
    private var totalStartTime: Long = 0


    /**
     * A null or empty path does nothing, not even post a dialog. Otherwise the file is stored and
     * the flow starts; the MD5 step runs on the caller's thread before the first network call is
     * scheduled.
     */
    fun startRenderByNet(filePath: String?) {
        PtLogUtils.i(TAG, "startRenderByNet")
        if (!filePath.isNullOrEmpty()) {
            mUploadFile = File(filePath)
            //使用WPS 进行云转换
            uploadFileToCloudAndTransform()
            PtLogUtils.i(TAG, "startRenderByNet: 使用WPS进行云转换，本地文件为 mUploadFile = $mUploadFile", true)
        }
    }

    /**
     * Deletes the contents of the current work directory before switching to the cloud transform
     * cache path, then resets the per-job state. Calling it between jobs keeps the previous job's
     * progress, counters and stored URLs from steering doRetry.
     */
    fun clearWorkDirDataAndState() {
        val isSuccess = FileUtils.deleteAllInDir(mDownloadWorkDir)
        PtLogUtils.i(
            TAG,
            "clearWorkDirData: 删除工作路径中的缓存数据结果： $isSuccess",
            true
        )
        setDownloadWorkDir(FileUtil.getCloudTransformCachePath())
        resetParams()
    }

    /**
     * Returns the retry counters, the priority level, the progress and the intermediate results to
     * their start values. mFileUploadCancel, mRetryGetWaitCount and the dialog callbacks keep
     * their values.
     */
    private fun resetParams() {
        //初始化各种数据
        cloudTransformPageResultMap = hashMapOf()
        mReDownloadCount = 0
        mRetryRequestCloudTransformResultCount = 0
        mCurrentTransLibPriorityLevel = 0
        mUserCancel = false
        mParseProgress = ParseProgressEnum.NONE
        mFileUrl = Pair("", "")
        mPreviewUrlEntity = null
        mPassword = ""
    }

    /**
     * 从此方法 开始进入 文档云转换流程
     * 也可以作为触发点进行重新尝试
     */
    private fun uploadFileToCloudAndTransform() {

        //默认正在进行校验中
        mDialogStatusData.postValue(Triple(WpsDialogTypeEnum.REQUESTING.ordinal, null, null))
        // A missing file returns here with the REQUESTING dialog already posted and nothing sent
        // on mUploadFileResultLiveData.
        if (!mUploadFile.exists()) {
            return
        }
        // The skip flag lives on the client singleton and is consumed here. When it is set, both
        // the MD5 check and the server-load query are bypassed, and the upload starts without
        // queueing.
        val jumpFileMd5UploadCheck =
            CloudDocumentParseClient.getInstance().isJumpFileMd5UploadCheck
        PtLogUtils.i(
            TAG,
            "uploadFileToCloudAndTransform: 本次云文档转换流程 是否跳过 文件MD5上传校验 流程： $jumpFileMd5UploadCheck",
            true
        )
        if (!jumpFileMd5UploadCheck) {
            uploadFileMd5ToCloudToCheckCanUpload()
        } else {
            //如果跳过了MD5校验流程，则重置 跳过状态以免对下一次云文档转换 造成影响
            CloudDocumentParseClient.getInstance().setJumpFileMd5UploadCheck(false)
            uploadFileToCloud(false)
        }
    }

    private fun uploadFileMd5ToCloudToCheckCanUpload() {
        // Computed synchronously on the calling thread before any Rx scheduling, so a large file
        // holds up the caller. An empty MD5 ends the method without posting any result.
        var md5ToString = FileUtils.getFileMD5ToString(mUploadFile)
        // The source type is the text after the last dot of the trimmed name. For example,
        // "report.docx" gives "docx" and "a.tar.gz" gives "gz", while "readme" (index -1) and
        // ".hidden" (index 0) both fall back to "file".
        var transType = mUploadFile.name.trim()
        var lastDotIndex = transType.lastIndexOf(".")
        var realTransType = if (lastDotIndex > 0) {
            transType.substring(lastDotIndex + 1)
        } else {
            "file"
        }
        if (!TextUtils.isEmpty(md5ToString)) {
            refreshStartTime()
            // The total-time baseline is copied from startTime here, so recordTotalTimeStatistical
            // measures from the start of the MD5 check.
            totalStartTime = startTime
            //按照 传入的 文件上传优先级等级 来获取 解析方式
            var realTransLibName =
                CloudDocumentParseClient.getInstance()
                    .getTransLibPriorityNameByLevel(mCurrentTransLibPriorityLevel)
            //APP本地解析不走此流程
            if (!realTransLibName.equals("LOCAL", true)) {
                PtLogUtils.i(
                    TAG,
                    "uploadFileMd5ToCloudToCheckCanUpload: 当前使用的 优先级 等级为： $mCurrentTransLibPriorityLevel | 方案名称为： $realTransLibName",
                    true
                )
                // Asks the server whether this hash may be uploaded for the given source type, the
                // pdf target and the chosen conversion library. Subscription and callbacks both
                // run on io threads, which is why results are sent with postValue.
                ZaltalorCloudApi.checkFileMd5CanUpload(
                    FileMd5VerifyEntity(
                        realTransType, CLOUD_FILE_TRANSFORM_TYPE, realTransLibName, md5ToString
                    )
                ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(object :
                        ResourceSubscriber<FileMd5VerifyResults>() {

                        override fun onNext(fileMd5VerifyResults: FileMd5VerifyResults?) {
                            PtLogUtils.i(
                                TAG, "uploadFileMd5ToCloudToCheckCanUpload: 上传文档 （${mUploadFile.path}) 的 MD5值 : $md5ToString " +
                                        "到云端验证能否进行上传 结果： $fileMd5VerifyResults",
                                true
                            )
                            var isValid: Boolean
                            // Only the first item is examined. Its hash must match the local MD5,
                            // ignoring case; otherwise the response is a failure even if the item
                            // says it is valid.
                            fileMd5VerifyResults?.let {
                                var itemList = it.itemList
                                if (!itemList.isNullOrEmpty()) {
                                    var result = itemList[0]
                                    if (result.hash.equals(md5ToString, true)) {
                                        recordTimeStatistical("上传文件MD5", true)

                                        isValid = result.isValid
                                        PtLogUtils.i(
                                            TAG,
                                            "uploadFileMd5ToCloudToCheckCanUpload: 上传文档 （${mUploadFile.path}) 的 MD5值 : $md5ToString " +
                                                    "在云端是否 允许被上传： $isValid | 原因： ${result.errMsg}",
                                            true
                                        )
                                        // FILE_CHECK_FINISH is set before getStatus, so a later
                                        // retry resumes at the server-status query and skips the
                                        // MD5 check.
                                        if (isValid) {
                                            // 服务端允许上传，才开始进入文档转换流程
                                            mParseProgress = ParseProgressEnum.FILE_CHECK_FINISH
                                            getStatus()
                                        } else {
                                            // A rejection is posted with canRetry false, so the UI
                                            // is told not to offer a retry. The hash-mismatch and
                                            // empty-response cases below use the defaults, which
                                            // allow a retry.
                                            postUploadFileResultLiveDataFailure(
                                                "上传文件MD5",
                                                "云端拒绝该文档(${realTransLibName}|${CLOUD_FILE_TRANSFORM_TYPE})上传，" +
                                                        "拒绝原因:${result.errMsg}",
                                                true,
                                                false
                                            )
                                        }
                                    } else {
                                        postUploadFileResultLiveDataFailure(
                                            "上传文件MD5",
                                            "云端返回的校验结果的文件MD5(${result.hash}) 与 本地上传(${md5ToString})的不一致"
                                        )
                                    }
                                } else {
                                    postUploadFileResultLiveDataFailure("上传文件MD5", "返回的itemList为null")
                                }
                            } ?: let {
                                postUploadFileResultLiveDataFailure("上传文件MD5", "返回的数据实体为null")
                            }
                        }

                        override fun onError(t: Throwable) {
                            PtLogUtils.i(
                                TAG,
                                "uploadFileMd5ToCloudToCheckCanUpload: 上传文件MD5 异常： ${t.message}",
                                true
                            )
                            // Every request error goes through the shared classifier, which also
                            // picks a network dialog where one applies.
                            dealFileTransformRequestError("上传文件MD5", t)
                        }

                        override fun onComplete() {
                        }
                    })
            } else {
                // Reached when the library at the current priority level is LOCAL, matched
                // ignoring case. The UI receives this as a retryable failure.
                postUploadFileResultLiveDataFailure(
                    "上传文件MD5",
                    "已尝试至最低优先级，使用 APP本地 解析"
                )
            }
        }
    }

    /**
     * Three known status types each lead to a dialog or an upload. An unknown status is logged
     * and posted as a failure.
     */
    private fun getStatus() {
        // Queries the current server load. NO_NEED_TO_QUEUE_UP uploads at once with queue false.
        // NEED_TO_QUEUE_UP defers the upload to the BUSY dialog's confirm, with queue true.
        // SERVICE_UNAVAILABLE offers only a confirm that ends the job.
        ZaltalorCloudApi.getApiService().status
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object :
                ResourceSubscriber<ResultBean<CloudParseServerStatusEntity>>() {
                override fun onNext(serverStatusResultBean: ResultBean<CloudParseServerStatusEntity>?) {
                    // A null bean or null data gives a null status, which falls to the else branch
                    // as an unknown status.
                    val statusType = serverStatusResultBean?.data?.status
                    when (statusType) {
                        ServerStatusTypeEnum.NO_NEED_TO_QUEUE_UP.type -> {
                            PtLogUtils.i(
                                TAG,
                                "getStatus, 不需要排队，直接去上传文件解析", true
                            )
                            uploadFileToCloud(false)
                        }
                        ServerStatusTypeEnum.NEED_TO_QUEUE_UP.type -> {
                            mPositiveCallback = {
                                PtLogUtils.i(TAG, "getStatus, 需要排队，排队等待", true)
                                uploadFileToCloud(true)
                            }
                            // Declining the queue marks the job as user-cancelled before posting,
                            // so the failure carries the cancel flag and no exception report is
                            // sent.
                            mNegativeCallback = {
                                PtLogUtils.i(TAG, "getStatus, 需要排队，放弃排队", true)
                                mUserCancel = true
                                postUploadFileResultLiveDataFailure(
                                    "查询是否需要排队",
                                    "文档云端转换失败: 用户放弃排队"
                                )
                            }
                            mDialogStatusData.postValue(
                                Triple(
                                    WpsDialogTypeEnum.BUSY.ordinal,
                                    mPositiveCallback,
                                    mNegativeCallback
                                )
                            )

                        }
                        ServerStatusTypeEnum.SERVICE_UNAVAILABLE.type -> {
                            PtLogUtils.i(TAG, "getStatus, 服务不可用", true)
                            mPositiveCallback = {
                                // 走云转换异常的流程，直接取消
                                postUploadFileResultLiveDataFailure(
                                    "查询是否需要排队",
                                    "服务不可用",
                                    true,
                                    true
                                )
                            }
                            // No negative callback is passed, so this dialog offers only the
                            // action that ends the job.
                            mDialogStatusData.postValue(
                                Triple(
                                    WpsDialogTypeEnum.BUSY_OVER_LIMIT.ordinal,
                                    mPositiveCallback,
                                    null
                                )
                            )
                        }
                        else -> {
                            PtLogUtils.i(TAG, "getStatus, 未知状态 status：$statusType", true)
                            postUploadFileResultLiveDataFailure(
                                "查询是否需要排队",
                                "未知状态 status：$statusType"
                            )
                        }
                    }
                    // Runs after whichever branch was taken, including the unknown-status failure.
                    recordTimeStatistical("查询是否需要排队", true)
                }

                override fun onComplete() {
                }

                override fun onError(t: Throwable) {
                    dealFileTransformRequestError("查询是否需要排队", t)
                }
            })
    }


    /**
     * 第二步，上传文件到云端OSS服务器，并拿到返回的文件链接
     * @param queue 此文档转换任务是否需要排队等待
     */
    fun uploadFileToCloud(queue: Boolean) {
        // Cleared for each new upload, so a cancel from an earlier upload does not suppress this
        // upload's callbacks.
        mFileUploadCancel = false
        // The upload starts before the UPLOADING dialog and its cancel callback are posted below.
        // The string argument is passed to the OSS manager as it is.
        mOssTask = DefaultOssManager.getInstance()
            .uploadLocalFile(
                mUploadFile.name,
                mUploadFile.path,
                "expiration_1",
                object : AbstractOssManager.OssUploadResultInterface {
                    override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                        PtLogUtils.i(
                            TAG,
                            "uploadFileToCloud: 上传文档（${mUploadFile.path}) 到云端结果： $signUrl",
                            true
                        )
                        // After a cancel, a result may still arrive from the OSS task. This guard
                        // drops it, so nothing is posted on top of the cancel failure.
                        if(mFileUploadCancel) {
                            PtLogUtils.i(
                                TAG,
                                "用户取消OSS上传文件，忽略成功的回调")
                            return
                        }
                        // An empty signed URL counts as a failure. On success both URLs are kept:
                        // the signed one is sent for conversion, and the original one is later
                        // used to delete the uploaded file on OSS.
                        if (!TextUtils.isEmpty(signUrl)) {
                            mParseProgress = ParseProgressEnum.FILE_UPLOAD_FINISH
                            mFileUrl = Pair(originalUrl, signUrl)
                            recordTimeStatistical("上传文档到云端", true)
                            // FILE_UPLOAD_FINISH is set first, so a retry reuses the stored signed
                            // URL instead of uploading again.
                            getPreviewIdByConfig(signUrl, queue)
                        } else {
                            postUploadFileResultLiveDataFailure(
                                "上传文档到云端",
                                "返回的printJobId为null"
                            )
                        }
                    }

                    override fun ossUploadFailed(clientException: Throwable?, serviceException: Throwable?) {
                        PtLogUtils.i(TAG, "ossUploadFailed")
                        if(mFileUploadCancel) {
                            PtLogUtils.i(
                                TAG,
                                "用户取消OSS上传文件，忽略失败的回调", true)
                            return
                        }
                        // This branch returns after the timeout dialog is posted; its positive
                        // callback posts the failure.
                        if (clientException is SocketTimeoutException || serviceException is SocketTimeoutException) {
                            mPositiveCallback = {
                                PtLogUtils.i(
                                    TAG,
                                    "uploadFileToCloud, 上传文件超时",
                                    true
                                )
                                postUploadFileResultLiveDataFailure(
                                    "上传文档到云端",
                                    "上传文件超时"
                                )
                            }
                            mDialogStatusData.postValue(
                                Triple(
                                    WpsDialogTypeEnum.UPLOADING_TIMEOUT.ordinal,
                                    mPositiveCallback,
                                    null
                                )
                            )
                            return
                        }

                        // A client error takes precedence over a service error. When both are
                        // null, a generic failure is posted.
                        clientException?.let {
                            dealFileTransformRequestError("上传文档到云端", it)
                        } ?: let {
                            serviceException?.let {
                                dealFileTransformRequestError("上传文档到云端", it)
                            } ?: let {
                                postUploadFileResultLiveDataFailure("上传文档到云端", "OSS上传文件失败")
                            }
                        }
                    }
                })

        // Cancel stops the OSS task and sets both cancel flags, so any late OSS callback is
        // ignored. It then posts a user-cancel failure at once.
        mNegativeCallback = {
            PtLogUtils.i(
                TAG,
                "uploadFileToCloud, 用户取消文件上传",
                true
            )
            mFileUploadCancel = true
            mUserCancel = true
            DefaultOssManager.getInstance().cancelUploadTask(mOssTask)
            postUploadFileResultLiveDataFailure("上传文档到云端", "用户取消文档上传")
        }
        mDialogStatusData.postValue(
            Triple(
                WpsDialogTypeEnum.UPLOADING.ordinal,
                null,
                mNegativeCallback
            )
        )
    }

    /**
     * Maps a request error to a failure and, for connectivity cases, to a network dialog. The
     * checks run in order, so the printer-hotspot test covers every error that is not an API,
     * rate-limit or no-network error. For example, a timeout while connected to a printer's Wi-Fi
     * shows NET_ERROR_LINK_PRINT rather than NET_ERROR_LINK_ERROR. Only the API and rate-limit
     * cases show the failure reason, and every case keeps canRetry true.
     */
    internal fun dealFileTransformRequestError(tittle: String, t: Throwable) {
        //HTTP接口 调用异常
        if (t is ApiException) {
            val apiName: String? = t.httpApiName
            PtLogUtils.i(
                TAG, "dealFileTransformRequestError: 该 HTTP接口($apiName) 调用异常： ${t.message}", true
            )
            postUploadFileResultLiveDataFailure(
                tittle,
                "该 HTTP接口($apiName) 调用异常： ${t.message}"
            )
        }
        //限流
        else if (t is ApiLimitException) {
            val apiName: String? = t.httpApiName
            PtLogUtils.i(
                TAG, "dealFileTransformRequestError: 该 HTTP接口($apiName) 被限流，暂时无法请求： ${t.message}",
                true
            )
            postUploadFileResultLiveDataFailure(
                tittle,
                "文档转换服务端异常，该 HTTP接口($apiName) 被限流，暂时无法请求"
            )
        }
        // 网络未打开
        else if (t is NoNetworkException) {
            mDialogStatusData.postValue(
                Triple(
                    WpsDialogTypeEnum.NET_ERROR_NOT_LINK.ordinal,
                    null,
                    null
                )
            )
            postUploadFileResultLiveDataFailure(
                tittle,
                "文档转换服务端异常，网络没打开",
                false,
                true
            )
        } else if (PrintUtils.isPrintSsid(WifiPresenter.getInstance().ssid)) {
            // Reached for any remaining error when the current Wi-Fi SSID is recognised as a
            // printer hotspot, before the exception type is examined.
            mDialogStatusData.postValue(
                Triple(
                    WpsDialogTypeEnum.NET_ERROR_LINK_PRINT.ordinal,
                    null,
                    null
                )
            )
            postUploadFileResultLiveDataFailure(
                tittle,
                "文档转换服务端异常，连接到了打印机热点",
                false,
                true
            )
        }
        //网络已连接但请求异常
        else if (t is HttpException ||
            t is ConnectException ||
            t is SocketTimeoutException ||
            t is UnknownHostException ||
            t is SSLHandshakeException ||
            t is InterruptedIOException
        ) {
            postUploadFileResultLiveDataFailure(
                tittle,
                "文档转换服务端异常: ${t.message}",
                false,
                true
            )
            mDialogStatusData.postValue(
                Triple(
                    WpsDialogTypeEnum.NET_ERROR_LINK_ERROR.ordinal,
                    null,
                    null
                )
            )
        } else {
            postUploadFileResultLiveDataFailure(
                tittle,
                "文档转换服务端异常: ${t.message}",
                false,
                true
            )
        }
    }

    //确认网络状态，重新发起流程
    fun netErrorConfirm() {
        // NONE restarts from the MD5 check. Every later stage shows REQUESTING and resumes through
        // doRetry with queue false, so a job that had been queued resumes without queueing.
        when (mParseProgress) {
            ParseProgressEnum.NONE -> {
                uploadFileToCloudAndTransform()
            }
            ParseProgressEnum.FILE_CHECK_FINISH -> {
                mDialogStatusData.postValue(
                    Triple(
                        WpsDialogTypeEnum.REQUESTING.ordinal,
                        null,
                        null
                    )
                )
                doRetry(false)
            }
            ParseProgressEnum.FILE_UPLOAD_FINISH -> {
                mDialogStatusData.postValue(
                    Triple(
                        WpsDialogTypeEnum.REQUESTING.ordinal,
                        null,
                        null
                    )
                )
                doRetry(false)
            }
            ParseProgressEnum.PARSE_FINISH -> {
                mDialogStatusData.postValue(
                    Triple(
                        WpsDialogTypeEnum.REQUESTING.ordinal,
                        null,
                        null
                    )
                )
                doRetry(false)
            }
        }
    }

    /**
     * Resumes after the last finished stage. FILE_CHECK_FINISH re-queries the server status, and
     * FILE_UPLOAD_FINISH re-requests the preview with the stored signed URL and password.
     * PARSE_FINISH downloads again from the stored preview entity, and any other progress uploads
     * again without the MD5 check. queue is used only by the upload and preview branches.
     */
    fun doRetry(queue: Boolean) {
        if (mParseProgress == ParseProgressEnum.FILE_CHECK_FINISH) {
            PtLogUtils.i(
                TAG,
                "doRetry, 重试流程-从获取服务器状态开始",
                true
            )
            getStatus()
        } else if (mParseProgress == ParseProgressEnum.FILE_UPLOAD_FINISH) {
            if (TextUtils.isEmpty(mFileUrl.second)) {
                PtLogUtils.i(
                    TAG,
                    "doRetry, 重试流程-从创建文件预览开始-mUploadResult为空",
                    true
                )
                postUploadFileResultLiveDataFailure(
                    "重试流程",
                    "重试流程-从创建文件预览开始-mUploadResult为空"
                )
                return
            }
            // An empty password selects the public overload, which sends null rather than an empty
            // string.
            if (mPassword.isEmpty()) {
                PtLogUtils.i(
                    TAG,
                    "doRetry, 重试流程-从创建文件预览开始",
                    true
                )
                getPreviewIdByConfig(mFileUrl.second, queue)
            } else {
                getPreviewIdByConfig(mFileUrl.second, mPassword, queue)
            }
        } else if (mParseProgress == ParseProgressEnum.PARSE_FINISH) {
            // A null entity means PARSE_FINISH was reached without a stored result; it is posted
            // as a retryable failure.
            if (mPreviewUrlEntity == null) {
                PtLogUtils.i(
                    TAG,
                    "doRetry, 重试流程-从下载转换完成的预览文件开始-mPreviewUrlEntity为空",
                    true
                )
                postUploadFileResultLiveDataFailure(
                    "重试流程",
                    "重试流程-从下载转换完成的预览文件开始-mPreviewUrlEntity为空"
                )
            } else {
                PtLogUtils.i(
                    TAG,
                    "doRetry, 重试流程-从下载转换完成的预览文件开始",
                    true
                )
                val realTransLibName = mPreviewUrlEntity?.transLib
                //拿到urlList
                val urlList = mPreviewUrlEntity?.urls
                PtLogUtils.i(TAG, "doRetry: 文件转换结束,获取到的 urlList为 $urlList", true)
                // New page objects are built from the stored URLs. Their file names match the
                // earlier ones, because each name comes from the page's position and URL.
                downloadUrlListToFile(
                    createCloudTransformPageResultList(
                        urlList,
                        realTransLibName
                    ), mDownloadWorkDir
                )
            }
        } else {
            PtLogUtils.i(
                TAG,
                "doRetry, 重试流程-从头开始",
                true
            )
            uploadFileToCloud(queue)
        }
    }

    /**
     * 第三步，用上传文件接口返回的oss链接来调用获取转换后的预览图片OSS链接接口
     * @param fileUrl 调用上传文件到OSS服务的接口所返回的oss链接
     * @param queue 此文档转换任务在服务端是否需要排队等待
     */
    fun getPreviewIdByConfig(fileUrl: String, queue: Boolean) {
        // Public overload without a password, which sends null as the password.
        getPreviewIdByConfig(fileUrl, null, queue)
    }
    /**
     * Builds the conversion request for the single uploaded file URL. It uses the library at the
     * current priority level, the optional password and the original file name. When a printer is
     * online it adds that printer's pidpt value and serial number, and empty strings otherwise.
     */
    private fun getPreviewIdByConfig(fileUrl: String, pwd:String?, queue: Boolean) {
        val localFileList: MutableList<String> = mutableListOf()
        localFileList.add(fileUrl)
        //仅获取获取配置文件中指定优先级等级的 解析方案 名称 进行转换

        val realTransLibName = CloudDocumentParseClient.getInstance()
            .getTransLibPriorityNameByLevel(mCurrentTransLibPriorityLevel)
        //非本地解析，才进行文档上传
        if (!realTransLibName.equals("LOCAL", true)) {
            PtLogUtils.i(
                TAG,
                "getPreviewIdByConfig: 当前使用的 优先级 等级为： $mCurrentTransLibPriorityLevel | 方案名称为： $realTransLibName",
                true
            )
            //当前在线打印机的信息，没有在线打印机时为空
            val onLineDevice: PrintBonjour? = BonjourUtils.getInstance().onLineDevice
            val pidptValue: String
            val printerSN: String
            if (onLineDevice != null) {
                // Wrapped in a string template, so whatever type pidptValue has becomes a String.
                pidptValue = "${onLineDevice.pidptValue}"
                printerSN = onLineDevice.printerSN
            } else {
                pidptValue = ""
                printerSN = ""
            }
            val preViewReqBodyEntity = GetPreviewIdEntity(
                localFileList,
                "file",
                CLOUD_FILE_TRANSFORM_TYPE,
                realTransLibName,
                false,
                pwd,
                mUploadFile.name,
                pidptValue,
                printerSN
            )
            refreshStartTime()
            ZaltalorCloudApi.createPreview(preViewReqBodyEntity)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(object : ResourceSubscriber<PreviewId?>() {
                    override fun onNext(text: PreviewId?) {
                        PtLogUtils.i(TAG, "getPreviewId: 获取到 preViewId = $text", true)
                        // An empty key is a failure. With a key, queue chooses between waiting in
                        // the server queue through getWait and showing PARSING and polling at
                        // once. Only the polling path installs a cancel that stops DownloadUtils
                        // and sets mUserCancel, which the next poll turns into a failure.
                        if (!TextUtils.isEmpty(text?.key)) {
                            recordTimeStatistical("通知云端发起文档转换", true)
                            //获取加入解析队列 的结果
                            if (queue) {
                                getWait(fileUrl, text?.key, true)
                            } else {
                                //获取预览图的url
                                mNegativeCallback = {
                                    mUserCancel = true
                                    DownloadUtils.get().cancel()
                                }
                                mDialogStatusData.postValue(
                                    Triple(
                                        WpsDialogTypeEnum.PARSING.ordinal,
                                        null,
                                        mNegativeCallback
                                    )
                                )
                                // true restarts the timing for the polling run, while the
                                // recursive polls pass false.
                                getPreviewUrls2(fileUrl, text?.key, true)
                            }
                        } else {
                            postUploadFileResultLiveDataFailure(
                                "通知云端发起文档转换",
                                "获取文档预览失败: 预览id为null"
                            )
                        }
                    }

                    override fun onError(t: Throwable) {
                        PtLogUtils.i(
                            TAG,
                            "getPreviewId: 获取预览id 发生异常： ${t.message}",
                            true
                        )
                        dealFileTransformRequestError(
                            "通知云端发起文档转换",
                            t
                        )
                    }

                    override fun onComplete() {
                    }

                })
        } else {
            postUploadFileResultLiveDataFailure(
                "通知云端发起文档转换",
                "已尝试至最低优先级，使用 APP本地 解析"
            )
        }
    }

    /**
     * 第四步，需要排队时，调此方法开始查询排队进程和等待时间
     * @param fileUrl oss链接
     * @param previewId 在转换队列中的预览id
     * @param doCheckTaskTransStatus 是否需要重置耗时统计的开始值
     */
    internal fun getWait(
        fileUrl: String,
        previewId: String?,
        doCheckTaskTransStatus: Boolean
    ) {
        if (doCheckTaskTransStatus) {
            refreshStartTime()
        }
        // Result handling is given to WpsParseWaitSubscriber, which receives the preview id, this
        // view model, a step title and the file URL.
        ZaltalorCloudApi.getApiService().getWait(previewId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                WpsParseWaitSubscriber(
                    previewId,
                    this@WpsParseViewModel,
                    "查询排队的进程", fileUrl

                )
            )
    }

    /**
     * 第五步，查询文档转换任务的状态，获取预览id下的转换出的预览图片路径
     * 此方法会持续执行，直到 转换成功 或 转换失败 再或 重复约定次数 才会停止，并通知UI端
     * @param fileUrl oss链接
     * @param previewId 在转换队列中的预览id
     * @param doCheckTaskTransStatus 是否需要重置耗时统计的开始值
     */
    internal fun getPreviewUrls2(
        fileUrl: String,
        previewId: String?,
        doCheckTaskTransStatus: Boolean
    ) {
        if (doCheckTaskTransStatus) {
            refreshStartTime()
        }
        ZaltalorCloudApi
            .getPreviewUrls2(previewId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : ResourceSubscriber<PreviewUrlEntity?>() {
                override fun onNext(json: PreviewUrlEntity?) {
                    PtLogUtils.i(
                        TAG,
                        "getPreviewUrls2: 获取到 文档转换结果 json = $json",
                        true
                    )
                    // The user-cancel check comes before the response code, so a cancel during
                    // polling ends the job on the next response even if conversion has finished.
                    if (mUserCancel) {
                        postUploadFileResultLiveDataFailure(
                            "云端文档转换",
                            "获取解析文件的过程中，用户取消云文档解析"
                        )
                    } else if (json != null && json.code == 2) {
                        // 服务端成功响应，才开始进入文档下载流程
                        mParseProgress = ParseProgressEnum.PARSE_FINISH
                        // Code 2 marks a finished conversion. The entity is stored so that a
                        // PARSE_FINISH retry can download again without a new conversion.
                        mPreviewUrlEntity = json
                        val realTransLib = json.transLib
                        recordTimeStatistical(
                            "云端文档转换" + "(" + realTransLib + ")",
                            true
                        )
                        //拿到urlList
                        val urlList = json.urls
                        PtLogUtils.i(
                            TAG,
                            "getPreviewUrls2: 文件转换结束,获取到的 urlList为 $urlList",
                            true
                        )
                        downloadUrlListToFile(
                            createCloudTransformPageResultList(
                                urlList,
                                realTransLib
                            ), mDownloadWorkDir
                        )

                    } else if (json != null && json.code == 1) {
                        // Code 1 means conversion is still running. Each poll sleeps 2 seconds on
                        // the io thread and then sends the next request from inside this callback.
                        // The counter is checked before it is incremented, so up to 60 extra polls
                        // run (about 120 seconds of sleep) before the timeout failure at count 60.
                        // Only resetParams resets the counter.
                        if (mRetryRequestCloudTransformResultCount < 60) {
                            PtLogUtils.i(
                                TAG,
                                "getPreviewUrls2: 当前尝试进度：【${mRetryRequestCloudTransformResultCount}/60】 | 文件转换还未完成,休眠2秒后，再次发起请求---",
                                true
                            )
                            try {
                                Thread.sleep(2000L)
                                mRetryRequestCloudTransformResultCount++

                                getPreviewUrls2(fileUrl, previewId, false)
                            } catch (e: InterruptedException) {
                                // An interrupted sleep is only printed: no further poll is made
                                // and no result is posted.
                                e.printStackTrace()
                            }
                        } else {
                            PtLogUtils.i(
                                TAG,
                                "getPreviewUrls2: 当前尝试进度：【${mRetryRequestCloudTransformResultCount}/60】 | 已超出最大尝试次数，不再尝试请求，判定文档云端转化失败---",
                                true
                            )
                            postUploadFileResultLiveDataFailure(
                                "云端文档转换",
                                "文档云端转换超时"
                            )
                        }
                    } else {
                        // Any other code, or a null entity, is handled by its message.
                        // NEED_PASSWORD and INVALID_PASSWORD differ only in dialog type:
                        // confirming stores the entered password and re-checks the server status
                        // before retrying, and declining fails as a user cancel. MODIFY_PASSWORD
                        // and unrecognised messages offer only a confirm that ends the job.
                        val message = json?.message
                        if ("NEED_PASSWORD" == message) {
                            // The dialog must pass a String to this callback; any other type makes
                            // the cast throw ClassCastException.
                            mPositiveCallback = {
                                mPassword = it as String
                                getStatusBeforeRetry()
                            }
                            mNegativeCallback = {
                                mUserCancel = true
                                postUploadFileResultLiveDataFailure(
                                    "云端文档转换",
                                    "文档云端转换失败: $message, 用户取消密码输入"
                                )
                            }
                            mDialogStatusData.postValue(
                                Triple(
                                    WpsDialogTypeEnum.NEED_PASSWORD.ordinal,
                                    mPositiveCallback,
                                    mNegativeCallback
                                )
                            )
                        } else if ("INVALID_PASSWORD" == message) {
                            mPositiveCallback = {
                                mPassword = it as String
                                getStatusBeforeRetry()
                            }
                            mNegativeCallback = {
                                mUserCancel = true
                                postUploadFileResultLiveDataFailure(
                                    "云端文档转换",
                                    "文档云端转换失败: $message, 用户取消密码输入"
                                )
                            }
                            mDialogStatusData.postValue(
                                Triple(
                                    WpsDialogTypeEnum.INVALID_PASSWORD.ordinal,
                                    mPositiveCallback,
                                    mNegativeCallback
                                )
                            )
                        } else if ("MODIFY_PASSWORD" == message) {
                            // Confirm still sets mUserCancel, so this failure and the one below
                            // are posted as cancellations and no exception report is sent.
                            mPositiveCallback = {
                                mUserCancel = true
                                postUploadFileResultLiveDataFailure(
                                    "云端文档转换",
                                    "文档云端转换失败: $message, 文档需要输入密码"
                                )
                            }
                            mDialogStatusData.postValue(
                                Triple(
                                    WpsDialogTypeEnum.MODIFY_PASSWORD.ordinal,
                                    mPositiveCallback,
                                    null
                                )
                            )
                        } else {
                            mPositiveCallback = {
                                mUserCancel = true
                                postUploadFileResultLiveDataFailure(
                                    "云端文档转换",
                                    "文档云端转换失败: $message, 文档异常"
                                )
                            }
                            mDialogStatusData.postValue(
                                Triple(
                                    WpsDialogTypeEnum.OFFICE_TO_PDF_FAILED.ordinal,
                                    mPositiveCallback,
                                    null
                                )
                            )
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    PtLogUtils.i(
                        TAG,
                        "getPreviewUrls2: 获取预览图url 发生异常： ${t.message}",
                        true
                    )
                    dealFileTransformRequestError("云端文档转换", t)
                }

                override fun onComplete() {
                    PtLogUtils.i(TAG, "getPreviewUrls2: 文件转换 【完成】", true)
                }

            })
    }


    /**
     * 第六步，根据文档的转换 任务ID以及 预览图下标 通过OSS服务访问 文件信息 将url转化为文件
     */
    fun downloadUrlListToFile(
        urlList: List<CloudTransformPageResult>,
        downloadWorkDir: String?
    ) {

        refreshStartTime()

        // 下载单页预览文件，并记录下载结果
        val createDownloadResult: (CloudTransformPageResult) -> CloudTransformPageResult = { pageInfo ->
            val file = File(pageInfo.filePath)
            if (!pageInfo.isDownloadSuccess) {
                // The download runs synchronously on the rail's io thread. An exception marks only
                // this page as failed and keeps its message, so the other pages continue.
                try {
                    DownloadUtils.get()
                        .execute(pageInfo.url, file)

                    // After the page is saved, the remote page is deleted on OSS, with the
                    // uploaded source's original URL as the first argument. This call is inside
                    // the try, so a failed delete marks an already saved page as failed.
                    pageInfo.isDownloadSuccess = true

                    // 将已下载的源文件删除
                    DefaultOssManager.getInstance()
                        .fileDelete(false, mFileUrl.first, pageInfo.url)
                    pageInfo
                } catch (e: Exception) {
                    e.printStackTrace()
                    PtLogUtils.i(
                        TAG,
                        "downloadUrlListToFile: 下标为 ${pageInfo.pageIndex} 的预览图片下载异常： ${e.message}",
                        true
                    )
                    pageInfo.isDownloadSuccess = false
                    pageInfo.downloadFailureReason = e.message
                    pageInfo
                }
            } else {
                // A page already flagged as downloaded is returned unchanged, which is what makes
                // the retry round fetch only the pages that failed.
                PtLogUtils.i(
                    TAG,
                    "downloadUrlListToFile: 下标为 ${pageInfo.pageIndex} 已下载成功，不重复下载",
                    true
                )
                pageInfo
            }
        }

        // parallel().runOn(io) spreads the pages over io threads. sequential() merges the rails
        // into one serial stream, so the subscriber updates the plain HashMap from one thread at a
        // time. An empty list emits nothing, so neither success nor failure is posted.
        Flowable.fromIterable(urlList)
            .parallel()
            .runOn(Schedulers.io())
            .map {
                createDownloadResult(it)
            }
            .sequential()
            .observeOn(Schedulers.io())
            .subscribe {
                PtLogUtils.i(
                    TAG,
                    "downloadUrlListToFile: 云文档转换 预览图片 下载结果： $it",
                    true
                )
                // Pages arrive in completion order. The map keys them by index, and
                // sortCloudTransformPageResultMapToList restores page order.
                cloudTransformPageResultMap[it.pageIndex] = it
                PtLogUtils.i(
                    TAG,
                    "downloadUrlListToFile: 当前下载进度 【${cloudTransformPageResultMap.size} / ${urlList.size}】",
                    true
                )
                // Completion is detected by count. For example, with 5 pages where page 3 fails:
                // the map reaches 5 entries, and the check removes page 3, leaving 4.
                // mReDownloadCount goes from 0 to 1 and all 5 pages are resubmitted; 4 are skipped
                // as done, page 3 is tried again, and the map returns to 5. If page 3 fails again,
                // the count is reset and a failure is posted.
                if (cloudTransformPageResultMap.size == urlList.size) {
                    val check = checkIsAllPageDownloadSuccess()
                    if (check.first) {
                        // A cancel made during downloading still discards the completed pages, and
                        // the job ends as a failure.
                        if (!mUserCancel) {
                            PtLogUtils.i(
                                TAG,
                                "downloadUrlListToFile: 文档转换流程执行完毕,通知UI端进行预览----------",
                                true
                            )
                            recordTimeStatistical("转换结果下载", true)
                            // 发送耗时统计结果通知
                            val totalUseTime = recordTotalTimeStatistical()

                            // The success payload holds the source file path, the pdf target type
                            // and the pages sorted by index.
                            mUploadFileResultLiveData.postValue(
                                RequestResult(
                                    Triple(
                                        mUploadFile.path, CLOUD_FILE_TRANSFORM_TYPE,
                                        sortCloudTransformPageResultMapToList()
                                    )
                                )
                            )
                            postTimeStatisticalResult(totalUseTime)
                        } else {
                            postUploadFileResultLiveDataFailure(
                                "转换结果下载",
                                "解析文件已下载完成，但是用户点击了取消解析，按取消处理"
                            )
                        }
                    } else {
                        if (!mUserCancel) {
                            val failurePageList = check.second
                            // Only one retry is allowed. It sleeps 2 seconds on the current io
                            // thread and then starts a new parallel download from inside this
                            // callback.
                            if (mReDownloadCount < 1) {
                                PtLogUtils.i(
                                    TAG,
                                    "downloadUrlListToFile: 本次云文档转换 预览图片 中存在 ${failurePageList.size} 张 预览图片下载失败，当前重试次数为 $mReDownloadCount | 即将尝试重新下载",
                                    true
                                )
                                mReDownloadCount++
                                Thread.sleep(2000L)
                                downloadUrlListToFile(urlList, downloadWorkDir)
                            } else {
                                PtLogUtils.i(
                                    TAG,
                                    "downloadUrlListToFile: 本次云文档转换 预览图片 中存在 ${failurePageList.size} 数量的预览图片下载失败，当前重试次数为 $mReDownloadCount，已【超出】重试次数，不再尝试重新下载",
                                    true
                                )
                                // Reset so that a later download run gets its retry again. The
                                // failure text tells the UI to fall back to local rendering.
                                mReDownloadCount = 0
                                postUploadFileResultLiveDataFailure(
                                    "转换结果下载",
                                    "当前设备没有网络,无法加载预览图，使用本地渲染解析"
                                )
                            }
                        } else {
                            postUploadFileResultLiveDataFailure(
                                "转换结果下载",
                                "但是用户点击了取消解析，中断了解析文件的下载"
                            )
                        }
                    }
                }
            }
    }

    /**
     * Same status query as getStatus, used after a password is entered. The timing baselines
     * restart, and each outcome resumes through doRetry instead of uploading, so at
     * FILE_UPLOAD_FINISH the stored signed URL is reused with the new password. The busy dialog is
     * BUSY_RETRY rather than BUSY, and an unknown status is only logged.
     */
    private fun getStatusBeforeRetry() {
        refreshStartTime()
        totalStartTime = startTime
        ZaltalorCloudApi.getApiService().status
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object :
                ResourceSubscriber<ResultBean<CloudParseServerStatusEntity>>() {
                override fun onNext(serverStatusResultBean: ResultBean<CloudParseServerStatusEntity>?) {
                    val statusType = serverStatusResultBean?.data?.status
                    when (statusType) {
                        ServerStatusTypeEnum.NO_NEED_TO_QUEUE_UP.type -> {
                            PtLogUtils.i(
                                TAG,
                                "getStatusBeforeRetry, 不需要排队，直接去上传文件解析",
                                true
                            )
                            doRetry(false)
                        }
                        ServerStatusTypeEnum.NEED_TO_QUEUE_UP.type -> {
                            mPositiveCallback = {
                                PtLogUtils.i(TAG, "getStatusBeforeRetry, 需要排队，排队等待", true)
                                doRetry(true)
                            }
                            mNegativeCallback = {
                                PtLogUtils.i(TAG, "getStatusBeforeRetry, 需要排队，放弃排队")
                                mUserCancel = true
                                postUploadFileResultLiveDataFailure(
                                    "查询是否需要排队",
                                    "文档云端转换失败: 用户放弃排队"
                                )
                            }
                            mDialogStatusData.postValue(
                                Triple(
                                    WpsDialogTypeEnum.BUSY_RETRY.ordinal,
                                    mPositiveCallback,
                                    mNegativeCallback
                                )
                            )

                        }
                        ServerStatusTypeEnum.SERVICE_UNAVAILABLE.type -> {
                            PtLogUtils.i(TAG, "getStatusBeforeRetry, 服务不可用", true)
                            mPositiveCallback = {
                                postUploadFileResultLiveDataFailure(
                                    "查询是否需要排队",
                                    "服务不可用",
                                    true,
                                    true
                                )
                            }
                            mDialogStatusData.postValue(
                                Triple(
                                    WpsDialogTypeEnum.BUSY_OVER_LIMIT.ordinal,
                                    mPositiveCallback,
                                    null
                                )
                            )
                        }
                        else -> {
                            PtLogUtils.i(TAG, "getStatusBeforeRetry, 未知状态 status：$statusType")
                        }
                    }
                    recordTimeStatistical("查询是否需要排队", true)
                }

                override fun onComplete() {
                }

                override fun onError(t: Throwable) {
                    dealFileTransformRequestError("查询是否需要排队", t)
                }
            })
    }

    /**
     * Returns true with an empty list only when the map is non-empty and every page succeeded; an
     * empty map gives false. Failed pages are removed from the map, so the count in
     * downloadUrlListToFile stays below the page total until they are downloaded again.
     */
    private fun checkIsAllPageDownloadSuccess():
            Pair<Boolean, MutableList<CloudTransformPageResult>> {
        val resultList = mutableListOf<CloudTransformPageResult>()
        cloudTransformPageResultMap.values.forEach {
            if (!it.isDownloadSuccess) {
                resultList.add(it)
                PtLogUtils.i(
                    TAG,
                    "checkIsAllPageDownloadSuccess: 下载失败的预览页面： $it"
                )
            }
        }
        return if (cloudTransformPageResultMap.size > 0) {
            if (!resultList.isEmpty()) {
                resultList.forEach {
                    cloudTransformPageResultMap.remove(it.pageIndex)
                }
                Pair(false, resultList)
            } else {
                Pair(true, resultList)
            }
        } else {
            Pair(false, resultList)
        }
    }

    /**
     * Names each page file from its 1-based position and the MD5 of its URL, so the first URL
     * gives "1-<md5>.pdf" and names stay the same across retries. The name is appended to
     * mDownloadWorkDir with no separator added, so that string must already end with one. A null
     * list gives an empty list.
     */
    private fun createCloudTransformPageResultList(
        urlList: List<String>?,
        transLibName: String?
    ): List<CloudTransformPageResult> {
        val resultList = mutableListOf<CloudTransformPageResult>()
        urlList?.let {
            it.forEachIndexed { index, url ->
                val fileName =
                    "${index + 1}-${EncryptUtils.encryptMD5ToString(url)}.${CLOUD_FILE_TRANSFORM_TYPE}"
                val filePath = mDownloadWorkDir + fileName
                val downloadFile = File(filePath)
                resultList.add(
                    CloudTransformPageResult(
                        index,
                        url,
                        downloadFile.path,
                        downloadFile.name,
                        CLOUD_FILE_TRANSFORM_TYPE,
                        transLibName
                    )
                )
            }
        }
        return resultList
    }

    /**
     * Common exit for every failure. It posts the failure with the current mUserCancel value and
     * sends a custom exception report only when the user did not cancel. It asks OSS to delete the
     * uploaded source when its original URL is known, then clears mUserCancel, which must be read
     * before that reset. showFailureReason and canRetry default to true.
     */
    fun postUploadFileResultLiveDataFailure(
        title: String,
        reason: String,
        showFailureReason: Boolean = true,
        canRetry: Boolean = true
    ) {
        recordTimeStatisticalByFailure(title, reason)
        recordTotalTimeStatistical()
        mUploadFileResultLiveData.postValue(
            RequestResult(
                false, reason,
                mUserCancel, showFailureReason, canRetry
            )
        )
        if (!mUserCancel) {
            BuglyUtils.postCustomException(getApplication(), 231591, reason)
        }
        // 将源文件删除
        if (mFileUrl.first.isNotEmpty()) {
            PtLogUtils.i(TAG, "postUploadFileResultLiveDataFailure, 删除 ${mFileUrl.first}", true)
            DefaultOssManager.getInstance()
                .fileDelete(false, mFileUrl.first)
        }
        mUserCancel = false
    }

    /**
     * Returns the results sorted by pageIndex, or a new empty list when the map is empty.
     */
    private fun sortCloudTransformPageResultMapToList(): List<CloudTransformPageResult> {
        if (cloudTransformPageResultMap.size > 0) {
            return cloudTransformPageResultMap.values.sortedBy { it.pageIndex }
        }
        return ArrayList()
    }


    //节点耗时记录，当前不做记录
    internal fun recordTimeStatistical(recordContent: String, isSuccess: Boolean) {
    }

    //节点失败耗时记录，当前不做记录
    private fun recordTimeStatisticalByFailure(recordContent: String, reason: String) {
    }

    /**
     * Milliseconds since totalStartTime, which is copied from startTime when the MD5 check or a
     * password retry begins.
     */
    private fun recordTotalTimeStatistical(): Long {
        var currentTime = System.currentTimeMillis()
        val totalUseTime = currentTime - totalStartTime
        return totalUseTime
    }

    /**
     * Logs and posts the total time together with the text held in sb.
     */
    private fun postTimeStatisticalResult(totalUseTime: Long) {
            PtLogUtils.i(TAG,sb.toString())
            mTimeStatisticalLiveData.postValue(Pair(totalUseTime, sb.toString()))
    }
    //刷新节点开始时间，当前不做记录
    private fun refreshStartTime() {
    }
}
