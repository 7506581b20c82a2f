package com.zaltalor.mobileprint.modules.myHome.message.entity

/**
 * 描述：初始化数据
 */
data class InitData(
    val sceneName: String
)
