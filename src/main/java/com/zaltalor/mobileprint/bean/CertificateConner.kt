package com.zaltalor.mobileprint.bean

/**
 * 证件照圆角效果参数
 * 圆角值：0,5.5
 */
object CertificateConner {
    /**
     *直角
     */
    const val RADIUS_0 = 0

    /**
     * 小圆角
     */
    const val RADIUS_5_5 = 1
}
