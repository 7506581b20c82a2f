/*
 * Gathers image paths for printing and renders PDF pages to JPEG files, and both paths end in a
 * list published through renderImages. picForPrint buffers paths, and picForPrintEnd hands over a
 * snapshot and empties the buffer. picResetData discards the buffer. renderPDFToImage renders each
 * page in order on the IO dispatcher and publishes all paths once the flow finishes.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import android.util.Size
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.model_common.vm.PtBaseVm
import com.example.model_common.vm.SingleLiveEvent
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3CuttingFilePath
import com.qualcomm.directoffice.render.parser.PDFParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class A3CuttingRenderViewModel : PtBaseVm() {

    /**
     * Filled by picForPrint and emptied by picForPrintEnd or picResetData.
     */
    private val mOfficePicServiceImageList = mutableListOf<String>()
    val renderImages: MutableLiveData<List<String>> = SingleLiveEvent()


    /**
     * The buffer is copied before clearing, so the posted list is not changed by later adds;
     * postValue allows calls from any thread.
     */
    fun picForPrintEnd() {
        val list = mutableListOf<String>()
        mOfficePicServiceImageList.forEach {
            list.add(it)
        }
        mOfficePicServiceImageList.clear()
        renderImages.postValue(list)
    }


    fun picForPrint(filePath: String?) {
        // A null path is stored as an empty string, so each call adds exactly one entry.
        mOfficePicServiceImageList.add(filePath ?: "")
    }

    fun picResetData() {
        mOfficePicServiceImageList.clear()
    }

    fun renderPDFToImage(pdfParser: PDFParser?) {
        if (pdfParser == null) {
            return
        }
        val fitSize = Size(4797, 6794)
        val pdfToImageFiles = mutableListOf<String>()
        // With zero pages the range is empty and the flow completes without rendering.
        val totalSize = pdfParser.mPageCount
        viewModelScope.launch {
            (0 until totalSize).asFlow()
                .map { index ->
                    val guidTempImagePath =
                        A3CuttingFilePath.createA3TempImagePathJPEG(index.toString())
                    val imageFilePath = pdfParser.renderToPreviewImageFile(
                        pageIndex = index,
                        size = fitSize,
                        dstFilePath = guidTempImagePath
                    )
                    imageFilePath
                }
                .map { imagePath -> pdfToImageFiles.add(imagePath) }
                .catch { error ->
                    PtLogUtils.i("A3试卷切割",
                        "renderPDFToImage: 出现了异常， = ${error.message}")
                    // Clearing drops pages rendered before the failure, so a partial list is never
                    // published.
                    pdfToImageFiles.clear()
                }.flowOn(Dispatchers.IO)
                .onCompletion {
                    // onCompletion also runs after catch, so observers get an empty list after
                    // an error, when nothing rendered or when there are zero pages.
                    renderImages.value = pdfToImageFiles
                }.flowOn(Dispatchers.Main)
                .collect()
        }

    }

}
