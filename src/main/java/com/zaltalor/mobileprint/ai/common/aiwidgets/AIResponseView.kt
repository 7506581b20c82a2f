package com.zaltalor.mobileprint.ai.common.aiwidgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.common.enums.AIThinkContentStatusEnum
import com.zaltalor.mobileprint.ai.common.enums.AIThinkStatusEnum
import com.zaltalor.mobileprint.ai.common.enums.FeedbackStatusEnum
import com.zaltalor.mobileprint.databinding.ViewAiResponseBinding

/**
 * One AI answer: an optional deep-think block (title with the think status, expandable text), the
 * answer text with its feedback icon and source tip, and an error block with a regenerate button
 * that replaces the answer when the request failed.
 *
 * With real-time escape off, the answer text is shown only once its typing has completed; with it
 * on, every typed part is shown as it arrives.
 */
class AIResponseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val mBinding = ViewAiResponseBinding.inflate(LayoutInflater.from(context), this, true)

    private var mOpenRealTimeEscape = false

    private var mThinkContentStatus = AIThinkContentStatusEnum.EXPAND

    private var mFeedbackStatus = FeedbackStatusEnum.CANCEL_FEEDBACK

    private var mOnLineCountChangeListener: ((View, Int) -> Unit)? = null

    private var mOnClickFeedbackListener: ((FeedbackStatusEnum) -> Unit)? = null

    private var mOnRegenerateClickListener: (() -> Unit)? = null

    init {
        mBinding.tvDeepThinkTitle.text = AIThinkStatusEnum.THINKING.thinkingDesc
        mBinding.tvGenerateErrorTip.setText(R.string.pt_homework_generate_error)
        mBinding.tvRegenerate.setText(R.string.pt_homework_regenerate)
        mBinding.ivDeepThinkExpandCollapseIcon.setImageResource(R.drawable.svg_ic_collapse_arrow)
        mBinding.ivContentFeedback.setImageResource(mFeedbackStatus.imageResourceId)
        setContentFeedbackAndFromTipVisible(false)
        setDeepThinkRelativeVisible(false)
        toggleNormalAndErrorView(true)

        val expandCollapseListener = OnClickListener { toggleDeepThinkContent() }
        mBinding.tvDeepThinkTitle.setOnClickListener(expandCollapseListener)
        mBinding.ivDeepThinkExpandCollapseIcon.setOnClickListener(expandCollapseListener)
        // The status at the time of the click is reported, then it flips: a given feedback is
        // withdrawn, a missing one is marked as given.
        mBinding.ivContentFeedback.setOnClickListener {
            val clickedStatus = mFeedbackStatus
            mFeedbackStatus = if (clickedStatus == FeedbackStatusEnum.FEEDBACK_HAS_BEEN_GIVEN) {
                FeedbackStatusEnum.CANCEL_FEEDBACK
            } else {
                FeedbackStatusEnum.FEEDBACK_HAS_BEEN_GIVEN
            }
            mBinding.ivContentFeedback.setImageResource(mFeedbackStatus.imageResourceId)
            mOnClickFeedbackListener?.invoke(clickedStatus)
        }
        mBinding.llRegenerate.setOnClickListener { mOnRegenerateClickListener?.invoke() }
        mBinding.tvContent.onLineCountChangeListener = { lineCount ->
            mOnLineCountChangeListener?.invoke(mBinding.tvContent, lineCount)
        }
        mBinding.tvDeepThinkContent.onLineCountChangeListener = { lineCount ->
            mOnLineCountChangeListener?.invoke(mBinding.tvDeepThinkContent, lineCount)
        }
    }

    fun setOpenRealTimeEscape(openRealTimeEscape: Boolean) {
        mOpenRealTimeEscape = openRealTimeEscape
    }

    fun setOnLineCountChangeListener(listener: (View, Int) -> Unit) {
        mOnLineCountChangeListener = listener
    }

    fun setOnClickFeedbackListener(listener: (FeedbackStatusEnum) -> Unit) {
        mOnClickFeedbackListener = listener
    }

    fun setOnRegenerateClickListener(listener: () -> Unit) {
        mOnRegenerateClickListener = listener
    }

    /** true shows the answer, false the error block with its regenerate button. */
    fun toggleNormalAndErrorView(isNormal: Boolean) {
        mBinding.clNormal.visibility = if (isNormal) View.VISIBLE else View.GONE
        mBinding.clError.visibility = if (isNormal) View.GONE else View.VISIBLE
    }

    /** The deep-think title: the status text, followed by the duration in seconds once done. */
    fun setThinkStatus(thinkStatus: AIThinkStatusEnum, duration: Float) {
        mBinding.tvDeepThinkTitle.text = if (thinkStatus == AIThinkStatusEnum.THINK_COMPLETED) {
            "${thinkStatus.thinkingDesc} ${duration}s"
        } else {
            thinkStatus.thinkingDesc
        }
    }

    fun setDeepThinkRelativeVisible(isVisible: Boolean) {
        mBinding.clDeepThinkRelative.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun showDeepThinkContent(thinkContent: String, isTypingCompleted: Boolean) {
        mBinding.tvDeepThinkContent.text = thinkContent
    }

    fun showContent(content: String, isTypingCompleted: Boolean) {
        if (mOpenRealTimeEscape || isTypingCompleted) {
            mBinding.tvContent.text = content
        }
    }

    fun setContentFeedbackAndFromTipVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        mBinding.ivContentFeedback.visibility = visibility
        mBinding.tvContentFromTip.visibility = visibility
    }

    /** Drops the listeners so nothing outside is called once the owner is gone. */
    fun releaseResource() {
        mOnLineCountChangeListener = null
        mOnClickFeedbackListener = null
        mOnRegenerateClickListener = null
        mBinding.tvContent.onLineCountChangeListener = null
        mBinding.tvDeepThinkContent.onLineCountChangeListener = null
    }

    private fun toggleDeepThinkContent() {
        mThinkContentStatus = if (mThinkContentStatus == AIThinkContentStatusEnum.EXPAND) {
            AIThinkContentStatusEnum.COLLAPSED
        } else {
            AIThinkContentStatusEnum.EXPAND
        }
        val expanded = mThinkContentStatus == AIThinkContentStatusEnum.EXPAND
        mBinding.clDeepThinkContent.visibility = if (expanded) View.VISIBLE else View.GONE
        mBinding.ivDeepThinkExpandCollapseIcon.setImageResource(
            if (expanded) R.drawable.svg_ic_collapse_arrow else R.drawable.svg_ic_expand_arrow
        )
    }
}
