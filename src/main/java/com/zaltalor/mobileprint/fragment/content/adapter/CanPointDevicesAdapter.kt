/*
 * Renders each device string in a label. The part up to and including the first colon is bold and
 * dark, and the rest is a lighter color. The text size depends on where the adapter is used: 12sp
 * for GUID and 14sp for any other value.
 */
package com.zaltalor.mobileprint.fragment.content.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R

/**
 * from defaults to GUID; any value other than GUID gives the larger text.
 */
class CanPointDevicesAdapter(val from: Int = GUID, layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        // A null or empty item leaves the label untouched.
        if (item != null && item.isNotEmpty()) {
            var end = 0
            // The full-width colon is checked first: "Model：X1" has "：" at index 5, so end = 6 and
            // "Model：" is bold. In "A:B：C" end is 4, even though the ASCII colon comes earlier.
            // With no colon, end = 0, so the bold and dark spans are empty and the whole string
            // takes color_6.
            end = when {
                item.contains("：") -> {
                    val indexOf = item.indexOf("：")
                    indexOf + 1
                }
                item.contains(":") -> {
                    val indexOf = item.indexOf(":")
                    indexOf + 1
                }
                else -> {
                    0
                }
            }
            val spannableStringBuilder = SpannableString(item)

            // Spans are applied only when the holder and its context exist.
            helper?.itemView?.context?.let {

                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            it, R.color.color_333333
                        )
                    ), 0, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Colors the text after the label, from end to the end of the string.
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            it,
                            R.color.color_6
                        )
                    ), end, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                helper.getView<AppCompatTextView>(R.id.atv_scp_label)?.text = spannableStringBuilder

                // setTextSize(float) takes sp units.
                helper.getView<TextView>(R.id.atv_scp_label)
                    ?.setTextSize(if (from == GUID) 12f else 14f)
            }

        }
    }

    companion object {
        const val GUID = 0
        const val DIALOG = 1
    }
}
