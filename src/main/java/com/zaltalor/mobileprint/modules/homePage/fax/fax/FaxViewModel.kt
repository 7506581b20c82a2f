/*
 * Sends a fax job and turns the sender's low-level status updates into the UI status the screen
 * shows. realFaxSend stores the job's settings, clears the shared cancel flag and both state
 * flows, then runs the send on the IO dispatcher through a FaxSendService built lazily by
 * getFaxSendService. That service gets the same AtomicBoolean and both flows, so it can read
 * cancellation and publish status. An observer started in init maps each mOneSdkTaskFlow value to
 * a PrintTaskStatusEnum string pair in mTaskUIFlow and saves history on cancel or success.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import android.content.Context
import androidx.lifecycle.viewModelScope
import bean.PrintBonjour
import com.example.model_common.vm.PtBaseVm
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.HttpPrintTaskStatusEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintTaskStatusEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintHistoryHelper
import com.qualcomm.directoffice.render.file.FileTypeEnum
import java.util.concurrent.atomic.AtomicBoolean
import lanviRex.TAG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import lld.BonjourUtils
import lld.bean.FaxSetting
import utils.BuglyUtils
import utils.CommonApp

class FaxViewModel : PtBaseVm() {
    /**
     * Cached sender. It is cleared at the start of each realFaxSend so that the next
     * getFaxSendService call builds a sender from that job's settings.
     */
    private var mFasSendService: FaxSendService? = null
    private lateinit var mFaxSettings: FaxSetting
    /**
     * Paths of the job's files. saveHistory calls first() on this list, so an empty list there
     * throws NoSuchElementException.
     */
    private var mFileList: List<String>? = null
    private var mPageSizeString: String = ""
    private var mPageSize: PageSize = PageSize(0, 0)
    /**
     * Number of selected images, for example 3 when 3 of 5 PrintImageBean entries are selected.
     */
    private var mPrintCount: Int = 0

    @Volatile
    private var mIsFaxing: Boolean = false

    fun realFaxSend(
        printSettingUIBean: PrintSettingUIBean,
        printImageBean: List<PrintImageBean>,
        faxUISetting: FaxUISetting,
        fileList: List<String>
    ) {
        // The fields must be set before the sender is built, because getFaxSendService passes them
        // to the FaxSendService constructor.
        mFaxSettings = FaxSetting(faxUISetting.paper, faxUISetting.resolution, faxUISetting.phones)
        mFileList = fileList
        mPageSize = PageSize.getPageSize(printSettingUIBean.paperSize)
        mPageSizeString = printSettingUIBean.paperSize
        mPrintCount = printImageBean.count { it.isSelected }
        // Clears a cancel left over from an earlier job; otherwise the new sender would see the
        // flag still set.
        mCancelPrintTask.set(false)
        // Resetting to null lets a status equal to the last one be emitted again, since a
        // StateFlow drops equal values. The observer skips null.
        mOneSdkTaskFlow.value = null
        mTaskUIFlow.value = null
        mFasSendService = null
        viewModelScope.launch {
            // The flow emits nothing, so collect() only runs the send. flowOn moves that work to
            // IO, while catch runs in the collector's context.
            flow<Int> {
                getFaxSendService()?.realFaxStart(printImageBean, mFaxSettings)
            }.flowOn(Dispatchers.IO).catch { e ->
                if (e.message == PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString) {
                    mTaskUIFlow.value = Pair(PrintTaskStatusEnum.TASK_CANCELLED.typeString, "")
                } else {
                    // Any other failure puts its message in both halves of the pair, using an
                    // empty status string when the message is null, and reports it as a custom
                    // exception.
                    mTaskUIFlow.value = Pair(e.message ?: "", e.message)
                    BuglyUtils.postCustomException(
                        CommonApp.app as Context,
                        220461,
                        "传真下发失败,原因为 = ${e.message}"
                    )
                }
                PtLogUtils.i(TAG, "startPrint: 下发异常，  catch = ${e.message}")
            }.onCompletion {
            }.collect()
        }
    }

    val mCancelPrintTask = AtomicBoolean(false)
    /**
     * Built on first use with a fixed true flag and ONE_TO_ONE, together with the page size, count
     * and flows stored by realFaxSend.
     */
    internal fun getFaxSendService(): FaxSendService? {
        if (mFasSendService == null) {
            mFasSendService = FaxSendService(
                mCancelPrintTask,
                true,
                mPageSizeString,
                mPageSize,
                MultiToOneType.ONE_TO_ONE,
                mPrintCount,
                mOneSdkTaskFlow,
                mTaskUIFlow
            )
        }
        return mFasSendService
    }

    val mOneSdkTaskFlow =
        MutableStateFlow<Pair<HttpPrintTaskStatusEnum, Any?>?>(null)

    val mTaskUIFlow = MutableStateFlow<Pair<String, Any?>?>(null)

    fun cancelPrintTask() {
        // The flag is set before anything else so a send already running can see it. The UI shows
        // the manual-cancel state at once.
        mCancelPrintTask.set(true)
        mTaskUIFlow.value = Pair(PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString, "")
        // Runs in a new scope that is not tied to viewModelScope, so the cancel request is not
        // stopped when the view model is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            flow<Int> {
                getFaxSendService()?.cancelPrintTask()
            }.catch { message ->
                PtLogUtils.i(TAG, "cancelPrintTask: 取消任务出现了异常  message = $message")
            }.onCompletion {
                PtLogUtils.i(TAG, "cancelPrintTask: 取消任务出完成了 ")
            }.collect()
        }
    }

    private fun startOneSdkObserver() {
        viewModelScope.launch {
            // collectLatest cancels a block still suspended in saveHistory when a newer status
            // arrives.
            mOneSdkTaskFlow.collectLatest { value ->
                PtLogUtils.i(
                    TAG,
                    "startTaskObserver: mOneSdkTaskFlow ${value?.first}  msg = ${value?.second}     Thread  =  ${Thread.currentThread().name}"
                )
                if (value == null) return@collectLatest
                when (value.first) {
                    HttpPrintTaskStatusEnum.PRINT_LOADING_PROGRESS -> {
                        // Progress is forwarded only when its payload is an Int.
                        if (value.second is Int) {
                            mTaskUIFlow.value = Pair(
                                PrintTaskStatusEnum.FILE_SEND_TO_PRINTER.typeString,
                                value.second
                            )
                        }
                    }

                    HttpPrintTaskStatusEnum.PRINT_CREATE_JOB_ID_FAILED,
                    HttpPrintTaskStatusEnum.PRINT_STATUS_ERROR -> {
                        mTaskUIFlow.value = Pair(
                            PrintTaskStatusEnum.ONESDK_CREATE_JOB_ID_FAILED.typeString,
                            value.second
                        )
                    }

                    HttpPrintTaskStatusEnum.PRN_GET_FAILED,
                    HttpPrintTaskStatusEnum.PRINT_FAIL -> {
                        mTaskUIFlow.value = Pair(
                            PrintTaskStatusEnum.ONESDK_SEND_FAILED.typeString,
                            value.second
                        )
                    }
                    // A cancel from either source records history with result 0; a success records
                    // result 1.
                    HttpPrintTaskStatusEnum.PRINT_CANCELLED_FROM_MANUAL,
                    HttpPrintTaskStatusEnum.PRINT_CANCELLED_FROM_DEVICE ->{
                        mTaskUIFlow.value =
                            Pair(PrintTaskStatusEnum.TASK_CANCELLED.typeString, "")
                        saveHistory(0 )
                    }

                    HttpPrintTaskStatusEnum.PRINT_SUCCESS->{
                        mTaskUIFlow.value =
                            Pair(PrintTaskStatusEnum.ONESDK_SENT_SUCCESS.typeString, value.second)
                        saveHistory(1 )
                    }
                    else -> {}
                }
            }
        }

    }

    suspend fun saveHistory(
        result: Int = 0
    ) {
        // The file type is taken from the first path only.
        val fileType = FileTypeEnum.getFileTypeWithFilePath(mFileList?.first())
        val onLineDevice: PrintBonjour = BonjourUtils.getInstance().onLineDevice
        var filePathList: List<String>? = null
        // For image jobs, history receives the paths of the selected entries in the shared
        // FileToImageService list; a selected entry with a null imagePath throws.
        if (fileType == FileTypeEnum.IMAGE) {
            filePathList =
                FileToImageService.mFileToImageList.filter { it.isSelected }
                    .map { it.imagePath!! }
        }
        PrintHistoryHelper.savePrintHistory(
            onLineDevice,
            result,
            fileType,
            "3",
            true,
            filePathList,
            mFileList,
            membershipResourceLevel = null, pageIdEnc = null, resourceType = null
        );
    }

    /**
     * Placed after every property initializer, so both flows already exist when the observer
     * starts collecting.
     */
    init {
        startOneSdkObserver()
    }
}
