/*
 * Passes each incoming preview bean through the presenter's AI cut step and forwards the returned
 * bean downstream, one item at a time in arrival order.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class AiCutCollector(
    private val downstream: FlowCollector<CutPreviewBean>,
    private val scope: CoroutineScope,
    private val activity: A3PaperCuttingPreviewActivity
) : FlowCollector<CutPreviewBean> {

    override suspend fun emit(value: CutPreviewBean) {
        // The check runs against the supplied scope rather than the collecting coroutine, so
        // cancelling that scope stops work before the presenter is called.
        scope.ensureActive()
        val result = activity.mPresenter.handleImageForAiCut(value)
        downstream.emit(result)
    }
}
