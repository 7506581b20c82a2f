/*
 * Holds the exam IDs, subject, grade, semester and image of one request, and is Serializable so
 * instances can pass through Java serialization.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.bean

import java.io.Serializable

data class MistakesRequestBean(
    // 试卷id列表
    var examIds: List<String>? = null,

    var examId: String? = "",
    // 科目
    var subject: String = "",

    var subjectCode: String = "",
    // 年级
    var grade: String = "",

    var gradeCode: String? = "",
    // 学期
    var semester: String = "",

    var semesterCode: String? = "",
    // 试卷图片
    var examImage: String = "",
    // 默认传 0
    var masterFlag: Int = 0,

    ) : Serializable
