/*
 * Callback contract that delivers the picked photo file paths or a cancellation.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener

/**
 * description  : 自定义 结果回调 接口
*/
interface OnResultCallbackListener {

    fun onResult(photoFilePathArray: Array<String>)

    fun onCancel()

}
