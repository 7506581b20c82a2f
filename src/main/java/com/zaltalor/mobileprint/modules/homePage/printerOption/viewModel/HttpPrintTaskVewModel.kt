/*
 * Runs a print job through a local HTTP service in two flows: sending a document straight to a LAN
 * printer, and converting it into a local prn file. Each flow creates a job with
 * createPrintJobSync and keeps its id in mPrintJobId. It then opens an event stream on the
 * loopback port and maps each PrintJobResult it receives to a HttpPrintTaskStatusEnum pair posted
 * on mTaskStatusLiveData. File data is pushed with sendFileAsync and closed with taskImageEnd, and
 * cancelTaskJob requests a cancel. Finished LAN jobs are deleted by delPrintJob before their final
 * status is posted. The isInPrinting and mIsInCanceling flags block a second job or a second
 * cancel until resetState clears them.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel

import bean.PrintBonjour

import com.blankj.utilcode.util.GsonUtils
import com.example.model_common.file.FileUtilCompat
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.LLDHttpCloudApi
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.lldHttp.entity.common.ErrorResult
import com.zaltalor.lldHttp.entity.common.JobTarget
import com.zaltalor.lldHttp.entity.print.PrintJobRequest
import com.zaltalor.lldHttp.entity.print.PrintJobResult
import com.zaltalor.lldHttp.entity.print.PrintJobSetting
import com.zaltalor.lldHttp.entity.print.sendFile.PdfFile
import com.zaltalor.lldHttp.entity.print.sendFile.PrintJobInput2
import com.zaltalor.lldHttp.httpStream.HttpStreamClient
import com.zaltalor.lldHttp.httpStream.HttpStreamEntity
import com.zaltalor.lldHttp.httpStream.HttpStreamEventListener
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.HttpPrintTaskStatusEnum

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import lanviRex.getTAG

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

import lld.LLDHttpSdk
import lld.bean.PrintSetting

import utils.HttpApiUtils

/**
 * @desc 局域网和prn打印ViewModel
 */
class HttpPrintTaskVewModel(
    var mTaskStatusLiveData: MutableStateFlow<Pair<HttpPrintTaskStatusEnum, Any?>?>
) : IHttpSendViewModel {

    /**
     * Set to true only after a job id is obtained and cleared only by resetState. While it is
     * true, createLanPrint and localConvertPRN return at once, and cancelTaskJob is the only entry
     * that acts on the running job.
     */
    private var isInPrinting: Boolean = false
    /**
     * Set by the first cancelTaskJob of a job, so repeated cancels send no second request. It is
     * cleared only together with isInPrinting in resetState.
     */
    private var mIsInCanceling: Boolean = false


    // 本地转换Prn后的路径
    var mPrnPath: String = ""

    // 打印jobId
    @Volatile
    private var mPrintJobId: String = ""

    /**
     *  局域网下发接口，返回jobId
     */
    suspend fun createLanPrint(deviceInfo: PrintBonjour?, setting: PrintSetting, printPageCount: Int): String {

        // A null device returns "" without posting any status, so observers of mTaskStatusLiveData
        // see no change.
        if (deviceInfo == null) {
            PtLogUtils.i(getTAG(), "createLanPrint: 当前绑定设备为null，直接中断", true)
            return ""
        }
        // A job already running also gives "" and leaves mPrintJobId and the flags as they are.
        if (isInPrinting) {
            PtLogUtils.i(getTAG(), "createLanPrint: 正处于打印中，直接中断", true)
            return ""
        }

        PtLogUtils.i(getTAG(), "createLanPrint: 局域网下发onesdk下发参数 =$setting", true)
        val printIp = deviceInfo.printIp
        val postInput = PrintJobRequest()
        // printIp!! throws if the device has no IP; nothing here catches it, so it reaches the
        // caller before any job is created.
        val homeJobTarget = HttpApiUtils.getHttpJobTargetIoByPrintBonjour(deviceInfo, printIp!!)
        val target = JobTarget(homeJobTarget, deviceInfo.printName)
        // When the job is a single page, any other sides value is forced to ONE_SIDED, e.g. a
        // duplex setting with printPageCount 1 goes out one-sided.
        val printJobSetting = toHttpPrintSetting(deviceInfo, setting)
        // 单页则强制为单面
        if (printJobSetting.sides != PrinterSettings.PrintSides.ONE_SIDED.toString() && printPageCount == 1) {
            printJobSetting.sides = PrinterSettings.PrintSides.ONE_SIDED.toString()
        }
        postInput.job_target = target
        postInput.job_setting = printJobSetting
        // This is a synchronous call made in the caller's coroutine context, and its isSuccess
        // alone picks the branch below.
        val printJobResult = LLDHttpCloudApi.createPrintJobSync(postInput)
        if (printJobResult.isSuccess) {
            // 返回成功则进入下个状态--下发到传
            isInPrinting = true
            // A missing job_id leaves an empty id, and the status stream is still opened with it.
            mPrintJobId = printJobResult.data?.job_id ?: ""
            // Called before logging and returning, so the status stream is set up with the id just
            // stored, after a 100 ms delay.
            getPrintStatus(mPrintJobId, 100)
            PtLogUtils.i(getTAG(), "createLanPrint: 获取jobId成功 = $mPrintJobId", true)
            return mPrintJobId
        } else {
            PtLogUtils.i(
                getTAG(),
                "createLanPrint: 获取jobId失败 = $mPrintJobId    printJobResult.code = ${printJobResult.code}",
                true
            )
            // On code 409, no new job is created; the last id in the service's job list is adopted
            // and watched as the current job.
            if (printJobResult.code == "409") {
                // 返回错误码 409 时，取jobIds列表中最后一个jobId并监听其状态
                PtLogUtils.i(getTAG(), "createLanPrint: 返回409，说明存在可用jobId ", true)
                val printJobListSync = LLDHttpCloudApi.getPrintJobListSync()
                if (printJobListSync.isSuccess) {
                    isInPrinting = true
                    // A null or empty job_ids gives an empty id.
                    mPrintJobId = printJobListSync.data?.job_ids?.lastOrNull() ?: ""
                    getPrintStatus(mPrintJobId, 100)
                    return mPrintJobId
                } else {
                    // When the job list cannot be read, the failure status carries the details of
                    // the original create error, not of the list request.
                    mTaskStatusLiveData.value = Pair(
                        HttpPrintTaskStatusEnum.PRINT_CREATE_JOB_ID_FAILED,
                        printJobResult.errorData.details
                    )
                }
            } else {
                mTaskStatusLiveData.value = Pair(
                    HttpPrintTaskStatusEnum.PRINT_CREATE_JOB_ID_FAILED,
                    printJobResult.errorData.details
                )
            }
            // Both failure branches end here and return "", with isInPrinting still false so a new
            // attempt is allowed.
            PtLogUtils.i(getTAG(), "createLanPrint: 获取jobId失败 = ${printJobResult.errorData.details}", true)
            return ""
        }
    }

    /**
     * Waits delayTime ms, then opens a GET stream on the job's status URL. Each event is parsed
     * into PrintJobResult and handed to lanStatusToEvent. A parse error posts PRINT_STATUS_ERROR
     * for that event only, while a stream failure also calls cancelEventSource before posting the
     * error.
     */
    private suspend fun getPrintStatus(jobId: String, delayTime: Long) {
        delay(delayTime)
        val url = getPrintStatusURL(jobId)
        PtLogUtils.i(getTAG(), "getPrintStatus  url==>$url", true)
        HttpStreamClient.httpStreamRequest(
            url,
            null,
            HttpStreamClient.RequestType.GET,
            listener = object : HttpStreamEventListener {
                override fun onDataStreamReceive(jsonData: HttpStreamEntity) {
                    val jsonStr = jsonData.data
                    PtLogUtils.i(this@HttpPrintTaskVewModel.getTAG(), "getPrintStatus  data==>$jsonStr")
                    try {
                        val jobResultEntity = GsonUtils.fromJson(jsonStr, PrintJobResult::class.java)
                        // The !! turns a null parse result into an exception, which the catch
                        // below posts as PRINT_STATUS_ERROR with its message.
                        lanStatusToEvent(jobResultEntity!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        PtLogUtils.i(this@HttpPrintTaskVewModel.getTAG(), "getPrintStatus  解析返回的 Json出错", true)
                        mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRINT_STATUS_ERROR, e.message)
                    }
                }

                override fun onFailure(result: ErrorResult) {
                    HttpStreamClient.cancelEventSource()
                    PtLogUtils.i(
                        this@HttpPrintTaskVewModel.getTAG(),
                        "getPrintStatus  解析返回的 Json出错  ，原因是 ${result.details}",
                        true
                    )
                    mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRINT_STATUS_ERROR, result.details)
                }
            }
        )
    }

    /**
     * 获取Status URL
     * @param printJobId String
     * @return String
     */
    private fun getPrintStatusURL(printJobId: String): String {
        return "http://127.0.0.1:" + LLDHttpSdk.port + "/print/" + printJobId
    }

    /**
     *  局域网打印状态转换 监听回来的数据处理封装
     * @param resultEntity PrintJobResult
     */
    fun lanStatusToEvent(resultEntity: PrintJobResult) {
        // Any exception while reading job_progress or job_info, or while posting, is caught at the
        // end and posted as PRINT_STATUS_ERROR, so a malformed event does not end the stream.
        try {
            // 当前打印页码
            val pageCount = resultEntity.job_progress.count
            // 当前页码打印进度
            val progress = resultEntity.job_progress.progress
            val result = resultEntity.job_info.result
            PtLogUtils.i(getTAG(), "lanStatusToEvent statusToEvent: status= ${resultEntity.job_info.status}")
            PtLogUtils.i(getTAG(), "lanStatusToEvent statusToEvent: result= $result")
            // "created" and any status not listed post nothing and leave the flags as they are.
            when (resultEntity.job_info.status) {
                "created" -> {
                    // 已创建，无需处理
                }
                "processing" -> {
                    // 打印中...
                    val totalProgress =
                        calculateTotalProgress(mSendPagesNumber * mSendCopyNumber, pageCount, progress)
                    PtLogUtils.i(
                        getTAG(),
                        "lanStatusToEvent statusToEvent JOB_STATUS_PROCESSING  totalProgress==$totalProgress",
                        true
                    )
                    // Example: mSendPagesNumber 3 and mSendCopyNumber 2 give 6 faces; count 4 with
                    // progress 50 gives (3 + 0.5) / 6 * 100 = 58.3, posted as 58.
                    mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRINT_LOADING_PROGRESS, totalProgress)
                }
                "cancel_from_device" -> {
                    // 发送删除任务操作
                    PtLogUtils.i(
                        getTAG(),
                        "lanStatusToEvent statusToEvent:JOB_STATUS_CANCEL_FROM_DEVICE result = $result",
                        true
                    )
                    // The terminal status reaches mTaskStatusLiveData only after the delete
                    // request returns. resetState runs right away without waiting for the delete.
                    delPrintJob(Pair(HttpPrintTaskStatusEnum.PRINT_CANCELLED_FROM_DEVICE, result))
                    // The flags are cleared right away, so a new job may start while this job's
                    // delete request is still pending.
                    resetState("JOB_STATUS_CANCELED_FROM_DEVICE")
                }
                "canceled" -> {
                    // 发送删除任务操作
                    PtLogUtils.i(
                        getTAG(),
                        "lanStatusToEvent statusToEvent:JOB_STATUS_CANCELED result = $result",
                        true
                    )
                    // A manual cancel uses the same path as a device cancel: delete first, then
                    // the final status is posted with job_info.result.
                    delPrintJob(Pair(HttpPrintTaskStatusEnum.PRINT_CANCELLED_FROM_MANUAL, result))
                    resetState("JOB_STATUS_CANCELED")
                }
                "failed" -> {
                    // 发送删除任务操作
                    PtLogUtils.i(
                        getTAG(),
                        "lanStatusToEvent statusToEvent:JOB_STATUS_FAILED result = $result",
                        true
                    )
                    // A failure posts PRINT_FAIL with job_info.result as its detail, after the
                    // delete request ends.
                    delPrintJob(Pair(HttpPrintTaskStatusEnum.PRINT_FAIL, result))
                    resetState("JOB_STATUS_FAILED")
                }
                "completed" -> {
                    // 完成
                    // 发送删除任务操作
                    PtLogUtils.i(
                        getTAG(),
                        "lanStatusToEvent statusToEvent:JOB_STATUS_COMPLETED result = $result",
                        true
                    )
                    // Completion posts PRINT_SUCCESS with an empty detail rather than
                    // job_info.result.
                    delPrintJob(Pair(HttpPrintTaskStatusEnum.PRINT_SUCCESS, ""))
                    resetState("JOB_STATUS_COMPLETED")
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRINT_STATUS_ERROR, e.message)
        }
    }

    /**
     *  本地转prn：创建任务并监听转换状态
     */
    suspend fun localConvertPRN(deviceInfo: PrintBonjour, setting: PrintSetting, printCount: Int): String? {
        // Returns null when a job is already running, "" when creation fails, and the job id
        // otherwise, so callers can tell the three cases apart.
        if (isInPrinting) {
            PtLogUtils.i(getTAG(), "localConvertPRN: 当前处于打印中，直接中断 printJobId = ${mPrintJobId}", true)
            return null
        }
        PtLogUtils.i(getTAG(), "localConvertPRN: 本地转Prn onesdk下发参数 =$setting", true)
        val postInput = PrintJobRequest()
        // The prn path replaces the printer IP as the job target. It is assigned before the job is
        // created and keeps its value even if creation fails.
        mPrnPath = FileUtilCompat.localPrnPath()
        val homeJobTarget = HttpApiUtils.getHttpJobTargetIoByPrintBonjour(deviceInfo, mPrnPath)
        // 任务目标
        val target = JobTarget(homeJobTarget, deviceInfo.printName)
        val printJobSetting = toHttpPrintSetting(deviceInfo, setting)
        // 单页则强制为单面
        if (printJobSetting.sides != PrinterSettings.PrintSides.ONE_SIDED.toString() && printCount == 1) {
            printJobSetting.sides = PrinterSettings.PrintSides.ONE_SIDED.toString()
        }

        postInput.job_target = target
        postInput.job_setting = printJobSetting
        val printJobResult = LLDHttpCloudApi.createPrintJobSync(postInput)
        if (printJobResult.isSuccess) {
            isInPrinting = true
            mPrintJobId = printJobResult.data?.job_id ?: ""
            // Opens the conversion status stream, whose events go to statusByPrnRecall instead of
            // lanStatusToEvent.
            getPRNStatus(mPrintJobId, 100)
            PtLogUtils.i(getTAG(), "localConvertPRN: 创建JobId成功 printJobId = $mPrintJobId", true)
        } else {
            PtLogUtils.i(
                getTAG(),
                "localConvertPRN: 创建JobId失败 detail = ${printJobResult.errorData.details}",
                true
            )
            mTaskStatusLiveData.value = Pair(
                HttpPrintTaskStatusEnum.PRN_CREATE_JOB_ID_FAILED,
                printJobResult.errorData.details
            )
            // On failure, PRN_CREATE_JOB_ID_FAILED is posted and isInPrinting stays false.
            return ""
        }
        return mPrintJobId
    }

    /**
     * Same stream setup as getPrintStatus, but parsed events go to statusByPrnRecall.
     */
    private suspend fun getPRNStatus(jobId: String, delayTime: Long) {
        delay(delayTime)
        val url = getPrintStatusURL(jobId)
        PtLogUtils.i(getTAG(), "getPRNStatus  url==>$url", true)
        HttpStreamClient.httpStreamRequest(
            url,
            null,
            HttpStreamClient.RequestType.GET,
            listener = object : HttpStreamEventListener {
                override fun onDataStreamReceive(jsonData: HttpStreamEntity) {
                    val dataStr = jsonData.data
                    PtLogUtils.i(
                        this@HttpPrintTaskVewModel.getTAG(),
                        "getPRNStatus onDataStreamReceive: prn监听流 = $dataStr"
                    )
                    try {
                        val jobResultEntity = GsonUtils.fromJson(dataStr, PrintJobResult::class.java)
                        statusByPrnRecall(jobResultEntity!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        PtLogUtils.i(
                            this@HttpPrintTaskVewModel.getTAG(),
                            "getPRNStatus onDataStreamReceive: Exception prn监听流 = ${e.message}",
                            true
                        )
                        mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRINT_STATUS_ERROR, e.message)
                    }
                }

                override fun onFailure(result: ErrorResult) {
                    PtLogUtils.i(
                        this@HttpPrintTaskVewModel.getTAG(),
                        "getPRNStatus onFailure: prn监听流失败 = ${result.details}",
                        true
                    )
                    HttpStreamClient.cancelEventSource()
                    mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRINT_STATUS_ERROR, result.details)
                }
            }
        )
    }

    /**
     * status is read outside the try, so a missing job_info throws into getPRNStatus's catch,
     * which posts PRINT_STATUS_ERROR. Unlike the LAN path, terminal states here post at once and
     * send no delete request.
     */
    fun statusByPrnRecall(resultEntity: PrintJobResult) {
        val status = resultEntity.job_info.status
        PtLogUtils.i(getTAG(), "statusByPrnRecall: = $status")
        try {
            when (status) {
                "processing" -> {
                    val progress = resultEntity.job_progress.progress
                    PtLogUtils.i(getTAG(), "statusByPrnRecall: JOB_STATUS_PROCESSING = $progress", true)
                    // Below 100 nothing is posted, so conversion reports no partial progress. Each
                    // event at 100 or more posts PRN_GET_PAGE_SUCCESS again.
                    if (progress >= 100) {
                        mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRN_GET_PAGE_SUCCESS, "")
                    }
                }
                "canceled" -> {
                    PtLogUtils.i(
                        getTAG(),
                        "statusToEvent:JOB_STATUS_CANCELED result = ${resultEntity.job_info.result}",
                        true
                    )
                    // The cancel reason from job_info.result is passed through as the detail.
                    mTaskStatusLiveData.value = Pair(
                        HttpPrintTaskStatusEnum.PRINT_CANCELLED_FROM_MANUAL,
                        resultEntity.job_info.result
                    )
                    resetState("JOB_STATUS_CANCELED")
                }
                "completed" -> {
                    // 完成
                    PtLogUtils.i(getTAG(), "statusByPrnRecall: JOB_STATUS_COMPLETED", true)
                    // The final success is posted before the flags are cleared, so a new job can
                    // start once observers see it.
                    mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRN_GET_SUCCESS, "")
                    resetState("GET_PRN_SUCCESS")
                }
                "failed" -> {
                    PtLogUtils.i(
                        getTAG(),
                        "statusByPrnRecall: JOB_STATUS_FAILED ,原因是 ${resultEntity.job_info.result}",
                        true
                    )
                    // PRN_GET_FAILED carries job_info.result, and the flags are then cleared like
                    // in the other terminal cases.
                    mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRN_GET_FAILED, resultEntity.job_info.result)
                    resetState("GET_PRN_FAIL")
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            PtLogUtils.i(
                getTAG(),
                "statusToEvent: 本地转prn监听异常 Exception = ${e.message}",
                true
            )
            e.printStackTrace()
            mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRINT_STATUS_ERROR, e.message)
        }
    }

    /**
     *  局域网和Prn共用 下发打印文件
     */
    override suspend fun sendFileAsync(
        jobId: String,
        jobInput: PrintJobInput2,
        isCancel: AtomicBoolean
    ) {
        // The cancel flag is checked at three points: before the upload, after it returns, and
        // before each failure status is posted.
        PtLogUtils.i(getTAG(), "sendPrintFileAsync: 下发成功 开始 jobId = $jobId      isCancel = ${isCancel.get()}", true)
        if (isCancel.get()) {
            PtLogUtils.i(getTAG(), "sendPrintFileAsync: 检测到取消操作，下发任务不执行", true)
            return
        }
        // collect() runs this flow in the calling coroutine, so sendFileAsync suspends until the
        // upload returns. The catch operator handles anything the upload throws.
        flow<Int> {
            val result = LLDHttpCloudApi.sendPrintFileSync(jobId, jobInput)
            // A cancel seen after the upload returns posts nothing and leaves the flags untouched.
            if (isCancel.get()) return@flow
            if (result.isSuccess) {
                PtLogUtils.i(this@HttpPrintTaskVewModel.getTAG(), "sendPrintFileAsync: 下发成功 jobId = $jobId", true)
            } else {
                PtLogUtils.i(
                    this@HttpPrintTaskVewModel.getTAG(), "sendPrintFileAsync: 下发失败，返回结果为 = ${result.errorData.details}" +
                            "   jobId = $jobId", true
                )
                // The flags are cleared even when a cancel has come in. Only the PRINT_FAIL post
                // is skipped for a cancelled job.
                resetState("SEND_FILE_FAILED")
                if (isCancel.get()) return@flow
                mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRINT_FAIL, result.errorData.details)
            }
        }.catch {
            PtLogUtils.i(
                this@HttpPrintTaskVewModel.getTAG(),
                "sendPrintFileAsync: 下发异常 jobId = $jobId    catch = ${it.message}",
                true
            )
            // An exception follows the same order: clear the flags, then post PRINT_FAIL with its
            // message unless the job was cancelled.
            resetState("SEND_FILE_ERROR")
            if (isCancel.get()) return@catch
            mTaskStatusLiveData.value = Pair(HttpPrintTaskStatusEnum.PRINT_FAIL, it.message)
        }.collect()
    }

    /**
     * 图片下发结束
     */
    override suspend fun taskImageEnd(printJobId: String) {
        // An empty page list and an empty PdfFile are sent for the same job to end the image
        // upload. The result is not checked.
        LLDHttpCloudApi.sendPrintFileSync(printJobId, PrintJobInput2(arrayListOf(), PdfFile()))
    }


    /**
     * Copies each PrintSetting field into a new PrintJobSetting. Both job-creating methods call it
     * before forcing one-sided output for single pages.
     */
    private fun toHttpPrintSetting(deviceInfo: PrintBonjour, setting: PrintSetting): PrintJobSetting {
        val printJobSetting = PrintJobSetting()
        printJobSetting.copies = setting.numOfCopies // 份数
        // collate is true only for the exact string "collate"; any other value, including an empty
        // one, gives false.
        printJobSetting.collate = setting.collate.equals("collate")// 逐份照常
        printJobSetting.sides = setting.duplex // 单双面
        printJobSetting.media_source = setting.feeder// 出纸方式    类型值
        printJobSetting.color_mode = setting.mode// 打印色彩      类型值   PrintColorMode.COLOR_MODE_R_K,
        printJobSetting.media_size = (setting.paper)//打印尺寸     类型值
        // An empty paperType falls back to PAPER_PLAIN_1.
        printJobSetting.media_type = setting.paperType.ifEmpty {// 纸张类型  类型值
            PrinterSettings.MediaType.PAPER_PLAIN_1.toString()
        }
        printJobSetting.density = setting.tonerDensityLevel// 无TonerSaveSwitch  加深减淡
        // The compression value is 1 when the device's jBigFlagBool is set and 0 otherwise.
        printJobSetting.compression = if (deviceInfo.jBigFlagBool) 1 else 0// TIFF文件压缩方式

        printJobSetting.isCrop_by_margin = setting.cropPrintMargins
        printJobSetting.document_name = setting.docName   // 工单名称
        return printJobSetting;
    }

    /**
     * Clears both flags but leaves mPrintJobId as it is. tag is used only in the log line.
     */
    fun resetState(tag: String) {
        PtLogUtils.i(getTAG(), "resetState: tag = $tag", true)
        isInPrinting = false
        mIsInCanceling = false
    }

    /**
     * 取消打印
     */
    override suspend fun cancelTaskJob() {
        PtLogUtils.i(getTAG(), "取消打印..isInPrinting=> $isInPrinting   mIsInCanceling =$mIsInCanceling    mPrintJobId=$mPrintJobId", true)
        // With no job running, the call only logs, and nothing is posted.
        if (!isInPrinting) {
            PtLogUtils.i(getTAG(), "cancelPrintJob(): 当前不处于 打印流程执行状态，不执行【取消作业】操作..", true)
        } else {
            if (!mIsInCanceling) {
                // The flag is set before the request and is not cleared when the request fails, so
                // later cancels stay ignored until resetState.
                mIsInCanceling = true
                // 1.请求打印作业取消接口
                PtLogUtils.i(getTAG(), "取消打印..printJobId=$mPrintJobId", true)
                // The cancel result is only logged; no status is posted here. mTaskStatusLiveData
                // changes only when the status stream later reports a cancel.
                withContext(Dispatchers.IO) {
                    val cancelFlowable = LLDHttpCloudApi.cancelPrintJob(mPrintJobId)
                    cancelFlowable.subscribe({ result ->
                        run {
                            if (result.isSuccess) {
                                PtLogUtils.i(this@HttpPrintTaskVewModel.getTAG(), "发送取消打印成功..${result.message}", true)
                            } else {
                                PtLogUtils.i(this@HttpPrintTaskVewModel.getTAG(), "发送取消打印失败..${result.errorData}", true)
                            }
                        }
                    }, { throwable ->
                        PtLogUtils.i(this@HttpPrintTaskVewModel.getTAG(), "发送取消出现异常..$throwable", true)
                    })
                }
            } else {
                PtLogUtils.i(getTAG(), "cancelPrintJob(): 当前打印任务已进入取消打印流程，不重复执行【取消作业】操作..", true)
            }
        }
    }

    fun delPrintJob(type: Pair<HttpPrintTaskStatusEnum, String?>) {
        // Waits 50 ms, then deletes the job on the io scheduler and handles the result on the main
        // thread. mPrintJobId is read when the delete runs, after the delay. The given status is
        // posted whether the delete succeeds, fails or throws.
        Flowable.timer(50, TimeUnit.MILLISECONDS)
            .flatMap { LLDHttpCloudApi.deletePrintJob(mPrintJobId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result.isSuccess) {
                    PtLogUtils.i(getTAG(), "删除打印作业成功..${result.message}    mPrintJobId = $mPrintJobId", true)
                    // The id is cleared only after a successful delete. After a failed delete the
                    // old id is kept, but the terminal status is still posted.
                    mPrintJobId = ""
                    mTaskStatusLiveData.value = type
                } else {
                    PtLogUtils.i(getTAG(), "删除打印作业失败..${result.errorData}    mPrintJobId = $mPrintJobId", true)
                    mTaskStatusLiveData.value = type
                }
            }, { t ->
                PtLogUtils.i(getTAG(), "删除打印作业失败..${t.message}     mPrintJobId = $mPrintJobId", true)
                mTaskStatusLiveData.value = type
            })
    }

    /**
     *   计算整体面数进度值
     * @param totalPage Int 等于总面数 * 总份数
     * @param index Int 当前第几张
     * @param indexProgress Int 当前第几张的打印进度 值 0～100
     * @return Int 返回当前第几面的打印进度 值 0～100的 进度百分率
     */
    private fun calculateTotalProgress(totalPage: Int, index: Int, indexProgress: Int): Int {
        // Out-of-range input gives 0, e.g. index 7 of 6 faces, index 0, or 0 faces before
        // mSendPagesNumber is set.
        if (totalPage <= 0 || index < 1 || index > totalPage) {
            return 0
        }
        // toInt truncates the value. The last face at progress 100 gives (5 + 1) / 6 * 100 = 100.
        return ((index - 1 + indexProgress / 100.0) / totalPage * 100).toInt()
    }

    /**
     * Stays 0 until set, and while it is 0 every LAN progress update is 0.
     */
    override var mSendPagesNumber = 0
    /**
     * Multiplied by mSendPagesNumber to get the face total used for LAN progress.
     */
    var mSendCopyNumber = 1

}
