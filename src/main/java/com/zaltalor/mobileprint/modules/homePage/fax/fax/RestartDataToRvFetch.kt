/*
 * Clears the activity's restartDataWhiling flag first, then has the activity fetch new list data.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

class RestartDataToRvFetch(private val activity: FaxActivity) {
    suspend operator fun invoke() {
        this.activity.mParseUIBean.restartDataWhiling = false
        this.activity.fetchNewDataToRv()
    }
}
