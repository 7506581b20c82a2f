package com.zaltalor.mobileprint.modules.homePage.printerOption

import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorRes
import androidx.lifecycle.lifecycleScope
import bean.PrintBonjour
import bean.PrintSettingTransformer
import com.blankj.utilcode.util.SPUtils
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.ModelSeries
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewMultiImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewSingleImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintRangeTypeEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.ISendTaskCancel
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.IPrinterPrint
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.ParamsHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.PrintStatusObserverHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.IFilePWD
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter.Mutex7125
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.IMoreItemClick
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.IWpsCallback
import com.zaltalor.mobileprint.utils.RemoteDeviceStatusMonitorManager
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.qualcomm.directoffice.render.FileRender
import com.qualcomm.directoffice.render.IRenderDelegate
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import lld.BonjourUtils

class PrintActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPrintBinding>(),
    IRenderDelegate, IWpsCallback, IFilePWD, PtBaseAdapterItemClick, OnPageChangeListener,
    IMoreItemClick, IPrinterPrint, ISendTaskCancel {

    // 在线打印机的设备信息
    private var mOnlineBonjour: PrintBonjour? = null

    var mPreviewImageAdapter: PrintPreviewSingleImageAdapter? = null
    var mPreviewMultiImageAdapter: PrintPreviewMultiImageAdapter? = null

    private var mPrintStatusObserver: PrintStatusObserverHelper? = null

    val mPrintIntentParams = PrintIntentParamsBean()
    val mPrintSettingUIBean = PrintSettingUIBean()

    // 定义一个占位图Bean
    private val mLoadingBean =
        PrintImageBean(0, 0, false, 0, false, null, null, 0, -1)

    /**
     * This defaults to true, so the remote monitor stays off until it is set to false.
     */
    private var mIsLanPrinter = AtomicBoolean(true)


    private fun liveDataObserver() {

        mPrintStatusObserver = PrintStatusObserverHelper(this, mPrintProgressViewModel)
        // The helper is registered on the lifecycle before it starts, so it can follow the
        // activity's lifecycle events.
        lifecycle.addObserver(mPrintStatusObserver!!)
        mPrintStatusObserver?.startObserveStatus()

        mPrintVM.mContentSupportDevice.observe(this) {
            mPrinterPrintHelper.showSupportContentDevice(this, it)
        }

        mPrintVM.mBoxBeanLiveData.observe(this) {
            if (it != null && it.isWorkBox() && mPrintIntentParams.getFromType() == AppPageInfo.APP_THIRD_SHARE.getValue()) {
                binding.llStudyBox.visibility = View.VISIBLE
            } else {
                binding.llStudyBox.visibility = View.GONE
            }
        }

        mPrintVM.mRemoteDeviceLiveData.observe(this) {
            if (it != null) {
                mStudyBoxHelper.studyBoxByRemoteDevice(
                    it,
                    mPrintIntentParams.getSourceFileList()?.first()
                )
            }
        }


        mPrintParamsVM.mSaveMoreParamsChange.observe(this) {
            if (it != null) {
                // Each flag in the pair triggers its own preview recalculation. The second flag
                // also triggers changePaperType. When both flags are false, nothing happens.
                if (it.first && it.second) {
                    calculatePreviewStatus(false, false, true)
                    changePaperType(false)
                } else if (it.first && !it.second) {
                    calculatePreviewStatus(false, false, true)
                } else if (!it.first && it.second) {
                    calculatePreviewStatus(false, false, false, true)
                    changePaperType(false)
                }
            }
        }

        mPrintParamsVM.mRangeCheckEventData.observe(this) {
            if (it != null) {
                mViewChangeHelper.updateCheckListByRange(
                    FileToImageService.mFileToImageList,
                    mPrintParamsVM.mRangeCheckType,
                    mPrintParamsVM.mRangeCurrentIndex,
                    mPrintParamsVM.mRangeStartIndex,
                    mPrintParamsVM.mRangeEndIndex,
                )

                binding.printParamsRange.updateRangeByCheck(FileToImageService.mFileToImageList) {
                    // If the range cannot be applied to the current page list, the selection
                    // reverts to printing all pages.
                    if (!it) {
                        mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.ALL.ordinal
                    }
                }
                calculatePreviewStatus(false, true)
            }
        }


        mPrintParamsVM.mCheckValue.observe(this) { combine ->
            when (combine.first) {
                0 -> {
                    ParamsHelper.updatePrinterSetting(mPrintSettingUIBean, combine.second)
                    // The choice is saved so the next print session starts from it.
                    SPUtils.getInstance().put("PAPER_SIZE_STRING", combine.second)
                    // Shows a blank value when no parameter bean matches the paper size.
                    binding.printParamsPageSize.setOptionValue(
                        PrintSettingTransformer.getParamsBean(mPrintSettingUIBean.paperSize)?.mainText ?: ""
                    )

                    // The callback starts the task observers in lifecycleScope, so they are
                    // cancelled with the activity.
                    ParamsHelper.updatePrinterSettingByPaperSize(mPrintIntentParams, mPrintSettingUIBean, combine.second) {
                        lifecycleScope.launch {
                            liveDataObserverTask(coroutineScope = this@PrintActivity)
                        }
                    }

                    // For function type "2", the ID card image is rebuilt for the new paper size.
                    // Both adapters show the placeholder until the result arrives through
                    // mIdcardObserverData.
                    if (mPrintIntentParams.printFunctionType == "2") {

                        mPreviewImageAdapter?.showInitLoading(mLoadingBean)
                        mPreviewMultiImageAdapter?.showInitLoading(mLoadingBean)

                        mIdcardCopyHelper.getIDCardImage(mPrintIntentParams.getSourceFileList(), mPrintSettingUIBean.paperSize)
                    }

                    changePaperType()

                    // 获取到了图片
                    val imageList = mPrintIntentParams.getOriginImageList()
                    // Source images are parsed again for the new size. Without them, only
                    // non-one-to-one layouts refill the list.
                    if (!imageList.isNullOrEmpty()) {
                        startDoParse()
                    } else if (mPrintSettingUIBean.multiType != MultiToOneType.ONE_TO_ONE) {
                        restartDataToRv()
                    }
                }
                2 -> {
                    ParamsHelper.updatePrinterSetting(mPrintSettingUIBean, null, combine.second)
                    // The choice is saved so the next print session starts from it.
                    SPUtils.getInstance().put("PRINT_DUPLEX", combine.second)
                    binding.printParamsDuplex.setOptionValue(
                        PrintSettingTransformer.getParamsBean(mPrintSettingUIBean.duplex)?.mainText
                    )

                    // 按机型系列修正与当前设置不兼容的纸张类型
                    if (BonjourUtils.getInstance().onLineDevice.isDealPaperType) {
                        // The series comes from the online device's capability, not from the
                        // settings on this screen.
                        when (ModelSeries.fromString(BonjourUtils.getInstance().onLineDevice.printerDeviceCapability.device_info.model_series)) {
                            ModelSeries.e_model_series_2023 -> {
                                // 当前纸张类型不是普通纸时，改为普通纸
                                if (!TextUtils.isEmpty(mPrintSettingUIBean.paperType) && !mPrintSettingUIBean.paperType.contains(
                                        PrinterSettings.MediaType.PAPER_PLAIN.toString()
                                    )
                                ) {
                                    // Prefers PAPER_PLAIN_1 when the online printer lists it among
                                    // its media types. A null anywhere in that capability chain
                                    // falls back to PAPER_PLAIN.
                                    mPrintSettingUIBean.paperType = if (mPrintParamsVM.mOnlineBonjour?.printerDeviceCapability?.print_capability?.media_type?.contains(PrinterSettings.MediaType.PAPER_PLAIN_1.toString()) ?: false)
                                        PrinterSettings.MediaType.PAPER_PLAIN_1.toString() else PrinterSettings.MediaType.PAPER_PLAIN.toString()

                                }
                            }

                            // These two series share one duplex and paper-type compatibility rule.
                            ModelSeries.e_model_series_7125, ModelSeries.e_model_series_2621 -> {

                                // 单面情况, 不处理
                                if (mPrintSettingUIBean.duplex == PrinterSettings.PrintSides.ONE_SIDED.toString()) {
                                    // One-sided printing leaves the paper type alone on these
                                    // series. This returns from the whole observer lambda, so any
                                    // step added after the `when` would be skipped here too.
                                    return@observe
                                }
                                // Only the paper types in this list are reset for duplex. Any
                                // other selection is kept.
                                if (!TextUtils.isEmpty(mPrintSettingUIBean.paperType) && Mutex7125.listPaperTypeWithDuplexNotSupport.contains(
                                        mPrintSettingUIBean.paperType
                                    )
                                ) {
                                    // 处理用户选择了双面不支持的纸张类型
                                    mPrintSettingUIBean.paperType = if (mPrintParamsVM.mOnlineBonjour?.printerDeviceCapability?.print_capability?.media_type?.contains(PrinterSettings.MediaType.PAPER_PLAIN_1.toString()) ?: false)
                                        PrinterSettings.MediaType.PAPER_PLAIN_1.toString() else PrinterSettings.MediaType.PAPER_PLAIN.toString()
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }

        // wps任务创建成功
        mWpsParseViewModel.mWpsTaskSuccess.observe(this) {
            binding.ctFileFix.setChecked(it!!)
        }

        mIdcardCopyHelper.mIdcardObserverData.observe(this) {
            if (it != null) {
                runOnUiThread {
                    PtLogUtils.i(TAG, "liveDataObserver: 身份证合成结果 path = $it")
                    // The composed ID card image replaces the render input. The loading dialog
                    // closes after rendering starts.
                    FileRender.getInstance().startRendering(this, null, arrayListOf(it))
                    hideLoadingDialog(true)
                }
            }
        }
    }

    /**
     * 打开远程设备任务状态监听
     */
    private fun openRemoteDeviceObserver() {
        // Remote status monitoring is used only for non-LAN printers.
        if (!mIsLanPrinter.get()) {
            // Any monitor already bound to this lifecycle is closed before a new one opens.
            RemoteDeviceStatusMonitorManager.getInstance()
                .closeRemoteDeviceStatusMonitor(lifecycle)
            RemoteDeviceStatusMonitorManager.getInstance().openRemoteDeviceStatusMonitor(lifecycle)
        }
    }

    /**
     * 初始化参数
     */
    private fun paramsInit() {
        // The intent values must be read before initPrinterParams, which builds the UI bean from
        // them. The view model is seeded last, from the filled bean.
        mPrintIntentParams.setParams(intent, mPrintIntentParams)
        ParamsHelper.initPrinterParams(this, false, mPrintIntentParams, mPrintSettingUIBean)
        // 初始化选中数据
        mPrintParamsVM.initParamsData(mPrintSettingUIBean)
    }

    @ColorRes
    override fun getStatusBarColorRes(): Int {
        return R.color.main_bg
    }

}
