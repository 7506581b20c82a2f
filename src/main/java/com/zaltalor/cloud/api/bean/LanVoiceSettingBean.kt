/*
 * Stores one voice setting and converts its text on/off flag to and from Boolean.
 */
package com.zaltalor.cloud.api.bean

import androidx.annotation.Keep

@Keep
data class LanVoiceSettingBean(

    val type: String,//类型
    val enable: String//0关闭，1打开
) {
    /**
     * Any value except exactly "1" counts as off.
     */
    fun isOn(): Boolean {
        return enable == "1"
    }

    companion object {
        fun settingValue(enable: Boolean): String {
            return if (enable) "1" else "0"
        }
    }
}
