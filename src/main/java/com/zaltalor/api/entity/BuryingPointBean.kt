package com.zaltalor.api.entity

/**
 *@package:com.zaltalor.api.entity
 *@describe：埋点数据存储容器
 */
data class BuryingPointBean(
        val actionType:String,
        val reportTime:Long=0,
        val source:String?,
        val subSource:String?,
        val extra: Extra?)
