/*
 * A lazy Flow decorator that collects the upstream flow through an AiPositionCollector. The AI
 * position step runs once per element, separately for each collect call, and only while collection
 * is going on.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiPositionFlow(
    private val flow: Flow<CutPreviewBean>,
    private val scope: CoroutineScope,
    private val activity: A3PaperCuttingPreviewActivity
) : Flow<CutPreviewBean> {

    override suspend fun collect(collector: FlowCollector<CutPreviewBean>) {
        flow.collect(
            AiPositionCollector(collector, scope, activity)
        )
    }
}
