/*
 * Holds an agreement title plus text and URL pairs for each target.
 */
package com.zaltalor.cloud.api.bean

data class ToolboxAgreement(
    val title:	String,
    val contentForMini:	String,
    val contentForApp:	String,
    val urlContent:	String,
    val urlForMini:	String,
    val urlForApp:	String,
)
