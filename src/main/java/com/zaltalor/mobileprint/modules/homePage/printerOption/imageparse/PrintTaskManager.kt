/*
 * Runs one print job at a time, sending the selected images either over the local network or to a
 * remote device, and turns low-level task statuses into UI states. startPrint resets all state,
 * copies the UI settings into fields and starts the status observer. It then launches an IO
 * coroutine that runs the LAN or remote service inside a flow, and the flow's catch maps thrown
 * messages to mTaskUIFlow. The lazily built services receive the shared cancel flag, the settings
 * and both state flows, and report progress through mOneSdkTaskFlow. The observer reacts to
 * terminal statuses by clearing mIsPrinting, saving history and deleting sent images, while
 * cancelPrintTask sets the shared flag and asks the active service to stop.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.HttpPrintTaskStatusEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.HttpPrintTaskStatusEnum.*
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintTaskStatusEnum
import com.qualcomm.directoffice.render.file.FileTypeEnum
import constant.SpWrap
import java.util.concurrent.atomic.AtomicBoolean
import lanviRex.TAG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import lld.BonjourUtils
import lld.bean.PrintSetting
import utils.BuglyUtils
import utils.CommonApp

/**
 * 描述:   管控下发流程的单例
 **/
object PrintTaskManager {

    /**
     * Coroutine running the current send; it is cancelled and dropped by resetPrintTaskManage and
     * printTaskDestroy.
     */
    private var mPrintTaskJob: Job? = null
    /**
     * Coroutine collecting mOneSdkTaskFlow, created by startTaskObserver for each job.
     */
    private var mTaskProgressObserverJob: Job? = null

    /**
     * Set in startPrint and cleared by the send flow's onCompletion or by any terminal status in
     * the observer; it is written from IO coroutines and read on the caller's thread.
     */
    @Volatile
    var mIsPrinting: Boolean = false

    /**
     * Cached services, nulled on every reset so each job builds new ones from that job's settings.
     */
    private var mLanPrintService: LanPrintService? = null
    private var mRemotePrintService: RemotePrintService? = null

    /**
     * Returns the cached service or builds one from the fields' current values, so it must not run
     * before startPrint has filled them. Plain values such as orientation and page size are fixed
     * at construction, while the PrintSetting object, the cancel flag and the flows are shared
     * references.
     */
    private fun getLanService(): LanPrintService {
        return mLanPrintService ?: LanPrintService(
            mCancelPrintTask,
            mIsPortraitOrientation,
            mPageSizeString,
            mPageSize,
            mMultiToOneType,
            mPrintCount,
            mPrintSetting,
            mOneSdkTaskFlow,
            mTaskUIFlow
        ).also {
            mLanPrintService = it
        }
    }

    /**
     * Same caching as getLanService, with the intent parameter bean passed in as well.
     */
    private fun getRemoteService(): RemotePrintService {
        return mRemotePrintService ?: RemotePrintService(
            mCancelPrintTask,
            mIsPortraitOrientation,
            mPageSizeString,
            mPageSize,
            mMultiToOneType,
            mPrintCount,
            mPrintSetting,
            mOneSdkTaskFlow,
            mTaskUIFlow,
            mPrintParamBean
        ).also {
            mRemotePrintService = it
        }
    }


    //任务取消的标志
    private val mCancelPrintTask: AtomicBoolean = AtomicBoolean(false)
    /**
     * Selects which service every later call goes to: the send, cancellation and image cleanup
     * after history is saved.
     */
    internal var mIsLanPrint: Boolean = true

    private var mIsPortraitOrientation: Boolean = true
    private var mPageSizeString: String = ""
    /**
     * Replaced in startPrint by PageSize.getPageSize for the chosen paper.
     */
    private var mPageSize: PageSize = PageSize(0, 0)
    private var mMultiToOneType: MultiToOneType = MultiToOneType.ONE_TO_ONE
    internal var mPrintSetting: PrintSetting = PrintSetting()
    internal var mPrintParamBean: PrintIntentParamsBean? = null

    //下发或接收结果状态回调
    internal val mOneSdkTaskFlow = MutableStateFlow<kotlin.Pair<HttpPrintTaskStatusEnum, Any?>?>(null)

    //页面ui状态展示
    val mTaskUIFlow = MutableStateFlow<kotlin.Pair<String, Any?>?>(null)

    /**
     * Posts true when a manual two-sided job reaches its halfway point, and null when a job ends
     * or is reset.
     */
    val mIsManualHalfProgress = UnPeekLiveData<Boolean?>()

    //当前下发多少分页, 去掉多页合一后
    internal var mPrintCount = 0


    /**
     * Cancels both coroutines before clearing the flows, so the old observer no longer reacts. The
     * null it writes to mOneSdkTaskFlow is skipped by the next observer.
     */
    fun resetPrintTaskManage() {
        mTaskProgressObserverJob?.cancel()
        mPrintTaskJob?.cancel()
        mCancelPrintTask.set(false)
        mLanPrintService = null
        mRemotePrintService = null
        mIsManualHalfProgress.value = null
        mOneSdkTaskFlow.value = null
        mTaskUIFlow.value = null
        mPrintTaskJob = null
    }


    fun startPrint(
        isLanPrint: Boolean,
        printSettingUIBean: PrintSettingUIBean,
        printParamBean: PrintIntentParamsBean,
        images: List<PrintImageBean>,
        remoteDevice: RemoteDevice?,
    ) {
        PtLogUtils.i(TAG, "startPrint: 下发开始，mIsPrinting = $mIsPrinting", true)

        // A second call while a job is active is ignored silently, with no UI state emitted.
        if (mIsPrinting)
            return
        mIsPrinting = true
        // Called after mIsPrinting is set, so any leftover observer is cancelled and the services
        // are rebuilt with the fields assigned below.
        resetPrintTaskManage()
        mIsLanPrint = isLanPrint
        mMultiToOneType = printSettingUIBean.multiType
        mPrintSetting = printSettingTransform(printSettingUIBean)
        mPrintParamBean = printParamBean
        // Copies the list so later changes to the caller's list do not change the job; the image
        // beans themselves are still shared.
        val list = images.toMutableList()
        mIsPortraitOrientation = printSettingUIBean.isPortrait
        mPageSize =
            PageSize.getPageSize(printSettingUIBean.paperSize)
        mPageSizeString = printSettingUIBean.paperSize

        // Started before the send coroutine so that statuses from the first steps are observed.
        startTaskObserver()
        // Only selected images are counted; this count decides both the multi-page fallback and
        // mPrintCount.
        val i = list.count {
            it.isSelected
        }
        // If more images are selected than SpWrap.getMultiMaxSize allows, the job falls back to
        // one image per page. Otherwise, with a type value of 4 and 5 selected images, mPrintCount
        // = (5 + 4 - 1) / 4 = 2.
        if (mMultiToOneType != MultiToOneType.ONE_TO_ONE) {
            if (i > SpWrap.getMultiMaxSize()) {//超出最大限制
                mMultiToOneType = MultiToOneType.ONE_TO_ONE
            }
        }
        PtLogUtils.i(
            TAG,
            "startPrint: 下发开始，下发参数为 ：局域网：$mIsLanPrint  多页合一:${mMultiToOneType.value}  下发参数 = ${mPrintParamBean?.toJson()} ",true
        )
        //向上取整，限制多页合一的页数
        mPrintCount = (i + mMultiToOneType.value - 1) / mMultiToOneType.value
        // A standalone scope with its own Job, tied to no lifecycle; mPrintTaskJob is the only
        // handle for cancelling it.
        mPrintTaskJob = CoroutineScope(Dispatchers.IO + Job()).launch {
            PtLogUtils.i(this@PrintTaskManager.TAG, "CoroutineScope 开始进行下发，当前下发模式是局域网吗? = $mIsLanPrint    mIsPrinting = $mIsPrinting",true)
            // The flow emits nothing; it only wraps the service call so that catch and
            // onCompletion apply, and collect() drives it.
            flow<Int> {
                if (mIsLanPrint) getLanService().realLanStartPrint(list)
                else {
                    val sourceFileList =
                        mPrintParamBean?.sourceFileList
                    getRemoteService().realRemoteStartPrint(sourceFileList, list, remoteDevice)
                }
            }.catch {
                // A thrown message equal to TASK_CANCEL_MANUAL means the user cancelled. The UI
                // then shows TASK_CANCELLED, and a remote job also tells the remote side.
                if (it.message == PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString) {
                    mTaskUIFlow.value =
                        kotlin.Pair(PrintTaskStatusEnum.TASK_CANCELLED.typeString, "")
                    if (!mIsLanPrint) {
                        //通知远程测任务取消
                        getRemoteService().taskCancelled()
                    }
                } else {
                    // Any other message becomes both the UI state key and its payload, using an
                    // empty key when the message is null, and is reported as a custom exception.
                    mTaskUIFlow.value = kotlin.Pair(it.message ?: "", it.message)
                    val printType = if (mIsLanPrint) "局域网" else "远程"
                    BuglyUtils.postCustomException(
                        CommonApp.app,
                        220461,
                        "${printType}下发失败,原因为 = ${it.message}"
                    )
                }
                PtLogUtils.i(this@PrintTaskManager.TAG, "startPrint: 下发异常，lanPrint = $isLanPrint   catch = ${it.message}",true)
            }.onCompletion {
                PtLogUtils.i(this@PrintTaskManager.TAG, "startPrint: 下发结束，lanPrint = $isLanPrint",true)
                // onCompletion runs on normal end, failure and cancellation, so leaving the send
                // coroutine always releases the busy flag.
                mIsPrinting = false
            }.collect()
        }
    }


    /**
     * Copies the UI choices field by field into a new PrintSetting, and sets printingType to a
     * fixed value.
     */
    private fun printSettingTransform(printSettingUIBean: PrintSettingUIBean): PrintSetting {
        val printSetting = PrintSetting()
        printSetting.numOfCopies = printSettingUIBean.numOfCopies
        printSetting.mode = printSettingUIBean.colorMode
        printSetting.duplex = printSettingUIBean.duplex
        printSetting.collate = printSettingUIBean.collate
        printSetting.paper = printSettingUIBean.paperSize
        printSetting.feeder = printSettingUIBean.feeder
        printSetting.paperType = printSettingUIBean.paperType
        printSetting.gammaIndex = printSettingUIBean.gammaIndex
        printSetting.halftoneIndex = printSettingUIBean.halftoneIndex
        printSetting.enableTextEnhancement = printSettingUIBean.enableTextEnhancement
        printSetting.docName = printSettingUIBean.docName
        printSetting.printingType = 1
        printSetting.tonerDensityLevel = printSettingUIBean.density
        printSetting.cropPrintMargins = printSettingUIBean.cropPrintMargins
        return printSetting
    }


    /**
     * Collects on IO in a scope that has no parent job; the coroutine is stored in
     * mTaskProgressObserverJob so that reset and destroy can cancel it.
     */
    private fun startTaskObserver() {
        mTaskProgressObserverJob = CoroutineScope(Dispatchers.IO).launch {
            // collectLatest cancels a handler that is still suspended as soon as a newer status
            // arrives, except the terminal handlers, which run in NonCancellable so history and
            // file cleanup complete. StateFlow also drops equal consecutive values, so
            // the same pair repeated is handled once.
            mOneSdkTaskFlow.collectLatest {
                // Null is the reset value and carries no status.
                if (it == null)
                    return@collectLatest

                PtLogUtils.i(this@PrintTaskManager.TAG, "startTaskObserver: ${it.first}  msg = ${it.second}")
                when (it.first) {
                    PRINT_LOADING_PROGRESS -> {
                        //下发进度的监听
                        if (it.second is Int) {
                            mTaskUIFlow.value = kotlin.Pair(
                                PrintTaskStatusEnum.FILE_SEND_TO_PRINTER.typeString,
                                it.second
                            )
                            // The halfway prompt is only for LAN jobs with more than one page and
                            // manual two-sided printing. For example, on 2 pages a progress of 50
                            // posts true and 49 posts nothing, and a lower progress never posts
                            // false.
                            if (mPrintCount > 1 &&
                                mIsLanPrint &&
                                (mPrintSetting.duplex == PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE_MANUAL.description ||
                                        mPrintSetting.duplex == PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE_MANUAL.description)
                            ) {//双面下发
                                // 进度超过50给提示，只针对手动双面下发
                                val messageProgress = it.second as Int
                                if (messageProgress >= 50) {
                                    mIsManualHalfProgress.postValue(true)
                                }
                            }
                        }
                    }

                    // Upload failure ends the job with no history saved: the halfway state is
                    // cleared, the failure is shown and the busy flag is released.
                    PRINT_FAIL, PRN_GET_FAILED -> { //打印失败， 上发失败
                        mIsManualHalfProgress.postValue(null)
                        mTaskUIFlow.value =
                            kotlin.Pair(PrintTaskStatusEnum.ONESDK_SEND_FAILED.typeString, it.second)
                        mIsPrinting = false
                    }

                    // Same handling as above, but the UI shows the job-id failure state.
                    PRINT_CREATE_JOB_ID_FAILED, PRN_CREATE_JOB_ID_FAILED, PRINT_STATUS_ERROR -> {//打印失败，下发失败
                        mIsManualHalfProgress.postValue(null)
                        mTaskUIFlow.value = kotlin.Pair(
                            PrintTaskStatusEnum.ONESDK_CREATE_JOB_ID_FAILED.typeString,
                            it.second
                        )
                        mIsPrinting = false
                    }

                    // The success path saves a successful history record and deletes the sent
                    // images; NonCancellable lets this finish even if a newer status arrives.
                    PRINT_SUCCESS -> withContext(NonCancellable) {// 打印成功 ,发送任务成功了
                        mIsPrinting = false
                        mIsManualHalfProgress.postValue(null)
                        mTaskUIFlow.value = kotlin.Pair(
                            PrintTaskStatusEnum.ONESDK_SENT_SUCCESS.typeString,
                            it.second
                        )
                        saveHistory(true)
                    }

                    // Cancellation from the user or the device records an unsuccessful history
                    // entry and deletes the sent images.
                    PRINT_CANCELLED_FROM_MANUAL, PRINT_CANCELLED_FROM_DEVICE -> withContext(NonCancellable) {//取消成功
                        mIsPrinting = false
                        mIsManualHalfProgress.postValue(null)
                        mTaskUIFlow.value =
                            kotlin.Pair(PrintTaskStatusEnum.TASK_CANCELLED.typeString, "")
                        saveHistory(false)
                    }

                    // Remote upload finished: remote temp files are cleared first, and a remote
                    // manual two-sided job shows the halfway prompt at once. History is written
                    // only when the payload is a RemotePrintResultBean, using its result, jobId
                    // and msg.
                    PRN_STATUS_TASK_UPLOADED -> withContext(NonCancellable) {// 上发worker任务成功
                        mIsPrinting = false
                        clearRemoteTempFile()
                        if (!mIsLanPrint &&
                            (mPrintSetting.duplex == PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE_MANUAL.description ||
                                    mPrintSetting.duplex == PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE_MANUAL.description)
                        ) {
                            // 云打印手动双面
                            mIsManualHalfProgress.postValue(true)
                        }
                        if (it.second is RemotePrintService.RemotePrintResultBean) {
                            val remotePrintResultBean = (it.second as RemotePrintService.RemotePrintResultBean?)!!
                            saveHistory(
                                false,
                                remotePrintResultBean.result,
                                remotePrintResultBean.jobId,
                                remotePrintResultBean.msg
                            )
                        }
                    }

                    // Remote cancellation only releases the flag and records history; the UI state
                    // is left to the catch path in startPrint.
                    PRN_TASK_CANCELLED -> withContext(NonCancellable) {//云打印任务取消
                        mIsPrinting = false
                        saveHistory(false)
                    }

                    PRN_GET_PAGE_SUCCESS -> {// 已完成一页
                        PtLogUtils.i(it.TAG, "startTaskObserver: PRN_GET_PAGE_SUCCESS")
                    }

                    // Once the PRN resources are ready, the remote service is asked to upload the
                    // local PRN file.
                    PRN_GET_SUCCESS -> {//prn 上发资源完成
                        getRemoteService().uploadLocalPrnToOss(true)
                        PtLogUtils.i(it.TAG, "startTaskObserver: PRN_GET_SUCCESS")
                    }
                }
            }
        }
    }


    private suspend fun clearRemoteTempFile() {
        PrintPreviewFilePath.clearRemoteTempFile()
    }


    /**
     * Builds a history record from mPrintParamBean, then deletes the sent images through the
     * active service. Remote jobs pass result, jobId and msg as given (result defaults to 0),
     * while LAN jobs map isSuccess to 1 or 0 and ignore those three.
     */
    private suspend fun saveHistory(
        isSuccess: Boolean,
        result: Int = 0,
        jobId: Long? = null,
        msg: String? = null,
    ) {
        // A single entry of the form name.type from httpFileBean, or null when there is none.
        val fileList =
            mPrintParamBean?.httpFileBean?.let {
                arrayListOf("${it.name}.${it.type}")
            }
        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        val sourceFileType = mPrintParamBean?.sourceFileType
        val printFunctionType = mPrintParamBean?.printFunctionType
        // History is recorded unless the bean explicitly sets recordHistory to false; a missing
        // bean or value counts as true.
        val recordHistory = mPrintParamBean?.recordHistory ?: true

        // Image paths are collected only for IMAGE sources, taken from the selected entries of
        // FileToImageService.mFileToImageList; each selected entry must have an imagePath or this
        // throws.
        val toList =
            if (mPrintParamBean?.sourceFileType == FileTypeEnum.IMAGE)
                FileToImageService.mFileToImageList
                    .filter {
                        return@filter it.isSelected
                    }
                    .map {
                        return@map it.imagePath!!
                    }
            else
                null

        if (!mIsLanPrint) {
            PrintHistoryHelper.savePrintHistory(
                onLineDevice,
                result,
                sourceFileType,
                printFunctionType,
                recordHistory,
                toList,
                mPrintParamBean?.sourceFileList,
                fileList,
                mPrintParamBean?.membershipResourceLevel,
                mPrintParamBean?.pageIdEnc,
                mPrintParamBean?.resourceType,
                jobId, msg
            )
        } else {
            PrintHistoryHelper.savePrintHistory(
                onLineDevice,
                if (isSuccess) 1 else 0,
                sourceFileType,
                printFunctionType,
                recordHistory,
                toList,
                mPrintParamBean?.sourceFileList,
                fileList,
                mPrintParamBean?.membershipResourceLevel,
                mPrintParamBean?.pageIdEnc,
                mPrintParamBean?.resourceType
            )
        }

        // If a reset has already cleared the cached service, the getter builds a new one from the
        // current fields.
        if (!mIsLanPrint) {
            //所有图片+ 转为bmp 图片删除
            getRemoteService().deleteSentBmpImageFile()
        } else {
            getLanService().deleteSentBmpImageFile()
        }
    }


    //取消下发
    fun isJobCancelling(): Boolean {
        // Reads the shared cancel flag, which stays true until the next resetPrintTaskManage;
        // getIsCanceling returns the same value.
        return mCancelPrintTask.get()
    }

    /**
     * The flag is set first so that the services can see it, then the UI shows that cancellation
     * is in progress. The active service's cancel runs on IO in an untracked scope, and its errors
     * are only logged. The final cancelled state arrives through the send flow's catch or through
     * the observer.
     */
    fun cancelPrintTask() {
        mCancelPrintTask.set(true)
        mTaskUIFlow.value = kotlin.Pair(PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString, "")
        CoroutineScope(Dispatchers.IO).launch {
            flow<Int> {
                if (mIsLanPrint) {
                    getLanService().cancelPrintTask()
                } else {
                    getRemoteService().cancelPrintTask()
                }
            }.catch {
                PtLogUtils.i(this.TAG, "cancelPrintTask: 取消任务出现了异常  message = $it")
            }.onCompletion {
                PtLogUtils.i(this.TAG, "cancelPrintTask: 取消任务出完成了 ")
            }.collect()
        }
    }

    fun getIsCanceling(): Boolean {
        return mCancelPrintTask.get()
    }


    /**
     * Cancels both coroutines and clears the status flow, but leaves the services, the cancel flag
     * and mTaskUIFlow unchanged. mIsPrinting is released by the send flow's onCompletion when the
     * cancellation reaches it.
     */
    fun printTaskDestroy() {
        mPrintTaskJob?.cancel()
        mPrintTaskJob = null
        mTaskProgressObserverJob?.cancel()
        mOneSdkTaskFlow.value = null
    }

}
