/*
 * Registers the parser error dialog wrap as an observer of PrintActivity's lifecycle, so it
 * receives the activity's lifecycle events.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.ParserErrorDialogWrap

class AddParserErrorDialogWrapObserver(
    private val activity: PrintActivity,
    private val wrap: ParserErrorDialogWrap
) {
    suspend operator fun invoke() = activity.lifecycle.addObserver(wrap)
}
