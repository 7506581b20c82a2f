/*
 * Fluent builder for ImageCropTestConfig. Each setter changes one field of a single config and
 * returns the builder through apply, so calls can be chained before create.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCropTest.builder

class ImageCropTestConfigBuilder {

    private var config: ImageCropTestConfig = ImageCropTestConfig()

    fun setImageSceneMode(@ImageCropTestConfig.ImageSceneMode imageSceneMode: Int) = apply {
        config.imageSceneMode = imageSceneMode
    }

    fun isNeedDoEdgeRecognitionAndCropping(isOpen: Boolean) = apply {
        config.isNeedDoEdgeRecognitionAndCropping = isOpen
    }

    fun isNeedDoImageFilter(isOpen: Boolean) = apply {
        config.isNeedDoImageFilter = isOpen
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show up in the
     * config.
     */
    fun setNeedDoImageFilterTypeList(needDoImageFilterTypeList: ArrayList<Int>) = apply {
        config.needDoImageFilterTypeList = needDoImageFilterTypeList
    }

    /**
     * Copies the array into a new list, e.g. [1, 3] becomes an ArrayList of 1 and 3.
     */
    fun setNeedDoImageFilterTypeList(needDoImageFilterTypeArray: IntArray) = apply {
        val tempList = ArrayList<Int>()
        needDoImageFilterTypeArray.forEach {
            tempList.add(it)
        }
        config.needDoImageFilterTypeList = tempList
    }

    /**
     * Returns the same instance on every call, so setters used after create still change a config
     * already handed out.
     */
    fun create(): ImageCropTestConfig {
        return config
    }
}
