package com.zaltalor.mobileprint.hybrid.viewmodel

/**
 *
 * @description: 协议兼容接口数据获取
 */
open class HybridWebCompatViewModel : HybridWebBaseViewModel() {

}
