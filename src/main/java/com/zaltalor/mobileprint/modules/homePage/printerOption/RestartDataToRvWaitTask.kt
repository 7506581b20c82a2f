/*
 * Sets restartDataWhiling, then polls every 200 ms until FileToImageService.mDataToRvHadStop and
 * MultiToOneService.multiToOneDone are both true.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.MultiToOneService
import kotlinx.coroutines.delay

class RestartDataToRvWaitTask(
    private val activity: PrintActivity
) {

    suspend operator fun invoke() {
        activity.mParseUIBean.restartDataWhiling = true
        // Caps the wait at 100 checks, about 20 seconds. On timeout it returns just like a normal
        // finish, with no signal.
        var maxTimer = 100 //最大循环次数
        while (!(FileToImageService.mDataToRvHadStop.get()
                    && MultiToOneService.multiToOneDone) && maxTimer > 0
        ) {
            // delay suspends the coroutine, so the thread is not blocked between checks.
            delay(200)
            PtLogUtils.i(
                activity.TAG,
                "restartDataToRv: 进入循环判断中  mDataToRvHadStop = ${FileToImageService.mDataToRvHadStop.get()}  mMultiToOneFunRealStop =${MultiToOneService.multiToOneDone}"
            )
            maxTimer--
        }
    }
}
