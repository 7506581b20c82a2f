package com.zaltalor.cloud.api.bean

/**
 * A grade and its textbook volumes.
 */
data class GradeBean(
    var gradeCode: String? = null,
    var gradeName: String? = null,
    var volumes: List<VolumeBean> = emptyList()
) {
    data class VolumeBean(
        var gradeCode: String? = null,
        var gradeName: String? = null,
        var volumeCode: String? = null,
        var volumeName: String? = null
    )
}
