/*
 * Enumerates fault subtypes with Chinese labels; toString returns the label, and typeNone marks
 * the absence of a subtype.
 */
package com.zaltalor.lldHttp.entity.device.net

enum class SubErrorType(val description: String) {
    typeNone("空"),
    colorC("青色"),
    colorY("黄色"),
    colorM("品红色"),
    colorK("黑色"),
    paperSize("纸张大小"),
    paperType("纸张类型"),
    audioType("语音模块");

    override fun toString(): String {
        return description
    }
}
