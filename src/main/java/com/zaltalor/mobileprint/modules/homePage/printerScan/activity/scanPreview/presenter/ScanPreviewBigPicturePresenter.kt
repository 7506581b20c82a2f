/*
 * Backs the big-picture scan preview with the page list shared through PrinterScanModel, and lets
 * the view delete one page and then refresh at that position.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.presenter

import androidx.lifecycle.LifecycleOwner

import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view.IScanPreviewBigPictureModeView
import com.zaltalor.mobileprint.modules.homePage.printerScan.model.PrinterScanModel
import com.zaltalor.mvp.base.MvpBasePresenter

import java.util.ArrayList

class ScanPreviewBigPicturePresenter(val lifecycleOwner: LifecycleOwner) : MvpBasePresenter<IScanPreviewBigPictureModeView>(lifecycleOwner){
    /**
     * Refers to the model's list object rather than a copy, so a removal here changes the pages
     * the save presenter reads.
     */
    private var mPictureList : ArrayList<String> = PrinterScanModel.mPictureList

    fun getPictureList(): ArrayList<String> {
        return mPictureList
    }

    /**
     * Out-of-range positions, including -1, are ignored and the view is not touched; with 3 pages,
     * only 0 to 2 remove anything.
     */
    fun removePicture(delPicturePosition : Int){
        if(delPicturePosition > -1 && delPicturePosition < mPictureList.size){
            mPictureList.removeAt(delPicturePosition)
            mViewRef.get()?.refreshView(delPicturePosition)
        }
    }
}
