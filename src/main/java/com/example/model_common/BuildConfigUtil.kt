/*
 * Hard-coded flags describing the build's region and OEM variant, each returning a fixed constant;
 * only isChina and isAuroraOem return true. The two derived properties group the OEM flags by
 * region, and isOem joins them, so with these values isChinaOem and isOem are true.
 */
package com.example.model_common

/**
 * 主要用于区分BuildConfig 的一些硬编码的方法和常量的方法
 */
object BuildConfigUtil {

    const val CHINA = "china"
    const val OVERSEAS = "overseas"

    const val OEM_GG_CHINA = "ggchina"
    const val OEM_GG_OVERSEAS = "ggoverseas"
    const val OEM_AURORA = "aurora"
    const val OEM_ICSP = "icsp"
    const val OEM_MG = "mg"
    const val OEM_KM = "km"
    const val OEM_WALTON = "walton"
    const val OEM_FOUNDER = "founder"
    const val OEM_HG = "hg"

    fun isChina(): Boolean {
        return true
    }

    fun isGgChinaOem(): Boolean {
        return false
    }

    fun isGgOverseasOem(): Boolean {
        return false
    }

    fun isAuroraOem(): Boolean {
        return true
    }

    fun isIcspOem(): Boolean {
        return false
    }

    fun isMgOem(): Boolean {
        return false
    }

    fun isKmOem(): Boolean {
        return false
    }

    fun isWaltonOem(): Boolean {
        return false
    }

    fun isFounderOem(): Boolean {
        return false
    }

    fun isHgOem(): Boolean {
        return false
    }

    fun isOem(): Boolean = isChinaOem || isOverseasOem

    /**
     * 中国区域的oem处理
     */
    val isChinaOem: Boolean
        get() = isGgChinaOem() || isAuroraOem() || isIcspOem() || isMgOem() || isKmOem() || isFounderOem() || isHgOem()
    /**
     * Only the GG overseas and Walton flags count here, and both return false, so this is false.
     */
    val isOverseasOem: Boolean
        get() = isGgOverseasOem() || isWaltonOem()
}
