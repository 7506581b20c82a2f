/*
 * Drives a remote PDF preview job through LLDHttpCloudApi. createPdfPreViewJob sends a path and
 * password, stores the returned job id and page count, and pushes the id onto a deque. The render
 * and crop-box methods then work on pages of the current job, turning the zero-based index into
 * the one-based page string the API takes. When there is no job or a call fails, they fall back to
 * a small white PNG or a default 10 by 14 box. All state lives in this singleton, so
 * createPdfPreViewJob must succeed before rendering returns real pages.
 */
package com.qualcomm.directoffice

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.Log

import com.zaltalor.lldHttp.LLDHttpCloudApi
import com.zaltalor.lldHttp.entity.pdfPreview.PdfJobSetting
import com.zaltalor.lldHttp.entity.pdfPreview.PreviewImageInfo
import com.zaltalor.lldHttp.entity.pdfPreview.PreviewJobSetting

import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentLinkedDeque

import lanviRex.getTAG

object HttpPdfUtils {

    const val BMP_MODE_COLOR: String = "e_bmp_mode_color"

    const val BMP_MODE_GRAY: String = "e_bmp_mode_gray"

    /**
     * Job ids with the newest first: creation adds to the head, and deletion peeks and polls the
     * tail, so the tail holds the oldest job.
     */
    private val mBlockingDeque: ConcurrentLinkedDeque<String?> = ConcurrentLinkedDeque()

    /**
     * Page count of the last successfully created job; a failed creation leaves the previous value
     * in place.
     */
    var pageCount = 0

    /**
     * Empty until the first successful createPdfPreViewJob; every render and crop call checks it
     * before contacting the server.
     */
    private var jobId: String = ""

    /**
     * Fallback size, used for both the white placeholder bitmap (10 by 14 pixels) and the default
     * crop box.
     */
    private var mDefaultImageHeight = 14.toFloat()
    private var mDefaultImageWidth = 10.toFloat()


    /**
     * Blocking call that returns the new job id on success. An e_pdf_security error becomes a
     * SecurityException, and any other error becomes an Exception carrying the details.
     */
    @Throws(Exception::class)
    fun createPdfPreViewJob(path: String, password: String): String {
        val setting = PreviewJobSetting(
            path,
            password,
        )
        val jobSetting = PdfJobSetting().apply {
            job_setting = setting
        }

        val result = LLDHttpCloudApi.createPdfPreviewJobSync(jobSetting)
        if (result.isSuccess) {
            jobId = result.data.job_id
            mBlockingDeque.addFirst(jobId)
            pageCount = result.data.file_meta.page_count

            return jobId
        } else {
            if (result.errorData.details=="e_pdf_security"){
                throw SecurityException()
            }
            throw Exception(result.errorData.details)
        }
    }


    /**
     * Returns the server's bitmap bytes for a page, where index 0 requests page "1". A missing job
     * or failed call yields the white placeholder instead of an exception.
     */
    @Synchronized
    fun renderPageBySizeBmp(
        index: Int,
        sMode: String,
        mWidth: Int,
        mHeight: Int,
    ): ByteArray {
        if (jobId.isNotEmpty()) {
            val previewImageInfo = PreviewImageInfo().apply {
                width = mWidth
                height = mHeight
                mode = sMode
            }

            val result =
                LLDHttpCloudApi.getBmpByIndexSync(
                    jobId,
                    (index+1).toString(),
                    previewImageInfo
                )
            Log.d(getTAG(HttpPdfUtils), "renderPageBySizeBmp result code ${result.isSuccess}")

            return if (result.isSuccess) {
                result.data!!
            } else {
                createWhiteImageByteArray()
            }

        } else {
            return createWhiteImageByteArray()
        }

    }


    /**
     * Follows the same flow as renderPageBySizeBmp but requests raw bytes. The fallback on failure
     * is still a PNG, so callers cannot assume the raw format.
     */
    @Synchronized
    fun renderPageBySizeRaw(
        index: Int,
        sMode: String,
        mWidth: Int,
        mHeight: Int,
    ): ByteArray {
        if (jobId.isNotEmpty()) {
            val previewImageInfo = PreviewImageInfo().apply {
                width = mWidth
                height = mHeight
                mode = sMode
            }

            val result =
                LLDHttpCloudApi.getRawByIndexSync(
                    jobId,
                    (index + 1).toString(),
                    previewImageInfo
                )
            Log.d(
                getTAG(HttpPdfUtils),
                "renderPageBySizeBmp result size ${result.data?.size}"
            )

            return if (result.isSuccess) {
                result.data!!
            } else {
                createWhiteImageByteArray()
            }
        } else {
            return createWhiteImageByteArray()
        }

    }


    /**
     * Deletes only the oldest job, and only while more than one id is queued, so the newest job is
     * never removed here. The id leaves the deque only after the server confirms the deletion, so
     * a failed attempt can be retried later.
     */
    fun deletePdfPreViewJob(): Boolean {
        if (mBlockingDeque.size > 1) {
            val jobID = mBlockingDeque.peekLast() ?: ""
            if (jobID.isNotEmpty() && LLDHttpCloudApi.deletePdfPreviewJobSync(jobID).isSuccess) {
                mBlockingDeque.pollLast()
                return true
            }
        }
        return false
    }


    /**
     * The flag is false only when a job exists but the meta request fails. With no job at all, the
     * default box comes back flagged true.
     */
    @Synchronized
    fun getCropBox(index: Int): Pair<RectF, Boolean> {
        return if (jobId.isNotEmpty()) {
            val previewMeta = LLDHttpCloudApi.getPreviewMeta(jobId, (index+1).toString()
            )
            if (previewMeta.isSuccess) {
                Pair(
                    RectF(
                        0F,
                        0F,
                        previewMeta.data.width,
                        previewMeta.data.height
                    ), true
                )
            } else {
                Pair(
                    RectF(
                        0F,
                        0F,
                        mDefaultImageWidth,
                        mDefaultImageHeight
                    ), false
                )
            }
        } else {
            Pair(
                RectF(
                    0F,
                    0F,
                    mDefaultImageWidth,
                    mDefaultImageHeight
                ), true
            )
        }

    }

    /**
     * Builds a new white 10 by 14 ARGB bitmap on each call and returns it encoded as PNG bytes.
     */
    private fun createWhiteImageByteArray(): ByteArray {
        // 创建一个白色的Bitmap
        val bitmap =
            Bitmap.createBitmap(
                mDefaultImageWidth.toInt(),
                mDefaultImageHeight.toInt(),
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.color = Color.WHITE
        canvas.drawRect(
            0F,
            0F,
            mDefaultImageWidth,
            mDefaultImageHeight,
            paint
        )

        // 将Bitmap转换为ByteArray
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

        val imageInByte = stream.toByteArray()

        return imageInByte
    }


}
