/*
 * Polls parsed page images into the print preview list until parsing finishes. One first load
 * runs, the list is shown and both loading views are hidden. Then each pass either does a final
 * load and exits once isParseDone is true, or does a middle load and waits delayTime on the IO
 * dispatcher. A shared stop flag on FileToImageService is checked after the loads and, when set,
 * cancels the given scope.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.baselib.gone
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.qualcomm.directoffice.render.FileRender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive

internal suspend fun PrintActivity.fetchNewDataLoop(scope: CoroutineScope, delayTime: Long) {
    // isToOneType is true only for ONE_TO_ONE, and isPdfFile is true whenever FileRender has a pdf
    // parser; both are recomputed at each load.
    getImageDataToRv(
        firstAdd = true,
        lastAdd = false,
        isToOneType = mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE,
        isPdfFile = FileRender.getInstance().pdfParser != null
    )

    recyclerViewVisible(true)
    (binding as ActivityPrintBinding).apply {
        printerLoading.gone()
        printerMultiLoading.gone()
    }
    // 检测到取消信号时取消协程
    if (FileToImageService.mDataToRvSendStopSignal.get()) {
        PtLogUtils.i(TAG, "fetchNewDataToRv: 第一次加载数据到rv 检测到取消信号，取消流程")
        scope.cancel("fetchNewDataToRv to image cancel first")
    }

    // 循环更新数据
    while (true) {

        // 退出循环
        if (isParseDone()) {
            PtLogUtils.i(TAG, "fetchNewDataToRv: 循环更新数据结束，执行最后一次数据处理" +
                    "  mParseDone =${FileToImageService.mParseDone}")
            getImageDataToRv(
                firstAdd = false,
                lastAdd = true,
                isToOneType = mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE,
                isPdfFile = FileRender.getInstance().pdfParser != null
            )
            break
        }

        // Once a stop signal has cancelled scope, this throws on the next pass, so no further load
        // runs.
        scope.ensureActive()

        getImageDataToRv(
            firstAdd = false,
            lastAdd = false,
            isToOneType = mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE,
                    isPdfFile = FileRender.getInstance().pdfParser != null
        )

        if (FileToImageService.mDataToRvSendStopSignal.get()) {
            PtLogUtils.i(TAG, "fetchNewDataToRv: 循环过程中加载数据到rv 检测到取消信号，取消流程")
            scope.cancel("fetchNewDataToRv to image cancel")
        }

        // With a delayTime of zero, the passes run back to back.
        delayOnIo(delayTime)
    }
    // 检测到取消信号时取消协程
    if (FileToImageService.mDataToRvSendStopSignal.get()) {
        PtLogUtils.i(TAG, "fetchNewDataToRv: 最后一次加载数据到rv 检测到取消信号，取消流程")
        scope.cancel("fetchNewDataToRv to image cancel last")
    }
}
