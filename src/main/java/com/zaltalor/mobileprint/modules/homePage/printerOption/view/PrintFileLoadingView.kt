/*
 * Shows a placeholder panel for a print file: a spinner with an optional percentage while the file
 * loads, or a warning with a retry button when parsing fails. The child views are created lazily,
 * but `init` reads each one so all five are added once, in a fixed order. Callers use
 * `showStatusWithParse` to size the panel to the page and pick the loading or error state. They
 * then call `showProgressText` to drive the percentage label, and `retryClick` to attach the retry
 * action.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.example.model_common.ext.dp2Px
import com.example.model_common.view.RoundClipTextView
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.mobileprint.R
import utils.ResourceUtils
import widget.NewOilTableLine

class PrintFileLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Each lazy child adds itself to this layout when first read, so the vertical order of
     * children follows the order of first access, not the order of declaration.
     */
    private val mLoadingView by lazy {
        NewOilTableLine(context).also {
            addView(
                it, LayoutParams(
                    32.dp2Px(),
                    32.dp2Px()
                )
            )
        }
    }

    private val mWarnIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.svg_icon_warn)
            imageTintList = ResourceUtils.getColorStateList(id = R.color.general_text_color)
            gone()
            addView(this, LayoutParams(32.dp2Px(), 32.dp2Px()))
        }
    }

    private val mProgressTv by lazy {
        AppCompatTextView(context).apply {
            setTextAppearance(R.style.pt_regular_14)
            gone()
            addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = 4.dp2Px()
            })
        }
    }

    private val mWarnTipTv by lazy {
        AppCompatTextView(context).apply {
            setText(R.string.pt_load_failed)
            setTextAppearance(R.style.pt_regular_14)
            gone()
            addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = 8.dp2Px()
            })
        }
    }

    private val mRetryBtn by lazy {
        RoundClipTextView(context).apply {
            setText(R.string.PT_Retry_Btn)
            setTextAppearance(R.style.pt_regular_12)
            setTextColor(ResourceUtils.getColor(id = R.color.app_main_color))
            setPadding(16.dp2Px(), 6.dp2Px(), 16.dp2Px(), 6.dp2Px())
            setRoundSize(20)
            setBackgroundColor(ResourceUtils.getColor(id = R.color.app_main_color_pink))
            addView(
                this, LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 8.dp2Px()
                })
        }
    }

    /**
     * Padding, background and centred vertical stacking are set before the children are forced
     * into the layout.
     */
    init {
        setPadding(8.dp2Px(), 8.dp2Px(), 8.dp2Px(), 8.dp2Px())
        background = ResourceUtils.getDrawable(id = R.drawable.linearlayout_border)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        // Reading the lazy properties here fixes the child order as spinner, progress text,
        // warning icon, warning text, then retry button.
        mLoadingView
        mProgressTv
        mWarnIcon
        mWarnTipTv
        mRetryBtn
    }

    /**
     * A null size returns early and leaves the current size unchanged. Otherwise the page's width
     * and height are copied into the existing layout params. Reassigning them asks the view to lay
     * itself out again, so the new size takes effect.
     */
    fun updateLayoutSize(paperSize: PageSize?) {
        paperSize ?: return
        val layoutParams = layoutParams
        layoutParams.height = paperSize.height
        layoutParams.width = paperSize.width
        this.layoutParams = layoutParams
    }

    /**
     * The panel is resized first, then the state views are toggled, and the whole panel is made
     * visible last. This means it never shows with the old size or state.
     */
    fun showStatusWithParse(layoutSize: PageSize?, isParseFailed: Boolean = false) {
        updateLayoutSize(layoutSize)
        if (isParseFailed) {
            showErrorStatus()
        } else {
            showLoadingStatus()
        }
        visible()
    }

    /**
     * Only the retry button receives the action, and the click goes through the throttled click
     * helper.
     */
    fun retryClick(action: () -> Unit) {
        mRetryBtn.clickThrottleFirst {
            action.invoke()
        }
    }

    /**
     * The error state also hides the progress label, so a stale percentage is not left next to the
     * warning.
     */
    private fun showErrorStatus() {
        mLoadingView.gone()
        mProgressTv.gone()
        mWarnIcon.visible()
        mWarnTipTv.visible()
        mRetryBtn.visible()
    }

    /**
     * The loading state leaves the progress label alone; its visibility is set only by
     * `showProgressText`.
     */
    private fun showLoadingStatus() {
        mLoadingView.visible()
        mWarnIcon.gone()
        mWarnTipTv.gone()
        mRetryBtn.gone()
    }

    /**
     * The label is hidden when the progress is "0" or "0.0", or when `finish` is true. Otherwise
     * it shows the string with a percent sign added, so "42.5" becomes "42.5%". The value "100.0"
     * is shown as "100%".
     */
    fun showProgressText(progress: String, finish: Boolean) {
        if (progress == "0" || progress == "0.0" || finish) {
            mProgressTv.gone()
        } else {
            mProgressTv.visible()
            if (progress == "100.0") {
                mProgressTv.text = "100%"
            } else {
                mProgressTv.text = "$progress%"
            }
        }
    }
}
