/*
 * Pairs a drawable resource id with a string resource id.
 */
package com.zaltalor.mobileprint.fragment.homePage.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PrintFunction(
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int
)
