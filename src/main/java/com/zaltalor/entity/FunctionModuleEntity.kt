package com.zaltalor.entity

/**
 * 分批发布的功能模块，按 [name] 匹配模块名
 */
data class FunctionModuleEntity(
    val name: String?
)
