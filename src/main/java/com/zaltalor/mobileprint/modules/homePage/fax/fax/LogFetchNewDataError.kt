/*
 * Logs a throwable caught from the preview data flow under the collector's tag, without rethrowing
 * it.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import com.zaltalor.baselib.utils.PtLogUtils
import lanviRex.getTAG
import kotlinx.coroutines.flow.FlowCollector

internal fun logFetchNewDataError(collector: FlowCollector<Int>, e: Throwable) {
    PtLogUtils.i(collector.getTAG(), "fetchNewDataToRv: catch = $e")
}
