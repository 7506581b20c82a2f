/*
 * Buzzes once for 30 ms and silently does nothing when the vibrator service is missing or the
 * device has no vibrator.
 */
package com.zaltalor.mobileprint.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * A short buzz as feedback for a touch.
 */
object VibratorUtils {
    private const val VIBRATE_MILLIS = 30L

    @JvmStatic
    fun beginVibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) {
            return
        }
        // From API 26 a one-shot VibrationEffect at default strength is used, and older versions
        // take the plain duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(VIBRATE_MILLIS)
        }
    }
}
