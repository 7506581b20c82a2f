/*
 * Data class holding one device share record; equals, hashCode and copy cover all thirteen
 * properties.
 */
package com.zaltalor.cloud.api.bean

import android.graphics.Bitmap

/**
 * Only bitmap and userNick are var, and bitmap cannot be null, so a Bitmap must exist at
 * construction.
 */
data class ShareDeviceBean(
    val expireTime: String,
    val pid: Int,
    val productImageUrl: String,
    val productName: String,
    val qrUrl: String,
    val shareTicket: String,
    val shareType: String,
    val sn: String,
    val userId: String,
    val appId: String,
    val path: String,
    var bitmap: Bitmap,
    var userNick: String,
)
