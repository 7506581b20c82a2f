package com.zaltalor.mobileprint.modules.homePage.printerOption.dialog

import com.example.model_common.vm.PtBaseVm
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 *Description 文件处理的进度控制
 */
class PrintProgressViewModel : PtBaseVm() {
    /**
     * 文件下发进度
     */
    val mProgressData = UnPeekLiveData<Int>()

    /**
     * 是否在做文件解析
     */
    val mIsFileParse = UnPeekLiveData<Boolean>(true)

    /**
     * 是否展示了下发任务的弹窗
     */
    var mDialogShow = false

}
