package com.zaltalor.mobileprint.modules.homePage.printerOption

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewMultiImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewSingleImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.ParseUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PreviewStatusType
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintRangeTypeEnum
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
import com.qualcomm.directoffice.render.file.HttpFileBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// This file shows part of the class PrintActivity. This part deals with the preview
// status, paper size and orientation handling, and the parse and redraw flow.
// Members used here but declared in other parts of the class:
//   TAG
//   private val mViewChangeHelper: PrintViewsChangeHelper
//   private val mPrintParamsVM: PrinterParamsViewModel
//   val mRenderParamsVM: RenderParamsViewModel
//   private val mIdcardCopyHelper: IdcardCopyHelper
@Suppress("DIVISION_BY_ZERO", "UNCHECKED_CAST")
class PrintActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPrintBinding>()
    , IRenderDelegate, IWpsCallback, IFilePWD, PtBaseAdapterItemClick, OnPageChangeListener, IMoreItemClick,
    IPrinterPrint, ISendTaskCancel {

    // 布局或者不布局的业务管理者
    val mPrintSettingUIBean = PrintSettingUIBean() // 控制布局显示 数据
    private var mPreviewStatusType = PreviewStatusType.NONE_PREVIEW // 数据信息

    private val mVerticalGridLayoutManager: GridLayoutManager =
        object : GridLayoutManager(this, 1) {
            override fun canScrollVertically(): Boolean = false // 禁止竖向滚动
            override fun canScrollHorizontally(): Boolean = false // 禁止横向滚动
        }

    private var mIsPortrait = false
    private fun calculatePreviewStatus(rvCheckEvent: Boolean = false, // 切换 选中 状态的
                                       rangeCheckEvent: Boolean = false, // range 文件
                                       multiToOne: Boolean = false,// 合并文件
                                       changeOrientation: Boolean = false,// 横竖切换
                                       clickPreviewButton: Boolean = false) { // 预览按钮
        // Holds the status from before this call; it is overwritten at the end with whatever the
        // flag blocks below decide.
        mPreviewStatusType = mPrintSettingUIBean.currentPreviewStatusType

        // 是否存在未选中的页
        val hasSelect = FileToImageService.mFileToImageList.count { !it.isSelected } > 0

        // The flags are not exclusive; the blocks run in this order, so a later block can override
        // the status an earlier one set.
        if (rvCheckEvent) {
            // NONE_PREVIEW only when every page is selected, the orientation is portrait and the
            // type is ONE_TO_ONE; any other mix falls to FILE_PREVIEW.
            mPrintSettingUIBean.currentPreviewStatusType = if (!hasSelect && mPrintSettingUIBean.isPortrait
                && mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE) {
                PreviewStatusType.NONE_PREVIEW // 是不是，没有选择状态，是+竖向+一合多类型
            } else {
                PreviewStatusType.FILE_PREVIEW // 进入文件类型
            }
            mPreviewImageAdapter?.notifyAllPreviewStatus()
            mPreviewMultiImageAdapter?.notifyAllPreviewStatus()
        }

        if (rangeCheckEvent) {
            if (hasSelect) {
                // With unselected pages an existing PRINT_PREVIEW is kept; when all pages are
                // selected but the page is landscape or merged, the status is left unchanged.
                if (mPrintSettingUIBean.currentPreviewStatusType != PreviewStatusType.PRINT_PREVIEW) {
                    mPrintSettingUIBean.currentPreviewStatusType = PreviewStatusType.FILE_PREVIEW
                }
            } else if (mPrintSettingUIBean.isPortrait
                && mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE) {
                mPrintSettingUIBean.currentPreviewStatusType = PreviewStatusType.NONE_PREVIEW // 是不是，没有选择状态，是+竖向+一合多类型
            }
            restartDataToRv()
        }

        if (multiToOne) { // 如果切换了 合并文件
            if (!hasSelect && mPrintSettingUIBean.multiType ==
                MultiToOneType.ONE_TO_ONE && mPrintSettingUIBean.isPortrait) {
                mPrintSettingUIBean.currentPreviewStatusType = PreviewStatusType.NONE_PREVIEW
            } else if (mPrintSettingUIBean.multiType != MultiToOneType.ONE_TO_ONE) {
                // Any merge type other than ONE_TO_ONE forces PRINT_PREVIEW; ONE_TO_ONE with
                // unselected pages keeps the current status.
                mPrintSettingUIBean.currentPreviewStatusType = PreviewStatusType.PRINT_PREVIEW
            }
            restartDataToRv()
        }

        if (changeOrientation) { // 如果进行了横竖切换
            when {
                !hasSelect && mPrintSettingUIBean.multiType ==
                        MultiToOneType.ONE_TO_ONE && mPrintSettingUIBean.isPortrait -> {
                    mPrintSettingUIBean.currentPreviewStatusType = PreviewStatusType.NONE_PREVIEW
                    restartDataToRv()
                }

                // Landscape always forces PRINT_PREVIEW and a full reload.
                !mPrintSettingUIBean.isPortrait -> {
                    mPrintSettingUIBean.currentPreviewStatusType = PreviewStatusType.PRINT_PREVIEW
                    restartDataToRv()
                }
                else -> {
                    // Portrait with unselected pages or a merge type does not reload; it only
                    // recomputes the span count when the orientation differs from the last
                    // recorded one, then resizes the items.
                    if (mIsPortrait != mPrintSettingUIBean.isPortrait) { // 如果跟原来不一样，就调整
                        changeOrientation()
                    }
                    mIsPortrait = mPrintSettingUIBean.isPortrait // 同步状态
                    mPreviewImageAdapter?.notifyAllLayoutSize() // 更新layout,变横 竖向
                    mPreviewMultiImageAdapter?.notifyAllLayoutSize() // 更新布局信息
                }
            }
        }

        // Toggles between PRINT_PREVIEW and FILE_PREVIEW; NONE_PREVIEW also goes to PRINT_PREVIEW.
        // The paper size is applied before the reload.
        if (clickPreviewButton) {
            // 只根据现行的状态，选择状态
            mPrintSettingUIBean.currentPreviewStatusType = if (mPrintSettingUIBean.currentPreviewStatusType ==
                PreviewStatusType.PRINT_PREVIEW) {
                PreviewStatusType.FILE_PREVIEW
            } else {
                PreviewStatusType.PRINT_PREVIEW
            }
            changePaperType()
            restartDataToRv()
        }

        mPreviewStatusType = mPrintSettingUIBean.currentPreviewStatusType // 更新预览相关状态
        updatePreviewButtonStatus()
    }

    var mDoTaskAfterLoginSuccess: (() -> Unit)? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume while set; it is not cleared here, so it repeats until something
        // resets it.
        mDoTaskAfterLoginSuccess?.invoke()
    }

    // 更新 预览文件的状态显示
    private fun updatePreviewButtonStatus() {
        binding.pscvPreviewChange.setData(mPrintSettingUIBean.currentPreviewStatusType)

        // The default is false, so the tip shows until the user taps the mask once and the flag is
        // stored.
        SPUtils.getInstance().getBoolean("key_print_preview_file_tips").apply {
            if (!this) {
                binding.tipMask.visible()
                binding.tvPreviewTip.visible()
                binding.tipMask.clickThrottleFirst {
                    SPUtils.getInstance().put("key_print_preview_file_tips", true)
                    binding.tipMask.gone()
                    binding.tvPreviewTip.gone()
                }
            }
        }
    }

    private var mPreviewImageAdapter: PrintPreviewSingleImageAdapter? = null
    private var mPreviewMultiImageAdapter: PrintPreviewMultiImageAdapter? = null
    fun restartDataToRv() {
        // After a failed parse only the failure status is shown, sized to the single-page layout,
        // and no reload starts.
        if (mRenderParamsVM.mIsFileParseFailed) {
            binding.printerLoading.showStatusWithParse(mPreviewImageAdapter?.layoutSize, true)
            return
        }

        // Skips the call while a reload is already running, so reloads never overlap.
        if (mParseUIBean.restartDataWhiling) {
            return
        }

        // Stop signals go out before the new load so a running conversion or merge does not keep
        // filling the list.
        FileToImageService.mDataToRvSendStopSignal.set(true)
        MultiToOneService.sendStopMultiToOneSignal()

        changeOrientation()

        PtLogUtils.i(TAG, "restartDataToRv: 重新将数据更新到Rv上")
        // The order is fixed: the list is reset on Main, the data is loaded on IO, and only then
        // is it shown on Main.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                refreshRvPreview()
            }
            withContext(Dispatchers.IO) {
                loadRvDataInBackground()
            }
            withContext(Dispatchers.Main) {
                showRvData()
            }
        }
    }

    private fun changePaperType(makeToDefault: Boolean = false) {
        // The first callback sets the padding and the second reloads the data for the new paper
        // size.
        mPreviewImageAdapter?.setPaperSizeType(makeToDefault, {
            setRecyclerViewPadding()
        }, {
            lifecycleScope.launch {
                // ChangePaperType 加载数据
                loadChangedPaperType()
            }
        })

        changeOrientation()

        // The multi adapter gets no-op callbacks, so padding and reload are driven only by the
        // single adapter.
        mPreviewMultiImageAdapter?.setPaperSizeType(makeToDefault, {}, {})
    }

    private fun changeOrientation() {
        mVerticalGridLayoutManager.spanCount = mViewChangeHelper.getGridLayoutCount(mPrintSettingUIBean)
        if (mRenderParamsVM.mIsFileParseFailed)
            binding.printerLoading.updateLayoutSize(mPreviewImageAdapter?.layoutSize)

        mIsPortrait = mPrintSettingUIBean.isPortrait // 保存上次的状态
    }

    private fun setRecyclerViewPadding() {
        // Without an adapter the padding and the height both fall to 0.
        val recyclerViewPaddingEscapeDecorationPadding = mPreviewImageAdapter?.recyclerViewPaddingEscapeDecorationPadding ?: 0
        PtLogUtils.i(TAG, "获取到的Padding 为 $recyclerViewPaddingEscapeDecorationPadding")

        with(binding.rvPreviewSingle) {
            setPadding(
                recyclerViewPaddingEscapeDecorationPadding, 0,
                recyclerViewPaddingEscapeDecorationPadding, 0
            )
            // Lets items draw into the side padding instead of being cut off.
            clipToPadding = false
            layoutParams.height = mPreviewImageAdapter?.layoutSize?.height ?: 0
        }
    }

    private val mParseUIBean = ParseUIBean() // 关键内存参数
    // 页面滑动到相应的 page 之后触发
    override fun onPageSelected(position: Int) {
        mParseUIBean.setTempPosition(position)
        mPrintParamsVM.mRangeCurrentIndex = position
    }

    private val mPrintIntentParams = PrintIntentParamsBean()

    override fun startDoParse(fileList: ArrayList<String>?,
                              sourceList: ArrayList<String>?,
                              pwd: String, httpFileBean: HttpFileBean?) {
        PtLogUtils.i(TAG, "页面生命周期 startDoParse: ")
        // Type "2" skips file parsing. The launched step does not block, so the image request
        // starts straight away.
        if (mPrintIntentParams.printFunctionType == "2") { // 身份证复印，不需要解析文件
            lifecycleScope.launch {
                runStartDoParseStep()
            }

            mIdcardCopyHelper.getIDCardImage(mPrintIntentParams.sourceFileList, mPrintSettingUIBean.paperSize)
            return
        }

        // A new parse resets the range to ALL and stops any rendering, parse and merge still
        // running from the last file.
        binding.printParamsRange.updateRangeByCheck(null) { mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.ALL.ordinal }
        FileRender.getInstance().stopRendering()
        FileToImageService.mParseDone = true
        FileToImageService.stopParseForService()
        MultiToOneService.sendStopMultiToOneSignal()

        lifecycleScope.launch {
            parseFiles(fileList, sourceList, httpFileBean, pwd )
        }
    }
}
