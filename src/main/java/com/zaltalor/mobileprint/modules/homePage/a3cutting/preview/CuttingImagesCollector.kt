/*
 * Wraps a downstream collector so each CutPreviewBean goes through the presenter's
 * handleImagesForCutting before it is forwarded. CuttingImagesFlow creates one for each
 * collection.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class CuttingImagesCollector(
    private val collector: FlowCollector<CutPreviewBean>,
    private val scope: CoroutineScope,
    private val activity: A3PaperCuttingPreviewActivity
) : FlowCollector<CutPreviewBean> {

    override suspend fun emit(value: CutPreviewBean) {
        // Stops with CancellationException if the scope was cancelled, before any more cutting
        // work starts.
        scope.ensureActive()
        val presenter = activity.mPresenter

        val processedBean = presenter.handleImagesForCutting(value)

        collector.emit(processedBean)
    }
}
