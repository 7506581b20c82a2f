/*
 * Records one rendered page's file path in the shared FileToImageService list; page 0 first clears
 * that list and the parse-failed flag.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService

class RenderDidFinishPageLambda(private val pageIndex: Int, private val activity: FaxActivity, private val filePath: String) {
    suspend operator fun invoke() {
        if (this.pageIndex == 0) {
            FileToImageService.mFileToImageList.clear()
            this.activity.mRenderParamsVM.mIsFileParseFailed = false
        }
        FileToImageService.mFileToImageList.add(PrintImageBean(highPath = this.filePath))
        // After its path is added, only page 0 calls restartDataToRv, so later pages just append
        // to the list.
        if (this.pageIndex == 0) {
            this.activity.restartDataToRv()
        }
    }
}
