/*
 * Formats current or given times as strings, using SimpleDateFormat for Date values and java.time
 * for epoch-millisecond timestamps in the device's default zone.
 */
package utils

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

object TimeUtils {
    const val PATTERN_ONE = "yyyy/MM/dd HH:mm"

    /**
     * 获取时间，格式为 yyyyMMddHHmmss
     */
    @JvmStatic
    val timeString: String
        get() {
            // Builds a new formatter on each read, using the default locale and time zone.
            val sdf = SimpleDateFormat("yyyyMMddHHmmss")
            return sdf.format(Date())
        }

    /**
     * 获取格式化后的时间
     */
    @JvmStatic
    fun getTimeString(date: Date): String {
        // Uses the default locale's medium date-time style.
        return SimpleDateFormat.getDateTimeInstance().format(date)
    }

    @JvmStatic
    fun timeStampToDateTime(pattern: String, timestamp: Long): String {
        // An invalid pattern throws an IllegalArgumentException from ofPattern. PATTERN_ONE is one
        // valid input.
        val formatter = DateTimeFormatter.ofPattern(pattern)
        val localDateTime =
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(timestamp),
                ZoneId.systemDefault()
            )
        return localDateTime.format(formatter)
    }
}
