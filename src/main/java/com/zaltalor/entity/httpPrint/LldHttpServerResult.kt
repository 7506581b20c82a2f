/*
 * Holds a result text, its description and a port number, all mutable.
 */
package com.zaltalor.entity.httpPrint

data class LldHttpServerResult(
    var result: String,
    var description: String,
    var port: Int
)
