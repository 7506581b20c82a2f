/*
 * Holds a remote print job's id, numeric status code and resource level.
 */
package com.zaltalor.entity.printJob

data class RemotePrintResponse(
    val id: Long,
    val status: Int,
    val resourceLevel: Int
)
