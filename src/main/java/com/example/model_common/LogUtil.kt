/*
 * Forwards verbose messages to PtLogUtils, printing null as the text "null".
 */
package com.example.model_common

import com.zaltalor.baselib.utils.PtLogUtils

/**
 * 调试日志，以默认 TAG 输出到 [PtLogUtils]
 */
object LogUtil {

    @JvmStatic
    fun v(message: String?) {
        PtLogUtils.v(message.toString())
    }
}
