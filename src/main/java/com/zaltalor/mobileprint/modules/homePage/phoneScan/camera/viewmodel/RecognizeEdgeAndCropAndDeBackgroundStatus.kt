/*
 * Lists the stages a photo passes through during processing, each with a label.
 */
package com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.viewmodel

enum class RecognizeEdgeAndCropAndDeBackgroundStatus(desc:String) {

    LOADING("处理中"),
    SUCCEED("成功"),
    FAILED("失败"),
    FAILED_TIME_OUT("超时失败")
}
