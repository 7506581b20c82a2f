/*
 * Immutable holder for one function entry, with defaults on every field so an instance can be
 * built without arguments.
 */
package com.zaltalor.cloud.api.bean

import androidx.annotation.Keep

@Keep
data class FunctionModel(
    val label:String="",
    val image:String="",
    val routerPath:String="",
    val functionCode:String="",
    val agreementCode:String="",
    val needAgreement:Boolean=false,
    val needLogin:Boolean=false,
    val needDevice:Boolean=false,
    val showNewIcon:Boolean=false,
    val newIcon: String = ""//角标
){

}
