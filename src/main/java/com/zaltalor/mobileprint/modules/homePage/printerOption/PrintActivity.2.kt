package com.zaltalor.mobileprint.modules.homePage.printerOption

import android.content.Intent

import bean.PostStatusEvent
import bean.PrintBonjour
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import com.zaltalor.mobileprint.modules.homePage.copyScanning.PhotoCopyingScanningMainActivity
import com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog.PrinterErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.ISendTaskCancel
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.IPrinterPrint
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.IFilePWD
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.IMoreItemClick
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.IWpsCallback
import com.zaltalor.mobileprint.utils.RemoteDeviceStatusMonitorManager
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.qualcomm.directoffice.render.IRenderDelegate
import java.util.concurrent.atomic.AtomicBoolean
import lld.StatusMonitorManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import utils.IntentUtils
import utils.SysLocaleUtils

class PrintActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPrintBinding>(),
    IRenderDelegate, IWpsCallback, IFilePWD, PtBaseAdapterItemClick,
    OnPageChangeListener, IMoreItemClick, IPrinterPrint, ISendTaskCancel {
    private var mOnlineBonjour: PrintBonjour? = null
    private var mPrintedSuccess = false

    private var mRemoteDevice: RemoteDevice? = null

    /**
     * 打印意图传递的参数集合
     */
    private val mPrintIntentParams = PrintIntentParamsBean()

    /**
     * 打印设置UI实体
     */
    private val mPrintSettingUIBean = PrintSettingUIBean()


    private fun initToStartParse() {
        if (mPrinterPrintHelper.notSupportFileTip(this, mPrintIntentParams.sourceFileType)) {
            PtLogUtils.i(TAG, "initToStartParse: 当前文件格式不支持，其文件为 ${mPrintIntentParams.sourceFileList?.toJson()}", true)
            return
        }

        //开启文件解析
        this.startDoParse()
    }


    // 打印机状态监视器
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: PostStatusEvent) {
        PtLogUtils.i(TAG, "onEventMainThread: 接收到 打印机 状态监视器 状态变化： ${status.supply}")
        updateInfoByAddPrinter()
        if (mIsLanPrinter.get()) {
            PrinterErrorDialogWrap.showLanErrorDialog(this, null, true)
        }
    }

    // 接收到事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onReceiveBusEvent(event: BusEvent<Any>) {
        when (event.eventType) {
            // 网络状态变化
            "event_device_network_state_changed" -> {
                // The data of this event must be an Int; any other type throws ClassCastException
                // here.
                val networkStatus = event.data as Int
                PtLogUtils.i(TAG, "onReceiveNetworkEvent: 网络状态发生了改变 $networkStatus", true)
                mNetworkStatus = networkStatus

                // Statuses 1 and 5 trigger the same quick refresh; 0 is handled only for LAN
                // printers, and all other values are ignored.
                when (mNetworkStatus) {
                    1 -> {
                        StatusMonitorManager.getInstance().fetchUpdatePrintBonjourFast()
                    }
                    5 -> {
                        StatusMonitorManager.getInstance().fetchUpdatePrintBonjourFast()
                    }
                    0 -> {
                        if (!mIsLanPrinter.get()) {
                            // 当前是远程打印机，不做处理
                            return
                        }
                        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
                            RemoteDeviceStatusMonitorManager.getInstance().getRemoteDeviceDetail()
                        } else {
                            StatusMonitorManager.getInstance().fetchUpdatePrintBonjourFast()
                        }
                    }
                    else -> {}
                }
            }
            "event_device_switch_changed", "event_remote_device_status_changed" -> {
                PtLogUtils.i(TAG, "onReceiveNetworkEvent: 远程打印机发生了改变", true)
                updateCurrentBonjourStatus()

                // The bonjour status has already been refreshed above, so a LAN printer still gets
                // updated; only the remote name, status and error dialog are skipped.
                if (mIsLanPrinter.get()) {
                    PtLogUtils.w(TAG, "当前局域网打印机，不更新远程！")
                    return
                }
                binding.printParamsPrinterAdd.setPrinterNameAndStatus(
                    mOnlineBonjour,
                    mRemoteDevice,
                    mIsLanPrinter.get()
                )

                // 显示 错误 弹框
                PrinterErrorDialogWrap.showRemoteErrorDialog(this, mRemoteDevice?.prompts, true)
            }
            else -> {
            }
        }
    }

    /**
     * Stays -1 until the first network event arrives.
     */
    private var mNetworkStatus = -1 // 当前网络状态

    private var mOnlineDeviceName: String? = ""

    /**
     * Starts as true, so the printer is treated as LAN until a switch says otherwise.
     */
    private var mIsLanPrinter = AtomicBoolean(true)

    /**
     * 接收到切换打印机的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSwitchDeviceEvent(data: PrintBonjour) {
        PtLogUtils.i(TAG, "onReceiveBusEvent: $data")
        PtLogUtils.i(TAG, "onReceiveBusEvent: 切换了打印机")

        updateInfoByAddPrinter()
        requestStudyBox()

        // 新打印机的能力与之前的不同时，恢复默认参数
        if (!PrinterCapabilityQueryUtil.isSameCapability(
                mOnlineDeviceName ?: "",
                data.printName
            )
        ) {
            popToDefault()
        }

        requestStudyBox()

        // Must stay after the capability check: it records the name that the next switch event is
        // compared against.
        mOnlineDeviceName = mOnlineBonjour?.printName

    }


    fun doOnBackPage() {
        // Checked first: this function type goes straight to the main page and leaves no result
        // for the caller.
        if (mPrintSettingUIBean.printingFunctionType == "2") {
            StartJumpActivity.MainActivity(this)
            return
        }
        // This branch finishes without setting a result.
        if (mPrintIntentParams.fromType == "SAVE_FILE_RESULT_ACTIVITY") {
            if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
                IntentUtils.launchTargetActivity(this, PhotoCopyingScanningMainActivity::class.java)
            } else {
                StartJumpActivity.startMainActivity(this, 0)
            }
            finish()
            return
        }
        val intent = Intent()
        // Tells the caller whether printing succeeded; it stays false unless it is set elsewhere.
        intent.putExtra("keyPrintResult", mPrintedSuccess)
        setResult(RESULT_OK, intent)
        finish()
    }

}
