/*
 * Mutable holder for date, mode and version strings.
 */
package com.zaltalor.lldHttp.entity

data class LLDVersionInfo(
    var date: String,
    var mode: String,
    var version: String
) {
    /**
     * Prints with the label VersionInfo, not LLDVersionInfo.
     */
    override fun toString(): String {
        return "VersionInfo(date='$date', mode='$mode', version='$version')"
    }
}
