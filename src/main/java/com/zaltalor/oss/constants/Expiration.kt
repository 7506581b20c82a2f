/*
 * Maps expiration keys to day counts as strings. Any key other than the three constants gives
 * null; for example, "expiration_7" gives "7".
 */
package com.zaltalor.oss.constants

object Expiration {
    const val DAY1     = "expiration_1"
    const val DAY7     = "expiration_7"
    const val DAY180   = "expiration_180"

    fun getExpirationValue(key: String): String? {
        return when (key) {
            DAY1 -> "1"
            DAY7 -> "7"
            DAY180 -> "180"
            else -> null
        }
    }
}
