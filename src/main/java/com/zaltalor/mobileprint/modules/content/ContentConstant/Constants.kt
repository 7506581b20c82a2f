/*
 * Fixed string keys, grouped by feature, for storing and passing the selection codes each screen
 * uses.
 */
package com.zaltalor.mobileprint.modules.content.ContentConstant

object Constants {
    //同步练习 key
    object SyncPractice {
        //学段码
        const val PERIOD_CODE = "period_code"

        //年级码
        const val GRADE_CODE = "grade_code"

        //科目码
        const val SUBJECT_CODE = "subject_code"

        //册别码
        const val VOLUME_CODE = "volume_code"

        //版本码
        const val TEXTBOOK_VERSION_CODE = "textbook_version_code"
    }

    /**
     * Holds the same five codes as SyncPractice, but each value has an "exam_paper_" prefix so the
     * two screens never share a key.
     */
    object ExamPaper {
        //学段码
        const val EXAM_PAPER_PERIOD_CODE = "exam_paper_period_code"

        //年级码
        const val EXAM_PAPER_GRADE_CODE = "exam_paper_grade_code"

        //科目码
        const val EXAM_PAPER_SUBJECT_CODE = "exam_paper_subject_code"

        //册别码
        const val EXAM_PAPER_VOLUME_CODE = "exam_paper_volume_code"

        //版本码
        const val EXAM_PAPER_TEXTBOOK_VERSION_CODE = "exam_paper_textbook_version_code"
    }

    /**
     * The only key placed directly on Constants rather than inside a group.
     */
    const val EDUCATION_ZONE_FILE_NAME = "education_zone_file_name"
}
