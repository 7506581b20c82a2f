package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.utils.PtLogUtils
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

class PrintActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPrintBinding>(),
    IRenderDelegate, IWpsCallback, IFilePWD,
    PtBaseAdapterItemClick,
    OnPageChangeListener, IMoreItemClick, IPrinterPrint, ISendTaskCancel {

    private var mPreviewImageAdapter: PrintPreviewSingleImageAdapter? = null
    private var mPreviewMultiImageAdapter: PrintPreviewMultiImageAdapter? = null
    private val mPrintSettingUIBean = PrintSettingUIBean()

    //中间切换图片的时候，加载的动画，没数据
    private val mLoadingBean = PrintImageBean(imagePath = null, itemType = -1)

    private val mParseUIBean = ParseUIBean()

    /**
     * PDF 文件加载到 UI
     * */
    private suspend fun addPdfToImageDataToRv(firstAdd: Boolean, lastAdd: Boolean) {
        // In print preview only selected pages count; otherwise every page does.
        val mFullList = when (mPrintSettingUIBean.currentPreviewStatusType) {
            PreviewStatusType.PRINT_PREVIEW -> FileToImageService.mFileToImageList.filter { it.isSelected }

            else -> FileToImageService.mFileToImageList
        }

        // Pages without an image stay in the single list but are left out of the multi list.
        val mFileToImageList: List<PrintImageBean> =
            mFullList.filter { !it.imagePath.isNullOrEmpty() }

        // Totals use the full list so the adapters know the final page count while pages are still
        // rendering.
        mPreviewImageAdapter?.setTotalCount(mFullList.size)
        mPreviewMultiImageAdapter?.setTotalCount(mFullList.size)

        // Shows only the loading item while too little is rendered: no image for a single page, or
        // at most one image for several. On the last call the lists are not reset, so the previous
        // ones are sent again.
        if (mFullList.size == 1 && mFileToImageList.isEmpty() || mFullList.size > 1 && mFileToImageList.size <= 1) {
            if (!lastAdd) {
                mParseUIBean.singleTempImageBean.clear()
                mParseUIBean.multiTempImageBean.clear()
                mParseUIBean.singleTempImageBean.add(mLoadingBean)
                mParseUIBean.multiTempImageBean.add(mLoadingBean)
            }

            mPreviewImageAdapter?.setNewDataDiff(mParseUIBean.singleTempImageBean, firstAdd)
            mPreviewMultiImageAdapter?.setNewDataDiff(mParseUIBean.multiTempImageBean, firstAdd)
            return
        }

        mParseUIBean.singleTempImageBean.clear()
        mFullList.map {
            mParseUIBean.singleTempImageBean.add(it)
        }
        mParseUIBean.multiTempImageBean.clear()
        mFileToImageList.map {
            mParseUIBean.multiTempImageBean.add(it)
        }
        mPreviewImageAdapter?.setNewDataDiff(mParseUIBean.singleTempImageBean, firstAdd)
        // A trailing loading item marks that more pages are still coming.
        if (!lastAdd) {
            mParseUIBean.multiTempImageBean.add(mLoadingBean)
        }
        mPreviewMultiImageAdapter?.setNewDataDiff(mParseUIBean.multiTempImageBean, firstAdd)
        PtLogUtils.i(
            TAG,
            "addPdfToImageDataToRv: multi = ${mParseUIBean.multiTempImageBean.size}  firstAdd = $firstAdd    lastAdd = $lastAdd"
        )

        if (mFileToImageList.isNotEmpty()) {
            //可打印
            filePrintAvailable(true)
        }
    }

    //多页打印方式使用
    private suspend fun addMultiToOneImageDataToRv(firstAdd: Boolean, lastAdd: Boolean) {
        // Captured before clearing so the check below can tell a first load from later updates.
        val size = mParseUIBean.singleTempImageBean.size

        val mergeResultList: ArrayList<PrintImageBean> =
            MultiToOneService.currentMergeResultList
        mPreviewImageAdapter?.setTotalCount(
            (FileToImageService.mFileToImageList.filter { it.isSelected }.size + mPrintSettingUIBean.multiType.value - 1) / mPrintSettingUIBean.multiType.value
        )
        mPreviewMultiImageAdapter?.setTotalCount(mPreviewImageAdapter?.getTotalCount() ?: 0)

        mParseUIBean.multiTempImageBean.clear()

        mParseUIBean.singleTempImageBean.clear()
        mergeResultList.map {
            mParseUIBean.singleTempImageBean.add(it)
            mParseUIBean.multiTempImageBean.add(it)
        }

        PtLogUtils.i(TAG, "addMultiToOneImageDataToRv: size = ${mergeResultList.size}")

        // The stop signal is checked between steps and throws, so a stopped run never pushes its
        // lists to the adapters.
        if (FileToImageService.mDataToRvSendStopSignal.get()) {
            throw Exception("had sent a stop signal ")
        }

        if (!lastAdd) {
            mParseUIBean.singleTempImageBean.add(mLoadingBean)
            mParseUIBean.multiTempImageBean.add(mLoadingBean)
        }

        if (FileToImageService.mDataToRvSendStopSignal.get()) {
            throw Exception("had sent a stop signal ")
        }

        mPreviewImageAdapter?.setNewDataDiff(mParseUIBean.singleTempImageBean, firstAdd)

        // Jumps to the top only on the first batch: at most one merged sheet plus the loading
        // item, after an earlier list of at most one.
        if (mParseUIBean.singleTempImageBean.size <= 2 && size <= 1) {
            //表示是刚开始加载数据
            binding.rvPreviewSingle.scrollToPosition(0)
        }

        PtLogUtils.i(
            TAG,
            "addMultiToOneImageDataToRv: mDataToRvSendStopSignal = ${FileToImageService.mDataToRvSendStopSignal.get()}"
        )
        if (FileToImageService.mDataToRvSendStopSignal.get()) {
            throw Exception("had sent a stop signal ")
        }
        mPreviewMultiImageAdapter?.setNewDataDiff(mParseUIBean.multiTempImageBean, firstAdd)

        // Enables printing once, when the first merged sheet exists and the button is not yet
        // active.
        if (FileRender.getInstance().getPDFParser() != null && mPrintParamsVM.mPrintBtnActive.value != true && mergeResultList.isNotEmpty()) {
            filePrintAvailable(true)
        }
    }
}
