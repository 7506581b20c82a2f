/*
 * Shows a "current / total" page text between a start button and an end button, and passes button
 * taps to a listener. setPageText stores the index and total, formats the text and refreshes
 * button visibility. setIsHideButtonInSingle changes the hiding rule and refreshes visibility too.
 * Both buttons are hidden only when the total is exactly 1 and hiding for a single page is on; in
 * every other case both are shown.
 */
package com.zaltalor.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltalor.baselib.R
import com.zaltalor.baselib.databinding.ViewPageNumberIndicatorBinding
import com.zaltalor.baselib.utils.PtLogUtils

class PageNumberIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var viewBinding :ViewPageNumberIndicatorBinding? = null
    private var totalNum = 0
    private var currentIndex = 0
    private var viewClickListener: PageNumberIndicatorViewClickListener? = null

    //當只有一頁時 是否要顯示左右按鈕
    private var isHideButtonInSingle = true

    init {
        init()
    }

    private fun init() {
        // Inflates the layout with this view as its parent and attaches it, so the binding's views
        // become children of this ConstraintLayout.
        viewBinding = ViewPageNumberIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    private fun initView() {
        // Posted instead of run now, so it reads whatever totalNum holds when it runs. With the
        // default of 0, both buttons are shown.
        viewBinding?.root?.post {
            setUpButtonState(totalNum)
        }
    }

    fun setPageText(currentIndex: Int, totalNum: Int) {
        this.currentIndex = currentIndex
        this.totalNum = totalNum
        PtLogUtils.i("ContentValues", "currentIndex $currentIndex $totalNum")
        // The format string receives the index exactly as passed. Whether it is zero- or one-based
        // is up to the caller.
        viewBinding?.pageNumberTextView?.text = context.getString(R.string.pt_number_indicator_formatter, currentIndex, totalNum)
        setUpButtonState(totalNum)
    }

    fun setIsHideButtonInSingle(isHide: Boolean) {
        isHideButtonInSingle = isHide
        setUpButtonState(totalNum)
    }

    private fun setUpButtonState(total: Int) {
        // Example: a total of 1 with hiding on hides both buttons. A total of 0 or 5, or hiding
        // turned off, shows both.
        if (!isHideButtonInSingle || total != 1) {
            viewBinding?.pageNumberStartIcon?.visibility = VISIBLE
            viewBinding?.pageNumberEndIcon?.visibility = VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden buttons also give up their space in the
            // layout.
            viewBinding?.pageNumberStartIcon?.visibility = GONE
            viewBinding?.pageNumberEndIcon?.visibility = GONE
        }
    }

    /**
     * The start icon reports true and the end icon reports false. Calling this again replaces both
     * click handlers.
     */
    fun setPageClickListener(viewClickListener: PageNumberIndicatorViewClickListener) {
        this.viewClickListener = viewClickListener
        viewBinding?.pageNumberStartIcon?.setOnClickListener {
            viewClickListener.onPageNumberIndicatorButtonClickListener(it, true)
        }
        viewBinding?.pageNumberEndIcon?.setOnClickListener {
            viewClickListener.onPageNumberIndicatorButtonClickListener(it, false)
        }

    }

    /**
     * Enabled state is separate from visibility. A hidden button keeps whatever enabled value was
     * last set and shows it when it becomes visible again.
     */
    fun setLeftOrRightButtonEnable(isLeftButtonEnable: Boolean, isRightButtonEnable: Boolean) {
        viewBinding?.pageNumberStartIcon?.isEnabled = isLeftButtonEnable
        viewBinding?.pageNumberEndIcon?.isEnabled = isRightButtonEnable
    }

    fun setLeftAndRightButtonIcon(leftButtonDrawable :Int, rightButtonDrawable :Int) {
        viewBinding?.pageNumberStartIcon?.setImageResource(leftButtonDrawable)
        viewBinding?.pageNumberEndIcon?.setImageResource(rightButtonDrawable)
    }

    interface PageNumberIndicatorViewClickListener{
        fun onPageNumberIndicatorButtonClickListener(v: View, leftOrRight: Boolean) //leftOrRight 「左」 of true 「右」 of false
    }

}
