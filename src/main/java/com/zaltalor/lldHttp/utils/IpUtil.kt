package com.zaltalor.lldHttp.utils

import android.text.TextUtils

/**
 * @Description:  IP 地址 工具类
 */
object IpUtil {

    enum class IpType {
        ipv4, //IPV4
        ipv6, //IPV6
        other //其他类型
    }


    /**
     * 校验 IP 地址类型
     */
    fun checkIpTyp(ip: String): IpType {
        val IPV4_PATTERN = Regex("^(\\d{1,3}\\.){3}\\d{1,3}$")
        if (IPV4_PATTERN.matches(ip)) {
            return IpType.ipv4
        }
        if (checkIpIsIpV6(ip)) {
            return IpType.ipv6
        }
        return IpType.other
    }


    /**
     * 判断是否为IPV6地址
     */
    fun checkIpIsIpV6(printIp: String): Boolean {
        // A ":" separator or a "%" zone marker counts as IPv6 here.
        return !TextUtils.isEmpty(printIp) && (printIp.contains(":") || printIp.contains("%"))
    }
}
