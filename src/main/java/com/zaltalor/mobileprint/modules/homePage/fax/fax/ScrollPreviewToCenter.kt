/*
 * Waits 200 ms, then, on the view's next UI pass, scrolls horizontally by the gap between the
 * item's left edge and its centered left edge.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import android.view.View
import com.zaltalor.mobileprint.databinding.ActivityFaxBinding
import kotlinx.coroutines.delay

// Scrolls the single-page preview so the current item sits in the middle of the screen.
suspend fun FaxActivity.scrollPreviewToCenter() {
    delay(200)
    val view: View? = (binding as ActivityFaxBinding).rvPreviewSingle.layoutManager?.findViewByPosition(mParseUIBean.tempPosition)
    view?.post {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val targetLeftInScreen = location[0]
        val screenWidth: Int = mPreviewImageAdapter?.screenWidth ?: 0
        val itemWidth: Int = mPreviewImageAdapter?.layoutSize?.width ?: 0
        // For example, left 500, screen 1080 and item 600 give 500 - 240 = 260, which scrolls 260
        // px right.
        val offsetX = targetLeftInScreen - (screenWidth - itemWidth) / 2
        (binding as ActivityFaxBinding).rvPreviewSingle.scrollBy(offsetX, 0)
    }
}
