package com.zaltalor.cloud.api.bean.homeworkortranslate

/**
 * The text an AI homework check or translation answered so far, its reasoning and the task status
 * (0 first result, 1 generating, 2 last result, 3 failed).
 */
data class HomeworkOrTranslateContentEntity(
    var content: String? = null,
    var reasoning_content: String? = null,
    var status: Int = 0
)
