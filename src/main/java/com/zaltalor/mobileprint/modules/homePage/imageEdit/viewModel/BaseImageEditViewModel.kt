/*
 * Holds shared state for the image edit screens: the beans being processed, filter results, and
 * LiveData channels that the screens observe. The single-image accessors read index 0. Crop
 * results are always posted as a list, so a single crop arrives wrapped in a one-element list.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel

import android.app.Application
import android.util.Pair

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageCropResult
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterProcessResult

open class BaseImageEditViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 此属性保存了本次处理图像的实体信息
     */
    var imageCropBeanList: ArrayList<ImageCropBean> = arrayListOf()

    /**
     * 获取 该bean 的头地址的 单个图片处理的 ImageCropBean 实体
     */
    fun getSingleImageCropBean(): ImageCropBean {
        // Throws IndexOutOfBoundsException while imageCropBeanList is empty.
        return imageCropBeanList[0]
    }

    /**
     * 获取 该bean 中指定序号的 ImageCropBean 实体
     */
    fun getImageCropBeanByIndex(index: Int): ImageCropBean {
        // index must be in 0 until imageCropBeanList.size, or an IndexOutOfBoundsException is
        // thrown.
        return imageCropBeanList[index]
    }

    /**
     * 用于保存处理结果
     */
    var imageFilterProcessResult: ArrayList<ImageFilterProcessResult> = arrayListOf()

    val refreshEdgeRecognitionButtonStateLiveData = MutableLiveData<Pair<Int, Int>>()

    val cropRectPointListChangeLiveData = MutableLiveData<Pair<Int, Boolean>>()

    val imageFilterProcessResultLiveData =
        MutableLiveData<Pair<Boolean, ImageFilterProcessResult>>()

    val imageCropResultLiveData = MutableLiveData<ArrayList<ImageCropResult>>()

    fun postSingleImageCropResult(imageCropResult: ImageCropResult) {
        // postValue may be called from a background thread, and delivery happens on the main
        // thread. If several posts arrive before delivery, observers receive only the last one.
        imageCropResultLiveData.postValue(arrayListOf(imageCropResult))
    }

    val applyToAllLiveData = MutableLiveData<Pair<Boolean, ArrayList<ImageFilterProcessResult>>>()

}
