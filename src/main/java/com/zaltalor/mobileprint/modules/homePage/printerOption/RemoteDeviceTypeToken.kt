/*
 * Gson type token for deserializing a single RemoteDevice.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.google.gson.reflect.TypeToken
import com.zaltalor.cloud.api.bean.RemoteDevice

class RemoteDeviceTypeToken : TypeToken<RemoteDevice>() {
}
