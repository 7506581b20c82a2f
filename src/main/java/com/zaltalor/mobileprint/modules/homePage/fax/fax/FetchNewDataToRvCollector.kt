/*
 * Feeds parsed page images to the preview list in stages: a first batch, then batches every 400 ms
 * until the service reports parsing done, then a final batch. Between stages it cancels the given
 * scope if the service's stop flag is set. The ensureActive calls then end the work before the
 * next batch.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.qualcomm.directoffice.render.FileRender
import lanviRex.getTAG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FaxActivity.fetchNewDataToRvCollect(collector: FlowCollector<Int>, scope: CoroutineScope) {
    // Each batch call re-checks whether a PDF parser is present at that moment.
    getImageDataToRv(firstAdd = true, lastAdd = false, isPdfFile = FileRender.instance.getPDFParser() != null)
    if (FileToImageService.mDataToRvSendStopSignal.get()) {
        PtLogUtils.i(collector.getTAG(), "fetchNewDataToRv: first cancel")
        scope.cancel("fetchNewDataToRv to image cancel first")
    }
    // If parsing has already finished, polling is skipped and only the last batch runs.
    if (!FileToImageService.mParseDone) {
        scope.ensureActive()
        getImageDataToRv(firstAdd = false, lastAdd = false, isPdfFile = FileRender.instance.getPDFParser() != null)
        // Keep polling for newly parsed pages until parsing is done.
        while (true) {
            if (FileToImageService.mDataToRvSendStopSignal.get()) {
                PtLogUtils.i(collector.getTAG(), "fetchNewDataToRv: while cancel")
                scope.cancel("fetchNewDataToRv to image cancel")
            }
            // Checking the done flag after the pause means any pages parsed during the wait are
            // picked up by the final batch call below.
            withContext(Dispatchers.IO) { delayBeforeFetch() }
            if (FileToImageService.mParseDone) break
            scope.ensureActive()
            getImageDataToRv(firstAdd = false, lastAdd = false, isPdfFile = FileRender.instance.getPDFParser() != null)
        }
    }
    PtLogUtils.i(collector.getTAG(), "fetchNewDataToRv: while after  mParseDone =${FileToImageService.mParseDone}")
    getImageDataToRv(firstAdd = false, lastAdd = true, isPdfFile = FileRender.instance.getPDFParser() != null)
    if (FileToImageService.mDataToRvSendStopSignal.get()) {
        PtLogUtils.i(collector.getTAG(), "fetchNewDataToRv: last cancel")
        scope.cancel("fetchNewDataToRv to image cancel last")
    }
}
