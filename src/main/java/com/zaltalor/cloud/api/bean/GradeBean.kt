/*
 * A grade lists its textbook volumes, and each volume repeats the grade's code and name next to
 * its own volume code and name.
 */
package com.zaltalor.cloud.api.bean

/**
 * A grade and its textbook volumes.
 */
data class GradeBean(
    var gradeCode: String = "",
    var gradeName: String = "",
    var volumes: List<VolumeBean> = emptyList()
) {
    /**
     * Every field defaults to an empty string, so a volume that lacks a key reads as "" rather
     * than null.
     */
    data class VolumeBean(
        var gradeCode: String = "",
        var gradeName: String = "",
        var volumeCode: String = "",
        var volumeName: String = ""
    )
}
