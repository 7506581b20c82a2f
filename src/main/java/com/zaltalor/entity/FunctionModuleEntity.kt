package com.zaltalor.entity

/**
 * One function module the server lets the app show, found by its name.
 */
data class FunctionModuleEntity(
    val name: String?
)
