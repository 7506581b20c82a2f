/*
 * Runs SmartCropper edge detection and crop-and-tilt correction on image files. Both detection
 * variants read the image size, run the detector chosen by type and clamp the points into the
 * image bounds in place. They then turn the first four points into a ClonePoint list, and any
 * exception gives an empty list. Correction turns four ClonePoints back into an int array, calls
 * the matching SmartCropper method and reports success by whether the output file exists. A single
 * timeCal is restarted by every operation and read for the timing logs.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel

import android.app.Application
import android.util.Log
import android.util.Size

import androidx.annotation.IntDef
import androidx.lifecycle.AndroidViewModel

import bitmapUtils.BitmapUtils

import com.blankj.utilcode.util.FileUtils
import com.zaltalor.lib_smart_cropper.SmartCropper
import com.zaltalor.mobileprint.bean.ClonePoint

import fileUtils.FileUtil

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

import lanviRex.getTAG

import utils.TimeCalculateUtils

open class ImageAlgorithmViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Source-only IntDef: lint flags a type argument that is not one of these three codes. At
     * runtime any Int is accepted, and an unknown code falls into the empty else branch.
     */
    @IntDef(EDGE_RECOGNITION_TYPE_IMAGE, EDGE_RECOGNITION_TYPE_ID_CARD, EDGE_RECOGNITION_TYPE_MISTAKES)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class EdgeRecognitionType

    /**
     * Correction codes start at 10, apart from detection codes 0 to 2, so getTypeName can label
     * both families in one when.
     */
    @IntDef(IMAGE_CROPPING_AND_CORRECTION_TYPE_IMAGE, IMAGE_CROPPING_AND_CORRECTION_TYPE_ID_CARD)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class CroppingAndCorrectionType


    companion object {

        /**
         * 执行边缘识别-普通图片
         */
        const val EDGE_RECOGNITION_TYPE_IMAGE = 0

        /**
         * 执行边缘识别-身份证图片
         */
        const val EDGE_RECOGNITION_TYPE_ID_CARD = 1

        /**
         * 执行边缘识别-错误图片
         */
        const val EDGE_RECOGNITION_TYPE_MISTAKES = 2

        /**
         * 执行裁剪与矫正-普通图片
         */
        const val IMAGE_CROPPING_AND_CORRECTION_TYPE_IMAGE = 10

        /**
         * 执行裁剪与矫正-身份证图片
         */
        const val IMAGE_CROPPING_AND_CORRECTION_TYPE_ID_CARD = 11

    }

    /**
     * Shared by all three public operations: each restarts it with recordLinkStartTime and logs
     * getLinkUseTime, so calls that overlap share one start mark.
     */
    var timeCal = TimeCalculateUtils()

    /**
     * 执行图片边缘识别
     * @param type 执行边缘识别的模式
     * @param imagePath 需要执行边缘识别的图片地址
     * @return 识别出的边缘点：一般为四个点，识别失败时为空
     */
    fun doImageEdgeRecognition(@EdgeRecognitionType type: Int, imagePath: String): ArrayList<ClonePoint> {
        try {
            var pointArray: Array<IntArray>

            // The size is used only for clamping. If it is null, the !! below throws
            // NullPointerException, which the catch turns into an empty list.
            var imageSizeByExif = BitmapUtils.getBitmapSizeByExif(imagePath)
            // Four zeroed points are the fallback. For EDGE_RECOGNITION_TYPE_MISTAKES or an
            // unknown type no detector runs, and the caller gets four (0, 0) points rather than an
            // empty list.
            pointArray = Array(4) { IntArray(2) { 0 } }


            // 执行用时统计
            timeCal.recordLinkStartTime()

            when (type) {
                EDGE_RECOGNITION_TYPE_IMAGE -> {
                    // 普通图片
                    pointArray = SmartCropper.DetectImgEdge(getApplication(), imagePath)
                }
                EDGE_RECOGNITION_TYPE_ID_CARD -> {
                    // 身份证图片
                    val logPath = FileUtil.getImageAlgorithmLogPath() + "id_detect__log.txt" //log文件绝对路径
                    pointArray = SmartCropper.DetectIDCardEdge(getApplication(), imagePath, logPath)
                }
                EDGE_RECOGNITION_TYPE_MISTAKES -> {
                    // 错误图片，不做识别
                } else -> {
                    // 未知类型
                }
            }

            Log.i(getTAG(), "doImageEdgeRecognition: 执行 ${getTypeName(type)} 模式，图片为($imagePath) 的 耗时为 ${timeCal.getLinkUseTime()},结果 = ${pointArray.contentToString()}")

            // 如果发现出现矩形框超出图片的情况的话,就修改边缘坐标点
            checkRectPointInRange(pointArray, imageSizeByExif!!)

            // Reorders the points so that array entries 0, 1, 2, 3 become list entries 0, 1, 3, 2.
            // A detector result with fewer than four points makes the indexing throw, and the
            // catch returns an empty list.
            return conversionPointArrayToList(pointArray)

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(getTAG(), "doImageEdgeRecognition: 执行 ${getTypeName(type)} 模式，图片为($imagePath) 失败 ${e.message}")
            // Every failure, including a null size or a short detector result, ends here, so
            // callers test for an empty list instead of catching.
            return arrayListOf()
        }
    }

    /**
     * 执行图片边缘识别，结果点保持原顺序
     * @param type 执行边缘识别的模式
     * @param imagePath 需要执行边缘识别的图片地址
     * @return 识别出的边缘点：一般为四个点，识别失败时为空
     */
    fun doPureImageEdgeRecognition(@EdgeRecognitionType type: Int, imagePath: String): ArrayList<ClonePoint> {
        try {
            var pointArray: Array<IntArray>

            var imageSizeByExif = BitmapUtils.getBitmapSizeByExif(imagePath)
            pointArray = Array(4) { IntArray(2) { 0 } }


            // 执行用时统计
            timeCal.recordLinkStartTime()

            when (type) {
                EDGE_RECOGNITION_TYPE_IMAGE -> {
                    // 普通图片
                    pointArray = SmartCropper.DetectImgEdge(getApplication(), imagePath)
                }
                EDGE_RECOGNITION_TYPE_ID_CARD -> {
                    // 身份证图片
                    val logPath = FileUtil.getImageAlgorithmLogPath() + "id_detect__log.txt" //log文件绝对路径
                    pointArray = SmartCropper.DetectIDCardEdge(getApplication(), imagePath, logPath)
                }
                EDGE_RECOGNITION_TYPE_MISTAKES -> {
                    // 错误图片，不做识别
                } else -> {
                    // 未知类型
                }
            }

            Log.i(getTAG(), "doPureImageEdgeRecognition: 执行 ${getTypeName(type)} 模式，图片为($imagePath) 的 耗时为 ${timeCal.getLinkUseTime()},结果 = ${pointArray.contentToString()}")

            // 如果发现出现矩形框超出图片的情况的话,就修改边缘坐标点
            checkRectPointInRange(pointArray, imageSizeByExif!!)

            // This is the only step that differs from doImageEdgeRecognition: the points keep the
            // detector's order.
            return pureConversionPointArrayToList(pointArray)

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(getTAG(), "doPureImageEdgeRecognition: 执行 ${getTypeName(type)} 模式，图片为($imagePath) 失败 ${e.message}")
            return arrayListOf()
        }
    }
    /**
     * 将点数组的前四个点按原顺序转换为点列表
     */
    private fun pureConversionPointArrayToList(pointArray: Array<IntArray>): ArrayList<ClonePoint> {
        // Reads exactly indices 0 to 3, so extra points are dropped and fewer than four throw.
        val pointList = arrayListOf<ClonePoint>()
        pointList.add(ClonePoint(pointArray[0][0], pointArray[0][1]))
        pointList.add(ClonePoint(pointArray[1][0], pointArray[1][1]))
        pointList.add(ClonePoint(pointArray[2][0], pointArray[2][1]))
        pointList.add(ClonePoint(pointArray[3][0], pointArray[3][1]))
        return pointList
    }
    /**
     * 执行图片裁切与矫正
     *
     * @param type 执行裁切与矫正的模式
     * @param imagePath 需要执行裁切与矫正的图片地址
     * @param dstImagePath 裁切与矫正后输出的新图片地址
     * @param pointList 裁切矩形框的顶点,取前四个点
     * @return 执行结果是否成功
     */
    fun doImageCroppingAndCorrection(
        @CroppingAndCorrectionType type: Int,
        imagePath: String,
        dstImagePath: String,
        pointList: ArrayList<ClonePoint>
    ): Boolean {

        // This runs outside any try, so a list with fewer than four points throws
        // IndexOutOfBoundsException to the caller. Points go to SmartCropper in list order, and
        // the 3–4 swap made by doImageEdgeRecognition is not reversed here.
        val pointArray = conversionPointListToIntArray(pointList)


        Log.i(getTAG(), "doImageCroppingAndCorrection: 即将执行图片裁剪： imagePath = $imagePath | dstImagePath = $dstImagePath /n pointList = $pointList")

        // 执行用时统计
        timeCal.recordLinkStartTime()
        // A type that matches neither case runs no correction, and the result then rests only on
        // the file check below.
        when (type) {
            IMAGE_CROPPING_AND_CORRECTION_TYPE_IMAGE -> {
                // 普通图片
                SmartCropper.CorrectImgTilt(imagePath, dstImagePath, pointArray, 0)
            }
            IMAGE_CROPPING_AND_CORRECTION_TYPE_ID_CARD -> {
                // 身份证图片
                val logPath = FileUtil.getImageAlgorithmLogPath() + "id_correct__log.txt" //log文件绝对路径
                SmartCropper.CorrectIDCardTilt(getApplication(), imagePath, dstImagePath, pointArray, logPath)
            }
        }

        // The SmartCropper return values are not read; success means a file exists at dstImagePath
        // once the call returns.
        var result = FileUtils.isFileExists(dstImagePath)
        Log.i(getTAG(), "doImageCroppingAndCorrection: 执行 ${getTypeName(type)} 模式，图片为($imagePath) 的 耗时为 ${timeCal.getLinkUseTime()},是否执行成功 = $result | 输出路径 = $dstImagePath")

        return result
    }

    /**
     * 将点数组的前四个点转换为点列表，第三、四个点交换顺序
     */
    private fun conversionPointArrayToList(pointArray: Array<IntArray>): ArrayList<ClonePoint> {
        val pointList = arrayListOf<ClonePoint>()
        pointList.add(ClonePoint(pointArray[0][0], pointArray[0][1]))
        pointList.add(ClonePoint(pointArray[1][0], pointArray[1][1]))
        // Index 3 is read before index 2, which is the only difference from
        // pureConversionPointArrayToList.
        pointList.add(ClonePoint(pointArray[3][0], pointArray[3][1]))
        pointList.add(ClonePoint(pointArray[2][0], pointArray[2][1]))
        return pointList

    }
    /**
     * 将点列表的前四个点按原顺序转换为点数组
     */
    private fun conversionPointListToIntArray(pointList: ArrayList<ClonePoint>): Array<IntArray> {
        // Always builds exactly four rows, so points past the fourth are ignored.
        val pointArray = Array(4) { IntArray(2) }
        pointArray[0][0] = pointList[0].x
        pointArray[0][1] = pointList[0].y

        pointArray[1][0] = pointList[1].x
        pointArray[1][1] = pointList[1].y

        pointArray[2][0] = pointList[2].x
        pointArray[2][1] = pointList[2].y

        pointArray[3][0] = pointList[3].x
        pointArray[3][1] = pointList[3].y
        return pointArray
    }

    /**
     * 如果发现出现矩形框超出图片的情况的话,就修改边缘坐标点
     */
    private fun checkRectPointInRange(edgeResultPointArray: Array<IntArray>, imageSizeByExif: Size) {
        // Clamps each coordinate to the range 0 to size−1. With width 800 and height 600, (-5,
        // 620) becomes (0, 599) and (800, 10) becomes (799, 10). Rows whose length is not 2 are
        // left unchanged.
        for (point in edgeResultPointArray) {
            if (point.size == 2) {
                if (point[0] < 0) {
                    point[0] = 0
                } else if (point[0] >= imageSizeByExif.width) {
                    point[0] = imageSizeByExif.width - 1
                }

                if (point[1] < 0) {
                    point[1] = 0
                } else if (point[1] >= imageSizeByExif.height) {
                    point[1] = imageSizeByExif.height - 1
                }
            }
        }
    }


    /**
     * EDGE_RECOGNITION_TYPE_MISTAKES (2) has no case here, so it gets the unknown label.
     */
    private fun getTypeName(type: Int): String {
        return when (type) {
            EDGE_RECOGNITION_TYPE_IMAGE -> "边缘识别-普通图片"
            EDGE_RECOGNITION_TYPE_ID_CARD -> "边缘识别-身份证图片"
            IMAGE_CROPPING_AND_CORRECTION_TYPE_IMAGE -> "裁剪纠偏-普通图片"
            IMAGE_CROPPING_AND_CORRECTION_TYPE_ID_CARD -> "裁剪纠偏-身份证图片"
            else -> "未知"
        }
    }


    /**
     * 将点数组转换为点列表
     */
    fun formatArrayToPoint(pointArray: Array<IntArray>): ArrayList<ClonePoint> {
        val result = arrayListOf<ClonePoint>()


        // Copies every row, not just four; each row needs at least two entries or indexing throws.
        for (i in pointArray.indices) {
            result.add(ClonePoint(pointArray[i][0], pointArray[i][1]))
        }

        return result
    }

    /**
     * 将点列表转换为点数组
     */
    fun formatPointToArray(pointList: ArrayList<ClonePoint>): Array<IntArray> {
        val resultArray = Array(pointList.size) { IntArray(2) }
        // An empty list gives an empty array because 0..-1 is an empty range; otherwise there is
        // one [x, y] row per point, in list order.
        for (index in 0..(pointList.size - 1)) {
            // 点坐标 x
            resultArray[index][0] = pointList[index].x
            // 点坐标 y
            resultArray[index][1] = pointList[index].y
        }


        return resultArray
    }


}
