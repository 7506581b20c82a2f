/*
 * Gives the application's display metrics, read from its resources, for size conversions.
 */
package com.example.model_common.ext

import android.app.Application
import android.util.DisplayMetrics

fun Application.displayMetrics(): DisplayMetrics {
    return resources.displayMetrics
}
