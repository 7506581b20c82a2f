/*
 * Marks file printing unavailable on the activity, then starts its file pre-parse.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

class StartDoParseLambda(private val activity: FaxActivity){
    suspend operator fun invoke() {
        this.activity.filePrintAvailable(false)
        this.activity.filePreParse()
    }
}
