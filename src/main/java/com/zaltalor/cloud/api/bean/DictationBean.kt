package com.zaltalor.cloud.api.bean

/**
 * A dictation exercise and its questions.
 */
data class DictationBean(
    var id: String? = null,
    var name: String? = null,
    var questions: List<questionsItem>? = null
) {
    /** One question of the exercise and its answer. */
    class questionsItem(var answer: String? = null)
}
