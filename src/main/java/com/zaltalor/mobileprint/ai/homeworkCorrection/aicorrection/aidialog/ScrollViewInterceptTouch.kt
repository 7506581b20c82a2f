/*
 * A ScrollView that keeps its parent from taking over touch gestures. It can also jump to the end
 * of its content, but only while the user has not scrolled away from the bottom. Both scroll
 * helpers check the position first and then post the scroll to run later on the view's thread.
 */
package com.zaltalor.mobileprint.ai.homeworkCorrection.aicorrection.aidialog

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class ScrollViewInterceptTouch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    companion object {
        private const val DIRECTION_DOWN = 1
        private const val DIRECTION_UP = -1
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // This runs for every event of a gesture, so an enclosing scrollable parent cannot
        // intercept drags away from this view.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }
    /**
     * 已处于底部时，平滑滚动到底部
     * @param delay 延迟执行（单位毫秒）
     */
    fun smoothScrollToBottom(delay: Long = 100) {
        // If content can still scroll down, the user has moved up, so the position is left alone.
        if (!isAtBottom()) return

        postDelayed({
            // The target y is the child's full height; ScrollView clamps it to the largest valid
            // offset.
            getChildAt(0)?.let { child ->
                smoothScrollTo(0, child.height)
            }
        }, delay)
    }

    /**
     * 已处于底部时，立即滚动到底部（无动画）
     */
    fun scrollToBottomImmediately() {
        if (!isAtBottom()) return
        post {
            getChildAt(0)?.let { child ->
                scrollTo(0, child.height)
            }
        }
    }

    /**
     * 检查是否在底部
     */
    private fun isAtBottom(): Boolean {
        // This is also false when the content is shorter than the view, which counts as being at
        // the bottom.
        return !canScrollVertically(DIRECTION_DOWN)
    }
}
