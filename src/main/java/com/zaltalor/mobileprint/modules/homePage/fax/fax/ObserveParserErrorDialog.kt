/*
 * Registers the dialog wrapper as an observer of the activity lifecycle.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.ParserErrorDialogWrap

internal fun FaxActivity.observeParserErrorDialog(wrap: ParserErrorDialogWrap) { lifecycle.addObserver(wrap) }
