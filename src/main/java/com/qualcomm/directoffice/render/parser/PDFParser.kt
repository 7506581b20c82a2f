/*
 * Opens a PDF as a preview job through HttpPdfUtils, then renders single pages to JPEG files on
 * demand. startParse creates the job, retrying until it gets a job id. It then hands this parser
 * to the delegate as the success result, or maps a thrown exception to a ParseErrorEnum value.
 * After that, the render methods turn page indexes into JPEG files at a path the caller gives or
 * at a cache path, and reuse any file already there. stopParse deletes the job at most once, on an
 * IO thread.
 */
package com.qualcomm.directoffice.render.parser

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.util.Size
import bitmapUtils.BitmapUtils
import com.blankj.utilcode.util.EncryptUtils
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.qualcomm.directoffice.HttpPdfUtils
import com.qualcomm.directoffice.render.IRenderDelegate
import com.qualcomm.directoffice.render.ParseErrorEnum
import com.qualcomm.directoffice.render.cache.ICacheable
import com.qualcomm.directoffice.render.file.RenderCacheFile
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import lanviRex.TAG

class PDFParser(
    override val delegate: IRenderDelegate?,
    override val cancel: AtomicBoolean?,
    val filePath: String,
    val pwd: String
) : IParser, ICacheable {

    /**
     * Null or empty means no job exists, and destroy deletes the job only when this is non-empty.
     */
    var mJobId: String? = ""
    /**
     * Set before the delete is queued, so later stop calls never queue a second delete.
     */
    private var mIsClose = false
    var mPageCount = 0
    /**
     * Reset to null at each parse start and set to true when a page's crop box reports failure in
     * renderToImageWithSize; nothing here sets it to false.
     */
    var mPageError: Boolean? = null
    private val mCacheFile by lazy {
        RenderCacheFile()
    }

    //创建 pdf 预览任务并获取页数
    private fun cratePdfPreview() {
        Log.i(TAG, "cratePdfPreview: filePath=$filePath")
        mJobId = HttpPdfUtils.createPdfPreViewJob(
            filePath,
            pwd
        )
        // The page count is read from HttpPdfUtils after the job is created, not taken from the
        // create call's result.
        mPageCount = HttpPdfUtils.pageCount
    }

    //解析PDF文件
    override fun startParse() {
        delegate?.renderDidStart()
        try {
            mPageError = null
            // Retries every 100 ms until a non-empty job id comes back, with no retry limit. Only
            // an exception or cancellation leaves the loop early. mPageCount is refreshed on each attempt.
            while (cancel?.get() != true){
                cratePdfPreview()
                if (!mJobId.isNullOrEmpty()){
                    break
                }else{
                    Thread.sleep(100)
                }
            }
            // An empty id here means the loop ended through cancellation, and then the delegate
            // hears neither success nor error.
            if (mJobId.isNullOrEmpty()) return
            PtLogUtils.i(TAG, "PDFParser startParse: PDF解析正常, mJobId = $mJobId      filePath = $filePath", true)
            // The delegate receives this parser itself so it can call the page render methods
            // below.
            delegate?.renderDidEndForPDF(this, true)
            delegate?.renderDidSuccessCompleted(null)
        } catch (e: Exception) {
            PtLogUtils.i(TAG, "PDFParser startParse: PDF解析报错,类型为 = ${e.message}      filePath = $filePath", true)
            // A SecurityException and the message "e_pdf_error_password_required" both map to
            // PDF_SECURITY; other exceptions are matched on their exact message text.
            if (e is SecurityException) {
                //PDF文件加密，需要密码
                delegate?.renderDidError(ParseErrorEnum.PDF_SECURITY)
            } else {
                when (e.message) {
                    "e_pdf_error_password_incorrect" -> {
                        //PDF文件密码错误
                        delegate?.renderDidError(ParseErrorEnum.PDF_PWD_ERROR)
                    }
                    "e_pdf_error_password_required" -> {
                        //PDF文件加密，需要密码
                        delegate?.renderDidError(ParseErrorEnum.PDF_SECURITY)
                    }
                    "e_pdf_error_file_not_exist" -> {
                        //文件不存在
                        delegate?.renderDidError(ParseErrorEnum.PDF_FILE_NOT_EXIST)
                    }
                    else -> {
                        //未定义错误
                        delegate?.renderDidError(ParseErrorEnum.OTHER)
                    }
                }
            }
        }
    }

    override fun stopParse() {
        destroy()
    }

    //取消PDF解析
    private fun destroy() {
        // Nothing is deleted if no job id was ever obtained, for example when stop comes before
        // parse or after a cancelled parse.
        if (!mIsClose && !mJobId.isNullOrEmpty()) {
            mIsClose = true
            runOnIoThread {
                HttpPdfUtils.deletePdfPreViewJob()
            }
        }
    }

    /**
     * 功能：控制输出指定页指定尺寸的jpg图片，
     * 入参：pageIndex    pdf页码，从0开始
     *      size     目标尺寸
     *      dstFilePath     jpg图片绝对路径
     * 返回： jpg图片在文件系统中的绝对路径，失败返回空串
     */
    fun renderToPreviewImageFile(pageIndex: Int, size: Size?, dstFilePath: String?): String {
        val t01 = System.currentTimeMillis()
        // Missing path or size returns "", and an existing file is returned as is, whatever size
        // it was rendered at.
        if (dstFilePath==null || dstFilePath.isEmpty() || size == null) return ""
        if (File(dstFilePath).exists()){
            return dstFilePath
        }else{
            var maxWidth = size.width
            var maxHeight = size.height
            if (maxWidth == 0 || maxHeight == 0) return ""
            val pageCrop = HttpPdfUtils.getCropBox(pageIndex)
            val rotate = pageCrop.first
            Log.w(
                "pdfium",
                "PDF页的的大小： width = ${rotate.width()} ; height = ${rotate.height()}"
            )

            // Fits the page inside size while keeping its aspect ratio. Example: for size
            // 1000x1000 and a 612x792 page, viewRatio 1.0 is at least cropRatio 0.77, so the width
            // becomes 1000*612/792 = 772 and the output is 772x1000.
            val viewRatio: Float = 1.0f * maxWidth / maxHeight
            val cropRatio: Float = (1.0f * rotate.width() / rotate.height())
            if (viewRatio < cropRatio) {
                maxHeight =
                    (maxWidth * rotate.height() / rotate.width()).toInt()
            } else {
                maxWidth =
                    (maxHeight * rotate.width() / rotate.height()).toInt()
            }
            Log.w("pdfium", "最终的大小： width = $maxWidth ; height = $maxHeight")
            val data = HttpPdfUtils.renderPageBySizeBmp(
                pageIndex,
                "e_bmp_mode_color",
                maxWidth,
                maxHeight
            )
            // An empty render or a bitmap that cannot be decoded returns "" and writes no file.
            if (data.isEmpty()) return ""
            val srcBitmap: Bitmap? = data.let {
                BitmapFactory.decodeByteArray(it, 0, it.size)
            } ?: return ""
            BitmapUtils.saveBitmapToJpegFile(srcBitmap, dstFilePath,82)
            srcBitmap?.let {
                if (!it.isRecycled) it.recycle()
            }
            val t10 = System.currentTimeMillis()
            Log.w("pdfium", "加载耗时：${t10 - t01}")
            return dstFilePath
        }
    }

    /**
     * 功能：将指定页渲染为jpg并存入缓存，返回路径和图片尺寸
     */
    fun renderToImageWithSize(
        pageIndex: Int,
        isPrint: Boolean = false,
        dstFilePath: String? = null,
        needSize: Boolean = false
    ): Triple<String, Int, Int> {
        val t00 = System.currentTimeMillis()
        //文件名
        val jpgFilePath = if (dstFilePath.isNullOrEmpty()) {
            createPreviewJPGWithCache(
                filePath = filePath,
                isPrint = isPrint,
                pageIndex = pageIndex
            )
        } else {
            dstFilePath
        }
        var bitmapWidth = 0
        var bitmapHeight = 0
        // Size is computed only on request or when the file must be rendered, so a cache hit
        // without needSize returns 0x0.
        if (needSize || !File(jpgFilePath).exists()) {
            val crop = HttpPdfUtils.getCropBox(pageIndex)
            if (!crop.second) mPageError = true
            val rotate = crop.first
            val maxValue = Math.max(rotate.width(), rotate.height()).toFloat()

            // 渲染分辨率（DPI）
            var bitmapMaxSize = 600
            //像素的极限值：7000
            val limitSize = 7000.0f
            // Lowers the DPI in steps of 50 until the longer side, points*dpi/72, is at most 7000
            // pixels, with a floor of 72. Example: for 1190 pt, 450 gives 7437 pixels, still over
            // the limit, so the DPI settles at 400 (6611).
            while (bitmapMaxSize * maxValue / 72 > limitSize) {
                bitmapMaxSize -= 50
                if (bitmapMaxSize < 72) {
                    bitmapMaxSize = 72
                    break
                }
            }
            // Print uses the full DPI and preview uses half. Example: at 400 DPI a 595 pt wide
            // page becomes 3305 px for print and 1652 px for preview.
            val ratio: Float = if (isPrint) {
                bitmapMaxSize / 72.0f
            } else {
                bitmapMaxSize / 144.0f
            }
            bitmapWidth = (rotate.width() * ratio).toInt()
            bitmapHeight = (rotate.height() * ratio).toInt()
        }

        //判断jpg文件存在吗？
        val jpgFile = File(jpgFilePath)
        //jpgFile已存在，不需要重复写入
        if (jpgFile.exists()) return Triple(jpgFilePath, bitmapWidth, bitmapHeight)
        Log.w(
            "pdfium",
            "最终的大小： width = $bitmapWidth ; height = $bitmapHeight"
        )
        val data = HttpPdfUtils.renderPageBySizeBmp(
            pageIndex,
            "e_bmp_mode_color",
            bitmapWidth,
            bitmapHeight
        )
        // An empty render returns an empty path but still the computed size.
        if (data.isEmpty()) return Triple("", bitmapWidth, bitmapHeight)
        val srcBitmap: Bitmap? = data.let {
            BitmapFactory.decodeByteArray(it, 0, it.size)
        }
        val t10 = System.currentTimeMillis()
        PtLogUtils.w(TAG, "加载耗时1：${t10 - t00}")
        //保存Bitmap
        BitmapUtils.saveBitmapToJpegFile(srcBitmap, jpgFilePath,100)
        srcBitmap?.recycle()
        val t2 = System.currentTimeMillis()
        PtLogUtils.w(TAG, "加载耗时2：${t2 - t00}")
        return Triple(jpgFilePath, bitmapWidth, bitmapHeight)
    }

    /**
     * 打印计算效果图旋转角度：
     */
    suspend fun calculateRenderPrintRotate(pageIndex: Int): Pair<Int, Int> {
        // On cancellation this returns (0, 1) without reading the page.
        if (cancel?.get() == true) {
            //任务被取消
            return Pair(0, 1)
        }
        // Locking on this parser serialises crop-box reads made through this method.
        synchronized(this) {
            val crop = HttpPdfUtils.getCropBox(pageIndex)
            val rotate = crop.first
            return Pair(rotate.width().toInt(), rotate.height().toInt())
        }
    }

    override fun getPreviewCacheDirectory(): String {
        return mCacheFile.getFilePreviewDirectory(filePath)
    }

    override fun getPrintCacheDirectory(): String {
        return mCacheFile.getFilePrintDirectory(filePath)
    }

    /**
     *  文件名：缓存的目录+文件名
     */
    private fun createPreviewJPGWithCache(
        filePath: String,
        isPrint: Boolean,
        pageIndex: Int
    ): String {
        // The key is the mode, the 1-based page number and the source path, hashed with MD5.
        // Example: page 0 of /a.pdf in preview hashes "preview_1_/a.pdf". Both modes are stored in
        // the preview cache directory.
        val path = (if (isPrint) "print" else "preview") + "_${pageIndex + 1}_$filePath"
        val md5Key = EncryptUtils.encryptMD5ToString(path)
        return "${getPreviewCacheDirectory()}$md5Key.jpg"
    }
}
