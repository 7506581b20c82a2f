/*
 * Maps a distribution type number to the view model that runs its process. As the code stands,
 * types 0, 1, 2, 3 and any other value all produce a new WiFiDistributionViewModel built on the
 * given Application.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.viewModel

import android.app.Application

import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.viewModel.base.BaseDistributionViewModel
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.viewModel.wifi.WiFiDistributionViewModel

/**
 * @description: 流程Viewmodel工厂类
 */
object DistributionFactory {
    /**
     * 创建当前对应的Viewmodel
     */
    fun createDistributionViewModel(distributionType: Int, application: Application): BaseDistributionViewModel {
        // The when has no failing branch. Any Int, including the base class default of -1, returns
        // a fresh view model that the caller owns.
        return when (distributionType) {
            0 -> {
                WiFiDistributionViewModel(application)
            }
            1 -> {
                WiFiDistributionViewModel(application)
            }
            2 -> {
                WiFiDistributionViewModel(application)
            }
            3 -> {
                WiFiDistributionViewModel(application)
            }
            else -> {
                WiFiDistributionViewModel(application)
            }
        }
    }

}
