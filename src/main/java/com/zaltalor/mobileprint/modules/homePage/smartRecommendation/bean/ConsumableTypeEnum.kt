/*
 * Maps the consumable type codes for cartridges, toner cartridges and drum units to constants that
 * each return a localized name.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean

import com.zaltalor.mobileprint.R

import utils.ResString

/**
 * value is the lowercase, underscore-separated code; getExplanations loads its text from resources
 * on every call.
 */
enum class ConsumableTypeEnum(val value: String) : Explanations {
    CARTRIDGES("cartridges") {
        override fun getExplanations(): String {
            return ResString.getString(R.string.smart_recommendation_cartridges)
        }
    },
    TONER_CARTRIDGES("toner_cartridges") {
        override fun getExplanations(): String {
            return ResString.getString(R.string.smart_recommendation_toner_cartridges)
        }
    },
    DRUM_UNIT("drum_unit") {
        override fun getExplanations(): String {
            return ResString.getString(R.string.smart_recommendation_drum_unit)
        }
    }
}
