/*
 * Constants for settings web pages; THIRD_SHARE_LIST points at an HTML file bundled in the app's
 * assets.
 */
package com.zaltalor.mobileprint.modules.myHome.setting

object SettingApiConfig {
    //工信部备案信息
    const val IPC_BEIAN = "https://beian.miit.gov.cn/#/home"

    //第三方共享列表网址
    const val THIRD_SHARE_LIST = "file:///android_asset/Third_Share_List.html"
}
