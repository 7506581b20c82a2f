package com.zaltalor.mobileprint.modules.homePage.printerOption

import androidx.lifecycle.lifecycleScope
import bean.PrintBonjour
import bean.PrinterStatus
import com.example.model_common.AppToast
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.ISendTaskCancel
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.IPrinterPrint
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.IFilePWD
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.IMoreItemClick
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.IWpsCallback
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationDeviceInfoSingleton
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.qualcomm.directoffice.render.IRenderDelegate
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import lld.BonjourUtils
import lld.StatusMonitorManager
import utils.SysLocaleUtils

/**
 * Print screen that runs an ordered chain of checks in startPrintButton and goLanOrRemotePrint,
 * then sends the job either over the LAN or through the cloud.
 */
class PrintActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPrintBinding>(),
    IRenderDelegate, IWpsCallback, IFilePWD, PtBaseAdapterItemClick, OnPageChangeListener, IMoreItemClick,
    IPrinterPrint, ISendTaskCancel {

    private var mOnlineBonjour: PrintBonjour? = null
    private var mPrintedSuccess = false
    val mPrintSettingUIBean = PrintSettingUIBean()
    val mPrintIntentParams = PrintIntentParamsBean()
    /**
     * True means LAN dispatch and false means remote dispatch. It starts in LAN mode.
     */
    private var mIsLanPrinter = AtomicBoolean(true)

    override fun startPrintButton() {
        PtLogUtils.i(TAG, "startPrintButton: 进度1 点击下发按钮 是否是局域网下发 = ${mIsLanPrinter.get()}", true)

        openRemoteDeviceObserver()
        // Reset on every press, so a result from an earlier job never carries over.
        mPrintedSuccess = false

        // A file that failed to render has nothing to send, so it is rejected before any device
        // checks.
        if (mRenderParamsVM.mIsRenderDidFailed) {
            PtLogUtils.i(TAG, "startPrintButton: 文件加载出错，所以无法下发", true)
            return
        }

        if (FileToImageService.mFileToImageList.count { it.isSelected } == 0) {
            AppToast.showToast(getString(R.string.pt_range_check_at_least_one, "1"))
            PtLogUtils.i(TAG, "startPrintButton: 没有勾选图片，所以无法下发", true)
            return
        }

        if (binding.printParamsPageCount.getPageCount().toString().isEmpty()) {
            AppToast.showToast(getString(R.string.PT_Print_InputPrintCopies_Tips))
            PtLogUtils.i(TAG, "startPrintButton: 打印份数填的不对，所以无法下发", true)
            return
        }
        // Copies are read into the bean only after the empty check has passed.
        mPrintSettingUIBean.numOfCopies = binding.printParamsPageCount.getPageCount()

        PtLogUtils.i(TAG, "startPrintButton: 进度2 必要参数检查完毕", true)

        if (!mPrinterPrintHelper.checkHasDevice(this)) {
            PtLogUtils.i(TAG, "startPrintButton: 没有绑定打印机，所以无法下发", true)
            return
        }

        PtLogUtils.i(TAG, "startPrintButton: 进度3 绑定了打印机", true)

        if (!mPrinterPrintHelper.checkLanPrintWithWifiOpen(mIsLanPrinter.get(), this)) {
            PtLogUtils.i(TAG, "startPrintButton: 局域网模式时，没有开启WIFI，所以无法下发", true)
            return
        }

        PtLogUtils.i(TAG, "startPrintButton: 进度4 Wifi正常", true)

        // Toner is checked only for colour printers, and black is checked before colour. A null
        // bonjour skips both checks.
        if (mOnlineBonjour?.isColorPrinter == true) {
            val statusMonitorManager = StatusMonitorManager.getInstance()

            /**
             * 1. 彩机检测黑色粉盒
             */
            if (!mPrinterPrintHelper.checkBlackTonerOut(this, mOnlineBonjour, statusMonitorManager!!)) {
                PtLogUtils.i(TAG, "startPrintButton: 彩机彩色粉盒寿民尽，所以无法下发，弹窗提示", true)
                return
            }

            /**
             * 2. 彩机检测彩色粉盒
             */
            mPrintSettingUIBean.enableTextEnhancement = if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) binding.ctFileFix.isChecked else false
            if (!mPrinterPrintHelper.checkColorfulTonerOut(this, mPrintSettingUIBean, mOnlineBonjour, statusMonitorManager)) {
                PtLogUtils.i(TAG, "startPrintButton: 彩机彩色粉盒寿民尽，弹窗提示黑白下发", true)
                return
            }
        }

        PtLogUtils.i(TAG, "startPrintButton: 进度5 彩色机器检查正常", true)

        // Level-1 membership content needs a printer that supports points. The supported-device
        // list is requested and this press ends.
        if (mPrintIntentParams.membershipResourceLevel == 1 && !ZaltalorCloudSPUtils.getPrintSupportCanPoint()) {
            PtLogUtils.i(TAG, "startPrintButton: 当前打印机不支持全品会员内容，所以无法下发", true)
            mPrintVM.requestSupportCanPointDevices()
            return
        }

        /**
         * 3. 多页合一超过50张，屏蔽打印。
         */
        if (!mPrinterPrintHelper.checkMultiToOneOverPage(this, mPrintSettingUIBean) { goLanOrRemotePrint() }) {
            PtLogUtils.i(TAG, "startPrintButton: 多页合一超过50张，所以无法下发", true)
            return
        }

        PtLogUtils.i(TAG, "startPrintButton: 进度6 多页合一检查正常", true)

        goLanOrRemotePrint()
    }

    override fun goLanOrRemotePrint() {
        // The remaining checks run in lifecycleScope. Each return@launch leaves only this
        // coroutine, not the activity.
        lifecycleScope.launch {
            /**
             * 4. 是否是App支持的机型
             */
            if (!mPrinterPrintHelper.checkAppIsSupportDevice(this@PrintActivity, mOnlineBonjour)) {
                PtLogUtils.i(TAG, "startPrintButton: 不是App支持的打印机型号，所以无法下发", true)
                return@launch
            }

            PtLogUtils.i(TAG, "startPrintButton: 进度7 当前支持的机器检查正常", true)

            /**
             * 5. 证件扫描纸张检测
             */
            if (!mPrinterPrintHelper.checkPaperSizeIsFitToCertification(this@PrintActivity, mPrintSettingUIBean)) {
                return@launch
            }

            PtLogUtils.i(TAG, "startPrintButton: 进度8 证件扫描纸张检查正常", true)

            /**
             * 6. OTG连接异常时，不能下发
             */
            if (!mPrinterPrintHelper.checkIsOTGError(this@PrintActivity, mOnlineBonjour)) {
                PtLogUtils.i(TAG, "startPrintButton: OTG连接不正常，所以无法下发", true)
                return@launch
            }

            PtLogUtils.i(TAG, "startPrintButton: 进度9 OTG检查正常", true)
            // Copied here so that both the LAN path and the cloud path get the margin setting.
            mPrintSettingUIBean.cropPrintMargins = mPrintIntentParams.cropPrintMargins

            /**
             * 7. 局域网下发：
             *  【离线】且支持远程打印：远程打印已开启则走远程下发，否则弹窗提示；
             *  其余情况走局域网下发
             * 远程下发：走远程下发逻辑
             */
            if (mIsLanPrinter.get()) {
                PtLogUtils.i(TAG, "startPrintButton: 进度10 局域网下发，走判断逻辑", true)
                // A null bonjour counts as PRINTER_LOST, so an unknown printer is treated as
                // offline.
                if ((mOnlineBonjour?.printerStatus ?: PrinterStatus.PRINTER_LOST) == PrinterStatus.PRINTER_LOST) {
                    PtLogUtils.i(TAG, "getLanOrRemotePrint: 局域网下发检测为【离线】 当前bonjourMap信息为 = ${BonjourUtils.getInstance().bonjourMap?.toJson()}", true)
                    // The cloud fallback applies only when remote print is supported and the
                    // locale is Simplified Chinese. Otherwise an offline printer is still tried
                    // over the LAN.
                    if (mOnlineBonjour?.isSupportRemotePrint == true && SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PrintActivity)) {
                        //进行远程打印逻辑-检测是否开启远程打印
                        if (!mOnlineBonjour!!.isRemotePrintOpen) {
                            //提示连接失败，无法进行远程打印，前往连接打印机
                            mPrinterPrintHelper.showConnectFailRemotePrintCloseDialog(this@PrintActivity, mOnlineBonjour)
                            // Returning here also skips the recommendation print count.
                            return@launch
                        }
                        //准备进行远程打印
                        preparePrintByCloud()
                    } else {
                        realLanOrRemotePrint(true)
                    }
                } else {
                    realLanOrRemotePrint(true)
                }
            } else {
                PtLogUtils.i(TAG, "startPrintButton: 进度11 远程下发，走判断逻辑", true)
                preparePrintByCloud()
            }

            /**
             * 8. 对智能推荐，记录下发次数
             */
            SmartRecommendationDeviceInfoSingleton.instance().saveSPPrintCount(true)
        }
    }

}
