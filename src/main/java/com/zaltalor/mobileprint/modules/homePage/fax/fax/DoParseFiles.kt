/*
 * Runs the parse-start action on the main thread and logs the file list. It then waits on the IO
 * dispatcher until earlier parsing stops, and rendering restarts after that.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import com.zaltalor.baselib.utils.PtLogUtils
import lanviRex.getTAG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun doParseFiles(
    viewModelScope: CoroutineScope,
    fileList: ArrayList<String>,
    activity: FaxActivity,
    pwd: String,
) {
    withContext(Dispatchers.Main) {
        StartDoParseLambda(activity)()
    }
    PtLogUtils.i(viewModelScope.getTAG(), "startDoParse: fileList = $fileList")
    // The wait and the render call that follows both run on the IO dispatcher.
    withContext(Dispatchers.IO) {
        waitForParseStop(this, activity, pwd)
    }
}
