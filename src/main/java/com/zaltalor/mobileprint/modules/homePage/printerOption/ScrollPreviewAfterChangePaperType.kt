/*
 * After a paper change, waits 200 ms, then scrolls the single preview list sideways so the item at
 * tempPosition has its left edge at (screenWidth - layoutWidth) / 2.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import kotlinx.coroutines.delay

internal suspend fun PrintActivity.scrollPreviewAfterChangePaperType() {
    // 切换纸张后等待 200ms 再滚动
        delay(200)
    (binding as ActivityPrintBinding).let {
        val manager = it.rvPreviewSingle.layoutManager
        val targetView = manager?.findViewByPosition(mParseUIBean.tempPosition)

        targetView?.post {
            val arr = IntArray(2)
            targetView.getLocationOnScreen(arr)
            // For example, an item at x 500 with screen 1080 and layout 800 gives 500 - 140 = 360
            // pixels.
            val distanceX = arr[0] - (((mPreviewImageAdapter?.screenWidth ?: 0) - (mPreviewImageAdapter?.layoutSize?.width ?: 0)) / 2)
            it.rvPreviewSingle.scrollBy(distanceX, 0)
        }
    }
}
