/*
 * Gson type token for RemoteDevice, passed where Gson needs a Type.
 */
package com.zaltalor.mobileprint.fragment.homePage

import com.google.gson.reflect.TypeToken
import com.zaltalor.cloud.api.bean.RemoteDevice

class RemoteDeviceToken : TypeToken<RemoteDevice>()
