package com.zaltalor.mobileprint.login.activity.wizard.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Wraps a ViewPager2 and takes over horizontal drags that start on any child, so a swipe anywhere
 * in the container pages it.
 */
class WizardSlidingContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var viewPager2: ViewPager2? = null
    private var startX = 0f
    private var startY = 0f
    private var isIntercepting = true
    private var isDragging = false

    /**
     * Depth-first search that returns the first ViewPager2 in child order, or null if there is
     * none.
     */
    private fun findViewPager2(viewGroup: ViewGroup): ViewPager2? {
        for (i in 0 until viewGroup.childCount) {
            val childAt = viewGroup.getChildAt(i)
            if (childAt is ViewPager2) {
                return childAt
            }
            if (childAt is ViewGroup) {
                val result = findViewPager2(childAt)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The pager is looked up once after inflation. Children added later are never searched.
        viewPager2 = findViewPager2(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Without a pager, this behaves as a plain ConstraintLayout.
        viewPager2 ?: return super.onInterceptTouchEvent(ev)
        val viewPager2 = viewPager2!!

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Record the starting position
                startX = ev.x
                startY = ev.y
                isDragging = false
                // DOWN is never intercepted, so children still see the start of every gesture.
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = Math.abs(ev.x - startX)
                val deltaY = Math.abs(ev.y - startY)

                // Check if the horizontal movement is greater than the vertical movement
                // and exceeds the touch slop (to avoid accidental swipes)
                if (deltaX > deltaY && deltaX > ViewConfiguration.get(context).scaledTouchSlop) {
                    // Intercept the touch event
                    isIntercepting = true
                    isDragging = true
                    (viewPager2.getChildAt(0) as RecyclerView).onTouchEvent(ev)
                    // Returning true sends the rest of the gesture to onTouchEvent. The pager's
                    // first child, its RecyclerView, already received this MOVE.
                    return true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // isIntercepting starts true, so until the first gesture ends, touches reaching
                // onTouchEvent also go to the pager.
                isIntercepting = false
            }
        }

        // Otherwise, let the event be processed by regular children
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // While intercepting, every event goes to the pager's RecyclerView and is consumed.
        // ACTION_UP still triggers performClick when clickable, unless the gesture was a drag.
        if (viewPager2 != null && isIntercepting) {
            // Delegate the event to the viewPager2
            (viewPager2?.getChildAt(0) as RecyclerView).onTouchEvent(ev)
            when (ev?.action) {
                MotionEvent.ACTION_UP -> {
                    if (isClickable && !isDragging) {
                        performClick()
                    }
                }
            }
            return true
        }
        // Handle the event normally if not intercepting
        return super.onTouchEvent(ev)
    }

    /**
     * Overridden alongside onTouchEvent, which calls it on ACTION_UP.
     */
    override fun performClick(): Boolean {
        // Call the default implementation of performClick
        return super.performClick()
    }
}
