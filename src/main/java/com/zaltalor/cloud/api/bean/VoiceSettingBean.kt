package com.zaltalor.cloud.api.bean

/**
 * A printer's voice setting as the cloud keeps it.
 */
data class VoiceSettingBean(
    var settingValue: String? = null
)
