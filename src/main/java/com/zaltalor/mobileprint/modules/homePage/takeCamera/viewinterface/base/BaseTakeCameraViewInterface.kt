/*
 * View contract for camera screens: the presenter switches the shutter button on or off, hands
 * back the bitmap decoded from a shot, reports the saved file path with the photo count, and
 * obtains the camera helper.
 */
package com.zaltalor.mobileprint.modules.homePage.takeCamera.viewinterface.base

import android.graphics.Bitmap
import com.camera.utils.Camera1ApiUtils
import com.zaltalor.mvp.base.MvpBaseInterface

interface BaseTakeCameraViewInterface : MvpBaseInterface {
    /**
     * 拍照是否可以点击
     */
    fun btnTakePhotoClickable(clickable: Boolean)

    /**
     * 处理拍照转Bitmap的结果
     */
    fun dealTakePhotoToBitmapResult(isSuccess: Boolean, takePhotoBitmap: Bitmap?)

    /**
     * 保存拍照Bitmap到文件的结果，newestImagePath为最新的照片路径
     */
    fun saveTakePhotoBitmapToFileResult(
        isSuccess: Boolean,
        newestImagePath: String,
        takePhotoSize: Int
    )

    /**
     * Lets the presenter drive the Camera1ApiUtils instance that the view supplies.
     */
    fun getCamera1ApiUtilsInstance() : Camera1ApiUtils
}
