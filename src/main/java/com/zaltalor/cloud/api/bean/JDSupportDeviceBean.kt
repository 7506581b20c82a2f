package com.zaltalor.cloud.api.bean

/**
 * A device's standing with the partner shop: whether the user is its admin, and its user.
 */
data class JDSupportDeviceBean(
    var admin: Boolean = false,
    var deviceUser: DeviceUser? = null
) {
    data class DeviceUser(
        var userId: Long = 0
    )
}
