package com.zaltalor.cloud.api.bean

import androidx.annotation.Keep

@Keep
data class FunctionGray(
    val funcCode:String,//功能code
    val funcName:String,//功能名称
    val funcIcon:String,//功能图标
    val routePath:String,//路由路径
    val bindDeviceFlag:String,//是否需要绑定设备
    val deviceOnlineFlag:String,//是否需要设备在线
    val printSource:String,//打印来源
    val showFlag:String,
    val newFlag:String,//是否是新功能
    val remark:String//功能备注

){

}
