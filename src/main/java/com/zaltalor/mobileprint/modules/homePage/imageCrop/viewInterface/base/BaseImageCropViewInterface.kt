/*
 * Common view contract for crop screens; each one exposes its ImageCropView through
 * getImageCropView.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCrop.viewInterface.base

import com.zaltalor.mobileprint.widget.ImageCropView
import com.zaltalor.mvp.base.MvpBaseInterface

/**
 * MVP 中图片裁切用的页面共有的 view 接口
 */
interface BaseImageCropViewInterface : MvpBaseInterface {
    fun getImageCropView(): ImageCropView
}
