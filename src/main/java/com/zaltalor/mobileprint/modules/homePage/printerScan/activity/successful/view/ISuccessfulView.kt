package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.successful.view

import com.zaltalor.mobileprint.base.IBaseView

/**
 * View of the scan-saved screen; it declares nothing beyond IBaseView.
 */
interface ISuccessfulView : IBaseView
