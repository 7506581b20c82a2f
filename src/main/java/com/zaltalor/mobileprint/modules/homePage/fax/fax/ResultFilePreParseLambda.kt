/*
 * Shows the activity's list loading view when invoked.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

class ResultFilePreParseLambda(private val activity: FaxActivity){
    suspend operator fun invoke() {
        this.activity.showRvLoadingView()
    }
}
