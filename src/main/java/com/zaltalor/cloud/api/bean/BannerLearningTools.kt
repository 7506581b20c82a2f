/*
 * Pairs a list of Banner items with a list of DepthBean resources; neither list has a default.
 */
package com.zaltalor.cloud.api.bean

data class BannerLearningTools(
    val banners: List<Banner>, val resources: List<DepthBean>
)
