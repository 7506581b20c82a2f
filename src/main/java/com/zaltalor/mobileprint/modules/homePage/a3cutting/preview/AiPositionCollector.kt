/*
 * Wraps a downstream collector so each CutPreviewBean goes through the presenter's
 * handleImageForAiPositionTransform before it is forwarded. AiPositionFlow creates one for each
 * collection.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class AiPositionCollector(
    private val collector: FlowCollector<CutPreviewBean>,
    private val scope: CoroutineScope,
    private val activity: A3PaperCuttingPreviewActivity
) : FlowCollector<CutPreviewBean> {

    override suspend fun emit(cutPreviewBean: CutPreviewBean) {
        // Throws CancellationException once the scope is cancelled, so no more beans are
        // transformed or emitted.
        scope.ensureActive()
        val presenter = activity.mPresenter

        val processedBean = presenter.handleImageForAiPositionTransform(cutPreviewBean)

        collector.emit(processedBean)
    }
}
