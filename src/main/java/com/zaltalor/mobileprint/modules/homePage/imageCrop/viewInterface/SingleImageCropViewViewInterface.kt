/*
 * View contract for single-image cropping; it adds a success callback to the shared crop-view
 * accessor.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCrop.viewInterface

import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewInterface.base.BaseImageCropViewInterface

/**
 * MVP 中的 SingleImageCropViewViewInterface 接口
 */
interface SingleImageCropViewViewInterface : BaseImageCropViewInterface {

    fun onDoImageCropSuccess()
}
