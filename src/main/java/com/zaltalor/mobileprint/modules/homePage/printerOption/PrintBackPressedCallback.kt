/*
 * Sends each back press to the activity's doOnBackPage, and is enabled from construction.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import androidx.activity.OnBackPressedCallback

class PrintBackPressedCallback(
    private val activity: PrintActivity,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.doOnBackPage()
    }
}
