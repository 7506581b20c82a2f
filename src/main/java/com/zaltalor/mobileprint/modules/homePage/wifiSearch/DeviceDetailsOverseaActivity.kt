/*
 * Shows the printer held in BonjourUtils.getInstance().onLineDevice as a detail screen: icon,
 * name, firmware, connection state, toner and drum levels, series, IP addresses, serial number,
 * host name and a reconnect button. initView wires the refresh header and delete button once, then
 * runs a chain of setters. onEventMainThread re-runs the same setters whenever a PostStatusEvent
 * arrives, and pull-to-refresh feeds the device's own status back into that handler. No setter
 * caches device state; each re-reads the singleton and returns early or hides its row when a value
 * is missing. The bottom actions lead out of the screen: delete clears the stored device, the
 * binding row opens either the device search screens or a WeChat mini program depending on
 * connectModel, and reconnect always opens the device search flow.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import bean.PostStatusEvent
import bean.PrintBonjour
import bean.PrinterStatus
import bean.StatusEvent

import com.blankj.utilcode.util.StringUtils
import com.example.model_common.permission.PermissionRequestWrap
import com.google.gson.JsonObject
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.cloud.api.bean.ShareDeviceBean
import com.zaltalor.cloud.api.bean.UserBeanList
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.lldHttp.constant.ModelSeries
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.BaseData
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityDeviceDetailsOverseaBinding
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.presenter.DeviceDetailsPresenter
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.view.IDeviceDetailsView
import com.zaltalor.weixin.api.WxApiManager

import dialog.CommonDialogs
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder

import lld.BonjourUtils
import lld.SearchDeviceUtils
import lld.StatusHelper
import lld.StatusMonitorManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ixteMex.subscriber.SimpleSubscriber

import utils.HttpApiUtils
import utils.ResString
import utils.SysLocaleUtils
import utils.SystemFunctionSwitchCheckUtils

import widget.CustomClassicsHeader

class DeviceDetailsOverseaActivity :
    AppBaseActivity<IDeviceDetailsView, DeviceDetailsPresenter, ActivityDeviceDetailsOverseaBinding>(),
    IDeviceDetailsView {

    /**
     * Rebuilt on every delete tap in showDeleteDeviceConfirmDialog and only read there after
     * assignment, so lateinit is never read before it is set.
     */
    private lateinit var mConfirmDeleteDialog: CustomDialog.Builder
    /**
     * Assigned in showJumpingToWechatDialog just before show(); like the delete dialog, a fresh
     * builder replaces the old one on each call.
     */
    private lateinit var mWeChatAuthorizationDialogBuilder: CustomDialog.Builder

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityDeviceDetailsOverseaBinding {
        return ActivityDeviceDetailsOverseaBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeviceDetailsPresenter {
        return DeviceDetailsPresenter(this)
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.main_bg
    }

    /**
     * The refresh header and the delete button label are set up only here; the setter calls that
     * follow are the same list as in onEventMainThread, so a new device field needs a setter added
     * in both places.
     */
    override fun initView(savedInstanceState: Bundle?) {

        initTitle(getString(R.string.PT_PrinterDetail_Title))

        initRefreshLayout()

        initPrinterBindingView()

        initDeleteButton()

        setPrinterIcon()

        setPrinterName()

        setFirmwareVersion()

        setPrinterConnectionStatus()

        setPrinterTonerData()

        setPrinterDrumCartridgeData()

        setPrinterProductSeries()

        setPrinterIpAddress()

        setPrinterSerialNumber()

        setPrinterHostName()

        setReconnectButtonVisibility()

    }

    override fun initData() {
    }

    /**
     * 重新设置标题布局
     */
    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Runs after super so this padding wins: only the top edge gets the title-bar offset, and
        // left, right and bottom are forced to zero.
        binding.icDdoTitle.titleLayout.setPadding(0,
            getTitleBarLayoutPaddingTop(),
            0,
            0)
    }

    override fun initViewClickListener() {
        super.initViewClickListener()

        binding.atvDdoDeleteDevice.setOnClickListener {
            this@DeviceDetailsOverseaActivity.showDeleteDeviceConfirmDialog()
        }

        binding.clDdoBindingLayout.setOnClickListener {
            // With no online device the tap does nothing; there is no message.
            val onLineDevice = BonjourUtils.getInstance().onLineDevice ?: return@setOnClickListener
            // The same connectModel == 1 test picks the row's titles in showPrinterBindingView, so
            // the text shown always matches the destination opened here.
            if (onLineDevice.connectModel == 1) {
                this@DeviceDetailsOverseaActivity.goToBAPSearchDeviceActivity()
            } else {
                this@DeviceDetailsOverseaActivity.prepareJumpToWechatMiniProgram()
            }
        }

        binding.atvDdoReconnect.setOnClickListener {
            this@DeviceDetailsOverseaActivity.reconnectPrinter()
        }

    }

    override fun getIntentExtras(intent: Intent?) {
    }

    /**
     * These IDeviceDetailsView callbacks have empty bodies, so any result the presenter reports
     * through them changes nothing on this screen.
     */
    override fun deviceBindResult(result: Boolean, switchStatus: Boolean, t: Throwable?) {
    }

    override fun deviceUnBindResult(result: Boolean, switchStatus: Boolean) {
    }

    override fun showDiffShareDialog(shareDeviceBean: ShareDeviceBean) {
    }

    override fun updateBindDeviceNameResult(isSuccess: Boolean, productName: String) {
    }

    override fun getRemotePrintDeviceDetails(
        remoteDevice: RemoteDevice?,
        isUnboundDevice: Boolean,
    ) {
    }

    override fun onSpecifyNewAdminResult(isSuccess: Boolean, permissionTransferType: String) {
    }

    override fun onObtainAllUsersListResult(userBeanList: UserBeanList?, permissionTransferType: String) {

    }

    /**
     * Delivered on the main thread, so the setters can touch views directly. The event's payload
     * is ignored; every setter reads the singleton device again, so the event only acts as a
     * redraw signal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: PostStatusEvent) {

        initPrinterBindingView()

        setPrinterIcon()

        setPrinterName()

        setFirmwareVersion()

        setPrinterConnectionStatus()

        setPrinterTonerData()

        setPrinterDrumCartridgeData()

        setPrinterProductSeries()

        setPrinterIpAddress()

        setPrinterSerialNumber()

        setPrinterHostName()

        setReconnectButtonVisibility()
    }

    /*
     * 初始化下拉刷新控件
     */
    private fun initRefreshLayout() {
        binding.srlDdoRefresh.setRefreshHeader(CustomClassicsHeader(this))
        binding.srlDdoRefresh.setOnRefreshListener {
            // Wraps the device's current status and supply in a new event purely to reuse the
            // redraw path; the values are not read back out by the handler.
            val statusEvent: StatusEvent = BonjourUtils.getInstance().onLineDevice.statusEvent
            val currentSupply: UtilDeviceStatusResult.Supply =
                BonjourUtils.getInstance().onLineDevice.currentSupply
            onEventMainThread(PostStatusEvent(statusEvent, currentSupply))
            // The redraw above is synchronous, so the spinner is kept up for a fixed 2000 ms and
            // then closed, whatever the device state.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                binding.srlDdoRefresh.finishRefresh()
            }, 2000)
        }
    }

    /*
     * 显示打印机绑定界面
     */
    private fun showPrinterBindingView() {
        // The row becomes visible before the device check; if the device is null the titles keep
        // whatever text they already had.
        binding.clDdoBindingLayout.visibility = View.VISIBLE
        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        if (onLineDevice != null) {
            if (onLineDevice.connectModel == 1) {
                binding.atvDdoBindingPrimaryTitle.text =
                    getString(R.string.PT_PrinterDetail_GoToConfig_Title)
                binding.atvDdoBindingSecondaryTitle.text =
                    getString(R.string.PT_PrinterDetail_GoToConfig_Detail)
            } else {
                binding.atvDdoBindingPrimaryTitle.text =
                    getString(R.string.PT_PrinterDetail_GoToWechat_Title)
                binding.atvDdoBindingSecondaryTitle.text =
                    getString(R.string.PT_PrinterDetail_GoToWechat_Detail)
            }
        }
    }

    /*
     * 隐藏打印机绑定界面
     */
    private fun hidePrinterBindingView() {
        binding.clDdoBindingLayout.visibility = View.GONE
    }

    /*
     * 初始化打印机绑定界面
     */
    private fun initPrinterBindingView() {
        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        // The binding row is shown only when both locale checks pass and the device exists and
        // supports net print; every other case, including a null device, falls through to hiding
        // it.
        if (SysLocaleUtils.isLocalCNorHKorTW(this) && SysLocaleUtils.isLanguageSimplifiedChinese(this)) {
            if (onLineDevice != null && onLineDevice.isSupportNetPrint) {
                showPrinterBindingView()
                return
            }
        }
        hidePrinterBindingView()
    }

    /*
     *  删除打印机确认弹窗
     */
    private fun showDeleteDeviceConfirmDialog() {
        // Tapping outside closes the dialog without deleting anything; only the positive button
        // acts.
        mConfirmDeleteDialog =
            CustomDialog.Builder(this, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style
            ).setTitle(
                ResString.getString(R.string.PT_Main_AddDevice_Tips)
            ).setMessage(
                getString(R.string.PT_PrinterDetail_DeletePrinter_Tip)
            ).setCancelable(
                true
            ).setPositiveButtonText(
                getString(R.string.PT_Delete_Btn)
            ).setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                    // Order matters: the stored device is cleared first, then PrintBonjour is
                    // posted so other listeners refresh, then this screen closes because it no
                    // longer has a device to show.
                    BonjourUtils.getInstance().clearDevice()
                    EventBus.getDefault().post(PrintBonjour())
                    finish()
                }

            })
        mConfirmDeleteDialog.show()
    }

    /*
     * 初始化删除按钮
     */
    private fun initDeleteButton() {
        val titleText = SpannableString(ResString.getString(R.string.PT_DeletePrinter_Btn))
        binding.atvDdoDeleteDevice.text = titleText
        // OR-ing the underline flag keeps the view's existing paint flags instead of replacing
        // them.
        binding.atvDdoDeleteDevice.paintFlags =
            binding.atvDdoDeleteDevice.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /*
     * 设置打印机图标
     */
    private fun setPrinterIcon() {
        val onLineDevice = BonjourUtils.getInstance().onLineDevice ?: return
        // The icon is looked up from printName, not from nickName, so renaming the printer does
        // not change its icon.
        binding.aivDdoDeviceIcon.setImageResource(BaseData.getModelIconByPrinterName(onLineDevice.printName))
    }

    /*
     * 设置打印机名称
     */
    private fun setPrinterName() {
        var printerName: String
        val onLineDevice = BonjourUtils.getInstance().onLineDevice ?: return
        // An empty or null nickName falls back to printName, so a user-set nickname takes
        // priority.
        printerName = if (StringUtils.isEmpty(onLineDevice?.nickName)) {
            onLineDevice.printName
        } else {
            onLineDevice.nickName
        }
        binding.atvDdoDeviceName.text = printerName
    }

    /*
     * 设置固件版本
     */
    private fun setFirmwareVersion() {
        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        // The whole chain is null-tolerant, so a missing device or missing statusStatic gives
        // null, and the row is hidden the same way as for an empty version.
        val firmwareVersion: String? = onLineDevice?.statusStatic?.firmewareVersion
        if (StringUtils.isEmpty(firmwareVersion)) {
            // Row and divider are always toggled together so no stray divider is left when the
            // version row is hidden.
            binding.llDdoFirmwareVersionLayout.visibility = View.GONE
            binding.vDdoFirmwareVersionDividing.visibility = View.GONE
        } else {
            binding.llDdoFirmwareVersionLayout.visibility = View.VISIBLE
            binding.vDdoFirmwareVersionDividing.visibility = View.VISIBLE
            binding.atvDdoFirmwareVersion.text = firmwareVersion
        }
    }

    /*
     * 设置打印机连接状态
     */
    private fun setPrinterConnectionStatus() {
        // No device is reported as offline rather than leaving the previous text in place.
        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        if (onLineDevice == null) {
            binding.atvDdoDeviceStatus.text =
                getString(R.string.PT_PrinterDetail_DeviceState_Tips,
                    getString(R.string.PT_PrinterStatus_Offline))
            return
        }

        // Mapping: ONLINE shows online, CONNECTING shows the fault text, LOST shows offline, ERROR
        // shows online when StatusMonitorManager reports only a warning and the fault text
        // otherwise. Any other status leaves the text unchanged.
        if (onLineDevice.printerStatus == PrinterStatus.PRINTER_ONLINE) {
            binding.atvDdoDeviceStatus.text =
                getString(R.string.PT_PrinterDetail_DeviceState_Tips,
                    getString(R.string.PT_PrinterStatus_Online))
            return
        }

        if (onLineDevice.printerStatus === PrinterStatus.PRINTER_CONNECTING) {
            binding.atvDdoDeviceStatus.text =
                getString(R.string.PT_PrinterDetail_DeviceState_Tips, getString(R.string.PT_Fault_Tips))
            return
        }

        if (onLineDevice.printerStatus === PrinterStatus.PRINTER_LOST) {
            binding.atvDdoDeviceStatus.text =
                getString(R.string.PT_PrinterDetail_DeviceState_Tips,
                    getString(R.string.PT_PrinterStatus_Offline))
            return
        }

        if (onLineDevice.printerStatus === PrinterStatus.PRINTER_ERROR) {
            if (StatusMonitorManager.getInstance().isWarning) {
                binding.atvDdoDeviceStatus.text =
                    getString(R.string.PT_PrinterDetail_DeviceState_Tips,
                        getString(R.string.PT_PrinterStatus_Online))
            } else {
                binding.atvDdoDeviceStatus.text =
                    getString(R.string.PT_PrinterDetail_DeviceState_Tips, getString(R.string.PT_Fault_Tips))
            }
        }
    }

    /*
     * 设置耗材信息
     */
    private fun setPrinterTonerData() {
        val onLineDevice = BonjourUtils.getInstance().onLineDevice ?: return

        // The A3 flag picks the title wording for the toner section here and for the drum section
        // below.
        if (onLineDevice.getIsA3Printer()) {
            binding.atvDdoTonerTitle.text =
                getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125)
        } else {
            binding.atvDdoTonerTitle.text =
                getString(R.string.PT_PrinterDetail_CompactAllowance_Title)
        }

        // The whole toner block is hidden unless StatusMonitorManager reports toner data; colour
        // versus mono is also decided by StatusMonitorManager, while the drum section asks the
        // device itself.
        if (StatusMonitorManager.isHasTonerRemain()) {
            val currentSupply = onLineDevice.currentSupply
            binding.llDdoTonerLayout.visibility = View.VISIBLE
            if (StatusMonitorManager.isColorPrinter()) {
                binding.cvDdoCompactView.visibility = View.VISIBLE
                binding.pbDdoTonerRemain.visibility = View.GONE
                binding.llDdoTonerRemainLayout.visibility = View.VISIBLE

                // The compact view takes the four channels in C, M, Y, K order, which differs from
                // the C, Y, M, K order of the warning list below.
                binding.cvDdoCompactView.setProgress(currentSupply.getCartridge().getC(),
                    currentSupply.getCartridge().getM(),
                    currentSupply.getCartridge().getY(),
                    currentSupply.getCartridge().getK())

                val currentModelSeries: ModelSeries = onLineDevice.modelSeries
                // Each label carries a trailing separator so labels can be concatenated into a
                // list and the final separator cut off later.
                val clewText_c: String =
                    ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                val clewText_y: String =
                    ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                val clewText_m: String =
                    ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                val clewText_k: String =
                    ResString.getString(R.string.status_n_error_tonner_kr) + "、"

                //余量低于阈值时显示耗材不足警告
                var tonerLowWarningType = ""

                // Series listed in ModelSeries_2023 warn at 20 or below, all others below 10.
                // Example with C=15, Y=50, M=8, K=30: a 2023 series lists C and M; another series
                // lists only M, because 15 is not below 10.
                if (StatusHelper.ModelSeries_2023.contains(currentModelSeries)) {
                    if (currentSupply.getCartridge().getC() <= 20) {
                        tonerLowWarningType += clewText_c
                    }
                    if (currentSupply.getCartridge().getY() <= 20) {
                        tonerLowWarningType += clewText_y
                    }
                    if (currentSupply.getCartridge().getM() <= 20) {
                        tonerLowWarningType += clewText_m
                    }
                    if (currentSupply.getCartridge().getK() <= 20) {
                        tonerLowWarningType += clewText_k
                    }
                } else {
                    if (currentSupply.getCartridge().getC() < 10) {
                        tonerLowWarningType += clewText_c
                    }
                    if (currentSupply.getCartridge().getY() < 10) {
                        tonerLowWarningType += clewText_y
                    }
                    if (currentSupply.getCartridge().getM() < 10) {
                        tonerLowWarningType += clewText_m
                    }
                    if (currentSupply.getCartridge().getK() < 10) {
                        tonerLowWarningType += clewText_k
                    }
                }

                // An empty list means no channel is low, so the tip is hidden.
                if (TextUtils.isEmpty(tonerLowWarningType)) {
                    binding.atvDdoTonerRemainTip.visibility = View.GONE
                } else {
                    // Every appended label ends with the separator, so lastIndexOf always finds
                    // one here and the cut removes just the trailing one, e.g. "C、M、" becomes
                    // "C、M", which then replaces the %s placeholder.
                    val context =
                        if (onLineDevice.getIsA3Printer()) R.string.PT_DeviceDetail_CartridgesLow_Tips_7125 else R.string.PT_DeviceDetail_CartridgesLow_Tips
                    binding.atvDdoTonerRemainTip.visibility = View.VISIBLE
                    binding.atvDdoTonerRemainTip.text =
                        getString(context).replace("%s",
                            tonerLowWarningType.removeRange(tonerLowWarningType.lastIndexOf("、"),
                                tonerLowWarningType.length))
                }
            } else {
                // Mono printers show only the K channel, both as an animated bar and as a
                // percentage; 42 is shown as "42%".
                val currentRemainLevel: Int = currentSupply.getCartridge().getK()
                binding.cvDdoCompactView.visibility = View.GONE
                binding.pbDdoTonerRemain.visibility = View.VISIBLE
                binding.pbDdoTonerRemain.setProgress(currentRemainLevel, true)
                binding.llDdoTonerRemainLayout.visibility = View.VISIBLE
                binding.atvDdoTonerRemainLevel.text =
                    String.format("%s", currentRemainLevel.toString() + "%")
                // The tip uses whatever text the layout already holds; only its visibility follows
                // the below-10 rule.
                binding.atvDdoTonerRemainTip.visibility =
                    if (currentRemainLevel < 10) View.VISIBLE else View.GONE
            }
        } else {
            binding.llDdoTonerLayout.visibility = View.GONE
        }
    }

    /*
     * 设置鼓组件信息
     */
    private fun setPrinterDrumCartridgeData() {

        val onLineDevice = BonjourUtils.getInstance().onLineDevice ?: return

        if (onLineDevice.getIsA3Printer()) {
            binding.atvDdoDrumCartridgeTitle.text =
                getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125)
        } else {
            binding.atvDdoDrumCartridgeTitle.text =
                getString(R.string.PT_PrinterDetail_ModuleMargin_Title)
        }

        // Hidden entirely unless StatusMonitorManager reports drum data.
        if (StatusMonitorManager.isHasDrumRemain()) {
            binding.llDdoDrumCartridgeLayout.visibility = View.VISIBLE
            val currentSupply = onLineDevice.currentSupply
            val isColorPrinter = onLineDevice.getIsColorPrinter()
            if (isColorPrinter) {
                binding.cvDdoDrumCartridgeCompactView.visibility = View.VISIBLE
                binding.pbDdoDrumCartridgeRemain.visibility = View.GONE
                // A null supply or drum counts as 0 for every channel, both in the bar and in the
                // warning checks below.
                binding.cvDdoDrumCartridgeCompactView.setProgress(
                    currentSupply?.getDrum()?.getC() ?: 0,
                    currentSupply?.getDrum()?.getM() ?: 0,
                    currentSupply?.getDrum()?.getY() ?: 0,
                    currentSupply?.getDrum()?.getK() ?: 0)
                val clewText_c: String =
                    ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                val clewText_y: String =
                    ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                val clewText_m: String =
                    ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                val clewText_k: String =
                    ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                var drumLowWarningType = ""
                // Drums warn at 3 or below. Because a missing value becomes 0, a null drum lists
                // all four colours as low.
                if ((currentSupply?.getDrum()?.getC() ?: 0) <= 3) {
                    drumLowWarningType += clewText_c
                }
                if ((currentSupply?.getDrum()?.getY() ?: 0) <= 3) {
                    drumLowWarningType += clewText_y
                }
                if ((currentSupply?.getDrum()?.getM() ?: 0) <= 3) {
                    drumLowWarningType += clewText_m
                }
                if ((currentSupply?.getDrum()?.getK() ?: 0) <= 3) {
                    drumLowWarningType += clewText_k
                }
                if (TextUtils.isEmpty(drumLowWarningType)) {
                    binding.atvDdoDrumCartridgeRemainTip.visibility = View.GONE
                } else {
                    binding.atvDdoDrumCartridgeRemainTip.visibility = View.VISIBLE
                    // The colour branch always uses the same message resource, unlike the toner
                    // section, which picks its message by the A3 flag.
                    val warningMessage = ResString.getString(R.string.PT_DeviceDetail_Drum_CartridgesLow_Tips_7125)
                    // Trimmed the same way as the toner list: the last separator is always the
                    // trailing one, so only it is removed.
                    binding.atvDdoDrumCartridgeRemainTip.text = warningMessage.replace("%s",
                        drumLowWarningType.removeRange(drumLowWarningType.lastIndexOf("、"),
                            drumLowWarningType.length))
                }
            } else {
                // Mono drums use the K channel; below 10 the tip text is set here and shown,
                // otherwise it is hidden.
                val currentRemainLevel: Int = currentSupply?.getDrum()?.getK() ?: 0
                binding.cvDdoDrumCartridgeCompactView.visibility = View.GONE
                binding.pbDdoDrumCartridgeRemain.visibility = View.VISIBLE
                binding.pbDdoDrumCartridgeRemain.setProgress(currentRemainLevel, true)
                binding.atvDdoDrumCartridgeRemainLevel.text =
                    String.format("%s", currentRemainLevel.toString() + "%")
                if (currentRemainLevel < 10) {
                    binding.atvDdoDrumCartridgeRemainTip.text =
                        getString(R.string.status_n_error_drum_low)
                    binding.atvDdoDrumCartridgeRemainTip.visibility = View.VISIBLE
                } else {
                    binding.atvDdoDrumCartridgeRemainTip.visibility = View.GONE
                }
            }
        } else {
            binding.llDdoDrumCartridgeLayout.visibility = View.GONE
        }
    }

    /*
     * 设置打印机系列名称
     */
    private fun setPrinterProductSeries() {
        val onLineDevice = BonjourUtils.getInstance().onLineDevice ?: return
        // An empty series name hides the row instead of showing a blank value.
        if (StringUtils.isEmpty(onLineDevice.printSeriesName)) {
            binding.llDdoProductSeriesLayout.visibility = View.GONE
        } else {
            binding.llDdoProductSeriesLayout.visibility = View.VISIBLE
            binding.atvDdoProductSeries.text = onLineDevice.printSeriesName
        }
    }

    /*
     * 设置打印机IP地址
     */
    private fun setPrinterIpAddress() {

        val onLineDevice = BonjourUtils.getInstance().onLineDevice ?: return

        // The row is hidden only when both addresses are empty; one non-empty address is enough to
        // show it.
        if (StringUtils.isEmpty(onLineDevice.printIpForIpV4) && StringUtils.isEmpty(onLineDevice.printIpForIpV6)) {
            binding.llDdoIpAddressLayout.visibility = View.GONE
        } else {
            binding.llDdoIpAddressLayout.visibility = View.VISIBLE
        }

        var ipText = ""
        if (onLineDevice.printIpForIpV4?.isNotEmpty() == true) {
            ipText = onLineDevice.printIpForIpV4
            if (onLineDevice.printIpForIpV6?.isNotEmpty() == true) {
                ipText += "\n"
            }
        }

        if (onLineDevice.printIpForIpV6?.isNotEmpty() == true) {
            ipText += onLineDevice.printIpForIpV6
        }

        binding.atvIpAddress.text = ipText

    }

    /*
     * 设置打印机序列号
     */
    private fun setPrinterSerialNumber() {

        val onLineDevice = BonjourUtils.getInstance().onLineDevice ?: return

        // printerSN is preferred; statusStatic.serialNumber is used only when printerSN is empty,
        // and the row is hidden only when both are empty.
        if (StringUtils.isEmpty(onLineDevice.printerSN)) {
            if (StringUtils.isEmpty(onLineDevice.statusStatic?.serialNumber)) {
                binding.llDdoSerialNumberLayout.visibility = View.GONE
            } else {
                binding.llDdoSerialNumberLayout.visibility = View.VISIBLE
                binding.atvSerialNumber.text = onLineDevice.statusStatic?.serialNumber
            }
        } else {
            binding.llDdoSerialNumberLayout.visibility = View.VISIBLE
            binding.atvSerialNumber.text = onLineDevice.printerSN
        }

    }

    /*
     * 设置打印机主机名
     */
    private fun setPrinterHostName() {

        val onLineDevice = BonjourUtils.getInstance().onLineDevice ?: return

        // Host name comes from serverName; empty hides the row.
        if (StringUtils.isEmpty(onLineDevice.serverName)) {
            binding.llDdoHostnameLayout.visibility = View.GONE
        } else {
            binding.llDdoHostnameLayout.visibility = View.VISIBLE
            binding.atvHostname.text = onLineDevice.serverName
        }
    }

    /*
     * 跳转到搜索打印机界面
     */
    private fun goToBAPSearchDeviceActivity() {
        // The body runs only in the permission-granted callback, so a denied permission leaves the
        // user on this screen.
        PermissionRequestWrap.requestPermissionToIxteMex(this,
            permissionGranted = {
                val activity: Activity = this@DeviceDetailsOverseaActivity
                if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(activity, true, null, null)) {
                    // With devices already found the list screen is opened directly; otherwise the
                    // search state is cleaned and a fresh search screen is started.
                    if (BonjourUtils.getInstance().bonjourMap.isNotEmpty()) {
                        StartJumpActivity.WifiSearchActivity(activity)
                    } else {
                        SearchDeviceUtils.getInstance().clean()
                        StartJumpActivity.BAPSearchDeviceActivity(activity, false)
                    }
                    // Both return paths end the lambda the same way, so the checks only decide
                    // whether a screen is started.
                    return@requestPermissionToIxteMex
                }
                return@requestPermissionToIxteMex
            })
    }

    /*
     * 跳转到微信小程序
     */
    private fun jumpToZaltaLorMiniProgram() {
        // Clearing this flag first means that later taps in prepareJumpToWechatMiniProgram skip
        // the confirmation dialog and jump straight here.
        ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram(false)
        // Without WeChat installed the user is offered the download dialog instead.
        if (WxApiManager.get(this@DeviceDetailsOverseaActivity).isWXAppInstalled) {
            // The jump runs only inside the network-check callback; installation is checked again
            // there because time may pass before it runs.
            HttpApiUtils.netWorkIsReallyWorkBeforeGoToWechat(this@DeviceDetailsOverseaActivity) {
                val onLineDevice = BonjourUtils.getInstance().onLineDevice
                if (!WxApiManager.get(this@DeviceDetailsOverseaActivity).isWXAppInstalled) {
                    com.zaltalor.baselib.utils.PtLogUtils.w(TAG, "未安装微信, 不能跳转到小程序")
                    return@netWorkIsReallyWorkBeforeGoToWechat
                }
                val sn = onLineDevice.printerSN
                val pidpt = onLineDevice.pidpt
                val pidvidload = onLineDevice.printName
                // All three printer values must be non-empty; otherwise the jump is abandoned with
                // a log entry and no message to the user.
                if (StringUtils.isEmpty(sn) || StringUtils.isEmpty(pidpt) || StringUtils.isEmpty(
                        pidvidload)
                ) {
                    com.zaltalor.baselib.utils.PtLogUtils.w(TAG,
                        "打印机部分参数为空, 不能跳转小程序")
                    return@netWorkIsReallyWorkBeforeGoToWechat
                }
                // The loading dialog is shown before the Flowable and hidden in both onNext and
                // onError, so it is not left on screen.
                showLoadingDialog(getString(R.string.loading))
                // Emits a single value on a new thread and observes it on the main thread, so the
                // request below is built and sent on the main thread after the loading dialog has
                // appeared.
                Flowable.create<Int>({ subscriber ->
                    subscriber.onNext(1)
                    subscriber.onComplete()
                }, BackpressureStrategy.ERROR)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<Int>() {
                        override fun onNext(value: Int) {
                            hideLoadingDialog(true)
                            // The mini program receives the serial number under "sn", pidpt under
                            // "pidpt" and the printer name under "usb_MDL".
                            val jsonObject = JsonObject()
                            jsonObject.addProperty("sn", sn)
                            jsonObject.addProperty("pidpt", pidpt)
                            jsonObject.addProperty("usb_MDL", pidvidload)

                            val wxID = onLineDevice.wxID
                            val wxVersion = onLineDevice.wxVersion

                            // URLEncoder turns spaces into "+", and the replace turns them back
                            // into spaces while other characters stay percent-encoded; a name "A
                            // B" ends up as "A B" in the path, and a literal plus is already
                            // "%2B".
                            val jsonStr: String = URLEncoder.encode(jsonObject.toString())
                            val path =
                                "pages/main/index/index?deviceInfo=" + jsonStr.replace("\\+".toRegex(),
                                    " ")
                            // The mini program id and version come from the device, not from the
                            // app, so each printer selects its own target.
                            WxApiManager.get(this@DeviceDetailsOverseaActivity)
                                .sendReqReleaseByPrinterEnv(wxID, wxVersion, path)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            hideLoadingDialog(true)
                        }
                    })
            }
        } else {
            CommonDialogs.showDownloadApplicationDialog(this@DeviceDetailsOverseaActivity)
        }
    }

    /*
     * 显示跳转微信对话框
     */
    private fun showJumpingToWechatDialog() {
        com.zaltalor.baselib.utils.PtLogUtils.i(TAG, "showJumpingToWechatDialog")
        // Not cancelable, so the user must press a button; any click dismisses the dialog, and
        // only the positive button id continues to the jump.
        mWeChatAuthorizationDialogBuilder = CustomDialog.Builder(this@DeviceDetailsOverseaActivity,
            DialogType.JUMPING_TO_WECHAT_STYLE,
            R.style.custom_dialog_style).setCancelable(false).setOnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                    dialog.dismiss()

                    if (id is Int) {
                        when (val dialogId: Int = id) {
                            R.id.atv_dj_wcp_dialog_positive_button -> this@DeviceDetailsOverseaActivity.jumpToZaltaLorMiniProgram()
                            else -> {}
                        }
                    }
                }
            })
        mWeChatAuthorizationDialogBuilder.show()
    }

    /*
     * 准备跳转到微信小程序
     */
    private fun prepareJumpToWechatMiniProgram() {
        // The confirmation dialog appears only while the stored flag is set;
        // jumpToZaltaLorMiniProgram clears it, so it is shown at most until the first jump
        // attempt.
        if (ZaltalorCloudSPUtils.isNoJumpToWechatMiniProgram()) {
            showJumpingToWechatDialog()
        } else {
            jumpToZaltaLorMiniProgram()
        }
    }

    /*
     * 重新链接打印机
     */
    private fun reconnectPrinter() {
        // Reconnecting reuses the same permission-checked search flow as the binding row.
        goToBAPSearchDeviceActivity()
    }

    /*
     * 设置重链按钮的可见性
     */
    private fun setReconnectButtonVisibility() {
        val onLineDevice = BonjourUtils.getInstance().onLineDevice ?: return
        // Only a LOST printer offers reconnect; with no device the button keeps its previous
        // visibility.
        if (onLineDevice.printerStatus === PrinterStatus.PRINTER_LOST) {
            binding.atvDdoReconnect.visibility = View.VISIBLE
        } else {
            binding.atvDdoReconnect.visibility = View.GONE
        }
    }

}
