package com.zaltalor.lldHttp.httpStream

/**
 * One event pushed by the local print service on a status stream: its JSON text.
 */
data class HttpStreamEntity(val data: String)
