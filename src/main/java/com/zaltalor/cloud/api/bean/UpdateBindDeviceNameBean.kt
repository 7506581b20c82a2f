/*
 * Carries a bound device's id and whether it is shared.
 */
package com.zaltalor.cloud.api.bean

data class UpdateBindDeviceNameBean(
    val id: String,
    val shared: Boolean,
)
