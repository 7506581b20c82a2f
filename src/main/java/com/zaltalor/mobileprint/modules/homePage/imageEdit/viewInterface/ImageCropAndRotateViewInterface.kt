/*
 * Crop view contract that adds a callback for a successful crop.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.viewInterface

import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewInterface.base.BaseImageCropViewInterface

interface ImageCropAndRotateViewInterface : BaseImageCropViewInterface {
    fun onDoImageCropSuccess()
}
