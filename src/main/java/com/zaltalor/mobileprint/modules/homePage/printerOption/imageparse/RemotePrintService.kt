/*
 * Runs one remote print job. It either asks the cloud to convert the file to PRN or converts it to
 * PRN locally, and it builds a PDF from page images when the original file cannot be sent as it
 * is. The file goes up through mOssManager, and a remote task is then created through
 * RemotePrintModel. Control starts in realRemoteStartPrint and branches to convertCheckByCloud,
 * cloudConvertPRN or convertPRNByLocal. Upload callbacks end in uploadTaskSuccess,
 * uploadTaskFailed or taskCancelled. mCancelJob is checked at each stage, mRemoteDevice must be
 * set before createPrintTask runs, and all progress and results are posted to mTaskUIFlow and
 * mOneSdkStatusFlow.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import bitmapUtils.BitmapUtils
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.blankj.utilcode.util.FileUtils
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.api.exception.ApiException
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.entity.printJob.RemotePrintResponse
import com.zaltalor.entity.printJob.RemotePrintSetting
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.HttpPrintTaskStatusEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintTaskStatusEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.PrintHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.HttpPrintTaskVewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.IHttpSendViewModel
import com.zaltalor.mobileprint.utils.RemotePrintTaskQueryManager
import com.zaltalor.oss.AbstractOssManager
import com.zaltalor.oss.RemotePrintOssManager
import com.qualcomm.directoffice.render.FileRender
import constant.SpWrap
import fileUtils.FileUtil
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import lanviRex.TAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import lld.BonjourUtils
import lld.StaticMap
import lld.bean.PrintSetting
import model.RemotePrintModel
import utils.ImageFileUtils
import utils.PdfUtil
import utils.TimeStatisticsUtils
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject

/**
 * Most constructor values go to AbstractPrintService. mPrintSetting stays here as the source for
 * local conversion and for the cached RemotePrintSetting. mOneSdkStatusFlow is also handed to the
 * HttpPrintTaskVewModel, so the view model and this class post to the same flow.
 */
class RemotePrintService(
    mCancelJob: AtomicBoolean,
    mIsPortraitOrientation: Boolean,
    mPageSizeString: String,
    mPageSize: PageSize,
    mMultiToOneType: MultiToOneType,
    mPrintCount: Int,
    private val mPrintSetting: PrintSetting,
    val mOneSdkStatusFlow: MutableStateFlow<Pair<HttpPrintTaskStatusEnum, Any?>?>,
    mTaskUIFlow: MutableStateFlow<Pair<String, Any?>?>,
    private val intentParamsBean: PrintIntentParamsBean?,
) :
    AbstractPrintService(
        mCancelJob,
        mIsPortraitOrientation,
        mPageSizeString,
        mPageSize,
        mMultiToOneType,
        mPrintCount,
        mTaskUIFlow
    ) {

    /**
     * Created on the first call and reused afterwards. Because the instance is kept, state it
     * holds, such as the mPrnPath read by uploadLocalPrnToOss, stays with this service for the
     * whole job.
     */
    private var httpPrintViewModel: HttpPrintTaskVewModel? = null
    override fun getHttpPrintVm(): IHttpSendViewModel {
        if (httpPrintViewModel == null) {
            httpPrintViewModel = HttpPrintTaskVewModel(mOneSdkStatusFlow)
        }
        return httpPrintViewModel!!
    }

    /**
     * Built on first access and then reused for the busy check and for task creation.
     */
    private var mRemotePrintModel: RemotePrintModel? = null
    private val remotePrintModel: RemotePrintModel
        get() {
            if (mRemotePrintModel == null) {
                mRemotePrintModel = RemotePrintModel()
            }
            return mRemotePrintModel!!
        }

    private var mRemotePrintSetting: RemotePrintSetting? = null
    /**
     * Converted from mPrintSetting on the first read and cached. Changes made to mPrintSetting
     * after that read never reach the setting sent by createPrintTask or the paper size used in
     * mergeImageToPDF.
     */
    internal val remotePrintSetting: RemotePrintSetting
        get() {
            if (mRemotePrintSetting == null) {
                mRemotePrintSetting = toRemotePrintSetting(mPrintSetting)
            }
            return mRemotePrintSetting!!
        }

    /**
     * Holds the handle of the latest upload so cancelPrintTask can pass it to cancelUploadTask. It
     * stays null until an upload has started.
     */
    private val mOssManager: AbstractOssManager = RemotePrintOssManager.getInstance()
    private var mOSSAsyncTask: OSSAsyncTask<*>? = null
    // 上传文件的总大小
    @Volatile
    private var mTotalUploadSize: Long = 0

    /**
     * Set by realRemoteStartPrint. createPrintTask silently does nothing while this is null.
     */
    private var mRemoteDevice: RemoteDevice? = null

    /**
     * Holds the signed URL of the last successful upload. taskCancelled deletes that remote file
     * when the value is non-empty, and resetParams clears it.
     */
    @Volatile
    private var mUploadFilePath: String = ""
    /**
     * Chooses the conversion path. Cloud conversion needs all three of: ONE_TO_ONE mode, settings
     * the remote device supports, and no margin cropping. For example, ONE_TO_ONE with
     * cropPrintMargins set falls back to local conversion with isMultiToOne false. Any
     * multi-to-one type first collects the combined images and then converts locally with
     * isMultiToOne true.
     */
    suspend fun realRemoteStartPrint(
        fileList: MutableList<String>?,
        printImageBean: MutableList<PrintImageBean>,
        remoteDevice: RemoteDevice?
    ) {
        startPrintPre()
        // Stored before any upload starts, because the upload callbacks later reach
        // createPrintTask, which needs this device.
        mRemoteDevice = remoteDevice
        val isRemoteSettingSupport = PrintHelper.checkSettingRemoteSupport(remoteDevice, mPrintSetting)

        if (mMultiToOneType == MultiToOneType.ONE_TO_ONE && isRemoteSettingSupport && !mPrintSetting.cropPrintMargins) {
            // 逐页模式且参数支持
            convertCheckByCloud(mPrintSetting, fileList, printImageBean)
        } else {
            Log.i(TAG,"realRemoteStartPrint: 走本地转prn，多页合一 ${mMultiToOneType.value}  远程参数不支持 = $isRemoteSettingSupport  cropMargins = ${mPrintSetting.cropPrintMargins}")
            if (mMultiToOneType == MultiToOneType.ONE_TO_ONE) {
                convertPRNByLocal(mPrintSetting, printImageBean, false)
            } else {
                // Treated as a PDF job whenever FileRender currently has a pdfParser loaded.
                val isPdf = FileRender.getInstance().pdfParser != null
                val waitMultiToOneImages = waitMultiToOneImageBeans(isPdf)

                convertPRNByLocal(mPrintSetting, waitMultiToOneImages, true)

            }
        }
    }

    private suspend fun convertCheckByCloud(setting: PrintSetting, fileList: MutableList<String>?, printJobList: MutableList<PrintImageBean>) {
        // blockingSingle blocks the calling thread until the busy check answers, and the cast
        // requires data to be a non-null Boolean. A busy cloud sends the job to local PRN
        // conversion instead.
        if ((remotePrintModel.checkConvertBusy().blockingSingle().data as Boolean)) {// 云端 转prn,忙碌时走本地
            convertPRNByLocal(setting, printJobList, false)
        } else {
            cloudConvertPRN(setting, fileList, printJobList)
        }
    }


    /**
     * 本地转PRN
     */
    private suspend fun convertPRNByLocal(setting: PrintSetting, printJobList: MutableList<PrintImageBean>, isMultiToOne: Boolean = false) {
        // Mutates the passed object. Every caller passes mPrintSetting, so the printingType change
        // is seen by localConvertPRN, which reads mPrintSetting directly.
        setting.printingType = 1
        val httpPrintVM: HttpPrintTaskVewModel = getHttpPrintVm() as HttpPrintTaskVewModel
        val local = BonjourUtils.getInstance().onLineDevice
        // A null job id becomes an empty string, and that empty id is still passed on to
        // printImages or addSupportPDF.
        val jobId: String = httpPrintVM.localConvertPRN(local, mPrintSetting, mPrintCount) ?: ""// 转PRN
        Log.i(TAG, "convertPRNByLocal: 本地转prn，获取JobId = $jobId")

        // 多页合一时直接打印图片，否则在IO线程中添加PDF
        if (isMultiToOne) {
            printImages(jobId, printJobList)
        } else {
            withContext(Dispatchers.IO) {
                addSupportPDF(jobId, printJobList)
            }
        }
    }
    
    /**
     * 将PrintSetting转换为RemotePrintSetting
     */
    private fun toRemotePrintSetting(setting: PrintSetting): RemotePrintSetting {
        // collate and numOfCopies are copied unchanged. The other fields go through StaticMap
        // lookups, so a local value missing from its map leaves that cloud field null.
        val remotePrintSetting = RemotePrintSetting()
        remotePrintSetting.apply {
            collate = setting.collate
            duplex = StaticMap.localToCloudDuplexMap[setting.duplex]
            feeder = StaticMap.localToCloudFeederMap[setting.feeder]
            mode = StaticMap.localToCloudModelMap[setting.mode]
            numOfCopies = setting.numOfCopies
            paperSize = StaticMap.localToCloudPaperMap[setting.paper]
            paperType = StaticMap.localToCloudPaperTypeMap[setting.paperType]
        }
        return remotePrintSetting
    }

    /**
     * A missing file counts as size 0 and therefore passes. The comparison is strict, so a file
     * exactly at the configured maximum is rejected and the job falls back to local conversion.
     */
    private fun checkFileSizeSupport(filePath: String) : Boolean {
        val pdfFile = File(filePath)
        val fileSize = if (pdfFile.exists()) pdfFile.length() else 0L
        val isSize = fileSize < SpWrap.getCloudTransMaxSize()

        PtLogUtils.w(TAG, "远程打印-检查文件大小是否支持云端转prn-$isSize-文件大小：$fileSize")
        return isSize
    }

    /**
     * 发送到云端转PRN且用云端上传OSS
     */
    private suspend fun cloudConvertPRN(setting: PrintSetting, fileList: MutableList<String>?, printJobList: MutableList<PrintImageBean>) {
        // A null or empty list returns at once without posting any status.
        if (fileList.isNullOrEmpty()) return
        
        // 批量设置图片旋转角度（仅在PDF类型且全部勾选时）
        val fileSuffix = FileUtils.getFileExtension(fileList.first())
        // The upload stays a PDF only if the first file's extension is pdf, in any case, and no
        // page is unselected. Five pages with one unselected give false, so a merged PDF of the
        // four selected pages is built instead.
        val isTargetPDF = fileSuffix.lowercase() == "pdf" && printJobList.count { !it.isSelected } == 0
        
        // 非PDF或未全部勾选时需要合成PDF
        var isPdfNeedConvert = true
        // Fills each bean's width, height (0 when the parser returns nothing) and printRotation
        // before deciding. The cancel Error thrown here sits outside the flow below, so it goes to
        // the caller rather than to that flow's catch handler.
        if (isTargetPDF && FileRender.getInstance().pdfParser != null) {
            printJobList.forEachIndexed { imageIndex, bean ->
                if (mCancelJob.get()) {
                    throw Error(PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString)
                }
                val point = FileRender.getInstance().pdfParser?.calculateRenderPrintRotate(imageIndex)
                bean.run {
                    width = point?.first ?: 0
                    height = point?.second ?: 0
                    printRotation = PrintHelper.calculatePrintRotation(bean, mIsPortraitOrientation, mPageSize)
                }
            }
            val printRotationList = printJobList.filter { it.printRotation != 0 }
            // One page with a non-zero rotation is enough to force the merge. Without a pdfParser,
            // isPdfNeedConvert stays true.
            isPdfNeedConvert = printRotationList.isNotEmpty()
        }
        
        if (!isPdfNeedConvert) {
            // 原始文件无旋转角度，直接上传
            uploadLocalFileToOss(fileList.first())
        } else {
            // 当前任务是PDF但有旋转角度变化 或 任务是图片
            flow<Int> {
                val pdfPath = PrintPreviewFilePath.getRemotePrintMergedPDFPath()
                PtLogUtils.i(TAG,
                    "cloudConvertPRN, 打印的文件是非pdf文件，将转为pdf文件，targetPath:$pdfPath"
                )
                try {
                    mergeImageToPDF(printJobList, pdfPath)
                    if (!checkFileSizeSupport(pdfPath)) {
                        // 文件太大不支持
                        throw Exception("size not support,use local convert to prn!")
                    }
                    uploadLocalFileToOss(pdfPath)
                }catch (e: Exception) {
                    PtLogUtils.i(
                        TAG,
                        "远程打印-本地转pdf出错 ${e.message}，本地转prn"
                    )
                    convertPRNByLocal(setting, printJobList, false)
                } 
            }.flowOn(Dispatchers.IO).catch {
                Log.i(TAG, "cloudConvertPRN: 远程转Prn报错 catch = ${it.message}")
                // Only the exact cancel string is treated as a manual cancel. Any other error
                // message is posted to the UI flow as both key and value.
                if (it.message == PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString) {
                    taskCancelled()
                }else {
                    mTaskUIFlow.value = Pair(it.message?:"",it.message)
                }
            }.collect()
        }
    }

    /**
     * Runs the base cancel first, then cancels the stored upload handle. The log shows whether
     * that handle is still null.
     */
    override suspend fun cancelPrintTask() {
        super.cancelPrintTask()
        PtLogUtils.i(TAG, "cancelPrintTask: mOSSAsyncTask是否为null ${mOSSAsyncTask == null}")
        mOssManager.cancelUploadTask(mOSSAsyncTask)
    }

    /**
     * The Boolean is only passed along as text so the UI can tell a PRN upload failure from a
     * source-file upload failure.
     */
    internal fun uploadTaskFailed(uploadPrn: Boolean) {
        Log.i(TAG, "uploadTaskFailed: 文件上传失败 是否是prn = $uploadPrn")
        mTaskUIFlow.value = Pair(PrintTaskStatusEnum.REMOTE_UPLOAD_FILE_FAILED.typeString,"是否是prn = $uploadPrn")
    }

    /**
     * Reached from the upload callbacks, from uploadTaskSuccess and from the flow's catch. It
     * removes any recorded remote file, then reports the cancel on both flows.
     */
    fun taskCancelled() {
        PtLogUtils.i(TAG, "taskCancelled: ${mUploadFilePath.isNotEmpty()} }")
        if (mUploadFilePath.isNotEmpty()) {
            mOssManager.fileDelete(true,mUploadFilePath)
        }
        PtLogUtils.i(TAG, "taskCancelled: oss相关任务取消完成")
        mOneSdkStatusFlow.value = Pair(HttpPrintTaskStatusEnum.PRN_TASK_CANCELLED,"")
        mTaskUIFlow.value = Pair(PrintTaskStatusEnum.TASK_CANCELLED.typeString,"")
    }

    internal fun uploadTaskSuccess(fileExtension: String, uploadPrn: Boolean, uploadFilePath: String) {
        // Recorded before the cancel check so that taskCancelled can delete the file that was just
        // uploaded.
        this.mUploadFilePath = uploadFilePath
        PtLogUtils.i(TAG, "uploadTaskSuccess: 当前cancelJob状态 = ${mCancelJob.get()}")
        if (mCancelJob.get()) {
            taskCancelled()
            return
        }
        mTaskUIFlow.value = Pair(PrintTaskStatusEnum.REMOTE_START_PRINT_TASK.typeString,"")
        // A PRN upload is sent as transFileUrl and anything else as fileUrl. The size is
        // mTotalUploadSize narrowed to Int.
        if (uploadPrn) {
            createPrintTask(fileExtension, prnUrlArray = arrayOf(uploadFilePath), transFileSize = mTotalUploadSize.toInt())
        } else {
            createPrintTask(fileExtension, fileUrlArray = arrayOf(uploadFilePath), transFileSize = mTotalUploadSize.toInt())
        }
    }

    /**
     * Posts the percentage under FILE_SEND_TO_PRINTER. Both branches post the same value.
     */
    private fun uploadTaskProgress(progress: Int, uploadPrn: Boolean) {
        PtLogUtils.i(TAG, "uploadTaskProgress: progress = $progress")
        if (uploadPrn) {
            mTaskUIFlow.value = Pair(PrintTaskStatusEnum.FILE_SEND_TO_PRINTER.typeString,progress)
        }else {
            mTaskUIFlow.value = Pair(PrintTaskStatusEnum.FILE_SEND_TO_PRINTER.typeString,progress)
        }
    }

    /**
     * Uploads the PRN file whose path the view model holds. With isLast, resetParams first clears
     * mUploadFilePath and sums that file's size. Either way, the total is then set to this file's
     * length for the progress math. The first 0% is posted before the upload starts, and results
     * arrive only through the callbacks below.
     */
    suspend fun uploadLocalPrnToOss(isLast: Boolean) {
        val mPrnPath: String = (getHttpPrintVm() as HttpPrintTaskVewModel).mPrnPath
        if (isLast) resetParams(mPrnPath)
        mTotalUploadSize = File(mPrnPath).length()

        PrintTaskManager.mTaskUIFlow.value = Pair(PrintTaskStatusEnum.FILE_SEND_TO_PRINTER.typeString, 0)

        withContext(Dispatchers.IO) {
            val fileName = FileUtils.getFileName(mPrnPath)
            mOSSAsyncTask = mOssManager.uploadLocalFile(
                fileName,
                mPrnPath,
                "expiration_1",
                object : AbstractOssManager.OssUploadResultInterface {
                    override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                        PtLogUtils.i(TAG, "uploadLocalPrnToOss:  ossUploadSuccess 当前cancelJob状态 = ${mCancelJob.get()}")
                        // A cancel raised while the upload ran takes priority over its success, so
                        // no print task is created.
                        if (mCancelJob.get()) {
                            taskCancelled()
                            return
                        }
                        // 创建prn task
                        val fileSuffix = FileUtils.getFileExtension(mPrnPath.trim()).lowercase()
                        uploadTaskSuccess(fileSuffix, true, signUrl)
                    }

                    override fun ossUploadFailed(
                        clientException: Throwable?,
                        serviceException: Throwable?
                    ) {
                        PtLogUtils.i(TAG, "uploadLocalPrnToOss:  ossUploadFailed 当前cancelJob状态 = ${mCancelJob.get()}")
                        if (mCancelJob.get()) {
                            taskCancelled()
                            return
                        }
                        uploadTaskFailed(true)
                    }
                }) { _, currentSize, _ ->
                val progress = (currentSize.toFloat() / mTotalUploadSize.toFloat() * 100.0).toInt()
                PtLogUtils.i(TAG, "uploadLocalPrnToOss:  progressCallback 当前cancelJob状态 = ${mCancelJob.get()}   progress = $progress")

                uploadTaskProgress(progress, true)
            }
        }
    }

    /**
     * Counterpart of the PRN upload for the source or merged PDF. It sets the total size from the
     * file itself, and on success it creates the task with uploadPrn false.
     */
    private fun uploadFileToOss(filePath: String) {
        mTotalUploadSize = File(filePath).length()

        val fileName = FileUtils.getFileName(filePath)
        mOSSAsyncTask = mOssManager.uploadLocalFile(
            fileName,
            filePath,
            "expiration_1",
            object : AbstractOssManager.OssUploadResultInterface {
                override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                    if (mCancelJob.get()) {
                        taskCancelled()
                        return
                    }
                    val fileSuffix = FileUtils.getFileExtension(filePath.trim()).lowercase()
                    uploadTaskSuccess(fileSuffix, false, signUrl)

                    PtLogUtils.i(TAG, "uploadFile, success! originalUrl: $originalUrl")
                }

                override fun ossUploadFailed(
                    clientException: Throwable?,
                    serviceException: Throwable?
                ) {
                    if (mCancelJob.get()) {
                        taskCancelled()
                        return
                    }
                    uploadTaskFailed(false)
                }
            }) { _, currentSize, _ ->
            val progress =
                (currentSize.toFloat() / mTotalUploadSize.toFloat() * 100.0).toInt()

            PtLogUtils.i(TAG, "uploadFile progressCallback, currentSize =$currentSize progress:= $progress  mTotalUploadSize= $mTotalUploadSize")

            uploadTaskProgress(progress, false)
        }
    }

    /**
     * Sums the sizes of the given paths and skips files that do not exist. For example, files of
     * 300 KB and 500 KB give 800 KB. Called with no paths, it sets the total to 0 and only clears
     * the upload path.
     */
    private fun resetParams(vararg filePaths: String) {
        // 计算多个文件的总大小
        mTotalUploadSize = 0L
        mUploadFilePath = ""
        filePaths.forEach {
            val file = File(it)
            if (file.exists()) {
                mTotalUploadSize += file.length()
            }
        }
        PtLogUtils.i(TAG, "uploadFile, all file size is $mTotalUploadSize")

    }

    /**
     * The same label is logged before and after the upload call. The upload only starts here; its
     * outcome comes later through the callbacks in uploadFileToOss.
     */
    private suspend fun uploadLocalFileToOss(filePath: String) {
        TimeStatisticsUtils.timeStatistics("远程打印，上传文件${filePath.toJson()}到OSS")
        
        // 重置上传大小和上传路径
        resetParams()
        PrintTaskManager.mTaskUIFlow.value = Pair(PrintTaskStatusEnum.FILE_SEND_TO_PRINTER.typeString, 0)
        
        withContext(Dispatchers.IO) {
            uploadFileToOss(filePath)
        }

        TimeStatisticsUtils.timeStatistics("远程打印，上传文件${filePath.toJson()}到OSS")
    }

    private fun createPrintTask(
        fileType: String,
        fileUrlArray: Array<String>? = null,
        prnUrlArray: Array<String>? = null,
        transFileSize: Int? = null,
    ) {
        PtLogUtils.i(TAG, "createPrintTask: start ${mRemoteDevice == null}")
        // Without a device the task is skipped, and no status is posted.
        if (mRemoteDevice == null) return
        val remoteDevice: RemoteDevice = mRemoteDevice!!
        remotePrintModel
            .createTask(
                remoteDevice.sn,
                remoteDevice.pid,
                fileType,
                this.remotePrintSetting,
                fileUrl = fileUrlArray,
                transFileUrl = prnUrlArray,
                transFileSize = transFileSize,
                resourceLevel = intentParamsBean?.membershipResourceLevel ?: 0
            )
            .subscribe(object : BaseFlowableSubscriber<RemotePrintResponse>(false){
                override fun onSuccess(t: ResultBean<RemotePrintResponse>) {
                    // The response must carry a non-null id. That id is reported with result 2,
                    // handed to RemotePrintTaskQueryManager, and posted to the UI.
                    val id = t.data?.id!!
                    mOneSdkStatusFlow.value = Pair(HttpPrintTaskStatusEnum.PRN_STATUS_TASK_UPLOADED,
                        RemotePrintResultBean(
                            result = 2,
                            jobId = id
                        )
                    )
                    PtLogUtils.i(TAG, "createPrintTask onSuccess: jobId = $id", true)
                    RemotePrintTaskQueryManager.getInstance().start(id)
                    mTaskUIFlow.value = Pair(PrintTaskStatusEnum.REMOTE_PRINT_TASK_SUCCESS.typeString,id)
                }

                override fun onError(t: Throwable) {
                    PtLogUtils.i(TAG, "createPrintTask onError: ${t.message}")
                    // An ApiException is reported on both flows with its message. Any other error
                    // is posted only to the UI flow, under a separate status.
                    if (t is ApiException) {
                        mOneSdkStatusFlow.value = Pair(
                            HttpPrintTaskStatusEnum.PRN_STATUS_TASK_UPLOADED, RemotePrintResultBean(
                            result = 2,
                            msg = t.message
                        ))
                        mTaskUIFlow.value = Pair(PrintTaskStatusEnum.REMOTE_PRINT_TASK_FAILED.typeString,t.message)
                    }else {
                        mTaskUIFlow.value = Pair(PrintTaskStatusEnum.REMOTE_PRINT_TASK_OTHER_FAILED.typeString,t.message)
                    }
                }

            })
    }

    /**
     * 合并图片并生成PDF文件。
     *
     * @param printJobList 合并的图片列表。
     * @param targetPDFPath 生成的PDF文件路径。
     */
    private suspend fun mergeImageToPDF(
        printJobList: MutableList<PrintImageBean>,
        targetPDFPath: String
    ) = withContext(Dispatchers.IO) {
        // Pages go into a separate temporary PDF per batch of 10, and each document is closed
        // before the next starts. For example, 23 beans give batches of 10, 10 and 3, so three
        // temporary files are merged at the end.
        val batchSize = 10
        // An image wider or taller than 7000 pixels is compressed to fit within 7000 by 7000
        // before it is embedded.
        val MAX_SUPPORT_IMAGE_SIZE = 7000
        TimeStatisticsUtils.timeStatistics("远程打印，合并${printJobList.size}页的高清图片")

        val paperSize = remotePrintSetting.paperSize
        // JIS_B5 uses a custom 498 by 708 point page. A5_Hor uses the same rectangle as A5. A null
        // or unknown size gets A4.
        val paperRect = when (paperSize) {
            "JIS_B5" -> PDRectangle(498.0F, 708.0F)
            "Letter" -> PDRectangle.LETTER
            "A5" -> PDRectangle.A5
            "Legal" -> PDRectangle.LEGAL
            "A5_Hor" -> PDRectangle.A5
            else -> PDRectangle.A4  // 默认使用A4
        }
        val mergeUtility = PDFMergerUtility()
        val tempDirPath = FileUtil.getTempPdfDir()
        val tempPdfFileList = mutableListOf<File>()
        // Counts every bean, selected or not, so imageIndex - 1 is the bean's position in the
        // whole list, which is the page index passed to renderToImageWithSize.
        var imageIndex = 0  // 图片的下标
        for (i in 0..printJobList.lastIndex step batchSize) {
            if (mCancelJob.get()) {
                throw Error(PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString)
            }
            // Named by the current time in milliseconds. Each batch adds its file to
            // tempPdfFileList for the final merge.
            val tempPdfPath = tempDirPath + File.separator + System.currentTimeMillis() + ".pdf"
            val tempPdf = File(tempPdfPath)
            val batchData = printJobList.subList(i, (i + batchSize).coerceAtMost(printJobList.size))
            PtLogUtils.d("PdfUtil", "createPdf: batch.size = ${batchData.size}")
            // 创建PDF文档
            val document = PDDocument()
            try {

            // An unselected bean adds no page. A batch with no selected bean still saves and
            // merges an empty document.
            batchData.forEach { data ->
                imageIndex++
                if (!data.isSelected) {
                    PtLogUtils.i("PdfUtil", "createPdf: 正在生成PDF  imageIndex = ${imageIndex - 1} 未勾选，跳过！")
                } else {
                    // 保存高清图片文件路径
                    var filePath = if (data.highPath.isNullOrEmpty()) {
                        val result = FileRender.getInstance().pdfParser?.renderToImageWithSize(imageIndex - 1, true, needSize = false)
                        result?.first
                    } else {
                        data.highPath
                    }
                    PtLogUtils.i("PdfUtil", "createPdf: 正在生成PDF，外层i = ${i}  imageIndex = ${imageIndex - 1}  filePath =${filePath}")

                    // 去掉 file: 前缀和首尾空格
                    filePath = filePath?.removePrefix("file:")?.trim()
                    
                    val imageFile = File(filePath!!)
                    var imagePath = imageFile.path

                    val pdPage = PDPage(paperRect)
                    document.addPage(pdPage)
                    
                    // 创建新的 Content Stream
                    val contentStream = PDPageContentStream(document, pdPage)
                    try {

                    // Measured from the original file. These dimensions drive the scaling below
                    // even when a compressed or converted copy is the one drawn.
                    val bitmapSize = BitmapUtils.getBitmapSize(imagePath)
                    // 图片尺寸超过上限时压缩
                    if (bitmapSize.width > MAX_SUPPORT_IMAGE_SIZE || bitmapSize.height > MAX_SUPPORT_IMAGE_SIZE) {
                        // 压缩图片
                        imagePath = FileUtil.getTempImagePath() + "tmpConvertPic.png"
                        // Both conversion branches write to the same fixed temporary name, which
                        // each later page overwrites.
                        if (BitmapUtils.compressBitmapFormPathAndSaveToJpegFile(imageFile.path, imagePath, MAX_SUPPORT_IMAGE_SIZE, MAX_SUPPORT_IMAGE_SIZE)) {
                            PtLogUtils.d("PdfUtil", "createPdf: toPDF, convert to png success!")
                        } else {
                            PtLogUtils.d("PdfUtil", "createPdf: toPDF, convert to png fail!")
                        }
                    } else if (ImageFileUtils.isHeif(imagePath)) {
                        // heif格式的图片，重新保存为临时图片
                        PtLogUtils.d("PdfUtil", "createPdf: toPDF, image is Heif, convert to png! path:$imagePath")
                        // A HEIF file that cannot be decoded throws, which ends the merge. The
                        // readable ones are re-saved at quality 100 so the later BitmapFactory
                        // decode gets a supported format.
                        val bitmap = BitmapUtils.getBitmapFromPath(imagePath) ?: throw Exception("toPDF, get bitmap fail!")
                        PtLogUtils.d("PdfUtil", "createPdf: toPDF, get bitmap success!")

                        imagePath = FileUtil.getTempImagePath() + "tmpConvertPic.png"

                        val isSave = BitmapUtils.saveBitmapToJpegFile(bitmap, imagePath, 100)
                        PtLogUtils.d("PdfUtil", "createPdf: toPDF, save bitmap finish")
                        if (!bitmap.isRecycled) {
                            bitmap.recycle()
                        }
                        if (isSave) {
                            PtLogUtils.d("PdfUtil", "createPdf: toPDF, convert to png success!")
                        } else {
                            PtLogUtils.d("PdfUtil", "createPdf: toPDF, convert to png fail!")
                        }
                    }
                    PtLogUtils.d("PdfUtil", "createPdf: 最终path:$imagePath")

                    // The decoded bitmap is turned into bytes for PDImageXObject and then
                    // recycled, so each page holds its pixels only briefly.
                    val bitmap = BitmapFactory.decodeFile(imagePath)
                    bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    val pdImage = PDImageXObject.createFromByteArray(document, BitmapUtils.bitmapToBytes(bitmap), "字节数组转PdImage")
                    bitmap.recycle()

                    // Center image on the page
                    val pageWidth = pdPage.mediaBox.width
                    val pageHeight = pdPage.mediaBox.height
                    val imageWidth = bitmapSize.width
                    val imageHeight = bitmapSize.height

                    // 预留边距
                    val margin = 0F

                    // Calculate the position to draw the image
                    val targetWidth = pageWidth - margin * 2
                    val targetHeight = pageHeight - margin * 2

                    // Determine orientation based on print settings and image data
                    val printRotation = PrintHelper.calculatePrintRotation(data, mIsPortraitOrientation, mPageSize)

                    // Fits the image inside the page while keeping its aspect ratio. On A4 (about
                    // 595 by 842 points), a 3000 by 2000 image with rotation 0 gives scale
                    // min(0.198, 0.421) = 0.198, which draws it 595 by 397 at y about 222. With
                    // rotation 90, the scale is min(595/2000, 842/3000) = 0.281, so the unrotated
                    // rectangle is about 842 by 561 at x about -123. After turning, that rectangle
                    // fits the page.
                    val scale: Float
                    // Rotations of 0 or 180 keep the image's sides in line with the page. Any
                    // other rotation compares width with height and height with width.
                    if (printRotation % 180 == 0) {
                        scale = minOf(targetWidth / imageWidth, targetHeight / imageHeight)
                    } else {
                        scale = minOf(targetWidth / imageHeight, targetHeight / imageWidth)
                    }

                    val scaledWidth = imageWidth * scale
                    val scaledHeight = imageHeight * scale

                    // Calculate the starting position to center the image
                    val startX = margin + (targetWidth - scaledWidth) / 2
                    val startY = margin + (targetHeight - scaledHeight) / 2

                    // Gets the centre of the drawn rectangle and the negated printRotation before
                    // drawImage, so the rotation is taken about the image's own centre and
                    // centring still holds.
                    PdfUtil.setRotationDegrees(
                        contentStream,
                        startX + scaledWidth / 2,
                        startY + scaledHeight / 2,
                        -printRotation.toDouble()
                    )

                    // 画图片 无缝隙
                    contentStream.drawImage(pdImage, startX, startY, scaledWidth, scaledHeight)

                    } finally {
                    // 关闭 Content Stream，释放资源
                    contentStream.close()
                    }
                }
            }

            // 保存PDF文档
            document.save(tempPdf.absolutePath)
            } finally {
            document.close()
            }
            PtLogUtils.d("PdfUtil", "createPdf: 批次：生成PDF结束")

            tempPdfFileList.add(tempPdf)

            // Requested after each batch to let the bitmaps and documents from that batch be
            // collected before the next one.
            System.gc()
        }

        tempPdfFileList.forEach {
            mergeUtility.addSource(it)
        }
        mergeUtility.destinationFileName = targetPDFPath
        // Merges the batch files in creation order into the target path, using temporary files
        // only rather than main memory for the merge buffers.
        mergeUtility.mergeDocuments(MemoryUsageSetting.setupTempFileOnly())

        PtLogUtils.i("PdfUtil", "合成PDF结束\ttargetPDF = $targetPDFPath")
        TimeStatisticsUtils.timeStatistics("远程打印，合并${printJobList.size}页的高清图片")
    }

    /**
     * Posted on mOneSdkStatusFlow with result 2 in both createPrintTask outcomes. jobId is filled
     * on success and msg on an ApiException.
     */
    data class RemotePrintResultBean(val result: Int, val jobId: Long? = null, val msg: String? = null)

}
