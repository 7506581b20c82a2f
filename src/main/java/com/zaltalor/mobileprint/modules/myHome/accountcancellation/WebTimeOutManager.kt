package com.zaltalor.mobileprint.modules.myHome.accountcancellation

import java.util.Timer
import java.util.TimerTask

/**
 * Watches one page load: if it has not finished when the time runs out, the network error view
 * is shown and the load counts as timed out until the next start.
 */
class WebTimeOutManager(private val webAuxiliaryTools: IWebAuxiliaryTools) {

    companion object {
        private const val TIME_OUT_MILLIS = 15_000L
    }

    private var timer: Timer? = null

    @Volatile
    private var timeOutPageShown = false

    fun startTimer() {
        stopTimer()
        timeOutPageShown = false
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    timeOutPageShown = true
                    webAuxiliaryTools.showNetErrorView()
                }
            }, TIME_OUT_MILLIS)
        }
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    fun getTimeOutPageShown(): Boolean = timeOutPageShown

    fun onDestroy() {
        stopTimer()
    }
}
