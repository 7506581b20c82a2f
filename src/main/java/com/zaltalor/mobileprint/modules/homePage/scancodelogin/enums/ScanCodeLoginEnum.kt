/*
 * Pairs each scan-login QR state with its string code and description.
 */
package com.zaltalor.mobileprint.modules.homePage.scancodelogin.enums

/**
 * 扫码登录状态枚举
 */
enum class ScanCodeLoginEnum(val state: String, val desc: String) {
    SCANNED_CODE("1", "已扫码状态"),
    CANCEL_LOGIN("3", "取消扫码登录状态")
}
