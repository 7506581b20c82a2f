/*
 * Shows cutting progress in a loading dialog, counting existing files ahead of the current list.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.mobileprint.R

internal fun A3PaperCuttingPreviewActivity.showCuttingProgress(
    value: IndexedValue<String>,
    existFileCount: Int,
    imageCropBeanList: List<String>
) {
    // Index 0, two existing files and five paths pass "3" and "7".
    val progressTips = getString(
        R.string.a3_cutting_progress,
        "${1 + value.index + existFileCount}",
        "${imageCropBeanList.size + existFileCount}",
    )
    showLoadingProgressDialog(progressTips)
}
