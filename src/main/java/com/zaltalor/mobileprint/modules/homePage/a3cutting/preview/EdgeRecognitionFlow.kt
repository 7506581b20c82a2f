/*
 * A cold flow that converts a string stream into preview beans through edge recognition. Every
 * collect builds a new EdgeRecognitionCollector around the caller but reuses the result list given
 * at construction.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 正在执行 轮廓识别
 */
class EdgeRecognitionFlow(
    private val source: Flow<String>,
    private val scope: CoroutineScope,
    private val activity: A3PaperCuttingPreviewActivity,
    private val resultBeans: MutableList<CutPreviewBean>
) : Flow<CutPreviewBean> {

    override suspend fun collect(collector: FlowCollector<CutPreviewBean>) {
        // If this flow is collected twice, both runs feed the same list.
        source.collect(EdgeRecognitionCollector(collector, scope, activity, resultBeans))
    }
}
