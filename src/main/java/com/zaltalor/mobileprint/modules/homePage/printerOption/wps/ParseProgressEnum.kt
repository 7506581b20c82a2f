/*
 * Names the cloud parse stages in order: initial, file checked, uploaded and parsed.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.wps

enum class ParseProgressEnum {
    /**
     * 初始状态
     */
    NONE,
    /**
     * 文件校验完成
     */
    FILE_CHECK_FINISH,
    /**
     * 上传文件成功
     */
    FILE_UPLOAD_FINISH,
    /**
     * 解析文件成功
     */
    PARSE_FINISH,
}
