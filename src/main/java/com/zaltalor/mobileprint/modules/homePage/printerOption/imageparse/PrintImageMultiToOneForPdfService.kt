/*
 * Merges the selected page images of a rendered PDF, a fixed number per sheet, into combined print
 * images in the background, and reports progress and results. startPrintMultiToOne resets the
 * shared state and launches a flow that polls every 500 ms. Each poll calls
 * addMultiToOnePrintData, which builds at most one combined sheet from the images that are ready
 * so far. The start index, the expected sheet count and the output list live in this singleton,
 * shared by the loop, stopMergeService and the status properties. The loop ends when every sheet
 * exists, when stopMergeService is called, or when the caller's cancel flag is raised.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.qualcomm.directoffice.render.FileRender
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import lanviRex.getTAG
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*

object PrintImageMultiToOneForPdfService {
    // Scratch snapshot of the selected pages that already have an image, rebuilt on every merge
    // step so that indices refer to the current set.
    private val mMultiToOneSingleBeforeList = ArrayList<PrintImageBean>()
    private val mMultiToOnePrintStopSignal = AtomicBoolean(true)//标志位 控制多合一任务停止 控制外部停止
    // Starts true, so isPrintMultiToOneRealStop reports stopped before any run; after that, only
    // onCompletion sets it back to true.
    private val mMultiToOnePrintFunRealStop = AtomicBoolean(true)//标志位 控制真正停止
    private var mMergePrintImageJob: Job? = null
    private var mPrintStartIndex = 0//多合一开始下标
    // -1 means no run is active; stopMergeService resets it to this value.
    private var mResultCount = -1//生成多合一的张数
    private var mMultiToOnePrintAfterList = ArrayList<PrintImageBean>()//多合一后用来打印的列表 docId


    suspend fun startPrintMultiToOne(
        multiToOneType: MultiToOneType,
        paperType: String,
        isCancelJob: AtomicBoolean
    ) {
        // Without a PDF parser nothing starts, and the flags and job are left untouched.
        if (FileRender.getInstance().getPDFParser() == null) {
            return
        }
        mMultiToOnePrintAfterList.clear()
        mPrintStartIndex = 0
        mMultiToOnePrintStopSignal.set(false)
        mMultiToOnePrintFunRealStop.set(false)
        val selectSize = FileToImageService.mFileToImageList.filter { it.isSelected }.size
        // Ceiling division: 7 selected pages at 4 per sheet give (7 + 3) / 4 = 2 sheets.
        mResultCount = (selectSize + multiToOneType.value - 1) / multiToOneType.value

        val mergeFlow = flow<Int> {
            while (true) {
                // Set by stopMergeService; it ends the loop normally, without an exception.
                if (mMultiToOnePrintStopSignal.get()) {
                    break
                }
                if (isCancelJob.get()) {
                    PtLogUtils.i(
                        this.getTAG(),
                        "startPrintMultiToOne: 进入到循环体内 isCancelJob = $isCancelJob"
                    )
                    // The exception ends the flow and is only logged by catch below, so the caller
                    // sees no error.
                    throw Exception("startPrintMultiToOne 外部取消任务执行")
                }
                PtLogUtils.i(
                    PrintImageMultiToOneForPdfService.getTAG(),
                    "startMultiToOne: while  multiToOneCountPage=$mResultCount  afterSize = ${mMultiToOnePrintAfterList.size}"
                )
                if (mMultiToOnePrintAfterList.size < mResultCount) {
                    addMultiToOnePrintData(
                        mPrintStartIndex,
                        multiToOneType,
                        paperType,
                        mResultCount
                    )
                }
                // Cancelling the collecting job is how a finished run ends; onCompletion still
                // runs, with the cancellation as its cause.
                if (mMultiToOnePrintAfterList.size >= mResultCount) {
                    //多页合成结束
                    mMergePrintImageJob?.cancel("not one to one")
                }


                // Pages may still be rendering, so the loop retries after a pause instead of
                // waiting for a signal.
                delay(500L)
            }
        }
            .flowOn(Dispatchers.IO)
            .catch {
                PtLogUtils.i(PrintImageMultiToOneForPdfService.getTAG(), "startMultiToOne: catch  $it")
            }
            .onCompletion {
                PtLogUtils.i(PrintImageMultiToOneForPdfService.getTAG(), "startMultiToOne: onCompletion  cause=${it?.message}")
                // Marks the real end of the loop, which isPrintMultiToOneSuccess requires.
                mMultiToOnePrintFunRealStop.set(true)
                mMergePrintImageJob = null
            }
        // The flow runs in its own scope, so this function returns right after launching and the
        // work is not cancelled with the caller's coroutine.
        mMergePrintImageJob = CoroutineScope(Dispatchers.Default + Job()).launch {
            mergeFlow.collect()
        }
    }


    private suspend fun addMultiToOnePrintData(
        startIndex: Int,
        multiToOneType: MultiToOneType,
        paperType: String,
        multiToOneCount: Int,
    ) {
        PtLogUtils.i(
            this.getTAG(),
            "addMultiToOnePrintData: 执行合成，startIndex =$startIndex   multiToOne = ${multiToOneType.value}"
        )
        withContext(Dispatchers.IO) {
            mMultiToOneSingleBeforeList.clear()//多合一的列表
            val selectSize = FileToImageService.mFileToImageList.filter { it.isSelected }.size

            val list = FileToImageService.mFileToImageList.filter {
                it.isSelected && !it.imagePath.isNullOrEmpty()
            }
            list.forEach {
                mMultiToOneSingleBeforeList.add(it)
            }
            // Example: with 4 per sheet, startIndex 4 and 6 ready pages give realEndIndex 6.
            val realEndIndex: Int =
                (startIndex + multiToOneType.value).coerceAtMost(mMultiToOneSingleBeforeList.size)
            if (startIndex >= realEndIndex) {
                return@withContext
            }
            val selectToImageListSize = mMultiToOneSingleBeforeList.size
            // A short group is merged only once every selected page has an image, so it is truly
            // the last sheet; otherwise this step waits for a full group. With 7 selected but only
            // 6 ready, the group 4..6 waits.
            if (selectSize == selectToImageListSize || realEndIndex - startIndex >= multiToOneType.value) {
                val oneToMoreImages = PrintPreviewFilePath.getMultiPageIntoOnePath(
                    mMultiToOneSingleBeforeList.subList(startIndex, realEndIndex),
                    multiToOneType,
                    paperType
                )
                // A result file that already exists for the same group is reused instead of being
                // merged again.
                if (!File(oneToMoreImages).exists()) {
                    MultiToOneUtil.executeMultiPageIntoOne(
                        multiPageIntoOneType = multiToOneType.value,
                        bitmapPathList = mMultiToOneSingleBeforeList.subList(
                            startIndex,
                            realEndIndex
                        ),
                        resultPath = oneToMoreImages,
                        paperSize = paperType
                    )
                }
                // The combined sheet takes the membership level of its first page.
                val level =
                    mMultiToOneSingleBeforeList.subList(startIndex, realEndIndex).first().membershipResourceLevel
                val tempMultiBean = PrintImageBean(
                    imagePath = oneToMoreImages,
                    membershipResourceLevel = level,
                )
                //更新多合一结果到预览中
                MultiToOneService.updateResulToPreview(
                    mMultiToOnePrintAfterList.size,
                    tempMultiBean,
                    multiToOneCount
                )
                mMultiToOnePrintAfterList.add(tempMultiBean)

                // Advances only after a sheet is produced, so a step that merged nothing retries
                // the same group on the next poll.
                mPrintStartIndex += multiToOneType.value
            }

        }
    }

    // True from launch until onCompletion clears the job.
    val isPrintMultiToOne get() = mMergePrintImageJob != null

    // Only signals the loop, which stops at its next check; isPrintMultiToOneRealStop tells when
    // it actually has.
    fun stopMergeService() {
        mResultCount = -1
        mMultiToOnePrintStopSignal.set(true)
        mMultiToOnePrintAfterList.clear()
    }

    val isPrintMultiToOneRealStop: Boolean get() {
        return mMultiToOnePrintFunRealStop.get()
    }

    val isPrintMultiToOneSuccess: Boolean get() {
        // After stopMergeService the count is -1, so this stays false until a new run completes;
        // the zero check keeps a run with no selected pages from counting as success.
        return mMultiToOnePrintAfterList.size == mResultCount && isPrintMultiToOneRealStop && mResultCount != 0
    }

    // Returns a new list so that later clears by stopMergeService or a new run leave the caller's
    // list intact; the beans themselves are shared.
    fun getMergeResultList(): ArrayList<PrintImageBean> {
        val list = ArrayList<PrintImageBean>()
        mMultiToOnePrintAfterList.forEach {
            list.add(it)
        }
        PtLogUtils.i(
            this.getTAG(),
            "getMergeResultList: tempMultiBean = ${list.size}   mMultiToOnePrintAfterList= ${mMultiToOnePrintAfterList.size}"
        )
        return list
    }

}
