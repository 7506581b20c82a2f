/*
 * Keeps render and parse flags that the screen sets and reads directly; resetLoading clears both
 * failure flags but leaves mIsFileToImages unchanged.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel

import com.example.model_common.vm.PtBaseVm

class RenderParamsViewModel : PtBaseVm() {
    /**
     * 是否render失败
     */
    var mIsRenderDidFailed = false

    /**
     * 文件是否解析失败
     */
    var mIsFileParseFailed = false

    /**
     * 文件是否转为图片
     */
    var mIsFileToImages = false

    /**
     * 重置解析状态
     */
    fun resetLoading() {
        mIsRenderDidFailed = false
        mIsFileParseFailed = false
    }
}
