/*
 * Wraps native SmartCropper calls and bitmap helpers for the cut preview. It builds left and right
 * point groups from four edge corners and two middle points, asks the native detector for a middle
 * line, and maps crop positions through native code. It then crops images and converts or
 * downscales files to JPEG. Point lists handed to the native or crop code have entries 2 and 3
 * swapped first and swapped back afterwards, so a caller's list is mutated for the duration of
 * each call.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import android.app.Application
import android.util.Log

import bitmapUtils.BitmapUtils

import com.blankj.utilcode.util.FileUtils
import com.zaltalor.lib_smart_cropper.SmartCropper
import com.zaltalor.mobileprint.bean.ClonePoint
import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean
import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.PaperCutResultCode
import com.zaltalor.mobileprint.modules.homePage.a3cutting.cropview.A3ImageCropType
import com.zaltalor.mobileprint.modules.homePage.a3cutting.util.A3BitmapUtil
import com.zaltalor.mobileprint.modules.homePage.document.viewModel.DocumentViewModel
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel.ImageAlgorithmViewModel

import java.io.File

import lanviRex.getTAG
import lanviRex.swap

import utils.ConstantCode

class CuttingPreviewAlgorithmViewModel(app: Application) : ImageAlgorithmViewModel(app) {

    /**
     * Interleaves edge corners 0 and 2 with middle points 0 and 1, in the order corner, middle,
     * corner, middle. It needs at least four edge points and two middle points, or indexing
     * throws.
     */
    fun getLeftPoints(bean: CutPreviewBean): ArrayList<ClonePoint> {
        val data = ArrayList<ClonePoint>(4)
        data.add(bean.mOriginalEdgeRecognitionList[0])
        data.add(bean.mEffectMiddleListInOrigin[0])
        data.add(bean.mOriginalEdgeRecognitionList[2])
        data.add(bean.mEffectMiddleListInOrigin[1])
        return data
    }

    /**
     * Uses edge corners 1 and 3 in the same slot pattern as getLeftPoints, but with the middle
     * points in the first and third slots. Both groups contain the same two middle points, so the
     * two four-point groups meet along the middle line.
     */
    fun getRightPoints(bean: CutPreviewBean): ArrayList<ClonePoint> {
        val data = ArrayList<ClonePoint>(4)
        data.add(bean.mEffectMiddleListInOrigin[0])
        data.add(bean.mOriginalEdgeRecognitionList[1])
        data.add(bean.mEffectMiddleListInOrigin[1])
        data.add(bean.mOriginalEdgeRecognitionList[3])
        return data
    }

    /**
     * Returns the native-filled 2x2 array only when the returned code is in the success set. Any
     * other code gives null, so callers must handle a missing middle line.
     */
    fun aiContentCut(srcImage: String): Array<IntArray>?{
        // Each row starts empty and is replaced by a two-element row before the native call writes
        // into it in place.
        val outLinePoint = Array(2){ IntArray(0) }
        val len = 2
        for (i in 0 until len) {
            outLinePoint[i] = IntArray(2)
        }
        val isSuccess = SmartCropper.nativeImgCutLineDetect(getApplication<Application>(),
            outLinePoint,
            srcImage,
            null)
        return if(PaperCutResultCode.successCode().contains(isSuccess)){
            //算法成功结果 检测到中缝
            outLinePoint
        }else{
            //算法失败结果 未检测到中缝
            null
        }
    }

    /**
     *@param width 图片宽度
     *@param height 图片高度
     *@param pointList 裁剪位置
     *@param middlePoint AI识别结果
     *@param outputPoints 裁剪位置AI对应点 (传入数组，作为返回值)
     */
    fun aiContentPositionTransform(
        width: Int,
        height: Int,
        pointList: ArrayList<ClonePoint>,
        middlePoint: Array<IntArray>,
        outputPoints: Array<IntArray>
    ): Array<IntArray> {
        // The crop array is built from the swapped order, and the list is restored at once so the
        // caller's pointList keeps its original order.
        pointList.swap(2, 3)
        val cropIntArrayPoint = formatPointToArray(pointList)
        pointList.swap(2, 3)
        // The native call writes the result into outputPoints, and that same array instance is
        // returned.
        SmartCropper.nativeImgOriginImgPosition(width, height, cropIntArrayPoint, middlePoint, outputPoints, null)
        return outputPoints
    }

    /**
     * A null point list returns an empty string. Only edge-recognition and manual-move types crop
     * and return dstCropPath, or imagePath when the crop fails; any other type returns imagePath
     * uncropped.
     */
    fun doImageCrop(imagePath: String, dstCropPath: String, cropType: Int, cropRectByExifSizePointList: ArrayList<ClonePoint>?, type: Int): String {
        if (cropRectByExifSizePointList == null) {
            return ""
        }

        // 交换第 3、4 个点的顺序
        cropRectByExifSizePointList.swap(2, 3)

        if (cropType == A3ImageCropType.CROP_TYPE_EDG_RECOGNITION.type
            || cropType == A3ImageCropType.CROP_TYPE_MANUAL_MOVE.type
        ) {
            Log.i(
                getTAG(this),
                "doImageCrop: 本次图片使用的为 ${cropType} 模式，【需要】进行裁剪，执行裁剪的 矩形框坐标 = $cropRectByExifSizePointList"
            )
            // The crop receives the list with entries 2 and 3 swapped. Both branches swap them
            // back before returning, so the caller always sees its original order.
            val result = doImageCroppingAndCorrection(
                type,
                imagePath,
                dstCropPath,
                cropRectByExifSizePointList
            )
            // 执行完要还原
            cropRectByExifSizePointList.swap(2, 3)

            Log.i(getTAG(this), "doImageCrop: 本次图片(${imagePath})裁剪是否成功： $result")
            return if (result) dstCropPath else imagePath
        } else {
            Log.w(
                getTAG(this),
                "doImageCrop: 本次图片使用的为框选全图模式，【不需要】进行裁剪，最终使用的图片路径为： $imagePath"
            )
            // 执行完要还原
            cropRectByExifSizePointList.swap(2, 3)
            return imagePath
        }
    }

    /**
     * Returns the input path unchanged when the file is missing, or when the extension is not in
     * the convertible list and the resolution is within limits. The extension is compared ignoring
     * case.
     */
    fun doFormatConversionImage(path: String): String {
        val file = File(path)
        if (!file.exists()) {
            return path
        }
        // 文件格式
        val fileExtension = FileUtils.getFileExtension(file)
        val fileNameNoExtension = FileUtils.getFileNameNoExtension(file)
        // 是否需要进行格式转换，即文件后缀是否属于需转换的格式
        val needFormatConversion = ConstantCode.FileExtensionString.notSupportFaxButCanConvertExtensions.any {
            fileExtension.equals(it, true)
        }
        // 是否需要降低分辨率，即文件分辨率超出范围
        val needImageCompression = !BitmapUtils.checkPhotoIsInResolutionLimit(BitmapUtils.getBitmapSizeByExif(path))
        Log.i(getTAG(DocumentViewModel), "doFormatConversionImage: 当前图片($path) 是否需要进行格式转换 = $needFormatConversion " +
                "|| 是否需要分辨率压缩 = $needImageCompression")
        if (!needFormatConversion && !needImageCompression) {
            Log.i(getTAG(DocumentViewModel), "doFormatConversionImage: 当前图片($path)格式、分辨率在限制范围内，不需要进行处理")
            // 该图片不进行格式转换，不进行分辨率转换
            return path
        }
        // The output path depends on the name without its extension and on the source path. An
        // existing file there is therefore reused as the converted result of the same source.
        val formatConversionPath = BitmapUtils.getFormatConversionPath(fileNameNoExtension + "_" + Integer.toHexString(path.hashCode()))
        val formatConversionFile = File(formatConversionPath)
        if (!formatConversionFile.exists()) {

            // 存在需要进行格式转换的图片
            val isSuccess = if (needFormatConversion)
                A3BitmapUtil.unSupportImageFileToJpegFile(path,
                    formatConversionPath,
                    needImageCompression,
                    7000,
                    7000)
            else BitmapUtils.compressBitmapFormPathAndSaveToJpegFile(path,
                formatConversionPath,
                7000,
                7000)
            Log.i(getTAG(DocumentViewModel), "doFormatConversionImage: 当前图片（${fileNameNoExtension}） 的后缀格式为 $fileExtension 格式，进行格式转换 与 分辨率压缩是否成功 $isSuccess")
            // When conversion fails, the original path is returned, so callers never receive a
            // path the conversion reported as failed.
            return if (isSuccess) {
                formatConversionPath
            } else {
                // 压缩错误
                path
            }
        } else {
            Log.i(getTAG(DocumentViewModel), "doFormatConversionImage: 当前图片($path)已进行过格式转换，直接返回缓存图片路径")
            // 已经进行过格式转换，直接返回
            return formatConversionPath
        }
    }
}
