/*
 * A cold flow that adds a rotate stage. It consumes and produces CutPreviewBean, so it can wrap
 * EdgeRecognitionFlow or AiCutFlow output.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 正在执行 旋转
 */
class RotateFlow(
    private val source: Flow<CutPreviewBean>,
    private val scope: CoroutineScope,
    private val activity: A3PaperCuttingPreviewActivity
) : Flow<CutPreviewBean> {

    override suspend fun collect(collector: FlowCollector<CutPreviewBean>) {
        // A fresh RotateCollector is created for each collect call, so separate collections share
        // no collector state.
        source.collect(RotateCollector(collector, scope, activity))
    }
}
