/*
 * Renders every page of a PDF into JPEG files in a per-file cache directory and reports progress
 * to a delegate, doing the work on the IO dispatcher. startParse keeps requesting a preview job
 * until it gets a non-empty job id, then streams page indices through a flow that sizes, renders,
 * decodes and saves each page. The shared AtomicBoolean, set by stopRendering, is checked before
 * each page. destroyRender clears the job id and deletes the preview job on a background thread.
 */
package com.qualcomm.directoffice.render

import android.graphics.BitmapFactory
import android.util.Log
import bitmapUtils.BitmapUtils
import com.blankj.utilcode.util.EncryptUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.qualcomm.directoffice.HttpPdfUtils
import com.qualcomm.directoffice.render.file.RenderCacheFile
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import lanviRex.TAG

/**
 * When cancel is null, stopRendering has no effect and the render can only finish or fail.
 */
class PDFRender(
    val delegate: PDFRenderDelegate,
    val filePath: String,
    val pwd: String,
    private val cancel: AtomicBoolean?
) {
    private var pageCount: Int = 0
    /**
     * An empty value means no preview job is open; destroyRender relies on this to delete a job at
     * most once.
     */
    private var mJobId: String = ""
    private val mCacheFile by lazy {
        RenderCacheFile()
    }
    /**
     * Stays null unless some page's crop box is flagged, then becomes true; it is never set to
     * false.
     */
    private var mPageError: Boolean? = null

    interface PDFRenderDelegate {
        fun startRendering()
        fun renderForPage(imagePath: String, index: Int)
        fun renderComplete(pageError: Boolean?)
        fun renderError(error: ParseErrorEnum?)
    }

    suspend fun startRendering() {
        withContext(Dispatchers.IO) {
            startParse()
        }
    }


    /**
     * Takes effect before the next page starts, not while a page is rendering.
     */
    fun stopRendering() {
        cancel?.set(true)
    }

    private fun cratePdfPreview() {
        Log.i(TAG, "cratePdfPreview: filePath=$filePath")
        mJobId = HttpPdfUtils.createPdfPreViewJob(filePath, pwd)
        // This is read only after the job is created, so the page count belongs to the new job.
        pageCount = HttpPdfUtils.pageCount
    }

    private suspend fun startParse() {
        delegate.startRendering()
        try {
            mPageError = null
            // retry until a preview job has been created
            do {
                cratePdfPreview()
                if (mJobId.isEmpty()) {
                    Thread.sleep(100)
                }
            } while (mJobId.isEmpty())
            (0 until pageCount).asFlow()
                .map { page: Int ->
                    if (cancel?.get() == true) {
                        // The flow's catch operator handles this, so a cancel is reported as
                        // renderError(OTHER) and then renderComplete.
                        throw Error("cancel the render")
                    }
                    val crop = HttpPdfUtils.getCropBox(page)
                    // A flagged crop box is recorded, but the page is still rendered.
                    if (!crop.second) {
                        mPageError = true
                    }
                    val percent = 2500 // length of the shorter side
                    val outputHeight: Int
                    val outputWidth: Int
                    // The shorter side becomes 2500 pixels and the longer side keeps the aspect
                    // ratio; for example, a 600x800 crop gives 2500x3333.
                    if (crop.first.width() < crop.first.height()) {
                        outputWidth = percent
                        outputHeight = (crop.first.height() * 1.0 / crop.first.width() * percent).toInt()
                    } else {
                        outputHeight = percent
                        outputWidth = (crop.first.width() * 1.0 / crop.first.height() * percent).toInt()
                    }
                    val ret = HttpPdfUtils.renderPageBySizeBmp(page, "e_bmp_mode_color", outputWidth, outputHeight)
                    // If the result is empty, the page is skipped without any callback.
                    if (ret.isNotEmpty()) {
                        val bitmap = BitmapFactory.decodeByteArray(ret, 0, ret.size)
                        createPreviewJPGWithCache(filePath, false, page).run {
                            BitmapUtils.saveBitmapToJpegFile(bitmap, this, 100, true)
                            delegate.renderForPage(this, page)
                        }
                    }
                }
                .catch { e ->
                    PtLogUtils.i(TAG, "startParse: pdf_render出错 catch = $e")
                    delegate.renderError(ParseErrorEnum.OTHER)
                }
                .onCompletion {
                    // This also runs after catch has handled an error, so the delegate can get
                    // renderError followed by renderComplete.
                    delegate.renderComplete(mPageError)
                    destroyRender()
                }
                .collect()
        } catch (e: Exception) {
            // This handles failures outside the flow, such as job creation, and maps the exception
            // message to an error kind.
            destroyRender()
            if (e is SecurityException) {
                delegate.renderError(ParseErrorEnum.PDF_SECURITY)
            } else {
                when (e.message) {
                    "e_pdf_error_password_required" -> delegate.renderError(ParseErrorEnum.PDF_SECURITY)
                    "e_pdf_error_password_incorrect" -> delegate.renderError(ParseErrorEnum.PDF_PWD_ERROR)
                    "e_pdf_error_file_not_exist" -> delegate.renderError(ParseErrorEnum.PDF_FILE_NOT_EXIST)
                    else -> {
                        delegate.renderError(ParseErrorEnum.OTHER)
                    }
                }
            }
        }
    }

    fun destroyRender() {
        PtLogUtils.i(TAG, "destroyRender: cancel = ${cancel?.get()}  " +
                "mJobId = $mJobId")
        // Both onCompletion and the outer catch call this, so the guard stops the job from being
        // deleted twice.
        if (mJobId.isNotEmpty()) {
            mJobId = ""
            object : Thread() {
                override fun run() {
                    super.run()
                    HttpPdfUtils.deletePdfPreViewJob()
                }
            }.start()
        }
    }

    private fun getPreviewCacheDirectory(): String {
        return mCacheFile.getFilePreviewDirectory(filePath)
    }

    internal fun createPreviewJPGWithCache(
        filePath: String,
        isPrint: Boolean,
        pageIndex: Int,
    ): String {
        // The key combines mode, 1-based page and path, so the same page of the same file always
        // maps to the same JPEG and re-renders overwrite it; for example, page 0 in preview mode
        // hashes "preview_1_" plus the path.
        val fileMd: String = EncryptUtils.encryptMD5ToString(
            "${if (isPrint) "print" else "preview"}_${pageIndex + 1}_${filePath}"
        )
        return "${getPreviewCacheDirectory()}$fileMd.jpg"
    }

}
