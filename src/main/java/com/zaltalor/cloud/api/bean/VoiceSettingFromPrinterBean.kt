/*
 * Holds a printer's voice-prompt settings as Gson maps them from JSON. Each setting is a string
 * flag, and isOn turns one into a boolean.
 */
package com.zaltalor.cloud.api.bean

import com.google.gson.annotations.SerializedName

data class VoiceSettingFromPrinterBean(
    @SerializedName("all_prompt")
    val all: String,
    @SerializedName("mic_input")
    val voiceDialog: String,
    @SerializedName("output")
    val voiceOver: String,
    @SerializedName("poweron_prompt")
    val voiceSetting1: String,
    @SerializedName("wifi_config_prompt")
    val voiceSetting2: String,
    @SerializedName("error_state_prompt")
    val voiceSetting3: String,
    @SerializedName("id_copy_prompt")
    val voiceSetting4: String = "",
    @SerializedName("copy_prompt")
    val voiceSetting5: String = "",
    @SerializedName("manual_dup_prompt")
    val voiceSetting6: String = ""
) {
    /**
     * Only the exact string "1" counts as on, so "true" or " 1" reads as off.
     */
    fun isOn(value: String) = value == "1"
}
