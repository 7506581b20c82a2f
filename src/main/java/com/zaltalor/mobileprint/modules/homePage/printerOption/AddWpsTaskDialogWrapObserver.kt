/*
 * Registers the WPS task progress dialog wrap on PrintActivity's lifecycle, so it receives the
 * activity's lifecycle events.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.WpsTaskProgressDialogWrap

class AddWpsTaskDialogWrapObserver(
    private val activity: PrintActivity,
    private val wrap: WpsTaskProgressDialogWrap
) {
    suspend operator fun invoke() = activity.lifecycle.addObserver(wrap)
}
