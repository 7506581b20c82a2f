/*
 * Applies one of five SmartCropper filters, chosen by an integer code from 1 to 5, to imagePath
 * and writes a new file at dstImagePath. The three-argument doImageFilter passes false for the
 * margin flag to the four-argument version. That version restarts timeCal, runs the filter, logs
 * the library message and reports success by whether the output file exists. The margin flag
 * reaches no filter call and only adds a second timing log.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel

import com.blankj.utilcode.util.FileUtils
import com.zaltalor.lib_smart_cropper.SmartCropper

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

import lanviRex.getTAG

import utils.TimeCalculateUtils

/**
 * 图片滤镜ViewModel
 */
class ImageFilterViewModel(application: Application) : AndroidViewModel(application) {

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class ImageFilterType


    var timeCal = TimeCalculateUtils()



    /**
     * 执行图片滤镜操作,默认不执行边缘抹白处理
     *
     * @param type 执行的滤镜类型,
     * @param imagePath 需要执行滤镜操作的图片地址
     * @param dstImagePath 滤镜处理后输出的新图片地址
     * @return 执行结果是否成功
     */
    fun doImageFilter(@ImageFilterType type: Int, imagePath: String, dstImagePath: String): Boolean {
        return doImageFilter(type, imagePath, dstImagePath, false)
    }

    /**
     * 执行图片滤镜操作
     *
     * @param type 执行的滤镜类型,
     * @param imagePath 需要执行滤镜操作的图片地址
     * @param dstImagePath 滤镜处理后输出的新图片地址
     * @param isFillImageMarginToWhite 是否执行边缘抹白处理
     * @return 执行结果是否成功
     */
    fun doImageFilter(@ImageFilterType type: Int, imagePath: String, dstImagePath: String,isFillImageMarginToWhite : Boolean): Boolean {


        // 执行用时统计
        timeCal.recordLinkStartTime()
        // Codes 2, 3 and 4 are passed unchanged as the FilterImgByMode mode, and codes 1 and 5
        // have their own calls. Any other code runs nothing.
        when (type) {
            1 -> {
                // 图像滤镜-增强并锐化
                val msg = SmartCropper.FilterImgEnhanceSharpen(getApplication(), imagePath, dstImagePath)
                Log.i(getTAG(), "doImageFilter: 增强并锐化 滤镜执行结果 ： $msg")
            }
            2 -> {
                // 图像滤镜-灰度
                val msg = SmartCropper.FilterImgByMode(getApplication(), imagePath, dstImagePath, 2, null)
                Log.i(getTAG(), "doImageFilter: 灰度 滤镜执行结果 ： $msg")
            }
            3 -> {
                // 图像滤镜-黑白
                val msg = SmartCropper.FilterImgByMode(getApplication(), imagePath, dstImagePath, 3, null)
                Log.i(getTAG(), "doImageFilter: 黑白 滤镜执行结果 ： $msg")
            }
            4 -> {
                // 图像滤镜-省墨
                val msg = SmartCropper.FilterImgByMode(getApplication(), imagePath, dstImagePath, 4, null)
                Log.i(getTAG(), "doImageFilter: 省墨 滤镜执行结果 ： $msg")
            }
            5 -> {
                // 图像滤镜-去背景

                val msg = SmartCropper.ImgDebackground(getApplication(), imagePath, dstImagePath,null)
                Log.i(getTAG(), "doImageFilter: 去背景 滤镜执行结果 ： $msg")

            }
        }


        // Success means only that a file exists at dstImagePath; the library messages are just
        // logged.
        var result = FileUtils.isFileExists(dstImagePath)
        Log.i(getTAG(), "doImageFilter: 执行 ${getTypeName(type)} 模式，图片为($imagePath) 的 耗时为 ${timeCal.getLinkUseTime()},是否执行成功 = $result")

        // 增强并锐化或去背景模式下记录边缘抹白处理耗时
        if (result && (type == 1 || type == 5) && isFillImageMarginToWhite ){
            Log.i(getTAG(), "doImageFilter: 锐化并增强(去背景) 模式 执行 边缘抹白处理 耗时： ${timeCal.getLinkUseTime()}")
        }

        return result
    }

    /**
     * Codes outside 1 to 5 get the unknown label, the same codes that run no filter.
     */
    fun getTypeName(type: Int): String {
        return when (type) {
            1 -> "图像滤镜-增强并锐化(去背景)"
            2 -> "图像滤镜-灰度"
            3 -> "图像滤镜-黑白"
            4 -> "图像滤镜-省墨"
            5 -> "图像滤镜-去背景"
            else -> "未知"
        }
    }


}
