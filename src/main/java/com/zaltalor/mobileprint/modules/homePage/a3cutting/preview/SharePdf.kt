/*
 * Shares the adapter's pages as a PDF behind a generating-PDF loading dialog, using a
 * try/catch/finally around the share call.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.baselib.toastShort
import com.zaltalor.mobileprint.R

internal suspend fun A3PaperCuttingPreviewActivity.sharePdf() {
    showLoadingDialog(getString(R.string.certificate_scanning_generating_pdf_file_please_wait))
    try {
        mShareHelper.shareWithPdf(mCuttingAdapter.data)
    } catch (e: Exception) {
        e.printStackTrace()
        // A null message skips the toast.
        e.message?.let {
            toastShort(it)
        }
    } finally {
        hideLoadingDialog(true)
    }
}
