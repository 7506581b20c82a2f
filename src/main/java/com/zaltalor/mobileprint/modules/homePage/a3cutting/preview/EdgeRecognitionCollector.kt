/*
 * Turns each incoming string into a preview bean through the presenter's edge recognition step,
 * then emits that bean downstream.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class EdgeRecognitionCollector(
    private val downstream: FlowCollector<CutPreviewBean>,
    private val scope: CoroutineScope,
    private val activity: A3PaperCuttingPreviewActivity,
    private val resultBeans: MutableList<CutPreviewBean>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // If the supplied scope is cancelled, this throws before the presenter call, so that item
        // is not recognised.
        scope.ensureActive()
        val result = activity.mPresenter.handleImagesForImageEdgeRecognition(value, resultBeans)
        downstream.emit(result)
    }
}
