/*
 * A chip-styled text view that shows and toggles between file preview and print preview modes.
 * setData is the one place that stores the mode and updates the icon, label, color and visibility.
 * onclickListener flips between FILE_PREVIEW and PRINT_PREVIEW through setData and reports the new
 * mode to the caller, and currentStatusType exposes the stored mode. NONE_PREVIEW, or any other
 * value, hides the view.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import evsazo.BuryingPointBusiness
import com.example.model_common.ext.dp2Px
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PreviewStatusType
import utils.ResourceUtils

class PreviewStatusChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Starts as NONE_PREVIEW, so init hides the chip until a caller sets a real mode.
     */
    private var mCurrentStatusType = PreviewStatusType.NONE_PREVIEW

    init {
        compoundDrawablePadding = 4.dp2Px()
        setPadding(16.dp2Px(), 6.dp2Px(), 16.dp2Px(), 6.dp2Px())
        setTextAppearance(R.style.pt_bold_12)
        setBackgroundResource(R.drawable.bg_chip_board_999)
        gravity = Gravity.CENTER
        minHeight = 34.dp2Px()
        setData(mCurrentStatusType)


    }

    /**
     * Flips the status passed in by the caller, not mCurrentStatusType; NONE_PREVIEW changes
     * nothing and never invokes callback.
     */
    fun onclickListener(status: PreviewStatusType, callback: (PreviewStatusType) -> Unit) {
        if (status == PreviewStatusType.FILE_PREVIEW) {
            setData(PreviewStatusType.PRINT_PREVIEW)
            callback.invoke(PreviewStatusType.PRINT_PREVIEW)
        } else if (status == PreviewStatusType.PRINT_PREVIEW) {
            setData(PreviewStatusType.FILE_PREVIEW)
            callback.invoke(PreviewStatusType.FILE_PREVIEW)
        }
    }

    val currentStatusType: PreviewStatusType
        get() = mCurrentStatusType

    fun setData(status: PreviewStatusType) {
        // The visit event fires only when a hidden chip is given a shown mode, e.g. GONE then
        // FILE_PREVIEW; in init the view is normally still VISIBLE, so no event fires.
        if (visibility != VISIBLE && status != PreviewStatusType.NONE_PREVIEW) {
            BuryingPointBusiness.commonPageVisit("PREVIEW_BUTTON", "PRINT_SETOPTION")
        }
        mCurrentStatusType = status
        when (status) {
            PreviewStatusType.FILE_PREVIEW -> {
                visible()
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_icon_file, 0, 0, 0)
                setText(R.string.pt_print_file_preview)
                setTextColor(ResourceUtils.getColor(id = R.color.app_main_color_blue))
            }

            PreviewStatusType.PRINT_PREVIEW -> {
                visible()
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_icon_print, 0, 0, 0)
                setText(R.string.PT_Copy_PrintPreview_Title)
                setTextColor(ResourceUtils.getColor(id = R.color.main_text_color))
            }

            else -> {
                gone()
            }
        }
    }
}
