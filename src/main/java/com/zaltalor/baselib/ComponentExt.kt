/*
 * Activity and RecyclerView extensions. Two of them read system bar sizes from the insets
 * delivered to the decor view, and requestApplyInsets asks for those insets to be dispatched,
 * which the callbacks need before they fire. The last one checks how far down the screen the final
 * list item reaches.
 */
package com.zaltalor.baselib

import android.app.Activity
import android.content.res.Resources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.recyclerview.widget.RecyclerView

/**
 * 1.在当前Activity中扩展
 * 2.使用前确认当前Activity已经调用了requestApplyInsets
 */
fun Activity.hiExtSystemBarHeight(action: (statusBarHeight: Int, navigationBarHeight: Int) -> Unit) {
    // The decor view keeps a single insets listener. If this and hiExtNavigationBarHeight are both
    // called on one Activity, only the later callback stays active.
    window.decorView.let { view ->
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            if (view.isAttachedToWindow) {
                val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                val navigationBarHeight =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                action.invoke(statusBarHeight, navigationBarHeight)
            } else {
                // If the view is not attached yet, the action waits until it is attached and still
                // uses the insets captured here.
                view.doOnAttach {
                    val statusBarHeight =
                        insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    val navigationBarHeight =
                        insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    action.invoke(statusBarHeight, navigationBarHeight)
                }
            }
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
    }
}

/**
 * 1.在当前Activity中扩展
 * 2.使用前确认当前Activity已经调用了requestApplyInsets
 */
fun Activity.hiExtNavigationBarHeight(action: (height: Int) -> Unit) {
    window.decorView.let { view ->
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            if (view.isAttachedToWindow) {
                val navigationBarHeight =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                action.invoke(navigationBarHeight)
            } else {
                view.doOnAttach {
                    val navigationBarHeight =
                        insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    action.invoke(navigationBarHeight)
                }
            }
            insets
        }
    }
}

fun Activity.requestApplyInsets() {
    val view = window.decorView
    ViewCompat.requestApplyInsets(view)
}

/**
 * 判断最后一项是否超过屏幕半高
 */
fun RecyclerView.isLastItemOverHalfScreenHeight(): Boolean {
    // Uses the whole display height in pixels, not the list's own height. For a 2000 px display
    // the threshold is 1000, so a last item whose bottom is at 1200 in list coordinates counts.
    val halfScreenHeight = Resources.getSystem().displayMetrics.heightPixels / 2
    val lm = layoutManager ?: return false

    if (lm.itemCount > 0) {
        // findViewByPosition returns null when the last item is not laid out, for example when it
        // is scrolled off screen, and the result is then false.
        val lastItemView = lm.findViewByPosition(lm.itemCount - 1)
        if (lastItemView != null && lastItemView.bottom > halfScreenHeight) {
            return true
        }
    }
    return false
}
