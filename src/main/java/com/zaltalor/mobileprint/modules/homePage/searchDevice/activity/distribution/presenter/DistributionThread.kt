/*
 * Runs the presenter's distribution on its own thread with the parsed printer info, and does
 * nothing when the command result carries no data.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.presenter

/**
 * 执行分发的线程
 *
 */
class DistributionThread(
    private val commandResult: DistributionPresenter.CommandResult<DistributionPresenter.PrinterInfo>,
    private val presenter: DistributionPresenter
) : Thread() {

    override fun run() {
        commandResult.data?.let {
            presenter.distribution(it)
        }
    }
}
