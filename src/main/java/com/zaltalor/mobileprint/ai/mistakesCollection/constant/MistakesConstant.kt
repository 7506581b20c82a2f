/*
 * Defines three integer type codes, 0 to 2, as compile-time constants.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.constant

object MistakesConstant {


    const val TYPE_COUNT = 0
    const val TYPE_MASTER = 1  // 掌握度
    const val TYPE_TIME = 2
}
