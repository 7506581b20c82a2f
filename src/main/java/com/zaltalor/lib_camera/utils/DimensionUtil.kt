package com.zaltalor.lib_camera.utils

import android.content.res.Resources

/**
 * 尺寸处理 Util
 */
class DimensionUtil {

    companion object {

        /**
         * dp 转为 像素
         *
         * @param dpValue dp 值
         * @return int px 值
         */
        fun dp2px(dpValue: Float): Int {
            val scale = Resources.getSystem().displayMetrics.density
            // Adding 0.5 rounds to the nearest pixel: 0.5dp at density 3.0 gives 1.5 + 0.5 = 2px.
            return (dpValue * scale + 0.5f).toInt()
        }
    }
}
