package com.zaltalor.mobileprint.modules.homePage.searchDevice.model

import android.app.Activity

/**
 * Data side of the Bluetooth printer search, bound to the screen that runs it.
 */
class SearchDeviceModel(val activity: Activity)
