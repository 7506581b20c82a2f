/*
 * Handles one rendered page. Page 0 starts a new run by clearing
 * FileToImageService.mFileToImageList and the failure flag. Every page appends a bean for its file
 * and updates the range control from the whole list, and only page 0 refreshes the list view.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService

class RenderDidFinishPageTask(
    private val pageIndex: Int,
    private val activity: PrintActivity,
    private val filePath: String?
) {

    suspend operator fun invoke() {
        // If no call ever has index 0, the list is never cleared and pages from an earlier file
        // remain.
        if (pageIndex == 0) {
            FileToImageService.mFileToImageList.clear()
            activity.mRenderParamsVM.mIsFileParseFailed = false
        }
        FileToImageService.mFileToImageList.add(
            PrintImageBean(
                membershipResourceLevel = activity.mPrintIntentParams.membershipResourceLevel,
                highPath = filePath,
                imagePath = ""
            )
        )
        with(activity.binding as ActivityPrintBinding) {
            printParamsRange.updateRangeByCheck(
                FileToImageService.mFileToImageList
            )
        }
        if (pageIndex == 0) activity.restartDataToRv()
    }
}
