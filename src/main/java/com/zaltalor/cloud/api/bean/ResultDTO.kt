/*
 * Bundles a string id, an integer product id and sn as immutable values.
 */
package com.zaltalor.cloud.api.bean

data class ResultDTO(
    val id:String,
    val pid:Int,//productId,
    val sn:String
)
