/*
 * Maps each indexed path to presenter.handleImagesForFormat's result after showing progress on the
 * main thread; nothing runs until the returned flow is collected.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * A3 原图分格：逐张在主线程更新进度，再交由 presenter 处理。
 */
internal fun A3PaperCuttingPreviewActivity.imageCuttingFlow(
    scope: CoroutineScope,
    presenter: A3CuttingPreviewPresenter,
    source: Flow<IndexedValue<String>>,
    existFileCount: Int,
    imageCropBeanList: List<String>,
): Flow<String> = source
    .map {
        withContext(Dispatchers.Main) {
            showCuttingProgress(it, existFileCount, imageCropBeanList)
        }
        // Throws if the scope was cancelled during the progress update, so a closed screen skips
        // the remaining work.
        scope.ensureActive()
        presenter.handleImagesForFormat(it.value)
    }
