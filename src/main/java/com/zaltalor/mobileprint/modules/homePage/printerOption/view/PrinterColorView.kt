/*
 * Draws two equal-width toggles, black-and-white and colour, for choosing a print colour mode.
 * setData takes the supported mode descriptions and the current value. It marks each toggle as
 * unchecked, checked or forbidden, and reports taps on supported modes through the callback. Each
 * view's tag carries the forbidden state between calls, and updateToCheck and updateToUnCheck skip
 * any view that carries it.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.example.model_common.ext.dp2Px
import com.example.model_common.view.RoundClipTextView
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.R

import utils.ResourceUtils

class PrinterColorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Tag marker that freezes a toggle in its disabled look until setData clears the tags.
     */
    private final val forbidden = "forbidden"

    /**
     * Both fields are read by the click listeners when a tap happens, so a later setData changes
     * what a tap does.
     */
    private var mCheckValue: String = ""
    private var mColorList: List<String> = listOf()

    /**
     * Building the view also adds it to this layout, so the order of first access fixes its
     * left-to-right position.
     */
    private val mBlackTextView by lazy {
        RoundClipTextView(context).also {
            it.roundSize = 4
            it.setTextAppearance(R.style.pt_regular_14)
            it.maxLines = 1
            it.isSingleLine = true
            it.ellipsize = TextUtils.TruncateAt.END
            it.gravity = Gravity.CENTER
            it.setPadding(7.dp2Px(), 7.dp2Px(), 7.dp2Px(), 7.dp2Px())
            it.setText(R.string.PT_PrinterOption_Colour_BlackWhite)
            it.minHeight = 36.dp2Px()
            // Zero width with weight 1 splits the row evenly; this end margin and the colour
            // view's start margin leave an 8 dp gap.
            addView(it, LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).also { p ->
                p.gravity = Gravity.CENTER
                p.weight = 1f
                p.marginEnd = 4.dp2Px()
            })
        }
    }

    private val mColorTextView by lazy {
        RoundClipTextView(context).also {
            it.roundSize = 4
            it.setTextAppearance(R.style.pt_regular_14)
            it.maxLines = 1
            it.isSingleLine = true
            it.ellipsize = TextUtils.TruncateAt.END
            it.gravity = Gravity.CENTER
            it.setPadding(7.dp2Px(), 7.dp2Px(), 7.dp2Px(), 7.dp2Px())
            it.setText(R.string.PT_PrinterOption_Colour_Color)
            it.minHeight = 36.dp2Px()
            addView(it, LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).also { p ->
                p.gravity = Gravity.CENTER
                p.weight = 1f
                p.marginStart = 4.dp2Px()
            })
        }
    }

    init {
        orientation = HORIZONTAL
        // Touching the lazy views forces their creation here, black first, so it sits on the left.
        mBlackTextView
        mColorTextView
    }

    fun setData(list: List<String>, checkValue: String, call: (str: String) -> Unit) {

        // Clearing the tags undoes a forbidden state from an earlier call; otherwise the check and
        // uncheck calls below would be ignored.
        mBlackTextView.tag = ""
        mColorTextView.tag = ""

        mColorList = list
        mCheckValue = checkValue
        // 判空
        if (list.isEmpty()) {
            // With an empty list, black shows as checked and colour as forbidden. The old
            // listeners stay in place but do nothing, because mColorList is now empty.
            updateToCheck(mBlackTextView)
            updateToForbidden(mColorTextView)
            return
        }

        // Matching compares the enum descriptions as plain strings against the list entries.
        if (list.contains(PrinterSettings.PrintColorMode.MONOCHROME.description)) {
            updateToUnCheck(mBlackTextView)
        } else {
            updateToForbidden(mBlackTextView)
        }
        if (list.contains(PrinterSettings.PrintColorMode.COLOR.description)) {
            updateToUnCheck(mColorTextView)
        } else {
            updateToForbidden(mColorTextView)
        }
        // A forbidden toggle ignores this. For example, list [MONOCHROME] with checkValue COLOR
        // leaves black unchecked, colour forbidden, and nothing checked.
        if (checkValue == PrinterSettings.PrintColorMode.MONOCHROME.description) {
            updateToCheck(mBlackTextView)
        } else if (checkValue == PrinterSettings.PrintColorMode.COLOR.description) {
            updateToCheck(mColorTextView)
        }

        // Listeners are set again on each call. A tap on an unsupported mode neither changes the
        // state nor calls back.
        mBlackTextView.setOnClickListener {
            if (mColorList.contains(PrinterSettings.PrintColorMode.MONOCHROME.description)) {
                mCheckValue = PrinterSettings.PrintColorMode.MONOCHROME.description
                updateToCheck(mBlackTextView)
                // If the other toggle is forbidden, it keeps its disabled look, because
                // updateToUnCheck returns early.
                updateToUnCheck(mColorTextView)
                call(mCheckValue)
            }
        }

        mColorTextView.setOnClickListener {
            if (mColorList.contains(PrinterSettings.PrintColorMode.COLOR.description)) {
                mCheckValue = PrinterSettings.PrintColorMode.COLOR.description
                updateToCheck(mColorTextView)
                updateToUnCheck(mBlackTextView)
                call(mCheckValue)
            }
        }

    }

    private fun updateToCheck(tv: AppCompatTextView) {
        // Forbidden toggles keep their disabled colours; only setData's tag reset lets them change
        // again.
        if (tv.tag == forbidden) {
            return
        }
        tv.setTextColor(ResourceUtils.getColor(id = R.color.app_main_color))
        tv.setBackgroundColor(ResourceUtils.getColor(id = R.color.app_main_color_pink))
    }

    private fun updateToUnCheck(tv: AppCompatTextView) {
        if (tv.tag == forbidden) {
            return
        }
        tv.setTextColor(ResourceUtils.getColor(id = R.color.general_text_color))
        tv.setBackgroundColor(ResourceUtils.getColor(id = R.color.secondary_bg))
    }

    private fun updateToForbidden(tv: AppCompatTextView) {
        tv.setTextColor(ResourceUtils.getColor(id = R.color.forbidden_text_color))
        tv.setBackgroundColor(ResourceUtils.getColor(id = R.color.secondary_bg))
        // The tag is set after the colours and stays until the next setData call.
        tv.tag = forbidden
    }
}
