/*
 * Common contract that lets the smart-recommendation enums return a localized description.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean

/**
 * 根据枚举类获取对应的说明
 */
interface Explanations {
    fun getExplanations(): String
}
