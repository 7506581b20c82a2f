/*
 * Runs one fax job through the local HTTP SDK and reports its state as status/payload pairs on the
 * shared state flow passed in. createFaxJobId creates the job, or on a 409 reply adopts the last
 * id from the job list, and then opens a streamed status request whose events go to statusToEvent.
 * sendFileAsync pushes page input to that job, and taskImageEnd sends an empty file list to end
 * the input. The flags isInFaxing and isInCanceling are set on creation or cancel and cleared only
 * by resetState, which the terminal statuses and the send-failure paths call.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import android.util.Log

import bean.PrintBonjour

import com.blankj.utilcode.util.GsonUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.LLDHttpCloudApi
import com.zaltalor.lldHttp.entity.common.ErrorResult
import com.zaltalor.lldHttp.entity.common.JobTarget
import com.zaltalor.lldHttp.entity.fax.FaxJobRequest
import com.zaltalor.lldHttp.entity.fax.FaxJobResult
import com.zaltalor.lldHttp.entity.fax.FaxJobSetting
import com.zaltalor.lldHttp.entity.print.sendFile.PrintJobInput2
import com.zaltalor.lldHttp.httpStream.HttpStreamClient
import com.zaltalor.lldHttp.httpStream.HttpStreamEntity
import com.zaltalor.lldHttp.httpStream.HttpStreamEventListener
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.HttpPrintTaskStatusEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.IHttpSendViewModel

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import lanviRex.getTAG

import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

import lld.LLDHttpSdk
import lld.bean.FaxSetting

import utils.HttpApiUtils

/***
 * Description: 通过 HTTP 接口执行传真任务
 */
class HttpFaxTask(var mTaskStatusLiveData: MutableStateFlow<Pair<HttpPrintTaskStatusEnum, Any?>?>) :
    IHttpSendViewModel {

    private val TAG = "FaxPresenter"

    /**
     * Id of the current job, used by taskImageEnd, cancelTaskJob and deleteFax; resetState does
     * not clear it, so it keeps the last job's id.
     */
    private var mFaxJobId = ""

    /**
     * True from a successful create or 409 adoption until resetState. While true, createFaxJobId
     * returns the stored id without a new request, and cancelTaskJob only sends a cancel while it
     * is true.
     */
    private var isInFaxing = false

    /**
     * Stops a second cancel request for the same job; only resetState clears it.
     */
    private var isInCanceling = false

    var currentIndex = 0 //已下发数量，页数
    /**
     * Serves as the total page count in calculateTotalProgress. This class sets it to 0 only when
     * a new job is created, not when a 409 reply adopts an existing job.
     */
    override var mSendPagesNumber = 0 //已经发送到打印机的页数

    /**
     * Set true when a status event cannot be handled or the stream fails, and set false again on
     * each received event.
     */
    var isGetStatusFail = false

    /**
     * Set by taskImageEnd and cleared when a job is created or adopted.
     */
    var isPrintEnd = false //打印完成

    suspend fun createFaxJobId(deviceInfo: PrintBonjour, setting: FaxSetting): String {
        if (isInFaxing) {
            return mFaxJobId
        }
        val jobRequest = FaxJobRequest()
        val jobSetting = FaxJobSetting()
        jobSetting.media_size = setting.paper
        jobSetting.resolution = setting.resolution
        jobSetting.phones = setting.phones

        // 添加打印任务的目标设备
        val printIp = deviceInfo.printIp
        val targetIo = HttpApiUtils.getHttpJobTargetIoByPrintBonjour(deviceInfo, printIp)
        val jobTarget = JobTarget(targetIo, deviceInfo.printName)

        jobRequest.job_setting = jobSetting
        jobRequest.job_target = jobTarget

        val result2 = LLDHttpCloudApi.createFaxJobSync(jobRequest)
        if (result2.isSuccess) {
            //创建job
            isInFaxing = true
            isPrintEnd = false
            mSendPagesNumber = 0
            val faxJobId = result2.data?.job_id!!
            this.mFaxJobId = faxJobId
            Log.d(TAG, "http-sdk createPrint printJobId==$faxJobId")

            // Suspends 100 ms, then opens the status stream for this job; its events reach
            // statusToEvent through the listener.
            getFaxStatusDelay(mFaxJobId, 100L)
            currentIndex = 0

            return this.mFaxJobId
        } else {
            // A 409 reply is handled by adopting the newest id from the fax job list instead of
            // creating one.
            if (result2.code == "409") {
                //查询最后一个job
                val getLastFaxJobResult = LLDHttpCloudApi.getFaxJobListSync()
                if (getLastFaxJobResult.isSuccess) {
                    isInFaxing = true
                    isPrintEnd = false
                    // An empty or missing list gives an empty id, yet the task is still marked as
                    // faxing and the stream is opened for that empty id.
                    val jobId = getLastFaxJobResult.data?.job_ids?.lastOrNull() ?: ""
                    this.mFaxJobId = jobId
                    getFaxStatusDelay(jobId,100L)
                    currentIndex = 0
                    return this.mFaxJobId
                } else {
                    // Posts the details from the create reply, not from the list call, and returns
                    // whatever id was stored before.
                    mTaskStatusLiveData.value = Pair(
                        HttpPrintTaskStatusEnum.PRINT_CREATE_JOB_ID_FAILED,
                        result2.errorData.details
                    )
                    return this.mFaxJobId
                }
            } else {
                // For any other error, a create failure status is posted and an empty id is
                // returned.
                mTaskStatusLiveData.value = Pair(
                    HttpPrintTaskStatusEnum.PRINT_CREATE_JOB_ID_FAILED,
                    result2.errorData.details
                )
                return ""
            }
        }
    }

    override suspend fun sendFileAsync(jobId: String, jobInput: PrintJobInput2,isCancel: AtomicBoolean) {
        // Checked before the send, and again after it, so a task cancelled during the request
        // posts no status.
        if (isCancel.get()){
            return
        }
        // The flow emits nothing. It wraps the send so that the catch block handles thrown
        // exceptions, and collect() runs it.
        flow<Int> {
            val sendFileResult = LLDHttpCloudApi.sendFaxFileSync(jobId,jobInput)
            if (isCancel.get()){
                return@flow
            }
            if (sendFileResult.isSuccess) {
                PtLogUtils.i(getTAG(), "sendFileAsync: 下发成功 jobId = $jobId")
            } else {
                PtLogUtils.i(
                    getTAG(),
                    "sendFileAsync: 下发失败，返回结果为 = ${sendFileResult.errorData.details}" + "   jobId = $jobId"
                )
                // resetState runs before the cancel check, so the flags clear even when cancelled,
                // but PRINT_FAIL is posted only when not cancelled.
                resetState("SEND_FILE_FAILED")
                if (isCancel.get()){
                    return@flow
                }
                mTaskStatusLiveData.value = Pair(
                    HttpPrintTaskStatusEnum.PRINT_FAIL,
                    sendFileResult.errorData.details
                )
            }
        }.catch { e ->
            PtLogUtils.i(
                getTAG(),
                "sendFileAsync: 下发异常 jobId = $jobId" + "    catch = ${e.message}"
            )
            // Same order as the failure branch: reset first, then post only if not cancelled.
            resetState("SEND_FILE_ERROR")
            if (isCancel.get()){
                return@catch
            }
            mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRINT_FAIL, e.message)

        }.collect()

    }

    /**
     * The printJobId argument is not used; the end marker goes to mFaxJobId, and the reply is not
     * checked.
     */
    override suspend fun taskImageEnd(printJobId: String ) {
        isPrintEnd = true
        //下发空文件列表，结束文件发送
        LLDHttpCloudApi.sendFaxFileSync(mFaxJobId, PrintJobInput2(ArrayList()))
    }

    /**
     * Sends the cancel at most once per job. The subscribe callbacks only log the reply; the
     * canceled state itself comes back through the status stream, and statusToEvent then resets
     * the flags.
     */
    override suspend fun cancelTaskJob() {
        if (isInFaxing) {
            if (!isInCanceling) {
                isInCanceling = true
                Log.i(TAG, "取消传真..faxJobId=${mFaxJobId}")
                withContext(Dispatchers.IO) {
                    LLDHttpCloudApi.cancelFaxJob(mFaxJobId)
                        .subscribe({ result ->
                            if (result.isSuccess) {
                                PtLogUtils.i(TAG, "发送取消传真成功.." + result.message)
                            } else {
                                Log.e(TAG, "发送取消传真失败.." + result.errorData)

                            }
                        }) { e ->
                            PtLogUtils.i(TAG, "发送取消传真异常了: ${e?.message}")
                        }
                }


            } else {
                Log.i(TAG, "cancelFaxJob(): 当前传真任务已进入取消传真流程，不重复执行【取消作业】操作..")
            }
        } else {
            Log.i(TAG, "cancelFaxJob(): 当前不处于 传真流程执行状态，不执行【取消作业】操作..")
        }
    }

    /**
     * Callers discard the returned success flag.
     */
    private fun deleteFax() = LLDHttpCloudApi.deleteFaxJob(mFaxJobId).isSuccess

    /**
     * Maps the job_info.status of each stream event to a posted status. Terminal statuses post,
     * delete the job, then reset the flags, while "created" and unknown statuses post nothing.
     */
    fun statusToEvent(resultEntity: FaxJobResult) {
        try {
            // All fields are read before the status check, so if the parsed object lacks
            // job_progress or job_info, even a "completed" event ends in the catch and posts
            // PRINT_STATUS_ERROR.
            val pageNumber = resultEntity.job_progress.count
            val pageIndex = resultEntity.job_progress.index
            val pageProgress = resultEntity.job_progress.progress
            val reason = resultEntity.job_info.result
            when (resultEntity.job_info.status) {
                "completed" -> {
                    mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRINT_SUCCESS, "")
                    deleteFax()
                    resetState("JOB_STATUS_COMPLETED")
                }

                "processing" -> {
                    // Example: mSendPagesNumber 4, index 2 and progress 50 give (1 + 0.5) / 4 =
                    // 0.375, so 37 is posted.
                    val totalProgress =
                        calculateTotalProgress(mSendPagesNumber, pageIndex, pageProgress)
                    mTaskStatusLiveData.value =
                        Pair(HttpPrintTaskStatusEnum.PRINT_LOADING_PROGRESS, totalProgress)
                }

                "created" -> {

                }

                "failed" -> {
                    mTaskStatusLiveData.value =
                        Pair(HttpPrintTaskStatusEnum.PRINT_FAIL, reason)
                    deleteFax()
                    resetState("JOB_STATUS_FAILED")
                }

                "canceled" -> {
                    mTaskStatusLiveData.value =
                        Pair(HttpPrintTaskStatusEnum.PRINT_CANCELLED_FROM_MANUAL, reason)
                    deleteFax()
                    resetState("JOB_STATUS_CANCELED")
                }

                else -> {}
            }

        } catch (e: Exception) {
            e.printStackTrace()
            isGetStatusFail = true
            mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRINT_STATUS_ERROR, e.message)
        }
    }

    /**
     * Clears only the two flags; mFaxJobId, isPrintEnd and currentIndex keep their values.
     */
    fun resetState(tag: String) {
        Log.e(TAG, "resetState.." + tag)
        isInFaxing = false
        isInCanceling = false
    }

    /**
     * 传真状态
     */
    private suspend fun getFaxStatusDelay(jobId: String, delayTime: Long) {
        delay(delayTime)
        val faxStatusURL = getFaxStatusURL(jobId)
        Log.d(TAG, "getFaxStatus  url==>" + faxStatusURL)
        // GET stream to the local SDK port. Each event's data is parsed as FaxJobResult and passed
        // to statusToEvent on the listener's thread.
        HttpStreamClient.httpStreamRequest(faxStatusURL,null,HttpStreamClient.RequestType.GET,false, object : HttpStreamEventListener {
            override fun onDataStreamReceive(jsonData: HttpStreamEntity) {
                // Cleared on each event before parsing, so one good event clears an earlier
                // failure.
                isGetStatusFail = false
                val data = jsonData.data
                Log.d(getTAG(), "getFaxStatus  data==>$data")

                try {
                    val resultEntity = GsonUtils.fromJson(data, FaxJobResult::class.java)

                    statusToEvent( resultEntity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d(getTAG(), "getFaxStatus  解析返回的 Json出错")
                    isGetStatusFail = true
                    // Catches parse failures. Exceptions inside statusToEvent are caught there
                    // first.
                    mTaskStatusLiveData.value =
                        Pair(HttpPrintTaskStatusEnum.PRINT_STATUS_ERROR, e.message)
                }
            }

            override fun onFailure(result: ErrorResult) {
                // The stream is closed on failure and nothing here reopens it.
                HttpStreamClient.cancelEventSource()
                isGetStatusFail = true
                mTaskStatusLiveData.value =
                    Pair(HttpPrintTaskStatusEnum.PRINT_STATUS_ERROR, result.details)

            }

        })
    }




    //状态轮询URL
    private fun getFaxStatusURL(printJobId: String) = "http://127.0.0.1:" +
            "${LLDHttpSdk.port}" +
            "/fax/" + printJobId


    /**
     * 计算总共打印进度
     * @param totalPage
     *  @param pageIndex 第几页， 从 1开始
     * @param indexProgress 单页进度
     */
    private fun calculateTotalProgress(
        totalPage: Int,
        pageIndex: Int,
        indexProgress: Int
    ): Int {
        // Returns 0 when no page count is known or the index lies outside 1..totalPage, e.g. an
        // index of 3 with a total of 2.
        if (totalPage <= 0 || pageIndex !in 1..totalPage) {
            return 0
        }

        // 计算当前页的进度在总进度中的比例
        val currentPageProgressRatio =
            (pageIndex - 1 + indexProgress.toDouble() / 100) / totalPage

        // 转换为百分比
        val totalProgress = (currentPageProgressRatio * 100).toInt()

        return totalProgress
    }
}
