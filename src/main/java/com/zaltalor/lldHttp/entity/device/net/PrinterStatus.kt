package com.zaltalor.lldHttp.entity.device.net

/**
 * 实时打印机状态信息
 * 具体定义某些状态描述
 * @property id 打印机状态码
 * @property name 状态名称
 * @property description 状态描述
 * 其他字段为各机型系列对应的内容
 */
data class PrinterStatus(
    val id: String,
    val name: String,
    val description: String,
    val eModelSeries2013c: String,
    val eModelSeries2122: String,
    val eModelSeries5103: String,
    val eModelSeries2133: String,
    val eModelSeries5103a: String,
    val eModelSeries3320: String,
    val eModelSeries4020: String,
    val eModelSeries2142: String,
    val eModelSeries1820: String,
    val eModelSeries2023: String
)
