/*
 * Saves the adapter's current pages to the album while a saving loading dialog is shown.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.baselib.toastShort
import com.zaltalor.mobileprint.R

internal suspend fun A3PaperCuttingPreviewActivity.saveToAlbum() {
    showLoadingDialog(getString(R.string.certificate_scanning_saving_to_album_please_wait))
    try {
        mShareHelper.saveToAlbum(mCuttingAdapter.data)
    } catch (e: Exception) {
        e.printStackTrace()
        toastShort(R.string.save_failed)
    } finally {
        hideLoadingDialog(true)
    }
}
