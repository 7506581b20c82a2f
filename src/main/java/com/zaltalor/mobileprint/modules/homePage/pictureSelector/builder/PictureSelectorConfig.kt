package com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder

import com.blankj.utilcode.util.StringUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener

/**
 * Holds the options the picture selector reads, together with the result listener. Defaults give
 * multi-select, at most 50 images, format conversion and camera entry on, and edge recognition
 * off. Setting photoMaxSize keeps photoMaxSizeByte in step.
 */
class PictureSelectorConfig {
    var photoSelectorMode = PHOTO_SELECTOR_MODE_MULTI
    var maxSelectCount = INIT_MAX_SELECT_IMAGE_COUNT
    var tittleName: String = StringUtils.getString(R.string.PT_Print_ImageSelect_Title)
    var isNeedFormatConversion = true
    var isNeedTakeCamera = true
    var isNeedRecognizeEdge = false
    var cameraMaskLayout: Int? = null
    var isFinishPageAfterConfirm = true
    var resultCallbackListener: OnResultCallbackListener? = null
        get() = field

    var photoMaxSize: Int = 0
        set(value) {
            if (field != value) {
                field = value
                // Converts megabytes to bytes; for example, 5 becomes 5 * 1024 * 1024 = 5242880.
                // The change check leaves the byte value untouched when the same size is set
                // again.
                photoMaxSizeByte = value * 1024 * 1024L
            }
        }
        get() = field

    /**
     * This value is written only through the photoMaxSize setter.
     */
    var photoMaxSizeByte: Long = 0L
        private set

    companion object {
        const val PHOTO_SELECTOR_MODE_MULTI = 0 // 多选
        const val PHOTO_SELECTOR_MODE_SINGLE = 1 // 单选
        const val INIT_MAX_SELECT_IMAGE_COUNT = 50 // 默认最大图片选择数量
        const val PICTURE_STITCHING_MAX_SELECT_IMAGE_COUNT = 9 // 图片拼接模式最大选图数量
    }

    /**
     * 将路径数组转换为 List<String>
     *
     * @param photoFilePathArray 将要处理的路径数组
     * @return 转换后的 List<String>
     */
    fun transformPhotoFilePathArrayToList(photoFilePathArray: Array<String>): List<String> =
        photoFilePathArray.toList()

    /**
     * Clearing the listener means the config, which is held by the singleton, no longer keeps a
     * reference to the caller's callback.
     */
    fun destroy() {
        resultCallbackListener = null
    }

}
