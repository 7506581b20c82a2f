/*
 * Bundles an optional user agent string with a printer's device info.
 */
package com.zaltalor.mobileprint.modules.myHome.message.entity

data class UserInfoWrapper(val userAgent: String?, val device: PrinterInfo)
