/*
 * Preview page: image path (empty means unrendered) and rotation, default 0.
 */
package com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.adapter

data class SimpleImageBean(
    var imagePath: String,
    var rotation: Int = 0,
)
