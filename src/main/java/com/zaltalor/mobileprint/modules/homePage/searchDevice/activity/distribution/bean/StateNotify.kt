/*
 * Link states reported during network setup, from unknown through linking to success, Wi-Fi error
 * or IP obtained.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.bean

enum class StateNotify {
    IlinkState_Unkown,
    IlinkState__SSID_Received,
    IlinkState__Linking,  // 连接中
    IlinkState__LinkSuccess,  // 连接成功
    IlinkState__LinkWiFiErr,  // 连接失败
    IlinkState__IP_Get  //获取到路由 IP
}
