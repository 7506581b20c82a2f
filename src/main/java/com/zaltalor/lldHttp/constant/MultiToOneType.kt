/*
 * Defines four layout choices, each with a numeric value of 1, 2, 4 or 8, checked and unchecked
 * drawable resources and a description string.
 */
package com.zaltalor.lldHttp.constant

import com.zaltalor.lldHttp.R

enum class MultiToOneType(val value: Int, val checkDrawable: Int, val uncheckDrawable: Int, val desc: String) {
    ONE_TO_ONE(1, R.drawable.svg_multi_one_check, R.drawable.svg_multi_one_uncheck, "one_to_one"),
    TWO_TO_ONE(2, R.drawable.svg_multi_two_check, R.drawable.svg_multi_two_uncheck, "two_to_one"),
    FOUR_TO_ONE(4, R.drawable.svg_multi_four_check, R.drawable.svg_multi_four_uncheck, "four_to_one"),
    EIGHT_TO_ONE(8, R.drawable.svg_multi_eight_check, R.drawable.svg_multi_eight_uncheck, "eight_to_one");

    companion object {
        /**
         * Linear search by value; any value other than 1, 2, 4 or 8, such as 3, returns
         * ONE_TO_ONE.
         */
        fun getMultiType(value: Int): MultiToOneType {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return ONE_TO_ONE
        }
    }
}
