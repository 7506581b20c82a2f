/*
 * Captures the full generic type of a printer-info command result so that Gson can deserialize it.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.presenter

import com.google.gson.reflect.TypeToken

class PrinterInfoResultTypeToken : TypeToken<DistributionPresenter.CommandResult<DistributionPresenter.PrinterInfo>>()
