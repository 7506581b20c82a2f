/*
 * Sends the LLD HTTP service's requests for print, scan, PDF preview, device query, SLP network
 * search, device settings and fax jobs, and returns each reply as an LLDRequestResult. Each
 * request object is serialized with GsonUtils into a UTF-8 JSON body. Flowable methods map the raw
 * reply through LLDJsonStringFunc when subscribed. Sync methods run call.execute() on the calling
 * thread and either go through syncRequest, which turns any exception into a failed result, or
 * read the response inline, where exceptions reach the caller. The print and fax file senders
 * share one mutable flag, isImageToPrint, that decides the payload kind when the input has neither
 * images nor a PDF path.
 */
package com.zaltalor.lldHttp

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.apiHelper.LLDApiHelper
import com.zaltalor.lldHttp.apiHelper.LLDJsonStringFunc
import com.zaltalor.lldHttp.entity.LLDVersionInfo
import com.zaltalor.lldHttp.entity.OneSdkVersionInfo
import com.zaltalor.lldHttp.entity.base.LLDRequestResult
import com.zaltalor.lldHttp.entity.common.AclCommand
import com.zaltalor.lldHttp.entity.common.ErrorResult
import com.zaltalor.lldHttp.entity.common.JobListInfo
import com.zaltalor.lldHttp.entity.common.JobSetting
import com.zaltalor.lldHttp.entity.common.JobTarget
import com.zaltalor.lldHttp.entity.device.DeviceACLResult
import com.zaltalor.lldHttp.entity.device.DeviceStatusRequest
import com.zaltalor.lldHttp.entity.device.DeviceStatusResult
import com.zaltalor.lldHttp.entity.device.LogResult
import com.zaltalor.lldHttp.entity.device.UtilDeviceACLRequest
import com.zaltalor.lldHttp.entity.device.UtilDeviceLogRequest
import com.zaltalor.lldHttp.entity.device.UtilDeviceSetWifiRequest
import com.zaltalor.lldHttp.entity.device.UtilDeviceSetting
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult
import com.zaltalor.lldHttp.entity.devices.DeviceCapability
import com.zaltalor.lldHttp.entity.devices.DevicesNetJob
import com.zaltalor.lldHttp.entity.fax.FaxJobRequest
import com.zaltalor.lldHttp.entity.fax.FaxJobResult
import com.zaltalor.lldHttp.entity.online.OnlineSingleDeviceRoot
import com.zaltalor.lldHttp.entity.pdfPreview.PageMeta
import com.zaltalor.lldHttp.entity.pdfPreview.PdfJobResult
import com.zaltalor.lldHttp.entity.pdfPreview.PdfJobSetting
import com.zaltalor.lldHttp.entity.pdfPreview.PreviewImageInfo
import com.zaltalor.lldHttp.entity.print.PrintJobRequest
import com.zaltalor.lldHttp.entity.print.PrintJobResult
import com.zaltalor.lldHttp.entity.print.PrintSendFileEntityV2
import com.zaltalor.lldHttp.entity.print.sendFile.ImageFile2
import com.zaltalor.lldHttp.entity.print.sendFile.PdfFile
import com.zaltalor.lldHttp.entity.print.sendFile.PrintJobInput2
import com.zaltalor.lldHttp.entity.print.sendFile.PrintJobInputImage
import com.zaltalor.lldHttp.entity.print.sendFile.PrintJobInputPdf
import com.zaltalor.lldHttp.entity.scan.ScanJobRequest
import com.zaltalor.lldHttp.entity.scan.ScanJobResult
import io.reactivex.Flowable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.Base64

/**
 * A Kotlin object is one instance per process, so its var fields are shared by every caller and
 * every thread that uses this API.
 */
object LLDHttpCloudApi {
    var isStopGetStatus = false
    /**
     * Used only by utilDevicesStatus, which sends JobSetting(DURATION_TIME, INTERVVAL_TIME), that
     * is JobSetting(10, 2).
     */
    val DURATION_TIME = 10
    val INTERVVAL_TIME = 2
    /**
     * Set to false by a send with a non-empty PDF path and to true by a send with images.
     * sendPrintFile, sendPrintFileSync and sendFaxFileSync all read it.
     */
    private var isImageToPrint = true

    fun getOneSdkVersion(): Flowable<LLDRequestResult<OneSdkVersionInfo>> {
        // The Flowable comes straight from the service and is mapped with OneSdkVersionInfo as the
        // target type. The method name argument is empty and only the description is filled in.
        return getApiService().getLLDSdkVersion()
            .map(
                LLDJsonStringFunc(
                    OneSdkVersionInfo::class.java,
                    "",
                    "获取ONE SDK的版本信息"
                )
            )
    }

    fun getLLDSdkVersionSync(): LLDRequestResult<out LLDVersionInfo> {
        // This is the blocking form. It parses into LLDVersionInfo rather than OneSdkVersionInfo,
        // and because method name and description are empty, syncRequest's log lines show no
        // method name.
        val call = getApiService().getLLDSdkVersionSync()
        return syncRequest(
            LLDVersionInfo::class.java,
            "", "", call
        )
    }

    fun getPrintJobList(): Flowable<LLDRequestResult<JobListInfo>> {
        // Each emitted reply body is mapped through LLDJsonStringFunc into a JobListInfo result.
        return getApiService().getPrintJobList()
            .map(
                LLDJsonStringFunc(
                    JobListInfo::class.java,
                    "getPrintJobList",
                    "获取打印作业任务列表"
                )
            )
    }

    fun getPrintJobListSync(): LLDRequestResult<out JobListInfo> {
        // Blocking form of getPrintJobList. syncRequest turns execution or parse exceptions into a
        // failed result instead of throwing.
        val call = getApiService().getPrintJobListSync()
        return syncRequest(
            JobListInfo::class.java,
            "getPrintJobList",
            "获取打印作业任务列表", call
        )
    }

    fun createPrintJob(jobRequest: PrintJobRequest): Flowable<LLDRequestResult<PrintJobResult>> {
        // Every method here that sends a request object builds its body the same way: Gson JSON
        // text wrapped as an application/json UTF-8 RequestBody.
        val jsonStr: String = GsonUtils.toJson(jobRequest)
        val body: RequestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return getApiService().createPrintJob(body)
            .map(
                LLDJsonStringFunc(
                    PrintJobResult::class.java,
                    "createPrintJob",
                    "创建打印作业任务"
                )
            )
    }

    /**
     * Although declared suspend, the execute() inside syncRequest blocks whichever thread the
     * coroutine is running on while the request completes.
     */
    suspend fun createPrintJobSync(jobRequest: PrintJobRequest): LLDRequestResult<out PrintJobResult> {
        val jsonStr: String = GsonUtils.toJson(jobRequest)
        val body: RequestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = getApiService().createPrintJobSync(body)
        return syncRequest(
            PrintJobResult::class.java,
            "",
            "", call
        )
    }

    /**
     * Builds a PrintSendFileEntityV2 that holds either an image list or a PDF, posts it as JSON
     * for jobId, and maps the reply to PrintJobResult. When both a non-empty PDF path and images
     * are given, the PDF wins and the images are not sent.
     */
    fun sendPrintFile(
        jobId: String,
        printJobInput: PrintJobInput2
    ): Flowable<LLDRequestResult<PrintJobResult>> {
        val images: List<ImageFile2>? = printJobInput.image
        val pdf: PdfFile? = printJobInput.pdf
        // This null-payload entity is only a starting value. Each of the four branches below
        // replaces it.
        var printSendFileEntityV2 = PrintSendFileEntityV2(null)
        // When the input carries neither images nor a PDF path, the kind chosen by the previous
        // send (print or fax) is reused, with an empty image list or an empty PDF path where the
        // input has none. isImageToPrint starts true, so the first such call takes the image
        // branch.
        if ((printJobInput.image == null || printJobInput.image.isEmpty())
            && (pdf?.path == null || pdf.path.isEmpty())
        ) {
            if (isImageToPrint) {
                val printJobInputImage = PrintJobInputImage(images ?: emptyList())
                printSendFileEntityV2 = PrintSendFileEntityV2(printJobInputImage)
            } else {
                val printJobInputPdf = PrintJobInputPdf(pdf ?: PdfFile(""))
                printSendFileEntityV2 = PrintSendFileEntityV2(printJobInputPdf)
            }
        } else {
            // Example: image = [a] and pdf.path = "doc.pdf" land here, so only the PDF is sent and
            // isImageToPrint becomes false.
            if (pdf?.path != null && pdf.path.isNotEmpty()) {
                isImageToPrint = false
                val printJobInputPdf1 = PrintJobInputPdf(pdf)
                printSendFileEntityV2 = PrintSendFileEntityV2(printJobInputPdf1)
            } else {
                isImageToPrint = true
                // images cannot be null here. Reaching this else means the outer test failed while
                // the PDF path is empty, so the image list was non-null and non-empty.
                val printJobInputImage1 = PrintJobInputImage(images!!)
                printSendFileEntityV2 = PrintSendFileEntityV2(printJobInputImage1)
            }
        }
        // The chosen payload is serialized as one JSON object and posted under jobId.
        val jsonStr: String = GsonUtils.toJson(printSendFileEntityV2)
        val body: RequestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return getApiService().sendPrintFile(jobId, body)
            .map(
                LLDJsonStringFunc(
                    PrintJobResult::class.java,
                    "sendPrintFile",
                    "上传打印作业文件"
                )
            )
    }

    /**
     * Payload selection and the isImageToPrint update are the same as in sendPrintFile. The reply
     * goes through syncRequest, so an exception returns a failed result with reasonType -31
     * instead of throwing.
     */
    suspend fun sendPrintFileSync(
        jobId: String,
        printJobInput: PrintJobInput2
    ): LLDRequestResult<out PrintJobResult> {
        val images: List<ImageFile2>? = printJobInput.image
        val pdf: PdfFile? = printJobInput.pdf
        var printSendFileEntityV2 = PrintSendFileEntityV2(null)
        // This fallback reads the same shared flag as sendPrintFile and sendFaxFileSync, so the
        // last of those three calls that carried content decides the outcome here.
        if ((printJobInput.image == null || printJobInput.image.isEmpty())
            && (pdf?.path == null || pdf.path.isEmpty())
        ) {
            if (isImageToPrint) {
                val printJobInputImage = PrintJobInputImage(images ?: emptyList())
                printSendFileEntityV2 = PrintSendFileEntityV2(printJobInputImage)
            } else {
                val printJobInputPdf = PrintJobInputPdf(pdf ?: PdfFile(""))
                printSendFileEntityV2 = PrintSendFileEntityV2(printJobInputPdf)
            }
        } else {
            if (pdf?.path != null && pdf.path.isNotEmpty()) {
                isImageToPrint = false
                val printJobInputPdf1 = PrintJobInputPdf(pdf)
                printSendFileEntityV2 = PrintSendFileEntityV2(printJobInputPdf1)
            } else {
                isImageToPrint = true
                val printJobInputImage1 = PrintJobInputImage(images!!)
                printSendFileEntityV2 = PrintSendFileEntityV2(printJobInputImage1)
            }
        }
        val jsonStr: String = GsonUtils.toJson(printSendFileEntityV2)
        val body: RequestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        // execute() inside syncRequest blocks the thread the coroutine runs on, even though the
        // function is suspend.
        val call = getApiService().sendPrintFileSync(jobId, body)
        return syncRequest(
            PrintJobResult::class.java,
            "",
            "", call
        )
    }

    fun cancelPrintJob(jobId: String): Flowable<LLDRequestResult<PrintJobResult>> {
        // Only jobId is sent. The reply is mapped to PrintJobResult when the Flowable is
        // subscribed.
        return getApiService().cancelPrintJob(jobId)
            .map(
                LLDJsonStringFunc(
                    PrintJobResult::class.java,
                    "cancelPrintJob",
                    "取消打印作业任务"
                )
            )
    }

    fun deletePrintJob(jobId: String): Flowable<LLDRequestResult<PrintJobResult>> {
        // Same flow as cancelPrintJob, against the delete endpoint.
        return getApiService().deletePrintJob(jobId)
            .map(
                LLDJsonStringFunc(
                    PrintJobResult::class.java,
                    "deletePrintJob",
                    "删除打印作业任务"
                )
            )
    }

    fun getPrintStatus(jobId: String): Flowable<LLDRequestResult<PrintJobResult>> {
        // Each call is a single status request. Any repeated polling is up to the caller.
        return getApiService().getPrintStatus(jobId)
            .map(
                LLDJsonStringFunc(
                    PrintJobResult::class.java,
                    "getPrintStatus",
                    "获取打印任务执行状态"
                )
            )
    }

    fun createScanJobSync(jobRequest: ScanJobRequest): LLDRequestResult<out ScanJobResult> {
        // Blocking: posts the scan settings as JSON and parses ScanJobResult through syncRequest,
        // so failures come back as a result and are not thrown.
        val jsonStr: String = GsonUtils.toJson(jobRequest)
        val body: RequestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = getApiService().createScanJobSync(body)
        return syncRequest(
            ScanJobResult::class.java,
            "",
            "", call
        )
    }

    fun cancelScanJob(jobId: String): Flowable<LLDRequestResult<ScanJobResult>> {
        // Only jobId is sent. The reply is mapped to ScanJobResult on subscription.
        return getApiService().cancelScanJob(jobId)
            .map(
                LLDJsonStringFunc(
                    ScanJobResult::class.java,
                    "cancelScanJob",
                    "取消扫描作业任务"
                )
            )
    }

    fun deleteScanJob(jobId: String): Flowable<LLDRequestResult<ScanJobResult>> {
        // Same flow as cancelScanJob, against the delete endpoint.
        return getApiService().deleteScanJob(jobId)
            .map(
                LLDJsonStringFunc(
                    ScanJobResult::class.java,
                    "deleteScanJob",
                    "删除扫描作业任务"
                )
            )
    }

    /**
     * 启动PDF预览作业任务
     */
    fun createPdfPreviewJobSync(jobRequest: PdfJobSetting): LLDRequestResult<out PdfJobResult> {
        // Blocking creation of the preview job. The reply is parsed into PdfJobResult through
        // syncRequest, so a network or parse exception returns success false instead of throwing.
        val jsonStr = GsonUtils.toJson(jobRequest)
        val body = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = getApiService().createPdfPreviewJob(body)
        return syncRequest<PdfJobResult>(
            PdfJobResult::class.java,
            "", "",
            call
        )
    }

    /**
     * 获取PDF预览页面的元信息
     */
    fun getPreviewMeta(jobId: String, page_index: String): LLDRequestResult<out PageMeta> {
        // page_index is passed to the service as a string, unchanged. The reply is parsed into
        // PageMeta through syncRequest.
        val call = getApiService().getPdfPreViewMeta(jobId, page_index)
        return syncRequest<PageMeta>(
            PageMeta::class.java,
            "", "", call
        )
    }

    /**
     * 获取PDF指定页面的BMP文件
     */
    fun getBmpByIndexSync(
        jobId: String, page_index: String,
        jobRequest: PreviewImageInfo
    ): LLDRequestResult<out ByteArray> {
        // This method reads the reply itself instead of using syncRequest. An IOException from
        // execute() or bytes(), and the RuntimeException for a missing body, reach the caller
        // rather than becoming a failed result.
        val jsonStr = GsonUtils.toJson(jobRequest)
        val body = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = getApiService().readBmpWithIndexSync(jobId, page_index, body)
        // Blocks the current thread until the reply arrives.
        val response = call.execute()
        val llRequestResult: LLDRequestResult<ByteArray> = LLDRequestResult()
        if (response.isSuccessful) {
            val responseBody = response.body()
                ?: throw RuntimeException("响应体为空")
            llRequestResult.setSuccess(true)
            // bytes() reads the whole page image into memory and consumes the body, so it cannot
            // be read a second time.
            llRequestResult.setData(responseBody.bytes())
        } else {
            llRequestResult.setSuccess(false)
            // For a non-2xx reply, ErrorResult gets the HTTP code, the status message and the
            // error body text, or null when there is no error body.
            val errorData = ErrorResult(
                response.code(),
                response.message(),
                response.errorBody()?.string()
            )
            llRequestResult.setErrorData(errorData)
        }
        return llRequestResult
    }

    /**
     * 获取PDF指定页面的Raw文件
     */
    @Throws(IOException::class)
    fun getRawByIndexSync(
        jobId: String, page_index: String,
        jobRequest: PreviewImageInfo
    ): LLDRequestResult<out ByteArray> {
        // Same flow as getBmpByIndexSync, against the raw endpoint. @Throws lets Java callers
        // catch the IOException from execute() or bytes().
        val jsonStr = GsonUtils.toJson(jobRequest)
        val body = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = getApiService().readRawWithIndexSync(jobId, page_index, body)
        val response = call.execute()
        val llRequestResult: LLDRequestResult<ByteArray> = LLDRequestResult()
        if (response.isSuccessful) {
            val responseBody = response.body()
                ?: throw RuntimeException("响应体为空")
            llRequestResult.setSuccess(true)
            llRequestResult.setData(responseBody.bytes())
        } else {
            llRequestResult.setSuccess(false)
            val errorData = ErrorResult(
                response.code(),
                response.message(),
                response.errorBody()?.string()
            )
            llRequestResult.setErrorData(errorData)
        }
        return llRequestResult
    }

    /**
     * 删除指定的PDF预览作业任务
     */
    fun deletePdfPreviewJobSync(jobId: String): LLDRequestResult<out PdfJobResult> {
        // Blocking delete of a preview job. syncRequest turns exceptions into a failed
        // PdfJobResult result.
        val call = getApiService().delPdfPreviewJobSync(jobId)
        return syncRequest<PdfJobResult>(
            PdfJobResult::class.java,
            "", "",
            call
        )
    }

    /**
     * 获取设备支持的参数列表
     */
    @Throws(IOException::class)
    fun getDevicesSupportSync(
        modeName: String,
        usbPid: String
    ): LLDRequestResult<out List<DeviceCapability>> {
        // Blocking: the capability query names the device by modeName and usbPid.
        val call = getApiService().getDevicesSupportSync(modeName, usbPid)
        val response: Response<ResponseBody> = call.execute()
        // Logs the Response object's text form, which covers status and URL but not the body.
        PtLogUtils.d(
            "PrinterCapabilityQueryUtil",
            "getDevicesSupportSync response >>>>>>>  $response"
        )
        val llRequestResult: LLDRequestResult<List<DeviceCapability>> = LLDRequestResult()
        if (response.isSuccessful) {
            PtLogUtils.i(
                "PrinterCapabilityQueryUtil",
                "getDevicesSupportSync: isSuccessful = " + llRequestResult.isSuccess,
                true
            )
            val body = response.body()
                ?: throw RuntimeException("响应体为空")
            llRequestResult.setSuccess(true)
            // TypeToken keeps the ArrayList<DeviceCapability> element type at runtime, which a
            // plain Class cannot carry through generic erasure, so Gson builds DeviceCapability
            // items.
            val listType: Type = object : TypeToken<ArrayList<DeviceCapability>>() {}.type
            // string() consumes the body. If the text is not a JSON array of capabilities, Gson
            // throws, and with no try block here the exception reaches the caller.
            val deviceCapabilities: List<DeviceCapability> = GsonUtils.fromJson(body.string(), listType)
            llRequestResult.setData(deviceCapabilities)
        } else {
            PtLogUtils.i(
                "PrinterCapabilityQueryUtil",
                "getDevicesSupportSync: error = " + llRequestResult.getErrorData()?.toJson(),
                true
            )
            llRequestResult.setSuccess(false)
            // For a non-2xx reply, ErrorResult gets the HTTP code, the status message and the
            // error body text, or null when there is no error body.
            val errorData = ErrorResult(
                response.code(),
                response.message(),
                response.errorBody()?.string()
            )
            llRequestResult.setErrorData(errorData)
        }
        return llRequestResult
    }

    /**
     * 查询USB设备状态信息
     */
    fun getUsbDevices(): LLDRequestResult<out String> {
        // The USB device reply is returned as unparsed text. An IOException from execute() is not
        // caught.
        val call = getApiService().getDevicesUsb()
        val response: Response<ResponseBody> = call.execute()
        val llRequestResult: LLDRequestResult<String> = LLDRequestResult()
        if (response.isSuccessful) {
            val body = response.body()
                ?: throw RuntimeException("响应体为空")
            llRequestResult.setSuccess(true)
            // string() decodes and consumes the whole body.
            llRequestResult.setData(body.string())
        } else {
            llRequestResult.setSuccess(false)
            val errorData = ErrorResult(
                response.code(),
                response.message(),
                response.errorBody()?.string()
            )
            llRequestResult.setErrorData(errorData)
        }
        return llRequestResult
    }

    /**
     * 获取所有设备状态，以CSV文件形式返回
     */
    @Throws(IOException::class)
    fun getDeviceStatusCsv(): LLDRequestResult<out ByteArray> {
        // Returns the CSV reply as raw bytes without decoding it as text.
        val call = getApiService().utilDeviceStatusCsv()
        val response: Response<ResponseBody> = call.execute()
        val llRequestResult: LLDRequestResult<ByteArray> = LLDRequestResult()
        if (response.isSuccessful) {
            val body = response.body()
                ?: throw RuntimeException("响应体为空")
            llRequestResult.setSuccess(true)
            // The whole CSV is read into memory at once.
            llRequestResult.setData(body.bytes())
        } else {
            llRequestResult.setSuccess(false)
            val errorData = ErrorResult(
                response.code(),
                response.message(),
                response.errorBody()?.string()
            )
            llRequestResult.setErrorData(errorData)
        }
        return llRequestResult
    }

    /*******************************************  Request SLP 协议相关   ***************************************************/
    /* 网络扫描：使用SLP协议  启动 SLP 查询 */
    fun startSLPSearch(duration: Int, interval: Int): Boolean {
        // duration and interval come from the caller, unlike utilDevicesStatus, which uses the
        // fixed defaults.
        val devicesNetJobRequest = DevicesNetJob()
        val jobSetting = JobSetting(duration, interval)
        devicesNetJobRequest.setJob_setting(jobSetting)
        val jsonStr: String = GsonUtils.toJson(devicesNetJobRequest)
        val body: RequestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = getApiService().startSearchDevicesNet(body)
        val response = call.execute()
        // Only whether the HTTP status was 2xx is returned. The reply body is discarded, and an
        // IOException from execute() propagates.
        return response.isSuccessful
    }

    /* 网络扫描：使用SLP协议  停止 SLP 查询 */
    fun stopSLPSearch(): Boolean {
        // No request body is sent. The result again reflects only the HTTP status.
        val call = getApiService().cancelSearchDevicesNet()
        val response = call.execute()
        return response.isSuccessful
    }

    fun checkSingleDeviceOnlineSync(jobRequest: OnlineSingleDeviceRoot): LLDRequestResult<out OnlineSingleDeviceRoot> {
        // The request and the parsed reply share the OnlineSingleDeviceRoot type, and syncRequest
        // absorbs exceptions.
        val jsonStr: String = GsonUtils.toJson(jobRequest)
        val body: RequestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = getApiService().checkLanOnlineDevice(body)
        return syncRequest(
            OnlineSingleDeviceRoot::class.java, "",
            "", call
        )
    }

    /* 网络扫描：使用SLP协议  SLP 获取 查询的设备Device */
    fun netGetSLPInfo(jobRequest: DeviceStatusRequest): LLDRequestResult<out String> {
        // The found-device reply is returned as a raw string. A missing body throws a
        // RuntimeException instead of producing a failed result.
        val jsonStr: String = GsonUtils.toJson(jobRequest)
        val body: RequestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = getApiService().netGetSLPInfo(body)
        val response: Response<ResponseBody> = call.execute()
        val llRequestResult: LLDRequestResult<String> = LLDRequestResult()
        if (response.isSuccessful) {
            val responseBody = response.body()
                ?: throw RuntimeException("响应体为空")
            llRequestResult.setSuccess(true)
            llRequestResult.setData(responseBody.string())
        } else {
            llRequestResult.setSuccess(false)
            val errorData = ErrorResult(
                response.code(),
                response.message(),
                response.errorBody()?.string()
            )
            llRequestResult.setErrorData(errorData)
        }
        return llRequestResult
    }

    /****************************************** END ************************************************/
    /****************************************** 设备信息修改 ************************************************/
    /* 查看指定IP设备 WiFi 信息  */
    fun utilDeviceWifiGet(jobRequest: UtilDeviceSetting): LLDRequestResult<out DeviceStatusResult> {
        // Parses the WiFi reply into DeviceStatusResult through syncRequest.
        val jsonStr: String = GsonUtils.toJson(jobRequest)
        val body: RequestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = getApiService().utilDeviceWifiGet(body)
        return syncRequest(
            DeviceStatusResult::class.java, "",
            "", call
        )
    }

    /* 设置指定IP设备 wifi信息  */
    fun utilDeviceWifiSet(jobRequest: UtilDeviceSetWifiRequest): LLDRequestResult<out String> {
        // The settings are posted as JSON and the reply text is returned unparsed. Exceptions from
        // execute() reach the caller.
        val jsonStr: String = GsonUtils.toJson(jobRequest)
        val body: RequestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = getApiService().utilDeviceWifiSet(body)
        val response: Response<ResponseBody> = call.execute()
        val llRequestResult: LLDRequestResult<String> = LLDRequestResult()
        if (response.isSuccessful) {
            val responseBody = response.body()
                ?: throw RuntimeException("响应体为空")
            llRequestResult.setSuccess(true)
            llRequestResult.setData(responseBody.string())
        } else {
            llRequestResult.setSuccess(false)
            val errorData = ErrorResult(
                response.code(),
                response.message(),
                response.errorBody()?.string()
            )
            llRequestResult.setErrorData(errorData)
        }
        return llRequestResult
    }

    /* 读取LOG 信息  */
    fun utilDeviceLogGet(jobRequest: UtilDeviceLogRequest): LLDRequestResult<out LogResult> {
        // Parses the log reply into LogResult. Failures come back as a result with success false.
        val jsonStr: String = GsonUtils.toJson(jobRequest)
        val body: RequestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = getApiService().utilDeviceLog(body)
        return syncRequest(
            LogResult::class.java, "",
            "", call
        )
    }

    fun utilDevicesStatus(
        io: String,
        modelName: String
    ): LLDRequestResult<out UtilDeviceStatusResult> {
        // Targets the device named by io and modelName, with JobSetting(10, 2) taken from
        // DURATION_TIME and INTERVVAL_TIME.
        val devicesRequest = DeviceStatusRequest()
        val jobSetting = JobSetting(DURATION_TIME, INTERVVAL_TIME)
        devicesRequest.setJob_target(JobTarget(io, modelName))
        devicesRequest.setJob_setting(jobSetting)
        val jsonStr: String = GsonUtils.toJson(devicesRequest)
        val body: RequestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = getApiService().utilDeviceStatus(body)
        return syncRequest(
            UtilDeviceStatusResult::class.java, "",
            "", call
        )
    }

    fun utilDeviceACL(io: String, modelName: String): String {
        // Sends one fixed ACL command to the device named by io and modelName. Returns the decoded
        // reply text, or an empty string when the request fails, the result is not "success", or
        // the data is null or empty.
        val devicesRequest = UtilDeviceACLRequest()
        val jobTarget = JobTarget(io, modelName)
        // Every field of this command is a constant. Callers choose only the target device.
        val forwardInfoHost = AclCommand(
            0x14,
            0xAC,
            0xFF21,
            "ACY=",
            "PCEtLSNzc2kgSURyIE9JRF9ORVRXT1JLX0hPU1RfTkFNRSAtLT4="
        )
        devicesRequest.setJob_target(jobTarget)
        devicesRequest.setCommand(forwardInfoHost)
        val jsonStr: String = GsonUtils.toJson(devicesRequest)
        val body: RequestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = getApiService().utilDeviceACL(body)
        val result =
            syncRequest(DeviceACLResult::class.java, "", "", call)
        // isSuccess is set by syncRequest's parse. A caught exception gives false and leads
        // straight to the empty-string return.
        if (result.isSuccess) {
            val aclResult: DeviceACLResult = result.getData()
            if (aclResult.getResult() == "success") {
                val data = aclResult.getResponse().data
                if (data != null && data.isNotEmpty()) {
                    // 响应数据为 Base64 编码的 UTF-8 文本
                    val decodedBytes = Base64.getDecoder().decode(aclResult.getResponse().data)
                    val decodeValue = String(decodedBytes)
                    return decodeValue
                }
            }
        }
        // All non-success paths end here with the same empty string.
        return ""
    }
    /****************************************** END ************************************************/

    /*******************************************  Request FAX 传真  ***************************************************/
    /* 创建作业 传真作业 */
    fun createFaxJobSync(jobRequest: FaxJobRequest): LLDRequestResult<out FaxJobResult> {
        // Blocking fax job creation. syncRequest parses FaxJobResult and absorbs exceptions.
        val jsonStr = GsonUtils.toJson(jobRequest)
        val body =
            jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = getApiService().createFaxJob(body)
        return syncRequest(
            FaxJobResult::class.java, "createFaxJob",
            "创建传真作业任务", call
        )
    }

    /* 查询传真作业列表 */
    fun getFaxJobListSync(): LLDRequestResult<out JobListInfo> {
        // The fax list is parsed into the same JobListInfo type as the print list.
        val call = getApiService().getFaxJobListSync()
        return syncRequest(
            JobListInfo::class.java, "getPrintJobList",
            "获取打印作业任务列表", call
        )
    }

    /* 发送传真文件 */
    fun sendFaxFileSync(
        jobId: String,
        printJobInput: PrintJobInput2
    ): LLDRequestResult<out FaxJobResult> {
        // Builds the payload with the same rules as sendPrintFile and updates the same
        // isImageToPrint flag, so a fax send changes what a later empty print send posts, and the
        // reverse. Example: a fax with pdf.path "a.pdf" sets the flag false. A later sendPrintFile
        // with no images and no path then posts a PDF with an empty path.
        val images: List<ImageFile2>? = printJobInput.image
        val pdf: PdfFile? = printJobInput.pdf
        var printSendFileEntityV2 = PrintSendFileEntityV2(null)
        if ((printJobInput.image == null || printJobInput.image.isEmpty())
            && (pdf?.path == null || pdf.path.isEmpty())
        ) {
            if (isImageToPrint) {
                val printJobInputImage = PrintJobInputImage(images ?: emptyList())
                printSendFileEntityV2 = PrintSendFileEntityV2(printJobInputImage)
            } else {
                val printJobInputPdf = PrintJobInputPdf(pdf ?: PdfFile(""))
                printSendFileEntityV2 = PrintSendFileEntityV2(printJobInputPdf)
            }
        } else {
            if (pdf?.path != null && pdf.path.isNotEmpty()) {
                isImageToPrint = false
                val printJobInputPdf1 = PrintJobInputPdf(pdf)
                printSendFileEntityV2 = PrintSendFileEntityV2(printJobInputPdf1)
            } else {
                isImageToPrint = true
                // images is non-null here for the same reason as in sendPrintFile: an empty PDF
                // path plus a failed outer test means the image list was non-empty.
                val printJobInputImage1 = PrintJobInputImage(images!!)
                printSendFileEntityV2 = PrintSendFileEntityV2(printJobInputImage1)
            }
        }
        val jsonStr: String = GsonUtils.toJson(printSendFileEntityV2)
        val body: RequestBody = jsonStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        // The payload is posted under jobId, and syncRequest parses the reply into FaxJobResult.
        val call = getApiService().sendFaxFileSync(jobId, body)
        return syncRequest(
            FaxJobResult::class.java, "sendFaxFile",
            "传真作业（传入文件）", call
        )
    }

    /* 取消传真作业任务 */
    fun cancelFaxJob(jobId: String): Flowable<LLDRequestResult<FaxJobResult>> {
        // Only jobId is sent. The reply is mapped to FaxJobResult when the Flowable is subscribed.
        return getApiService().cancelFaxJob(jobId)
            .map(
                LLDJsonStringFunc(
                    FaxJobResult::class.java, "cancelFaxJob",
                    "取消传真作业任务"
                )
            )
    }

    fun deleteFaxJob(jobId: String): LLDRequestResult<out FaxJobResult> {
        // Unlike the print and scan deletes, this one is blocking and returns its result directly.
        val call = getApiService().deleteFax(jobId)
        return syncRequest(
            FaxJobResult::class.java,
            "", "", call
        )
    }
    /*******************************************  End  ***************************************************/
    /*******************************************  Private Func  ***************************************************/
    private fun <T> syncRequest(
        classz: Class<T>,
        methodName: String,
        apiDescription: String,
        call: Call<ResponseBody>
    ): LLDRequestResult<out T> {
        // Creates an LLDApiHelper for the target class, runs the call on the current thread, and
        // lets the helper turn the response into an LLDRequestResult<T>. Any Exception from helper
        // creation, execution or parsing is caught. It becomes a result with success false,
        // reasonType -31, and failureReason and exceptionMsg both set to the exception message,
        // which may be null.
        try {
            val helper = LLDApiHelper.create(
                classz, methodName, apiDescription
            )
            // A Retrofit Call can be executed only once, so each public method builds a fresh call
            // before passing it here.
            val response: Response<ResponseBody> = call.execute()
            val result: LLDRequestResult<T> = helper.parseHttpResponse(response)
            // Many callers pass an empty methodName, so their log lines show only the result text.
            PtLogUtils.i("syncRequest(): 执行$methodName【同步】请求获取请求结果 = $result")
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            PtLogUtils.i("syncRequest(): 执行$methodName【同步】请求 异常 = " + e.message)
            val result = LLDRequestResult<T>()
            result.setSuccess(false)
            // Every caught exception gets this same reasonType, whatever its cause.
            result.reasonType = -31
            result.failureReason = e.message
            result.exceptionMsg = e.message
            return result
        }
    }

    private fun getApiService(): LLDHttpService {
        // The service is looked up from the LLDHttpApiCloud singleton on every request rather than
        // held in a field here.
        return LLDHttpApiCloud.getInstance().lldHttpService
    }
}
