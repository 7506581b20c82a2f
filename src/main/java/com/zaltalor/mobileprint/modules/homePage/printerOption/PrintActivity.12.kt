package com.zaltalor.mobileprint.modules.homePage.printerOption

import android.view.MotionEvent

import evsazo.BuryingPointBusiness
import com.example.model_common.AppToast
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewMultiImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewSingleImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.ParseUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintRangeTypeEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.ISendTaskCancel
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.IPrinterPrint
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.IFilePWD
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.MultiToOneService
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintTaskManager
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.IMoreItemClick
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.IWpsCallback
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.qualcomm.directoffice.render.FileRender
import com.qualcomm.directoffice.render.IRenderDelegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.KeyboardUtils
import utils.ResourceUtils

class PrintActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPrintBinding>(),
    IRenderDelegate, IWpsCallback, IFilePWD, PtBaseAdapterItemClick, OnPageChangeListener,
    IMoreItemClick, IPrinterPrint, ISendTaskCancel {
    private var mPreviewImageAdapter: PrintPreviewSingleImageAdapter? = null
    private var mPreviewMultiImageAdapter: PrintPreviewMultiImageAdapter? = null

    // 从页面传递过来的参数
    private val mPrintIntentParams = PrintIntentParamsBean()

    // 界面UI需要显示的基础参数bean
    private val mPrintSettingUIBean = PrintSettingUIBean()

    // 解析返回的bean
    private val mParseUIBean = ParseUIBean()

    /**
     * 多页预览勾选功能，会涉及到全选按钮的变化，需要处理
     */
    private fun itemIconCheck(position: Int, multiType: Boolean) {
        if (multiType) {
            val itemContent = mPreviewMultiImageAdapter?.getPositionBean(position)
            if (itemContent?.isSelected == true) {
                // Count selections across the whole parsed page list, not just the visible
                // adapter. Deselecting the last selected page is refused with a toast and nothing
                // changes; selecting is always allowed. With 3 pages and only page 2 selected,
                // tapping page 2 leaves it selected.
                val selectedCount = FileToImageService.mFileToImageList.count { it.isSelected }
                if (selectedCount <= 1) {
                    AppToast.showToast(
                        getString(
                            R.string.pt_range_check_at_least_one,
                            "1"
                        )
                    )
                    return
                }
            }
        } else {
            val itemContent = mPreviewImageAdapter?.getPositionBean(position)
            if (itemContent?.isSelected == true) {
                val selectedCount = FileToImageService.mFileToImageList.count { it.isSelected }
                if (selectedCount <= 1) {
                    AppToast.showToast(
                        getString(
                            R.string.pt_range_check_at_least_one,
                            "1"
                        )
                    )
                    return
                }
            }
        }

        // The toggle always writes into singleTempImageBean at this position, in both preview
        // modes, so position must index that list too.
        mParseUIBean.singleTempImageBean[position].isSelected =
            !mParseUIBean.singleTempImageBean[position].isSelected

        // Recompute the range check type from the new selection after every toggle, before the
        // preview and button states are refreshed.
        binding.printParamsRange.updateRangeByCheck(FileToImageService.mFileToImageList) { checkAll ->
            mPrintParamsVM.mRangeCheckType = if (checkAll) {
                PrintRangeTypeEnum.NONE.ordinal
            } else {
                PrintRangeTypeEnum.ALL.ordinal
            }
        }
        calculatePreviewStatus(true)

        updatePreviewButtonStatus()
    }

    /**
     * 方向点击
     */
    private fun itemOrientationClick(position: Int) {
        BuryingPointBusiness.commonClickVisit(
            "PRINT_SETOPTION",
            "IMAGE_ROTATE"
        )

        // 切换方向状态
        val item = mPreviewImageAdapter?.getPositionBean(position)
        if (item != null) {
            // Null items, e.g. when the single adapter is not set up yet, are ignored.
            item.clickOrientation = !item.clickOrientation
            // 只刷新该项的图片
            mPreviewImageAdapter?.notifyItemChanged(position, "payload_refresh_image")
            val size = mPreviewMultiImageAdapter?.itemCount ?: 0
            // The multi-page adapter may hold fewer items than the single one. Notify it only when
            // the position exists there: with itemCount 3, position 3 gives 3 >= 4, so it is
            // skipped.
            if (size >= position + 1) {
                mPreviewMultiImageAdapter?.notifyItemChanged(position, "payload_refresh_image")
            }
        }
    }

    /**
     * 根据文件预解析的结果更新界面
     */
    suspend fun resultFilePreParse() {
        if (mRenderParamsVM.mIsFileParseFailed) {
            binding.ivImageChange.isEnabled = false
            binding.ivImageChange.imageTintList =
                ResourceUtils.getColorStateList(resId = R.color.forbidden_text_color)
            binding.printerMultiLoading.gone()
            binding.printerLoading.showStatusWithParse(
                layoutSize = mPreviewImageAdapter?.layoutSize,
                isParseFailed = true
            )
            recyclerViewVisible(visible = false)
            // 解析失败，点击重试重新解析
            binding.printerLoading.retryClick {
                startDoParse()
            }
        } else {
            binding.ivImageChange.isEnabled = true
            binding.ivImageChange.imageTintList =
                ResourceUtils.getColorStateList(resId = R.color.main_text_color)
            // Even on success the lists stay hidden here; only the loading view matching single or
            // multi mode is shown.
            recyclerViewVisible(visible = false)
            if (mParseUIBean.isSingleImage.get()) {
                binding.printerMultiLoading.gone()
                binding.printerLoading.showStatusWithParse(
                    layoutSize = mPreviewImageAdapter?.layoutSize,
                    isParseFailed = false
                )
            } else {
                binding.printerLoading.gone()
                binding.printerMultiLoading.showStatusWithParse(
                    layoutSize = mPreviewMultiImageAdapter?.layoutSize,
                    isParseFailed = false
                )
            }
        }
    }

    /**
     * 文件解析前的界面状态
     */
    fun filePreParse() {
        recyclerViewVisible(visible = false)

        // 重置解析状态
        mRenderParamsVM.mIsRenderDidFailed = false
        mRenderParamsVM.mIsFileParseFailed = false
        binding.ivImageChange.isEnabled = false
        binding.ivImageChange.imageTintList =
            ResourceUtils.getColorStateList(resId = R.color.forbidden_text_color)
        if (mParseUIBean.isSingleImage.get()) {
            binding.printerMultiLoading.gone()
            binding.printerLoading.showStatusWithParse(
                layoutSize = mPreviewImageAdapter?.layoutSize,
                isParseFailed = false
            )
        } else {
            binding.printerLoading.gone()
            binding.printerMultiLoading.showStatusWithParse(
                layoutSize = mPreviewMultiImageAdapter?.layoutSize,
                isParseFailed = false
            )
        }

        // 解析失败状态保持一致
        binding.printParamsMultiOne.forbiddenStatus()
    }

    /**
     * 告知文件是否可打印
     */
    fun filePrintAvailable(enable: Boolean) {
        mPrintParamsVM.mPrintBtnActive.value = enable
        // Views are touched only inside runOnUiThread, so this can be called from a worker thread;
        // on the main thread the block runs at once.
        runOnUiThread {
            if (enable) {
                // The range total is the number of parsed pages, e.g. 5 parsed pages give a total
                // of 5.
                mPrintParamsVM.mRangeTotalCount = FileToImageService.mFileToImageList.size
                mViewChangeHelper.printButtonStatusChange(true, binding.btnComplete)
                mViewChangeHelper.rangeIndexStatus(
                    true,
                    mPrintParamsVM.mRangeTotalCount,
                    binding.printParamsRange
                )
                binding.printParamsRange.updateRangeByCheck(FileToImageService.mFileToImageList)
                binding.printParamsMultiOne.setData(mPrintSettingUIBean.multiType)
            } else {
                // When disabled, the previous range total is kept and passed on unchanged.
                mViewChangeHelper.printButtonStatusChange(false, binding.btnComplete)
                mViewChangeHelper.rangeIndexStatus(
                    false,
                    mPrintParamsVM.mRangeTotalCount,
                    binding.printParamsRange
                )
            }
        }
    }

    fun recyclerViewVisible(visible: Boolean) {
        runOnUiThread {
            if (!visible) {
                binding.rvPreviewMulti.gone()
                binding.rvPreviewSingle.gone()
                // 停止滚动；列表正在动画或计算布局时延后执行
                if (binding.rvPreviewMulti.isAnimating ||
                    binding.rvPreviewMulti.isComputingLayout
                ) {
                    binding.rvPreviewMulti.post {
                        binding.rvPreviewMulti.stopScroll()
                    }
                } else {
                    binding.rvPreviewMulti.stopScroll()
                }
            } else {
                if (mParseUIBean.isSingleImage.get()) {
                    binding.rvPreviewSingle.visible()
                    binding.rvPreviewMulti.gone()
                } else {
                    binding.rvPreviewSingle.gone()
                    binding.rvPreviewMulti.visible()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // While a print is running, teardown is skipped so the shared parse, merge and task
        // services keep serving that job after this screen closes.
        if (PrintTaskManager.mIsPrinting) {
            return
        }

        // These services are process-wide objects; if not stopped here they keep running after the
        // activity is gone.
        FileToImageService.stopParseForService()
        // 发送停止合并信号
        MultiToOneService.sendStopMultiToOneSignal()
        FileRender.getInstance().destroyRender()
        PrintTaskManager.resetPrintTaskManage()
        PrintTaskManager.printTaskDestroy()
        if (mPrintIntentParams.printFunctionType == "2") {
            // A standalone scope with no parent job is used because the activity is being
            // destroyed; nothing cancels this work when the activity goes.
            CoroutineScope(Dispatchers.IO).launch { onDestroyCoroutine() }
        }
    }

    override fun pwdCancel(type: Int) {
        // 无需处理
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only a finger-down can hide the keyboard; the event is still dispatched normally
        // afterwards.
        if (ev?.let { MotionEvent.ACTION_DOWN == it.action } == true) {
            val v = this.currentFocus
            if (KeyboardUtils.isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.forceSetSoftInputKeyBoard(v, show = false, clearFocus = true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
