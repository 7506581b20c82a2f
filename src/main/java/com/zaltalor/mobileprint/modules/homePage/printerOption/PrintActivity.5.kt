package com.zaltalor.mobileprint.modules.homePage.printerOption

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import bean.PrintBonjour
import bean.PrintSettingTransformer
import bean.PrinterStatus

import com.blankj.utilcode.util.SPUtils
import com.example.model_common.AppToast
import com.example.model_common.util.DebugModelTools
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.visible
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.adapter.RecyclerViewPageChangeListenerHelper
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog.PrinterErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewMultiImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewSingleImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.ParseUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintRangeTypeEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.ISendTaskCancel
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.IPrinterPrint
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.IFilePWD
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.IMoreItemClick
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.IWpsCallback
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.qualcomm.directoffice.render.IRenderDelegate
import com.qualcomm.directoffice.render.file.FileTypeEnum

import java.util.concurrent.atomic.AtomicBoolean

import lld.BonjourUtils
import utils.SysLocaleUtils

class PrintActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPrintBinding>(),
    IRenderDelegate, IWpsCallback, IFilePWD, PtBaseAdapterItemClick, OnPageChangeListener,
    IMoreItemClick, IPrinterPrint, ISendTaskCancel {

    private var mOnlineBonjour: PrintBonjour? = null

    internal var mPreviewImageAdapter: PrintPreviewSingleImageAdapter? = null
    internal var mPreviewMultiImageAdapter: PrintPreviewMultiImageAdapter? = null

    private var mRemoteDevice: RemoteDevice? = null

    internal val mPrintIntentParams = PrintIntentParamsBean()
    internal val mPrintSettingUIBean = PrintSettingUIBean()

    /**
     * At -1 the status matches neither 0 nor 5, so the LAN or remote choice falls through to the
     * printer-status checks.
     */
    private var mNetworkStatus = -1
    /**
     * The printer counts as LAN until updateCurrentBonjourStatus decides otherwise.
     */
    private var mIsLanPrinter = AtomicBoolean(true)

    internal val mParseUIBean = ParseUIBean()

    private val mSnapHelper = PagerSnapHelper()
    private val mHorizontalLinearLayoutManager: LinearLayoutManager
    private val mVerticalGridLayoutManager: GridLayoutManager
    private val mScrollerListener: RecyclerViewPageChangeListenerHelper

    private fun uiInit() {
        binding?.apply {
            if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PrintActivity)) {
                tvTitle.gone()
                printParamsPrinterAdd.visible()
            } else {
                printParamsPrinterAdd.gone()
                tvTitle.visible()
            }

            // The dot stays visible until the preference is stored as true; a missing key counts
            // as false.
            if (!SPUtils.getInstance()
                    .getBoolean("key_print_dot_more_params", false)
            ) {
                dotMoreParams.visible()
            } else {
                dotMoreParams.gone()
            }
            /** 初始化页面填充数据 */
            initImageFileRecyclerView()
            /**文件解析*/
            filePreParse()
            filePrintAvailable(false)
            // For Office files in simplified Chinese, the WPS guide takes the place of the
            // multi-in-one option.
            if (mPrintIntentParams.sourceFileType == FileTypeEnum.OFFICE &&
                SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PrintActivity)
            ) {
                llFix.visible()
                printParamsMultiOne.gone()
                mPrinterPrintHelper.showWPSGuide(this@PrintActivity, llFix)
            } else {
                llFix.gone()
                printParamsMultiOne.visible()
            }
            // The error dialog matches the delivery path. The remote one shows the device prompts,
            // which are null when there is no remote device.
            if (mIsLanPrinter.get()) {
                PrinterErrorDialogWrap.showLanErrorDialog(this@PrintActivity, null, true)
            } else {
                PrinterErrorDialogWrap.showRemoteErrorDialog(
                    this@PrintActivity,
                    mRemoteDevice?.prompts,
                    true
                )
            }

            if (DebugModelTools.isDebugStatusMonitor()) {
                tvDebug.visible()
                tvDebug.clickThrottleFirst {
                    mPrintDebugHelper.showPrintDebugBottomSheetDialog(
                        true,
                        mPrintSettingUIBean
                    )
                }
            } else {
                tvDebug.gone()
            }
            //仅第三方分享进入且为简体中文时展示StudyBox
            if (
                mPrintIntentParams.fromType != AppPageInfo.APP_THIRD_SHARE.value ||
                !SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PrintActivity)
            ) {
                llStudyBox.gone()
            }
        }
    }

    /** 将界面参数恢复为默认值 */
    private fun uiToDefault() {
        binding?.apply {
            printParamsPageCount.setCurrentCount(mPrintSettingUIBean.numOfCopies)

            printParamsPageSize.setOptionValue(PrintSettingTransformer.getParamsBean(mPrintSettingUIBean.paperSize)?.mainText)
            printParamsDuplex.setOptionValue(PrintSettingTransformer.getParamsBean(mPrintSettingUIBean.duplex)?.mainText)

            rvPreviewSingle.visible()
            rvPreviewMulti.gone()
            pscvPreviewChange.setData(mPrintSettingUIBean.currentPreviewStatusType)

            // The page range goes back to ALL, and the view model gets the same value.
            printParamsRange.updateRangeByCheck(null) {
                mPrintParamsVM.setMRangeCheckType(PrintRangeTypeEnum.ALL.ordinal)
            }
        }
    }

    /** 从发票入口首次进入时默认勾选多合一效果 */
    private fun fromInvoiceCheck(firstInit: Boolean = false) {
        binding?.apply {
            // Calls after the first only show multiType again with false. Only the first call can
            // show the toast and pass true.
            if (!firstInit) {
                printParamsMultiOne.setData(mPrintSettingUIBean.multiType, false)
                return
            }
            // Nothing is checked by default when the type is already ONE_TO_ONE.
            if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PrintActivity) &&
                mPrintIntentParams.fromType == AppPageInfo.INVOICE_PRINT_BUTTON.value &&
                mPrintSettingUIBean.multiType != MultiToOneType.ONE_TO_ONE
            ) {
                AppToast.showToast(getString(R.string.pt_multi_in_one_effect_is_checked_by_default))
                printParamsMultiOne.setData(mPrintSettingUIBean.multiType, true)
            }
        }
    }

    /** 每次进入显示详情后需要更新当前打印设备的状态 */
    private fun updateCurrentBonjourStatus() {
        // The online device is read again on every call, so the LAN or remote choice always
        // follows its latest status.
        mOnlineBonjour = BonjourUtils.getInstance()
            .getOnLineDevice()
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
            // remoteDeviceData holds the device as JSON. When it is null, mRemoteDevice becomes
            // null, which counts as no remote device above.
            mRemoteDevice = mOnlineBonjour?.remoteDeviceData?.let {
                gson.fromJson(it, object : TypeToken<RemoteDevice>() {}.type)
            }
            // Only the simplified Chinese locale weighs remote delivery. If the LAN printer is
            // lost, the LAN path is kept when remote print is off, there is no remote device, or
            // it is not online. Every other case stays on the LAN.
            mIsLanPrinter.set(
                when {
                // When mNetworkStatus is 0 or 5, the job goes over the LAN only if no RemoteDevice
                // was parsed; otherwise it is sent remotely.
                mNetworkStatus == 0 || mNetworkStatus == 5 -> mRemoteDevice == null
                // 局域网内打印机丢失时，根据远程设备是否在线判断
                mOnlineBonjour?.printerStatus == PrinterStatus.PRINTER_LOST -> mOnlineBonjour?.isRemotePrintOpen == false || mRemoteDevice == null || mRemoteDevice?.online != true
                else -> true
            }
            )
        } else {
            mIsLanPrinter.set(true)
        }
        // The view model gets the same device, remote device and LAN flag that the UI shows, so
        // print settings and status stay in step.
        mPrintParamsVM.insertBonjourValue(
            mOnlineBonjour,
            mRemoteDevice,
            mIsLanPrinter.get()
        )
        PtLogUtils.i(
            TAG,
            "updateCurrentBonjourStatus: lan" +
                    "Print更新后的结果 局域网下发 = ${mIsLanPrinter.get()}" +
                    "   设备名称 = ${mOnlineBonjour?.printName}",
            true
        )

    }

    private fun updateInfoByAddPrinter() {
        // This must run first; the name, status and remote observer below read the fields it
        // refreshes.
        updateCurrentBonjourStatus()
        binding?.printParamsPrinterAdd?.setPrinterNameAndStatus(
            mOnlineBonjour,
            mRemoteDevice,
            mIsLanPrinter.get()
        )
        openRemoteDeviceObserver()
    }

    private fun initImageFileRecyclerView() {
        // Adapters are built only once. Repeated calls would otherwise attach another scroll
        // listener to the same RecyclerView.
        if (mPreviewImageAdapter == null) {
            mPreviewImageAdapter =
                PrintPreviewSingleImageAdapter(
                    printSettingUIBean = mPrintSettingUIBean,
                    context = this,
                    list = ArrayList(),
                    adapterItemClick = this
                )
            setRecyclerViewPadding()
            binding?.rvPreviewSingle?.apply {
                adapter = mPreviewImageAdapter

                // With no item animator, item updates are not animated.
                itemAnimator = null

                layoutManager = mHorizontalLinearLayoutManager
                // The snap helper and horizontal layout make the single preview move one page per
                // fling.
                mSnapHelper.attachToRecyclerView(this)
                addOnScrollListener(mScrollerListener)
            }
        }
        if (mPreviewMultiImageAdapter == null) {
            mPreviewMultiImageAdapter = PrintPreviewMultiImageAdapter(
                printSettingUIBean = mPrintSettingUIBean,
                context = this,
                list = ArrayList(),
                adapterItemClick = this
            )
            binding?.rvPreviewMulti?.apply {
                adapter = mPreviewMultiImageAdapter
                layoutManager = mVerticalGridLayoutManager
            }
        }
    }

    /** 切换单项及多项 */
    private fun toggleSingleMultiRv() {
        binding?.apply {
            // Only the shown list's loading indicator is kept; the hidden list's indicator is
            // turned off.
            if (mParseUIBean.isSingleImage.get()) {
                ivImageChange.setImageResource(R.drawable.svg_icon_preview_tiled)

                rvPreviewSingle.visible()
                rvPreviewMulti.gone()

                printerMultiLoading.gone()
            } else {
                ivImageChange.setImageResource(R.drawable.svg_icon_preview_big_picture)

                rvPreviewSingle.gone()
                rvPreviewMulti.visible()

                printerLoading.gone()
            }
        }
    }

}
