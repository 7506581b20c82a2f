/*
 * A cold flow that adds an AI cut stage to a bean stream. Each collect restarts the source and
 * wraps the caller in a fresh AiCutCollector.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 正在执行 ai裁切
 */
class AiCutFlow(
    private val source: Flow<CutPreviewBean>,
    private val scope: CoroutineScope,
    private val activity: A3PaperCuttingPreviewActivity
) : Flow<CutPreviewBean> {

    override suspend fun collect(collector: FlowCollector<CutPreviewBean>) {
        // Processing is sequential: the source is suspended while each item is cut and emitted
        // downstream.
        source.collect(AiCutCollector(collector, scope, activity))
    }
}
