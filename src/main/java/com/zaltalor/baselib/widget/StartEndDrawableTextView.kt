/*
 * Builds a centered row with optional start and end icons around a text view. All three views are
 * created in code and added in that order when the view is constructed. Construction reads three
 * styleable attributes: a text appearance, single-line mode and a maximum width. updateUI then
 * sets the text and its color. For each side it either shows the icon with its image, tint and
 * margins, or hides it. getText reads the text back.
 */
package com.zaltalor.baselib.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zaltalor.baselib.R
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.setMarginEnd
import com.zaltalor.baselib.setMarginStart
import com.zaltalor.baselib.setMarginTop
import com.zaltalor.baselib.visible

class StartEndDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Created lazily, but the init block adds all three views right away, so each one exists from
     * construction on.
     */
    private val mStartImageView : AppCompatImageView by lazy {
        AppCompatImageView(context)
    }
    private val mContentTextView : AppCompatTextView by lazy {
        AppCompatTextView(context)
    }
    private val mEndImageView : AppCompatImageView by lazy {
        AppCompatImageView(context)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(mStartImageView)
        addView(mContentTextView)
        addView(mEndImageView)

        // No defStyleAttr is passed here, so the constructor's defStyleAttr only reaches the
        // LinearLayout superclass.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.StartEndDrawableTextView,
        )
        val textAppearance =
            typedArray.getResourceId(
                R.styleable.StartEndDrawableTextView_textviewStyle,
                0
            )
        // Defaults to single-line when the attribute is absent.
        val isSingle= typedArray.getBoolean(R.styleable.StartEndDrawableTextView_textviewIsSingle, true)
        // getDimension returns pixels. The default of 0 means no cap, because only positive values
        // are applied below.
        val maxWidth = typedArray.getDimension(
            R.styleable.StartEndDrawableTextView_textviewMaxWidth,
            0f
        )

        // Recycled after all three reads; only the copied locals are used after this point.
        typedArray.recycle()

        // 0 is the "not set" default from getResourceId. In that case the text keeps its default
        // appearance.
        if (textAppearance != 0) {
            mContentTextView.setTextAppearance(textAppearance)
        }

        mContentTextView.isSingleLine = isSingle
        if (maxWidth > 0) {
            // Truncates to whole pixels; for example, 120.7 becomes 120.
            mContentTextView.maxWidth = maxWidth.toInt()
        }

    }

    /**
     * Each call restates the whole view. A side whose drawable is null is set to gone, so leaving
     * it out hides an icon shown by an earlier call.
     */
    fun updateUI(
        @ColorInt textColor: Int,
        textContent: String,
        @DrawableRes startDrawable: Int? = null, startPadding: Int? = 0,
        @DrawableRes endDrawable: Int? = null, endPadding: Int? = 0,
        startTintColor: ColorStateList? = null,
        endTintColor: ColorStateList? = null,
        startMarginTop: Int = 0,
        endMarginTop: Int = 0,
    ) {
        mContentTextView.setTextColor(textColor)
        mContentTextView.text = textContent

        if (startDrawable != null) {
            mStartImageView.visible()
            mStartImageView.setImageResource(startDrawable)
            // startPadding is the gap between the start icon and the text, applied as the icon's
            // end margin. A null value counts as 0.
            mStartImageView.setMarginEnd(startPadding ?: 0)
            // A null tint clears any tint set by an earlier call.
            mStartImageView.imageTintList = startTintColor
            mStartImageView.setMarginTop(startMarginTop)
        } else {
            mStartImageView.gone()
        }

        if (endDrawable != null) {
            mEndImageView.visible()
            mEndImageView.setImageResource(endDrawable)
            // endPadding does the same on the other side, as the end icon's start margin.
            mEndImageView.setMarginStart(endPadding ?: 0)
            mEndImageView.imageTintList = endTintColor
            mEndImageView.setMarginTop(endMarginTop)
        } else {
            mEndImageView.gone()
        }
    }

    fun getText(): CharSequence {
        return mContentTextView.text
    }
}
