/*
 * View contract for batch edge recognition: the view gets a progress callback for each file, then
 * a completion callback with the result list.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCropTest.viewInterface

import com.zaltalor.mobileprint.modules.homePage.imageCropTest.entity.CropTestEntity
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.presenter.MultiCropTestPresenter
import com.zaltalor.mvp.base.MvpBaseInterface

import java.util.ArrayList

interface MultiCropTestInterface : MvpBaseInterface {

    /**
     * fileEntity is nullable, so a progress update may carry no file.
     */
    fun refreshMultiEdgeRecognitionInfo(
        currentIndex: Int,
        totalSize: Int,
        percentage: Int,
        processState: MultiCropTestPresenter.ProcessState,
        fileEntity: CropTestEntity?
    )

    /**
     * cropTestSaveDir is nullable.
     */
    fun onMultiEdgeRecognitionFinish(
        isSuccess: Boolean,
        fileList: ArrayList<CropTestEntity>,
        cropTestSaveDir: String?
    )
}
