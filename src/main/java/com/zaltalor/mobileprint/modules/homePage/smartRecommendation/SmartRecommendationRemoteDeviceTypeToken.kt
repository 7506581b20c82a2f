/*
 * Gson type token for RemoteDevice, declared the same way as MultiPrinterRemoteDeviceTypeToken.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation

import com.google.gson.reflect.TypeToken
import com.zaltalor.cloud.api.bean.RemoteDevice

class SmartRecommendationRemoteDeviceTypeToken: TypeToken<RemoteDevice>()
