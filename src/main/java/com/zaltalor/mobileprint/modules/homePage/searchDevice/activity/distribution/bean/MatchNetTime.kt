package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.bean

/*
*   用于显示Ble匹配网络的时间信息
*/


/**
 *
 * printLinkRouterUseTime           打印机连接路由器耗时
 * appSendRouterInfoToPrintUseTime  App通过Ble协议发送路由信息给打印机耗时
 * appGetPrintInfoUseTime           App经过路由获取打印机信息耗时
 * printMatchSumTime                打印机匹配网络总耗时
 */

data class MatchNetTime(
    var printLinkRouterUseTime: Long = 0,
    var appSendRouterInfoToPrintUseTime: Long = 0,
    var appGetPrintInfoUseTime: Long = 0,
    var printMatchSumTime: Long = 0,
)
