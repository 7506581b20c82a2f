/*
 * Immutable record of one bound device, holding identity and status fields, prompt entries,
 * supported print options as string lists, and a BaseInfo.
 */
package com.zaltalor.cloud.api.bean

/**
 * As a data class, its equality, hashCode and copy cover every listed field, including all the
 * option lists.
 */
data class BindDeviceDetailsBean(
    val authType: Int,
    val id: String,
    val imageUrl: String,
    val online: Boolean,  //在线状态
    val orderNum: String,
    val pid: Int,
    val printPage: Int,
    val productName: String,
    val shared: Boolean,
    val sn: String,
    val nickname: String,
    val prompts: List<DetailsPrompt>,
    val colorModes: List<String>,
    val duplex: List<String>,
    val printCollate: List<String>, //拆分或合集
    val paperSizes: List<String>, //纸张尺寸
    val paperTypes: List<String>, //纸张类型
    val paperSources: List<String>, //纸张来源
    val baseInfo: BaseInfo,
)
