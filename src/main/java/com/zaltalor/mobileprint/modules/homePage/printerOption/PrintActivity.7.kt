package com.zaltalor.mobileprint.modules.homePage.printerOption

import androidx.lifecycle.lifecycleScope
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewMultiImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewSingleImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.ParseUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PreviewStatusType
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.ISendTaskCancel
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.IPrinterPrint
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.IFilePWD
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.MultiToOneService
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.IMoreItemClick
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.IWpsCallback
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.qualcomm.directoffice.render.FileRender
import com.qualcomm.directoffice.render.IRenderDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PrintActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPrintBinding>(), IRenderDelegate,
    IWpsCallback, IFilePWD, PtBaseAdapterItemClick, OnPageChangeListener, IMoreItemClick, IPrinterPrint,
    ISendTaskCancel {

    /**
     * 打印设置参数集合
     */
    private val mPrintSettingUIBean = PrintSettingUIBean()

    /**
     * 预览的参数
     */
    private val mParseUIBean = ParseUIBean()

    /**
     * 打印预览单张适配器
     */
    private var mPreviewImageAdapter: PrintPreviewSingleImageAdapter? = null

    /**
     * 打印预览多张适配器
     */
    private var mPreviewMultiImageAdapter: PrintPreviewMultiImageAdapter? = null

    /**
     * 请求解析图片后展示的加载图片
     */
    private val mLoadingBean = PrintImageBean(imagePath = null, imageType = -1)

    /**
     * 获取解析图片列表，并更新ui
     */
    private suspend fun fetchNewDataToRv() {
        PtLogUtils.i(
            TAG,
            "fetchNewDataToRv: 上一次数据清空完毕，执行新的数据更新   mDataToRvHadStop = ${FileToImageService.mDataToRvHadStop.get()}   " +
                    "mDataToRvSendStopSignal = ${FileToImageService.mDataToRvSendStopSignal.get()}"
        )
        // Clear both stop flags before polling starts. A stop signal left over from an earlier run
        // would otherwise make the first refresh throw and end this poll at once.
        FileToImageService.mDataToRvSendStopSignal.set(false)
        FileToImageService.mDataToRvHadStop.set(false)
        if (mPrintSettingUIBean.multiType != MultiToOneType.ONE_TO_ONE &&
            mPrintSettingUIBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW
        ) {
            MultiToOneService.startMultiToOne(
                mPrintSettingUIBean.multiType,
                mPrintSettingUIBean.paperType
            )
        }

        // The polling interval is worked out once, before the loop. Later changes to the page
        // count or the settings do not alter it during this run.
        val imageDataToRvDelayTime = getImageDataToRvDelayTime(
            mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE,
            FileRender.instance.getPDFParser() != null
        )

        // The polling runs in lifecycleScope, so this method returns without waiting for parsing
        // to finish. The loop also stops when the scope is cancelled.
        lifecycleScope.launch {
            val scope = this
            flow<Unit> {
                // 轮询解析结果并刷新列表，直到解析完毕
                var firstAdd = true
                var lastAdd = false
                while (scope.isActive && !lastAdd) {
                    // Check for completion before refreshing. The pass that sees parsing done
                    // still pushes the final list without the loading item, and the loop then
                    // exits.
                    lastAdd = isParseDone()
                    getImageDataToRv(
                        firstAdd,
                        lastAdd,
                        mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE,
                        FileRender.instance.getPDFParser() != null
                    )
                    firstAdd = false
                    if (!lastAdd) {
                        // The last pass skips the delay, so completion is reported straight away.
                        delay(imageDataToRvDelayTime)
                    }
                }
            }
                .flowOn(Dispatchers.Main)
                .catch {
                    // This also receives the exception thrown when a stop signal is seen during a
                    // refresh.
                    fetchNewDataCatch(mRenderParamsVM.mIsFileToImages, it)
                }
                .onCompletion {
                    // This runs whether the flow finishes normally, fails or is cancelled.
                    fetchNewDataCompletion(mRenderParamsVM.mIsFileToImages)
                }.collect()
        }
    }

    /**
     * 更新图片数据到ui
     */
    private suspend fun getImageDataToRv(firstAdd: Boolean, lastAdd: Boolean, isToOneType: Boolean, isPdfFile: Boolean) {
        // The order of branches matters. Merged multi-page preview takes precedence over the PDF
        // path.
        when {
            //多张合并预览
            !isToOneType && mPrintSettingUIBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW -> {
                addMultiToOneImageDataToRv(firstAdd, lastAdd)
            }
            //PDF 非多张合并预览
            isPdfFile -> {
                addPdfToImageDataToRv(firstAdd, lastAdd)
            }
            //非PDF  OFFICE 文档
            else -> {
                addOfficeToImageDataToRv(firstAdd, lastAdd)
            }
        }
    }

    /**
     * 获取刷新图片列表的轮询时间
     *
     * @param isToOneType 多张合并预览
     * @param isPdfFile 是否是PDF文档
     */
    private fun getImageDataToRvDelayTime(isToOneType: Boolean, isPdfFile: Boolean): Long {
        return when {
            //如果是多张合并，则使用500的轮询时间即可
            !isToOneType && mPrintSettingUIBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW -> 500L
            //PDF 非多张合并预览
            isPdfFile -> {
                // A missing parser counts as 0 pages, which gives 300 ms. For example, 250 pages
                // gives 400 ms and 800 pages gives 600 ms.
                val pageCount = FileRender.instance.getPDFParser()?.mPageCount ?: 0
                when {
                    //这里需要根据不同的数据量设置时间
                    pageCount <= 100 -> 300L
                    pageCount <= 500 -> 400L
                    else -> 600L
                }
            }
            //非PDF  OFFICE 文档 使用500的轮询时间
            else -> 500L
        }
    }

    /**
     * 是否解析图片完毕
     */
    private suspend fun isParseDone(): Boolean {
        var result: Boolean
        // Outside print preview, only the file-to-image parse flag decides completion.
        if (mPrintSettingUIBean.currentPreviewStatusType != PreviewStatusType.PRINT_PREVIEW) {
            result = FileToImageService.mParseDone
        } else {
            if (mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE) {
                result = if (!mRenderParamsVM.mIsFileToImages) {
                    // Unselected pages are ignored. Once every selected page has an image path,
                    // the preview counts as done before the whole parse finishes. An empty list
                    // counts as done.
                    FileToImageService.mParseDone || FileToImageService.mFileToImageList.all {
                        if (it.isSelected) {
                            it.imagePath.isNullOrEmpty().not()
                        } else {
                            true
                        }
                    }
                } else {
                    FileToImageService.mParseDone
                }
            } else {
                result = MultiToOneService.multiToOneDone
            }
        }
        PtLogUtils.i(TAG, "isParseDone: result =" + result + "    mParseDone=" + FileToImageService.mParseDone + "    mRenderParamsVM" +
                ".mIsFileToImages = " + mRenderParamsVM.mIsFileToImages + "     multiToOneDone = " + MultiToOneService.multiToOneDone
        )
        return result
    }

    /**
     * 根据文档类型响应更新列表
     *
     * @param firstAdd 执行更新中的第一个动作，用来区分是否是文档第一页解析
     * @param lastAdd 执行更新中的最后一个动作，用来区分增加加载数据
     */
    private suspend fun addOfficeToImageDataToRv(firstAdd: Boolean, lastAdd: Boolean) {
        // Both lists are rebuilt from the full source list on every pass, so they must be cleared
        // first to avoid duplicates.
        mParseUIBean.singleTempImageBean.clear()
        mParseUIBean.multiTempImageBean.clear()
        val items = if (mPrintSettingUIBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW) {
            FileToImageService.mFileToImageList.filter { it.isSelected }.toMutableList()
        } else {
            FileToImageService.mFileToImageList.toMutableList()
        }
        items.forEach {
            mParseUIBean.singleTempImageBean.add(it)
            mParseUIBean.multiTempImageBean.add(it)
        }
        // Set the counts before the loading item is appended, so they reflect only real pages.
        mPreviewImageAdapter?.totalCount = mParseUIBean.singleTempImageBean.size
        mPreviewMultiImageAdapter?.totalCount = mParseUIBean.multiTempImageBean.size
        if (!lastAdd) {
            // While parsing continues, the same loading item is placed at the end of both lists.
            mParseUIBean.singleTempImageBean.add(mLoadingBean)
            mParseUIBean.multiTempImageBean.add(mLoadingBean)
        }

        // The stop signal is checked after the lists are built but before the adapters are
        // updated. Throwing here ends the polling flow.
        if (FileToImageService.mDataToRvSendStopSignal.get()) {
            throw Exception("had sent a stop signal ")
        } else {
            mPreviewImageAdapter?.setNewDataDiff(mutableList = mParseUIBean.singleTempImageBean, first = firstAdd, ignoreItem = true)
            mPreviewMultiImageAdapter?.setNewDataDiff(
                mutableList = mParseUIBean.multiTempImageBean,
                first = firstAdd,
                ignoreItem = true,
            )
            PtLogUtils.i(TAG, "addOfficeToImageDataToRv: firstAdd = $firstAdd     lastAdd = $lastAdd     size = ${mParseUIBean.multiTempImageBean.size}")
        }
    }

}
