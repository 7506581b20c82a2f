/*
 * Logs, at info level, any throwable caught during the preview data loading flow.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.baselib.utils.PtLogUtils

internal fun PrintActivity.logFetchNewDataError(e: Throwable) {
    PtLogUtils.i(TAG, "fetchNewDataToRv: 整个流程中发送了异常 catch = $e")
}
