/*
 * Re-runs the activity's result pre-processing step, resultFilePreParse, when invoked.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

class RestartResultPreParseTask(
    private val activity: PrintActivity
) {

    suspend operator fun invoke() {
        activity.resultFilePreParse()
    }
}
