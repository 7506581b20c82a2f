/*
 * Bundles the grade, semester and subject lists into one immutable value.
 */
package com.zaltalor.cloud.api.bean.mistakes

data class MistakesDictionaryBean(
    val gradeList: List<Grade>,
    val semesterList: List<Semester>,
    val subjectList: List<Subject>
)
