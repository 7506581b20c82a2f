/*
 * Waits one second, then opens the storage picker when the target is the print-setting page. In
 * every case it then dismisses the fragment's jumping dialog on the main thread.
 */
package com.zaltalor.mobileprint.fragment.homePage

import com.zaltalor.baselib.constant.AppPageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class JumpingToManageStorageTask(
    private val documentTo: AppPageInfo, private val fragment: HomePageOemFragment,
) {

    suspend fun execute() {
        delay(1000);
        when (documentTo) {
            AppPageInfo.PRINT_SETTING -> {
                fragment.mPickActivityResultLauncher.launch(fragment.mDocumentPrintMainViewModel.getStorageAllTypeIntent())
            }
            else -> {

            }
        }

        // The dismiss switches to the main dispatcher because the delay and the launch may run on
        // another dispatcher. Any other target gets only the delay and the dismiss.
        withContext(Dispatchers.Main) {
            fragment.mJumpingToManageStorageBuilder?.dismiss()
        }

    }
}
