/*
 * Formats the current time as yyyyMMdd_HHmmss under a US locale, for prefixing file names.
 */
package com.zaltalor.baselib.utils

import android.icu.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PtDateUtils {

    /**
     * 标准时间戳文件名生成
     * @return 格式：yyyyMMdd_HHmmss
     */
    fun getTimestampedFilePrefix(): String {
        return SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    }
}
