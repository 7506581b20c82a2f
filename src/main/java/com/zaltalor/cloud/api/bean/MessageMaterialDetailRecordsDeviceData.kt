/*
 * Describes the device behind a material detail record; every field is nullable.
 */
package com.zaltalor.cloud.api.bean

data class MessageMaterialDetailRecordsDeviceData(
    val pid: String?,
    val sn: String?,
    val name: String?,
    val imageUrl: String?,
    val baseInfo: MessageMaterialDetailRecordsDeviceBaseInfoData?
)
