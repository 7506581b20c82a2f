/*
 * Shows the current duplex setting's main text on the duplex option row unless the scope is
 * already cancelled; a setting with no params bean shows empty text.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import bean.PrintSettingTransformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun PrintActivity.updateDuplexOption(scope: CoroutineScope) {
    scope.ensureActive()
    (binding as ActivityPrintBinding).printParamsDuplex.setOptionValue(PrintSettingTransformer.getParamsBean(mPrintSettingUIBean.duplex)?.mainText ?: "")
}
