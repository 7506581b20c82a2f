/*
 * Suspending callable that only runs the activity's resultFilePreParse step.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

class RestartDataToRvPreParse(private val activity: FaxActivity) {
    suspend operator fun invoke() {
        this.activity.resultFilePreParse()
    }
}
