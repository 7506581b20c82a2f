/*
 * Throttles repeated clicks and builds time and identifier strings. Every click check reads and
 * then may overwrite the shared lastClickTime and lastButtonId. A click counts as a double click
 * only if it has the same id as the last accepted click and comes less than 400 ms after it. The
 * time helpers format the current moment in the default locale.
 */
package com.zaltalor.baselib.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

object CommonUtils {
    private val TAG: String = CommonUtils::class.java.simpleName

    /**
     *  上次点击时间
     */
    private var lastClickTime: Long = 0

    /**
     *  最短的两次点击响应事件
     */
    private const val MIN_CLICK_DELAY_TIME: Long = 400

    /**
     *  上次点击的按钮id
     */
    private var lastButtonId = -1

    /**
     * Uses id -1, which is also the starting lastButtonId, so checks made without an id share one
     * throttle.
     */
    val isFastDoubleClick: Boolean
        get() = isFastDoubleClick(-1, MIN_CLICK_DELAY_TIME)

    fun isFastDoubleClick(buttonId: Int): Boolean {
        return isFastDoubleClick(buttonId, MIN_CLICK_DELAY_TIME)
    }

    private fun isFastDoubleClick(buttonId: Int, diff: Long): Boolean {
        val curClickTime = System.currentTimeMillis()
        val preClickTime = lastClickTime
        val duration = curClickTime - preClickTime
        // preClickTime > 0 lets the very first check through. For example, if id 5 is accepted at
        // 1000 ms and id 5 clicks again at 1300 ms, 300 < 400 returns true without updating, so a
        // third click at 1450 ms is still measured from 1000.
        if (lastButtonId == buttonId && preClickTime > 0 && duration < diff) {
            PtLogUtils.v(TAG, "isFastDoubleClick trigger")
            return true
        }
        // Only accepted clicks move the reference point. A click on a different id is always
        // accepted and becomes the new reference.
        lastClickTime = curClickTime
        lastButtonId = buttonId
        return false
    }


    fun getFormatCurrentTimeMillis(): String {
        val currentTimeMillis = System.currentTimeMillis()
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        return sdf.format(currentTimeMillis)
    }

    fun getFormatCurrentTimeMillis2(): String {
        val currentTimeMillis = System.currentTimeMillis()
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        return sdf.format(currentTimeMillis)
    }

    /**
     *  generate a random UUID without "-" (32 characters)
     */
    fun getRandomUUID(): String = UUID.randomUUID().toString().replace("-", "")

}
