/*
 * Wraps the single boolean status reported for a device unbind.
 */
package com.zaltalor.cloud.api.bean

data class UnbindDeviceBean(
    val status: Boolean
)
