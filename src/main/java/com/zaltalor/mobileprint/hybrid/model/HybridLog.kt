/*
 * Holds one log record from the page, with level constants for the level field.
 */
package com.zaltalor.mobileprint.hybrid.model

data class HybridLog(
    val level: String? = "",
    val tag: String? = "",
    val line: String? = "",
    val msg: String,
) {
    companion object {
        const val INFO = "INFO"
        const val ERROR = "ERROR"
        const val DEBUG = "DEBUG"
    }
}
