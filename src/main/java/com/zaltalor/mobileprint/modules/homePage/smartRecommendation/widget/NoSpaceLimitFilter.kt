/*
 * Blocks an edit when the text it would produce, with spaces removed, is longer than the limit.
 * Returning null accepts the edit unchanged; returning an empty string drops all of the inserted
 * text.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * @description: 输入框过滤器-去掉空格后限制输入框最大字符长度
 *
 */
class NoSpaceLimitFilter(private val maxLengthWithoutSpaces: Int) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val keep = source?.subSequence(start, end).toString()
        val destText = dest?.toString() ?: ""
        val left = destText.substring(0, dstart)
        val right = destText.substring(dend)
        // Rebuilds the field as it would look after the edit. Example: dest "ab cd", typing "e" at
        // the end with limit 4 gives "abcde", length 5, so the edit is dropped.
        val input = left + keep + right
        val inputNoSpace = input.replace(" ", "")
        // 控制输入框长度
        if (inputNoSpace.length <= maxLengthWithoutSpaces) {
            return null
        }
        // The whole insertion is rejected, not cut to fit, so a long paste adds nothing.
        return ""
    }
}
