/*
 * Callback for a tap on a video number; the listener receives the type name and the client code.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService.view

interface OnChildClickListener {
    /**
     * 视频编号点击事件
     */
    fun onJumpToVideoNumber(typeName:String,clientCode:String)
}
