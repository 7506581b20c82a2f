/*
 * Throttles CameraX analysis frames, crops each sampled frame to the area under the on-screen scan
 * frame, and decodes a QR code from that crop. A frame is sampled only when at least frameInterval
 * milliseconds have passed since the last completed decode. A sampled frame goes from YUV to JPEG
 * to Bitmap, is cropped to a square, and is handed to CodeOperateUtil. setQrScanCodeInfo must be
 * called before frames arrive, because the crop is computed from the view size and frame rectangle
 * it stores. Only non-empty decode results reach mAnalyserResultCallback.
 */
package com.zaltalor.lib_camera.analysers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.YuvImage

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lib_camera.utils.CodeOperateUtil
import com.zaltalor.lib_camera.utils.YuvImageUtil

import java.io.ByteArrayOutputStream
import kotlin.math.max

/**
 * 二维码扫码分析器
 */
class ScanCodeAnalyser(private val context: Context) : ImageAnalysis.Analyzer {

    companion object {
        private const val TAG = "ScanCodeAnalyser"
    }

    // 分析器结果回调
    var mAnalyserResultCallback: ((analyseResult: String) -> Unit)? = null

    // 扫码组件宽度
    private var mQrScanCodeViewWidth: Int = 0

    // 扫码组件高度
    private var mQrScanCodeViewHeight: Int = 0

    // 累计处理帧
    private var handleImgCount: Long = 0L

    // 控制帧率
    private var lastProcessedTime: Long = 0L
    /**
     * Measured in milliseconds against System.currentTimeMillis(); with 1000, at most about one
     * frame per second is decoded.
     */
    private var frameInterval: Long = 1000L // 帧间隔
    /**
     * Kept as an owned instance; setQrScanCodeInfo copies coordinates into it rather than keeping
     * the caller's object.
     */
    private val mQrScanCodeViewFrameRectF: RectF = RectF()

    /**
     * Frames that arrive before the interval has elapsed are closed straight away so the camera
     * can deliver later frames.
     */
    override fun analyze(image: ImageProxy) {
        // 当前时间
        val currentTime = System.currentTimeMillis()
        // 距离上一次分析一帧时间是否超过了预先指定的帧间间隔时长
        val needToAnalyse = (currentTime - lastProcessedTime) >= frameInterval
        if (needToAnalyse) {
            // 处理帧数 +1
            handleImgCount++
            val imageWidth = image.width
            val imageHeight = image.height
            PtLogUtils.d(TAG ,"analyze: 预览图片大小：imageWidth = $imageWidth\timageHeight = $imageHeight")
            // 将原图先转换成yuvImage 再通过compressToJpeg转换成bitmap以方便对图片进行处理
            val yuvImage: YuvImage = YuvImageUtil.toYuvImage(image)
            val out = ByteArrayOutputStream()
            // Compresses the whole frame at quality 100, so the decoded bitmap normally has the
            // same size as the frame.
            yuvImage.compressToJpeg(Rect(0,0, imageWidth, imageHeight), 100, out)
            val previewBitmap: Bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
            PtLogUtils.i(TAG,"analyze: 扫码组件宽 = $mQrScanCodeViewWidth\t " +
                    "高 = $mQrScanCodeViewHeight\t")
            PtLogUtils.i(TAG,"analyze: 扫码组件视口 = $mQrScanCodeViewFrameRectF")
            // 视口组件所占预览图片比例
            val leftTopPointXPercent: Float= mQrScanCodeViewFrameRectF.left / mQrScanCodeViewWidth
            // Each edge becomes a fraction of the scan view, so it can be mapped onto a bitmap of
            // a different size; the view size stored by setQrScanCodeInfo is the divisor.
            val leftTopPointYPercent: Float = mQrScanCodeViewFrameRectF.top / mQrScanCodeViewHeight
            val rightBottomPointXPercent = mQrScanCodeViewFrameRectF.right / mQrScanCodeViewWidth
            val rightBottomPointYPercent = mQrScanCodeViewFrameRectF.bottom / mQrScanCodeViewHeight
            PtLogUtils.i(TAG,"analyze: 视口组件所占预览比例：leftTopPointXPercent =  $leftTopPointXPercent" +
                    "\tleftTopPointYPercent = $leftTopPointYPercent" +
                    "\trightBottomPointXPercent = $rightBottomPointXPercent" +
                    "\trightBottomPointYPercent = $rightBottomPointYPercent")
            // 预览图片的宽高
            val previewBitmapWidth = previewBitmap.width
            // The crop edge is the fraction times the bitmap size plus 1, truncated to Int: for
            // example, left 100 in a 1000-wide view gives 0.1, and 0.1 × 640 + 1 = 65.
            val previewBitmapHeight = previewBitmap.height
            PtLogUtils.d(TAG ,"analyze: 扫码分析器 图片宽度 = $previewBitmapWidth\t图片高度 = $previewBitmapHeight")
            // 从预览图片中截取二维码扫描区域
            val cropBitmapRectF = Rect(
                /* left =*/ (leftTopPointXPercent * previewBitmapWidth + 1).toInt(),
                /* top = */  (leftTopPointYPercent * previewBitmapHeight + 1).toInt(),
                /* right =*/ (rightBottomPointXPercent * previewBitmapWidth + 1).toInt(),
                /* bottom =*/(rightBottomPointYPercent * previewBitmapHeight + 1).toInt()
            )
            PtLogUtils.i(TAG ,"analyze: 裁剪区域大小：cropBitmapRectF = $cropBitmapRectF")
            // 裁剪图片
            val croppedBitmap: Bitmap = cropBitmapWithCanvas(previewBitmap, cropBitmapRectF)
            PtLogUtils.i(TAG,"analyze: 裁剪后图片大小：croppedBitmap宽度 = ${croppedBitmap.width}\t" +
                    "高度 = ${croppedBitmap.height}")
            // 进行图片二维码解析
            CodeOperateUtil.decodeQrCodeFromBitmap(
                context,
                croppedBitmap
            ) { decodeQrCodeResult ->
                PtLogUtils.i(TAG ,"analyze: 二维码解析结果：decodeQrCodeResult = $decodeQrCodeResult")
                // 调用分析结果回调
                if (!decodeQrCodeResult.isNullOrEmpty()) {
                    // Null or empty decode results are dropped, so the callback only ever sees
                    // real content.
                    mAnalyserResultCallback?.invoke(decodeQrCodeResult)
                }
                // Resets the counter at Long.MAX_VALUE so the next increment starts again from 1
                // instead of overflowing.
                if (handleImgCount == Long.MAX_VALUE) {
                    handleImgCount = 0
                }
                // 关闭图片资源
                image.close()
                // The frame is closed and the timer advanced only inside the decode callback, so
                // the interval counts from the time this frame was received.
                lastProcessedTime = currentTime
            }
        } else {
            image.close()
        }
    }

    /**
     * 使用Canvas进行裁剪
     *
     * @param sourceBitmap 原始图片
     * @param cropRect 裁剪区域 Rect类型
     *
     * @return 裁剪后图片
     */
    private fun cropBitmapWithCanvas(sourceBitmap: Bitmap, cropRect: Rect): Bitmap {
        // The output side is the larger crop dimension, and drawBitmap stretches the crop to fill
        // it: a 200×100 crop becomes 200×200, with its height doubled.
        val cropInSquareLength = (max(cropRect.width(), cropRect.height()))
        // 创建一个可修改的空Bitmap，尺寸为裁剪区域的大小
        val resultBitmap = Bitmap.createBitmap(cropInSquareLength, cropInSquareLength, Bitmap.Config.ARGB_8888)
        // 创建一个Canvas对象，并绑定到resultBitmap
        val canvas = Canvas(resultBitmap)
        // 在Canvas上绘制原始图片从cropRect指定的区域
        canvas.drawBitmap(sourceBitmap, cropRect, Rect(0, 0, cropInSquareLength, cropInSquareLength), null)
        return resultBitmap
    }

    /**
     *  设置扫码组件信息
     *
     *  @param qrScanCodeViewWidth 扫码组件宽度
     *  @param qrScanCodeViewHeight 扫码组件高度
     *  @param qrScanCodeViewFrameRectF 扫码组件视口大小
     */
    fun setQrScanCodeInfo(qrScanCodeViewWidth: Int,
                          qrScanCodeViewHeight: Int,
                          qrScanCodeViewFrameRectF: RectF) {
        mQrScanCodeViewWidth = qrScanCodeViewWidth
        mQrScanCodeViewHeight = qrScanCodeViewHeight
        // Copies the values, so later changes to the caller's RectF do not affect the crop.
        mQrScanCodeViewFrameRectF.set(qrScanCodeViewFrameRectF)
    }

}
