/*
 * Holds an immutable record with every BaseInfo field plus IP_ETH, IP_WI_FI, KT, CT, YT and MT.
 */
package com.zaltalor.cloud.api.bean

import java.io.Serializable

/**
 * DR and TR through MT default to 0 when omitted; all fields are Int or String, so Java
 * serialization can write instances.
 */
data class BaseInfo1(
    val A5: Int,
    val AL: Int,
    val B5E: Int,
    val B6E: Int,
    val BN: String,
    val CAC: Int,
    val CL: Int,
    val DR: Int=0,
    val FV: String,
    val HN: String,
    val IP: String,
    val IP_ETH: String,
    val IP_WI_FI: String,
    val JC: Int,
    val LF: Int,
    val OT: Int,
    val PD: String,
    val PM: String,
    val SN: String,
    val TR: Int=0,
    val KR: Int=0,
    val CR: Int=0,
    val YR: Int=0,
    val MR: Int=0,
    val KT: Int=0,
    val CT: Int=0,
    val YT: Int=0,
    val MT: Int=0
): Serializable
