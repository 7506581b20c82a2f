/*
 * Hides the loading progress dialog, then passes the error to checkNetworkError along with a
 * lambda that reloads mSourceFiles.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

internal suspend fun A3PaperCuttingPreviewActivity.onCloudFileError(e: Throwable) {
    hideLoadingProgressDialog()
    checkNetworkError(e) {
        handleCloudFile(mSourceFiles)
    }
}
