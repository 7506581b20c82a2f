/*
 * Passes each preview bean through the presenter's rotate step and forwards the returned bean
 * downstream, one item at a time.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class RotateCollector(
    private val downstream: FlowCollector<CutPreviewBean>,
    private val scope: CoroutineScope,
    private val activity: A3PaperCuttingPreviewActivity
) : FlowCollector<CutPreviewBean> {

    override suspend fun emit(value: CutPreviewBean) {
        // The cancellation check uses the supplied scope, so once that scope is cancelled the
        // presenter is not called for further items.
        scope.ensureActive()
        val result = activity.mPresenter.handleImagesForRotate(value)
        downstream.emit(result)
    }
}
