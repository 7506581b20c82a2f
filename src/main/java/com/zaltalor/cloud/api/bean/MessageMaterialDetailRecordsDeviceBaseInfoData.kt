/*
 * Holds five nullable integer values, nested as a device's base info.
 */
package com.zaltalor.cloud.api.bean

data class MessageMaterialDetailRecordsDeviceBaseInfoData(
    val KR: Int?,
    val CR: Int?,
    val YR: Int?,
    val TR: Int?,
    val DR: Int?
)
