/*
 * Holds the preference key for the current mistakes subject, grade and semester.
 */
package constant

object MistakesSpKey {
    /**
     * 当前错题科目年级学期
     */
    const val KEY_CURRENT_SUBJECT_GRADE_SEMESTER = "key_current_subject_grade_semester"
}
