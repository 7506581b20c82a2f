/*
 * Renders one printer-parameter option as a horizontal row: an optional leading icon, a two-part
 * label and a trailing checkbox icon. Each child view is built and added to the layout the first
 * time its lazy property is read. setData stores the trimmed texts and icon, then calls
 * updateStatus. updateStatus rebuilds the styled label and the checkbox from those stored fields,
 * so it can be called again later with only a new status.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.example.model_common.ext.dp2Px
import com.zaltalor.mobileprint.R
import utils.ResourceUtils

class PrinterParamsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IParamsItemView {

    /**
     * Zero means no leading icon. setData reads the old value to decide whether an icon that was
     * shown must now be hidden.
     */
    private var mLeaderIcon = 0
    private var mMainText = ""
    private var mSubText = ""
    /**
     * Starts as UNCHECK, but nothing is drawn until the first updateStatus call sets both this
     * field and the views.
     */
    var mCurrentStatus = PrinterParamsItemStatusEnum.UNCHECK

    /**
     * Inserted at index 0, so it sits before the text and checkbox even when a later setData
     * creates it after them. Its height is fixed at 40dp and its width follows the image because
     * of adjustViewBounds.
     */
    private val mLeaderImageView by lazy {
        AppCompatImageView(context).also {
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, 40.dp2Px()).apply {
                this.marginEnd = 8.dp2Px()
            }
            it.scaleType = ImageView.ScaleType.CENTER_INSIDE
            it.adjustViewBounds = true
            addView(it, 0, lp)
        }
    }

    /**
     * Weight 1 with MATCH_PARENT makes the label take all remaining width, which pushes the
     * checkbox to the row's end.
     */
    private val messageTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextAppearance(R.style.pt_regular_14)
            it.textAlignment = TEXT_ALIGNMENT_VIEW_START
            it.setTextColor(ResourceUtils.getColor(id = R.color.main_text_color))
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                this.weight = 1f
            })
        }
    }

    /**
     * Appended at the end of the row. In updateStatus it is first read after the label, so it
     * lands to the label's right.
     */
    private val mCheckIcon by lazy {
        AppCompatImageView(context).also {
            addView(it, LayoutParams(16.dp2Px(), 16.dp2Px()).apply {
                this.marginStart = 8.dp2Px()
            })
        }
    }

    /**
     * Reading this before any updateStatus call creates the icon early, which would add it ahead
     * of the label.
     */
    val checkIconView: AppCompatImageView
        get() = mCheckIcon

    /**
     * Keeps any horizontal padding from attributes and replaces the vertical padding with 8dp;
     * rows are at least 54dp tall.
     */
    init {
        this.minimumHeight = 54.dp2Px()
        this.gravity = Gravity.CENTER_VERTICAL
        this.setPadding(paddingLeft, 8.dp2Px(), paddingRight, 8.dp2Px())
    }

    fun setData(bean: ParamsItemMainBean) {
        // Captured before the field is overwritten. A bean with icon 0 only touches the image view
        // if one was shown before, so rows that never had an icon never create it.
        val hadLeaderIcon = this.mLeaderIcon != 0
        this.mLeaderIcon = bean.leaderIcon
        this.mMainText = bean.mainText.trim()
        this.mSubText = bean.subText.trim()
        if (bean.leaderIcon != 0) {
            this.mLeaderImageView.setImageResource(bean.leaderIcon)
            this.mLeaderImageView.visibility = VISIBLE
        } else if (hadLeaderIcon) {
            this.mLeaderImageView.visibility = GONE
        }
        updateStatus(bean.status, bean.disabled)
    }

    /**
     * The label is main text, one space, then sub text. When enabled, CHECK makes the main text
     * bold and UNCHECK leaves it plain; the sub text uses the secondary color in both. When
     * disabled, both parts use the forbidden color whatever the status. The checkbox drawable
     * depends on both status and disabled.
     */
    override fun updateStatus(status: PrinterParamsItemStatusEnum, disabled: Boolean) {
        this.mCurrentStatus = status
        when (status) {
            PrinterParamsItemStatusEnum.CHECK -> {
                // Wrapping the builder in SpannedString gives the view an immutable copy, so later
                // builder edits cannot change it.
                messageTextView.text = SpannedString(SpannableStringBuilder().apply {
                    if (disabled) {
                        append(SpannableString(mMainText).apply {
                            // The span covers the whole part; an empty main text gives a
                            // zero-length span and leaves only the space shown.
                            setSpan(ForegroundColorSpan(ResourceUtils.getColor(id = R.color.forbidden_text_color)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        })
                        append(" ")
                        append(SpannableString(mSubText).apply {
                            setSpan(ForegroundColorSpan(ResourceUtils.getColor(id = R.color.forbidden_text_color)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        })
                    } else {
                        append(SpannableString(mMainText).apply {
                            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        })
                        append(" ")
                        append(SpannableString(mSubText).apply {
                            setSpan(ForegroundColorSpan(ResourceUtils.getColor(id = R.color.secondary_text_color)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        })
                    }
                })
                if (disabled) {
                    mCheckIcon.setImageDrawable(ResourceUtils.getDrawable(id = R.drawable.svg_checkbox_checked_disabled_16dp))
                } else {
                    mCheckIcon.setImageDrawable(ResourceUtils.getDrawable(id = R.drawable.svg_checkbox_checked_16dp))
                }
            }
            PrinterParamsItemStatusEnum.UNCHECK -> {
                messageTextView.text = SpannedString(SpannableStringBuilder().apply {
                    if (disabled) {
                        append(SpannableString(mMainText).apply {
                            setSpan(ForegroundColorSpan(ResourceUtils.getColor(id = R.color.forbidden_text_color)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        })
                        append(" ")
                        append(SpannableString(mSubText).apply {
                            setSpan(ForegroundColorSpan(ResourceUtils.getColor(id = R.color.forbidden_text_color)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        })
                    } else {
                        append(SpannableString(mMainText))
                        append(" ")
                        append(SpannableString(mSubText).apply {
                            setSpan(ForegroundColorSpan(ResourceUtils.getColor(id = R.color.secondary_text_color)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        })
                    }
                })
                if (disabled) {
                    mCheckIcon.setImageDrawable(ResourceUtils.getDrawable(id = R.drawable.svg_check_forbidden))
                } else {
                    mCheckIcon.setImageDrawable(ResourceUtils.getDrawable(id = R.drawable.svg_checkbox_normal_16dp))
                }
            }
        }
    }

}
