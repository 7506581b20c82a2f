/*
 * Replaces the fax screen's parsed-image state with rendered image paths, wraps each path in one
 * PrintImageBean shared by three lists, then marks parsing successful and refreshes the preview.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService

internal fun FaxActivity.applyRenderedImages(images: ArrayList<String>) {
    // An empty list returns before anything is cleared, so the images already shown stay.
    if (images.size == 0) return
    FileToImageService.mFileToImageList.clear()
    mParseUIBean.singleTempImageBean.clear()
    mParseUIBean.multiTempImageBean.clear()
    // The same bean object goes into all three lists, so a change to one entry shows in each.
    images.forEach { path ->
        val bean = PrintImageBean(imagePath = path, highPath = path)
        FileToImageService.mFileToImageList.add(bean)
        mParseUIBean.singleTempImageBean.add(bean)
        mParseUIBean.multiTempImageBean.add(bean)
    }
    mRenderParamsVM.mIsFileParseFailed = false
    resultFilePreParse()
    filePrintAvailable(isAvailable = true)
    FileToImageService.mParseDone = true
    restartDataToRv()
}
