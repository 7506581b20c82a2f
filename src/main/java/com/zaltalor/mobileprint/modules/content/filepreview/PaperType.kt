/*
 * String constants naming three paper variants: normal, answer and student.
 */
package com.zaltalor.mobileprint.modules.content.filepreview

object PaperType {
    const val NORMAL = "normal"
    const val ANSWER = "answer"
    const val STUDENT = "student"
}
