package utils

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text the server sends and the app writes in file names.
 */
object DateUtils {

    /** yyyyMMdd_HHmmss, the date at the head of the app's log file names. */
    const val FORMATTER_ONE = "yyyyMMdd_HHmmss"

    /** The date at the head of the LLD HttpServer's log file names. */
    const val FORMATTER_TWO = "EEE MMM dd HH:mm:ss zzzz yyyy"

    /**
     * Whether the whole of [date] is a date in [pattern] (English names, nothing lenient).
     */
    @JvmStatic
    fun isDateValid(date: String, pattern: String): Boolean {
        val format = SimpleDateFormat(pattern, Locale.ENGLISH)
        format.isLenient = false
        val position = ParsePosition(0)
        return format.parse(date, position) != null && position.index == date.length
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" text; 0 when it is empty or not in that form.
     */
    @JvmStatic
    fun stringToTimeInMillis(time: String?): Long {
        if (time.isNullOrEmpty()) {
            return 0L
        }
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * Now as yyyyMMdd_HHmmss.
     */
    @JvmStatic
    fun getToDayDateString(): String =
        SimpleDateFormat(FORMATTER_ONE, Locale.getDefault()).format(Date())
}
