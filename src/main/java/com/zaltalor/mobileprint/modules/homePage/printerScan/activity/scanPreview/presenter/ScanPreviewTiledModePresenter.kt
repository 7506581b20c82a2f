/*
 * Presenter for the tiled preview. It passes switch and scroll requests to the attached view,
 * skipping them when the view reference is empty, and deletes pictures from the scanned-picture
 * list. mPictureList is the same ArrayList that PrinterScanModel holds, so a removal here is seen
 * by every holder of that list.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.presenter

import androidx.lifecycle.LifecycleOwner
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view.IScanPreviewTiledModeView
import com.zaltalor.mobileprint.modules.homePage.printerScan.model.PrinterScanModel
import com.zaltalor.mvp.base.MvpBasePresenter

class ScanPreviewTiledModePresenter(val lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<IScanPreviewTiledModeView>(lifecycleOwner) {

    private var mPictureList = PrinterScanModel.mPictureList

    fun getPictureList() = mPictureList

    /**
     * 切换图片
     * @param  itemPosition item位置
     */
    fun switchFragment(itemPosition: Int) {
        mViewRef.get()?.switchFragment(itemPosition)
    }

    fun scrollToPicture(picPosition: Int) {
        mViewRef.get()?.scrollToPicture(picPosition)
    }

    /**
     * 移除图片
     * @param delPicturePosition 被移除图片的位置
     */
    fun removePicture(delPicturePosition: Int) {
        // Positions outside 0 until size, such as -1, change neither the list nor the view.
        if (delPicturePosition > -1 && delPicturePosition < mPictureList.size) {
            mPictureList.removeAt(delPicturePosition)
            mViewRef.get()?.refreshView(delPicturePosition)
        }
    }
}
