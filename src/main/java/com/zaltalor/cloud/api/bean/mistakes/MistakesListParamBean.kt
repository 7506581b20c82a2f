/*
 * Immutable set of fields; examId is an Int here, while MistakesRecord declares examId as a
 * String.
 */
package com.zaltalor.cloud.api.bean.mistakes

data class MistakesListParamBean(
    val createTime: String,
    val examId: Int,
    val examImage: String,
    val gradeCode: String,
    val masterFlag: Int,
    val printTimes: Int,
    val remark: String,
    val semesterCode: String,
    val subjectCode: String
)
