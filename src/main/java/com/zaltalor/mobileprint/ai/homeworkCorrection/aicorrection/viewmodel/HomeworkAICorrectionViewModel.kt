/*
 * Uploads the final image file of each crop item to OSS on the IO dispatcher and publishes the
 * result through LiveData. It is all-or-nothing: observers get one original URL per item in list
 * order, or an empty list if any upload failed. Callers fill the list from getImageCropBeanList
 * before calling uploadImageToOSS.
 */
package com.zaltalor.mobileprint.ai.homeworkCorrection.aicorrection.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.example.model_common.vm.PtBaseVm
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.ai.homeworkCorrection.enums.CaptureModeEnum
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.oss.DefaultOssManager

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class HomeworkAICorrectionViewModel : PtBaseVm() {
    private var mUploadImageToOSSLiveData: MutableLiveData<ArrayList<String>> = MutableLiveData()

    /** 当前拍题模式，默认为算数拍题 */
    var mCurrentCaptureMode = CaptureModeEnum.MODE_ARITHMETIC

    /**
     * Returned directly by getImageCropBeanList, so callers change this same list.
     */
    private var mImageCropBeanList = arrayListOf<ImageCropBean>()

    companion object {
        const val mTAG = "HomeworkAICorrectionViewModel"
    }

    /**
     * 获取 图片裁剪 链表
     */
    fun getImageCropBeanList() = mImageCropBeanList

    /**
     * 将图片上传至OSS
     */
    fun uploadImageToOSS() {
        // 上传图片
        viewModelScope.launch(Dispatchers.IO) {
            val result = ArrayList<String>(getImageCropBeanList().size)
            getImageCropBeanList().forEach { imageCropBean ->
                ensureActive()
                val filePath = imageCropBean.finalEffectPath
                val fileName = File(filePath).name
                PtLogUtils.d(mTAG, "filePath = $filePath")
                PtLogUtils.d(mTAG, "fileName = $fileName")
                // This call blocks the IO thread until the upload returns. Only the original URL
                // is kept; the signed URL is just logged.
                val (isSuccess, originalUrl, signUrl) = DefaultOssManager.getInstance()
                    .uploadLocalFileSync(
                        fileName, filePath,
                        "expiration_1"
                    )
                PtLogUtils.d(mTAG, "上传返回结果：isSuccess = $isSuccess")
                PtLogUtils.d(mTAG, "上传返回结果：originalUrl = $originalUrl")
                PtLogUtils.d(mTAG, "上传返回结果：signUrl = $signUrl")

                if (!isSuccess) {
                    // Skips only this item; the loop goes on to the next one.
                    return@forEach
                }
                result.add(originalUrl)
            }
            // Example: 3 items with one failed upload give 2 URLs, so an empty list is posted. An
            // empty crop list also posts an empty list, since 0 equals 0.
            if (result.size == getImageCropBeanList().size) {
                mUploadImageToOSSLiveData.postValue(result)
            } else {
                result.clear()
                mUploadImageToOSSLiveData.postValue(result)
            }
        }
    }


    /**
     * 获取上传到OSS的数据
     */
    fun getUploadImageToOSSLiveData() = mUploadImageToOSSLiveData

    /**
     * 是否开启实时拓印
     */
    fun isOpenRealTimeEscape(): Boolean {
        // Only composition mode turns this on.
        return mCurrentCaptureMode == CaptureModeEnum.MODE_COMPOSITION
    }
}
