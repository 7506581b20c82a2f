package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.mobileprint.utils.IDCardUtils

/**
 * 删除证件解析缓存
 */
internal suspend fun PrintActivity.startDoParseDeleteTemp() {
    // 删除证件解析缓存
    IDCardUtils.deleteIdTempImage()
}
