/*
 * Waits one second, launches the storage picker intent only for PRINT_SETTING, then closes the
 * jumping dialog on the main thread.
 */
package com.zaltalor.mobileprint.fragment.homePage

import com.zaltalor.baselib.constant.AppPageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun HomePageOverseaFragment.runJumpToManageStorage(documentTo: AppPageInfo) {
    delay(1000L)
    when (documentTo) {
        AppPageInfo.PRINT_SETTING -> {
            mPickActivityResultLauncher.launch(mDocumentPrintMainViewModel.getStorageAllTypeIntent())
        }

        else -> {}
    }
    // This runs for every page value, so the dialog also closes when nothing was launched.
    withContext(Dispatchers.Main) {
        mJumpingToManageStorageBuilder?.dismiss()
    }
}
