/*
 * Carries a recommendation message and whether to show it; by default nothing is shown.
 */
package com.zaltalor.mobileprint.bean

data class SmartRecommendationModel(
    var showMessage: Boolean = false,
    var message: String = ""

)
