/*
 * Logs the end of the preview loading flow together with the previous value of the shared
 * stop-state flag, then sets that flag to true.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService

internal fun PrintActivity.logFetchNewDataFinished() {
    PtLogUtils.i(
        TAG,
        "fetchNewDataToRv:整个流程结束了 "
                + " FileToImageService.mDataToRvHadStop = " + FileToImageService.mDataToRvHadStop.get()
    )
    FileToImageService.mDataToRvHadStop.set(true)
}
