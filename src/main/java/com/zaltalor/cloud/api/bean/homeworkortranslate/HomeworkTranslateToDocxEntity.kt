package com.zaltalor.cloud.api.bean.homeworkortranslate

/**
 * Where the translation saved as a document can be fetched.
 */
data class HomeworkTranslateToDocxEntity(
    var fileUrl: String = ""
)
