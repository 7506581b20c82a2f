/*
 * Extension helpers on View for visibility, throttled clicks, margin edits and ConstraintLayout
 * re-anchoring. Each click helper sets a listener that runs its block only when
 * CommonUtils.isFastDoubleClick returns false for an id key. Each margin setter edits the existing
 * MarginLayoutParams and assigns them back.
 */
package com.zaltalor.baselib

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zaltalor.baselib.utils.CommonUtils

/**
 * false maps to GONE, which frees the view's space; invisible(Boolean) below keeps that space
 * instead.
 */
fun View.visible(visible: Boolean) {
    if (visible) {
        visible()
    } else {
        gone()
    }
}

fun View.invisible(visible: Boolean) {
    if (visible) {
        visible()
    } else {
        invisible()
    }
}

fun View.clickThrottleFirst(block: () -> Unit) {
    setOnClickListener {
        // The key is the view's id, so views sharing an id, including those with NO_ID, pass the
        // same key.
        if (!CommonUtils.isFastDoubleClick(id)) {
            block()
        }
    }
}

fun View.setMarginBottom(marginBottom: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.bottomMargin = marginBottom
        // Reassigning the params through setLayoutParams requests a new layout; mutating the
        // object alone would not.
        this.layoutParams = layoutParams
    } else {
        // Params without margins, such as a plain ViewGroup.LayoutParams, are rejected with an
        // exception instead of being ignored.
        throw IllegalArgumentException("Unsupported LayoutParams type: ${layoutParams.javaClass.simpleName}")
    }
}

fun View.setMarginTop(marginTop: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.topMargin = marginTop
        this.layoutParams = layoutParams
    } else {
        throw IllegalArgumentException("Unsupported LayoutParams type: ${layoutParams.javaClass.simpleName}")
    }
}

fun View.setMarginStart(marginStart: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        // marginStart is relative, so it resolves to left or right according to the layout
        // direction.
        layoutParams.marginStart = marginStart
        this.layoutParams = layoutParams
    } else {
        throw IllegalArgumentException("Unsupported LayoutParams type: ${layoutParams.javaClass.simpleName}")
    }
}

fun View.setMarginEnd(marginEnd: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.marginEnd = marginEnd
        this.layoutParams = layoutParams
    } else {
        throw IllegalArgumentException("Unsupported LayoutParams type: ${layoutParams.javaClass.simpleName}")
    }
}

fun View.setHorizontalMargin(horizontalMargin: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.marginStart = horizontalMargin
        layoutParams.marginEnd = horizontalMargin
        this.layoutParams = layoutParams
    } else {
        throw IllegalArgumentException("Unsupported LayoutParams type: ${layoutParams.javaClass.simpleName}")
    }
}

fun View.clickViewThrottleFirst(block: (view: View) -> Unit) {
    setOnClickListener {
        if (!CommonUtils.isFastDoubleClick(id)) {
            block(this)
        }
    }
}

/**
 * id defaults to this view's id; passing another lets several views share one throttle key. A call
 * with only a lambda resolves to the overload above, since Kotlin prefers the candidate that needs
 * no default arguments.
 */
fun View.clickViewThrottleFirst(id: Int = this.id, block: (view: View) -> Unit) {
    setOnClickListener {
        if (!CommonUtils.isFastDoubleClick(id)) {
            block(this)
        }
    }
}

/**
 * 将当前 View 的底部约束到目标 View 的顶部
 */
fun View.constraintBottomToTopOf(targetView: View, margin: Int = 0) {
    (parent as? ConstraintLayout)?.let { layout ->
        ConstraintSet().apply {
            // Starting from a clone keeps the layout's other constraints in the set that applyTo
            // writes back.
            clone(layout)  // 克隆当前的约束集合
            connect(
                this@constraintBottomToTopOf.id,  // 当前 View 的 ID
                ConstraintSet.BOTTOM,  // 将当前 View 的底部
                targetView.id,  // 连接到目标 View 的 ID
                ConstraintSet.TOP,  // 目标 View 的顶部
                margin  // 设置底部间距
            )
            applyTo(layout)  // 应用到 ConstraintLayout 当中
        }
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
