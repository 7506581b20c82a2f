/*
 * Maps the single-letter colour codes K, Y, M and C to constants, and each constant returns its
 * own localized toner description.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean

import com.zaltalor.mobileprint.R

import utils.ResString

/**
 * value holds the letter code; getExplanations reads its text from string resources each time it
 * is called, so the text follows the current locale.
 */
enum class ColorEnum(val value: String) : Explanations {
    BLACK("K") {
        override fun getExplanations(): String {
            return ResString.getString(R.string.status_n_error_tonner_kr)
        }
    },
    YELLOW("Y") {
        override fun getExplanations(): String {
            return ResString.getString(R.string.status_n_error_tonner_Yr)
        }
    },
    MAGENTA("M") {
        override fun getExplanations(): String {
            return ResString.getString(R.string.status_n_error_tonner_Mr)
        }
    },
    CYAN("C") {
        override fun getExplanations(): String {
            return ResString.getString(R.string.status_n_error_tonner_Cr)
        }
    }
}
