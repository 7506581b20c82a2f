/*
 * Logs the failed image-cutting step's message, shows a file-handling error toast, then closes the
 * activity.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R

internal fun A3PaperCuttingPreviewActivity.onImageCuttingError(e: Throwable) {
    PtLogUtils.i("A3 图片文件处理异常", "error message = ${e.message} ")
    toastShort(R.string.toast_file_handle_exception)
    finish()
}
