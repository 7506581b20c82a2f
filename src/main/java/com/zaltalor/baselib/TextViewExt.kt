/*
 * Extension helpers that switch a TextView between bold and normal style and replace only its end
 * compound drawable, sized to explicit or intrinsic bounds.
 */
package com.zaltalor.baselib

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun TextView.setBold() {
    setTypeface(null, Typeface.BOLD)
}

fun TextView.setNormal() {
    setTypeface(null, Typeface.NORMAL)
}

/**
 * 通过id或者Drawable设置end方向的drawable
 */
fun TextView.setDrawableEnd(
    @DrawableRes drawableRes: Int? = null,
    drawable: Drawable? = null,
    width: Int? = null,
    height: Int? = null
) {
    // A passed Drawable wins over drawableRes; if both are null, the end drawable is cleared.
    val drawableEnd = drawable ?: drawableRes?.let {
        ContextCompat.getDrawable(context, it)
    }
    // Explicit bounds need both sizes; width 24 with null height falls back to intrinsic size.
    if (width != null && height != null) {
        drawableEnd?.setBounds(0, 0, width, height)
    } else {
        drawableEnd?.run { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    }
    // Reuses the current start, top and bottom drawables, with their bounds, so that only the end
    // one is replaced.
    setCompoundDrawablesRelative(
        compoundDrawablesRelative[0],
        compoundDrawablesRelative[1],
        drawableEnd,
        compoundDrawablesRelative[3]
    )
}
