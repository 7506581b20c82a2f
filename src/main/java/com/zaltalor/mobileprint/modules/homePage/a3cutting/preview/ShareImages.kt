/*
 * Shares the adapter's pages as images while a loading dialog with empty text is shown.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.baselib.toastShort

internal suspend fun A3PaperCuttingPreviewActivity.shareImages() {
    showLoadingDialog("")
    try {
        mShareHelper.shareWithImages(mCuttingAdapter.data)
    } catch (e: Exception) {
        e.printStackTrace()
        // Only exceptions that carry a message produce a toast; others are just logged.
        e.message?.let {
            toastShort(it)
        }
    } finally {
        hideLoadingDialog(true)
    }
}
