/*
 * Holds a mutable, initially empty list of crop beans inside a ViewModel, so the list outlives
 * configuration changes.
 */
package com.zaltalor.mobileprint.ai.homeworkCorrection.editimages.viewmodel

import androidx.lifecycle.ViewModel

import com.zaltalor.mobileprint.bean.ImageCropBean

class HomeworkImageEditViewModel : ViewModel() {
    val mCapturePhotoList = arrayListOf<ImageCropBean>()
}
