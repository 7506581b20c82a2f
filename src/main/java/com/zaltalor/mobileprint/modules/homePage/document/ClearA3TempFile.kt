/*
 * Deletes the A3 cutting temporary files on the IO dispatcher, so callers suspend rather than
 * block their own thread.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3CuttingFilePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearA3TempFileInBackground() {
    withContext(Dispatchers.IO) {
        A3CuttingFilePath.clearA3TempFile()
    }
}
