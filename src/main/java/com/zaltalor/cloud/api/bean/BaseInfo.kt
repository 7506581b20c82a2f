/*
 * Holds one flat, immutable record of twenty-two integer and string values.
 */
package com.zaltalor.cloud.api.bean

/**
 * No field has a default, so callers must pass all twenty-two values.
 */
data class BaseInfo(
    val A5: Int,
    val AL: Int,
    val B5E: Int,
    val B6E: Int,
    val BN: String,
    val CAC: Int,
    val CL: Int,
    val DR: Int,
    val FV: String,
    val HN: String,
    val IP: String,
    val JC: Int,
    val LF: Int,
    val OT: Int,
    val PD: String,
    val PM: String,
    val SN: String,
    val TR: Int,
    val KR: Int,
    val CR: Int,
    val YR: Int,
    val MR: Int
)
