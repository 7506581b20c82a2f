/*
 * Empties both preview adapters with a diffed update, and skips any adapter that is null.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

internal suspend fun resetPreviewAdapters(activity: FaxActivity) {
    activity.mPreviewImageAdapter?.setNewDataDiff(arrayListOf(), true)
    activity.mPreviewMultiImageAdapter?.setNewDataDiff(arrayListOf(), true)
}
