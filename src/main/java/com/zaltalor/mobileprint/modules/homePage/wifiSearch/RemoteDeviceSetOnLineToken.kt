package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import com.google.gson.reflect.TypeToken
import com.zaltalor.cloud.api.bean.RemoteDevice

/**
 * 设置在线设备时解析RemoteDevice用的TypeToken
 */
class RemoteDeviceSetOnLineToken  : TypeToken<RemoteDevice>() {
}
