/*
 * Waits until the PDF, office and list-loading stages of FileToImageService all report stopped. It
 * then clears the fax previews on the main thread and starts rendering again from the first file,
 * passing the password along.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.qualcomm.directoffice.render.FileRender
import lanviRex.getTAG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * True only when all three stop flags are set.
 */
private val parseStopped: Boolean
    get() = FileToImageService.mPdfToImageFunHadStop.get() && FileToImageService.mOfficeToImageFunHadStop.get()
            && FileToImageService.mDataToRvHadStop.get()

internal suspend fun waitForParseStop(
    scope: CoroutineScope,
    activity: FaxActivity,
    pwd: String,
) {
    var i = 100

    // Polls every 200 ms, at most 100 times, until all parsing has stopped
    if (!parseStopped) {
        delay(200)
        while (true) {
            i--
            PtLogUtils.i(
                scope.getTAG(),
                "startDoParse: 进入while循环，mPdfToImageFunHadStop = ${FileToImageService.mPdfToImageFunHadStop.get()}" +
                        "  mOfficeToImageFunHadStop = ${FileToImageService.mOfficeToImageFunHadStop.get()}" +
                        "   mDataToRvHadStop = ${FileToImageService.mDataToRvHadStop.get()}"
            )
            // Because i counts down to zero, the loop gives up after about 100 delays of 200 ms,
            // roughly 20 seconds, even if parsing is still running.
            if (!parseStopped && i > 0) {
                delay(200)
            } else {
                break
            }
        }
    }

    withContext(Dispatchers.Main) {
        resetPreviewAdapters(activity)
    }
    // The done flag is cleared before the new render call is made.
    FileToImageService.mParseDone = false
    // first() throws if mFileList is empty. Otherwise the full list and pwd are passed along with
    // the first file.
    FileRender.instance
        .startRendering(activity, activity.mFileList.first(), activity.mFileList, null, pwd)
}
