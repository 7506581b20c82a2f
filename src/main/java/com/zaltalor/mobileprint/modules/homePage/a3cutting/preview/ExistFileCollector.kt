package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Counts the paths as they come (after the existFileCount already cut), shows the cutting
 * progress on Main, then hands on the path converted by the presenter.
 */
class ExistFileCollector(
    private val downstream: FlowCollector<String>,
    private val scope: CoroutineScope,
    private val activity: A3PaperCuttingPreviewActivity,
    private val existFileCount: Int,
    private val imageCropBeanList: List<*>
) : FlowCollector<String> {

    private var index = 0

    override suspend fun emit(value: String) {
        val indexed = IndexedValue(index++, value)
        withContext(Dispatchers.Main) {
            activity.showCuttingProgress(indexed, existFileCount, imageCropBeanList.map { it.toString() })
        }
        scope.ensureActive()
        downstream.emit(activity.mPresenter.handleImagesForFormat(value))
    }
}
