package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.presenter

import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.DistributionActivity

/**
 * Wi-Fi setup presenter of DistributionActivity: once the printer has answered with its info
 * (a CommandResult parsed through PrinterInfoResultTypeToken), DistributionThread hands it to
 * distribution(), which starts the setup with the Wi-Fi entered on the screen.
 */
class DistributionPresenter(private val activity: DistributionActivity) {

    /** A printer's answer to a command; data is null when it carried none. */
    class CommandResult<T>(var data: T? = null)

    /** The printer info part of an answer. */
    class PrinterInfo

    fun distribution(printerInfo: PrinterInfo) {
        activity.runOnUiThread { activity.connectPrinter() }
    }
}
