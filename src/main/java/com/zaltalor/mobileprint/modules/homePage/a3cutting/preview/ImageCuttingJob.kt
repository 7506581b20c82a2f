/*
 * Builds the cutting pipeline for a list of image paths. The indexed paths go through
 * imageCuttingFlow, then EdgeRecognitionFlow, RotateFlow, AiCutFlow, AiPositionFlow and
 * CuttingImagesFlow, each wrapping the one before. Nothing runs until collect is called.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.withIndex

internal class ImageCuttingJob(
    private val imageCropBeanList: List<String>,
    private val activity: A3PaperCuttingPreviewActivity,
    private val existFileCount: Int
) {

    suspend fun run(scope: CoroutineScope) {
        val list = ArrayList<CutPreviewBean>()
        var flow: Flow<String> = imageCropBeanList.map { it }.asFlow().withIndex()
            .run { activity.imageCuttingFlow(scope, activity.mPresenter, this, existFileCount, imageCropBeanList) }

        var cutPreviewFlow: Flow<CutPreviewBean> = EdgeRecognitionFlow(flow, scope, activity, list)
        var fileFlow: Flow<CutPreviewBean> = RotateFlow(cutPreviewFlow, scope, activity)

        val nupFlow = AiCutFlow(fileFlow, scope, activity)
        fileFlow = nupFlow

        val aiFlow = fileFlow.run { AiPositionFlow(this, scope, activity) }
        var imagesFlow: Flow<CutPreviewBean> = aiFlow.run { CuttingImagesFlow(this, scope, activity) }

        // flowOn moves every upstream stage onto the IO dispatcher. catch reports a failure
        // through onImageCuttingError and then ends the flow normally, so updateRvPaper and hiding
        // the dialog still run.
        imagesFlow = imagesFlow.flowOn(Dispatchers.IO)
            .catch { activity.onImageCuttingError(it) }
        
        // Collecting with no action only drives the chain; list goes only to EdgeRecognitionFlow and is
        // read after collection ends.
        imagesFlow.collect()

        activity.updateRvPaper(list)
        activity.hideLoadingProgressDialog()
    }
}
