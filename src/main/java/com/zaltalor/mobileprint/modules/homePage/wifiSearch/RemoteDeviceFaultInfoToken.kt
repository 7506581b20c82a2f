package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import com.google.gson.reflect.TypeToken
import com.zaltalor.cloud.api.bean.RemoteDevice

/**
 * 显示故障信息时解析RemoteDevice用的TypeToken
 */
class RemoteDeviceFaultInfoToken  : TypeToken<RemoteDevice>() {
}
