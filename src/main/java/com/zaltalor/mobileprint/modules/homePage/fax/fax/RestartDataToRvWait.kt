package com.zaltalor.mobileprint.modules.homePage.fax.fax

import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import kotlinx.coroutines.delay

class RestartDataToRvWait(private val activity: FaxActivity){
    suspend operator fun invoke() {
        // Raised before polling and left true; RestartDataToRvFetch clears it.
        this.activity.mParseUIBean.restartDataWhiling = true
        // Waits at most 100 x 200 ms for the running data-to-list job to stop
        var i = 100
        // Gives up after about 20 s and returns even if the job never stopped.
        while (!FileToImageService.mDataToRvHadStop.get() && i > 0) {
            delay(200)
            i--
        }
    }
}
