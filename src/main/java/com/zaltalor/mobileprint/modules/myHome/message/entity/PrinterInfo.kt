package com.zaltalor.mobileprint.modules.myHome.message.entity

/**
 *@Description：问题反馈打印机信息
 */

data class PrinterInfo(
    val deviceName: String?,
    val deviceSn: String?,
    val devicePid: String?,
    val hostName: String?,
    val firmwareVersion: String?
)
