/*
 * Runs as a CameraX frame analyzer and lets at most one frame through per frameInterval. Each
 * accepted frame goes from YUV to JPEG to a Bitmap and is then written to a cache file whose path
 * is handed to the SmartCropper native calls. Odd-numbered accepted frames only build the edge
 * image and store its result code in edgeRecognizeResult. The next even frame reads four corner
 * points, but only if that stored code was 0. When points come back, the callback gets the frame
 * size and the points, then the bitmap is recycled and the file deleted.
 */
package com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.utils

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import bitmapUtils.BitmapUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lib_camera.utils.YuvImageUtil
import com.zaltalor.lib_smart_cropper.SmartCropper
import com.zaltalor.mobileprint.bean.ClonePoint
import fileUtils.FileUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import log.PrintLogCat

internal class RecognizeEdgeAnalyser : ImageAnalysis.Analyzer {
    companion object {
        private const val TAG = "RecognizeEdgeAnalyser"
    }

    //处理图片的数量
    private var handleImgCount: Long = 0
    /**
     * Starts at 0, so the first frame always passes the throttle check.
     */
    private var lastProcessedTime: Long = 0
    /**
     * Minimum gap in milliseconds between two processed frames.
     */
    private var frameInterval: Long = 500

    //图像回调方法
    private var mImageAnalysisCallback: ((imageWidth: Int, imageHeight: Int, pointList: ArrayList<ClonePoint>) -> Unit)? = null

    //边缘识别结果
    private var edgeRecognizeResult: Int = 0

    override fun analyze(image: ImageProxy) {
        val currentTime = System.currentTimeMillis()
        // Example with 500: last processed at 1000, a frame at 1200 is only closed, while one at
        // 1500 is processed.
        if (currentTime - lastProcessedTime >= frameInterval) {
            // Incremented before recognizeEdge runs, so the first processed frame has count 1
            // (odd) and builds the edge image.
            handleImgCount++

            // 将 ImageProxy 转换为 Bitmap
            val imageWidth = image.width
            val imageHeight = image.height
            // The JPEG rectangle covers the whole frame at quality 100.
            val yuvImg = YuvImageUtil.toYuvImage(image)

            val cImg = ByteArrayOutputStream()
            yuvImg.compressToJpeg(Rect(0, 0, imageWidth, imageHeight), 100, cImg)
            val bmp = BitmapFactory.decodeByteArray(cImg.toByteArray(), 0, cImg.size())

            //创建保存图片的名字
            val suffix: String = SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(Date())
            // The timestamp goes down to milliseconds, so frames at least 500 ms apart get
            // distinct names.
            val newFilePath = "JPG_${suffix}.jpg"

            //在缓存目录中创建保存图片的路径
            val bitmapFilePath: String = FileUtil.createFileInCacheDir("phoneScanCache", newFilePath)

            //保存图片
            FileUtil.saveBitmap(bmp, bitmapFilePath)

            //边缘识别
            val file = File(bitmapFilePath)
            if (file.exists()) {
                PrintLogCat.log(TAG + "_保存图片路径", file.path)

                val path = file.path
                val pointList = recognizeEdge(path)

                // These sizes are only logged; the callback receives the camera frame's width and
                // height instead.
                val bitmapSize: Size = BitmapUtils.getBitmapSize(file.path)
                val bitmapWidth = bitmapSize.width
                val bitmapHeight = bitmapSize.height
                PrintLogCat.log("分析识别图片_边缘坐标点", "识别图宽度：${bitmapWidth}")
                PrintLogCat.log("分析识别图片_边缘坐标点", "识别图高度：${bitmapHeight}")
                PrintLogCat.log("分析识别图片_边缘坐标点", pointList.toString())

                //若边缘识别结果不为null或空数组或空，通知绘制边缘线框绘制
                if (!pointList.isNullOrEmpty()) {
                    PrintLogCat.log("分析识别图片_边缘坐标点", pointList.toString())

                    mImageAnalysisCallback?.invoke(imageWidth, imageHeight, pointList)
                }

                //释放资源
                bmp.recycle()
                file.delete()
            }

            //防止handleImgCount达到最大时仍然++，清零重新计算
            if (handleImgCount == Long.MAX_VALUE) {
                handleImgCount = 0
            }
            //必须调用image.close()，否则不会接收到下一帧的图像调用 analyze()
            image.close()

            // Uses the time taken before processing, so the interval is measured between the
            // starts of processed frames.
            lastProcessedTime = currentTime
            return
        }
        // Throttled frames are closed without any work.
        image.close()
    }

    //通过生成边缘图和获取边缘坐标点来识别边缘
    private fun recognizeEdge(imagePath: String): ArrayList<ClonePoint>? {
        //每两次生成一张边缘图片
        if (handleImgCount % 2 != 0L) {
            // The code is kept in a field because the next, even frame checks it before reading
            // points.
            edgeRecognizeResult = SmartCropper.nativeCalEdgeImg2(imagePath)
            PtLogUtils.d(TAG, "生成边缘图结果result：" + edgeRecognizeResult)
            if (edgeRecognizeResult != 0) {
                PtLogUtils.i(TAG, "边缘图生成失败1")
            }
            return null
        }

        //获取边缘坐标，若edge图片创建失败则本次结束处理
        if (edgeRecognizeResult != 0) {
            return null
        }
        // Four rows of two ints that the native call fills; each row becomes one point.
        val pointArray: Array<IntArray?> = Array(4) { IntArray(2) }
        val result = SmartCropper.nativeCalTargetPoint2(pointArray, imagePath)
        //若边缘坐标获取失败则返回null
        if (result != 0) {
            return null
        }
        val pointList: ArrayList<ClonePoint> = conversionPointArrayToList(pointArray)
        return pointList
    }

    //边缘坐标点数据结构转换（array转list）
    private fun conversionPointArrayToList(pointArray: Array<IntArray?>): ArrayList<ClonePoint> {
        val pointList: ArrayList<ClonePoint> = ArrayList()
        //添加第一个坐标点
        val clonePoint1 = ClonePoint(pointArray[0]!![0], pointArray[0]!![1])
        pointList.add(clonePoint1)
        //添加第二个坐标点
        val clonePoint2 = ClonePoint(pointArray[1]!![0], pointArray[1]!![1])
        pointList.add(clonePoint2)
        //添加第三个坐标点
        val clonePoint3 = ClonePoint(pointArray[2]!![0], pointArray[2]!![1])
        pointList.add(clonePoint3)
        //添加第四个坐标点
        val clonePoint4 = ClonePoint(pointArray[3]!![0], pointArray[3]!![1])
        pointList.add(clonePoint4)

        return pointList
    }

    //绑定图片分析回调
    fun setOnImageAnalysisCallback(callback: (imageWidth: Int, imageHeight: Int, pointList: ArrayList<ClonePoint>) -> Unit) {
        // Only one callback is kept; a later call replaces the earlier one.
        mImageAnalysisCallback = callback
    }
}
