package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.successful.presenter

import com.zaltalor.mobileprint.base.BasePresenter
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.successful.view.ISuccessfulView

/**
 * Presenter of the scan-saved screen; the screen only shows its title, so it adds nothing to
 * BasePresenter.
 */
class SuccessfulPresenter : BasePresenter<ISuccessfulView>()
