package com.zaltalor.mobileprint.modules.homePage.phoneScan.constant

/**
 * <pre>
 *     Desc: PhoneScan 模块全局常量
 * </pre>
 */
object PhoneScanConstants {

    /** 相册/选取图片张数上限 */
    const val MAX_COUNT = 50


}
