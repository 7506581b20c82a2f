/*
 * Pairs an integer pid with a string sn as a plain data class.
 */
package com.zaltalor.cloud.api.bean

data class DeviceDTOSet (
    val pid:Int,
    val sn:String
)
