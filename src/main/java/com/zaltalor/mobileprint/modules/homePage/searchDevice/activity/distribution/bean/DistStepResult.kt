package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.bean

import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.enumCollections.DistStepResultType

/**
 * Outcome of one step of the AP Wi-Fi setup: whether it succeeded and, where the step says so,
 * the kind of outcome.
 */
class DistStepResult(var isDoSuccess: Boolean) {

    var resultType: DistStepResultType? = null

    fun setDoSuccessAndType(doSuccess: Boolean, type: DistStepResultType) {
        isDoSuccess = doSuccess
        resultType = type
    }
}
