/*
 * Runs one scan job through a local HTTP SDK. It builds a request from a discovered device and the
 * user's settings, creates the job with a blocking call, then follows the job's status over an
 * HTTP stream and posts each stage as a (status, payload) pair to a LiveData. The volatile flags
 * isInScanning and isInCanceling keep a second job from being created and a cancel from being sent
 * twice while a scan runs; resetState clears them. The last built ScanJobSetting is kept in a
 * companion field so getSecondScanJobRequest can reuse it, which requires getScanJobRequest to run
 * first.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.viewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import bean.PrintBonjour

import com.blankj.utilcode.util.GsonUtils
import com.zaltalor.lldHttp.LLDHttpCloudApi
import com.zaltalor.lldHttp.entity.common.ErrorResult
import com.zaltalor.lldHttp.entity.common.JobTarget
import com.zaltalor.lldHttp.entity.scan.ScanJobRequest
import com.zaltalor.lldHttp.entity.scan.ScanJobResult
import com.zaltalor.lldHttp.entity.scan.ScanJobSetting
import com.zaltalor.lldHttp.httpStream.HttpStreamClient
import com.zaltalor.lldHttp.httpStream.HttpStreamEntity
import com.zaltalor.lldHttp.httpStream.HttpStreamEventListener

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import lld.LLDHttpSdk
import lld.bean.ScanSetting

import utils.HttpApiUtils

class HttpPrinterScanViewModel(application: Application) : AndroidViewModel(application) {
    private val TAG = javaClass.simpleName
    /**
     * The payload depends on the status: the create result for START_SCAN, the progress value for
     * LOADING_PROGRESS, the file list for SCAN_SUCCESS, a Pair(error, files) for both cancel
     * outcomes, the ErrorResult for GET_SCAN_STATUS_ERROR, and an empty string for
     * CREATE_SCAN_JOB_FAIL and SCAN_CANCELING.
     */
    var mTaskStatusLiveData = MutableLiveData<Pair<HttpScanTaskStatus, Any?>>()

    //扫描id
    @Volatile
    var scanJobId = ""

    //扫描中
    @Volatile
    var isInScanning: Boolean = false

    //正在取消
    @Volatile
    var isInCanceling: Boolean = false

    /**
     * 任务状态
     */
    enum class HttpScanTaskStatus {
        START_SCAN,                      //开始执行扫描作业
        LOADING_PROGRESS,                //获取进度中
        CREATE_SCAN_JOB_FAIL,            //创建作业失败
        SCAN_SUCCESS,                    //扫描完成
        SCAN_FAIL,                       //扫描失败
        SCAN_CANCELING,                  //取消中
        SCAN_CANCEL,                     //已取消
        SCAN_CANCEL_CANCEL_FROM_DEVICE,  //设备端取消
        OTHER_ERROR,                     //其他错误信息
        SCAN_END,                        //扫描任务结束
        GET_SCAN_STATUS_ERROR            //获取状态失败
    }

    /**
     * 正在扫描中的状态
     */
    val isNotEndStatus = arrayOf(
        HttpScanTaskStatus.START_SCAN,
        HttpScanTaskStatus.LOADING_PROGRESS,
        HttpScanTaskStatus.SCAN_CANCELING
    )

    companion object {
        // Being in the companion, this value is shared by every instance of the view model.
        // Reading it before any getScanJobRequest call throws
        // UninitializedPropertyAccessException.
        lateinit var scanSetting: ScanJobSetting
    }

    /**
     * Converts the UI settings, stores them in the shared scanSetting and targets the device by
     * its IP. A null printIp throws on the !! before anything is stored.
     */
    fun getScanJobRequest(deviceInfo: PrintBonjour, setting: ScanSetting): ScanJobRequest {
        val jobRequest = ScanJobRequest()
        val httpJobTarget = HttpApiUtils.getHttpJobTargetIoByPrintBonjour(deviceInfo, deviceInfo.printIp!!)
        val scanTarget = JobTarget(httpJobTarget, deviceInfo.printName)
        //扫描设置信息
        scanSetting = toHttpScanSetting(setting)
        Log.d(TAG, "setting.. $scanSetting")
        jobRequest.job_setting = scanSetting
        jobRequest.job_target = scanTarget
        return jobRequest
    }

    /**
     * Reuses whatever scanSetting the last getScanJobRequest stored, so a follow-up scan keeps the
     * same source, color mode, resolution and paper.
     */
    fun getSecondScanJobRequest(deviceInfo: PrintBonjour): ScanJobRequest {
        val jobRequest = ScanJobRequest()
        val httpJobTarget = HttpApiUtils.getHttpJobTargetIoByPrintBonjour(deviceInfo, deviceInfo.printIp!!)
        val scanTarget = JobTarget(httpJobTarget, deviceInfo.printName)

        Log.d(TAG, "setting.. $scanSetting")
        jobRequest.job_setting = scanSetting
        jobRequest.job_target = scanTarget
        return jobRequest
    }

    /**
     * Returns (true, jobId) on success. On a failed create, the second value is whatever scanJobId
     * already held, which is empty after a successful delete. If a scan is already running it
     * returns (false, "") and posts nothing. postValue lets this run off the main thread.
     */
    fun createScanJob(jobRequest: ScanJobRequest): Pair<Boolean, String> {
        if (!isInScanning) {
            //不在扫描流程，才执行 【作业创建】操作
            val createResult = LLDHttpCloudApi.createScanJobSync(jobRequest)
            if (createResult.isSuccess) {
                //作业创建成功
                isInScanning = true
                // isInScanning is set before the status stream opens, so a status event cannot
                // arrive while creation is still unmarked.
                scanJobId = (createResult.data as ScanJobResult).job_id
                Log.d(TAG, "createScanJob  job id==$scanJobId")
                mTaskStatusLiveData.postValue(Pair(HttpScanTaskStatus.START_SCAN, createResult))
                //监听扫描状态
                getScanStatus(scanJobId)

            } else {
                //作业创建失败
                mTaskStatusLiveData.postValue(Pair(HttpScanTaskStatus.CREATE_SCAN_JOB_FAIL, ""))
            }

            return Pair(createResult.isSuccess, scanJobId)
        } else {
            return Pair(false, "")
        }
    }

    /**
     * Only sends the request. The canceled outcome arrives later through the status stream as
     * "canceled". isInCanceling is cleared only by resetState, so every later cancel is ignored
     * until then.
     */
    fun cancelScanJob() {
        //在扫描流程中，才执行 【作业取消】操作
        if (isInScanning) {
            // 防止用户操作多次“取消操作”导致的刷新界面UI刷新太频繁
            if (!isInCanceling) {
                isInCanceling = true
                mTaskStatusLiveData.postValue(Pair(HttpScanTaskStatus.SCAN_CANCELING, ""))
                Log.i(TAG, "取消扫描..ScanJobId=$scanJobId")
                //向打印机发送取消请求命令
                LLDHttpCloudApi.cancelScanJob(scanJobId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ cancelRlt ->
                        if (cancelRlt.isSuccess) {
                            Log.i(TAG, "发送取消扫描成功.." + cancelRlt.message)
                        } else {
                            Log.e(TAG, "发送取消扫描失败.." + cancelRlt.errorData)
                        }
                    }, {
                        Log.e(TAG, "发送取消扫描发生错误.." + it.message)
                    })
            } else {
                Log.i(
                    TAG, "cancelScanJob(): 当前扫描任务已进入取消扫描流程，不重复执行【取消作业】操作.."
                )
            }
        } else {
            Log.i(TAG, "cancelScanJob(): 当前不处于 扫描流程执行状态，不执行【取消作业】操作..")
        }
    }

    /**
     * 延迟50毫秒后删除当前扫描作业，成功后清空作业id
     */
    fun deleteScanJob() {
        // scanJobId is read inside flatMap, so the id deleted is the one held after the 50 ms
        // delay, not the one held at call time. The id is cleared only when the SDK reports
        // success.
        Flowable.timer(50, TimeUnit.MILLISECONDS)
            .flatMap {
                LLDHttpCloudApi.deleteScanJob(scanJobId)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    scanJobId = ""
                    Log.i(TAG, "删除扫描作业成功.." + it.message)
                } else {
                    Log.e(TAG, "删除扫描作业失败.." + it.errorData)
                }
            }, {
                Log.e(TAG, "删除扫描作业失败.." + it.message)
            })
    }

    /**
     * Each streamed event carries JSON that is parsed into ScanJobResult, and its job_info.status
     * string picks the event to post. JSON that fails to parse is printed and that event is
     * dropped. Only "completed" clears isInScanning. "failed", "canceled" and "cancel_from_device"
     * post an event but leave both flags set, so a caller must call resetState before
     * createScanJob will create another job.
     */
    private fun getScanStatus(jobId: String) {
        val url = getScanStatusURL(jobId)
        Log.d(TAG, "getScanStatus  url==" + url);
        HttpStreamClient.httpStreamRequest(url,
            null,
            HttpStreamClient.RequestType.GET,
            false,
            object : HttpStreamEventListener {
                override fun onDataStreamReceive(jsonData: HttpStreamEntity) {
                    val data = jsonData.data
                    Log.d(TAG, "tester getPrintStatus  data==" + data)
                    try {
                        val scanJobResult = GsonUtils.fromJson(data, ScanJobResult::class.java)
                        // 获取进度
                        val index = scanJobResult.job_progress.index
                        val progress = scanJobResult.job_progress.progress
                        val error = scanJobResult.job_info.result
                        val files = scanJobResult.files
                        // For example, a "processing" event with progress 40 posts
                        // (LOADING_PROGRESS, 40). "created" posts nothing, and any unrecognised
                        // status resets the flags without notifying observers.
                        when (scanJobResult.job_info.status) {
                            "created" -> {
                            }
                            "processing" -> {
                                Log.d(TAG, "http-sdk scan progress>>>>>> $progress")
                                mTaskStatusLiveData.postValue(
                                    Pair(
                                        HttpScanTaskStatus.LOADING_PROGRESS,
                                        progress
                                    )
                                )
                            }
                            "completed" -> {
                                isInScanning = false
                                mTaskStatusLiveData.postValue(Pair(HttpScanTaskStatus.SCAN_SUCCESS, files))
                            }
                            "failed" -> {
                                mTaskStatusLiveData.postValue(Pair(HttpScanTaskStatus.SCAN_FAIL, error))
                            }
                            "canceled" -> {
                                mTaskStatusLiveData.postValue(Pair(HttpScanTaskStatus.SCAN_CANCEL, Pair(error, files)))
                            }
                            "cancel_from_device" -> {
                                mTaskStatusLiveData.postValue(
                                    Pair(
                                        HttpScanTaskStatus.SCAN_CANCEL_CANCEL_FROM_DEVICE,
                                        Pair(error, files)
                                    )
                                )
                            }
                            else -> {
                                resetState()
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A stream failure posts the ErrorResult but leaves isInScanning and isInCanceling
                // as they were.
                override fun onFailure(result: ErrorResult) {
                    mTaskStatusLiveData.postValue(Pair(HttpScanTaskStatus.GET_SCAN_STATUS_ERROR, result))
                }
            })
    }

    /**
     * scanJobId is left untouched, so deleteScanJob can still remove the last job after a reset.
     */
    fun resetState() {
        isInScanning = false
        isInCanceling = false
    }

    private fun getScanStatusURL(scanJobId: String): String {
        return "http://127.0.0.1:" + LLDHttpSdk.port + "/scan/$scanJobId"
    }

    /**
     * Copies four fields, renaming mode to color_mode and paper to media_size; source and
     * resolution pass through unchanged.
     */
    private fun toHttpScanSetting(setting: ScanSetting): ScanJobSetting {
        val jobSetting = ScanJobSetting()
        jobSetting.source = setting.source
        jobSetting.color_mode = setting.mode
        jobSetting.resolution = setting.resolution
        jobSetting.media_size = setting.paper
        return jobSetting
    }

}
