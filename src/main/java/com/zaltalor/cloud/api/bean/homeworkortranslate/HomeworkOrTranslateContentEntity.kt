package com.zaltalor.cloud.api.bean.homeworkortranslate

/**
 * The text an AI homework check or translation answered.
 */
data class HomeworkOrTranslateContentEntity(
    var content: String? = null
)
