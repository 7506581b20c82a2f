/*
 * True only when CommonFunction.deviceCapCapability reports both the 4,3 and 4,4 checks on
 * deviceCap as set.
 */
package com.example.model_common.ext

import bean.PrintBonjour
import ixteMex.common.CommonFunction

/**
 * 设备的云打印开关是否关闭
 */
fun PrintBonjour.isCloudSwitchClose():Boolean{
    //设备的云打印能力
    val c4b3 = CommonFunction.deviceCapCapability(this.deviceCap, 4, 3)
    //设备云打印开关状态
    val c4b4 = CommonFunction.deviceCapCapability(this.deviceCap, 4, 4)
    return c4b3 && c4b4
}
