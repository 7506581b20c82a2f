package com.zaltalor.mobileprint.modules.homePage.imageCrop.viewInterface

import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewInterface.base.BaseImageCropViewInterface

/**
 * MVP 中的 MultiImageCropViewViewInterface 接口
 */
interface MultiImageCropViewViewInterface : BaseImageCropViewInterface {

}
