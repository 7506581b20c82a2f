/*
 * Holds one record's fixed fields alongside mutable flags and a nullable list of
 * MistakesSimilarBeanItem that starts empty.
 */
package com.zaltalor.cloud.api.bean.mistakes

/**
 * The three Boolean flags have no defaults, so each constructor call must pass them; equals and
 * hashCode include the var fields, so flipping a flag changes equality.
 */
data class MistakesRecord(
    val createTime: String,
    val examId: String,
    val examImage: String,
    val gradeCode: String,
    var masterFlag: Int,
    val printTimes: Int,
    val semesterCode: String,
    val subjectCode: String,
    var  isSelect:Boolean,
    var  isPicExpanded:Boolean,
    var  originalHeight: Int = 0, // 图片原始高度
    var  isSimilarExpanded:Boolean,
    var mistakesSimilarList:MutableList<MistakesSimilarBeanItem>? =  mutableListOf()
    )
