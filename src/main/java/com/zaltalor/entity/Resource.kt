package com.zaltalor.entity

/**
 * One right a member gets.
 */
data class Resource(
    var name: String? = null,
    var icon: String? = null
)
