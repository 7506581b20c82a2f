/*
 * Holds one message row for a multi-type list adapter, whose view type is the message's mode. Most
 * fields default to empty or zero, but parameter must be passed and may be null.
 */
package com.zaltalor.cloud.api.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.JsonParser

data class Message(

    val messageId: String = "",

    val icon: String = "",

    val title: String = "",

    val content: String = "",

    val businessId: String = "",

    val type: String = "",

    val typeName: String = "",

    val path: String = "",

    val parameter: String?,

    val updateTime: String = "",

    val msgNum: Int = 0,

    val mode: Int = 0,

    val userId: String = ""
) : MultiItemEntity {
    companion object {
        const val SYSTEM_MESSAGE = "system"

        const val GENERAL = 0

        const val SYSTEM = 1
    }

    /**
     * The adapter reads mode directly as the view type; the default of 0 matches GENERAL.
     */
    override fun getItemType(): Int = mode

    // Returns a MessageParameter for a JSON object, an empty list for other JSON, or "" when parsing fails.
    fun coverMessageParameter(parameterJson: String): Any {
        return try {
            // Malformed JSON throws here and lands in the catch.
            val jsonElement = JsonParser.parseString(parameterJson)
            if (jsonElement.isJsonObject) {
                MessageParameter().apply {
                    // A missing or JSON-null expandText makes this throw, so the call returns ""
                    // instead.
                    expandText = jsonElement.asJsonObject["expandText"].asString
                }
            } else {
                arrayListOf<String>()
            }
        } catch (e: Exception) {
            ""
        }
    }
}
