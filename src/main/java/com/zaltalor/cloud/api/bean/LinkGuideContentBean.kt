/*
 * Holds the content shown by one link guide: banner images as URLs or resource ids, title, labels,
 * and separate backgrounds for the mini program and the app. Being Serializable, it can travel
 * whole through Java serialization.
 */
package com.zaltalor.cloud.api.bean

import java.io.Serializable

data class LinkGuideContentBean(
    val bannerImages: ArrayList<String> = arrayListOf(),
    // 轮播图-图片
    val bannerImageResIds: List<Int> = arrayListOf(),
    val bannerTitle: String = "", // 轮播图标题
    val bannerLabelsResIds: List<Int> = arrayListOf(), // 轮播图标签
    val bgImage: String = "", // 小程序里面背景图
    val type: Int = 0, // 0：qq；1：wps；2：钉钉；3：qq邮箱；4：邮箱；5：网易邮箱
    val appBgImage: String = "", // APP里面背景图
    val appBgImageResId: Int = 0,
    val naviTitle: String = "",
    val buttonName: String = ""
) : Serializable {
    /**
     * Each constant equals one documented value of type, so code can compare type by name.
     */
    companion object {
        const val QQ = 0
        const val WPS = 1
        const val DING_TALK = 2
        const val QQ_EMAIL = 3
        const val EMAIL = 4
        const val NETEASE_EMAIL = 5
    }
}
