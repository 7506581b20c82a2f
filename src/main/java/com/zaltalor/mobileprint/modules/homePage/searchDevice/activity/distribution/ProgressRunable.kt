package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution

import lld.SearchDeviceUtils

class ProgressRunable(private val activity: DistributionActivity) :
    Runnable {
    override fun run() {
        // Adds one per second up to 999. Setting mCurrentProgress to 999 or more from outside ends
        // the loop on its next check.
        while (activity.mCurrentProgress < 999) {
            activity.mCurrentProgress++
            val model = SearchDeviceUtils.getInstance().getNetDeviceBean()?.model
            // WIFI and BLE do the same thing. Any other model, or no printer picked (help screen),
            // skips the update, but the count still rises.
            if ("WIFI" == model) {
                activity.setTakeProgressDefalt()
            } else if ("BLE" == model) {    //打印机类型为蓝牙时
                activity.setTakeProgressDefalt()
            }

            try {
                // An interrupt is only logged, so it does not stop the loop.
                Thread.sleep(1000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
