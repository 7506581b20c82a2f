/*
 * Pairs a question ID with a type code checked against the companion constants.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.bean

data class QuestionIdBean(
    val questionId: String,
    // 0 = 错题本   1 = 则反题
    val questionType: String,

) {
    companion object {

        const val TYPE_MISTAKES_EXAM = "0"

        const val TYPE_SIMILAR_EXAM = "1"

    }


    /*
    是否为错题本
     */
    fun isMistakesExam(): Boolean {
        // Any other code, including "1", gives false.
        return questionType == TYPE_MISTAKES_EXAM
    }

}
