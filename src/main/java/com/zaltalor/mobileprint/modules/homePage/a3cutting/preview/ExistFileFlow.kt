/*
 * A cold string flow that collects its source again for each collector. It routes every string
 * through an ExistFileCollector built with the stored count and list, and the element type stays
 * String.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExistFileFlow(
    private val source: Flow<String>,
    private val scope: CoroutineScope,
    private val activity: A3PaperCuttingPreviewActivity,
    private val existFileCount: Int,
    private val imageCropBeanList: List<*>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ExistFileCollector(collector, scope, activity, existFileCount, imageCropBeanList))
    }
}
