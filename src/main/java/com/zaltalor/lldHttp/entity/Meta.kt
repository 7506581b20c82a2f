/*
 * Immutable record of build metadata in which only git_status_clean is a Boolean and every other
 * field, timestamps included, is a non-null String.
 */
package com.zaltalor.lldHttp.entity

data class Meta(
    val architecture: String,
    val build_time: String,
    val git_branch: String,
    val git_commit_hash: String,
    val git_commit_time: String,
    val git_status_clean: Boolean,
    val macro: String,
    val mode: String,
    val name: String,
    val system: String,
    val system_version_min: String,
    val version: String
)
