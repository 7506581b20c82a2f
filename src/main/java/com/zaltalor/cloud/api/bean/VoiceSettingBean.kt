package com.zaltalor.cloud.api.bean

/**
 * A printer's voice setting as the cloud keeps it: a setting key and its "1"/"0" value.
 */
data class VoiceSettingBean(
    var key: String? = null,
    var value: String? = null
) {
    fun isOn(): Boolean {
        return value == "1"
    }

    companion object {
        fun settingValue(enable: Boolean): String {
            return if (enable) "1" else "0"
        }
    }
}
