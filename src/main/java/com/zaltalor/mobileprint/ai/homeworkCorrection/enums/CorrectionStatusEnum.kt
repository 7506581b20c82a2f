/*
 * Maps four correction result stages to integer status codes 0 to 3; desc is not stored.
 */
package com.zaltalor.mobileprint.ai.homeworkCorrection.enums

enum class CorrectionStatusEnum(
    val status: Int,
    desc: String
) {
    STATUS_START(0, "首次结果"),
    STATUS_GENERATING(1, "中间结果"),
    STATUS_END(2, "最后一个结果"),
    STATUS_FAILED(3, "失败"),
}
