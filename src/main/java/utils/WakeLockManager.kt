/*
 * Keeps the screen on through a window flag and holds a partial wake lock, both started by acquire
 * and ended by release on the same Window. The lock is created once per instance. Both methods
 * check isHeld, so repeated calls do nothing.
 */
package utils

import android.content.Context
import android.os.PowerManager
import android.view.Window
import android.view.WindowManager
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import lanviRex.getTAG

/**
 *  描  述  WakeLock管理类,用于管理屏幕保持常亮
 */
class WakeLockManager(context: Context, tag: String) {
    private val wakeLock: PowerManager.WakeLock

    init {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // A partial wake lock keeps only the CPU running; the screen itself stays on because of
        // the window flag that acquire adds.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
    }

    /**
     * 获取WakeLock并设置屏幕保持常亮时间
     * @param window 窗口对象
     * @param time 屏幕保持常亮时间, 单位为毫秒, 默认 24 小时
     */
    fun acquire(window: Window, time: Long = 24 * 1000L * 60 * 60) {
        // Failures are logged and not rethrown; the default time works out to 86,400,000 ms.
        try {
            if (!wakeLock.isHeld) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                wakeLock.acquire(time)
            }
        } catch (e: Exception) {
            PtLogUtils.i(this.getTAG(), "wake lock manager acquire: exception = ${e.toJson()}")
        }
    }

    /**
     * 释放WakeLock
     * @param window 窗口对象
     */
    fun release(window: Window) {
        try {
            if (wakeLock.isHeld) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                wakeLock.release()
            }
        } catch (e: Exception) {
            PtLogUtils.i(this.getTAG(), "wake lock manager release: exception = ${e.toJson()}")
        }
    }

}
