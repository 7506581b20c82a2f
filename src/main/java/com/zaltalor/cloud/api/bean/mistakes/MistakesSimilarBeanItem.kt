/*
 * Carries a question's fixed fields plus mutable state (status, content, typedContent, isSelect,
 * isGeneratingItem); status uses the MistakesSimilarContentBean codes and starts at START.
 */
package com.zaltalor.cloud.api.bean.mistakes

data class MistakesSimilarBeanItem(
    val examContent: String = "", val examId: String = "", val gradeCode: String = "",
    val remark: String = "", val semesterCode: String = "",
    var similarExamId: String = "",
    val subjectCode: String = "",
    var isGeneratingItem: Boolean = false,

    var status: Int = MistakesSimilarContentBean.START,
    var content: String = String(),
    var typedContent: String = String(),
    var isSelect: Boolean = false,

    ) {
    /**
     * True only for ERROR (3) or COMPLETED (2); START (0) and GENERATING (1) both count as
     * unfinished.
     */
    fun isEndStatus() =
        status == MistakesSimilarContentBean.ERROR || status == MistakesSimilarContentBean.COMPLETED
}
