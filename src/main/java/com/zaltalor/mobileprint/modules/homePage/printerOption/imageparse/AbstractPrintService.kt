/*
 * Sends a print job's pages to the HTTP print view model, either as one PDF document or as
 * separate image files, and waits on the merge services when several pages go on one sheet.
 * addSupportPDF picks the route: with a loaded PDF parser it sends the source document, otherwise
 * printImages works out each selected image's rotation and enqueuePrintImages converts some
 * formats to JPEG before sending. Each stage checks the shared mCancelJob flag and aborts by
 * throwing an Error whose message is the manual-cancel status string. printImages recognises that
 * message, so a cancel does not show a conversion error. Subclasses supply the view model through
 * getHttpPrintVm.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse

import bitmapUtils.BitmapUtils
import com.blankj.utilcode.util.EncryptUtils
import com.example.model_common.file.FileUtilCompat
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.lldHttp.entity.print.sendFile.PrintJobInput2
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintTaskStatusEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.PrintHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.IHttpSendViewModel
import com.qualcomm.directoffice.render.FileRender
import lanviRex.TAG
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * mCancelJob is shared with the caller and the view model, so setting it stops the loops below at
 * their next check; mTaskUIFlow carries a status string paired with a payload to the UI.
 */
abstract class AbstractPrintService constructor(
    protected val mCancelJob: AtomicBoolean,
    protected val mIsPortraitOrientation: Boolean,
    protected val mPageSizeString: String,
    protected val mPageSize: PageSize,
    protected val mMultiToOneType: MultiToOneType,
    protected val mPrintCount: Int,
    protected val mTaskUIFlow: MutableStateFlow<Pair<String, Any?>?>,
) {
    /**
     * mSendPagesNumber is set on one call's result and sendFileAsync is made on another, so both
     * reach the same object only if one instance is returned.
     */
    abstract fun getHttpPrintVm(): IHttpSendViewModel

    suspend fun startPrintPre(){

    }

    /**
     * 取消打印任务：调用cancel接口
     */
    open suspend fun cancelPrintTask(){
        PtLogUtils.i(
            TAG,
            "cancelPrintTask: cancel = ${mCancelJob.get()}"
        )
        getHttpPrintVm().cancelTaskJob()
    }


    suspend fun deleteSentBmpImageFile(){

    }

    /**
     * 根据是否支持PDF文件格式，分开处理普通图片和pdf文件的发送
     */
    suspend fun addSupportPDF(printJobId: String, printJobList : List<PrintImageBean>) {
        PtLogUtils.i(TAG, "addSupportPDF: 支持PDF格式下发", true)
        // The PDF route is taken only when FileRender holds a PDF parser; any other document falls
        // back to sending per image.
        if(FileRender.getInstance().pdfParser!=null){
            printPDF(printJobId,printJobList)
        }else{
            printImages(printJobId, printJobList)
        }
    }

    /**
     * 以PDF文件类型下发
     */
    private suspend fun printPDF(printJobId: String, printJobList: List<PrintImageBean>) {
        PtLogUtils.i(TAG, "printPDF: PDF文件下发", true)

        // Checked once before building the input; this Error is not caught here and reaches the
        // caller of addSupportPDF.
        if (mCancelJob.get()) throw Error(PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString)

        // The rendered document's source path and password are passed, so the whole PDF is sent
        // rather than rendered pages.
        val accessDocumentID: String = FileRender.getInstance().sourceFilePath
        val pdfPwd = FileRender.getInstance().pdfPwd

        val input: PrintJobInput2 = PrintHelper.getPdfPrintJobInput(
            accessDocumentID,
            pdfPwd,
            printJobList,
            mIsPortraitOrientation,
            mPageSize,
            mCancelJob
        )
        //记录发送的文件数量
        getHttpPrintVm().mSendPagesNumber = printJobList.filter { it.isSelected }.size
        // Only selected beans are counted for mSendPagesNumber, e.g. 5 beans with 3 selected gives
        // 3, while PrintHelper receives the full list.
        getHttpPrintVm().sendFileAsync(printJobId, input, mCancelJob)
    }

    /**
     * 计算选中图片的打印旋转角度，并以纯图片文件的形式下发
     */
    protected suspend fun printImages(printJobId: String, printJobList: List<PrintImageBean>) {
        // The work runs inside a flow so that catch and onCompletion wrap it; collect() starts it
        // and suspends until it ends.
        flow<Int> {
            val imageBeans: MutableList<PrintImageBean> = ArrayList()
            printJobList.filter { it.isSelected }.forEach {
                // Checked before each selected image, so a cancel stops between images and skips
                // enqueuePrintImages.
                if (mCancelJob.get()) throw Error(PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString)

                //根据原图进行打印
                val disPlayPath =
                        if (!it.highPath.isNullOrEmpty()) it.highPath else it.imagePath

                //计算需要设置给图片的旋转角度！
                val printRotation =
                    PrintHelper.calculatePrintRotation(it, mIsPortraitOrientation, mPageSize)
                PtLogUtils.i(
                    this@AbstractPrintService.TAG,
                    "printImage: 原始图片路径 = ${disPlayPath}   ，bean中旋转角度 = $printRotation"
                )
                // The EXIF rotation is added to the computed print rotation and reduced modulo
                // 360, e.g. 270 plus 180 gives 90.
                val imageRotate = BitmapUtils.getBitmapRotateByExif(disPlayPath)
                //需要设置的角度 + 本来原本的角度，才是真正需要设置给图片的角度
                val finalRotate = (printRotation + imageRotate) % 360

                // A new bean is built so the caller's beans keep their paths when
                // enqueuePrintImages rewrites them to temporary JPEG files.
                val printImageBean = PrintImageBean()
                printImageBean.printRotation = finalRotate
                printImageBean.imagePath = it.imagePath
                printImageBean.highPath = it.highPath
                printImageBean.isSelected = true
                imageBeans.add(printImageBean)
            }
            //文件下发到onesdk，纯图片文件
            enqueuePrintImages(printJobId, imageBeans)
        }
            .catch { throwable ->
                if (throwable.message != PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString) {
                    //需要更新更新异常UI
                    mTaskUIFlow.value = Pair(PrintTaskStatusEnum.FILE_CONVERT_ERROR.typeString, "")
                }
                // Logged for every throwable, including a manual cancel, which only skips the UI
                // update.
                PtLogUtils.i(
                    this@AbstractPrintService.TAG,
                    "printImages: 以纯图片文件下发出现了异常，catch = ${throwable.message}",
                    true
                )
            }
            .onCompletion {
                PtLogUtils.i(this@AbstractPrintService.TAG, "printImages: 以纯图片文件下发结束，调用onesdk下发结束接口", true)
                // Runs after success, cancel or failure alike, so the view model is told the image
                // task ended for this job id.
                getHttpPrintVm().taskImageEnd(printJobId)
            }
            .collect()
    }

    /**
     * 纯图片以图片文件的形式发送：特殊格式的图片先转换为jpg再发送
     */
    private suspend fun enqueuePrintImages(printJobId: String, printJobList: List<PrintImageBean>) {
        printJobList.forEachIndexed { index, item ->
            val lowerPath = item.imagePath?.lowercase(Locale.ROOT) ?: ""
            // Matching is on the lowercased path, so photo.HEIC counts as heic; other extensions
            // are sent unchanged.
            if (lowerPath.endsWith("heif") ||
                lowerPath.endsWith("heic") ||
                lowerPath.endsWith("dng") ||
                lowerPath.endsWith("webp") ||
                lowerPath.endsWith("raw") ) {//特殊格式转换为jpg
                if (mCancelJob.get()) throw Error(PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString)
                // The temp name comes from the MD5 of the lowercased path, so one source path
                // always maps to the same JPEG file.
                var prefix = "TmpPrint_" + EncryptUtils.encryptMD5ToString(lowerPath) + "_"
                val toPath = FileUtilCompat.tempFileDirPath.toString() + prefix + ".jpg"
                val tmp = File(toPath)
                // A file left by an earlier send is reused without converting again.
                if (!tmp.exists()) {//已转换过的文件无需再转换
                    BitmapUtils.conversionImageFileToJpegFile(item.imagePath, toPath)
                }
                // Both paths now point at the JPEG, so the job input built below refers to the
                // converted file.
                item.imagePath = toPath;
                item.highPath=toPath;
            }
            PtLogUtils.i(
                TAG,
                "enqueuePrintImages:下发纯图片文件，第 $index 张，图片选择旋转角度为" + "${item.printRotation} 图片路径 = ${item.imagePath}",
                true
            )
        }
        val imagePrintJobInput: PrintJobInput2 =
            PrintHelper.getImagePrintJobInput(printJobList)

        // Every bean counts here, because printImages passed only selected images.
        getHttpPrintVm().mSendPagesNumber = printJobList.size
        PtLogUtils.i(
            TAG,
            "enqueuePrintImages:下发纯图片文件，数量为 = ${printJobList.size}",
            true
        )
        getHttpPrintVm().sendFileAsync(printJobId, imagePrintJobInput, mCancelJob)
    }


    /**
     * 多页合一打印：等到执行处理好的MultiToOneService 执行完毕，并且合成的文件数量为mPrintCount,需要循环等待
     */
    protected suspend fun waitMultiToOneImageBeans(isPdf: Boolean): MutableList<PrintImageBean>{
        PtLogUtils.i(
            TAG,
            "waitMultiToOneImageBeans: 是否是pdf文件 $isPdf   下发页数 = $mPrintCount", true
        )
        // PDF pages are merged by PrintImageMultiToOneForPdfService, fed by FileToImageService;
        // other files use MultiToOneService.
        if(isPdf){
            PrintImageMultiToOneForPdfService.stopMergeService()
            // A previous merge is stopped and awaited in 200 ms steps, so the new conversion
            // starts only after it reports a real stop.
            while (!PrintImageMultiToOneForPdfService.isPrintMultiToOneRealStop) {
                if (mCancelJob.get()) throw kotlin.Error(PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString)
                //等待上一次取消
                delay(200)
            }
            FileToImageService.startPdfToPrintImage(mMultiToOneType, mPageSizeString, mCancelJob)

            if (mCancelJob.get()) throw kotlin.Error(PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString)
            // Polled every 500 ms until the success flag is set; the list is returned without
            // comparing its size to mPrintCount, which is only logged.
            while (true) {
                if (PrintImageMultiToOneForPdfService.isPrintMultiToOneSuccess) {
                    val mergeResultList = PrintImageMultiToOneForPdfService.getMergeResultList()
                    PtLogUtils.i(
                        TAG,
                        "waitMultiToOneImageBeans: 多页合一PDF文件下发的文件数量 = ${mergeResultList.size}" +
                                "    计算出来的数量 = $mPrintCount",
                        true
                    )
                    return mergeResultList
                } else {
                    PtLogUtils.i(
                        TAG,
                        "waitMultiToOneImageBeans: 多页合一， PDF文件需要打印图合成，这里一直等待" +
                                "   multiToOnePrintFunRealStop = ${PrintImageMultiToOneForPdfService.isPrintMultiToOneRealStop}}"
                    )
                }
                if (mCancelJob.get()) throw kotlin.Error(PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString)
                delay(500)
            }
        }else{
            // Waits in 100 ms steps while a stop has been requested but the previous run has not
            // finished.
            while(MultiToOneService.stopMultiToOneService &&
                !MultiToOneService.multiToOneDone){
                PtLogUtils.i(
                    TAG,
                    "waitMultiToOneImageBeans: 多页合一  非PDF文件，这里循环等待上一次停止"
                )
                if (mCancelJob.get()) throw kotlin.Error(PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString)
                delay(100)
            }
            // A new merge run starts only if the previous one is done; otherwise the running task
            // continues.
            if(MultiToOneService.multiToOneDone){
                PtLogUtils.i(
                    TAG,
                    "waitMultiToOneImageBeans: 多页合一  非PDF文件，重新开启合成任务Task", true
                )
                MultiToOneService.startMultiToOne(mMultiToOneType, mPageSizeString)
            }
            while (true) {
                // Returns once the merge is done with at least mPrintCount results, e.g. with
                // mPrintCount 3, two results keep waiting and three return the list.
                if (mPrintCount <= MultiToOneService.mergeResultCount() &&
                    MultiToOneService.multiToOneDone
                ) {
                    val currentMergeResultList = MultiToOneService.getCurrentMergeResultList()
                    PtLogUtils.i(
                        TAG,
                        "waitMultiToOneImageBeans: 多页合一，非PDF文件 下发的文件数量 = ${currentMergeResultList.size}",
                        true
                    )
                    return currentMergeResultList
                } else {
                    PtLogUtils.i(
                        TAG,
                        "waitMultiToOneImageBeans: 多页合一， 非PDF文件，需要循环等待获取合成的内容 "
                    )
                    if (mCancelJob.get()) throw kotlin.Error(PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString)
                    delay(500)
                }
            }
        }
    }
}
