package com.zaltalor.baselib.ext

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.gyf.immersionbar.ImmersionBar

/**
 * Content is drawn under a transparent status bar; the navigation bar is left as it is.
 */
fun Activity.ptExtFullScreenEscapeNavigation() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * Sinks [view] under a transparent status bar, with dark status bar text and dark navigation
 * icons as asked.
 */
fun Activity.ptExtSinkStatusBar(view: View, statusBarDarkFont: Boolean, navigationBarDarkIcon: Boolean) {
    view.fitsSystemWindows = false
    ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarDarkFont(statusBarDarkFont)
        .navigationBarDarkIcon(navigationBarDarkIcon)
        .init()
}

/**
 * Hands the status bar height to [action] on every insets pass of [view]. With
 * [navigationBarPadding] the view keeps a bottom padding of the navigation bar height, as the
 * base activity's own insets listener did, since this listener replaces it.
 */
fun Activity.ptExtStatusBarHeight(view: View, navigationBarPadding: Boolean, action: (statusBarHeight: Int) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (navigationBarPadding) {
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
        }
        action.invoke(bars.top)
        insets
    }
    ViewCompat.requestApplyInsets(view)
}
