/*
 * Converts dp and sp sizes to pixels using the application's display density and its font-scaled
 * density.
 */
package com.example.model_common.ext

import utils.CommonApp

fun Int.dp2PxF(): Float {
    return this * CommonApp.app.displayMetrics().density
}
fun Int.dp2Px(): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 is 26.25,
    // giving 26.
    return (this * CommonApp.app.displayMetrics().density + 0.5f).toInt()
}

fun Float.dp2PxF(): Float {
    return this * CommonApp.app.displayMetrics().density
}

fun Float.dp2Px(): Int {
    return (this * CommonApp.app.displayMetrics().density + 0.5f).toInt()
}

fun Int.sp2PxF(): Float {
    return this * CommonApp.app.displayMetrics().scaledDensity
}

fun Int.sp2Px(): Int {
    return (this * CommonApp.app.displayMetrics().scaledDensity + 0.5f).toInt()
}

fun Float.sp2PxF(): Float {
    return this * CommonApp.app.displayMetrics().scaledDensity
}

fun Float.sp2Px(): Int {
    return (this * CommonApp.app.displayMetrics().scaledDensity + 0.5f).toInt()
}
