package com.zaltalor.mobileprint.ai.mistakesCollection.bean

// 错题、则反中心列表 数据请求
data class MistakesListDataRequestBean(
    var subjectCode: String = "",
    var semesterCode: String = "",
    var printTimes: List<String> = listOf(),
    var masterFlag: String = "",
    var gradeCode: String = "",
    var createTimeCode: String = "",
)
