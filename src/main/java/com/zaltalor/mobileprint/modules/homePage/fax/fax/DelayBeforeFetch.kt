/*
 * Suspends the caller for a fixed 400 ms polling pause.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import kotlinx.coroutines.delay

internal suspend fun delayBeforeFetch() { delay(400) }
