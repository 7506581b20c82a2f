package utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text the server sends and the app writes in file names.
 */
object DateUtils {

    /** yyyy-MM-dd HH:mm:ss, the server's date-time form. */
    const val FORMATTER_ONE = "yyyy-MM-dd HH:mm:ss"

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" text; 0 when it is empty or not in that form.
     */
    @JvmStatic
    fun stringToTimeInMillis(time: String?): Long {
        if (time.isNullOrEmpty()) {
            return 0L
        }
        return try {
            SimpleDateFormat(FORMATTER_ONE, Locale.getDefault()).parse(time)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * Now as yyyyMMdd_HHmmss.
     */
    @JvmStatic
    fun getToDayDateString(): String =
        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
}
