/*
 * Suspends the caller for the given milliseconds while running on the IO dispatcher.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun delayOnIo(delayTime: Long) {
    withContext(Dispatchers.IO) {
        delay(delayTime)
    }
}
