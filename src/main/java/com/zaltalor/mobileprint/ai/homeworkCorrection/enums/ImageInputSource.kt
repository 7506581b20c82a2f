/*
 * Three source values; the desc argument is a constructor parameter and cannot be read back.
 */
package com.zaltalor.mobileprint.ai.homeworkCorrection.enums

// 标记作业图片来源
enum class ImageInputSource(desc: String) {
    SOURCE_CAPTURE("来自拍照"),
    SOURCE_ALBUM("来自相册"),
    SOURCE_WECHAT("来自微信")
}
