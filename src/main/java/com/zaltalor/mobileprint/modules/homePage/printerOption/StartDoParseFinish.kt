package com.zaltalor.mobileprint.modules.homePage.printerOption

/**
 * 禁用文件打印并预解析文件
 * @receiver 打印页面
 */
internal fun PrintActivity.startDoParseFinish() {
    // 禁用文件打印
    filePrintAvailable(false)
    // 预解析文件
    filePreParse()
}
