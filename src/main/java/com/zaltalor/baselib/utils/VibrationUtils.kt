/*
 * Plays a short click vibration on the device vibrator. getInstances hands out one stored
 * instance, whose vibrator is looked up lazily on first use. triggerHapticFeedback uses a
 * predefined click effect on Android S and above, and a brief one-shot pulse below that.
 */
package com.zaltalor.baselib.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

class VibrationUtils (context: Context) {

    /**
     * Resolved once, on first access. It is null when the system service is unavailable.
     */
    private val vibrator: Vibrator? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?
            vibratorManager?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
    }

    companion object {
        @Volatile
        private var instances: VibrationUtils? = null
        /**
         * Once an instance is stored, later calls return it and ignore their context.
         */
        fun getInstances(context: Context): VibrationUtils {
            return instances ?: synchronized(this) {
                VibrationUtils(context).also {
                    instances = it
                }
            }
        }
    }

    fun triggerHapticFeedback() {
        // Any exception thrown while vibrating is swallowed, so callers never see a failure.
        try {
            if (vibrator != null &&  vibrator!!.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val vibrationEffect =
                        VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
                    vibrator?.vibrate(vibrationEffect)
                } else {
                    // A 10 ms pulse at amplitude 255, the highest allowed value.
                    val vibrationEffect = VibrationEffect.createOneShot(10, 255)
                    vibrator?.vibrate(vibrationEffect)
                }
            }
        } catch (e: Exception) { }
    }
}
