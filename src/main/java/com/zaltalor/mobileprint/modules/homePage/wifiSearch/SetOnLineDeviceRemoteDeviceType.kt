package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import com.google.gson.reflect.TypeToken
import com.zaltalor.cloud.api.bean.RemoteDevice

/**
 * Subclassing TypeToken lets Gson read RemoteDevice from the generic supertype.
 */
class SetOnLineDeviceRemoteDeviceType : TypeToken<RemoteDevice>()
