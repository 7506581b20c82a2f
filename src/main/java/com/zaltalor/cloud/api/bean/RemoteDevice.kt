package com.zaltalor.cloud.api.bean

import java.io.Serializable

/**
 * online and prompts are var, and a data class builds equals and hashCode from every constructor
 * property, so mutating them changes both; avoid doing so while the instance sits in a hash set or
 * map key.
 */
data class RemoteDevice(
    val authType:Int,//	设备权限类型（0：普通，1：主手机）
    val id :String,
    val imageUrl:String,//设备产品图片
    val modelType:String,
    val nickName:String,
    var online:Boolean,
    val orderNum:String,//	工单号
    val pid:Int,//productId
    val printPage:Int,
    val productName:String,//产品名称
    val productNameNew:String,//新产品名称
    val shared:Boolean,
    val sn:String,
    val printCollate:List<String>,
    var prompts:MutableList<Prompts>?,

    /**
     * Available paper types
     */
    val paperTypes:List<String>,
    val paperSources:MutableList<String>,
    val paperSizes:MutableList<String>,
    val duplex: MutableList<String>,
    val colorModes:MutableList<String>,
    val baseInfo:BaseInfo1,
    val deviceModelType:String?,
):Serializable{

    /**
     * Only authType 1 counts as manager; 0 and any unrecognised value give false.
     */
    fun isManager() = authType == 1

    /**
     * @return whether modelType is one of the A3 printer models
     */
    fun isA3Printer() = listOf<String>("7125", "2621").contains(modelType)


}
