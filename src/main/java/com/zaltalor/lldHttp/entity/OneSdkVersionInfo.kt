/*
 * Pairs an optional Meta with required Modules, so callers must handle a null meta.
 */
package com.zaltalor.lldHttp.entity

data class OneSdkVersionInfo(
    val meta: Meta?,
    val modules: Modules
)
