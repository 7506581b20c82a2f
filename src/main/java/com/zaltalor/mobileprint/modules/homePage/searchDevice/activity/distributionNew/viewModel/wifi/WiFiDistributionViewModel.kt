/*
 * WiFi version of the distribution process. It reports six steps to the base class's progress log
 * and turns step numbers into names through WiFiDistProcessState.parseProcessStateName. When the
 * base class starts it, it runs step0_PreparatoryWork on the worker thread and ignores that step's
 * Boolean result. Every step method returns true.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.viewModel.wifi

import android.app.Application

import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.enumCollections.DistributionEnums
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.viewModel.base.BaseDistributionViewModel

/**
 * @description: WiFi 配网流程的实际逻辑
 */
class WiFiDistributionViewModel(application: Application)
    : BaseDistributionViewModel(application), WiFiDistributionProcessInterface {

    /**
     * Used as the total in base log lines, for example "(3/6)".
     */
    override fun getProcessTotalCount() = 6

    override fun getProcessStateName(stepState: Int) = DistributionEnums.WiFiDistProcessState.parseProcessStateName(stepState)

    /**
     * Called on the background thread that startDistribution creates, not on the main thread.
     */
    override fun startDistributionProcess() {
        step0_PreparatoryWork()
    }

    override fun stopDistributionProcess() {

    }

    override fun doDistributionSuccess() {

    }

    override fun doDistributionFailure() {

    }

    override fun step0_PreparatoryWork(): Boolean {
        return true
    }

    override fun step1_ConnectPrinterAP(): Boolean {
        return true
    }

    override fun step2_GetPrinterStaticInfo(): Boolean {
        return true
    }

    override fun step3_GetPrinterNetworkInfo(): Boolean {
        return true
    }

    override fun step4_SendWifiConfigToPrinter(): Boolean {
        return true
    }

    override fun step5_ConnectTargetWiFi(): Boolean {
        return true
    }

    override fun step6_IxteMex(): Boolean {
        return true
    }
}
