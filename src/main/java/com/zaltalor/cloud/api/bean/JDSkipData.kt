/*
 * Holds a jump target; only isJumpJd and cusRequestSource can change afterwards.
 */
package com.zaltalor.cloud.api.bean

import androidx.annotation.Keep

@Keep
data class JDSkipData(
    val skipUrl: String?,
    val skipType:String?,
    val title: String?,
 var isJumpJd:Boolean?=false,
 var cusRequestSource:Int=0
) {
}
