/*
 * Tests whether a color is near white and parses hex color strings. Both white checks require red,
 * green and blue each to be at least 255 minus threshold, so the default of 30 needs 225 or more
 * per channel. isColorResWhite first resolves a resource and reports false on any failure.
 * isColorWhite can also require near-full alpha.
 */
package com.zaltalor.baselib.utils

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * 资源兼容性工具类
 */
object ResourceCompatUtils {
    /**
     * 判断颜色资源是否接近纯白色（现代R8安全版本）
     * @param context 应用上下文
     * @param colorRes 颜色资源ID
     * @param threshold 容差阈值（默认30）
     */
    fun isColorResWhite(
        context: Context,
        @ColorRes colorRes: Int,
        threshold: Int = 30
    ): Boolean {
        return try {
            val colorInt = ContextCompat.getColor(context, colorRes)
            val r = Color.red(colorInt)
            val g = Color.green(colorInt)
            val b = Color.blue(colorInt)
            // For example, 0xFFF0F0F0 has 240 in each channel, which passes at threshold 30 but
            // fails at threshold 10, where 245 is needed.
            r >= 255 - threshold && g >= 255 - threshold && b >= 255 - threshold
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 直接判断颜色整型值是否接近白色
     * @param colorInt 颜色整型值（如 0xFFFFFFFF）
     * @param threshold 容差阈值（默认30）
     * @param ignoreAlpha 是否忽略透明度通道（默认true）
     */
    fun isColorWhite(
        colorInt: Int,
        threshold: Int = 30,
        ignoreAlpha: Boolean = true
    ): Boolean {
        // With ignoreAlpha false, alpha must also be within threshold of 255; 0x80FFFFFF, with
        // alpha 128, is rejected at the default 30.
        if (!ignoreAlpha && Color.alpha(colorInt) < 255 - threshold) return false

        val r = Color.red(colorInt)
        val g = Color.green(colorInt)
        val b = Color.blue(colorInt)

        return r >= 255 - threshold &&
                g >= 255 - threshold &&
                b >= 255 - threshold
    }

    /**
     * 安全的颜色字符串转整型（适配不同格式）
     * 支持格式：#RRGGBB, #AARRGGBB
     */
    fun hexToColorInt(hexColor: String): Int {
        return try {
            // "FFFFFF" becomes "#FFFFFF". Color names such as red also get the # prefix, so
            // parsing fails and white is returned.
            Color.parseColor(if (hexColor.startsWith("#")) hexColor else "#$hexColor")
        } catch (e: IllegalArgumentException) {
            Color.WHITE
        }
    }
}
