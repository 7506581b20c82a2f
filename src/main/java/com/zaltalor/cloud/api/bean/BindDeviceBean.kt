/*
 * Immutable record pairing a string id and sn with an integer pid.
 */
package com.zaltalor.cloud.api.bean

data class BindDeviceBean(
    val id: String,
    val pid: Int,
    val sn: String
)
