/*
 * Sends every back press to the activity's back dialog. Passing true enables the callback from the
 * start.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(
    private val activity: A3PaperCuttingPreviewActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.mBackDialog.backDialog(activity)
    }
}
