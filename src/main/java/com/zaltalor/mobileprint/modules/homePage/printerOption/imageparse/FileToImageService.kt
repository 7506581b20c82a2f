/*
 * Renders the pages of the PDF held by FileRender into image files and records them in the shared
 * mFileToImageList, one PrintImageBean per page index. startPdfToImageService must run first: it
 * clears and refills that list, then fills in preview images on an IO-backed coroutine, checking
 * the stop signal before each page. startPdfToPrintImage then reads the same list by page index
 * and renders only selected pages that lack a highPath, two at a time. If it finishes without
 * error, it hands over to PrintImageMultiToOneForPdfService. The atomic flags and the two Job
 * fields are the state these calls and stopParseForService share.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse

import android.util.Log
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.qualcomm.directoffice.render.FileRender
import lanviRex.TAG
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

/**
 * 文件转图片
 */
object FileToImageService {

    /***********************************************************
     ***********      pdf 转图片
     * **********************************************************/

    //文件解析时加锁
    @Volatile
    var mParseDone = true

    var mDataToRvSendStopSignal = AtomicBoolean(false)
    var mDataToRvHadStop = AtomicBoolean(true)


    /**
     * True whenever no preview is running. startPdfToImageService sets it false, and both
     * stopParseForService and the preview's completion set it back to true. Each page step reads
     * it and cancels the preview job once it is true.
     */
    internal var mPdfToImageFunSendStopSignal = AtomicBoolean(true)
    /**
     * Goes false when a preview starts and true only in its onCompletion, so it tells whether the
     * preview flow has ended, whether by success, error or cancellation.
     */
    var mPdfToImageFunHadStop = AtomicBoolean(true)
    private var mOfficeToImageFunSendStopSignal = AtomicBoolean(true)
    var mOfficeToImageFunHadStop = AtomicBoolean(true)

    /**
     * Index i holds page i. The print path reads this list by page index, so it must already hold
     * at least mPageCount entries from a preview of the same parser, or the lookup throws
     * IndexOutOfBoundsException.
     */
    val mFileToImageList = mutableListOf<PrintImageBean>()

    /**
     * Only raises the flags. The preview notices at its next page step, so a page already
     * rendering finishes first.
     */
    fun stopParseForService() {
        mPdfToImageFunSendStopSignal.set(true)
        mOfficeToImageFunSendStopSignal.set(true)
    }


    /**
     * pdf开始转图片
     */
    fun startPdfToImageService() {
        mPdfToImageFunSendStopSignal.set(false)
        mPdfToImageFunHadStop.set(false)

        // Clearing and then adding one new bean per page drops earlier results, so every page of
        // this run starts from a new bean.
        mFileToImageList.clear()
        val parser = FileRender.getInstance().getPDFParser()
        // With no parser the count falls back to 1. That gives one bean at index 0, and since the
        // render call below yields null through ?., the bean stays unfilled. With 3 pages the flow
        // visits 0, 1, 2.
        val pageCount = parser?.mPageCount ?: 1
        val lastPageIndex = pageCount - 1
        repeat(pageCount) { mFileToImageList.add(PrintImageBean()) }
        val previewFlow = (0..lastPageIndex).asFlow()
            .map {
                if (mPdfToImageFunSendStopSignal.get()) {
                    Log.i(TAG, "parsePDFForPreview: mStopRender = stop  index = $it")
                    // Cancelling this job makes ensureActive on the next line throw
                    // CancellationException, which ends the flow before this page renders.
                    mPdfPreviewJob?.cancel()
                }
                mPdfPreviewJob?.ensureActive()
                mFileToImageList[it].also {itBean->
                    if (itBean.imagePath.isNullOrEmpty()) {
                        // The result is read as path, width and height. The preview passes false
                        // here, where the print path passes true.
                        val renderResult = parser?.renderToImageWithSize(
                            it,
                            false,
                            needSize = true
                        )
                        Log.i(TAG, "parsePDFForPreview: index = $it")
                        renderResult?.let {
                            itBean.imagePath = renderResult.first
                            itBean.width = renderResult.second
                            itBean.height = renderResult.third
                            itBean.membershipResourceLevel = 0
                        }
                    }
                }
                // The step produces nothing; collect() in the job below only drives these side
                // effects.
                Unit
            }.flowOn(Dispatchers.IO)
            .catch {
                // Errors from rendering are logged and swallowed here, so they don't escape
                // collect in the launched job.
                Log.i(TAG, "parsePDFForPreview: error = $it")
            }.onCompletion {
                mPdfToImageFunSendStopSignal.set(true)
                mPdfToImageFunHadStop.set(true)
                // onCompletion runs on any outcome, so these flags are reset even after a stop or
                // an error.
                mParseDone = true
                //提示页码错误
                FileRender.getInstance().getPDFParser()?.let {
                    // The flag is reset to null so the same page error is toasted only once. The
                    // toast is switched to Main because this block runs in the collector's Default
                    // context.
                    if(it.mPageError == true) {
                        FileRender.getInstance().getPDFParser()?.mPageError = null
                            //安全的切换到主线程
                        withContext(Dispatchers.Main) {
                            toastShort(R.string.pt_pdf_page_error_hint)
                        }
                    }
                }

            }
        // Started once held: the flow checks this job, not an earlier preview's, which has completed.
        mPdfPreviewJob = CoroutineScope(Dispatchers.Default + Job()).launch(start = CoroutineStart.LAZY) {
            previewFlow.collect()
        }
        mPdfPreviewJob?.start()
    }

    private var mPdfPreviewJob: Job? = null//预览界面异步转换
    private var mPdfPrintJob: Job? = null
    /**
     * 高清pdf单页转图片
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun startPdfToPrintImage(
        multiToOneType: MultiToOneType,
        paperType: String,
        isCancelJob: AtomicBoolean,
    ) {
        // Without a parser nothing is rendered and the multi-to-one step never starts.
        val parser = FileRender.getInstance().getPDFParser() ?: return
        // Start time for the duration logged in onCompletion.
        val s = System.currentTimeMillis()
        val pageCount = parser.mPageCount
        val lastPageIndex = pageCount - 1
        val printFlow = (0..lastPageIndex).asFlow()
            .flatMapMerge(2) {
                flow {
                    val printImageBean = mFileToImageList[it]
                    // Unselected pages, and pages that already have a highPath, just emit so the
                    // merge treats them as done.
                    if (printImageBean.isSelected && printImageBean.highPath.isNullOrEmpty()) {
                        if (isCancelJob.get()) {
                            PtLogUtils.i(this@FileToImageService.TAG, "parsePDFForPreview: 开始合成，外部取消 isCancelJob")
                            // Throwing fails the whole merged flow, so onCompletion sees a
                            // non-null cause and skips the multi-to-one step.
                            throw Exception("外部取消任务执行")
                        } else {
                            mPdfPrintJob?.ensureActive()
                            PtLogUtils.i(
                                this@FileToImageService.TAG,
                                "parsePDFForPreview: 开始合成下发图，当前页 = $it    当前线程 = ${Thread.currentThread().name}"
                            )
                            val renderResult =
                                parser.renderToImageWithSize(it, true, needSize = true)
                            printImageBean.imagePath = renderResult.first
                            // The high-resolution file replaces imagePath too, so after this both
                            // fields name the same file.
                            printImageBean.highPath = renderResult.first
                            printImageBean.width = renderResult.second
                            printImageBean.height = renderResult.third
                            printImageBean.membershipResourceLevel = 0
                            emit(Unit)
                        }
                    } else {
                        emit(Unit)
                    }
                    }
            }.flowOn(Dispatchers.IO)
            .onCompletion {
                PtLogUtils.i(
                    this@FileToImageService.TAG,
                    "startPdfToPrintImage: 合成结束 ，是否异常 = ${it != null}   耗时为：${System.currentTimeMillis() - s}"
                )
                // Only a run with no exception hands over, passing on the same type, paper and
                // cancel flag.
                if (it == null) {
                    PrintImageMultiToOneForPdfService.startPrintMultiToOne(
                        multiToOneType,
                        paperType,
                        isCancelJob
                    )
                }

                // Cleared on every outcome, success or failure.
                mPdfPrintJob = null
            }.catch {
                // Because it comes after onCompletion, it receives the exception only once
                // onCompletion has logged it. It keeps the exception from escaping collect in the
                // job below.
                PtLogUtils.i(this@FileToImageService.TAG, "startPdfToPrintImage: 发出了异常，catch =${it.message} ")
            }
        // Unlike the preview job, this one starts at once.
        mPdfPrintJob = CoroutineScope(Dispatchers.Default + Job()).launch {
            printFlow.collect()
        }
    }



}
