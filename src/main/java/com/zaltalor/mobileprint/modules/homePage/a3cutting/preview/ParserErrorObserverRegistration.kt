/*
 * Attaches the parser-error dialog wrapper to the activity's lifecycle, so that once register is
 * called it receives that activity's lifecycle events.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.ParserErrorDialogWrap

internal class ParserErrorObserverRegistration(
    private val activity: A3PaperCuttingPreviewActivity,
    private val wrap: ParserErrorDialogWrap
) {

    fun register() {
        activity.lifecycle.addObserver(wrap)
    }
}
