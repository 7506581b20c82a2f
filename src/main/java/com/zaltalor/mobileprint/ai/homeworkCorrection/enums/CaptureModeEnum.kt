/*
 * Defines two capture modes with differing image limits and codes; desc is only a constructor
 * parameter, not stored.
 */
package com.zaltalor.mobileprint.ai.homeworkCorrection.enums

enum class CaptureModeEnum(
    val bizType: String,
    val mode: Int,
    val imageMaxCount: Int,
    val sceneType: Int,
    val type: Int,
    desc: String) {
    MODE_COMPOSITION("work_check", 1, 3, 1, 1, "作文批改"),
    MODE_ARITHMETIC("work_check", 0, 1, 2, 2, "口算/作业类")
}
