/*
 * A school period carries an open flag and the subjects it offers, each subject a code with its
 * display name.
 */
package com.zaltalor.cloud.api.bean

/**
 * A school period and its subjects.
 */
data class PeriodBean(
    var periodCode: String = "",
    var periodName: String = "",
    var isOpen: Boolean = false,
    var subjects: List<SubjectsBean> = emptyList()
) {
    data class SubjectsBean(
        var subjectCode: String = "",
        var subjectName: String = ""
    )
}
