/*
 * Maps the integer exhausted flag to two constants, each with a localized description.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean

import com.zaltalor.mobileprint.R

import utils.ResString

/**
 * value 1 means exhausted and 0 means not exhausted; MaterialsInfo defaults exhausted to 0.
 */
enum class ExhaustedEnum(val value: Int) : Explanations {
    EXHAUSTED(1) {
        override fun getExplanations(): String {
            return ResString.getString(R.string.smart_recommendation_exhausted)
        }
    },
    NOT_EXHAUSTED(0) {
        override fun getExplanations(): String {
            return ResString.getString(R.string.smart_recommendation_not_exhausted)
        }
    }
}
