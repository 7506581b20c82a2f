/*
 * Scrolls the paper list to the view model's current index after a 200 ms suspension.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun A3PaperCuttingPreviewActivity.scrollPaperToCurrentIndex() {
    delay(200)
    // Switches to the main dispatcher, because the RecyclerView must be touched on it.
    withContext(Dispatchers.Main) {
        binding.rvPaper.scrollToPosition(mCuttingDataVm.mCurrentIndex)
    }
}
