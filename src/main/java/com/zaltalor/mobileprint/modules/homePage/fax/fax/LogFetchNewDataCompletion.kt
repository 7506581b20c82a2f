/*
 * Logs the stop flag's current value, then sets it to true, marking the preview data feed as
 * stopped.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import lanviRex.getTAG
import kotlinx.coroutines.flow.FlowCollector

internal fun logFetchNewDataCompletion(collector: FlowCollector<Int>) {
    PtLogUtils.i(collector.getTAG(), "fetchNewDataToRv: onCompletion   FileToImageService.mDataToRvHadStop = ${FileToImageService.mDataToRvHadStop.get()}")
    FileToImageService.mDataToRvHadStop.set(true)
}
