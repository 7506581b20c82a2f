/*
 * Groups a mutable, replaceable list of function models under a type, sort order and title.
 */
package com.zaltalor.cloud.api.bean

import androidx.annotation.Keep

@Keep
data class FunctionWrapperBean(
    val type: String,
    val sort: Int,
    val title: String? = "",
    val name:String="",
    var functionModels:MutableList<FunctionModel> = mutableListOf(),
)
