/*
 * Holds temporary STS credentials together with a bucket name and an endpoint, and builds the
 * bucket's base URL from those two fields.
 */
package com.zaltalor.cloud.api.bean

/**
 * 获取STS临时身份令牌
 */
data class OssTemIdentityTokenBean(
    val accessKeyId: String,
    val accessKeySecret: String,
    val expiration: String,
    val securityToken: String,
    val bucketName: String,//阿里oss云控制台bucket名称
    val wanAddr: String,//阿里oss云oss节点
    val uploadUrl: String,
    ) {
    /**
     * 阿里oss url拼接
     */
    fun getOssBaseUrl(): String {
        return "http://$bucketName.$wanAddr/"
    }
    fun getOssBaseHttpsUrl(): String {
        // Uses the same host layout as the method above, with the https scheme instead.
        return "https://$bucketName.$wanAddr/"
    }
}
