/*
 * Empties both preview adapters by passing each an empty list; a null adapter is skipped.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

/**
 * 还原调整数据状态
 * @receiver 打印页面
 */
internal suspend fun PrintActivity.startDoParseReset() {
    mPreviewImageAdapter?.setNewDataDiff(arrayListOf(), true)
    mPreviewMultiImageAdapter?.setNewDataDiff(arrayListOf(), true)
}
