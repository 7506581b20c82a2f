/*
 * Gathers the pre-print checks and prompts used by the print screen: each check reads device state
 * from BonjourUtils or the StatusMonitorManager, the print settings bean or stored preferences,
 * shows a dialog when printing must not go ahead, and reports the outcome as a Boolean. Most
 * checks return true to let printing continue and false after showing a blocker, but
 * notSupportFileTip and a3Printer128MLimit invert this and return true when blocked. Some dialog
 * callbacks act on the activity, such as restarting printing through goLanOrRemotePrint or
 * finishing the screen. Callers chain the checks themselves, and checkAppIsSupportDevice is a
 * suspend function, so it must run inside a coroutine.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.helper

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import bean.PrintBonjour
import bean.PrinterStatus
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.GlobalSource
import com.example.model_common.dialogfragment.simple.SimpleDialogFragment
import com.example.model_common.dialogfragment.simple.WarnWithErrorBgDialogFragment
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.toastLong
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.ModelSeries
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.fragment.content.dialog.SupportCanPointDevicesDialog
import com.zaltalor.mobileprint.modules.homePage.printerOption.PrintActivity
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.CloudDeviceOfflineOpenDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.DeviceDetailsActivity
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.DeviceManageActivity
import com.zaltalor.mobileprint.utils.NetworkConnectivityUtils
import com.qualcomm.directoffice.render.file.FileTypeEnum
import constant.SpWrap
import db.PtDatabase
import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener
import fileUtils.FileUtil
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import lanviRex.getTAG
import lld.BonjourUtils
import lld.LLDHttpSdk
import lld.LLDSpecsUtils
import lld.StatusHelper
import lld.StatusMonitorManager
import persistent.AppPersistent
import ixteMex.common.CommonFunction
import ixteMex.wifi.WifiPresenter
import utils.BuglyUtils
import utils.CommonApp
import utils.HttpUtil
import utils.IntentUtils
import utils.ResString
import utils.SysLocaleUtils
import widget.CommonAlertDialog

/**
 * Has no fields: each method receives the activity it works on, and all shared state lives in the
 * singletons and preferences it reads.
 */
class PrinterPrintHelper {

    /**
     * 检查是否有设备
     */
    fun checkHasDevice(ctx: AppCompatActivity): Boolean {
        // When isHasDevice is false, the dialog offers to open DeviceManageActivity, and the
        // method returns false whichever button is pressed, so the caller must stop and let the
        // user add a printer first.
        if (!BonjourUtils.getInstance().isHasDevice) {
        DialogData.showNoPrinterAddedDialog(ctx,object : DialogData.DialogClick {
            override fun successful() {
                DeviceManageActivity.forward(ctx, true)
            }

            override fun cancel() {
            }
        } )
            return false
        }
        return true
    }
    /**
     * 局域网打印时检查手机WiFi是否打开
     */
    fun checkLanPrintWithWifiOpen(isLanPrint: Boolean, ctx: AppCompatActivity): Boolean {
        // All three must hold to block: printing is over LAN, phone WiFi is off, and the online
        // device's connectModel is not 4. With connectModel 4 the check passes even with WiFi off,
        // and non-LAN prints always pass.
        if (isLanPrint && !WifiPresenter.getInstance().isWifiEnabled
            && BonjourUtils.getInstance().onLineDevice.connectModel != 4
        ) {
            // The confirm button opens the system WiFi settings screen; the method has already
            // returned false, so printing does not resume by itself once WiFi is on.
            CommonAlertDialog.Builder(ctx)
                .setTitle(ResString.getString(R.string.PT_iCloud_NotOpen_Title))
                .setMessage(ctx.getString(R.string.PT_iCloud_NotOpen_tip, "WiFi"))
                .setPositiveButton(ResString.getString(R.string.PT_Confirm_Btn)) { _, _ ->
                    ctx.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
                .setNegativeButton(ResString.getString(R.string.PT_Cancel_Btn), null)
                .build()
                .show()
            return false
        }
        return true
    }

    /**
     * 检查黑色碳粉是否用尽
     */
    fun checkBlackTonerOut(
        ctx: AppCompatActivity, bonjour: PrintBonjour?, manager: StatusMonitorManager
    ): Boolean {
        val modelSeries = bonjour?.modelSeries
        // modelSeries is null when bonjour is null, and null is not in the list, so a missing
        // device counts as outside these series and the black toner check still applies.
        val isKanasModelSeries = modelSeries in arrayListOf(
            ModelSeries.e_model_series_7125,
            ModelSeries.e_model_series_kanas,
            ModelSeries.e_model_series_6224
        )

        // Only the black toner flag is checked here, and only for series outside the three listed;
        // for those three the method returns true whatever the black toner state.
        if (manager.isKrColorTonerOut && !isKanasModelSeries) {
            val string = ctx.getString(
                R.string.PT_TonerCartridgesEnd_Tips_2,
                ctx.getString(R.string.status_n_error_tonner_kr)
            )
            // Information-only dialog: both callbacks are empty, so the user can only acknowledge
            // it, and the caller stops because false is returned.
            DialogData.showTishiKazhi(
                ctx,
                ctx.getString(R.string.PT_Main_AddDevice_Tips),
                string,
                ResString.getString(R.string.PT_Know_Btn), object : DialogData.DialogClick {
                    override fun successful() {
                    }

                    override fun cancel() {
                    }
                }
            )
            return false
        }
        return true
    }

    /**
     * 彩色打印时检查彩色碳粉或硒鼓是否用尽
     */
    fun checkColorfulTonerOut(
        ctx: AppCompatActivity, settingUIBean: PrintSettingUIBean,
        bonjour: PrintBonjour?, manager: StatusMonitorManager
    ): Boolean {
        // Only a COLOR mode request is checked, so a monochrome setting passes even when color
        // toner or drum is empty; either toner-out or drum-out triggers the prompt.
        if (settingUIBean.colorMode == PrinterSettings.PrintColorMode.COLOR.toString()
            && (manager.isColorTonerOut || manager.isColorDrumOut)
        ) {
            var tips = ctx.getString(R.string.PT_TonerCartridgesEnd_Tips_1)
            // A3 printers get their own text, with drum-out taking precedence over toner-out when
            // both flags are set; other printers use the generic toner message.
            if (bonjour?.isA3Printer == true) {
                tips = if (manager.isColorDrumOut) {
                    ctx.getString(R.string.PT_DrumCartridgesEnd_Tips_1_7125)
                } else {
                    ctx.getString(R.string.PT_TonerCartridgesEnd_Tips_1_7125)
                }
            }
            // The placeholder is filled by literal text replacement rather than formatting, so
            // every "%s" in the chosen text receives the lower-cased color name from the manager.
            val string = tips.replace("%s", manager.tonerColorString.lowercase())
            DialogData.showDialogTitleWithTwoButton(
                ctx,
                string,
                "",
                ctx.getString(R.string.PT_Confirm_Btn),
                ctx.getString(R.string.PT_Cancel_Btn),
                object : DialogData.DialogClick {
                    // Confirm switches the shared settings bean to MONOCHROME and restarts
                    // printing through the activity; because colorMode is no longer COLOR, this
                    // check passes on the second pass. If ctx does not implement IPrinterPrint,
                    // only the setting changes and nothing is printed.
                    override fun successful() {
                        settingUIBean.colorMode = PrinterSettings.PrintColorMode.MONOCHROME.toString()
                        if (ctx is IPrinterPrint) {
                            ctx.goLanOrRemotePrint()
                        }
                    }

                    override fun cancel() {
                        // Cancel keeps color mode and only shows the replace-consumable tip, so
                        // printing stays stopped.
                        showTonerOutTip(ctx, bonjour, manager)
                    }
                }
            )
            return false
        }
        return true
    }

    /**
     * Builds the follow-up tip shown after the user declines monochrome printing. The defaults are
     * the toner title and the generic toner resume message; A3 printers replace both, using the
     * imaging-unit title when the drum is out and the A3 toner title otherwise, with the same
     * consumable message in both A3 branches.
     */
    private fun showTonerOutTip(
        ctx: AppCompatActivity,
        bonjour: PrintBonjour?,
        manager: StatusMonitorManager
    ) {
        var title = ctx.getString(
            R.string.PT_ReplaceToner_Tips,
            manager.tonerColorString.lowercase(Locale.ROOT)
        )
        var message = ResString.getString(R.string.resume_n_error_tonner)
        if (bonjour?.isA3Printer == true) {
            if (manager.isColorDrumOut) {
                title = ctx.getString(
                    R.string.PT_ReplaceImaging_Tips,
                    manager.tonerColorString.lowercase(Locale.ROOT)
                )
                message = ctx.getString(R.string.resume_n_error_consumable_will_out)
            } else {
                title = ctx.getString(
                    R.string.PT_ReplaceToner_Tips_7125,
                    manager.tonerColorString.lowercase(Locale.ROOT)
                )
                message = ctx.getString(R.string.resume_n_error_consumable_will_out)
            }
        }
        DialogData.showTishiKazhi(
            ctx,
            title,
            message,
            ResString.getString(R.string.PT_Know_Btn), object : DialogData.DialogClick {
                override fun successful() {
                }

                override fun cancel() {
                }
            }
        )
    }

    /**
     * 检查多合一各式超过最大页数
     */
    fun checkMultiToOneOverPage(
        ctx: AppCompatActivity, printSettingUIBean: PrintSettingUIBean,
        positiveInvoke: () -> Unit
    ): Boolean {
        // The limit comes from stored preferences on each call, and it is read again below for the
        // message text.
        val multiMaxSize = SpWrap.getMultiMaxSize()
        // One-to-one layout has no page cap, so only multi-up layouts are counted.
        if (printSettingUIBean.multiType != MultiToOneType.ONE_TO_ONE) {
            // Counts only the selected entries of the shared FileToImageService list, so the
            // result depends on that list having been filled for the current document. Example:
            // with a limit of 10, 12 selected pages gives 12 > 10 and the dialog shows, while
            // exactly 10 passes.
            val size = FileToImageService.mFileToImageList.count { it.isSelected }
            if (size > multiMaxSize) {
                CustomDialog.Builder(ctx, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
                    .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
                    .setMessage(
                        String.format(
                            ResString.getString(R.string.PT_PrintSetting_Multi_Page_Out_tip),
                            SpWrap.getMultiMaxSize().toString()
                        )
                    )
                    .setCancelable(true)
                    .setPositiveButtonText(ctx.getString(R.string.PT_Print_Btn))
                    .setOnPositiveButtonListener(object : OnDialogClickListener {
                        // The positive button dismisses and then runs positiveInvoke, so the
                        // caller decides what happens next, even though the method already
                        // returned false. The dialog is cancelable, and cancelling runs nothing.
                        override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                            dialog.dismiss()
                            positiveInvoke()
                        }

                    }).show()
                return false
            }
        }
        return true
    }
    /**
     * 检测当前打印机型号是否支持
     */
    suspend fun checkAppIsSupportDevice(ctx: AppCompatActivity,bonjour: PrintBonjour?): Boolean {
        // The printer name passed to fromModelName is null when bonjour is null.
        val modelSeries = ModelSeries.fromModelName(bonjour?.printName)
        PtLogUtils.i(getTAG(ctx), "goLanOrRemotePrint: modelSeries = $modelSeries", true)
        // A failed lookup is not final: the capability list is fetched again on the IO dispatcher
        // and the model is resolved a second time. Only a second failure blocks, and a success on
        // the retry falls through to return true.
        if (!modelSeries.isSupportModelSeries()) {
            PtLogUtils.i(
                getTAG(ctx), "goLanOrRemotePrint: " +
                        "bejour!!.printName = ${bonjour?.printName}" +
                        "   CapabilityMap.size = ${PrinterCapabilityQueryUtil.capabilityMap.size}", true
            )
            BuglyUtils.postCustomException(
                ctx, 262409,
                "第一次获取到当前版本不支持该打印机，printName = ${bonjour?.printName} CapabilityMap.size = ${PrinterCapabilityQueryUtil.capabilityMap.size}   userId = ${GlobalSource.userInfo?.id}"
            )
            withContext(Dispatchers.IO) {
                // The lambda only reports the callback reason of the refetch; the refreshed data
                // is read back through capabilityMap afterwards.
                PrinterCapabilityQueryUtil.getCapabilityList("") {
                    BuglyUtils.postCustomException(
                        CommonApp.app, 262415,
                        "PrintActivity二次获取map异常， userId = ${GlobalSource.userInfo?.id} 回调原因为 $it"
                    )
                }
                // Short pause before capabilityMap is read again, still on the IO dispatcher.
                delay(100)
            }
            PtLogUtils.i(
                getTAG(ctx), "goLanOrRemotePrint: " +
                        "再一次获取map后  " +
                        "bejour!!.printName = ${bonjour?.printName}" +
                        "   CapabilityMap.size = ${PrinterCapabilityQueryUtil.capabilityMap.size}", true
            )
            if (!ModelSeries.fromModelName(bonjour?.printName).isSupportModelSeries()) {
                PtLogUtils.i(
                    getTAG(ctx), "goLanOrRemotePrint:  " +
                            "第二次校验没有通过 bejour!!.printName = ${bonjour?.printName}", true
                )
                // Logs every model name in the refreshed map so it can be compared with printName.
                PrinterCapabilityQueryUtil.capabilityMap.entries.forEachIndexed { index, entry ->
                    PtLogUtils.i(
                        getTAG(ctx), "goLanOrRemotePrint: " +
                                "第二次校验没有通过" +
                                " CapabilityMap index =$index  value = ${entry.value.device_info?.model_name}", true
                    )
                }
                // The capability found by name goes into the report as JSON, or as null when the
                // name has no entry.
                val capability = PrinterCapabilityQueryUtil.getCapability(bonjour?.printName)
                BuglyUtils.postCustomException(
                    ctx, 262409,
                    "第二次获取到当前版本不支持该打印机，printName = ${bonjour?.printName} " +
                            "CapabilityMap.size = ${PrinterCapabilityQueryUtil.capabilityMap.size}" +
                            "        userId = ${GlobalSource.userInfo?.id}" +
                            "       capability = ${
                                if (capability == null) null else capability.toJson()
                            }"
                )
                // If the map is filled, the name is known and its capability entry carries a model
                // series, the printer is present in the data but this app version rejects it, so
                // an upgrade dialog is shown. Otherwise the data itself is incomplete and an error
                // toast is shown instead.
                if (PrinterCapabilityQueryUtil.capabilityMap
                        .isNotEmpty() && !bonjour?.printName.isNullOrEmpty()
                    && capability?.device_info?.model_series != null
                ) {
                        PtLogUtils.i(getTAG(ctx), "goLanOrRemotePrint: " +
                            "第二次校验没有通过 弹窗提示升级 ${capability?.device_info?.model_series}",true)
                        DialogData.showRemotePrintUpgradeDialog(ctx)
                } else {
                      // Locales other than Simplified Chinese only get a restart hint; the
                      // self-diagnostic below runs only for Simplified Chinese.
                      if (!SysLocaleUtils.isLocaleCNSimplifiedChinese(ctx)){
                        toastLong("Error occurred, please restart the app.")
                    }else{
                        toastLong("数据发生异常！请前往客服与帮助-问题反馈下进行反馈解决")
                        withContext(Dispatchers.IO) {
                            // Inside withContext, this is the coroutine scope, not the helper or
                            // ctx, so getTAG receives the scope object here.
                            val tag = getTAG(this)
                            LLDHttpSdk.httpServerDiagnostic()
                            val buff = StringBuilder()
                            val port2 = "[APP层自检]-开始\n"
                            PtLogUtils.e(tag, port2, true)
                            buff.append(port2)
                            val b = HttpUtil.isPortOpen("127.0.0.1", LLDHttpSdk.port, 2000)
                            val port = "[APP层自检]-检查与onesdk的联通 127.0.0.1:${LLDHttpSdk.port} ${if (b) "正常" else "失败"}\n"
                            PtLogUtils.e(tag, port, true)
                            buff.append(port)
                            val restricted = NetworkConnectivityUtils.isBackgroundNetworkRestricted(ctx)
                            val res = "[APP层自检]-检查后台网络访问限制 ${if (restricted) "受限" else "正常"}\n"
                            PtLogUtils.e(tag, res, true)
                            buff.append(res)
                            val optimizationIgnored = NetworkConnectivityUtils.isBatteryOptimizationIgnored(ctx)
                            val bt = "[APP层自检]-检查应用是否被加入省电模式白名单 ${if (optimizationIgnored) "是" else "否"}\n"
                            PtLogUtils.e(tag, bt, true)
                            buff.append(bt)
                            val connected = NetworkUtils.isConnected()
                            val net = "[APP层自检]-检查应用是否连接网络 ${if (!connected) "否" else "是"}\n"
                            PtLogUtils.e(tag, net, true)
                            buff.append(net)
                            val end ="[APP层自检]-结束"
                            PtLogUtils.e(tag, end, true)
                            buff.append(end)
                            // The whole report goes out as one custom exception so all probe
                            // results arrive together.
                            BuglyUtils.postCustomException(
                                ctx, 262409,
                                "第二次获取到当前版本不支持该打印机，" +
                                        " userId = ${GlobalSource.userInfo?.id}" +
                                        ", msg= $buff")
                            PtLogUtils.i(getTAG(ctx), "goLanOrRemotePrint: " +
                                    "第二次校验没有通过 " +
                                    " msg= $buff ", true)
                        }
                    }
                }

                // Every path after a second failed lookup returns false, whichever dialog or toast
                // was shown.
                return false
            }
        }
        return true
    }
    /**
     * 检查纸张大小适合证书打印
     */
    fun checkPaperSizeIsFitToCertification(ctx: AppCompatActivity, printSettingUIBean: PrintSettingUIBean): Boolean {
        // Applies only when the files come from the certificate preview source; any other source
        // passes. There, the paper must be exactly A4 210x297, so for example Letter is blocked
        // with an informational dialog.
        if (AppPersistent.get().printFilesFrom == "CER_PREVIEW" && printSettingUIBean.paperSize != PrinterSettings.MediaSize.A4_210_297.toString()) {
            SimpleDialogFragment.instance(
                title = ctx.getString(R.string.PT_Main_AddDevice_Tips),
                message = ctx.getString(R.string.certificate_paper_not_a4_prompt),
                positiveText = ctx.getString(R.string.PT_Know_Btn)
            ).show(ctx.supportFragmentManager)
            return false
        }
        return true
    }

    /**
     * 检查OTG连接
     */
    fun checkIsOTGError(ctx: AppCompatActivity, bonjour: PrintBonjour?): Boolean {
        // All must hold: the model supports OTG only, a device is present, its connectModel is 4,
        // and it is not online. isOnlySupportOTG is called before the null check, so it may
        // receive a null name.
        if (LLDSpecsUtils.isOnlySupportOTG(bonjour?.printName)
            && bonjour != null && bonjour.connectModel == 4 &&
            bonjour.printerStatus != PrinterStatus.PRINTER_ONLINE
        ) {
            val list = arrayListOf(
                ctx.getString(R.string.otg_print_connect_error_function_close_tip1),
                ctx.getString(R.string.otg_print_connect_error_function_close_tip2),
            )
            // No click listener is attached, so the dialog only informs, and false is returned to
            // stop printing.
            val dialog = WarnWithErrorBgDialogFragment.instance(
                ctx.getString(R.string.PT_NetConfig_PrinterConnectFailed_Title),
                ctx.getString(R.string.PT_APConfig_FailedToConnect_Tip),
                ctx.getString(R.string.otg_print_connect_error_function_close_tip3),
                "",
                ctx.getString(R.string.PT_Know_Btn),
                list
            )
            dialog.show(ctx.supportFragmentManager)
            return false
        }
        return true
    }
    /**
     * 远程打印连接失败
     */
    fun showConnectFailRemotePrintCloseDialog(
        ctx: AppCompatActivity,
        bonjour: PrintBonjour?
    ) {
        // A page-visit event is recorded before the dialog opens, and a separate view event is
        // recorded after it is shown.
        BuryingPointBusiness.commonPageVisit( "PRINT_LINK_FAILED", "PRINT_SETOPTION")
        val list = arrayListOf(
            ctx.getString(R.string.remote_print_connect_error_function_close_tip1),
            ctx.getString(R.string.remote_print_connect_error_function_close_tip2),
        )
        val dialog = WarnWithErrorBgDialogFragment.instance(
            title = ctx.getString(R.string.PT_NetConfig_PrinterConnectFailed_Title),
            message = ctx.getString(R.string.PT_APConfig_FailedToConnect_Tip),
            positiveText = ctx.getString(R.string.btn_open),
            negativeText = ctx.getString(R.string.PT_Cancel_Btn),
            steps = list
        )
        dialog.setDialogClick(object :DialogData.DialogClick{
            override fun successful() {
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION","PRINT_LINK_OPEN")
                // The bundle identifies the printer for DeviceDetailsActivity: a missing device
                // gives a null serial and pid 0, and the remote-print support flag is always true,
                // whatever the device reports.
                val bundle = Bundle()
                bundle.putString("sn", bonjour?.printerSN)
                bundle.putInt("pid", bonjour?.pidptValue ?: 0)
                bundle.putBoolean("is_support_remote_print", true)
                bundle.putString("from", "PrintActivity")
                IntentUtils.launchTargetActivityWithBundle(ctx, DeviceDetailsActivity::class.java, bundle)
            }
            override fun cancel() {
            }
        })

        dialog.show(ctx.supportFragmentManager)
        BuryingPointBusiness.viewPrintPreviewBp( "DISCONNECT_GUIDE_REMOTE")
    }
    /**
     * 远程打印开关提示
     */
    fun showCloudOffLineDialog(ctx: AppCompatActivity,checkRemote : Boolean = true) {
        // checkRemote defaults to true and is passed unchanged to the dialog fragment.
        CloudDeviceOfflineOpenDialogFragment.instance(checkRemote).show(ctx.supportFragmentManager)
    }

    /**不支持的文件打印检测*/
    fun notSupportFileTip(ctx: AppCompatActivity, fileType: FileTypeEnum?): Boolean {
        // Only UN_SUPPORT blocks, so a null file type passes. Either button finishes the activity,
        // so the screen cannot continue with an unsupported file.
        if (fileType == FileTypeEnum.UN_SUPPORT) {
            DialogData.showDialogWithTwoButton(
                ctx,
                ctx.getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.ios_reserved_tip_print_others_error),
                "",
                ResString.getString(R.string.PT_Know_Btn),
                    object : DialogData.DialogClick {
                        override fun successful() {
                            ctx.finish()
                        }
                        override fun cancel() {
                            ctx.finish()
                        }
                    }
            )
            // Inverted result: true means the file is unsupported and the screen is closing.
            return true
        }
        return false
    }

    /**A3打印机文件不能超过128M*/
    fun a3Printer128MLimit(ctx: AppCompatActivity,bonjour: PrintBonjour?,
                           fileLists :  ArrayList<String>?) : Boolean {
        // Only series in StatusHelper.ModelSeries_7125 are limited; for any other series, or with
        // a null or empty list, the method returns false and printing continues. Only the first
        // path in the list is checked.
        if (StatusHelper.ModelSeries_7125.contains(bonjour?.modelSeries)){
            if (!fileLists.isNullOrEmpty()) {
                val path = fileLists.first()
                val exceedSize = CommonFunction.checkFileSize(path)
                if (exceedSize) {
                    showFailToExceedMaxSizeDialog(ctx,object : DialogData.DialogClick {
                        override fun successful() {
                            ctx.finish()
                        }

                        override fun cancel() {
                        }
                    } )
                    // Inverted result: true means the size limit was hit. Confirming the dialog
                    // finishes the activity, while cancel leaves it open.
                    return true
                } else {
                    PtLogUtils.i(getTAG(this),
                        "a3Printer128MLimit: A3 路径不存在 或者文件小于128M")
                }
            }
        }
        return false
    }
    /**
     * 显示超过最大限制的提示
     * @param dialogClick
     */
    private fun showFailToExceedMaxSizeDialog(ctx: AppCompatActivity,
                                              dialogClick: DialogData.DialogClick) {
        // Passes false for the boolean flag together with the caller's callback, whereas
        // showFileFixOnlySupportDialog passes true with no callback.
        DialogData.showDialogWithSingleButton(
            ctx,
            ctx.getString(R.string.PT_Main_AddDevice_Tips),
            ctx.getString(R.string.PT_FailToExceMaxSize_Tip_128),
            ctx.getString(R.string.PT_Know_Btn),
            false,
            dialogClick
        )
    }

    /**显示支持的设备列表*/
    fun showSupportContentDevice(ctx: AppCompatActivity,devices: List<String>?) {
        // A null or empty list shows nothing.
        if (!devices.isNullOrEmpty()) {
            val dialog = SupportCanPointDevicesDialog(
                ctx, R.style.SupportCanPointDevicesDialog,
                R.string.printer_support_dialog_label,
                devices
            )
            dialog.show()
        }
    }
    /**文件修复支持范围的提示*/
    fun showFileFixOnlySupportDialog(ctx: AppCompatActivity) {
        // No click callback is given, so nothing runs beyond what the dialog does itself when its
        // button is pressed.
        DialogData.showDialogWithSingleButton(
            ctx,
            ctx.getString(R.string.PT_Main_AddDevice_Tips),
            ctx.getString(R.string.file_fix_support_only),
            ctx.getString(R.string.PT_Know_Btn),
            true,
            null
        )
    }
    /**
     * 显示图片打印信纸的提示
     */
    fun checkImagePrintLetterPaper(ctx: AppCompatActivity) {
        val message = ctx.getString(R.string.pt_select_image_letter_hint)
        SimpleDialogFragment.instance(
            title = ctx.getString(R.string.PT_Main_AddDevice_Tips),
            message = message,
            positiveText = ctx.getString(R.string.PT_Know_Btn)
        ).show(ctx.supportFragmentManager)
        // The analytics event is sent each time the tip is shown; nothing limits it to once.
        BuryingPointBusiness.commonPageVisit("LETTER_PAPER", "PRINT_SETOPTION")
    }

    /**
     * 显示wps指导
     */
    fun showWPSGuide(ctx: AppCompatActivity, llFix: View) {
        // Shown only in the Simplified Chinese locale and at most once: the wpsGuide flag defaults
        // to true and is set to false right after the guide is shown.
        if (!SysLocaleUtils.isLocaleCNSimplifiedChinese(ctx)) return
        val wpsGuide = SPUtils.getInstance().getBoolean("wpsGuide", true)
        if (wpsGuide) {
            llFix.apply {
                // Posting defers the work until llFix has been laid out; before that its screen
                // location and measured height are not yet valid.
                post {
                    val location = IntArray(2)
                    llFix.getLocationOnScreen(location)
                    val heightResourceId =
                        ctx.getResources().getIdentifier("status_bar_height", "dimen", "android")
                    // The status bar height is subtracted so y is measured from below the status
                    // bar rather than the screen top. For example, a view at screen y 300 with a
                    // 72 px status bar is shown at y 228; when the dimen resource is not found,
                    // the offset is 0.
                    val statusBarHeight =
                        if (heightResourceId > 0) ctx.getResources()
                            .getDimensionPixelSize(heightResourceId) else 0
                    location[1] -= statusBarHeight
                    PtLogUtils.d(
                        getTAG(this@PrinterPrintHelper),
                        "showWPSGuide222, x:${location[0]}, y:${location[1]}, centerY:${location[1] + llFix.measuredHeight / 2}"
                    )
                    CustomDialog.Builder(ctx, DialogType.WPS_GUIDE_STYLE, R.style.custom_dialog_style)
                        .setCancelable(false)
                        .setAnimation(DialogAnimation.DIAGONAL)
                        .show(location[0], location[1])
                    // The flag is cleared only inside the posted block after show, so if the
                    // posted block never runs the guide is offered again on the next call.
                    SPUtils.getInstance().put("wpsGuide", false)
                }
            }
        }
    }

    /**
     * 海外版本，升级后兼容原有历史记录数据
     */
    fun compatibleOverseasHistory(ctx: AppCompatActivity) {
        // Runs only outside the Simplified Chinese locale and only while the stored flag is unset.
        // The flag is written in finally, so it is recorded even when there is no history, no temp
        // files, or an exception, and the migration is never retried.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(ctx)) return
        val key = "key_compatible_overseas_history"
        val spUtils = SPUtils.getInstance()
        val find = spUtils.getBoolean(key)
        if (find) {
            PtLogUtils.i(getTAG(this), "compatibleOverseasHistory: 海外版本，已经同步处理过历史记录，无需再次处理")
            return
        }
        try {
            val dao = PtDatabase.getInstance().printDao()
            // A null list from the DAO is treated as empty.
            val historyList = dao.getPrintHistoryList() ?: emptyList()
            if (historyList.isEmpty()) {
                PtLogUtils.i(getTAG(this), "compatibleOverseasHistory: 海外版本，没有历史记录")
                return
            }
            val tempPath = FileUtil.getTempPath()
            val tempFileList = FileUtils.listFilesInDir(tempPath).map { it.absolutePath }
            // With no files in the temp directory there is nothing to move, so the history records
            // are not scanned.
            if (tempFileList.isEmpty()) {
                PtLogUtils.i(getTAG(this), "compatibleOverseasHistory: 海外版本，缓存目录下无文件")
                return
            }
            // Only records whose file still exists and whose path contains the temp directory are
            // moved; all others are left as they are. The target is the compatible history
            // directory concatenated directly with the recorded file name, so that directory path
            // must already end with a separator.
            historyList.forEach { history ->
                if (FileUtils.isFileExists(history.printPath) && history.printPath.contains(tempPath)) {
                    val targetPath = FileUtil.getCompatibleHistoryPath() + history.printFileName
                    val isSuccess = FileUtils.move(history.printPath, targetPath)
                    // The database row is updated only after a successful move, so a failed move
                    // keeps both the file and the stored path where they were.
                    if (isSuccess) {
                        PtLogUtils.i(getTAG(this), "compatibleOverseasHistory: 海外版本，移动文件${history.printPath} 到 $targetPath 成功")
                        history.printPath = targetPath
                        dao.update(history)
                        PtLogUtils.i(getTAG(this), "compatibleOverseasHistory: 海外版本，更新历史记录的文件路径 成功")
                    } else{
                        PtLogUtils.e(getTAG(this), "compatibleOverseasHistory: 海外版本，移动文件${history.printPath} 到 $targetPath 失败")
                    }
                }
            }
        } finally {
            spUtils.put(key, true)
        }
    }

    /**
     * Blocks when the cloned online device is marked PRINTER_LOST, hands the offline handling to
     * showOfflineDialog, and returns false; otherwise returns true.
     */
    fun checkLanPrintPrinterStatus(activity: PrintActivity): Boolean{
        // 判断是否还在线
        if (BonjourUtils.getInstance().onlineDeviceClone.printerStatus == PrinterStatus.PRINTER_LOST) {
            val connectModel = BonjourUtils.getInstance().onLineDevice.connectModel
            val bonjourMap = BonjourUtils.getInstance().bonjourMap
            // bonjourMap may be null, in which case it is logged as null rather than serialized.
            PtLogUtils.i(getTAG(this), "realLanStartPrint: 当前打印机设备判定为【离线】" +
                    "  当前connectModel:$connectModel" +
                    "   当前bonjourMap信息为 = ${if (bonjourMap == null) null else bonjourMap.toJson()}", true)
            showOfflineDialog(activity)
            return false
        }else if (BonjourUtils.getInstance().onLineDevice.connectModel == 2 && BonjourUtils.getInstance().onlineDeviceClone.printerStatus == PrinterStatus.PRINTER_LOST) {
            // connectModel 为 2 时是 P2P 模式
            PtLogUtils.i(getTAG(this), "realLanStartPrint:打印流程执行前检测失败：此时为P2P模式，但是当前打印机设备判定为【离线】 当前bonjourMap信息为 = ${if (BonjourUtils.getInstance().bonjourMap == null) null else BonjourUtils.getInstance().bonjourMap.toJson()}", true)
            showOfflineDialog(activity)
            return false
        }else if (BonjourUtils.getInstance().onlineDeviceClone.printerStatus == PrinterStatus.PRINTER_LOST) {
            PtLogUtils.i(getTAG(this), "realLanStartPrint: 打印流程执行前检测失败：此时为 局域网模式，但是当前打印机设备判定为【离线】 当前bonjourMap信息为 = ${if (BonjourUtils.getInstance().bonjourMap == null) null else BonjourUtils.getInstance().bonjourMap.toJson()}", true)
            showOfflineDialog(activity)
            return false
        }
        return true
    }
    private fun showOfflineDialog(activity: PrintActivity) {
        // Dispatches on the clone's connectModel: 0, 3 and 4 hand off to the activity's own
        // offline handling and record a direct-connection guide view, while every other value,
        // including 2, shows a simple notice with the remote-print connection tip.
        when (BonjourUtils.getInstance().onlineDeviceClone.connectModel) {
            0, 3, 4 -> {
                activity.lanPrinterOffline()
                BuryingPointBusiness.viewPrintPreviewBp( "DISCONNECT_GUIDE_DIRECT")
            }
            else -> {
                SimpleDialogFragment.instance(
                    0,
                    ResString.getString(R.string.PT_Main_AddDevice_Tips),
                    ResString.getString(R.string.remote_print_connect_error_function_close_tip1),
                    "",
                    ResString.getString(R.string.PT_Know_Btn)
                ).show(activity.supportFragmentManager)
            }
        }

    }

}
