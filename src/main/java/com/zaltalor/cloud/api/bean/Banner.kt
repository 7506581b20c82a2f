/*
 * Banner record whose fields all have defaults; bannerType, bannerUrl and skipType are var, so
 * they can be reassigned after construction.
 */
package com.zaltalor.cloud.api.bean

data class Banner(
    val appId: String = "",
    var bannerType: String = "",
    var bannerUrl: String = "",

    val name: String = "",
    val parameter: String = "",
    val skipPath: String = "",
    var skipType: String = "",
    val videoDetailId: String = "",
    val videoId: String = "",
    val loginRequired: Int = 0
)
