/*
 * Keeps an EditText to whole numbers from minValue to maxValue. It builds the text the edit would
 * produce and rejects it when it does not parse or has a leading zero. An out-of-range result or a
 * lone "0" is also rejected, but a posted task then replaces the whole text with the bound or
 * defaultValue and moves the cursor to the end.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.activity.printAttributes

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

class RangeInputFilter(
    private val editText: EditText,
    private val minValue: Int,
    private val maxValue: Int,
    private val defaultValue: Int
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val sourcePrefix = dest?.subSequence(0, dstart)?.toString()
        val sourceSuffix = dest?.subSequence(dend, dest.length)?.toString()
        // dest is the current text, so inserting "5" at 1 into "12" gives "152".
        val sourceNew = sourcePrefix + source + sourceSuffix
        if (sourceNew == "0") {
            // Posted because setText runs the filters again, so it waits until the current edit
            // has finished.
            editText.post {
                editText.setText(defaultValue.toString())
                editText.setSelection(editText.text.length)
            }
            return ""
        }
        // Rejects inputs such as "07"; a lone "0" was handled above.
        if (sourceNew.startsWith("0")) {
            return ""
        }
        val v = sourceNew.toIntOrNull()
        if (v != null) {
            if (v < minValue) {
                editText.post {
                    editText.setText(minValue.toString())
                    editText.setSelection(editText.text.length)
                }
                return ""
            }
            if (v > maxValue) {
                editText.post {
                    editText.setText(maxValue.toString())
                    editText.setSelection(editText.text.length)
                }
                return ""
            }
            // Null keeps the edit as typed.
            return null
        } else {
            // Reached for non-digits and for numbers too large for Int.
            return ""
        }
    }
}
