/*
 * Current and default function module lists, both nullable, with an optional update time.
 */
package com.zaltalor.entity

data class BatchReleaseEntity(

    val current: List<FunctionModuleEntity>?,

    val default: List<FunctionModuleEntity>?,

    var updateTime: String? = null
)
